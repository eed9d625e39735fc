/*
 * Gson model pairing success and fail URL strings, both defaulting to empty strings rather than
 * null.
 */
package com.eltara.ma.app.data.models.bills.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RedirectUrls(
    @field:SerializedName("success") var success: String? = "",
    @field:SerializedName("fail") var fail: String? = ""
): Serializable
