/*
 * Searches the FAQ entries held in AppState.pendingPromos as the user types and switches the view
 * between the hint, the result list and the no-result message. Focusing the field shows the hint.
 * Tapping a result stores its id in AppState.selectedSort and goes back. When the result carries
 * themes, the sections screen is then opened with that theme's sub-themes and localized title.
 * setupListeners needs the binding, so onCreateView inflates it first.
 */
package com.eltara.ma.app.ui.assistance.faq.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SearchFormBinding
import app.image.ViewUtils
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.assistance.faq.SearchResult
import com.eltara.ma.app.data.models.faq.SubTheme
import com.eltara.ma.app.util.AppState
import faq.ResultClickListener
import faq.SearchResultAdapter
import logging.Logger

class SearchFaqFragment : Fragment(), ResultClickListener {

    private lateinit var binding: SearchFormBinding
    private val resultList = mutableListOf<SearchResult>()
    private var adapter: SearchResultAdapter? = null


    /**
     * Keeps the entries whose question or response contains the query, ignoring case, and sets the
     * visible state from that list.
     */
    fun filterResults(models: List<SearchResult>, query: String): MutableList<SearchResult> {
        val filteredModels = mutableListOf<SearchResult>()

        for (model in models) {
            // An empty query is contained in every string, so "" matches all entries here before
            // the check below hides them.
            if (model.question.contains(query, ignoreCase = true) || model.response.contains(query, ignoreCase = true)) {
                filteredModels.add(model)
            }
        }

        if (filteredModels.isNotEmpty()) {
            ViewUtils.hide(binding.txtHintSearch)
            ViewUtils.show(binding.containerResult)
            ViewUtils.hide(binding.containerNoResult)
            // A new adapter is built on each search that has matches, so the list always shows
            // exactly this filtered set.
            adapter = SearchResultAdapter(filteredModels, query, this)
            val recyclerView = binding.recyclerView
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        }
        else {
            ViewUtils.hide(binding.txtHintSearch)
            ViewUtils.hide(binding.containerResult)
            ViewUtils.show(binding.containerNoResult)
        }

        // An empty query always shows the no-result state
        if (query.isEmpty()) {
            // This runs after the branches above and overrides their result, even when matches
            // were found.
            ViewUtils.hide(binding.txtHintSearch)
            ViewUtils.hide(binding.containerResult)
            ViewUtils.show(binding.containerNoResult)
        }

        return filteredModels
    }

    private fun setupListeners() {
        binding.inputSearch.isFocusable = true
        binding.backButton.setOnClickListener{
            findNavController().navigateUp()
        }

        // Gaining focus always returns to the hint, hiding any earlier results until the text
        // changes.
        binding.inputSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus){
                ViewUtils.show(binding.txtHintSearch)
                ViewUtils.hide(binding.containerResult)
                ViewUtils.hide(binding.containerNoResult)
            }
        }


        binding.inputSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke searches the whole source list again, not the previous results.
                val filteredList = filterResults(AppState.pendingPromos, s.toString())
                // When there are matches, filterResults has already installed a fresh adapter, so
                // this updates that one; with no match it updates the previous adapter, if any,
                // which stays hidden.
                adapter?.updateItems(filteredList)
                adapter?.notifyDataSetChanged()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        resultList.clear()

        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_search_faq,container,false)
        setupListeners()

        return binding.root

    }

    override fun onResultClick(position: Int, searchResult: SearchResult) {
        // A result without themes only records its id for the previous screen to read after
        // navigating back.
        if (searchResult.themes.isEmpty()){

            AppState.selectedSort=searchResult.id

            findNavController().navigateUp()

            Logger.tag("goode").log(searchResult.id.toString())

        }
        else {

            // order is 1-based, so order 1 reads themes[0]. The cast to ArrayList gives
            // putSerializable a Serializable list.
            val themes = searchResult.themes[searchResult.order -1].subThemes as ArrayList<SubTheme>


            val args = Bundle().apply {
                putSerializable("list_theme",themes)
                if (TextBindings.isFrench) {
                    putString("title", searchResult.themes[searchResult.order -1].title.fr)

                } else {
                    putString("title", searchResult.themes[searchResult.order -1 ].title.ar)
                }
            }

            AppState.selectedSort= searchResult.id

            // The search screen is popped first, so the sections screen opens on top of the screen
            // that opened the search.
            findNavController().navigateUp()

            findNavController().navigate(ViewIds.sectionsFaqFragment, args)

        }
    }



}
