/*
 * Holds one chat message or bot turn, with its text, date, type, button action and option lists,
 * and serializes it field by field into a Parcel. The parcel constructor must read the fields in
 * the exact order writeToParcel writes them. Nullable enums, lists and the nullable Boolean are
 * each preceded by a 0 or 1 presence int, while strings rely on the Parcel's own null handling.
 */
package ma.inwi.chatbot.domain.chat.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MessageItem(
    val buttonText: String? = null,
    val actionType: OptionActionType? = null,
    val action: String? = null,
    val enableSurvey : Boolean = false,
    val options: List<OptionsItem>? = null,
    val survey_options: List<OptionsItem>? = null,
    val text : String?=null,
    val messageDate : String?=null,
    val type: CustomType? = null,
    val isLastStep: Boolean = false,
    val isGenesysActivated: Boolean? = false,
    val isUser: Boolean = false,
    val correspondingAction: String? = null,
    val tag: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            // Enums travel by name, so valueOf throws if the stored name does not match an
            // OptionActionType constant.
            if (it == 0) null else OptionActionType.valueOf(parcel.readString()!!)
        },
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else ArrayList<OptionsItem>().apply {
            // A present list is stored as its size followed by each OptionsItem. An empty list
            // comes back empty, and a missing one comes back as null.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(OptionsItem.CREATOR.createFromParcel(parcel))
            }
        }
        },
        parcel.readInt().let { if (it == 0) null else ArrayList<OptionsItem>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(OptionsItem.CREATOR.createFromParcel(parcel))
            }
        }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else CustomType.valueOf(parcel.readString()!!) },
        parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonText)
        parcel.writeInt(actionType?.let { 1 } ?: 0)
        actionType?.let { parcel.writeString(it.name) }
        parcel.writeString(action)
        parcel.writeInt(if (enableSurvey) 1 else 0)
        parcel.writeInt(options?.let { 1 } ?: 0)
        options?.let {
            parcel.writeInt(it.size)
            // Each option writes itself into this parcel, so the reader depends on OptionsItem
            // reading back exactly what it wrote.
            it.forEach { option -> option.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(survey_options?.let { 1 } ?: 0)
        survey_options?.let {
            parcel.writeInt(it.size)
            it.forEach { option -> option.writeToParcel(parcel, flags) }
        }
        parcel.writeString(text)
        parcel.writeString(messageDate)
        parcel.writeInt(type?.let { 1 } ?: 0)
        // Like actionType, the type is written by name and read with CustomType.valueOf.
        type?.let { parcel.writeString(it.name) }
        parcel.writeInt(if (isLastStep) 1 else 0)
        // isGenesysActivated defaults to false, but its own presence flag keeps null distinct from
        // false.
        parcel.writeInt(isGenesysActivated?.let { 1 } ?: 0)
        isGenesysActivated?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (isUser) 1 else 0)
        parcel.writeString(correspondingAction)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MessageItem> {
        override fun createFromParcel(parcel: Parcel): MessageItem {
            return MessageItem(parcel)
        }

        override fun newArray(size: Int): Array<MessageItem?> {
            return arrayOfNulls(size)
        }
    }

}
