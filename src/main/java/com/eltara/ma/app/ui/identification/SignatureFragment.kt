/*
 * Takes a handwritten signature from a pad, writes it as Base64 into the shared
 * AppState.crmRequest and submits that request through the view model, then reacts to the result.
 * Tapping the pad and signing enables the submit control (messageText). Submitting sends the
 * request with a bearer token from the active line and the stored client's access token. crmLive
 * then emits UiResult states that handleViewState turns into a loader, locked or unlocked activity
 * interaction, and an error popup or a success path. When AppState.sessionActive is true, success
 * shows a payment bottom sheet and advances the migration steps. Otherwise it navigates to the
 * identification success screen.
 */
package com.eltara.ma.app.ui.identification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.gson.GsonBuilder
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.identification.UpdateCostumerCrmResponse
import com.eltara.ma.app.ui.identification.identity.IdentificationStepsFragment
import com.eltara.ma.app.ui.myLine.Migration.MigrationStepsFragment
import com.eltara.ma.app.ui.myLine.Migration.SavaLigneDetailFragment
import com.eltara.ma.app.ui.myLine.offerForfait.PaimentforfaitFragment
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import app.analytics.AnalyticsLogger
import app.databinding.SignaturePadBinding
import app.smartlook.setSensitive
import app.image.capitalizeFirst
import app.image.handleBackPress
import app.di.getAppComponent
import androidx.core.content.ContextCompat
import app.migration.tracking.MigrationAnalytics
import app.session.OfferManager
import session.Base64Encoder
import analytics.AnalyticsTracker
import kotlinx.coroutines.launch

class SignatureFragment : Fragment() {

    private lateinit var binding: SignaturePadBinding
    private val viewModel: IdentificationViewModel by viewModels {
        ViewModelFactory(this)
    }

    /**
     * One sheet instance lives as long as the fragment. handleUpdateCrmResponse removes and
     * re-shows it, and navigateAfterPayment dismisses it.
     */
    val paymentFragment = PaimentforfaitFragment()
    val navArgs: SignatureFragmentArgs by navArgs()

