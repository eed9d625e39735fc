/*
 * Holds one profile screen row: its kind, title, optional subtitle, visibility, icons (the
 * trailing one defaults to an edit icon) and a divider flag.
 */
package com.eltara.ma.app.ui.profile.ui.sections

import com.eltara.ma.app.DrawableIds

data class ProfileScreenItemData(
    val type: ProfileItemType,
    val titleWording: String,
    val subtitleWording: String? = null,
    val isVisible: Boolean = true,
    val startIcon: Int? = null,
    val endIcon: Int = DrawableIds.edit_ic,
    val showDivider : Boolean = false
)
