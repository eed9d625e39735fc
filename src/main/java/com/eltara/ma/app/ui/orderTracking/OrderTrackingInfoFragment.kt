/*
 * Collects an order ID and a cinId from two input fields, asks OrderTrackingViewModel to check the
 * order, and reacts to the result. Two text watchers enable the search button only while both
 * fields have text. The search handler checks the order ID length before calling
 * callCheckOrderStatus. The state observer blocks input while loading. On success it flattens the
 * returned steps into status items and navigates to the status screen. On failure it shows an
 * error popup. After a success or failure it resets the view model state, and analytics events are
 * logged at init, search and failure.
 */
package com.eltara.ma.app.ui.orderTracking

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.databinding.OrderTrackingInfoBinding
import app.di.getAppComponent
import app.image.TextUtils
import app.image.ViewUtils
import app.localization.LocalizedMessages
import app.session.OfferManager
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.customViews.enums.StateViewValues
import com.eltara.ma.app.data.models.orderTracking.OrderTrackingResponse
import com.eltara.ma.app.data.models.orderTracking.OrderTrackingStatusItem
import com.eltara.ma.app.data.models.orderTracking.Step
import com.eltara.ma.app.data.models.orderTracking.StatusItemType
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.viewModel

class OrderTrackingInfoFragment : Fragment() {
    /**
     * Assigned in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OrderTrackingInfoBinding

    //// DELEGATES
    private val viewModel: OrderTrackingViewModel by viewModel {
        getAppComponent().orderTrackingViewModel()
    }

    ///// EVENTS LISTENERS
    private fun onBackClick(view: View) {
        // Passing inclusive=true pops this fragment as well, returning to the screen that opened
        // it.
        findNavController().popBackStack(
            ViewIds.orderTrackingInfoFragment,
            true
        )
    }

    private fun onSearchClick(view: View) {
        // Logged before validation, so every tap is counted, including ones rejected below.
        AnalyticsEvents.trackOrderTracking(
            requireContext(),
            OfferManager.getActiveLine()?.segment,
            OfferManager.getActiveLine()?.subscriptionType,
            "MI1602_valid_id_suivi_commande"
        )
        // Requires exactly 18 characters, and a null text counts as length 0. For example, 17 or
        // 19 characters show the inline error and stop here.
        if ((binding.commandId.text?.length ?: 0) != 18) {
            // Show invalid ID error message
            binding.textInputLayout1.isErrorEnabled = true
            binding.textInputLayout1.error =
                LocalizedMessages.findMessage("app_order_tracking_error_001")
            return
        }
        // An 18-character order ID has already passed the check above, so only an empty cinId
        // leads to the popup here.
        if ((binding.commandId.text?.length
                ?: 0) == 0 || (binding.cinId.text?.length ?: 0) == 0
        ) {
            (activity as MainActivity).showErrorPopupConfig("")
            return
        }
        // The result is not returned here; it arrives later through the state observer set up in
        // onViewCreated.
        viewModel.callCheckOrderStatus(binding.commandId.text.toString(), binding.cinId.text.toString())
    }

    private fun onEditorAction(
        textView: TextView,
        actionId: Int,
        keyEvent: KeyEvent?
    ): Boolean {
        // Only Done is consumed; returning false lets the system apply its default handling for
        // other actions.
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                binding.cinId.clearFocus()
                ViewUtils.hideKeyboard(binding.cinId)
                true
            }
            else -> false
        }
    }

    /**
     * A null state, or any other UiResult type, only hides the progress bar and leaves interaction
     * as it was.
     */
    private fun onOrderTrackingStateChanged(state: UiResult<OrderTrackingResponse>?) {
        val isLoading = state is UiResult.Loading
        binding.progress.visibility =
            if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) {
            // Block user input while loading
            (activity as MainActivity).disableInteraction()
        } else if (state is UiResult.Success) {
            (activity as MainActivity).enableInteraction()
            val steps =
                state.data.steps?.sortedBy { it.sequenceId ?: "" } ?: mutableListOf()
            val statuses = buildStatusItems(steps)

            findNavController().navigate(
                OrderTrackingStatusFragmentDirections
                    .actionOrderTrackingInfoFragmentToOrderTrackingStatusFragment(
                        statuses.toTypedArray(),
                        binding.commandId.text.toString()
                    )
            )
            // Resetting after navigating stops the retained Success from firing navigation again
            // when LiveData re-delivers it to a recreated view.
            viewModel.resetState()
        } else if (state is UiResult.Failure) {
            AnalyticsEvents.trackOrderTracking(
                requireContext(),
                OfferManager.getActiveLine()?.segment,
                OfferManager.getActiveLine()?.subscriptionType,
                "MI1604_echec_suivi_commande"
            )
            (activity as MainActivity).enableInteraction()
            val detail = state.detail
            // Reads the "code" field from the server message JSON and falls back to
            // "generic_exception" when it is missing.
            val errorCode = TextUtils.optJsonValue(detail.messageServer, "code", "generic_exception")
            (activity as MainActivity).showErrorPopup(errorCode, true)
            viewModel.resetState()
        }
    }

    /**
     * Flattens steps into one list. Each step gives a STEP item, then its sub-steps, then a
     * separator, except after the last step. Example: A(done, 2 subs) and B(in_progress, 1 sub)
     * give [A, separator, B, B-sub].
     */
    private fun buildStatusItems(data: List<Step>): List<OrderTrackingStatusItem> {
        val statuses = mutableListOf<OrderTrackingStatusItem>()

        data.forEachIndexed { idx, step ->
            val subSteps = step.subStep?.map {
                OrderTrackingStatusItem(
                    code = it.code,
                    eventOccursTime = it.eventOccursTime,
                    returnDeadline = it.returnDeadline,
                    installationDate = it.installationDate,
                    timeSlot = it.timeSlot,
                    deadlineNotification = it.deadlineNotification,
                    nd = step.nd,
                    type = StatusItemType.SUB_STEP,
                    stepState = toStateValue(step.stepStatus ?: "")
                )
            } ?: emptyList()

            // The done test ignores case, so "Done" also drops sub-steps. The last step keeps its
            // sub-steps whatever its status.
            val stepFiltered = if (idx < data.size - 1) {
                // Ignore subStep items if status is done
                if (step.stepStatus.equals("done", ignoreCase = true)) listOf() else subSteps
            } else {
                subSteps
            }.toMutableList()

            // Inserted at index 0 so the step header comes before its own sub-steps.
            stepFiltered.add(
                0,
                OrderTrackingStatusItem(
                    code = step.code,
                    stepStatus = step.stepStatus,
                    sequenceId = step.sequenceId,
                    eventOccursTime = step.eventOccursTime,
                    nd = step.nd,
                    type = StatusItemType.STEP,
                    stepState = toStateValue(step.stepStatus ?: "")
                )
            )

            // The separator copies the preceding step's stepStatus but always uses
            // STATE_NOT_STARTED as its stateValue.
            if (idx < data.size - 1) {
                // Add separator except for last step
                stepFiltered.add(
                    OrderTrackingStatusItem(
                        code = "",
                        stepStatus = step.stepStatus,
                        eventOccursTime = "",
                        sequenceId = "",
                        type = StatusItemType.SEPARATOR,
                        stepState = StateViewValues.STATE_NOT_STARTED
                    )
                )
            }

            statuses.addAll(stepFiltered)
        }

        return statuses
    }

    private fun toStateValue(value: String): StateViewValues {
        // Matching here is case-sensitive, so "DONE" or any unknown value maps to
        // STATE_NOT_STARTED.
        return when (value) {
            "failed" -> StateViewValues.STATE_FAILURE
            "in_progress" -> StateViewValues.STATE_IN_PROGRESS
            "done" -> StateViewValues.STATE_SUCCESS
            "not_started" -> StateViewValues.STATE_NOT_STARTED
            else -> StateViewValues.STATE_NOT_STARTED
        }
    }

    ////// CONFIGURATION
    //FRAGMENT LIFECYCLE
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrderTrackingInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsEvents.trackOrderTracking(
            requireContext(),
            OfferManager.getActiveLine()?.segment,
            OfferManager.getActiveLine()?.subscriptionType,
            "MI1601_init_suivi_commande"
        )
        binding.header.setOnBackClickListener { onBackClick(it) }

        // Both watchers run the same enable check, so the button state is right whichever field is
        // edited last.
        binding.cinId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                binding.textView1.isEnabled =
                    !binding.commandId.text.isNullOrEmpty() && !binding.cinId.text.isNullOrEmpty()
            }
        })

        binding.commandId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // Any edit to the order ID clears the inline error left by a failed length check.
                binding.textInputLayout1.error = ""
                binding.textInputLayout1.isErrorEnabled = false
                binding.textView1.isEnabled =
                    !binding.commandId.text.isNullOrEmpty() && !binding.cinId.text.isNullOrEmpty()
            }
        })

        binding.textView1.setOnClickListener(this::onSearchClick)

        binding.cinId.setOnEditorActionListener(this::onEditorAction)

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and resume on a
        // recreated view.
        viewModel.state.observe(viewLifecycleOwner) { onOrderTrackingStateChanged(it) }
    }
}
