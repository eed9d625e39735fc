/*
 * Rebuilds the credit card payment screen's arguments from a navigation Bundle, reversing the
 * arguments getter in the directions class. The response entry is required and must be non-null.
 * Both flags fall back to false when their keys are absent.
 */
package com.eltara.ma.app.ui.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.payment.CreditCardPaymentUrlResponse
import java.io.Serializable

data class CreditCardPaymentFragmentArgs(
  val	reponse:	CreditCardPaymentUrlResponse,
  val	fromFacture:	Boolean	=	false,
  val	fromRecharge:	Boolean	=	false
)	:	NavArgs	{
  companion object {
    @JvmStatic
    fun fromBundle(bundle:	Bundle):	CreditCardPaymentFragmentArgs	{
        // Setting the class loader before any read lets the Bundle unmarshal the app's own
        // response type.
        bundle.classLoader	=	CreditCardPaymentFragmentArgs::class.java.classLoader
        val	__reponse:	CreditCardPaymentUrlResponse?
        if	(bundle.containsKey("reponse"))	{
            if	(Parcelable::class.java.isAssignableFrom(CreditCardPaymentUrlResponse::class.java)	||
                    Serializable::class.java.isAssignableFrom(CreditCardPaymentUrlResponse::class.java))	{
                // One get call covers both storage forms, because the stored object is cast back
                // to the response type whichever way it was written.
                __reponse	=	bundle.get("reponse")	as	CreditCardPaymentUrlResponse?
                if	(__reponse	==	null)	{
                    throw	IllegalArgumentException("Argument \"reponse\" is marked as non-null but was passed a null value.")
                }
            }	else	{
                throw	UnsupportedOperationException(CreditCardPaymentUrlResponse::class.java.name
                        +	" must implement Parcelable or Serializable or must be an Enum.")
            }
        }	else	{
            throw	IllegalArgumentException("Required argument \"reponse\" is missing and does not have an android:defaultValue")
        }
        val	__fromFacture:	Boolean
        // Only a missing key gives false; a present key is read as stored.
        __fromFacture	=	if	(bundle.containsKey("fromFacture"))	{
            bundle.getBoolean("fromFacture")
        }	else	{
            false
        }
        val	__fromRecharge:	Boolean
        __fromRecharge	=	if	(bundle.containsKey("fromRecharge"))	{
            bundle.getBoolean("fromRecharge")
        }	else	{
            false
        }
        return	CreditCardPaymentFragmentArgs(__reponse,	__fromFacture,	__fromRecharge)
    }
  }
}
