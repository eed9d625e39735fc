/*
 * Carries two string navigation arguments for a bills screen and rebuilds them from a Bundle. The
 * equals, hashCode and toString methods each use both values, so two instances match only when
 * refNumber and paymentMethode are both equal.
 */
package com.eltara.ma.app.ui.bills

import android.os.Bundle
import androidx.navigation.NavArgs

class FinalPanierBillsFragmentArgs(val refNumber: String, val paymentMethode: String) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinalPanierBillsFragmentArgs) return false
        if (this.refNumber != other.refNumber) return false
        if (this.paymentMethode != other.paymentMethode) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both fields as 31 times the refNumber hash plus the paymentMethode hash, which
        // matches the fields that equals compares.
        var result = refNumber.hashCode()
        result = 31 * result + paymentMethode.hashCode()

        return result
    }

    override fun toString(): String {
        return "FinalPanierBillsFragmentArgs(refNumber=$refNumber, paymentMethode=$paymentMethode)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FinalPanierBillsFragmentArgs {
            bundle.classLoader = FinalPanierBillsFragmentArgs::class.java.classLoader
            val __refNumber: String
            // A missing key yields an empty string, while a key that is present with a null value
            // throws IllegalArgumentException. The paymentMethode read below follows the same
            // rule.
            __refNumber = if (bundle.containsKey("refNumber")) {
                bundle.getString("refNumber") ?: throw IllegalArgumentException("Argument \"refNumber\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

            val __paymentMethode: String
            __paymentMethode = if (bundle.containsKey("paymentMethode")) {
                bundle.getString("paymentMethode") ?: throw IllegalArgumentException("Argument \"paymentMethode\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

            return FinalPanierBillsFragmentArgs(__refNumber, __paymentMethode)
        }
    }
}
