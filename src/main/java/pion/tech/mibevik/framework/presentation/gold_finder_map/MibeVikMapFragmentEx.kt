/*
 * These extension functions run the fragment's map screen. They handle back navigation behind a
 * back interstitial, turn a typed place name into map coordinates, step through the fragment's
 * gold mine list, draw scaled markers and load the screen's ads. Geocoding runs on the IO
 * dispatcher in lifecycleScope and switches to Main before it dismisses the loading dialog or
 * touches any view. The current mine is tracked in viewModel.indexGoldMineInList, which the next
 * and previous buttons change, the detail navigation bundle sends out, and initData's result
 * listener writes back. A user counts as premium if any one of three flags is true.
 */
package pion.tech.mibevik.framework.presentation.gold_finder_map

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import co.mibevik.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.adsuntils.loadAndShowBannerCollapsible
import pion.datlt.libads.utils.adsuntils.loadAndShowNative
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.show3LoadedRewardVideo
import pion.datlt.libads.utils.adsuntils.showLoadedInter
import pion.tech.commonRes.R as CommonR
import pion.tech.mibevik.framework.model.GoldMineModel
import pion.tech.mibevik.util.Constant
import pion.tech.mibevik.util.PrefUtil
import pion.tech.mibevik.util.convertDpToPx
import pion.tech.mibevik.util.displayToast
import pion.tech.mibevik.util.gone
import pion.tech.mibevik.util.hideKeyboard
import pion.tech.mibevik.util.loadingMapDialog
import pion.tech.mibevik.util.setPreventDoubleClick
import pion.tech.mibevik.util.setPreventDoubleClickScaleView
import pion.tech.mibevik.util.show
import pion.tech.mibevik.util.showRewardSearchDialog

/**
 * viewLifecycleOwner is only available between the view's creation and destruction, so this must
 * be called while the fragment's view exists.
 */
fun MibeVikMapFragment.backEvent() {
    // Registered with this fragment's view as owner, so the callback is removed when the view is
    // destroyed; system back and the toolbar icon share one path.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
        onBackPressed()
    }
    binding.ivBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

/**
 * The pop to homeFragment (not inclusive, so home stays on the stack) is passed as the
 * interstitial's action, so it happens only when showLoadedInter runs that action.
 */
fun MibeVikMapFragment.onBackPressed() {
    logEvent("MibeVik_back_tap")
    showInterAndDoAction {
        findNavController().popBackStack(R.id.homeFragment, false)
    }
}

/**
 * Sets up the loading dialog and the interstitial flag, optionally reloads mines for one
 * continent, and listens for the mine index sent back by the detail screen.
 */
fun MibeVikMapFragment.initData() {
    isShowInter = false
    loadingDialog = loadingMapDialog(requireContext(), lifecycle)
    // Opened from a continent (once a screen, not again when its view comes back): only that
    // continent's mines, drawn when they arrive; the list is emptied first so the mines loaded
    // before are not drawn meanwhile.
    if (viewModel.isMapReady.value == false && arguments?.containsKey("KEY_ID_CONTINENT") == true) {
        commonViewModel.listGoldMine.value = emptyList()
        commonViewModel.getAllGoldMineByContinentId(requireArguments().getInt("KEY_ID_CONTINENT"))
    }
    // The listener sits on the parent manager and is tied to the view's lifecycle. A result
    // delivered while the view is gone is held until the view is back.
    parentFragmentManager.setFragmentResultListener(
        "KEY_INDEX_MINE_ITEM_DETAIL",
        viewLifecycleOwner
    ) { key, result ->
        if (key == "KEY_INDEX_MINE_ITEM_DETAIL") {
            // Overwrites the cursor used by the next and previous buttons, so browsing continues
            // from the mine last shown in detail.
            viewModel.indexGoldMineInList =
                result.getInt("KEY_INDEX_MINE_ITEM_DETAIL")
            isDetailBack = result.getBoolean("KEY_FROM_GOLD_DETAIL")
        }
    }
}

