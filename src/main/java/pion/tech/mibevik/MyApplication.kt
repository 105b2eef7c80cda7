/*
 * Application class that Hilt generates injection for; on start it pins AppCompat to the light
 * theme, whatever the system night setting.
 */
package pion.tech.mibevik

import androidx.appcompat.app.AppCompatDelegate
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import pion.tech.mibevik.util.PrefUtil

@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {

    @Inject lateinit var prefUtil: PrefUtil

    override fun onCreate() {
        super.onCreate()

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
