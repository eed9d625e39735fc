/*
 * Holds one delivery type and its price, read by Gson as strings.
 */
package com.eltara.ma.app.data.models.delivery

import com.google.gson.annotations.SerializedName

data class Delivery (
    @SerializedName("type")
    var type: String,

    @SerializedName("deliveryPrice")
    var deliveryPrice: String,

)
