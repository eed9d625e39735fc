/*
 * Models one selectable rating option mapped to JSON by Gson, with hand-written equals, hashCode
 * and toString that all cover the same five properties. Because isSelected is mutable and counts
 * in equality, changing it changes the item's hash code.
 */
package com.eltara.ma.app.data.models.rating

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class RatingItem(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String? = "",
    @SerializedName("dexription") val dexription: String? = "",
    @SerializedName("drawble") val drawble: Int? = 0,
    @SerializedName("isSelected") var isSelected: Boolean? = false,
) {
    /**
     * Items are equal only when id, title, dexription, drawble and isSelected all match, and two
     * nulls compare as equal.
     */
    override fun equals (other: Any?) : Boolean {
        if (this === other) return true
        if (other !is RatingItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (dexription != other.dexription) return false
        if (drawble != other.drawble) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    /**
     * Combines the same fields as equals with multiplier 31, counting a null as 0. For example, id
     * 2 with the rest null gives 2*31^4 = 1847042.
     */
    override fun hashCode () : Int {
        var result = id
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (dexription?.hashCode() ?: 0)
        result = 31 * result + (drawble?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        return result

    }

    override fun toString () : String {

        return "RatingItem(id=$id, title=$title, dexription=$dexription, drawble=$drawble, isSelected=$isSelected)"

    }

}
