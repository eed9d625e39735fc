/*
 * Keeps the access token and the refresh token as encrypted strings in shared preferences, each
 * beside a separate IV entry, and goes through Utils.encryptText and Utils.decryptText for both
 * directions. The refresh token has two slots: setRefreshToken picks PARAM_2 or PARAM_3 from the
 * forceMail flag, and getRefreshToken reads PARAM_3 whenever it holds a value, falling back to
 * PARAM_2 otherwise. Both getters return an empty string, not null, when the matching IV entry is
 * absent.
 */
package ma.inwi.selfcaremobile.service.sso;

import android.content.Context;

import ma.inwi.selfcaremobile.utils.Config;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class SessionManager {

    public Context mContext;
    public SharedPreferencesUtil sharedPreferencesUtil;

    public SessionManager(Context context) {
        mContext = context;
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(null);
    }

    public String getAccessToken() {
        // The field is public and can be set to null from outside, so each getter fetches the
        // shared instance again before reading.
        if (sharedPreferencesUtil == null) {
            sharedPreferencesUtil = SharedPreferencesUtil.getInstance(null);
        }
        String encryptedText =
                sharedPreferencesUtil.getSharedPreferences().getString(Config.PARAM_1, null);
        String iv =
                sharedPreferencesUtil.getSharedPreferences().getString(Config.IV_TAG_PARAM_1, null);
        String output = "";
        // The stored IV is the only presence check, so a missing IV yields an empty string.
        if (iv != null) {
            output = Utils.decryptText(mContext, encryptedText, Config.PARAM_1, iv);
        }
        return output;
    }


    public String getRefreshToken() {
        if (sharedPreferencesUtil == null) {
            sharedPreferencesUtil = SharedPreferencesUtil.getInstance(null);
        }
        String outPutString;
        String encryptedTextRefresh =
                sharedPreferencesUtil.getSharedPreferences().getString(Config.PARAM_3, null);
        // PARAM_3 takes priority: after setRefreshToken(a, true) and then setRefreshToken(b,
        // false), this returns b, and a is returned only while PARAM_3 holds nothing.
        if (encryptedTextRefresh == null) {
            encryptedTextRefresh =
                    sharedPreferencesUtil
                            .getSharedPreferences()
                            .getString(Config.PARAM_2, null);
            String iv =
                    sharedPreferencesUtil
                            .getSharedPreferences()
                            .getString(Config.IV_TAG_PARAM_2, null);
            outPutString = "";
            if (iv != null) {
                outPutString =
                        Utils.decryptText(
                                mContext,
                                encryptedTextRefresh,
                                Config.PARAM_2,
                                iv);
            }
        } else {
            // Reads the same PARAM_3 entry already checked above, so the value is unchanged.
            encryptedTextRefresh =
                    sharedPreferencesUtil
                            .getSharedPreferences()
                            .getString(Config.PARAM_3, null);
            String iv =
                    sharedPreferencesUtil
                            .getSharedPreferences()
                            .getString(Config.IV_TAG_PARAM_3, null);
            outPutString = "";
            if (iv != null) {
                outPutString =
                        Utils.decryptText(
                                mContext,
                                encryptedTextRefresh,
                                Config.PARAM_3,
                                iv);
            }
        }
        return outPutString;
    }

    public void setAccessToken(String accessToken) {
        // Passes the ciphertext key and the IV key by name; getAccessToken reads back exactly this
        // pair.
        Utils.encryptText(mContext, accessToken, Config.PARAM_1, Config.IV_TAG_PARAM_1);
    }

    public void setRefreshToken(String refreshToken, boolean forceMail) {
        // True stores into the PARAM_2 slot and false into PARAM_3, each with its own IV key.
        if (forceMail) {
            Utils.encryptText(mContext, refreshToken, Config.PARAM_2, Config.IV_TAG_PARAM_2);
        } else {
            Utils.encryptText(mContext, refreshToken, Config.PARAM_3, Config.IV_TAG_PARAM_3);
        }
    }


}
