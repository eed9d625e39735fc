/*
 * Encrypts strings for devices before API 23 with an RSA key pair in the Android KeyStore.
 * encryptString uses the public key and stores the Base64 cipher text in the preferences.
 * decryptByteToString reverses this with the private key. Every alias shares the one key pair
 * named by KEY_ALIAS.
 */
package ma.inwi.selfcaremobile.utils.encryption;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;

/**
 * Before API 23: RSA with a key pair kept in the AndroidKeyStore. The cipher text is stored in the
 * shared preferences under the alias; the second key only marks that a value is stored.
 */
public class EncryptionAndDecryptionAPILower23 {

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "selfcaremobile_rsa";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public void generateKey(Context context) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        // The AndroidKeyStore must be loaded before it can be queried.
        keyStore.load(null);
        // The key pair is generated once and then reused, so earlier cipher texts stay readable.
        if (!keyStore.containsAlias(KEY_ALIAS)) {
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            // The self-signed certificate is valid from now for 30 years.
            end.add(Calendar.YEAR, 30);
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", ANDROID_KEY_STORE);
            generator.initialize(new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(KEY_ALIAS)
                    .setSubject(new X500Principal("CN=" + KEY_ALIAS))
                    .setSerialNumber(BigInteger.ONE)
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build());
            generator.generateKeyPair();
        }
    }

    public void encryptString(Context context, String data, String alias, String ivKey) {
        try {
            // This creates the key pair on the first call, before the certificate is read.
            generateKey(context);
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keyStore.getCertificate(KEY_ALIAS).getPublicKey());
            // PKCS#1 padding takes 11 bytes of the modulus. Longer input makes doFinal throw, and
            // the catch below drops it silently.
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            // Both entries go into one editor, so apply writes them together.
            SharedPreferencesUtil.getInstance(context).getSharedPreferences().edit()
                    .putString(alias, Base64.encodeToString(encrypted, Base64.DEFAULT))
                    .putString(ivKey, "")
                    .apply();
        } catch (Exception ignored) {
        }
    }

    /**
     * The input holds Base64 text as bytes, for example the bytes of the stored string. It is
     * decoded before RSA decryption.
     */
    public String decryptByteToString(byte[] data) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        keyStore.load(null);
        KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(KEY_ALIAS, null);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, entry.getPrivateKey());
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
