/*
 * Holds optional display and order string lists, null unless populated.
 */
package com.eltara.ma.app.data.models.balance

class BalanceConfiguration {
    val display: List<String>? = null
    val order: List<String>? = null
}
