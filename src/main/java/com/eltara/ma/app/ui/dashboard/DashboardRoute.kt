package com.eltara.ma.app.ui.dashboard

/**
 * The destinations of the dashboard's inner NavHost. A tab's actionCode in the configuration is its route.
 */
enum class DashboardRoute(val route: String, val isTabBarRoute: Boolean) {
    HOME("HOME", true),
    MY_LINE("MY_LINE", true),
    STORE("STORE", true),
    SERVICES("SERVICES?labelFr={labelFr}", true),
    ASSISTANCE("ASSISTANCE", true),
    CLUB_INWI("CLUB_INWI", true),
    VAS_PAGE("vasItem/{itemId}", false);

    companion object {
        fun fromRoute(route: String): DashboardRoute = entries.first { it.route == route }
    }
}
