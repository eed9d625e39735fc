/*
 * Carries thirteen arguments for a CIN validation screen and rebuilds them from a Bundle: a
 * callback object, text labels, an icon resource, an ActionCode and stepper-header settings.
 * fromBundle hands the Bundle to a private extension that reads each key in a fixed order.
 * Optional strings, ints and booleans fall back to defaults when absent, while the handler key
 * must be present. A present key holding null, or an object-typed class that is neither Parcelable
 * nor Serializable, ends parsing with an exception, so a caller gets either a fully populated
 * instance or none. equals and hashCode cover all thirteen fields.
 */
package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.design.baseenums.ActionCode
import com.eltara.ma.app.common.design.callbacks.CINCallback
import java.io.Serializable

class CinValidationFragmentArgs(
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
  val connected: Boolean
) : NavArgs {
  /**
   * The handler and action are compared through their own equals, so whether two instances match
   * depends on how those types define equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CinValidationFragmentArgs) return false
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
    if (this.connected != other.connected) return false
    return true
  }

  /**
   * Int fields are added directly instead of through hashCode, and each step multiplies the
   * running total by 31; for example, if the total after handler and header is 5 and iconHeader is
   * 7, the next total is 31*5+7 = 162.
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
    result = 31 * result + this.showStepperHeader.hashCode()
    result = 31 * result + this.stepperHeaderDescription.hashCode()
    result = 31 * result + this.stepperHeaderStep.hashCode()
    result = 31 * result + this.stepperHeaderPercentage
    result = 31 * result + this.connected.hashCode()
    return result
  }

  override fun toString(): String {
    return "EltaRaCINValidationFragmentArgs(handler=$handler, header=$header, iconHeader=$iconHeader, title=$title, description=$description, buttonText=$buttonText, username=$username, action=$action, showStepperHeader=$showStepperHeader, stepperHeaderDescription=$stepperHeaderDescription, stepperHeaderStep=$stepperHeaderStep, stepperHeaderPercentage=$stepperHeaderPercentage, isConnected=$connected)"
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CinValidationFragmentArgs {
      return bundle.parseFromBundle()
    }

    private fun Bundle.parseFromBundle(): CinValidationFragmentArgs {
      // Setting the class loader first lets get() unmarshal the ActionCode and CINCallback values
      // that are stored as Parcelable or Serializable objects.
      classLoader = CinValidationFragmentArgs::class.java.classLoader
      val __header : String?
      if (containsKey("header")) {
        __header = getString("header")
        if (__header == null) {
          throw IllegalArgumentException("Argument \"header\" is marked as non-null but was passed a null value.")
        }
      } else {
        __header = ""
      }
      val __iconHeader : Int
      if (containsKey("icon_header")) {
        // getInt returns 0 when the key holds a non-int value, so only a missing key brings in the
        // drawable default.
        __iconHeader = getInt("icon_header")
      } else {
        __iconHeader = DrawableIds.ic_left_arrow_dark
      }
      val __title : String?
      if (containsKey("title")) {
        __title = getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing title, description or button text falls back to a fixed non-empty string,
        // unlike header and username, which default to empty text.
        __title = "app_w_0078"
      }
      val __description : String?
      if (containsKey("description")) {
        __description = getString("description")
        if (__description == null) {
          throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
        }
      } else {
        __description = "app_w_0148"
      }
      val __buttonText : String?
      if (containsKey("button_text")) {
        __buttonText = getString("button_text")
        if (__buttonText == null) {
          throw IllegalArgumentException("Argument \"button_text\" is marked as non-null but was passed a null value.")
        }
      } else {
        __buttonText = "app_w_0045"
      }
      val __username : String?
      if (containsKey("username")) {
        __username = getString("username")
        if (__username == null) {
          throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.")
        }
      } else {
        __username = ""
      }
      val __action : ActionCode?
      if (containsKey("action")) {
        // The type check runs at parse time, before get(). If ActionCode were neither Parcelable
        // nor Serializable, a present action key would raise UnsupportedOperationException even
        // when its value is valid.
        if (Parcelable::class.java.isAssignableFrom(ActionCode::class.java) ||
            Serializable::class.java.isAssignableFrom(ActionCode::class.java)) {
          // The cast throws ClassCastException if the stored object is not an ActionCode, rather
          // than the IllegalArgumentException used for null.
          __action = get("action") as ActionCode?
          if (__action == null) {
            throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ActionCode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __action = ActionCode.ADD_LINE
      }
      // handler has no default, so a Bundle without it fails here even when every optional key
      // parsed. Because action is read first, a bad action value is reported before a missing
      // handler.
      if (!containsKey("handler")) {
        throw IllegalArgumentException("Required argument \"handler\" is missing and does not have an android:defaultValue")
      }
      val __handler : CINCallback?
      if (Parcelable::class.java.isAssignableFrom(CINCallback::class.java) ||
          Serializable::class.java.isAssignableFrom(CINCallback::class.java)) {
        __handler = get("handler") as CINCallback?
        if (__handler == null) {
          throw IllegalArgumentException("Argument \"handler\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw UnsupportedOperationException(CINCallback::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      val __showStepperHeader : Boolean
      // getBoolean yields false both for an absent key, through the explicit default, and for a
      // value of another type.
      if (containsKey("show_stepper_header")) {
        __showStepperHeader = getBoolean("show_stepper_header")
      } else {
        __showStepperHeader = false
      }
      val __stepperHeaderDescription : String?
      if (containsKey("stepper_header_description")) {
        __stepperHeaderDescription = getString("stepper_header_description")
        if (__stepperHeaderDescription == null) {
          throw IllegalArgumentException("Argument \"stepper_header_description\" is marked as non-null but was passed a null value.")
        }
      } else {
        __stepperHeaderDescription = ""
      }
      val __stepperHeaderStep : String?
      if (containsKey("stepper_header_step")) {
        __stepperHeaderStep = getString("stepper_header_step")
        if (__stepperHeaderStep == null) {
          throw IllegalArgumentException("Argument \"stepper_header_step\" is marked as non-null but was passed a null value.")
        }
      } else {
        __stepperHeaderStep = ""
      }
      val __stepperHeaderPercentage : Int
      if (containsKey("stepper_header_percentage")) {
        __stepperHeaderPercentage = getInt("stepper_header_percentage")
      } else {
        // The percentage is passed through unchecked, so any Int, including negatives or values
        // above 100, reaches the fragment.
        __stepperHeaderPercentage = 0
      }
      val __connected : Boolean
      // The Bundle key is is_connected while the property is connected, and toString labels it
      // isConnected, so all three names must be kept in step when renaming.
      if (containsKey("is_connected")) {
        __connected = getBoolean("is_connected")
      } else {
        __connected = false
      }
      // Constructor order differs from parse order: handler is parsed after action but passed
      // first.
      return CinValidationFragmentArgs(__handler, __header, __iconHeader, __title, __description,
          __buttonText, __username, __action, __showStepperHeader, __stepperHeaderDescription,
          __stepperHeaderStep, __stepperHeaderPercentage, __connected)
    }
  }
}
