/*
 * Builds navigation requests for a fixed set of global destinations. Each nested class pairs one
 * constant action ID with the values its destination needs, and packs those values into a new
 * Bundle whenever its arguments property is read. Callback handlers and some typed values go in as
 * Parcelable or Serializable, chosen by checking the declared type; reading arguments throws when
 * a callback type is neither. Factory builds each action with defaults, and the companion's shared
 * factory and its wrappers map caller-side labels onto three of the screens' parameters. Every
 * class defines value equality, a matching field-by-field hash and a readable label.
 */
package com.eltara.ma.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.common.design.baseenums.ActionCode
import com.eltara.ma.app.common.design.baseenums.EsimServiceType
import com.eltara.ma.app.common.design.baseenums.OTPChannels
import com.eltara.ma.app.common.design.baseenums.SIMType
import com.eltara.ma.app.common.design.callbacks.CINCallback
import com.eltara.ma.app.common.design.callbacks.HomeChooseCanalCallback
import com.eltara.ma.app.common.design.callbacks.OTPCallback
import com.eltara.ma.app.common.design.callbacks.StateCallback
import com.eltara.ma.app.common.design.callbacks.TutorialCallback
import java.io.Serializable

// Global navigation actions, each carrying its destination's arguments.
abstract class AppNavDirections {

