/*
 * Payment option with id, title, two Int image fields and a flag; all must be passed, and only
 * isSelected can change.
 */
package com.eltara.ma.app.data.models.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentItem(
   @SerializedName("id")  val id: Int?,
  @SerializedName("title")  val title: String?,
  @SerializedName("image")  val image: Int?,
  @SerializedName("imageEnable")  val imageEnable: Int?,
  @SerializedName("isSelected")  var isSelected: Boolean?,
): Serializable
