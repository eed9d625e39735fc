/*
 * Names the advantages screen's two views, OFFERS and HISTORY.
 */
package com.eltara.ma.app.ui.clubinwirefonte.enums

enum class AdvantagesState {
    OFFERS, HISTORY
}
