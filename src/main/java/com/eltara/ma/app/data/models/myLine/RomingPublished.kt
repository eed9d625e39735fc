/*
 * Gson fills this class with b2b and b2c country lists, their visibility flags, an id and a
 * passId, and equals, hashCode and toString are written out over all six fields.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName

class RomingPublished {
    /**
     * Both lists are lateinit, so equals, hashCode and toString throw
     * UninitializedPropertyAccessException until Gson or other code sets them.
     */
    @SerializedName("b2bCountries")
    lateinit var b2bCountries: List<B2bCountry>

    @SerializedName("b2bVisible")
    var isB2bVisible = false

    @SerializedName("b2cCountries")
    lateinit var b2cCountries: List<B2cCountry>

    @SerializedName("b2cVisible")
    var isB2cVisible = false

    @SerializedName("id")
    var id = 0

    @SerializedName("passId")
    var passId = 0


    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is RomingPublished) return false
        val that = o
        // Fields are checked in declaration order, and the first mismatch returns false.
        return if (b2bCountries != that.b2bCountries) false else if (isB2bVisible != that.isB2bVisible) false else if (b2cCountries != that.b2cCountries) false else if (isB2cVisible != that.isB2cVisible) false else if (id != that.id) false else passId == that.passId

    }

    override fun hashCode(): Int {
        // The hash starts from the b2b list, then each later field is folded in as 31 * result
        // plus that field's hash; the ints are added directly.
        var result = b2bCountries.hashCode()
        result = 31 * result + isB2bVisible.hashCode()
        result = 31 * result + b2cCountries.hashCode()
        result = 31 * result + isB2cVisible.hashCode()
        result = 31 * result + id
        result = 31 * result + passId
        return result
    }

    override fun toString(): String {
        return "RomingPublished(b2bCountries=$b2bCountries, b2bVisible=$isB2bVisible, b2cCountries=$b2cCountries, b2cVisible=$isB2cVisible, id=$id, passId=$passId)"
    }


}
