/*
 * Stock flag and quantity mapped from JSON, with the quantity kept as a string.
 */
package com.eltara.ma.app.data.models.recharge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Stock(@SerializedName("stockable") var stockable: Boolean? = false,@SerializedName("quantity") var quantity: String? = "") : Serializable
