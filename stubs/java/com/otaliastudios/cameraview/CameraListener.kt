// Stand-in for the CameraView library com.otaliastudios.cameraview (a device camera can't be opened
// here): the listener CameraView calls, on the main thread, with a taken picture.
package com.otaliastudios.cameraview

abstract class CameraListener {
    open fun onPictureTaken(result: PictureResult) {}
}
