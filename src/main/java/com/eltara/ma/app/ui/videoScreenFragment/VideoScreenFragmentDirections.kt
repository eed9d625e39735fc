/*
 * Builds the NavDirections for the two exits from the onboarding video screen. Each data class
 * carries its action id and packs its fields into a fresh Bundle on every read of arguments. The
 * companion factories supply defaults, so argument-less calls send an empty acquisition code and
 * false flags.
 */
package com.eltara.ma.app.ui.videoScreenFragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds

/**
 * The private constructor leaves the outer class usable only as a namespace for the nested types
 * and factories.
 */
abstract class VideoScreenFragmentDirections private constructor() {
  data class NavigateToDashboard(
    val acquisitionActionCode: String = "",
    val fromchattoavance: Boolean = false
  ) : NavDirections {
    override val actionId: Int = ViewIds.navigateToDashboard

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("acquisitionActionCode", this.acquisitionActionCode)
        result.putBoolean("fromchattoavance", this.fromchattoavance)
        return result
      }
  }

  data class NavigateToLogin(
    val fromSetting: Boolean = false
  ) : NavDirections {
    override val actionId: Int = ViewIds.navigateToLogin

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromSetting", this.fromSetting)
        return result
      }
  }

  companion object {
    fun actionNavigateToDashboard(acquisitionActionCode: String = "", fromChatToAvance: Boolean =
        false): NavDirections = NavigateToDashboard(acquisitionActionCode, fromChatToAvance)

    fun actionNavigateToLogin(fromSetting: Boolean = false): NavDirections = NavigateToLogin(fromSetting)
  }
}
