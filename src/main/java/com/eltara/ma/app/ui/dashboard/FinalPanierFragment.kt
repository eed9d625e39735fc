/*
 * Shows the recharge cart total on the payment sheet's last step and lets the user close the
 * sheet. The total is computed from AppState.cachedLines, which is shared with the recharge flow.
 * Closing empties that list before dismissing RechargeFragment.paymentSheet.
 */
package com.eltara.ma.app.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.databinding.ForfaitPaymentBinding
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ui.recharge.RechargeFragment
import com.eltara.ma.app.util.AppState

/** The payment sheet's last step: the recharge cart is paid, its total shown, the back arrow closes the sheet. */
class FinalPanierFragment : Fragment() {

    val navArgs: FinalPanierFragmentArgs by navArgs()

    private lateinit var binding: ForfaitPaymentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_final_panier, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null cart is passed on as an empty list, so the text shows calculateCartTotal's result
        // for no lines.
        binding.noteText.text = "${RechargeFragment.calculateCartTotal(AppState.cachedLines ?: ArrayList())} Dh"
        binding.iconImage.setOnClickListener { onCloseClick() }
    }

    private fun onCloseClick() {
        // The cart is cleared even when the sheet is no longer added, so the next cart starts
        // empty either way.
        AppState.cachedLines?.clear()
        // The dismiss call is made only while the sheet is attached.
        if (RechargeFragment.paymentSheet.isAdded) RechargeFragment.paymentSheet.dismiss()
    }
}
