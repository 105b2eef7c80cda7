// Stand-in for ML Kit (com.google.mlkit, runs on Android-only native code): an input image for the
// object detector stand-in, made from NV21 bytes.
package com.google.mlkit.vision.common

import android.graphics.ImageFormat

/**
 * An image of [width] x [height] as its bytes lie; [rotationDegrees] turns it clockwise to upright,
 * and results are given in the upright image's coordinates.
 */
class InputImage private constructor(
    internal val bytes: ByteArray,
    val width: Int,
    val height: Int,
    val rotationDegrees: Int,
    val format: Int
) {
    companion object {
        const val IMAGE_FORMAT_NV21 = ImageFormat.NV21

        @JvmStatic
        fun fromByteArray(
            byteArray: ByteArray,
            width: Int,
            height: Int,
            rotationDegrees: Int,
            format: Int
        ): InputImage {
            require(format == IMAGE_FORMAT_NV21) { "Only NV21 images are supported, got format $format" }
            require(rotationDegrees in setOf(0, 90, 180, 270)) { "Invalid rotation $rotationDegrees" }
            require(width > 0 && height > 0 && byteArray.size >= width * height * 3 / 2) {
                "NV21 data of ${byteArray.size} bytes is too small for $width x $height"
            }
            return InputImage(byteArray, width, height, rotationDegrees, format)
        }
    }
}
