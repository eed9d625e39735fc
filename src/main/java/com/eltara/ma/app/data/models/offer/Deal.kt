/*
 * Holds one deal as Gson maps it from JSON keys of the same names. Every field is a nullable
 * string that defaults to empty, except toPublish, which has no default and must always be
 * supplied.
 */
package com.eltara.ma.app.data.models.offer

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * displayOrder and tags are kept as raw strings, so any numeric sort or splitting is up to whoever
 * uses a Deal.
 */
@StabilityInferred(parameters = 0)
data class Deal(
    @SerializedName("imgUrl")
    var imgUrl:String? = "",
    @SerializedName("title")
    var title:String? = "",
    @SerializedName("description")
    var description:String? = "",
    @SerializedName("redirectionUrl")
    var redirectionUrl:String? = "",
    @SerializedName("redirectId")
    var redirectId:String? = "",
    @SerializedName("displayOrder")
    var displayOrder:String? = "",
    @SerializedName("tags")
    var tags:String? = "",
    @SerializedName("toPublish")
    var toPublish:Boolean,
    @SerializedName("bannerAr")
    var bannerAr:String? = "",
    @SerializedName("bannerFr")
    var bannerFr:String? = ""
): Serializable
