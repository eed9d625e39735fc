/*
 * Describes a tutorial video read from configuration JSON, pairing video and thumbnail sources
 * with a play limit and nested MessageVariant data.
 */
package com.eltara.ma.app.data.models.configuration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Empty strings and -1 act as fallbacks; thumbnail maps to the thumbnailImageSource key.
 */
data class AppTutorial(
    @SerializedName("hashCode")
    var hashCode: String? = "",
    @SerializedName("videoSource")
    var videoSource: String? = "",
    @SerializedName("maxPlay")
    var maxPlay: Int? = -1,
    @SerializedName("videoData")
    var videoData: MessageVariant? = MessageVariant(),
    @SerializedName("thumbnailImageSource")
    var thumbnail: String? = "",
    @SerializedName("thumbnaiImagelData")
    var thumbnaiImagelData: String? = "",
) : Serializable
