/*
 * Holds the map screen's selected-mine index and the map-ready flag that the fragment's observers
 * react to.
 */
package pion.tech.mibevik.framework.presentation.gold_finder_map

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import pion.tech.mibevik.framework.presentation.common.BaseViewModel

class MibeVikMapViewModel @Inject constructor() : BaseViewModel() {

    var indexGoldMineInList = 0
    val isMapReady = MutableLiveData(false)
}
