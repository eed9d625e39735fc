/*
 * Runs a fingerprint prompt whose success unlocks an AES key held in the Android keystore.
 * onCreate makes sure a key exists under the alias in secretKey. It then builds an AES/CBC/PKCS7
 * cipher, for encryption or, using the stored IV, for decryption. It wraps that cipher in a
 * CryptoObject and starts authentication through FingerPrintHandler, which reports results to
 * callback. If cipherInit fails it notifies cancelListener and authentication does not start. The
 * owner shows the dialog again with resetTitle or setTryAgain.
 */
package ma.inwi.selfcaremobile.activity.touchID;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;

public class FingerPrintDialog extends AppCompatDialog {

    public static final String TAG = FingerPrintDialog.class.getSimpleName();
    @BindView(R.id.cancel)
    public TextView annuler;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.touch_id_msg)
    public TextView msg;


    public fingerPrintDialogCancelListener cancelListener;
    public FingerPrintHandler.Callback callback;
    /**
     * Keystore alias of the key; the same alias is used to create it and to load it.
     */
    public String secretKey;
    /**
     * When true, the cipher encrypts with a fresh IV chosen by the cipher. When false, it decrypts
     * with the IV stored in preferences.
     */
    public boolean encryptMode;
    public KeyguardManager keyguardManager;
    public FingerprintManagerCompat fingerprintManager;
    public FingerprintManagerCompat.CryptoObject cryptoObject;
    public FingerPrintHandler helper ;
    public KeyStore keyStore;
    public Cipher cipher;
    public boolean tryAgain ;
    public boolean isLogin;
    /**
     * The Base64 (no-wrap) IV is read once, when the dialog is constructed, from the "ivString"
     * preference, and is used only in decrypt mode.
     */
    public String iv = SharedPreferencesUtil.getValue(this.getContext(), "ivString");




    public FingerPrintDialog(Context context, FingerPrintHandler.Callback callback, String secretKey, boolean encryptMode, fingerPrintDialogCancelListener cancelListener , boolean tryAgain , boolean isLogin) {
        super(context);
         this.callback = callback ;
         this.secretKey = secretKey ;
         this.encryptMode= encryptMode;
         this.cancelListener = cancelListener;
        this.tryAgain =tryAgain;
        this.isLogin = isLogin;

    }

    /**
     * Returns false when the cipher cannot be created or initialised, including when the key is
     * unavailable. Each failure path notifies cancelListener.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean cipherInit() {
        try {
            // The transformation has to match the block mode and padding that generateKey allows
            // for the key.
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            helper.setCallback(null);
            cancelListener.cancel();
            return false;
        }


        try {
            // The keystore key has no password, hence the null.
            SecretKey key = (SecretKey) keyStore.getKey(secretKey,
                    null);

            if (encryptMode) {
                cipher.init(Cipher.ENCRYPT_MODE, key);
            } else {

                // Decryption needs the same IV that encryption used; it is stored Base64-encoded
                // and decoded here into the CBC parameter.
                byte[] iv2 = Base64.decode(iv,Base64.NO_WRAP);
                IvParameterSpec ivParams = new IvParameterSpec(iv2);
                cipher.init(Cipher.DECRYPT_MODE, key,ivParams);
            }
            return true;
        } catch (InvalidKeyException | InvalidAlgorithmParameterException | KeyStoreException
                | UnrecoverableKeyException | NoSuchAlgorithmException e) {
            // Told once the dialog is shown: a listener that shows or dismisses it from here, inside
            // onCreate, would run onCreate again or do nothing.
            annuler.post(new Runnable() {
                @Override
                public void run() {
                    cancelListener.cancel();
                }
            });
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void generateKey() throws Exception {
        // "AndroidKeyStore" names the platform keystore provider, used both for the store and for
        // the key generator.
        keyStore = KeyStore.getInstance("AndroidKeyStore");

        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");


            // The Android keystore takes no input stream; load(null) opens it and must come before
            // containsAlias.
            keyStore.load(null);


            // An existing key is reused, so data encrypted earlier can still be decrypted; a new
            // key is generated only the first time the alias is used.
            if (keyStore.containsAlias(secretKey))
                return;

            keyGenerator.init(new
                    KeyGenParameterSpec.Builder(secretKey,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());


            keyGenerator.generateKey();

        } catch (NoSuchAlgorithmException |
                InvalidAlgorithmParameterException
                | CertificateException
                | IOException exc) {
             cancelListener.cancel();

        }

    }

    @OnClick(R.id.cancel)
    public void annuler(){
        // Starts a new handler and clears its callback right away, so any result from that
        // authentication is dropped; the cancel listener then decides what happens to the dialog.
        helper = new FingerPrintHandler(this.getContext(), this.callback);

        helper.startAuth(fingerprintManager, cryptoObject);
        helper.setCallback(null);
        cancelListener.cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finger_print_dialog);

        getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getContext().getResources(), R.color.colorTransparent, null));

        setCancelable(false);
        ButterKnife.bind(this);


        keyguardManager = (KeyguardManager) this.getContext().getSystemService(Context.KEYGUARD_SERVICE);
        fingerprintManager = FingerprintManagerCompat.from(this.getContext().getApplicationContext());

        // tryAgain and isLogin only change the texts shown; they don't affect the key or the
        // cipher.
        if (tryAgain){
            title.setText(this.getContext().getResources().getString(R.string.touch_id_try_again));
        }
        if(isLogin){
            msg.setText(this.getContext().getResources().getString(R.string.M11411));
        }

        try{
            generateKey();
        }
        catch (Exception e){

        }


        // Authentication starts only if the cipher was initialised; otherwise cipherInit has told
        // cancelListener.
        if (cipherInit()) {
            // The handler hands the cipher back through callback.onAuthenticated once the user has
            // authenticated.
            cryptoObject = new FingerprintManagerCompat.CryptoObject(cipher);
            helper = new FingerPrintHandler(this.getContext(), this.callback);

             helper.startAuth(fingerprintManager, cryptoObject);
        }


    }

    public void resetTitle(){
        // Makes the dialog visible and sets the normal title; setTryAgain does the same with the
        // retry title.
        show();
        this.title.setText(this.getContext().getResources().getString(R.string.touch_id_title));
    }

    public void setTryAgain(){
        show();
        this.title.setText(this.getContext().getResources().getString(R.string.touch_id_try_again));

    }

    /**
     * Implemented by the owner; called on a cancel tap and when key or cipher setup fails.
     */
    public interface fingerPrintDialogCancelListener {
        void cancel();
    }
}
