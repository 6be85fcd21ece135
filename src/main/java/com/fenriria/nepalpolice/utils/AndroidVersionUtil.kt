/*
 * Compares the device's API level with a given one, which defaults to Lollipop. For example, on
 * API 23 isVersionCodeOrAbove() is true and isVersionCode() is false.
 */
package com.fenriria.nepalpolice.utils

import android.os.Build

object AndroidVersionUtil {

    fun isVersionCode (sdkVersionCode : Int = Build.VERSION_CODES.LOLLIPOP):Boolean = Build.VERSION.SDK_INT == sdkVersionCode
    fun isVersionCodeOrAbove(sdkVersionCode: Int = Build.VERSION_CODES.LOLLIPOP):Boolean = Build.VERSION.SDK_INT >= sdkVersionCode
    fun isVersionCodeOrBelow(sdkVersionCode: Int = Build.VERSION_CODES.LOLLIPOP):Boolean = Build.VERSION.SDK_INT <= sdkVersionCode
}
