// Stand-in for Firebase Remote Config (its server can't be reached here): a client with no remote
// values. Defaults come from an XML resource (<defaultsMap><entry><key/><value/></entry>...),
// read through the context stored by com.google.firebase.provider.FirebaseInitProvider (or, when
// that provider was never created - Robolectric creates manifest providers only when first
// resolved - the process's current application);
// fetchAndActivate succeeds and activates nothing, so every value is its default ("" if none).
package com.google.firebase.remoteconfig

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.provider.FirebaseInitProvider
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> =
        Tasks.forResult<Void>(null)

    fun setDefaultsAsync(resourceId: Int): Task<Void> = try {
        val context = FirebaseInitProvider.appContext ?: currentApplication()
            ?: throw IllegalStateException("No application context for Remote Config")
        val parsed = HashMap<String, String>()
        val parser = context.resources.getXml(resourceId)
        try {
            var key: String? = null
            var value: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                val tag = parser.name
                if (parser.eventType == XmlPullParser.START_TAG && tag == "key") {
                    key = parser.nextText().trim()
                } else if (parser.eventType == XmlPullParser.START_TAG && tag == "value") {
                    value = parser.nextText()
                } else if (parser.eventType == XmlPullParser.END_TAG && tag == "entry") {
                    key?.let { parsed[it] = value ?: "" }
                    key = null
                    value = null
                }
            }
        } finally {
            parser.close()
        }
        synchronized(defaults) {
            defaults.clear()
            defaults.putAll(parsed)
        }
        Tasks.forResult<Void>(null)
    } catch (e: Exception) {
        Log.w("FirebaseRemoteConfig", "Defaults not read from resource $resourceId", e)
        Tasks.forException(e)
    }

    /** No remote values exist, so nothing new is activated (result false). */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = synchronized(defaults) { defaults[key] } ?: ""

    private fun currentApplication(): Context? =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
