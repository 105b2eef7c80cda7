/*
 * Adds the camera screen's behaviour to CameraFragment as extension functions sharing its state:
 * typeDetect, binding, cameraView, graphicOverlay, imageProcessor, frameProcessor, rectF and
 * isFlashOn. initData fixes typeDetect, which then picks the coin or gem event name in
 * onBackPressed and each click handler. initCameraEvent creates the CameraView and overlay at once
 * but configures and attaches them in a block posted to the container. setupCameraEvent streams
 * NV21 preview frames into an object detector whose callbacks switch between the capture button
 * and the hint text.
 */
package pion.tech.mibevik.framework.presentation.camera

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import co.mibevik.R
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Engine
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.controls.Preview
import com.otaliastudios.cameraview.frame.FrameProcessor
import com.otaliastudios.cameraview.markers.DefaultAutoFocusMarker
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.size.SizeSelectors
import com.permissionx.guolindev.PermissionX
import pion.datlt.libads.AdsController
import pion.datlt.libads.utils.adsuntils.loadAndShowBannerCollapsible
import pion.datlt.libads.utils.adsuntils.showLoadedInter
import pion.tech.mibevik.framework.presentation.objectdetector.ObjectDetectorProcessor
import pion.tech.mibevik.util.DeviceDimensionsHelper
import pion.tech.mibevik.util.setPreventDoubleClickScaleView
import pion.tech.mibevik.utils.GraphicOverlay

internal fun CameraFragment.backEvent() {
    // The callback is tied to this fragment's view lifecycle, so it is removed when the view is
    // destroyed; the system back gesture and the back icon share the same handler.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
        onBackPressed()
    }

    // The back icon runs the same onBackPressed, so either route logs one back event before
    // popping.
    binding.ivBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

internal fun CameraFragment.onBackPressed() {
    // Any typeDetect other than exactly TYPE_COIN_DETECT, including the gem default, logs the gem
    // event.
    if (typeDetect == "TYPE_COIN_DETECT") {
        logEvent("Camera_coins_back")
    } else {
        logEvent("Camera_gems_back")
    }
    findNavController().popBackStack()
}

internal fun CameraFragment.initData() {
    // A missing arguments bundle or a missing TYPE_DETECT key both fall to the gem default; a
    // value that is present is used as is, not checked against the two known types.
    arguments?.getString("TYPE_DETECT")?.let {
        typeDetect = it
    } ?: run {
        typeDetect = "TYPE_GEM_DETECT"
    }

    if(typeDetect == "TYPE_COIN_DETECT"){
        logEvent("Camera_coins_show")
    } else {
        logEvent("Camera_gems_show")
    }
}

@SuppressLint("RestrictedApi")
internal fun CameraFragment.loadAndShowAds() {
    // Shows a top-collapsible banner for the camera screen in viewGroupAds inside layoutAds;
    // loading and display are left to the ads library.
    loadAndShowBannerCollapsible(
        "camera", "camera_collapsible",
        collapsibleType = "top", adViewGroup = binding.viewGroupAds,
        layoutAds = binding.layoutAds
    )
}

@SuppressLint("RestrictedApi")
internal fun CameraFragment.initCameraEvent() {
    cameraView = CameraView(requireContext())
    graphicOverlay = GraphicOverlay(requireContext(), null)

    binding.cameraContainer.post {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT)
        cameraView?.apply {
            setKeepScreenOn(true)
            audio = Audio.OFF
            autoFocusMarker = DefaultAutoFocusMarker()
            engine = Engine.CAMERA1
            setExperimental(true)
            facing = Facing.BACK
            mode = Mode.PICTURE
            preview = Preview.GL_SURFACE
            // aspectRatio with tolerance 0f accepts only exact squares, and the first branch also
            // needs at least 1080 wide and 1440 high, so only squares of 1440x1440 or more pass
            // it; a 1200x1200 size fails it but is taken by the plain 1:1 branch, and with no
            // square at all the biggest size wins.
            setPictureSize(SizeSelectors.and(
                SizeSelectors.minWidth(1080),
                SizeSelectors.minHeight(1440)
            ).let { min ->
                SizeSelectors.aspectRatio(AspectRatio.of(1, 1), 0f).let {
                    SizeSelectors.or(
                        SizeSelectors.and(it, min), // Try to find 1:1 that is at least 1080x1440
                        it, // If not found, try to find any 1:1
                        SizeSelectors.biggest() // If not found ,take the biggest
                    )
                }
            })
            this.layoutParams = params
        }
        graphicOverlay?.layoutParams = params
        binding.cameraContainer.addView(cameraView)
        cameraView?.setLifecycleOwner(viewLifecycleOwner)
        cameraView?.addCameraListener(Listener())
        cameraView?.addView(graphicOverlay)
    }

}

