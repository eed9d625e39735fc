/*
 * Scratch card payment payload; cartId, pinCode and rechargeType default to empty, but reqId and
 * captcha have no defaults and must be passed.
 */
package com.eltara.ma.app.data.models.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScratchCardPaymentRequest(
  @SerializedName("cartId")  var cartId: String? ="",
  @SerializedName("pinCode")  var pinCode: String? ="",
  @SerializedName("rechargeType")  var rechargeType: String? ="",
  @SerializedName("reqId")  var reqId: String?,
  @SerializedName("captcha")  var captcha: String?
):Serializable
