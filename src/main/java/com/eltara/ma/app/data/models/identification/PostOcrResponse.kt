package com.eltara.ma.app.data.models.identification

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * JsonName keys must match the wire spelling exactly, including "reponseStatus".
 */
data class PostOcrResponse(
    @JsonName("identity")
    var identity: Identity? = Identity(),
    @JsonName("ocrToken")
    var ocrToken: String? = "",
    @JsonName("reponseStatus")
    var reponseStatus: String? = ""
) : Serializable
