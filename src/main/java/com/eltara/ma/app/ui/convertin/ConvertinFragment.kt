/*
 * Shows the convert-in offers for the active line, lets the user pick one, and activates it
 * through the view model, reporting each step in a bottom sheet. `onCreateView` inflates the
 * binding. `onViewCreated` then wires the list and labels, subscribes to two view-model streams
 * (`result` for the catalog, `status` for activation) and requests the catalog. The adapter calls
 * back through `ConvertinListener`, which enables the confirm button and starts activation. The
 * confirm button opens a validation sheet, and the activation outcome switches that sheet to a
 * success or error state.
 */
package com.eltara.ma.app.ui.convertin

import app.convertin.ConvertinAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.DividerItemDecoration
import com.eltara.ma.app.data.models.myLine.ActivateConvertinRequest
import com.eltara.ma.app.data.models.myLine.ConvertinItem
import com.eltara.ma.app.ui.convertin.bottomsheets.ConvertinBottomSheetFragment
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.viewModel
import app.databinding.OfferDetailsBinding
import app.di.getAppComponent
import app.image.applyInsetsMargins
import app.image.handleBackPress
import app.image.hide
import kotlinx.coroutines.launch
import app.listeners.ConvertinListener
import app.localization.LocalizedMessages
import logging.Logger
import org.json.JSONObject
import app.session.OfferManager

