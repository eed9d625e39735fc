/*
 * Models one selectable bill row for Gson, with each field mapped to the JSON key of the same
 * name; only isSelected is a var, so selection can change in place.
 */
package com.eltara.ma.app.data.models.bills

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BillsItem(
    @SerializedName(value = "id")
    val id: Int?,
    @SerializedName(value = "headerTitle")
    val headerTitle: String?,
    @SerializedName(value = "textDate")
    val textDate: String?,
    @SerializedName(value = "textLimitDate")
    val textLimitDate:String?,
    @SerializedName(value = "price")
    val price: String?,
    @SerializedName(value = "isSelected")
    var isSelected: Boolean?
) : Serializable
