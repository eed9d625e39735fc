/*
 * Carries an OCR result, an IdentityCallback, three text fields and a legacyMode flag for a
 * navigation destination, and rebuilds them from a Bundle. fromBundle hands the Bundle to a
 * private extension that reads the optional strings and flag first, defaulting to empty text and
 * false. It then requires ocrResponse and handler, in that order. Each required object must be
 * present, non-null and of a class that is Parcelable or Serializable; otherwise parsing stops
 * with an exception and no instance is built. equals and hashCode combine all six fields, so
 * instances holding equal OCR results and callbacks compare equal.
 */
package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.common.design.callbacks.IdentityCallback
import com.eltara.ma.app.data.models.identification.PostOcrResponse
import java.io.Serializable

class IdentityRecapFragmentArgs(
  val ocrResponse: PostOcrResponse,
  val handler: IdentityCallback,
  val title: String,
  val type: String,
  val actionCode: String,
  val legacyMode: Boolean
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is IdentityRecapFragmentArgs) return false
    if (this.ocrResponse != other.ocrResponse) return false
    if (this.handler != other.handler) return false
    if (this.title != other.title) return false
    if (this.type != other.type) return false
    if (this.actionCode != other.actionCode) return false
    if (this.legacyMode != other.legacyMode) return false
    return true
  }

  override fun hashCode(): Int {
    // Starting from ocrResponse, each field's hash is folded in with a multiplier of 31; with
    // three fields hashing to 1, 2 and 3, the total runs 1, 33, 1026, and real values wrap on Int
    // overflow.
    var result = this.ocrResponse.hashCode()
    result = 31 * result + this.handler.hashCode()
    result = 31 * result + this.title.hashCode()
    result = 31 * result + this.type.hashCode()
    result = 31 * result + this.actionCode.hashCode()
    result = 31 * result + this.legacyMode.hashCode()
    return result
  }

  override fun toString(): String {
    return "EltaRaIdentityRecapFragmentArgs(ocrResponse=$ocrResponse, handler=$handler, title=$title, type=$type, actionCode=$actionCode, legacyMode=$legacyMode)"
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): IdentityRecapFragmentArgs {
      return bundle.parseFromBundle()
    }

    private fun Bundle.parseFromBundle(): IdentityRecapFragmentArgs {
      // Without this loader, get() could fail to find the PostOcrResponse and IdentityCallback
      // classes when unmarshalling them.
      classLoader = IdentityRecapFragmentArgs::class.java.classLoader
      val __title : String?
      if (containsKey("title")) {
        __title = getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        __title = ""
      }
      val __type : String?
      if (containsKey("type")) {
        __type = getString("type")
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        __type = ""
      }
      val __actionCode : String?
      if (containsKey("action_code")) {
        __actionCode = getString("action_code")
        if (__actionCode == null) {
          throw IllegalArgumentException("Argument \"action_code\" is marked as non-null but was passed a null value.")
        }
      } else {
        __actionCode = ""
      }
      val __legacyMode : Boolean
      if (containsKey("legacy_mode")) {
        __legacyMode = getBoolean("legacy_mode")
      } else {
        __legacyMode = false
      }
      // The key is camel-case ocrResponse, unlike the snake_case keys above, so callers must put
      // the object under exactly this name.
      if (!containsKey("ocrResponse")) {
        throw IllegalArgumentException("Required argument \"ocrResponse\" is missing and does not have an android:defaultValue")
      }
      val __ocrResponse : PostOcrResponse?
      if (Parcelable::class.java.isAssignableFrom(PostOcrResponse::class.java) ||
          Serializable::class.java.isAssignableFrom(PostOcrResponse::class.java)) {
        __ocrResponse = get("ocrResponse") as PostOcrResponse?
        if (__ocrResponse == null) {
          throw IllegalArgumentException("Argument \"ocrResponse\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw UnsupportedOperationException(PostOcrResponse::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A Bundle missing both required objects reports ocrResponse, since it is checked first.
      if (!containsKey("handler")) {
        throw IllegalArgumentException("Required argument \"handler\" is missing and does not have an android:defaultValue")
      }
      val __handler : IdentityCallback?
      if (Parcelable::class.java.isAssignableFrom(IdentityCallback::class.java) ||
          Serializable::class.java.isAssignableFrom(IdentityCallback::class.java)) {
        __handler = get("handler") as IdentityCallback?
        if (__handler == null) {
          throw IllegalArgumentException("Argument \"handler\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw UnsupportedOperationException(IdentityCallback::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Argument order follows the constructor, not the parse order, with the two required objects
      // placed first.
      return IdentityRecapFragmentArgs(__ocrResponse, __handler, __title, __type, __actionCode,
          __legacyMode)
    }
  }
}
