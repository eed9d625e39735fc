package com.eltara.ma.app.data.models.boutique.offers

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field is nullable and the class is Serializable, so an instance can be put in a Bundle or
 * Intent extra.
 */
@StabilityInferred(parameters = 1)
data class  MobileFilter(
    @c_2("record_id")
    val recordId: String?,
    @c_2("key")
    val key: String?,
    @c_2("initialize")
    val initialize: String?,
    @c_2("label")
    val label: String?
):Serializable
