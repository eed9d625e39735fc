/*
 * Builds the two navigation requests that leave the esim screen. One goes to identity confirm
 * choice and carries a state handler and three strings. The other goes to the eligibility bottom
 * sheet and carries an error and a title. Callers get them through the companion factories and
 * pass the NavDirections to navigation, which reads actionId and a newly built Bundle. The first
 * action's keys match the ones IdentityConfirmChoiceFragmentArgs.fromBundle reads.
 */
package com.eltara.ma.app.ui.esim

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.callbacks.StateCallback
import java.io.Serializable

class EsimFragmentDirections private constructor() {
  private data class ActionToIdentityConfirmChoice(
    public val stateHandler: StateCallback,
    public val title: String = "",
    public val mdnPlaceHolder: String = "",
    public val eligibilityToken: String = "",
  ) : NavDirections {
    public override val actionId: Int =
        ViewIds.action_esimFragment_to_ESIMIdentityConfirmChoiceFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("mdn_place_holder", this.mdnPlaceHolder)
        result.putString("eligibility_token", this.eligibilityToken)
        // The same rule applies here: if StateCallback is neither Parcelable nor Serializable,
        // reading arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(StateCallback::class.java)) {
          result.putParcelable("state_handler", this.stateHandler as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StateCallback::class.java)) {
          result.putSerializable("state_handler", this.stateHandler as Serializable)
        } else {
          throw UnsupportedOperationException(StateCallback::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun toString(): String = "ActionEsimFragmentToESIMIdentityConfirmChoiceFragment(stateHandler=$stateHandler, title=$title, mdnPlaceHolder=$mdnPlaceHolder, eligibilityToken=$eligibilityToken)"
  }

  /**
   * Both values are required with no defaults and travel as plain strings, so no type checks are
   * needed.
   */
  private data class ActionToEligibilityBottomSheet(
    public val error: String,
    public val title: String,
  ) : NavDirections {
    public override val actionId: Int =
        ViewIds.action_esimFragment_to_ESIMEligibilityBottomSheetFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("error", this.error)
        result.putString("title", this.title)
        return result
      }

    override fun toString(): String = "ActionEsimFragmentToESIMEligibilityBottomSheetFragment(error=$error, title=$title)"
  }

  public companion object {
    /**
     * The class itself declares empty-string defaults, but this factory declares none, so callers
     * must pass all four values.
     */
    public fun actionToIdentityConfirmChoice(
      stateHandler: StateCallback,
      title: String,
      mdnPlaceHolder: String,
      eligibilityToken: String,
    ): NavDirections = ActionToIdentityConfirmChoice(stateHandler, title, mdnPlaceHolder,
        eligibilityToken)

    public fun actionToEligibilityBottomSheet(error: String, title: String): NavDirections =
        ActionToEligibilityBottomSheet(error, title)
  }
}
