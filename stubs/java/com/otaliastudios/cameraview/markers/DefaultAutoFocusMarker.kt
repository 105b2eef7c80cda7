// Stand-in for the CameraView library com.otaliastudios.cameraview (a device camera can't be opened
// here): the auto-focus marker. No focus happens without a camera, so it is only held as state.
package com.otaliastudios.cameraview.markers

interface AutoFocusMarker

class DefaultAutoFocusMarker : AutoFocusMarker
