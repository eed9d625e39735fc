/*
 * Hosts the offer-change flow: a stepper list above an inner navigation container. The system back
 * button and the header back button both call navigateBack. It moves up within the inner graph
 * while that graph has a previous entry, and otherwise pops this whole fragment from the outer
 * graph. The most recently created instance is kept in the companion, so other screens can advance
 * or hide the stepper through static calls. The stepper adapter is built lazily with two steps,
 * and its step width is set 200 ms after the view is created.
 */
package com.eltara.ma.app.ui.changeForfaitHome

import tutorial.StepperAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.Navigation
import app.callbacks.ErrorListener
import com.eltara.ma.app.data.models.EltaRaStepperItem
import com.eltara.ma.app.util.AppUtils
import app.databinding.ChangeOfferStepsBinding
import app.session.OfferManager
import app.image.scaleAndRound

class ChangeOfferStepsFragment : Fragment(), ErrorListener {
    lateinit var binding: ChangeOfferStepsBinding

    /**
     * Built on first access in onViewCreated and reused afterwards; markPaymentSuccess reaches the
     * same adapter through instance.
     */
    val stepperAdapter: StepperAdapter by lazy { createStepperAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val onBackPressedDispatcher =
            requireParentFragment().activity?.onBackPressedDispatcher
        // The callback is tied to this fragment's lifecycle, so it is only active while this
        // fragment is started and is removed when it is destroyed.
        onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() { handleBackPress(this@ChangeOfferStepsFragment) } } )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChangeOfferStepsBinding.inflate(inflater)
        // Refreshed on every view creation, so the companion helpers act on the latest view's
        // binding.
        instance = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = stepperAdapter
        binding.header.setOnBackClickListener { onBackClick() }
        // The posted lambda keeps a reference to this fragment and reads its activity and
        // resources when it runs.
        Handler(Looper.getMainLooper()).postDelayed({ adjustStepperWidth() }, 200)
    }

    fun navigateBack() {
        // A non-null previousBackStackEntry means the inner graph holds more than one entry, so
        // navigateUp stays inside the flow; otherwise the outer controller pops this fragment.
        if (binding.fragmentContainer.let { Navigation.findNavController(it) }.previousBackStackEntry != null) {
            binding.fragmentContainer.let { Navigation.findNavController(it) }.navigateUp()
        } else {
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    fun updateStep(step: Int, selectedStep: String) {
        stepperAdapter.setStepProgress(step, selectedStep)
    }

    companion object {
        var instance: ChangeOfferStepsFragment? = null

        private fun handleBackPress(fragment: ChangeOfferStepsFragment) {
            fragment.navigateBack()
        }

        private fun ChangeOfferStepsFragment.onBackClick() {
            navigateBack()
        }

        // Ajuster la largeur dynamique après le rendu des éléments
        private fun ChangeOfferStepsFragment.adjustStepperWidth() {
            val screenWidth =
                activity?.windowManager?.let { AppUtils.getScreenWidth(it) }
            // The lambda parameter holds the screen width; if totalSpacing comes to 96 on a
            // 1080-wide screen, the adapter receives 984.
            screenWidth?.let { strokeWidth ->
                val totalSpacing = 32.scaleAndRound(resources.displayMetrics.density)
                stepperAdapter.updateStepWidth(strokeWidth - totalSpacing)
            }
        }

        private fun createStepperAdapter(fragment: ChangeOfferStepsFragment): StepperAdapter {

            val segment = OfferManager.getActiveLine()?.segment
            // A null segment counts as not cameleon, and the match ignores case.
            val isCameleon = segment?.equals("cameleon", ignoreCase = true) == true

            val maxSteps = if (isCameleon) 4 else 3

            // Only the confirmation step's fourth argument depends on the segment; the offer step
            // always receives 1 and 3.
            val offerStep = EltaRaStepperItem("app_change_offer_002", "offerStep", 1, 3, true, true)

            val confirmationStep =
                EltaRaStepperItem("app_change_offer_003", "confirmationStep", 0, maxSteps)

            return StepperAdapter(
                arrayListOf(
                    offerStep, confirmationStep
                ), fragment
            )

        }

        /**
         * Does nothing if no instance has been set or the adapter list is empty; with the list
         * built above, the last item is confirmationStep.
         */
        fun markPaymentSuccess() {
            // The last step is filled to its max, so every step of the stepper shows as done.
            instance?.stepperAdapter?.list?.lastOrNull()?.let { instance?.updateStep(it.max, it.stepCode) }
        }

        fun hideStepper(){
                instance?.binding?.recyclerView?.visibility = View.GONE
        }
    }


    /**
     * Step errors reported through ErrorListener are ignored by this fragment.
     */
    override fun onError(stepCode: String) { }
}
