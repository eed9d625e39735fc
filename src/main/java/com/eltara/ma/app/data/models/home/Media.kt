/*
 * Holds one media entry and flattens it into a Parcel as three strings in fixed order: duration,
 * type name, url. The Parcel constructor reads them back in that same order.
 */
package com.eltara.ma.app.data.models.home

import android.os.Parcel
import android.os.Parcelable

data class Media(
    val duration: String?,
    val type: MediaType,
    val url: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        MediaType.valueOf(parcel.readString()!!),
        parcel.readString()

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(duration)
        parcel.writeString(type.name)
        parcel.writeString(url)

    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel) = Media(parcel)

        override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
    }

}
