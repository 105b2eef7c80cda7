package pion.tech.mibevik.framework.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable so it can be passed whole; CountryModel, its ContinentModel and
 * ImageGoldMine must stay serializable too, or writing it fails at runtime.
 */
data class GoldMineModel(
    val id: Int,
    val name: String,
    val company: String,
    val description: String?,
    val countryId: Int,
    val latitude: Double,
    val longitude: Double,
    @SerializedName("gold_mine_images")
    val listImage: List<ImageGoldMine>,
    val country: CountryModel
) : Serializable
