package com.eltara.ma.app.ui.myLine.qrcode

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Safe args (SafeArgs) del fragmento [QrCodeRechargeFragment].
 */
data class QrCodeRechargeFragmentArgs(
    val fromDeeplinkHome: Boolean
) : NavArgs {

    companion object {
        /**
         * Crea [QrCodeRechargeFragmentArgs] a partir de un [Bundle].
         *
         * - Si no existe la clave "fromDeeplinkHome", por defecto es `false`.
         *
         * @param bundle el [Bundle] de argumentos recibido por el fragmento
         * @return instancia tipada de [QrCodeRechargeFragmentArgs]
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrCodeRechargeFragmentArgs {
            // The class loader is set before any values are read from the bundle.
            bundle.classLoader = QrCodeRechargeFragmentArgs::class.java.classLoader
            // An absent key reads as false, the same as the actionToQrCodeRecharge default.
            val fromDeeplinkHome = if (bundle.containsKey("fromDeeplinkHome")) bundle.getBoolean("fromDeeplinkHome") else false
            return QrCodeRechargeFragmentArgs(fromDeeplinkHome)
        }
    }
}
