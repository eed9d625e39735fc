/*
 * Reads the levels screen's single required argument, a loyalty profile, back out of a Bundle.
 * fromBundle sets the bundle's class loader first. It then checks that the key exists, that the
 * type is Parcelable or Serializable, and that the value is non-null, throwing otherwise. A
 * missing key or a null value raises IllegalArgumentException, and an unsupported type raises
 * UnsupportedOperationException.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.renveLin.LoyaltyProfileResponse
import java.io.Serializable

data class RenveLinLevelsFragmentArgs(
    val profile: LoyaltyProfileResponse
) : NavArgs {

    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle): RenveLinLevelsFragmentArgs {
            // Set before any read so the app's own profile class can be found when the bundle
            // unparcels its contents.
            bundle.classLoader = RenveLinLevelsFragmentArgs::class.java.classLoader
            val __profile: LoyaltyProfileResponse?
            if (bundle.containsKey("profile")) {
                // The type check is static, so it runs only once the key is known to be present.
                if (!Parcelable::class.java.isAssignableFrom(LoyaltyProfileResponse::class.java) &&
                    !Serializable::class.java.isAssignableFrom(LoyaltyProfileResponse::class.java)
                ) {
                    throw UnsupportedOperationException(
                        LoyaltyProfileResponse::class.java.name + " must implement Parcelable or " +
                                "Serializable or must be an Enum."
                    )
                }

                // A generic get followed by a cast; a value of some other type under "profile"
                // ends in ClassCastException rather than either message below.
                __profile = bundle["profile"] as LoyaltyProfileResponse?
                if (__profile == null) {
                    throw IllegalArgumentException("Argument \"profile\" is marked as non-null but was " +
                            "passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"profile\" is missing and does " +
                        "not have an android:defaultValue")
            }

            return RenveLinLevelsFragmentArgs(__profile)
        }
    }
}
