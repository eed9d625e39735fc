/*
 * Plain schedule row holding a day label, its hours text and a currentDay flag.
 */
package com.eltara.ma.app.data.models.agence

data class ScheduleItem(
    var day: String? = null,
    var hours: String? = null,
    var currentDay: Boolean = false
)
