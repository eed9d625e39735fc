package com.eltara.ma.app.data.models.shortcut

/** One expandable section of the shortcuts screen: its title, icon and the shortcuts it holds. */
data class ShortcutItem(
    val icon: Int?,
    val titre: String?,
    val shrotcut: List<ShortcutsItem>?,
    var isOpened: Boolean?,
    val iconActive: String?
)
