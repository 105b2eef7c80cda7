// Stand-in for the Google Maps SDK com.google.android.gms.maps (needs Google Play services and a map
// renderer): the map fragment. Its view is a MapSurface (no tiles); each view it creates gets a new
// GoogleMap, given to the getMapAsync callbacks on the main thread once the view exists.
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {

    private var map: GoogleMap? = null
    private val waiting = ArrayList<OnMapReadyCallback>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val surface = MapSurface(requireContext())
        map = GoogleMap(surface)
        return surface
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deliverWhenReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        map = null
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        waiting.add(callback)
        deliverWhenReady()
    }

    private fun deliverWhenReady() {
        if (map == null || waiting.isEmpty()) return
        Handler(Looper.getMainLooper()).post {
            val ready = map ?: return@post
            val callbacks = waiting.toList()
            waiting.clear()
            callbacks.forEach { it.onMapReady(ready) }
        }
    }
}
