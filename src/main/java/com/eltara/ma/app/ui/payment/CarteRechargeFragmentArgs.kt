package com.eltara.ma.app.ui.payment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments de navigation du fragment CarteRechargeFragment.
 *
 * @param fromFacture Indique si le paiement est initié depuis une facture (true) ou non (false).
 * @param paymentEmail Email associé au paiement.
 * @param paymentMethode Méthode de paiement sélectionnée.
 */
data class CarteRechargeFragmentArgs(
    val fromFacture: Boolean,
    val paymentEmail: String,
    val paymentMethode: String
) : NavArgs {

    companion object {

        /**
         * Extrait les arguments de navigation à partir d'un `Bundle`.
         *
         * @param bundle Le Bundle contenant les arguments.
         * @return Un objet `CarteRechargeFragmentArgs` contenant les valeurs extraites.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CarteRechargeFragmentArgs {
            // Uses this class's loader so the Bundle can unmarshal its contents.
            bundle.classLoader = CarteRechargeFragmentArgs::class.java.classLoader

            // A missing key falls back to false.
            val fromFacture: Boolean = if (bundle.containsKey("fromFacture")) {
                bundle.getBoolean("fromFacture")
            } else {
                false
            }

            // An absent key yields an empty string, but a key present with a null value throws
            // IllegalArgumentException.
            val paymentEmail: String = if (bundle.containsKey("paymentEmail")) {
                bundle.getString("paymentEmail")
                    ?: throw IllegalArgumentException("Argument \"paymentEmail\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

            // Follows the same rule as paymentEmail: an absent key gives "", and an explicit null
            // throws.
            val paymentMethode: String = if (bundle.containsKey("paymentMethode")) {
                bundle.getString("paymentMethode")
                    ?: throw IllegalArgumentException("Argument \"paymentMethode\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

            return CarteRechargeFragmentArgs(fromFacture, paymentEmail, paymentMethode)
        }
    }
}
