package com.eltara.ma.app.data.models.bills.payment

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Both URLs default to empty strings, so a fresh instance holds no nulls.
 */
data class RedirectUrls(
    @field:JsonKey("success") var success: String? = "",
    @field:JsonKey("fail") var fail: String? = ""
): Serializable
