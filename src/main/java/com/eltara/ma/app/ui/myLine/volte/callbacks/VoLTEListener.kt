/*
 * Serializable callback pair that receives clicks on a VoLTEItem or on a CountryItem.
 */
package com.eltara.ma.app.ui.myLine.volte.callbacks

import com.eltara.ma.app.data.models.myLine.CountryItem
import com.eltara.ma.app.data.models.myLine.volte.VoLTEItem
import java.io.Serializable

interface VoLTEListener : Serializable {

    fun onItemClick(item: VoLTEItem)

    fun onCountryClicked(countryItem: CountryItem)
}
