// Stand-in for ML Kit object detection (com.google.mlkit, runs on Android-only native code): a found
// object, only its box (in the upright image's coordinates).
package com.google.mlkit.vision.objects

import android.graphics.Rect

class DetectedObject(val boundingBox: Rect)
