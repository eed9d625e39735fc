package com.eltara.ma.app.data.models.identification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * SerializedName keys must match the wire spelling exactly, including "reponseStatus".
 */
data class PostOcrResponse(
    @SerializedName("identity")
    var identity: Identity? = Identity(),
    @SerializedName("ocrToken")
    var ocrToken: String? = "",
    @SerializedName("reponseStatus")
    var reponseStatus: String? = ""
) : Serializable
