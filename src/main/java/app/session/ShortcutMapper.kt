/*
 * Two extension functions turn Assistance and Maligne config entries into ShortcutsItem values.
 * Each copies every listed field under the same name. The two mappings are identical, so a field
 * added to ShortcutsItem has to be set in both.
 */
package app.session

import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Assistance
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne
import com.eltara.ma.app.data.models.shortcut.ShortcutsItem

/**
 * true.not() is false, so the new isAddItem is true only when the source's isAddItem equals false.
 * A true source gives false.
 */
fun Assistance.assistanceToShortcut(): ShortcutsItem =
    ShortcutsItem(
        actionCode = actionCode,
        categoryVasName = categoryVasName,
        connectedOnly = connectedOnly,
        descriptionAr = descriptionAr,
        descriptionFr = descriptionFr,
        buttonLabelFr = buttonLabelFr,
        buttonLabelAr = buttonLabelAr,
        featureId = featureId,
        iconUrl = iconUrl,
        orderConnected = orderConnected,
        orderNonConnected = orderNonConnected,
        serviceType = serviceType,
        titleAr = titleAr,
        titleFr = titleFr,
        visible = visible,
        isAddItem = isAddItem == true.not()
    )

/**
 * Same field-by-field copy as assistanceToShortcut, including the same comparison of isAddItem
 * against false.
 */
fun Maligne.malignToShortcut(): ShortcutsItem =
    ShortcutsItem(
        actionCode = actionCode,
        categoryVasName = categoryVasName,
        connectedOnly = connectedOnly,
        descriptionAr = descriptionAr,
        descriptionFr = descriptionFr,
        buttonLabelFr = buttonLabelFr,
        buttonLabelAr = buttonLabelAr,
        featureId = featureId,
        iconUrl = iconUrl,
        orderConnected = orderConnected,
        orderNonConnected = orderNonConnected,
        serviceType = serviceType,
        titleAr = titleAr,
        titleFr = titleFr,
        visible = visible,
        isAddItem = isAddItem == true.not()
    )
