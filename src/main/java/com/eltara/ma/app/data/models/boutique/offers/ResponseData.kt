package com.eltara.ma.app.data.models.boutique.offers

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every property is nullable, so callers must handle null for each field. Several values that read
 * as numbers or flags (position, slider_duration, talent_elementscount, auto_slide) are typed as
 * String and must be parsed where used; only id and tsk are numeric. Java serialization of an
 * instance also serializes the Link, MobileFilter and FormData elements in its lists, so those
 * types must be Serializable too. Data-class equality and hashCode compare all properties, lists
 * included.
 */
data class ResponseData(
	@c_2("id_field_name") val idFieldName: String?,
	@c_2("titre") val titre: String?,
	@c_2("identifier") val identifier: String?,
	@c_2("type") val type: String?,
	@c_2("style") val style: String?,
	@c_2("description") val description: String?,
	@c_2("background_color") val backgroundColor: String?,
	@c_2("background_image") val backgroundImage: String?,
	@c_2("categories_ids") val categoriesIds: List<String>?,
	@c_2("links") val links: List<Link>?,
	@c_2("items") val items: String?,
	@c_2("store_id") val storeId: String?,
	@c_2("status") val status: Boolean?,
	@c_2("position") val position: String?,
	@c_2("subtitle") val subtitle: String?,
	@c_2("cat_of_block") val catOfBlock: String?,
	@c_2("titre_show") val titreShow: Boolean?,
	@c_2("background_image_mobile") val backgroundImageMobile: String?,
	@c_2("forfait_product") val forfaitProduct: String?,
	@c_2("talent_elementscount") val talentElementscount: String?,
	@c_2("talent_link_label") val talentLinkLabel: String?,
	@c_2("talent_link_url") val talentLinkUrl: String?,
	@c_2("talent_show_random") val talentShowRandom: Boolean?,
	@c_2("talent_pagination") val talentPagination: Boolean?,
	@c_2("title_color") val titleColor: String?,
	@c_2("cta_url") val ctaUrl: String?,
	@c_2("cta_text") val ctaText: String?,
	@c_2("is_sideblock") val isSideblock: Boolean?,
	@c_2("theme") val theme: String?,
	@c_2("date_sous_theme") val dateSousTheme: String?,
	@c_2("date_event") val dateEvent: String?,
	@c_2("eventitems") val eventItems: String?,
	@c_2("roaming_type") val roamingType: String?,
	@c_2("winblocks") val winblocks: String?,
	@c_2("zoningblocks") val zoningblocks: String?,
	@c_2("onbordingimagesblocks") val onbordingimagesblocks: String?,
	@c_2("description_mobile") val descriptionMobile: String?,
	@c_2("popup_image") val popupImage: String?,
	@c_2("end_date") val endDate: String?,
	@c_2("start_date") val startDate: String?,
	@c_2("bannerimagesblocks") val bannerimagesblocks: String?,
	@c_2("is_fullscreen") val isFullscreen: Boolean?,
	@c_2("withfilterinput") val withFilterInput: Boolean?,
	@c_2("auto_slide") val autoSlide: String?,
	@c_2("slider_duration") val sliderDuration: String?,
	@c_2("products") val products: List<String>?,
	@c_2("mobile_filter") val mobileFilter: List<MobileFilter>?,
	@c_2("subtitle_b2b") val subtitleB2b: String?,
	@c_2("title_b2b") val titleB2b: String?,
	@c_2("redirect_url") val redirectUrl: String?,
	@c_2("created_at") val createdAt: String?,
	@c_2("forms") val forms: List<String>?,
	@c_2("parcoursblocks") val parcoursblocks: String?,
	@c_2("brandsblocks") val brandsblocks: String?,
	@c_2("cms_page_id") val cmsPageId: String?,
	@c_2("page_identifiers") val pageIdentifiers: String?,
	@c_2("orig_data") val origData: String?,
	@c_2("id") val id: Int?,
	@c_2("tsk") val tsk: Long?,
	@c_2("forms_data") val formsData: List<FormData>?
):Serializable
