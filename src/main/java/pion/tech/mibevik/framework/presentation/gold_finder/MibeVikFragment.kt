/*
 * Shows a grid of continents fed by the shared view model's listContinent. Tapping one sends its
 * id under KEY_ID_CONTINENT to the map screen. init sets up back handling, requests the data,
 * builds the grid and wires the search box.
 */
package pion.tech.mibevik.framework.presentation.gold_finder

import android.os.Bundle
import android.view.View
import co.mibevik.R
import co.mibevik.databinding.FragmentMibeVikBinding
import dagger.hilt.android.AndroidEntryPoint
import pion.tech.mibevik.framework.presentation.gold_finder.adapter.ContinentAdapter

@AndroidEntryPoint
class MibeVikFragment :
    Hilt_MibeVikFragment<FragmentMibeVikBinding, MibeVikViewModel>(
        FragmentMibeVikBinding::inflate,
        MibeVikViewModel::class.java
    ) {

    /**
     * The tapped continent id goes into a bundle that is passed to safeNav, with the current
     * destination and the action to the map screen.
     */
    val continentAdapter: ContinentAdapter =
        ContinentAdapter { idContinent ->
            val bundle = Bundle()
            bundle.putInt("KEY_ID_CONTINENT", idContinent)
            safeNav(
                R.id.mibeVikFragment,
                R.id.action_mibeVikFragment_to_mibeVikMapFragment,
                bundle
            )
        }

    override fun subscribeObserver(view: View) {
        with(commonViewModel) {
            // Observed with viewLifecycleOwner, so updates stop when the view is destroyed; each
            // emitted list is handed to setData.
            listContinent.observe(viewLifecycleOwner) {
                continentAdapter.setData(it)
            }
        }
    }

    override fun init(view: View) {
        backEvent()
        initData()
        bindView()
        searchEvent()
    }
}
