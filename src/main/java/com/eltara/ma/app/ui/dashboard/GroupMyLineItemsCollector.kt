/*
 * Builds the grouped My Line list each time a selected line arrives from the upstream flow. It
 * reads the shared service configuration and keeps visible entries whose profile list is empty or
 * contains the line's profile. It sorts them by category order, then by orderConnected, and emits
 * a header entry before each category's items. With no configuration it emits an empty list.
 */
package com.eltara.ma.app.ui.dashboard

import app.localization.LocalizedMessages
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne
import com.eltara.ma.app.data.models.userProfile.Line
import kotlinx.coroutines.flow.FlowCollector

class GroupMyLineItemsCollector(
    private val collector: FlowCollector<List<Maligne>>,
    private val model: DashboardViewModel
) : FlowCollector<Line?> {
    override suspend fun emit(value: Line?) {
        val selectedLineProfile = value
        val serviceConfigurations = model.sharedViewModel.serviceConfigurations

        val list =
            serviceConfigurations?.maLigne?.let { mligne ->
                mligne.filter {
                    if (it.visible == true) {
                        // Entries with no profile list show for every line; otherwise a null
                        // selected line matches only a null profile in the list.
                        if (it.profiles.isNullOrEmpty())
                            true
                        else it.profiles.any { profile -> profile == selectedLineProfile?.profile }
                    } else false
                }.sortedWith(ChainedOrderComparator(MyLineCategoryOrderComparator())).let { items ->
                    // One header entry per category, followed by the items of that category
                    items.map { it.category }.distinctBy { it?.id ?: 0 }.map { category ->
                        Maligne(
                            "headerActionCode",
                            null, null, null, null, null, null, null, null, null, null, null, null,
                            category?.labelAr ?: LocalizedMessages.findMessage("app_not_008"),
                            category?.labelFr ?: LocalizedMessages.findMessage("app_not_008"),
                            null,
                            false,
                            category,
                            emptyList()
                        )
                    }.flatMap { categoryItem ->
                        listOf(categoryItem) + items.filter { mligne -> mligne.category?.id == categoryItem.category?.id }
                    }
                }
            } ?: listOf()

        return collector.emit(list)
    }
}
