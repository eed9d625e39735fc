/*
 * Holds one mdn entry with its category, lock token and a selection flag, filled from JSON by
 * Gson. Only mdn and isSelected are readable from outside, and only isSelected can be changed from
 * outside.
 */
package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName

class MdnListeMock {

    @SerializedName("mdnCategory"       ) private var mdnCategory : String?  = null
    @SerializedName("lockToken"         ) private var lockToken : String?  = null
    @SerializedName("mdn"               ) var mdn : String?                        = null
        private set
    /**
     * This flag feeds equals and hashCode. Toggling it on an instance already stored in a
     * hash-based set or map changes its hash, so lookups no longer find it.
     */
    @SerializedName("isSelected"        ) var isSelected : Boolean                 = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MdnListeMock) return false

        if (mdnCategory != other.mdnCategory) return false
        if (lockToken != other.lockToken) return false
        if (mdn != other.mdn) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mdnCategory?.hashCode() ?: 0
        result = 31 * result + (lockToken?.hashCode() ?: 0)
        result = 31 * result + (mdn?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "MdnListeMock(mdnCategory=$mdnCategory, lockToken=$lockToken, mdn=$mdn, isSelected=$isSelected)"
    }
}
