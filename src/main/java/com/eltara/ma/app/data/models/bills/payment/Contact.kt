package com.eltara.ma.app.data.models.bills.payment

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Both fields default to empty strings rather than null, unlike mdn.
 */
data class Contact(
    @field:JsonKey("email") var email: String? = "",
    @field:JsonKey("firstName") var firstName: String? = ""
):Serializable
