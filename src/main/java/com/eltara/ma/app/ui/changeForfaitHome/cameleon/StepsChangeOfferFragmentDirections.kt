/*
 * Builds the navigation actions that lead from the change-offer steps screen to an OTP screen and
 * to the validation, payment method, payment email, payment web view and payment success bottom
 * sheets. Callers use the companion factory functions. Each one wraps its arguments in a matching
 * NavDirections class that carries a fixed action id. When the navigation library reads a class's
 * arguments, its values are copied into a new Bundle under string keys, and the destination must
 * read them back under the same names. Object arguments go in as Parcelable or Serializable based
 * on their declared type, and each class defines value equality over all its fields.
 */
package com.eltara.ma.app.ui.changeForfaitHome.cameleon

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.R
import com.eltara.ma.app.data.models.changeOffer.ChangeOfferDisplayItem
import com.eltara.ma.app.data.models.changeOffer.DisplaySetupFeesResponse
import com.eltara.ma.app.ui.changeForfaitHome.cameleon.callbacks.ValidationCallback
import java.io.Serializable

/**
 * The private constructor stops instances from being made, so this type only groups the companion
 * factories and the nested action classes.
 */
abstract class StepsChangeOfferFragmentDirections private constructor() {
  public companion object {
    /**
     * With the defaults, every flag is false, blocPeriod is the empty string and canal is the text
     * "false". For example, a call that passes only fromSetting = true produces a Bundle with
     * fromSetting true and every other entry at these defaults.
     */
    public fun actionToChangeOfferOtp(
      fromSetting: Boolean = false,
      fromChangeNumber: Boolean = false,
      fromChangeForfait: Boolean = false,
      fromCallHistory: Boolean = false,
      blocPeriod: String? = "",
      fromChangeContactLine: Boolean = false,
      fromNewContactLine: Boolean = false,
      canal: String = "false",
    ): NavDirections = ActionToChangeOfferOtp(fromSetting,
        fromChangeNumber, fromChangeForfait, fromCallHistory, blocPeriod, fromChangeContactLine,
        fromNewContactLine, canal)

    public fun actionToPaymentEmailBottomSheet(handler: ValidationCallback): NavDirections =
        ActionToPaymentEmailBottomSheet(handler)

    public fun actionToPaymentMethodBottomSheet(handler: ValidationCallback): NavDirections =
        ActionToPaymentMethodBottomSheet(handler)

    /**
     * The three arguments are forwarded in the same order as the constructor parameters of
     * ActionToPaymentSuccessBottomSheet.
     */
    public fun actionToPaymentSuccessBottomSheet(
      forfaitItem: ChangeOfferDisplayItem,
      handler: ValidationCallback,
      `data`: DisplaySetupFeesResponse,
    ): NavDirections = ActionToPaymentSuccessBottomSheet(forfaitItem, handler, data)

    public fun actionToPaymentWebviewBottomSheet(handler: ValidationCallback, url: String):
        NavDirections = ActionToPaymentWebviewBottomSheet(handler, url)

    public fun actionToValidationBottomSheet(
      handler: ValidationCallback,
      fees: String,
      totalFees: String,
    ): NavDirections = ActionToValidationBottomSheet(handler, fees, totalFees)
  }

  /**
   * Carries the callback and the two fee strings to the validation bottom sheet.
   */
  class ActionToValidationBottomSheet(
    public val handler: ValidationCallback,
    public val fees: String,
    public val totalFees: String,
  ) : NavDirections {
    /**
     * The resource id selects an action in the navigation graph, and that graph decides which
     * destination opens.
     */
    public override val actionId: Int =
        R.id.action_stepsChangeOfferFragment_to_validationBottomSheetFragment

    /**
     * A new Bundle is built on every read, so each navigation gets its own copy of the entries.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check looks at the declared ValidationCallback type, not at the runtime class of
        // handler. Even if a handler object is Parcelable, the exception branch runs when the
        // interface extends neither Parcelable nor Serializable. When a branch does match, the
        // cast relies on the instance having that type.
        if (Parcelable::class.java.isAssignableFrom(ValidationCallback::class.java)) {
          result.putParcelable("handler", this.handler as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValidationCallback::class.java)) {
          result.putSerializable("handler", this.handler as Serializable)
        } else {
          // The exception is raised when arguments is read, which happens at navigation time and
          // not when the action object is created.
          throw UnsupportedOperationException(ValidationCallback::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The fee strings are stored exactly as given. The destination must read the keys "fees"
        // and "totalFees".
        result.putString("fees", this.fees)
        result.putString("totalFees", this.totalFees)
        return result
      }

    /**
     * Two actions are equal when all three fields compare equal under their own equals. Identity
     * is checked first as a shortcut.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToValidationBottomSheet) return false

      if (handler != other.handler) return false
      if (fees != other.fees) return false
      if (totalFees != other.totalFees) return false

      return true
    }

    /**
     * Fields are mixed with multiplier 31 in declaration order. For example, hashes 1, 2 and 3
     * give 31*(31*1+2)+3 = 1026. Int overflow wraps silently.
     */
    public override fun hashCode(): Int {
      var result = handler.hashCode()
      result = 31 * result + fees.hashCode()
      result = 31 * result + totalFees.hashCode()
      return result
    }

    /**
     * The label in this text is longer than the class name. Only the text changes, not equality or
     * hashing.
     */
    public override fun toString(): String =
        "ActionStepsChangeOfferFragmentToValidationBottomSheetFragment(handler=$handler, fees=$fees, totalFees=$totalFees)"
  }

