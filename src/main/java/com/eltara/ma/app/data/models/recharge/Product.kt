/*
 * Describes one recharge product as Gson maps it from JSON, nesting Pricing, ProductSpecs and
 * other sub-objects, each defaulting to an empty instance.
 */
package com.eltara.ma.app.data.models.recharge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * With no default for lineSelected, the class has no no-argument constructor, so Kotlin callers
 * must pass lineSelected; the nested types must also be Serializable for Java serialization of a
 * Product to succeed.
 */
data class Product(
    @SerializedName("productId")
    var productId: String? = "",
    @SerializedName("productName")
    var productName: String? = "",
    @SerializedName("productTypeName")
    var productTypeName: String? = "",
    @SerializedName("shortDescription")
    var shortDescription: String? = "",
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("categories")
    var categories: ArrayList<Categories>? = ArrayList(),
    @SerializedName("pricing")
    var pricing: Pricing? = Pricing(),
    @SerializedName("stock")
    var stock: Stock? = Stock(),
    @SerializedName("promo")
    var promo: Promo? = Promo(),
    @SerializedName("display")
    var display: Display? = Display(),
    @SerializedName("SEO")
    var seo: SEO? = SEO(),
    @SerializedName("ProductSpecs")
    var productSpecs: ProductSpecs? = ProductSpecs(),
    @SerializedName("isSelected")
    var isSelected: Boolean? = false,
    @SerializedName("lineSelected")
    var lineSelected: String?
) : Serializable
