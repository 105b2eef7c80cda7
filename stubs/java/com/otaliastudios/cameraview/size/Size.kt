// Stand-in for the CameraView library com.otaliastudios.cameraview (a device camera can't be opened
// here): sizes, aspect ratios and the size selectors the app builds.
package com.otaliastudios.cameraview.size

import kotlin.math.abs

data class Size(val width: Int, val height: Int)

class AspectRatio private constructor(val x: Int, val y: Int) {
    fun toFloat(): Float = x.toFloat() / y

    companion object {
        @JvmStatic
        fun of(x: Int, y: Int): AspectRatio = AspectRatio(x, y)

        @JvmStatic
        fun of(size: Size): AspectRatio = AspectRatio(size.width, size.height)
    }
}

/** Picks, in order of preference, the acceptable sizes out of [source]. */
fun interface SizeSelector {
    fun select(source: List<Size>): List<Size>
}

object SizeSelectors {
    @JvmStatic
    fun minWidth(width: Int): SizeSelector = SizeSelector { list -> list.filter { it.width >= width } }

    @JvmStatic
    fun minHeight(height: Int): SizeSelector =
        SizeSelector { list -> list.filter { it.height >= height } }

    @JvmStatic
    fun aspectRatio(ratio: AspectRatio, delta: Float): SizeSelector = SizeSelector { list ->
        list.filter { abs(AspectRatio.of(it).toFloat() - ratio.toFloat()) <= delta }
    }

    @JvmStatic
    fun biggest(): SizeSelector =
        SizeSelector { list -> list.sortedByDescending { it.width.toLong() * it.height } }

    /** Sizes accepted by every selector, in the order the last one gives. */
    @JvmStatic
    fun and(vararg selectors: SizeSelector): SizeSelector = SizeSelector { list ->
        selectors.fold(list) { acc, selector -> selector.select(acc) }
    }

    /** The result of the first selector that accepts any size. */
    @JvmStatic
    fun or(vararg selectors: SizeSelector): SizeSelector = SizeSelector { list ->
        selectors.asSequence().map { it.select(list) }.firstOrNull { it.isNotEmpty() } ?: emptyList()
    }
}
