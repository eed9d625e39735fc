/*
 * Pairs a list of loyalty transactions with a total of burn points, both mapped from JSON by Gson.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BurnTransaction(
    @SerializedName("loyaltyTransactions")
    var loyaltyTransactions:List<LoyaltyTransaction>? = arrayListOf(),
    @SerializedName("totalBurnPoints")
    var totalBurnPoints: Int? = null
):Serializable
