/*
 * Builds the navigation action from the dashboard to the eSIM installation tutorial, packing a
 * callback handler and display options into a Bundle. Callers use the companion factory, which
 * returns the private data class as NavDirections; the navigation library then reads actionId and
 * arguments from it.
 */
package com.eltara.ma.app.ui.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.callbacks.TutorialCallback
import java.io.Serializable

public class ActionDashboardFragmentDirections private constructor() {
  private data class ActionDashboardFragmentToESimInstallationTutorialFragment(
    public val handler: TutorialCallback,
    public val headerTitle: String = "",
    public val backIcon: Int = DrawableIds.ic_left_arrow_dark,
    public val type: String = "",
  ) : NavDirections {
    /**
     * Every instance targets the same action, whatever its arguments.
     */
    public override val actionId: Int =
        ViewIds.action_dashboardFragment_to_ESimInstallationTutorialFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("headerTitle", this.headerTitle)
        // The key is "back_icon" rather than the property name, so the receiving screen must read
        // that exact key.
        result.putInt("back_icon", this.backIcon)
        // The check tests the declared TutorialCallback type, not the passed instance, so every
        // handler takes the same branch. If the type is neither Parcelable nor Serializable, every
        // read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(TutorialCallback::class.java)) {
          result.putParcelable("handler", this.handler as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TutorialCallback::class.java)) {
          result.putSerializable("handler", this.handler as Serializable)
        } else {
          throw UnsupportedOperationException(TutorialCallback::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("type", this.type)
        return result
      }
  }

  public companion object {
    public fun actionDashboardFragmentToESimInstallationTutorialFragment(
      handler: TutorialCallback,
      headerTitle: String = "",
      backIcon: Int = DrawableIds.ic_left_arrow_dark,
      type: String = "",
    ): NavDirections = ActionDashboardFragmentToESimInstallationTutorialFragment(handler,
        headerTitle, backIcon, type)
  }
}
