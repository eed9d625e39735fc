/*
 * Shows the advance-recharge error screen with a message taken from the navigation arguments. It
 * logs an analytics event built from the active line's offer type, plan type and segment plus the
 * amount argument. Retry opens a bottom sheet through the shared view model, and back pops the
 * navigation stack. sharedViewModel is only filled by injection in onAttach, so it must not be
 * read before the fragment is attached.
 */
package com.eltara.ma.app.ui.myLine.avancerecharge

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eltara.ma.app.R
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import kotlinx.coroutines.launch
import app.databinding.IconTextBinding2
import app.di.getAppComponent
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import app.session.OfferManager

class AvanceRechargeErrorFragment : Fragment() {
    private lateinit var binding: IconTextBinding2
    private val navArgs : AvanceRechargeErrorFragmentArgs by navArgs()
    lateinit var sharedViewModel: SharedViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs before any view is created, so sharedViewModel is set by the time
        // onRetryClick can fire.
        val injectComponent = getAppComponent()
        injectComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_error_avance, container, false
        )

        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // With no active line, offer type, plan type and segment are all passed to the analytics
        // call as null.
        val line = OfferManager.getActiveLine()
        val offerType = line?.offerType
        val planType  = line?.planType
        val segment   = line?.segment

        AnalyticsEvents.trackAdvanceRecharge(
            context, offerType, planType, segment,
            navArgs.amount, "MI504_avance_recharge_indispo"
        )

        binding.actionText.setOnClickListener { onRetryClick(it) }
        binding.backButton.setOnClickListener { onBackClick(it) }

        // message is either a message key or a raw failure message from the confirm screen.
        binding.titleText.text = navArgs.message.getMessage()


    }

    private fun onRetryClick(view: View){
        // The call runs in a coroutine bound to the fragment's lifecycle, so it is cancelled if
        // the fragment is destroyed first.
        lifecycleScope.launch {
            sharedViewModel.openBottomSheetA()
        }

    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }


}
