/*
 * Gson-mapped, serializable reply to an Etoile33 state update, holding a status and a message.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateEtoile33StateResponse(
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String
) : Serializable
