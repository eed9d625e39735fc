/*
 * Holds the app's action identifiers as public string constants, with no methods and no state.
 * Each value is a lowercase French phrase with underscores between words. Many values come in
 * pairs: one marks starting an action and a second, usually beginning with valider_, marks
 * confirming it. Each field is a static final String set from a literal, so the Java compiler
 * copies its value into every class that reads it. A changed value therefore only reaches callers
 * once they are recompiled.
 */
package ma.inwi.selfcaremobile.utils.analytics;

/**
 * Blank lines split the fields into groups by app area, and a group's name prefix matches its
 * area. A caller gets the string value, not the field name, so renaming a field leaves the text
 * unchanged, while editing a value changes it wherever the field is read.
 */
public class Events {
    /**
     * Account entry actions: creating an account, three ways of logging in, logging out, and the
     * password reset flow, where only the reset has a separate confirm constant.
     */
    public static final String CREATE_ACCOUNT = "creer_compte";
    public static final String LOGIN = "se_connecter";
    public static final String LOGIN_GUEST = "mode_visiteur";
    public static final String LOGIN_TOUCH_ID = "se_connecter_avec_touch_id";
    public static final String LOGOUT = "se_deconnecter";
    public static final String FORGOT_PASSWORD = "mot_de_passe_oublie";
    public static final String CONFIRM_RESET_PASSWORD = "valider_reinitialisation_mot_de_passe";

    /**
     * Both names contain CONFIRM, but their values begin with premiere_connexion_ rather than
     * valider_, so a prefix test on valider_ does not match them.
     */
    public static final String FIRST_TIME_CONFIRM_CHANGE_PASSWORD = "premiere_connexion_adsl_ftth";
    public static final String FORCE_MAIL_CONFIRM_CHANGE_MAIL = "premiere_connexion_changement_mail";

    public static final String PROFILE_TRANSACTIONS_HISTORY = "historique_transactions";

    /**
     * The line management pairs from here to the favorite number block follow one pattern: the
     * action value is a verb phrase such as changer_offre, and its partner replaces the verb with
     * valider_ plus the matching noun, giving valider_changement_offre.
     */
    public static final String LINES_ADD_NEW_LINE = "ajouter_nouvelle_ligne";
    public static final String LINES_CONFIRM_ADD_NEW_LINE = "valider_ajout_nouvelle_ligne";

    public static final String LINES_DELETE_LINE = "supprimer_une_ligne";
    public static final String LINES_CONFIRM_DELETE_LINE = "valider_suppression_ligne";

    /**
     * Viewing offer details has no confirm partner, unlike the pairs around it.
     */
    public static final String LINE_OFFER_DETAILS = "voir_detail_offre";

    public static final String LINE_CHANGE_OFFER = "changer_offre";
    public static final String LINE_CONFIRM_CHANGE_OFFER = "valider_changement_offre";

    public static final String LINE_CHANGE_NUMBER = "changer_numero";
    public static final String LINE_CONFIRM_CHANGE_NUMBER = "valider_changement_numero";

    /**
     * Adding, deleting and updating a favorite number each form an action and confirm pair, and
     * the three confirm values differ only in ajout, suppression and modification.
     */
    public static final String LINE_ADD_FAVORITE_NUMBER = "ajouter_numero_favori";
    public static final String LINE_CONFIRM_ADD_FAVORITE_NUMBER = "valider_ajout_numero_favori";

    public static final String LINE_DELETE_FAVORITE_NUMBER = "supprimer_numero_favori";
    public static final String LINE_CONFIRM_DELETE_FAVORITE_NUMBER = "valider_suppression_numero_favori";

    public static final String LINE_UPDATE_FAVORITE_NUMBER = "modifier_numero_favori";
    public static final String LINE_CONFIRM_UPDATE_FAVORITE_NUMBER = "valider_modification_numero_favori";

    public static final String LINE_CALL_SMS_HISTORY = "historique_appels_sms";

