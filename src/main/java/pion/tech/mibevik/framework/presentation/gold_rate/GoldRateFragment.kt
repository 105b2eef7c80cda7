/*
 * Shows gold prices on one screen: back handling is wired once in init, and each update of the
 * shared price list feeds the same list to both the chart and the row list.
 */
package pion.tech.mibevik.framework.presentation.gold_rate

import android.view.View
import co.mibevik.databinding.FragmentGoldRateBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoldRateFragment : Hilt_GoldRateFragment<FragmentGoldRateBinding, GoldRateViewModel>(
    FragmentGoldRateBinding::inflate,
    GoldRateViewModel::class.java,
) {
    override fun init(view: View) {
        backEvent()
    }

    override fun subscribeObserver(view: View) {
        // Observing with the view lifecycle stops updates once the view is destroyed, so the
        // binding is never touched afterwards.
        commonViewModel.listGoldPriceLive.observe(viewLifecycleOwner) { list ->
            binding.layoutChart.loadData(list)
            bindViewDetail(list)
        }
    }
}