    companion object {
        // Set in onCreateView to the most recently created view. Callers should check
        // isInitialized first, because reading an unset lateinit throws.
        lateinit var instance: SignatureFragment
        fun isInitialized() = Companion::instance.isInitialized
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back handling is installed on the parent fragment, not on this one.
        // requireParentFragment throws if this fragment is not nested.
        requireParentFragment().handleBackPress()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signature, container, false)
        instance = this
        // footerContainer serves as the root view and is also cloned as a ConstraintLayout in
        // setupViews.
        return binding.footerContainer
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs inside setupSignaturePad before the listener is attached, so the submit
        // control starts disabled until onSigned fires.
        setupSignaturePad()
        observeViewModel()
    }

    private fun setupSignaturePad() {
        binding.signaturePad.setSensitive(true)
        setupViews()
        binding.signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onSigned() {
                // Signing enables submit with the solid gradient, and clearing reverts it. When
                // the fragment has no context, the background becomes null.
                binding.messageText.isEnabled = true
                binding.messageText.background = context?.let { ContextCompat.getDrawable(it, R.drawable.gradient_deep_purple_bg) }
            }

            override fun onClear() {
                binding.messageText.isEnabled = false
                binding.messageText.background = context?.let { ContextCompat.getDrawable(it, R.drawable.transparent_gradient_deep_purple_bg) }
            }

            override fun onStartSigning() {}
        })
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // binding is never touched after that.
        viewModel.crmLive.observe(viewLifecycleOwner, Observer { state ->
            handleViewState(state)
        })
    }

    private fun onClearClicked() {
        binding.signaturePad.clear()
    }

    private fun onBackClicked() {
        findNavController().navigateUp()
    }

    private fun onSubmitClicked() {
        // The signature is only written when a shared request exists. The call below then asserts
        // that the request is non-null.
        AppState.crmRequest?.apply {
            signature = Base64Encoder.encodeBitmapBase64(binding.signaturePad.signatureBitmap)
        }

        val line = OfferManager.getActiveLine()
        val connectedUser = PreferencesHolder.getPreferences().getString("connectedUser", null)
        // Gson returns null for a null JSON string, so a missing "connectedUser" gives a null
        // client and an empty access token.
        val client = GsonBuilder().create().fromJson(connectedUser, ClientResponse::class.java)
        viewModel.callGetUpdateCustomerCrm(
            AppState.crmRequest!!,
            "Bearer ${line?.mdnSegmentationToken}",
            client?.accessToken ?: ""
        )
        // The signature event is logged as soon as the request is dispatched, before any result
        // arrives.
        trackSignatureContract()
    }

    private fun handleViewState(state: UiResult<Any>?) {
        // The loader is visible only for Loading. Success, Failure and null all hide it.
        binding.progressLoader.visibility = if (state is UiResult.Loading) View.VISIBLE else View.GONE

        when (state) {
            is UiResult.Success<*> -> {
                (activity as MainActivity).enableInteraction()
                // Success data is cast directly, so any other payload type throws
                // ClassCastException here.
                handleUpdateCrmResponse(state.data as UpdateCostumerCrmResponse)
                // Success and Failure both reset the CRM state after handling it, while Loading
                // leaves it untouched.
                viewModel.clearCrmState()
            }
            is UiResult.Failure ->  {
                (activity as MainActivity).enableInteraction()
                // The detailed CRM error is only reported in the session-active flow, but the
                // migration-failure event below is logged in every failure.
                if (AppState.sessionActive) {
                    MigrationAnalytics.trackCrmUpdateError(
                        state.detail.keyErreur,
                        state.detail.messageServer
                    )
                }
                trackMigrationFailure()
                viewModel.clearCrmState()
                (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
            }

            is UiResult.Loading -> {
                (activity as MainActivity).disableInteraction()
            }
            // A null state does nothing beyond hiding the loader.
            null -> {}
        }
    }

    /**
     * Dismisses the payment sheet, then drives navigation through the migration steps fragment. If
     * that fragment has no instance, nothing navigates.
     */
    fun navigateAfterPayment() {
        paymentFragment.dismiss()
        if (AppState.originFragment == "acquisitionMdnFragment") {
            MigrationStepsFragment.getInstance()?.let {
                // Passing true also pops acquisitionMdnsFragment itself off the back stack.
                it.findNavController()?.popBackStack(R.id.acquisitionMdnsFragment, true)
            }
        } else {
            MigrationStepsFragment.getInstance()?.let {
                // The bundle key is the origin name mapped to true. For example, an originFragment
                // of "offers" sends {"offers": true}, and a null one sends the key "".
                it.findNavController()?.navigate(
                    R.id.dashboardFragment,
                    bundleOf(AppState.originFragment.orEmpty() to true)
                )
            }
        }
    }

    fun handleUpdateCrmResponse(data: UpdateCostumerCrmResponse) {

        if (AppState.sessionActive) {
            // selectedDataPlan keeps a null token as null, while selectedSubtitle and
            // pendingPaymentRef fall back to "".
            AppState.selectedDataPlan = data.identificationToken
            AppState.selectedSubtitle = data.identificationToken ?: ""
            AppState.pendingPaymentRef = data.crmId ?: ""
            val supportFragmentManager = requireActivity().supportFragmentManager
            // Queues removal of the reused sheet so that show below can add the same instance
            // again.
            supportFragmentManager.beginTransaction()
                .remove(paymentFragment)
                .commit()
            // The sheet receives only documentType from this fragment's navigation arguments.
            paymentFragment.arguments = Bundle().apply {
                putString("documentType", navArgs.documentType)

            }

            lifecycleScope.launch {
                // Showing waits until this fragment is resumed, so a response that arrives while
                // it is paused does not commit the dialog transaction too early.
                lifecycle.withResumed {
                    activity?.let { activity ->
                        paymentFragment.show(activity.supportFragmentManager, "ModalBottomSheet")
                    }
                }
            }

            // Moves the migration stepper to step 2; setupViews had marked step 1.
            MigrationStepsFragment.getInstance()?.selectStep(2, "contractStep")

        } else {
            IdentificationStepsFragment.getInstance()?.let {
                // A null contract is sent to the success screen as "".
                it.findNavController()?.navigate(
                    R.id.identification_success_Fragment,
                    bundleOf("contract_file" to (data.contract ?: ""))
                )
            }
            // Logged after the navigate call, with the document type from the navigation
            // arguments.
            AnalyticsLogger.logAttemptEvent("M719_id_succes", requireContext(),0,false,navArgs.documentType)
        }
    }

    fun setupViews() {
        binding.iconImage.setOnClickListener { onClearClicked() }
        // Submit stays disabled until the pad reports a signature.
        binding.messageText.isEnabled = false
        binding.messageText.background = context?.let { ContextCompat.getDrawable(it, R.drawable.transparent_gradient_deep_purple_bg) }

        binding.header.visibility = View.GONE
        // Pin the signature container to the top of the parent layout
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.footerContainer)
        // 3 is ConstraintSet.TOP and 0 is ConstraintSet.PARENT_ID, so this ties the container's
        // top to the parent's top. The change is applied after the header is hidden.
        constraintSet.connect(binding.signatureContainer.id, 3, 0, 3)
        constraintSet.applyTo(
            binding.footerContainer
        )
        // The stepper that is updated depends on sessionActive: the migration steps in the session
        // flow, the identification steps otherwise.
        if (AppState.sessionActive) {
            MigrationStepsFragment.getInstance()?.selectStep(1,"contractStep")
        } else {
            IdentificationStepsFragment.getInstance()?.selectStep(1,"contractStep")
        }
        binding.closeButton.setOnClickListener { onBackClicked() }
        // The submit control doubles as the message text view.
        binding.messageText.setOnClickListener{ onSubmitClicked() }
    }

    /**
     * Ignores modelClass and always returns the app component's identification view model through
     * an unchecked cast.
     */
    private class ViewModelFactory(private val fragment: SignatureFragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return with(fragment) {
              getAppComponent().identificationViewModel() as T
            }
        }
    }

    /**
     * Every forfait field is "" when no forfait is selected. planType is uppercased, offerType is
     * lowercased, and segment and subscriptionType are lowercased and then passed to
     * capitalizeFirst.
     */
    fun trackMigrationFailure() {
        AnalyticsTracker.logEvent("M1722_Migration_traitement_echoue", AnalyticsEvents.buildMigrationBundle(
            requireContext(),
                    if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()?.offerName else "",
                    if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()?.offerType?.lowercase() else "",
                    OfferManager.getActiveLine()?.planType?.uppercase(),
                    if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()?.segment?.lowercase()?.let { capitalizeFirst(it) } else "",
                    if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()?.subscriptionType?.lowercase()?.let { capitalizeFirst(it) } else "",
            navArgs.documentType
        ))
    }

    /**
     * Only the session-active flow logs the migration signature event. When no forfait is
     * selected, its subscription type is capitalizeFirst("") rather than a bare "".
     */
    fun trackSignatureContract() {
        if (AppState.sessionActive) {
            AnalyticsTracker.logEvent("M1720_Migration_signature_contrat", AnalyticsEvents.buildMigrationBundle(
                requireContext(),
                        if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()?.offerName else "",
                        if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()?.offerType?.lowercase() else "",
                        OfferManager.getActiveLine()?.planType?.uppercase(),
                        if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()?.segment?.lowercase()?.let { capitalizeFirst(it) } else "",
                        if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()?.subscriptionType?.lowercase()?.let { capitalizeFirst(it) } else capitalizeFirst(""),
                navArgs.documentType
            ))
        } else {
            // The identification event omits the document type that the success event passes.
            AnalyticsLogger.logAttemptEvent("M718_id_signature_contrat",requireContext(),0,false)
        }
    }
}
