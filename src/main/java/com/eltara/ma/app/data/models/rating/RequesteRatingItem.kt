/*
 * Holds the body of a rating feedback request: four problem flags, free text for the "other" case,
 * and the user's mdn, names, email and device, all nullable for Gson. otherDescription and email
 * are private, so outside code can only write them through their setters, while equals, hashCode
 * and toString still read all ten fields.
 */
package com.eltara.ma.app.data.models.rating

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class RequesteRatingItem(

    @SerializedName("slowness") var slowness: Boolean?,
    @SerializedName("noData") var noData: Boolean?,
    @SerializedName("connection") var connection: Boolean?,
    @SerializedName("other") var other: Boolean?,
    @SerializedName("otherDescription") private var otherDescription: String?,
    @SerializedName("mdn") var mdn: String?,
    @SerializedName("lastName") var lastName: String?,
    @SerializedName("firstName") var firstName: String?,
    @SerializedName("email") private var email: String?,
    @SerializedName("device") var device: String?,

) {
    /**
     * This is the only way to fill otherDescription from outside, because the property is private.
     * Passing null clears it.
     */
    fun setOtherDescription (otherDescription: String?) {
        this.otherDescription = otherDescription
    }


    /**
     * This follows the same pattern for the private email property.
     */
    fun setEmail (email: String?) {
        this.email = email
    }

    override fun equals (other: Any?) : Boolean {
        if (this === other) return true
        if (other !is RequesteRatingItem) return false

        if (slowness != other.slowness) return false
        if (noData != other.noData) return false
        if (connection != other.connection) return false
        // The this qualifier is needed because the parameter named other shadows the Boolean
        // property of the same name.
        if (this.other != other.other) return false
        if (otherDescription != other.otherDescription) return false
        if (mdn != other.mdn) return false
        if (lastName != other.lastName) return false
        if (firstName != other.firstName) return false
        if (email != other.email) return false
        if (device != other.device) return false


        return true
    }

    override fun hashCode () : Int {
        // The hash starts from slowness with no nonzero seed, so an item whose fields are all null
        // hashes to 0.
        var result = slowness?.hashCode() ?: 0
        result = 31 * result + (noData?.hashCode() ?: 0)
        result = 31 * result + (connection?.hashCode() ?: 0)
        result = 31 * result + (other?.hashCode() ?: 0)
        result = 31 * result + (otherDescription?.hashCode() ?: 0)
        result = 31 * result + (mdn?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (device?.hashCode() ?: 0)

        return result

    }

    /**
     * Prints all ten fields, including the private ones.
     */
    override fun toString () : String {

        return "RequesteRatingItem(slowness=$slowness, noData=$noData, connection=$connection, other=$other, otherDescription=$otherDescription, mdn=$mdn, lastName=$lastName, firstName=$firstName, email=$email, device=$device)"

    }

}
