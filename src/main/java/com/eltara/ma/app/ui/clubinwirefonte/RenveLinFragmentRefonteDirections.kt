/*
 * Packs the arguments of the navigation action from RenveLinFragmentRefonte to the CGU bottom
 * sheet into a Bundle. Callers go through ActionFactory.create, which fills in defaults and
 * returns the action data class. The navigation component then reads that class's actionId and
 * arguments. The Bundle is rebuilt on every read of arguments, with the handler and the optional
 * CGU stored as Parcelable or Serializable depending on their declared types.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.callbacks.CGUCallback
import com.eltara.ma.app.data.models.cgu.CGU
import java.io.Serializable

/**
 * Navigation directions from RenveLinFragmentRefonte. The class cannot be instantiated; directions
 * come from the ActionFactory companion.
 */
abstract class RenveLinFragmentRefonteDirections private constructor() {
  /**
   * Holds one value per destination argument; as a data class, two actions with equal arguments
   * compare equal.
   */
  data class ActionRenveLinFragmentRefonteToEltaRaCGUBottomSheet(
    val handler: CGUCallback,
    val cgu: CGU?,
    val title: String,
    val description: String,
    val conditionColor: String,
    val buttonText: String,
    val conditionTitle: String,
    val conditionButtonText: String,
  ) : NavDirections {
    public override val actionId: Int =
        ViewIds.action_renveLinFragmentRefonte_to_eltaRaCGUBottomSheet

    /**
     * Each read builds a new Bundle from the current property values.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class, not the runtime object, so a CGUCallback type
        // that is neither Parcelable nor Serializable makes every read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(CGUCallback::class.java)) {
          result.putParcelable("handler", this.handler as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CGUCallback::class.java)) {
          result.putSerializable("handler", this.handler as Serializable)
        } else {
          throw UnsupportedOperationException(CGUCallback::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike the handler, a CGU type that matches neither interface is skipped without error,
        // and the "cgu" key is left out; a null cgu is stored as a null value.
        if (Parcelable::class.java.isAssignableFrom(CGU::class.java)) {
          result.putParcelable("cgu", this.cgu as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CGU::class.java)) {
          result.putSerializable("cgu", this.cgu as Serializable?)
        }
        // The Bundle keys are snake_case rather than the property names (for example
        // condition_color), so any key changed here must also change wherever this Bundle is read.
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("condition_color", this.conditionColor)
        result.putString("button_text", this.buttonText)
        result.putString("condition_title", this.conditionTitle)
        result.putString("condition_button_text", this.conditionButtonText)
        return result
      }
  }

  public companion object ActionFactory {
    /**
     * Only handler is required; every omitted argument takes the default shown here.
     */
    public fun create(
      handler: CGUCallback,
      cgu: CGU? = null,
      title: String = "",
      description: String = "",
      conditionColor: String = "#AD2184",
      buttonText: String = "",
      conditionTitle: String = "app_sub_287",
      conditionButtonText: String = "app_id_059",
    ): NavDirections = ActionRenveLinFragmentRefonteToEltaRaCGUBottomSheet(handler,
        cgu,
        title,
        description,
        conditionColor,
        buttonText,
        conditionTitle,
        conditionButtonText)
  }
}
