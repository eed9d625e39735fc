/*
 * Holds a participation reply: an icon string and three messages, each in an Arabic and a French
 * form. Gson fills them from the serialized names, and the private setters keep other code from
 * changing them. Equality, hashing and the text form all cover the same seven fields.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName

class ParticipateResponse {
    // Filled in by JSON deserialization only
    @SerializedName("icon")
    var icon : String? = null
        private set
    @SerializedName("message1Ar")
    var message1Ar : String? = null
        private set
    @SerializedName("message1Fr")
    var message1Fr : String? = null
        private set

    @SerializedName("message2Ar")
    var message2Ar : String? = null
        private set
    @SerializedName("message2Fr")
    var message2Fr : String? = null
        private set

    @SerializedName("message3Ar")
    var message3Ar : String? = null
        private set
    @SerializedName("message3Fr")
    var message3Fr : String? = null
        private set

    override fun toString() : String {
        return "ParticipateResponse(icon=$icon, message1Ar=$message1Ar, message1Fr=$message1Fr, message2Ar=$message2Ar, message2Fr=$message2Fr, message3Ar=$message3Ar, message3Fr=$message3Fr)"
    }

    /**
     * Compares field by field, using the same fields as hashCode. Kotlin's != on nullable strings
     * treats two nulls as equal, so two empty replies count as equal.
     */
    override fun equals(other: Any?) : Boolean {
        if (this === other) return true
        if (other !is ParticipateResponse) return false

        if (icon != other.icon) return false
        if (message1Ar != other.message1Ar) return false
        if (message1Fr != other.message1Fr) return false
        if (message2Ar != other.message2Ar) return false
        if (message2Fr != other.message2Fr) return false
        if (message3Ar != other.message3Ar) return false
        if (message3Fr != other.message3Fr) return false

        return true
    }

    override fun hashCode() : Int {
        // A null icon adds 0, like the messages.
        var result = icon?.hashCode() ?: 0
        // Each step multiplies by 31 before adding, so field order matters. With only icon set,
        // the result is icon.hashCode() times 31 to the sixth power. With all fields null, it is
        // 0.
        result = 31 * result + (message1Ar?.hashCode() ?: 0)
        result = 31 * result + (message1Fr?.hashCode() ?: 0)
        result = 31 * result + (message2Ar?.hashCode() ?: 0)

        result = 31 * result + (message2Fr?.hashCode() ?: 0)
        result = 31 * result + (message3Ar?.hashCode() ?: 0)
        result = 31 * result + (message3Fr?.hashCode() ?: 0)
        return result
    }
}
