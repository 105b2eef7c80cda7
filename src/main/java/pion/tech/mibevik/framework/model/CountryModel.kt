package pion.tech.mibevik.framework.model

/**
 * ContinentId should equal continent.id; both are kept, and nothing here checks they agree.
 */
data class CountryModel(
    val id: Int,
    val continentId: Int,
    val name: String,
    val continent: ContinentModel
)
