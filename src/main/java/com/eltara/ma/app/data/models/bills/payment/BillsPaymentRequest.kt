package com.eltara.ma.app.data.models.bills.payment

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * All properties have defaults, giving a no-argument constructor; contact and redirectUrls start
 * as empty objects.
 */
data class BillsPaymentRequest(
    @field:JsonKey("mdn") var mdn: String? = null,
    @field:JsonKey("invoices") var invoices: ArrayList<String> = ArrayList(),
    @field:JsonKey("contact") var contact: Contact? = Contact(),
    @field:JsonKey("redirectUrls") var redirectUrls: RedirectUrls? = RedirectUrls()
): Serializable
