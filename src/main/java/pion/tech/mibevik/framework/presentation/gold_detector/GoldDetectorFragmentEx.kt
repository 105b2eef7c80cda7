/*
 * Extension functions on GoldDetectorFragment that run a magnetometer-based detector screen.
 * initData registers the fragment as the magnetometer listener and creates the media player and
 * vibrator. sensorChangedEvent keeps at most one reading per 300 ms, turns it into a field
 * magnitude, stores it in lastValueSensor, posts it to valueSensorLiveData, and then redraws the
 * chart, gauge, text and needle on the main thread. The sound toggle replays a clip at intervals
 * chosen from lastValueSensor and observes the LiveData to drive vibration. The flash and camera
 * toggles share the isFlashOn and isCameraOn state. Back navigation shows the interstitial that
 * preloadAds loads, then returns home.
 */
package pion.tech.mibevik.framework.presentation.gold_detector

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import co.mibevik.R
import com.otaliastudios.cameraview.controls.Flash
import com.permissionx.guolindev.PermissionX
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pion.datlt.libads.utils.adsuntils.safePreloadAds
import pion.datlt.libads.utils.adsuntils.showLoadedInter
import pion.datlt.libads.utils.adsuntils.showLoadedNative
import pion.tech.commonRes.R as commonRes
import pion.tech.mibevik.util.displayToast
import pion.tech.mibevik.util.setPreventDoubleClickScaleView

fun GoldDetectorFragment.backEvent() {
    // The callback is bound to viewLifecycleOwner, so it goes away with the view. The system back
    // button and ivBack both route through onBackPressed.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
        onBackPressed()
    }

    binding.ivBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

fun GoldDetectorFragment.onBackPressed() {
    logEvent("Goldditector_back_tap")
    showLoadedInter(
        "golddetecting-back",
        "golddetecting-back_interstitial",
        7000L,
        false,
        R.id.goldDetectorFragment,
        true,
        500L,
        false,
        {
            // With inclusive set to false, homeFragment stays on the stack and every destination
            // above it is removed.
            findNavController().popBackStack(R.id.homeFragment, false)
        },
        {}
    )
}

fun GoldDetectorFragment.initData() {
    // On devices without a magnetometer, getDefaultSensor returns null. No listener is registered,
    // but the player and vibrator below are still created, so the sound toggle keeps working.
    sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    if (magnetometer != null) {
        logEventParam("Goldditector_param", "Goldditector_check", "checkable")
        sensorManager.registerListener(
            this,
            magnetometer,
            SensorManager.SENSOR_DELAY_NORMAL,
        )
    } else {
        logEventParam("Goldditector_param", "Goldditector_check", "cannot check")
        displayToast(commonRes.string.not_support_metal_sensor)
    }

    // MediaPlayer.create returns an already prepared player, so the first start in soundEvent
    // needs no prepare call.
    mediaPlayer = MediaPlayer.create(requireContext(), R.raw.metal_detect_sound)
    vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
}

fun GoldDetectorFragment.bindView() {
    // A rotation of -120 is the needle's zero position. handleNeedle uses the same offset, turning
    // each reading into reading / 2.5 - 120 degrees.
    binding.needleView.rotation = -120f
}

fun GoldDetectorFragment.sensorChangedEvent(event: SensorEvent) {
    // A NaN x component is treated as a sensor fault. This check runs before the throttle, so the
    // toast can appear for every bad event.
    if (event.values[0].isNaN()) {
        displayToast(commonRes.string.metal_sensor_error)
        return
    }
    val currentTimeInMillis = System.currentTimeMillis()
    // Readings arriving within 300 ms of the last handled one are dropped. lastUpdateTime moves
    // forward here, at once, so no later event passes this check before the UI update has run.
    if (currentTimeInMillis - lastUpdateTime >= 300) {
        lastUpdateTime = currentTimeInMillis
        // The magnitude of the field vector. For example, components (30, 40, 0) give 50 µT.
        val xyz = sqrt(
            (event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]).toDouble()
        ).toFloat()
        lastValueSensor = xyz
        valueSensorLiveData.postValue(xyz)

        // The IO coroutine switches straight back to Main, which queues the view updates on the
        // main thread. lifecycleScope drops them once the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                handleEvent(xyz)
                handleNeedle(xyz)
            }
        }
    }
}

