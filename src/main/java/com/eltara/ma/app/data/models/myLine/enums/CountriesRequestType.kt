package com.eltara.ma.app.data.models.myLine.enums

/**
 * screen is the value the countries service receives.
 */
enum class CountriesRequestType(val screen: String) {
    ROAMING("ROAMING"), VoLTE("VOLTE")
}
