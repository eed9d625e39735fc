/*
 * Models a Gson-filled device entry that holds names and a list of DeviceSeries, and is compared
 * and hashed by value.
 */
package com.eltara.ma.app.data.models.esim.device

import com.google.gson.annotations.SerializedName

class Device {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("nameAr")
    var nameAr: String? = null

    @SerializedName("deviceSeries")
    var deviceSeries: ArrayList<DeviceSeries> = arrayListOf()


    /**
     * List equality compares deviceSeries element by element, in order, using DeviceSeries.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Device) return false
        if (name != other.name) return false
        if (nameAr != other.nameAr) return false
        if (deviceSeries != other.deviceSeries) return false

        return true
    }

    /**
     * Hashes the same fields as equals, with a null name counting as 0, so equal objects share a
     * hash.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (nameAr?.hashCode() ?: 0)
        result = 31 * result + deviceSeries.hashCode()
        return result
    }

    override fun toString(): String {
        return "Device(name=$name, nameAr=$nameAr, deviceSeries=$deviceSeries)"
    }
}
