/*
 * Exposes grouped My Line lists as a flow: each collection collects the source lines through a
 * GroupMyLineItemsCollector that emits into the given collector.
 */
package com.eltara.ma.app.ui.dashboard

import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne
import com.eltara.ma.app.data.models.userProfile.Line
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GroupMyLineItemsFlow(
    private val source: Flow<Line?>,
    private val model: DashboardViewModel
) : Flow<List<Maligne>> {

    override suspend fun collect(collector: FlowCollector<List<Maligne>>) {
        source.collect(GroupMyLineItemsCollector(collector, model))
    }

}
