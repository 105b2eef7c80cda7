// Stand-in for ML Kit object detection (com.google.mlkit, runs on Android-only native code): the
// default model's options and their builder.
package com.google.mlkit.vision.objects.defaults

import com.google.mlkit.vision.objects.ObjectDetectorOptionsBase

class ObjectDetectorOptions private constructor(detectorMode: Int, classification: Boolean) :
    ObjectDetectorOptionsBase(detectorMode, classification) {

    class Builder {
        private var detectorMode = STREAM_MODE
        private var classification = false

        fun setDetectorMode(mode: Int): Builder = apply {
            require(mode == STREAM_MODE || mode == SINGLE_IMAGE_MODE) { "Invalid detector mode $mode" }
            detectorMode = mode
        }

        fun enableClassification(): Builder = apply { classification = true }

        fun build(): ObjectDetectorOptions = ObjectDetectorOptions(detectorMode, classification)
    }

    companion object {
        const val STREAM_MODE = 1
        const val SINGLE_IMAGE_MODE = 2
    }
}
