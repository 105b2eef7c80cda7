// Stand-in for ML Kit object detection (com.google.mlkit, runs on Android-only native code): the
// entry point that makes a detector client.
package com.google.mlkit.vision.objects

object ObjectDetection {
    @JvmStatic
    fun getClient(options: ObjectDetectorOptionsBase): ObjectDetector = ObjectDetector(options)
}
