/*
 * Describes a sender with an optional id, nickname and UserType, written to a Parcel by hand in
 * the fixed order id, nickname, type. createFromParcel must consume the Parcel in the same
 * sequence.
 */
package ma.inwi.chatbot.domain.genesys.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
data class From(
    val participantId: Int? = null,
    val nickname: String? = null,
    val type: UserType? = null

) :Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (participantId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(participantId)
        }
        // Nickname needs no presence flag because writeString records null by itself.
        dest.writeString(nickname)
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by its constant name, so renaming a UserType constant makes older
            // parcels unreadable.
            dest.writeString(type.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<From> {
            override fun createFromParcel(parcel: Parcel): From =
                From(
                    participantId = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    nickname = parcel.readString(),
                    type = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // valueOf throws if the stored name matches no constant; the !! relies on
                        // a 1 flag always being followed by a written name.
                        UserType.valueOf(parcel.readString()!!)
                    },
                )

            override fun newArray(size: Int): Array<From?> = arrayOfNulls(size)
        }
    }


}
