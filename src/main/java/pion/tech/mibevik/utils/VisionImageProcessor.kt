package pion.tech.mibevik.utils

import com.google.mlkit.vision.common.InputImage

/** Runs a detector on camera images and shows the results on a [GraphicOverlay]. */
interface VisionImageProcessor {
    /** Processes one image; images arriving while the previous one is in work are dropped. */
    fun processInputImage(image: InputImage, graphicOverlay: GraphicOverlay?)

    /** Ends detection and releases the detector; later images are ignored. */
    fun stop()
}
