/*
 * Single contact email for a scratch card payment, empty by default.
 */
package com.eltara.ma.app.data.models.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScratchCardPaymentContact(
  @SerializedName("email")  var email: String? ="",
):Serializable
