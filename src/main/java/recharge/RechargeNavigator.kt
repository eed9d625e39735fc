package recharge

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.eltara.ma.app.ViewIds

// Navigation from the recharge screens.
object RechargeNavigator {

    // From the QR-code recharge list to the screen showing the line's QR code.
    fun openQrCode(fragment: Fragment) {
        fragment.findNavController().navigate(ViewIds.actionQrCodeRechargeFragmentToDisplayMdnQrCodeFragment)
    }
}
