package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * loyaltyTransactions is non-null with no default. totalEarnPoints may be null.
 */
data class HistoricResponseEarn(
        @c_2("loyaltyEarnTransactions")
        val loyaltyTransactions: List<LoyaltyEarnTransactions>,
        @c_2("totalEarnPoints")
        val totalEarnPoints: Int? = null
) : Serializable
