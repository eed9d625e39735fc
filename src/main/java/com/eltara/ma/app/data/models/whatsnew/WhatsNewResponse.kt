/*
 * Models one entry decoded by Gson from JSON. It carries a version and segment, an image, a date,
 * a main label and tutorial link per language, a deep link, a secondary description and a list of
 * SecondaryLabel items. SecondaryLabel is also Serializable, so the whole object graph, nested
 * list included, can be written with Java serialization.
 */
package com.eltara.ma.app.data.models.whatsnew

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use.
 * A key missing from the JSON keeps its default, but an explicit JSON null overwrites it. So
 * secondaryLabelFeature can still be null even though it defaults to an empty list.
 */
data class WhatsNewResponse (

    @SerializedName("version")
    val version                      : String? = null,

    @SerializedName("segment")
    val segment                      : String? = null,

    @SerializedName("image")
    val image                      : String? = null,

    @SerializedName("dateAr")
    val dateAr                      : String? = null,

    @SerializedName("dateFr")
    val dateFr                      : String? = null,

    @SerializedName("dateEn")
    val dateEn                      : String? = null,

    @SerializedName("mainLabelFr")
    val mainLabelFr                 : String? = null,

    @SerializedName("mainLabelAr")
    val mainLabelAr                 : String? = null,

    @SerializedName("mainLabelEn")
    val mainLabelEn                 : String? = null,

    @SerializedName("mainLinkTutoFr")
    val mainLinkTutoFr              : String? = null,

    @SerializedName("mainLinTutoAr")
    val mainLinkTutoEn              : String? = null,

    @SerializedName("mainLinkTutoAr")
    val mainLinkTutoAr              : String? = null,

    @SerializedName("mainDeeplink")
    val mainDeeplink                : String? = null,

    @SerializedName("secondaryDescriptionFr")
    val secondaryDescriptionFr       : String? = null,

    @SerializedName("secondaryDescriptionEn")
    val secondaryDescriptionEn      : String? = null,

    @SerializedName("secondaryDescriptionAr")
    val secondaryDescriptionAr      : String? = null,

    @SerializedName("secondaryFeatureLabels")
    val secondaryLabelFeature       : List<SecondaryLabel>? = emptyList(),

): Serializable
