/*
 * Pairs the earned-loyalty transactions under key loyaltyEarnTransactions with an optional total
 * of earned points.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HistoricResponseEarn(
        @SerializedName("loyaltyEarnTransactions")
        val loyaltyTransactions: List<LoyaltyEarnTransactions>,
        @SerializedName("totalEarnPoints")
        val totalEarnPoints: Int? = null
) : Serializable
