/*
 * Holds a bill entry's id, two dates and price, all nullable strings.
 */
package com.eltara.ma.app.data.models.bills

import java.io.Serializable

data class BillsHistoriqueItem(
    val id: String?,
    val textDate: String?,
    val textLimitDate: String?,
    val price: String?
) : Serializable