class ConvertinFragment : Fragment(), ConvertinListener {
    private lateinit var binding: OfferDetailsBinding
    private val viewModel: ConvertinViewModel by viewModel { getAppComponent().convertinViewModel() }
    private val args: ConvertinFragmentArgs by navArgs()
    /**
     * Starts with an empty list and is filled when the catalog arrives; the fragment is its
     * listener, so selections come back through `setButtonEnabled` and `onConvertinSelected`.
     */
    private val adapter by lazy { ConvertinAdapter(listOf(), this) }
    /**
     * One sheet instance is reused for every state; `showBottomSheetState` removes it, replaces
     * its arguments and shows it again.
     */
    private val bottomSheet by lazy { ConvertinBottomSheetFragment(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialize RecyclerView
        with(binding.offersList) {
            adapter = this@ConvertinFragment.adapter
            layoutManager =  LinearLayoutManager(context)
            // Item separators
            val dividerItemDecoration2 = DividerItemDecoration(
                ContextCompat.getDrawable(requireContext(), R.drawable.convertin_item_separator)
            )
            // The separator is inserted at index 0, ahead of any other decorations on the list.
            addItemDecoration(dividerItemDecoration2, 0)
        }
        // Show the voice balance in hours, or hide it when there is none
        args.voiceValue?.toDoubleOrNull()?.let {voice ->
            val hours = (voice / 3600).toInt()
            binding.subtitleText.text= "$hours ${LocalizedMessages.findMessage("app_convertin_005")}"
        } ?: binding.balanceLayout.hide()

        // The label is hidden when there is no active line or the line has no offer name.
        OfferManager.getActiveLine()?.offerName?.let {
            binding.convertinType.text =it
        } ?: binding.convertinType.hide()
        // Set up button listeners
        binding.backButton.setOnClickListener(::onBackClicked)
        binding.dateText.setOnClickListener(::onConvertinClicked)
        //Observe ViewModel data
        viewModel.result.observe(viewLifecycleOwner, Observer (::onItemsStateChanged))
        viewModel.status.observe(viewLifecycleOwner, Observer(::onActivationStateChanged))
        // Called after both observers are registered so the response reaches
        // `onItemsStateChanged`; a missing segmentation token is sent as an empty string.
        viewModel.callGetConvertinCatalog(
            PreferencesHolder.accessToken,
            mdnSegmentation =  OfferManager.getActiveLine()?.mdnSegmentationToken ?: ""
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `binding` is `lateinit`, so it must be assigned here before `onViewCreated` reads it.
        binding = OfferDetailsBinding.inflate(LayoutInflater.from(requireContext()))
        requireParentFragment().handleBackPress()
        binding.root.applyInsetsMargins()
        return binding.root
    }


    private fun onItemsStateChanged(state: UiResult<*>?) {
        // The spinner is visible only during Loading; Success, Failure and null all hide it.
        binding.progress.visibility = if (state is UiResult.Loading) View.VISIBLE else View.GONE
        when (state) {
            is UiResult.Success -> {
                (state.data as List<ConvertinItem>).let { list ->
                    adapter.list = list
                    // The whole list is replaced, so a full redraw is requested rather than
                    // per-item updates.
                    adapter.notifyDataSetChanged()
                    viewModel.clearResult()
                }
            }
            is UiResult.Failure -> {
                (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer) { onErrorDismissed() }
                viewModel.clearResult()
            }

            else -> {}
        }
    }

    private fun onErrorDismissed() {
        findNavController().popBackStack()
    }


    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }


    /**
     * Only records the click and opens the validation sheet; the activation request is sent later,
     * when the listener's `onConvertinSelected` fires.
     */
    private fun onConvertinClicked(view: View) {
        // Analytics Tracking
        val context = requireContext()
        val activeLine = OfferManager.getActiveLine()
        val balanceData = adapter.getSelectedItem()?.balanceData?.toString()
        AnalyticsEvents.trackConvertIn(
            context,
            offerType = activeLine?.offerType,
            subscriptionType = activeLine?.planType,
            segment = activeLine?.segment,
            rechargesAmount = balanceData,
            cleBloc = "MI602_clic_convertiN"
        )

        // Update UI
        showBottomSheetState("convertinValidation")
    }

    private fun onActivationStateChanged(state: UiResult<*>?) {
        binding.progress.visibility = if (state is UiResult.Loading) View.VISIBLE else View.GONE
        when (state) {
            is UiResult.Success -> {
                showBottomSheetState("convertinSuccess")
                viewModel.clearStatus()
            }

            is UiResult.Failure -> {
                // The server message is read as JSON and its `error` field becomes the sheet's
                // error, e.g. `{"error":"X"}` gives `"X"`. A null message, invalid JSON or a
                // missing key all fall into the catch and produce `"generic_exception"`.
                val error = try{
                        val json = JSONObject(state.detail.messageServer!!)
                        json.getString("error")
                    } catch (ex: Exception) {
                        Logger.get("Convertin").error(ex)
                        "generic_exception"
                    }
                showBottomSheetState("convertinError",error)
                viewModel.clearStatus()
            }

            else -> {}
        }
    }

    /**
     * `convertinData` divides the selected item's `balanceData` by one billion, so 2_500_000_000
     * becomes `"2.5"`; with no selection it is `"0.0"`. The error text defaults to empty for
     * non-error states.
     */
    fun showBottomSheetState(convertinState: String, error: String ="") {
        // Remove bottom sheet if it exists
        requireActivity().supportFragmentManager.beginTransaction().remove(bottomSheet).commit()

        // Set arguments and show bottom sheet
        val bottomSheetArgs = bundleOf(
            "convertinState" to convertinState,
            "selectedConvertin" to adapter.getSelectedItem(),
            "errorMessage" to error,
            "convertinData" to  ((adapter.getSelectedItem()?.balanceData?.let { it / 1_000_000_000.0 }?:0.0).toString())
        )
        bottomSheet.also {
            it.arguments = bottomSheetArgs
        }
        // Launch coroutine to show bottom sheet when lifecycle is resumed
        lifecycleScope.launch {
            // Showing is deferred until the fragment is resumed, so a state that arrives while the
            // fragment is paused is displayed on return rather than during the pause.
            lifecycle.withResumed {
                // Ensure activity is not null before showing bottom sheet
                activity?.let { bottomSheet.show(it.supportFragmentManager, "ModalBottomSheet") }
            }
        }
    }


    /** Implementation of ConvertinListener interface **/
    override fun setButtonEnabled(enable: Boolean) {
        // `dateText` is the confirm button; the adapter decides when it is usable.
        binding.dateText.isEnabled = enable
    }

    override fun onConvertinSelected(item: ConvertinItem?) {
        // The passed item's voice balance wins and the adapter's current selection is the
        // fallback. If both are null, neither the analytics event nor the activation call happens.
        val voiceRoaming = (item?.balanceVoice ?: adapter.getSelectedItem()?.balanceVoice)
        voiceRoaming?.let{voice ->
            // Analytics Tracking
            AnalyticsEvents.trackConvertIn(
                requireContext(),
                offerType = OfferManager.getActiveLine()?.offerType,
                subscriptionType = OfferManager.getActiveLine()?.planType,
                segment = OfferManager.getActiveLine()?.segment,
                rechargesAmount = item?.balanceData?.toString() ?: adapter.getSelectedItem()?.balanceData?.toString(),
                cleBloc = "MI603_valider_convertin"
            )
            // API Call
            viewModel.callActivateConvertin(
                PreferencesHolder.accessToken,
                OfferManager.getActiveLine()?.mdnSegmentationToken ?:"",
                ActivateConvertinRequest(voice.toLong())
            )
        }

    }
}
