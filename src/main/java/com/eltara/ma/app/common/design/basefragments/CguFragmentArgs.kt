/*
 * Holds five text arguments for a navigation destination and rebuilds them from a Bundle.
 * fromBundle delegates to a private Bundle extension that reads each key in turn. That extension
 * falls back to an empty string when a key is absent and rejects a key that is present but holds
 * null. equals and hashCode compare and mix all five fields, so two instances built from the same
 * values are interchangeable.
 */
package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import androidx.navigation.NavArgs

class CguFragmentArgs(
  val headerTitle: String,
  val title: String,
  val description: String,
  val backBtnText: String,
  val actionCode: String
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CguFragmentArgs) return false
    if (this.headerTitle != other.headerTitle) return false
    if (this.title != other.title) return false
    if (this.description != other.description) return false
    if (this.backBtnText != other.backBtnText) return false
    if (this.actionCode != other.actionCode) return false
    return true
  }

  /**
   * Folds each field's hash into a running total, multiplying by 31 before each addition, so field
   * order matters; for example hashes 2 then 3 give 31*2+3 = 65, and larger totals wrap around
   * silently on Int overflow.
   */
  override fun hashCode(): Int {
    var result = this.headerTitle.hashCode()
    result = 31 * result + this.title.hashCode()
    result = 31 * result + this.description.hashCode()
    result = 31 * result + this.backBtnText.hashCode()
    result = 31 * result + this.actionCode.hashCode()
    return result
  }

  override fun toString(): String {
    return "EltaRaCGUFragmentArgs(headerTitle=$headerTitle, title=$title, description=$description, backBtnText=$backBtnText, actionCode=$actionCode)"
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CguFragmentArgs {
      return bundle.parseFromBundle()
    }

    private fun Bundle.parseFromBundle(): CguFragmentArgs {
      // Points the Bundle at this class's loader before any value is read, so values of app
      // classes can be unmarshalled.
      classLoader = CguFragmentArgs::class.java.classLoader
      // An absent key and a key mapped to null are handled differently. Absence yields the empty
      // default. An explicit null, or a value that Bundle.getString cannot return as a String,
      // ends parsing with IllegalArgumentException.
      val __headerTitle : String?
      if (containsKey("header_title")) {
        __headerTitle = getString("header_title")
        if (__headerTitle == null) {
          throw IllegalArgumentException("Argument \"header_title\" is marked as non-null but was passed a null value.")
        }
      } else {
        __headerTitle = ""
      }
      val __title : String?
      if (containsKey("title")) {
        __title = getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        __title = ""
      }
      val __description : String?
      if (containsKey("description")) {
        __description = getString("description")
        if (__description == null) {
          throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
        }
      } else {
        __description = ""
      }
      val __backBtnText : String?
      if (containsKey("back_btn_text")) {
        __backBtnText = getString("back_btn_text")
        if (__backBtnText == null) {
          throw IllegalArgumentException("Argument \"back_btn_text\" is marked as non-null but was passed a null value.")
        }
      } else {
        __backBtnText = ""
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
      return CguFragmentArgs(__headerTitle, __title, __description, __backBtnText, __actionCode)
    }
  }
}
