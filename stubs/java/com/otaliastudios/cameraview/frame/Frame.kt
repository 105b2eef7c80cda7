// Stand-in for the CameraView library com.otaliastudios.cameraview (a device camera can't be opened
// here): one preview frame and the processor interface that receives frames.
package com.otaliastudios.cameraview.frame

import com.otaliastudios.cameraview.size.Size

/**
 * One preview frame as the sensor gives it: [data] is a [ByteArray] in [format] (NV21) of [size]
 * (sensor orientation); rotating it clockwise by [rotationToUser] degrees gives what the user sees.
 */
class Frame(
    val data: Any,
    val size: Size,
    val format: Int,
    val rotationToUser: Int,
    val time: Long
) {
    val dataClass: Class<*> get() = data.javaClass
}

/** Receives each preview frame, on the camera's frame thread (not the main thread). */
fun interface FrameProcessor {
    fun process(frame: Frame)
}
