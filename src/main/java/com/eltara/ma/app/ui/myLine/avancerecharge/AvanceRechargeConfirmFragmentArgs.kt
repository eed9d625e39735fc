/*
 * Rebuilds the confirm screen's single argument, a catalog item, from a navigation Bundle under
 * the key "item", the same key the confirm-screen direction writes. fromBundle throws
 * IllegalArgumentException when the key is absent or holds null. It throws
 * UnsupportedOperationException when the item type is neither Parcelable nor Serializable.
 */
package com.eltara.ma.app.ui.myLine.avancerecharge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.myLine.CatalogAvanceRechargeItem
import java.io.Serializable

data class AvanceRechargeConfirmFragmentArgs(
    val item: CatalogAvanceRechargeItem
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AvanceRechargeConfirmFragmentArgs {
            // Set before any read so that a Parcelable item can be unmarshalled with this app's
            // class loader.
            bundle.classLoader = AvanceRechargeConfirmFragmentArgs::class.java.classLoader
            return if (bundle.containsKey("item")) {
                // The Parcelable path and the Serializable path read the value the same way, with
                // bundle.get and a cast. The type check only decides whether the unsupported-type
                // exception is raised.
                if (!Parcelable::class.java.isAssignableFrom(CatalogAvanceRechargeItem::class.java)) {
                    if (Serializable::class.java.isAssignableFrom(CatalogAvanceRechargeItem::class.java)) {
                        val avanceRechargeConfirmFragmentArgs = AvanceRechargeConfirmFragmentArgs(
                            bundle.get("item") as CatalogAvanceRechargeItem?
                                ?: throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                        )
                        avanceRechargeConfirmFragmentArgs
                    } else {
                        throw UnsupportedOperationException(CatalogAvanceRechargeItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    val avanceRechargeConfirmFragmentArgs = AvanceRechargeConfirmFragmentArgs(
                        bundle.get("item") as CatalogAvanceRechargeItem?
                            ?: throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                    )
                    avanceRechargeConfirmFragmentArgs
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
