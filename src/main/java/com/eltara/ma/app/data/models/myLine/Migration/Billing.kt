/*
 * Billing address nested inside a migration payment request, mapped to JSON keys by Gson.
 */
package com.eltara.ma.app.data.models.myLine.Migration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields default to empty strings rather than null.
 */
data class Billing (

    @SerializedName("address")
    var address: String? = "",

    @SerializedName("city")
    var city: String? = "",

    @SerializedName("countryCode")
    var countryCode: String? = "",
): Serializable
