/*
 * Copies the layout resource IDs that the Android build generates into plain static int fields of
 * one holder class, with one field per layout, each named exactly as its R.layout entry. A caller
 * reads a field by name and gets the same int the generated entry holds, so it can pass that value
 * to any platform call that takes a layout resource ID. Each field is assigned once, in textual
 * order, when the class is initialized. No initializer reads another field here, so the order of
 * the lines has no effect on the values. The fields are neither final nor private, so any code can
 * overwrite one, and every later reader of that field then sees the new value while R.layout keeps
 * its own.
 */
package com.eltara.ma.app;

/**
 * The class is abstract but declares no abstract methods, so it cannot be created with new and has
 * nothing to override. It is used only through its static fields. A subclass would not get its own
 * copies: LayoutIds and any subclass share one storage slot per field, so an assignment made
 * through either name is seen through both.
 */
public abstract class LayoutIds {

    /**
     * The initializer names R by its fully qualified path, so it resolves to this package's
     * generated class whatever else is imported. If the layout file is renamed or deleted, the
     * generated entry changes name or disappears and this line stops compiling. The field name and
     * the resource file name therefore have to be changed together.
     */
    public static int acquisition_choice_item = com.eltara.ma.app.R.layout.acquisition_choice_item;
    /**
     * Because this field, like every other one here, is not final, it is not a constant
     * expression. It cannot be used as a case label in a switch or as an annotation element value.
     * Code that needs either must use R.layout directly, or must compare the values with if/else.
     */
    public static int acquisition_mdn_item = com.eltara.ma.app.R.layout.acquisition_mdn_item;
    public static int activity_camerax = com.eltara.ma.app.R.layout.activity_camerax;
    public static int activity_forfait_boutique = com.eltara.ma.app.R.layout.activity_forfait_boutique;
    public static int activity_long = com.eltara.ma.app.R.layout.activity_long;
    /**
     * Before the class initializer runs, the field holds the int default 0, which the platform
     * treats as no resource. Once the initializer runs, the field holds the nonzero ID generated
     * for the layout. Reading 0 after initialization can therefore only come from a later
     * assignment to the field.
     */
    public static int activity_main = com.eltara.ma.app.R.layout.activity_main;
    public static int adapter_esim_interm_item = com.eltara.ma.app.R.layout.adapter_esim_interm_item;
    public static int adsl_generosity_item = com.eltara.ma.app.R.layout.adsl_generosity_item;
    public static int adsl_router_choice_item = com.eltara.ma.app.R.layout.adsl_router_choice_item;
    public static int advance_recharge_error_bottom_sheet = com.eltara.ma.app.R.layout.advance_recharge_error_bottom_sheet;
    public static int advantage_adsl_item = com.eltara.ma.app.R.layout.advantage_adsl_item;
    public static int advantage_placeholder_item = com.eltara.ma.app.R.layout.advantage_placeholder_item;
    public static int agency_item = com.eltara.ma.app.R.layout.agency_item;
    public static int area_country_item = com.eltara.ma.app.R.layout.area_country_item;
    public static int assistance_item = com.eltara.ma.app.R.layout.assistance_item;
    public static int auth_bottom_sheet_content = com.eltara.ma.app.R.layout.auth_bottom_sheet_content;
    public static int avance_recharge_item = com.eltara.ma.app.R.layout.avance_recharge_item;
    public static int bill_historique_item = com.eltara.ma.app.R.layout.bill_historique_item;
    public static int bill_item = com.eltara.ma.app.R.layout.bill_item;
    public static int bill_panier_item = com.eltara.ma.app.R.layout.bill_panier_item;
    public static int bills_bottom_sheet = com.eltara.ma.app.R.layout.bills_bottom_sheet;
    public static int bills_show_bottom_sheet = com.eltara.ma.app.R.layout.bills_show_bottom_sheet;
    public static int boite_vocal_item = com.eltara.ma.app.R.layout.boite_vocal_item;
    /**
     * Each initializer reads a different R.layout entry, and the resource tool gives distinct
     * layouts distinct IDs. Right after initialization, no two fields share a value. Assigning one
     * field from another breaks that, and any code that maps an ID back to a field name would then
     * find two matches.
     */
    public static int bottom_sheet_adsl_recap = com.eltara.ma.app.R.layout.bottom_sheet_adsl_recap;
    public static int bottom_sheet_change_number = com.eltara.ma.app.R.layout.bottom_sheet_change_number;
    public static int bottom_sheet_city_eligibility_result = com.eltara.ma.app.R.layout.bottom_sheet_city_eligibility_result;
    public static int bottom_sheet_delete_number = com.eltara.ma.app.R.layout.bottom_sheet_delete_number;
    public static int bottom_sheet_favoris = com.eltara.ma.app.R.layout.bottom_sheet_favoris;
    public static int bottom_sheet_forfait_post = com.eltara.ma.app.R.layout.bottom_sheet_forfait_post;
    public static int bottom_sheet_historic_rappel = com.eltara.ma.app.R.layout.bottom_sheet_historic_rappel;
    public static int bottom_sheet_icc_info = com.eltara.ma.app.R.layout.bottom_sheet_icc_info;
    public static int bottom_sheet_internet_roaming = com.eltara.ma.app.R.layout.bottom_sheet_internet_roaming;
    public static int bottom_sheet_layout = com.eltara.ma.app.R.layout.bottom_sheet_layout;
    public static int bottom_sheet_layout_connect = com.eltara.ma.app.R.layout.bottom_sheet_layout_connect;
    public static int bottom_sheet_layout_declaration = com.eltara.ma.app.R.layout.bottom_sheet_layout_declaration;
    public static int bottom_sheet_not_delete_number = com.eltara.ma.app.R.layout.bottom_sheet_not_delete_number;
    public static int bottom_sheet_payer_proche_facture = com.eltara.ma.app.R.layout.bottom_sheet_payer_proche_facture;
    public static int bottom_sheet_rappel_service = com.eltara.ma.app.R.layout.bottom_sheet_rappel_service;
    public static int bottom_sheet_recharge_proche = com.eltara.ma.app.R.layout.bottom_sheet_recharge_proche;
    public static int bottom_sheet_sim_info = com.eltara.ma.app.R.layout.bottom_sheet_sim_info;
    public static int bottom_sheet_suspend = com.eltara.ma.app.R.layout.bottom_sheet_suspend;
    public static int bottom_sheet_switch_number = com.eltara.ma.app.R.layout.bottom_sheet_switch_number;
    public static int bottom_sheet_update_passowrd_result = com.eltara.ma.app.R.layout.bottom_sheet_update_passowrd_result;
    public static int bouquet_info_item = com.eltara.ma.app.R.layout.bouquet_info_item;
    /**
     * Closely related names still map to separate resources with separate IDs. Choosing this field
     * or the one below it picks which layout file gets inflated; it does not select a variant of
     * the same file.
     */
    public static int bouquet_info_spinner_dropdown_item = com.eltara.ma.app.R.layout.bouquet_info_spinner_dropdown_item;
    public static int bouquet_info_spinner_item = com.eltara.ma.app.R.layout.bouquet_info_spinner_item;
    public static int boutique_item = com.eltara.ma.app.R.layout.boutique_item;
    public static int cadeau_club_inwi = com.eltara.ma.app.R.layout.cadeau_club_inwi;
    public static int cart_bottom_sheet = com.eltara.ma.app.R.layout.cart_bottom_sheet;
    public static int cglayout_aquisition = com.eltara.ma.app.R.layout.cglayout_aquisition;
    public static int cgu_pop_un = com.eltara.ma.app.R.layout.cgu_pop_un;
    public static int change_line_contact_state_bottom_sheet = com.eltara.ma.app.R.layout.change_line_contact_state_bottom_sheet;
    public static int change_number_annulation_bottom_sheet = com.eltara.ma.app.R.layout.change_number_annulation_bottom_sheet;
    public static int change_number_bottom_sheet = com.eltara.ma.app.R.layout.change_number_bottom_sheet;
    public static int change_offer_payment_bottom_sheet = com.eltara.ma.app.R.layout.change_offer_payment_bottom_sheet;
    public static int change_offer_success_bottom_sheet = com.eltara.ma.app.R.layout.change_offer_success_bottom_sheet;
    public static int children_item = com.eltara.ma.app.R.layout.children_item;
    public static int club_inwi_advantage_show_n_go_popup = com.eltara.ma.app.R.layout.club_inwi_advantage_show_n_go_popup;
    public static int club_inwi_advantage_voucher_popup = com.eltara.ma.app.R.layout.club_inwi_advantage_voucher_popup;
    public static int club_inwi_advantages_item = com.eltara.ma.app.R.layout.club_inwi_advantages_item;
    public static int club_inwi_bottom_sheet = com.eltara.ma.app.R.layout.club_inwi_bottom_sheet;
    public static int club_inwi_item = com.eltara.ma.app.R.layout.club_inwi_item;
    public static int club_inwi_kdo_consume_bottom_sheet = com.eltara.ma.app.R.layout.club_inwi_kdo_consume_bottom_sheet;
    public static int club_inwi_kdo_history_item = com.eltara.ma.app.R.layout.club_inwi_kdo_history_item;
    public static int club_inwi_kdo_item = com.eltara.ma.app.R.layout.club_inwi_kdo_item;
    public static int club_inwi_kdo_next_level_item = com.eltara.ma.app.R.layout.club_inwi_kdo_next_level_item;
    public static int club_inwi_kdo_section_item = com.eltara.ma.app.R.layout.club_inwi_kdo_section_item;
    public static int club_inwi_points_item = com.eltara.ma.app.R.layout.club_inwi_points_item;
    public static int club_layout_shimmer = com.eltara.ma.app.R.layout.club_layout_shimmer;
    public static int code_puk_bottom_sheet = com.eltara.ma.app.R.layout.code_puk_bottom_sheet;
    public static int condition_generale_dialog = com.eltara.ma.app.R.layout.condition_generale_dialog;
    public static int condition_generale_layout_info_client = com.eltara.ma.app.R.layout.condition_generale_layout_info_client;
    public static int condition_generale_roulette_dialog = com.eltara.ma.app.R.layout.condition_generale_roulette_dialog;
    public static int confirm_campus_swap_bottom_sheet = com.eltara.ma.app.R.layout.confirm_campus_swap_bottom_sheet;
    public static int confirm_intent_param = com.eltara.ma.app.R.layout.confirm_intent_param;
    public static int confirmation_bottom_sheet = com.eltara.ma.app.R.layout.confirmation_bottom_sheet;
    public static int container_notification = com.eltara.ma.app.R.layout.container_notification;
    public static int containt_gadeaux_failure = com.eltara.ma.app.R.layout.containt_gadeaux_failure;
    public static int containt_progress = com.eltara.ma.app.R.layout.containt_progress;
    public static int containt_spiner = com.eltara.ma.app.R.layout.containt_spiner;
    public static int content_main = com.eltara.ma.app.R.layout.content_main;
    public static int convertin_bottom_sheet = com.eltara.ma.app.R.layout.convertin_bottom_sheet;
    public static int convertin_item = com.eltara.ma.app.R.layout.convertin_item;
    public static int country_bottom_sheet = com.eltara.ma.app.R.layout.country_bottom_sheet;
    public static int country_checkbox_item = com.eltara.ma.app.R.layout.country_checkbox_item;
    public static int country_checkbox_item_placeholder = com.eltara.ma.app.R.layout.country_checkbox_item_placeholder;
    public static int country_item = com.eltara.ma.app.R.layout.country_item;
    public static int credit_card_webview_bottom_sheet = com.eltara.ma.app.R.layout.credit_card_webview_bottom_sheet;
    public static int credit_cart_bottom_sheet = com.eltara.ma.app.R.layout.credit_cart_bottom_sheet;
    public static int current_offer_layout = com.eltara.ma.app.R.layout.current_offer_layout;
    public static int custom_spinner_button_item = com.eltara.ma.app.R.layout.custom_spinner_button_item;
    public static int custom_spinner_dropdown_item = com.eltara.ma.app.R.layout.custom_spinner_dropdown_item;
    public static int custom_spinner_item = com.eltara.ma.app.R.layout.custom_spinner_item;
    public static int customedittext = com.eltara.ma.app.R.layout.customedittext;
    public static int dashboard_line_management_item = com.eltara.ma.app.R.layout.dashboard_line_management_item;
    public static int detail_address_profil = com.eltara.ma.app.R.layout.detail_address_profil;
    public static int detail_club_inwi = com.eltara.ma.app.R.layout.detail_club_inwi;
    public static int detail_mon_forfait_item = com.eltara.ma.app.R.layout.detail_mon_forfait_item;
    public static int detail_mon_forfait_store_item = com.eltara.ma.app.R.layout.detail_mon_forfait_store_item;
    public static int detail_offre_item = com.eltara.ma.app.R.layout.detail_offre_item;
    public static int detail_offre_sub_item = com.eltara.ma.app.R.layout.detail_offre_sub_item;
    public static int detail_raccourcis_item = com.eltara.ma.app.R.layout.detail_raccourcis_item;
    public static int detail_recharge = com.eltara.ma.app.R.layout.detail_recharge;
    public static int device_not_allowed_popup = com.eltara.ma.app.R.layout.device_not_allowed_popup;
    public static int dialog_tuto_appbar = com.eltara.ma.app.R.layout.dialog_tuto_appbar;
    public static int dropdown_item = com.eltara.ma.app.R.layout.dropdown_item;
    public static int eligibilite_facture_popup_dialog = com.eltara.ma.app.R.layout.eligibilite_facture_popup_dialog;
    public static int eligibilite_recharge_popup_dialog = com.eltara.ma.app.R.layout.eligibilite_recharge_popup_dialog;
    public static int email_bottom_sheet = com.eltara.ma.app.R.layout.email_bottom_sheet;
    public static int error_popup_dialog = com.eltara.ma.app.R.layout.error_popup_dialog;
    public static int esim_basket_item = com.eltara.ma.app.R.layout.esim_basket_item;
    public static int esim_eligibility_bottom_sheet = com.eltara.ma.app.R.layout.esim_eligibility_bottom_sheet;
    public static int esim_email_bottom_sheet = com.eltara.ma.app.R.layout.esim_email_bottom_sheet;
    public static int esim_payment_method_item = com.eltara.ma.app.R.layout.esim_payment_method_item;
    public static int exit_identification_bottom_sheet = com.eltara.ma.app.R.layout.exit_identification_bottom_sheet;
    public static int faq_item = com.eltara.ma.app.R.layout.faq_item;
    public static int faq_section_item = com.eltara.ma.app.R.layout.faq_section_item;
    public static int faq_sections_item = com.eltara.ma.app.R.layout.faq_sections_item;
    public static int favoris_list_dahboard_item = com.eltara.ma.app.R.layout.favoris_list_dahboard_item;
    public static int favoris_list_item = com.eltara.ma.app.R.layout.favoris_list_item;
    public static int first_panier_recycler_item = com.eltara.ma.app.R.layout.first_panier_recycler_item;
    public static int first_services_item = com.eltara.ma.app.R.layout.first_services_item;
    public static int forfait_ftth_item = com.eltara.ma.app.R.layout.forfait_ftth_item;
    public static int forfait_ftth_item_shimmer = com.eltara.ma.app.R.layout.forfait_ftth_item_shimmer;
    public static int forfait_item = com.eltara.ma.app.R.layout.forfait_item;
    public static int form_contact_bottom_sheet = com.eltara.ma.app.R.layout.form_contact_bottom_sheet;
    public static int formules_number_item = com.eltara.ma.app.R.layout.formules_number_item;
    /**
     * A non-final static field cannot be folded into the code that reads it, so each read is a
     * fresh load of the current value. A caller that stores the int in a local or in a view keeps
     * the old value if the field is reassigned afterwards.
     */
    public static int fragment_acquisition_choice = com.eltara.ma.app.R.layout.fragment_acquisition_choice;
    public static int fragment_acquisition_confirm_change_offer = com.eltara.ma.app.R.layout.fragment_acquisition_confirm_change_offer;
    public static int fragment_acquisition_mdn_list = com.eltara.ma.app.R.layout.fragment_acquisition_mdn_list;
    public static int fragment_add_line_final = com.eltara.ma.app.R.layout.fragment_add_line_final;
    public static int fragment_add_mobile_one = com.eltara.ma.app.R.layout.fragment_add_mobile_one;
    public static int fragment_add_mobile_otp = com.eltara.ma.app.R.layout.fragment_add_mobile_otp;
    public static int fragment_add_number = com.eltara.ma.app.R.layout.fragment_add_number;
    public static int fragment_address_search = com.eltara.ma.app.R.layout.fragment_address_search;
    public static int fragment_adsl_router_choice = com.eltara.ma.app.R.layout.fragment_adsl_router_choice;
    public static int fragment_agance_maps = com.eltara.ma.app.R.layout.fragment_agance_maps;
    public static int fragment_assistance = com.eltara.ma.app.R.layout.fragment_assistance;
    public static int fragment_bills = com.eltara.ma.app.R.layout.fragment_bills;
    public static int fragment_bills_other = com.eltara.ma.app.R.layout.fragment_bills_other;
    public static int fragment_biometric = com.eltara.ma.app.R.layout.fragment_biometric;
    public static int fragment_bouquet_info_services = com.eltara.ma.app.R.layout.fragment_bouquet_info_services;
    public static int fragment_boutique = com.eltara.ma.app.R.layout.fragment_boutique;
    public static int fragment_calls_history_fragement = com.eltara.ma.app.R.layout.fragment_calls_history_fragement;
    public static int fragment_campus_swap_result_layout = com.eltara.ma.app.R.layout.fragment_campus_swap_result_layout;
    public static int fragment_cart = com.eltara.ma.app.R.layout.fragment_cart;
    public static int fragment_cart_nav_container = com.eltara.ma.app.R.layout.fragment_cart_nav_container;
    public static int fragment_carte_recharge = com.eltara.ma.app.R.layout.fragment_carte_recharge;
    public static int fragment_change_contact_line = com.eltara.ma.app.R.layout.fragment_change_contact_line;
    public static int fragment_change_forfait_success = com.eltara.ma.app.R.layout.fragment_change_forfait_success;
    public static int fragment_change_number = com.eltara.ma.app.R.layout.fragment_change_number;
    public static int fragment_change_number_recap = com.eltara.ma.app.R.layout.fragment_change_number_recap;
    public static int fragment_change_offer_steps = com.eltara.ma.app.R.layout.fragment_change_offer_steps;
    public static int fragment_change_offer_with_bill = com.eltara.ma.app.R.layout.fragment_change_offer_with_bill;
    public static int fragment_change_password_home = com.eltara.ma.app.R.layout.fragment_change_password_home;
    public static int fragment_chat_bot = com.eltara.ma.app.R.layout.fragment_chat_bot;
    public static int fragment_choose_client = com.eltara.ma.app.R.layout.fragment_choose_client;
    public static int fragment_choose_language = com.eltara.ma.app.R.layout.fragment_choose_language;
    public static int fragment_choose_number = com.eltara.ma.app.R.layout.fragment_choose_number;
    public static int fragment_choose_number_add_line = com.eltara.ma.app.R.layout.fragment_choose_number_add_line;
    public static int fragment_city_eligibility_adsl = com.eltara.ma.app.R.layout.fragment_city_eligibility_adsl;
    public static int fragment_club_inwi = com.eltara.ma.app.R.layout.fragment_club_inwi;
    public static int fragment_club_inwi_advantages = com.eltara.ma.app.R.layout.fragment_club_inwi_advantages;
    public static int fragment_club_inwi_cgu = com.eltara.ma.app.R.layout.fragment_club_inwi_cgu;
    public static int fragment_club_inwi_faq = com.eltara.ma.app.R.layout.fragment_club_inwi_faq;
    public static int fragment_club_inwi_gifts = com.eltara.ma.app.R.layout.fragment_club_inwi_gifts;
    public static int fragment_club_inwi_historic_gifts = com.eltara.ma.app.R.layout.fragment_club_inwi_historic_gifts;
    public static int fragment_club_inwi_historic_points = com.eltara.ma.app.R.layout.fragment_club_inwi_historic_points;
    public static int fragment_club_inwi_home = com.eltara.ma.app.R.layout.fragment_club_inwi_home;
    public static int fragment_club_inwi_kdo = com.eltara.ma.app.R.layout.fragment_club_inwi_kdo;
    public static int fragment_club_inwi_levels = com.eltara.ma.app.R.layout.fragment_club_inwi_levels;
    public static int fragment_club_inwi_lists = com.eltara.ma.app.R.layout.fragment_club_inwi_lists;
    public static int fragment_club_inwi_refonte = com.eltara.ma.app.R.layout.fragment_club_inwi_refonte;
    public static int fragment_comfirmation_swipe_sim = com.eltara.ma.app.R.layout.fragment_comfirmation_swipe_sim;
    public static int fragment_compose_dashboard = com.eltara.ma.app.R.layout.fragment_compose_dashboard;
    public static int fragment_confirm_avance = com.eltara.ma.app.R.layout.fragment_confirm_avance;
    public static int fragment_confirm_contrat = com.eltara.ma.app.R.layout.fragment_confirm_contrat;
    public static int fragment_confirm_identity = com.eltara.ma.app.R.layout.fragment_confirm_identity;
    public static int fragment_convertin = com.eltara.ma.app.R.layout.fragment_convertin;
    public static int fragment_create_account_from_forget_password = com.eltara.ma.app.R.layout.fragment_create_account_from_forget_password;
    public static int fragment_credit_card_payment = com.eltara.ma.app.R.layout.fragment_credit_card_payment;
    /**
     * Reading any single field, this one included, runs the class initializer, which assigns all
     * 496 fields together. Later reads do not repeat that work and do not read R.layout again.
     */
    public static int fragment_dashboard = com.eltara.ma.app.R.layout.fragment_dashboard;
    public static int fragment_delete_ligne = com.eltara.ma.app.R.layout.fragment_delete_ligne;
    public static int fragment_details_agency_bottom_sheet = com.eltara.ma.app.R.layout.fragment_details_agency_bottom_sheet;
    public static int fragment_display_mdn_qr_code = com.eltara.ma.app.R.layout.fragment_display_mdn_qr_code;
    public static int fragment_enter_account_info_mobile_client = com.eltara.ma.app.R.layout.fragment_enter_account_info_mobile_client;
    public static int fragment_enter_cin_add_line = com.eltara.ma.app.R.layout.fragment_enter_cin_add_line;
    public static int fragment_enter_mobile_number_mobile_client = com.eltara.ma.app.R.layout.fragment_enter_mobile_number_mobile_client;
    public static int fragment_enter_number_cin_client = com.eltara.ma.app.R.layout.fragment_enter_number_cin_client;
    public static int fragment_enter_number_wifi_client = com.eltara.ma.app.R.layout.fragment_enter_number_wifi_client;
    public static int fragment_enter_otp_identification = com.eltara.ma.app.R.layout.fragment_enter_otp_identification;
    public static int fragment_enter_otp_mobile_client = com.eltara.ma.app.R.layout.fragment_enter_otp_mobile_client;
    public static int fragment_enter_password_mobile_client = com.eltara.ma.app.R.layout.fragment_enter_password_mobile_client;
    public static int fragment_error_avance = com.eltara.ma.app.R.layout.fragment_error_avance;
    public static int fragment_esim = com.eltara.ma.app.R.layout.fragment_esim;
    public static int fragment_esim_qr_display = com.eltara.ma.app.R.layout.fragment_esim_qr_display;
    public static int fragment_etoile33 = com.eltara.ma.app.R.layout.fragment_etoile33;
    public static int fragment_etoile9 = com.eltara.ma.app.R.layout.fragment_etoile9;
    public static int fragment_facture_panier = com.eltara.ma.app.R.layout.fragment_facture_panier;
    public static int fragment_faq = com.eltara.ma.app.R.layout.fragment_faq;
    public static int fragment_felicitations = com.eltara.ma.app.R.layout.fragment_felicitations;
    public static int fragment_filtre_bootom_sheet = com.eltara.ma.app.R.layout.fragment_filtre_bootom_sheet;
    public static int fragment_final_bills_panier = com.eltara.ma.app.R.layout.fragment_final_bills_panier;
    public static int fragment_final_change_number = com.eltara.ma.app.R.layout.fragment_final_change_number;
    public static int fragment_final_club_inwi = com.eltara.ma.app.R.layout.fragment_final_club_inwi;
    public static int fragment_final_delete_ligne = com.eltara.ma.app.R.layout.fragment_final_delete_ligne;
    public static int fragment_final_panier = com.eltara.ma.app.R.layout.fragment_final_panier;
    public static int fragment_final_roaming_panier = com.eltara.ma.app.R.layout.fragment_final_roaming_panier;
    public static int fragment_final_services = com.eltara.ma.app.R.layout.fragment_final_services;
    public static int fragment_first_change_number = com.eltara.ma.app.R.layout.fragment_first_change_number;
    public static int fragment_first_club_inwi = com.eltara.ma.app.R.layout.fragment_first_club_inwi;
    public static int fragment_first_code_puk = com.eltara.ma.app.R.layout.fragment_first_code_puk;
    public static int fragment_first_notation = com.eltara.ma.app.R.layout.fragment_first_notation;
    public static int fragment_first_panier = com.eltara.ma.app.R.layout.fragment_first_panier;
    public static int fragment_first_panier_bill = com.eltara.ma.app.R.layout.fragment_first_panier_bill;
    public static int fragment_first_panier_roaming = com.eltara.ma.app.R.layout.fragment_first_panier_roaming;
    public static int fragment_first_post_paye_forfait = com.eltara.ma.app.R.layout.fragment_first_post_paye_forfait;
    public static int fragment_first_services = com.eltara.ma.app.R.layout.fragment_first_services;
    public static int fragment_first_step_change_offer = com.eltara.ma.app.R.layout.fragment_first_step_change_offer;
    public static int fragment_forfait_choice = com.eltara.ma.app.R.layout.fragment_forfait_choice;
    public static int fragment_forget_password = com.eltara.ma.app.R.layout.fragment_forget_password;
    public static int fragment_forget_password_new_password = com.eltara.ma.app.R.layout.fragment_forget_password_new_password;
    public static int fragment_forget_password_select_number = com.eltara.ma.app.R.layout.fragment_forget_password_select_number;
    public static int fragment_forth_notation = com.eltara.ma.app.R.layout.fragment_forth_notation;
    public static int fragment_fourth_panier = com.eltara.ma.app.R.layout.fragment_fourth_panier;
    public static int fragment_ftth_acquisition_form = com.eltara.ma.app.R.layout.fragment_ftth_acquisition_form;
    public static int fragment_ftth_map = com.eltara.ma.app.R.layout.fragment_ftth_map;
    public static int fragment_ftth_router_choice = com.eltara.ma.app.R.layout.fragment_ftth_router_choice;
    public static int fragment_game_launcher = com.eltara.ma.app.R.layout.fragment_game_launcher;
    public static int fragment_gerer_lines = com.eltara.ma.app.R.layout.fragment_gerer_lines;
    public static int fragment_help = com.eltara.ma.app.R.layout.fragment_help;
    /**
     * An assignment to this field changes what every later reader of LayoutIds gets. Code that
     * reads R.layout directly still gets the generated ID, so two parts of the app that reach the
     * same layout by different paths can disagree once the field has been reassigned.
     */
    public static int fragment_home = com.eltara.ma.app.R.layout.fragment_home;
    public static int fragment_icc_and_new_number = com.eltara.ma.app.R.layout.fragment_icc_and_new_number;
    public static int fragment_identification_echec = com.eltara.ma.app.R.layout.fragment_identification_echec;
    public static int fragment_identification_steps = com.eltara.ma.app.R.layout.fragment_identification_steps;
    public static int fragment_identification_success = com.eltara.ma.app.R.layout.fragment_identification_success;
    public static int fragment_identity_choice = com.eltara.ma.app.R.layout.fragment_identity_choice;
    public static int fragment_indisponible = com.eltara.ma.app.R.layout.fragment_indisponible;
    public static int fragment_indisponible_migration = com.eltara.ma.app.R.layout.fragment_indisponible_migration;
    public static int fragment_indisponible_with_bill = com.eltara.ma.app.R.layout.fragment_indisponible_with_bill;
    public static int fragment_info_tchat = com.eltara.ma.app.R.layout.fragment_info_tchat;
    public static int fragment_inwi_gaming = com.eltara.ma.app.R.layout.fragment_inwi_gaming;
    public static int fragment_list_avance = com.eltara.ma.app.R.layout.fragment_list_avance;
    public static int fragment_livraion_domicile_bootom_sheet = com.eltara.ma.app.R.layout.fragment_livraion_domicile_bootom_sheet;
    public static int fragment_livraison = com.eltara.ma.app.R.layout.fragment_livraison;
    public static int fragment_login = com.eltara.ma.app.R.layout.fragment_login;
    public static int fragment_login_review = com.eltara.ma.app.R.layout.fragment_login_review;
    public static int fragment_methode_paiment = com.eltara.ma.app.R.layout.fragment_methode_paiment;
    public static int fragment_migration_steps = com.eltara.ma.app.R.layout.fragment_migration_steps;
    public static int fragment_my_balance = com.eltara.ma.app.R.layout.fragment_my_balance;
    public static int fragment_eltara_cgu = com.eltara.ma.app.R.layout.fragment_eltara_cgu;
    public static int fragment_eltara_device = com.eltara.ma.app.R.layout.fragment_eltara_device;
    public static int fragment_eltara_device_bottom_sheet = com.eltara.ma.app.R.layout.fragment_eltara_device_bottom_sheet;
    public static int fragment_eltara_identity_choice = com.eltara.ma.app.R.layout.fragment_eltara_identity_choice;
    public static int fragment_eltara_identity_not_verified = com.eltara.ma.app.R.layout.fragment_eltara_identity_not_verified;
    public static int fragment_eltara_identity_recap = com.eltara.ma.app.R.layout.fragment_eltara_identity_recap;
    public static int fragment_eltara_identity_scan = com.eltara.ma.app.R.layout.fragment_eltara_identity_scan;
    public static int fragment_eltara_list = com.eltara.ma.app.R.layout.fragment_eltara_list;
    public static int fragment_eltara_payment_webview = com.eltara.ma.app.R.layout.fragment_eltara_payment_webview;
    public static int fragment_eltara_tutorial = com.eltara.ma.app.R.layout.fragment_eltara_tutorial;
    public static int fragment_myline = com.eltara.ma.app.R.layout.fragment_myline;
    public static int fragment_new_contact_line = com.eltara.ma.app.R.layout.fragment_new_contact_line;
    public static int fragment_no_internet = com.eltara.ma.app.R.layout.fragment_no_internet;
    public static int fragment_notationlike = com.eltara.ma.app.R.layout.fragment_notationlike;
    public static int fragment_notification = com.eltara.ma.app.R.layout.fragment_notification;
    public static int fragment_offres_adsl = com.eltara.ma.app.R.layout.fragment_offres_adsl;
    public static int fragment_offres_forfais = com.eltara.ma.app.R.layout.fragment_offres_forfais;
    public static int fragment_offres_ftth = com.eltara.ma.app.R.layout.fragment_offres_ftth;
    public static int fragment_offres_idar = com.eltara.ma.app.R.layout.fragment_offres_idar;
    public static int fragment_order_tracking_info = com.eltara.ma.app.R.layout.fragment_order_tracking_info;
    public static int fragment_order_tracking_status = com.eltara.ma.app.R.layout.fragment_order_tracking_status;
    public static int fragment_paimentforfait = com.eltara.ma.app.R.layout.fragment_paimentforfait;
    public static int fragment_profile = com.eltara.ma.app.R.layout.fragment_profile;
    public static int fragment_qr_code_recharge = com.eltara.ma.app.R.layout.fragment_qr_code_recharge;
    public static int fragment_raccourcis = com.eltara.ma.app.R.layout.fragment_raccourcis;
    public static int fragment_recap_change_forfait = com.eltara.ma.app.R.layout.fragment_recap_change_forfait;
    public static int fragment_recharge = com.eltara.ma.app.R.layout.fragment_recharge;
    public static int fragment_recharge_for_number = com.eltara.ma.app.R.layout.fragment_recharge_for_number;
    public static int fragment_registration = com.eltara.ma.app.R.layout.fragment_registration;
    public static int fragment_remove_accountwith_cin = com.eltara.ma.app.R.layout.fragment_remove_accountwith_cin;
    public static int fragment_roaming = com.eltara.ma.app.R.layout.fragment_roaming;
    public static int fragment_roulette = com.eltara.ma.app.R.layout.fragment_roulette;
    public static int fragment_sav_choice = com.eltara.ma.app.R.layout.fragment_sav_choice;
    public static int fragment_sav_identification = com.eltara.ma.app.R.layout.fragment_sav_identification;
    public static int fragment_sav_line_state = com.eltara.ma.app.R.layout.fragment_sav_line_state;
    public static int fragment_sav_new_ligne = com.eltara.ma.app.R.layout.fragment_sav_new_ligne;
    public static int fragment_sav_otp = com.eltara.ma.app.R.layout.fragment_sav_otp;
    public static int fragment_sav_recap = com.eltara.ma.app.R.layout.fragment_sav_recap;
    public static int fragment_sav_result = com.eltara.ma.app.R.layout.fragment_sav_result;
    public static int fragment_sav_scan = com.eltara.ma.app.R.layout.fragment_sav_scan;
    public static int fragment_sav_verify_password = com.eltara.ma.app.R.layout.fragment_sav_verify_password;
    public static int fragment_sava_ligne_detail = com.eltara.ma.app.R.layout.fragment_sava_ligne_detail;
    public static int fragment_save_ligne = com.eltara.ma.app.R.layout.fragment_save_ligne;
    public static int fragment_search_countries = com.eltara.ma.app.R.layout.fragment_search_countries;
    public static int fragment_search_faq = com.eltara.ma.app.R.layout.fragment_search_faq;
    public static int fragment_second = com.eltara.ma.app.R.layout.fragment_second;
    public static int fragment_second_change_number = com.eltara.ma.app.R.layout.fragment_second_change_number;
    public static int fragment_second_code_puk = com.eltara.ma.app.R.layout.fragment_second_code_puk;
    public static int fragment_second_notation = com.eltara.ma.app.R.layout.fragment_second_notation;
    public static int fragment_second_panier = com.eltara.ma.app.R.layout.fragment_second_panier;
    public static int fragment_second_services = com.eltara.ma.app.R.layout.fragment_second_services;
    public static int fragment_sections_faq = com.eltara.ma.app.R.layout.fragment_sections_faq;
    public static int fragment_services = com.eltara.ma.app.R.layout.fragment_services;
    public static int fragment_services_detail = com.eltara.ma.app.R.layout.fragment_services_detail;
    public static int fragment_settings = com.eltara.ma.app.R.layout.fragment_settings;
    public static int fragment_signature = com.eltara.ma.app.R.layout.fragment_signature;
    public static int fragment_sim_type_choice = com.eltara.ma.app.R.layout.fragment_sim_type_choice;
    public static int fragment_splash_screen = com.eltara.ma.app.R.layout.fragment_splash_screen;
    public static int fragment_store_identity_choice = com.eltara.ma.app.R.layout.fragment_store_identity_choice;
    public static int fragment_store_identity_scan = com.eltara.ma.app.R.layout.fragment_store_identity_scan;
    public static int fragment_store_registration = com.eltara.ma.app.R.layout.fragment_store_registration;
    public static int fragment_stories = com.eltara.ma.app.R.layout.fragment_stories;
    public static int fragment_success_avance = com.eltara.ma.app.R.layout.fragment_success_avance;
    public static int fragment_swap_sim = com.eltara.ma.app.R.layout.fragment_swap_sim;
    public static int fragment_swap_ver_wifi6 = com.eltara.ma.app.R.layout.fragment_swap_ver_wifi6;
    public static int fragment_swap_wifi6_result = com.eltara.ma.app.R.layout.fragment_swap_wifi6_result;
    public static int fragment_swip_sim_enter_information = com.eltara.ma.app.R.layout.fragment_swip_sim_enter_information;
    public static int fragment_tchat = com.eltara.ma.app.R.layout.fragment_tchat;
    public static int fragment_third_code_puk = com.eltara.ma.app.R.layout.fragment_third_code_puk;
    public static int fragment_third_panier = com.eltara.ma.app.R.layout.fragment_third_panier;
    public static int fragment_thrid_notation = com.eltara.ma.app.R.layout.fragment_thrid_notation;
    public static int fragment_ticketing = com.eltara.ma.app.R.layout.fragment_ticketing;
    public static int fragment_verify_identity = com.eltara.ma.app.R.layout.fragment_verify_identity;
    public static int fragment_video_player = com.eltara.ma.app.R.layout.fragment_video_player;
    public static int fragment_video_screen = com.eltara.ma.app.R.layout.fragment_video_screen;
    public static int fragment_volte = com.eltara.ma.app.R.layout.fragment_volte;
    public static int fragment_volte_countries_list = com.eltara.ma.app.R.layout.fragment_volte_countries_list;
    public static int ftth_address_search_item = com.eltara.ma.app.R.layout.ftth_address_search_item;
    public static int ftth_address_search_item_shimmer = com.eltara.ma.app.R.layout.ftth_address_search_item_shimmer;
    public static int ftth_generosity_item = com.eltara.ma.app.R.layout.ftth_generosity_item;
    public static int game_bottom_sheet = com.eltara.ma.app.R.layout.game_bottom_sheet;
    public static int game_popup_dialog = com.eltara.ma.app.R.layout.game_popup_dialog;
    public static int gaming_item = com.eltara.ma.app.R.layout.gaming_item;
    public static int generosity_adsl_item = com.eltara.ma.app.R.layout.generosity_adsl_item;
    public static int help_item = com.eltara.ma.app.R.layout.help_item;
    public static int historic_gifts_club_inwi = com.eltara.ma.app.R.layout.historic_gifts_club_inwi;
    public static int historic_points_club_inwi = com.eltara.ma.app.R.layout.historic_points_club_inwi;
    public static int home_list_footer = com.eltara.ma.app.R.layout.home_list_footer;
    public static int home_list_header = com.eltara.ma.app.R.layout.home_list_header;
    public static int home_list_item = com.eltara.ma.app.R.layout.home_list_item;
    public static int home_list_shimmer_iyem = com.eltara.ma.app.R.layout.home_list_shimmer_iyem;
    public static int identification_bottom_sheet = com.eltara.ma.app.R.layout.identification_bottom_sheet;
    public static int identity_type_item = com.eltara.ma.app.R.layout.identity_type_item;
    public static int internet_pram_layout = com.eltara.ma.app.R.layout.internet_pram_layout;
    public static int inwi_gaming_bottom_sheet = com.eltara.ma.app.R.layout.inwi_gaming_bottom_sheet;
    public static int inwi_gaming_item = com.eltara.ma.app.R.layout.inwi_gaming_item;
    public static int inwi_gaming_state_popup = com.eltara.ma.app.R.layout.inwi_gaming_state_popup;
    public static int item_chips_search = com.eltara.ma.app.R.layout.item_chips_search;
    public static int item_forfait_shimer = com.eltara.ma.app.R.layout.item_forfait_shimer;
    public static int item_h_travail = com.eltara.ma.app.R.layout.item_h_travail;
    public static int item_order_tracking_status_separator = com.eltara.ma.app.R.layout.item_order_tracking_status_separator;
    public static int item_order_tracking_status_step = com.eltara.ma.app.R.layout.item_order_tracking_status_step;
    public static int item_order_tracking_status_sub_step = com.eltara.ma.app.R.layout.item_order_tracking_status_sub_step;
    public static int item_pagination = com.eltara.ma.app.R.layout.item_pagination;
    public static int item_recharg_shimmer = com.eltara.ma.app.R.layout.item_recharg_shimmer;
    public static int item_response_container = com.eltara.ma.app.R.layout.item_response_container;
    public static int item_search_result = com.eltara.ma.app.R.layout.item_search_result;
    public static int item_tutorial_component = com.eltara.ma.app.R.layout.item_tutorial_component;
    public static int item_tutorial_next_step = com.eltara.ma.app.R.layout.item_tutorial_next_step;
    public static int item_whats_new_feature = com.eltara.ma.app.R.layout.item_whats_new_feature;
    public static int items_shimmer_detail_forfait = com.eltara.ma.app.R.layout.items_shimmer_detail_forfait;
    public static int kdo_history_placeholder_item = com.eltara.ma.app.R.layout.kdo_history_placeholder_item;
    public static int kdo_placeholder_item = com.eltara.ma.app.R.layout.kdo_placeholder_item;
    public static int layoul_popuo_call_romming = com.eltara.ma.app.R.layout.layoul_popuo_call_romming;
    public static int layout_bills_other_payemnt = com.eltara.ma.app.R.layout.layout_bills_other_payemnt;
    public static int layout_bills_shimmer = com.eltara.ma.app.R.layout.layout_bills_shimmer;
    public static int layout_bottom_cart = com.eltara.ma.app.R.layout.layout_bottom_cart;
    public static int layout_btm_sheet_change_forfait = com.eltara.ma.app.R.layout.layout_btm_sheet_change_forfait;
    public static int layout_choix_modem = com.eltara.ma.app.R.layout.layout_choix_modem;
    public static int layout_choix_modem_acquisition_item = com.eltara.ma.app.R.layout.layout_choix_modem_acquisition_item;
    public static int layout_choix_num_acquisition = com.eltara.ma.app.R.layout.layout_choix_num_acquisition;
    public static int layout_confirm_rm_account = com.eltara.ma.app.R.layout.layout_confirm_rm_account;
    public static int layout_elm_balance = com.eltara.ma.app.R.layout.layout_elm_balance;
    public static int layout_engagement_aquisition_idar = com.eltara.ma.app.R.layout.layout_engagement_aquisition_idar;
    public static int layout_enter_pw_bottom_sheet = com.eltara.ma.app.R.layout.layout_enter_pw_bottom_sheet;
    public static int layout_esim_panier_shimmer = com.eltara.ma.app.R.layout.layout_esim_panier_shimmer;
    public static int layout_final_remove_account = com.eltara.ma.app.R.layout.layout_final_remove_account;
    public static int layout_hide_modems = com.eltara.ma.app.R.layout.layout_hide_modems;
    public static int layout_idar_notice = com.eltara.ma.app.R.layout.layout_idar_notice;
    public static int layout_identity_choice_registration = com.eltara.ma.app.R.layout.layout_identity_choice_registration;
    public static int layout_item_call = com.eltara.ma.app.R.layout.layout_item_call;
    public static int layout_item_calls = com.eltara.ma.app.R.layout.layout_item_calls;
    public static int layout_notif_shimmer = com.eltara.ma.app.R.layout.layout_notif_shimmer;
    public static int layout_romming_item_shimmer = com.eltara.ma.app.R.layout.layout_romming_item_shimmer;
    public static int layout_service_item_loding = com.eltara.ma.app.R.layout.layout_service_item_loding;
    public static int layout_service_unvailable = com.eltara.ma.app.R.layout.layout_service_unvailable;
    public static int layout_shimmer_calls_hitory = com.eltara.ma.app.R.layout.layout_shimmer_calls_hitory;
    public static int layout_shimmer_forfait_recap = com.eltara.ma.app.R.layout.layout_shimmer_forfait_recap;
    public static int layout_shimmer_fr_desc = com.eltara.ma.app.R.layout.layout_shimmer_fr_desc;
    public static int layout_shimmer_internet_solde = com.eltara.ma.app.R.layout.layout_shimmer_internet_solde;
    public static int layout_timer_shimmer = com.eltara.ma.app.R.layout.layout_timer_shimmer;
    public static int layout_tuto_romming = com.eltara.ma.app.R.layout.layout_tuto_romming;
    public static int layout_update_user_bottomsheet = com.eltara.ma.app.R.layout.layout_update_user_bottomsheet;
    public static int line_save_management_item = com.eltara.ma.app.R.layout.line_save_management_item;
    public static int line_save_sous_management_item = com.eltara.ma.app.R.layout.line_save_sous_management_item;
    public static int list_item_placeholder = com.eltara.ma.app.R.layout.list_item_placeholder;
    public static int login_page_shortcuts_item = com.eltara.ma.app.R.layout.login_page_shortcuts_item;
    public static int login_page_store_item = com.eltara.ma.app.R.layout.login_page_store_item;
    public static int ma_ligne_item = com.eltara.ma.app.R.layout.ma_ligne_item;
    public static int mes_lignes_item = com.eltara.ma.app.R.layout.mes_lignes_item;
    public static int eltara_brand_item = com.eltara.ma.app.R.layout.eltara_brand_item;
    public static int eltara_cgu_bottom_sheet = com.eltara.ma.app.R.layout.eltara_cgu_bottom_sheet;
    public static int eltara_cin_input_layout = com.eltara.ma.app.R.layout.eltara_cin_input_layout;
    public static int eltara_device_item = com.eltara.ma.app.R.layout.eltara_device_item;
    public static int eltara_device_series_item = com.eltara.ma.app.R.layout.eltara_device_series_item;
    public static int eltara_go_to_layout = com.eltara.ma.app.R.layout.eltara_go_to_layout;
    public static int eltara_header_layout = com.eltara.ma.app.R.layout.eltara_header_layout;
    public static int eltara_home_choose_canal_fragment = com.eltara.ma.app.R.layout.eltara_home_choose_canal_fragment;
    public static int eltara_identity_confirm_type = com.eltara.ma.app.R.layout.eltara_identity_confirm_type;
    public static int eltara_info_layout = com.eltara.ma.app.R.layout.eltara_info_layout;
    public static int eltara_informative_layout = com.eltara.ma.app.R.layout.eltara_informative_layout;
    public static int eltara_lines_spinner_dialog_layout = com.eltara.ma.app.R.layout.eltara_lines_spinner_dialog_layout;
    public static int eltara_lines_spinner_layout = com.eltara.ma.app.R.layout.eltara_lines_spinner_layout;
    public static int eltara_otp_layout = com.eltara.ma.app.R.layout.eltara_otp_layout;
    public static int eltara_otp_text_view = com.eltara.ma.app.R.layout.eltara_otp_text_view;
    public static int eltara_phone_input_layout = com.eltara.ma.app.R.layout.eltara_phone_input_layout;
    public static int eltara_stepper_item = com.eltara.ma.app.R.layout.eltara_stepper_item;
    public static int eltara_tutorial_step_image = com.eltara.ma.app.R.layout.eltara_tutorial_step_image;
    public static int eltara_tutorial_step_text = com.eltara.ma.app.R.layout.eltara_tutorial_step_text;
    public static int eltara_tutoriel_step = com.eltara.ma.app.R.layout.eltara_tutoriel_step;
    public static int eltara_viewpager_layout = com.eltara.ma.app.R.layout.eltara_viewpager_layout;
    public static int myline_section_header = com.eltara.ma.app.R.layout.myline_section_header;
    public static int navhost_avance_recharge = com.eltara.ma.app.R.layout.navhost_avance_recharge;
    public static int notification_item = com.eltara.ma.app.R.layout.notification_item;
    public static int numbers_item = com.eltara.ma.app.R.layout.numbers_item;
    public static int occupe_popup_dialog = com.eltara.ma.app.R.layout.occupe_popup_dialog;
    public static int occupe_popup_dialog_inwi = com.eltara.ma.app.R.layout.occupe_popup_dialog_inwi;
    public static int offer_viewpager_item = com.eltara.ma.app.R.layout.offer_viewpager_item;
    public static int offre_item = com.eltara.ma.app.R.layout.offre_item;
    public static int paiement_effectue_item = com.eltara.ma.app.R.layout.paiement_effectue_item;
    public static int payment_bottom_sheet = com.eltara.ma.app.R.layout.payment_bottom_sheet;
    public static int payment_item = com.eltara.ma.app.R.layout.payment_item;
    public static int phones_item = com.eltara.ma.app.R.layout.phones_item;
    public static int pin_details_dialog = com.eltara.ma.app.R.layout.pin_details_dialog;
    public static int points_placeholder_item = com.eltara.ma.app.R.layout.points_placeholder_item;
    public static int pop_in_mise_ajour = com.eltara.ma.app.R.layout.pop_in_mise_ajour;
    public static int pop_lang_arr = com.eltara.ma.app.R.layout.pop_lang_arr;
    public static int pop_up_main_line = com.eltara.ma.app.R.layout.pop_up_main_line;
    public static int popup_lang = com.eltara.ma.app.R.layout.popup_lang;
    public static int popup_lang_profile = com.eltara.ma.app.R.layout.popup_lang_profile;
    public static int product_spinner_dropdown_item = com.eltara.ma.app.R.layout.product_spinner_dropdown_item;
    public static int product_spinner_item = com.eltara.ma.app.R.layout.product_spinner_item;
    public static int profile_password_bottom_sheet = com.eltara.ma.app.R.layout.profile_password_bottom_sheet;
    public static int qr_code_recharge_item = com.eltara.ma.app.R.layout.qr_code_recharge_item;
    public static int qr_code_recharge_section = com.eltara.ma.app.R.layout.qr_code_recharge_section;
    public static int raccourcis_choosen_item = com.eltara.ma.app.R.layout.raccourcis_choosen_item;
    public static int raccourcis_item = com.eltara.ma.app.R.layout.raccourcis_item;
    public static int rating_bottom_sheet = com.eltara.ma.app.R.layout.rating_bottom_sheet;
    public static int rating_item = com.eltara.ma.app.R.layout.rating_item;
    public static int recharge_item = com.eltara.ma.app.R.layout.recharge_item;
    public static int recharge_item_shimmer = com.eltara.ma.app.R.layout.recharge_item_shimmer;
    public static int roaming_bottom_sheet = com.eltara.ma.app.R.layout.roaming_bottom_sheet;
    public static int roaming_item = com.eltara.ma.app.R.layout.roaming_item;
    public static int roaming_item_country = com.eltara.ma.app.R.layout.roaming_item_country;
    public static int roaming_panier_item = com.eltara.ma.app.R.layout.roaming_panier_item;
    public static int router_choice_item = com.eltara.ma.app.R.layout.router_choice_item;
    public static int sav_cgu_bottom_sheet = com.eltara.ma.app.R.layout.sav_cgu_bottom_sheet;
    public static int search_bar_custom = com.eltara.ma.app.R.layout.search_bar_custom;
    public static int search_input_text = com.eltara.ma.app.R.layout.search_input_text;
    public static int search_result_item = com.eltara.ma.app.R.layout.search_result_item;
    public static int section_item = com.eltara.ma.app.R.layout.section_item;
    public static int selected_country_item = com.eltara.ma.app.R.layout.selected_country_item;
    public static int separator_item = com.eltara.ma.app.R.layout.separator_item;
    public static int service_final_item = com.eltara.ma.app.R.layout.service_final_item;
    public static int service_item = com.eltara.ma.app.R.layout.service_item;
    public static int services_bottom_sheet = com.eltara.ma.app.R.layout.services_bottom_sheet;
    public static int services_item = com.eltara.ma.app.R.layout.services_item;
    public static int shimer_layout_detail_solde = com.eltara.ma.app.R.layout.shimer_layout_detail_solde;
    public static int shimmer_countries_list = com.eltara.ma.app.R.layout.shimmer_countries_list;
    public static int shimmer_qr_code_recharge_item = com.eltara.ma.app.R.layout.shimmer_qr_code_recharge_item;
    public static int shimmer_qr_code_recharge_section = com.eltara.ma.app.R.layout.shimmer_qr_code_recharge_section;
    public static int sim_choice_item = com.eltara.ma.app.R.layout.sim_choice_item;
    public static int social_media_bottom_sheet = com.eltara.ma.app.R.layout.social_media_bottom_sheet;
    public static int store_email_input_layout = com.eltara.ma.app.R.layout.store_email_input_layout;
    public static int store_forfait_item = com.eltara.ma.app.R.layout.store_forfait_item;
    public static int store_otp_layout = com.eltara.ma.app.R.layout.store_otp_layout;
    public static int tentative_popup_dialog = com.eltara.ma.app.R.layout.tentative_popup_dialog;
    public static int ticketing_category_filter_item = com.eltara.ma.app.R.layout.ticketing_category_filter_item;
    public static int ticketing_category_filter_item_placeholder = com.eltara.ma.app.R.layout.ticketing_category_filter_item_placeholder;
    public static int ticketing_empty_state = com.eltara.ma.app.R.layout.ticketing_empty_state;
    public static int ticketing_form = com.eltara.ma.app.R.layout.ticketing_form;
    public static int ticketing_form_result_popup = com.eltara.ma.app.R.layout.ticketing_form_result_popup;
    public static int ticketing_item = com.eltara.ma.app.R.layout.ticketing_item;
    public static int ticketing_placeholder_item = com.eltara.ma.app.R.layout.ticketing_placeholder_item;
    public static int touchid_bottom_sheet = com.eltara.ma.app.R.layout.touchid_bottom_sheet;
    public static int touchid_success_bottom_sheet = com.eltara.ma.app.R.layout.touchid_success_bottom_sheet;
    public static int towstlayout = com.eltara.ma.app.R.layout.towstlayout;
    public static int transaction_item = com.eltara.ma.app.R.layout.transaction_item;
    public static int trusted_device_confiramtion_layout = com.eltara.ma.app.R.layout.trusted_device_confiramtion_layout;
    public static int update_email_bottom_sheet = com.eltara.ma.app.R.layout.update_email_bottom_sheet;
    public static int update_password_bottom_sheet = com.eltara.ma.app.R.layout.update_password_bottom_sheet;
    public static int update_photo_bottom_sheet = com.eltara.ma.app.R.layout.update_photo_bottom_sheet;
    public static int validation_change_forfait_bottom_sheet = com.eltara.ma.app.R.layout.validation_change_forfait_bottom_sheet;
    public static int validation_change_number_bottom_sheet = com.eltara.ma.app.R.layout.validation_change_number_bottom_sheet;
    public static int volte_item = com.eltara.ma.app.R.layout.volte_item;
    /**
     * Nothing creates these fields automatically. When a new layout file is added, the generated
     * R.layout entry appears as soon as the file exists, but the matching field here has to be
     * added by hand, with the same name and the same initializer pattern. Until that is done, the
     * layout can only be reached through R.layout.
     */
    public static int whats_new_bottom_sheet = com.eltara.ma.app.R.layout.whats_new_bottom_sheet;
}
