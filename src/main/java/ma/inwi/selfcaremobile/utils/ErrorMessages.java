/*
 * Turns an error code string, typically from a server response, into a user-facing message taken
 * from the app's string resources. ERRORS_MAP is filled once, when the class loads, with
 * code-to-resource-id pairs, and manageErrorMessage reads it. For each code it recognises, the
 * method returns the mapped localized text, or the message it was given if the map has no entry
 * for that code. An unrecognised or null code returns the given message, or the generic internal
 * server error text when that message is null. The map and the switch must be kept in step: adding
 * a key alone changes nothing for a code that has no case.
 */
package ma.inwi.selfcaremobile.utils;

import android.content.Context;

import java.util.HashMap;

import ma.inwi.selfcaremobile.R;

public class ErrorMessages {

    /**
     * Keys are error codes and values are R.string ids that are resolved later through a Context,
     * so the text follows the device locale. Several keys share one id; for example INVALID_MDN
     * and NOT_INWI_MDN both map to M1003. The map is public, static and mutable. Anything put into
     * it at runtime takes effect only for codes that have a case in manageErrorMessage.
     */
    public static final HashMap<String, Integer> ERRORS_MAP = new HashMap<>();

    static {
        // Each key put here has a matching case in the switch below. A new entry also needs a
        // case, or its code falls through to default and returns the received message instead of
        // the resource text.
        ERRORS_MAP.put("INVALID_MAIL", R.string.M1005);
        ERRORS_MAP.put("INVALID_MDN", R.string.M1003);
        ERRORS_MAP.put("ACCOUNT_EXISTS", R.string.M1004);
        ERRORS_MAP.put("INVALID_SECRET_CODE", R.string.M1009);
        ERRORS_MAP.put("BAD_CREDENTIALS", R.string.M1010);
        // Keep this entry. The default branch of manageErrorMessage reads it without a containsKey
        // check when the received message is null.
        ERRORS_MAP.put("INTERNAL_SERVER_ERROR", R.string.internal_server_error);
        ERRORS_MAP.put("INTERNAL_SERVER_FAVOURITE_NUMBER", R.string.M10615);
        ERRORS_MAP.put("INTERNAL_SERVER_FAVOURITE_NUMBER_FULL", R.string.M106151000);
        ERRORS_MAP.put("ACCOUNT_BLOCKED", R.string.M1011);
        ERRORS_MAP.put("NOT_INWI_MDN", R.string.M1003);
        ERRORS_MAP.put("FIELDS_DATE_NOT_COMPLETE", R.string.call_history_fields_not_complete);
        ERRORS_MAP.put("FAVOURITE_NUMBERS_FULL", R.string.M10610);
        ERRORS_MAP.put("NO_INTERNET", R.string.no_internet);
        ERRORS_MAP.put("INVALID_USERNAME", R.string.invalid_username);
        ERRORS_MAP.put("WHO_ARE_YOU", R.string.who_are_you);
        ERRORS_MAP.put("RECOVER_PWD_DEMAND_NOT_FOUND", R.string.recover_pwd_demand_not_found);
        ERRORS_MAP.put("RECOVER_PWD_DEMAND_EXPIRED", R.string.recover_pwd_demand_expired);
        // Adding, deleting and editing an FNF entry all fail with the same generic internal server
        // error text, so the user cannot tell these failures apart.
        ERRORS_MAP.put("CANT_ADD_NEW_FNF", R.string.internal_server_error);
        ERRORS_MAP.put("CANT_DELETE_FNF", R.string.internal_server_error);
        ERRORS_MAP.put("CANT_EDIT_FNF", R.string.internal_server_error);
        ERRORS_MAP.put("CANT_PAY_ON_BILL", R.string.roaming_cant_pay_on_bill);
        ERRORS_MAP.put("ROAMING_TECHNICAL_ERROR", R.string.roaming_technical_error);
        // The key includes the literal "-null" suffix. The switch case has to match it character
        // for character, or this code reaches default.
        ERRORS_MAP.put("INSCRIPTION_DEAMND_EXPIRED-null", R.string.timeout_create);
        ERRORS_MAP.put("INVALID_PASSWORD", R.string.M1045);
        ERRORS_MAP.put("MDN_NOT_ATTACHED", R.string.internal_server_error);
        ERRORS_MAP.put("ACCOUNT_DONT_EXIST", R.string.internal_server_error);
        ERRORS_MAP.put("MAIL_USED", R.string.mail_used);
        ERRORS_MAP.put("INSUFFICIENT_BALANCE", R.string.M10812);
        ERRORS_MAP.put("REACH_MAX_PASS_ACTIVATION", R.string.M10811);
        ERRORS_MAP.put("CHANGE_MDN_ERROR", R.string.changenumber_CHANGE_MDN_ERROR);
        // The three outcomes of this call show different texts. UNSUCCESSFUL reuses the
        // pay-on-bill message, API shows the generic error, and LOWBALANCE shares its text with
        // SMO_IN_PROGRESS.
        ERRORS_MAP.put("ERROR_CALL_BEDDAL_SOUTAK_UNSUCCESSFUL", R.string.roaming_cant_pay_on_bill);
        ERRORS_MAP.put("ERROR_CALL_BEDDAL_SOUTAK_API", R.string.internal_server_error);
        ERRORS_MAP.put("ERROR_CALL_BEDDAL_SOUTAK_UNSUCCESSFUL_LOWBALANCE", R.string.messervices_M1124);
        ERRORS_MAP.put("SMO_IN_PROGRESS", R.string.messervices_M1124);
        ERRORS_MAP.put("SOA_EXCEPTION_CODE", R.string.internal_server_error);
        ERRORS_MAP.put("NOT_INWI_MDN_OFFER", R.string.M10612);
        ERRORS_MAP.put("WRONG_MDN_FORMAT", R.string.M10612);
        ERRORS_MAP.put("FNF_IN_PROGRESS", R.string.M10618);
        ERRORS_MAP.put("FNF_EXISTS", R.string.M10620);
        ERRORS_MAP.put("CANT_DELETE_MAIN_MDN", R.string.M1022);
        ERRORS_MAP.put("MAIN_MDN_USED", R.string.M1046);
        ERRORS_MAP.put("SEVERAL_ATTEMPTS", R.string.max_attempts_reached);
        ERRORS_MAP.put("SMS_EXPIRED", R.string.sms_expired);
        // INVALID_FILE_FORMAT, FILE_IS_EMPTY and FILE_IS_TOO_LARGE all resolve to the same
        // invalid-format message.
        ERRORS_MAP.put("INVALID_FILE_FORMAT", R.string.invalid_file_format);
        ERRORS_MAP.put("FILE_IS_EMPTY", R.string.invalid_file_format);
        ERRORS_MAP.put("FILE_IS_TOO_LARGE", R.string.invalid_file_format);
        ERRORS_MAP.put("IDENTIFICATION_INVALID_DOCS", R.string.identification_invalid_docs);
        // FILE_NOT_FOUND, ERROR_COPYING_SFTP_FILE and IDENTIFICATION_DEMAND_NOT_FOUND show the
        // generic internal server error text rather than a message specific to the identification
        // flow.
        ERRORS_MAP.put("FILE_NOT_FOUND", R.string.internal_server_error);
        ERRORS_MAP.put("INVALID_FILE_CONTENT", R.string.identification_invalid_docs);
        ERRORS_MAP.put("IDENTIFICATION_DEMAND_UNAUTHORIZED", R.string.identification_demand_unauthorized);
        ERRORS_MAP.put("ERROR_COPYING_SFTP_FILE", R.string.internal_server_error);
        ERRORS_MAP.put("IDENTIFICATION_DEMAND_NOT_FOUND", R.string.internal_server_error);
        ERRORS_MAP.put("IDENTIFICATION_DEMAND_EXPIRED", R.string.identification_demand_expired);
        ERRORS_MAP.put("CIN_SEVERAL_USE", R.string.identification_cin_several_use);
        ERRORS_MAP.put("INSUFFICIENT_POINTS", R.string.club_inwi_insuffisant_points);
        ERRORS_MAP.put("ALREADY_BENEFITED", R.string.club_inwi_already_benefited);
        ERRORS_MAP.put("OCCASIONAL_ALREADY_BENEFITED", R.string.club_inwi_anniversary_already_benefited_from_ckdo);
        ERRORS_MAP.put("INELIGIBLE_PROFILE", R.string.club_inwi_not_eligible);
    }



