/*
 * Holds one recharge product shown in the QR code flow, read from JSON by Gson and passed between
 * components through Java serialization. Every property has a default, so Kotlin emits a
 * no-argument constructor and Gson keeps those defaults for keys missing from the payload, while
 * an explicit JSON null still overwrites nullable fields. Serializing the item also requires every
 * nested recharge model to be Serializable.
 */
package com.eltara.ma.app.data.models.myLine.qrCode

import com.eltara.ma.app.data.models.myLine.qrCode.enums.QrCodeRechargeItemType
import com.eltara.ma.app.data.models.recharge.Categories
import com.eltara.ma.app.data.models.recharge.Display
import com.eltara.ma.app.data.models.recharge.Pricing
import com.eltara.ma.app.data.models.recharge.ProductSpecs
import com.eltara.ma.app.data.models.recharge.Promo
import com.eltara.ma.app.data.models.recharge.SEO
import com.eltara.ma.app.data.models.recharge.Stock

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Several JSON keys differ from the property names, such as "code_cat" for catCode and "SEO" for
 * seo. The type and isVisible properties have no annotation, so Gson matches them by their own
 * names. The type property is the only val, so it is fixed at construction.
 */
data class QrCodeRechargeItem(

    @SerializedName("productId")
    var productId: String? = "",

    @SerializedName("productName")
    var productName: String? = "",

    @SerializedName("productTypeName")
    var productTypeName: String? = "",

    @SerializedName("shortDescription")
    var shortDescription: String?= "",

    @SerializedName("description")
    var description: String?= "",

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
    var lineSelected: String? = "",

    val type: QrCodeRechargeItemType = QrCodeRechargeItemType.RECHARGE,

    @SerializedName("catId")
    var catId: String? = "",

    @SerializedName("catName")
    var catName: String? = "",

    @SerializedName("code_cat")
    var catCode: String? = "",

    @SerializedName("picto_text")
    var pictoText: String? = "",

    var isVisible: kotlin.Boolean = true,
    @SerializedName("logo")
    var logo: String? = "",
    @SerializedName("fromNotDisplayCard")
    var fromNotDisplayCard: Boolean = false,

) : Serializable
