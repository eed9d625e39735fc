/*
 * Carries one selectable option with optional text, enum, price and nested detail values, and lets
 * it cross a Parcel. writeToParcel and OptionsItemCreator must walk the fields in the same order.
 * Strings are written directly. Each nullable enum, double or list is preceded by an int flag: 0
 * means null, and 1 means a value follows.
 */
package ma.inwi.chatbot.domain.chat.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OptionsItem(
    val buttonText: String? = null,
    val actionType: OptionActionType? = null,
    val action: String? = null,
    val title: String? = null,
    val category: OptionCategory? = null,
    val image: String? = null,
    val packageStar: String? = null,
    val tag: String? = null,
    val price: Double? = null,
    val details: List<OptionDetail>? = null
) : Parcelable {

    class OptionsItemCreator : Parcelable.Creator<OptionsItem> {
        override fun createFromParcel(parcel: Parcel): OptionsItem =
            OptionsItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else OptionActionType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else OptionCategory.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else ArrayList<OptionDetail>().also {
                    // The count written before the details is read first, then that many details
                    // are read in place from the same parcel. An empty list is written as flag 1
                    // with count 0 and reads back as an empty list.
                    it.addAll(List(parcel.readInt()) { OptionDetail.CREATOR.createFromParcel(parcel) })
                }
            )

        override fun newArray(size: Int): Array<OptionsItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(buttonText)
        if (actionType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(actionType.name)
        }
        dest.writeString(action)
        dest.writeString(title)
        if (category == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(category.name)
        }
        dest.writeString(image)
        dest.writeString(packageStar)
        dest.writeString(tag)
        // For example, a price of 9.5 writes int 1 then double 9.5, while a null price writes only
        // int 0.
        if (price == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(price)
        }
        if (details == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(details.size)
            // Each detail is written inline with no class name, so the reader must use
            // OptionDetail.CREATOR directly.
            details.forEach { detail -> detail.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionsItem> = OptionsItemCreator()
    }
}
