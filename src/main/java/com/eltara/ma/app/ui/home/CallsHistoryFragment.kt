/*
 * Shows call history from the shared AppState.cachedItems cache, keeping only its Call entries.
 * When the view is created the list appears in stored order, or a summary layout replaces it when
 * the cache is null or empty. Two tabs restyle each other as selected and unselected. The header
 * tab rebuilds the list in reverse, and the banner tab restores stored order, with showingCalls
 * recording which one is shown.
 */
package com.eltara.ma.app.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeScreenBinding2
import com.eltara.ma.app.R
import com.eltara.ma.app.util.AppState
import androidx.core.content.ContextCompat
import app.image.TextUtils
import com.eltara.ma.app.data.models.calls.Call
import app.smartlook.setSensitive

class CallsHistoryFragment : Fragment() {

    lateinit var binding: HomeScreenBinding2
    private lateinit var callAdapter: CallsAdapter
    private var calls = listOf<Any?>()
    /**
     * True while the reversed list from the header tab is shown; the banner tab uses it to rebuild
     * only when switching back.
     */
    private var showingCalls = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws if this fragment has no parent fragment, so it must be
        // hosted as a child.
        TextUtils.handleBackPress(requireParentFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_calls_history_fragement, container, false
        )
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        binding.calls.setSensitive(true)
        binding.actionIcon.setOnClickListener {
            findNavController().popBackStack()
        }

        // Rebuilds on every tap, even if already selected; with a cache of [A, B, C] the list
        // reads C, B, A, and filterIsInstance drops non-Call items.
        binding.headerLayout.setOnClickListener {
            binding.bannerLayout.setBackgroundResource(0)
            binding.summaryText.visibility = View.VISIBLE
            binding.bannerTitle.visibility = View.GONE

            binding.bannerImage.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.or_text_color)
            )

            binding.headerLayout.setBackgroundResource(R.drawable.selected_filter_calls)
            binding.avatarImage.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.white)
            )

            binding.bannerSubtitle.visibility = View.GONE
            binding.nameText.visibility = View.VISIBLE

            showingCalls = true

            // The listener is set even when the list is empty; a null AppState.cachedItems gives an empty list.
            callAdapter = CallsAdapter(AppState.cachedItems.orEmpty().filterIsInstance<Call>().reversed())
            binding.calls.adapter = callAdapter
            binding.calls.layoutManager =
                LinearLayoutManager(requireContext())
            binding.calls.addItemDecoration(
                 DividerItemDecoration(context, RecyclerView.VERTICAL)
            )
        }

        // Neither tab changes the visibility of the list or the summary, so if the cache started
        // empty the list stays hidden after a tap.
        binding.bannerLayout.setOnClickListener {
            binding.bannerLayout.setBackgroundResource(R.drawable.selected_filter_calls)
            binding.summaryText.visibility = View.GONE
            binding.bannerTitle.visibility = View.VISIBLE

            binding.bannerImage.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.white)
            )

            binding.headerLayout.setBackgroundResource(0)
            binding.avatarImage.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.or_text_color)
            )

            binding.bannerSubtitle.visibility = View.VISIBLE
            binding.nameText.visibility = View.GONE

            // At first the list is already in stored order, so a tap before any header tap leaves
            // the adapter as it is and only restyles the tabs.
            if (showingCalls) {
                showingCalls = false

                callAdapter = CallsAdapter(AppState.cachedItems.orEmpty().filterIsInstance<Call>())
                binding.calls.adapter = callAdapter
                binding.calls.layoutManager =
                    LinearLayoutManager(requireContext())
                binding.calls.addItemDecoration(
                        DividerItemDecoration(context, RecyclerView.VERTICAL)
                )
            }
        }

        // The cache is read once here; later changes to AppState.cachedItems show only after a tab
        // tap or when the view is created again.
        if (AppState.cachedItems.isNullOrEmpty()) {
            binding.calls.visibility = View.GONE
            binding.summaryLayout.visibility = View.VISIBLE
        } else {
            binding.calls.visibility = View.VISIBLE
            binding.summaryLayout.visibility = View.GONE

            // Reached only when cachedItems was non-null and non-empty at the check above; the
            // list can still end up empty if none of its items are Call.
            callAdapter = CallsAdapter(AppState.cachedItems!!.filterIsInstance<Call>())
            binding.calls.adapter = callAdapter
            binding.calls.layoutManager =
                LinearLayoutManager(requireContext())
            binding.calls.addItemDecoration(
                    DividerItemDecoration(context, RecyclerView.VERTICAL)
            )
        }
    }
}
