/*
 * Builds the navigation action that opens the credit card payment screen and packs a payment URL
 * response and two origin flags into a Bundle. The companion factory wraps its arguments in the
 * data class. The arguments getter writes them under the keys reponse, fromFacture and
 * fromRecharge, which the matching args class reads back.
 */
package com.eltara.ma.app.ui.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.R
import com.eltara.ma.app.data.models.payment.CreditCardPaymentUrlResponse
import java.io.Serializable

abstract class CreditCardPaymentDirections	private	constructor()	{
    data	class	ActionNavigateToCreditCardPayment(
                @JvmField	val	reponse:	CreditCardPaymentUrlResponse,
                @JvmField	val	fromFacture:	Boolean	=	false,
                @JvmField	val	fromRecharge:	Boolean	=	false
    )	:	NavDirections	{
      override	val	actionId:	Int	=	R.id.action_navigate_to_credit_card_payment

      override	val	arguments:	Bundle
        get()	{
          val	result	=	Bundle()
          // Parcelable is checked first, so a type that implements both interfaces is stored as
          // Parcelable. A type that implements neither makes every read of arguments throw.
          if	(Parcelable::class.java.isAssignableFrom(CreditCardPaymentUrlResponse::class.java))	{
              result.putParcelable("reponse",	this.reponse	as	Parcelable)
          }	else	if	(Serializable::class.java.isAssignableFrom(CreditCardPaymentUrlResponse::class.java))	{
              result.putSerializable("reponse",	this.reponse	as	Serializable)
          }	else	{
              throw	UnsupportedOperationException(CreditCardPaymentUrlResponse::class.java.name
                      +	" must implement Parcelable or Serializable or must be an Enum.")
          }
          result.putBoolean("fromFacture",	this.fromFacture)
          result.putBoolean("fromRecharge",	this.fromRecharge)
          return	result
        }
    }

    companion object {
        /**
         * Omitted flags default to false, so actionNavigateToCreditCardPayment(r) yields a bundle
         * with both flags false.
         */
        fun actionNavigateToCreditCardPayment(
            reponse:	CreditCardPaymentUrlResponse,
            fromFacture:	Boolean	=	false,
            fromRecharge:	Boolean	=	false
        ):	NavDirections	=	ActionNavigateToCreditCardPayment(reponse,	fromFacture,	fromRecharge)
    }
}