    /**
     * Club values mix plain views (catalog, history, points, more info) with two action and
     * confirm pairs, one for benefiting from a gift and one for offering a gift. These confirm
     * values keep the infinitive form, as in valider_profiter_du_cadeau, instead of a noun.
     */
    public static final String CLUB_INWI_GIFTS_CATALOG = "consulter_catalogue_des_cadeaux";
    public static final String CLUB_INWI_GIFTS_HISTORY = "consulter_historique_des_cadeaux";
    public static final String CLUB_INWI_POINTS_BALANCE = "consulter_solde_des_points";
    public static final String CLUB_INWI_MORE_INFOS = "savoir_plus_sur_club_inwi";
    public static final String CLUB_INWI_BENEFIT_FROM_GIFT = "profiter_du_cadeau";
    public static final String CLUB_INWI_CONFIRM_BENEFIT_FROM_GIFT = "valider_profiter_du_cadeau";
    public static final String CLUB_INWI_OFFER_GIFT = "offrir_un_cadeau";
    /**
     * CLUB_INWI_CHANGE_MOBILE sits between the offer gift action and its confirm, and its value
     * changer_mobile has no club wording, unlike its neighbours.
     */
    public static final String CLUB_INWI_CHANGE_MOBILE = "changer_mobile";
    public static final String CLUB_INWI_CONFIRM_OFFER_GIFT = "valider_offrir_un_cadeau";

    /**
     * Five profile edits, each an action followed by its confirm; the MAIN_MDN pair carries the
     * values changer_numero_principal and valider_changement_numero_principal.
     */
    public static final String PROFILE_CHANGE_PASSWORD = "changer_mot_de_passe";
    public static final String PROFILE_CONFIRM_CHANGE_PASSWORD = "valider_changement_mot_de_passe";
    public static final String PROFILE_CHANGE_MAIL = "changer_email";
    public static final String PROFILE_CONFIRM_CHANGE_MAIL = "valider_changement_email";
    public static final String PROFILE_CHANGE_PROFIL_PICTURE = "changer_photo_profil";
    public static final String PROFILE_CONFIRM_CHANGE_PROFIL_PICTURE = "valider_changement_photo_profil";
    public static final String PROFILE_CHANGE_MAIN_MDN = "changer_numero_principal";
    public static final String PROFILE_CONFIRM_CHANGE_MAIN_MDN = "valider_changement_numero_principal";
    public static final String PROFILE_CHANGE_CONTACT_NUMBER = "changer_numero_de_contact";
    public static final String PROFILE_CONFIRM_CHANGE_CONTACT_NUMBER = "valider_changement_numero_de_contact";

    /**
     * All three CVM values end with cvm and differ only in their leading words; the confirm value
     * valider_offre_cvm drops the profiter wording of its action.
     */
    public static final String CVM_OFFERS_HISTORY = "historique_offres_cvm";
    public static final String CVM_BENEFIT_OFFER = "profiter_offre_cvm";
    public static final String CVM_CONFIRM_BENEFIT_OFFER = "valider_offre_cvm";

    /**
     * The chat action stands apart from the assistance block further down, which holds the other
     * ASSISTANCE_ constants.
     */
    public static final String ASSISTANCE_START_TCHAT = "demarrer_tchat";

    /**
     * A mixed group: paying a bill for oneself or for someone else, refilling for oneself or
     * another, the two update choices, and skipping the tutorial. None of these has a confirm
     * partner.
     */
    public static final String BILLS_PAY_BILL = "payer_facture";
    public static final String BILLS_PAY_BILL_FOR_OTHER = "payer_facture_pour_proche";
    public static final String RECHARGE_FOR_ME = "recharger_pour_moi";
    public static final String RECHARGE_FOR_OTHER = "recharger_pour_un_autre";
    public static final String SKIP_UPDATE = "passer_mise_a_jour";
    public static final String UPDATE = "mettre_a_jour";
    public static final String SKIP_TUTORIAL = "passer_tutoriel";

