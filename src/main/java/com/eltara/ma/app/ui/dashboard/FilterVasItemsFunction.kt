/*
 * Filters a loaded VAS item list for one line, sorts the kept items by category orderConnected and
 * puts an empty "all" entry first. A Failure passes through unchanged and any other state yields
 * Loading.
 */
package com.eltara.ma.app.ui.dashboard

import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.services.CategoryVas
import com.eltara.ma.app.data.models.services.VasItem
import com.eltara.ma.app.data.models.userProfile.Line

class FilterVasItemsFunction {
    suspend operator fun invoke(vasItemsState: UiResult<List<VasItem>>, token: Line?): UiResult<List<VasItem>> {
        return if (vasItemsState is UiResult.Success) {
            val vasItems = vasItemsState.data
            val result = vasItems.filter {
                // An item is kept when any of its services has any segment whose tag equals the
                // line's tag, case ignored; a service with null segments counts as no match.
                it.services.any { svcItem -> svcItem.segments?.any { svcSeg -> svcSeg.tag.equals(token?.tag, true) } == true }
            }.sortedWith(VasItemCategoryComparator()).toMutableList()

            // Leading "all" category shown before the filtered items
            val categoryAll = CategoryVas(
                "Tous",
                "\u0627\u0644\u0643\u0644",
                null, null, null, null, null, null, null, null,
                false
            )
            result.add(0, VasItem(emptyList(), categoryAll))

            UiResult.Success(result)
        }
        else if(vasItemsState is UiResult.Failure) vasItemsState
        else UiResult.Loading
    }
}
