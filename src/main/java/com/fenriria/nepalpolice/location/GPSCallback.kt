/*
 * Callback receiving ready latitude and longitude, and GPS enabled status.
 */
package com.fenriria.nepalpolice.location

interface GPSCallback {
    fun onGPSReady(latReady:Double,lonReady:Double)
    fun isGPSEnabled(status:Boolean)
}
