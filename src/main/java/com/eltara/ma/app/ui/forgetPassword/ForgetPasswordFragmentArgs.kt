/*
 * Reads the password recovery type argument from a Bundle, falling back to a default when it is
 * absent.
 */
package com.eltara.ma.app.ui.forgetPassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ForgetPasswordFragmentArgs(val type: ForgetPasswordRequestType) : NavArgs {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): ForgetPasswordFragmentArgs {
      bundle.classLoader = ForgetPasswordFragmentArgs::class.java.classLoader
      val type: ForgetPasswordRequestType
      if (bundle.containsKey("type")) {
        // The type must be Parcelable or Serializable to be read with get, or
        // UnsupportedOperationException is thrown; a key present with a null value throws
        // IllegalArgumentException.
        if (Parcelable::class.java.isAssignableFrom(ForgetPasswordRequestType::class.java)
          || Serializable::class.java.isAssignableFrom(
            ForgetPasswordRequestType::class.java
          )
        ) {
          type = bundle.get("type") as ForgetPasswordRequestType?
            ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(
            ForgetPasswordRequestType::class.java
              .name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // With no "type" key, the request type falls back to MOBILE.
        type = ForgetPasswordRequestType.MOBILE
      }
      return ForgetPasswordFragmentArgs(type)
    }
  }
}
