/*
 * Request model sending cycle, offer, profile and segment as single mutable strings; each defaults
 * to an empty string but may also be set to null.
 */
package com.eltara.ma.app.data.models.notification.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResquestNotification(
    @SerializedName(value = "cycle")
    var cycle:String ?= "",
    @SerializedName(value = "offer")
    var offer:String ?="",
    @SerializedName(value = "profile")
    var profile:String ?="",
    @SerializedName(value = "segment")
    var segment:String ?="",
): Serializable