@SuppressLint("RestrictedApi")
internal fun CameraFragment.setupCameraEvent() {
    // STREAM_MODE suits a continuous frame feed, and classification makes the detector label
    // objects as well as box them.
    val optionBuilder = ObjectDetectorOptions.Builder()
        .setDetectorMode(ObjectDetectorOptions.STREAM_MODE)
        .enableClassification()

    imageProcessor = ObjectDetectorProcessor(
        requireContext(),
        optionBuilder.build(), { rect ->
            if ((rect.left < 0) || (rect.right > DeviceDimensionsHelper.getDisplayWidth(
                    requireContext()
                )) || (rect.top < 0) ||
                (rect.bottom > DeviceDimensionsHelper.getDisplayHeight(requireContext()))
            ) {
                // Reached when the box crosses any display edge, for example rect.right 1100 on a
                // 1080-wide display; the capture button is hidden and rectF keeps its last
                // in-bounds value.
                binding.tvCameraObject.visibility = View.VISIBLE
                binding.ivCapture.visibility = View.GONE
            } else {
                binding.tvCameraObject.visibility = View.GONE
                binding.ivCapture.visibility = View.VISIBLE
                rectF = rect
            }
        },{ count ->
            if(count== 0){
                // Zero detected objects shows the hint and hides the capture button.
                binding.tvCameraObject.visibility = View.VISIBLE
                binding.ivCapture.visibility = View.GONE
            }else{
                binding.tvCameraObject.visibility = View.GONE
                binding.ivCapture.visibility = View.VISIBLE
            }
        }
    )

    // Clears earlier processors first, so calling setupCameraEvent again does not feed each frame
    // to two detectors.
    cameraView?.clearFrameProcessors()
    cameraView?.frameProcessingFormat = ImageFormat.NV21
    frameProcessor = FrameProcessor { frame ->
        try {
            // Frames whose data is not a ByteArray are skipped without analysis.
            if (frame.dataClass == ByteArray::class.java) {
                val imageByte = frame.data as ByteArray
                if (cameraView?.facing == Facing.FRONT) {
                    // The overlay gets the frame's height and width in swapped order and a flag
                    // that is true only for the front camera; the detector itself gets width,
                    // height and rotationToUser.
                    graphicOverlay?.setImageSourceInfo(
                        frame.size.height, frame.size.width, true
                    )
                } else {
                    graphicOverlay?.setImageSourceInfo(
                        frame.size.height, frame.size.width, false
                    )
                }
                val image = InputImage.fromByteArray(
                    imageByte, frame.size.width, frame.size.height, frame.rotationToUser,
                    ImageFormat.NV21
                )
                // If imageProcessor is null, the !! throws NullPointerException, which the catch
                // below logs like any other failure, so one bad frame does not stop later frames.
                imageProcessor!!.processInputImage(image, graphicOverlay)
            }
        } catch (ex: Exception) {
            Log.d("CameraError", "Exception: $ex")
        }
    }
    cameraView?.addFrameProcessor(frameProcessor)
}

