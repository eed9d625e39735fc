/*
 * Gson-mapped record of one points-earning entry, with French and Arabic labels and a validity
 * window kept as raw strings.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so callers must handle any value the JSON omits.
 */
data class LoyaltyEarnTransactions(


    @SerializedName("id")
    var id: String? = null,

    @SerializedName("earnPoints")
    var earnPoints: Int? = null,

    @SerializedName("section")
    var section: String? = null,

    @SerializedName("validFrom")
    var validFrom: String? = null,

    @SerializedName("validTo")
    var validTo: String? = null,

    @SerializedName("labelFr")
    var labelFr: String? = null,

    @SerializedName("labelAr")
    var labelAr: String? = null

) : Serializable
