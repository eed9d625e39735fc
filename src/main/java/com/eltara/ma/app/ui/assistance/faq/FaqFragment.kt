/*
 * Lists the FAQ themes, ordered by each theme's order value. onCreateView observes the view
 * model's result before calling getFaq, so the progress bar and the list follow each state. On
 * success, showThemes sets the adapter and refills AppState.pendingPromos. A theme tap goes
 * through onThemeClick to the sections screen.
 */
package com.eltara.ma.app.ui.assistance.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FaqBinding
import app.di.getAppComponent
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.assistance.faq.SearchResult
import com.eltara.ma.app.data.models.faq.Faq
import com.eltara.ma.app.data.models.faq.Theme
import com.eltara.ma.app.util.AppState

/** The FAQ's themes from the server; a theme opens its sections, the search bar the search over every question. */
class FaqFragment : Fragment(), ThemeClickListener {

    private lateinit var binding: FaqBinding

    /**
     * The factory returns the app component's FaqViewModel whatever class is asked for, so the
     * unchecked cast holds only because FaqViewModel is the class requested.
     */
    private val faqViewModel: FaqViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = getAppComponent().getFaqViewModel() as T
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_faq, container, false)
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.divider.setOnClickListener { findNavController().navigate(ViewIds.action_faqFragment_to_searchFaqFragment) }
        binding.itemsList.layoutManager = LinearLayoutManager(requireActivity())
        faqViewModel.result.observe(viewLifecycleOwner) { state ->
            binding.progressBar.visibility = if (state is UiResult.Loading) View.VISIBLE else View.GONE
            // A Success whose data is not a Faq throws ClassCastException here, while a Failure
            // only hides the progress bar.
            if (state is UiResult.Success<*>) showThemes(state.data as Faq)
        }
        // This runs on every onCreateView, so each new view fetches again.
        faqViewModel.getFaq()
        return binding.root
    }

    /** Lists the themes and gives the search every question, with its theme's position. */
    private fun showThemes(faq: Faq) {
        val themes = faq.themes.sortedBy { it.order }
        binding.itemsList.adapter = FaqAdapter(requireActivity(), themes, this)
        // The list is cleared first so that a second Success does not duplicate the entries.
        AppState.pendingPromos.clear()
        themes.forEachIndexed { index, theme ->
            for (subTheme in theme.subThemes) for (question in subTheme.questions)
                // Positions are 1-based in sorted order, so the theme with the lowest order value
                // gets 1. The text is French when TextBindings.isFrench is set and Arabic
                // otherwise.
                AppState.pendingPromos.add(SearchResult(question.id,
                    if (TextBindings.isFrench) question.title.fr else question.title.ar,
                    if (TextBindings.isFrench) question.body.fr else question.body.ar, themes, index + 1))
        }
    }

    override fun onThemeClick(position: Int, theme: Theme) {
        findNavController().navigate(ViewIds.sectionsFaqFragment, Bundle().apply {
            // The subthemes are wrapped in an ArrayList because putSerializable needs a
            // Serializable, and each subtheme must be serializable too.
            putSerializable("list_theme", ArrayList(theme.subThemes))
            putString("title", if (TextBindings.isFrench) theme.title.fr else theme.title.ar)
        })
    }
}
