/*
 * Rebuilds the four required arguments of a voucher dialog from a navigation Bundle and fails fast
 * when any is missing or null. fromBundle reads the keys in a fixed order (advantage, type,
 * account_id, category) and throws on the first problem, so a Bundle missing several keys reports
 * only the earliest. The three object arguments are fetched untyped and cast, while account_id is
 * read as a string. Each call returns a new args value and shares no state.
 */
package com.eltara.ma.app.ui.clubinwirefonte.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.renveLin.PartnerAdvantageItem
import com.eltara.ma.app.ui.clubinwirefonte.enums.AdvantagesState
import com.eltara.ma.app.ui.clubinwirefonte.enums.PartnersType
import java.io.Serializable

data class RenveLinAdvantagesVoucherDialogArgs(
    val advantage: PartnerAdvantageItem,
    val type: AdvantagesState,
    val accountId: String,
    val category: PartnersType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RenveLinAdvantagesVoucherDialogArgs {
            // The class loader is set before any read so the Bundle can unparcel custom Parcelable
            // values such as PartnerAdvantageItem.
            bundle.classLoader = RenveLinAdvantagesVoucherDialogArgs::class.java.classLoader
            val __advantage : PartnerAdvantageItem?
            if (bundle.containsKey("advantage")) {
                // The check looks at the declared class, not the stored value, so it gives the
                // same answer on every call; if the class qualifies as neither, every call throws
                // even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(PartnerAdvantageItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(PartnerAdvantageItem::class.java)) {
                    // bundle.get is untyped, so a value of another type under this key fails the
                    // cast with ClassCastException instead of the IllegalArgumentException used
                    // elsewhere.
                    __advantage = bundle.get("advantage") as PartnerAdvantageItem?
                } else {
                    throw UnsupportedOperationException(PartnerAdvantageItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey is true for a key mapped explicitly to null, so null has to be
                // rejected separately.
                if (__advantage == null) {
                    throw IllegalArgumentException("Argument \"advantage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"advantage\" is missing and does not have an android:defaultValue")
            }
            val __type : AdvantagesState?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(AdvantagesState::class.java) ||
                        Serializable::class.java.isAssignableFrom(AdvantagesState::class.java)) {
                    __type = bundle.get("type") as AdvantagesState?
                } else {
                    throw UnsupportedOperationException(AdvantagesState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __accountId : String?
            if (bundle.containsKey("account_id")) {
                // getString returns null both for a stored null and for a non-String value, so
                // either case ends in the null check below.
                __accountId = bundle.getString("account_id")
                if (__accountId == null) {
                    throw IllegalArgumentException("Argument \"account_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"account_id\" is missing and does not have an android:defaultValue")
            }
            val __category : PartnersType?
            if (bundle.containsKey("category")) {
                if (Parcelable::class.java.isAssignableFrom(PartnersType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PartnersType::class.java)) {
                    __category = bundle.get("category") as PartnersType?
                } else {
                    throw UnsupportedOperationException(PartnersType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__category == null) {
                    throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
            // This line is reached only when all four checks passed, so every local is known to be
            // non-null here.
            return RenveLinAdvantagesVoucherDialogArgs(__advantage, __type, __accountId, __category)
        }
    }
}
