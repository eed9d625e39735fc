/*
 * Lets the user pick a section and then a language among the offers of the selected VAS for the
 * selected provider, then records the matching offer and navigates on. onViewCreated keeps only
 * that provider's offers, fills the section spinner with distinct sections, and each section
 * choice rebuilds the language spinner from the offers in that section. On confirm, the two
 * spinners' selected items are matched against the offers, and the first match goes into
 * AppState's cached contract list as its only entry. The provider, VAS and contract list are all
 * shared through AppState.
 */
package com.eltara.ma.app.ui.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.localization.LocalizedMessages
import app.databinding.SpinnerFormBinding
import app.image.handleBackPress
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.services.OfferVas
import com.eltara.ma.app.data.models.services.ServicesFinalItem
import com.eltara.ma.app.util.AppState

class BouquetInfoServiceFragment: Fragment() {

    private lateinit var binding: SpinnerFormBinding
    private lateinit var adapters: ProductSpinnerAdapter
    private lateinit var adaptersLanguage: ProductSpinnerAdapter

    /**
     * Holds one entry per offer, duplicates included. The spinner uses a deduplicated copy.
     */
    private var sections: MutableList<String> = mutableListOf()
    var languages: MutableList<String> = mutableListOf()
    /**
     * Holds the offers of the selected VAS whose serviceProvider equals the selected provider's
     * name, and is filled in onViewCreated.
     */
    val offers: MutableList<OfferVas> = mutableListOf()



    private fun onConfirmClicked(view: View) {

        var offer : OfferVas? = null
        // Clearing first leaves the cache holding only the item added below. The !! throws if
        // AppState returns no list.
        AppState.getCachedContracts()!!.clear()
        for(item in offers) {
            // A null language or section counts as "", matching the "" entries shown in the
            // spinners. The loop stops at the first match.
            if(item.serviceProvider == AppState.getSelectedProvider()?.name

                && (item.language ?: "") == binding.languageSpinner.selectedItem &&

                (item.section ?: "") == binding.sectionSpinner.selectedItem)
            {
                offer = item
                break
            }
        }
        // If nothing matched, an item is still added with a null id and price. Both label
        // arguments come from labelFr.
        AppState.getCachedContracts()!!.add(ServicesFinalItem(
            offer?.id,
            AppState.getSelectedVas()?.labelFr,
            AppState.getSelectedVas()?.labelFr,
            offer?.price,
            AppState.getSelectedVas()?.order)
        )


        findNavController().navigate(ViewIds.action_bouquetInfoFragment_to_secondRenveLinFragment)
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws unless this fragment is nested in another one, and back
        // handling is registered against that parent.
        val fragment = requireParentFragment()
        handleBackPress(fragment)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_bouquet_info_services, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = AppState.getSelectedProvider()?.name
        AppState.getSelectedVas()?.offers?.forEach {
            if(it.serviceProvider == AppState.getSelectedProvider()?.name) {
                offers.add(it)
            }
        }

        sections = offers.map {
            it.section ?: ""
        }.toMutableList()

        // toSet keeps first-seen order. For example, sections "A", null, "A" give ["A", "", "A"],
        // which becomes ["A", ""].
        val uniqueSections = sections.toSet().toList()

        // The !! throws if there is no activity or the message lookup returns null.
        adapters = activity?.let { hostActivity ->
            LocalizedMessages.findMessage("app_id_362")?.let { ProductSpinnerAdapter(hostActivity, uniqueSections.toMutableList(), it) }
        }!!
        binding.sectionSpinner.adapter = adapters
        binding.sectionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Setting the adapter normally triggers a selection of the first item, so the
                // language list is built for the first section without user input.
                adapters.setSelectedPosition(position)

                languages = mutableListOf()
                offers.toList().forEach {
                    // Matches on uniqueSections, the same list the adapter shows, so a position
                    // maps to the section the user sees.
                    if((it.section ?: "") == uniqueSections[position]) {
                        if(it.serviceProvider == AppState.getSelectedProvider()?.name) {
                            languages.add(it.language ?: "")
                        }
                    }
                }


                adaptersLanguage = activity?.let { hostActivity ->
                    LocalizedMessages.findMessage("app_id_369")?.let {
                        // Languages are deduplicated in first-seen order. For example, ["fr",
                        // "ar", "fr"] becomes ["fr", "ar"].
                        ProductSpinnerAdapter(hostActivity, languages.toSet().toList() as MutableList<String>, it)
                    }
                }!!
                // A new adapter resets the language spinner, so after every section change the
                // language choice starts over.
                binding.languageSpinner.adapter = adaptersLanguage
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        binding.languageSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only marks the position on the adapter. Confirm reads the spinner's
                // selectedItem, not this position.
                adaptersLanguage.setSelectedPosition(position)

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // The confirm action is wired to helpText.
        binding.helpText.setOnClickListener {onConfirmClicked(it)}
        binding.backButton.setOnClickListener {onBackClicked(it)}
    }

}
