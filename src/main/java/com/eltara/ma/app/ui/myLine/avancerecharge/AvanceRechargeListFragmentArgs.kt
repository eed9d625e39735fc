/*
 * Rebuilds the recharge list screen's catalog from a navigation Bundle, where it is held as a
 * Parcelable array under "catalog". A missing key or a null array raises IllegalArgumentException.
 */
package com.eltara.ma.app.ui.myLine.avancerecharge

import android.os.Bundle
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.myLine.CatalogAvanceRechargeItem

data class AvanceRechargeListFragmentArgs(
    val catalog: Array<CatalogAvanceRechargeItem>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AvanceRechargeListFragmentArgs {
            // Set before reading so that the array's elements can be unmarshalled with this app's
            // class loader.
            bundle.classLoader = AvanceRechargeListFragmentArgs::class.java.classLoader
            return if (bundle.containsKey("catalog")) {
                val catalog = bundle.getParcelableArray("catalog")
                if (catalog != null) {
                    val avanceRechargeListFragmentArgs = AvanceRechargeListFragmentArgs(
                        catalog.map { it as CatalogAvanceRechargeItem }.toTypedArray()
                    )
                    avanceRechargeListFragmentArgs
                } else {
                    throw IllegalArgumentException(
                        "Argument \"catalog\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"catalog\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
