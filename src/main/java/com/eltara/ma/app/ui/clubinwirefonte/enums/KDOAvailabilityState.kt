/*
 * Lists the five availability states used for a kdo.
 */
package com.eltara.ma.app.ui.clubinwirefonte.enums

enum class KDOAvailabilityState {
    AVAILABLE, UNAVAILABLE, OPEN_IN, CLOSE_IN, LV3_ALREADY_TAKEN
}
