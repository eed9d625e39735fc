/*
 * Holds the two required navigation arguments of the show-and-go advantage dialog and rebuilds
 * them from a Bundle. fromBundle reads "advantage" first and "type" second. For each key it checks
 * that the key exists, that the declared class is Parcelable or Serializable, and that the stored
 * value is non-null, and it throws if any check fails. The args object is built only when both
 * values pass.
 */
package com.eltara.ma.app.ui.clubinwirefonte.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.renveLin.PartnerAdvantageItem
import com.eltara.ma.app.ui.clubinwirefonte.enums.AdvantagesState
import java.io.Serializable

data class RenveLinAdvantageShowAndGoDialogArgs(
    val advantage: PartnerAdvantageItem,
    val type : AdvantagesState
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RenveLinAdvantageShowAndGoDialogArgs {
            // Sets this class's loader on the bundle so that parcelled values can be unmarshalled
            // into the app's own classes when read below.
            bundle.classLoader = RenveLinAdvantageShowAndGoDialogArgs::class.java.classLoader
            val __advantage : PartnerAdvantageItem?
            if (bundle.containsKey("advantage")) {
                // This checks the declared class, not the stored value, so it either always passes
                // or always throws for a given type. Enums pass because they are Serializable.
                if (Parcelable::class.java.isAssignableFrom(PartnerAdvantageItem::class.java) || Serializable::class.java.isAssignableFrom(PartnerAdvantageItem::class.java)) {
                    // The cast is unchecked against the stored object, so a value of some other
                    // type under this key fails here with a ClassCastException.
                    __advantage = bundle.get("advantage") as PartnerAdvantageItem?
                } else {
                    throw UnsupportedOperationException(PartnerAdvantageItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"advantage\" is missing and does not have an android:defaultValue")
            }
            // Reached when the key is present but holds null, which the missing-key branch above
            // does not catch.
            if (__advantage == null) {
                throw IllegalArgumentException("Argument \"advantage\" is marked as non-null but was passed a null value.")
            } else {
                val __type : AdvantagesState?
                if (bundle.containsKey("type")) {
                    if (Parcelable::class.java.isAssignableFrom(AdvantagesState::class.java) || Serializable::class.java.isAssignableFrom(AdvantagesState::class.java)) {
                        __type = bundle.get("type") as AdvantagesState?
                    } else {
                        throw UnsupportedOperationException(AdvantagesState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                } else {
                    // Returned only after both arguments have been found, type-checked and
                    // confirmed non-null.
                    return RenveLinAdvantageShowAndGoDialogArgs(__advantage, __type)
                }
            }
        }
    }
}
