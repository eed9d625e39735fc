/*
 * Holds one advance-recharge catalog entry that Gson fills from JSON and that can be passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must handle
 * the seven fields in the same order, and CREATOR rebuilds instances through that constructor.
 * equals, hashCode and toString are written by hand over all seven fields, so two items with the
 * same values compare equal.
 */
package com.eltara.ma.app.data.models.myLine

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CatalogAvanceRechargeItem(
    @SerializedName("AdvanceAmount")
    val advanceAmount: Int?,

    @SerializedName("AdvanceValidity")
    val advanceValidity: Int?,

    @SerializedName("AdvanceDuration")
    val advanceDuration: Int?,

    @SerializedName("DurationUnit")
    val durationUnit: String?,

    @SerializedName("AdvanceData")
    val advanceData: Int?,

    @SerializedName("DataUnit")
    val dataUnit: String?,

    @SerializedName("type")
    val type: String?
) : Parcelable {
    // Nullable ints are stored as a presence flag (0/1) followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order must match the Parcel constructor exactly, because swapping two writes would
     * shift every later read. For example, advanceAmount = 50 writes 1 then 50, while null writes
     * only 0, so the reader consumes one or two ints per field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (advanceAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(advanceAmount)
        }
        if (advanceValidity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(advanceValidity)
        }
        if (advanceDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(advanceDuration)
        }
        // writeString accepts null, so durationUnit, dataUnit and type need no presence flag.
        parcel.writeString(durationUnit)
        if (advanceData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(advanceData)
        }
        parcel.writeString(dataUnit)
        parcel.writeString(type)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogAvanceRechargeItem) return false

        if (advanceAmount != other.advanceAmount) return false
        if (advanceValidity != other.advanceValidity) return false
        if (advanceDuration != other.advanceDuration) return false
        if (durationUnit != other.durationUnit) return false
        if (advanceData != other.advanceData) return false
        if (dataUnit != other.dataUnit) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Uses the multiply-by-31 scheme with null counted as 0, matching equals. For example,
     * advanceAmount 10 and advanceValidity 2 give 31*10+2 = 312, and the five remaining null
     * fields then multiply it by 31 each, with silent Int overflow.
     */
    override fun hashCode(): Int {
        var result = advanceAmount ?: 0
        result = 31 * result + (advanceValidity ?: 0)
        result = 31 * result + (advanceDuration ?: 0)
        result = 31 * result + (durationUnit?.hashCode() ?: 0)
        result = 31 * result + (advanceData ?: 0)
        result = 31 * result + (dataUnit?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CatalogAvanceRechargeItem(advanceAmount=" + advanceAmount + ", advanceValidity=" + advanceValidity +
            ", advanceDuration=" + advanceDuration + ", durationUnit=" + durationUnit + ", advanceData=" +
            advanceData + ", dataUnit=" + dataUnit + ", type=" + type + ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogAvanceRechargeItem> = object : Parcelable.Creator<CatalogAvanceRechargeItem> {
            override fun createFromParcel(parcel: Parcel): CatalogAvanceRechargeItem {
                return CatalogAvanceRechargeItem(parcel)
            }

            override fun newArray(size: Int): Array<CatalogAvanceRechargeItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