  /**
   * Carries the origin flags, an optional period and a channel string to the OTP screen.
   */
  class ActionToChangeOfferOtp(
    public val fromSetting: Boolean,
    public val fromChangeNumber: Boolean,
    public val fromChangeForfait: Boolean,
    public val fromCallHistory: Boolean,
    public val blocPeriod: String?,
    public val fromChangeContactLine: Boolean,
    public val fromNewContactLine: Boolean,
    public val canal: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_stepsChangeOfferFragment_to_changeOfferOtp

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("fromSetting", this.fromSetting)
        result.putBoolean("fromChangeNumber", this.fromChangeNumber)
        // The key here is "fromchangeForfait" with a lowercase c, which differs from the property
        // name. The receiving screen must read this exact spelling.
        result.putBoolean("fromchangeForfait", this.fromChangeForfait)
        result.putBoolean("fromCallHistory", this.fromCallHistory)
        // A null blocPeriod is stored as a null string entry, which is different from the
        // empty-string default.
        result.putString("blocPeriod", this.blocPeriod)
        result.putBoolean("fromChangeContactLine", this.fromChangeContactLine)
        result.putBoolean("fromNewContactLine", this.fromNewContactLine)
        // canal is stored as a string even though its default is the word "false". Readers must
        // fetch it with a string getter.
        result.putString("canal", this.canal)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToChangeOfferOtp) return false

      if (fromSetting != other.fromSetting) return false
      if (fromChangeNumber != other.fromChangeNumber) return false
      if (fromChangeForfait != other.fromChangeForfait) return false
      if (fromCallHistory != other.fromCallHistory) return false
      if (blocPeriod != other.blocPeriod) return false
      if (fromChangeContactLine != other.fromChangeContactLine) return false
      if (fromNewContactLine != other.fromNewContactLine) return false
      if (canal != other.canal) return false

