/*
 * Extension functions that run one identifier screen in two modes, coin or gem, chosen by the
 * "TYPE_DETECT" argument. initData has to run before the others, because every function reads
 * typeDetect. Most taps first log a mode-specific event. They then either ask for a permission or
 * go through showInterAndDoAction, which shows the mode's interstitial and navigates inside its
 * callback. preLoadAds preloads the same placement and ad-unit pair per mode that
 * showInterAndDoAction later shows.
 */
package pion.tech.mibevik.framework.presentation.identifier

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import co.mibevik.R
import com.github.dhaval2404.imagepicker.ImagePicker
import com.permissionx.guolindev.PermissionX
import pion.datlt.libads.utils.adsuntils.loadAndShowNative
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.showLoadedInter
import pion.tech.mibevik.util.displayToast
import pion.tech.mibevik.util.setPreventDoubleClickScaleView
import pion.tech.commonRes.R as CommonR

fun IdentifierFragment.backEvent() {
    // Registered with this fragment's view as lifecycle owner, so the callback is removed when
    // the view is destroyed. The toolbar back icon shares the same handler so both
    // paths log the same event.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
        onBackPressed()
    }
    binding.ivBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

fun IdentifierFragment.onBackPressed() {
    // Any value other than "TYPE_COIN_DETECT" logs the gem event, so the missing-argument default
    // counts as gem.
    if (typeDetect == "TYPE_COIN_DETECT") {
        logEvent("Identificationcoins_back_tap")
    } else {
        logEvent("Identificationgems_back_tap")
    }
    findNavController().popBackStack()
}

fun IdentifierFragment.initData() {
    // With no arguments or no "TYPE_DETECT" key, the screen falls back to gem mode.
    typeDetect = arguments?.getString("TYPE_DETECT") ?: "TYPE_GEM_DETECT"
    if (typeDetect == "TYPE_COIN_DETECT") {
        logEvent("Identificationcoins_show")
    } else {
        logEvent("Identificationgems_show")
    }
}

fun IdentifierFragment.bindView() {
    // Only coin mode swaps backgrounds, texts and icons. Gem mode keeps whatever the layout itself
    // declares.
    if (typeDetect == "TYPE_COIN_DETECT") {
        binding.root.setBackgroundResource(R.drawable.bg_color_gradient_coin_identifier)
        binding.toolbar.setBackgroundResource(R.drawable.bg_radius_bottom_32_gradient_orange)
        binding.tvGemIdentifier.text = ContextCompat.getString(requireContext(), CommonR.string.coin_identifier)
        binding.ivCameraScan.setImageResource(R.drawable.ic_camera_scan_coin)
        binding.ivGallery.setImageResource(R.drawable.ic_gallery_coin)
        binding.ivLibrary.setImageResource(R.drawable.ic_library_coin)
        binding.tvGemLibrary.text = ContextCompat.getString(requireContext(), CommonR.string.coin_library)
        binding.tvDesLibrary.text = ContextCompat.getString(requireContext(), CommonR.string.search_from_our_coins_library)
        binding.ivSave.setImageResource(R.drawable.ic_saved_coin)
    }
}

fun IdentifierFragment.cameraScanEvent() {
    binding.layoutCameraScan.setPreventDoubleClickScaleView {
        if (typeDetect == "TYPE_COIN_DETECT") {
            logEvent("Identificationcoins_camera_tap")
        } else {
            logEvent("Identificationgems_camera_tap")
        }
        requestCameraPermission()
    }
}

/**
 * Asks for the camera permission through PermissionX, with a rationale dialog and a go-to-settings
 * dialog when the user denies it. Only when it is granted does the flow continue to the
 * interstitial and then the camera screen. Otherwise it shows a toast.
 */
fun IdentifierFragment.requestCameraPermission() {
    PermissionX.init(this)
        .permissions(Manifest.permission.CAMERA)
        .onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(
                deniedList,
                "Core fundamental are based on these permissions",
                "OK",
                "Cancel",
            )
        }
        .onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(
                deniedList,
                "You need to allow necessary permissions in Settings manually",
                "OK",
                "Cancel",
            )
        }
        .request { allGranted, _, _ ->
            if (allGranted) {
                // Passes the current mode on, so the camera screen opens as a coin or gem scanner
                // to match this screen.
                val bundle = Bundle().apply {
                    putString("TYPE_DETECT", typeDetect)
                }
                showInterAndDoAction(typeDetect) {
                    safeNavInter(
                        R.id.identifierFragment,
                        R.id.action_identifierFragment_to_cameraFragment,
                        bundle
                    )
                }
            } else {
                displayToast(CommonR.string.need_permission_camera)
            }
        }
}

fun IdentifierFragment.galleryEvent() {
    binding.layoutGallery.setPreventDoubleClickScaleView {
        if (typeDetect == "TYPE_COIN_DETECT") {
            logEvent("Identificationcoins_images_tap")
        } else {
            logEvent("Identificationgems_images_tap")
        }
        requestReadImagePermission()
    }
}

