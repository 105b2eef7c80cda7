/*
 * Serializable country that keeps both its continent id and the full continent object.
 */
package pion.tech.mibevik.framework.model

import java.io.Serializable

data class CountryModel(
    val id: Int,
    val continentId: Int,
    val name: String,
    val continent: ContinentModel
) : Serializable
