/*
 * Groups profile screen rows under one section title.
 */
package com.eltara.ma.app.ui.profile.ui.sections

data class ProfileScreenItemGroupData(
    val titleWording: String,
    val items: List<ProfileScreenItemData>
)
