/*
 * Callback for a tapped advantage item and its state; extending Serializable lets implementations
 * go into a Bundle.
 */
package com.eltara.ma.app.ui.clubinwirefonte.listeners

import com.eltara.ma.app.data.models.renveLin.PartnerAdvantageItem
import com.eltara.ma.app.ui.clubinwirefonte.enums.AdvantagesState
import java.io.Serializable

interface AdvantagesListener : Serializable {
    fun onItemClick(item: PartnerAdvantageItem, type: AdvantagesState)
}
