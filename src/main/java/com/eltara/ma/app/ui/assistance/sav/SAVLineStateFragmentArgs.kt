/*
 * Holds the state and SIM type arguments of the line state screen and rebuilds them from a Bundle
 * through fromBundle, with value equality over both fields.
 */
package com.eltara.ma.app.ui.assistance.sav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.common.design.baseenums.SIMType
import java.io.Serializable

public class SAVLineStateFragmentArgs(
  public val state: String,
  public val simType: SIMType,
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is SAVLineStateFragmentArgs) return false
    if (this.state != other.state) return false
    if (this.simType != other.simType) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = state.hashCode()
    result = 31 * result + simType.hashCode()
    return result
  }

  public override fun toString(): String =
      "SAVLineStateFragmentArgs(state=$state, simType=$simType)"

  public companion object SAVLineStateArgsFactory {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SAVLineStateFragmentArgs {
      // Sets the class loader before any read so that the SIMType value can be restored from the
      // Bundle.
      bundle.setClassLoader(SAVLineStateFragmentArgs::class.java.getClassLoader())
      val _state: String
      // A missing key falls back to an empty state, but a key that is present with a null value
      // throws.
      if (bundle.containsKey("state")) {
        _state = bundle.getString("state") ?:
            throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
      } else {
        _state = ""
      }
      val _simType: SIMType
      if (bundle.containsKey("sim_type")) {
        // The declared SIMType must be Parcelable or Serializable; otherwise a present sim_type
        // key throws instead of being read.
        if (Parcelable::class.java.isAssignableFrom(SIMType::class.java) ||
            Serializable::class.java.isAssignableFrom(SIMType::class.java)) {
          // The value is read untyped and then cast, and a null stored under sim_type throws.
          _simType = bundle.get("sim_type") as SIMType? ?:
              throw IllegalArgumentException("Argument \"sim_type\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(SIMType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        _simType = SIMType.SIM
      }
      return SAVLineStateFragmentArgs(_state, _simType)
    }
  }
}
