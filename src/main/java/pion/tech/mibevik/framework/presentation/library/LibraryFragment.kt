/*
 * Lists library gems or coins and opens the result screen for the tapped entry. itemType decides
 * which list is observed from the shared commonViewModel. Each non-empty update is sorted by name,
 * stored in listLibGem or listLibCoin, and given to the matching adapter. A tap in either adapter
 * logs its own event and navigates from libraryFragment to resultFragment, with the tapped item
 * passed as a Parcelable under "ITEM_FROM_HOME".
 */
package pion.tech.mibevik.framework.presentation.library

import android.os.Bundle
import android.view.View
import co.mibevik.R
import co.mibevik.databinding.FragmentLibraryBinding
import dagger.hilt.android.AndroidEntryPoint
import pion.tech.mibevik.framework.model.CoinModel
import pion.tech.mibevik.framework.model.GemModel
import pion.tech.mibevik.framework.presentation.library.adapter.LibCoinAdapter
import pion.tech.mibevik.framework.presentation.library.adapter.LibGemAdapter

@AndroidEntryPoint
class LibraryFragment :
    Hilt_LibraryFragment<FragmentLibraryBinding, LibraryViewModel>(
        FragmentLibraryBinding::inflate,
        LibraryViewModel::class.java
    ) {

    /**
     * Only "MORE_COIN_ITEM" switches to coins; any other value, including this default, shows
     * gems.
     */
    var itemType: String = "MORE_GEM_ITEM"
    var listLibGem: List<GemModel> = listOf()
    var listLibCoin: List<CoinModel> = listOf()
    var libGemAdapter: LibGemAdapter =
        LibGemAdapter { itemResult ->
            logEvent("GemsLibrary_list_tap")
            val bundle = Bundle().apply {
                putParcelable("ITEM_FROM_HOME", itemResult)
            }
            safeNav(R.id.libraryFragment, R.id.action_libraryFragment_to_resultFragment, bundle)
        }

    var libCoinAdapter: LibCoinAdapter =
        LibCoinAdapter { itemResult ->
            logEvent("CoinsLibrary_list_tap")
            val bundle = Bundle().apply {
                putParcelable("ITEM_FROM_HOME", itemResult)
            }
            safeNav(R.id.libraryFragment, R.id.action_libraryFragment_to_resultFragment, bundle)
        }

    // initData, backEvent, bindView and searchEvent are extensions declared in LibraryFragmentEx.kt
    override fun init(view: View) {
        initData()

        backEvent()

        bindView()

        searchEvent()
    }

    override fun subscribeObserver(view: View) {
        if (itemType == "MORE_COIN_ITEM") {
            // The observer is bound to viewLifecycleOwner, so it stops when the fragment's view is
            // destroyed. Empty updates are skipped, and the adapter keeps the data it last showed.
            commonViewModel.listLibCoin.observe(viewLifecycleOwner) { listCoin ->
                if (listCoin.isNotEmpty()) {
                    listLibCoin = listCoin.sortedBy { it.coinName }
                    libCoinAdapter.setData(listLibCoin)
                }
            }
        } else {
            commonViewModel.listLibGem.observe(viewLifecycleOwner) { listGem ->
                if (listGem.isNotEmpty()) {
                    // sortedBy returns a new list ordered by gemName. That same list is kept in
                    // listLibGem and passed to setData.
                    listLibGem = listGem.sortedBy { it.gemName }
                    libGemAdapter.setData(listLibGem)
                }
            }
        }
    }
}
