/*
 * Runs the screen where the user captures the recto and verso sides of an identity document, sends
 * each capture to OCR, and moves on once the needed sides are present. The bitmaps and paths are
 * kept in the companion object, so they are shared by every instance of the fragment; they are
 * filled through the public setters and cleared on view creation, on back and on next. Each side
 * has its own camera launcher that starts CameraCINActivity. Its result handler saves the bitmap
 * to MediaStore, resolves a file path and asks IdentificationViewModel to run OCR. The ocrLive
 * states then drive the loader, the next button and the reset of a failed side. Passport types
 * need only the recto side, while the navArgs flags fromSwipe, fromMyforfait and
 * fromChangeNumberContact choose the header, the analytics events and where next leads.
 */
package com.eltara.ma.app.ui.identification.identity

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.analytics.AnalyticsLogger
import com.google.gson.GsonBuilder
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.identification.PostOcrResponse
import com.eltara.ma.app.ui.identification.CameraCINActivity
import com.eltara.ma.app.ui.identification.IdentificationViewModel
import com.eltara.ma.app.ui.myLine.Migration.MigrationStepsFragment
import com.eltara.ma.app.ui.myLine.Migration.SavaLigneDetailFragment
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.viewModel
import app.databinding.OrderTrackingBinding
import app.di.getAppComponent
import app.migration.tracking.MigrationAnalytics
import session.Base64Encoder
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import app.session.OfferManager
import app.image.capitalizeFirst
import timber.log.Timber
import analytics.AnalyticsTracker

import java.io.ByteArrayOutputStream

@Suppress("DEPRECATION")
class VerifyIdentityFragment : Fragment() {

