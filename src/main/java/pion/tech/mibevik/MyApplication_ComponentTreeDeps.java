/*
 * An empty final class with no fields, methods or state.
 */
package pion.tech.mibevik;

public final class MyApplication_ComponentTreeDeps {
}