@SuppressLint("RestrictedApi")
internal fun CameraFragment.flashEvent() {
    binding.ivFlash.setPreventDoubleClickScaleView {
        if(typeDetect == "TYPE_COIN_DETECT"){
            logEvent("Camera_coins_flash_tap")
        } else {
            logEvent("Camera_gems_flash_tap")
        }

        // isFlashOn, the icon and the camera flash are switched together; on means TORCH, so the
        // light stays lit continuously rather than firing only at capture.
        if (isFlashOn) {
            binding.ivFlash.setImageResource(R.drawable.ic_flash_camera)
            isFlashOn = false
            cameraView?.flash = Flash.OFF
        } else {
            binding.ivFlash.setImageResource(R.drawable.ic_flash_camera_activate)
            isFlashOn = true
            cameraView?.flash = Flash.TORCH
        }
    }
}

internal fun CameraFragment.galleryEvent() {
    binding.ivGallery.setPreventDoubleClickScaleView {
        if(typeDetect == "TYPE_COIN_DETECT"){
            logEvent("Camera_coins_Images_tap")
        } else {
            logEvent("Camera_gems_Images_tap")
        }
        requestReadImagePermission()
    }
}

@SuppressLint("RestrictedApi")
internal fun CameraFragment.requestReadImagePermission() {
    // Android 13 (TIRAMISU) and later use READ_MEDIA_IMAGES; older releases use
    // READ_EXTERNAL_STORAGE.
    val permission: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        Manifest.permission.READ_MEDIA_IMAGES
    else
        Manifest.permission.READ_EXTERNAL_STORAGE
    PermissionX.init(this)
        .permissions(permission)
        .onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(
                deniedList,
                "Core fundamental are based on these permissions",
                "OK", "Cancel"
            )
        }
        .onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(
                deniedList,
                "You need to allow necessary permissions in Settings manually",
                "OK", "Cancel"
            )
        }
        .request { allGranted, _, _ ->
            if (allGranted) {
                // The picker is limited to the gallery; createIntent hands back the intent instead
                // of starting it, and the ads flag is set before startForImageResult launches it.
                ImagePicker.with(this)
                    .galleryOnly()
                    .createIntent { intent ->
                        AdsController.setBlockOpenAds(true)
                        startForImageResult.launch(intent)
                    }
            } else {
                Toast.makeText(
                    requireContext(),
                    "Need permission read external storage",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
}

internal fun CameraFragment.takePictureEvent() {
    binding.ivCapture.setPreventDoubleClickScaleView {
        if(typeDetect == "TYPE_COIN_DETECT"){
            logEvent("Camera_coins_scan_tap")
        } else {
            logEvent("Camera_gems_scan_tap")
        }
        // Takes a snapshot of the preview; the picture arrives through the camera listener added
        // in initCameraEvent, not here.
        cameraView?.takePictureSnapshot()
    }
}

@SuppressLint("RestrictedApi")
internal fun cropBitmap(
    bitmap: Bitmap,
    x: Int,
    y: Int,
    width: Int,
    height: Int
): Bitmap {
    // Example on a 1000x800 bitmap: x 950 with width 100 gives left 950 and width 50; x 1200 gives
    // left 999 and width 1. Negative x or y and non-positive sizes are not adjusted, and
    // createBitmap rejects them with IllegalArgumentException.
    return bitmap.let {
        // A box starting past the snapshot's right or bottom edge keeps its last column or row.
        val left = x.coerceAtMost(it.width - 1)
        val top = y.coerceAtMost(it.height - 1)
        Bitmap.createBitmap(
            it, left, top,
            if (left + width > it.width) it.width - left else width,
            if (top + height > it.height) it.height - top else height
        )
    }
}

internal fun CameraFragment.showInterAndDoAction(action: () -> Unit) {
    // Hands action to showLoadedInter as one callback and an empty lambda as the other; whether
    // and when action runs is decided inside that library call.
    showLoadedInter(
        "camera-scan", "camera_scan_inter",
        7000, false, R.id.cameraFragment, true, 500, false,
        action,
        {}
    )
}
