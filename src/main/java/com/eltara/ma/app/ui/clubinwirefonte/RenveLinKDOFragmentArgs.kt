/*
 * Carries the navigation arguments for a screen: a required loyalty profile and an optional
 * KdoResponse. fromBundle rebuilds them from a Bundle under the keys "profile" and "kdo", and
 * checks that each type is Parcelable or Serializable before casting. equals, hashCode and
 * toString are written out by hand and use only these two fields.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.renveLin.KdoResponse
import com.eltara.ma.app.data.models.renveLin.LoyaltyProfileResponse
import java.io.Serializable

data class RenveLinKDOFragmentArgs(
    val profile: LoyaltyProfileResponse,
    val kdo: KdoResponse? = null
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenveLinKDOFragmentArgs) return false
        if (profile != other.profile) return false
        if (kdo != other.kdo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = profile.hashCode()
        // Uses the usual 31-multiplier combination, and a null kdo adds 0. Args with a null kdo
        // therefore hash to 31 times the profile's hash.
        result = 31 * result + (kdo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RenveLinKDOFragmentArgs(profile=$profile, kdo=$kdo)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RenveLinKDOFragmentArgs {
            // The class loader is set first so that Parcelable values stored in the bundle can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(RenveLinKDOFragmentArgs::class.java.classLoader)
            val __profile : LoyaltyProfileResponse?
            if (bundle.containsKey("profile")) {
                // The type check runs before any cast, so a type that can't be stored in a Bundle
                // fails with UnsupportedOperationException instead of a ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(LoyaltyProfileResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(LoyaltyProfileResponse::class.java)) {
                    __profile = bundle.get("profile") as LoyaltyProfileResponse?
                } else {
                    throw UnsupportedOperationException(LoyaltyProfileResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, just like a missing key, so
                // profile is never null once this returns.
                if (__profile == null) {
                    throw IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue")
            }
            val __kdo : KdoResponse?
            if (bundle.containsKey("kdo")) {
                if (Parcelable::class.java.isAssignableFrom(KdoResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(KdoResponse::class.java)) {
                    // kdo becomes null both when the key is absent and when the key holds a stored
                    // null, so callers can't tell the two cases apart.
                    __kdo = bundle.get("kdo") as KdoResponse?
                } else {
                    throw UnsupportedOperationException(KdoResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __kdo = null
            }
            return RenveLinKDOFragmentArgs(__profile, __kdo)
        }
    }
}
