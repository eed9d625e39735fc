/*
 * Two-state enum, STATE_EXPANDED or STATE_COLLAPSED, with no attached data.
 */
package com.eltara.ma.app.common.design.customViews.enums

enum class StateDropDownImageViewValues {
    STATE_EXPANDED, STATE_COLLAPSED
}