    /**
     * Router and personal wifi actions; in the restart and reset pairs the confirm constant comes
     * before its action, the reverse of most other groups.
     */
    public static final String ADSL_VALIDATE_WIFI_CONFIGURATION = "valider_configuration_wifi_personnel";
    public static final String ADSL_RESET_WIFI_CONFIGURATION = "reinitialiser_parametres_wifi_personnel";
    public static final String ADSL_ACTIVATE_WIFI = "activer_wifi_personnel";
    public static final String ADSL_DESACTIVATE_WIFI = "desactiver_wifi_personnel";
    /**
     * Auto and manual mode each have only an activate value, while the wifi itself has both
     * activate and deactivate.
     */
    public static final String ADSL_ACTIVATE_AUTO_MODE = "activer_wifi_mode_auto";
    public static final String ADSL_ACTIVATE_MANUAL_MODE = "activer_wifi_mode_manuel";
    public static final String ADSL_CONFIGURE_PERSONAL_WIFI = "configurer_wifi_personnel";
    public static final String ADSL_CONFIGURE_ROUTER = "configurer_routeur";
    public static final String ADSL_CONFIRM_RESTART_ROUTER = "valider_redemarrage_routeur";
    public static final String ADSL_RESTART_ROUTER = "redemarrer_routeur";
    public static final String ADSL_CONFIRM_RESET_ROUTER = "valider_reinitialisation_routeur";
    public static final String ADSL_RESET_ROUTER = "reinitialiser_routeur";

    /**
     * Three voicemail actions, none with a confirm; SERVICES_REDIRECT_TO_VOICEMAIL further down is
     * a separate value, consulter_boite_vocale.
     */
    public static final String VOICEMAIL_LISTEN_TO_MESSAGES = "ecouter_messages_boite_vocale";
    public static final String VOICEMAIL_LEAVE_VOICE_MESSAGE = "deposer_message_vocal";
    public static final String VOICEMAIL_CONFIGURE = "configurer_boite_vocale";

    /**
     * Both values start with accueil_, but the field names say OPEN while the values say
     * activer_pass and voir_detail_solde, so trace these by value rather than by name.
     */
    public static final String HOME_OPEN_PASS = "accueil_activer_pass";
    public static final String HOME_OPEN_LINE = "accueil_voir_detail_solde";

    /**
     * Push notifications and touch id each take four constants: activate and deactivate, each with
     * its own confirm. Clearing the cache has one pair, while sharing, the CGU and the tutorial
     * are single values.
     */
    public static final String SETTINGS_DEACTIVATE_NOTIFICATION_PUSH = "desactiver_notification_push";
    public static final String SETTINGS_CONFIRM_DEACTIVATE_NOTIFICATION_PUSH = "valider_desactivation_notification_push";
    public static final String SETTINGS_ACTIVATE_NOTIFICATION_PUSH = "activer_notification_push";
    public static final String SETTINGS_CONFIRM_ACTIVATE_NOTIFICATION_PUSH = "valider_activation_notification_push";
    public static final String SETTINGS_DEACTIVATE_TOUCH_ID = "desactiver_touch_id";
    public static final String SETTINGS_CONFIRM_DEACTIVATE_TOUCH_ID = "valider_desactivation_touch_id";
    public static final String SETTINGS_ACTIVATE_TOUCH_ID = "activer_touch_id";
    public static final String SETTINGS_CONFIRM_ACTIVATE_TOUCH_ID = "valider_activation_touch_id";
    public static final String SETTINGS_CLEAR_CACHE = "vider_cache";
    public static final String SETTINGS_CONFIRM_CLEAR_CACHE = "valider_vider_cache";
    public static final String SETTINGS_SHARE_APPLICATION = "partager_application";
    public static final String SETTINGS_CGU = "consulter_cgu";
    public static final String SETTINGS_TUTORIAL = "consulter_tutoriel";

