/*
 * Shows a frameless plan-payment bottom sheet that the user cannot dismiss by back press or
 * outside touch. onCreate stores the instance in the companion for outside access. onCreateView
 * inflates the layout, stops the main activity's handler, wires the header to close the sheet and
 * logs an analytics event.
 */
package com.eltara.ma.app.ui.myLine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsLogger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StyleResources
import app.databinding.SimpleContainerBinding2

class PaimentChangeNumbreFragment : BottomSheetDialogFragment () {

    lateinit var binding: SimpleContainerBinding2

    companion object {
        /**
         * Holds the fragment whose onCreate ran last; reading it before any onCreate throws
         * UninitializedPropertyAccessException.
         */
        lateinit var Instance: PaimentChangeNumbreFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 0)
        Instance = this
    }

    override fun getTheme(): Int = StyleResources.CustomBottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_paimentforfait, container, false)
        setupViews()
        AnalyticsLogger.logSubscriptionEvent(
            "M1723_P_init_paiement", requireContext(), true
        )
        // With this false, a tap on the header, which calls dismiss, is the only way to close the
        // sheet.
        isCancelable = false
        return binding.root
    }

    private fun setupViews() {
        MainActivity.activityInstance.stopHandler()
        binding.headerLayout.setOnClickListener(::onCloseClick)
    }

    fun onCloseClick(view: View) {
        dismiss()
    }
}