fun GoldDetectorFragment.handleEvent(xyz: Float) {
    binding.layoutChart.updateChart(xyz)
    binding.speedView.updateProgressValue(xyz)
    // toInt truncates, so 49.9 is shown as "49uT".
    binding.tvSensorValue.text = "${xyz.toInt()}uT"
}

fun GoldDetectorFragment.handleNeedle(xyz: Float) {
    binding.needleView.updateColor(xyz)

    oldValueAngle = newValueAngle
    // The target angle is the reading divided by 2.5. For example, 150 µT gives 60, which is drawn
    // as -60 degrees. Each animation starts from the previous target, and its 300 ms length
    // matches the throttle interval.
    newValueAngle = xyz / 2.5f

    val animator = ValueAnimator.ofFloat(oldValueAngle, newValueAngle)
    animator.duration = 300

    animator.addUpdateListener { animation ->
        val rotation: Float =
            (animation.animatedValue as Float) - 120f
        // Anything above 600 µT would go past 120 degrees, so the needle is held at 120. A reading
        // of 700 gives 280 - 120 = 160, which is clamped to 120.
        binding.needleView.rotation =
            if (rotation > 120) 120f else rotation
    }
    animator.start()
}

fun GoldDetectorFragment.flashEvent() {
    binding.layoutFlash.setPreventDoubleClickScaleView {
        logEvent("Goldditector_flash_tap")
        // While CameraView has the camera open, the torch is switched through its flash setting.
        // Otherwise it goes through CameraManager. Both paths toggle the same isFlashOn.
        if (binding.cameraView.isOpened) {
            openFlashLightCameraView()
        } else {
            openFlashLightDefault()
        }
    }
}

fun GoldDetectorFragment.openFlashLightCameraView() {
    if (!isFlashOn) {
        binding.cameraView.flash = Flash.TORCH
        binding.ivFlash.setImageResource(R.drawable.ic_flash_activate_new)
        binding.tvFlash.setTextColor(Color.parseColor("#FE9923"))
        isFlashOn = true
    } else {
        binding.cameraView.flash = Flash.OFF
        binding.ivFlash.setImageResource(R.drawable.ic_flash_new)
        binding.tvFlash.setTextColor(Color.BLACK)
        isFlashOn = false
    }
}

fun GoldDetectorFragment.openFlashLightDefault() {
    val cameraManager = requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
    // Only the first id in cameraIdList is used for the torch.
    val cameraId = cameraManager.cameraIdList[0]
    if (!isFlashOn) {
        try {
            // setTorchMode goes first: if it throws, the icon, colour and isFlashOn all keep the
            // old state.
            cameraManager.setTorchMode(cameraId, true)
            binding.ivFlash.setImageResource(R.drawable.ic_flash_activate_new)
            binding.tvFlash.setTextColor(Color.parseColor("#FE9923"))
            isFlashOn = true
        } catch (e: CameraAccessException) {
            Log.e("error", e.toString())
        }
    } else {
        try {
            cameraManager.setTorchMode(cameraId, false)
            binding.ivFlash.setImageResource(R.drawable.ic_flash_new)
            binding.tvFlash.setTextColor(Color.BLACK)
            isFlashOn = false
        } catch (e: CameraAccessException) {
            Log.e("error", e.toString())
        }
    }
}

fun GoldDetectorFragment.soundEvent() {
    binding.layoutSound.setPreventDoubleClickScaleView {
        logEvent("Goldditector_sound_tap")
        if (isSoundOn) {
            vibratorOff()
            binding.ivSound.setImageResource(R.drawable.ic_sound_new)
            binding.tvSound.setTextColor(Color.BLACK)
            // Cancels a replay that is still waiting, so the clip does not start again after sound
            // is turned off.
            jobMedia?.cancel()
            isSoundOn = false
            mediaPlayer.stop()
            // stop leaves the player unable to start, and prepare puts it back in the prepared
            // state for the next start call.
            mediaPlayer.prepare()
        } else {
            // Set before the observer is added: it gets the latest reading at once and vibrates
            // only with sound on.
            isSoundOn = true
            vibratorOn()
            binding.ivSound.setImageResource(R.drawable.ic_sound_activate_new)
            binding.tvSound.setTextColor(Color.parseColor("#FE9923"))

            mediaPlayer.start()
            // Each time the clip finishes, it is replayed after a delay chosen from the latest
            // reading. The delay is 1 s below 150, 500 ms from 150 to 449, and none from 450 up.
            mediaPlayer.setOnCompletionListener {
                // The job is kept in jobMedia so turning sound off can cancel it. The three ranges
                // do not overlap. For example, a reading of 300 takes only the 500 ms branch.
                jobMedia = lifecycleScope.launch(Dispatchers.IO) {
                    if (lastValueSensor < 150) {
                        delay(1000)
                        withContext(Dispatchers.Main) {
                            mediaPlayer.start()
                        }
                    }

                    if (lastValueSensor >= 150 && lastValueSensor < 450) {
                        delay(500)
                        withContext(Dispatchers.Main) {
                            mediaPlayer.start()
                        }
                    }

                    if (lastValueSensor >= 450) {
                        withContext(Dispatchers.Main) {
                            mediaPlayer.start()
                        }
                    }
                }
            }
        }
    }
}

