package com.eltara.ma.app.ui.myLine.callbacks

import com.eltara.ma.app.data.models.myLine.CountryItem
import java.io.Serializable

/**
 * Search country callback
 */
interface SearchCountriesListener : Serializable {

    /**
     * Check if the searched countries were selected or not
     */
    fun onCountryItemStateChanged(state: Boolean) {}

    /**
     * Called when the user confirm his selection of countries
     */
    fun onSearchConfirmClick(list: List<CountryItem>) {}
}
