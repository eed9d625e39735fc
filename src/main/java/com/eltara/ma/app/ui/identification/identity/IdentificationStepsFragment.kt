package com.eltara.ma.app.ui.identification.identity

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
import app.databinding.IdentificationStepsBinding
import app.image.scaleAndRound
import com.eltara.ma.app.data.models.EltaRaStepperItem
import com.eltara.ma.app.util.AppUtils
import tutorial.StepperAdapter

/**
 * Fragment managing the identification flow steps.
 * This fragment handles the stepper UI and navigation between identification steps:
 * 1. Data fetching step (identificationStep)
 * 2. Contract validation step (contractStep)
 */
class IdentificationStepsFragment : Fragment(), ErrorListener {

    private lateinit var binding: IdentificationStepsBinding

    /**
     * Adapter for managing the stepper list items.
     * Initialized with the identification flow steps.
     */
    private val adapter by lazy {
        // Built lazily, so the first use creates it with these two items; selectStep from another
        // fragment before onViewCreated builds it the same way. The indexStep and steps values are
        // passed to the adapter exactly as written.
        StepperAdapter(
            listOf(
                // Step 1: Identity data fetching
                EltaRaStepperItem(
                    wordingCode = "app_identification_002",
                    stepCode = "identificationStep",
                    progress = 1,
                    max = 5,
                    selected = true,
                    enabled = true
                ),
                // Step 2: Contract validation
                EltaRaStepperItem(
                    wordingCode = "app_identification_003",
                    stepCode = "contractStep",
                    progress = 0,
                    max = 2
                )
            ),
            this@IdentificationStepsFragment
        )
    }

    /**
     * Callback from the stepper adapter; nothing is done here.
     *
     * @param stepCode Code identifying the step
     */
    override fun onError(stepCode: String) {
    }

    companion object {
        /**
         * Set in onCreateView and cleared in onDestroyView, so getInstance returns null unless a
         * view of this fragment exists, and otherwise holds the newest one.
         */
        private var instance: IdentificationStepsFragment? = null

        /**
         * Returns the last created instance of this fragment.
         * Allows other fragments to access and update the stepper state.
         */
        fun getInstance() = instance
    }

    /**
     * Inflates the view and registers a back press callback
     * to handle navigation when the user presses the system back button.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IdentificationStepsBinding.inflate(inflater)

        // Register back press handler to manage navigation
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Enabled from construction, so this takes every system back press while this
                // fragment's view is started.
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )

        // Assigned after the binding is inflated, so callers reaching the fragment through
        // getInstance find the binding already set.
        instance = this
        return binding.root
    }

    /**
     * Handles navigation back logic.
     * If the nested navigation host has a back stack entry, navigates back within it.
     * Otherwise, navigates back to the previous fragment.
     */
    private fun navigateBack() {
        // Check the back stack of the nested navigation host
        if (Navigation.findNavController(binding.fragmentContainer).previousBackStackEntry != null) {
            // Pops the nested host first; only when it has no current entry does the outer
            // controller pop.
            Navigation.findNavController(binding.fragmentContainer).navigateUp()
        } else {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    /**
     * Updates the stepper to show a specific step as active/completed.
     *
     * @param step Index of the step to update
     * @param selectedStep Name identifier of the step to select
     */
    fun selectStep(step: Int, selectedStep: String) {
        adapter.setStepProgress(step, selectedStep)
    }

    /**
     * Called after the view hierarchy has been created.
     * Configures the stepper adapter and back button behavior.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attach the adapter to the steps list
        binding.stepsList.adapter = adapter

        // Handle back button clicks in the header
        binding.header.setOnBackClickListener { navigateBack() }

        // Set adapter width after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            // The activity can be gone by the time the 200 ms delay ends, hence the null-safe
            // lookup. Width is the screen width minus 32 dp: a 1080 px screen at density 3 gives
            // 1080 - 96 = 984 px.
            activity?.windowManager?.let { windowManager ->
                adapter.updateStepWidth(
                    AppUtils.getScreenWidth(
                        windowManager
                    ) - 32.scaleAndRound(resources.displayMetrics.density)
                )
            }
        }, 200)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (instance === this) {
            instance = null
        }
    }
}
