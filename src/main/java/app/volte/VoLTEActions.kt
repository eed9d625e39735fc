/*
 * onCountryItemSelected and onVoLTEItemSelected pass straight to the matching click handler. Both
 * handlers have empty bodies, so neither the listener nor the item is used.
 */
package app.volte

import com.eltara.ma.app.data.models.myLine.CountryItem
import com.eltara.ma.app.data.models.myLine.volte.VoLTEItem
import com.eltara.ma.app.ui.myLine.volte.callbacks.VoLTEListener

/**
 * Default click handlers for VoLTE selection; they do nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun onCountryItemClick(listener: VoLTEListener?, item: CountryItem) {
}

@Suppress("UNUSED_PARAMETER")
fun onVoLTEItemClick(listener: VoLTEListener?, item: VoLTEItem) {
}

fun onCountryItemSelected(listener: VoLTEListener?, item: CountryItem) {
    onCountryItemClick(listener, item)
}

/**
 * Any behaviour added to onVoLTEItemClick also runs here.
 */
fun onVoLTEItemSelected(listener: VoLTEListener?, item: VoLTEItem) {
    onVoLTEItemClick(listener, item)
}
