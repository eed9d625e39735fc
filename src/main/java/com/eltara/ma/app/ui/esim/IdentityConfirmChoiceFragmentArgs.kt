/*
 * Rebuilds the identity confirm choice screen's arguments from a Bundle, reading the keys that
 * EsimFragmentDirections writes for that action. The three string arguments are optional and
 * default to empty, but a key that is present with a null value throws IllegalArgumentException.
 * state_handler is required: a missing or null value also throws IllegalArgumentException.
 */
package com.eltara.ma.app.ui.esim

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.common.design.callbacks.StateCallback
import java.io.Serializable

data class IdentityConfirmChoiceFragmentArgs(
  public val stateHandler: StateCallback,
  public val title: String = "",
  public val mdnPlaceHolder: String = "",
  public val eligibilityToken: String = ""
) : NavArgs {
  override fun toString(): String = """ESIMIdentityConfirmChoiceFragmentArgs(stateHandler=$stateHandler, title=$title, mdnPlaceHolder=$mdnPlaceHolder, eligibilityToken=$eligibilityToken)"""

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): IdentityConfirmChoiceFragmentArgs {
      // The app's class loader is set so that parcelable or serializable values stored in the
      // bundle can be restored as app classes.
      bundle.setClassLoader(IdentityConfirmChoiceFragmentArgs::class.java.classLoader)
      // Example: a bundle with no "title" key yields title "", while a "title" key mapped to null
      // throws.
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        __title = ""
      }
      val __mdnPlaceHolder : String?
      if (bundle.containsKey("mdn_place_holder")) {
        __mdnPlaceHolder = bundle.getString("mdn_place_holder")
        if (__mdnPlaceHolder == null) {
          throw IllegalArgumentException("Argument \"mdn_place_holder\" is marked as non-null but was passed a null value.")
        }
      } else {
        __mdnPlaceHolder = ""
      }
      val __eligibilityToken : String?
      if (bundle.containsKey("eligibility_token")) {
        __eligibilityToken = bundle.getString("eligibility_token")
        if (__eligibilityToken == null) {
          throw IllegalArgumentException("Argument \"eligibility_token\" is marked as non-null but was passed a null value.")
        }
      } else {
        __eligibilityToken = ""
      }
      val __stateHandler : StateCallback?
      if (bundle.containsKey("state_handler")) {
        if (Parcelable::class.java.isAssignableFrom(StateCallback::class.java) ||
            Serializable::class.java.isAssignableFrom(StateCallback::class.java)) {
          // bundle.get returns the stored object whether it went in as a Parcelable or a
          // Serializable. A value of any other type fails this cast with ClassCastException.
          __stateHandler = bundle.get("state_handler") as StateCallback?
        } else {
          throw UnsupportedOperationException(StateCallback::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__stateHandler == null) {
          throw IllegalArgumentException("Argument \"state_handler\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"state_handler\" is missing and does not have an android:defaultValue")
      }
      return IdentityConfirmChoiceFragmentArgs(__stateHandler, __title, __mdnPlaceHolder, __eligibilityToken)
    }
  }
}
