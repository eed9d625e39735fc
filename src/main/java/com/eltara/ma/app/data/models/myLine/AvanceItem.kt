/*
 * Holder of four nullable strings, all with defaults, so AvanceItem() needs no arguments.
 */
package com.eltara.ma.app.data.models.myLine

data class AvanceItem(
    val titleFr: String? = "title",
    val titleAr: String? = "title",
    val descriptionFr: String? = "7 jours",
    val descriptionAr : String? = "7 jours"
)
