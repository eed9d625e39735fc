/*
 * Shows one page of loyalty points history, earned or expired, picked by the type kept in the
 * arguments with the account id. When the view is created it binds the list, observes the
 * ViewModel's points history and requests "earn" or "expire". handleState then switches between
 * loader and list, and fills the adapter or shows an error popup. A refreshNeeded flag marks a
 * failed or stale load so onResume fetches again. A new profile from the pager's spinner clears
 * the pages and reloads.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import app.renvelin.adapters.RenveLinPointsPagerAdapter
import app.renvelin.adapters.PointsAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.renveLin.KdoResponse
import com.eltara.ma.app.data.models.renveLin.LoyaltyProfileResponse
import com.eltara.ma.app.data.models.renveLin.PointsItem
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.renveLin.LoyaltyProfileViewModel
import com.eltara.ma.app.ui.clubinwirefonte.enums.PointsType
import com.eltara.ma.app.ui.clubinwirefonte.listeners.SpinnerListener
import app.databinding.ClubListsBinding
import app.di.getAppComponent
import app.session.OfferManager
import app.image.TextUtils

class RenveLinPointsFragment() : Fragment(), SpinnerListener {

    /**
     * Puts both values into the arguments bundle that the getters read; a page built with the
     * empty constructor and no arguments throws in requireArguments.
     */
    constructor(type: PointsType, accountId: String) : this() {
        arguments = bundleOf("type" to type, "accountId" to accountId)
    }

    /** Kept in the arguments, so a page the system re-creates (rotation, restored process) has them too. */
    val type: PointsType get() = requireArguments().getSerializable("type") as PointsType
    /**
     * The setter writes back into the same bundle, so an id set by onNewProfileResponse is what
     * later fetches send.
     */
    var accountId: String
        get() = requireArguments().getString("accountId")!!
        set(value) = requireArguments().putString("accountId", value)

    lateinit var binding: ClubListsBinding
    /**
     * Set by a failed load or by another page marking this one stale; onResume refetches while it
     * is true.
     */
    private var refreshNeeded = false


    /**
     * Scoped to this fragment, so the earned and expired pages each get their own ViewModel and
     * history.
     */
    private val viewModel: LoyaltyProfileViewModel by viewModels {  ViewModelFactory() }


    /**
     * Built on first use because it reads type from the arguments.
     */
    val adapter: PointsAdapter by lazy { createAdapter(this) }

    companion object {
        private fun createAdapter(fragment: RenveLinPointsFragment): PointsAdapter {
            return PointsAdapter(ArrayList(), fragment.type)
        }
    }

    private fun handleState(result: UiResult<*>?) {
        // Only Loading shows the loader; success, failure and null show the list, so after a
        // failure the earlier items stay visible.
        binding.contentFlipper.displayedChild = binding.contentFlipper.indexOfChild(if (result is UiResult.Loading) binding.pointsLoader else binding.list)
        when (result) {
            is UiResult.Success<*> -> {
                refreshNeeded = false
                @Suppress("UNCHECKED_CAST")
                adapter.replaceItems(result.data as List<PointsItem>)
                viewModel.clearPointsHistory()
            }
            is UiResult.Failure -> {
                refreshNeeded = true
                (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
                viewModel.clearPointsHistory()
            }
            else -> {}
        }
    }

    /**
     * Any type other than EARNED requests "expire", while onViewCreated loads only for EARNED or
     * EXPIRED.
     */
    fun fetchPoints(mdnToken: String) {
        refreshNeeded = false
        if (type == PointsType.EARNED) {
            viewModel.fetchPointsHistory(
                authorization = PreferencesHolder.accessToken,
                mdnSegmentation = mdnToken,
                accountId = accountId,
                type = "earn"
            )
        } else {
            viewModel.fetchPointsHistory(
                authorization = PreferencesHolder.accessToken,
                mdnSegmentation = mdnToken,
                accountId = accountId,
                type = "expire"
            )
        }
    }

    override fun handleDeepLink(deepLink: String) {
        super.handleDeepLink(deepLink)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ClubListsBinding.inflate(LayoutInflater.from(requireContext()))
        // requireParentFragment throws if this page is not hosted inside another fragment.
        TextUtils.handleBackPress(requireParentFragment())
        return binding.root
    }

    override fun onKDOError() {
        super.onKDOError()
    }

    override fun onKDOLoading(isKdoLoading: Boolean, isPoint: Boolean) {
        super.onKDOLoading(isKdoLoading, isPoint)
    }

    override fun onKDOResponse(kdoResponse: KdoResponse) {
        super.onKDOResponse(kdoResponse)
    }

    override fun onLineSelected(line: Line) {
        super.onLineSelected(line)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onNewProfileResponse(response: LoyaltyProfileResponse) {
        // A null account id in the response keeps the old one, and only this page's stored id
        // changes.
        response.accountId?.let { accountId = it }
        // Empties the list of each page the pager adapter finds in the parent fragment manager and
        // flags it for a refresh.
        RenveLinPointsPagerAdapter.earnedPointsFragments(parentFragmentManager)?.apply {
            adapter.replaceItems(emptyList())
            adapter.notifyDataSetChanged()
            refreshNeeded = true
        }
        RenveLinPointsPagerAdapter.expiredPointsFragments(parentFragmentManager)?.apply {
            adapter.replaceItems(emptyList())
            adapter.notifyDataSetChanged()
            refreshNeeded = true
        }
        // This page reloads at once, and fetchPoints clears the flag just set, so it is not loaded
        // again on resume.
        fetchPoints(OfferManager.getActiveLine()?.mdnSegmentationToken ?: "")
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
        // The pager adapter has one shared listener field, so the page resumed last receives the
        // spinner callbacks.
        RenveLinPointsPagerAdapter.spinnerListener = this
        if (refreshNeeded) {
            fetchPoints(OfferManager.getActiveLine()?.mdnSegmentationToken ?: "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.apply {
            adapter = this@RenveLinPointsFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }

        // Observing with the view lifecycle drops the observer when the view is destroyed; a type
        // that is neither EARNED nor EXPIRED gets no observer and no request.
        if (type == PointsType.EARNED) {
            viewModel.pointsHistory.observe(viewLifecycleOwner, FunctionObserver { state ->
                handleState(state)
            })
            viewModel.fetchPointsHistory(
                authorization = PreferencesHolder.accessToken,
                mdnSegmentation = OfferManager.getActiveLine()?.mdnSegmentationToken ?: "",
                accountId = accountId,
                type = "earn"
            )
        } else if (type == PointsType.EXPIRED) {
            viewModel.pointsHistory.observe(viewLifecycleOwner, FunctionObserver { state ->
                handleState(state)
            })
            viewModel.fetchPointsHistory(
                authorization = PreferencesHolder.accessToken,
                mdnSegmentation = OfferManager.getActiveLine()?.mdnSegmentationToken ?: "",
                accountId = accountId,
                type = "expire"
            )
        }
    }

    inner class ViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and returns the app component's loyalty profile ViewModel, cast
            // to the requested type.
            return getAppComponent(this@RenveLinPointsFragment).loyaltyProfileViewModel() as T
        }
    }

    /**
     * Adapts a lambda to LiveData's Observer, passing each value through, null included.
     */
    class FunctionObserver(private val function: (UiResult<*>?) -> Unit) : Observer<UiResult<*>?> {
        override fun onChanged(value: UiResult<*>?) {
            function(value)
        }
    }
}
