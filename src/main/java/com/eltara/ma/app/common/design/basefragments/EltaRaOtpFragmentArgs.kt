/*
 * Rebuilds the arguments of an OTP screen from a navigation Bundle. fromBundle reads each key in
 * turn and gives every absent key a default except handler, which must be present. Multiword keys
 * use snake_case, such as button_text or icon_with_frame. The values are gathered into locals and
 * then passed to the constructor in its own order, so the reading order only decides which
 * exception is thrown when several keys are bad. Nothing is cached, and each call builds a new
 * instance from the Bundle.
 */
package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.design.baseenums.OTPChannels
import com.eltara.ma.app.common.design.callbacks.OTPCallback
import java.io.Serializable

/**
 * All properties are read-only. As a data class, two instances with equal values compare equal,
 * and copy can change single fields without going back to a Bundle.
 */
data class EltaRaOtpFragmentArgs(
        public val handler: OTPCallback,
        public val header: String,
        @androidx.annotation.DrawableRes
        public val iconHeader: Int,
        public val title: String,
        public val description: String,
        public val buttonText: String,
        public val mdn: String,
        public val action: String,
        public val blocPeriod: String?,
        public val replace: Boolean,
        public val variable: String,
        public val showMdn: Boolean,
        public val legacyMode: Boolean,
        public val iconWithFrame: Boolean,
        public val isV2: Boolean,
        public val isConnected: Boolean,
        public val channel: OTPChannels,
        @androidx.annotation.DrawableRes
        public val icon: Int,
        public val hint: String?,
        public val showStepperHeader: Boolean,
        public val stepperHeaderTitle: String,
        public val stepperHeaderDescription: String,
        public val stepperHeaderStep: String,
        public val stepperHeaderPercentage: Int
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): EltaRaOtpFragmentArgs {
            // This is set first so that the handler and channel values, which are app types stored
            // parceled or serialized, are rebuilt with this app's class loader.
            bundle.setClassLoader(EltaRaOtpFragmentArgs::class.java.classLoader)
            val __header : String
            if (bundle.containsKey("header")) {
                // A present header holding null throws, while an absent header becomes empty. The
                // other non-null String keys below follow the same rule.
                __header = bundle.getString("header") ?: throw IllegalArgumentException("Argument \"header\" is marked as non-null but was passed a null value.")
            } else {
                __header = ""
            }
            val __iconHeader : Int
            if (bundle.containsKey("icon_header")) {
                // If the key holds a value that is not an Int, Bundle.getInt returns 0 rather than
                // throwing, so the header icon becomes 0 instead of the arrow default.
                __iconHeader = bundle.getInt("icon_header")
            } else {
                // When icon_header is missing, the header icon falls back to the dark left arrow,
                // the same default EltaRaDeviceFragmentArgs uses for back_icon.
                __iconHeader = DrawableIds.ic_left_arrow_dark
            }
            val __title : String
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?: throw
                        IllegalArgumentException("Argument \"title\" is marked as non-null but was " +
                                "passed a null value.")
            } else {
                __title = ""
            }
            val __description : String
            if (bundle.containsKey("description")) {
                __description = bundle.getString("description") ?: throw
                        IllegalArgumentException("Argument \"description\" is marked as non-null " +
                                "but was passed a null value.")
            } else {
                __description = ""
            }
            val __buttonText : String
            if (bundle.containsKey("button_text")) {
                __buttonText = bundle.getString("button_text") ?: throw
                        IllegalArgumentException("Argument \"button_text\" is marked as non-null " +
                                "but was passed a null value.")
            } else {
                __buttonText = ""
            }
            val __mdn : String
            if (bundle.containsKey("mdn")) {
                __mdn = bundle.getString("mdn") ?: throw
                        IllegalArgumentException("Argument \"mdn\" is marked as non-null but was " +
                                "passed a null value.")
            } else {
                __mdn = ""
            }
            val __action : String
            if (bundle.containsKey("action")) {
                __action = bundle.getString("action") ?: throw
                        IllegalArgumentException("Argument \"action\" is marked as non-null but " +
                                "was passed a null value.")
            } else {
                __action = ""
            }
            // handler is the only required argument. A missing key throws
            // IllegalArgumentException, because a callback has no default.
            val __handler : OTPCallback?
            if (bundle.containsKey("handler")) {
                // The check is on the declared type OTPCallback, not on the stored object. If
                // OTPCallback implements neither Parcelable nor Serializable, a present key throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(OTPCallback::class.java) ||
                        Serializable::class.java.isAssignableFrom(OTPCallback::class.java)) {
                    // The value is fetched untyped and then cast. A stored object of another type
                    // fails here with a ClassCastException, while a stored null passes the
                    // nullable cast.
                    __handler = bundle.get("handler") as OTPCallback?
                } else {
                    throw UnsupportedOperationException(OTPCallback::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Reached when the key exists but maps to null. A present null is rejected just
                // like a missing key, but with a different message.
                if (__handler == null) {
                    throw IllegalArgumentException("Argument \"handler\" is marked as non-null but " +
                            "was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"handler\" is missing and does " +
                        "not have an android:defaultValue")
            }
            // bloc_period is nullable, so a present null is kept as null and an absent key yields
            // an empty string. Readers of blocPeriod must handle both cases.
            val __blocPeriod : String?
            if (bundle.containsKey("bloc_period")) {
                __blocPeriod = bundle.getString("bloc_period")
            } else {
                __blocPeriod = ""
            }
            val __replace : Boolean
            if (bundle.containsKey("replace")) {
                // Bundle.getBoolean returns false for a value of another type, so a wrongly typed
                // replace reads as false rather than throwing.
                __replace = bundle.getBoolean("replace")
            } else {
                __replace = false
            }
            val __variable : String
            if (bundle.containsKey("variable")) {
                __variable = bundle.getString("variable") ?: throw
                        IllegalArgumentException("Argument \"variable\" is marked as non-null but " +
                                "was passed a null value.")
            } else {
                // Unlike the other Strings, an absent variable defaults to the literal XX rather
                // than to an empty string.
                __variable = "XX"
            }
            val __showMdn : Boolean
            if (bundle.containsKey("show_mdn")) {
                __showMdn = bundle.getBoolean("show_mdn")
            } else {
                __showMdn = false
            }
            val __legacyMode : Boolean
            if (bundle.containsKey("legacy_mode")) {
                __legacyMode = bundle.getBoolean("legacy_mode")
            } else {
                __legacyMode = false
            }
            val __iconWithFrame : Boolean
            if (bundle.containsKey("icon_with_frame")) {
                __iconWithFrame = bundle.getBoolean("icon_with_frame")
            } else {
                // icon_with_frame defaults to true, as does is_connected below. Every other
                // Boolean in this method defaults to false.
                __iconWithFrame = true
            }
            val __isV2 : Boolean
            if (bundle.containsKey("is_v2")) {
                __isV2 = bundle.getBoolean("is_v2")
            } else {
                __isV2 = false
            }
            val __isConnected : Boolean
            if (bundle.containsKey("is_connected")) {
                __isConnected = bundle.getBoolean("is_connected")
            } else {
                __isConnected = true
            }
            // channel is optional, unlike handler. It uses the same type check and null rejection,
            // but an absent key falls back to OTPChannels.MDN.
            val __channel : OTPChannels?
            if (bundle.containsKey("channel")) {
                if (Parcelable::class.java.isAssignableFrom(OTPChannels::class.java) ||
                        Serializable::class.java.isAssignableFrom(OTPChannels::class.java)) {
                    __channel = bundle.get("channel") as OTPChannels?
                } else {
                    throw UnsupportedOperationException(OTPChannels::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__channel == null) {
                    throw IllegalArgumentException("Argument \"channel\" is marked as non-null but was passed a null value.")
                }
            } else {
                __channel = OTPChannels.MDN
            }
            val __icon : Int
            if (bundle.containsKey("icon")) {
                __icon = bundle.getInt("icon")
            } else {
                // icon is separate from icon_header, and its default is ic_otp, not the arrow.
                __icon = DrawableIds.ic_otp
            }
            val __hint : String?
            if (bundle.containsKey("hint")) {
                __hint = bundle.getString("hint")
            } else {
                __hint = ""
            }
            val __showStepperHeader : Boolean
            if (bundle.containsKey("show_stepper_header")) {
                __showStepperHeader = bundle.getBoolean("show_stepper_header")
            } else {
                __showStepperHeader = false
            }
            val __stepperHeaderTitle : String
            if (bundle.containsKey("stepper_header_title")) {
                __stepperHeaderTitle = bundle.getString("stepper_header_title") ?: throw
                        IllegalArgumentException("Argument \"stepper_header_title\" is marked as non-null but was passed a null value.")
            } else {
                __stepperHeaderTitle = ""
            }
            val __stepperHeaderDescription : String
            if (bundle.containsKey("stepper_header_description")) {
                __stepperHeaderDescription = bundle.getString("stepper_header_description") ?: throw
                        IllegalArgumentException("Argument \"stepper_header_description\" is marked as non-null but was passed a null value.")
            } else {
                __stepperHeaderDescription = ""
            }
            val __stepperHeaderStep : String
            if (bundle.containsKey("stepper_header_step")) {
                __stepperHeaderStep = bundle.getString("stepper_header_step") ?: throw
                        IllegalArgumentException("Argument \"stepper_header_step\" is marked as non-null but was passed a null value.")
            } else {
                __stepperHeaderStep = ""
            }
            val __stepperHeaderPercentage : Int
            if (bundle.containsKey("stepper_header_percentage")) {
                // The percentage is taken as stored, with no range check, and an absent key gives
                // 0.
                __stepperHeaderPercentage = bundle.getInt("stepper_header_percentage")
            } else {
                __stepperHeaderPercentage = 0
            }
            // handler is read after action but passed first here, matching the constructor order,
            // which differs from the reading order above.
            return EltaRaOtpFragmentArgs(__handler, __header, __iconHeader, __title, __description,
                    __buttonText, __mdn, __action, __blocPeriod, __replace, __variable, __showMdn,
                    __legacyMode, __iconWithFrame, __isV2, __isConnected, __channel, __icon, __hint,
                    __showStepperHeader, __stepperHeaderTitle, __stepperHeaderDescription,
                    __stepperHeaderStep, __stepperHeaderPercentage)
        }
    }
}
