package com.eltara.ma.app.data.models.whatsnew

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Each text comes in Fr, Ar and En variants, all nullable with null defaults, so readers must
 * handle absent values. The secondaryLabelFeature property reads the secondaryFeatureLabels key.
 * Java serialization of this object works because SecondaryLabel, the list's element type, is also
 * Serializable.
 */
data class WhatsNewResponse (

    @c_2("version")
    val version                      : String? = null,

    @c_2("segment")
    val segment                      : String? = null,

    @c_2("image")
    val image                      : String? = null,

    @c_2("dateAr")
    val dateAr                      : String? = null,

    @c_2("dateFr")
    val dateFr                      : String? = null,

    @c_2("dateEn")
    val dateEn                      : String? = null,

    @c_2("mainLabelFr")
    val mainLabelFr                 : String? = null,

    @c_2("mainLabelAr")
    val mainLabelAr                 : String? = null,

    @c_2("mainLabelEn")
    val mainLabelEn                 : String? = null,

    @c_2("mainLinkTutoFr")
    val mainLinkTutoFr              : String? = null,

    @c_2("mainLinTutoAr")
    val mainLinkTutoEn              : String? = null,

    @c_2("mainLinkTutoAr")
    val mainLinkTutoAr              : String? = null,

    @c_2("mainDeeplink")
    val mainDeeplink                : String? = null,

    @c_2("secondaryDescriptionFr")
    val secondaryDescriptionFr       : String? = null,

    @c_2("secondaryDescriptionEn")
    val secondaryDescriptionEn      : String? = null,

    @c_2("secondaryDescriptionAr")
    val secondaryDescriptionAr      : String? = null,

    @c_2("secondaryFeatureLabels")
    val secondaryLabelFeature       : List<SecondaryLabel>? = emptyList(),

): Serializable
