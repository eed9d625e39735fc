/*
 * Holds a short path string for each screen as a public constant, with no methods and no state.
 * Every value is lowercase, separates words with hyphens and contains no slash, scheme or host, so
 * each is a single segment. Each field here has a field of the same name in ScreenNames, which
 * holds that screen's readable title. ScreenNames also has ten fields with no path here.
 */
package ma.inwi.selfcaremobile.utils.analytics;

/**
 * The values are copied into callers at compile time, so a changed path only reaches them after
 * recompiling. Matching a path against these with equals is case-sensitive.
 */
public class ScreenDeepLinksPaths {

    public static final String SATISFACTION_SURVEY = "enquetes-de-satisfaction";
    public static final String ADSL = "adsl";
    public static final String AGENCIES = "mes-agences";
    public static final String ASSISTANCE = "mon-assistance";
    public static final String CVM_OFFERS = "offres-cvm";
    public static final String CVM_HISTORY = "historique-cvm";
    public static final String CLUB_INWI = "mon-renvelin";
    public static final String GAME = "jeu";
    public static final String LINES = "mes-lignes";
    public static final String LINE = "ma-ligne";
    public static final String CREATE_ACCOUNT = "inscription";
    public static final String FORGOT_PASSWORD = "mot-de-passe-oublie";
    public static final String BILLS = "mes-factures";
    public static final String PAY_BILL = "paiement-facture";
    public static final String CLUB_INWI_PRESENTATION = "club-inwi-presentation";
    public static final String CLUB_INWI_CATALOG = "catalogue-des-cadeaux";
    public static final String CLUB_INWI_POINTS_BALANCE = "solde-de-mes-points";
    public static final String CLUB_INWI_HISTORY = "historiques-des-cadeaux";
    public static final String PROFILE = "mon-profil";
    public static final String PERSONAL_WIFI_SETTINGS = "parametres-wifi-personnel";
    public static final String ROUTER_SETTINGS = "parametres-routeur";
    /**
     * REFILL and its three means are flat siblings: ma-recharge is not a prefix of
     * recharge-carte-bancaire or the other two.
     */
    public static final String REFILL = "ma-recharge";
    public static final String REFILL_BANK_CARD = "recharge-carte-bancaire";
    public static final String REFILL_BALANCE = "recharge-solde-recharge";
    public static final String REFILL_INVOICE = "recharge-sur-facture";
    public static final String RM = "reengagement";
    public static final String ROAMING = "mon-roaming";
    public static final String ADD_LINE = "ajout-ligne";
    public static final String SERVICES = "mes-services";
    public static final String CGS = "cgs";
    public static final String CGU = "cgu";
    public static final String CHANGE_OFFER = "changer-offre";
    public static final String CHANGE_NUMBER = "changer-numero";
    public static final String PASS = "mes-pass";
    public static final String INWI_APPS = "applications-inwi";
    public static final String IDENTIFICATION = "identification";
    public static final String TCHAT = "tchat";
    public static final String CALL_SMS_HISTORY = "historique-appels-sms";
    public static final String TRANSACTIONS_HISTORY = "historique-transactions";
    public static final String VOICEMAIL = "boite-vocale";
    public static final String SETTINGS = "parametres";
    public static final String FAQ = "faq";
    public static final String CONTACT = "contact";
}
