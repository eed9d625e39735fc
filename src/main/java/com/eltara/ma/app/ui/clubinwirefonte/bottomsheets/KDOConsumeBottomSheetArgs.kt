/*
 * Rebuilds the bottom sheet's navigation arguments from a Bundle. Required keys throw
 * IllegalArgumentException when they are absent or hold null. Optional keys fall back to the same
 * defaults as the constructor. Several Bundle keys are snake_case while the properties are
 * camelCase, so a key and its property must be renamed together.
 */
package com.eltara.ma.app.ui.clubinwirefonte.bottomsheets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.renveLin.GiftItem
import com.eltara.ma.app.ui.clubinwirefonte.enums.KDOConsumeState
import com.eltara.ma.app.ui.clubinwirefonte.listeners.KDOListener
import java.io.Serializable

public data class KDOConsumeBottomSheetArgs(
    public val gift: GiftItem,
    public val listener: KDOListener,
    public val state: KDOConsumeState = KDOConsumeState.CONSUME,
    public val date: String = "",
    public val errorMessage: String = "",
    public val exchangeCode: String = "",
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): KDOConsumeBottomSheetArgs {
            // Gives the Bundle the app's class loader so stored Parcelable or Serializable app
            // classes such as the gift can be unmarshalled when read.
            bundle.classLoader = KDOConsumeBottomSheetArgs::class.java.classLoader
            val __gift : GiftItem?
            if (bundle.containsKey("gift")) {
                // The check runs on the declared type, not on the stored value. If GiftItem were
                // neither Parcelable nor Serializable, reading would throw
                // UnsupportedOperationException even with the key present.
                if (Parcelable::class.java.isAssignableFrom(GiftItem::class.java) || Serializable::class.java.isAssignableFrom(GiftItem::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException
                    // rather than the IllegalArgumentException below.
                    __gift = bundle.get("gift") as GiftItem?
                    if (__gift == null) {
                        throw IllegalArgumentException("Argument \"gift\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(GiftItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"gift\" is missing and does not have an android:defaultValue")
            }
            val __state : KDOConsumeState?
            if (bundle.containsKey("state")) {
                // Kotlin enums extend java.lang.Enum, which implements Serializable, so for
                // KDOConsumeState this branch is always taken.
                if (Parcelable::class.java.isAssignableFrom(KDOConsumeState::class.java) || Serializable::class.java.isAssignableFrom(KDOConsumeState::class.java)) {
                    __state = bundle.get("state") as KDOConsumeState?
                    if (__state == null) {
                        throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(KDOConsumeState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent state means the sheet opens in CONSUME mode, the same default the
                // constructor uses.
                __state = KDOConsumeState.CONSUME
            }
            val __date : String?
            if (bundle.containsKey("date")) {
                // getString yields null both for a stored null and for a value that is not a
                // String, so either case raises the null-value error below.
                __date = bundle.getString("date")
                if (__date == null) {
                    throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
                }
            } else {
                __date = ""
            }
            val __errorMessage : String?
            if (bundle.containsKey("error_message")) {
                __errorMessage = bundle.getString("error_message")
                if (__errorMessage == null) {
                    throw IllegalArgumentException("Argument \"error_message\" is marked as non-null but was passed a null value.")
                }
            } else {
                __errorMessage = ""
            }
            val __exchangeCode : String?
            if (bundle.containsKey("exchange_code")) {
                __exchangeCode = bundle.getString("exchange_code")
                if (__exchangeCode == null) {
                    throw IllegalArgumentException("Argument \"exchange_code\" is marked as non-null but was passed a null value.")
                }
            } else {
                __exchangeCode = ""
            }
            val __listener : KDOListener?
            if (bundle.containsKey("listener")) {
                if (Parcelable::class.java.isAssignableFrom(KDOListener::class.java) || Serializable::class.java.isAssignableFrom(KDOListener::class.java)) {
                    __listener = bundle.get("listener") as KDOListener?
                    if (__listener == null) {
                        throw IllegalArgumentException("Argument \"listener\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(KDOListener::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listener\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed positionally in constructor order (gift, listener, state, ...),
            // which differs from the order they were read above.
            return KDOConsumeBottomSheetArgs(__gift, __listener, __state, __date, __errorMessage,
                    __exchangeCode)
        }
    }
}
