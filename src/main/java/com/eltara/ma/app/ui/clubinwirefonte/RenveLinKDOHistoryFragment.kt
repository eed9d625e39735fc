/*
 * Shows an account's KDO history as a list. A view model from the app component fetches it, and a
 * flipper switches between a loader and the list as results come in. The account id lives in the
 * arguments bundle. On resume the fragment makes itself the pager adapter's spinner listener. A
 * profile change empties this list and the pager's history list, marks both stale and fetches
 * again.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.renvelin.adapters.KdoHistoryAdapter
import app.renvelin.adapters.KdoPagerAdapter
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.renveLin.KDOHistoryResponse
import com.eltara.ma.app.data.models.renveLin.LoyaltyProfileResponse
import app.databinding.ClubListsBinding
import app.di.getAppComponent
import app.image.handleBackPress
import app.session.OfferManager
import com.eltara.ma.app.ui.renveLin.LoyaltyProfileViewModel
import com.eltara.ma.app.ui.clubinwirefonte.listeners.SpinnerListener

@StabilityInferred(parameters = 0)
class RenveLinKDOHistoryFragment() : Fragment() , SpinnerListener {

    /**
     * Only the arguments hold the id, because the system re-creates fragments through the
     * no-argument constructor.
     */
    constructor(accountId: String) : this() {
        arguments = bundleOf("accountId" to accountId)
    }

    /** Kept in the arguments, so a page the system re-creates (rotation, restored process) has it too. */
    var accountId: String
        get() = requireArguments().getString("accountId")!!
        set(value) = requireArguments().putString("accountId", value)

    lateinit var binding: ClubListsBinding
    val adapter by lazy {KdoHistoryAdapter(arrayListOf())}
    /**
     * Set true on a failed fetch or a profile change and false on success; onResume fetches again
     * only while it is true.
     */
    var refreshNeeded = false
    private val viewModel: LoyaltyProfileViewModel by viewModels(
        factoryProducer = { ViewModelFactory(this)}
    )

    /**
     * Ignores modelClass and always returns the component's loyalty profile view model, so the
     * cast holds only when that type is requested.
     */
    private class ViewModelFactory(private val fragment: RenveLinKDOHistoryFragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return fragment
                .getAppComponent()
                .loyaltyProfileViewModel() as T
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ClubListsBinding.inflate(LayoutInflater.from(requireContext()))


        val parent = requireParentFragment()

        // The parent fragment must exist, or requireParentFragment throws.
        parent.handleBackPress()

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)

        // Tied to the view lifecycle, so results stop arriving once the view is destroyed.
        viewModel.kdoHistory.observe(viewLifecycleOwner, this::handleUiState)

        // With no active line, an empty segmentation token is sent.
        viewModel.fetchKdoHistory(PreferencesHolder.accessToken, OfferManager.getActiveLine()?.mdnSegmentationToken ?: "" , accountId)

    }
    override fun onResume() {
        super.onResume()

        binding.root.requestLayout()
        // The listener is a shared field on KdoPagerAdapter, so the fragment resumed most recently
        // receives spinner callbacks.
        KdoPagerAdapter.spinnerListener = this
        if(refreshNeeded) {
            viewModel.fetchKdoHistory(PreferencesHolder.accessToken, OfferManager.getActiveLine()?.mdnSegmentationToken ?: "", accountId)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onNewProfileResponse(loyaltyProfileResponse: LoyaltyProfileResponse) {
        // The history fragment found through the pager may be this instance or another one; both
        // are cleared and flagged, and only this one fetches now.
        KdoPagerAdapter.kdoHistoryFragment(parentFragmentManager)?.let { kdoHistoryFragment ->
            kdoHistoryFragment.adapter.replaceItems(emptyList())
            kdoHistoryFragment.adapter.notifyDataSetChanged()
            kdoHistoryFragment.refreshNeeded = true

        }
        adapter.replaceItems(emptyList())
        adapter.notifyDataSetChanged()
        refreshNeeded = true
        viewModel.fetchKdoHistory(PreferencesHolder.accessToken, OfferManager.getActiveLine()?.mdnSegmentationToken ?: "" , accountId)

    }

    private fun handleUiState(state: UiResult<*>?) {
        // Only Loading shows the loader; any other state, null included, shows the list.
        binding.contentFlipper.displayedChild = binding.contentFlipper.indexOfChild(
            if (state is  UiResult.Loading) {
                binding.kdoHistoryLoader
            } else {
                binding.list
            }
        )
        when (state) {
            is UiResult.Success<*>  -> {
                refreshNeeded = false
                // The success data must be a list of KDOHistoryResponse for this cast to hold.
                adapter.replaceItems(state.data as List<KDOHistoryResponse>)
                viewModel.clearKdoHistory()
            }
            is UiResult.Failure -> {
                // The flag stays true so the next resume retries; the host activity must be
                // MainActivity.
                refreshNeeded = true
                (activity as MainActivity).showErrorPopupConfig(
                    state.detail.messageServer
                )
                viewModel.clearKdoHistory()
            }
            else -> {}
        }
    }

}
