/*
 * Payment method entry mapped by Gson; code and title default to empty strings.
 */
package com.eltara.ma.app.data.models.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Methods(
   @SerializedName("code")  var code: String? ="",
  @SerializedName("title")  var title: String? ="",
): Serializable
