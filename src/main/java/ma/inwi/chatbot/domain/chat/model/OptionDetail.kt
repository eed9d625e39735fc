/*
 * Holds an icon and a title, and writes both to a Parcel as two strings. The creator reads them
 * back in the same order, and OptionsItem nests these details inside its own parcel.
 */
package ma.inwi.chatbot.domain.chat.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OptionDetail(
    val icon: String? = null,
    val title: String? = null
) : Parcelable {
    class OptionDetailCreator : Parcelable.Creator<OptionDetail> {
        override fun createFromParcel(parcel: Parcel): OptionDetail =
            OptionDetail(
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<OptionDetail?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The order here must match createFromParcel: icon first, then title.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionDetail> = OptionDetailCreator()
    }
}
