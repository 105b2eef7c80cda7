/*
 * Holds one gold price entry: date split into strings, a Float price and change as text.
 */
package pion.tech.mibevik.framework.model

data class GoldPriceModel(
    val date: String,
    val day: String,
    val month: String,
    val year: String,
    val price: Float,
    val change: String
)
