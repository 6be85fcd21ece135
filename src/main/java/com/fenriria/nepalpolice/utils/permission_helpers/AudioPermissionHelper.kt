/*
 * Works out which runtime permissions recording audio and picking audio from storage need on the
 * running Android version, checks them with EasyPermissions, and requests them from an Activity or
 * Fragment with a matching rationale. Each use case keeps two fixed arrays, one for Q and later
 * and one for earlier versions. The public getters choose between them on every access, and the
 * check and request methods spread whichever array was chosen. Callers check first, then request
 * with their own code and handle the result under that code.
 */
package com.fenriria.nepalpolice.utils.permission_helpers

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build

import androidx.fragment.app.Fragment

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.utils.AndroidVersionUtil

import pub.devrel.easypermissions.EasyPermissions

object AudioPermissionHelper {
    /**
     * These are string resource ids, not text; each request method resolves them against its host
     * when it runs.
     */
    private val RATIONALE_F0R_CHOOSING_AUDIO_FROM_STORAGE = R.string.request_storage_permission_rationale
    private val RATIONALE_FOR_RECORDING_AUDIO = R.string.request_record_audio_permission_rationale

    private val permissionsForRecordingAudioBeforeAndroidQ = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * On Q and later the recording set leaves out WRITE_EXTERNAL_STORAGE, so a request asks for
     * two permissions instead of three.
     */
    private val permissionsForRecordingAudioFromAndroidQ = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    private val permissionsForChoosingAudioFromStorageBeforeAndroidQ = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private val permissionsForChoosingAudioFromStorageFromAndroidQ = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Permissions needed for recording audio.
     * It varies according to the android version.
     * @return the permissionsForRecordingAudio
     */
    val permissionsForRecordingAudio: Array<String>
        get() = if (AndroidVersionUtil.isVersionCodeOrAbove(Build.VERSION_CODES.Q)) permissionsForRecordingAudioFromAndroidQ else permissionsForRecordingAudioBeforeAndroidQ


    /**
     * Permissions needed for selecting audio from storage.
     * It varies according to the android version.
     * @return the permissionsForChoosingAudioFromStorage
     */
    val permissionsForChoosingAudioFromStorage: Array<String>
        get() = if (AndroidVersionUtil.isVersionCodeOrAbove(Build.VERSION_CODES.Q)) permissionsForChoosingAudioFromStorageFromAndroidQ else permissionsForChoosingAudioFromStorageBeforeAndroidQ


    /**
     * True only when every permission in the version-dependent set is granted; on a pre-Q device a
     * missing WRITE_EXTERNAL_STORAGE alone makes it false.
     */
    fun hasPermissionsForRecordingAudio(context: Context) =
        EasyPermissions.hasPermissions(context, *permissionsForRecordingAudio)


    fun hasPermissionsForChoosingAudioFromStorage(context: Context) =
        EasyPermissions.hasPermissions(context, *permissionsForChoosingAudioFromStorage)


    /**
     * The Activity and Fragment overloads differ only in the host passed to EasyPermissions, which
     * decides where the result is delivered; requestCode is passed through unchanged so the caller
     * can match it.
     */
    fun requestPermissionsForRecordingAudio(activity: Activity, requestCode: Int){
        val rationale = activity.getString(RATIONALE_FOR_RECORDING_AUDIO)
        EasyPermissions.requestPermissions(activity, rationale, requestCode, *permissionsForRecordingAudio)
    }

    fun requestPermissionsForRecordingAudio(fragment: Fragment, requestCode: Int){
        val rationale = fragment.getString(RATIONALE_FOR_RECORDING_AUDIO)
        EasyPermissions.requestPermissions(fragment, rationale, requestCode, *permissionsForRecordingAudio)
    }


    fun requestPermissionsForChoosingAudioFromStorage(activity: Activity, requestCode: Int){
        val rationale = activity.getString(RATIONALE_F0R_CHOOSING_AUDIO_FROM_STORAGE)
        EasyPermissions.requestPermissions(activity, rationale, requestCode, *permissionsForChoosingAudioFromStorage)
    }


    fun requestPermissionsForChoosingAudioFromStorage(fragment: Fragment, requestCode: Int){
        val rationale = fragment.getString(RATIONALE_F0R_CHOOSING_AUDIO_FROM_STORAGE)
        EasyPermissions.requestPermissions(fragment, rationale, requestCode, *permissionsForChoosingAudioFromStorage)
    }

}
