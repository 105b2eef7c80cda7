/*
 * Extension functions that give the continent screen its back handling, data loading, two-column
 * grid and place-name search. A non-empty search shows the progress bar and geocodes the text off
 * the main thread. A match opens the map screen with its latitude and longitude. No match, or an
 * exception, hides the progress bar and shows a toast.
 */
package pion.tech.mibevik.framework.presentation.gold_finder

import android.location.Geocoder
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import co.mibevik.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pion.tech.mibevik.framework.presentation.home.adapter.GridSpacingItemDecoration
import pion.tech.mibevik.util.convertDpToPx
import pion.tech.mibevik.util.displayToast
import pion.tech.mibevik.util.gone
import pion.tech.mibevik.util.hideKeyboard
import pion.tech.mibevik.util.setPreventDoubleClickScaleView
import pion.tech.mibevik.util.show

fun MibeVikFragment.backEvent() {
    // Registered with the fragment's view as owner, so the callback is removed when the view is
    // destroyed and a recreated view registers only its own.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
        onBackPressed()
    }

    // The on-screen back button pops the stack just as the system back key does.
    binding.ivBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

fun MibeVikFragment.onBackPressed() {
    findNavController().popBackStack()
}

fun MibeVikFragment.initData() {
    commonViewModel.getAllGoldContinent()
}

fun MibeVikFragment.bindView() {
    binding.rcv.apply {
        adapter = continentAdapter
        layoutManager = GridLayoutManager(this.context, 2)
    }

    // The span count of 2 must match the GridLayoutManager columns. The 8dp spacing is converted
    // to pixels, and includeEdge also spaces the outer edges.
    binding.rcv.addItemDecoration(
        GridSpacingItemDecoration(
            spanCount = 2,
            spacing = convertDpToPx(requireContext(), 8),
            includeEdge = true
        )
    )
}

fun MibeVikFragment.searchEvent() {
    binding.edtSearch.setOnEditorActionListener { v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Empty text skips the lookup, but the keyboard is still hidden and the action is
            // still consumed.
            if (binding.edtSearch.text.toString().isNotEmpty()) {
                binding.progressBar.show()
                getLocationByName(desName = binding.edtSearch.text.toString())
            }
            v.hideKeyboard()
            v.clearFocus()
            // Returning true marks Done as handled; any other action falls through to default
            // handling.
            true
        } else {
            false
        }
    }
}

fun MibeVikFragment.getLocationByName(desName: String) {
    lifecycleScope.launch(Dispatchers.IO) {
        try {
            // Geocoder blocks while it looks up the name, hence the IO dispatcher; maxResults is
            // 1, so only the top match is used.
            val addressList = Geocoder(requireContext()).getFromLocationName(desName, 1)
            if (!addressList.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putDouble("KEY_LOCATION_SEARCH_LAT", addressList[0].latitude)
                bundle.putDouble("KEY_LOCATION_SEARCH_LONG", addressList[0].longitude)
                // Navigation must run on the main thread, so it switches back from IO here.
                withContext(Dispatchers.Main) {
                    safeNav(
                        R.id.mibeVikFragment,
                        R.id.action_mibeVikFragment_to_mibeVikMapFragment,
                        bundle
                    )
                }
            } else {
                withContext(Dispatchers.Main) {
                    binding.progressBar.gone()
                    displayToast(pion.tech.commonRes.R.string.can_t_find_location)
                }
            }
        } catch (e: Exception) {
            // Geocoder failures such as an IOException land here, so the spinner never stays
            // visible.
            withContext(Dispatchers.Main) {
                binding.progressBar.gone()
                displayToast(pion.tech.commonRes.R.string.error_when_convert)
            }
        }
    }
}
