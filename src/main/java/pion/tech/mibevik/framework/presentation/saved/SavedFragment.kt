/*
 * Lists saved coins and gems through two adapters. Tapping an entry puts that entity in a bundle
 * and navigates from the saved screen to the result screen, and deleting one passes it to the
 * common view model's delete call for its type. The detection type starts as gems, and both lists
 * start empty.
 */
package pion.tech.mibevik.framework.presentation.saved

import android.os.Bundle
import android.view.View
import co.mibevik.R
import co.mibevik.databinding.FragmentSavedBinding
import dagger.hilt.android.AndroidEntryPoint
import pion.tech.mibevik.framework.database.entities.CoinEntity
import pion.tech.mibevik.framework.database.entities.GemEntity
import pion.tech.mibevik.framework.presentation.saved.adapter.CoinSavedAdapter
import pion.tech.mibevik.framework.presentation.saved.adapter.GemSavedAdapter

@AndroidEntryPoint
class SavedFragment :
    Hilt_SavedFragment<FragmentSavedBinding, SavedViewModel>(
        FragmentSavedBinding::inflate, SavedViewModel::class.java
    ) {

    var typeDetect = "TYPE_GEM_DETECT"
    var listCoinSaved = listOf<CoinEntity>()
    var listGemSaved = listOf<GemEntity>()

    /**
     * Built with the fragment rather than the view, so these adapter instances outlive a recreated
     * view.
     */
    var coinSavedAdapter = CoinSavedAdapter(onItemClick = {
        logEvent("Saved_coins_tap")
        val bundle = Bundle().apply {
            // Coins and gems use the same bundle key, so the result screen has to tell them apart
            // by the parcel's type.
            putParcelable("ITEM_FROM_SAVED_RESULT", it)
        }
        safeNav(R.id.savedFragment, R.id.action_savedFragment_to_resultFragment, bundle)
    }, onItemDelete = {
        logEvent("Saved_coins_deleted_tap")
        commonViewModel.deleteCoin(it)
    })

    /**
     * Mirrors the coin adapter, but logs gem events and calls deleteGem instead.
     */
    var gemSavedAdapter = GemSavedAdapter(onItemClick = {
        logEvent("Saved_gems_tap")
        val bundle = Bundle().apply {
            putParcelable("ITEM_FROM_SAVED_RESULT", it)
        }
        safeNav(R.id.savedFragment, R.id.action_savedFragment_to_resultFragment, bundle)
    }, onItemDelete = {
        logEvent("Saved_gems_deleted_tap")
        commonViewModel.deleteGem(it)
    })

    /**
     * Data setup runs first, before the back, view and search handlers are set up.
     */
    override fun init(view: View) {
        initData()
        backEvent()
        bindView()
        searchEvent()
    }

    /**
     * Left empty, so this fragment subscribes to nothing here.
     */
    override fun subscribeObserver(view: View) {
    }
}
