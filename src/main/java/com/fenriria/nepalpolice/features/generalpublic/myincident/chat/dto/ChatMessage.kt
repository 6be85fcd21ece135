/*
 * Holds one chat message; the SerializedName annotations give its JSON keys. The constructor sets
 * only the text, and the other three fields stay empty until assigned.
 */
package com.fenriria.nepalpolice.features.generalpublic.myincident.chat.dto

import com.google.gson.annotations.SerializedName

class ChatMessage(message: String) {
    @SerializedName("Message")
    var message: String = ""


    @SerializedName("IncidentId")
    var incidentId: String = ""

    @SerializedName("UserType")
    var userType: String = ""


    @SerializedName("CreatedBy")
    var createdBy: String = ""

    init {
        this.message = message
    }
}
