/*
 * Qualifier that marks the CoroutineScope binding running on Dispatchers.Main.
 */
package pion.tech.mibevik.framework.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CoroutineScopeMain
