/*
 * Answers Geocoder's forward lookups with a dynamic proxy of ILocationManager, registered as
 * Robolectric's location binder service. Host.geocode fills answers under lower-cased place names.
 * forwardGeocode lowercases the requested name the same way, so lookups ignore case and return at
 * most one Address.
 */
package pion.tech.mibevik.host

import android.content.Context
import android.location.Address
import android.location.ILocationManager
import android.location.provider.ForwardGeocodeRequest
import android.location.provider.IGeocodeCallback
import java.lang.reflect.Proxy
import java.util.Locale
import org.robolectric.shadows.ShadowServiceManager

/**
 * The host's geocoding service: Robolectric's location service answers no forward geocoding, which
 * `Geocoder.getFromLocationName` waits for. Places are answered from [answers]; others find nothing.
 */
object Geocoding {
    /**
     * Entries stay in the object once added, so a place stays answered across later lookups and
     * launches until it is overwritten.
     */
    val answers = mutableMapOf<String, Address>()

    fun install() {
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ILocationManager::class.java)) { _, method, args ->
            when (method.name) {
                "forwardGeocode" -> {
                    // Lower-cased with Locale.ROOT, the same way Host.geocode builds its keys, so
                    // the two match in any default locale.
                    val name = (args[0] as ForwardGeocodeRequest).locationName.lowercase(Locale.ROOT)
                    (args[1] as IGeocodeCallback).onResults(listOfNotNull(answers[name]))
                    // The result goes through the callback before the call returns. null is the
                    // return value for this void method.
                    null
                }
                "isGeocodeAvailable" -> true
                else -> when (method.returnType) {
                    Boolean::class.javaPrimitiveType -> false
                    Int::class.javaPrimitiveType -> 0
                    Long::class.javaPrimitiveType -> 0L
                    else -> null
                }
            }
        } as ILocationManager
        // Registers the proxy under LOCATION_SERVICE. launch calls install each time, so each
        // launch registers a new proxy.
        ShadowServiceManager.addBinderService(Context.LOCATION_SERVICE, ILocationManager::class.java, service)
    }
}
