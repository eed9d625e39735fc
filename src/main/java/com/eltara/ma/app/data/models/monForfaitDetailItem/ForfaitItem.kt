/*
 * Gson-mapped, Serializable model that pairs an integer price and a title with a list of detail
 * entries, each parsed as MonForfaitDetailItem.
 */
package com.eltara.ma.app.data.models.monForfaitDetailItem

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ForfaitItem(@SerializedName("price")
                       val price : Int,
                       @SerializedName("title")
                       val title: String,
                       @SerializedName("list")
                       val list: List<MonForfaitDetailItem>) : Serializable
