/*
 * Static helpers for payment success and failure: each dispatch method hands its callback to the
 * matching on method, whose empty body calls nothing on it.
 */
package app.callbacks;

import com.eltara.ma.app.common.design.callbacks.PaymentCallback;

public abstract class PaymentCallbackHelper {

    public static void onPaymentSucceeded(PaymentCallback paymentCallback) { }

    public static void onPaymentFailed(PaymentCallback paymentCallback) { }


    public static void dispatchPaymentSucceeded(PaymentCallback paymentCallback) {
        PaymentCallbackHelper.onPaymentSucceeded(paymentCallback);
    }

    public static void dispatchPaymentFailed(PaymentCallback paymentCallback) {
        PaymentCallbackHelper.onPaymentFailed(paymentCallback);
    }
}
