/*
 * Serializable continent made of a numeric id and a name.
 */
package pion.tech.mibevik.framework.model

import java.io.Serializable

data class ContinentModel(
    val id: Int,
    val name: String
) : Serializable
