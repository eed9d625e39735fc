/*
 * Shows a confirmation screen for the value-added service currently selected in AppState. When the
 * user subscribes, it either activates that service through the view model or opens the service's
 * content page, depending on the withOffer navigation argument. bindVasDetails fills the header
 * from AppState and LocalizedMessages once the view exists. A tap on titleText runs
 * activateOrOpenVas and then trackVasChoice. On the activation path, observeVasState follows
 * activateResult to toggle the loading bar and button, show MainActivity error popups, or navigate
 * onward.
 */
package com.eltara.ma.app.ui.services

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings.isFrench
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.services.ActivateVasRequest
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.viewModel
import app.analytics.AnalyticsLogger
import app.databinding.ProgressHeaderBinding
import app.di.getAppComponent
import app.image.TextUtils
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import app.session.OfferManager

class SecondServicesFragment : Fragment() {

    private val label = ""


    /**
     * Supplied by the app component's vasViewModel factory, which also holds activateResult for
     * observeVasState.
     */
    private val viewModel by viewModel { getAppComponent().vasViewModel() }

    /**
     * Assigned in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProgressHeaderBinding

    // Nav args tipados (withOffer)
    val args: SecondServicesFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws IllegalStateException if this fragment is not nested inside
        // another fragment.
        TextUtils.handleBackPress(requireParentFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_second_services, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Estado inicial y listener
        bindVasDetails()
        // titleText serves as the subscribe button, and closeButton only dismisses the bottom
        // sheet.
        binding.titleText.setOnClickListener { onSubscribeClick(it) }
        binding.closeButton.setOnClickListener { onInfoClick(it) }
    }

    // Activa el VAS o abre el enlace, según args.withOffer
    private fun activateOrOpenVas() {
        // Activation path. For example, if the offers are (id 5, code "A") and (id 5, code "B")
        // and the first cached contract has id 5, the code is "B". With no match, or null offers,
        // the code becomes "".
        if (!args.withOffer) {
            // La última oferta cuyo id coincide con el contrato en caché define el código
            val code = AppState.getSelectedVas()!!.offers
                ?.lastOrNull { offer ->
                    offer.id != null && offer.id == AppState.getCachedContracts()!![0].id
                }
                ?.code
                ?: ""

            // The connected user is stored as JSON and parsed with Gson, so a missing preference
            // leaves the access token null.
            val clientResponse = PreferencesHolder.getPreferences()
                .getString("connectedUser", null)
                ?.let { json -> GsonBuilder().create().fromJson(json, ClientResponse::class.java) }
            val accessToken = clientResponse?.accessToken

            if (accessToken != null) {
                // The active line's mdn is interpolated into a string, so a missing line is sent
                // as the text "null".
                viewModel.activateVas(
                    ActivateVasRequest(
                        "${OfferManager.getActiveLine()?.mdn}",
                        code,
                        AppState.getSelectedVas()?.code!!
                    ), accessToken
                )
            }

            // This runs even when no request was sent, so the observer is attached on every tap of
            // this path.
            observeVasState()
        } else {
            // Picks the French or Arabic content URL; whichever one is chosen must be non-null.
            val url = if (isFrench) {
                AppState.getSelectedVas()!!.contentFrUrl!!
            } else {
                AppState.getSelectedVas()!!.contentArUrl!!
            }
            val webpage = if (!url.startsWith("http://") && !url.startsWith("https://")) {
                "http://$url".toUri()
            } else {
                url.toUri()
            }
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    private fun observeVasState() {
        // Dropping earlier observers keeps repeated taps from stacking observers that would each
        // handle the same result.
        viewModel.activateResult.removeObservers(viewLifecycleOwner)
        viewModel.activateResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiResult.Failure -> {
                    binding.titleText.isEnabled = true
                    binding.loadingBar.visibility = View.GONE

                    // messageServer must be non-null here. A message containing that key gets the
                    // dedicated popup with its localized text; any other message is shown raw.
                    if (state.detail.messageServer!!.contains("app_uncf_blnc")) {
                        (activity as MainActivity).showErrorPopupVas(
                            "app_uncf_blnc".getMessage().toString()
                        )


                    } else {
                        (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
                    }

                    // Clears the stored result so it is not delivered again when an observer is
                    // reattached.
                    viewModel.resetActivateResult()
                }

                is UiResult.Success -> {
                    binding.titleText.isEnabled = true
                    binding.loadingBar.visibility = View.GONE
                    viewModel.resetActivateResult()


                    // Leaves this screen only after activation succeeds.
                    findNavController().navigate(
                        ViewIds.action_secondRenveLinFragment_to_finalRenveLinFragment
                    )
                }

                else -> {
                    // Of the remaining states, only Loading has an effect: it shows progress and
                    // disables the button to block a second submission.
                    if (state == UiResult.Loading) {
                        binding.loadingBar.visibility = View.VISIBLE
                        binding.titleText.isEnabled = false
                    }
                }
            }
        }
    }

    private fun onSubscribeClick(v: View) {

        activateOrOpenVas()

        // Runs after either path, whatever the activation outcome.
        trackVasChoice()
    }

    private fun onInfoClick(v: View) {
        // Both branches dismiss the current bottom sheet instance, if one exists.
        when (args.withOffer) {
            true -> ServicesBottomSheetFragment
                .getInstance()
                ?.dismiss()

            false -> ServicesBottomSheetFragment
                .getInstance()
                ?.dismiss()
        }
    }

    fun trackVasChoice() {
        val bundle = Bundle()
        var labelEvent: String
        var eventName: String


        // Matches the exact French label. An unmatched label sends an empty label and event name
        // with an empty bundle.
        when (AppState.getSelectedVas()?.labelFr) {
            "Beddel Sawtek" -> {
                labelEvent = getString(StringResources.P021_M1607)
                // The bundle key comes from a string resource and always carries 0.
                bundle.putInt(getString(StringResources.Pack_vas), 0)
                eventName = "M1607_vas_bed_sawtek_confirm_choix"
            }

            "Pack Sécurité" -> {
                labelEvent = getString(StringResources.P021_M1620)
                bundle.putInt(getString(StringResources.Pack_vas), 0)
                eventName = "M1620_vas_pack_sec_confirm_choix"
            }

            "Beddel l'Ambiance" -> {
                labelEvent = getString(StringResources.P021_M1612)
                bundle.putInt(getString(StringResources.Pack_vas), 0)
                eventName = "M1612_vas_bed_amb_confirm_choix"
            }

            else -> {
                labelEvent = ""
                eventName = ""
            }
        }

        // Sent for every selection, including the unmatched case.
        AnalyticsLogger
            .sendEvent(
                bundle,
                requireContext(),
                labelEvent,
                eventName
            )
    }

    fun bindVasDetails() {
        // Título y botón (igual para ambos casos)
        val titleText = LocalizedMessages.findMessage("app_id_380")
        // These defaults stay for the no-offer case; the withOffer branch overrides the action
        // text and the title.
        binding.titleText.text = titleText
        binding.actionText.text = LocalizedMessages.findMessage("app_id_378")

        if (args.withOffer) {

            Glide
                .with(requireContext())
                .load(AppState.getSelectedVas()!!.icon)
                .placeholder(DrawableIds.ic_roaming_shadow)
                .into(binding.iconView)

            if (isFrench) {
                binding.actionText.text = AppState.getSelectedVas()!!.labelFr
                binding.subtitleText.text = AppState.getSelectedVas()!!.descriptionFr
            } else {
                binding.actionText.text = AppState.getSelectedVas()!!.labelAr
                binding.subtitleText.text = AppState.getSelectedVas()!!.descriptionAr
            }

            // With an offer, the button text switches to a different message.
            binding.titleText.text = LocalizedMessages.findMessage("app_id_351")

        } else {

            Glide.with(requireContext())
                .load(AppState.getSelectedVas()!!.icon)
                .placeholder(DrawableIds.ic_roaming_shadow)
                .into(binding.iconView)


            // The French label must be non-null, while a missing Arabic label falls back to "".
            val item = if (isFrench) {
                AppState.getSelectedVas()!!.labelFr!!
            } else {
                AppState.getSelectedVas()!!.labelAr ?: ""
            }

            // Builds the question in this order: message 379 without "X", the label, message 339
            // without "X", "Dh" and "درهم", the first cached contract's price, message w_0418,
            // then " ?". A null message is rendered as the text "null".
            binding.subtitleText.text =
                LocalizedMessages
                    .findMessage("app_id_379")?.replace("X", "") + item + " " +
                        LocalizedMessages
                            .findMessage("app_id_339")?.replace("X", "")
                            ?.replace("Dh", "")
                            ?.replace("درهم", "") +
                        " " + AppState.getCachedContracts()!![0].price +
                        " " + LocalizedMessages
                    .findMessage("app_w_0418") + " ?"

        }
    }
}
