/*
 * Holds a start and end date pair as raw strings that Gson fills from the dateFrom and dateto
 * keys. Both stay null until set, and equality compares the two strings, so two unset instances
 * are equal.
 */
package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName

class Isnew {

    @SerializedName("dateFrom"              ) private var dateFrom : String?  = null
    @SerializedName("dateto"                ) private var dateto : String?    = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Isnew) return false

        if (dateFrom != other.dateFrom) return false
        if (dateto != other.dateto) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dateFrom?.hashCode() ?: 0
        result = 31 * result + (dateto?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Isnew(dateFrom=$dateFrom, dateto=$dateto)"
    }

}
