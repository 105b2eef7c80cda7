/*
 * Captures a gem or coin image, from the camera or from the gallery picker, stores it in the
 * shared commonViewModel, and then navigates to the result screen with the detection type in a
 * bundle. typeDetect decides which fields are written. Each source writes a bitmap plus a
 * camera/gallery flag pair, with one flag true and the other false. The gallery path decodes the
 * picked uri on the IO dispatcher, then sets the flags and navigates on Main. The camera path
 * crops the photo to rectF, sets the flags and shows an interstitial before navigating.
 */
package pion.tech.mibevik.framework.presentation.camera

import android.app.Activity
import android.content.Intent
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import co.mibevik.R
import co.mibevik.databinding.FragmentCameraBinding
import com.github.dhaval2404.imagepicker.ImagePicker
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.frame.FrameProcessor
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pion.datlt.libads.AdsController
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.tech.mibevik.util.displayToast
import pion.tech.mibevik.util.loadingDialog
import pion.tech.mibevik.util.uriToBitmap
import pion.tech.mibevik.utils.GraphicOverlay
import pion.tech.mibevik.utils.VisionImageProcessor

@AndroidEntryPoint
class CameraFragment : Hilt_CameraFragment<FragmentCameraBinding, CameraViewModel>(
    FragmentCameraBinding::inflate, CameraViewModel::class.java
) {
    /**
     * Crop region for captured photos, truncated to Int for cropBitmap. When null, no bitmap is
     * stored, but the flags are still set and navigation still happens.
     */
    var rectF: RectF? = null
    var frameProcessor: FrameProcessor? = null
    var imageProcessor: VisionImageProcessor? = null
    var cameraView: CameraView? = null
    var graphicOverlay: GraphicOverlay? = null
    var isFlashOn = false
    /**
     * Only "TYPE_GEM_DETECT" and "TYPE_COIN_DETECT" are compared. The gallery path treats any
     * other value as a gem, while the camera path writes nothing for other values yet still
     * navigates.
     */
    var typeDetect: String = "TYPE_GEM_DETECT"

    /**
     * Registered in a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires.
     */
    val startForImageResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        AdsController.setBlockOpenAds(true)
        val resultCode = result.resultCode
        val data = result.data
        if (resultCode == Activity.RESULT_OK) {
            // Throws if an OK result carries no uri.
            val fileUri = data?.data!!
            val dialog = requireContext().loadingDialog(lifecycle)
            // Decoding the uri into a bitmap runs off the main thread; the flags, dialog and
            // navigation switch back to Main.
            lifecycleScope.launch(Dispatchers.IO) {
                if (typeDetect == "TYPE_COIN_DETECT") {
                    commonViewModel.bitmapCoinFromGallery = requireContext().uriToBitmap(fileUri)
                } else {
                    commonViewModel.bitmapGemFromGallery = requireContext().uriToBitmap(fileUri)
                }
                withContext(Dispatchers.Main) {
                    if (typeDetect == "TYPE_COIN_DETECT") {
                        // The flags are set as a pair so only the gallery flag for this type stays
                        // true.
                        commonViewModel.coinFromGallery = true
                        commonViewModel.coinFromCamera = false
                    } else {
                        commonViewModel.gemFromGallery = true
                        commonViewModel.gemFromCamera = false
                    }

                    // The dialog is dismissed before navigating away.
                    dialog.dismiss()
                    val bundle = Bundle().apply {
                        putString("TYPE_DETECT", typeDetect)
                    }
                    safeNav(
                        R.id.cameraFragment,
                        R.id.action_cameraFragment_to_resultFragment,
                        bundle
                    )
                }
            }
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            displayToast(ImagePicker.getError(data))
        } else {
            displayToast(pion.tech.commonRes.R.string.task_cancelled)
        }
    }

    /**
     * Ads are preloaded and shown first, then data, back handling, camera setup and the button
     * handlers are wired in this order.
     */
    override fun init(view: View) {
        safePreloadAds(
            "camera-scan", "camera_scan_inter"
        )
        loadAndShowAds()
        initData()
        backEvent()
        initCameraEvent()
        setupCameraEvent()
        flashEvent()
        galleryEvent()
        takePictureEvent()
    }

    override fun subscribeObserver(view: View) {

    }

    override fun onDestroyView() {
        // The detector goes with the view (the camera view drops its frame processor when the view
        // lifecycle ends); setupCameraEvent makes new ones for the next view.
        imageProcessor?.stop()
        super.onDestroyView()
    }

    /**
     * Receives finished captures from the camera view.
     */
    inner class Listener : CameraListener() {
        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            // Conversion is asynchronous; the callback may get a null bitmap, which skips the
            // crop.
            result.toBitmap { bitmap ->
                if (bitmap != null) {
                    if (rectF != null) {
                        // Example: rectF (10.7, 20.2, 110.9, 220.5) gives left 10, top 20, width
                        // 100 and height 200.
                        val croppedBitmap = cropBitmap(
                            bitmap,
                            rectF!!.left.toInt(),
                            rectF!!.top.toInt(),
                            rectF!!.width().toInt(),
                            rectF!!.height().toInt()
                        )

                        if (typeDetect == "TYPE_GEM_DETECT") {
                            commonViewModel.bitmapGemFromCamera = croppedBitmap
                        }

                        if (typeDetect == "TYPE_COIN_DETECT") {
                            commonViewModel.bitmapCoinFromCamera = croppedBitmap
                        }
                    }
                }

                // The flags are set even when no bitmap was stored.
                if (typeDetect == "TYPE_GEM_DETECT") {
                    commonViewModel.gemFromCamera = true
                    commonViewModel.gemFromGallery = false
                }

                if (typeDetect == "TYPE_COIN_DETECT") {
                    commonViewModel.coinFromCamera = true
                    commonViewModel.coinFromGallery = false
                }

                val bundle = Bundle().apply {
                    putString("TYPE_DETECT", typeDetect)
                }
                // Unlike the gallery path, navigation here waits for the interstitial and goes
                // through safeNavInter.
                showInterAndDoAction {
                    safeNavInter(
                        R.id.cameraFragment,
                        R.id.action_cameraFragment_to_resultFragment,
                        bundle
                    )
                }
            }
        }
    }
}
