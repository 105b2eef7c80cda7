/*
 * Result of a coin check, holding the verdict, name, accuracy, history and message.
 */
package pion.tech.mibevik.framework.model

data class CoinResultModel(
    val isCoin: Boolean,
    val coinName: String,
    val accuracy: String,
    val coinHistory: String,
    val message: String
)
