/*
 * Describes two navigation moves out of the line state screen. One goes to an eSIM eligibility
 * bottom sheet with an error and a title. The other goes to a password check and forwards the
 * state, the SIM type and an eligibility token. Each action packs its fields into a Bundle only
 * when arguments is read, and the companion factory is how callers create them.
 */
package com.eltara.ma.app.ui.assistance.sav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.baseenums.SIMType
import java.io.Serializable

public abstract class SAVLineStateFragmentDirections private constructor() {
  /**
   * Both fields are required, because the factory gives them no defaults.
   */
  public class SAVLineStateToEsimEligibilityAction(
    public val error: String,
    public val title: String,
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_savLineStateFragment_to_ESIMEligibilityBottomSheetFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("error", this.error)
        result.putString("title", this.title)
        return result

      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is SAVLineStateToEsimEligibilityAction) return false
      if (this.error != other.error) return false
      if (this.title != other.title) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = error.hashCode()
      result = 31 * result + title.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionSavLineStateFragmentToESIMEligibilityBottomSheetFragment(error=$error, title=$title)"
  }

  /**
   * Carries the line state and SIM type on to the password check, together with the eligibility
   * token.
   */
  public class SuspendedLigneToVerifyPasswordAction(
    public val state: String,
    public val simType: SIMType,
    public val eligibilityToken: String,
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_suspendedLigneFragment_to_verifyPasswordFragment

    /**
     * Uses the keys state and sim_type, the same ones SAVLineStateFragmentArgs.fromBundle reads,
     * followed by eligibility_token.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("state", this.state)
        // The storage method is chosen from the declared SIMType class, checking Parcelable first
        // and then Serializable.
        if (Parcelable::class.java.isAssignableFrom(SIMType::class.java)) {
          result.putParcelable("sim_type", this.simType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SIMType::class.java)) {
          result.putSerializable("sim_type", this.simType as Serializable)
        }
        result.putString("eligibility_token", this.eligibilityToken)
        return result

      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is SuspendedLigneToVerifyPasswordAction) return false
      if (this.state != other.state) return false
      if (this.simType != other.simType) return false
      if (this.eligibilityToken != other.eligibilityToken) return false
      return true
    }

    /**
     * Combines the three fields with a multiply-by-31 step, matching the fields that equals
     * compares.
     */
    public override fun hashCode(): Int {
      var result = state.hashCode()
      result = 31 * result + simType.hashCode()
      result = 31 * result + eligibilityToken.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionSuspendedLigneFragmentToVerifyPasswordFragment(state=$state, simType=$simType, eligibilityToken=$eligibilityToken)"
  }

  public companion object SAVLineStateActionFactory {
    public fun actionToEsimEligibility(error: String, title: String): NavDirections =
        SAVLineStateToEsimEligibilityAction(error = error, title = title)

    /**
     * Every argument has a default: empty state and token, and SIMType.SIM, which is the same SIM
     * type fallback that SAVLineStateFragmentArgs.fromBundle uses when its key is missing.
     */
    public fun actionToVerifyPassword(
      state: String = "",
      simType: SIMType = SIMType.SIM,
      eligibilityToken: String = "",
    ): NavDirections = SuspendedLigneToVerifyPasswordAction(state = state, simType = simType,
        eligibilityToken = eligibilityToken)
  }
}
