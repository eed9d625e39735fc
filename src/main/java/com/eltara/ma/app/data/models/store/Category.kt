/*
 * Gson-mapped, Serializable store category, where each property binds to one JSON key. Several
 * keys are snake_case, such as code_cat, image_mobile and url_path, and are mapped onto camelCase
 * names.
 */
package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All thirteen properties are read-only and non-null in Kotlin, and the data class builds
 * equality, hashing and copy from all of them.
 */
data class Category(
    @SerializedName("catId")
    val catId: Int,
    @SerializedName("catName")
    val catName: String,
    @SerializedName("code_cat")
    val codeCat: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("description_offre")
    val descriptionOffre: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("image_mobile")
    val imageMobile: String,
    @SerializedName("meta_description")
    val metaDescription: String,
    @SerializedName("meta_keywords")
    val metaKeywords: String,
    @SerializedName("meta_title")
    val metaTitle: String,
    @SerializedName("picto_text")
    val pictoText: String,
    @SerializedName("promo_description")
    val promoDescription: String,
    @SerializedName("url_path")
    val urlPath: String
) : Serializable
