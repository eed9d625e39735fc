package com.eltara.ma.app.data.models.bills.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both values start null, unlike Contact and RedirectUrls, whose fields start empty.
 */
data class ResultUrl(
    // The key's spelling is what the server sends.
    @field:SerializedName("paymentLiknUrl") var paymentLiknUrl: String? = null,
    @field:SerializedName("refNumber") var refNumber: String? = null
): Serializable
