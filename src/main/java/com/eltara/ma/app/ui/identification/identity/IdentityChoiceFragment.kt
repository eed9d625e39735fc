package com.eltara.ma.app.ui.identification.identity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsLogger
import app.databinding.RecyclerDetailBinding
import app.image.TextUtils
import app.localization.LocalizedMessages
import app.session.OfferManager
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.identification.ChoiceIdentityItem
import com.eltara.ma.app.data.models.simSwap.OcrRequest
import com.eltara.ma.app.ui.identification.IdentificationStateListener
import com.eltara.ma.app.ui.myLine.Migration.MigrationStepsFragment
import com.eltara.ma.app.ui.myLine.Migration.SavaLigneDetailFragment
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import java.util.Locale

/**
 * Screen where the user selects the type of ID to use.
 *
 * Options: Carte de sejour, CIN, Passport.
 *
 * The header and texts depend on the flow this screen was opened from
 * (swipe, change number contact, migration or default identification).
 *
 * This fragment also:
 * - Shows a list of ID types
 * - Keeps track of what the user picked
 * - Enables the Continue button when a choice is made
 * - Sends data to the next step (verify identity) or migration verify screen
 * - Tracks analytics for migration
 */


class IdentityChoiceFragment : Fragment(),
    IdentificationStateListener {
    private lateinit var binding: RecyclerDetailBinding
    private lateinit var identityChoiceAdapter: IdentityTypeAdapter

    // Whether user selected an option
    var selected: Boolean = false

    // Which position was selected (0,1,2)
    var selectedIndex: Int = -1

    /**
     * The flags are checked in the order swipe, change number, then the rest. A fromMyforfait
     * launch that also sets fromChangeNumberContact gets the change-number header but the
     * migration destination.
     */
    private val navArgs: IdentityChoiceFragmentArgs by navArgs()

    /**
     * Inflates the binding and sets up the list of ID type items
     * and the header texts.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_identity_choice, container, false
        )

        setupViews()
        // footerLayout is the returned root and also the ConstraintLayout that setupChoices clones
        // and edits.
        return binding.footer
    }

    private fun setupViews() {
        setupChoices()
    }


    /**
     * Creates the list of identity type cards shown on screen.
     *
     * Depending on flow arguments, the header UI changes:
     * - Swipe flow: 1/4 and swipe texts
     * - Change number contact flow: 1/5 and contact texts
     * - Migration / default flow: updates the stepper
     */
    private fun setupChoices() {
        // Identity document types shown to the user
        val mIdentityChoiceItems: MutableList<ChoiceIdentityItem> = ArrayList()
        // The positions 0, 1 and 2 must match the when branches in submitSelection and
        // trackChoiceEvent. A null localized message throws here because of the forced non-null.
        mIdentityChoiceItems.add(
            ChoiceIdentityItem(
                DrawableIds.residence_card_item,
                0,
                LocalizedMessages.lookupErrorMessage("app_id_019")!!,
                false,
                ""
            )
        )
        mIdentityChoiceItems.add(
            ChoiceIdentityItem(
                DrawableIds.ic_cin_item,
                1,
                LocalizedMessages.lookupErrorMessage("app_id_018")!!,
                false,
                " "
            )
        )
        mIdentityChoiceItems.add(
            ChoiceIdentityItem(
                DrawableIds.ic_passport_item,
                2,
                LocalizedMessages.lookupErrorMessage("app_id_020")!!,
                false,
                ""
            )
        )
        // The header is shown only for the swipe and change-number flows. The else branch below
        // pins the content to the top in its place.
        binding.header.setVisibility(
            if (navArgs.fromSwipe || navArgs.fromChangeNumberContact) View.VISIBLE else View.GONE
        )
        if (navArgs.fromSwipe) {
            binding.actionText.setText("1/4")
            binding.titleText.setText(LocalizedMessages.lookupErrorMessage("app_id_114"))
            binding.countText.setText(LocalizedMessages.lookupErrorMessage("app_id_115"))
            binding.secondText.setText(LocalizedMessages.lookupErrorMessage("app_id_117"))
        } else if (navArgs.fromChangeNumberContact) {
            binding.actionText.setText("1/5")
            binding.countText.setVisibility(View.GONE)
            binding.titleText.setVisibility(View.GONE)
            binding.labelText.setVisibility(View.VISIBLE)
            binding.labelText.setText(LocalizedMessages.lookupErrorMessage("app_chn_contact_001"))
            binding.secondText.setText(LocalizedMessages.lookupErrorMessage("app_id_017"))
            // A progress of 100 out of a max of 500 fills one fifth, matching the "1/5" label.
            binding.loadingBar.setProgress(100)
            binding.loadingBar.setMax(500)
        } else {
            // Target id 0 is ConstraintSet.PARENT_ID, so headerLayout's top attaches to the
            // parent's top.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.footer)
            constraintSet.connect(binding.componentsHolder.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP)
            constraintSet.applyTo(binding.footer)

            // check if this screen open from myforfait
            if (navArgs.fromMyforfait) {
                // A null instance means the stepper is left unchanged. The migration flow moves to
                // "clientInfoStep" and the default flow to "identificationStep", both at index 2.
                var fragment = MigrationStepsFragment.getInstance()
                fragment?.selectStep(2, "clientInfoStep")
            } else {
                var fragment = IdentificationStepsFragment.getInstance()
                fragment?.selectStep(2, "identificationStep")
                binding.secondText.setText(LocalizedMessages.lookupErrorMessage("app_id_017"))
            }
        }
        identityChoiceAdapter = IdentityTypeAdapter(context, mIdentityChoiceItems, this)
        val recyclerView = binding.recyclerView3
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
        recyclerView.setAdapter(identityChoiceAdapter)

        binding.logoImage.setOnClickListener {
            NavHostFragment.findNavController(this@IdentityChoiceFragment).navigateUp()
        }
        // Taps do nothing until an option is picked, because submitSelection requires
        // selectedIndex > -1.
        binding.emptyText.setOnClickListener { v: View? -> submitSelection() }
    }


    /**
     *  When user clicks Continue:
     * - Builds the OcrRequest object
     * - Stores the selected document type
     * - Triggers analytics for certain flows
     * - Proceeds to next step (verify identity / verify migration)
     */
    private fun submitSelection() {
        if (selectedIndex > -1) {
            val mOcrRequest = OcrRequest()

            // Use the mdn of the selected line when lines are available
            if (AppState.selectedPosition != -1) {
                // The mdn is set only when a line is selected and cached transactions are
                // non-empty. Otherwise the request goes on without one. The line is read at
                // AppState.selectedIndex.
                if (AppState.cachedTransactions != null && !AppState.cachedTransactions.isNullOrEmpty()) {
                    mOcrRequest.mdn = OfferManager.getLineAt(AppState.selectedIndex)?.mdn
                }
            }
            // This runs before documentType is set. It works from selectedIndex, not from the
            // request.
            if (navArgs.fromMyforfait) {
                trackChoiceEvent()
            }
            // The attempt event depends on the document. A residence card logs none. CIN logs only
            // outside the migration and change-number flows. Passport logs everywhere except the
            // change-number flow.
            when (selectedIndex) {
                0 -> {
                    AppState.selectedPlanName= "carte sejour"
                    mOcrRequest.documentType = "carte sejour"
                }

                1 -> {
                    AppState.selectedPlanName= "cin"
                    mOcrRequest.documentType = "cin"
                    if (!navArgs.fromMyforfait && !navArgs.fromChangeNumberContact) {
                        AnalyticsLogger
                            .logAttemptEvent(
                                "M704_id_choix_piece_identite",
                                requireContext(),
                                0,
                                false
                            )
                    }
                }

                2 -> {
                    AppState.selectedPlanName = "passport"
                    mOcrRequest.documentType = "passport"
                    if (!navArgs.fromChangeNumberContact) {
                        AnalyticsLogger
                            .logAttemptEvent(
                                "M704_id_choix_piece_identite",
                                requireContext(),
                                0,
                                false
                            )
                    }
                }
            }

            // This must stay after the when block because it reports the documentType set there.
            if (navArgs.fromChangeNumberContact) {
                AnalyticsEvents.trackContactLine(
                    requireContext(),
                    OfferManager.getActiveLine()?.segment,
                    OfferManager.getActiveLine()?.subscriptionType,
                    mOcrRequest.documentType,
                    "MI2005_choix_type_id"
                )
            }
            navigateToVerification(mOcrRequest)
        }
    }

    /**
     * Navigates to the next screen depending on flow:
     * - Identity verification
     * - Migration verification
     * - Change-number verification
     */
    private fun navigateToVerification(mOcrRequest: OcrRequest) {
        // The flags are checked here in the order swipe, migration, then change number. That
        // differs from setupChoices. Bundle keys such as "orcRequest" are passed exactly as
        // spelled.
        if (navArgs.fromSwipe) {
            // if this screen opens from swipe
            NavHostFragment.findNavController(this@IdentityChoiceFragment).navigate(
                IdentityChoiceFragmentDirections.navigateToIdentityVerify(
                    mOcrRequest,
                    false,
                    true
                )
            )

        } else if (navArgs.fromMyforfait) {
            // if this screen opens from MyForfait
            NavHostFragment.findNavController(this)
                .navigate(
                    ViewIds.migrationVerifyIdentityFragment,
                    bundleOf(
                        "fromMyforfait" to true,
                        "orcRequest" to mOcrRequest
                    )
                )
        } else if (navArgs.fromChangeNumberContact) {
            NavHostFragment.findNavController(this@IdentityChoiceFragment).navigate(
                IdentityChoiceFragmentDirections.navigateToIdentityVerify(
                    mOcrRequest,
                    fromChangeNumberContact = true
                )
            )

        } else {
            // if this screen default
            NavHostFragment.findNavController(this)
                .navigate(
                    ViewIds.identificationVerifyIdentityFragment,
                    bundleOf(
                        "fromSwipe" to false,
                        "fromMyforfait" to false,
                        "orcRequest" to mOcrRequest
                    )
                )
        }
    }

    /**
     * Sends analytics event for migration flow only:
     * - user selected forfait
     * - identity type
     * - segment
     * - plan type
     */
    private fun trackChoiceEvent() {
        val context = requireContext()
        // With no selected forfait, libelle, forfaitType and segment are "" and typeSouscription
        // is formatText(""). Locale.ROOT keeps case mapping the same on every device locale.
        val libelle =
            if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()?.offerName else ""
        val forfaitType = if (SavaLigneDetailFragment.hasSelectedForfait()) SavaLigneDetailFragment.getSelectedForfait()?.offerType?.lowercase(
            Locale.ROOT
        ) else ""
        val gamme = OfferManager.getActiveLine()?.planType?.uppercase(Locale.ROOT)
        val segment =
            if (SavaLigneDetailFragment.hasSelectedForfait()) (
                SavaLigneDetailFragment.getSelectedForfait()?.segment?.lowercase(Locale.ROOT)?.let {
                    TextUtils.capitalizeFirst(it)
                }
            ) else ""
        val typeSouscription = if (SavaLigneDetailFragment.hasSelectedForfait()) {
            SavaLigneDetailFragment.getSelectedForfait()?.subscriptionType?.lowercase(Locale.ROOT)
        } else {
            TextUtils.capitalizeFirst("")
        }
        // Only reached with selectedIndex 0 to 2, so else stands for the passport.
        val selectedPlanName = when (selectedIndex) {
            0 -> "Carte s\u00e9jour"
            1 -> "CIN"
            else -> "Passport"
        }

        val bundle = AnalyticsEvents.buildMigrationBundle(
            context, libelle, forfaitType, gamme, segment, typeSouscription, selectedPlanName
        )
        AnalyticsTracker.logEvent("M1706_Migration_choix_piece_identite", bundle)
    }

    /**
     * Called from adapter when user selects / unselects a type.
     * - selected: whether any item is selected
     * - selectedIndex: which index (0/1/2)
     *
     * Also updates analytics for swipe flow and updates button background.
     */
    override fun onStateChanged(selected: Boolean, selectedIndex: Int) {
        // Fires on every change, deselection included, not only on the first pick.
        if (navArgs.fromSwipe) {
            val bundle = AnalyticsBundles.createBundle(
                context,
                StringResources.P015_M923
            )
            AnalyticsTracker.logEvent("M919_As_id_choix_piece_identite", bundle)
        }
        // Redraws all three cards so only the chosen one shows as selected.
        identityChoiceAdapter.notifyDataSetChanged()
        this.selected = selected
        this.selectedIndex = selectedIndex
        if (selected) binding.emptyText.setBackground(
            ContextCompat.getDrawable(
                requireContext(),
                DrawableIds.gradient_deep_purple_bg
            )
        )
        else binding.emptyText.setBackground(
            ContextCompat.getDrawable(
                requireContext(),
                DrawableIds.transparent_gradient_deep_purple_bg
            )
        )
        // The button is enabled exactly when an option is selected, matching the swapped
        // background.
        binding.emptyText.setEnabled(selected)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists. It throws if this fragment is not nested in a parent
        // fragment.
        TextUtils.setupParentFragment(requireParentFragment())
    }
}
