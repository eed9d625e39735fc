/*
 * Builds the single navigation request from the new-contact-line screen to the OTP entry screen.
 * The companion factory applies defaults and hides the private NavDirections class behind the
 * interface. A NavController then uses actionId to select the graph action and the arguments
 * Bundle as the destination's arguments. The same eight keys, in the same order, are used by the
 * OTP route leaving the change-contact-line screen, so both routes reach the destination in one
 * shape and differ only in actionId.
 */
package com.eltara.ma.app.ui.myLine.changeContactLine

import android.os.Bundle
import androidx.navigation.NavDirections

abstract class NewContactLineFragmentDirections private constructor() {
  public companion object {
    /**
     * Defaults match the change-contact-line factory: all flags false, blocPeriod an empty string
     * and canal the text "false"; a caller must set fromNewContactLine itself, since it also
     * defaults to false.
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
    ): NavDirections = ActionNewContactLineToEnterOtpAddLine(fromSetting, fromChangeNumber, fromchangeForfait,
        fromCallHistory, blocPeriod, fromChangeContactLine, fromNewContactLine, canal)
  }

  private class ActionNewContactLineToEnterOtpAddLine(
    public val fromSetting: Boolean,
    public val fromChangeNumber: Boolean,
    public val fromchangeForfait: Boolean,
    public val fromCallHistory: Boolean,
    public val blocPeriod: String?,
    public val fromChangeContactLine: Boolean,
    public val fromNewContactLine: Boolean,
    public val canal: String
  ) : NavDirections {
    /**
     * Only this id sets the route apart from the OTP action in
     * ChangeContactLineFragmentDirections; the arguments are built the same way.
     */
    public override val actionId: Int = com.eltara.ma.app.ViewIds.action_newContactLineFragment_to_enterOtpAddLineFragment


    /**
     * A new Bundle is built from the immutable fields on each read.
     */
    public override val arguments: Bundle
      get() {
        return Bundle().apply {
                    
                    putBoolean("fromSetting", fromSetting)
                    
                    putBoolean("fromChangeNumber", fromChangeNumber)
                    
                    putBoolean("fromchangeForfait", fromchangeForfait)
                    
                    putBoolean("fromCallHistory", fromCallHistory)
                    
                    // A null blocPeriod is written as a null value under its key, so the key is
                    // still present.
                    putString("blocPeriod", blocPeriod)
                    
                    putBoolean("fromChangeContactLine", fromChangeContactLine)
                    
                    putBoolean("fromNewContactLine", fromNewContactLine)
                    
                    putString("canal", canal)
                }
      }

    /**
     * Field-by-field equality, so actions with equal arguments are equal regardless of identity.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ActionNewContactLineToEnterOtpAddLine) return false

        if (fromSetting != other.fromSetting) return false
        if (fromChangeNumber != other.fromChangeNumber) return false
        if (fromchangeForfait != other.fromchangeForfait) return false
        if (fromCallHistory != other.fromCallHistory) return false
        if (blocPeriod != other.blocPeriod) return false
        if (fromChangeContactLine != other.fromChangeContactLine) return false
        if (fromNewContactLine != other.fromNewContactLine) return false
        if (canal != other.canal) return false

        return true
      }

    public override fun hashCode(): Int {
        var result = fromSetting.hashCode()
        result = 31 * result + fromChangeNumber.hashCode()
        result = 31 * result + fromchangeForfait.hashCode()
        result = 31 * result + fromCallHistory.hashCode()
        // A null blocPeriod adds 0 to the running hash instead of calling hashCode on null.
        result = 31 * result + (blocPeriod?.hashCode() ?: 0)
        result = 31 * result + fromChangeContactLine.hashCode()
        result = 31 * result + fromNewContactLine.hashCode()
        result = 31 * result + canal.hashCode()
        return result
      }

    public override fun toString(): String {
        // The printed name spells out both fragment names rather than the class name.
        var result =
            "ActionNewContactLineFragmentToEnterOtpAddLineFragment(fromSetting=${fromSetting}, fromChangeNumber=${fromChangeNumber}, fromchangeForfait=${fromchangeForfait}, fromCallHistory=${fromCallHistory}, blocPeriod=${blocPeriod}, fromChangeContactLine=${fromChangeContactLine}, fromNewContactLine=${fromNewContactLine}, canal=${canal})"
        return result
    }
  }
}
