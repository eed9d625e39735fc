/*
 * Orders service items by their dashboard order ascending, and gives any item without dashboard
 * data the order 10000.
 */
package com.eltara.ma.app.ui.dashboard

import com.eltara.ma.app.data.models.services.ServiceItemVas

class DashboardOrderComparator : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int {
        // Items without dashboard info are placed after the ordered ones
        val dashboardA = (a as ServiceItemVas).dashboard
        // Example: order 3 against a missing dashboard compares 3 with 10000, so the item with
        // order 3 sorts first.
        val orderA = if (dashboardA != null) dashboardA.dashboardOrder else 10000
        val dashboardB = (b as ServiceItemVas).dashboard
        val orderB = if (dashboardB != null) dashboardB.dashboardOrder else 10000
        return compareValues(orderA, orderB);
    }
}
