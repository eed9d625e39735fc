/*
 * Reads the cart invoice screen's payment method string from a navigation Bundle and uses an empty
 * string when the key is absent.
 */
package com.eltara.ma.app.ui.payment

import android.os.Bundle
import androidx.navigation.NavArgs

data class FacturePanierFragmentArgs(
  val	paymentMethode:	String	=	""
)	:	NavArgs	{
  companion object {
    @JvmStatic
    fun fromBundle(bundle:	Bundle):	FacturePanierFragmentArgs	{
        bundle.classLoader	=	FacturePanierFragmentArgs::class.java.classLoader
        val	__paymentMethode:	String?
        __paymentMethode	=	if	(bundle.containsKey("paymentMethode"))	{
            bundle.getString("paymentMethode")
        }	else	{
            ""
        }
        // Only a key that is present but holds null, or holds a value that is not a String,
        // reaches this throw.
        if	(__paymentMethode	==	null)	{
            throw	IllegalArgumentException("Argument \"paymentMethode\" is marked as non-null but was passed a null value.")
        }
        return	FacturePanierFragmentArgs(__paymentMethode)
    }
  }
}
