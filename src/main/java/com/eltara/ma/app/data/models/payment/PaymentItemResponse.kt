/*
 * Response carrying the payment methods list, empty when the key is missing.
 */
package com.eltara.ma.app.data.models.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentItemResponse(
   @SerializedName("methods")  var methods: List<Methods> = arrayListOf(),
): Serializable
