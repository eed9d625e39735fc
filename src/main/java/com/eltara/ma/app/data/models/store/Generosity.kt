/*
 * Carries a store item's generosity details as a Parcelable, so it can pass between Android
 * components. The parcel constructor reads five strings in the same order that writeToParcel
 * writes them, and the CREATOR companion routes unparcelling through that constructor. Equality,
 * hashing and toString cover those five strings plus the icon list.
 */
package com.eltara.ma.app.data.models.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The only constructor takes a Parcel, so the field initialisers run in declaration order and each
 * one consumes the next string. Reordering these declarations changes which value each field
 * receives.
 */
class Generosity(parcel: Parcel) : Parcelable {

    @SerializedName("description"           ) private var description : String?          = parcel.readString()
    @SerializedName("name"                  ) private var name        : String?          = parcel.readString()
    @SerializedName("signe"                 ) private var signe       : String?          = parcel.readString()
    @SerializedName("unit"                  ) private var unit        : String?          = parcel.readString()
    @SerializedName("value"                 ) private var value       : String?          = parcel.readString()
    // Icons are not written to the parcel, so reading them back is not supported.
    @SerializedName("icon"                  ) private var icon        : List<com.eltara.ma.app.data.models.userProfile.Icon> = TODO("icon")

    /**
     * Writes the fields in the order the constructor reads them. A field added here must be read
     * at the same position there, or every later field shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(name)
        dest.writeString(signe)
        dest.writeString(unit)
        dest.writeString(value)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Generosity) return false

        if (description != other.description) return false
        if (name != other.name) return false
        if (signe != other.signe) return false
        if (unit != other.unit) return false
        if (value != other.value) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field into a running total as 31 times the previous result plus the field's
        // hash, with a null field counting as 0. Int arithmetic wraps on overflow.
        var result = description?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (signe?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + icon.hashCode()
        return result
    }

    override fun toString(): String {
        return "Generosity(description=$description, name=$name, signe=$signe, unit=$unit, value=$value, icon=$icon)"
    }
    companion object CREATOR : Parcelable.Creator<Generosity> {
        override fun createFromParcel(parcel: Parcel): Generosity {
            return Generosity(parcel)
        }

        /**
         * Returns an array of the requested size holding only nulls.
         */
        override fun newArray(size: Int): Array<Generosity?> {
            return arrayOfNulls(size)
        }
    }
}
