/*
 * Lists FAQ entries, fetched through LoyaltyProfileViewModel, in a RecyclerView. onViewCreated
 * updates the parent RenveLinFragment's layout state, attaches the adapter, observes faq and then
 * requests "renvelin_faq". populateItems turns a Success result into one flat list of header and
 * item rows for FaqAdapter. Both Success and Failure results are cleared on the view model after
 * handling, and the progress bar is visible only during Loading.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.renvelin.adapters.FaqAdapter
import app.databinding.RenveLinFaqFragmentBinding
import app.di.getAppComponent
import app.image.TextUtils
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.renveLin.RenveLinFAQItem
import com.eltara.ma.app.data.models.tutorials.TutorialData
import com.eltara.ma.app.ui.renveLin.LoyaltyProfileViewModel
import com.eltara.ma.app.util.viewModel

class RenveLinFAQFragment : Fragment() {

    lateinit var binding: RenveLinFaqFragmentBinding

    private val viewModel: LoyaltyProfileViewModel by viewModel { getAppComponent().loyaltyProfileViewModel() }

    /**
     * Created on first access with an empty list and kept for the fragment's lifetime, so the same
     * adapter is reattached to each new view's RecyclerView.
     */
    val adapter: FaqAdapter by lazy {
        FaqAdapter(arrayListOf())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RenveLinFaqFragmentBinding.inflate(inflater)
        TextUtils.handleBackPress(requireParentFragment())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no parent instance is found, its layout state is left unchanged.
        val fragment = RenveLinFragment.findInstance()
        fragment?.setLayoutState(false, false)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            // The qualified label refers to the fragment's adapter, not the RecyclerView property
            // being assigned.
            adapter = this@RenveLinFAQFragment.adapter
        }
        viewModel.faq.observe(viewLifecycleOwner) { onFaqStateChanged(it) }
        viewModel.fetchFaq("renvelin_faq")
    }

    // Flattens each step into a section header followed by its sorted components
    fun populateItems(data: TutorialData) {
        // Example: steps with ordre 2 and 1, where step 1 holds components with ordre 3 and 1,
        // give header 1, item 1, item 3, then header 2 and its items. Null steps make the whole
        // result null, and the adapter then gets an empty list.
        val sectionList = data.steps?.sortedBy { it.ordre }?.flatMap { section ->

            val itemSection = RenveLinFAQItem(
                textFr = section.titleFr,
                textAr = section.titleAr,
                ordre = section.ordre,
                type = "sectionActionCode"
            )

            // toMutableList gives a list the header can be inserted into; a step with no
            // components yields only its header.
            val subSection = section.components
                .sortedBy { it.ordre }
                .map { component ->
                    RenveLinFAQItem(
                        textFr = component.textFr,
                        textAr = component.textAr,
                        responseFr = component.responseFr,
                        responseAr = component.responseAr,
                        ordre = component.ordre,
                        type = "itemActionCode"
                    )
                }.toMutableList()
            // Index 0 places the header before its own components in the flattened list.
            subSection.add(0, itemSection)

            subSection
        }

        adapter.replaceItems(sectionList ?: emptyList())
    }

    private fun onFaqStateChanged(state: UiResult<*>?) {
        // Every state except Loading, null included, hides the progress bar.
        binding.progress.visibility = if (state is UiResult.Loading) View.VISIBLE else View.GONE
        when (state) {
            is UiResult.Success<*> -> {
                // The Success data is treated as TutorialData.
                populateItems(state.data as TutorialData)
                viewModel.clearFaq()
            }
            is UiResult.Failure -> {

                (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
                viewModel.clearFaq()
            }
            else -> Unit
        }
    }
}
