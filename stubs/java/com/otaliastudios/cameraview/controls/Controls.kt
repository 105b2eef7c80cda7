// Stand-in for the CameraView library com.otaliastudios.cameraview (a device camera can't be opened
// here): the control values the app sets. CameraView keeps them as plain state.
package com.otaliastudios.cameraview.controls

enum class Audio { OFF, ON }

enum class Engine { CAMERA1, CAMERA2 }

enum class Facing { BACK, FRONT }

enum class Flash { OFF, ON, AUTO, TORCH }

enum class Mode { PICTURE, VIDEO }

enum class Preview { SURFACE, TEXTURE, GL_SURFACE }
