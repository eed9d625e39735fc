package com.eltara.ma.app.data.models.orderTracking

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field is a nullable string defaulting to null, so callers must parse any times.
 */
data class SubStep(
    @c_2("code")
    val code: String? = null,
    @c_2("eventOccursTime")
    val eventOccursTime: String? = null,
    @c_2("returnDeadline")
    val returnDeadline: String? = null,
    @c_2("installationDate")
    val installationDate: String? = null,
    @c_2("timeSlot")
    val timeSlot: String? = null,
    @c_2("deadlineNotification")
    val deadlineNotification: String? = null,
    @c_2("nd")
    val nd: String? = null,
) : Serializable
