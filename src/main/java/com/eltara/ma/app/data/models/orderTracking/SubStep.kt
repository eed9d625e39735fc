/*
 * Holds one nested entry of a Step's tracking history, carrying dates such as a return deadline,
 * an installation date and a time slot.
 */
package com.eltara.ma.app.data.models.orderTracking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Dates and time slots stay raw strings, and any key missing from the JSON leaves its field null.
 */
data class SubStep(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("eventOccursTime")
    val eventOccursTime: String? = null,
    @SerializedName("returnDeadline")
    val returnDeadline: String? = null,
    @SerializedName("installationDate")
    val installationDate: String? = null,
    @SerializedName("timeSlot")
    val timeSlot: String? = null,
    @SerializedName("deadlineNotification")
    val deadlineNotification: String? = null,
    @SerializedName("nd")
    val nd: String? = null,
) : Serializable
