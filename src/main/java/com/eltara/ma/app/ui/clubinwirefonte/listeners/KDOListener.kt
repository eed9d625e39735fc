/*
 * Three gift callbacks (select a gift, consume it, go back); implementations must be Serializable.
 */
package com.eltara.ma.app.ui.clubinwirefonte.listeners

import com.eltara.ma.app.data.models.renveLin.GiftItem
import java.io.Serializable

interface KDOListener: Serializable {
    fun onKDOSelected(gift: GiftItem)
    fun consumeKDO(gift: GiftItem)
    fun onBackClicked()
}
