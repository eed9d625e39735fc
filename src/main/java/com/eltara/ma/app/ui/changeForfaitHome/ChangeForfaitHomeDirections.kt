/*
 * Builds the navigation action that carries a chosen ChangeOfferDisplayItem from the forfait
 * choice screen to the change-offer steps screen. The companion factory creates the data class,
 * and its arguments getter packs the item into a new Bundle under the key forfaitItem each time it
 * is read.
 */
package com.eltara.ma.app.ui.changeForfaitHome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.changeOffer.ChangeOfferDisplayItem
import java.io.Serializable

public abstract class ChangeForfaitHomeDirections private constructor() {
  public data class ActionForfaitChoiceFragmentToStepsChangeOfferFragment(
    public val forfaitItem: ChangeOfferDisplayItem,
  ) : NavDirections {
    public override val actionId: Int =
        ViewIds.action_forfaitChoiceFragment_to_stepsChangeOfferFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check is made on the declared class, not on the instance, so every call takes the
        // same branch. If the class is neither Parcelable nor Serializable, reading arguments
        // throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ChangeOfferDisplayItem::class.java)) {
          result.putParcelable("forfaitItem", this.forfaitItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChangeOfferDisplayItem::class.java)) {
          result.putSerializable("forfaitItem", this.forfaitItem as Serializable)
        } else {
          throw UnsupportedOperationException(ChangeOfferDisplayItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionToStepsChangeOffer(forfaitItem: ChangeOfferDisplayItem): NavDirections =
        ActionForfaitChoiceFragmentToStepsChangeOfferFragment(forfaitItem)
  }
}
