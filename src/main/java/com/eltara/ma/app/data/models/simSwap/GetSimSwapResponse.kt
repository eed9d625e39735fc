/*
 * Holds a nullable is2G flag whose Kotlin default is false.
 */
package com.eltara.ma.app.data.models.simSwap

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetSimSwapResponse(
    @SerializedName("is2G")
    val is2G: Boolean? = false

):Serializable