    /**
     * A pass can be paid three ways: card, recharge balance or invoice. Each confirm adds valider_
     * and turns payer into payement, so payer_pass_sur_facture becomes
     * valider_payement_pass_sur_facture.
     */
    public static final String PASS_PAY_WITH_BANK_CARD = "payer_pass_par_carte";
    public static final String PASS_CONFIRM_PAY_WITH_BANK_CARD = "valider_payement_pass_par_carte";

    public static final String PASS_PAY_WITH_REHCARGE = "payer_pass_par_solde_recharge";
    public static final String PASS_CONFIRM_PAY_WITH_REHCARGE = "valider_payement_pass_par_solde_recharge";

    public static final String PASS_PAY_ON_INVOICE = "payer_pass_sur_facture";
    public static final String PASS_CONFIRM_PAY_ON_INVOICE = "valider_payement_pass_sur_facture";

    /**
     * The four possible answers to the rating prompt. All end in noter_application, so only their
     * leading words tell them apart.
     */
    public static final String RATING_YES = "accepter_noter_application";
    public static final String RATING_NO = "refuser_noter_application";
    public static final String RATING_REMIND_ME_LATER = "rappeler_noter_application_plus_tard";
    public static final String RATING_DONT_ASK_ANYMORE = "ne_plus_demander_noter_application";

    /**
     * Accepting and postponing the survey pair with a send value, envoyer_enquete_satisfaction,
     * which the field calls VALIDATE.
     */
    public static final String SATISFACTION_SURVEY_ACCEPT = "accepter_enquete_satisfaction";
    public static final String SATISFACTION_SURVEY_REMIND_ME_LATER = "rappeler_enquete_satisfaction_plus_tard";
    public static final String SATISFACTION_SURVEY_VALIDATE = "envoyer_enquete_satisfaction";

    /**
     * Three kinds of service activation, each with a confirm: without options, with options, and
     * the information bunch. The three REDIRECT values lead to a service page, voicemail and a
     * game detail.
     */
    public static final String SERVICES_ACTIVATE_SERVICE_WITHOUT_OPTIONS = "activer_service_sans_options";
    public static final String SERVICES_CONFIRM_ACTIVATE_SERVICE_WITHOUT_OPTIONS = "valider_activation_service_sans_options";
    public static final String SERVICES_ACTIVATE_SERVICE_WITH_OPTIONS = "activer_service_avec_options";
    public static final String SERVICES_CONFIRM_ACTIVATE_SERVICE_WITH_OPTIONS = "valider_activation_service_avec_options";
    public static final String SERVICES_ACTIVATE_INFORMATIONS_BUNCH = "activer_bouquet_info";
    public static final String SERVICES_CONFIRM_ACTIVATE_INFORMATIONS_BUNCH = "valider_activation_bouquet_info";
    public static final String SERVICES_REDIRECT_TO_SERVICE_URL = "visiter_page_service";
    public static final String SERVICES_REDIRECT_TO_VOICEMAIL = "consulter_boite_vocale";
    public static final String SERVICES_REDIRECT_TO_GAME = "consulter_detail_jeu";

    /**
     * The home quick actions share the action_rapide_ prefix, while HOME_DISCOVER and
     * GAME_DISCOVER start with decouvrir_. HOME_DISCOVER names the club in its value but not in
     * its field.
     */
    public static final String INWI_APPS_GO_TO_APPLICATION = "voir_autre_application_inwi";
    public static final String HOME_REFILL_QUICK_ACTION = "action_rapide_recharger_ligne";
    public static final String HOME_PAY_BILL_QUICK_ACTION = "action_rapide_payer_une_facture";
    public static final String HOME_CLUB_INWI_QUICK_ACTION = "action_rapide_club_inwi";
    public static final String HOME_DISCOVER = "decouvrir_club_inwi";
    public static final String GAME_DISCOVER = "decouvrir_jeu";

