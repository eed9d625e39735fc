/*
 * Body of a migration payment request that combines client identifiers, a nested Billing address,
 * an email and RedirectUrls, each field under the JSON key set by its annotation.
 */
package com.eltara.ma.app.data.models.myLine.Migration

import com.google.gson.annotations.SerializedName
import com.eltara.ma.app.data.models.payment.RedirectUrls
import java.io.Serializable

/**
 * billing and redirectUrls default to new instances, so they are null only if a caller passes
 * null; profileId and redirectUrls are var and can be set after construction.
 */
data class RequestMigrationPaiment(

    @SerializedName("profileId") var profileId: String? = "",
    @SerializedName("mdn") val mdn: String? = "",
    @SerializedName("clientId") val clientId: String? = "",
    @SerializedName("ocrToken") val ocrToken: String? = "",
    @SerializedName("billing")
    val billing: Billing? = Billing(),
    @SerializedName("email") val email: String? = "",
    @SerializedName("redirectUrls") var redirectUrls: RedirectUrls? = RedirectUrls()



): Serializable
