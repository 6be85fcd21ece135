package com.fenriria.nepalpolice.sharedpreferences

/**
 * The credentials BiometricManager keeps for fingerprint login: token holds the password the user
 * confirmed, and both are sent as a normal login.
 */
class Biometric {
    var userName: String? = null
    var token: String? = null

    companion object {
        // BiometricManager stores the JSON under this key.
        val TAG: String = Biometric::class.java.simpleName
    }
}