    /**
     * Request for the eSIM QR code screen. All seven values are required here; the empty-string
     * and SWAP defaults exist only in Factory.createEsimQrCodeDisplay, so building this class
     * directly means passing every token and reference explicitly.
     */
    class EsimQrCodeDisplayAction(
        val stateHandler: StateCallback,
        val title: String,
        val verificationToken: String,
        val eligibilityToken: String,
        val serviceType: EsimServiceType,
        val documentType: String,
        val refNumber: String,
    ) : NavDirections {

        /**
         * Fixed per class, never taken from the constructor: every EsimQrCodeDisplayAction targets
         * the same destination, and instances differ only in what the bundle holds.
         */
        override val actionId = ViewIds.action_global_ESIMQRCodeDisplayFragment

        /**
         * The getter builds a fresh Bundle on every read, so changes to a returned bundle don't
         * reach the next read, and each read repeats the type checks below. The receiving side
         * finds each value only under the exact string key written here.
         */
        override val arguments: Bundle
            get() {
                // Order of the put calls doesn't matter to Bundle, but the handler check sits in
                // the middle, so if it throws, the half-built bundle is discarded and nothing is
                // returned.
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("verification_token", this.verificationToken)
                result.putString("eligibility_token", this.eligibilityToken)
                // The test is on the declared StateCallback type, not on the runtime class of
                // stateHandler, so the branch taken is the same for every instance passed in. If
                // StateCallback extends both interfaces, the Parcelable branch wins because it is
                // checked first.
                if (Parcelable::class.java.isAssignableFrom(StateCallback::class.java)) {
                    result.putParcelable("state_handler", this.stateHandler as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StateCallback::class.java)) {
                    result.putSerializable("state_handler", this.stateHandler as Serializable)
                } else {
                    // Reached only when StateCallback extends neither interface; the failure then
                    // surfaces at the moment arguments is read, not when the action is
                    // constructed.
                    throw UnsupportedOperationException(
                        StateCallback::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Unlike the handler, the service type has no else branch: a type matching neither
                // interface is left out of the bundle without any error, and the receiving side
                // finds no service_type key.
                if (Parcelable::class.java.isAssignableFrom(EsimServiceType::class.java)) {
                    result.putParcelable("service_type", this.serviceType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EsimServiceType::class.java)) {
                    result.putSerializable("service_type", this.serviceType as Serializable)
                }
                result.putString("document_type", this.documentType)
                result.putString("ref_number", this.refNumber)
                return result
            }

        /**
         * Value equality over all seven fields; the first field that differs returns false.
         * stateHandler is compared with its own equals, so two actions holding different handler
         * objects are unequal unless that callback type defines equality of its own.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Exact class match rather than an is-check; the nested classes are not open, so in
            // practice this rejects null and objects of any other type.
            if (other == null || this::class.java != other::class.java) return false

            other as EsimQrCodeDisplayAction

            // Field order here only decides which mismatch is found first; the result is the same
            // for any order.
            if (this.stateHandler != other.stateHandler) return false
            if (this.title != other.title) return false
            if (this.verificationToken != other.verificationToken) return false
            if (this.eligibilityToken != other.eligibilityToken) return false
            if (this.serviceType != other.serviceType) return false
            if (this.documentType != other.documentType) return false
            if (this.refNumber != other.refNumber) return false

            return true
        }

        /**
         * A 31-multiplier fold over the same fields equals compares, so two equal actions always
         * produce the same hash. Int arithmetic wraps on overflow, which changes nothing about
         * that rule.
         */
        override fun hashCode(): Int {
            // The first field seeds the fold without a multiplier, so for a single field the hash
            // is just that field's hash.
            var result = this.stateHandler.hashCode()
            result = 31 * result + this.title.hashCode()
            result = 31 * result + this.verificationToken.hashCode()
            result = 31 * result + this.eligibilityToken.hashCode()
            // serviceType adds its own hashCode; for an enum-typed value this depends on that
            // type's hashCode, not on the bundle key.
            result = 31 * result + this.serviceType.hashCode()
            result = 31 * result + this.documentType.hashCode()
            result = 31 * result + this.refNumber.hashCode()
            return result
        }

        /**
         * The label begins with ActionGlobalESIMQRCodeDisplayFragment rather than the class name,
         * and prints every field, both tokens included, as given.
         */
        override fun toString(): String =
            "ActionGlobalESIMQRCodeDisplayFragment(stateHandler=$stateHandler, title=$title, verificationToken=$verificationToken, eligibilityToken=$eligibilityToken, serviceType=$serviceType, documentType=$documentType, refNumber=$refNumber)"
    }

    /**
     * Request for the CIN validation screen. The companion's createCinValidation wrapper puts its
     * mdn argument into username here, and the action code is typed as ActionCode, whereas
     * OtpAction carries its action as a plain String.
     */
    class CinValidationAction(
        val handler: CINCallback,
        val header: String,
        val iconHeader: Int,
        val title: String,
        val description: String,
        val buttonText: String,
        val username: String,
        val action: ActionCode,
        val showStepperHeader: Boolean,
        val stepperHeaderDescription: String,
        val stepperHeaderStep: String,
        val stepperHeaderPercentage: Int,
        val isConnected: Boolean,
    ) : NavDirections {

        override val actionId = ViewIds.action_global_eltaRaCINValidationFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // icon_header and the other Int extras are written as-is: whatever drawable ID the
                // caller passed, or DrawableIds.ic_left_arrow_dark from the Factory default.
                result.putString("header", this.header)
                result.putInt("icon_header", this.iconHeader)
                result.putString("title", this.title)
                result.putString("description", this.description)
                result.putString("button_text", this.buttonText)
                result.putString("username", this.username)
                // As with the other non-handler types, there is no else branch: a type matching
                // neither interface is simply absent from the bundle, and no exception is raised.
                if (Parcelable::class.java.isAssignableFrom(ActionCode::class.java)) {
                    result.putParcelable("action", this.action as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ActionCode::class.java)) {
                    result.putSerializable("action", this.action as Serializable)
                }
                // Same declared-type check as for every handler here: whether this throws depends
                // only on how CINCallback is declared, never on the particular handler object
                // passed in.
                if (Parcelable::class.java.isAssignableFrom(CINCallback::class.java)) {
                    result.putParcelable("handler", this.handler as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CINCallback::class.java)) {
                    result.putSerializable("handler", this.handler as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        CINCallback::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The stepper header values are always written, even when show_stepper_header is
                // false; with Factory defaults they are empty strings and 0.
                result.putBoolean("show_stepper_header", this.showStepperHeader)
                result.putString("stepper_header_description", this.stepperHeaderDescription)
                result.putString("stepper_header_step", this.stepperHeaderStep)
                result.putInt("stepper_header_percentage", this.stepperHeaderPercentage)
                result.putBoolean("is_connected", this.isConnected)
                return result
            }

        /**
         * Compares all thirteen fields; Int and Boolean fields compare by value, Strings by
         * content.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class.java != other::class.java) return false

            other as CinValidationAction

            if (this.handler != other.handler) return false
            if (this.header != other.header) return false
            if (this.iconHeader != other.iconHeader) return false
            if (this.title != other.title) return false
            if (this.description != other.description) return false
            if (this.buttonText != other.buttonText) return false
            if (this.username != other.username) return false
            if (this.action != other.action) return false
            if (this.showStepperHeader != other.showStepperHeader) return false
            if (this.stepperHeaderDescription != other.stepperHeaderDescription) return false
            if (this.stepperHeaderStep != other.stepperHeaderStep) return false
            if (this.stepperHeaderPercentage != other.stepperHeaderPercentage) return false
            if (this.isConnected != other.isConnected) return false

            return true
        }

        /**
         * Int fields such as iconHeader join the fold directly without hashCode(), since an Int's
         * hash is its own value; for iconHeader = 7 after a running result r the step yields 31 *
         * r + 7.
         */
        override fun hashCode(): Int {
            var result = this.handler.hashCode()
            result = 31 * result + this.header.hashCode()
            result = 31 * result + this.iconHeader
            result = 31 * result + this.title.hashCode()
            result = 31 * result + this.description.hashCode()
            result = 31 * result + this.buttonText.hashCode()
            result = 31 * result + this.username.hashCode()
            result = 31 * result + this.action.hashCode()
            // On the JVM, Boolean.hashCode() gives 1231 for true and 1237 for false, so flipping
            // showStepperHeader always changes this step's contribution by 6 before later
            // multiplications.
            result = 31 * result + this.showStepperHeader.hashCode()
            result = 31 * result + this.stepperHeaderDescription.hashCode()
            result = 31 * result + this.stepperHeaderStep.hashCode()
            result = 31 * result + this.stepperHeaderPercentage
            result = 31 * result + this.isConnected.hashCode()
            return result
        }

        /**
         * Logged under ActionGlobalEltaRaCINValidationFragment, so a log search for the class name
         * CinValidationAction won't match this text.
         */
        override fun toString(): String =
            "ActionGlobalEltaRaCINValidationFragment(handler=$handler, header=$header, iconHeader=$iconHeader, title=$title, description=$description, buttonText=$buttonText, username=$username, action=$action, showStepperHeader=$showStepperHeader, stepperHeaderDescription=$stepperHeaderDescription, stepperHeaderStep=$stepperHeaderStep, stepperHeaderPercentage=$stepperHeaderPercentage, isConnected=$isConnected)"
    }

    /**
     * Request for the device screen: a header title, a back icon drawable ID and a type string.
     * With no callback and no typed value, reading its arguments never throws.
     */
    class DeviceAction(
        val headerTitle: String,
        val backIcon: Int,
        val type: String,
    ) : NavDirections {

        override val actionId = ViewIds.action_global_eltaRaDeviceFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This key is camelCase while back_icon beside it is snake_case; each must keep
                // its exact spelling for the receiving side to read it back.
                result.putString("headerTitle", this.headerTitle)
                result.putInt("back_icon", this.backIcon)
                result.putString("type", this.type)
                return result
            }

        /**
         * Three-field equality with no callback involved, so two DeviceAction objects built from
         * the same strings and icon ID always compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class.java != other::class.java) return false

            other as DeviceAction

            if (this.headerTitle != other.headerTitle) return false
            if (this.backIcon != other.backIcon) return false
            if (this.type != other.type) return false

            return true
        }

        /**
         * Worked example: headerTitle = "" (hash 0), backIcon = 5, type = "" gives 0, then 31 * 0
         * + 5 = 5, then 31 * 5 + 0 = 155.
         */
        override fun hashCode(): Int {
            var result = this.headerTitle.hashCode()
            result = 31 * result + this.backIcon
            result = 31 * result + this.type.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionGlobalEltaRaDeviceFragment(headerTitle=$headerTitle, backIcon=$backIcon, type=$type)"
    }

    /**
     * Request for the channel-choice screen: a header, title and description plus two option
     * titles, contactOtpTitle and cinTitle, shown against an icon. Of its fifteen values only hint
     * is nullable.
     */
    class HomeChooseCanalAction(
        val handler: HomeChooseCanalCallback,
        val header: String,
        val iconHeader: Int,
        val icon: Int,
        val title: String,
        val description: String,
        val contactOtpTitle: String,
        val cinTitle: String,
        val buttonText: String,
        val iconVisible: Boolean,
        val hint: String?,
        val showStepperHeader: Boolean,
        val stepperHeaderDescription: String,
        val stepperHeaderStep: String,
        val stepperHeaderPercentage: Int,
    ) : NavDirections {

        override val actionId = ViewIds.action_global_eltaRaHomeChooseCanalFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("header", this.header)
                result.putInt("icon_header", this.iconHeader)
                result.putInt("icon", this.icon)
                result.putString("title", this.title)
                result.putString("description", this.description)
                result.putString("contact_otp_title", this.contactOtpTitle)
                result.putString("cin_title", this.cinTitle)
                result.putString("button_text", this.buttonText)
                // Declared-type check on HomeChooseCanalCallback; the outcome is identical for
                // every handler instance passed in.
                if (Parcelable::class.java.isAssignableFrom(HomeChooseCanalCallback::class.java)) {
                    result.putParcelable("handler", this.handler as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(HomeChooseCanalCallback::class.java)) {
                    result.putSerializable("handler", this.handler as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        HomeChooseCanalCallback::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putBoolean("icon_visible", this.iconVisible)
                // A null hint is stored as an explicit null entry, so the key is present but
                // getString returns null; the Factory default is an empty string instead, giving a
                // present, non-null value.
                result.putString("hint", this.hint)
                result.putBoolean("show_stepper_header", this.showStepperHeader)
                result.putString("stepper_header_description", this.stepperHeaderDescription)
                result.putString("stepper_header_step", this.stepperHeaderStep)
                result.putInt("stepper_header_percentage", this.stepperHeaderPercentage)
                return result
            }

        /**
         * hint is compared with !=, which in Kotlin treats two nulls as equal and a null against
         * "" as different.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class.java != other::class.java) return false

            other as HomeChooseCanalAction

            if (this.handler != other.handler) return false
            if (this.header != other.header) return false
            if (this.iconHeader != other.iconHeader) return false
            if (this.icon != other.icon) return false
            if (this.title != other.title) return false
            if (this.description != other.description) return false
            if (this.contactOtpTitle != other.contactOtpTitle) return false
            if (this.cinTitle != other.cinTitle) return false
            if (this.buttonText != other.buttonText) return false
            if (this.iconVisible != other.iconVisible) return false
            if (this.hint != other.hint) return false
            if (this.showStepperHeader != other.showStepperHeader) return false
            if (this.stepperHeaderDescription != other.stepperHeaderDescription) return false
            if (this.stepperHeaderStep != other.stepperHeaderStep) return false
            if (this.stepperHeaderPercentage != other.stepperHeaderPercentage) return false

            return true
        }

        override fun hashCode(): Int {
            var result = this.handler.hashCode()
            result = 31 * result + this.header.hashCode()
            result = 31 * result + this.iconHeader
            result = 31 * result + this.icon
            result = 31 * result + this.title.hashCode()
            result = 31 * result + this.description.hashCode()
            result = 31 * result + this.contactOtpTitle.hashCode()
            result = 31 * result + this.cinTitle.hashCode()
            result = 31 * result + this.buttonText.hashCode()
            result = 31 * result + this.iconVisible.hashCode()
            // hashCode() on the nullable hint resolves to Kotlin's Any?.hashCode extension, so a
            // null hint contributes 0 instead of throwing; an empty hint also contributes 0.
            result = 31 * result + this.hint.hashCode()
            result = 31 * result + this.showStepperHeader.hashCode()
            result = 31 * result + this.stepperHeaderDescription.hashCode()
            result = 31 * result + this.stepperHeaderStep.hashCode()
            result = 31 * result + this.stepperHeaderPercentage
            return result
        }

        override fun toString(): String =
            "ActionGlobalEltaRaHomeChooseCanalFragment(handler=$handler, header=$header, iconHeader=$iconHeader, icon=$icon, title=$title, description=$description, contactOtpTitle=$contactOtpTitle, cinTitle=$cinTitle, buttonText=$buttonText, iconVisible=$iconVisible, hint=$hint, showStepperHeader=$showStepperHeader, stepperHeaderDescription=$stepperHeaderDescription, stepperHeaderStep=$stepperHeaderStep, stepperHeaderPercentage=$stepperHeaderPercentage)"
    }

    /**
     * Request for the OTP screen, the widest of these actions with twenty-four values. blocPeriod
     * and hint are the only nullable ones; channel is typed as OTPChannels, and the rest are
     * Strings, Ints and Boolean flags.
     */
    class OtpAction(
        val handler: OTPCallback,
        val header: String,
        val iconHeader: Int,
        val title: String,
        val description: String,
        val buttonText: String,
        val mdn: String,
        val action: String,
        val blocPeriod: String?,
        val replace: Boolean,
        val variable: String,
        val showMdn: Boolean,
        val legacyMode: Boolean,
        val iconWithFrame: Boolean,
        val isV2: Boolean,
        val isConnected: Boolean,
        val channel: OTPChannels,
        val icon: Int,
        val hint: String?,
        val showStepperHeader: Boolean,
        val stepperHeaderTitle: String,
        val stepperHeaderDescription: String,
        val stepperHeaderStep: String,
        val stepperHeaderPercentage: Int,
    ) : NavDirections {

        override val actionId = ViewIds.action_global_eltaRaOtpFragment

        /**
         * One key per field: the handler check is the only step that can throw, and channel is the
         * only entry that can be missing from the returned bundle.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("header", this.header)
                result.putInt("icon_header", this.iconHeader)
                result.putString("title", this.title)
                result.putString("description", this.description)
                result.putString("button_text", this.buttonText)
                result.putString("mdn", this.mdn)
                result.putString("action", this.action)
                // Declared-type check on OTPCallback, evaluated before any of the flags below are
                // written.
                if (Parcelable::class.java.isAssignableFrom(OTPCallback::class.java)) {
                    result.putParcelable("handler", this.handler as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OTPCallback::class.java)) {
                    result.putSerializable("handler", this.handler as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        OTPCallback::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A null blocPeriod is kept as a null entry under bloc_period rather than being
                // dropped.
                result.putString("bloc_period", this.blocPeriod)
                result.putBoolean("replace", this.replace)
                result.putString("variable", this.variable)
                result.putBoolean("show_mdn", this.showMdn)
                result.putBoolean("legacy_mode", this.legacyMode)
                result.putBoolean("icon_with_frame", this.iconWithFrame)
                result.putBoolean("is_v2", this.isV2)
                result.putBoolean("is_connected", this.isConnected)
                // No else branch: if OTPChannels matched neither interface the channel key would
                // be absent, while the rest of the bundle is still returned.
                if (Parcelable::class.java.isAssignableFrom(OTPChannels::class.java)) {
                    result.putParcelable("channel", this.channel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OTPChannels::class.java)) {
                    result.putSerializable("channel", this.channel as Serializable)
                }
                result.putInt("icon", this.icon)
                result.putString("hint", this.hint)
                result.putBoolean("show_stepper_header", this.showStepperHeader)
                result.putString("stepper_header_title", this.stepperHeaderTitle)
                result.putString("stepper_header_description", this.stepperHeaderDescription)
                result.putString("stepper_header_step", this.stepperHeaderStep)
                result.putInt("stepper_header_percentage", this.stepperHeaderPercentage)
                return result
            }

        /**
         * All twenty-four fields take part; two actions differing only in channel or in a single
         * flag are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class.java != other::class.java) return false

            other as OtpAction

            if (this.handler != other.handler) return false
            if (this.header != other.header) return false
            if (this.iconHeader != other.iconHeader) return false
            if (this.title != other.title) return false
            if (this.description != other.description) return false
            if (this.buttonText != other.buttonText) return false
            if (this.mdn != other.mdn) return false
            if (this.action != other.action) return false
            if (this.blocPeriod != other.blocPeriod) return false
            if (this.replace != other.replace) return false
            if (this.variable != other.variable) return false
            if (this.showMdn != other.showMdn) return false
            if (this.legacyMode != other.legacyMode) return false
            if (this.iconWithFrame != other.iconWithFrame) return false
            if (this.isV2 != other.isV2) return false
            if (this.isConnected != other.isConnected) return false
            if (this.channel != other.channel) return false
            if (this.icon != other.icon) return false
            if (this.hint != other.hint) return false
            if (this.showStepperHeader != other.showStepperHeader) return false
            if (this.stepperHeaderTitle != other.stepperHeaderTitle) return false
            if (this.stepperHeaderDescription != other.stepperHeaderDescription) return false
            if (this.stepperHeaderStep != other.stepperHeaderStep) return false
            if (this.stepperHeaderPercentage != other.stepperHeaderPercentage) return false

            return true
        }

        override fun hashCode(): Int {
            var result = this.handler.hashCode()
            result = 31 * result + this.header.hashCode()
            result = 31 * result + this.iconHeader
            result = 31 * result + this.title.hashCode()
            result = 31 * result + this.description.hashCode()
            result = 31 * result + this.buttonText.hashCode()
            result = 31 * result + this.mdn.hashCode()
            result = 31 * result + this.action.hashCode()
            // blocPeriod and, further down, hint are nullable; their hashCode() calls use the
            // null-safe extension that yields 0 for null.
            result = 31 * result + this.blocPeriod.hashCode()
            result = 31 * result + this.replace.hashCode()
            result = 31 * result + this.variable.hashCode()
            result = 31 * result + this.showMdn.hashCode()
            result = 31 * result + this.legacyMode.hashCode()
            result = 31 * result + this.iconWithFrame.hashCode()
            result = 31 * result + this.isV2.hashCode()
            result = 31 * result + this.isConnected.hashCode()
            result = 31 * result + this.channel.hashCode()
            result = 31 * result + this.icon
            result = 31 * result + this.hint.hashCode()
            result = 31 * result + this.showStepperHeader.hashCode()
            result = 31 * result + this.stepperHeaderTitle.hashCode()
            result = 31 * result + this.stepperHeaderDescription.hashCode()
            result = 31 * result + this.stepperHeaderStep.hashCode()
            result = 31 * result + this.stepperHeaderPercentage
            return result
        }

        /**
         * Logged as ActionGlobalEltaRaOtpFragment with every field, including mdn and hint,
         * printed as given.
         */
        override fun toString(): String =
            "ActionGlobalEltaRaOtpFragment(handler=$handler, header=$header, iconHeader=$iconHeader, title=$title, description=$description, buttonText=$buttonText, mdn=$mdn, action=$action, blocPeriod=$blocPeriod, replace=$replace, variable=$variable, showMdn=$showMdn, legacyMode=$legacyMode, iconWithFrame=$iconWithFrame, isV2=$isV2, isConnected=$isConnected, channel=$channel, icon=$icon, hint=$hint, showStepperHeader=$showStepperHeader, stepperHeaderTitle=$stepperHeaderTitle, stepperHeaderDescription=$stepperHeaderDescription, stepperHeaderStep=$stepperHeaderStep, stepperHeaderPercentage=$stepperHeaderPercentage)"
    }

    /**
     * Request for the tutorial screen: DeviceAction's three values plus a TutorialCallback
     * handler, so unlike DeviceAction its arguments read can throw.
     */
    class TutorialAction(
        val handler: TutorialCallback,
        val headerTitle: String,
        val backIcon: Int,
        val type: String,
    ) : NavDirections {

        override val actionId = ViewIds.action_global_eltaRaTutorialFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("headerTitle", this.headerTitle)
                result.putInt("back_icon", this.backIcon)
                // Declared-type check on TutorialCallback; the handler is written between
                // back_icon and type, and order has no effect on the bundle.
                if (Parcelable::class.java.isAssignableFrom(TutorialCallback::class.java)) {
                    result.putParcelable("handler", this.handler as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TutorialCallback::class.java)) {
                    result.putSerializable("handler", this.handler as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        TutorialCallback::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putString("type", this.type)
                return result
            }

        /**
         * Equality includes the handler, so two tutorial requests with the same texts but
         * different listener objects are unequal unless the callback type defines equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class.java != other::class.java) return false

            other as TutorialAction

            if (this.handler != other.handler) return false
            if (this.headerTitle != other.headerTitle) return false
            if (this.backIcon != other.backIcon) return false
            if (this.type != other.type) return false

            return true
        }

        /**
         * Same fold as DeviceAction but seeded with the handler's hash, so the result differs from
         * DeviceAction's hash for the same three values.
         */
        override fun hashCode(): Int {
            var result = this.handler.hashCode()
            result = 31 * result + this.headerTitle.hashCode()
            result = 31 * result + this.backIcon
            result = 31 * result + this.type.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionGlobalEltaRaTutorialFragment(handler=$handler, headerTitle=$headerTitle, backIcon=$backIcon, type=$type)"
    }

    /**
     * Request for the SAV result screen, carrying a state, an outcome flag, an error message, a
     * type and a SIMType. With no callback, building its arguments never throws.
     */
    class SavResultAction(
        val state: String,
        val isSuccessful: Boolean,
        val errorMessage: String,
        val type: String,
        val simType: SIMType,
    ) : NavDirections {

        override val actionId = ViewIds.action_global_SAVResultFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("state", this.state)
                // isSuccessful and errorMessage use camelCase keys while sim_type below is
                // snake_case; both spellings must stay exactly as written.
                result.putBoolean("isSuccessful", this.isSuccessful)
                result.putString("errorMessage", this.errorMessage)
                result.putString("type", this.type)
                // sim_type is absent from the bundle when SIMType matches neither interface, with
                // no error raised.
                if (Parcelable::class.java.isAssignableFrom(SIMType::class.java)) {
                    result.putParcelable("sim_type", this.simType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SIMType::class.java)) {
                    result.putSerializable("sim_type", this.simType as Serializable)
                }
                return result
            }

        /**
         * Five-field equality; simType is compared with its own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class.java != other::class.java) return false

            other as SavResultAction

            if (this.state != other.state) return false
            if (this.isSuccessful != other.isSuccessful) return false
            if (this.errorMessage != other.errorMessage) return false
            if (this.type != other.type) return false
            if (this.simType != other.simType) return false

            return true
        }

        /**
         * Worked example: state, errorMessage and type empty (hash 0) with isSuccessful = true
         * gives 0, then 31 * 0 + 1231 = 1231, then 31 * 1231 + 0 = 38161, then 31 * 38161 + 0 =
         * 1182991, then 31 * 1182991 = 36672721 plus simType.hashCode().
         */
        override fun hashCode(): Int {
            var result = this.state.hashCode()
            result = 31 * result + this.isSuccessful.hashCode()
            result = 31 * result + this.errorMessage.hashCode()
            result = 31 * result + this.type.hashCode()
            result = 31 * result + this.simType.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionGlobalSAVResultFragment(state=$state, isSuccessful=$isSuccessful, errorMessage=$errorMessage, type=$type, simType=$simType)"
    }

    /**
     * Worked trace for createOtp below: a call with email = null and messageChecked = true yields
     * an OtpAction whose hint is null and whose show_stepper_header is true, while variable stays
     * "XX" and iconWithFrame stays true from the Factory defaults.
     */
    companion object {
        /**
         * One Factory instance, created with the companion and used by the three wrappers; Factory
         * holds no fields, so sharing it carries no state between callers.
         */
        val factory = Factory()

        // Add-line flow: OTP screen with the stepper header, its labels named by the callers' roles.
        fun createOtp(
            handler: OTPCallback,
            title: String,
            labelsEditText: String,
            labelCheckbox1: String,
            labelCheckBoxText: String,
            mdn: String,
            actionCode: String,
            blockPeriod: String?,
            messageChecked: Boolean,
            showMobileNumber: Boolean,
            isSecurityScreen: Boolean,
            progress: Int,
            OTPChannels: OTPChannels,
            email: String?,
            labelsSecondaryButton: String,
            labelsPrimaryButton: String,
        ): NavDirections =
            factory.createOtp(
                handler, header = title, title = labelsEditText, description = labelCheckbox1,
                buttonText = labelCheckBoxText, mdn = mdn, action = actionCode, blocPeriod = blockPeriod,
                showMdn = showMobileNumber, isConnected = isSecurityScreen, channel = OTPChannels, hint = email,
                showStepperHeader = messageChecked, stepperHeaderDescription = labelsSecondaryButton,
                stepperHeaderStep = labelsPrimaryButton, stepperHeaderPercentage = progress
            )

        // Add-line flow for a home line: the channel choice (a code sent to the contact, or the CIN), with the stepper header.
        fun createContactOtp(
            handler: HomeChooseCanalCallback,
            title: String,
            firstDescription: String,
            secondDescription: String,
            thirdDescription: String,
            fourthDescription: String,
            labelLink: String,
            showMobileNumber: Boolean,
            email: String?,
            messageChecked: Boolean,
            labelsSecondaryButton: String,
            labelsPrimaryButton: String,
            progress: Int,
        ): NavDirections =
            factory.createHomeChooseCanal(
                handler, header = title, title = firstDescription, description = secondDescription,
                contactOtpTitle = thirdDescription, cinTitle = fourthDescription, buttonText = labelLink,
                iconVisible = showMobileNumber, hint = email, showStepperHeader = messageChecked,
                stepperHeaderDescription = labelsSecondaryButton, stepperHeaderStep = labelsPrimaryButton,
                stepperHeaderPercentage = progress
            )

        // Add-line flow: CIN validation screen with the stepper header.
        fun createCinValidation(
            handler: CINCallback,
            title: String,
            labelsEditText: String,
            labelCinAndFile: String,
            labelCheckBoxText: String,
            mdn: String,
            actionCode: ActionCode,
            messageChecked: Boolean,
            labelsSecondaryButton: String,
            labelsPrimaryButton: String,
            progress: Int,
            isSecurityScreen: Boolean,
        ): NavDirections =
            factory.createCinValidation(
                handler, header = title, title = labelsEditText, description = labelCinAndFile,
                buttonText = labelCheckBoxText, username = mdn, action = actionCode,
                showStepperHeader = messageChecked, stepperHeaderDescription = labelsSecondaryButton,
                stepperHeaderStep = labelsPrimaryButton, stepperHeaderPercentage = progress,
                isConnected = isSecurityScreen
            )
    }

    /**
     * Builds each action with defaults for every value except any callback. Each method returns
     * NavDirections rather than the concrete class, so callers see only actionId and arguments
     * unless they cast.
     */
    class Factory {

        /**
         * Only stateHandler is required; every string defaults to empty and serviceType to
         * EsimServiceType.SWAP, so a call with just a handler yields a bundle of empty strings
         * plus that service type.
         */
        fun createEsimQrCodeDisplay(
            stateHandler: StateCallback,
            title: String = "",
            verificationToken: String = "",
            eligibilityToken: String = "",
            serviceType: EsimServiceType = EsimServiceType.SWAP,
            documentType: String = "",
            refNumber: String = "",
        ): NavDirections =
            EsimQrCodeDisplayAction(
                stateHandler,
                title,
                verificationToken,
                eligibilityToken,
                serviceType,
                documentType,
                refNumber
            )

        /**
         * Default texts are string literals passed through unchanged into the bundle; action
         * defaults to ActionCode.ADD_LINE and isConnected to false, while the companion wrapper
         * always sets isConnected from its own isSecurityScreen argument and leaves only
         * iconHeader at its default.
         */
        fun createCinValidation(
            handler: CINCallback,
            header: String = "",
            iconHeader: Int = DrawableIds.ic_left_arrow_dark,
            title: String = "app_w_0078",
            description: String = "app_w_0148",
            buttonText: String = "app_w_0045",
            username: String = "",
            action: ActionCode = ActionCode.ADD_LINE,
            showStepperHeader: Boolean = false,
            stepperHeaderDescription: String = "",
            stepperHeaderStep: String = "",
            stepperHeaderPercentage: Int = 0,
            isConnected: Boolean = false,
        ): NavDirections =
            CinValidationAction(
                handler,
                header,
                iconHeader,
                title,
                description,
                buttonText,
                username,
                action,
                showStepperHeader,
                stepperHeaderDescription,
                stepperHeaderStep,
                stepperHeaderPercentage,
                isConnected
            )

        /**
         * The one factory method with no required argument; createVolte below makes the same
         * object with the back icon fixed to the default and type taken from source.
         */
        fun createDevice(
            headerTitle: String = "",
            backIcon: Int = DrawableIds.ic_left_arrow_dark,
            type: String = "",
        ): NavDirections =
            DeviceAction(headerTitle, backIcon, type)

        /**
         * contactOtpTitle and cinTitle default to fixed string literals, while header, title,
         * description and buttonText default to empty; icon defaults to the same ic_otp drawable
         * as createOtp. The companion's createContactOtp leaves iconHeader and icon at these
         * defaults.
         */
        fun createHomeChooseCanal(
            handler: HomeChooseCanalCallback,
            header: String = "",
            iconHeader: Int = DrawableIds.ic_left_arrow_dark,
            icon: Int = DrawableIds.ic_otp,
            title: String = "",
            description: String = "",
            contactOtpTitle: String = "app_chg_pwd_home_003",
            cinTitle: String = "app_chg_pwd_home_004",
            buttonText: String = "",
            iconVisible: Boolean = false,
            hint: String? = "",
            showStepperHeader: Boolean = false,
            stepperHeaderDescription: String = "",
            stepperHeaderStep: String = "",
            stepperHeaderPercentage: Int = 0,
        ): NavDirections =
            HomeChooseCanalAction(
                handler,
                header,
                iconHeader,
                icon,
                title,
                description,
                contactOtpTitle,
                cinTitle,
                buttonText,
                iconVisible,
                hint,
                showStepperHeader,
                stepperHeaderDescription,
                stepperHeaderStep,
                stepperHeaderPercentage
            )

        /**
         * Defaults differ in kind: isConnected and iconWithFrame default to true while the other
         * flags default to false, variable defaults to the literal "XX", and channel to
         * OTPChannels.MDN. The companion's createOtp leaves iconHeader, replace, variable,
         * legacyMode, iconWithFrame, isV2, icon and stepperHeaderTitle at these defaults.
         */
        fun createOtp(
            handler: OTPCallback,
            header: String = "",
            iconHeader: Int = DrawableIds.ic_left_arrow_dark,
            title: String = "",
            description: String = "",
            buttonText: String = "",
            mdn: String = "",
            action: String = "",
            blocPeriod: String? = "",
            replace: Boolean = false,
            variable: String = "XX",
            showMdn: Boolean = false,
            legacyMode: Boolean = false,
            iconWithFrame: Boolean = true,
            isV2: Boolean = false,
            isConnected: Boolean = true,
            channel: OTPChannels = OTPChannels.MDN,
            icon: Int = DrawableIds.ic_otp,
            hint: String? = "",
            showStepperHeader: Boolean = false,
            stepperHeaderTitle: String = "",
            stepperHeaderDescription: String = "",
            stepperHeaderStep: String = "",
            stepperHeaderPercentage: Int = 0,
        ): NavDirections =
            OtpAction(
                handler,
                header,
                iconHeader,
                title,
                description,
                buttonText,
                mdn,
                action,
                blocPeriod,
                replace,
                variable,
                showMdn,
                legacyMode,
                iconWithFrame,
                isV2,
                isConnected,
                channel,
                icon,
                hint,
                showStepperHeader,
                stepperHeaderTitle,
                stepperHeaderDescription,
                stepperHeaderStep,
                stepperHeaderPercentage
            )

        /**
         * Same shape as createDevice plus the required handler; createVolteWithListener below
         * fixes the back icon to the default and passes source as type.
         */
        fun createTutorial(
            handler: TutorialCallback,
            headerTitle: String = "",
            backIcon: Int = DrawableIds.ic_left_arrow_dark,
            type: String = "",
        ): NavDirections =
            TutorialAction(handler, headerTitle, backIcon, type)

        /**
         * Every value has a default, so createSavResult() alone yields an unsuccessful result with
         * empty state, message and type and SIMType.SIM.
         */
        fun createSavResult(
            state: String = "",
            isSuccessful: Boolean = false,
            errorMessage: String = "",
            type: String = "",
            simType: SIMType = SIMType.SIM,
        ): NavDirections =
            SavResultAction(state, isSuccessful, errorMessage, type, simType)

        // VoLTE devices screen: the device list is loaded for the given source type.
        fun createVolte(headerTitle: String, source: String): NavDirections =
            DeviceAction(headerTitle, DrawableIds.ic_left_arrow_dark, source)

        // VoLTE activation steps: the tutorial screen, reporting back to the listener.
        fun createVolteWithListener(listener: TutorialCallback, headerTitle: String, source: String): NavDirections =
            TutorialAction(listener, headerTitle, DrawableIds.ic_left_arrow_dark, source)
    }
}
