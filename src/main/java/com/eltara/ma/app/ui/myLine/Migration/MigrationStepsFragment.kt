/*
 * Hosts a three-step migration flow: a stepper list driven by StepperAdapter sits above a nested
 * navigation host, navHostMigration, that shows the step screens. The system back button and the
 * header's back button both end in navigateBack, which pops the nested graph before leaving the
 * screen. While its view exists, the fragment publishes itself through the companion's
 * getInstance, so other screens such as SavaLigneDetailFragment can call selectStep, and it keeps
 * AppState's session flag set to true.
 */
package com.eltara.ma.app.ui.myLine.Migration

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
import app.databinding.MigrationStepsBinding
import com.eltara.ma.app.data.models.EltaRaStepperItem
import com.eltara.ma.app.util.AppUtils
import com.eltara.ma.app.util.AppState
import app.image.scaleAndRound
import app.callbacks.ErrorListener
import tutorial.StepperAdapter

class MigrationStepsFragment  : Fragment(), ErrorListener {

    /**
     * Built lazily on first access, which is the adapter assignment in onViewCreated; the adapter
     * receives this fragment as its second constructor argument.
     */
    private val stepperAdapter: StepperAdapter by lazy { createStepperAdapter(this) }

    private lateinit var binding: MigrationStepsBinding

    companion object {
        /**
         * A process-wide static reference shared by every instance of this class, so only the most
         * recently created view is reachable through getInstance.
         */
        private var instance: MigrationStepsFragment? = null

        fun getInstance(): MigrationStepsFragment? = instance

        /**
         * The items are listed in a fixed order, and only the first one gets 1 and the two
         * trailing true flags; the other two get 0 and the constructor's defaults.
         */
        private fun createStepperAdapter(fragment: MigrationStepsFragment): StepperAdapter =
            StepperAdapter(
                listOf(
                    EltaRaStepperItem("app_migration_002", "offerStep", 1, 3, true, true),
                    EltaRaStepperItem("app_migration_003", "clientInfoStep", 0, 3),
                    EltaRaStepperItem("app_migration_004", "contractStep", 0, 3)
                ),
                fragment
            )

        private fun onBackClick(fragment: MigrationStepsFragment, view: View) {
            fragment.navigateBack()
        }

        /**
         * Skipped entirely when the fragment is no longer attached to an activity, because
         * activity is then null.
         */
        private fun updateStepperWidth(fragment: MigrationStepsFragment) {
            fragment.activity?.windowManager?.let { windowManager ->
                val displayWidth = AppUtils.getScreenWidth(windowManager)
                // The usable width is the screen width minus 32.scaleAndRound of the display
                // density; for example, if that call gives 96, a 1080-pixel screen leaves 984.
                val adapterWidth = displayWidth - 32.scaleAndRound(
                    fragment.resources.displayMetrics.density
                )
                fragment.stepperAdapter.updateStepWidth(adapterWidth)
            }
        }

        private fun handleBackPress(fragment: MigrationStepsFragment) {
            fragment.navigateBack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MigrationStepsBinding.inflate(inflater)

        activity?.onBackPressedDispatcher?.let { dispatcher ->
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = handleBackPress(this@MigrationStepsFragment)
            }
            // The callback is tied to this fragment's view lifecycle, so it is only active while
            // this screen is started and is removed with its view.
            dispatcher.addCallback(viewLifecycleOwner, callback)
        }

        // The instance is set only here and cleared in onDestroyView, so getInstance returns null
        // while no view of this fragment exists.
        instance = this
        // Paired with the false set in onDestroyView, so the flag follows the lifetime of this
        // view.
        AppState.setSessionActive(true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The identity check keeps an older instance's onDestroyView from clearing the reference
        // that a newer instance has already set.
        if (instance === this) instance = null
        AppState.setSessionActive(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = stepperAdapter

        binding.header.setOnBackClickListener {
            onBackClick(this, it)
        }

        // The width update runs 200 ms later on the main thread, not synchronously during view
        // creation.
        Handler(Looper.getMainLooper()).postDelayed(
            { updateStepperWidth(this) },
            200
        )
    }

    /**
     * Forwards the position and step code unchanged to the adapter; callers reach this method
     * through getInstance.
     */
    fun selectStep(position: Int, selectedStep: String) {
        stepperAdapter.setStepProgress(position, selectedStep)
    }




    /**
     * A null previousBackStackEntry means the nested graph is at its start destination and has
     * nothing left to pop.
     */
    private fun navigateBack() {
        // Go back inside the nested migration graph when it allows it; otherwise leave this screen
        if (Navigation.findNavController(binding.navHostMigration).previousBackStackEntry != null) {
            Navigation.findNavController(binding.navHostMigration).navigateUp()
        } else {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    override fun onError(stepCode: String) {
    }
}
