package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Every property is non-null and has no default, so all thirteen values must be supplied. Int and
 * String keep Serializable working.
 */
data class Category(
    @c_2("catId")
    val catId: Int,
    @c_2("catName")
    val catName: String,
    @c_2("code_cat")
    val codeCat: String,
    @c_2("description")
    val description: String,
    @c_2("description_offre")
    val descriptionOffre: String,
    @c_2("image")
    val image: String,
    @c_2("image_mobile")
    val imageMobile: String,
    @c_2("meta_description")
    val metaDescription: String,
    @c_2("meta_keywords")
    val metaKeywords: String,
    @c_2("meta_title")
    val metaTitle: String,
    @c_2("picto_text")
    val pictoText: String,
    @c_2("promo_description")
    val promoDescription: String,
    @c_2("url_path")
    val urlPath: String
) : Serializable
