/*
 * Screen from which identification starts. init wires ads, data, views and the click handlers for
 * each entry point. An image chosen through startForImageResult is decoded off the main thread and
 * stored in the shared commonViewModel, in the coin slot or the gem slot as typeDetect selects.
 * The source is marked as gallery rather than camera, and the app then navigates to the result
 * screen with the type in a bundle. typeDetect must hold the right value before the picker
 * launches, because the callback reads it only when the result comes back.
 */
package pion.tech.mibevik.framework.presentation.identifier

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import co.mibevik.R
import co.mibevik.databinding.FragmentIdentifierBinding
import com.github.dhaval2404.imagepicker.ImagePicker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pion.datlt.libads.AdsController
import pion.tech.commonRes.R as commonRes
import pion.tech.mibevik.util.displayToast
import pion.tech.mibevik.util.loadingDialog
import pion.tech.mibevik.util.uriToBitmap

@AndroidEntryPoint
class IdentifierFragment :
    Hilt_IdentifierFragment<FragmentIdentifierBinding, IdentifierViewModel>(
        FragmentIdentifierBinding::inflate,
        IdentifierViewModel::class.java
    ) {
    /**
     * Starts as gem detection. Any value other than "TYPE_COIN_DETECT" follows the gem path in the
     * result callback.
     */
    var typeDetect: String = "TYPE_GEM_DETECT"
    override fun init(view: View) {
        preLoadAds()
        loadAndShowAds()
        initData()
        backEvent()
        bindView()
        cameraScanEvent()
        galleryEvent()
        gemLibraryEvent()
        savedResultEvent()
    }

    override fun subscribeObserver(view: View) {

    }

    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * constructed. The Activity Result API requires registration before the fragment is created.
     */
    val startForImageResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            AdsController.setBlockOpenAds(true)
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    val fileUri = result.data?.data!!
                    val dialog = requireContext().loadingDialog(lifecycle)
                    // Decoding the picked image runs on the IO dispatcher so the main thread stays
                    // free while the loading dialog shows.
                    lifecycleScope.launch(Dispatchers.IO) {
                        if (typeDetect == "TYPE_COIN_DETECT") {
                            commonViewModel.bitmapCoinFromGallery = requireContext().uriToBitmap(fileUri)
                        } else {
                            commonViewModel.bitmapGemFromGallery = requireContext().uriToBitmap(fileUri)
                        }
                        // Control returns to the main thread to dismiss the dialog and navigate,
                        // since both touch UI.
                        withContext(Dispatchers.Main) {
                            if (typeDetect == "TYPE_COIN_DETECT") {
                                // Both flags are set together, so the result screen sees gallery
                                // as the only source for this detection type.
                                commonViewModel.coinFromGallery = true
                                commonViewModel.coinFromCamera = false
                            } else {
                                commonViewModel.gemFromGallery = true
                                commonViewModel.gemFromCamera = false
                            }
                            dialog.dismiss()
                            val bundle = Bundle().apply {
                                // The bundle carries the same type string the branches above
                                // tested.
                                putString("TYPE_DETECT", typeDetect)
                            }
                            safeNav(
                                R.id.identifierFragment,
                                R.id.action_identifierFragment_to_resultFragment,
                                bundle
                            )
                        }
                    }
                }
                ImagePicker.RESULT_ERROR -> {
                    // Shows the error message the image picker library placed in the result
                    // intent.
                    displayToast(ImagePicker.getError(result.data))
                }
                else -> {
                    // Any other result code, such as the user backing out, shows a cancellation
                    // toast.
                    displayToast(commonRes.string.task_cancelled)
                }
            }
        }
}
