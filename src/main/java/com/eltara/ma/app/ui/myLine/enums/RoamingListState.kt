/*
 * The load and display states a roaming list can report.
 */
package com.eltara.ma.app.ui.myLine.enums

enum class RoamingListState {
    LOADING, SUCCESS, EMPTY, ERROR
}
