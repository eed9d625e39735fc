package com.eltara.ma.app.common.baseenums

enum class ViewPagerScreenKey {
    ALL, DASHBOARD, CLUB_INWI
}
