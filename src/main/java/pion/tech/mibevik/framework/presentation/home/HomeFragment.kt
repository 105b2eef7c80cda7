/*
 * Runs the home screen: it wires its buttons and two lists, gems and coins, to navigation. Tapping
 * an item puts it in a Bundle under ITEM_FROM_HOME and opens the result screen. The coin list's
 * more action opens the library screen. Each navigation runs only inside the callback given to
 * showInterAndDoAction. The list contents come from commonViewModel and are pushed into the
 * adapters as they change.
 */
package pion.tech.mibevik.framework.presentation.home

import android.os.Bundle
import android.view.View
import co.mibevik.R
import co.mibevik.databinding.FragmentHomeBinding
import dagger.hilt.android.AndroidEntryPoint
import pion.tech.mibevik.framework.presentation.home.adapter.CoinsAdapter
import pion.tech.mibevik.framework.presentation.home.adapter.GemsAdapter

@AndroidEntryPoint
class HomeFragment :
    Hilt_HomeFragment<FragmentHomeBinding, HomeViewModel>(
        FragmentHomeBinding::inflate,
        HomeViewModel::class.java
    ) {

    val gemAdapter: GemsAdapter = GemsAdapter { item ->
        logEvent("Home_Gems_tap_param")
        val bundle = Bundle()
        bundle.putParcelable("ITEM_FROM_HOME", item)
        showInterAndDoAction {
            safeNavInter(
                R.id.homeFragment,
                R.id.action_homeFragment_to_resultFragment,
                bundle
            )
        }
    }

    val coinAdapter: CoinsAdapter = CoinsAdapter(
        onItemClick = { item ->
            logEvent("Home_Coins_tap_param")
            val bundle = Bundle()
            bundle.putParcelable("ITEM_FROM_HOME", item)
            showInterAndDoAction {
                safeNavInter(
                    R.id.homeFragment,
                    R.id.action_homeFragment_to_resultFragment,
                    bundle
                )
            }
        },
        onMoreClick = {
            val bundle = Bundle()
            bundle.putString("MORE_ITEM", "MORE_COIN_ITEM")
            showInterAndDoAction {
                safeNavInter(
                    R.id.homeFragment,
                    R.id.action_homeFragment_to_libraryFragment,
                    bundle
                )
            }
        }
    )

    override fun init(view: View) {
        logEvent("Home_show")
        preLoadAds()
        loadAndShowAds()
        backEvent()
        bindView()
        goldDetectorEvent()
        coinIdentifierEvent()
        gemIdentifierEvent()
        goldRateEvent()
        settingEvent()
        mibeVikEvent()
        libraryGemEvent()
        libraryCoinEvent()
    }

    override fun subscribeObserver(view: View) {
        commonViewModel.listLibGem.observe(viewLifecycleOwner) {
            // Empty emissions are skipped, so the adapter keeps whatever it showed before instead
            // of being cleared.
            if (it.isNotEmpty()) {
                // At most six gems are shown: a list of 10 becomes its first 6, while coins below
                // go to the adapter in full.
                val list = if (it.size > 6) it.take(6) else it
                gemAdapter.setData(list)
            }
        }
        commonViewModel.listLibCoin.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                coinAdapter.setData(it)
            }
        }
    }
}
