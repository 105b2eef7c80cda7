/*
 * Extension functions run a gold-mine detail screen that pages through `listGoldMine`. `initData`
 * seeds the shared `indexGoldMineInList` from the arguments. The next and previous handlers step
 * that index with wraparound. They then redraw the text via `displayInfoGoldMine` and rebuild
 * `listUrlImage`, the image adapter and the pager indicator. System back and the back icon both
 * log an event, return the currently shown index as a fragment result, and pop the back stack.
 */
package pion.tech.mibevik.framework.presentation.gold_finder_detail

import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import pion.datlt.libads.model.ConfigAds
import pion.datlt.libads.utils.AdsConstant
import pion.datlt.libads.utils.adsuntils.loadAndShowBannerCollapsible
import pion.datlt.libads.utils.adsuntils.loadAndShowNative
import pion.tech.mibevik.framework.model.GoldMineModel
import pion.tech.mibevik.util.Constant
import pion.tech.mibevik.util.setPreventDoubleClickScaleView

fun MibeVikDetailFragment.loadAndShowAds() {
    // A missing config entry or any type other than "native" falls through to the collapsible
    // banner.
    if ((AdsConstant.listConfigAds["Golddetail"] as? ConfigAds)?.type == "native") {
        loadAndShowNative(
            spaceName = "Golddetail",
            adId = "Golddetail" + "_native",
            adViewGroup = binding.adViewGroup,
            layoutAds = binding.layoutAds,
        )
    } else {
        loadAndShowBannerCollapsible(
            spaceName = "Golddetail",
            adId = "Golddetail" + "_collapsible",
            collapsibleType = "bottom",
            ratioView = "360:70",
            adViewGroup = binding.adViewGroup,
            layoutAds = binding.layoutAds,
        )
    }
}


fun MibeVikDetailFragment.initData() {
    // Absent arguments or an absent key both yield 0, so the screen starts at the first mine.
    indexGoldMineInList = arguments?.getInt("KEY_INDEX_MINE_ITEM") ?: 0
}

fun MibeVikDetailFragment.displayInfoGoldMine(goldMineModel: GoldMineModel) {
    binding.run {
        tvGoldMineName.text = goldMineModel.name
        tvPosition.text = "${goldMineModel.latitude}, ${goldMineModel.longitude}"
        tvCountry.text = goldMineModel.country.name
        tvCompany.text = goldMineModel.company
        // A null description leaves `tvDetail` unchanged, so the previous mine's text stays
        // visible.
        goldMineModel.description?.let {
            tvDetail.text = it
        }
    }
}

fun MibeVikDetailFragment.nextGoldMineEvent() {
    binding.apply {
        ivNextPosition.setPreventDoubleClickScaleView {
            // Guards against indexing an empty list; taps do nothing until mines are loaded.
            if (listGoldMine.isNotEmpty()) {
                indexGoldMineInList++
                if (indexGoldMineInList >= listGoldMine.size) {
                    indexGoldMineInList = 0
                }
                displayInfoGoldMine(listGoldMine[indexGoldMineInList])
                // Cleared first so images from the previous mine are not kept; each image path
                // gets the base URL prefix.
                listUrlImage.clear()
                listGoldMine[indexGoldMineInList].listImage.forEach {
                    listUrlImage.add(Constant.GOLD_IMAGES_URL + it.imageUrl)
                }
                imageAdapter.setData(listUrlImage)
                // Reattached so the indicator's dot count matches the new image set.
                binding.indicator.setViewPager(binding.viewPager)
            }
        }
    }
}

fun MibeVikDetailFragment.previousGoldMineEvent() {
    binding.apply {
        ivBackPosition.setPreventDoubleClickScaleView {
            if (listGoldMine.isNotEmpty()) {
                indexGoldMineInList--
                if (indexGoldMineInList < 0) {
                    indexGoldMineInList = listGoldMine.size - 1
                }
                displayInfoGoldMine(listGoldMine[indexGoldMineInList])
                listUrlImage.clear()
                listGoldMine[indexGoldMineInList].listImage.forEach {
                    listUrlImage.add(Constant.GOLD_IMAGES_URL + it.imageUrl)
                }
                imageAdapter.setData(listUrlImage)
                binding.indicator.setViewPager(binding.viewPager)
            }
        }
    }
}

fun MibeVikDetailFragment.onBackPressed() {
    logEvent("MibeVik_info_back_tap")
    // The caller reads the index shown on leaving plus a flag marking the return from this screen.
    setFragmentResult(
        "KEY_INDEX_MINE_ITEM_DETAIL",
        bundleOf(
            "KEY_INDEX_MINE_ITEM_DETAIL" to indexGoldMineInList,
            "KEY_FROM_GOLD_DETAIL" to true
        )
    )
    // The result is set before popping, so it is ready for the destination that resumes.
    findNavController().popBackStack()
}


fun MibeVikDetailFragment.backEvent() {
    // Tied to this fragment's view lifecycle, so the callback is removed when the view is
    // destroyed; system back and the back icon share one path.
    activity?.onBackPressedDispatcher?.addCallback(
        viewLifecycleOwner,
        true
    ) {
        onBackPressed()
    }

    binding.apply {
        ivBack.setPreventDoubleClickScaleView {
            onBackPressed()
        }
    }
}
