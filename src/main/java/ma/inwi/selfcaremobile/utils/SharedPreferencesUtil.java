/*
 * Process-wide store on one SharedPreferences file. getInstance creates it once. The static
 * helpers all go through that single instance, and the object helpers convert values to and from
 * JSON strings with Gson.
 */
package ma.inwi.selfcaremobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared preferences file (Config.SHARED_PREFERENCES) for the whole app. getValue returns null
 * for a key never stored; objects are stored as Gson JSON.
 */
public class SharedPreferencesUtil {

    /**
     * Created on the first getInstance call. Every later call returns this instance and ignores
     * its context.
     */
    private static SharedPreferencesUtil instance;
    private final SharedPreferences sharedPreferences;

    private SharedPreferencesUtil(Context context) {
        // The application context is used so the singleton does not hold on to an activity. The
        // passed context is the fallback when that is null.
        Context application = context.getApplicationContext();
        sharedPreferences = (application != null ? application : context).getSharedPreferences(Config.SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * It is synchronized so two threads cannot each create an instance. A null context on the very
     * first call throws in the constructor.
     */
    public static synchronized SharedPreferencesUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesUtil(context);
        }
        return instance;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public static String getValue(Context context, String key) {
        return getInstance(context).sharedPreferences.getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background. Storing a null value
        // removes the key.
        getInstance(context).sharedPreferences.edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        getInstance(context).sharedPreferences.edit().remove(key).apply();
    }

    public static void putObject(Context context, String key, Object value) {
        putString(context, key, new Gson().toJson(value));
    }

    /**
     * The Type argument lets generic types such as lists be rebuilt. A missing key gives null
     * without calling Gson.
     */
    public static Object getObject(Context context, String key, Type type) {
        String json = getValue(context, key);
        return json == null ? null : new Gson().fromJson(json, type);
    }
}