/**
 * Tapping the box preloads the three rewarded units that showRewardAndDoAction later chooses
 * among, so they load while the user types.
 */
fun MibeVikMapFragment.searchEvent() {
    binding.edtSearch.setPreventDoubleClick {
        logEvent("MibeVik_Search_tap")
        safePreloadAds("mibevik-search", "mibevik-search1_rewarded")
        safePreloadAds("mibevik-search", "mibevik-search2_rewarded")
        safePreloadAds("mibevik-search", "mibevik-search3_rewarded")
    }
    // Only IME_ACTION_DONE is consumed and returns true. Any other action returns false and is
    // left to the default handling.
    binding.edtSearch.setOnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Only a completely empty field is skipped. Text of spaces alone still goes to the
            // geocoder.
            if (binding.edtSearch.text.toString().isNotEmpty()) {
                logEventParam(
                    "MibeVik_search_param",
                    "Search_name",
                    binding.edtSearch.text.toString()
                )
                if (PrefUtil.isPremium || Constant.isPremium || AdsConstant.isPremium) {
                    // A new dialog is made per search. Both getLocationByName overloads dismiss it
                    // on every outcome.
                    val dialog = loadingMapDialog(requireContext(), lifecycle)
                    getLocationByName(binding.edtSearch.text.toString(), dialog)
                } else {
                    // Non-premium users watch a rewarded ad before the camera moves to the result
                    val dialog = loadingMapDialog(requireContext(), lifecycle)
                    // This overload does not move the camera itself. The move waits for the reward
                    // flow below.
                    getLocationByName(
                        binding.edtSearch.text.toString(),
                        dialog
                    ) { list ->
                        if (list != null && list.isNotEmpty()) {
                            dialog.dismiss()
                            // The first lambda runs the reward flow and then moves to the first
                            // address at zoom 7. The second lambda navigates to the onboarding
                            // screen.
                            showRewardSearchDialog(requireContext(), lifecycle, {
                                showRewardAndDoAction {
                                    moveCameraToPosition(
                                        LatLng(
                                            list[0].latitude,
                                            list[0].longitude
                                        )
                                    )
                                    binding.cvTapToSee.show()
                                    binding.cvSeeMore.gone()
                                }
                            }, {
                                safeNav(
                                    R.id.mibeVikMapFragment,
                                    R.id.action_mibeVikMapFragment_to_onboardingFragment
                                )
                            })
                        }
                        // No place: getLocationByName has already shown the "can't find" or
                        // conversion toast.
                    }
                }
            }
            // Runs for empty input too, so Done always closes the keyboard and drops focus.
            v.hideKeyboard()
            v.clearFocus()
            return@setOnEditorActionListener true
        }
        return@setOnEditorActionListener false
    }
}

/**
 * Requests at most one match. On a hit it moves to zoom 7, shows the tap-to-see card and hides
 * see-more. An empty or null result shows the can't-find toast, and any exception during lookup
 * shows the conversion error. Every branch returns to Main before dismissing the dialog.
 */
fun MibeVikMapFragment.getLocationByName(desName: String, loadingDialog: Dialog) {
    lifecycleScope.launch(Dispatchers.IO) {
        try {
            val geocoder = Geocoder(requireContext())
            val addressList = geocoder.getFromLocationName(desName, 1)
            if (addressList.isNullOrEmpty().not()) {
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    moveCameraToPosition(
                        LatLng(
                            addressList!![0].latitude,
                            addressList[0].longitude
                        )
                    )
                    binding.cvTapToSee.show()
                    binding.cvSeeMore.gone()
                }
            } else {
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    displayToast(CommonR.string.can_t_find_location)
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                loadingDialog.dismiss()
                displayToast(CommonR.string.error_when_convert)
            }
        }
    }
}