    /**
     * The assistance actions come first, then confirms for four of them (PUK, suspend, mobile
     * internet, contact form) in the same order. The FAQ, the social pages and the call back have
     * no confirm.
     */
    public static final String ASSISTANCE_GET_PUK = "demander_code_puk";
    public static final String ASSISTANCE_SUSPEND_LINE = "suspendre_la_ligne";
    public static final String ASSISTANCE_INTERNET_MOBILE = "parametrer_internet_mobile";
    public static final String ASSISTANCE_FAQ = "consulter_faq";
    public static final String ASSISTANCE_FACEBOOK = "visiter_page_facebook";
    public static final String ASSISTANCE_TWITTER = "visiter_page_twitter";
    public static final String ASSISTANCE_WHATSAPP = "visiter_page_whatsapp";
    public static final String ASSISTANCE_SEND_CONTACT_FORM = "envoyer_formulaire_de_contact";
    public static final String ASSISTANCE_CONFIRM_GET_PUK = "valider_demande_code_puk";
    public static final String ASSISTANCE_CONFIRM_SUSPEND_LINE = "valider_suspension_de_la_ligne";
    public static final String ASSISTANCE_CONFIRM_INTERNET_MOBILE = "valider_parametrage_internet_mobile";
    public static final String ASSISTANCE_CONFIRM_SEND_CONTACT_FORM = "valider_envoi_formulaire_de_contact";
    public static final String ASSISTANCE_CALL_BACK = "se_fairer_rappeler_par_inwi";

    /**
     * Ten roaming actions: four on and off toggles and six pass payments. The block after the
     * blank line holds one confirm for each, in the same order. Toggle confirms replace the verb
     * with activation or desactivation, and payment confirms turn payer into payement, both after
     * valider_.
     */
    public static final String ROAMING_ACTIVATE_INTERNET = "activer_roaming_internet";
    public static final String ROAMING_DEACTIVATE_INTERNET = "desactiver_roaming_internet";
    public static final String ROAMING_ACTIVATE_CALL = "activer_roaming_appel";
    public static final String ROAMING_DEACTIVATE_CALL = "desactiver_roaming_appel";
    /**
     * Roaming pass values use par_recharge, while the plain pass values above use
     * par_solde_recharge, so the two families do not share a suffix for the same payment means.
     */
    public static final String ROAMING_PAY_INTERNET_PASS_WITH_CARD = "payer_pass_roaming_internet_par_carte";
    public static final String ROAMING_PAY_INTERNET_PASS_WITH_RECHARGE = "payer_pass_roaming_internet_par_recharge";
    public static final String ROAMING_PAY_INTERNET_PASS_ON_INVOICE = "payer_pass_roaming_internet_sur_facture";
    public static final String ROAMING_PAY_MIXED_PASS_WITH_CARD = "payer_pass_roaming_mixte_par_carte";
    public static final String ROAMING_PAY_MIXED_PASS_WITH_RECHARGE = "payer_pass_roaming_mixte_par_recharge";
    public static final String ROAMING_PAY_MIXED_PASS_ON_INVOICE = "payer_pass_roaming_mixte_sur_facture";

    public static final String ROAMING_CONFIRM_ACTIVATE_INTERNET = "valider_activation_roaming_internet";
    public static final String ROAMING_CONFIRM_DEACTIVATE_INTERNET = "valider_desactivation_roaming_internet";
    public static final String ROAMING_CONFIRM_ACTIVATE_CALL = "valider_activation_roaming_appel";
    public static final String ROAMING_CONFIRM_DEACTIVATE_CALL = "valider_desactivation_roaming_appel";
    public static final String ROAMING_CONFIRM_PAY_INTERNET_PASS_WITH_CARD = "valider_payement_pass_roaming_internet_par_carte";
    public static final String ROAMING_CONFIRM_PAY_INTERNET_PASS_WITH_RECHARGE = "valider_payement_pass_roaming_internet_par_recharge";
    public static final String ROAMING_CONFIRM_PAY_INTERNET_PASS_ON_INVOICE = "valider_payement_pass_roaming_internet_sur_facture";
    public static final String ROAMING_CONFIRM_PAY_MIXED_PASS_WITH_CARD = "valider_payement_pass_roaming_mixte_par_carte";
    public static final String ROAMING_CONFIRM_PAY_MIXED_PASS_WITH_RECHARGE = "valider_payement_pass_roaming_mixte_par_recharge";
    public static final String ROAMING_CONFIRM_PAY_MIXED_PASS_ON_INVOICE = "valider_payement_pass_roaming_mixte_sur_facture";

