/*
 * Carries a rock result: whether it is a stone, its name, accuracy text, history and message.
 */
package pion.tech.mibevik.framework.model

data class RockResultModel(
    val isStone: Boolean,
    val stoneName: String,
    val accuracy: String,
    val stoneHistory: String,
    val message: String
)
