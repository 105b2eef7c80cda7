// Stand-in for the maker's ad library pion.datlt.libads (not served, can't run here): shared ad state.
package pion.datlt.libads.utils

import pion.datlt.libads.model.ConfigAds

object AdsConstant {
    /** Premium users get no ads; the stand-in shows none anyway. */
    var isPremium: Boolean = false

    /** Placement name -> config, parsed from AdsController.configAds; empty until that is set. */
    var listConfigAds: Map<String, ConfigAds> = emptyMap()
        internal set
}
