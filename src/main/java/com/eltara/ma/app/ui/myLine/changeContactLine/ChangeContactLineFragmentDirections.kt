/*
 * Builds the navigation requests that leave the change-contact-line screen for three destinations:
 * the new-contact-line screen, the OTP entry screen and the identity-choice screen. Each companion
 * factory fills in defaults and wraps its arguments in a private NavDirections class, so callers
 * only ever see the interface. A NavController reads actionId to pick the graph action and
 * arguments to get the Bundle handed to the destination. The Bundle keys must match the names the
 * destination reads back, as NewContactLineFragmentArgs.fromBundle does for the first route. The
 * action objects are immutable and compare by value.
 */
package com.eltara.ma.app.ui.myLine.changeContactLine

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Abstract with a private constructor, so it is never instantiated and only the companion
 * factories are used.
 */
abstract class ChangeContactLineFragmentDirections private constructor() {
  public companion object {
    /**
     * Every argument defaults to an empty string, the same value
     * NewContactLineFragmentArgs.fromBundle uses when a key is absent, so a call with no arguments
     * and a navigation without a bundle give the destination the same tokens.
     */
    public fun actionToNewContactLineFragment(
      otpToken: String = "",
      ocrToken: String = "",
      canal: String = ""
    ): NavDirections =
        ActionChangeContactLineToNewContactLine(otpToken, ocrToken, canal)

    /**
     * blocPeriod is the only nullable argument on this route, and canal defaults to the text
     * "false" rather than an empty string.
     */
    public fun actionToEnterOtpAddLineFragment(
      fromSetting: Boolean = false,
      fromChangeNumber: Boolean = false,
      fromchangeForfait: Boolean = false,
      fromCallHistory: Boolean = false,
      blocPeriod: String? = "",
      fromChangeContactLine: Boolean = false,
      fromNewContactLine: Boolean = false,
      canal: String = "false"
    ): NavDirections = ActionChangeContactLineToEnterOtpAddLine(fromSetting, fromChangeNumber,
        fromchangeForfait, fromCallHistory, blocPeriod, fromChangeContactLine, fromNewContactLine,
        canal)

    /**
     * Arguments are passed to the action class by position, so their order here must match its
     * constructor.
     */
    public fun actionToIdentityChoiceFragment(
      fromSwipe: Boolean = false,
      fromMyforfait: Boolean = false,
      fromChangeNumberContact: Boolean = false,
      fromEsim: Boolean = false,
      eligibilityToken: String = "",
      title: String = ""
    ): NavDirections = ActionChangeContactLineToIdentityChoice(fromSwipe, fromMyforfait, fromChangeNumberContact,
        fromEsim, eligibilityToken, title)
  }

