package com.eltara.ma.app.data.models.recharge

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * lineSelected has no default, so every constructor call must pass it. Nested objects default to
 * fresh empty instances, yet any field may still be set to null.
 */
data class Product(
    @c_2("productId")
    var productId: String? = "",
    @c_2("productName")
    var productName: String? = "",
    @c_2("productTypeName")
    var productTypeName: String? = "",
    @c_2("shortDescription")
    var shortDescription: String? = "",
    @c_2("description")
    var description: String? = "",
    @c_2("categories")
    var categories: ArrayList<Categories>? = ArrayList(),
    @c_2("pricing")
    var pricing: Pricing? = Pricing(),
    @c_2("stock")
    var stock: Stock? = Stock(),
    @c_2("promo")
    var promo: Promo? = Promo(),
    @c_2("display")
    var display: Display? = Display(),
    @c_2("SEO")
    var seo: SEO? = SEO(),
    @c_2("ProductSpecs")
    var productSpecs: ProductSpecs? = ProductSpecs(),
    @c_2("isSelected")
    var isSelected: Boolean? = false,
    @c_2("lineSelected")
    var lineSelected: String?
) : Serializable
