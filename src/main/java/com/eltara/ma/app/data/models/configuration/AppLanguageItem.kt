/*
 * Maps one tagged message and its variants from JSON.
 */
package com.eltara.ma.app.data.models.configuration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so JSON keys that are absent keep these values.
 */
data class AppLanguageItem(
    @SerializedName("tag")
    var tag: String? = "",
    @SerializedName("messageType")
    var messageType: String?= "",
    @SerializedName("messageVariants")
    var messageVariants: MessageVariant? =MessageVariant()
) : Serializable