  private class ActionChangeContactLineToNewContactLine(
    public val otpToken: String,
    public val ocrToken: String,
    public val canal: String
  ) : NavDirections {
    /**
     * The NavController resolves this id against the navigation graph from the current
     * destination, so it selects the change-contact-line to new-contact-line action.
     */
    public override val actionId: Int = com.eltara.ma.app.ViewIds.action_changeContactLineFragment_to_newContactLineFragment


    /**
     * Builds a fresh Bundle on every read, so changes to a returned Bundle do not affect this
     * action or later reads.
     */
    public override val arguments: Bundle
      get() {
        return Bundle().apply {
                    
                    // These key names must stay in step with
                    // NewContactLineFragmentArgs.fromBundle, which reads the same three keys and
                    // falls back to empty strings when one is missing.
                    putString("otpToken", otpToken)
                    
                    putString("ocrToken", ocrToken)
                    
                    putString("canal", canal)
                }
      }

    /**
     * Value equality over all three tokens, so two actions built from the same strings are equal
     * even though each factory call makes a new object.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ActionChangeContactLineToNewContactLine) return false

        if (otpToken != other.otpToken) return false
        if (ocrToken != other.ocrToken) return false
        if (canal != other.canal) return false

        return true
      }

    public override fun hashCode(): Int {
        // Combines the field hashes in declaration order with the factor 31, so equal actions
        // always get equal hashes and swapping two field values usually changes the result.
        var result = otpToken.hashCode()
        result = 31 * result + ocrToken.hashCode()
        result = 31 * result + canal.hashCode()
        return result
      }

    public override fun toString(): String {
        // The printed name differs from the class name, so logs show
        // ActionChangeContactLineFragmentToNewContactLineFragment.
        return "ActionChangeContactLineFragmentToNewContactLineFragment(otpToken=${otpToken}, ocrToken=${ocrToken}, canal=${canal})"
    }
  }

  private class ActionChangeContactLineToEnterOtpAddLine(
    public val fromSetting: Boolean,
    public val fromChangeNumber: Boolean,
    public val fromchangeForfait: Boolean,
    public val fromCallHistory: Boolean,
    public val blocPeriod: String?,
    public val fromChangeContactLine: Boolean,
    public val fromNewContactLine: Boolean,
    public val canal: String
  ) : NavDirections {
    public override val actionId: Int = com.eltara.ma.app.ViewIds.action_changeContactLineFragment_to_enterOtpAddLineFragment


    public override val arguments: Bundle
      get() {
        return Bundle().apply {
                    
                    putBoolean("fromSetting", fromSetting)
                    
                    putBoolean("fromChangeNumber", fromChangeNumber)
                    
                    putBoolean("fromchangeForfait", fromchangeForfait)
                    
                    putBoolean("fromCallHistory", fromCallHistory)
                    
                    // Written with putString even when null, so containsKey reports the key as
                    // present and the destination reads back null rather than a default.
                    putString("blocPeriod", blocPeriod)
                    
                    putBoolean("fromChangeContactLine", fromChangeContactLine)
                    
                    putBoolean("fromNewContactLine", fromNewContactLine)
                    
                    putString("canal", canal)
                }
      }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ActionChangeContactLineToEnterOtpAddLine) return false

        if (fromSetting != other.fromSetting) return false
        if (fromChangeNumber != other.fromChangeNumber) return false
        if (fromchangeForfait != other.fromchangeForfait) return false
        if (fromCallHistory != other.fromCallHistory) return false
        // Compared with ==, so two null periods are equal while null never equals an empty string.
        if (blocPeriod != other.blocPeriod) return false
        if (fromChangeContactLine != other.fromChangeContactLine) return false
        if (fromNewContactLine != other.fromNewContactLine) return false
        if (canal != other.canal) return false

        return true
      }

    public override fun hashCode(): Int {
        // Boolean hash codes are 1231 for true and 1237 for false; with fromSetting = true the sum
        // starts at 1231, and the next step gives 31 * 1231 plus the fromChangeNumber hash.
        var result = fromSetting.hashCode()
        result = 31 * result + fromChangeNumber.hashCode()
        result = 31 * result + fromchangeForfait.hashCode()
        result = 31 * result + fromCallHistory.hashCode()
        // A null blocPeriod contributes 0 instead of calling hashCode on null.
        result = 31 * result + (blocPeriod?.hashCode() ?: 0)
        result = 31 * result + fromChangeContactLine.hashCode()
        result = 31 * result + fromNewContactLine.hashCode()
        result = 31 * result + canal.hashCode()
        return result
      }

    public override fun toString(): String {
        var result =
            "ActionChangeContactLineFragmentToEnterOtpAddLineFragment(fromSetting=${fromSetting}, fromChangeNumber=${fromChangeNumber}, fromchangeForfait=${fromchangeForfait}, fromCallHistory=${fromCallHistory}, blocPeriod=${blocPeriod}, fromChangeContactLine=${fromChangeContactLine}, fromNewContactLine=${fromNewContactLine}, canal=${canal})"
        return result
    }
  }

  private class ActionChangeContactLineToIdentityChoice(
    public val fromSwipe: Boolean,
    public val fromMyforfait: Boolean,
    public val fromChangeNumberContact: Boolean,
    public val fromEsim: Boolean,
    public val eligibilityToken: String,
    public val title: String
  ) : NavDirections {
    /**
     * Selects the graph action from the change-contact-line screen to the identity-choice screen.
     */
    public override val actionId: Int = com.eltara.ma.app.ViewIds.action_changeContactLineFragment_to_identity_choice_Fragment


    public override val arguments: Bundle
      get() {
        return Bundle().apply {
                    
                    putBoolean("fromSwipe", fromSwipe)
                    
                    putBoolean("fromMyforfait", fromMyforfait)
                    
                    putBoolean("fromChangeNumberContact", fromChangeNumberContact)
                    
                    putBoolean("fromEsim", fromEsim)
                    
                    // The key is eligibility_token, not the property name, so the destination must
                    // read that exact spelling.
                    putString("eligibility_token", eligibilityToken)
                    
                    putString("title", title)
                }
      }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ActionChangeContactLineToIdentityChoice) return false

        if (fromSwipe != other.fromSwipe) return false
        if (fromMyforfait != other.fromMyforfait) return false
        if (fromChangeNumberContact != other.fromChangeNumberContact) return false
        if (fromEsim != other.fromEsim) return false
        if (eligibilityToken != other.eligibilityToken) return false
        if (title != other.title) return false

        return true
      }

    public override fun hashCode(): Int {
        var result = fromSwipe.hashCode()
        result = 31 * result + fromMyforfait.hashCode()
        result = 31 * result + fromChangeNumberContact.hashCode()
        result = 31 * result + fromEsim.hashCode()
        result = 31 * result + eligibilityToken.hashCode()
        result = 31 * result + title.hashCode()
        return result
      }

    public override fun toString(): String {
        var result =
            "ActionChangeContactLineFragmentToIdentityChoiceFragment(fromSwipe=${fromSwipe}, fromMyforfait=${fromMyforfait}, fromChangeNumberContact=${fromChangeNumberContact}, fromEsim=${fromEsim}, eligibilityToken=${eligibilityToken}, title=${title})"
        return result
    }
  }
}