    /**
     * Returns the text to display for errorCode, using context only to resolve string ids. Worked
     * cases: with "MAIL_USED", the case matches and the key is present, so the result is
     * context.getString(R.string.mail_used). With "ERROR_SEND_SMS", the case matches but there is
     * no key, so receivedMessage is returned as is, even if it is null. With a null code and a
     * null receivedMessage, default returns the internal server error text. The map is only read
     * here, never changed.
     */
    public static String manageErrorMessage(Context context, String errorCode, String receivedMessage) {

        // Switching on a null String throws NullPointerException, so null is replaced by "".
        // Because "" matches no case, a null code goes to default.
        switch (errorCode != null ? errorCode : "") {
            case "INVALID_MAIL":
                // Every case follows this pattern. The containsKey check comes first because get
                // returns null for a missing key, and unboxing that null into getString(int) would
                // throw.
                return ERRORS_MAP.containsKey("INVALID_MAIL") ? context.getString(ERRORS_MAP.get("INVALID_MAIL")) : receivedMessage;
            case "INVALID_MDN":
                return ERRORS_MAP.containsKey("INVALID_MDN") ? context.getString(ERRORS_MAP.get("INVALID_MDN")) : receivedMessage;
            case "ACCOUNT_EXISTS":
                return ERRORS_MAP.containsKey("ACCOUNT_EXISTS") ? context.getString(ERRORS_MAP.get("ACCOUNT_EXISTS")) : receivedMessage;
            case "INVALID_SECRET_CODE":
                return ERRORS_MAP.containsKey("INVALID_SECRET_CODE") ? context.getString(ERRORS_MAP.get("INVALID_SECRET_CODE")) : receivedMessage;
            // ERROR_SEND_SMS has no entry in ERRORS_MAP, so this case always returns
            // receivedMessage. The same holds for INVALID_RECOVERPARAM, INVALID_RECOVERTYPE and
            // DOWNLOAD_BILL_FAILED.
            case "ERROR_SEND_SMS":
                return ERRORS_MAP.containsKey("ERROR_SEND_SMS") ? context.getString(ERRORS_MAP.get("ERROR_SEND_SMS")) : receivedMessage;
            case "BAD_CREDENTIALS":
                return ERRORS_MAP.containsKey("BAD_CREDENTIALS") ? context.getString(ERRORS_MAP.get("BAD_CREDENTIALS")) : receivedMessage;
            case "INTERNAL_SERVER_ERROR":
                return ERRORS_MAP.containsKey("INTERNAL_SERVER_ERROR") ? context.getString(ERRORS_MAP.get("INTERNAL_SERVER_ERROR")) : receivedMessage;
            case "ACCOUNT_BLOCKED":
                return ERRORS_MAP.containsKey("ACCOUNT_BLOCKED") ? context.getString(ERRORS_MAP.get("ACCOUNT_BLOCKED")) : receivedMessage;
            case "NOT_INWI_MDN":
                return ERRORS_MAP.containsKey("NOT_INWI_MDN") ? context.getString(ERRORS_MAP.get("NOT_INWI_MDN")) : receivedMessage;
            case "FIELDS_DATE_NOT_COMPLETE":
                return ERRORS_MAP.containsKey("FIELDS_DATE_NOT_COMPLETE") ? context.getString(ERRORS_MAP.get("FIELDS_DATE_NOT_COMPLETE")) : receivedMessage;
            case "FAVOURITE_NUMBERS_FULL":
                return ERRORS_MAP.containsKey("FAVOURITE_NUMBERS_FULL") ? context.getString(ERRORS_MAP.get("FAVOURITE_NUMBERS_FULL")) : receivedMessage;
            case "NO_INTERNET":
                return ERRORS_MAP.containsKey("NO_INTERNET") ? context.getString(ERRORS_MAP.get("NO_INTERNET")) : receivedMessage;
            case "INTERNAL_SERVER_FAVOURITE_NUMBER":
                return ERRORS_MAP.containsKey("INTERNAL_SERVER_FAVOURITE_NUMBER") ? context.getString(ERRORS_MAP.get("INTERNAL_SERVER_FAVOURITE_NUMBER")) : receivedMessage;
            case "INTERNAL_SERVER_FAVOURITE_NUMBER_FULL":
                return ERRORS_MAP.containsKey("INTERNAL_SERVER_FAVOURITE_NUMBER_FULL") ? context.getString(ERRORS_MAP.get("INTERNAL_SERVER_FAVOURITE_NUMBER_FULL")) : receivedMessage;
            case "INVALID_USERNAME":
                return ERRORS_MAP.containsKey("INVALID_USERNAME") ? context.getString(ERRORS_MAP.get("INVALID_USERNAME")) : receivedMessage;
            case "WHO_ARE_YOU":
                return ERRORS_MAP.containsKey("WHO_ARE_YOU") ? context.getString(ERRORS_MAP.get("WHO_ARE_YOU")) : receivedMessage;
            case "INVALID_RECOVERPARAM":
                return ERRORS_MAP.containsKey("INVALID_RECOVERPARAM") ? context.getString(ERRORS_MAP.get("INVALID_RECOVERPARAM")) : receivedMessage;
            case "INVALID_RECOVERTYPE":
                return ERRORS_MAP.containsKey("INVALID_RECOVERTYPE") ? context.getString(ERRORS_MAP.get("INVALID_RECOVERTYPE")) : receivedMessage;
            case "RECOVER_PWD_DEMAND_NOT_FOUND":
                return ERRORS_MAP.containsKey("RECOVER_PWD_DEMAND_NOT_FOUND") ? context.getString(ERRORS_MAP.get("RECOVER_PWD_DEMAND_NOT_FOUND")) : receivedMessage;
            case "RECOVER_PWD_DEMAND_EXPIRED":
                return ERRORS_MAP.containsKey("RECOVER_PWD_DEMAND_EXPIRED") ? context.getString(ERRORS_MAP.get("RECOVER_PWD_DEMAND_EXPIRED")) : receivedMessage;
            case "CANT_ADD_NEW_FNF":
                return ERRORS_MAP.containsKey("CANT_ADD_NEW_FNF") ? context.getString(ERRORS_MAP.get("CANT_ADD_NEW_FNF")) : receivedMessage;
            case "CANT_DELETE_FNF":
                return ERRORS_MAP.containsKey("CANT_DELETE_FNF") ? context.getString(ERRORS_MAP.get("CANT_DELETE_FNF")) : receivedMessage;
            case "CANT_EDIT_FNF":
                return ERRORS_MAP.containsKey("CANT_EDIT_FNF") ? context.getString(ERRORS_MAP.get("CANT_EDIT_FNF")) : receivedMessage;
            case "CANT_PAY_ON_BILL":
                return ERRORS_MAP.containsKey("CANT_PAY_ON_BILL") ? context.getString(ERRORS_MAP.get("CANT_PAY_ON_BILL")) : receivedMessage;
            case "ROAMING_TECHNICAL_ERROR":
                return ERRORS_MAP.containsKey("ROAMING_TECHNICAL_ERROR") ? context.getString(ERRORS_MAP.get("ROAMING_TECHNICAL_ERROR")) : receivedMessage;
            // This case string must stay identical to the map key, including the "-null" suffix
            // and its spelling.
            case "INSCRIPTION_DEAMND_EXPIRED-null":
                return ERRORS_MAP.containsKey("INSCRIPTION_DEAMND_EXPIRED-null") ? context.getString(ERRORS_MAP.get("INSCRIPTION_DEAMND_EXPIRED-null")) : receivedMessage;
            case "INVALID_PASSWORD":
                return ERRORS_MAP.containsKey("INVALID_PASSWORD") ? context.getString(ERRORS_MAP.get("INVALID_PASSWORD")) : receivedMessage;
            case "MDN_NOT_ATTACHED":
                return ERRORS_MAP.containsKey("MDN_NOT_ATTACHED") ? context.getString(ERRORS_MAP.get("MDN_NOT_ATTACHED")) : receivedMessage;
            case "ACCOUNT_DONT_EXIST":
                return ERRORS_MAP.containsKey("ACCOUNT_DONT_EXIST") ? context.getString(ERRORS_MAP.get("ACCOUNT_DONT_EXIST")) : receivedMessage;
            case "MAIL_USED":
                return ERRORS_MAP.containsKey("MAIL_USED") ? context.getString(ERRORS_MAP.get("MAIL_USED")) : receivedMessage;
            case "INSUFFICIENT_BALANCE":
                return ERRORS_MAP.containsKey("INSUFFICIENT_BALANCE") ? context.getString(ERRORS_MAP.get("INSUFFICIENT_BALANCE")) : receivedMessage;
            case "REACH_MAX_PASS_ACTIVATION":
                return ERRORS_MAP.containsKey("REACH_MAX_PASS_ACTIVATION") ? context.getString(ERRORS_MAP.get("REACH_MAX_PASS_ACTIVATION")) : receivedMessage;
            case "CHANGE_MDN_ERROR":
                return ERRORS_MAP.containsKey("CHANGE_MDN_ERROR") ? context.getString(ERRORS_MAP.get("CHANGE_MDN_ERROR")) : receivedMessage;
            case "ERROR_CALL_BEDDAL_SOUTAK_UNSUCCESSFUL":
                return ERRORS_MAP.containsKey("ERROR_CALL_BEDDAL_SOUTAK_UNSUCCESSFUL") ? context.getString(ERRORS_MAP.get("ERROR_CALL_BEDDAL_SOUTAK_UNSUCCESSFUL")) : receivedMessage;
            case "ERROR_CALL_BEDDAL_SOUTAK_API":
                return ERRORS_MAP.containsKey("ERROR_CALL_BEDDAL_SOUTAK_API") ? context.getString(ERRORS_MAP.get("ERROR_CALL_BEDDAL_SOUTAK_API")) : receivedMessage;
            case "ERROR_CALL_BEDDAL_SOUTAK_UNSUCCESSFUL_LOWBALANCE":
                return ERRORS_MAP.containsKey("ERROR_CALL_BEDDAL_SOUTAK_UNSUCCESSFUL_LOWBALANCE") ? context.getString(ERRORS_MAP.get("ERROR_CALL_BEDDAL_SOUTAK_UNSUCCESSFUL_LOWBALANCE")) : receivedMessage;
            case "SMO_IN_PROGRESS":
                return ERRORS_MAP.containsKey("SMO_IN_PROGRESS") ? context.getString(ERRORS_MAP.get("SMO_IN_PROGRESS")) : receivedMessage;
            case "SOA_EXCEPTION_CODE":
                return ERRORS_MAP.containsKey("SOA_EXCEPTION_CODE") ? context.getString(ERRORS_MAP.get("SOA_EXCEPTION_CODE")) : receivedMessage;
            case "NOT_INWI_MDN_OFFER":
                return ERRORS_MAP.containsKey("NOT_INWI_MDN_OFFER") ? context.getString(ERRORS_MAP.get("NOT_INWI_MDN_OFFER")) : receivedMessage;
            case "WRONG_MDN_FORMAT":
                return ERRORS_MAP.containsKey("WRONG_MDN_FORMAT") ? context.getString(ERRORS_MAP.get("WRONG_MDN_FORMAT")) : receivedMessage;
            case "FNF_IN_PROGRESS":
                return ERRORS_MAP.containsKey("FNF_IN_PROGRESS") ? context.getString(ERRORS_MAP.get("FNF_IN_PROGRESS")) : receivedMessage;
            case "FNF_EXISTS":
                return ERRORS_MAP.containsKey("FNF_EXISTS") ? context.getString(ERRORS_MAP.get("FNF_EXISTS")) : receivedMessage;
            case "CANT_DELETE_MAIN_MDN":
                return ERRORS_MAP.containsKey("CANT_DELETE_MAIN_MDN") ? context.getString(ERRORS_MAP.get("CANT_DELETE_MAIN_MDN")) : receivedMessage;
            case "MAIN_MDN_USED":
                return ERRORS_MAP.containsKey("MAIN_MDN_USED") ? context.getString(ERRORS_MAP.get("MAIN_MDN_USED")) : receivedMessage;
            case "DOWNLOAD_BILL_FAILED":
                return ERRORS_MAP.containsKey("DOWNLOAD_BILL_FAILED") ? context.getString(ERRORS_MAP.get("DOWNLOAD_BILL_FAILED")) : receivedMessage;
            case "SEVERAL_ATTEMPTS":
                return ERRORS_MAP.containsKey("SEVERAL_ATTEMPTS") ? context.getString(ERRORS_MAP.get("SEVERAL_ATTEMPTS")) : receivedMessage;
            case "SMS_EXPIRED":
                return ERRORS_MAP.containsKey("SMS_EXPIRED") ? context.getString(ERRORS_MAP.get("SMS_EXPIRED")) : receivedMessage;
            case "INVALID_FILE_FORMAT":
                return ERRORS_MAP.containsKey("INVALID_FILE_FORMAT") ? context.getString(ERRORS_MAP.get("INVALID_FILE_FORMAT")) : receivedMessage;
            case "FILE_IS_EMPTY":
                return ERRORS_MAP.containsKey("FILE_IS_EMPTY") ? context.getString(ERRORS_MAP.get("FILE_IS_EMPTY")) : receivedMessage;
            case "FILE_IS_TOO_LARGE":
                return ERRORS_MAP.containsKey("FILE_IS_TOO_LARGE") ? context.getString(ERRORS_MAP.get("FILE_IS_TOO_LARGE")) : receivedMessage;
            case "IDENTIFICATION_INVALID_DOCS":
                return ERRORS_MAP.containsKey("IDENTIFICATION_INVALID_DOCS") ? context.getString(ERRORS_MAP.get("IDENTIFICATION_INVALID_DOCS")) : receivedMessage;
            case "FILE_NOT_FOUND":
                return ERRORS_MAP.containsKey("FILE_NOT_FOUND") ? context.getString(ERRORS_MAP.get("FILE_NOT_FOUND")) : receivedMessage;
            case "INVALID_FILE_CONTENT":
                return ERRORS_MAP.containsKey("INVALID_FILE_CONTENT") ? context.getString(ERRORS_MAP.get("INVALID_FILE_CONTENT")) : receivedMessage;
            case "IDENTIFICATION_DEMAND_UNAUTHORIZED":
                return ERRORS_MAP.containsKey("IDENTIFICATION_DEMAND_UNAUTHORIZED") ? context.getString(ERRORS_MAP.get("IDENTIFICATION_DEMAND_UNAUTHORIZED")) : receivedMessage;
            case "ERROR_COPYING_SFTP_FILE":
                return ERRORS_MAP.containsKey("ERROR_COPYING_SFTP_FILE") ? context.getString(ERRORS_MAP.get("ERROR_COPYING_SFTP_FILE")) : receivedMessage;
            case "IDENTIFICATION_DEMAND_NOT_FOUND":
                return ERRORS_MAP.containsKey("IDENTIFICATION_DEMAND_NOT_FOUND") ? context.getString(ERRORS_MAP.get("IDENTIFICATION_DEMAND_NOT_FOUND")) : receivedMessage;
            case "IDENTIFICATION_DEMAND_EXPIRED":
                return ERRORS_MAP.containsKey("IDENTIFICATION_DEMAND_EXPIRED") ? context.getString(ERRORS_MAP.get("IDENTIFICATION_DEMAND_EXPIRED")) : receivedMessage;
            case "CIN_SEVERAL_USE":
                return ERRORS_MAP.containsKey("CIN_SEVERAL_USE") ? context.getString(ERRORS_MAP.get("CIN_SEVERAL_USE")) : receivedMessage;
            case "INSUFFICIENT_POINTS":
                return ERRORS_MAP.containsKey("INSUFFICIENT_POINTS") ? context.getString(ERRORS_MAP.get("INSUFFICIENT_POINTS")) : receivedMessage;
            case "ALREADY_BENEFITED":
                return ERRORS_MAP.containsKey("ALREADY_BENEFITED") ? context.getString(ERRORS_MAP.get("ALREADY_BENEFITED")) : receivedMessage;
            case "OCCASIONAL_ALREADY_BENEFITED":
                return ERRORS_MAP.containsKey("OCCASIONAL_ALREADY_BENEFITED") ? context.getString(ERRORS_MAP.get("OCCASIONAL_ALREADY_BENEFITED")) : receivedMessage;
            case "INELIGIBLE_PROFILE":
                return ERRORS_MAP.containsKey("INELIGIBLE_PROFILE") ? context.getString(ERRORS_MAP.get("INELIGIBLE_PROFILE")) : receivedMessage;
            default:
                // Unknown codes pass the received message through. Only a null message is
                // replaced, by the generic text, and that lookup needs the INTERNAL_SERVER_ERROR
                // entry to exist.
                return receivedMessage != null ? receivedMessage : context.getString(ERRORS_MAP.get("INTERNAL_SERVER_ERROR"));
        }
    }
}
