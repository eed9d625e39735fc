/*
 * Keys for getDealsForScreen; ALL carries an empty key string.
 */
package com.eltara.ma.app.common.baseenums

enum class ViewPagerScreenKey(val key: String) {
    ALL(""), DASHBOARD("dashboard"), CLUB_INWI("club_inwi")
}
