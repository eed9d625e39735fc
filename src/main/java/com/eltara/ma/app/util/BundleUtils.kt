package com.eltara.ma.app.util

import com.eltara.ma.app.common.PreferencesHolder

object BundleUtils {
    /** Keeps the name of the product put in the store basket. */
    fun saveProductName(productName: String?) = PreferencesHolder.save(productName, "product_name")
}
