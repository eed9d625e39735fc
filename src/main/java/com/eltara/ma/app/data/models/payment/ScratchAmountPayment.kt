/*
 * Description with an amount kept as a String, which must be parsed before any arithmetic.
 */
package com.eltara.ma.app.data.models.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScratchAmountPayment(
  @SerializedName("description")  var description: String? ="",
  @SerializedName("amount")  var amount: String? ="",
):Serializable
