/*
 * Describes the two navigation moves out of the SAV choice screen as immutable NavDirections
 * objects: one to a CGU bottom sheet and one to an identification screen. Each action class stores
 * its arguments as properties and reports a fixed action ID. It turns those arguments into a
 * Bundle only when the navigation controller reads arguments. Callers get instances through the
 * companion factory, which gives every argument except the handler a default. Equality and hashing
 * cover all stored fields, so two actions holding the same values compare equal.
 */
package com.eltara.ma.app.ui.assistance.sav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.callbacks.CGUCallback
import com.eltara.ma.app.common.design.callbacks.IdentityCallback
import com.eltara.ma.app.data.models.cgu.CGU
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it only groups the nested action
 * types and the companion factory.
 */
public abstract class SAVChoiceFragmentDirections private constructor() {
  /**
   * Carries the arguments for the CGU bottom sheet; only cgu may be null, and every text field is
   * non-null but may be empty.
   */
  public class SAVChoiceToCguBottomSheetAction(
    public val handler: CGUCallback,
    public val cgu: CGU?,
    public val title: String,
    public val description: String,
    public val conditionColor: String,
    public val buttonText: String,
    public val conditionTitle: String,
    public val conditionButtonText: String,
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_SAVChoiceFragment_to_SAVCGUBottomSheetFragment

    /**
     * A new Bundle is built on every read, with snake_case keys such as condition_color that the
     * destination must read under the same names.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The handler's storage method depends on the declared type CGUCallback, not on the
        // runtime object. If that type is neither Parcelable nor Serializable, reading arguments
        // throws, so the failure shows up at navigation time rather than when the action is
        // created.
        if (Parcelable::class.java.isAssignableFrom(CGUCallback::class.java)) {
          result.putParcelable("handler", this.handler as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CGUCallback::class.java)) {
          result.putSerializable("handler", this.handler as Serializable)
        } else {
          throw UnsupportedOperationException(CGUCallback::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The nullable casts let a null cgu be stored under its key instead of failing the cast.
        if (Parcelable::class.java.isAssignableFrom(CGU::class.java)) {
          result.putParcelable("cgu", this.cgu as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CGU::class.java)) {
          result.putSerializable("cgu", this.cgu as Serializable?)
        }
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("condition_color", this.conditionColor)
        result.putString("button_text", this.buttonText)
        result.putString("condition_title", this.conditionTitle)
        result.putString("condition_button_text", this.conditionButtonText)
        return result

      }

    /**
     * Compares all eight properties one by one and stops at the first difference; handler and cgu
     * rely on their own equals.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is SAVChoiceToCguBottomSheetAction) return false
      if (this.handler != other.handler) return false
      if (this.cgu != other.cgu) return false
      if (this.title != other.title) return false
      if (this.description != other.description) return false
      if (this.conditionColor != other.conditionColor) return false
      if (this.buttonText != other.buttonText) return false
      if (this.conditionTitle != other.conditionTitle) return false
      if (this.conditionButtonText != other.conditionButtonText) return false
      return true
    }

    /**
     * Folds each field in with a multiply-by-31 step, and a null cgu counts as 0, so actions that
     * are equal by equals also hash alike.
     */
    public override fun hashCode(): Int {
      var result = handler.hashCode()
      result = 31 * result + (cgu?.hashCode() ?: 0)
      result = 31 * result + title.hashCode()
      result = 31 * result + description.hashCode()
      result = 31 * result + conditionColor.hashCode()
      result = 31 * result + buttonText.hashCode()
      result = 31 * result + conditionTitle.hashCode()
      result = 31 * result + conditionButtonText.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionSAVChoiceFragmentToSAVCGUBottomSheetFragment(handler=$handler, cgu=$cgu, title=$title, description=$description, conditionColor=$conditionColor, buttonText=$buttonText, conditionTitle=$conditionTitle, conditionButtonText=$conditionButtonText)"
  }

  public class SAVChoiceToIdentificationAction(
    public val handler: IdentityCallback,
    public val title: String,
    public val motif: String,
    public val token: String,
    public val legacyMode: Boolean,
    public val actionCode: String,
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_SAVChoiceFragment_to_SAVIdentificationFragment

    /**
     * The text fields and the flag are written before the handler, so when the handler type check
     * throws, the partly filled Bundle is simply dropped.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("motif", this.motif)
        result.putString("token", this.token)
        result.putBoolean("legacy_mode", this.legacyMode)
        result.putString("action_code", this.actionCode)
        if (Parcelable::class.java.isAssignableFrom(IdentityCallback::class.java)) {
          result.putParcelable("handler", this.handler as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IdentityCallback::class.java)) {
          result.putSerializable("handler", this.handler as Serializable)
        } else {
          throw UnsupportedOperationException(IdentityCallback::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result

      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is SAVChoiceToIdentificationAction) return false
      if (this.handler != other.handler) return false
      if (this.title != other.title) return false
      if (this.motif != other.motif) return false
      if (this.token != other.token) return false
      if (this.legacyMode != other.legacyMode) return false
      if (this.actionCode != other.actionCode) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = handler.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + motif.hashCode()
      result = 31 * result + token.hashCode()
      result = 31 * result + legacyMode.hashCode()
      result = 31 * result + actionCode.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionSAVChoiceFragmentToSAVIdentificationFragment(handler=$handler, title=$title, motif=$motif, token=$token, legacyMode=$legacyMode, actionCode=$actionCode)"
  }

  public companion object SAVChoiceActionFactory {
    /**
     * Only the handler must be supplied. The text fields default to empty strings, except
     * conditionColor, conditionTitle and conditionButtonText, which default to fixed non-empty
     * values.
     */
    public fun actionToCguBottomSheet(
      handler: CGUCallback,
      cgu: CGU? = null,
      title: String = "",
      description: String = "",
      conditionColor: String = "#AD2184",
      buttonText: String = "",
      conditionTitle: String = "app_sub_287",
      conditionButtonText: String = "app_id_059",
    ): NavDirections = SAVChoiceToCguBottomSheetAction(handler = handler, cgu = cgu, title = title,
        description = description, conditionColor = conditionColor, buttonText = buttonText,
        conditionTitle = conditionTitle, conditionButtonText = conditionButtonText)

    /**
     * Only the handler is required; every string defaults to empty and legacyMode defaults to
     * false.
     */
    public fun actionToIdentification(
      handler: IdentityCallback,
      title: String = "",
      motif: String = "",
      token: String = "",
      legacyMode: Boolean = false,
      actionCode: String = "",
    ): NavDirections = SAVChoiceToIdentificationAction(handler = handler, title = title, motif =
        motif, token = token, legacyMode = legacyMode, actionCode = actionCode)
  }
}
