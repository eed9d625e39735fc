/*
 * Callback interfaces for the services screens. Each reports the clicked row's position and its
 * item.
 */
package com.eltara.ma.app.ui.services

import com.eltara.ma.app.data.models.services.OfferVas
import com.eltara.ma.app.data.models.services.ServiceItemVas
import com.eltara.ma.app.data.models.services.ServiceProviderItem
import com.eltara.ma.app.data.models.services.VasItem

interface ServicesClickListener {
    fun onServiceClick(position: Int, subServicesItem: VasItem)
}

/**
 * ServicesDetailAdapter rows call this after logging their analytics event.
 */
interface BillsHistoriqueListener {
    fun onServiceItemClick(position: Int, subServicesItem: ServiceItemVas)
}

interface SubServicesClickListener {
    fun onItemClick(position: Int, servicesItem: OfferVas)
}

/**
 * Has the same signature as SubServicesClickListener but is a separate type.
 */
interface VoiceboxClickListener {
    fun onItemClick(position: Int, servicesItem: OfferVas)
}

interface ServiceProviderClickListener {
    fun onItemClick(position: Int, serviceProviderItem: ServiceProviderItem)
}