/**
 * Same lookup as the overload above, but the result goes to onFinish on Main instead of moving the
 * camera. onFinish gets null both when nothing matched and when an exception was thrown, and in
 * both cases the toast has already been shown.
 */
fun MibeVikMapFragment.getLocationByName(desName: String, loadingDialog: Dialog, onFinish: (List<Address>?) -> Unit) {
    lifecycleScope.launch(Dispatchers.IO) {
        try {
            val geocoder = Geocoder(requireContext())
            val addressList = geocoder.getFromLocationName(desName, 1)
            if (addressList.isNullOrEmpty().not()) {
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    onFinish(addressList)
                }
            } else {
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    displayToast(CommonR.string.can_t_find_location)
                    onFinish(null)
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                loadingDialog.dismiss()
                displayToast(CommonR.string.error_when_convert)
                onFinish(null)
            }
        }
    }
}

fun MibeVikMapFragment.moveCameraToGoldMine(position: LatLng) {
    // Zoom 10 frames a single mine closer than the zoom 7 used for searched places.
    map?.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 10f))
}

fun MibeVikMapFragment.moveCameraToPosition(position: LatLng) {
    map?.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 7f))
}

/**
 * The icon is forced into a 40 dp square, converted to pixels for this device, whatever the
 * image's own aspect ratio.
 */
fun MibeVikMapFragment.addCustomMarker(icon: Int, position: LatLng) {
    val sizeImage = convertDpToPx(requireContext(), 40)
    val bitmap = getResizedBitmap(icon, sizeImage, sizeImage)

    val markerOptions = MarkerOptions()
        .position(position)
        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))

    map?.addMarker(markerOptions)
}

fun MibeVikMapFragment.addMarker(position: LatLng) {
    map?.addMarker(MarkerOptions().position(position))
}

fun MibeVikMapFragment.getResizedBitmap(resourceId: Int, width: Int, height: Int): Bitmap {
    val bitmap = BitmapFactory.decodeResource(requireContext().resources, resourceId)
    // filter is false, so scaling picks the nearest pixels without smoothing. Width and height are
    // applied independently.
    return Bitmap.createScaledBitmap(bitmap, width, height, false)
}

fun MibeVikMapFragment.displayInfoGoldMine(goldMineModel: GoldMineModel) {
    binding.run {
        tvGoldMineName.text = goldMineModel.name
        // Raw doubles are joined with a comma and a space, for example -26.2 and 28.0 become
        // "-26.2, 28.0".
        tvPosition.text = "${goldMineModel.latitude}, ${goldMineModel.longitude}"
        tvCountry.text = goldMineModel.country.name
        tvCompany.text = goldMineModel.company
    }
}

/**
 * Matches by exact double equality, so position must carry exactly the model's own coordinates.
 * With no match the first mine is returned, and an empty listGoldMine makes that index throw.
 */
fun MibeVikMapFragment.getGoldMineByPosition(position: LatLng): GoldMineModel {
    listGoldMine.forEach {
        if (it.latitude == position.latitude && it.longitude == position.longitude)
            return it
    }
    return listGoldMine[0]
}

fun MibeVikMapFragment.nextGoldMineEvent() {
    binding.ivNextPosition.setPreventDoubleClickScaleView {
        logEvent("MibeVik_nextmines_tap")
        if (listGoldMine.isNotEmpty()) {
            // Wraps forward: with 5 mines, index 4 becomes 5, which is reset to 0. With an empty
            // list the tap only logs.
            viewModel.indexGoldMineInList++
            if (viewModel.indexGoldMineInList >= listGoldMine.size) {
                viewModel.indexGoldMineInList = 0
            }
            moveCameraToGoldMine(
                LatLng(
                    listGoldMine[viewModel.indexGoldMineInList].latitude,
                    listGoldMine[viewModel.indexGoldMineInList].longitude
                )
            )
            displayInfoGoldMine(listGoldMine[viewModel.indexGoldMineInList])
        }
    }
}

