/*
 * Holds one tutorial entry that Gson reads from JSON: a title, a list of description strings and
 * an index, with equality, hashing and printing over all three fields.
 */
package com.eltara.ma.app.data.models.tutoriel

import com.google.gson.annotations.SerializedName

class DataTuTo {
    @SerializedName("title")
    private lateinit var title :String
    /**
     * Gson matches this annotated key, not the field name, so the key text must stay as the
     * payload spells it.
     */
    @SerializedName("discriptions")
    private lateinit var discriptions : List<String>
    @SerializedName("currentindex")
    private var currentindex = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataTuTo) return false

        if (title != other.title) return false
        if (discriptions != other.discriptions) return false
        if (currentindex != other.currentindex) return false

        return true
    }

    override fun hashCode(): Int {
        // The result is 31*(31*hash(title) + hash(discriptions)) + currentindex, wrapping on Int
        // overflow; an unset title throws here.
        var result = title.hashCode()
        result = 31 * result + discriptions.hashCode()
        result = 31 * result + currentindex
        return result
    }

    override fun toString(): String {
        return "DataTuTo(title=$title, discriptions=$discriptions, currentindex=$currentindex)"
    }
}
