/*
 * Plain data for a banner: a visibility flag and description text.
 */
package com.eltara.ma.app.data.models.changeOffer

data class HomeUpgradeBannerData(
    val isVisible: Boolean,
    val description: String,
)
