package pion.tech.mibevik.framework.model

/**
 * Id is the key that CountryModel.continentId refers to.
 */
data class ContinentModel(
    val id: Int,
    val name: String
)
