/*
 * Static helpers for the OTP sent, verified and failed events: each dispatch method passes its
 * callback to the on method of the same event, and those on methods have empty bodies, so no
 * callback method is called.
 */
package app.callbacks;

import com.eltara.ma.app.common.design.callbacks.OTPCallback;

public abstract class OtpCallbackHelper {

    public static void onOtpSent(OTPCallback callback) { }

    public static void onOtpVerified(OTPCallback callback) { }

    public static void onOtpFailed(OTPCallback callback) { }

    public static void dispatchOtpSent(OTPCallback callback) {
        OtpCallbackHelper.onOtpSent(callback);
    }

    public static void dispatchOtpVerified(OTPCallback callback) {
        OtpCallbackHelper.onOtpVerified(callback);
    }

    public static void dispatchOtpFailed(OTPCallback callback) {
        OtpCallbackHelper.onOtpFailed(callback);
    }
}
