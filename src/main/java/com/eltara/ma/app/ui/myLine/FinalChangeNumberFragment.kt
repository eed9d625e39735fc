/*
 * Builds the last screen of a number change from values held in AppState. onCreateView inflates
 * the layout, and onViewCreated then fills in the price, the fees, the total, an optional unpaid
 * bill and the old and new numbers. The button passes control to
 * ChangeNumberRecapFragment.instance. The flag AppState.balanceAlertShown picks which recap
 * callback runs, and the same flag decides whether the bill block is filled. binding is set in
 * onCreateView and must exist before onViewCreated reads it.
 */
package com.eltara.ma.app.ui.myLine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.util.AppState
import app.databinding.ProductDetailsBinding
import util.DateFormatter
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import phone.format.PhoneFormatter
import app.session.OfferManager
import app.image.TextUtils

class FinalChangeNumberFragment : Fragment() {
    lateinit var binding: ProductDetailsBinding

    /**
     * The view argument is not used. When the balance alert was shown, the recap is told the
     * payment was cancelled; otherwise it is told the annulation is confirmed.
     */
    private fun openRecap(view: View) {
        if (AppState.balanceAlertShown) {
            ChangeNumberRecapFragment.instance.onPaymentCancelled()
        } else {
            ChangeNumberRecapFragment.instance.onAnnulationConfirmed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_final_change_number,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.materialButton1.setOnClickListener { v -> openRecap(v) }
        // Any exception in this pricing block, such as a price that is not a number or a null
        // selectedNumber, is printed and then skipped, so the number fields below are still set.
        try {
            val price = AppState.selectedNumber!!.price?.toDouble()
            val fees = AppState.selectedNumber!!.fees?.toDouble()
            if (!AppState.selectedNumber!!.customerbill.isNullOrEmpty()) {
                // If a bill exists but balanceAlertShown is false, relativeLayout1 keeps the
                // visibility set in the layout; only an empty or null bill list hides it.
                if (AppState.balanceAlertShown) {
                    binding.relativeLayout1.visibility = View.VISIBLE

                    val billDate =
                        AppState.selectedNumber?.customerbill?.get(0)?.billDate.orEmpty()
                    val balance =
                        AppState.selectedNumber?.customerbill?.get(0)?.amountDue.toString()
                    val balanceFormatted = TextUtils.formatAmount(balance) +
                            " ${"app_id_277".getMessage()}"

                    binding.feesAmount.text = balanceFormatted
                    // The "MM AAAA" placeholder in the message is replaced, ignoring case, by the
                    // bill date shown as month name and year; a missing message gives empty text.
                    binding.textView11.text =
                        ("app_cam_006".getMessage()?.takeIf { it.isNotEmpty() } ?: "").replace(
                            "MM AAAA",
                            DateFormatter.formatDate(
                                "yyyy-MM-dd'T'HH:mm:ss'Z[UTC]'",
                                billDate,
                                "MMMM yyyy"
                            ),
                            true
                        )
                }
            } else {
                binding.relativeLayout1.visibility = View.GONE
            }
            // "%.0f" rounds to a whole number, so 49.6 becomes "50"; a null value is written as
            // "null".
            binding.textView5.text = String.format(
                "%.0f",
                fees
            ) + " ${"app_id_383".getMessage()}"
            binding.priceAmount.text =
                String.format("%.0f", price) + " ${"app_id_383".getMessage()}"
            // Missing fees count as 0, but a missing price makes the total null. For example,
            // price 100 and fees 20 give "120".
            val totalB = price?.plus((fees ?: 0.0))
                ?.let { String.format("%.0f", it) }
            binding.textView13.text =
                "$totalB ${"app_chn_041".getMessage()}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // country prefix 212 is shown as the local leading 0
        binding.newNumber.text = PhoneFormatter.groupInPairs(
            AppState.pendingMessage!!.replace(
                Regex("^212"),
                "0"
            )
        )
        // line number split into two-digit groups
        binding.currentNumber.text =
            (OfferManager.getLineAt(AppState.selectedIndex) ?: OfferManager.getActiveLine())?.mdn?.replace(Regex("..")) { "${it.value} " }
    }

}