    private lateinit var binding: OrderTrackingBinding
    /**
     * Matched by substring against the document type in trackMigrationEvent; when it matches,
     * residencePermitLabel is sent as the document label.
     */
    private val residencePermitType = "carte sejour"
    private val residencePermitLabel = "Carte séjour"
    private val viewModel: IdentificationViewModel by viewModel {
        getAppComponent().identificationViewModel()
    }
    /**
     * Supplies orcRequest.documentType and the flow flags. The flags are always read in the order
     * fromSwipe, fromMyforfait, fromChangeNumberContact, so the first flag that is set wins.
     */
    val navArgs: VerifyIdentityFragmentArgs by navArgs()
    /**
     * Holds the last successful OCR result. Its ocrToken is reused by the next side's OCR call,
     * and the whole object is passed on to the confirm screens. A fresh PostOcrResponse() is sent
     * when no OCR has succeeded.
     */
    private var postOcrResponse: PostOcrResponse? = null
    /**
     * Set to "recto" or "verso" just before an OCR call so the Failure branch knows which side to
     * reset. It starts empty.
     */
    private var currentSide = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_verify_identity, container, false
        )
        val logger = Timber.tag("tag")
        logger.i("onCreateView: VerifyIdentityFragment")
        return binding.root
    }

    /**
     * The companion bitmaps outlive any one fragment instance, so both are nulled here before the
     * views are set up. Without this, a new visit would show stale captures and could enable next.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.tag("tag").i("onViewCreated: VerifyIdentityFragment")
        // Must run before init(): setupViews and the scan handlers decide between opening the
        // camera and showing a preview based on these values.
        rectoBitmap = null
        versoBitmap = null
        init()
        observeViewModel()
    }

    private fun init() {
        setupViews()
    }

    private fun hideScanSections() {
        binding.documentOptionsLayout.visibility = View.GONE
        binding.tipsLayout.visibility = View.GONE
        binding.documentOptionsCard.visibility = View.GONE
        binding.tipsCard.visibility = View.GONE
    }

    /**
     * Every OCR state passes through this observer, bound to the view lifecycle. Loading blocks
     * interaction on MainActivity and shows the loader. Success and Failure re-enable interaction
     * and hide the loader again.
     */
    private fun observeViewModel() {
        viewModel.ocrLive.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiResult.Success -> {
                    (activity as MainActivity).enableInteraction()
                    // Re-evaluates the next button now that a side has produced an OCR result; the
                    // button depends only on which bitmaps are set.
                    updateNextButton()
                    Timber.tag("Success").d(result.data.toString())
                    // Stored before navigation so onNextClicked can forward it; address and city
                    // also go to AppState for other screens.
                    postOcrResponse = result.data
                    AppState.address = result.data.identity?.address
                    AppState.city = result.data.identity?.city
                    binding.progressLoader.visibility = View.GONE
                    viewModel.clearOcrState()
                }

                is UiResult.Failure -> {
                    (activity as MainActivity).enableInteraction()
                    viewModel.clearOcrState()
                    // A failed OCR call clears the side that was just sent
                    if ("recto".equals(currentSide, ignoreCase = true)) {
                        resetRectoState()
                    } else {
                        resetVersoState()
                    }
                    // Errors are reported to MigrationAnalytics only in the migration flow.
                    if (navArgs.fromMyforfait) {
                        MigrationAnalytics.trackOcrError(result.detail.keyErreur, result.detail.messageServer)
                    }
                    binding.progressLoader.visibility = View.GONE
                    (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
                }

                UiResult.Loading -> {
                    (activity as MainActivity).disableInteraction()
                    binding.progressLoader.visibility = View.VISIBLE
                }

                else -> {}
            }
        }
    }

    /**
     * Enables next and gives it the solid background once the required bitmaps exist, otherwise
     * disables it with the transparent background. Example: documentType "passport" with only
     * rectoBitmap set enables it; "cin" with only rectoBitmap set keeps it disabled until
     * versoBitmap is set too. A null documentType counts as non-passport through orEmpty().
     */
    fun updateNextButton() {
        val documentType = navArgs.orcRequest.documentType
        if (documentType.orEmpty().contains("passport")) {
            if (rectoBitmap != null) {
                binding.nextButton.background = context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.gradient_deep_purple_bg
                    )
                }
                binding.nextButton.isEnabled = true
            } else {
                binding.nextButton.background =
                    context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.transparent_gradient_deep_purple_bg
                        )
                    }
                binding.nextButton.isEnabled = false
            }
        } else {
            if (versoBitmap != null && rectoBitmap != null) {
                binding.nextButton.background = context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.gradient_deep_purple_bg
                    )
                }
                binding.nextButton.isEnabled = true
            } else {
                binding.nextButton.background =
                    context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.transparent_gradient_deep_purple_bg
                        )
                    }
                binding.nextButton.isEnabled = false
            }
        }
    }

    /**
     * Base64-encodes the recto bitmap into AppState.selectedAddress and the verso bitmap into
     * AppState.selectedService; a null bitmap stores null. It must run before the caller nulls the
     * bitmaps, or nothing would be encoded.
     */
    fun storeBitmaps() {
        AppState.selectedAddress =
            rectoBitmap?.let { Base64Encoder.encodeBitmapBase64(it) }
        AppState.selectedService =
            versoBitmap?.let { Base64Encoder.encodeBitmapBase64(it) }
        Timber.tag("111111111").d("convertImageToBase64: %s", rectoBitmap?.byteCount)
    }

    /**
     * Next starts disabled whatever was captured before. Passport types hide the verso card, so
     * only recto can be captured.
     */
    private fun setupViews() {
        binding.nextButton.isEnabled = false
        showDocumentOptions()
        if (navArgs.orcRequest.documentType.orEmpty().contains("passport")) {
            binding.versoScanCard.visibility = View.GONE
        }
        updateStepLayout()
        setupRectoListeners()
        setupVersoListeners()
    }

    /**
     * Shows the option and tip sections in their first state. For passports the option button only
     * hides the options; for other types it opens the tips layout, which can come back here
     * through onTipsRetry.
     */
    private fun showDocumentOptions() {
        binding.documentOptionsLayout.visibility = View.VISIBLE
        binding.tipsLayout.visibility = View.GONE
        binding.documentOptionsCard.visibility = View.VISIBLE
        binding.tipsCard.visibility = View.GONE
        if (navArgs.orcRequest.documentType.orEmpty().contains("passport")) {
            binding.documentOptionButton.setOnClickListener { view -> hideCameraPreview(this, view) }
        } else {
            binding.documentOptionButton.setOnClickListener { view -> onDocumentOptionClicked(this, view) }
        }
    }

    private fun showTipsLayout() {
        binding.documentOptionsLayout.visibility = View.GONE
        binding.tipsLayout.visibility = View.VISIBLE
        binding.documentOptionsCard.visibility = View.GONE
        binding.tipsCard.visibility = View.VISIBLE
        binding.tipsConfirmButton.setOnClickListener { view -> onTipsConfirmed(this, view) }
        binding.tipsRetryButton.setOnClickListener { view -> onTipsRetry(this, view) }
    }

    /**
     * The header is shown only in the swipe and change-contact flows, and each flow sets its own
     * step counter and localized texts.
     */
    private fun updateStepLayout() {
        binding.header.visibility =
            if (navArgs.fromSwipe || navArgs.fromChangeNumberContact) View.VISIBLE else View.GONE
        if (navArgs.fromSwipe) {
            binding.stepCountText.text = "2/4"
            binding.titleText.text = "app_id_122".getMessage()
            binding.txtDate.text = "app_id_125".getMessage()
            binding.subtitleText.text = "app_id_023".getMessage()
        } else if (navArgs.fromChangeNumberContact) {
            binding.stepCountText.text = "2/5"
            binding.subtitleText.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.changeContactTitleText.visibility = View.VISIBLE
            binding.changeContactTitleText.text = "app_chn_contact_001".getMessage()
            binding.txtDate.text = "app_id_025".getMessage()
            binding.stepProgressBar.progress = 200
            binding.stepProgressBar.max = 500
        } else {
            binding.topGuideline.setGuidelinePercent(0f)
            val set = ConstraintSet()
            set.clone(binding.contentLayout)
            set.clear(binding.tipsCard.id, ConstraintSet.BOTTOM)
            set.connect(
                binding.tipsCard.id,
                ConstraintSet.TOP,
                binding.versoScanCard.id,
                ConstraintSet.BOTTOM
            )
            set.applyTo(binding.contentLayout)
            // The parent steps fragment is reached through its static getInstance(); when that
            // returns null, no step is highlighted.
            if (navArgs.fromMyforfait) {
                val stepsFragment =
                    MigrationStepsFragment.getInstance()
                stepsFragment?.selectStep(2, "clientInfoStep")
            } else {
                val stepsFragment =
                    IdentificationStepsFragment.getInstance()
                stepsFragment?.selectStep(3, "identificationStep")
                binding.txtDate.text = "app_id_025".getMessage()
            }
        }
    }

    /**
     * Used both by the verso delete button and by a failed verso OCR. It clears the bitmap,
     * restores the unselected card look and the default verso label, and dims next.
     */
    private fun resetVersoState() {
        versoBitmap = null
        binding.versoScanCard.background = context?.let { ContextCompat.getDrawable(it, R.drawable.scan_cin_bg) }
        binding.versoDeleteButton.visibility = View.GONE
        binding.txtEtat1.text = "app_id_027".getMessage()
        binding.txtEtat1.setTextColor(ContextCompat.getColor(requireContext(), R.color.royal_fuchsia))
        binding.nextButton.background =
            getContext()?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.transparent_gradient_deep_purple_bg
                )
            }
    }

    /**
     * Mirror of resetVersoState for the recto side, used by the recto delete button and by a
     * failed recto OCR.
     */
    private fun resetRectoState() {
        rectoBitmap = null
        binding.rectoScanCard.background = context?.let { ContextCompat.getDrawable(it, R.drawable.scan_cin_bg) }
        binding.rectoDeleteButton.visibility = View.GONE
        binding.txtDate2.text = "app_id_026".getMessage()
        binding.txtDate2.setTextColor(ContextCompat.getColor(requireContext(), R.color.royal_fuchsia))
        binding.nextButton.background =
            getContext()?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.transparent_gradient_deep_purple_bg
                )
            }
    }

    /**
     * Despite the name, this wires back, next and close-preview; the scan and delete buttons are
     * wired in setupVersoListeners.
     */
    private fun setupRectoListeners() {
        binding.backButton.setOnClickListener { view -> onBackClicked(this, view) }
        binding.nextButton.setOnClickListener { view -> onNextClicked(this, view) }
        binding.closePreviewButton.setOnClickListener { view -> onClosePreviewClicked(this, view) }
    }

    private fun setupVersoListeners() {
        binding.rectoScanCard.setOnClickListener { view -> onRectoScanClicked(this, view) }
        binding.versoScanCard.setOnClickListener { view -> onVersoScanClicked(this, view) }
        binding.rectoDeleteButton.setOnClickListener { view -> onRectoRetakeClicked(this, view) }
        binding.versoDeleteButton.setOnClickListener { view -> onVersoRetakeClicked(this, view) }
    }

    /**
     * Registered as property initializers so registration happens while the fragment is being
     * created. The Activity Result API requires registration before the fragment reaches STARTED.
     */
    private val rectoCameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onRectoResult(this, result)
        }
    private val versoCameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onVersoResult(this, result)
        }

    /**
     * State here is static for the process: a bitmap set while one fragment is alive is seen by
     * the next one unless it is cleared.
     */
    companion object {
        private var versoBitmap: Bitmap? = null
        private var rectoBitmap: Bitmap? = null
        private var versoPath: String = ""
        private var rectoPath: String = ""
        fun setVersoBitmap(bitmap: Bitmap?) {
            versoBitmap = bitmap
        }

        fun setRectoBitmap(bitmap: Bitmap?) {
            rectoBitmap = bitmap
        }

        fun setVersoPath(path: String) {
            versoPath = path
        }

        fun setRectoPath(path: String) {
            rectoPath = path
        }

        /**
         * Runs only when rectoPath is non-empty. The result code of the camera activity is not
         * checked. The card is marked as captured before the OCR preconditions are checked, so it
         * can show as selected even when no OCR call is made.
         */
        private fun onRectoResult(fragment: VerifyIdentityFragment, result: ActivityResult) {
            if (rectoPath.isNotEmpty()) {
                // The token comes first from a previous OCR response, then from AppState, and is
                // an empty string if both are missing. A verso scan after a successful recto
                // therefore carries the recto token.
                val ocrToken = fragment.postOcrResponse?.ocrToken ?: AppState.getCurrentToken() ?: ""
                fragment.binding.rectoScanCard.background =
                    fragment.context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.scan_cin_bg_selected
                        )
                    }
                fragment.binding.rectoDeleteButton.visibility = View.VISIBLE
                fragment.binding.txtDate2.text = fragment.getString(R.string.recto_name)
                fragment.binding.txtDate2.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.imperial
                    )
                )
                // OCR is sent only when a position is selected (not -1), the active line has an
                // mdn, the bitmap exists, and the image saves and resolves to a file path. If any
                // check fails, the call is skipped silently.
                if (AppState.getSelectedPosition() != -1) {
                    val msisdn = OfferManager.getActiveLine()?.mdn
                    if (msisdn != null) {
                        rectoBitmap?.let {
                            val imageUri = fragment.saveBitmapToUri(fragment.requireContext(), it)
                            if (imageUri != null) {
                                val imagePath = fragment.getRealPathFromUri(imageUri, fragment.requireContext())
                                if (imagePath != null) {
                                    fragment.currentSide = "recto"
                                    if (fragment.navArgs.fromChangeNumberContact) {
                                        AnalyticsEvents.trackContactLine(
                                            fragment.requireContext(),
                                            OfferManager.getActiveLine()
                                                ?.segment,
                                            OfferManager.getActiveLine()
                                                ?.subscriptionType,
                                            fragment.navArgs.orcRequest.documentType,
                                            "MI2006_id_scan_recto"
                                        )
                                    }
                                    // documentType!! throws if the nav argument has no document
                                    // type. The access token is read from the "connectedUser" JSON
                                    // in preferences; when the key is absent, fromJson gets null,
                                    // returns null, and "" is sent.
                                    fragment.viewModel.callIdentificationOcr(
                                        "image/*", imagePath,
                                        msisdn, fragment.navArgs.orcRequest.documentType!!,
                                        fragment.currentSide, ocrToken,
                                        GsonBuilder().create().fromJson(
                                            PreferencesHolder
                                                .getPreferences().getString(
                                                    "connectedUser",
                                                    null
                                                ), ClientResponse::class.java
                                        )?.accessToken ?: "",
                                        if (fragment.navArgs.fromChangeNumberContact) "changeContactNumber" else ""
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Verso counterpart of onRectoResult with the same preconditions and token rules. It sets
         * currentSide to "verso" and sends the verso bitmap.
         */
        private fun onVersoResult(fragment: VerifyIdentityFragment, result: ActivityResult) {
            if (versoPath.isNotEmpty()) {
                val ocrToken = fragment.postOcrResponse?.ocrToken ?: AppState.getCurrentToken() ?: ""
                fragment.binding.versoScanCard.background =
                    fragment.context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.scan_cin_bg_selected
                        )
                    }
                fragment.binding.versoDeleteButton.visibility = View.VISIBLE
                fragment.binding.txtEtat1.text = fragment.getString(R.string.verso_name)
                fragment.binding.txtEtat1.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.imperial
                    )
                )
                if (AppState.getSelectedPosition() != -1) {
                    val msisdn = OfferManager.getActiveLine()?.mdn
                    if (msisdn != null) {
                        versoBitmap?.let {
                            val imageUri = fragment.saveBitmapToUri(fragment.requireContext(), it)
                            if (imageUri != null) {
                                val imagePath = fragment.getRealPathFromUri(imageUri, fragment.requireContext())
                                if (imagePath != null) {
                                    fragment.currentSide = "verso"
                                    if (fragment.navArgs.fromChangeNumberContact) {
                                        AnalyticsEvents.trackContactLine(
                                            fragment.requireContext(),
                                            OfferManager.getActiveLine()
                                                ?.segment,
                                            OfferManager.getActiveLine()?.subscriptionType,
                                            fragment.navArgs.orcRequest.documentType,
                                            "MI2007_id_scan_verso"
                                        )
                                    }
                                    fragment.viewModel.callIdentificationOcr(
                                        "image/*", imagePath,
                                        msisdn, fragment.navArgs.orcRequest.documentType!!,
                                        fragment.currentSide, ocrToken,
                                        GsonBuilder().create().fromJson(
                                            PreferencesHolder
                                                .getPreferences().getString(
                                                    "connectedUser",
                                                    null
                                                ), ClientResponse::class.java
                                        )?.accessToken ?: "",
                                        if (fragment.navArgs.fromChangeNumberContact) "changeContactNumber" else ""
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Clears both shared bitmaps before leaving, so a later visit starts with no captures.
         */
        fun onBackClicked(fragment: VerifyIdentityFragment, view: View) {
            rectoBitmap = null
            versoBitmap = null
            fragment.findNavController().navigateUp()
        }

        /**
         * Each branch clears the shared bitmaps before navigating. Every branch except the swipe
         * one first encodes them into AppState with storeBitmaps.
         */
        fun onNextClicked(fragment: VerifyIdentityFragment, view: View) {
            if (fragment.navArgs.fromSwipe) {
                rectoBitmap = null
                versoBitmap = null
                // The swipe flow forwards only the OCR response and stores no images.
                fragment.findNavController().navigate(
                    AssistanceUiState.navigateToSwipeInfo(
                        fragment.postOcrResponse ?: PostOcrResponse()
                    )
                )
            } else if (fragment.navArgs.fromMyforfait) {
                fragment.storeBitmaps()
                rectoBitmap = null
                versoBitmap = null
                fragment.findNavController()
                    .navigate(
                        R.id.migrationConfirmIdentityFragment,
                        bundleOf(
                            "type" to fragment.navArgs.orcRequest.documentType.toString(),
                            "fromMyforfait" to true,
                            "postOcrResponse" to (fragment.postOcrResponse ?: PostOcrResponse())
                        )
                    )
                // Logged after navigate() returns; it reads requireContext(), so it relies on the
                // fragment still being attached at that point.
                fragment.trackMigrationUploadSuccess()
            } else if (fragment.navArgs.fromChangeNumberContact) {
                fragment.storeBitmaps()
                AnalyticsEvents.trackContactLine(
                    fragment.requireContext(),
                    OfferManager.getActiveLine()?.segment,
                    OfferManager.getActiveLine()?.subscriptionType,
                    fragment.navArgs.orcRequest.documentType,
                    "MI2008_id_valid_scan"
                )
                rectoBitmap = null
                versoBitmap = null
                fragment.findNavController()
                    .navigate(
                        AssistanceUiState.navigateToConfirmIdentity(
                            fragment.postOcrResponse ?: PostOcrResponse(),
                            fragment.navArgs.orcRequest.documentType.toString(),
                            fromChangeNumberContact = true
                        )
                    )
            } else {
                fragment.storeBitmaps()
                rectoBitmap = null
                versoBitmap = null
                fragment.findNavController()
                    .navigate(
                        R.id.identificationConfirmIdentityFragment,
                        bundleOf(
                            "type" to fragment.navArgs.orcRequest.documentType.toString(),
                            "fromMyforfait" to false,
                            "postOcrResponse" to (fragment.postOcrResponse ?: PostOcrResponse())
                        )
                    )
                fragment.trackIdentificationUploadSuccess()
            }
        }

        fun onClosePreviewClicked(fragment: VerifyIdentityFragment, view: View) {
            fragment.binding.previewLayout.visibility = View.GONE
        }

        /**
         * Logs the scan-start event for the current flow, then sets the side fields on
         * CameraCINActivity before any launch. If a recto bitmap already exists, the preview is
         * shown instead of the camera, and a new capture first requires the delete button.
         */
        fun onRectoScanClicked(fragment: VerifyIdentityFragment, view: View) {
            if (fragment.navArgs.fromSwipe) {
                AnalyticsLogger.sendEvent(
                    Bundle(),
                    fragment.requireContext(),
                    fragment.getString(R.string.P015_M924),
                    "M920_As_init_scan_id_recto"
                )
            } else if (fragment.navArgs.fromMyforfait) {
                fragment.trackMigrationRectoScan()
            } else {
                AnalyticsLogger.logAttemptEvent("M705_id_init_scan_recto", fragment.requireContext(), 0, false)
            }
            CameraCINActivity.pendingSide = "La Face Recto"
            CameraCINActivity.currentSide = "recto"
            if (rectoBitmap == null) {
                val intent = Intent(fragment.requireContext(), CameraCINActivity::class.java)
                fragment.rectoCameraLauncher.launch(intent)
            } else {
                fragment.binding.previewLayout.visibility = View.VISIBLE
                fragment.binding.previewImage.setImageBitmap(rectoBitmap)
            }
        }

        /**
         * Verso counterpart of onRectoScanClicked, using the verso events, the verso side fields
         * and the verso launcher.
         */
        fun onVersoScanClicked(fragment: VerifyIdentityFragment, view: View) {
            if (fragment.navArgs.fromSwipe) {
                AnalyticsLogger.sendEvent(
                    Bundle(),
                    fragment.requireContext(),
                    fragment.getString(R.string.P015_M924),
                    "M921_As_init_scan_id_verso"
                )
            } else if (fragment.navArgs.fromMyforfait) {
                fragment.trackMigrationVersoScan()
            } else {
                AnalyticsLogger.logAttemptEvent(
                    "M706_id_init_scan_verso",
                    fragment.requireContext(),
                    0,
                    false
                )
            }
            CameraCINActivity.pendingSide = "La Face Verso"
            CameraCINActivity.currentSide = "verso"
            if (versoBitmap == null) {
                val intent = Intent(fragment.requireContext(), CameraCINActivity::class.java)
                fragment.versoCameraLauncher.launch(intent)
            } else {
                fragment.binding.previewLayout.visibility = View.VISIBLE
                fragment.binding.previewImage.setImageBitmap(versoBitmap)
            }
        }

        fun onRectoRetakeClicked(fragment: VerifyIdentityFragment, view: View) {
            fragment.resetRectoState()
        }

        fun onVersoRetakeClicked(fragment: VerifyIdentityFragment, view: View) {
            fragment.resetVersoState()
        }

        /**
         * Used only for passport types: it hides the options card without opening the tips layout.
         */
        fun hideCameraPreview(fragment: VerifyIdentityFragment, view: View) {
            fragment.binding.documentOptionsLayout.visibility = View.GONE
            fragment.binding.documentOptionsCard.visibility = View.GONE
        }

        fun onDocumentOptionClicked(fragment: VerifyIdentityFragment, view: View) {
            fragment.showTipsLayout()
        }

        /**
         * Saves false under "IS_CIN_FIRST_LAUNCH" and hides both the option and tip sections, so
         * only the scan cards remain visible.
         */
        fun onTipsConfirmed(fragment: VerifyIdentityFragment, view: View) {
            PreferencesHolder.saveValue(false, "IS_CIN_FIRST_LAUNCH")
            fragment.hideScanSections()
        }

        fun onTipsRetry(fragment: VerifyIdentityFragment, view: View) {
            fragment.showDocumentOptions()
        }
    }

    /**
     * Inserts the bitmap into MediaStore under a time-based title and returns the parsed result.
     * When insertImage returns null, the Uri parsed from an empty string is returned rather than
     * null. The JPEG written to outputStream is not used afterwards.
     */
    fun saveBitmapToUri(context: Context, bitmap: Bitmap): Uri? {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        val path = MediaStore.Images.Media.insertImage(
            context.contentResolver, bitmap,
            "IMG_" + System.currentTimeMillis(),
            null
        )
        return Uri.parse(path ?: "")
    }

    /**
     * Resolves a content Uri to a file path through the DATA column, and falls back to uri.path
     * when the query returns no cursor. An empty cursor gives null.
     * The cursor is closed in finally in every case.
     */
    fun getRealPathFromUri(uri: Uri, context: Context): String? {
        var cursor: Cursor? = null
        return try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(uri, proj, null, null, null)
            if (cursor == null) {
                uri.path
            } else {
                // Throws if the provider has no DATA column; the finally block still closes the
                // cursor before the exception propagates.
                val column_index = cursor.getColumnIndexOrThrow(
                    MediaStore.Images.Media.DATA
                )
                if (cursor.moveToFirst()) cursor.getString(column_index) else null
            }
        } finally {
            cursor?.close()
        }
    }

    private fun trackMigrationVersoScan() {
        trackMigrationEvent("M1708_Migration_init_scan_verso")
    }

    private fun trackMigrationRectoScan() {
        trackMigrationEvent("M1707_Migration_init_scan_recto")
    }

    private fun trackMigrationUploadSuccess() {
        trackMigrationEvent("M1711_Migration_upload_reussi")
    }

    /**
     * Unlike the migration events, this goes through AnalyticsLogger.logAttemptEvent and not
     * AnalyticsTracker.
     */
    private fun trackIdentificationUploadSuccess() {
        AnalyticsLogger.logAttemptEvent("M709_id_upload_reussi", requireContext(), 0, false)
    }

    /**
     * Offer fields are filled only when SavaLigneDetailFragment.hasSelectedForfait() is true. The plan
     * type is upper-cased.
     */
    private fun trackMigrationEvent(eventName: String) {
        val bundle = AnalyticsEvents.buildMigrationBundle(
            requireContext(),
            if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()
                ?.offerName else "",
            if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()
                ?.offerType?.lowercase() else "",
            OfferManager.getActiveLine()?.planType?.uppercase(),
            if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()
                ?.segment?.lowercase()?.capitalizeFirst() else "",
            if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()
                ?.subscriptionType?.lowercase() else "".capitalizeFirst(),
            when {
                // The residence permit check comes before "cin", so a type containing both gets
                // "Carte séjour". Examples: "carte sejour" maps to "Carte séjour", "cin" maps to
                // "CIN", and "passport" or a null type falls through to "Passport".
                navArgs.orcRequest.documentType.orEmpty().contains(residencePermitType) -> residencePermitLabel
                navArgs.orcRequest.documentType.orEmpty().contains("cin") -> "CIN"
                else -> "Passport"
            }
        )

        // The bundle built by AnalyticsEvents.buildMigrationBundle is sent under the given event
        // name, such as the recto/verso scan-start events and the upload-success event.
        AnalyticsTracker.logEvent(eventName, bundle)
    }
}
