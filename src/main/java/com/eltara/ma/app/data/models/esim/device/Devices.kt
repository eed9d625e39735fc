package com.eltara.ma.app.data.models.esim.device

import com.google.gson.annotations.SerializedName

class Devices {
    @SerializedName("deviceNameFr")
    var deviceNameFr: String? = null
    @SerializedName("deviceNameAr")
    var deviceNameAr: String? = null
    @SerializedName("deviceSeries")
    var deviceSeries: String? = null
    /**
     * isHighlighted has no SerializedName yet takes part in equals and hashCode. Toggling it makes an
     * otherwise identical item unequal and changes its hash, and this also flips the parent
     * DeviceSeries.
     */
    var isHighlighted: Boolean = false
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Devices) return false
        if (deviceNameFr != other.deviceNameFr) return false
        if (deviceNameAr != other.deviceNameAr) return false
        if (deviceSeries != other.deviceSeries) return false
        if (isHighlighted != other.isHighlighted) return false

        return true
    }

    /**
     * Null names hash as 0. Keep the field order identical to equals.
     */
    override fun hashCode(): Int {
        var result = deviceNameFr?.hashCode() ?: 0
        result = 31 * result + (deviceNameAr?.hashCode() ?: 0)
        result = 31 * result + (deviceSeries?.hashCode() ?: 0)
        result = 31 * result + isHighlighted.hashCode()
        return result
    }

    override fun toString(): String {
        return "Devices(deviceNameFr=$deviceNameFr, deviceNameAr=$deviceNameAr, deviceSeries=$deviceSeries, isHighlighted=$isHighlighted)"
    }

}
