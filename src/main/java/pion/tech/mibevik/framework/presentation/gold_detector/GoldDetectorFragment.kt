/*
 * Screen that reads the magnetometer while it is resumed. The listener is registered in onResume
 * and removed in onPause, and each non-null reading goes to sensorChangedEvent. onDestroyView
 * stops and releases the media player and cancels the media job and the vibration.
 */
package pion.tech.mibevik.framework.presentation.gold_detector

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Vibrator
import android.view.View
import androidx.lifecycle.MutableLiveData
import co.mibevik.databinding.FragmentGoldDetectorBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

@AndroidEntryPoint
class GoldDetectorFragment :
    Hilt_GoldDetectorFragment<FragmentGoldDetectorBinding, GoldDetectorViewModel>(FragmentGoldDetectorBinding::inflate, GoldDetectorViewModel::class.java),
    SensorEventListener {

    var isSoundOn = false
    var isCameraOn = false
    var isFlashOn = false

    var vibrator: Vibrator? = null
    /**
     * Must be assigned before the first onResume or onPause, since both use it and an unset
     * lateinit throws.
     */
    lateinit var sensorManager: SensorManager
    /**
     * While this is null, onResume registers no listener, so no readings arrive.
     */
    var magnetometer: Sensor? = null
    var lastUpdateTime: Long = 0
    var oldValueAngle = 0f
    var newValueAngle = 0.0f
    var lastValueSensor = 0f
    var jobMedia: Job? = null
    /**
     * Released in onDestroyView, so a new player must be assigned each time the view is created
     * again.
     */
    lateinit var mediaPlayer: MediaPlayer

    var valueSensorLiveData : MutableLiveData<Float> = MutableLiveData<Float>()
    override fun init(view: View) {
        logEvent("Goldditector_show")
        loadAndShowAds()
        preloadAds()
        backEvent()
        initData()
        bindView()
        cameraEvent()
        soundEvent()
        flashEvent()
    }

    override fun subscribeObserver(view: View) {
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let { sensorChangedEvent(it) }
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        magnetometer?.also { magnetic ->
            sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mediaPlayer.stop()
        mediaPlayer.release()
        jobMedia?.cancel()
        jobMedia = null
        vibrator?.cancel()
        vibrator = null
    }
}
