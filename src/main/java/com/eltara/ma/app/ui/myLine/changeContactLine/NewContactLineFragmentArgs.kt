/*
 * Holds the three string tokens handed to the new-contact-line screen and rebuilds them from the
 * navigation Bundle. fromBundle reads the keys otpToken, ocrToken and canal written by
 * ChangeContactLineFragmentDirections. A missing key becomes an empty string, while a key that is
 * present but holds null is rejected with IllegalArgumentException.
 */
package com.eltara.ma.app.ui.myLine.changeContactLine

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class NewContactLineFragmentArgs(
  public val otpToken: String = "",
  public val ocrToken: String = "",
  public val canal: String = ""
) : NavArgs {
  /**
   * Value equality over the three tokens, consistent with the hashCode below.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is NewContactLineFragmentArgs) return false

    if (otpToken != other.otpToken) return false
    if (ocrToken != other.ocrToken) return false
    if (canal != other.canal) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = otpToken.hashCode()
    result = 31 * result + ocrToken.hashCode()
    result = 31 * result + canal.hashCode()
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NewContactLineFragmentArgs {
      // Sets the loader the Bundle uses when unparcelling its contents, before any value is read.
      bundle.setClassLoader(NewContactLineFragmentArgs::class.java.classLoader)
      val __otpToken : String
      if (bundle.containsKey("otpToken")) {
        // containsKey separates an absent key, which takes the default, from an explicit null,
        // which throws.
        __otpToken = bundle.getString("otpToken") ?: throw
            IllegalArgumentException("Argument \"otpToken\" is marked as non-null but was passed a null value.")
      } else {
        __otpToken = ""
      }
      val __ocrToken : String
      if (bundle.containsKey("ocrToken")) {
        __ocrToken = bundle.getString("ocrToken") ?: throw
            IllegalArgumentException("Argument \"ocrToken\" is marked as non-null but was passed a null value.")
      } else {
        __ocrToken = ""
      }
      val __canal : String
      if (bundle.containsKey("canal")) {
        __canal = bundle.getString("canal") ?: throw
            IllegalArgumentException("Argument \"canal\" is marked as non-null but was passed a null value.")
      } else {
        __canal = ""
      }
      return NewContactLineFragmentArgs(__otpToken, __ocrToken, __canal)
    }
  }
}
