/*
 * Holds one localized secondary feature label, read from JSON by Gson through the serialized
 * names.
 */
package com.eltara.ma.app.data.models.whatsnew

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field may be null, and order stays a String rather than a number.
 */
data class SecondaryLabel (
    @SerializedName("order")
    val order : String? = null,
    @SerializedName("secondaryLabelFr")
    val secondaryLabelFr : String? = null,
    @SerializedName("secondaryLabelAr")
    val secondaryLabelAr : String? = null,
    @SerializedName("secondaryLabelEn")
    val secondaryLabelEn : String? = null,
): Serializable
