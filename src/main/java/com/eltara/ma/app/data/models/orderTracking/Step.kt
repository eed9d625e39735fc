package com.eltara.ma.app.data.models.orderTracking

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Serializable works because SubStep, the element of the subStep list, is also Serializable.
 */
data class Step(
    @c_2("code")
    val code: String? = null,
    @c_2("stepStatus")
    val stepStatus: String? = null,
    @c_2("eventOccursTime")
    val eventOccursTime: String? = null,
    @c_2("sequenceId")
    val sequenceId: String? = null,
    @c_2("subSteps")
    val subStep: ArrayList<SubStep>? = arrayListOf(),
    @c_2("nd")
    val nd: String? = null,
) : Serializable
