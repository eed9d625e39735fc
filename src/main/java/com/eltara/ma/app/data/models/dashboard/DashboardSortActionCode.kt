package com.eltara.ma.app.data.models.dashboard

/**
 * The dashboard section a sort entry names; code is the actionCode in the sections JSON.
 */
enum class DashboardSortActionCode(val code: String) {
    BALANCE("BALANCE"),
    CLUB_INWI("CLUB_INWI"),
    SectionPartnerRenveLin("SectionPartnerRenveLin"),
    GAMING("GAMING"),
    VAS("VAS"),
    SHORTCUTS("SHORTCUTS"),
    OFFERS("OFFERS"),
    BANNER("BANNER"),
    RECHARGE_FEATURES("RECHARGE_FEATURES"),
    FTTH("FTTH");

    companion object {
        fun fromCode(code: String): DashboardSortActionCode? = entries.firstOrNull { it.code == code }
    }
}
