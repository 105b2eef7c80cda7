/*
 * Extension functions that set up the library screen for either gems or coins, based on the item
 * type passed in the fragment arguments. initData sets itemType, and every other function branches
 * on it, so initData must run first. bindView picks the adapter. searchEvent pushes a filtered
 * copy of the full list into that adapter on each text change. backEvent sends both system back
 * and the back icon to onBackPressed, which logs and pops the back stack.
 */
package pion.tech.mibevik.framework.presentation.library

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import co.mibevik.R
import pion.tech.mibevik.util.hideKeyboard
import pion.tech.mibevik.util.setPreventDoubleClickScaleView

fun LibraryFragment.backEvent() {
    // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed;
    // enabled is true, so it replaces the default system back handling.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
        onBackPressed()
    }
    binding.ivBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

fun LibraryFragment.onBackPressed() {
    // Any itemType other than "MORE_GEM_ITEM" logs the coin event.
    if (itemType == "MORE_GEM_ITEM") {
        logEvent("GemsLibrary_back_tap")
    } else {
        logEvent("CoinsLibrary_back_tap")
    }
    findNavController().popBackStack()
}

fun LibraryFragment.initData() {
    // If there are no arguments or no "MORE_ITEM" key, the screen defaults to the gem library.
    itemType = arguments?.getString("MORE_ITEM") ?: "MORE_GEM_ITEM"
    if (itemType == "MORE_GEM_ITEM") {
        logEvent("GemsLibrary_show")
    } else {
        logEvent("CoinsLibrary_show")
    }
}

fun LibraryFragment.bindView() {
    // Only the exact value "MORE_COIN_ITEM" selects the coin setup; the gem branch keeps the
    // layout's own background and title.
    if (itemType == "MORE_COIN_ITEM") {
        binding.rcv.setBackgroundResource(R.drawable.bg_radius_36_gradient_coin)
        binding.tvGemLib.text = ContextCompat.getString(requireContext(), pion.tech.commonRes.R.string.coin_library)
        binding.rcv
            .apply {
                adapter = libCoinAdapter
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            }
    } else {
        binding.rcv
            .apply {
                adapter = libGemAdapter
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            }
    }
}

fun LibraryFragment.searchEvent() {
    binding.edtSearch.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Null text leaves the adapter as it is.
            val search = s ?: return
            if (itemType == "MORE_COIN_ITEM") {
                // Filtering always starts from the full list with a case-insensitive substring
                // match, so deleting characters widens the results; empty text matches every item
                // and restores the whole list.
                val filtered = listLibCoin.filter { it.coinName.contains(search, true) }
                libCoinAdapter.setData(filtered)
            } else {
                val filtered = listLibGem.filter { it.gemName.contains(search, true) }
                libGemAdapter.setData(filtered)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    })
    // The search event is logged for every editor action, not only Done.
    binding.edtSearch.setOnEditorActionListener { view, actionId, _ ->
        if (itemType == "MORE_GEM_ITEM") {
            logEvent("GemsLibrary_search_tap")
        } else {
            logEvent("CoinsLibrary_search_tap")
        }
        // Returning true consumes Done; other actions return false so the default handling still
        // runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            view.hideKeyboard()
            view.clearFocus()
            return@setOnEditorActionListener true
        } else {
            return@setOnEditorActionListener false
        }
    }
}
