/*
 * Holds one offers block from a boutique JSON response, with every field mapped by Gson through
 * its SerializedName key. All properties are nullable, so a key missing from the JSON stays null
 * rather than failing the parse. Several flag-like or numeric values are typed as String and are
 * left for callers to interpret. The class is Serializable, so an instance can travel through Java
 * serialization once parsed.
 */
package com.eltara.ma.app.data.models.boutique.offers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson matches JSON keys only by the SerializedName strings. A Kotlin property can be renamed
 * freely, but editing a key string silently turns that field into null. For example, parsing
 * {"titre":"Promo","status":true,"id":5} gives titre "Promo", status true and id 5, and every
 * other property stays null. Gson does not enforce Kotlin null-safety, so making a property
 * non-null would not stop it arriving as null. Java serialization of an instance needs Link,
 * MobileFilter and FormData to be Serializable too, whenever those lists hold elements.
 */
data class ResponseData(
	@SerializedName("id_field_name") val idFieldName: String?,
	@SerializedName("titre") val titre: String?,
	@SerializedName("identifier") val identifier: String?,
	@SerializedName("type") val type: String?,
	@SerializedName("style") val style: String?,
	@SerializedName("description") val description: String?,
	@SerializedName("background_color") val backgroundColor: String?,
	@SerializedName("background_image") val backgroundImage: String?,
	@SerializedName("categories_ids") val categoriesIds: List<String>?,
	@SerializedName("links") val links: List<Link>?,
	@SerializedName("items") val items: String?,
	@SerializedName("store_id") val storeId: String?,
	@SerializedName("status") val status: Boolean?,
	@SerializedName("position") val position: String?,
	@SerializedName("subtitle") val subtitle: String?,
	@SerializedName("cat_of_block") val catOfBlock: String?,
	@SerializedName("titre_show") val titreShow: Boolean?,
	@SerializedName("background_image_mobile") val backgroundImageMobile: String?,
	@SerializedName("forfait_product") val forfaitProduct: String?,
	@SerializedName("talent_elementscount") val talentElementscount: String?,
	@SerializedName("talent_link_label") val talentLinkLabel: String?,
	@SerializedName("talent_link_url") val talentLinkUrl: String?,
	@SerializedName("talent_show_random") val talentShowRandom: Boolean?,
	@SerializedName("talent_pagination") val talentPagination: Boolean?,
	@SerializedName("title_color") val titleColor: String?,
	@SerializedName("cta_url") val ctaUrl: String?,
	@SerializedName("cta_text") val ctaText: String?,
	@SerializedName("is_sideblock") val isSideblock: Boolean?,
	@SerializedName("theme") val theme: String?,
	@SerializedName("date_sous_theme") val dateSousTheme: String?,
	@SerializedName("date_event") val dateEvent: String?,
	@SerializedName("eventitems") val eventItems: String?,
	@SerializedName("roaming_type") val roamingType: String?,
	@SerializedName("winblocks") val winblocks: String?,
	@SerializedName("zoningblocks") val zoningblocks: String?,
	@SerializedName("onbordingimagesblocks") val onbordingimagesblocks: String?,
	@SerializedName("description_mobile") val descriptionMobile: String?,
	@SerializedName("popup_image") val popupImage: String?,
	@SerializedName("end_date") val endDate: String?,
	@SerializedName("start_date") val startDate: String?,
	@SerializedName("bannerimagesblocks") val bannerimagesblocks: String?,
	@SerializedName("is_fullscreen") val isFullscreen: Boolean?,
	@SerializedName("withfilterinput") val withFilterInput: Boolean?,
	@SerializedName("auto_slide") val autoSlide: String?,
	@SerializedName("slider_duration") val sliderDuration: String?,
	@SerializedName("products") val products: List<String>?,
	@SerializedName("mobile_filter") val mobileFilter: List<MobileFilter>?,
	@SerializedName("subtitle_b2b") val subtitleB2b: String?,
	@SerializedName("title_b2b") val titleB2b: String?,
	@SerializedName("redirect_url") val redirectUrl: String?,
	@SerializedName("created_at") val createdAt: String?,
	@SerializedName("forms") val forms: List<String>?,
	@SerializedName("parcoursblocks") val parcoursblocks: String?,
	@SerializedName("brandsblocks") val brandsblocks: String?,
	@SerializedName("cms_page_id") val cmsPageId: String?,
	@SerializedName("page_identifiers") val pageIdentifiers: String?,
	@SerializedName("orig_data") val origData: String?,
	@SerializedName("id") val id: Int?,
	@SerializedName("tsk") val tsk: Long?,
	@SerializedName("forms_data") val formsData: List<FormData>?
):Serializable
