/*
 * Holds four optional strings and writes them to a Parcel as four plain strings. writeString
 * records null by itself, so no presence flags are needed.
 */
package ma.inwi.chatbot.domain.genesys.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
data class InitiateChatRequest(

    val firstName: String? = null,
    val lastName: String? = null,
    val subject: String? = null,
    val nickname: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(subject)
        dest.writeString(nickname)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InitiateChatRequest> {
            // The arguments are positional, so the reads fill firstName, lastName, subject and
            // nickname in write order. Reordering the constructor parameters would silently swap
            // the values.
            override fun createFromParcel(parcel: Parcel): InitiateChatRequest =
                InitiateChatRequest(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(
                size: Int,
            ): Array<InitiateChatRequest?> = arrayOfNulls(size)
        }
    }

}
