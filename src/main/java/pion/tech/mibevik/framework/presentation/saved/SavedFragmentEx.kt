/*
 * Extension functions run the saved-items screen in either coin or gem mode, picked by typeDetect.
 * initData has to run before bindView and searchEvent, because it sets typeDetect from the
 * arguments and starts observing the matching saved list. Each emission fills the adapter and also
 * caches the full list. Search filters that cached list by name, and back handling logs an event
 * for the current mode before popping.
 */
package pion.tech.mibevik.framework.presentation.saved

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import co.mibevik.R
import pion.tech.mibevik.util.hideKeyboard
import pion.tech.mibevik.util.setPreventDoubleClickScaleView

fun SavedFragment.backEvent() {
    // Tied to this fragment's view lifecycle, so system back runs the same logging and pop as the
    // toolbar button.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
        onBackPressed()
    }
    binding.ivBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

fun SavedFragment.onBackPressed() {
    if (typeDetect == "TYPE_COIN_DETECT") logEvent("Saved_coins_back_tap")
    else logEvent("Saved_gems_back_tap")
    findNavController().popBackStack()
}

fun SavedFragment.initData() {
    // If the arguments or the key are missing, the screen falls back to gem mode, and any value
    // other than "TYPE_COIN_DETECT" is also treated as gems.
    typeDetect = arguments?.getString("TYPE_DETECT") ?: "TYPE_GEM_DETECT"
    if(typeDetect == "TYPE_COIN_DETECT") {
        logEvent("Saved_coins_show")
        commonViewModel.listCoinSaved.observe(viewLifecycleOwner) {
            coinSavedAdapter.setData(it)
            // The unfiltered list is cached for searchEvent to filter; a new emission shows the
            // full list again, dropping any active search filter.
            listCoinSaved = it
        }
    } else {
        logEvent("Saved_gems_show")
        commonViewModel.listGemSaved.observe(viewLifecycleOwner) {
            gemSavedAdapter.setData(it)
            listGemSaved = it
        }
    }
}

fun SavedFragment.bindView() {
    if(typeDetect == "TYPE_COIN_DETECT") {
        // Only coin mode replaces the list background.
        binding.rcv.setBackgroundResource(R.drawable.bg_radius_36_gradient_coin)
        binding.rcv.adapter = coinSavedAdapter
        binding.rcv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    } else {
        binding.rcv.adapter = gemSavedAdapter
        binding.rcv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }
}

fun SavedFragment.searchEvent() {
    binding.edtSearch.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let {
                // Runs on each keystroke against the cached list and ignores case, so "gold"
                // matches "Gold Eagle"; empty text matches every item.
                if(typeDetect == "TYPE_COIN_DETECT") coinSavedAdapter.setData(listCoinSaved.filter { item -> item.coinName.contains(it, ignoreCase = true) })
                else gemSavedAdapter.setData(listGemSaved.filter { item -> item.gemName.contains(it, ignoreCase = true) })
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    })
    // Any editor action logs the search tap, but only Done hides the keyboard and consumes the
    // event.
    binding.edtSearch.setOnEditorActionListener { v, actionId, _ ->
        if(typeDetect == "TYPE_COIN_DETECT") logEvent("Saved_coins_search_tap")
        else logEvent("Saved_gems_search_tap")
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            v.hideKeyboard()
            v.clearFocus()
            true
        } else false
    }
}
