/*
 * Pairs one image URL with the gold mine whose id is goldMineId.
 */
package pion.tech.mibevik.framework.model

import java.io.Serializable

data class ImageGoldMine(
    val id: Int,
    val imageUrl: String,
    val goldMineId: Int
) : Serializable
