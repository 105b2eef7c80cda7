// Stand-in for ML Kit object detection (com.google.mlkit, runs on Android-only native code): a
// detector with no model. The "object" is the box around the pixels whose colour differs from the
// image's border colour (the most common colour along the four edges): luma by more than
// LUMA_TOLERANCE or either chroma by more than CHROMA_TOLERANCE. Rows and columns with fewer than
// a few such pixels are ignored, so stray noise makes no box. A flat image gives no object.
// process() runs on the detector's own thread and completes a real Task; the box is given in the
// upright image's coordinates (the bytes turned by the image's rotation).
package com.google.mlkit.vision.objects

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ObjectDetector internal constructor(val options: ObjectDetectorOptionsBase) : Closeable {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "ObjectDetector").apply { isDaemon = true }
    }

    @Volatile
    private var closed = false

    fun process(image: InputImage): Task<List<DetectedObject>> {
        if (closed) return Tasks.forException(IllegalStateException("The detector is closed"))
        val source = TaskCompletionSource<List<DetectedObject>>()
        executor.execute {
            try {
                source.setResult(detect(image))
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    override fun close() {
        closed = true
        executor.shutdown()
    }

    companion object {
        private const val LUMA_TOLERANCE = 24
        private const val CHROMA_TOLERANCE = 16

        private fun detect(image: InputImage): List<DetectedObject> {
            val width = image.width
            val height = image.height
            val data = image.bytes
            val chromaStart = width * height

            fun luma(x: Int, y: Int) = data[y * width + x].toInt() and 0xff
            // NV21: V then U for each 2x2 block.
            fun chroma(x: Int, y: Int, offset: Int) =
                data[chromaStart + (y / 2) * width + (x / 2) * 2 + offset].toInt() and 0xff

            // Border colour: the most common (coarsely quantised) colour along the edges, averaged.
            val borderPixels = ArrayList<Pair<Int, Int>>(2 * (width + height))
            for (x in 0 until width) {
                borderPixels.add(x to 0)
                borderPixels.add(x to height - 1)
            }
            for (y in 1 until height - 1) {
                borderPixels.add(0 to y)
                borderPixels.add(width - 1 to y)
            }
            val buckets = borderPixels.groupBy { (x, y) ->
                (luma(x, y) / 16) * 256 + (chroma(x, y, 0) / 16) * 16 + chroma(x, y, 1) / 16
            }
            val mostCommon = buckets.values.maxBy { it.size }
            val borderY = mostCommon.sumOf { (x, y) -> luma(x, y) } / mostCommon.size
            val borderV = mostCommon.sumOf { (x, y) -> chroma(x, y, 0) } / mostCommon.size
            val borderU = mostCommon.sumOf { (x, y) -> chroma(x, y, 1) } / mostCommon.size

            val rowCounts = IntArray(height)
            val columnCounts = IntArray(width)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    val differs = abs(luma(x, y) - borderY) > LUMA_TOLERANCE ||
                        abs(chroma(x, y, 0) - borderV) > CHROMA_TOLERANCE ||
                        abs(chroma(x, y, 1) - borderU) > CHROMA_TOLERANCE
                    if (differs) {
                        rowCounts[y]++
                        columnCounts[x]++
                    }
                }
            }
            val minPerLine = max(2, min(width, height) / 100)
            val top = rowCounts.indexOfFirst { it >= minPerLine }
            val left = columnCounts.indexOfFirst { it >= minPerLine }
            if (top < 0 || left < 0) return emptyList()
            val bottom = rowCounts.indexOfLast { it >= minPerLine } + 1
            val right = columnCounts.indexOfLast { it >= minPerLine } + 1
            val box = Rect(left, top, right, bottom)
            return listOf(DetectedObject(toUpright(box, width, height, image.rotationDegrees)))
        }

        /** The box after turning the width x height image clockwise by [rotation] degrees. */
        private fun toUpright(box: Rect, width: Int, height: Int, rotation: Int): Rect = when (rotation) {
            90 -> Rect(height - box.bottom, box.left, height - box.top, box.right)
            180 -> Rect(width - box.right, height - box.bottom, width - box.left, height - box.top)
            270 -> Rect(box.top, width - box.right, box.bottom, width - box.left)
            else -> box
        }
    }
}
