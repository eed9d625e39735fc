/*
 * Holds an IdentityCallback, a title, an error text and a legacyMode flag for a navigation
 * destination, and rebuilds them from a Bundle. fromBundle passes the Bundle to a private
 * extension that first reads the optional title, error and legacy_mode keys, using empty strings
 * and false when they are absent. It then requires the handler key. equals and hashCode cover all
 * four fields, with the handler compared through its own equals.
 */
package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.common.design.callbacks.IdentityCallback
import java.io.Serializable

class IdentityNotVerifiedFragmentArgs(
  val handler: IdentityCallback,
  val title: String,
  val error: String,
  val legacyMode: Boolean
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IdentityNotVerifiedFragmentArgs) return false
    if (this.handler != other.handler) return false
    if (this.title != other.title) return false
    if (this.error != other.error) return false
    if (this.legacyMode != other.legacyMode) return false
    return true
  }

  override fun hashCode(): Int {
    var result = this.handler.hashCode()
    result = 31 * result + this.title.hashCode()
    result = 31 * result + this.error.hashCode()
    result = 31 * result + this.legacyMode.hashCode()
    return result
  }

  override fun toString(): String {
    return "EltaRaIdentityNotVerifiedFragmentArgs(handler=$handler, title=$title, error=$error, legacyMode=$legacyMode)"
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): IdentityNotVerifiedFragmentArgs {
      return bundle.parseFromBundle()
    }

    private fun Bundle.parseFromBundle(): IdentityNotVerifiedFragmentArgs {
      // The class loader must be set before get("handler") so the callback object stored as
      // Parcelable or Serializable can be unmarshalled.
      classLoader = IdentityNotVerifiedFragmentArgs::class.java.classLoader
      val __title : String?
      if (containsKey("title")) {
        __title = getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        __title = ""
      }
      val __error : String?
      if (containsKey("error")) {
        __error = getString("error")
        if (__error == null) {
          throw IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.")
        }
      } else {
        __error = ""
      }
      val __legacyMode : Boolean
      if (containsKey("legacy_mode")) {
        __legacyMode = getBoolean("legacy_mode")
      } else {
        __legacyMode = false
      }
      // Because the optional keys are read first, a Bundle with a null title and no handler
      // reports the title error rather than the missing handler.
      if (!containsKey("handler")) {
        throw IllegalArgumentException("Required argument \"handler\" is missing and does not have an android:defaultValue")
      }
      val __handler : IdentityCallback?
      if (Parcelable::class.java.isAssignableFrom(IdentityCallback::class.java) ||
          Serializable::class.java.isAssignableFrom(IdentityCallback::class.java)) {
        // A stored object of another type fails this cast with ClassCastException instead of the
        // IllegalArgumentException thrown for null.
        __handler = get("handler") as IdentityCallback?
        if (__handler == null) {
          throw IllegalArgumentException("Argument \"handler\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw UnsupportedOperationException(IdentityCallback::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return IdentityNotVerifiedFragmentArgs(__handler, __title, __error, __legacyMode)
    }
  }
}
