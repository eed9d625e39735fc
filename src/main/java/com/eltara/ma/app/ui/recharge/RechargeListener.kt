package com.eltara.ma.app.ui.recharge

import com.eltara.ma.app.data.models.recharge.Product

/**
 * What the recharge category and product lists tell their screen.
 */
interface RechargeListener {
    fun onProductSelectionChanged(isSelected: Boolean, product: Product)
    fun scrollToCategory(position: Int)
    fun displayCountriesList()
}
