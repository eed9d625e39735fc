/*
 * Holds one int field per drawable entry in the generated R.drawable class, so other code can name
 * a drawable resource through DrawableIds instead of R. Every field is public, static and
 * non-final, and each is set by copying the matching R.drawable value. The JVM runs these
 * initializers once, top to bottom, the first time any field here is read. That first read also
 * loads R.drawable. The class stores resource IDs only: no Drawable object is created or cached,
 * so callers still have to resolve an ID through the Android resource APIs.
 */
package com.eltara.ma.app;

/**
 * Abstract only so that `new DrawableIds()` cannot compile. There are no abstract members, and a
 * subclass could still be declared, but it would inherit nothing beyond static fields reached by
 * class name. All access is meant to go through `DrawableIds.name`, and no instance state exists.
 */
public abstract class DrawableIds {
	/**
	 * Each field copies the R.drawable entry of the same name when the class is initialized, so
	 * the names must match R exactly. If a drawable resource is renamed or deleted, its R field
	 * disappears and this line no longer compiles. If a resource is added, nothing appears here
	 * until a matching line is written by hand.
	 */
	public static int add_fav_icon = R.drawable.add_fav_icon;
	public static int add_favory_icon = R.drawable.add_favory_icon;
	public static int add_favourite_list_bg = R.drawable.add_favourite_list_bg;
	/**
	 * Because the field is not final, the value is not a compile-time constant. It therefore
	 * cannot be a `case` label in a `switch` or an annotation argument, where only the R.drawable
	 * constant itself would work. The value is read at run time, so any reassignment made
	 * elsewhere is seen by every later reader.
	 */
	public static int add_raccourcis = R.drawable.add_raccourcis;
	public static int add_sub_raccourcis = R.drawable.add_sub_raccourcis;
	public static int adresse = R.drawable.adresse;
	public static int advantage_back_background = R.drawable.advantage_back_background;
	public static int advantage_voucher_background = R.drawable.advantage_voucher_background;
	public static int advantages_info_layout_background = R.drawable.advantages_info_layout_background;
	public static int agence_header_bg = R.drawable.agence_header_bg;
	public static int ajout_icon = R.drawable.ajout_icon;
	public static int anti_flash_white_rounded_background = R.drawable.anti_flash_white_rounded_background;
	/**
	 * The values are Android resource IDs and are not stable across builds: adding or removing a
	 * drawable can renumber the others. They should be used within one running process only and
	 * never saved to disk, preferences or a server, where a later build could map the number to a
	 * different image.
	 */
	public static int ar_flag = R.drawable.ar_flag;
	public static int arrow_back_24 = R.drawable.arrow_back_24;
	public static int arrow_forward_24 = R.drawable.arrow_forward_24;
	public static int assistance_favoris_icon = R.drawable.assistance_favoris_icon;
	public static int assistance_selected_bg = R.drawable.assistance_selected_bg;
	public static int avatar = R.drawable.avatar;
	public static int avence_icon = R.drawable.avence_icon;
	public static int back_to_dashboard_btn_background = R.drawable.back_to_dashboard_btn_background;
	public static int background_amaranth_deep_purple_with_border_10 = R.drawable.background_amaranth_deep_purple_with_border_10;
	public static int background_dropdown = R.drawable.background_dropdown;
	public static int background_login = R.drawable.background_login;
	public static int background_navigation_dashboard = R.drawable.background_navigation_dashboard;
	public static int background_navigation_view_selector = R.drawable.background_navigation_view_selector;
	/**
	 * Names are copied verbatim from R, including spellings and mixed languages. Such a name is
	 * only a key: changing it here without changing the resource leaves this line pointing at a
	 * missing R field and stops the build.
	 */
	public static int badel_sawtek_suc_icon = R.drawable.badel_sawtek_suc_icon;
	public static int balance_progress_bar = R.drawable.balance_progress_bar;
	public static int bg_acquisition_choix_livraison = R.drawable.bg_acquisition_choix_livraison;
	public static int bg_annuler = R.drawable.bg_annuler;
	public static int bg_bottom_radius = R.drawable.bg_bottom_radius;
	public static int bg_change_contact_state_btn = R.drawable.bg_change_contact_state_btn;
	public static int bg_create_account = R.drawable.bg_create_account;
	public static int bg_device_corner = R.drawable.bg_device_corner;
	public static int bg_device_selected = R.drawable.bg_device_selected;
	public static int bg_disconnect = R.drawable.bg_disconnect;
	public static int bg_edit_corner = R.drawable.bg_edit_corner;
	public static int bg_generosity = R.drawable.bg_generosity;
	public static int bg_lang = R.drawable.bg_lang;
	public static int bg_login_new = R.drawable.bg_login_new;
	public static int bg_not_a_client_text = R.drawable.bg_not_a_client_text;
	public static int bg_number_spinner_choice_forfait = R.drawable.bg_number_spinner_choice_forfait;
	public static int bg_pattern = R.drawable.bg_pattern;
	public static int bg_price = R.drawable.bg_price;
	public static int bg_rounded_rectangle = R.drawable.bg_rounded_rectangle;
	public static int bg_ticket_bottom = R.drawable.bg_ticket_bottom;
	public static int bg_ticket_top = R.drawable.bg_ticket_top;
	public static int bg_without_account = R.drawable.bg_without_account;
	/**
	 * An int here names a resource; it is not a colour, size or Drawable. To show it, a caller
	 * passes the ID to an API such as ContextCompat.getDrawable(context, id),
	 * View.setBackgroundResource(id) or ImageView.setImageResource(id). That lookup is where a
	 * theme, a density or a night-mode qualifier picks the concrete file.
	 */
	public static int blue_rounded_rectangle = R.drawable.blue_rounded_rectangle;
	public static int blurred_map = R.drawable.blurred_map;
	public static int border_bg_towst = R.drawable.border_bg_towst;
	public static int border_change_number_violet = R.drawable.border_change_number_violet;
	public static int border_drawable_turo_rooming = R.drawable.border_drawable_turo_rooming;
	public static int border_facture_autre = R.drawable.border_facture_autre;
	public static int border_facture_show = R.drawable.border_facture_show;
	public static int border_identity_violet = R.drawable.border_identity_violet;
	public static int border_input_btn = R.drawable.border_input_btn;
	public static int border_melanger_button = R.drawable.border_melanger_button;
	public static int border_payment_semi_violet = R.drawable.border_payment_semi_violet;
	public static int border_payment_violet = R.drawable.border_payment_violet;
	public static int border_payment_violet_new = R.drawable.border_payment_violet_new;
	public static int border_raduis_10_btn_dialog_tuto = R.drawable.border_raduis_10_btn_dialog_tuto;
	public static int border_selecteur = R.drawable.border_selecteur;
	public static int border_valider_cadeau = R.drawable.border_valider_cadeau;
	public static int bottom_sheet_round = R.drawable.bottom_sheet_round;
	public static int bouquet_info_icon = R.drawable.bouquet_info_icon;
	public static int btn_background_selector = R.drawable.btn_background_selector;
	public static int c_game_icon_rf = R.drawable.c_game_icon_rf;
	public static int cadre = R.drawable.cadre;
	public static int call_roaming = R.drawable.call_roaming;
	/**
	 * carte_bancaire and carte_bancaire_active are two separate R entries with two distinct IDs.
	 * Nothing in this class links them or chooses between them, so any switch from one to the
	 * other happens in the code that reads these fields.
	 */
	public static int carte_bancaire = R.drawable.carte_bancaire;
	public static int carte_bancaire_active = R.drawable.carte_bancaire_active;
	public static int carte_recharge = R.drawable.carte_recharge;
	public static int carte_recharge_active = R.drawable.carte_recharge_active;
	/**
	 * The trailing underscore is part of the R field name, which follows the resource file name.
	 * Dropping it would refer to a different, probably absent, R entry and fail compilation.
	 */
	public static int change_offer_ = R.drawable.change_offer_;
	public static int checkbox_bg = R.drawable.checkbox_bg;
	public static int chip_icon_selector = R.drawable.chip_icon_selector;
	public static int choose_mobile_bg = R.drawable.choose_mobile_bg;
	public static int choose_wifi_bg = R.drawable.choose_wifi_bg;
	public static int cinema_invitaion_overlay = R.drawable.cinema_invitaion_overlay;
	public static int cinema_ribbon_ic = R.drawable.cinema_ribbon_ic;
	public static int circle_background_with_shadow = R.drawable.circle_background_with_shadow;
	public static int circle_bitmap = R.drawable.circle_bitmap;
	public static int circle_inwi_shape = R.drawable.circle_inwi_shape;
	public static int circle_png = R.drawable.circle_png;
	public static int circle_shape = R.drawable.circle_shape;
	public static int circle_white_background = R.drawable.circle_white_background;
	public static int circle_white_background_green = R.drawable.circle_white_background_green;
	public static int circle_white_background_orange = R.drawable.circle_white_background_orange;
	public static int circle_white_background_red = R.drawable.circle_white_background_red;
	public static int circle_white_background_with_border = R.drawable.circle_white_background_with_border;
	public static int circular_border_shape = R.drawable.circular_border_shape;
	/**
	 * Whether an entry such as this is a bitmap, a shape, a layer list or an animated drawable is
	 * decided by the resource file, not here. Every field holds a plain int, so this class gives
	 * the compiler nothing to catch a mismatch, such as a shape passed where a bitmap was
	 * expected.
	 */
	public static int circular_progress_bar = R.drawable.circular_progress_bar;
	public static int circular_white_background = R.drawable.circular_white_background;
	public static int click_effect_drawable = R.drawable.click_effect_drawable;
	public static int club_inwi_header = R.drawable.club_inwi_header;
	public static int club_inwi_header_mask = R.drawable.club_inwi_header_mask;
	public static int clubinwiicon_foreground = R.drawable.clubinwiicon_foreground;
	public static int code_pin_bg = R.drawable.code_pin_bg;
	public static int code_puk = R.drawable.code_puk;
	public static int collapse_toggle_layout_icon = R.drawable.collapse_toggle_layout_icon;
	public static int condition_bg = R.drawable.condition_bg;
	public static int condition_ic = R.drawable.condition_ic;
	public static int confetti = R.drawable.confetti;
	public static int confirm_button_background_selector = R.drawable.confirm_button_background_selector;
	public static int confirm_button_transparent_background = R.drawable.confirm_button_transparent_background;
	public static int consume_kdo_button_background_selector = R.drawable.consume_kdo_button_background_selector;
	public static int convertin_item_separator = R.drawable.convertin_item_separator;
	public static int copy_bg = R.drawable.copy_bg;
	public static int dark_gray_rounded_rectangle = R.drawable.dark_gray_rounded_rectangle;
	public static int dark_info_layout_background = R.drawable.dark_info_layout_background;
	public static int dash_pay_fact_ = R.drawable.dash_pay_fact_;
	public static int dashed_separator = R.drawable.dashed_separator;
	/**
	 * default_pager_indicator and selected_pager_indicator, further down, are independent IDs.
	 * Comparing either field with `==` compares resource IDs, which is the only equality this
	 * class supports.
	 */
	public static int default_pager_indicator = R.drawable.default_pager_indicator;
	public static int delete_number = R.drawable.delete_number;
	public static int delete_payment = R.drawable.delete_payment;
	public static int demande_success = R.drawable.demande_success;
	public static int device_not_allowed_popup_background = R.drawable.device_not_allowed_popup_background;
	public static int diagonal_line = R.drawable.diagonal_line;
	public static int disabled_offer_layout_info_background = R.drawable.disabled_offer_layout_info_background;
	public static int disabled_spinner_background = R.drawable.disabled_spinner_background;
	public static int divider_container = R.drawable.divider_container;
	public static int dotted = R.drawable.dotted;
	public static int dotted_line = R.drawable.dotted_line;
	public static int down_historique = R.drawable.down_historique;
	public static int download_facture = R.drawable.download_facture;
	public static int download_green = R.drawable.download_green;
	public static int download_paiement_bg = R.drawable.download_paiement_bg;
	public static int drawable_background_broder = R.drawable.drawable_background_broder;
	public static int drawable_bg_call_list = R.drawable.drawable_bg_call_list;
	public static int drawable_calls_list = R.drawable.drawable_calls_list;
	public static int drawable_modem_bg = R.drawable.drawable_modem_bg;
	public static int drawable_pagination = R.drawable.drawable_pagination;
	public static int drawable_personn = R.drawable.drawable_personn;
	public static int dropdown_selector = R.drawable.dropdown_selector;
	public static int ear = R.drawable.ear;
	public static int edit_favoris_icon = R.drawable.edit_favoris_icon;
	public static int edit_ic = R.drawable.edit_ic;
	public static int empty_esim_devices_list = R.drawable.empty_esim_devices_list;
	/**
	 * en_flag sits with ar_flag and fr_flag as three unrelated int fields. The class has no lookup
	 * from a locale or string to a field, so choosing one of them has to be done by explicit
	 * reference in calling code.
	 */
	public static int en_flag = R.drawable.en_flag;
	public static int facebook = R.drawable.facebook;
	public static int facture_list_down = R.drawable.facture_list_down;
	public static int facture_list_up = R.drawable.facture_list_up;
	public static int factures_selected_bg = R.drawable.factures_selected_bg;
	public static int factures_selected_historique_bg = R.drawable.factures_selected_historique_bg;
	public static int factures_selector_bg = R.drawable.factures_selector_bg;
	public static int faqs = R.drawable.faqs;
	public static int favoris_icon = R.drawable.favoris_icon;
	public static int fibre_pin = R.drawable.fibre_pin;
	public static int filter_icon_selector = R.drawable.filter_icon_selector;
	public static int final_services_icon = R.drawable.final_services_icon;
	public static int forfait_bg = R.drawable.forfait_bg;
	public static int fourth_panier_icon = R.drawable.fourth_panier_icon;
	public static int fr_flag = R.drawable.fr_flag;
	public static int france_icon = R.drawable.france_icon;
	public static int freefire = R.drawable.freefire;
	public static int gaming_gradient_background = R.drawable.gaming_gradient_background;
	public static int ghost_rounded_rectangle = R.drawable.ghost_rounded_rectangle;
	public static int gift = R.drawable.gift;
	public static int gift_catalogue = R.drawable.gift_catalogue;
	public static int gift_facture_icon = R.drawable.gift_facture_icon;
	public static int gradiant_click_effect = R.drawable.gradiant_click_effect;
	public static int gradien_orange_bg = R.drawable.gradien_orange_bg;
	public static int gradient_deep_gris_bg = R.drawable.gradient_deep_gris_bg;
	public static int gradient_deep_purple_bg = R.drawable.gradient_deep_purple_bg;
	public static int gradient_deep_purple_bg_login = R.drawable.gradient_deep_purple_bg_login;
	public static int gradient_eminence_bg = R.drawable.gradient_eminence_bg;
	public static int gradient_orange_rounded_rectangle = R.drawable.gradient_orange_rounded_rectangle;
	public static int gradient_pink_rounded_rectangle = R.drawable.gradient_pink_rounded_rectangle;
	public static int gray_background_rounded_corners = R.drawable.gray_background_rounded_corners;
	public static int gray_bg_address = R.drawable.gray_bg_address;
	public static int gray_line = R.drawable.gray_line;
	public static int gray_rounded_background = R.drawable.gray_rounded_background;
	public static int gray_rounded_rectangle = R.drawable.gray_rounded_rectangle;
	public static int green_bottom_rounded_rectangle = R.drawable.green_bottom_rounded_rectangle;
	public static int green_track_selector = R.drawable.green_track_selector;
	public static int horizontal_dashed_separator = R.drawable.horizontal_dashed_separator;
	/**
	 * The name is copied from R unchanged. Its value, like every other field's, is just the ID
	 * given to that entry at build time.
	 */
	public static int ic_6 = R.drawable.ic_6;
	public static int ic__arrow_dropright = R.drawable.ic__arrow_dropright;
	public static int ic_acquisition_change_offer = R.drawable.ic_acquisition_change_offer;
	public static int ic_activated = R.drawable.ic_activated;
	public static int ic_activated_etoile33 = R.drawable.ic_activated_etoile33;
	public static int ic_active_ligne = R.drawable.ic_active_ligne;
	public static int ic_add = R.drawable.ic_add;
	public static int ic_add_bill = R.drawable.ic_add_bill;
	public static int ic_address_haut = R.drawable.ic_address_haut;
	public static int ic_adress_modif = R.drawable.ic_adress_modif;
	public static int ic_adress_profile = R.drawable.ic_adress_profile;
	public static int ic_adsl_xtra = R.drawable.ic_adsl_xtra;
	public static int ic_advantages = R.drawable.ic_advantages;
	public static int ic_advantages_info = R.drawable.ic_advantages_info;
	public static int ic_agence_icon_acquisition = R.drawable.ic_agence_icon_acquisition;
	public static int ic_alt = R.drawable.ic_alt;
	public static int ic_android = R.drawable.ic_android;
	/**
	 * ic_anime_1 and ic_anime_2 are distinct IDs with no ordering between them. Numbered suffixes
	 * do not make the values consecutive, so a caller cannot compute one ID from another, for
	 * example `ic_anime_1 + 1`.
	 */
	public static int ic_anime_1 = R.drawable.ic_anime_1;
	public static int ic_anime_2 = R.drawable.ic_anime_2;
	public static int ic_appele = R.drawable.ic_appele;
	public static int ic_apple = R.drawable.ic_apple;
	public static int ic_arrow_bottom = R.drawable.ic_arrow_bottom;
	public static int ic_arrow_down_spinner = R.drawable.ic_arrow_down_spinner;
	public static int ic_arrow_downward_24 = R.drawable.ic_arrow_downward_24;
	public static int ic_arrow_dropright = R.drawable.ic_arrow_dropright;
	public static int ic_arrow_facture = R.drawable.ic_arrow_facture;
	public static int ic_arrow_back = R.drawable.ic_arrow_back;
	public static int ic_arrow_right = R.drawable.ic_arrow_right;
	public static int ic_arrow_up = R.drawable.ic_arrow_up;
	public static int ic_arrow_up_offer = R.drawable.ic_arrow_up_offer;
	public static int ic_arrow_up_spinner = R.drawable.ic_arrow_up_spinner;
	public static int ic_arrow_upward_24 = R.drawable.ic_arrow_upward_24;
	public static int ic_asc_arrow_downward_calls = R.drawable.ic_asc_arrow_downward_calls;
	public static int ic_assistance_icon = R.drawable.ic_assistance_icon;
	public static int ic_assistance_illustra_icon = R.drawable.ic_assistance_illustra_icon;
	public static int ic_authentication = R.drawable.ic_authentication;
	public static int ic_back = R.drawable.ic_back;
	public static int ic_back_arrow = R.drawable.ic_back_arrow;
	public static int ic_back_btn = R.drawable.ic_back_btn;
	public static int ic_back_header = R.drawable.ic_back_header;
	public static int ic_back_qr_code = R.drawable.ic_back_qr_code;
	public static int ic_bad_rating = R.drawable.ic_bad_rating;
	public static int ic_balance_voice = R.drawable.ic_balance_voice;
	public static int ic_baseline_keyboard_arrow_down_24_spinner = R.drawable.ic_baseline_keyboard_arrow_down_24_spinner;
	public static int ic_baseline_keyboard_arrow_up_24 = R.drawable.ic_baseline_keyboard_arrow_up_24;
	public static int ic_bg_montant = R.drawable.ic_bg_montant;
	public static int ic_bills_fab = R.drawable.ic_bills_fab;
	public static int ic_bull = R.drawable.ic_bull;
	public static int ic_cadeau = R.drawable.ic_cadeau;
	public static int ic_calendar = R.drawable.ic_calendar;
	public static int ic_call = R.drawable.ic_call;
	public static int ic_call_icon_hisory = R.drawable.ic_call_icon_hisory;
	public static int ic_call_icon_hs = R.drawable.ic_call_icon_hs;
	public static int ic_call_item_icon = R.drawable.ic_call_item_icon;
	public static int ic_calls = R.drawable.ic_calls;
	public static int ic_cam_instruction = R.drawable.ic_cam_instruction;
	public static int ic_camera = R.drawable.ic_camera;
	public static int ic_campus_disabled = R.drawable.ic_campus_disabled;
	public static int ic_campus_success = R.drawable.ic_campus_success;
	public static int ic_cancel = R.drawable.ic_cancel;
	public static int ic_capture = R.drawable.ic_capture;
	public static int ic_cart = R.drawable.ic_cart;
	public static int ic_cart_white = R.drawable.ic_cart_white;
	public static int ic_carte_recharge_icon = R.drawable.ic_carte_recharge_icon;
	public static int ic_cgu = R.drawable.ic_cgu;
	public static int ic_cgu_club_inwi = R.drawable.ic_cgu_club_inwi;
	public static int ic_cgu_icon = R.drawable.ic_cgu_icon;
	public static int ic_change_contact_line_success = R.drawable.ic_change_contact_line_success;
	public static int ic_change_forfait_mobile = R.drawable.ic_change_forfait_mobile;
	public static int ic_change_forfait_success = R.drawable.ic_change_forfait_success;
	public static int ic_change_offer = R.drawable.ic_change_offer;
	public static int ic_change_offer_ftth = R.drawable.ic_change_offer_ftth;
	public static int ic_change_offer_idar = R.drawable.ic_change_offer_idar;
	public static int ic_change_offer_ilg = R.drawable.ic_change_offer_ilg;
	public static int ic_chat_bot = R.drawable.ic_chat_bot;
	/**
	 * Names that look alike still map to different resources: ic_check_box_off,
	 * ic_check_box_off_factures and ic_checkbox_unselected each hold a distinct ID. Replacing one
	 * with another compiles without complaint but loads a different image.
	 */
	public static int ic_check_box_off = R.drawable.ic_check_box_off;
	public static int ic_check_box_off_factures = R.drawable.ic_check_box_off_factures;
	public static int ic_check_box_on = R.drawable.ic_check_box_on;
	public static int ic_check_cin = R.drawable.ic_check_cin;
	public static int ic_checkbox_selected = R.drawable.ic_checkbox_selected;
	public static int ic_checkbox_selector = R.drawable.ic_checkbox_selector;
	public static int ic_checkbox_unselected = R.drawable.ic_checkbox_unselected;
	public static int ic_choose_mobile = R.drawable.ic_choose_mobile;
	public static int ic_choose_wifi = R.drawable.ic_choose_wifi;
	public static int ic_cin_item = R.drawable.ic_cin_item;
	public static int ic_cine_pathe = R.drawable.ic_cine_pathe;
	public static int ic_cinema = R.drawable.ic_cinema;
	public static int ic_circle_arrow_visitor = R.drawable.ic_circle_arrow_visitor;
	public static int ic_circle_bg = R.drawable.ic_circle_bg;
	public static int ic_circle_gray_bg = R.drawable.ic_circle_gray_bg;
	public static int ic_circle_left_arrow_white = R.drawable.ic_circle_left_arrow_white;
	public static int ic_circle_right_arrrow_white = R.drawable.ic_circle_right_arrrow_white;
	public static int ic_clear_auto_complete = R.drawable.ic_clear_auto_complete;
	public static int ic_clear_data_profile = R.drawable.ic_clear_data_profile;
	public static int ic_clear_text = R.drawable.ic_clear_text;
	public static int ic_close = R.drawable.ic_close;
	public static int ic_close_icon = R.drawable.ic_close_icon;
	public static int ic_close_popup = R.drawable.ic_close_popup;
	public static int ic_close_story = R.drawable.ic_close_story;
	public static int ic_club_inwi_ = R.drawable.ic_club_inwi_;
	public static int ic_club_inwi_advantages = R.drawable.ic_club_inwi_advantages;
	public static int ic_club_inwi_fidelite = R.drawable.ic_club_inwi_fidelite;
	public static int ic_club_inwi_max = R.drawable.ic_club_inwi_max;
	public static int ic_club_inwi_plus = R.drawable.ic_club_inwi_plus;
	public static int ic_club_inwi_ticketing = R.drawable.ic_club_inwi_ticketing;
	public static int ic_clube_inwi_down = R.drawable.ic_clube_inwi_down;
	public static int ic_code_puk_s = R.drawable.ic_code_puk_s;
	public static int ic_collapse = R.drawable.ic_collapse;
	public static int ic_consume_gift = R.drawable.ic_consume_gift;
	public static int ic_convert_to = R.drawable.ic_convert_to;
	public static int ic_convertin = R.drawable.ic_convertin;
	public static int ic_convertin_data = R.drawable.ic_convertin_data;
	public static int ic_convertin_error = R.drawable.ic_convertin_error;
	public static int ic_convertin_success = R.drawable.ic_convertin_success;
	public static int ic_convertin_validation = R.drawable.ic_convertin_validation;
	public static int ic_countries_search = R.drawable.ic_countries_search;
	public static int ic_create_account = R.drawable.ic_create_account;
	public static int ic_credit_card = R.drawable.ic_credit_card;
	public static int ic_current_contact_line = R.drawable.ic_current_contact_line;
	public static int ic_dark_theme = R.drawable.ic_dark_theme;
	public static int ic_dashboard_migration = R.drawable.ic_dashboard_migration;
	public static int ic_data = R.drawable.ic_data;
	/**
	 * Putting these ints into generic collections such as List<Integer> or Map keys boxes them.
	 * Boxed IDs should be compared with equals, not `==`, because reference equality on boxed
	 * Integers outside the small cached range can be false for equal values.
	 */
	public static int ic_data_33 = R.drawable.ic_data_33;
	public static int ic_delete = R.drawable.ic_delete;
	public static int ic_delete_ac_icon = R.drawable.ic_delete_ac_icon;
	public static int ic_delete_icon = R.drawable.ic_delete_icon;
	public static int ic_delete_image = R.drawable.ic_delete_image;
	public static int ic_delete_image_white = R.drawable.ic_delete_image_white;
	public static int ic_des_arrow_upward_calls = R.drawable.ic_des_arrow_upward_calls;
	public static int ic_device_verified = R.drawable.ic_device_verified;
	public static int ic_devices = R.drawable.ic_devices;
	public static int ic_dhs = R.drawable.ic_dhs;
	public static int ic_digital_print = R.drawable.ic_digital_print;
	public static int ic_directions = R.drawable.ic_directions;
	public static int ic_disabled = R.drawable.ic_disabled;
	public static int ic_disabled_gift = R.drawable.ic_disabled_gift;
	public static int ic_disabled_hitory = R.drawable.ic_disabled_hitory;
	public static int ic_domicile_iq = R.drawable.ic_domicile_iq;
	public static int ic_dot = R.drawable.ic_dot;
	public static int ic_dot_filled = R.drawable.ic_dot_filled;
	public static int ic_dot_transparent = R.drawable.ic_dot_transparent;
	public static int ic_download = R.drawable.ic_download;
	public static int ic_drag = R.drawable.ic_drag;
	public static int ic_drop_up = R.drawable.ic_drop_up;
	public static int ic_dropdown_unselected = R.drawable.ic_dropdown_unselected;
	public static int ic_edit_profile = R.drawable.ic_edit_profile;
	public static int ic_eligibility_city_error = R.drawable.ic_eligibility_city_error;
	public static int ic_eligibility_city_success = R.drawable.ic_eligibility_city_success;
	public static int ic_email_end = R.drawable.ic_email_end;
	public static int ic_email_profile = R.drawable.ic_email_profile;
	public static int ic_empreint = R.drawable.ic_empreint;
	public static int ic_empty_countries_list = R.drawable.ic_empty_countries_list;
	public static int ic_empty_gifts = R.drawable.ic_empty_gifts;
	public static int ic_empty_state = R.drawable.ic_empty_state;
	public static int ic_erreur_identification = R.drawable.ic_erreur_identification;
	public static int ic_error = R.drawable.ic_error;
	public static int ic_error_gadeaux = R.drawable.ic_error_gadeaux;
	public static int ic_esim = R.drawable.ic_esim;
	public static int ic_esim_cin = R.drawable.ic_esim_cin;
	public static int ic_esim_dash = R.drawable.ic_esim_dash;
	public static int ic_esim_eligibility = R.drawable.ic_esim_eligibility;
	public static int ic_esim_passport = R.drawable.ic_esim_passport;
	public static int ic_esim_passport_etranger = R.drawable.ic_esim_passport_etranger;
	public static int ic_esim_qr = R.drawable.ic_esim_qr;
	public static int ic_esim_residence_card = R.drawable.ic_esim_residence_card;
	public static int ic_essentiels_inwi = R.drawable.ic_essentiels_inwi;
	public static int ic_etoile33_activated = R.drawable.ic_etoile33_activated;
	public static int ic_etoile33_atabaque = R.drawable.ic_etoile33_atabaque;
	public static int ic_etoile33_desactivated = R.drawable.ic_etoile33_desactivated;
	public static int ic_etoile33_expired = R.drawable.ic_etoile33_expired;
	public static int ic_etoile_9_payment = R.drawable.ic_etoile_9_payment;
	public static int ic_etoile_9_payment_disabled = R.drawable.ic_etoile_9_payment_disabled;
	public static int ic_exit = R.drawable.ic_exit;
	public static int ic_expand = R.drawable.ic_expand;
	public static int ic_fact = R.drawable.ic_fact;
	public static int ic_facture = R.drawable.ic_facture;
	public static int ic_facture_dash = R.drawable.ic_facture_dash;
	public static int ic_facture_dash_new = R.drawable.ic_facture_dash_new;
	public static int ic_faq = R.drawable.ic_faq;
	public static int ic_filter_collapsed = R.drawable.ic_filter_collapsed;
	public static int ic_filter_expanded = R.drawable.ic_filter_expanded;
	public static int ic_fix = R.drawable.ic_fix;
	public static int ic_forfait_ = R.drawable.ic_forfait_;
	public static int ic_form = R.drawable.ic_form;
	public static int ic_ftth = R.drawable.ic_ftth;
	public static int ic_full_inwi = R.drawable.ic_full_inwi;
	public static int ic_game = R.drawable.ic_game;
	public static int ic_game_icon_btnsheet = R.drawable.ic_game_icon_btnsheet;
	public static int ic_gift_item = R.drawable.ic_gift_item;
	public static int ic_go_to = R.drawable.ic_go_to;
	public static int ic_go_to_consume_gift = R.drawable.ic_go_to_consume_gift;
	public static int ic_good_rating = R.drawable.ic_good_rating;
	public static int ic_grid_img = R.drawable.ic_grid_img;
	public static int ic_group_8599 = R.drawable.ic_group_8599;
	public static int ic_help_home = R.drawable.ic_help_home;
	public static int ic_help_s = R.drawable.ic_help_s;
	public static int ic_historique = R.drawable.ic_historique;
	public static int ic_historique_empty = R.drawable.ic_historique_empty;
	public static int ic_icon_asc = R.drawable.ic_icon_asc;
	public static int ic_icon_i = R.drawable.ic_icon_i;
	public static int ic_icon_in = R.drawable.ic_icon_in;
	public static int ic_icon_ionic_ios_arrow_dropright = R.drawable.ic_icon_ionic_ios_arrow_dropright;
	public static int ic_icon_signature = R.drawable.ic_icon_signature;
	public static int ic_iconchangement = R.drawable.ic_iconchangement;
	public static int ic_iconfacture = R.drawable.ic_iconfacture;
	public static int ic_identification = R.drawable.ic_identification;
	public static int ic_identification_ = R.drawable.ic_identification_;
	public static int ic_incoming_call = R.drawable.ic_incoming_call;
	public static int ic_info = R.drawable.ic_info;
	public static int ic_info_orange = R.drawable.ic_info_orange;
	public static int ic_information = R.drawable.ic_information;
	public static int ic_information_button = R.drawable.ic_information_button;
	public static int ic_input_error = R.drawable.ic_input_error;
	public static int ic_international_volte = R.drawable.ic_international_volte;
	public static int ic_internet = R.drawable.ic_internet;
	public static int ic_inwi = R.drawable.ic_inwi;
	public static int ic_inwi_classique = R.drawable.ic_inwi_classique;
	public static int ic_inwi_coin = R.drawable.ic_inwi_coin;
	public static int ic_inwi_medal = R.drawable.ic_inwi_medal;
	public static int ic_inwi_white = R.drawable.ic_inwi_white;
	public static int ic_joystick = R.drawable.ic_joystick;
	public static int ic_kdo = R.drawable.ic_kdo;
	public static int ic_kdo_available = R.drawable.ic_kdo_available;
	public static int ic_kdo_unavailable = R.drawable.ic_kdo_unavailable;
	public static int ic_lang_profile = R.drawable.ic_lang_profile;
	public static int ic_language_update = R.drawable.ic_language_update;
	public static int ic_launcher_background = R.drawable.ic_launcher_background;
	public static int ic_launcher_logo_my_inwi_last_background = R.drawable.ic_launcher_logo_my_inwi_last_background;
	public static int ic_launcher_logo_my_inwi_last_foreground = R.drawable.ic_launcher_logo_my_inwi_last_foreground;
	public static int ic_left_arrow_dark = R.drawable.ic_left_arrow_dark;
	public static int ic_left_arrow_whith = R.drawable.ic_left_arrow_whith;
	/**
	 * ic_level1, ic_level2 and ic_level3 are separate from ic_level_2 and ic_level_3 below.
	 * Because the underscore variants are distinct R entries, each holds its own ID even when the
	 * names differ by one character.
	 */
	public static int ic_level1 = R.drawable.ic_level1;
	public static int ic_level1_dash = R.drawable.ic_level1_dash;
	public static int ic_level2 = R.drawable.ic_level2;
	public static int ic_level2_dash = R.drawable.ic_level2_dash;
	public static int ic_level3 = R.drawable.ic_level3;
	public static int ic_level3_dash = R.drawable.ic_level3_dash;
	/**
	 * Adding a field only takes one line in the same shape, `public static int name =
	 * R.drawable.name;`. The file keeps entries in roughly alphabetical order, so a new line is
	 * easiest to find when placed by name.
	 */
	public static int ic_level_2 = R.drawable.ic_level_2;
	public static int ic_level_2_transparent = R.drawable.ic_level_2_transparent;
	public static int ic_level_3 = R.drawable.ic_level_3;
	public static int ic_level_3_transparent = R.drawable.ic_level_3_transparent;
	public static int ic_level_premuim = R.drawable.ic_level_premuim;
	public static int ic_level_state = R.drawable.ic_level_state;
	public static int ic_light_theme = R.drawable.ic_light_theme;
	public static int ic_list = R.drawable.ic_list;
	public static int ic_localisation = R.drawable.ic_localisation;
	public static int ic_localize = R.drawable.ic_localize;
	public static int ic_location_disabled = R.drawable.ic_location_disabled;
	public static int ic_logo = R.drawable.ic_logo;
	public static int ic_logo_esim_client = R.drawable.ic_logo_esim_client;
	public static int ic_logout = R.drawable.ic_logout;
	public static int ic_loisirs_pratique = R.drawable.ic_loisirs_pratique;
	public static int ic_mail = R.drawable.ic_mail;
	public static int ic_main_cercle = R.drawable.ic_main_cercle;
	public static int ic_map = R.drawable.ic_map;
	public static int ic_map_marker = R.drawable.ic_map_marker;
	public static int ic_map_pin = R.drawable.ic_map_pin;
	public static int ic_marker = R.drawable.ic_marker;
	public static int ic_marker_disabled = R.drawable.ic_marker_disabled;
	public static int ic_marker_selected = R.drawable.ic_marker_selected;
	public static int ic_melanger = R.drawable.ic_melanger;
	public static int ic_men_civility = R.drawable.ic_men_civility;
	public static int ic_migration = R.drawable.ic_migration;
	public static int ic_mobile = R.drawable.ic_mobile;
	public static int ic_mobile_s = R.drawable.ic_mobile_s;
	public static int ic_modem_icon = R.drawable.ic_modem_icon;
	public static int ic_msg_ = R.drawable.ic_msg_;
	public static int ic_my_line = R.drawable.ic_my_line;
	public static int ic_myline = R.drawable.ic_myline;
	public static int ic_name_profile = R.drawable.ic_name_profile;
	public static int ic_national_volte = R.drawable.ic_national_volte;
	public static int ic_nav_help = R.drawable.ic_nav_help;
	public static int ic_nav_home1 = R.drawable.ic_nav_home1;
	public static int ic_nav_line = R.drawable.ic_nav_line;
	public static int ic_nav_service1 = R.drawable.ic_nav_service1;
	public static int ic_nav_store = R.drawable.ic_nav_store;
	public static int ic_newerror = R.drawable.ic_newerror;
	public static int ic_notation_ = R.drawable.ic_notation_;
	public static int ic_noti = R.drawable.ic_noti;
	public static int ic_noti_for = R.drawable.ic_noti_for;
	public static int ic_noti_one = R.drawable.ic_noti_one;
	public static int ic_noti_three = R.drawable.ic_noti_three;
	public static int ic_noti_two = R.drawable.ic_noti_two;
	public static int ic_notif = R.drawable.ic_notif;
	public static int ic_notification = R.drawable.ic_notification;
	public static int ic_notification_dashboard = R.drawable.ic_notification_dashboard;
	public static int ic_number_ = R.drawable.ic_number_;
	public static int ic_or_shape = R.drawable.ic_or_shape;
	public static int ic_order_done = R.drawable.ic_order_done;
	public static int ic_order_failed = R.drawable.ic_order_failed;
	public static int ic_order_in_progress = R.drawable.ic_order_in_progress;
	public static int ic_order_not_started = R.drawable.ic_order_not_started;
	public static int ic_order_tracking = R.drawable.ic_order_tracking;
	public static int ic_otp = R.drawable.ic_otp;
	public static int ic_outlined_error = R.drawable.ic_outlined_error;
	public static int ic_paid_factures = R.drawable.ic_paid_factures;
	public static int ic_param_internet_icon = R.drawable.ic_param_internet_icon;
	public static int ic_param_profile = R.drawable.ic_param_profile;
	public static int ic_passport_item = R.drawable.ic_passport_item;
	public static int ic_password_ = R.drawable.ic_password_;
	public static int ic_password_profile = R.drawable.ic_password_profile;
	public static int ic_passwrod_error = R.drawable.ic_passwrod_error;
	public static int ic_pay_bill_home = R.drawable.ic_pay_bill_home;
	public static int ic_pay_facture = R.drawable.ic_pay_facture;
	public static int ic_paye_facture = R.drawable.ic_paye_facture;
	public static int ic_paye_recharge = R.drawable.ic_paye_recharge;
	public static int ic_pencil = R.drawable.ic_pencil;
	public static int ic_person_prof = R.drawable.ic_person_prof;
	public static int ic_phone = R.drawable.ic_phone;
	public static int ic_phone_book = R.drawable.ic_phone_book;
	public static int ic_phone_info = R.drawable.ic_phone_info;
	public static int ic_phone_number = R.drawable.ic_phone_number;
	public static int ic_phone_profile = R.drawable.ic_phone_profile;
	public static int ic_pin = R.drawable.ic_pin;
	public static int ic_play_game = R.drawable.ic_play_game;
	public static int ic_play_white = R.drawable.ic_play_white;
	public static int ic_position = R.drawable.ic_position;
	public static int ic_profile_ = R.drawable.ic_profile_;
	public static int ic_profile_video = R.drawable.ic_profile_video;
	public static int ic_promotions = R.drawable.ic_promotions;
	public static int ic_qr_code = R.drawable.ic_qr_code;
	public static int ic_question_mark = R.drawable.ic_question_mark;
	public static int ic_rac_delete = R.drawable.ic_rac_delete;
	public static int ic_rac_trash = R.drawable.ic_rac_trash;
	public static int ic_radio_buttom_unselected = R.drawable.ic_radio_buttom_unselected;
	public static int ic_radio_group_selected = R.drawable.ic_radio_group_selected;
	public static int ic_rating_forth = R.drawable.ic_rating_forth;
	public static int ic_rating_one = R.drawable.ic_rating_one;
	public static int ic_rating_three = R.drawable.ic_rating_three;
	public static int ic_rating_two = R.drawable.ic_rating_two;
	public static int ic_recharge_dash = R.drawable.ic_recharge_dash;
	public static int ic_recharge_fab = R.drawable.ic_recharge_fab;
	public static int ic_recharge_inwi = R.drawable.ic_recharge_inwi;
	public static int ic_recharge_qr_code = R.drawable.ic_recharge_qr_code;
	public static int ic_recharges = R.drawable.ic_recharges;
	public static int ic_rectangle__1 = R.drawable.ic_rectangle__1;
	public static int ic_recto = R.drawable.ic_recto;
	public static int ic_refill = R.drawable.ic_refill;
	public static int ic_reload_ = R.drawable.ic_reload_;
	public static int ic_remove = R.drawable.ic_remove;
	public static int ic_remove_bill = R.drawable.ic_remove_bill;
	public static int ic_remove_ligne_ = R.drawable.ic_remove_ligne_;
	public static int ic_remove_photo_profile = R.drawable.ic_remove_photo_profile;
	public static int ic_remove_pic = R.drawable.ic_remove_pic;
	public static int ic_reseaux = R.drawable.ic_reseaux;
	public static int ic_reset_zoom = R.drawable.ic_reset_zoom;
	public static int ic_right_arrow = R.drawable.ic_right_arrow;
	public static int ic_right_arrow_gray = R.drawable.ic_right_arrow_gray;
	public static int ic_right_arrow_white = R.drawable.ic_right_arrow_white;
	public static int ic_roaming = R.drawable.ic_roaming;
	public static int ic_roaming_countries = R.drawable.ic_roaming_countries;
	public static int ic_roaming_fab = R.drawable.ic_roaming_fab;
	public static int ic_roaming_home = R.drawable.ic_roaming_home;
	public static int ic_roaming_shadow = R.drawable.ic_roaming_shadow;
	public static int ic_roamings = R.drawable.ic_roamings;
	public static int ic_romaing_ = R.drawable.ic_romaing_;
	public static int ic_roulette = R.drawable.ic_roulette;
	public static int ic_sav_cgu = R.drawable.ic_sav_cgu;
	public static int ic_sav_checkbox_selected = R.drawable.ic_sav_checkbox_selected;
	/**
	 * The selector, selected and unselected checkbox entries are three independent IDs. If one is
	 * a state-list resource, its switching between states happens when the drawable is inflated,
	 * not through any logic in this class.
	 */
	public static int ic_sav_checkbox_selector = R.drawable.ic_sav_checkbox_selector;
	public static int ic_sav_checkbox_unselected = R.drawable.ic_sav_checkbox_unselected;
	public static int ic_sav_choice = R.drawable.ic_sav_choice;
	public static int ic_sav_cin = R.drawable.ic_sav_cin;
	public static int ic_sav_current_sim = R.drawable.ic_sav_current_sim;
	public static int ic_sav_error = R.drawable.ic_sav_error;
	public static int ic_sav_identification = R.drawable.ic_sav_identification;
	public static int ic_sav_new_ligne = R.drawable.ic_sav_new_ligne;
	public static int ic_sav_new_sim = R.drawable.ic_sav_new_sim;
	public static int ic_sav_passport = R.drawable.ic_sav_passport;
	public static int ic_sav_password = R.drawable.ic_sav_password;
	public static int ic_sav_password_off = R.drawable.ic_sav_password_off;
	public static int ic_sav_password_selector = R.drawable.ic_sav_password_selector;
	public static int ic_sav_recap = R.drawable.ic_sav_recap;
	public static int ic_sav_residence_card = R.drawable.ic_sav_residence_card;
	public static int ic_sav_scan = R.drawable.ic_sav_scan;
	public static int ic_sav_scan_recto = R.drawable.ic_sav_scan_recto;
	public static int ic_sav_scan_success = R.drawable.ic_sav_scan_success;
	public static int ic_sav_scan_verso = R.drawable.ic_sav_scan_verso;
	public static int ic_sav_success = R.drawable.ic_sav_success;
	public static int ic_sav_verify_password = R.drawable.ic_sav_verify_password;
	public static int ic_save_ligne = R.drawable.ic_save_ligne;
	public static int ic_scan = R.drawable.ic_scan;
	public static int ic_scan_icc = R.drawable.ic_scan_icc;
	public static int ic_scan_icc_ = R.drawable.ic_scan_icc_;
	public static int ic_search = R.drawable.ic_search;
	public static int ic_search_auto_complete = R.drawable.ic_search_auto_complete;
	public static int ic_search_esim_suggest = R.drawable.ic_search_esim_suggest;
	public static int ic_search_faq = R.drawable.ic_search_faq;
	public static int ic_search_input = R.drawable.ic_search_input;
	public static int ic_search_map = R.drawable.ic_search_map;
	public static int ic_select_photo = R.drawable.ic_select_photo;
	public static int ic_select_pic = R.drawable.ic_select_pic;
	public static int ic_selected_forfait = R.drawable.ic_selected_forfait;
	public static int ic_service = R.drawable.ic_service;
	public static int ic_service_unvailable = R.drawable.ic_service_unvailable;
	public static int ic_service_vas = R.drawable.ic_service_vas;
	public static int ic_share = R.drawable.ic_share;
	public static int ic_share_app = R.drawable.ic_share_app;
	public static int ic_share_profile = R.drawable.ic_share_profile;
	public static int ic_shop = R.drawable.ic_shop;
	public static int ic_show = R.drawable.ic_show;
	public static int ic_sim = R.drawable.ic_sim;
	public static int ic_sim_card = R.drawable.ic_sim_card;
	public static int ic_sim_scan_ = R.drawable.ic_sim_scan_;
	public static int ic_sim_type = R.drawable.ic_sim_type;
	public static int ic_smartphone = R.drawable.ic_smartphone;
	public static int ic_sms = R.drawable.ic_sms;
	public static int ic_social_media = R.drawable.ic_social_media;
	public static int ic_spinner_ic = R.drawable.ic_spinner_ic;
	public static int ic_stars_rating = R.drawable.ic_stars_rating;
	public static int ic_status_points = R.drawable.ic_status_points;
	public static int ic_subscription_home = R.drawable.ic_subscription_home;
	public static int ic_subscription_prepaid = R.drawable.ic_subscription_prepaid;
	public static int ic_success_icon_touchid = R.drawable.ic_success_icon_touchid;
	public static int ic_success_identification_bg = R.drawable.ic_success_identification_bg;
	public static int ic_success_identification_icon = R.drawable.ic_success_identification_icon;
	public static int ic_success_img = R.drawable.ic_success_img;
	public static int ic_success_password = R.drawable.ic_success_password;
	public static int ic_suspend = R.drawable.ic_suspend;
	public static int ic_suspended_line = R.drawable.ic_suspended_line;
	public static int ic_swap_sim_ = R.drawable.ic_swap_sim_;
	public static int ic_systeme_theme = R.drawable.ic_systeme_theme;
	public static int ic_take_selfie = R.drawable.ic_take_selfie;
	public static int ic_tchat = R.drawable.ic_tchat;
	public static int ic_tentative_touchid_error = R.drawable.ic_tentative_touchid_error;
	public static int ic_ticketing = R.drawable.ic_ticketing;
	public static int ic_ticketing_form = R.drawable.ic_ticketing_form;
	public static int ic_ticketing_success = R.drawable.ic_ticketing_success;
	/**
	 * Class initialization is thread-safe under the JVM, so every thread first sees the values
	 * copied from R. A later write to one of these non-volatile fields has no guaranteed
	 * visibility to other threads without outside synchronization.
	 */
	public static int ic_toggle_active_green = R.drawable.ic_toggle_active_green;
	public static int ic_touch_finger_icon = R.drawable.ic_touch_finger_icon;
	public static int ic_touch_id_error = R.drawable.ic_touch_id_error;
	public static int ic_touch_id_grey = R.drawable.ic_touch_id_grey;
	public static int ic_transparent_inwi = R.drawable.ic_transparent_inwi;
	public static int ic_trusted_device = R.drawable.ic_trusted_device;
	public static int ic_tv = R.drawable.ic_tv;
	public static int ic_unlimited = R.drawable.ic_unlimited;
	public static int ic_unlimited_v2 = R.drawable.ic_unlimited_v2;
	public static int ic_update = R.drawable.ic_update;
	public static int ic_update_main_ = R.drawable.ic_update_main_;
	public static int ic_upgrade_banner = R.drawable.ic_upgrade_banner;
	public static int ic_user = R.drawable.ic_user;
	public static int ic_validate_forfait = R.drawable.ic_validate_forfait;
	public static int ic_vas_settings = R.drawable.ic_vas_settings;
	public static int ic_verif_checked = R.drawable.ic_verif_checked;
	public static int ic_verif_error = R.drawable.ic_verif_error;
	public static int ic_verif_unchecked = R.drawable.ic_verif_unchecked;
	public static int ic_verso = R.drawable.ic_verso;
	public static int ic_visitor_login = R.drawable.ic_visitor_login;
	public static int ic_visitor_pay_bill = R.drawable.ic_visitor_pay_bill;
	public static int ic_visitor_profile = R.drawable.ic_visitor_profile;
	public static int ic_voice = R.drawable.ic_voice;
	public static int ic_voice_recognition = R.drawable.ic_voice_recognition;
	public static int ic_volte = R.drawable.ic_volte;
	public static int ic_vs = R.drawable.ic_vs;
	public static int ic_warning = R.drawable.ic_warning;
	public static int ic_warning_orange = R.drawable.ic_warning_orange;
	public static int ic_wifi_eligible_icon = R.drawable.ic_wifi_eligible_icon;
	public static int ic_wifi_not_eleigible_icon = R.drawable.ic_wifi_not_eleigible_icon;
	public static int ic_wifi_router = R.drawable.ic_wifi_router;
	public static int ic_without_account = R.drawable.ic_without_account;
	public static int ic_woman_civility = R.drawable.ic_woman_civility;
	public static int ic_world = R.drawable.ic_world;
	public static int ic_world_map = R.drawable.ic_world_map;
	public static int ic_zoom_in = R.drawable.ic_zoom_in;
	public static int ic_zoom_out = R.drawable.ic_zoom_out;
	public static int icf_feed_back_ = R.drawable.icf_feed_back_;
	public static int icon_change_offer = R.drawable.icon_change_offer;
	public static int icon_change_offer_done = R.drawable.icon_change_offer_done;
	public static int icon_reload_captcha = R.drawable.icon_reload_captcha;
	public static int icte = R.drawable.icte;
	public static int image_number = R.drawable.image_number;
	public static int image_report = R.drawable.image_report;
	public static int image_response = R.drawable.image_response;
	public static int img_searche = R.drawable.img_searche;
	public static int img_vas_config_vocal = R.drawable.img_vas_config_vocal;
	public static int img_vas_depose_msg = R.drawable.img_vas_depose_msg;
	public static int img_vas_ecouter_msg = R.drawable.img_vas_ecouter_msg;
	public static int info = R.drawable.info;
	public static int input_rounded_tchat_white = R.drawable.input_rounded_tchat_white;
	public static int international_1_min_cropped = R.drawable.international_1_min_cropped;
	public static int internet_roaming = R.drawable.internet_roaming;
	public static int inwi_confirm_button_transparent_background = R.drawable.inwi_confirm_button_transparent_background;
	public static int inwi_money = R.drawable.inwi_money;
	public static int inwi_money_active = R.drawable.inwi_money_active;
	public static int inwi_services_icon = R.drawable.inwi_services_icon;
	public static int item_background = R.drawable.item_background;
	public static int item_divider = R.drawable.item_divider;
	public static int item_favourite_list_bg = R.drawable.item_favourite_list_bg;
	public static int item_selector = R.drawable.item_selector;
	public static int item_sub_favourite_list_bg = R.drawable.item_sub_favourite_list_bg;
	public static int kdo_mask = R.drawable.kdo_mask;
	public static int kdo_mask_2 = R.drawable.kdo_mask_2;
	public static int language_ic = R.drawable.language_ic;
	public static int language_page_centre_shape = R.drawable.language_page_centre_shape;
	public static int langue = R.drawable.langue;
	public static int layer_list = R.drawable.layer_list;
	public static int layout_bg_idar_notice = R.drawable.layout_bg_idar_notice;
	public static int layout_bg_service_unvailable = R.drawable.layout_bg_service_unvailable;
	public static int light_gray_rounded_rectengle_with_border = R.drawable.light_gray_rounded_rectengle_with_border;
	public static int ligth_grey_rouned_top_rectangle = R.drawable.ligth_grey_rouned_top_rectangle;
	public static int like_club_inwi = R.drawable.like_club_inwi;
	public static int login_input_ronded_rectangle = R.drawable.login_input_ronded_rectangle;
	public static int login_input_ronded_rectangle_review = R.drawable.login_input_ronded_rectangle_review;
	public static int mail = R.drawable.mail;
	public static int maligne_favoris_icon = R.drawable.maligne_favoris_icon;
	public static int maligne_save = R.drawable.maligne_save;
	public static int map_pattern = R.drawable.map_pattern;
	public static int marker_select = R.drawable.marker_select;
	public static int marker_unslecet = R.drawable.marker_unslecet;
	public static int mdp_panier_bg = R.drawable.mdp_panier_bg;
	public static int medal_four = R.drawable.medal_four;
	public static int medal_one = R.drawable.medal_one;
	public static int medal_three = R.drawable.medal_three;
	public static int medal_two = R.drawable.medal_two;
	public static int mise_a_jour = R.drawable.mise_a_jour;
	public static int modifier_panier_bg = R.drawable.modifier_panier_bg;
	public static int modify_favoris_icon = R.drawable.modify_favoris_icon;
	/**
	 * Lookups go by field name, not by position in the file, so the order of lines does not change
	 * any value. Moving this line elsewhere has no effect beyond readability.
	 */
	public static int eltara_info_layout_background = R.drawable.eltara_info_layout_background;
	public static int navigate_arrow_ic = R.drawable.navigate_arrow_ic;
	public static int navigationview_selector = R.drawable.navigationview_selector;
	public static int next_showcase = R.drawable.next_showcase;
	public static int no_profile_image_ic = R.drawable.no_profile_image_ic;
	public static int not_delete_number = R.drawable.not_delete_number;
	public static int not_selected_modem = R.drawable.not_selected_modem;
	public static int notation_mail = R.drawable.notation_mail;
	public static int notation_selector_bg = R.drawable.notation_selector_bg;
	public static int notif_gris = R.drawable.notif_gris;
	public static int notif_mov = R.drawable.notif_mov;
	public static int notification_counter = R.drawable.notification_counter;
	public static int notification_dot = R.drawable.notification_dot;
	public static int notification_dot_empty = R.drawable.notification_dot_empty;
	public static int notification_dot_two = R.drawable.notification_dot_two;
	public static int number_status_disponible_bg = R.drawable.number_status_disponible_bg;
	public static int number_status_indisponible_bg = R.drawable.number_status_indisponible_bg;
	public static int offer_spinner_background_selector = R.drawable.offer_spinner_background_selector;
	public static int offre_item_balance_bg = R.drawable.offre_item_balance_bg;
	public static int onboarding_image = R.drawable.onboarding_image;
	public static int or_shape_transparent = R.drawable.or_shape_transparent;
	public static int orange_rounded_background = R.drawable.orange_rounded_background;
	public static int orange_rounded_rectangle = R.drawable.orange_rounded_rectangle;
	public static int order_state_description_background = R.drawable.order_state_description_background;
	public static int order_state_icon_selector = R.drawable.order_state_icon_selector;
	public static int otp_edit_text_disabled_background = R.drawable.otp_edit_text_disabled_background;
	public static int otp_edit_text_enabled_background = R.drawable.otp_edit_text_enabled_background;
	public static int otp_edit_text_error_background = R.drawable.otp_edit_text_error_background;
	public static int otp_text_view_separator = R.drawable.otp_text_view_separator;
	public static int out_of_stock_background = R.drawable.out_of_stock_background;
	public static int outlined_ring = R.drawable.outlined_ring;
	public static int outlined_rounded_rectangle = R.drawable.outlined_rounded_rectangle;
	public static int parametre = R.drawable.parametre;
	public static int password = R.drawable.password;
	public static int paswordverification = R.drawable.paswordverification;
	public static int payer_autre = R.drawable.payer_autre;
	public static int payer_proche_icon = R.drawable.payer_proche_icon;
	public static int payment_etoile_9_icon_selector = R.drawable.payment_etoile_9_icon_selector;
	public static int payment_round_bg = R.drawable.payment_round_bg;
	public static int pdf_logo = R.drawable.pdf_logo;
	public static int pen_violet = R.drawable.pen_violet;
	public static int phone_club_inwi = R.drawable.phone_club_inwi;
	/**
	 * Android treats 0 as "no resource", for example Resources.ID_NULL. A value copied from R is a
	 * real generated ID, so a field here reads 0 only if some code has assigned it that value
	 * after initialization.
	 */
	public static int progress_drawable_selector = R.drawable.progress_drawable_selector;
	public static int qr_code = R.drawable.qr_code;
	public static int qr_code_corners = R.drawable.qr_code_corners;
	public static int raccourcis_drag_icon = R.drawable.raccourcis_drag_icon;
	public static int radio_btn_selector = R.drawable.radio_btn_selector;
	public static int radio_selector = R.drawable.radio_selector;
	public static int radius_corners_border_background = R.drawable.radius_corners_border_background;
	public static int rappel_gift = R.drawable.rappel_gift;
	public static int rappel_services = R.drawable.rappel_services;
	public static int recap_change_number_icon = R.drawable.recap_change_number_icon;
	public static int recap_identity_bg = R.drawable.recap_identity_bg;
	public static int rectangle_gray_arround = R.drawable.rectangle_gray_arround;
	public static int reference_fatourati = R.drawable.reference_fatourati;
	public static int reference_fatourati_active = R.drawable.reference_fatourati_active;
	public static int remove_account_icon = R.drawable.remove_account_icon;
	public static int remove_account_icon_buttom_sheet = R.drawable.remove_account_icon_buttom_sheet;
	public static int remove_account_image = R.drawable.remove_account_image;
	public static int remove_account_succ = R.drawable.remove_account_succ;
	public static int remove_pass_acc_icon = R.drawable.remove_pass_acc_icon;
	public static int remove_succ_account = R.drawable.remove_succ_account;
	public static int removeaccount = R.drawable.removeaccount;
	public static int rescan_bg = R.drawable.rescan_bg;
	public static int residence_card_item = R.drawable.residence_card_item;
	public static int ripple_gradient_purple_rounded_rectangle = R.drawable.ripple_gradient_purple_rounded_rectangle;
	public static int ripple_imperial_background = R.drawable.ripple_imperial_background;
	public static int ripple_purple_border = R.drawable.ripple_purple_border;
	public static int ripple_white_background = R.drawable.ripple_white_background;
	public static int roaming_internet_logo = R.drawable.roaming_internet_logo;
	public static int rounded_background = R.drawable.rounded_background;
	public static int rounded_border_bg_grey = R.drawable.rounded_border_bg_grey;
	public static int rounded_bordered_transparent_background = R.drawable.rounded_bordered_transparent_background;
	public static int rounded_dialog = R.drawable.rounded_dialog;
	public static int rounded_dropdown_selector = R.drawable.rounded_dropdown_selector;
	public static int rounded_gray_line = R.drawable.rounded_gray_line;
	public static int rounded_semi_corners_bottom_shape = R.drawable.rounded_semi_corners_bottom_shape;
	public static int rounded_semi_corners_shape = R.drawable.rounded_semi_corners_shape;
	public static int rounded_semi_corners_shape_color = R.drawable.rounded_semi_corners_shape_color;
	public static int rounded_violet = R.drawable.rounded_violet;
	public static int rounded_white_background = R.drawable.rounded_white_background;
	public static int rounded_white_corner_with_imperial_borded = R.drawable.rounded_white_corner_with_imperial_borded;
	public static int royal_fuchsia_rounded_background = R.drawable.royal_fuchsia_rounded_background;
	public static int sav_icon_background = R.drawable.sav_icon_background;
	public static int sav_item_selector = R.drawable.sav_item_selector;
	public static int scan_cin_bg = R.drawable.scan_cin_bg;
	public static int scan_cin_bg_selected = R.drawable.scan_cin_bg_selected;
	public static int scratch_card = R.drawable.scratch_card;
	public static int second_avence = R.drawable.second_avence;
	public static int selected_filter_calls = R.drawable.selected_filter_calls;
	public static int selected_item_calls = R.drawable.selected_item_calls;
	public static int selected_modem_bg = R.drawable.selected_modem_bg;
	public static int selected_pager_indicator = R.drawable.selected_pager_indicator;
	public static int selected_radio = R.drawable.selected_radio;
	public static int selected_type_enga_idar = R.drawable.selected_type_enga_idar;
	/**
	 * The short name `selector` is simply the resource's own name. Because R defines one field per
	 * drawable name, this entry cannot clash with longer names such as item_selector or
	 * radio_selector.
	 */
	public static int selector = R.drawable.selector;
	public static int selector_checkbox_factures = R.drawable.selector_checkbox_factures;
	public static int selector_checkbox_login = R.drawable.selector_checkbox_login;
	public static int service_favoris_icon = R.drawable.service_favoris_icon;
	public static int service_item_bg = R.drawable.service_item_bg;
	public static int service_item_selected_bg = R.drawable.service_item_selected_bg;
	public static int shimmer_bg_drawable = R.drawable.shimmer_bg_drawable;
	public static int showcase_container_background = R.drawable.showcase_container_background;
	public static int showcase_first_icon = R.drawable.showcase_first_icon;
	public static int showcase_recto_cin = R.drawable.showcase_recto_cin;
	public static int showcase_second_icon = R.drawable.showcase_second_icon;
	public static int showcase_verso_cin = R.drawable.showcase_verso_cin;
	public static int solde_recharge = R.drawable.solde_recharge;
	public static int solde_recharge_active = R.drawable.solde_recharge_active;
	public static int space_divider_8dp = R.drawable.space_divider_8dp;
	public static int star = R.drawable.star;
	public static int star_disable = R.drawable.star_disable;
	public static int status_recap_bronze_bg = R.drawable.status_recap_bronze_bg;
	public static int status_recap_gold_bg = R.drawable.status_recap_gold_bg;
	public static int status_recap_normal_bg = R.drawable.status_recap_normal_bg;
	public static int status_recap_silver_bg = R.drawable.status_recap_silver_bg;
	public static int store_progress_bar = R.drawable.store_progress_bar;
	public static int succes_add_icon = R.drawable.succes_add_icon;
	public static int succes_bg = R.drawable.succes_bg;
	public static int succes_gift = R.drawable.succes_gift;
	public static int succes_paiement_icon = R.drawable.succes_paiement_icon;
	public static int success_update_mail = R.drawable.success_update_mail;
	public static int switch_number = R.drawable.switch_number;
	public static int switch_thumb = R.drawable.switch_thumb;
	public static int switch_track = R.drawable.switch_track;
	public static int tab_indicator_background = R.drawable.tab_indicator_background;
	public static int tab_pager_selector = R.drawable.tab_pager_selector;
	public static int tab_rounded_background = R.drawable.tab_rounded_background;
	public static int tel = R.drawable.tel;
	public static int tete = R.drawable.tete;
	public static int text_input_layout_background = R.drawable.text_input_layout_background;
	public static int third_panier_icon = R.drawable.third_panier_icon;
	public static int thumb_selector = R.drawable.thumb_selector;
	public static int ticket_gradiant_background_colors = R.drawable.ticket_gradiant_background_colors;
	public static int ticket_gradiant_colors = R.drawable.ticket_gradiant_colors;
	public static int ticketing_gradient_background = R.drawable.ticketing_gradient_background;
	public static int ticketing_result_icon_selector = R.drawable.ticketing_result_icon_selector;
	public static int tombola_animation_view_background = R.drawable.tombola_animation_view_background;
	public static int tools_esim_custmer = R.drawable.tools_esim_custmer;
	public static int top_historique = R.drawable.top_historique;
	public static int total_bg = R.drawable.total_bg;
	public static int total_bills_bg = R.drawable.total_bills_bg;
	public static int track_selector = R.drawable.track_selector;
	public static int transparent_gradient_deep_purple_bg = R.drawable.transparent_gradient_deep_purple_bg;
	public static int transparent_item_selector = R.drawable.transparent_item_selector;
	public static int transparent_rounded_rectangle_with_border = R.drawable.transparent_rounded_rectangle_with_border;
	public static int transparent_rounded_rectongle = R.drawable.transparent_rounded_rectongle;
	public static int trash_semi_corner_bg = R.drawable.trash_semi_corner_bg;
	public static int triangle_dialog = R.drawable.triangle_dialog;
	public static int triangle_purple = R.drawable.triangle_purple;
	public static int triangle_tuto_romming = R.drawable.triangle_tuto_romming;
	public static int twitter = R.drawable.twitter;
	public static int unselected_radio = R.drawable.unselected_radio;
	public static int update_mail_round_bg = R.drawable.update_mail_round_bg;
	public static int update_main_line = R.drawable.update_main_line;
	public static int validation_btn_selector = R.drawable.validation_btn_selector;
	public static int valider_cadeau_icon = R.drawable.valider_cadeau_icon;
	public static int valider_cadeau_icon_succes = R.drawable.valider_cadeau_icon_succes;
	/**
	 * Like the entries above, this field holds an ID, not an image. Reading it does no I/O; the
	 * drawable file is only parsed when a caller passes the ID to the Android resource system.
	 */
	public static int vector = R.drawable.vector;
	public static int verif_bg = R.drawable.verif_bg;
	public static int video_screen_img = R.drawable.video_screen_img;
	public static int visitor_button_bill_bg = R.drawable.visitor_button_bill_bg;
	public static int whats_new_header = R.drawable.whats_new_header;
	public static int whatsapp = R.drawable.whatsapp;
	public static int while_casse_rouned_boutom = R.drawable.while_casse_rouned_boutom;
	public static int white_ghost_rounded_rectangle_change_number = R.drawable.white_ghost_rounded_rectangle_change_number;
	public static int white_rounded_background_selector = R.drawable.white_rounded_background_selector;
	public static int white_rounded_rect_disabled = R.drawable.white_rounded_rect_disabled;
	public static int white_rounded_rectangle = R.drawable.white_rounded_rectangle;
	public static int white_rounded_rectangle_change_number = R.drawable.white_rounded_rectangle_change_number;
	public static int white_rounded_rectangle_disable = R.drawable.white_rounded_rectangle_disable;
	public static int white_rounded_rectangle_orange_border = R.drawable.white_rounded_rectangle_orange_border;
	public static int white_rounded_rectangle_popup = R.drawable.white_rounded_rectangle_popup;
	public static int white_rounded_rectangle_profile = R.drawable.white_rounded_rectangle_profile;
	public static int white_rounded_rectangle_recap = R.drawable.white_rounded_rectangle_recap;
	public static int white_rounded_rectangle_red_stroke = R.drawable.white_rounded_rectangle_red_stroke;
	public static int white_rounded_rectangle_with_border = R.drawable.white_rounded_rectangle_with_border;
	public static int white_rounded_rectangle_without_borders = R.drawable.white_rounded_rectangle_without_borders;
	public static int white_rounded_rectangle_without_borders_12 = R.drawable.white_rounded_rectangle_without_borders_12;
	public static int white_rounded_rectangle_without_effect = R.drawable.white_rounded_rectangle_without_effect;
	public static int wifi_club_inwi = R.drawable.wifi_club_inwi;
	/**
	 * This is the last field. Since initializers run top to bottom, by the time any one field can
	 * be read, every field in the class has already been copied from R.
	 */
	public static int yellow_rounded_rectangle = R.drawable.yellow_rounded_rectangle;
}
