/*
 * Final screen of the advance-recharge flow. When its view is created, it logs a success analytics
 * event that carries the amount from its navigation arguments. It then wires two taps: one opens a
 * bottom sheet through SharedViewModel inside a coroutine, and the other navigates up.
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
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.common.SharedViewModel
import app.databinding.IconTextRowBinding
import app.di.getAppComponent
import app.session.OfferManager
import com.eltara.ma.app.util.AnalyticsEvents
import kotlinx.coroutines.launch

class AvanceRechargeSuccessFragment : Fragment() {

    private val navArgs: AvanceRechargeSuccessFragmentArgs by navArgs()

    lateinit var binding: IconTextRowBinding

    lateinit var sharedViewModel: SharedViewModel

    private fun onContinueClick(view: View) {
        // lifecycleScope is cancelled when the fragment is destroyed, so a pending
        // openBottomSheetA call stops with it.
        lifecycleScope.launch {
            sharedViewModel.openBottomSheetA()
        }
    }

    private fun onDoneClick(view: View) {
        findNavController().navigateUp()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens in onAttach, ahead of the click handlers that use sharedViewModel.
        getAppComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                LayoutIds.fragment_success_avance,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so coming back to this screen from the back stack logs the
        // event again.
        AnalyticsEvents.trackAdvanceRecharge(
            context = requireContext(),
            offerType = OfferManager.getActiveLine()?.offerType,
            subscriptionType = OfferManager.getActiveLine()?.planType,
            segment = OfferManager.getActiveLine()?.segment,
            rechargesAmount = this.navArgs.amount,
            cleBloc = "MI503_avance_recharge_succes"
        )

        binding.titleText.setOnClickListener(::onContinueClick)
        binding.leadingIcon.setOnClickListener(::onDoneClick)
    }

}
