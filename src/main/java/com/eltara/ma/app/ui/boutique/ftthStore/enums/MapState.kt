/*
 * Two map states, ENABLED and DISABLED; the enum holds no logic.
 */
package com.eltara.ma.app.ui.boutique.ftthStore.enums

enum class MapState {
    ENABLED, DISABLED
}
