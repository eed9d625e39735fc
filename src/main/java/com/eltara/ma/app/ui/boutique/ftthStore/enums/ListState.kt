/*
 * Two list states, SUCCESS and HISTORY; the enum holds no logic.
 */
package com.eltara.ma.app.ui.boutique.ftthStore.enums

enum class ListState {
    SUCCESS, HISTORY
}
