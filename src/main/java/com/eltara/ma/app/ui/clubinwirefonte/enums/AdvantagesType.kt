/*
 * Advantage types, each carrying a string equal to its constant name.
 */
package com.eltara.ma.app.ui.clubinwirefonte.enums

enum class AdvantagesType(val type: String) {
    VOUCHER("VOUCHER")
}
