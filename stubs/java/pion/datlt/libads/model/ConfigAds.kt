// Stand-in for the maker's ad library pion.datlt.libads (not served, can't run here): one placement's
// entry of the "config_show_ads" JSON map, e.g. {"home": {"isOn": true, "type": "native"}}.
package pion.datlt.libads.model

/** All fields have defaults, so Gson builds it through the no-argument constructor. */
data class ConfigAds(
    val isOn: Boolean = false,
    val type: String = ""
)
