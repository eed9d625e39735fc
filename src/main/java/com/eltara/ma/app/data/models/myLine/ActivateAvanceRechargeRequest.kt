/*
 * Gson-mapped request with a nullable amount and type; their Kotlin defaults let callers build it
 * without giving either field.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActivateAvanceRechargeRequest(
    @SerializedName("amount") val amount: Int? = 0,
    @SerializedName("type") val type: String? = ""
) : Serializable
