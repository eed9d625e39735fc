/*
 * Holds an optional action code plus Arabic, English and French labels; it is built from JSON by
 * DashboardSortResponseAdapter and passed through Android Parcels. The parcel constructor reads
 * the fields in the same order that writeToParcel writes them, with an int flag placed ahead of
 * the optional action code.
 */
package com.eltara.ma.app.data.models.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(DashboardSortResponseAdapter::class)
data class DashboardSortResponse(
    val actionCode: DashboardSortActionCode?,
    val labelAr: String?,
    private val labelEn: String?,
    val labelFr: String?
) : Parcelable {
    /**
     * A flag of 0 means a null action code; any other value reads the enum name, so a name not in
     * DashboardSortActionCode makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else DashboardSortActionCode.valueOf(parcel.readString()!!) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardSortResponse) return false

        if (actionCode != other.actionCode) return false
        if (labelAr != other.labelAr) return false
        if (labelEn != other.labelEn) return false
        if (labelFr != other.labelFr) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, so equal objects hash alike; a null
     * field contributes 0.
     */
    override fun hashCode(): Int {
        var result = actionCode?.hashCode() ?: 0
        result = 31 * result + (labelAr?.hashCode() ?: 0)
        result = 31 * result + (labelEn?.hashCode() ?: 0)
        result = 31 * result + (labelFr?.hashCode() ?: 0)
        return result
    }

    /**
     * The write order must match the parcel constructor: flag, then the optional enum name, then
     * labelAr, labelEn and labelFr.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (actionCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(actionCode.name)
        }
        parcel.writeString(labelAr)
        parcel.writeString(labelEn)
        parcel.writeString(labelFr)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DashboardSortResponse> {
        override fun createFromParcel(parcel: Parcel): DashboardSortResponse {
            return DashboardSortResponse(parcel)
        }

        override fun newArray(size: Int): Array<DashboardSortResponse?> {
            return arrayOfNulls(size)
        }
    }

}
