/*
 * Serializable callbacks for a ticketing screen: going back, refreshing the list for given event
 * ids, opening an item and submitting a participation request.
 */
package com.eltara.ma.app.ui.clubinwirefonte.listeners

import com.eltara.ma.app.data.models.renveLin.TicketingItem
import com.eltara.ma.app.data.models.renveLin.TicketingParticipateEventRequest
import java.io.Serializable

interface TicketingListener: Serializable {
    fun onBackClick()
    fun refreshTicketingList(eventIdsParam: List<Long>)
    fun onItemClick(ticketingItem: TicketingItem)
    fun onValidateForm(ticketingParticipateEventRequest: TicketingParticipateEventRequest)
}
