package pion.tech.mibevik

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import pion.tech.mibevik.util.PrefUtil

@HiltAndroidApp
class MyApplication : Application() {

    @Inject lateinit var prefUtil: PrefUtil

    override fun onCreate() {
        super.onCreate()

        // Forces light theme for the whole app, regardless of the system dark mode setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
