/*
 * Carries only a cart id; Gson serializes the private field by reflection.
 */
package com.eltara.ma.app.data.models.requestRechage

import com.google.gson.annotations.SerializedName

data class RechargeRequest(
    @SerializedName("cartId")
    private val cartId: String
)
