/*
 * Declares the one method that injects dependencies into a MyApplication instance.
 */
package pion.tech.mibevik;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
