/*
 * Shows a list of FAQ sub-themes passed in through the fragment arguments, with a button that
 * scrolls back to the top. onCreateView inflates the binding and then calls setupViews, which
 * reads the "title" and "list_theme" arguments, builds the SectionAdapter over subThemes and wires
 * the click and scroll listeners. binding and section are set there, so onResume, which asks the
 * adapter to highlight the selected entry, relies on that order. System back goes to the FAQ
 * screen by destination, while the on-screen back button navigates up.
 */
package com.eltara.ma.app.ui.assistance.faq.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FabListBinding
import app.faq.SectionAdapter
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.faq.SubTheme
import com.eltara.ma.app.util.AppState

class SectionsFaqFragment : Fragment() {

    lateinit var binding: FabListBinding
    lateinit var section: SectionAdapter

    /**
     * Starts empty so the adapter still gets a list when no arguments were supplied.
     */
    var subThemes: ArrayList<SubTheme> = ArrayList()


    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onSearchClick(view: View) {
        findNavController().navigate(ViewIds.searchFaqFragment)
    }

    private fun scrollToTop(view: View) {
        binding.itemList.smoothScrollToPosition(0)
    }

    fun setupViews() {
        binding.backButton.setOnClickListener { onBackClick(it) }

        val args = this.arguments
        if (args != null) {
            val title = args.getString("title") ?: ""
            // Replaces the default list; the title read above becomes the header text set on
            // emptyText.
            subThemes = args.getSerializable("list_theme") as ArrayList<SubTheme>
            binding.emptyText.text = title
        }
        binding.divider.setOnClickListener { onSearchClick(it) }
        section = SectionAdapter(requireActivity(), subThemes)
        binding.itemList.adapter = section
        binding.itemList.layoutManager = LinearLayoutManager(requireActivity())
        binding.addButton.setOnClickListener { scrollToTop(it) }
        // The scroll-to-top button is shown while dy is positive, meaning the list scrolls toward
        // its end, and hidden when dy is negative; a zero dy leaves it as it is.
        binding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                when {
                    dy > 0 -> {
                        if (!binding.addButton.isShown) {
                            binding.addButton.show()
                        }
                    }
                    dy < 0 -> {
                        if (binding.addButton.isShown) {
                            binding.addButton.hide()
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(ViewIds.faqFragment)
            }

        })

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_sections_faq, container, false)
        setupViews()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A value of -1 means nothing to highlight; any other non-null value is passed to the
        // adapter, and the whole list is then redrawn.
        if (AppState.getSelectedSort() != -1) {
            AppState.getSelectedSort()?.let {
                section.highlightQuestion(it)
            }
            section.notifyDataSetChanged()
        }
    }
}
