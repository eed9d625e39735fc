package com.eltara.ma.app.data.models.bills.payment

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Both values start null, unlike Contact and RedirectUrls, whose fields start empty.
 */
data class ResultUrl(
    // The key's spelling is what the server sends.
    @field:JsonKey("paymentLiknUrl") var paymentLiknUrl: String? = null,
    @field:JsonKey("refNumber") var refNumber: String? = null
): Serializable
