/*
 * Gson model of a bill payment payload: the mdn, a list of invoice strings, contact details and
 * redirect URLs.
 */
package com.eltara.ma.app.data.models.bills.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Nested objects default to empty instances rather than null.
 */
data class BillsPaymentRequest(
    @field:SerializedName("mdn") var mdn: String? = null,
    @field:SerializedName("invoices") var invoices: ArrayList<String> = ArrayList(),
    @field:SerializedName("contact") var contact: Contact? = Contact(),
    @field:SerializedName("redirectUrls") var redirectUrls: RedirectUrls? = RedirectUrls()
): Serializable
