/*
 * Shows an installation tutorial whose content comes from either an eSIM view model or a VoLTE
 * view model, chosen by the navigation argument type: an empty value or "ESIM" (any case) selects
 * eSIM. onViewCreated puts the screen in its loading state, observes the chosen view model's
 * tutorial LiveData and starts the request. The observer toggles the loader and scroll view,
 * stores the result in tutorialData, binds it, then calls clearTutorial. A failure shows an error
 * popup and navigates up. Clicks go to the handler passed in the navigation arguments, to
 * analytics, or to a camera launcher.
 */
package com.eltara.ma.app.common.design.basefragments

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings.isFrench
import com.eltara.ma.app.data.models.tutorials.TutorialData
import com.eltara.ma.app.ui.esim.ESimViewModel
import com.eltara.ma.app.ui.myLine.volte.VoLTEViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import app.databinding.TutorialBinding
import app.di.getAppComponent
import tutorial.TutorialStepAdapter
import logging.Logger
import app.session.OfferManager
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker

/**
 * A **fragment class** that displays an installation tutorial,
 * either for an eSIM or for VoLTE depending on the requested type.
 */
class EltaRaTutorialFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TutorialBinding
    /**
     * Only set in the Success branches of the observers, so bindTutorial must run after that
     * assignment.
     */
    private lateinit var tutorialData: TutorialData

    /**
     * The factory ignores modelClass and returns the app component's instance, so the unchecked
     * cast only holds while the requested type is ESimViewModel.
     */
    private val eSimViewModel: ESimViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return this@EltaRaTutorialFragment.getAppComponent().eSimViewModel() as T
            }
        }
    }
    /**
     * Same pattern for VoLTE; both delegates are lazy, so only the view model touched in
     * onViewCreated is created.
     */
    private val voLTEViewModel: VoLTEViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return this@EltaRaTutorialFragment.getAppComponent().voLTEViewModel() as T
            }
        }
    }
    /**
     * Supplies type, headerTitle, backIcon and the click handler used by this screen and its
     * adapter.
     */
    private val navArgs: EltaRaTutorialFragmentArgs by navArgs()

    /**
     * Lazy, so navArgs is read at first use, inside bindTutorial, and the same adapter is reused
     * on every later bind.
     */
    private val adapter: TutorialStepAdapter by lazy {
        createStepsAdapter()
    }

    /**
     * Binds [tutorialData] to [binding] in order to display it to user.
     */
    private fun bindTutorial() {
        // isFrench selects the French fields; every other case shows the Arabic ones.
        binding.tutorialTitle.text = if (isFrench) {
            tutorialData.titleFr
        } else {
            tutorialData.titleAr
        }
        binding.tutorialDescription.text = if (isFrench) {
            tutorialData.descriptionFr
        } else {
            tutorialData.descriptionAr
        }

        binding.stepsRecyclerView.apply {
            adapter = this@EltaRaTutorialFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }

        binding.skipText.apply {
            // Assigning replaces every existing paint flag with underline only, rather than adding
            // to them.
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(this@EltaRaTutorialFragment::onShowPhonesClicked)
        }

        binding.subtitleText.setOnClickListener(this::onInstallClicked)

        // Steps are shown in ascending ordre, e.g. orders 3, 1, 2 display as 1, 2, 3; null steps
        // give an empty list.
        adapter.items = tutorialData.steps?.sortedBy { it.ordre }
            ?: emptyList()
        // The whole list is replaced, so a full refresh is requested.
        adapter.notifyDataSetChanged()
    }

    /**
     * Triggered when [binding.skipText][TutorialBinding.skipText] is clicked.
     */
    private fun onShowPhonesClicked(view: View) {
        // The segment is null when there is no active line.
        AnalyticsEvents.trackDeviceCompat(requireContext(), OfferManager.getActiveLine()?.segment, "MI1023_check_depuis_tuto")
        // Navigation is delegated to the caller's handler with the key "esimPhones".
        navArgs.handler.onLinkClicked("esimPhones")
    }

    /**
     * Triggered when [binding.subtitleText][TutorialBinding.subtitleText] is clicked.
     */
    private fun onInstallClicked(view: View) {
        // Only the event name depends on AppState.onboardingDone; the camera opens in both cases.
        if (com.eltara.ma.app.util.AppState.onboardingDone)
            AnalyticsTracker.logEvent("M1915_esim_clic_installer_visiteur", AnalyticsBundles.build(context, StringResources.P041))
        else
            AnalyticsTracker.logEvent("M1903_esim_clic_installation", AnalyticsBundles.build(context, StringResources.P041))
        openCamera()
    }

    /**
     * Triggered when the back button of the header is clicked.
     */
    private fun onBackClicked(view: View) {
        // Inclusive pop removes this tutorial destination itself, not just the entries above it.
        findNavController().popBackStack(ViewIds.eltaRaTutorialFragment, true)
    }

    /**
     * Triggered when the back button of the device is pressed.
     */
    private fun handleBackPressed() {
        // Same inclusive pop as the header back button, so both back paths leave the screen
        // identically.
        findNavController().popBackStack(ViewIds.eltaRaTutorialFragment, true)
    }

    /**
     * A function that handles the tutorial's state changes for eSIM.
     */
    private fun observeESimState(state: UiResult<*>?) {
        (activity as MainActivity).handleInteraction(state is UiResult.Loading)
        // handleInteraction receives true only in the Loading state; Success, Failure and null all
        // pass false.
        when (state) {
            is UiResult.Success -> {
                binding.loader.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.VISIBLE
                // Unchecked cast; any other payload type throws ClassCastException here.
                tutorialData = state.data as TutorialData
                bindTutorial()
                // Called after binding in both Success and Failure, so the view model's tutorial
                // is cleared right after being consumed.
                eSimViewModel.clearTutorial()
            }
            is UiResult.Failure -> {
                binding.loader.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
                binding.subtitleText.visibility = View.GONE
                (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
                eSimViewModel.clearTutorial()
                // After the popup the user is taken back, since there is nothing to display.
                findNavController().navigateUp()
            }
            UiResult.Loading -> {
                binding.loader.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
                binding.subtitleText.visibility = View.GONE
            }
            // A null state changes no views, apart from the false passed to handleInteraction
            // above.
            null -> Unit
        }
    }

    /**
     * A function that handles the tutorial's state changes for VoLTE.
     */
    private fun observeVoLTEState(state: UiResult<*>?) {
        (activity as MainActivity).handleInteraction(state is UiResult.Loading)
        when (state) {
            is UiResult.Success -> {
                binding.loader.visibility = View.GONE
                binding.scrollView.visibility = View.VISIBLE
                // Unlike the eSIM path, the install link stays hidden for VoLTE.
                binding.subtitleText.visibility = View.GONE
                tutorialData = state.data as TutorialData
                bindTutorial()
                voLTEViewModel.clearTutorial()
            }
            is UiResult.Failure -> {
                binding.loader.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
                binding.subtitleText.visibility = View.GONE
                (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
                voLTEViewModel.clearTutorial()
                findNavController().navigateUp()
            }
            UiResult.Loading -> {
                binding.loader.visibility = View.VISIBLE
                binding.scrollView.visibility = View.GONE
                binding.subtitleText.visibility = View.GONE
            }
            null -> Unit
        }
    }

    /**
     * Resolves the app that handles ACTION_IMAGE_CAPTURE, takes its ApplicationInfo from the
     * activity, service or provider info, then starts that package's launcher intent instead of
     * the capture intent.
     */
    private fun openCamera() {
        try {
            // Resolve the default camera application and open it through its launcher intent
            val i = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            val pm = requireContext().packageManager
            val info =
                pm.resolveActivity(i, 0) ?: throw Exception("Could not resolve activity!")
            val applicationInfo = info.activityInfo?.applicationInfo
                ?: info.serviceInfo?.applicationInfo
                ?: info.providerInfo?.applicationInfo
                ?: throw Exception("ApplicationInfo not found!")

            val launchIntent = pm.getLaunchIntentForPackage(applicationInfo.packageName)
                ?: throw Exception("Launch intent not found!")
            requireContext().startActivity(launchIntent)
        } catch (e: Exception) {
            // Every failure along the resolve chain ends here with only a log line; the user sees
            // nothing.
            Logger.tag("Camera").error("Cannot start camera app")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container.
        binding = TutorialBinding.inflate(inflater)
        // Override back button click action
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            handleBackPressed()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (com.eltara.ma.app.util.AppState.onboardingDone)
            AnalyticsTracker.logEvent("M1914_init_installation_esim_visiteur", AnalyticsBundles.build(context, StringResources.P041))
        else
            AnalyticsTracker.logEvent("M1907_init_installation_esim_client", AnalyticsBundles.build(context, StringResources.P041))
        // The three eSIM-only controls share one rule: an empty type or "ESIM" (any case) shows
        // them.
        binding.nextText.visibility =
            if (navArgs.type.isEmpty() || navArgs.type.equals("ESIM", ignoreCase = true)) View.VISIBLE else View.GONE
        binding.skipText.visibility =
            if (navArgs.type.isEmpty() || navArgs.type.equals("ESIM", ignoreCase = true)) View.VISIBLE else View.GONE
        binding.subtitleText.visibility =
            if (navArgs.type.isEmpty() || navArgs.type.equals("ESIM", ignoreCase = true)) View.VISIBLE else View.GONE
        binding.loader.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
        // Overrides the value set just above, so the install link only appears once an eSIM
        // Success makes it visible.
        binding.subtitleText.visibility = View.GONE
        binding.header.setOnBackClickListener(this::onBackClicked)
        binding.header.setWording(navArgs.headerTitle)
        binding.header.setBackIcon(navArgs.backIcon)
        // Request the tutorial matching the requested type
        if (navArgs.type.isEmpty() || navArgs.type.equals("ESIM", ignoreCase = true)) {
            eSimViewModel.tutorial.observe(
                viewLifecycleOwner,
                this::observeESimState
            )
            // The key "esimInstallAndroid" selects the tutorial to fetch; results arrive through
            // observeESimState.
            eSimViewModel.calGetESimInstallationTutorial("esimInstallAndroid")
        } else {
            voLTEViewModel.tutorial.observe(
                viewLifecycleOwner,
                this::observeVoLTEState
            )
            // An empty string is sent when there is no active line or it has no segmentation
            // token.
            voLTEViewModel.callGetTutorial(PreferencesHolder.accessToken, OfferManager.getActiveLine()?.mdnSegmentationToken?:"")
        }
    }

    /**
     * A function which creates a [TutorialStepAdapter] with an initial
     * data set which is empty and a handler which handles clicks.
     */
    private fun createStepsAdapter(): TutorialStepAdapter {
        // Starts empty; bindTutorial replaces items once a tutorial arrives.
        return TutorialStepAdapter(listOf(), navArgs.handler)
    }
}
