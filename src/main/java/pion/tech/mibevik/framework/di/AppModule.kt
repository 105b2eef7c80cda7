package pion.tech.mibevik.framework.di

import dagger.Module

/**
 * Installed in SingletonC beside ApiModule, CoroutineScopeModule and RoomModule. It holds no
 * bindings: the rest of the graph comes from @Inject constructors (the view models, PrefUtil) and
 * from ApplicationContextModule (the application context PrefUtil and RoomModule take).
 */
@Module
object AppModule
