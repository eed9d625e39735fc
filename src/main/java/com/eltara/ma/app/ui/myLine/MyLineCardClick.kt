package com.eltara.ma.app.ui.myLine

import androidx.compose.runtime.MutableIntState
import com.eltara.ma.app.common.BottomSheetManager
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne

/** Line-type aware card click behavior. */
class MyLineCardClick(
    val sessionWithoutAccountCode: Int,
    val maligne: Maligne,
    val expandedIndex: MutableIntState,
    val expanded: Boolean,
    val index: Int,
    val bottomSheetManager: BottomSheetManager
) : () -> Unit {
    /**
     * A null connectedOnly counts as restricted under code 1, and any code other than 0, 1 or 2 is
     * always denied.
     */
    override fun invoke() {
        // Codes 0 and 2 always toggle; code 1 only toggles lines not restricted to connected users.
        val denied = !((sessionWithoutAccountCode == 1 && maligne.connectedOnly == false) ||
            sessionWithoutAccountCode == 0 || sessionWithoutAccountCode == 2)
        // Clicking the open card collapses it to -1; clicking any other card replaces the open
        // index with this one.
        when {
            denied -> bottomSheetManager.showBottomSheetDialog()
            else -> expandedIndex.intValue = if (expanded) -1 else index
        }
    }
}
