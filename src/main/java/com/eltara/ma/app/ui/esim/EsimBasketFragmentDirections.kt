/*
 * Builds the navigation request that moves from the basket screen to the payment methods screen
 * and packs its inputs into a Bundle. Callers get it only through the companion factory, which
 * returns it as NavDirections. Navigation then reads actionId and arguments from it. The arguments
 * getter builds a new Bundle on every read, so later reads never share state with earlier ones.
 */
package com.eltara.ma.app.ui.esim

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.baseenums.EsimServiceType
import com.eltara.ma.app.common.design.callbacks.StateCallback
import java.io.Serializable

/**
 * The private constructor means no instance of this outer class is ever created; only its
 * companion factory is used.
 */
class EsimBasketFragmentDirections private constructor() {
  private data class ActionToPaymentMethods(
    public val stateHandler: StateCallback,
    public val title: String = "",
    public val eligibilityToken: String = "",
    public val verificationToken: String = "",
    public val feesToken: String = "",
    public val serviceType: EsimServiceType = EsimServiceType.SWAP,
    public val documentType: String = "",
  ) : NavDirections {
    public override val actionId: Int =
        ViewIds.action_ESIMBasketFragment_to_ESIMPaymentMethodsFragment

    /**
     * The casts below run only after a runtime isAssignableFrom check, so this annotation just
     * silences warnings about them.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // The snake_case keys are the names the receiving screen reads, so eligibilityToken, for
        // example, travels under "eligibility_token".
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("eligibility_token", this.eligibilityToken)
        result.putString("verification_token", this.verificationToken)
        result.putString("fees_token", this.feesToken)
        // serviceType goes in as a Parcelable when its type implements Parcelable, and otherwise
        // as a Serializable. If it is neither, the key is silently left out, unlike state_handler.
        if (Parcelable::class.java.isAssignableFrom(EsimServiceType::class.java)) {
          result.putParcelable("service_type", this.serviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EsimServiceType::class.java)) {
          result.putSerializable("service_type", this.serviceType as Serializable)
        }
        // If StateCallback is neither Parcelable nor Serializable, every read of arguments throws,
        // so navigating with this action fails.
        if (Parcelable::class.java.isAssignableFrom(StateCallback::class.java)) {
          result.putParcelable("state_handler", this.stateHandler as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StateCallback::class.java)) {
          result.putSerializable("state_handler", this.stateHandler as Serializable)
        } else {
          throw UnsupportedOperationException(StateCallback::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("document_type", this.documentType)
        return result
      }

    override fun toString(): String = "ActionESIMBasketFragmentToESIMPaymentMethodsFragment(stateHandler=$stateHandler, title=$title, eligibilityToken=$eligibilityToken, verificationToken=$verificationToken, feesToken=$feesToken, serviceType=$serviceType, documentType=$documentType)"
  }

  public companion object {
    /**
     * Only stateHandler is required. serviceType defaults to SWAP and every string defaults to
     * empty.
     */
    public fun actionToPaymentMethods(
      stateHandler: StateCallback,
      title: String = "",
      eligibilityToken: String = "",
      verificationToken: String = "",
      feesToken: String = "",
      serviceType: EsimServiceType = EsimServiceType.SWAP,
      documentType: String = "",
    ): NavDirections = ActionToPaymentMethods(stateHandler, title, eligibilityToken,
        verificationToken, feesToken, serviceType, documentType)
  }
}
