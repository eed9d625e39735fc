/*
 * Maps one partner advantage record from JSON with Gson and makes it Serializable, so it can be
 * handed on whole. It holds French, Arabic and English versions of its header, title, description,
 * call-to-action and details text, along with visibility, expiry, code and status fields. The
 * isHistory flag has no SerializedName annotation and is read together with invitation in
 * showInvitation.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for keys missing from the JSON. An explicit JSON null still yields null, which is why
 * every type is nullable.
 */
data class PartnerAdvantageItem(
    @SerializedName("id") val id: Long? = 0,
    @SerializedName("icon") val icon: String? = "",
    @SerializedName("headerFr") val headerFr: String? = "",
    @SerializedName("headerAr") val headerAr: String? = "",
    @SerializedName("headerEn") val headerEn: String? = "",
    @SerializedName("titleFr") val titleFr: String? = "",
    @SerializedName("titleAr") val titleAr: String? = "",
    @SerializedName("titleEn") val titleEn: String? = "",
    @SerializedName("descFr") val descFr: String? = "",
    @SerializedName("descAr") val descAr: String? = "",
    @SerializedName("descEn") val descEn: String? = "",
    @SerializedName("ctaAr") val ctaAr: String? = "",
    @SerializedName("ctaFr") val ctaFr: String? = "",
    @SerializedName("ctaEn") val ctaEn: String? = "",
    @SerializedName("type") val type: String? = null,
    @SerializedName("idLm") val idLm: String? = "",
    @SerializedName("detailsAr") val detailsAr: String? = "",
    @SerializedName("detailsFr") val detailsFr: String? = "",
    @SerializedName("detailsEn") val detailsEn: String? = "",
    @SerializedName("visibilityStart") val visibilityStart: String? = "",
    @SerializedName("visibilityEnd") val visibilityEnd: String? = "",
    @SerializedName("order") val order: Int? = -1,
    @SerializedName("exchangeCode") val exchangeCode: String? = "",
    @SerializedName("expiryDate") val expiryDate: String? = "",
    @SerializedName("updatedDate") val updatedDate: String? = "",
    @SerializedName("dashboard") val dashboard: Dashboard? = null,
    @SerializedName("actif") val actif: Boolean? = false,
    @SerializedName("invitation") val invitation: Boolean? = false,
    @SerializedName("category") val category: String? = "",

    val isHistory: Boolean? = false
) : Serializable {

    // Comparing each Boolean? with == treats null as not matching. So invitation=true with
    // isHistory=false gives true, but invitation=true with isHistory=null gives false, and
    // invitation=null always gives false.
    fun showInvitation(): Boolean {
        return invitation == true && (isHistory == false)
    }
}
