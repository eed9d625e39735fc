/*
 * Holds what a result bottom sheet shows: an icon resource, optional title, description and button
 * strings, and a success flag.
 */
package com.eltara.ma.app.common.design.composeUtilities

data class ResultBottomSheetData(
    val iconRes: Int,
    val titleWording: String? = null,
    val titleText: String? = null,
    val descriptionWording: String? = null,
    val descriptionText: String? = null,
    val buttonWording: String? = null,
    val buttonText: String? = null,
    val isSuccess: Boolean = false
)
