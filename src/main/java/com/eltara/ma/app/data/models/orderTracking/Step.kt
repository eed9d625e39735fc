/*
 * Holds one order-tracking step read from JSON by Gson, with its nested SubStep list; because Step
 * is Serializable, SubStep must be too.
 */
package com.eltara.ma.app.data.models.orderTracking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is a nullable string, so times and sequence ids stay unparsed text, and a key
 * missing from the JSON keeps its default.
 */
data class Step(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("stepStatus")
    val stepStatus: String? = null,
    @SerializedName("eventOccursTime")
    val eventOccursTime: String? = null,
    @SerializedName("sequenceId")
    val sequenceId: String? = null,
    @SerializedName("subSteps")
    val subStep: ArrayList<SubStep>? = arrayListOf(),
    @SerializedName("nd")
    val nd: String? = null,
) : Serializable