      return true
    }

    public override fun hashCode(): Int {
      // Boolean hashCode yields 1231 for true and 1237 for false. So, for example, two actions
      // that differ only in fromSetting get different hashes.
      var result = fromSetting.hashCode()
      result = 31 * result + fromChangeNumber.hashCode()
      result = 31 * result + fromChangeForfait.hashCode()
      result = 31 * result + fromCallHistory.hashCode()
      // A null blocPeriod adds 0 at this step, matching the null-aware comparison in equals.
      result = 31 * result + (blocPeriod?.hashCode() ?: 0)
      result = 31 * result + fromChangeContactLine.hashCode()
      result = 31 * result + fromNewContactLine.hashCode()
      result = 31 * result + canal.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionStepsChangeOfferFragmentToChangeOfferOtp(fromSetting=$fromSetting, fromChangeNumber=$fromChangeNumber, fromchangeForfait=$fromChangeForfait, fromCallHistory=$fromCallHistory, blocPeriod=$blocPeriod, fromChangeContactLine=$fromChangeContactLine, fromNewContactLine=$fromNewContactLine, canal=$canal)"
  }

  /**
   * Passes only the callback to the payment method bottom sheet.
   */
  class ActionToPaymentMethodBottomSheet(
    public val handler: ValidationCallback,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_stepsChangeOfferFragment_to_paymentMethodBottomSheetFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ValidationCallback::class.java)) {
          result.putParcelable("handler", this.handler as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValidationCallback::class.java)) {
          result.putSerializable("handler", this.handler as Serializable)
        } else {
          throw UnsupportedOperationException(ValidationCallback::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToPaymentMethodBottomSheet) return false

      if (handler != other.handler) return false

      return true
    }

    /**
     * With a single field, the hash is the handler's own hash with no mixing.
     */
    public override fun hashCode(): Int {
      return handler.hashCode()
    }

    public override fun toString(): String =
        "ActionStepsChangeOfferFragmentToPaymentMethodBottomSheetFragment(handler=$handler)"
  }

  /**
   * Passes only the callback to the payment email bottom sheet. Its Bundle layout is the same as
   * the payment method action, and only the action id differs.
   */
  class ActionToPaymentEmailBottomSheet(
    public val handler: ValidationCallback,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_stepsChangeOfferFragment_to_paymentEmailBottomSheetFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ValidationCallback::class.java)) {
          result.putParcelable("handler", this.handler as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValidationCallback::class.java)) {
          result.putSerializable("handler", this.handler as Serializable)
        } else {
          throw UnsupportedOperationException(ValidationCallback::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToPaymentEmailBottomSheet) return false

      if (handler != other.handler) return false

      return true
    }

    public override fun hashCode(): Int {
      return handler.hashCode()
    }

    public override fun toString(): String =
        "ActionStepsChangeOfferFragmentToPaymentEmailBottomSheetFragment(handler=$handler)"
  }

  /**
   * Passes the callback and a page address to the payment web view bottom sheet.
   */
  class ActionToPaymentWebviewBottomSheet(
    public val handler: ValidationCallback,
    public val url: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_stepsChangeOfferFragment_to_paymentWebviewBottomSheetFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ValidationCallback::class.java)) {
          result.putParcelable("handler", this.handler as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValidationCallback::class.java)) {
          result.putSerializable("handler", this.handler as Serializable)
        } else {
          throw UnsupportedOperationException(ValidationCallback::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The url is put as-is with no validation. Any string, including an empty one, reaches the
        // destination under "url".
        result.putString("url", this.url)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToPaymentWebviewBottomSheet) return false

      if (handler != other.handler) return false
      if (url != other.url) return false

      return true
    }

    /**
     * The result is handlerHash*31 + urlHash. For example, hashes 4 and 5 give 129.
     */
    public override fun hashCode(): Int {
      var result = handler.hashCode()
      result = 31 * result + url.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionStepsChangeOfferFragmentToPaymentWebviewBottomSheetFragment(handler=$handler, url=$url)"
  }

  /**
   * Passes the selected offer item, the callback and the setup-fees response to the payment
   * success bottom sheet.
   */
  class ActionToPaymentSuccessBottomSheet(
    public val forfaitItem: ChangeOfferDisplayItem,
    public val handler: ValidationCallback,
    public val `data`: DisplaySetupFeesResponse,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_stepsChangeOfferFragment_to_paymentSuccessBottomSheetFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Each of the three objects is checked separately against its own declared type. The first
        // type that implements neither interface throws, and the keys after it are never filled.
        if (Parcelable::class.java.isAssignableFrom(ChangeOfferDisplayItem::class.java)) {
          result.putParcelable("forfaitItem", this.forfaitItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChangeOfferDisplayItem::class.java)) {
          result.putSerializable("forfaitItem", this.forfaitItem as Serializable)
        } else {
          throw UnsupportedOperationException(ChangeOfferDisplayItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The callback check works the same way as in the other actions, on the declared interface
        // type.
        if (Parcelable::class.java.isAssignableFrom(ValidationCallback::class.java)) {
          result.putParcelable("handler", this.handler as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValidationCallback::class.java)) {
          result.putSerializable("handler", this.handler as Serializable)
        } else {
          throw UnsupportedOperationException(ValidationCallback::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The fee response goes in under the key "data", which the destination must read with the
        // matching Parcelable or Serializable getter.
        if (Parcelable::class.java.isAssignableFrom(DisplaySetupFeesResponse::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DisplaySetupFeesResponse::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(DisplaySetupFeesResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToPaymentSuccessBottomSheet) return false

      if (forfaitItem != other.forfaitItem) return false
      if (handler != other.handler) return false
      if (data != other.data) return false

      return true
    }

    /**
     * The hash chains forfaitItem, handler and data in that order. Swapping the field order would
     * change the result but not equality.
     */
    public override fun hashCode(): Int {
      var result = forfaitItem.hashCode()
      result = 31 * result + handler.hashCode()
      result = 31 * result + data.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionStepsChangeOfferFragmentToPaymentSuccessBottomSheetFragment(forfaitItem=$forfaitItem, handler=$handler, data=$data)"
  }
}
