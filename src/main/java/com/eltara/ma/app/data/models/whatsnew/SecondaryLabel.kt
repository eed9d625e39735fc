package com.eltara.ma.app.data.models.whatsnew

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a missing key stays null. The order value is
 * kept as text.
 */
data class SecondaryLabel (
    @c_2("order")
    val order : String? = null,
    @c_2("secondaryLabelFr")
    val secondaryLabelFr : String? = null,
    @c_2("secondaryLabelAr")
    val secondaryLabelAr : String? = null,
    @c_2("secondaryLabelEn")
    val secondaryLabelEn : String? = null,
): Serializable
