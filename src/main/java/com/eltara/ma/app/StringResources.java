/*
 * Gives each named text entry a public static int, so callers can write a name such as
 * StringResources.cancel where a numeric string identifier is expected. The class has no methods
 * and no instance state. Every member is a static field, set once when the class initializes and
 * then read directly through the class name. Values rise strictly with declaration order, so no
 * two names share a number. The sequence has gaps, though, and names are sorted by character code:
 * uppercase first, then underscore, then lowercase. A value therefore can never be derived from a
 * name or from its neighbour.
 */
package com.eltara.ma.app;

/**
 * The class is declared abstract although it has no abstract methods. That blocks direct
 * instantiation with new but still allows subclassing. Neither matters in practice, because every
 * member is static and is reached through the class name.
 */
public abstract class StringResources {
    /**
     * This field holds an int identifier, not the text itself, and the same is true of every field
     * below, whatever its name suggests. From here through _dh_mois the values run without a
     * break: 232 declarations cover 2132017152 to 2132017383, each exactly one above the field
     * before it.
     */
    public static int ACC_PASSWORD = 2132017152;
    public static int B_cat_produit = 2132017153;
    public static int B_mode_livraison = 2132017154;
    public static int B_offre_PSP = 2132017155;
    public static int B_offre_idar = 2132017156;
    public static int B_type_engagement = 2132017157;
    public static int Bloc = 2132017158;
    public static int Condtion_Acceptation = 2132017159;
    public static int Consult_solde = 2132017160;
    public static int DAHRAC_MI1700 = 2132017161;
    public static int Dashboard = 2132017162;
    public static int FTTH_MI1500 = 2132017163;
    public static int IDAR_MI100 = 2132017164;
    public static int MI1900_Banniere = 2132017165;
    public static int Ma_ligne = 2132017166;
    /**
     * The P-prefixed names pair a group prefix with a suffix, and suffixes repeat across groups.
     * P001_M004, P003_M004, P006_M004, P008_M004, P019_M004 and P023_M004 each have their own
     * number (2132017170, 2132017181, 2132017185, 2132017196, 2132017292, 2132017333). Code must
     * therefore choose the full name, never just the suffix.
     */
    public static int P000_M001 = 2132017167;
    public static int P000_M002 = 2132017168;
    public static int P000_M003 = 2132017169;
    public static int P001_M004 = 2132017170;
    public static int P001_M005 = 2132017171;
    public static int P001_M006 = 2132017172;
    public static int P001_M007 = 2132017173;
    public static int P001_M008 = 2132017174;
    public static int P001_M010 = 2132017175;
    public static int P001_M011 = 2132017176;
    public static int P001_M012 = 2132017177;
    public static int P002_M013 = 2132017178;
    public static int P002_M014 = 2132017179;
    public static int P002_M015 = 2132017180;
    public static int P003_M004 = 2132017181;
    public static int P004_M001 = 2132017182;
    public static int P004_M002 = 2132017183;
    public static int P004_M004 = 2132017184;
    public static int P006_M004 = 2132017185;
    public static int P006_M021 = 2132017186;
    public static int P006_M022 = 2132017187;
    public static int P006_M024 = 2132017188;
    /**
     * None of these fields is final, so none is a compile-time constant. That means none can
     * appear as a case label in a switch. Code that branches on an identifier has to compare with
     * if/else or look values up in a map built at run time.
     */
    public static int P007_M100 = 2132017189;
    public static int P007_M103 = 2132017190;
    public static int P007_M104 = 2132017191;
    public static int P007_M105 = 2132017192;
    public static int P007_M106 = 2132017193;
    public static int P007_M107 = 2132017194;
    public static int P007_M108 = 2132017195;
    public static int P008_M004 = 2132017196;
    public static int P008_M200 = 2132017197;
    public static int P008_M202 = 2132017198;
    public static int P008_M204 = 2132017199;
    public static int P008_M205 = 2132017200;
    public static int P009 = 2132017201;
    public static int P010 = 2132017202;
    /**
     * Within P010 the numeric suffixes jump from 403 to 405, from 412 to 415 and from 416 to 418,
     * while the identifiers stay consecutive. P010_400 is 2132017203, P010_405 is 2132017207 and
     * P010_422 is 2132017221. The suffix cannot be converted to an identifier by arithmetic.
     */
    public static int P010_400 = 2132017203;
    public static int P010_401 = 2132017204;
    public static int P010_402 = 2132017205;
    public static int P010_403 = 2132017206;
    public static int P010_405 = 2132017207;
    public static int P010_406 = 2132017208;
    public static int P010_407 = 2132017209;
    public static int P010_408 = 2132017210;
    public static int P010_409 = 2132017211;
    public static int P010_410 = 2132017212;
    public static int P010_411 = 2132017213;
    public static int P010_412 = 2132017214;
    public static int P010_415 = 2132017215;
    public static int P010_416 = 2132017216;
    public static int P010_418 = 2132017217;
    public static int P010_419 = 2132017218;
    public static int P010_420 = 2132017219;
    public static int P010_421 = 2132017220;
    public static int P010_422 = 2132017221;
    public static int P011_004 = 2132017222;
    public static int P011_500 = 2132017223;
    public static int P011_501 = 2132017224;
    public static int P011_502 = 2132017225;
    public static int P011_503 = 2132017226;
    public static int P011_504 = 2132017227;
    public static int P011_505 = 2132017228;
    public static int P011_506 = 2132017229;
    public static int P011_507 = 2132017230;
    public static int P011_508 = 2132017231;
    public static int P012_601 = 2132017232;
    public static int P012_602 = 2132017233;
    public static int P012_603 = 2132017234;
    public static int P012_604 = 2132017235;
    public static int P012_605 = 2132017236;
    public static int P012_606 = 2132017237;
    public static int P012_607 = 2132017238;
    public static int P012_608 = 2132017239;
    public static int P012_609 = 2132017240;
    public static int P012_610 = 2132017241;
    public static int P012_611 = 2132017242;
    public static int P012_612 = 2132017243;
    /**
     * P013, P016, P022, P027 and P041 are bare prefixes with identifiers of their own, separate
     * from any suffixed field that shares the prefix. For example, P027 is 2132017347 and
     * P027_M3000 is 2132017348.
     */
    public static int P013 = 2132017244;
    public static int P015_M900 = 2132017245;
    public static int P015_M901 = 2132017246;
    public static int P015_M902 = 2132017247;
    public static int P015_M903 = 2132017248;
    public static int P015_M908 = 2132017249;
    public static int P015_M909 = 2132017250;
    public static int P015_M910 = 2132017251;
    public static int P015_M911 = 2132017252;
    public static int P015_M912 = 2132017253;
    public static int P015_M913 = 2132017254;
    public static int P015_M914 = 2132017255;
    public static int P015_M915 = 2132017256;
    public static int P015_M916 = 2132017257;
    public static int P015_M917 = 2132017258;
    public static int P015_M918 = 2132017259;
    public static int P015_M920 = 2132017260;
    public static int P015_M921 = 2132017261;
    public static int P015_M922 = 2132017262;
    public static int P015_M923 = 2132017263;
    public static int P015_M924 = 2132017264;
    public static int P015_M926 = 2132017265;
    public static int P015_M927 = 2132017266;
    public static int P015_M928 = 2132017267;
    public static int P015_M929 = 2132017268;
    public static int P015_M930 = 2132017269;
    public static int P015_M931 = 2132017270;
    public static int P015_M932 = 2132017271;
    public static int P015_M933 = 2132017272;
    public static int P015_M934 = 2132017273;
    public static int P016 = 2132017274;
    public static int P017_M1101 = 2132017275;
    public static int P017_M1102 = 2132017276;
    public static int P017_M1103 = 2132017277;
    public static int P017_M1104 = 2132017278;
    public static int P017_M1201 = 2132017279;
    public static int P017_M1202 = 2132017280;
    public static int P017_M1203 = 2132017281;
    public static int P017_M1204 = 2132017282;
    public static int P017_M1205 = 2132017283;
    public static int P017_M1206 = 2132017284;
    public static int P017_M1207 = 2132017285;
    public static int P017_M1208 = 2132017286;
    public static int P017_M1209 = 2132017287;
    public static int P018_M1300 = 2132017288;
    public static int P018_M1301 = 2132017289;
    public static int P018_M1302 = 2132017290;
    public static int P018_M1303 = 2132017291;
    public static int P019_M004 = 2132017292;
    public static int P019_M1401 = 2132017293;
    public static int P019_M1402 = 2132017294;
    public static int P019_M1403 = 2132017295;
    public static int P019_M1404 = 2132017296;
    public static int P019_M1405 = 2132017297;
    public static int P019_M1406 = 2132017298;
    public static int P019_M1407 = 2132017299;
    public static int P019_M1408 = 2132017300;
    public static int P019_M1409 = 2132017301;
    public static int P020_M1501 = 2132017302;
    public static int P020_M1502 = 2132017303;
    public static int P020_M1503 = 2132017304;
    public static int P020_M1504 = 2132017305;
    public static int P020_M1505 = 2132017306;
    public static int P020_M1506 = 2132017307;
    public static int P021_M1600 = 2132017308;
    public static int P021_M1601 = 2132017309;
    public static int P021_M1602 = 2132017310;
    public static int P021_M1603 = 2132017311;
    public static int P021_M1604 = 2132017312;
    public static int P021_M1605 = 2132017313;
    public static int P021_M1606 = 2132017314;
    public static int P021_M1607 = 2132017315;
    public static int P021_M1609 = 2132017316;
    public static int P021_M1610 = 2132017317;
    public static int P021_M1611 = 2132017318;
    public static int P021_M1612 = 2132017319;
    public static int P021_M1614 = 2132017320;
    public static int P021_M1615 = 2132017321;
    public static int P021_M1617 = 2132017322;
    public static int P021_M1618 = 2132017323;
    public static int P021_M1620 = 2132017324;
    public static int P021_M1622 = 2132017325;
    public static int P021_M1623 = 2132017326;
    public static int P021_M1624 = 2132017327;
    public static int P021_M1625 = 2132017328;
    public static int P021_M1626 = 2132017329;
    public static int P021_M1628 = 2132017330;
    public static int P021_M1629 = 2132017331;
    public static int P022 = 2132017332;
    public static int P023_M004 = 2132017333;
    public static int P023_M1801 = 2132017334;
    public static int P023_M1802 = 2132017335;
    public static int P023_M1803 = 2132017336;
    public static int P023_M1804 = 2132017337;
    public static int P023_M1805 = 2132017338;
    public static int P023_M1806 = 2132017339;
    public static int P023_M1807 = 2132017340;
    public static int P023_M1808 = 2132017341;
    public static int P023_M1809 = 2132017342;
    public static int P023_M1810 = 2132017343;
    public static int P023_M1811 = 2132017344;
    public static int P023_M1812 = 2132017345;
    public static int P023_M1813 = 2132017346;
    /**
     * A bare prefix sorts immediately before its suffixed forms, because the name is a prefix of
     * theirs, and so it takes the lower number.
     */
    public static int P027 = 2132017347;
    public static int P027_M3000 = 2132017348;
    public static int P030_M3100 = 2132017349;
    public static int P040_M4000 = 2132017350;
    public static int P040_M4003 = 2132017351;
    public static int P040_M4004 = 2132017352;
    public static int P040_M4005 = 2132017353;
    public static int P040_M4006 = 2132017354;
    public static int P040_M4007 = 2132017355;
    public static int P040_M4008 = 2132017356;
    public static int P040_M4009 = 2132017357;
    public static int P040_M4010 = 2132017358;
    public static int P040_M4011 = 2132017359;
    public static int P040_M4014 = 2132017360;
    public static int P040_M4015 = 2132017361;
    public static int P040_M4016 = 2132017362;
    public static int P041 = 2132017363;
    /**
     * PSP_MI000 sits after P041 and before Pack_vas because the ordering compares character codes:
     * uppercase S comes before lowercase a. Ordering by a case-insensitive alphabet would give a
     * different sequence.
     */
    public static int PSP_MI000 = 2132017364;
    public static int Pack_vas = 2132017365;
    public static int Toutes_les_offres = 2132017366;
    /**
     * A name that would start with a digit carries a leading underscore, since a Java identifier
     * cannot begin with a digit. The underscore's character code falls between the uppercase and
     * lowercase letters, which places this group after Toutes_les_offres and before the lowercase
     * names.
     */
    public static int _050 = 2132017367;
    /**
     * The paired-number names are ordered by first number, then by second. _1_4 is 2132017370 and
     * _2_2 is 2132017371, so the numbers inside a name say nothing about the identifier's size.
     */
    public static int _1_2 = 2132017368;
    public static int _1_3 = 2132017369;
    public static int _1_4 = 2132017370;
    public static int _2_2 = 2132017371;
    public static int _2_3 = 2132017372;
    public static int _2_4 = 2132017373;
    public static int _2_5 = 2132017374;
    public static int _3_3 = 2132017375;
    public static int _3_4 = 2132017376;
    public static int _3_5 = 2132017377;
    public static int _4_4 = 2132017378;
    public static int _4_5 = 2132017379;
    public static int _5_5 = 2132017380;
    public static int _70_points = 2132017381;
    public static int _7_jours = 2132017382;
    public static int _dh_mois = 2132017383;
    /**
     * Contiguity ends here. _dh_mois is 2132017383 and this field is 2132017411, a jump of 28.
     * Further jumps follow throughout the lowercase names, for example 2132017680 for later to
     * 2132017754 for manage_my_lines. Identifiers must always be taken from the field, never
     * computed by adding to a neighbour.
     */
    public static int acquisition_adsl_cle_parcours = 2132017411;
    public static int action_settings = 2132017412;
    /**
     * This field and the other token-, key- and id-named fields further down still hold only an
     * int identifier. The class itself contains no token, key or client text.
     */
    public static int adjust_token = 2132017413;
    public static int advance_recharge_cle_parcours = 2132017414;
    public static int ajout_de_ligne = 2132017418;
    public static int ajoutee_succes = 2132017419;
    public static int annuler = 2132017421;
    public static int app_name = 2132017422;
    public static int app_name_dev = 2132017423;
    public static int app_name_preprod = 2132017424;
    public static int app_name_recette = 2132017425;
    public static int app_rooted_device_001 = 2132017426;
    public static int app_rooted_device_002 = 2132017427;
    public static int app_rooted_device_003 = 2132017428;
    /**
     * ar and arabic are separate fields with separate numbers, 2132017430 and 2132017431, and so
     * are fr and french. Code that compares or caches by identifier sees them as different
     * entries.
     */
    public static int ar = 2132017430;
    public static int arabic = 2132017431;
    public static int balance_date = 2132017433;
    public static int balance_date_format = 2132017434;
    public static int balance_new_unit_converter = 2132017435;
    public static int balance_unit_converter = 2132017436;
    public static int balance_unit_converter_dh = 2132017437;
    public static int balance_unit_converter_sms = 2132017438;
    public static int beneficiaire = 2132017439;
    public static int bottom_sheet_login = 2132017445;
    public static int building = 2132017451;
    public static int campus_cle_parcours = 2132017459;
    public static int cancel = 2132017460;
    public static int carte_bancaire = 2132017461;
    public static int changer_ma_ligne_principale = 2132017462;
    public static int chatbot_cle_parcours = 2132017466;
    public static int cin_face_recto = 2132017468;
    public static int cin_face_verso = 2132017469;
    public static int cin_recto_key = 2132017470;
    public static int cin_verso_key = 2132017471;
    public static int client = 2132017473;
    public static int club_inwi_cle_parcours = 2132017476;
    /**
     * Even a generated-looking name like this one is an ordinary mutable static int, read and
     * written in the same way as every other field in the class.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2132017477;
    public static int comma = 2132017478;
    public static int common_check_internet_connection = 2132017479;
    public static int common_technical_issue = 2132017498;
    public static int conf_delete = 2132017500;
    public static int confirmation = 2132017502;
    public static int confirmer = 2132017503;
    public static int contact_line_cle_parcours = 2132017504;
    public static int convertin_cle_parcours = 2132017507;
    public static int dashboard_sa_cle_parcours = 2132017518;
    public static int default_notification_channel_id = 2132017522;
    public static int default_web_client_id = 2132017524;
    public static int description_tchat = 2132017525;
    public static int description_tchat_two = 2132017526;
    public static int device = 2132017528;
    public static int device_compat_parcours = 2132017529;
    public static int disabled_touchId_error = 2132017531;
    public static int document_id = 2132017532;
    public static int empty_string = 2132017534;
    public static int err_net_btn = 2132017536;
    public static int err_network = 2132017537;
    public static int error_password = 2132017541;
    public static int esim_display_cle_parcours = 2132017543;
    public static int esim_swap_cle_parcours = 2132017544;
    public static int etoile_33_parcours = 2132017545;
    /**
     * Names are kept exactly as spelled, misspellings included. Every reference elsewhere binds to
     * that spelling, so renaming a field here makes each caller fail to compile until it is
     * updated, rather than failing at run time.
     */
    public static int exapmle_number = 2132017546;
    public static int facebook_app_id = 2132017604;
    public static int facebook_client_token = 2132017605;
    /**
     * From fire_base_bills_amount through firebase_database_url the values run without a gap: 25
     * fields from 2132017622 to 2132017646. The last one is spelled firebase_ rather than
     * fire_base_. It is a distinct field, and choosing the wrong spelling selects a different
     * identifier.
     */
    public static int fire_base_bills_amount = 2132017622;
    public static int fire_base_bloc = 2132017623;
    public static int fire_base_cle_bloc = 2132017624;
    public static int fire_base_cle_contenu = 2132017625;
    public static int fire_base_cle_parcours = 2132017626;
    public static int fire_base_connect_mode_key = 2132017627;
    public static int fire_base_content = 2132017628;
    public static int fire_base_contenu = 2132017629;
    public static int fire_base_identity = 2132017630;
    public static int fire_base_langue_choisie = 2132017631;
    public static int fire_base_mode_livraison_key = 2132017632;
    public static int fire_base_mode_mode_paiement = 2132017633;
    public static int fire_base_modem = 2132017634;
    public static int fire_base_offer_name = 2132017635;
    public static int fire_base_offer_type = 2132017636;
    public static int fire_base_payment_mode = 2132017637;
    public static int fire_base_plan_type = 2132017638;
    public static int fire_base_recharge_type = 2132017639;
    public static int fire_base_recharges_amount = 2132017640;
    public static int fire_base_segment = 2132017641;
    public static int fire_base_shipping_mode = 2132017642;
    public static int fire_base_subscription_type = 2132017643;
    public static int fire_base_type_achat = 2132017644;
    public static int fire_base_type_engagement = 2132017645;
    /**
     * Placed after every fire_base_ name because its sixth character, b, has a higher code than
     * the underscore in fire_base_. The spelling alone therefore moves its position.
     */
    public static int firebase_database_url = 2132017646;
    public static int first_name = 2132017647;
    public static int fr = 2132017649;
    public static int french = 2132017650;
    public static int ftth_wifi6_parcours = 2132017651;
    public static int game = 2132017652;
    public static int gcm_defaultSenderId = 2132017653;
    public static int google_api_key = 2132017658;
    public static int google_app_id = 2132017659;
    public static int google_crash_reporting_api_key = 2132017660;
    public static int google_sdk_api_key = 2132017661;
    public static int google_storage_bucket = 2132017662;
    public static int handle_call_history = 2132017663;
    public static int hello_blank_fragment = 2132017664;
    public static int hello_text = 2132017665;
    public static int identif = 2132017669;
    public static int identification_add_line = 2132017670;
    public static int inwi_partner = 2132017673;
    public static int je_comprends = 2132017675;
    public static int je_n_ai_pas_acc_s_ces_modes_de_communication = 2132017677;
    public static int job_cancelled = 2132017678;
    public static int jours = 2132017679;
    public static int later = 2132017680;
    public static int manage_my_lines = 2132017754;
    public static int marketPlace_sa_cle_parcours = 2132017755;
    public static int mise_ajour_btn_annul = 2132017778;
    public static int mise_ajour_btn_conf = 2132017779;
    public static int mise_ajour_desc = 2132017780;
    public static int mise_ajour_title = 2132017781;
    public static int mode_de_communication = 2132017782;
    public static int mon_panier = 2132017783;
    public static int monsieur = 2132017784;
    public static int msg_cop = 2132017786;
    public static int msg_erreur_verfication = 2132017787;
    public static int msg_error_proche = 2132017788;
    public static int msg_raccorcis = 2132017789;
    public static int msg_recharge = 2132017790;
    public static int msg_service = 2132017791;
    public static int msg_token_fmt = 2132017792;
    public static int my_balance = 2132017855;
    public static int navigation_help = 2132017858;
    public static int navigation_home = 2132017859;
    public static int navigation_line = 2132017860;
    public static int navigation_service = 2132017862;
    public static int navigation_store = 2132017863;
    public static int new_ftth_cle_parcours = 2132017864;
    public static int next = 2132017865;
    /**
     * null_point, null_pointar and null_pointfr hold three consecutive values, 2132017868 to
     * 2132017870. Adding one to reach a language variant works only because these names happen to
     * sort next to each other. It is not a rule the class keeps.
     */
    public static int null_point = 2132017868;
    public static int null_pointar = 2132017869;
    public static int null_pointfr = 2132017870;
    public static int number = 2132017871;
    public static int number_char = 2132017872;
    public static int offre_renewal_date = 2132017873;
    public static int order_tracking_cle_parcours = 2132017875;
    public static int ou = 2132017877;
    public static int paiement_effectu = 2132017879;
    public static int payer_avant_le_jj_mm_aaaa = 2132017885;
    public static int permission_denied = 2132017893;
    /**
     * Each base name here is followed by its _ar form one number higher: 2132017905 and
     * 2132017906, then preferred_language 2132017911 and preferred_language_ar 2132017912. As with
     * null_point, the adjacency comes from sorting, and any new name that sorts between them would
     * break it.
     */
    public static int please_choose_your_preferred_language_to_continue = 2132017905;
    public static int please_choose_your_preferred_language_to_continue_ar = 2132017906;
    public static int points = 2132017907;
    public static int points_club_inwi = 2132017908;
    public static int preferred_language = 2132017911;
    public static int preferred_language_ar = 2132017912;
    public static int price_unit_ttc = 2132017913;
    public static int project_id = 2132017914;
    public static int recharger = 2132017917;
    public static int recto_name = 2132017919;
    public static int refill = 2132017920;
    public static int revenir_l_accueil = 2132017922;
    public static int roaming_internet = 2132017923;
    public static int roaming_voix = 2132017924;
    public static int sav_cle_parcours = 2132017925;
    public static int see_my_consumption = 2132017931;
    public static int sim_swap_txt = 2132017935;
    public static int smartlook_token = 2132017936;
    public static int solde_dirhams = 2132017937;
    public static int solde_qr_cle_parcours = 2132017938;
    public static int sorry = 2132017939;
    public static int stories_cle_parcours = 2132017945;
    public static int succes_update_mail_title = 2132017946;
    public static int success_save_mail_description = 2132017947;
    public static int success_save_mail_title = 2132017948;
    public static int success_update_mail_descriptipn = 2132017949;
    public static int sucess = 2132017950;
    public static int supprimer_ma_ligne = 2132017951;
    public static int supprimer_ma_ligne_principale = 2132017952;
    public static int t_l_charger_le_re_u_de_paiement = 2132017955;
    /**
     * The taggage_ names run 2132017957 to 2132017962 without a break. Adding one after
     * taggage_tombola_wheel_key gives 2132017963, which is not a field here; the next field,
     * tentative_touchId_error, is 2132017969.
     */
    public static int taggage_acquisition_psp_key = 2132017957;
    public static int taggage_authentification_key = 2132017958;
    public static int taggage_change_offer_key = 2132017959;
    public static int taggage_migration_key = 2132017960;
    public static int taggage_payment_key = 2132017961;
    public static int taggage_tombola_wheel_key = 2132017962;
    public static int tentative_touchId_error = 2132017969;
    public static int tes_vous_s_r_de_vouloir_changer_votre_ligne_principale_au = 2132017970;
    public static int tes_vous_s_r_de_vouloir_supprimer_cette_ligne = 2132017971;
    public static int total = 2132017975;
    public static int touchId_login_success = 2132017976;
    public static int type_sim = 2132017977;
    public static int version = 2132017985;
    public static int verso_name = 2132017986;
    /**
     * Very long names like this one are valid Java identifiers and behave exactly like short ones.
     * The length affects only how callers spell the reference, not the int stored.
     */
    public static int veuillez_saisir_le_num_ro_de_la_pi_ce_d_identit_renseign_e_lors_de_l_achat_de_votre_ligne_cin_passeport_ou_carte_de_s_jour_afin_de_v_rifier_la_propri_t_de_votre_ligne = 2132017987;
    public static int visitor_login_text = 2132017988;
    public static int visitor_number = 2132017989;
    public static int visitor_service_not_enabled = 2132017990;
    public static int volte_cle_parcours = 2132017991;
    public static int votre_demande_de_d_sactivation_activation_est_enregistr_e_vous_serez_notifi_lorsqu_elle_sera_effective = 2132017992;
    public static int votre_ligne = 2132017993;
    public static int votre_paiement_a_t_effectu_avce_succ_s_votre_solde_sera_mis_jour_sous_peu = 2132017994;
    public static int vous_ne_pouvez_pas_supprimer_le_num_ro_principal_du_compte_merci_de_choisir_un_autre_num_ro_principal_avant_de_reprendre_la_suppression_de_cette_ligne = 2132017995;
    /**
     * This is the last and largest value, 2132017998. Because every field is a mutable static,
     * assigning one from anywhere changes what all later readers in the same class loader see. A
     * value a caller has already copied into its own variable keeps the old number.
     */
    public static int without_accout_service_not_enabled = 2132017998;
}
