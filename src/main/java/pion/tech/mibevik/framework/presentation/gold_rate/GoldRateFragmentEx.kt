package pion.tech.mibevik.framework.presentation.gold_rate

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pion.tech.mibevik.framework.model.GoldPriceModel
import pion.tech.mibevik.framework.presentation.gold_rate.adapter.GoldRateAdapter
import pion.tech.mibevik.util.setPreventDoubleClickScaleView

fun GoldRateFragment.backEvent() {
    // Registering with this fragment's view as owner removes the callback when the view is
    // destroyed, so system back and the toolbar arrow both pop the stack.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
        onBackPressed()
    }
    binding.ivBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

/**
 * Back pops the navigation stack instead of finishing the activity.
 */
fun GoldRateFragment.onBackPressed() {
    findNavController().popBackStack()
}

fun GoldRateFragment.bindViewDetail(list: List<GoldPriceModel>) {
    binding.rcv.apply {
        // A new adapter is set on every update rather than diffing, so the list scroll position is
        // not kept between emissions.
        adapter = GoldRateAdapter(list)
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }
}
