/*
 * Shows gold mines as markers on a Google map and shows the details of the mine the user taps.
 * Markers are drawn only after both the mine list from commonViewModel and the map are ready. Two
 * observers handle whichever arrives second, and the view model's isMapReady flag is the state
 * they share. A marker tap moves the camera, finds the matching mine, stores its index in the view
 * model and shows its card. On return from detail, onResume restores the card and onMapReady
 * re-centers the camera on the stored index.
 */
package pion.tech.mibevik.framework.presentation.gold_finder_map

import android.app.Dialog
import android.view.View

import co.mibevik.R
import co.mibevik.databinding.FragmentMibeVikMapBinding

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

import dagger.hilt.android.AndroidEntryPoint

import pion.tech.mibevik.framework.MainActivity
import pion.tech.mibevik.framework.model.GoldMineModel
import pion.tech.mibevik.util.gone
import pion.tech.mibevik.util.show

@AndroidEntryPoint
class MibeVikMapFragment :
    Hilt_MibeVikMapFragment<FragmentMibeVikMapBinding, MibeVikMapViewModel>(
        FragmentMibeVikMapBinding::inflate,
        MibeVikMapViewModel::class.java
    ), OnMapReadyCallback {

    /**
     * Stays null until the getMapAsync callback reaches onMapReady.
     */
    var map: GoogleMap? = null
    /**
     * Kept sorted by country name, so indexGoldMineInList refers to positions in this sorted
     * order, not the order it arrived in.
     */
    var listGoldMine: List<GoldMineModel> = emptyList()
    /**
     * Both onResume and onMapReady read this flag to decide whether to restore the last selected
     * mine.
     */
    var isDetailBack = false
    var loadingDialog: Dialog? = null
    /**
     * When true, both restore paths are skipped, even if isDetailBack is set.
     */
    var isShowInter: Boolean = false


    override fun init(view: View) {
        MainActivity.isShowOnboardGoldMap = true

        logEvent("MibeVik_show")

        // setup Map
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        backEvent()
        loadAndShowAds()
        preloadAds()
        initData()
        searchEvent()
        nextGoldMineEvent()
        previousGoldMineEvent()
        detailGoldMineEvent()
    }

    override fun subscribeObserver(view: View) {
        commonViewModel.listGoldMine.observe(this.viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                // sortedBy is stable, so mines in the same country keep their incoming order. For
                // example, [B/France, A/Chile, C/France] becomes [A, B, C].
                listGoldMine = it.sortedBy {
                    it.country.name
                }
                // A list arriving after the map (a continent's mines) is drawn here.
                if (viewModel.isMapReady.value == true) {
                    listGoldMine.forEach {
                        addCustomMarker(
                            R.drawable.ic_custom_gold_mine,
                            LatLng(
                                it.latitude,
                                it.longitude
                            )
                        )
                    }
                }
            }
        }
        // The LiveData starts as false, so the first delivery on subscribe draws nothing. Markers
        // are added only once onMapReady sets it to true.
        viewModel.isMapReady.observe(this.viewLifecycleOwner) { isReady ->
            if (isReady) {
                if (listGoldMine.isNotEmpty()) {
                    listGoldMine.forEach {
                        addCustomMarker(
                            R.drawable.ic_custom_gold_mine,
                            LatLng(
                                it.latitude,
                                it.longitude
                            )
                        )
                    }
                }
            }
        }
    }


    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Setting this fires the isMapReady observer, which adds the markers if the list is
        // already loaded.
        viewModel.isMapReady.value = true
        // Back from detail the camera goes to the mine it ended on (onResume runs before this new
        // map exists); opened with a searched place, it goes there.
        if (isDetailBack && !isShowInter) {
            // The index comes from the view model, so it outlives the recreated view and the new
            // map instance.
            moveCameraToGoldMine(
                LatLng(
                    listGoldMine[viewModel.indexGoldMineInList].latitude,
                    listGoldMine[viewModel.indexGoldMineInList].longitude
                )
            )
        } else if (arguments?.containsKey("KEY_LOCATION_SEARCH_LAT") == true) {
            moveCameraToPosition(
                LatLng(
                    requireArguments().getDouble("KEY_LOCATION_SEARCH_LAT"),
                    requireArguments().getDouble("KEY_LOCATION_SEARCH_LONG")
                )
            )
        }
        // The safe call makes this a no-op when no dialog was created.
        loadingDialog?.dismiss()
        // Both branches return true, which consumes the tap. The map's default marker handling is
        // therefore replaced by moveCameraToGoldMine.
        map?.setOnMarkerClickListener { marker ->
            logEvent("MibeVik_icon_tap")
            moveCameraToGoldMine(marker.position)
            if (listGoldMine.isNotEmpty()) {
                val goldMineByPosition = getGoldMineByPosition(marker.position)
                // Gives -1 when no mine in the list has the matched id.
                viewModel.indexGoldMineInList = listGoldMine.indexOfFirst { it.id == goldMineByPosition.id }
                logEvent("MibeVik_details_show")
                displayInfoGoldMine(goldMineByPosition)
                binding.cvTapToSee.gone()
                binding.cvSeeMore.show()
                return@setOnMarkerClickListener true
            }
            // With no mines loaded yet, a tap only moves the camera, and the card stays hidden.
            return@setOnMarkerClickListener true
        }
    }

    override fun onResume() {
        super.onResume()
        // Only restores the selection when coming back from detail and not from an interstitial;
        // assumes the stored index is valid for the current list. onMapReady moves the camera.
        if (isDetailBack && !isShowInter) {
            displayInfoGoldMine(listGoldMine[viewModel.indexGoldMineInList])
            binding.cvTapToSee.gone()
            binding.cvSeeMore.show()
        }
    }
}
