/*
 * Gson-mapped response holding only a nullable status string, with a default.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActivateAvanceRechargeResponse(
        @SerializedName("status") val status: String? = "",
): Serializable
