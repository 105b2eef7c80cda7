/*
 * Supplies three singleton CoroutineScope bindings, one for each standard dispatcher. The
 * qualifier annotations tell them apart, so each injection site picks IO, Main or Default.
 */
package pion.tech.mibevik.framework.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@Module
object CoroutineScopeModule {

    @Provides
    @Singleton
    @CoroutineScopeIO
    fun provideCoroutineScopeIO(): CoroutineScope {
        return CoroutineScope(Dispatchers.IO)
    }

    @Provides
    @Singleton
    @CoroutineScopeMain
    fun provideCoroutineScopeMain(): CoroutineScope {
        // Dispatchers.Main needs the Android main looper, so coroutines launched here run on the
        // UI thread.
        return CoroutineScope(Dispatchers.Main)
    }

    @Provides
    @Singleton
    @CoroutineScopeDefault
    fun provideCoroutineScopeDefault(): CoroutineScope {
        return CoroutineScope(Dispatchers.Default)
    }
}
