/*
 * Carries the arguments for a navigation destination and converts them to and from a Bundle.
 * toBundle writes each field under a fixed string key, choosing putParcelable or putSerializable
 * by checking at runtime which interface the model class implements. fromBundle reads the same
 * keys back, requires "profile" and fills in defaults for the rest. The keys in the two methods
 * must stay identical, or values written by one will not be found by the other.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.renveLin.KdoResponse
import com.eltara.ma.app.data.models.renveLin.LoyaltyProfileResponse
import java.io.Serializable

/**
 * Only profile is required; the other fields default to an empty string or null, so callers can
 * leave them out.
 */
data class RenveLinFragmentArgs(
    val profile: LoyaltyProfileResponse,
    val deepLink: String = "",
    val kdo: KdoResponse? = null,
    val actionCode: String = "",
    val id: String = "",
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class, not on the instance, so Parcelable wins when the class
        // implements both interfaces. If it implements neither, the method throws rather than
        // leaving "profile" out.
        if (Parcelable::class.java.isAssignableFrom(LoyaltyProfileResponse::class.java)) {
            result.putParcelable("profile", this.profile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoyaltyProfileResponse::class.java)) {
            result.putSerializable("profile", this.profile as Serializable)
        } else {
            throw UnsupportedOperationException(LoyaltyProfileResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("deep_link", this.deepLink)
        // Unlike profile, kdo has no else branch. If KdoResponse implements neither interface, the
        // key is not written and fromBundle later yields null. A null kdo is stored as a null
        // value under the key.
        if (Parcelable::class.java.isAssignableFrom(KdoResponse::class.java)) {
            result.putParcelable("kdo", this.kdo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(KdoResponse::class.java)) {
            result.putSerializable("kdo", this.kdo as Serializable?)
        }
        result.putString("action_code", this.actionCode)
        result.putString("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RenveLinFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's own Parcelable or
            // Serializable model classes.
            bundle.classLoader = RenveLinFragmentArgs::class.java.classLoader
            val __profile : LoyaltyProfileResponse?
            if (bundle.containsKey("profile")) {
                if (Parcelable::class.java.isAssignableFrom(LoyaltyProfileResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(LoyaltyProfileResponse::class.java)) {
                    // bundle.get returns whatever object is stored under the key. If it is not a
                    // LoyaltyProfileResponse, the cast throws ClassCastException.
                    __profile = bundle.get("profile") as LoyaltyProfileResponse?
                } else {
                    throw UnsupportedOperationException(LoyaltyProfileResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, which is stricter than the
                // handling of missing optional keys.
                if (__profile == null) {
                    throw IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue")
            }
            // Each string argument follows the same rule: present but null throws, and absent
            // falls back to "". For example, a bundle holding only "profile" yields deepLink "",
            // kdo null, actionCode "" and id "".
            val __deepLink : String?
            if (bundle.containsKey("deep_link")) {
                __deepLink = bundle.getString("deep_link")
                if (__deepLink == null) {
                    throw IllegalArgumentException("Argument \"deep_link\" is marked as non-null but was passed a null value.")
                }
            } else {
                __deepLink = ""
            }
            // Unlike the string arguments, kdo accepts a stored null and keeps it as null.
            val __kdo : KdoResponse?
            if (bundle.containsKey("kdo")) {
                if (Parcelable::class.java.isAssignableFrom(KdoResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(KdoResponse::class.java)) {
                    __kdo = bundle.get("kdo") as KdoResponse?
                } else {
                    throw UnsupportedOperationException(KdoResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __kdo = null
            }
            val __actionCode : String?
            if (bundle.containsKey("action_code")) {
                __actionCode = bundle.getString("action_code")
                if (__actionCode == null) {
                    throw IllegalArgumentException("Argument \"action_code\" is marked as non-null but was passed a null value.")
                }
            } else {
                __actionCode = ""
            }
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                __id = ""
            }
            return RenveLinFragmentArgs(__profile, __deepLink, __kdo, __actionCode, __id)
        }
    }
}
