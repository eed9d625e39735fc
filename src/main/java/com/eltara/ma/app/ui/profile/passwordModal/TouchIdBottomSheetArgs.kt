/*
 * Carries the type, title, description and code for the biometric bottom sheet and rebuilds them
 * from a Bundle. Each key is read on its own: an absent key takes the constructor default, while a
 * present null for type, title or description throws IllegalArgumentException.
 */
package com.eltara.ma.app.ui.profile.passwordModal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.common.baseenums.BiometricBottomSheetType
import java.io.Serializable

/**
 * Navigation args for the TouchId bottom sheet.
 */
public data class TouchIdBottomSheetArgs(
    val type: BiometricBottomSheetType = BiometricBottomSheetType.SUCCESS,
    val title: String = "",
    val description: String = "",
    val code: Int = 0,
) : NavArgs {
    /**
     * Compares the same four fields, returning false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TouchIdBottomSheetArgs) return false

        if (type != other.type) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (code != other.code) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31, so objects equal under equals hash alike; code adds its
     * raw value at the last step.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + code
        return result
    }

    override fun toString(): String {
        return "SettingTouchIdBottomSheetFragmentArgs(type=$type, title=$title, description=$description, code=$code)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): TouchIdBottomSheetArgs {
            // Sets the loader used to resolve the stored type value when the bundle is unparceled.
            bundle.classLoader = TouchIdBottomSheetArgs::class.java.classLoader
            val type = if (bundle.containsKey("type")) {
                // Throws UnsupportedOperationException unless the type class is Parcelable or
                // Serializable; an enum type passes because enums are Serializable.
                if (!Parcelable::class.java.isAssignableFrom(BiometricBottomSheetType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(BiometricBottomSheetType::class.java)) {
                    throw UnsupportedOperationException(BiometricBottomSheetType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A non-null value of another class fails this cast with ClassCastException.
                bundle.get("type") as BiometricBottomSheetType? ?: throw IllegalArgumentException(
                    "Argument \"type\" is marked as non-null but was passed a null value."
                )
            } else {
                BiometricBottomSheetType.SUCCESS
            }
            val title = if (bundle.containsKey("title")) {
                bundle.getString("title") ?: throw IllegalArgumentException(
                    "Argument \"title\" is marked as non-null but was passed a null value."
                )
            } else {
                ""
            }
            val description = if (bundle.containsKey("description")) {
                bundle.getString("description") ?: throw IllegalArgumentException(
                    "Argument \"description\" is marked as non-null but was passed a null value."
                )
            } else {
                ""
            }
            val code = if (bundle.containsKey("code")) {
                // getInt also returns 0 when the stored value is not an Int.
                bundle.getInt("code")
            } else {
                0
            }
            return TouchIdBottomSheetArgs(type, title, description, code)
        }
    }
}