/**
 * The permission depends on the API level. On SDK 33 or higher it is READ_MEDIA_IMAGES; below 33,
 * for example on 32, it is READ_EXTERNAL_STORAGE.
 */
fun IdentifierFragment.requestReadImagePermission() {
    // Android 13+ uses the granular media permission
    val permission = if (Build.VERSION.SDK_INT >= 33) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }
    PermissionX.init(this)
        .permissions(permission)
        .onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(
                deniedList,
                "Core fundamental are based on these permissions",
                "OK",
                "Cancel",
            )
        }
        .onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(
                deniedList,
                "You need to allow necessary permissions in Settings manually",
                "OK",
                "Cancel",
            )
        }
        .request { allGranted, _, _ ->
            if (allGranted) {
                // Builds a gallery-only picker intent and launches it through startForImageResult,
                // so the picked image comes back through that launcher's callback and not here.
                ImagePicker.with(this@requestReadImagePermission)
                    .galleryOnly()
                    .createIntent { intent ->
                        startForImageResult.launch(intent)
                    }
            } else {
                Toast.makeText(
                    requireContext(),
                    "Need permission read external storage",
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
}

fun IdentifierFragment.gemLibraryEvent() {
    binding.layoutLibrary.setPreventDoubleClickScaleView {
        // The test here is the reverse of the other functions. Anything other than
        // "TYPE_GEM_DETECT" takes the coin branch, although the default from initData still lands
        // in the gem branch.
        if (typeDetect == "TYPE_GEM_DETECT") {
            logEvent("Identificationgems_Coinslibrary_tap")
            // "MORE_ITEM" tells the library screen which item set to list: "MORE_GEM_ITEM" here
            // and "MORE_COIN_ITEM" in the other branch.
            val bundle = Bundle().apply {
                putString("MORE_ITEM", "MORE_GEM_ITEM")
            }
            showInterAndDoAction("TYPE_GEM_DETECT") {
                safeNavInter(
                    R.id.identifierFragment,
                    R.id.action_identifierFragment_to_libraryFragment,
                    bundle
                )
            }
        } else {
            logEvent("Identificationcoins_Coinslibrary_tap")
            val bundle = Bundle().apply {
                putString("MORE_ITEM", "MORE_COIN_ITEM")
            }
            showInterAndDoAction("TYPE_COIN_DETECT") {
                safeNavInter(
                    R.id.identifierFragment,
                    R.id.action_identifierFragment_to_libraryFragment,
                    bundle
                )
            }
        }
    }
}

fun IdentifierFragment.savedResultEvent() {
    binding.layoutSave.setPreventDoubleClickScaleView {
        if (typeDetect == "TYPE_COIN_DETECT") {
            logEvent("Identificationcoins_saved_tap")
        } else {
            logEvent("Identificationgems_saved_tap")
        }
        val bundle = Bundle().apply {
            // The qualifier reads the fragment's typeDetect inside the Bundle's apply block.
            putString("TYPE_DETECT", this@savedResultEvent.typeDetect)
        }
        showInterAndDoAction(typeDetect) {
            safeNavInter(
                R.id.identifierFragment,
                R.id.action_identifierFragment_to_savedFragment,
                bundle
            )
        }
    }
}

/**
 * The native ad placement follows the mode: "coinidentifier" for coins and "gemsidentifier" for
 * anything else.
 */
fun IdentifierFragment.loadAndShowAds() {
    if (typeDetect == "TYPE_COIN_DETECT") {
        loadAndShowNative(
            "coinidentifier",
            "coinidentifier_native",
            adViewGroup = binding.adViewGroup,
            layoutAds = binding.layoutAds,
        )
    } else {
        loadAndShowNative(
            "gemsidentifier",
            "gemsidentifier_native",
            adViewGroup = binding.adViewGroup,
            layoutAds = binding.layoutAds,
        )
    }
}

fun IdentifierFragment.preLoadAds() {
    if (typeDetect == "TYPE_COIN_DETECT") {
        safePreloadAds(
            "coinidentifier-function",
            "coinidentifier-function_inter"
        )
    } else {
        safePreloadAds(
            "gemsidentifier-function",
            "gemsidentifier-function_inter"
        )
    }
}

/**
 * The typeDetect parameter shadows the fragment's field, so callers can pass a literal, as
 * gemLibraryEvent does. "TYPE_COIN_DETECT" maps to the "coinidentifier-function" keys and any
 * other string maps to the gem keys, the same split preLoadAds uses. The action is passed as the
 * first callback, and the second callback does nothing.
 */
fun IdentifierFragment.showInterAndDoAction(typeDetect: String, action: () -> Unit) {
    showLoadedInter(
        if (typeDetect == "TYPE_COIN_DETECT") "coinidentifier-function" else "gemsidentifier-function",
        if (typeDetect == "TYPE_COIN_DETECT") "coinidentifier-function_inter" else "gemsidentifier-function_inter",
        0L,
        false,
        R.id.identifierFragment,
        true,
        500L,
        false,
        action,
        {},
    )
}
