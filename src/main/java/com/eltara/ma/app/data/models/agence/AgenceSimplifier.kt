/*
 * Derives filters, cities and per-city lists from one agency list; building it stamps each item's
 * position first.
 */
package com.eltara.ma.app.data.models.agence

/** The whole agency list, with the chips, cities and per-city lists the agency screen shows. */
class AgenceSimplifier(private val response: AgenceResponse) {

    init {
        response.forEachIndexed { index, item -> item.position = index }
    }

    fun getAgenceList(): AgenceResponse = response

    /**
     * A city matches on either its French or Arabic name; agencies without a district never match.
     */
    fun getAgenciesByCity(cityName: String): List<AgenceResponseItem> =
        response.filter { it.district?.nameFr == cityName || it.district?.nameAr == cityName }

    fun getFiltr(): ArrayList<String> =
        ArrayList(response.flatMap { it.filters.orEmpty() }.distinct())

    /**
     * distinct compares whole districts, so names differing in one language give two cities.
     */
    fun getCitiesNameList(): List<AgenceCity> =
        response.mapNotNull { it.district }.distinct().map { AgenceCity(it.nameFr, it.nameAr) }

    data class AgenceCity(val labelFr: String?, val labelAr: String?)
}
