package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * All fields default to null; validFrom and validTo stay unparsed strings.
 */
data class LoyaltyEarnTransactions(


    @c_2("id")
    var id: String? = null,

    @c_2("earnPoints")
    var earnPoints: Int? = null,

    @c_2("section")
    var section: String? = null,

    @c_2("validFrom")
    var validFrom: String? = null,

    @c_2("validTo")
    var validTo: String? = null,

    @c_2("labelFr")
    var labelFr: String? = null,

    @c_2("labelAr")
    var labelAr: String? = null

) : Serializable
