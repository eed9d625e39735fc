/*
 * Parcelable group of media with an id, a selection flag and a label. writeToParcel writes the id,
 * the flag as 1 or 0, the label, then the media count followed by each Media. The Parcel
 * constructor reads that same sequence, so the two must change together.
 */
package com.eltara.ma.app.data.models.home

import android.os.Parcel
import android.os.Parcelable

data class MediaStoryGroup(
    val id: String,
    val selected: Boolean,
    private val labelFr: String,
    val media: ArrayList<Media>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        selected = parcel.readInt() != 0,
        labelFr = parcel.readString()!!,
        media = mutableListOf<Media>().apply {
            // The count prefix says how many Media records follow; for example, 2 means two
            // createFromParcel reads.
            val size = parcel.readInt()
            repeat(size) {
                add(Media.createFromParcel(parcel))
            }
        } as ArrayList<Media>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(labelFr)
        parcel.writeInt(media.size)
        media.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaStoryGroup> = object : Parcelable.Creator<MediaStoryGroup> {
            override fun createFromParcel(parcel: Parcel): MediaStoryGroup {
                return MediaStoryGroup(parcel)
            }

            override fun newArray(size: Int): Array<MediaStoryGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
