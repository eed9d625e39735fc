/*
 * Encrypts strings with an AES-GCM key from the Android KeyStore and stores the result in the app
 * preferences. encryptString creates the key if needed, encrypts, and saves the Base64 cipher text
 * and IV. To read a value back, call cipherInit in decrypt mode with the stored IV, then pass that
 * cipher to decrypt.
 */
package ma.inwi.selfcaremobile.utils.encryption;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;

/**
 * AES/GCM with a key kept in the AndroidKeyStore under the alias. The cipher text is stored in the
 * shared preferences under the alias, and its IV under the second key.
 */
public class EncryptionAndDecryption {

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    public void generateKey(String alias) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        // The AndroidKeyStore must be loaded, with a null parameter, before it can be used.
        keyStore.load(null);
        // The key is created only once per alias. Replacing it would make all stored cipher texts
        // for that alias unreadable.
        if (!keyStore.containsAlias(alias)) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
            keyGenerator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build());
            keyGenerator.generateKey();
        }
    }

    /**
     * For decryption the third argument is the Base64 IV stored with the cipher text.
     */
    public Cipher cipherInit(String alias, boolean encrypt, String iv) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        keyStore.load(null);
        SecretKey key = (SecretKey) keyStore.getKey(alias, null);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        if (encrypt) {
            // No IV is given, so the provider picks a random one. It must be read back with getIV
            // after encryption.
            cipher.init(Cipher.ENCRYPT_MODE, key);
        } else {
            // The 128-bit tag length and the IV must match the ones used for encryption. If they
            // do not, or the data was changed, doFinal throws.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, Base64.decode(iv, Base64.DEFAULT)));
        }
        return cipher;
    }

    public void encryptString(String data, String alias, String ivKey) {
        try {
            generateKey(alias);
            Cipher cipher = cipherInit(alias, true, null);
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            // getInstance(null) works only if an earlier call already created the singleton with a
            // real context. Otherwise it throws, the catch swallows it, and nothing is stored.
            SharedPreferencesUtil.getInstance(null).getSharedPreferences().edit()
                    .putString(alias, Base64.encodeToString(encrypted, Base64.DEFAULT))
                    .putString(ivKey, Base64.encodeToString(cipher.getIV(), Base64.DEFAULT))
                    .apply();
        } catch (Exception ignored) {
        }
    }

    public String decrypt(Cipher cipher, String data, String iv) throws Exception {
        // GCM checks the tag in doFinal, so changed cipher text throws instead of returning text.
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
