/*
 * Order tracking row kinds, each with its own view type id from 0 to 2.
 */
package com.eltara.ma.app.data.models.orderTracking

enum class StatusItemType(val viewTypeId: Int) {
    STEP(0),
    SUB_STEP(1),
    SEPARATOR(2)
}