fun GoldDetectorFragment.vibratorOn() {
    // Each time sound is switched on, the observer of the previous time is removed first, so one
    // observer runs.
    valueSensorLiveData.removeObservers(viewLifecycleOwner)
    valueSensorLiveData.observe(viewLifecycleOwner) {
        if (it >= 200 && isSoundOn) {
            // The waveform waits 100 ms and then vibrates for 1000 ms. A repeat index of 0 loops
            // the whole pattern until cancel. Each new reading of 200 or more restarts it.
            val pattern = longArrayOf(100, 1000)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(
                    VibrationEffect.createWaveform(
                        pattern,
                        0
                    )
                )
            } else {
                vibrator?.vibrate(pattern, 0)
            }
        } else {
            // Any reading below 200, or any reading while sound is off, stops the vibration.
            vibratorOff()
        }
    }
}

fun GoldDetectorFragment.vibratorOff() {
    vibrator?.cancel()
}

fun GoldDetectorFragment.cameraEvent() {
    binding.layoutCamera.setPreventDoubleClickScaleView {
        logEvent("Goldditector_camera_tap")
        // Turning the camera off detaches the lifecycle owner set on grant and closes the camera,
        // so it is not held in the background; turning it on again reattaches it. A torch lit
        // through the camera goes out with it, and the flash button shows so.
        if (isCameraOn) {
            isCameraOn = false
            if (isFlashOn && binding.cameraView.isOpened) openFlashLightCameraView()
            binding.cameraView.setLifecycleOwner(null)
            binding.cameraView.close()
            binding.cameraView.visibility = View.GONE
            binding.ivCamera.setImageResource(R.drawable.ic_camera_new)
            binding.tvCamera.setTextColor(Color.BLACK)
        } else {
            requestCameraPermission()
        }
    }
}

fun GoldDetectorFragment.requestCameraPermission() {
    // PermissionX shows the rationale and settings dialogs when needed. Only a full grant attaches
    // the camera and sets isCameraOn. A denial shows a toast and leaves every flag unchanged.
    PermissionX.init(this)
        .permissions(Manifest.permission.CAMERA)
        .onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(
                deniedList,
                "Core fundamental are based on these permissions",
                "OK",
                "Cancel"
            )
        }
        .onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(
                deniedList,
                "You need to allow necessary permissions in Settings manually",
                "OK",
                "Cancel"
            )
        }
        .request { allGranted, grantedList, deniedList ->
            if (allGranted) {
                // Binding CameraView to the view lifecycle lets it open the camera now and close
                // it when the view is destroyed.
                binding.cameraView.setLifecycleOwner(viewLifecycleOwner)
                binding.cameraView.visibility = View.VISIBLE
                binding.ivCamera.setImageResource(R.drawable.ic_camera_activate_new)
                binding.tvCamera.setTextColor(Color.parseColor("#FE9923"))
                isCameraOn = true
            } else {
                displayToast(commonRes.string.need_permission_camera)
            }
        }
}

fun GoldDetectorFragment.loadAndShowAds() {
    // Shows the native ad for the "golddetecting" placement inside adViewGroup.
    showLoadedNative(
        locationShow = "golddetecting",
        adId = "golddetecting_native_collapsible",
        isLarge = false,
        adsLayoutFrame = binding.adViewGroup,
        layoutAd = binding.layoutAds,
    )
}

fun GoldDetectorFragment.preloadAds() {
    // Preloads the same placement and interstitial ids that onBackPressed shows, so the ad can be
    // ready when back is pressed.
    safePreloadAds(
        "golddetecting-back",
        "golddetecting-back_interstitial",
    )
}
