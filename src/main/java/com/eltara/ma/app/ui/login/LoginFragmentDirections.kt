/*
 * Builds the navigation actions that leave the login screen: a plain action to the order tracking
 * screen and an action to the choose-canal screen that carries arguments. The choose-canal call
 * stores its fifteen values in a private data class. That class's arguments getter copies them
 * into a new Bundle under snake_case keys each time it is read, writing the handler as a
 * Parcelable or a Serializable.
 */
package com.eltara.ma.app.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.callbacks.HomeChooseCanalCallback
import java.io.Serializable

class LoginFragmentDirections private constructor() {
    companion object {
        /**
         * Every parameter but handler has a default, so callers can pass only the callback plus
         * named overrides; contactOtpTitle and cinTitle default to fixed non-empty strings.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun toEltaRaHomeChooseCanal(handler: HomeChooseCanalCallback, header:String="", iconHeader:Int=DrawableIds.ic_left_arrow_dark, icon:Int=DrawableIds.ic_otp, title:String="", description:String="", contactOtpTitle:String="app_chg_pwd_home_003",
                                    cinTitle:String="app_chg_pwd_home_004", buttonText:String="", iconVisible:Boolean=false, hint:String?="", showStepperHeader:Boolean=false, stepperHeaderDescription:String="", stepperHeaderStep:String="", stepperHeaderPercentage:Int=0): NavDirections =
            ActionLoginFragmentToEltaRaHomeChooseCanalFragment(handler, header, iconHeader, icon, title, description, contactOtpTitle, cinTitle, buttonText, iconVisible, hint, showStepperHeader, stepperHeaderDescription, stepperHeaderStep, stepperHeaderPercentage)

        /**
         * Carries no arguments, so the target screen gets only the action id.
         */
        fun toOrderTrackingInfo(): NavDirections =
            ActionOnlyNavDirections(ViewIds.action_loginFragment_to_orderTrackingInfoFragment)
    }

    /**
     * As a data class, two instances with equal fields compare equal, and the handler is compared
     * through its own equals.
     */
    private data class ActionLoginFragmentToEltaRaHomeChooseCanalFragment(
        val handler: HomeChooseCanalCallback,
        val header:String,
        val iconHeader:Int,
        val icon:Int,
        val title:String,
        val description:String,
        val contactOtpTitle:String,
        val cinTitle:String,
        val buttonText:String,
        val iconVisible:Boolean,
        val hint:String?,
        val showStepperHeader:Boolean,
        val stepperHeaderDescription:String,
        val stepperHeaderStep:String,
        val stepperHeaderPercentage:Int) : NavDirections {
        override val actionId: Int = ViewIds.action_loginFragment_to_eltaRaHomeChooseCanalFragment

        /**
         * These keys must match the ones the destination reads. If the handler step throws, no
         * Bundle is returned.
         */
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

                // The check tests the declared interface, not the runtime object, so every handler
                // takes the same branch. If HomeChooseCanalCallback extends neither type, every
                // read of arguments throws.
                if (Parcelable::class.java.isAssignableFrom(HomeChooseCanalCallback::class.java)) {
                    result.putParcelable("handler", this.handler as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(HomeChooseCanalCallback::class.java)) {
                    result.putSerializable("handler", this.handler as Serializable)
                } else {
                    throw UnsupportedOperationException(HomeChooseCanalCallback::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putBoolean("icon_visible", this.iconVisible)
                // hint is nullable and is stored as a null String under its key.
                result.putString("hint", this.hint)
                result.putBoolean("show_stepper_header", this.showStepperHeader)
                result.putString("stepper_header_description", this.stepperHeaderDescription)
                result.putString("stepper_header_step", this.stepperHeaderStep)
                result.putInt("stepper_header_percentage", this.stepperHeaderPercentage)
                return result
            }
    }
}
