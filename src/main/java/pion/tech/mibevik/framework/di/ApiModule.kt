package pion.tech.mibevik.framework.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import pion.tech.mibevik.framework.api.ApiInterface
import pion.tech.mibevik.util.Constant
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object ApiModule {

    /**
     * Built once, on the first request for the API, so it keeps the Constant.BASE_URL of that
     * moment; a base URL set later from remote config is not picked up by this instance.
     */
    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(Constant.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideApiInterface(retrofit: Retrofit): ApiInterface =
        retrofit.create(ApiInterface::class.java)
}
