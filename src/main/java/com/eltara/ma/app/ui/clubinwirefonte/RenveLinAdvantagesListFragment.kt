/*
 * Shows one page of loyalty partner advantages, either current offers or history, chosen by the
 * type kept in the fragment arguments along with the account id and category. When the view is
 * created, the page picks the matching view model stream, observes it and fetches at once. Loading
 * shows a loader in the flipper, success fills the lazily built adapter, and failure shows an
 * error popup and flags a reload. A later resume or a new profile response fetches again through
 * loadAdvantages, which clears the reload flag first. Item clicks by id can arrive before the
 * data; they are held and replayed when offers load.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import app.renvelin.adapters.AdvantagesAdapter
import app.renvelin.adapters.AdvantagesPagerAdapter
import com.eltara.ma.app.data.models.renveLin.KdoResponse
import com.eltara.ma.app.data.models.renveLin.LoyaltyProfileResponse
import com.eltara.ma.app.data.models.userProfile.Line
import app.databinding.ClubListsBinding
import app.image.TextUtils
import app.session.OfferManager
import com.eltara.ma.app.ui.renveLin.LoyaltyProfileViewModel
import com.eltara.ma.app.ui.clubinwirefonte.enums.AdvantagesState
import com.eltara.ma.app.ui.clubinwirefonte.enums.PartnersType
import com.eltara.ma.app.ui.clubinwirefonte.listeners.AdvantagesListener
import com.eltara.ma.app.ui.clubinwirefonte.listeners.SpinnerListener

class RenveLinAdvantagesListFragment() : Fragment(), SpinnerListener {

    constructor(
        type: AdvantagesState,
        handler: AdvantagesListener,
        accountId: String,
        category: PartnersType
    ) : this() {
        // Arguments are set before the fragment is attached, so the getters below work both on
        // pages created here and on ones the system re-creates through the empty constructor.
        arguments = bundleOf("type" to type, "accountId" to accountId, "category" to category)
    }

    /**
     * Kept in the arguments, so a page the system re-creates (rotation, restored process) has them
     * too. The handler is the advantages screen whose pager holds this page, taken back from it.
     */
    val type: AdvantagesState get() = requireArguments().getSerializable("type") as AdvantagesState
    val handler: AdvantagesListener get() = requireParentFragment() as AdvantagesListener
    /**
     * The setter writes back into the arguments bundle, so an account id changed after a profile
     * switch also survives re-creation.
     */
    var accountId: String
        get() = requireArguments().getString("accountId")!!
        set(value) = requireArguments().putString("accountId", value)
    var category: PartnersType
        get() = requireArguments().getSerializable("category") as PartnersType
        set(value) = requireArguments().putSerializable("category", value)
    /**
     * Set in onCreateView; because it is lateinit, reading it earlier throws.
     */
    lateinit var binding: ClubListsBinding
    private val viewModel: LoyaltyProfileViewModel by viewModels(
        factoryProducer = { LoyaltyViewModelFactory(this) }
    )
    private var onDataLoaded: (() -> Unit)? = null
    /**
     * Id of an item whose click came before the offers data; it is replayed on the next successful
     * offers load.
     */
    private var pendingClickId: Long? = null
    /**
     * Only the offers observer sets this, so on a history page clickItemById always defers.
     */
    private var dataLoaded = false

    /**
     * Starts a fetch for whichever list this page shows, using the stored access token, the given
     * segmentation token, and the current account and category. The result arrives through the
     * observer set up in onViewCreated. The reload flag is cleared up front and is set again only
     * if that fetch fails.
     */
    fun loadAdvantages(mdnSegmentationToken: String) {
        refreshNeeded = false
        if (type == AdvantagesState.OFFERS)
            viewModel.fetchPartnersAdvantages(PreferencesHolder.accessToken, mdnSegmentationToken, accountId, category.type)
        else
            viewModel.fetchPartnersAdvantagesHistory(PreferencesHolder.accessToken, mdnSegmentationToken, accountId, category.type)
    }

    fun selectItemById(id: Long?) {
        // Searches the adapter's current items by id; when nothing matches, any pending id is kept
        // for a later load.
        val item = adapter.getCurrentList().find { it?.id == id }
        if (item != null) {
            handler.onItemClick(item, type)
            pendingClickId = null
        }
    }

    fun clickItemById(id: Long?) {
        // Selects at once only when data has loaded and the list has items; otherwise it remembers
        // the id, replacing any earlier pending one.
        if (dataLoaded && adapter.getCurrentList().isNotEmpty()) {
            selectItemById(id)
        } else {
            pendingClickId = id
        }
    }

    override fun handleDeepLink(deeplink: String) {
        super.handleDeepLink(deeplink)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ClubListsBinding.inflate(inflater)
        TextUtils.handleBackPress(requireParentFragment())
        return binding.root
    }

    override fun onKDOError() {
        super.onKDOError()
    }

    override fun onKDOLoading(isOfflineMode: Boolean, clearData: Boolean) {
        super.onKDOLoading(isOfflineMode, clearData)
    }

    override fun onKDOResponse(kdoResponse: KdoResponse) {
        super.onKDOResponse(kdoResponse)
    }

    override fun onLineSelected(line: Line) {
        super.onLineSelected(line)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onNewProfileResponse(loyaltyProfileResponse: LoyaltyProfileResponse) {
        // A response without an account id keeps the current one.
        loyaltyProfileResponse.accountId?.let {
            accountId = it
        }
        // Empty both pages and mark them for reloading with the new account
        AdvantagesPagerAdapter.offersFragments(parentFragmentManager)?.let { offersFragments ->
            offersFragments.adapter.replaceItems(emptyList())
            offersFragments.adapter.notifyDataSetChanged()
            loyaltyProfileResponse.accountId?.let {
                offersFragments.accountId = it
            }
            // That page reloads on its next onResume.
            offersFragments.refreshNeeded = true
        }
        AdvantagesPagerAdapter.historyFragments(parentFragmentManager)?.let { historyFragments ->
            historyFragments.adapter.replaceItems(emptyList())
            historyFragments.adapter.notifyDataSetChanged()
            loyaltyProfileResponse.accountId?.let {
                historyFragments.accountId = it
            }
            historyFragments.refreshNeeded = true
        }

        // If this page is one of the two, this call clears its reload flag again and refetches
        // now; the other page waits for its own resume.
        loadAdvantages(OfferManager.getActiveLine()?.mdnSegmentationToken ?: "")
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
        // Registers this page as the spinner listener on the enclosing screen, if that screen
        // instance exists.
        RenveLinFragment.findInstance()?.setLayoutState(false, spinnerListener = this)
        // Set after a failed load or an account change, so returning to the page retries.
        if (refreshNeeded)
            loadAdvantages(OfferManager.getActiveLine()?.mdnSegmentationToken ?: "")
    }

    private var refreshNeeded = false
    /**
     * Built on first use with the parent-provided handler, so it must not be touched before the
     * fragment is attached to its parent. It lives on the fragment rather than the view, so its
     * items stay across view re-creation.
     */
    val adapter by lazy { AdvantagesAdapter(arrayListOf(), handler, type) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)

        // Each type observes only its own stream and issues its own first fetch; a type that is
        // neither offers nor history gets no observer and no request.
        if (type == AdvantagesState.OFFERS) {
            viewModel.partnersAdvantages.observe(viewLifecycleOwner) {
                // Any state but Loading, failure included, shows the list, so an error leaves
                // whatever items the adapter already held.
                val currentChild =
                    if (it is UiResult.Loading)
                        binding.contentFlipper.indexOfChild(binding.advantagesLoader)
                    else
                        binding.contentFlipper.indexOfChild(binding.list)

                binding.contentFlipper.displayedChild = currentChild
                if (it is UiResult.Success) {
                    refreshNeeded = false
                    adapter.replaceItems(it.data)
                    dataLoaded = true
                    // Replayed only after the items are in the adapter, so the lookup can find the
                    // id; a miss keeps it pending.
                    pendingClickId?.let(::selectItemById)
                    // The view model's result is cleared once it has been applied, after both
                    // success and failure.
                    viewModel.clearPartnersAdvantages()
                    onDataLoaded?.invoke()
                } else if (it is UiResult.Failure) {
                    // Marked for a retry on the next resume; the popup text comes from the server
                    // detail of the failure.
                    refreshNeeded = true
                    (activity as MainActivity).showErrorPopupConfig(it.detail.messageServer)
                    viewModel.clearPartnersAdvantages()
                }
            }

            // Fetched on every view creation, even when the adapter still holds items from an
            // earlier view; unlike loadAdvantages, this path does not touch refreshNeeded.
            viewModel.fetchPartnersAdvantages(
                PreferencesHolder.accessToken,
                OfferManager.getActiveLine()?.mdnSegmentationToken ?: "",
                accountId,
                category.type
            )
        } else if (type == AdvantagesState.HISTORY) {
            viewModel.partnersAdvantagesHistory.observe(
                viewLifecycleOwner
            ) {
                val currentChild =
                    if (it is UiResult.Loading)
                        binding.contentFlipper.indexOfChild(binding.advantagesLoader)
                    else
                        binding.contentFlipper.indexOfChild(binding.list)

                binding.contentFlipper.displayedChild = currentChild
                if (it is UiResult.Success) {
                    refreshNeeded = false
                    val history =
                        it.data.map { item -> item.copy(isHistory = true) }
                    adapter.replaceItems(history)
                    viewModel.clearPartnersAdvantagesHistory()
                } else if (it is UiResult.Failure) {
                    refreshNeeded = true
                    (activity as MainActivity).showErrorPopupConfig(it.detail.messageServer)
                    viewModel.clearPartnersAdvantagesHistory()
                }
            }

            viewModel.fetchPartnersAdvantagesHistory(
                PreferencesHolder.accessToken,
                OfferManager.getActiveLine()?.mdnSegmentationToken ?: "",
                accountId,
                category.type
            )
        }

    }

}
