/*
 * Holds two optional integers and writes them to a Parcel by hand. Each field becomes a 0/1
 * presence flag followed, only when present, by its value. CREATOR reads them back in that same
 * order.
 */
package ma.inwi.chatbot.domain.genesys.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
data class Config(
    val refreshMaxNumber: Int? =null,
    val refreshFrequency: Int? = null

) :Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null field writes one int and a present one writes two; for example,
        // refreshMaxNumber=5 writes 1 then 5, and null writes just 0.
        if (refreshMaxNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(refreshMaxNumber)
        }
        if (refreshFrequency == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(refreshFrequency)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Config> {
            override fun createFromParcel(parcel: Parcel): Config =
                Config(
                    refreshMaxNumber = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    refreshFrequency = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                )

            override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
        }
    }


}
