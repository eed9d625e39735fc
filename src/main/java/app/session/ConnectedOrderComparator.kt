package app.session

import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Assistance

/** Compares assistance features by connected order. */
class ConnectedOrderComparator : Comparator<Assistance> {
    /**
     * Only orderConnected decides, and sortedWith keeps ties in their original order.
     */
    override fun compare(a: Assistance, b: Assistance) =
        compareValues(a.orderConnected, b.orderConnected)
}
