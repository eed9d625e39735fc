/*
 * Selectable entry with an id and a numero string; only isSelected can change after construction.
 */
package com.eltara.ma.app.data.models.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ThirdPanierItem(
   @SerializedName("id")  val id: Int?,
   @SerializedName("numero")  val numero: String?,
   @SerializedName("isSelected")  var isSelected: Boolean?,
): Serializable
