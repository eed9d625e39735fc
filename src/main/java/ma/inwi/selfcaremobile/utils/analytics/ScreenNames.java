/*
 * Holds readable French screen titles as public string constants, with no methods and no state.
 * Unlike the event and path constants, these values keep capitals and spaces, as in Mot de passe
 * oublie, and all but two are plain ASCII. Field names match those of ScreenDeepLinksPaths for
 * shared screens. Ten titles have no path constant there, among them SPLASH, HOME, WEB_VIEW and
 * LIEN_EXTERNE.
 */
package ma.inwi.selfcaremobile.utils.analytics;

/**
 * Values must be matched exactly as written, because String.equals is case- and space-sensitive,
 * so Mes lignes and mes lignes count as different names.
 */
public class ScreenNames {
    public static final String SPLASH = "Splash";
    public static final String LOGIN = "Login";
    public static final String FIRST_TIME = "Login changement mot de passe";
    public static final String FORCE_MAIL = "Login changement de mail";
    public static final String FORGOT_PASSWORD = "Mot de passe oublie";
    public static final String CREATE_ACCOUNT = "Creer compte selfcare";
    public static final String HOME = "Accueil";
    public static final String PROFILE = "Profil";
    public static final String TRANSACTIONS_HISTORY = "Historique transactions";
    public static final String LINES = "Mes lignes";
    public static final String SETTINGS = "Parametres";
    public static final String ASSISTANCE = "Assistance";
    public static final String CONTACT = "Formulaire de contact";
    public static final String FAQ = "FAQ";
    public static final String CVM_HISTORY = "Historique CVM";
    public static final String CVM_RESPONSE = "Reponse CVM";
    public static final String TCHAT = "Tchat";
    public static final String INWI_APPS = "Autres applis";
    public static final String CGS = "CGS";
    public static final String CGU = "CGU";
    public static final String CLUB_INWI = "Club inwi";
    public static final String BILLS = "Mes factures";
    public static final String WEB_VIEW = "Web view";
    public static final String RM = "Reengagement mobile";
    public static final String ROAMING = "Roaming";
    public static final String SERVICES = "Services";
    /**
     * The title Historique appels leaves out SMS, while the field and its path
     * historique-appels-sms include it, so one cannot be derived from the other by text alone.
     */
    public static final String CALL_SMS_HISTORY = "Historique appels";
    public static final String CVM_OFFERS = "Offre CVM";
    public static final String ADSL = "ADSL";
    public static final String AGENCIES = "Localiser une agence";
    public static final String PASS = "Pass";
    public static final String TUTORIEL = "Tutoriel";
    public static final String ADD_LINE = "Ajout de numero";
    /**
     * This value holds a typographic apostrophe, and SATISFACTION_SURVEY holds a circumflex. The
     * compiler must read the source in the encoding it was saved in, or these two titles get
     * different characters while the ASCII titles stay the same.
     */
    public static final String CHANGE_OFFER = "Changement d’offre";
    public static final String CHANGE_NUMBER = "Changement de numero";
    public static final String CLUB_INWI_PRESENTATION = "Presentation club inwi ";
    public static final String CLUB_INWI_CATALOG = "Catalogue des cadeaux";
    public static final String CLUB_INWI_POINTS_BALANCE = "Solde des points";
    public static final String CLUB_INWI_HISTORY = "Historique des cadeaux";
    public static final String PAY_PASS = "Paiement pass par carte bancaire";
    public static final String LINE = "Ma ligne";
    public static final String PERSONAL_WIFI_SETTINGS = "Parametres wifi personnel";
    public static final String ROUTER_SETTINGS = "Parametres routeur";
    public static final String REFILL_BANK_CARD = "Recharge par carte bancaire";
    public static final String REFILL_BALANCE = "Recharge par solde de recharge";
    public static final String REFILL_INVOICE = "Recharge sur facture";
    public static final String PAY_BILL = "Paiement de facture";
    public static final String REFILL = "Recharge";
    public static final String LIEN_EXTERNE = "Lien externe";
    public static final String SATISFACTION_SURVEY = "Enquêtes de satisfaction";
    public static final String GAME = "Jeu";
    public static final String IDENTIFICATION = "Identification";
    public static final String VOICEMAIL = "Boite vocale";
}
