/*
 * Immutable stock data, an integer quantity and a stockable flag, read by Gson and Serializable.
 */
package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Stock(
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("stockable") val stockable: Boolean
) : Serializable