    /**
     * Three refill means here: scratch card, bank card and invoice. The REFILL_ screens in the
     * other two classes are bank card, balance and invoice instead.
     */
    public static final String RECHARGE_BY_SCRATCH_CARD = "recharger_par_carte_de_recharge";
    public static final String RECHARGE_BY_BANK_CARD = "recharger_par_carte_bancaire";
    public static final String RECHARGE_ON_INVOICE = "recharger_sur_facture";

    /**
     * Every MENU_ value starts with acceder_ followed by the section, and no other value in this
     * class starts that way, so a prefix test on acceder_ picks out exactly this group.
     */
    public static final String MENU_LINE = "acceder_ma_ligne";
    public static final String MENU_RECHARGE = "acceder_ma_recharge";
    public static final String MENU_LINES = "acceder_mes_lignes";
    public static final String MENU_BILLS = "acceder_mes_factures";
    public static final String MENU_CLUB_INWI = "acceder_club_inwi";
    public static final String MENU_PROFILE = "acceder_mon_profil";
    public static final String MENU_CVM = "acceder_promos_exclusives";
    public static final String MENU_ASSISTANCE = "acceder_mon_assistance";
    public static final String MENU_ADSL = "acceder_adsl";
    public static final String MENU_SETTINGS = "acceder_mes_parametres";
    public static final String MENU_ROAMING = "acceder_mon_roaming";
    public static final String MENU_SERVICES = "acceder_mes_services";
    public static final String MENU_AGENCIES = "acceder_localisation_agences";
    public static final String MENU_PASS = "acceder_mes_pass";
    public static final String MENU_INWI_APPS = "acceder_applications_inwi";
    public static final String MENU_IDENTIFICATION = "acceder_identification";

    /**
     * The identification flow: choosing a document type (CIN, passport or stay card), scanning or
     * rescanning it, then validating the data, the SMS code and the identification. Reminding
     * later and viewing the CGS close the group.
     */
    public static final String IDENTIFICATION_CIN = "identification_via_cin";
    public static final String IDENTIFICATION_SCAN_ID = "scanner_piece_identite";
    public static final String IDENTIFICATION_VALIDATE_SCAN_ID = "valider_scan_piece_identite";
    public static final String IDENTIFICATION_RESCAN_ID = "rescanner_piece_identite";
    public static final String IDENTIFICATION_PASSPORT = "identification_via_passeport";
    public static final String IDENTIFICATION_STAYCARD = "identification_via_carte_sejour";
    public static final String IDENTIFICATION_SELECT_ID = "selectionner_piece_identite";
    public static final String IDENTIFICATION_VALIDATE_CLIENT_DATA = "valider_informations_piece_identite";
    public static final String IDENTIFICATION_VALIDATE_SMS_CODE = "valider_code_sms_identification";
    public static final String IDENTIFICATION_VALIDATE_IDENTIFICATION = "valider_identification";
    public static final String IDENTIFICATION_GO_TO_IDENTIFY_LINE = "identifier_la_ligne";
    public static final String IDENTIFICATION_REMIND_LATER = "rappeler_identification_plus_tard";
    public static final String IDENTIFICATION_CGS = "consulter_cgs";
}
