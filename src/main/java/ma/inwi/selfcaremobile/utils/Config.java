/*
 * Holds app-wide constants: shared-preference keys, base URLs for the self-care and SSO servers,
 * store links, content-type tags, bill status codes, and help pages in French and Arabic variants.
 * PARAM_1 to PARAM_3 and their IV_TAG keys name the encrypted token entries that SessionManager
 * writes and reads. Many fields are public static but not final, so any code can reassign them at
 * runtime.
 */
package ma.inwi.selfcaremobile.utils;

import java.util.HashMap;

public class Config {

  public static String NUMBER_OF_LINES = "NUMBER_OF_LINES";

  public static String SHARED_PREFERENCES = "SHARED_PREFERENCES";
  /**
   * The units are not stated here; both values are mutable.
   */
  public static int CONNECT_TIMEOUT = 10;
  public static int READ_TIMEOUT = 60;
  public static String STORED_MDN = "STORED_MDN";
  public static String STORED_MAIL = "STORED_MAIL";
  public static String LINES_PREF = "LINES_PREF";

  /**
   * Both base URLs end with a slash, so request paths are appended without a leading one.
   */
  public static final String SERVER_URL = "https://selfcare.example/v2/";
  public static final String SERVER_URL_SSO = "https://accounts.operator.example/v2/";

  public static final String STORE = "PLAYSTORE";
  /**
   * Both store links end in "id=", so a package name must be appended to form a complete link.
   */
  public static final String INWI_MOBILE_URL = "market://details?id=";
  public static final String WEB_URL = "https://play.google.com/store/apps/details?id=";

  // this represents the status that should be supplied to request list of non paid bills
  public static final String NON_PAYED_BILLS_STATUS = "0";

  /**
   * The three bill statuses are "0" for unpaid, "1" for partly paid and "2" for paid.
   */
  public static final String PARTIALLY_PAYED_BILLS_STATUS = "1";

  public static final String PAYED_BILLS_STATUS = "2";

  public static final String GAME = "GAME";
  public static final String INFO = "INFO";
  public static final String PASS_VIDEO = "PASS_VIDEO";
  public static final String VOCAL_BOX = "VOCAL_BOX";
  public static final String REDIRECTION = "REDIRECTION";
  public static final String WEB_VIEW = "WEB_VIEW";
  public static final String STAY_CARD = "STAY_CARD";
  public static final String WITHOUT_OPTIONS = "WITHOUT_OPTIONS";
  public static final String SPECIFIC = "SPECIFIC";

  public static final String NETWORK_ERROR = "NETWORK_ERROR";

  public static final String CNI = "CNI";
  public static final String PASSPORT = "PASSPORT";

  public static final String INFO_BUCKET = "INFO_BUCKET";

  public static final String PREMIUM = "Premium";

  public static final String FIREBASE_TOPIC = "inwi";

  /**
   * Channel names sent to the SSO service; UNIQUE_ACCOUNT is a separate account-type value.
   */
  public static final String SSO_CANAL = "ELTARA";
  public static final String UNIQUE_ACCOUNT = "compte_unique";

  public static final String REDIRECT_BILL_FOR_GUEST_URL = "REDIRECT_BILL_FOR_GUEST_URL";
  public static final String REDIRECT_FIDELIN_URL = "REDIRECT_FIDELIN_URL";
  public static final String REDIRECT_CKDO_URL = "REDIRECT_CKDO_URL";

  /**
   * Each key maps to itself, so the map works as a set of success codes. It is public and mutable,
   * and the static block fills it once when the class loads.
   */
  public static final HashMap<String, String> SUCCESS_CODES_MAP = new HashMap<>();

  static {
    SUCCESS_CODES_MAP.put("CHECK_YOUR_SMS", "CHECK_YOUR_SMS");
    SUCCESS_CODES_MAP.put("OK", "OK");
    SUCCESS_CODES_MAP.put("CHECK_YOUR_MAIL", "CHECK_YOUR_MAIL");
  }

  public static String CLUB_INWI_MORE_INFOS =
      "https://selfcare.example/club-presentation/fr";

  /**
   * CANAL is the general channel value, and CREATE_ACCOUNT_CANAL is the one used for account
   * creation.
   */
  public static String CANAL = "android";
  public static String CREATE_ACCOUNT_CANAL = "my inwi mobile android";

  public static String CLUB_INWI_MORE_INFOS_ARAB =
      "https://selfcare.example/club-presentation/ar";

  public static String IDENTIFICATION_CGS =
      "https://selfcare.example/cgs-mobile";

  public static String PARAMETRE_CGU =
      "https://selfcare.example/cgu-mobile";

  public static String IDENTIFICATION_CGS_ARAB = "https://selfcare.example/cgs-mobile-ar";

  public static String PARAMETRE_CGU_ARAB =
      "https://selfcare.example/cgu-mobile-ar";

  /**
   * An IANA time zone ID paired with a French event title.
   */
  public static String EVENT_TIMEZONE = "Africa/Casablanca";
  public static String EVENT_TITLE_ID = "Paiement de votre facture";

  public static final String FIRST_TIME = "FIRST_TIME";

  /**
   * PARAM_1 holds the access token, PARAM_2 the refresh token saved with forceMail, and PARAM_3
   * the other refresh token; each pairs with the IV_TAG key of the same number.
   */
  public static final String PARAM_1 = "PARAM_1";
  public static final String PARAM_2 = "PARAM_2";
  public static final String PARAM_3 = "PARAM_3";

  public static final String IV_TAG_PARAM_1 = "IV_TAG_PARAM_1";
  public static final String IV_TAG_PARAM_2 = "IV_TAG_PARAM_2";
  public static final String IV_TAG_PARAM_3 = "IV_TAG_PARAM_3";


  public static String ROAMING_PRICES_URL = "https://www.operator.example/headless/roaming";

  public static String ROAMING_PRICES_URL_AR = "https://www.operator.example/ar/headless/roaming";

  public static final String FORCE_MAIL = "FORCE_MAIL";

  public static String AGENCIES_URL = "https://www.operator.example/headless/agences";
  public static String AGENCIES_ARAB_URL = "https://www.operator.example/ar/headless/agences";

  public static String ASSISTANCE_URL = "https://www.operator.example/headless/assistance";
  public static String ASSISTANCE_ARAB_URL = "https://www.operator.example/ar/headless/assistance";

  /**
   * Two validation targets; the explicit empty constructor adds no behaviour.
   */
  public enum ValidationFieldsEnum {
    PHONE,
    EMAIL;

    ValidationFieldsEnum() {
    }
  }
}
