package com.fenriria.nepalpolice.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * The id this app sends as the device's IMEI. The hardware IMEI is not readable by apps from
 * Android 10, so the id is the device's ANDROID_ID, or a random id when that is unavailable. It is
 * saved on first use, so the same id is returned for as long as the app's data is kept.
 */
object DeviceUtils {
    private const val PREF_NAME = "DEVICE_INFO"
    private const val KEY_DEVICE_ID = "device_id"

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val saved = preferences.getString(KEY_DEVICE_ID, null)
        if (!saved.isNullOrBlank()) {
            return saved
        }
        val androidId: String? =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val deviceId = if (androidId.isNullOrBlank()) UUID.randomUUID().toString() else androidId
        preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply()
        return deviceId
    }
}
