package pion.tech.mibevik.host

import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.content.res.Resources
import android.hardware.camera2.CameraManager
import androidx.room.MultiInstanceInvalidationService
import co.mibevik.R
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The host's part of binding Room's invalidation service (the database is built with
 * enableMultiInstanceInvalidation): Robolectric binds no declared service by itself.
 */
fun bindRoomInvalidationService(app: Application) {
    val service = Robolectric.setupService(MultiInstanceInvalidationService::class.java)
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, MultiInstanceInvalidationService::class.java),
        service.onBind(Intent(app, MultiInstanceInvalidationService::class.java))
    )
}

/** The host's part of starting the app's process: each provider that the manifest declares. */
fun startProviders(app: Application) {
    val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
    info.providers.orEmpty().forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
}

/** The system's permission groups that the app's permissions belong to (permission dialogs show them). */
fun addPermissionGroups(app: Application) {
    val system = Resources.getSystem()
    mapOf("CAMERA" to "camera", "READ_MEDIA_VISUAL" to "readMediaVisual", "STORAGE" to "storage").forEach { (group, label) ->
        shadowOf(app.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply {
            name = "android.permission-group.$group"
            packageName = "android"
            labelRes = system.getIdentifier("permgrouplab_$label", "string", "android")
            icon = system.getIdentifier("perm_group_${group.lowercase()}", "drawable", "android")
        })
    }
}

/**
 * The device's media framework for the app's raw sounds (WAV): Robolectric's MediaPlayer plays a
 * source only once told its length, which is the data size over the header's byte rate.
 */
fun registerRawSounds(app: Application) {
    R.raw::class.java.fields.forEach { field ->
        val wav = app.resources.openRawResource(field.getInt(null)).use { it.readBytes() }
        val byteRate = ByteBuffer.wrap(wav, 28, 4).order(ByteOrder.LITTLE_ENDIAN).int
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/${field.getInt(null)}"),
            ShadowMediaPlayer.MediaInfo(((wav.size - 44) * 1000L / byteRate).toInt(), 0)
        )
    }
}

/** The device's back camera with its torch, as CameraManager lists it. */
fun addBackCamera(app: Application) {
    val cameras = app.getSystemService(CameraManager::class.java)!!
    if (cameras.cameraIdList.isEmpty()) shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
}
