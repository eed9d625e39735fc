/*
 * Shows the plan payment screen as a bottom sheet and, when it leaves, either hands control back
 * to SignatureFragment or simply closes. onCreate stores the sheet in a static slot. onCreateView
 * inflates the layout, wires the header click and logs an analytics event built from the selected
 * offer and the active line. The header click and onCancel share one rule: if a signature was
 * requested and the session is active, SignatureFragment moves on after payment. Callers set that
 * flag through setSignatureRequested, which is read only when the user acts.
 */
package com.eltara.ma.app.ui.myLine.offerForfait

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.ui.identification.SignatureFragment
import com.eltara.ma.app.ui.myLine.Migration.SavaLigneDetailFragment
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import app.databinding.SimpleContainerBinding2
import app.session.OfferManager
import analytics.AnalyticsTracker
import app.image.capitalizeFirst

class PaimentforfaitFragment : BottomSheetDialogFragment() {
    
    companion object {
        /**
         * Static slot filled in onCreate with the latest sheet; getInstance fails until then, so
         * callers should check isInitialized first.
         */
        private lateinit var instance: PaimentforfaitFragment

        /**
         * When the signature flag and the session are both set and SignatureFragment exists, this
         * returns without dismissing, even if that fragment is not added; otherwise the sheet is
         * dismissed.
         */
        private fun handleContinueClick(fragment: PaimentforfaitFragment, view: View) {
            if (fragment.signatureRequested && AppState.sessionActive) {
                if (SignatureFragment.isInitialized()) {
                    SignatureFragment.instance.takeIf { it.isAdded }?.navigateAfterPayment()
                    return
                }
            }
            fragment.dismiss()
        }

        fun getInstance(): PaimentforfaitFragment {
            return instance
        }

        fun isInitialized(): Boolean = ::instance.isInitialized
    }

    private lateinit var binding: SimpleContainerBinding2
    /**
     * Stays false unless setSignatureRequested(true) is called, in which case a header click only
     * dismisses the sheet.
     */
    private var signatureRequested: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_paimentforfait, container, false)

        bindClickListeners()

        // M1723 : chargement écran paiement forfait
        val m1723Bundle = AnalyticsEvents.buildMigrationBundle(
            context = requireContext(),
                offerName = if (SavaLigneDetailFragment.hasSelectedForfait())
                SavaLigneDetailFragment.getSelectedForfait()?.offerName else "",
            offerType = if (SavaLigneDetailFragment.hasSelectedForfait())
                SavaLigneDetailFragment.getSelectedForfait()?.offerType?.lowercase() else "",
            planType = OfferManager.getActiveLine()?.planType?.uppercase(),
            segment = if (SavaLigneDetailFragment.hasSelectedForfait())
                SavaLigneDetailFragment.getSelectedForfait()?.segment?.lowercase()?.capitalizeFirst() else "",
            subscriptionType = if (SavaLigneDetailFragment.hasSelectedForfait())
                SavaLigneDetailFragment.getSelectedForfait()?.subscriptionType?.lowercase() else "".capitalizeFirst(),
            engagementType = arguments?.getString("documentType")
        )
        AnalyticsTracker.logEventFA("M1723_P_init_paiement", m1723Bundle)


        // Back presses and taps outside do not close the sheet, which leaves the header click as
        // the exit.
        isCancelable = false
        return binding.root
    }

    private fun bindClickListeners() {
        MainActivity.activityInstance.stopHandler()
        binding.headerLayout.setOnClickListener { handleContinueClick(this, it) }

    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    // When set, closing this sheet hands control back to SignatureFragment
    fun setSignatureRequested(value: Boolean) {
        signatureRequested = value
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (signatureRequested && AppState.sessionActive &&
            SignatureFragment.isInitialized()
        ) {
            SignatureFragment.instance.takeIf { it.isAdded }?.navigateAfterPayment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 0)
        // Set here rather than in onCreateView, so the slot is filled before any view exists.
        instance = this
    }

}
