/*
 * Holds the success and fail redirect strings, each empty unless set or parsed.
 */
package com.eltara.ma.app.data.models.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RedirectUrls(
  @SerializedName("success")  var success: String? ="",
  @SerializedName("fail")  var fail: String? ="",
): Serializable
