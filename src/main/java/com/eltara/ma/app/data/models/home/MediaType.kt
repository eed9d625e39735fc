/*
 * Two media kinds, each paired with a lowercase type string.
 */
package com.eltara.ma.app.data.models.home

enum class MediaType(val type: String) {
    IMAGE("image"),
    VIDEO("video")
}
