/*
 * Orders Assistance items ascending by their orderNonConnected value.
 */
package app.session

import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Assistance

/** Compares assistance features by non-connected order. */
class NonConnectedOrderComparator : Comparator<Assistance> {
    /**
     * compareValues puts a null order before any number.
     */
    override fun compare(a: Assistance, b: Assistance) =
        compareValues(a.orderNonConnected, b.orderNonConnected)
}
