/*
 * Payload naming the cart to pay, with cartId defaulting to empty.
 */
package com.eltara.ma.app.data.models.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentRequest(
  @SerializedName("cartId")  var cartId: String? ="",
): Serializable
