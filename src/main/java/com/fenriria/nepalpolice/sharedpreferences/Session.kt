/*
 * Holds the signed-in user's state, which SessionManager turns into JSON with Gson. Annotated
 * fields use the capitalized JSON names, and the rest use their own field names.
 */
package com.fenriria.nepalpolice.sharedpreferences

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Session : Serializable {
    var isPanicModeStarted: Boolean = false
    var isPatrollingStarted: Boolean = false

    @SerializedName("ImsToken")
    var imsToken: String? = null

    @SerializedName("PoliceUser")
    var policeUser: PoliceUser? = null

    @SerializedName("PublicUser")
    var publicUser: PublicUser? = null

    @SerializedName("UserType")
    var userType: String? = ""

    var isPanicModeEnabled: Boolean = false
    var panicModeId: String = ""
    var walkieTalkieNumber: String = ""
    var patrollingStartDateTime: String = ""
    var patrollingId: String = ""
    var sessionActive: Boolean = false

    /**
     * The comparison ignores case, so "Public" also counts; a null userType gives false.
     */
    val isPublicUser: Boolean get() = userType.equals(USER_PUBLIC, true)

    companion object {
        // SessionManager stores the JSON under this key, which is SessionManager's simple class
        // name.
        val TAG = SessionManager::class.java.simpleName
        val USER_PUBLIC = "public"
        val USER_POLICE = "police"
    }
}
