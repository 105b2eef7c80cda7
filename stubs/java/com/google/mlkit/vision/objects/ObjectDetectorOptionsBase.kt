// Stand-in for ML Kit object detection (com.google.mlkit, runs on Android-only native code): the
// detector options. The stand-in finds one object in any mode and gives it no labels.
package com.google.mlkit.vision.objects

abstract class ObjectDetectorOptionsBase(
    val detectorMode: Int,
    val isClassificationEnabled: Boolean
)
