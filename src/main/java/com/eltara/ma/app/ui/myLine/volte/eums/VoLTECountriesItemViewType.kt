package com.eltara.ma.app.ui.myLine.volte.eums

/**
 * Tags each row kind with a fixed integer: 0, 1 or 2.
 */
enum class VoLTECountriesItemViewType(val itemViewType: Int) {
    COUNTRY(0),
    AREA(1),
    SEPARATOR(2)
}
