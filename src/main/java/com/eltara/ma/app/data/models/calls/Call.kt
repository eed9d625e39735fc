/*
 * Holds one call record read from JSON by Gson, with value equality over all four string fields,
 * including the private one mapped from the "nowDate" key.
 */
package com.eltara.ma.app.data.models.calls

import com.google.gson.annotations.SerializedName

class Call {
    @SerializedName("mdn")
    val mdn: String = ""

    @SerializedName("callDate")
    val callDate: String = ""

    /**
     * Private, so only equals, hashCode and toString ever expose this value.
     */
    @SerializedName("nowDate")
    private val date: String = ""

    @SerializedName("duration")
    val duration: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Call) return false

        if (mdn != other.mdn) return false
        if (callDate != other.callDate) return false
        if (date != other.date) return false
        if (duration != other.duration) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, so equal calls always hash alike.
     */
    override fun hashCode(): Int {
        var result = mdn.hashCode()
        result = 31 * result + callDate.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + duration.hashCode()
        return result
    }

    override fun toString(): String {
        return "Call(mdn=$mdn, callDate=$callDate, date=$date, duration=$duration)"
    }
}
