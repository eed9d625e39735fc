/*
 * Converts value-added service items and shortcut items into Favourite records, and converts
 * Favourite records back into shortcut items. The VAS mapping fills fixed values where the service
 * item has no matching field. The shortcut and favourite mappings set the same nineteen fields in
 * each direction.
 */
package com.eltara.ma.app.common

import com.eltara.ma.app.data.models.favourite.Favourite
import com.eltara.ma.app.data.models.services.ServiceItemVas
import com.eltara.ma.app.data.models.shortcut.ShortcutsItem

/**
 * Marks each converted service as a visible, connected-only, non-add entry with action code
 * "vasShortcut" and empty button labels. The single order value fills both order fields, so order
 * 3 gives orderConnected 3 and orderNonConnected 3. serviceType takes the type's French label, or
 * an empty string when the service has no type.
 */
fun ServiceItemVas.vasToFavourite(): Favourite {

    return Favourite(
        actionCode = "vasShortcut",
        categoryVasName = "vas",
        connectedOnly = true,
        descriptionAr = this.descriptionAr,
        descriptionFr = this.descriptionFr,
        buttonLabelAr = "",
        buttonLabelFr = "",
        featureId = this.id,
        iconUrl = this.icon,
        orderConnected = this.order,
        orderNonConnected = this.order,
        serviceType = this.type?.labelFr ?: "",
        titleAr = this.labelAr,
        titleFr = this.labelFr,
        visible = true,
        isAddItem = false,
    )
}

/**
 * Carries every shortcut field into the Favourite, including the three shortcut label fields that
 * vasToFavourite does not pass.
 */
fun ShortcutsItem.shortcutToFavourite(): Favourite {

    return Favourite(
        actionCode = this.actionCode,
        categoryVasName = this.categoryVasName,
        connectedOnly = this.connectedOnly,
        descriptionAr = this.descriptionAr,
        descriptionFr = this.descriptionFr,
        buttonLabelAr = this.buttonLabelFr,
        buttonLabelFr = this.buttonLabelAr,
        featureId = this.featureId,
        iconUrl = this.iconUrl,
        orderConnected = this.orderConnected,
        orderNonConnected = this.orderNonConnected,
        serviceType = this.serviceType,
        titleAr = this.titleAr,
        titleFr = this.titleFr,
        visible = this.visible,
        isAddItem = this.isAddItem,
        shortcutAr = this.shortcutAr,
        shortcutEn = this.shortcutEn,
        shortcutFr = this.shortcutFr
    )
}

/**
 * Builds a ShortcutsItem from the same nineteen fields that shortcutToFavourite sets.
 */
fun Favourite.favouriteToShortcut(): ShortcutsItem {

    return ShortcutsItem(
        actionCode = this.actionCode,
        categoryVasName = this.categoryVasName,
        connectedOnly = this.connectedOnly,
        descriptionAr = this.descriptionAr,
        descriptionFr = this.descriptionFr,
        buttonLabelAr = this.buttonLabelFr,
        buttonLabelFr = this.buttonLabelAr,
        featureId = this.featureId,
        iconUrl = this.iconUrl,
        orderConnected = this.orderConnected,
        orderNonConnected = this.orderNonConnected,
        serviceType = this.serviceType,
        titleAr = this.titleAr,
        titleFr = this.titleFr,
        visible = this.visible,
        isAddItem = this.isAddItem,
        shortcutAr = this.shortcutAr,
        shortcutEn = this.shortcutEn,
        shortcutFr = this.shortcutFr
    )
}
