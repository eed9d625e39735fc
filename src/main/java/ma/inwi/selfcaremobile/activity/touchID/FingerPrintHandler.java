/*
 * Adapts fingerprint authentication results to the app's Callback. startAuth begins authentication
 * with the given CryptoObject. Each system callback is passed on only while a callback is set, so
 * setCallback(null) silences an authentication that is already running. Error and help codes and
 * strings are not passed on.
 */
package ma.inwi.selfcaremobile.activity.touchID;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import javax.crypto.Cipher;

public class FingerPrintHandler extends FingerprintManagerCompat.AuthenticationCallback {


    public CancellationSignal cancellationSignal;
    public Context context;
    public Callback callback ;
    public FingerPrintHandler(Context context,Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void startAuth(FingerprintManagerCompat manager, FingerprintManagerCompat.CryptoObject cryptoObject) {

        // A fresh signal for each call, stored in the field and tied to this attempt by
        // authenticate.
        cancellationSignal = new CancellationSignal();

        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.USE_FINGERPRINT) !=
                PackageManager.PERMISSION_GRANTED) {
            // Without the permission it returns silently, and no callback method is ever called.
            return;
        }
        // Flags 0 and a null handler select the defaults.
        manager.authenticate(cryptoObject, 0, cancellationSignal, this, null);
    }


    public interface Callback {
        void onAuthenticated(Cipher cipher);
        void onError();
        void onHelp();
        void onCancel();
        void onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationError(int errMsgId,
                                      CharSequence errString) {
        if(callback != null){
            callback.onError();

        }

    }

    @Override
    public void onAuthenticationHelp(int helpMsgId,
                                     CharSequence helpString) {
        if(callback != null){
            callback.onHelp();

        }

    }

    @Override
    public void onAuthenticationFailed() {
        if(callback != null){
            callback.onAuthenticationFailed();
        }

    }

    @Override
    public void onAuthenticationSucceeded(
            FingerprintManagerCompat.AuthenticationResult result) {
        if(callback != null){
            // Passes on the cipher from the CryptoObject, which the keystore now allows to be
            // used.
            callback.onAuthenticated(result.getCryptoObject().getCipher());
        }

    }

}
