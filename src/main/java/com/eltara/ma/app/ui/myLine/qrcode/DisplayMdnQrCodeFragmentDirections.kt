package com.eltara.ma.app.ui.myLine.qrcode

import android.os.Bundle
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds

/**
 * Navegación SafeArgs para desplazarse desde [DisplayMdnQrCodeFragment] hacia
 * otros fragmentos de la aplicación.
 */
abstract class DisplayMdnQrCodeFragmentDirections private constructor() {

    /**
     * Acción para ir a la pantalla de recarga (`QrCodeRechargeFragment`).
     *
     * @param fromDeeplinkHome indica si la navegación proviene de un DeepLink
     * al home; se incluye en los argumentos de la acción.
     */
    data class ActionDisplayMdnQrCodeFragmentToQrCodeRechargeFragment(
        val fromDeeplinkHome: Boolean
    ) : NavDirections {

        /** ID de acción usado por Navigation. */
        override val actionId: Int = ViewIds.action_displayMdnQrCodeFragment_to_qrCodeRechargeFragment

        /**
         * Serializa los argumentos de navegación a un [Bundle].
         *
         * Incluye:
         * - `fromDeeplinkHome` (Boolean)
         */
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read, so changes a caller makes to it never reach
                // this action.
                val result = Bundle()
                // This key must match the one QrCodeRechargeFragmentArgs.fromBundle reads; if it
                // doesn't, the receiver silently gets false.
                result.putBoolean("fromDeeplinkHome", this.fromDeeplinkHome)
                return result
            }
    }

    /**
     * The factory defaults to false, which matches the receiver's value when the key is absent.
     */
    companion object {
        /**
         * Factory para obtener la acción de navegación hacia `QrCodeRechargeFragment`.
         *
         * @param fromDeeplinkHome indica si se navega desde un DeepLink al home.
         */
        fun actionToQrCodeRecharge(fromDeeplinkHome: Boolean = false): NavDirections =
            ActionDisplayMdnQrCodeFragmentToQrCodeRechargeFragment(fromDeeplinkHome)
    }
}
