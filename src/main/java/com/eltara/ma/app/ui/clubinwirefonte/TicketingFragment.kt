/*
 * Shows ticketing events in a list that can be filtered by category, lets the user accept terms,
 * and submits a participation request. onViewCreated sets up both lists, observes three view-model
 * streams and then requests the events. A successful fetch fills the item list and builds the
 * category list. Clicking an item stores selectedTicket and fetches the CGU, whose result is
 * passed to RenveLinFragment.navigateToOffers. The validateCGU callback then opens the form bottom
 * sheet, and submitting the form posts a participation whose result appears in a popup.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import app.renvelin.adapters.TicketingCategoryAdapter
import app.renvelin.adapters.TicketingItemAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.DividerItemDecoration
import com.eltara.ma.app.common.design.callbacks.CGUCallback
import com.eltara.ma.app.data.models.cgu.CGU
import com.eltara.ma.app.data.models.renveLin.TicketingCategoryItem
import com.eltara.ma.app.data.models.renveLin.TicketingItem
import com.eltara.ma.app.data.models.renveLin.TicketingParticipateEventRequest
import com.eltara.ma.app.ui.renveLin.LoyaltyProfileViewModel
import com.eltara.ma.app.ui.clubinwirefonte.listeners.TicketingListener
import com.eltara.ma.app.ui.services.gaming.dialogs.TicketingResultDialog
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppUtils
import app.databinding.TicketingFragmentBinding
import app.di.getAppComponent
import app.image.handleBackPress
import app.localization.LocalizedMessages
import logging.Logger
import org.json.JSONObject

class TicketingFragment : Fragment(), TicketingListener, CGUCallback {

    /**
     * Both adapters are created lazily on first access and get this fragment as their listener.
     */
    val adapter: TicketingItemAdapter by lazy { TicketingItemAdapter(ArrayList(), this) }
    val categoriesAdapter: TicketingCategoryAdapter by lazy { TicketingCategoryAdapter(ArrayList(), this) }

    /**
     * This is assigned in onCreateView, so any access before that throws.
     */
    lateinit var binding: TicketingFragmentBinding

    /**
     * The factory takes the view model from the app component instead of building one here.
     */
    private val viewModel: LoyaltyProfileViewModel by viewModels { LoyaltyViewModelFactory(this) }

    val args: TicketingFragmentArgs by navArgs()

    private var selectedTicket: TicketingItem? = null

    /**
     * Holds the last CGU result that was acted on. Results are compared by identity, so the same
     * Success or Failure object delivered again does not navigate a second time.
     */
    private var handledCguResult: UiResult<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without the container as parent.
        binding = TicketingFragmentBinding.inflate(LayoutInflater.from(requireContext()))
        requireParentFragment().handleBackPress()
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        RenveLinFragment.findInstance()?.setLayoutState(false, false)

        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerItemDecoration(
                    ContextCompat.getDrawable(requireContext(), R.drawable.space_divider_8dp)
                )
            )
            adapter = this@TicketingFragment.adapter
        }

        binding.categories.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = categoriesAdapter
        }

        binding.actionButton.setOnClickListener {
            onCategoryToggleClick(it)
        }
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed, not
        // when the fragment is.
        viewModel.ticketingEvents.observe(viewLifecycleOwner, ::handleTicketsState)
        viewModel.participateToEvent.observe(viewLifecycleOwner, ::handleProgressState)
        viewModel.cguCheck.observe(viewLifecycleOwner, ::handleCguState)

        // A null segmentation token is sent as an empty string. The same call is repeated in
        // onBackClick.
        viewModel.fetchTicketingEvents(
            PreferencesHolder.accessToken,
            mdnSegmentation = args.selectedLine.mdnSegmentationToken ?: ""
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.changeStatusBarBackground()
    }

    /**
     * The button's selected state alone decides whether the category list is visible.
     */
    private fun onCategoryToggleClick(view: View) {
        binding.actionButton.isSelected = !binding.actionButton.isSelected
        binding.categories.visibility =
            if (binding.actionButton.isSelected) View.VISIBLE else View.GONE
    }

    private fun handleTicketsState(result: UiResult<*>?) {
        if (result is UiResult.Success) {
            @Suppress("UNCHECKED_CAST")
            showTickets(result.data as List<TicketingItem>)
            // After a Success or Failure is handled, the view model is asked to clear the
            // ticketing stream.
            viewModel.clearTicketingEvents()
        } else if (result is UiResult.Failure) {
            // On failure the flipper shows the empty view with the parsed server message, or an
            // empty text if there is none, and the item list is emptied.
            binding.flipper.displayedChild = binding.flipper.indexOfChild(binding.emptyList)
            binding.errorMessage.text =
                result.detail.messageServer?.let { LocalizedMessages.parseErrorMessage(it) } ?: ""
            adapter.replaceItems(emptyList())
            viewModel.clearTicketingEvents()
        } else if (result is UiResult.Loading) {
            binding.flipper.displayedChild = binding.flipper.indexOfChild(binding.loading)
        }
    }

    private fun handleProgressState(result: UiResult<*>?) {
        // The spinner is visible only while the result is Loading.
        binding.progress.visibility = if (result is UiResult.Loading) View.VISIBLE else View.GONE
        val isSuccess = result is UiResult.Success
        if (isSuccess || result is UiResult.Failure) {
            // Only Failure forwards messageServer, and success passes null.
            showResultPopup(
                isSuccess,
                if (result is UiResult.Failure) result.detail.messageServer else null
            )
            viewModel.clearParticipateToEvent()
        }
    }

    private fun handleCguState(result: UiResult<*>?) {
        binding.progress.visibility = if (result is UiResult.Loading) View.VISIBLE else View.GONE
        val isSuccess = result is UiResult.Success
        // Both Success and Failure lead to navigation, and Failure passes a null CGU.
        if ((isSuccess || result is UiResult.Failure) && result !== handledCguResult) {
            handledCguResult = result
            RenveLinFragment.findInstance()?.navigateToOffers(
                this,
                "app_club_inwi_015",
                "app_club_inwi_016",
                "app_club_inwi_017",
                "app_club_inwi_018",
                "app_club_inwi_019",
                if (result is UiResult.Success) result.data as CGU? else null
            )
        }
    }

    /**
     * Falls back in this order: a non-blank eventNameFr, then a non-blank descriptionFr, then
     * categoryTitleFr even if it is blank, then "". Example: eventNameFr " " with descriptionFr
     * "Match" gives "Match".
     */
    fun getTicketTitle(item: TicketingItem): String =
        item.eventNameFr?.takeIf { it.isNotBlank() }
            ?: item.descriptionFr?.takeIf { it.isNotBlank() }
            ?: item.categoryTitleFr ?: ""

    fun showTickets(tickets: List<TicketingItem>) {
        // Each call resets the category panel: it is collapsed and the toggle is deselected.
        binding.categoriesFlipper.visibility = View.VISIBLE
        binding.categoriesFlipper.displayedChild =
            binding.categoriesFlipper.indexOfChild(binding.categoriesContent)
        binding.categories.visibility = View.GONE
        binding.actionButton.isSelected = false
        // One entry per distinct category id
        val categoryItems = tickets
            .filter { it.categoryId != null }
            .distinctBy { it.categoryId }
            .map {
                // Tickets without a categoryId are skipped, and only the first ticket of each id
                // supplies the titles. Example: ids 3, 3, 5, null give entries 3 and 5, and the
                // entry prepended next makes the list -1, 3, 5.
                TicketingCategoryItem(
                    id = it.categoryId,
                    titleAr = it.categoryTitleAr,
                    titleEn = it.categoryTitleEn,
                    titleFr = it.categoryTitleFr,
                    isChecked = false
                )
            }
            .toMutableList()
        // Leading entry with id -1, selected by default
        categoryItems.add(
            0,
            TicketingCategoryItem(
                id = -1L,
                titleAr = LocalizedMessages.findMessage("app_club_inwi_081"),
                titleEn = LocalizedMessages.findMessage("app_club_inwi_081"),
                titleFr = LocalizedMessages.findMessage("app_club_inwi_081"),
                isChecked = true
            )
        )
        categoriesAdapter.replaceItems(categoryItems)
        // With no tickets the empty view is shown, but the category list still holds the -1 entry.
        binding.flipper.displayedChild = binding.flipper.indexOfChild(
            if (tickets.isEmpty()) binding.emptyList else binding.list
        )
        adapter.replaceItems(tickets)
    }

    override fun onBackClick() {
        viewModel.fetchTicketingEvents(
            PreferencesHolder.accessToken,
            mdnSegmentation = args.selectedLine.mdnSegmentationToken ?: ""
        )
    }

    /**
     * The ticket is kept for validateCGU, which runs after the CGU step.
     */
    override fun onItemClick(ticket: TicketingItem) {
        this.selectedTicket = ticket
        viewModel.fetchCgu("club_foot_cgu")
    }

    override fun onValidateForm(request: TicketingParticipateEventRequest) {
        // The analytics event is tracked before the request is sent, so it is recorded whether or
        // not the request succeeds.
        AnalyticsEvents.trackRenveLin(
            requireContext(),
            args.selectedLine.segment,
            "MI914_je_participe_ticketing",
            true
        )
        viewModel.participateToEvent(
            PreferencesHolder.accessToken,
            mdnSegmentation = args.selectedLine.mdnSegmentationToken ?: "",
            request = request
        )
    }

    override fun refreshTicketingList(ids: List<Long>) {
        // A true result from filterByCategoryIds shows the list; false shows the empty view.
        binding.flipper.displayedChild = binding.flipper.indexOfChild(
            if (adapter.filterByCategoryIds(ids)) binding.list else binding.emptyList
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun validateCGU() {
        // Does nothing if no ticket was selected. Otherwise it passes the id as text, the resolved
        // title, and the date or "".
        selectedTicket?.let {
            findNavController().navigate(
                TicketingNavDirections.actionToTicketingFormBottomSheetDialog(
                    this@TicketingFragment, it.id.toString(), getTicketTitle(it), it.date ?: ""
                )
            )
        }
    }

    private class LoyaltyViewModelFactory(private val fragment: Fragment) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested modelClass is ignored, and the component's instance is returned cast
            // to T.
            return fragment.getAppComponent().loyaltyProfileViewModel() as T
        }
    }


    /**
     * On failure the error is parsed as JSON and its "error" field is used as the message key.
     * Example: {"error":"X"} looks up "X". A null error or unparseable text falls back to
     * "generic_exception" and is logged.
     */
    fun showResultPopup(isSuccess: Boolean, error: String? = null) {
        val title = if (isSuccess)
            LocalizedMessages.findMessage("app_club_inwi_035")
        else
            getString(R.string.sorry)
        val message = if (isSuccess)
            LocalizedMessages.findMessage("app_club_inwi_036")
        else
            LocalizedMessages.findErrorMessage(
                try {
                    JSONObject(error!!).getString("error")
                } catch (e: Exception) {
                    "generic_exception".also {
                        Logger.getLogger("TicketingFragment").logError(e)
                    }
                }
            )
        // If the fragment is not attached to an activity, no popup is shown.
        activity?.let {
            AppUtils.showBottomSheet(
                it,
                TicketingResultDialog(this@TicketingFragment),
                bundleOf(
                    "isSuccess" to isSuccess,
                    "ticketingDialogTitle" to title,
                    "ticketingDialogDescription" to message
                )
            )
        }
    }
}
