/*
 * Models a Gson-filled device series with French and Arabic names, a brand and its Devices list.
 * Its equals, hashCode and toString all work over these four fields.
 */
package com.eltara.ma.app.data.models.esim.device

import com.google.gson.annotations.SerializedName

class DeviceSeries {

    @SerializedName("deviceSeriesNameFr")
    var deviceSeriesNameFr: String? = null

    @SerializedName("deviceSeriesNameAr")
    var deviceSeriesNameAr: String? = null

    @SerializedName("deviceSeriesBrand")
    var deviceSeriesBrand: String? = null

    @SerializedName("devices")
    var devices: ArrayList<Devices> = arrayListOf()

    /**
     * Any change inside devices, even a Devices item's isHighlighted flag, makes two otherwise
     * identical series unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceSeries) return false
        if (deviceSeriesNameFr != other.deviceSeriesNameFr) return false
        if (deviceSeriesNameAr != other.deviceSeriesNameAr) return false
        if (deviceSeriesBrand != other.deviceSeriesBrand) return false
        if (devices != other.devices) return false

        return true
    }

    /**
     * Uses the same 31-multiplier chain over the fields that equals checks. The hash changes
     * whenever a field or list item changes, so a series used as a hash key must stay unmodified.
     */
    override fun hashCode(): Int {
        var result = deviceSeriesNameFr?.hashCode() ?: 0
        result = 31 * result + (deviceSeriesNameAr?.hashCode() ?: 0)
        result = 31 * result + (deviceSeriesBrand?.hashCode() ?: 0)
        result = 31 * result + devices.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceSeries(deviceSeriesNameFr=$deviceSeriesNameFr, deviceSeriesNameAr=$deviceSeriesNameAr, deviceSeriesBrand=$deviceSeriesBrand, devices=$devices)"
    }


}
