package com.eltara.ma.app.ui.login

import com.eltara.ma.app.data.models.myLine.AppConfigLigne
import numeric.ComparisonUtils

/**
 * Sorts lines by orderNonConnected, the order used when no user is signed in.
 */
class MaligneOrderComparator : Comparator<AppConfigLigne.Maligne> {
    override fun compare(first: AppConfigLigne.Maligne, second: AppConfigLigne.Maligne): Int {
        return ComparisonUtils.compareOrder(
            first.orderNonConnected,
            second.orderNonConnected
        )
    }
}
