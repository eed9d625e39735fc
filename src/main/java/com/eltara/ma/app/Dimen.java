/*
 * Holds a table of named int constants that other code reads through plain static field access.
 * Each field is public, static and not final, so the whole program shares one copy and any code
 * can overwrite a value at runtime, with nothing here to prevent it. The class is abstract and
 * declares no constructor, so it is used only through its static fields and never as an instance.
 * Field values rise in the same order as the field names sort as strings, but they are not
 * consecutive.
 */
package com.eltara.ma.app;

/** Application-defined resource IDs */
public abstract class Dimen {
    /**
     * Each value is larger than the one above it, so a new field keeps that order only if its
     * number falls between its neighbours' numbers. If two fields shared a number, they could not
     * be told apart by value.
     */
    public static int back_button_padding = 2131165266;
    public static int balance_divider_height = 2131165267;
    public static int balance_item_name_text_size = 2131165268;
    public static int balance_item_text_margin_bottom = 2131165269;
    public static int balance_name_item_text_size = 2131165270;
    public static int balance_progress_radius = 2131165271;
    public static int balance_value_item_text_size = 2131165272;
    public static int button_corner_radius = 2131165273;
    public static int button_height_60 = 2131165274;
    /**
     * The sequence jumps from 2131165274 to 2131165278 here, so the numbers are not dense and a
     * field's neighbour cannot be found by adding one.
     */
    public static int center_shape_padding = 2131165278;
    public static int cinema_qr_code_size = 2131165279;
    public static int civility_mm_textView_margin = 2131165280;
    public static int condition_text_view_line_spacing = 2131165289;
    public static int condition_text_view_margin = 2131165290;
    public static int creeate_account_container_margin_end = 2131165291;
    public static int creeate_account_container_margin_start = 2131165292;
    public static int date_detail_balance = 2131165293;
    public static int default_inner_margin = 2131165296;
    public static int degital_image_size = 2131165298;
    public static int description_bill_margin_top = 2131165299;
    public static int description_social_margin = 2131165300;
    public static int description_txt_ar_margin_top = 2131165301;
    public static int description_txt_ar_size = 2131165302;
    public static int description_txt_fr_line_spacing = 2131165303;
    public static int description_txt_fr_margin_top = 2131165304;
    public static int description_txt_fr_size = 2131165305;
    public static int description_visitor_text_size = 2131165306;
    public static int design_bottom_navigation_active_text_size = 2131165310;
    /**
     * This value sits nine above the previous field (2131165310 to 2131165319), another gap in the
     * sequence.
     */
    public static int design_bottom_navigation_text_size = 2131165319;
    /**
     * This value is 38 above the previous field (2131165319 to 2131165357), so the rising order
     * holds even across large gaps.
     */
    public static int dropdown_item_height = 2131165357;
    public static int dynamic_text_size_14 = 2131165358;
    public static int enter_my_mobile_number_decription_txt_line_space = 2131165359;
    public static int enter_my_mobile_number_decription_txt_margin_top = 2131165360;
    public static int enter_my_mobile_number_decription_txt_size = 2131165361;
    public static int enter_my_mobile_number_txt_size = 2131165362;
    public static int enter_number_top_container_padding = 2131165363;
    public static int f_height = 2131165399;
    public static int fab_margin = 2131165400;
    public static int french_btn_margin_top = 2131165405;
    public static int hello_text_margin = 2131165406;
    public static int hello_text_size = 2131165407;
    public static int home_fragment_margin_top = 2131165415;
    public static int img_assistance_size = 2131165416;
    public static int indicator_size = 2131165417;
    public static int input_container_height = 2131165418;
    public static int input_container_padding = 2131165419;
    public static int input_layout_padding = 2131165420;
    public static int item_panier_number_text_size = 2131165421;
    public static int lang_txt_ar_size = 2131165425;
    public static int language_layout_container_padding = 2131165426;
    public static int line_spacing_extra_3dp = 2131165427;
    public static int list_item_spacing = 2131165428;
    public static int list_item_spacing_half = 2131165429;
    /**
     * margin_10 starts at 2131165812, which is 383 above list_item_spacing_half's 2131165429. The
     * margin_ run then continues without gaps through maring_12.
     */
    public static int margin_10 = 2131165812;
    public static int margin_12 = 2131165813;
    public static int margin_16 = 2131165814;
    public static int margin_18 = 2131165815;
    public static int margin_20 = 2131165816;
    public static int margin_24 = 2131165817;
    public static int margin_26 = 2131165818;
    public static int margin_30 = 2131165819;
    public static int margin_32 = 2131165820;
    public static int margin_40 = 2131165821;
    public static int margin_46 = 2131165822;
    public static int margin_48 = 2131165823;
    public static int margin_56 = 2131165824;
    /**
     * Names sort as strings, not by the number in them, so margin_6 (2131165825) comes after
     * margin_56 (2131165824) and before margin_8.
     */
    public static int margin_6 = 2131165825;
    public static int margin_8 = 2131165826;
    public static int margin_adju_form_3 = 2131165827;
    public static int margin_adju_form_4 = 2131165828;
    public static int maring_12 = 2131165829;
    public static int mes_services_text_size = 2131165867;
    public static int mon_panier_text_size = 2131165868;
    public static int moyen_payement_text_size = 2131165869;
    /**
     * This value is 198 above moyen_payement_text_size's 2131165869. Fields in one block still
     * need not be near each other in value.
     */
    public static int my_consumption_text_size = 2131166067;
    public static int my_line_textView_margin_top = 2131166068;
    public static int my_line_textView_size = 2131166069;
    public static int next_btn_margin_top = 2131166070;
    public static int next_btn_text_size = 2131166071;
    public static int otp_container_center_view = 2131166087;
    public static int otp_edit_text_margin = 2131166088;
    public static int otp_edit_text_text_size = 2131166089;
    public static int otp_input_container_margin_top = 2131166090;
    public static int padding_horizental_bill = 2131166091;
    public static int padding_vertical_pay_bill = 2131166092;
    public static int payment_mode_bottom_margin = 2131166093;
    public static int phone_input_container_margin_top = 2131166094;
    public static int prefeerd_language_fr_text_size = 2131166109;
    public static int price_detail_text_size = 2131166110;
    public static int price_panier_item_text_size = 2131166111;
    public static int profile_name_text_size = 2131166112;
    public static int profile_text_margin_top = 2131166113;
    public static int progress_bar_height = 2131166114;
    public static int progress_bar_margin_top = 2131166115;
    public static int refill_button_height = 2131166116;
    public static int refill_text_size = 2131166117;
    public static int roulette_height = 2131166118;
    public static int s_height = 2131166119;
    public static int services_detail_text_size = 2131166120;
    public static int services_title = 2131166121;
    public static int social_media_height = 2131166123;
    public static int social_media_margin_top = 2131166124;
    public static int socila_media_width = 2131166125;
    public static int solde_detail_balance_item = 2131166126;
    public static int spinner_arrow_margin = 2131166127;
    public static int spinner_dropdown_offset = 2131166128;
    public static int spinner_margin_top = 2131166129;
    public static int spinner_sub_text_size = 2131166130;
    public static int spinner_text_margin_start = 2131166131;
    public static int step_number_textView = 2131166132;
    public static int stepper_size = 2131166133;
    public static int tabs_margin_bottom = 2131166138;
    /**
     * text_10 through text_35 run without gaps from 2131166139 to 2131166152. The number in each
     * name is not the field's value and cannot be used to compute it.
     */
    public static int text_10 = 2131166139;
    public static int text_11 = 2131166140;
    public static int text_12 = 2131166141;
    public static int text_13 = 2131166142;
    public static int text_14 = 2131166143;
    public static int text_15 = 2131166144;
    public static int text_16 = 2131166145;
    public static int text_17 = 2131166146;
    public static int text_18 = 2131166147;
    public static int text_20 = 2131166148;
    public static int text_22 = 2131166149;
    public static int text_24 = 2131166150;
    public static int text_32 = 2131166151;
    public static int text_35 = 2131166152;
    /**
     * text_size_13 and text_size_14 follow straight on from text_35. They are separate fields from
     * text_13 and text_14, with different values.
     */
    public static int text_size_13 = 2131166153;
    public static int text_size_14 = 2131166154;
    public static int texts_bill_margin_start = 2131166155;
    public static int title_detail_solde = 2131166156;
    public static int title_offre_detail2 = 2131166157;
    public static int title_update_mail_text_sise = 2131166158;
    /**
     * Eight numbers are skipped after title_update_mail_text_sise's 2131166158 before this
     * 2131166167.
     */
    public static int total_text_size = 2131166167;
    public static int username_text_size = 2131166168;
    public static int validity_text_size = 2131166169;
    public static int view_pager_height = 2131166170;
    /**
     * This last field holds the largest value in the class, 2131166171.
     */
    public static int viewpager_corner_radius = 2131166171;
}
