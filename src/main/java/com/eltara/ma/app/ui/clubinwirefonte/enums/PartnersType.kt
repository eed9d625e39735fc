package com.eltara.ma.app.ui.clubinwirefonte.enums

/**
 * type equals the name, so PartnersType.valueOf(type) gives the constant back.
 */
enum class PartnersType(val type: String) {
    STANDARD("STANDARD"), CINEMA("CINEMA")
}
