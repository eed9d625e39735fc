package com.eltara.ma.app;

/**
 * These are IDs under type byte 0x11: 2131820544 is 0x7F110000, entry 0, and the rest run without
 * gaps up to entry 16. club_inwi_nav_graph and renvelin_nav_graph are distinct entries with
 * distinct IDs.
 */
public abstract class NavGraphIds {
    public static int avance_nav_graph = 2131820544;
    public static int bills_nav_graph = 2131820545;
    public static int change_number_nav_graph = 2131820546;
    public static int change_offer_nav_graph = 2131820547;
    public static int club_inwi_nav_graph = 2131820548;
    public static int renvelin_nav_graph = 2131820549;
    public static int code_puk_nav_graph = 2131820550;
    public static int identification_nav_graph = 2131820551;
    public static int migration_nav_graph = 2131820552;
    public static int nav_graph = 2131820553;
    public static int nav_graph_dash = 2131820554;
    public static int nav_graph_forfait = 2131820555;
    public static int notation_nav_graph = 2131820556;
    public static int panier_nav_graph = 2131820557;
    public static int roaming_nav_graph = 2131820558;
    public static int services_nav_graph = 2131820559;
    public static int store_forfait_nav_graph = 2131820560;
}
