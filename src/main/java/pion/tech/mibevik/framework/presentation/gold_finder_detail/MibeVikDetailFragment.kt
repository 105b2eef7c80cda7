/*
 * Shows the details of one gold mine picked from the shared gold mine list. When the observed list
 * emits and is not empty, it is sorted by country name. The mine at indexGoldMineInList fills the
 * text fields and the image pager. The sorted list and the index are fields, so other members of
 * the fragment can read them.
 */
package pion.tech.mibevik.framework.presentation.gold_finder_detail

import android.view.View
import co.mibevik.databinding.FragmentMibeVikDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import pion.tech.mibevik.framework.model.GoldMineModel
import pion.tech.mibevik.framework.presentation.gold_finder_detail.adapter.ImageDetailAdapter
import pion.tech.mibevik.util.Constant

@AndroidEntryPoint
class MibeVikDetailFragment :
    Hilt_MibeVikDetailFragment<FragmentMibeVikDetailBinding, MibeVikDetailViewModel>(
        FragmentMibeVikDetailBinding::inflate,
        MibeVikDetailViewModel::class.java
    ) {
    /**
     * Index into the sorted list, starting at 0; it must be below the list size when an emission
     * arrives.
     */
    var indexGoldMineInList = 0
    val imageAdapter = ImageDetailAdapter()
    val listUrlImage = mutableListOf<String>()
    /**
     * Stays empty until the first non-empty emission.
     */
    var listGoldMine = listOf<GoldMineModel>()

    override fun init(view: View) {
        logEvent("MibeVik_info_show")
        backEvent()
        loadAndShowAds()
        initData()
        nextGoldMineEvent()
        previousGoldMineEvent()
    }

    override fun subscribeObserver(view: View) {
        // Empty emissions are ignored and leave the screen as it was.
        commonViewModel.listGoldMine.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                // The sort is stable, so mines in the same country keep their incoming order; for
                // example, Peru, Chile, Peru becomes Chile, Peru, Peru.
                listGoldMine = it.sortedBy { it.country.name }
                val model = listGoldMine[indexGoldMineInList]
                displayInfoGoldMine(model)
                binding.apply {
                    tvGoldMineName.text = model.name
                    tvPosition.text = "${model.latitude}, ${model.longitude}"
                    tvCountry.text = model.country.name
                    tvCompany.text = model.company
                    // A null description keeps whatever text the field already shows.
                    if (model.description != null) {
                        tvDetail.text = model.description
                    }
                }
                // Cleared first, so a new emission shows the mine's images once; they come from the
                // gold mine image host, as in next and previous.
                listUrlImage.clear()
                model.listImage.forEach { image ->
                    listUrlImage.add(Constant.GOLD_IMAGES_URL + image.imageUrl)
                }
                // The adapter is attached before data is set, and the indicator is bound last so
                // it sees the filled pager.
                binding.viewPager.adapter = imageAdapter
                imageAdapter.setData(listUrlImage)
                binding.indicator.setViewPager(binding.viewPager)
            }
        }
    }
}