fun MibeVikMapFragment.previousGoldMineEvent() {
    binding.ivBackPosition.setPreventDoubleClickScaleView {
        logEvent("MibeVik_backmines_tap")
        if (listGoldMine.isNotEmpty()) {
            // Wraps backward: with 5 mines, index 0 becomes -1, which is reset to 4.
            viewModel.indexGoldMineInList--
            if (viewModel.indexGoldMineInList < 0) {
                viewModel.indexGoldMineInList = listGoldMine.size - 1
            }
            moveCameraToGoldMine(
                LatLng(
                    listGoldMine[viewModel.indexGoldMineInList].latitude,
                    listGoldMine[viewModel.indexGoldMineInList].longitude
                )
            )
            displayInfoGoldMine(listGoldMine[viewModel.indexGoldMineInList])
        }
    }
}

fun MibeVikMapFragment.detailGoldMineEvent() {
    binding.tvSeeMore.setPreventDoubleClickScaleView {
        logEvent("MibeVik_seemore_tap")
        if (listGoldMine.isNotEmpty()) {
            // Clears the search box before leaving. The detail screen gets the current cursor, and
            // initData's listener takes the index it sends back.
            binding.edtSearch.setText("")
            val bundle = Bundle()
            bundle.putInt(
                "KEY_INDEX_MINE_ITEM",
                viewModel.indexGoldMineInList
            )
            safeNav(
                R.id.mibeVikMapFragment,
                R.id.action_mibeVikMapFragment_to_mibeVikDetailFragment,
                bundle
            )
        }
    }
}

fun MibeVikMapFragment.loadAndShowAds() {
    // A native ad is used only when the "mibevik" config type is exactly "native". A missing
    // config or any other type falls through to the bottom collapsible banner at a 360:70 ratio.
    if (AdsConstant.listConfigAds["mibevik"]?.type == "native")
        loadAndShowNative(
            "mibevik", "mibevik_native",
            adViewGroup = binding.adViewGroup, layoutAds = binding.layoutAds
        )
    else
        loadAndShowBannerCollapsible(
            "mibevik", "mibevik_collapsible", "bottom",
            ratioView = "360:70",
            adViewGroup = binding.adViewGroup, layoutAds = binding.layoutAds
        )
}

fun MibeVikMapFragment.showInterAndDoAction(action: () -> Unit) {
    // Uses the same placement and unit that preloadAds requests. Here action comes before the
    // empty lambda, while in showRewardAndDoAction the order is reversed.
    showLoadedInter(
        "mibevik-back",
        "mibevik-back_inter",
        7000L,
        false,
        R.id.mibeVikMapFragment,
        true,
        500L,
        false,
        action,
        { }
    )
}

fun MibeVikMapFragment.preloadAds() {
    // Requests the back interstitial ahead of time, so onBackPressed can show an ad that is
    // already loaded.
    safePreloadAds("mibevik-back", "mibevik-back_inter")
}

fun MibeVikMapFragment.showRewardAndDoAction(action: () -> Unit) {
    // The rewarded ad is shown only when the "mibevik-search" config is on and none of the three
    // premium flags is set. Otherwise action runs at once, so the search result still appears.
    if (AdsConstant.listConfigAds["mibevik-search"]?.isOn == true
        && AdsConstant.isPremium.not() && Constant.isPremium.not() && PrefUtil.isPremium.not()
    )
        // Offers all three rewarded units preloaded by the search box tap. action is passed last,
        // after the empty lambda.
        show3LoadedRewardVideo(
            "mibevik-search",
            "mibevik-search1_rewarded",
            "mibevik-search2_rewarded",
            "mibevik-search3_rewarded",
            7000L,
            false,
            R.id.mibeVikMapFragment,
            true,
            500L,
            false,
            { },
            action
        )
    else action()
}
