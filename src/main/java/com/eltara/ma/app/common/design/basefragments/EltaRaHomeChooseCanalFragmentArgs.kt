/*
 * Rebuilds the arguments for a screen that takes a HomeChooseCanalCallback handler, reading them
 * from a navigation Bundle. fromBundle is the only entry point. It sets the bundle's class loader,
 * then reads each key in the order the constructor arguments are written, so the first bad key
 * decides which exception is raised. Absent keys fall back to the same defaults the constructor
 * declares. handler has no fallback and must be present and non-null.
 */
package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.design.callbacks.HomeChooseCanalCallback
import java.io.Serializable

/**
 * Holds the display texts, drawable ids, stepper header settings and a callback. Every field
 * except handler has a default, so a caller building this in code may pass only handler. hint is
 * the one nullable String.
 */
data class EltaRaHomeChooseCanalFragmentArgs(
    val handler: HomeChooseCanalCallback,
    val header: String = "",
    val iconHeader: Int = DrawableIds.ic_left_arrow_dark,
    val icon: Int = DrawableIds.ic_otp,
    val title: String = "",
    val description: String = "",
    val contactOtpTitle: String = "app_chg_pwd_home_003",
    val cinTitle: String = "app_chg_pwd_home_004",
    val buttonText: String = "",
    val iconVisible: Boolean = false,
    val hint: String? = "",
    val showStepperHeader: Boolean = false,
    val stepperHeaderDescription: String = "",
    val stepperHeaderStep: String = "",
    val stepperHeaderPercentage: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EltaRaHomeChooseCanalFragmentArgs {
            // This must run before the first read so the handler object can be resolved with this
            // app's classes.
            bundle.setClassLoader(EltaRaHomeChooseCanalFragmentArgs::class.java.classLoader)
            return EltaRaHomeChooseCanalFragmentArgs(
                header = when {
                    // A key that is present with a null value makes getString return null, which
                    // the elvis turns into IllegalArgumentException. Only an absent key gets the
                    // empty default.
                    bundle.containsKey("header") -> bundle.getString("header")
                    else -> ""
                } ?: throw IllegalArgumentException("Argument \"header\" is marked as non-null but was passed a null value."),
                iconHeader = when {
                    // getInt returns 0 when the key holds a non-int value, so a mistyped entry
                    // becomes drawable id 0 instead of the default.
                    bundle.containsKey("icon_header") -> bundle.getInt("icon_header")
                    else -> DrawableIds.ic_left_arrow_dark
                },
                icon = when {
                    bundle.containsKey("icon") -> bundle.getInt("icon")
                    else -> DrawableIds.ic_otp
                },
                title = when {
                    bundle.containsKey("title") -> bundle.getString("title")
                    else -> ""
                } ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value."),
                description = when {
                    bundle.containsKey("description") -> bundle.getString("description")
                    else -> ""
                } ?: throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value."),
                contactOtpTitle = when {
                    // Keys are snake_case while the properties are camelCase; for example,
                    // contactOtpTitle is read from contact_otp_title. An absent key gives the
                    // fixed string default written below.
                    bundle.containsKey("contact_otp_title") -> bundle.getString("contact_otp_title")
                    else -> "app_chg_pwd_home_003"
                } ?: throw IllegalArgumentException("Argument \"contact_otp_title\" is marked as non-null but was passed a null value."),
                cinTitle = when {
                    bundle.containsKey("cin_title") -> bundle.getString("cin_title")
                    else -> "app_chg_pwd_home_004"
                } ?: throw IllegalArgumentException("Argument \"cin_title\" is marked as non-null but was passed a null value."),
                buttonText = when {
                    bundle.containsKey("button_text") -> bundle.getString("button_text")
                    else -> ""
                } ?: throw IllegalArgumentException("Argument \"button_text\" is marked as non-null but was passed a null value."),
                handler = when {
                    // This is checked first, so an absent handler fails with the required-argument
                    // message rather than the null-value message.
                    !bundle.containsKey("handler") -> throw IllegalArgumentException("Required argument \"handler\" is missing and does not have an android:defaultValue")
                    // The condition tests the declared callback type, not the stored value, so it
                    // gives the same result on every call. bundle.get then casts the stored
                    // object, and an object of another type fails the cast with
                    // ClassCastException.
                    Parcelable::class.java.isAssignableFrom(HomeChooseCanalCallback::class.java) || Serializable::class.java.isAssignableFrom(HomeChooseCanalCallback::class.java) -> bundle.get("handler") as HomeChooseCanalCallback?
                    else -> throw UnsupportedOperationException(HomeChooseCanalCallback::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } ?: throw IllegalArgumentException("Argument \"handler\" is marked as non-null but was passed a null value."),
                iconVisible = when {
                    bundle.containsKey("icon_visible") -> bundle.getBoolean("icon_visible")
                    else -> false
                },
                hint = when {
                    // Because hint is nullable, an explicit null is kept as null instead of
                    // throwing, unlike every other String here.
                    bundle.containsKey("hint") -> bundle.getString("hint")
                    else -> ""
                },
                showStepperHeader = when {
                    bundle.containsKey("show_stepper_header") -> bundle.getBoolean("show_stepper_header")
                    else -> false
                },
                stepperHeaderDescription = when {
                    bundle.containsKey("stepper_header_description") -> bundle.getString("stepper_header_description")
                    else -> ""
                } ?: throw IllegalArgumentException("Argument \"stepper_header_description\" is marked as non-null but was passed a null value."),
                stepperHeaderStep = when {
                    bundle.containsKey("stepper_header_step") -> bundle.getString("stepper_header_step")
                    else -> ""
                } ?: throw IllegalArgumentException("Argument \"stepper_header_step\" is marked as non-null but was passed a null value."),
                stepperHeaderPercentage = when {
                    // The value is used as stored, with no range check, and an absent key means 0.
                    bundle.containsKey("stepper_header_percentage") -> bundle.getInt("stepper_header_percentage")
                    else -> 0
                }
            )
        }
    }
}
