/*
 * Holds string constants naming satisfaction survey types and targets. Each constant's value is
 * the same as its own name, so code can compare against them or send them as plain text.
 */
package ma.inwi.selfcaremobile.utils.satisfaction_survey;

/**
 * Classe       : SatisfactionSurveyTypesAndTargets.java
 * Description  : Satisfaction survey types and targets
 */

public class SatisfactionSurveyTypesAndTargets {
    /**
     * Values are upper-case and compared as exact strings, so text with other casing won't match.
     */
    public static final String RECHARGE = "RECHARGE";
    public static final String PASS = "PASS";
    public static final String FORFAIT = "FORFAIT";
    public static final String QUESTIONS = "QUESTIONS";
    public static final String ASSISTANCE = "ASSISTANCE";
    public static final String ROAMING = "ROAMING";
    public static final String PUK_CODE = "PUK_CODE";
    public static final String MULTIPLE = "MULTIPLE";
    public static final String BILL_PAYMENT = "BILL_PAYMENT";
    public static final String DIRECT = "DIRECT";
    public static final String SUSPEND_LINE = "SUSPEND_LINE";
    public static final String CONTACT_FORM = "CONTACT_FORM";
    public static final String CONTACT_TCHAT = "CONTACT_TCHAT";
    public static final String MOBILE_INTERNET_SETTING = "MOBILE_INTERNET_SETTING";
    public static final String RATING = "RATING";
    public static final String SERVICE = "SERVICE";
    public static final String CLUB = "CLUB";
    public static final String CONTACT_WHATSAPP = "CONTACT_WHATSAPP";
    public static final String CONTACT_FACEBOOK = "CONTACT_FACEBOOK";
    public static final String CONTACT_TWITTER = "CONTACT_TWITTER";
}
