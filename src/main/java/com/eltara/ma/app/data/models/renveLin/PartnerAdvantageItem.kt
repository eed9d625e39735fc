package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field is nullable. The order default of -1 and the null defaults of type and dashboard
 * differ from the empty-string pattern. Java serialization of an instance also needs a non-null
 * dashboard to be Serializable.
 */
data class PartnerAdvantageItem(
    @c_2("id") val id: Long? = 0,
    @c_2("icon") val icon: String? = "",
    @c_2("headerFr") val headerFr: String? = "",
    @c_2("headerAr") val headerAr: String? = "",
    @c_2("headerEn") val headerEn: String? = "",
    @c_2("titleFr") val titleFr: String? = "",
    @c_2("titleAr") val titleAr: String? = "",
    @c_2("titleEn") val titleEn: String? = "",
    @c_2("descFr") val descFr: String? = "",
    @c_2("descAr") val descAr: String? = "",
    @c_2("descEn") val descEn: String? = "",
    @c_2("ctaAr") val ctaAr: String? = "",
    @c_2("ctaFr") val ctaFr: String? = "",
    @c_2("ctaEn") val ctaEn: String? = "",
    @c_2("type") val type: String? = null,
    @c_2("idLm") val idLm: String? = "",
    @c_2("detailsAr") val detailsAr: String? = "",
    @c_2("detailsFr") val detailsFr: String? = "",
    @c_2("detailsEn") val detailsEn: String? = "",
    @c_2("visibilityStart") val visibilityStart: String? = "",
    @c_2("visibilityEnd") val visibilityEnd: String? = "",
    @c_2("order") val order: Int? = -1,
    @c_2("exchangeCode") val exchangeCode: String? = "",
    @c_2("expiryDate") val expiryDate: String? = "",
    @c_2("updatedDate") val updatedDate: String? = "",
    @c_2("dashboard") val dashboard: Dashboard? = null,
    @c_2("actif") val actif: Boolean? = false,
    @c_2("invitation") val invitation: Boolean? = false,
    @c_2("category") val category: String? = "",

    val isHistory: Boolean? = false
) : Serializable {

    /**
     * A null invitation or a null isHistory hides the invitation. isHistory has no key annotation,
     * so it is set only through the constructor.
     */
    fun showInvitation(): Boolean {
        return invitation == true && (isHistory == false)
    }
}
