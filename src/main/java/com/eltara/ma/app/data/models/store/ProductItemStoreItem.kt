/*
 * Models one store product as Gson reads it from JSON, and each property is bound to its JSON key
 * by SerializedName, so keys such as "SEO", "ProductSpecs" and "sortOrdre" must match the payload
 * exactly as spelled. The class is Serializable, so an instance can pass through Java
 * serialization only if its nested model types are Serializable too.
 */
package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only productSpecs and pricing are declared nullable, so callers must null-check just those two.
 * isSelected and display are mutable vars, and isSelected defaults to false when the object is
 * built in Kotlin without that argument.
 */
data class ProductItemStoreItem(
    @SerializedName("ProductSpecs")
    val productSpecs: ProductSpecs?,
    @SerializedName("SEO")
    val seo: SEO,
    @SerializedName("categories")
    val categories: List<Category>,
    @SerializedName("characteristics")
    val characteristics: Characteristics,
    @SerializedName("description")
    val description: String,
    @SerializedName("short_description")
    val shortDescription: String,
    @SerializedName("isCommercial")
    val isCommercial: Boolean,
    @SerializedName("pricing")
    val pricing: Pricing?,
    @SerializedName("productId")
    val productId: Int,
    @SerializedName("productName")
    val productName: String,
    @SerializedName("productTypeName")
    val productTypeName: String,
    @SerializedName("promo")
    val promo: Promo,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("noticeText")
    val noticeText: String,
    @SerializedName("sortOrdre")
    val sortOrdre: String,
    @SerializedName("stock")
    val stock: Stock,
    @SerializedName("urlPath")
    val urlPath: String,
    @SerializedName("isSelected") var isSelected: Boolean = false,
    @SerializedName("display") var display: Displaye,
) : Serializable
