/*
 * Static helpers for a self-care app: formatting numbers, dates and durations; dp/px conversion;
 * connectivity checks; cache and file deletion; fragment display; sizing list and grid views to
 * fit their content; validating form input; saving, recolouring, rotating and recompressing
 * bitmaps; and passing encryption work to one of two helper classes chosen by SDK level. Most
 * methods stand alone, but some call each other: validateCreateAccountTextField calls isPhoneValid
 * and isEmailValid, checkMdnType calls getMdnPosition, deleteCache runs deleteDir and then
 * clearApplicationData, and the image savers call replaceArabicNumbers. The only shared mutable
 * state is the chart colour cursor, which getColorChart reads and advances.
 */
package ma.inwi.selfcaremobile.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.PhoneNumberUtils;
import android.text.TextPaint;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.FacebookSdk;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.model.Pass.PassItem;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.model.identification.CustomDim;
import ma.inwi.selfcaremobile.service.PixelIhttpService;
import ma.inwi.selfcaremobile.utils.encryption.EncryptionAndDecryption;
import ma.inwi.selfcaremobile.utils.encryption.EncryptionAndDecryptionAPILower23;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every method here is static and called directly on the class; the two static fields below are
 * the only state kept between calls.
 */
public class Utils {
    /**
     * Index of the colour getColorChart returned last; -1 means none has been returned yet, so the
     * first call yields index 0. Any caller may change it, which moves the cycle for everyone.
     */
    public static int currentColor = -1;
    /**
     * Filled lazily by the first getColorChart call with nine colour resource ids, in a fixed
     * order.
     */
    public static List<Integer> colors;

    /**
     * Puts a space before every group of numberOfCharBeforeSpace characters, counted from the
     * start. For example, "0612345678" with 2 gives "06 12 34 56 78". An empty string gives "",
     * and a group size of 0 throws ArithmeticException from the modulo.
     */
    public static String addSpaceToNumbers(String str, int numberOfCharBeforeSpace) {

        String finalStr = "";
        for (int i = 0; i < str.length(); i++) {
            char currentChar = str.charAt(i);
            // Index 0 also matches, so a leading space is always added before the first character.
            if (i % numberOfCharBeforeSpace == 0)
                finalStr += " ";
            finalStr += currentChar;
        }
        // trim drops that leading space, along with any whitespace at either end of the input.
        return finalStr.trim();
    }
    public static void changeInputTextFont(Context context, TextInputEditText input, String font) {
        // The font is read from assets/fonts/<font> on every call, with nothing cached, so
        // repeated calls build new Typeface objects.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
        input.setTypeface(typeface);
    }

    /**
     * Sets the font on the layout, then uses reflection to set the same font on the paint that
     * draws the floating hint.
     */
    public static void changeLayoutFont(Context context, TextInputLayout layout, String font) {
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
        layout.setTypeface(custom_font);

        //set hint typeface
        try {
            // getDeclaredField only finds fields declared on the exact runtime class, not on
            // superclasses. If a name is absent or the types differ, the exception is swallowed
            // below and only the public setTypeface call takes effect.
            Field mCollapsingTextHelperField = layout.getClass().getDeclaredField("mCollapsingTextHelper");
            mCollapsingTextHelperField.setAccessible(true);
            Object mCollapsingTextHelper = mCollapsingTextHelperField.get(layout);
            Field mTextPaintField = mCollapsingTextHelper.getClass().getDeclaredField("mTextPaint");
            mTextPaintField.setAccessible(true);
            TextPaint mTextPaint = (TextPaint) mTextPaintField.get(mCollapsingTextHelper);
            mTextPaint.setTypeface(custom_font);
        } catch (Exception e) {
        }
    }

    public static void changeTextviewFont(Context context, TextView textView, String font) {
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
        textView.setTypeface(custom_font);
    }

    /**
     * Returns true only when the Wi-Fi or mobile NetworkInfo reports State.CONNECTED. A null
     * ConnectivityManager, null infos or any other state all end in false.
     */
    public static boolean checkConnection(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connMgr != null) {

            NetworkInfo networkInfoWiFi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo networkInfoMobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Wi-Fi is checked first, but either network being connected is enough.
            if (networkInfoWiFi != null && networkInfoWiFi.getState() == NetworkInfo.State.CONNECTED)
                return true;
            else if (networkInfoMobile != null && networkInfoMobile.getState() == NetworkInfo.State.CONNECTED)
                return true;
            else if (networkInfoWiFi != null && networkInfoWiFi.getState() == NetworkInfo.State.DISCONNECTED) {
            } else if (networkInfoMobile != null && networkInfoMobile.getState() == NetworkInfo.State.DISCONNECTED) {
            } else
                return false;
        }
        // Reached when neither network is connected, including the cases where one of the empty
        // DISCONNECTED branches matched.
        return false;
    }

    /**
     * Compares, ignoring case, the type of the line whose mdn equals msisdn with ligneType. A null
     * or empty list gives false.
     */
    public static boolean checkMdnType(List<Line> mdns, String msisdn, String ligneType) {

        if (mdns != null && !mdns.isEmpty()) {

            // getMdnPosition returns 0 for a null or unmatched msisdn, so an unknown number is
            // judged by the type of the first line.
            int indexSelectedMdn = Utils.getMdnPosition(mdns, msisdn);

            String type = mdns.get(indexSelectedMdn).getType();
            return type.equalsIgnoreCase(ligneType);
        } else {
            return false;
        }
    }

    /**
     * Recursively deletes every entry in the parent directory of the cache directory reported by
     * FacebookSdk, except an entry named exactly "lib".
     */
    public static void clearApplicationData() {
        File cacheDirectory = new File(FacebookSdk.getCacheDir().getParent());
        if (cacheDirectory.exists()) {
            String[] fileNames = cacheDirectory.list();
            for (String fileName : fileNames) {
                if (!fileName.equals("lib")) {
                    // deleteDirectory stops at the first child it can't delete, so a failure here
                    // can leave that entry partly removed.
                    deleteDirectory(new File(cacheDirectory, fileName));
                }
            }
        }
    }

    /**
     * Sets the window's soft-input mode to always hidden. This affects the keyboard state the
     * window requests; it doesn't clear any view's focus.
     */
    public static void clearFocus(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Converts epoch milliseconds with android.text.format.DateFormat, in the device's default
     * time zone, using that class's pattern letters.
     */
    public static String convertDate(long date, String dateFormat) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        return android.text.format.DateFormat.format(dateFormat, cal).toString();
    }

    /**
     * Builds a new SimpleDateFormat on each call, with the default locale and time zone.
     */
    public static String convertDateToString(Date date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(date);
    }

    /**
     * Scales by the context's display metrics and truncates. For example, 10 dp at density 2.0
     * gives 20 px.
     */
    public static int convertDpToPixels(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public static int convertDpToPx(int dp) {
        // Uses the system Resources metrics instead of a context, and truncates. For example, 15
        // dp at density 1.5 gives 22.5, which becomes 22. This matches dpToPx.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @SuppressLint("DefaultLocale")
    public static String convertMsToMinutesSeconds(Long millis) {
        if (millis != null) {
            // String.format uses the default locale here, so the digit glyphs follow that locale.
            return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis),
                    TimeUnit.MILLISECONDS.toSeconds(millis) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
            );
        }
        return null;
    }

    /**
     * Returns null after printing the stack trace when the text can't be parsed. parse(String) can
     * succeed on a matching prefix and ignore text after it.
     */
    public static Date convertStringToDate(String date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        try {
            return dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Formats a duration in milliseconds as days:hours:minutes:seconds. For example, 90061000 ms
     * gives second 90061 % 60 = 1, minute 1501 % 60 = 1, hour 25 % 24 = 1 and day 1, so
     * "01:01:01:01". A day count above 99 prints more than two digits.
     */
    public static String convertTimeStampDuration(long timeStamp) {

        long second = (timeStamp / 1000) % 60;
        long minute = (timeStamp / (1000 * 60)) % 60;
        long hour = (timeStamp / (1000 * 60 * 60)) % 24;
        // The constant 1000*60*60*24 is 86400000, which fits in an int, so the product doesn't
        // overflow before the long division.
        int day = (int) (timeStamp / (1000 * 60 * 60 * 24));

        return (String.format("%02d:%02d:%02d:%02d", day, hour, minute, second));
    }

    /**
     * On API 23 and above, runs generateKey, cipherInit in decrypt mode (false) and decrypt on
     * EncryptionAndDecryption. Below 23, it uses the context-based helper. Any exception leaves
     * the result as the initial "", so callers can't tell a failure from an empty plaintext.
     */
    public static String decryptText(Context context, String dataToDecrypt, String alias, String keystoreAlias) {

        String decryptedData = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            EncryptionAndDecryption encryptionAndDecryption = new EncryptionAndDecryption();
            try {
                encryptionAndDecryption.generateKey(alias);
                Cipher cipher = encryptionAndDecryption.cipherInit(alias, false, keystoreAlias);
                // A null cipher skips decryption and keeps "".
                if (cipher != null)
                    decryptedData = encryptionAndDecryption.decrypt(cipher, dataToDecrypt, keystoreAlias);
            } catch (Exception e) {
            }
        } else {
            EncryptionAndDecryptionAPILower23 encryptionAndDecryptionAPILower23 = new EncryptionAndDecryptionAPILower23();
            try {
                encryptionAndDecryptionAPILower23.generateKey(context);
                // getBytes uses the platform default charset to turn the stored text into bytes.
                decryptedData = encryptionAndDecryptionAPILower23.decryptByteToString(dataToDecrypt.getBytes());
            } catch (Exception e) {
            }
        }
        return decryptedData;
    }

    /**
     * Empties the app cache directory and then calls clearApplicationData. If deleteDir throws,
     * clearApplicationData is skipped; a false return from deleteDir doesn't stop it.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
            clearApplicationData();
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first and returns false at the first child that fails, which leaves the
     * remaining siblings in place. The directory itself is deleted last. A null path, or one that
     * is neither a file nor a directory, returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Same recursion as deleteDir, except that anything that is not a directory goes straight to
     * delete(). A null path reaches path.delete and throws NullPointerException.
     */
    public static boolean deleteDirectory(File path) {
        if (path != null && path.isDirectory()) {
            String[] children = path.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(path, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return path.delete();
    }

    /**
     * Replaces the container's content and pushes the transaction onto the back stack under the
     * same tag. commitAllowingStateLoss doesn't throw after the state is saved, but the change can
     * then be lost on restore. The commit runs asynchronously.
     */
    public static void displayFragment(FragmentManager fm, Fragment fragment, int containerViewId, String tag) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(containerViewId, fragment, tag);
        ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    public static int dpToPx(int dp) {
        // The grid-height methods use this conversion; it returns the same result as
        // convertDpToPx.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Chooses the encryption helper by SDK level, the same way decryptText does. Nothing is
     * returned and there is no try block, so exceptions from the helpers reach the caller.
     */
    public static void encryptText(Context context, String dataToEncrypt, String alias, String keystoreAlias) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            EncryptionAndDecryption encryptionAndDecryption = new EncryptionAndDecryption();

            encryptionAndDecryption.encryptString(dataToEncrypt, alias, keystoreAlias);
        } else {
            EncryptionAndDecryptionAPILower23 encryptionAndDecryptionAPILower23 = new EncryptionAndDecryptionAPILower23();
            encryptionAndDecryptionAPILower23.encryptString(context, dataToEncrypt, alias, keystoreAlias);
        }
    }

    /**
     * The double is truncated to long milliseconds; the Calendar is used only to get a Date
     * object, whose time is then overwritten. An invalid pattern or other error is logged, and ""
     * is returned.
     */
    public static String formatDate(double date, String pattern) {
        String finaldate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            java.util.Date currenttimedate = calendar.getTime();
            currenttimedate.setTime((long) date);
            finaldate = sdf.format(currenttimedate);
        } catch (Exception e) {
            Log.e("NXM: format DATE ERROR", e.getMessage());
        }
        return finaldate;
    }

    /**
     * Formats as day/month/year in the default time zone; a null input returns null.
     */
    public static String formatTimeStampToDate(Long timeStamp) {
        if (timeStamp != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            return sdf.format(new Date(timeStamp));
        }
        return null;
    }

    /**
     * 24-hour HH:mm in the default time zone; a null input returns null.
     */
    public static String formatTimeStampToHoursMinutes(Long timeStamp) {
        if (timeStamp != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(new Date(timeStamp));
        }
        return null;
    }

    /**
     * Formats in GMT, so the value reads like a clock time from midnight UTC. For example, 5400000
     * gives "01:30" on any device.
     */
    public static String formatTimeStampToHoursMinutesTimeZone(Long timeStamp) {
        if (timeStamp != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            return sdf.format(new Date(timeStamp));
        }
        return null;
    }

    /**
     * Returns colour resource ids, not colour values, cycling in round-robin order. The first call
     * returns offre_col0; after the ninth id (index 8) the cursor wraps to 0.
     */
    public static int getColorChart() {
        if (colors == null) {
            colors = new ArrayList<>();
            colors.add(R.color.offre_col0);
            colors.add(R.color.offre_col1);
            colors.add(R.color.offre_col2);
            colors.add(R.color.offre_col3);
            colors.add(R.color.offre_col4);
            colors.add(R.color.offre_col7);
            colors.add(R.color.offre_col8);
            colors.add(R.color.offre_col9);
            colors.add(R.color.offre_col10);
        }
        // colors.size() - 1 is 8, so the cursor advances while it is below 8 and resets to 0
        // otherwise.
        if (currentColor < colors.size() - 1) {
            currentColor++;
            return colors.get(currentColor);
        } else {
            currentColor = 0;
            return colors.get(currentColor);
        }
    }

    /**
     * Returns "WIFI" or "3G" for a connected Wi-Fi or mobile network, checking Wi-Fi first, and
     * "NOT_KNOWN" otherwise. Unlike checkConnection, it also requires isAvailable and uses the
     * detailed state. There is no null check on the ConnectivityManager.
     */
    public static String getConnectionType(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeWifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo activeMobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (activeWifiNetwork != null && activeWifiNetwork.isAvailable() && activeWifiNetwork.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
            return "WIFI";
        }
        if (activeMobileNetwork != null && activeMobileNetwork.isAvailable() && activeMobileNetwork.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
            return "3G";
        }
        return "NOT_KNOWN";
    }

    /**
     * Returns the two-digit day of month as seen in the device time zone. For example, in UTC+1 a
     * time of 23:30 UTC on the 5th is shifted to 00:30 on the 6th and then printed in UTC as "06".
     * Any exception gives "".
     */
    public static String getDayFromTimeStamp(long timestamp) {
        try {
            Calendar cal = Calendar.getInstance();
            TimeZone tz = TimeZone.getDefault();
            cal.setTimeInMillis(timestamp);
            // Adding the zone offset and then formatting in UTC gives the same wall-clock day as
            // formatting the original instant in the local zone.
            cal.add(Calendar.MILLISECOND, tz.getOffset(cal.getTimeInMillis()));
            java.text.DateFormat sdf = new SimpleDateFormat("dd");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            java.util.Date currenTimeZone = cal.getTime();
            return sdf.format(currenTimeZone);
        } catch (Exception e) {
        }
        return "";
    }

    public static long getDayTimeStamp(Long timeStamp) {
        // Rounds down to a multiple of 86400000 ms, which is midnight UTC. For example, 90061000
        // becomes 86400000. A null value throws when it is unboxed.
        return timeStamp - (timeStamp % (1000 * 60 * 60 * 24));
    }

    /**
     * Counts days from now until a date whose first ten characters are yyyy-MM-dd, counting today
     * as well. An empty string gives 0. A shorter string, null or non-numeric parts throw.
     */
    public static int getLeftDays(String date) {
        if (!date.isEmpty()) {
            String dateL = date.substring(0, 10);
            String[] formattedDate = dateL.split("-");
            Calendar end = Calendar.getInstance();
            end.set(Calendar.DAY_OF_MONTH, Integer.valueOf(formattedDate[2]));
            // Calendar months start at 0, so "03" becomes 2.
            end.set(Calendar.MONTH, Integer.valueOf(formattedDate[1]) - 1);
            end.set(Calendar.YEAR, Integer.valueOf(formattedDate[0]));

            Calendar start = Calendar.getInstance();
            // In the current month the count uses day-of-month fields: today gives 1, the 15th
            // seen from the 10th gives 6, and a past day gives 0.
            if (end.get(Calendar.YEAR) == start.get(Calendar.YEAR) && end.get(Calendar.MONTH) == start.get(Calendar.MONTH)) {
                long days = end.get(Calendar.DAY_OF_MONTH) - start.get(Calendar.DAY_OF_MONTH);
                if (days < 0) {
                    return 0;
                }
                return (int) days + 1;
            } else {
                long diff = end.getTimeInMillis() - start.getTimeInMillis();
                // Both calendars keep the current time of day, so the difference is a whole number
                // of days except across a daylight-saving shift. A date in an earlier month gives
                // a negative count; for example, 20 days ago gives -19.
                long days = diff / (24 * 60 * 60 * 1000);
                return (int) days + 1;
            }
        } else {
            return 0;
        }
    }

    /**
     * Computes the height of a two-column grid: rows = ceil(count / 2), each row taking height +
     * verticalSpacing dp. For example, with 5 items, height 100, spacing 10 and density 2, there
     * are 3 rows and 3*200 + 3*20 = 660. A missing adapter gives 0.
     */
    public static int getLineGridViewHeight(GridView gridView, int height, int verticalSpacing) {
        ListAdapter gridViewAdapter = gridView.getAdapter();
        if (gridViewAdapter == null) {
            return 0;
        }
        int totalItems = gridViewAdapter.getCount();
        int totalHeight = 0;
        int items = totalItems;
        if (totalItems > 0) {
            // An odd count adds a row for the last single item.
            if (totalItems % 2 > 0) {
                items = (totalItems / 2) + 1;
            } else {
                items = totalItems / 2;
            }
        }
        for (int i = 0; i < items; i++) {
            totalHeight += dpToPx(height);
        }
        // Spacing is added once per row, including the last row.
        totalHeight += dpToPx(verticalSpacing) * items;

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // This writes to the view's current LayoutParams object but, unlike setGridViewHeight,
        // doesn't call setLayoutParams or requestLayout.
        params.height = totalHeight;

        return params.height;
    }

    /**
     * Returns the text form of the first non-loopback address, in interface enumeration order; it
     * can be IPv4 or IPv6. Returns null when there is none or a SocketException occurs.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = (NetworkInterface) en.nextElement();
                for (Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return null;
    }

    /**
     * Returns the first line marked main, otherwise the first line's mdn; an empty list throws
     * IndexOutOfBoundsException.
     */
    public static String getMainMdn(List<Line> msisdn) {
        for (Line model : msisdn) {
            if (model.isMain()) {
                return model.getMdn();
            }
        }
        return msisdn.get(0).getMdn();
    }

    /**
     * Case-insensitive search by mdn. A null mdn, a missing match and an empty list all give 0, so
     * 0 can't be told apart from a match at the first position.
     */
    public static int getMdnPosition(List<Line> mdns, String mdn) {
        if (mdn == null) {
            return 0;
        }

        for (int i = 0; i < mdns.size(); i++) {
            if (mdns.get(i).getMdn().equalsIgnoreCase(mdn)) {
                return i;
            }
        }

        //If not found return 0
        return 0;
    }

    /**
     * Builds "<month label>/<yy>" from the month string resources, using the default time zone.
     * Any Context works, despite the parameter name.
     */
    public static String getMonthFromTimeStamp(double monthTimeStamp, Context activity) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis((long) monthTimeStamp);
        int month = cal.get(Calendar.MONTH);
        String year = "" + cal.get(Calendar.YEAR);
        // Removes the first two characters of the year, so 2024 becomes "24".
        year = year.substring(2);
        String date = "/" + year;
        switch (month) {
            case 0:
                return activity.getResources().getString(R.string.janvier_number) + date;
            case 1:
                return activity.getResources().getString(R.string.fevrier_number) + date;
            case 2:
                return activity.getResources().getString(R.string.mars_number) + date;
            case 3:
                return activity.getResources().getString(R.string.avril_number) + date;
            case 4:
                return activity.getResources().getString(R.string.mai_number) + date;
            case 5:
                return activity.getResources().getString(R.string.juin_number) + date;
            case 6:
                return activity.getResources().getString(R.string.juillet_number) + date;
            case 7:
                return activity.getResources().getString(R.string.aout_number) + date;
            case 8:
                return activity.getResources().getString(R.string.septembre_number) + date;
            case 9:
                return activity.getResources().getString(R.string.octobre_number) + date;
            case 10:
                return activity.getResources().getString(R.string.novembre_number) + date;
            case 11:
                return activity.getResources().getString(R.string.decembre_number) + date;
            default:
                return "";
        }
    }

    /**
     * Same month lookup as getMonthFromTimeStamp, but returns only the short month name resource,
     * with no year.
     */
    public static String getMonthStringFromTimeStamp(double monthTimeStamp, Context activity) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis((long) monthTimeStamp);
        int month = cal.get(Calendar.MONTH);
        switch (month) {
            case 0:
                return activity.getResources().getString(R.string.jan);
            case 1:
                return activity.getResources().getString(R.string.fev);
            case 2:
                return activity.getResources().getString(R.string.mar);
            case 3:
                return activity.getResources().getString(R.string.avr);
            case 4:
                return activity.getResources().getString(R.string.mai_);
            case 5:
                return activity.getResources().getString(R.string.jui);
            case 6:
                return activity.getResources().getString(R.string.juil);
            case 7:
                return activity.getResources().getString(R.string.aou);
            case 8:
                return activity.getResources().getString(R.string.sep);
            case 9:
                return activity.getResources().getString(R.string.oct);
            case 10:
                return activity.getResources().getString(R.string.nov);
            case 11:
                return activity.getResources().getString(R.string.dec);
            default:
                return "";
        }
    }

    /**
     * @param originalDim image intended dim
     * @param low         lower bounds dim
     * @param upper       upper bounds dim
     * @return an optimal width/height
     */
    public static CustomDim getOptimalDim(CustomDim originalDim, CustomDim low, CustomDim upper) {
        // An original already inside both bounds is returned as the same instance, not a copy.
        if ((originalDim.getHeight() >= low.getHeight() && originalDim.getHeight() <= upper.getHeight()) &&
                (originalDim.getWidth() >= low.getWidth() && originalDim.getWidth() <= upper.getWidth())) {
            return originalDim;
        }

        float ratio;
        CustomDim bestDim;
        // Only the height chooses the branch. Any original no taller than upper, even one that is
        // too wide, is scaled toward low.
        if (originalDim.getHeight() > upper.getHeight()) {
            float wRatio = ((float) upper.getWidth()) / originalDim.getWidth();
            float hRatio = ((float) upper.getHeight()) / originalDim.getHeight();

            // Shrinks by the smaller ratio so both sides fit under upper. For example, 2000x1000
            // against upper 800x600 gives wRatio 0.4 and hRatio 0.6, so 0.4, which gives 800x400.
            if (wRatio > hRatio) {
                ratio = hRatio;
            } else {
                ratio = wRatio;
            }

            bestDim = upper;
        } else {
            float wRatio = ((float) low.getWidth()) / originalDim.getWidth();
            float hRatio = ((float) low.getHeight()) / originalDim.getHeight();

            // Grows by the larger ratio so both sides reach low. For example, 100x50 against low
            // 300x300 gives wRatio 3 and hRatio 6, so 6, which gives 600x300.
            if (wRatio > hRatio) {
                ratio = wRatio;
            } else {
                ratio = hRatio;
            }

            bestDim = low;
        }

        CustomDim optimalDim = new CustomDim();
        // The float products are truncated to int, which is why the clamps below follow.
        optimalDim.setWidth((int) (originalDim.getWidth() * ratio));
        optimalDim.setHeight((int) (originalDim.getHeight() * ratio));

        // Prints the unclamped size to standard output.
        System.out.println("result" + optimalDim.toString());
        // This is a reference comparison: it chooses whether to cap the result at upper or raise
        // it to low.
        if (bestDim == upper) {
            if (optimalDim.getWidth() > upper.getWidth()) {
                optimalDim.setWidth(upper.getWidth());
            }

            if (optimalDim.getHeight() > upper.getHeight()) {
                optimalDim.setHeight(upper.getHeight());
            }
        } else {
            if (optimalDim.getWidth() < low.getWidth()) {
                optimalDim.setWidth(low.getWidth());
            }

            if (optimalDim.getHeight() < low.getHeight()) {
                optimalDim.setHeight(low.getHeight());
            }
        }

        return optimalDim;
    }

    /**
     * Every call builds a new OkHttp client and Retrofit instance with a Gson converter and a
     * fixed base URL, so callers should hold on to the returned service instead of calling this
     * repeatedly.
     */
    public static PixelIhttpService getPixelWsClient(Context ctx) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // With redirects off, 3xx responses go back to the caller instead of being followed.
        httpClient.followRedirects(false);

        httpClient.followRedirects(false);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://pixel.mathtag.com/")
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(PixelIhttpService.class);
    }

    public static Map<String, String> getQueryMap(String url) {
        String[] urlParts = url.split("[?&]");
        Map<String, String> query_pairs = new HashMap<>();
        for (String p : urlParts) {
            String[] key_value = p.split("=");
            if (key_value.length > 1) {
                query_pairs.put(key_value[0], key_value[1]);
            }
        }
        return query_pairs;
    }

    /**
     * Reads the DATA column of the first row the content resolver returns for the URI. If there is
     * no cursor or no row, it falls back to the URI's own path.
     */
    public static String getRealPathFromURIPath(Uri contentUri, Activity activity) {
        String imagePath;
        Cursor cursor = activity.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    imagePath = cursor.getString(idx);
                    return imagePath;
                }
            } finally {
                // The finally block closes the cursor even when the path is returned early from
                // inside the try.
                cursor.close();
            }
        }
        return contentUri.getPath();
    }

    /**
     * Same search as getMdnPosition, matching PassItem labels ignoring case. A null label, no
     * match and an empty list all give 0.
     */
    public static int getSubCategoryPosition(List<PassItem> mdns, String mdn) {
        if (mdn == null) {
            return 0;
        }

        for (int i = 0; i < mdns.size(); i++) {
            if (mdns.get(i).getLabel().equalsIgnoreCase(mdn)) {
                return i;
            }
        }

        //If not found return 0
        return 0;
    }

    public static boolean hasNavBar(Resources resources) {
        // Looks up the platform bool resource by name; an id of 0 means it doesn't exist, and the
        // method returns false.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * Hides the keyboard through the window token of the focused view. If nothing has focus,
     * nothing happens.
     */
    public static void hideKeyboard(Activity activity) {
        // Check if no view has focus:
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isArabic(Context context) {
        // Any stored language value other than exactly "fr" counts as Arabic.
        return !SharedPreferencesUtil.getValue(context, "language").equals("fr");
    }

    public static boolean isEmailValid(CharSequence email) {
        // The platform EMAIL_ADDRESS pattern must match the whole input, not just part of it.
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isExternalStoragePermitted() {
        // Only MEDIA_MOUNTED, meaning read-write, counts; a read-only mount returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isPasswordValid(Context ctx, String password, TextInputLayout passwordTextLayout) {
        // Needs at least one ASCII letter, at least one digit and a length of at least 6. "abc12"
        // fails on length, while "abc123" passes. The layout's error text is set in both cases.
        if (password.matches(".*[a-zA-Z].*") && password.matches(".*[0-9].*") && password.length() > 5) {
            passwordTextLayout.setError("");
            return true;
        }
        passwordTextLayout.setError(ctx.getString(R.string.M10012_body));
        return false;
    }

    /**
     * After whitespace and separators are removed, the number must be exactly ten ASCII digits
     * starting with 0. For example, "06 12 34 56 78" becomes "0612345678" and is valid.
     */
    public static boolean isPhoneValid(String phone) {
        phone = phone.replaceAll("\\s", "");

        String phoneWithoutSeparator = PhoneNumberUtils.stripSeparators(phone);


        if (phoneWithoutSeparator.length() != 10) {
            return false;
        }

        if (!phoneWithoutSeparator.substring(0, 1).equals("0")) {
            return false;
        }

        if (!phoneWithoutSeparator.matches("[0-9]+")) {
            return false;
        }
        return true;
    }

    /**
     * Runs once on the parent's next global layout and moves view horizontally so its centre lines
     * up with the anchor's centre. For example, an anchor at x 100 with width 40 and a view of
     * width 20 gives setX(100 + 20 - 10) = 110. The x comes from screen coordinates, while setX is
     * relative to the view's parent.
     */
    public static void placeArrowInfoBull(final View parent, final View baloonTipLeftCb, final View view) {
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // The listener removes itself first, so later layouts don't move the view again.
                parent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int[] location = new int[2];
                baloonTipLeftCb.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];

                view.setX(x + (baloonTipLeftCb.getWidth() / 2) - (view.getWidth() / 2));
            }
        });
    }

    public static int pxToDp(int px) {
        // Divides by the system density and truncates. For example, 45 px at density 1.5 gives 30
        // dp.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static void removeTokens(Context context) {
        // Removes two stored values and their IV_TAG_ companion keys from shared preferences.
        SharedPreferencesUtil.remove(context, "PARAM_1");
        SharedPreferencesUtil.remove(context, "IV_TAG_PARAM_1");
        SharedPreferencesUtil.remove(context, "PARAM_2");
        SharedPreferencesUtil.remove(context, "IV_TAG_PARAM_2");
    }

    /**
     * Maps the Arabic-Indic digits ٠ to ٩ to ASCII 0 to 9 and leaves every other character as it
     * is. A null input returns null.
     */
    public static String replaceArabicNumbers(CharSequence charSequence) {
        if (charSequence != null) {
            String outputString = charSequence.toString();
            outputString = outputString.replace("١", "1");
            outputString = outputString.replace("٢", "2");
            outputString = outputString.replace("٣", "3");
            outputString = outputString.replace("٤", "4");
            outputString = outputString.replace("٥", "5");
            outputString = outputString.replace("٦", "6");
            outputString = outputString.replace("٧", "7");
            outputString = outputString.replace("٨", "8");
            outputString = outputString.replace("٩", "9");
            outputString = outputString.replace("٠", "0");
            return outputString;
        }
        return null;
    }

    /**
     * Replaces every pixel equal to -1 (opaque white, 0xFFFFFFFF) with 0 (fully transparent) and
     * returns a new ARGB_8888 bitmap; the input is left unchanged. Near-white pixels keep their
     * colour. The method uses one int per pixel.
     */
    public static Bitmap replaceColor(Bitmap myImg) {
        if (myImg == null) {
            return null;
        }

        int w = myImg.getWidth(), h = myImg.getHeight();
        int[] pix = new int[w * h];
        myImg.getPixels(pix, 0, w, 0, 0, w, h);
        for (int i = 0; i < pix.length; i++) {
            if (pix[i] == -1) {
                pix[i] = 0x0;
            }
        }
        return Bitmap.createBitmap(pix, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Returns a new bitmap rotated by the given degrees with filtering on. For angles that are not
     * multiples of 90 the result grows to fit the rotated bounds.
     */
    public static Bitmap rotateBitmap(Bitmap original, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }

    /**
     * Starts a new thread for each call; it sleeps and then posts task to the UI thread. If the
     * thread is interrupted while sleeping, the error is logged and the task never runs.
     */
    public static void runDelayedTask(final Activity activity, final int milliseconds, final Runnable task) {
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep((long) milliseconds);
                    activity.runOnUiThread(task);
                } catch (InterruptedException ex) {
                    Log.e("NXM", ex.getMessage());
                }
            }
        }.start();
    }

    public static File saveImageWithQuality(Context context, Bitmap bitmap, int quality) {
        String root = Environment.getExternalStorageDirectory().toString();
        // The timestamp goes through replaceArabicNumbers so the file name uses ASCII digits even
        // when the default locale formats dates with Arabic-Indic digits.
        String date = replaceArabicNumbers(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
        File myDir = new File(root + "/selfcaremobile");
        myDir.mkdirs();
        String fName = "sfc_" + date + ".jpg";

        // The file goes in the app cache directory as sfc_yyyyMMdd_HHmmss.jpg. Two saves in the
        // same second share a name, and the delete below makes the later one replace the earlier.
        File file = new File(context.getCacheDir(), fName);
        if (file.exists()) file.delete();
        // Try-with-resources closes the stream. Any exception, including a compress or write
        // failure, returns null.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            out.close();
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same flow as saveImageWithQuality but writes a .png file. Android's PNG encoder is lossless
     * and ignores the quality value.
     */
    public static File saveImageWithQualityToPNG(Context context, Bitmap bitmap, int quality) {
        String root = Environment.getExternalStorageDirectory().toString();
        String date = replaceArabicNumbers(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
        File myDir = new File(root + "/selfcaremobile");
        myDir.mkdirs();
        String fName = "sfc_" + date + ".png";

        File file = new File(context.getCacheDir(), fName);
        if (file.exists()) file.delete();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
            out.flush();
            out.close();
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sets the view's alpha to 1 or 0.5 depending on the stored language and the left flag.
     */
    public static void setAlpha(Context context, View view, boolean left, boolean right) {
        if (SharedPreferencesUtil.getValue(context, "language").equals("fr")) {
            if (left) {
                view.setAlpha(1f);
            } else {
                view.setAlpha(.5f);
            }
        } else {
            view.setAlpha(.5f);
        }
        // This second step decides the final alpha: 1 when left is true in French or false in any
        // other language, otherwise 0.5.
        if (left) {
            view.setAlpha((SharedPreferencesUtil.getValue(context, "language").equals("fr")) ? 1f : .5f);
        } else {
            view.setAlpha((SharedPreferencesUtil.getValue(context, "language").equals("fr")) ? .5f : 1f);
        }
    }

    public static void setAnimation(Context context, View view, int anim) {
        // anim must be an animation resource id; loadAnimation throws if the resource can't be
        // found, and the animation starts at once.
        Animation animation = AnimationUtils.loadAnimation(context, anim);
        view.startAnimation(animation);
    }

    /**
     * Uses the same row count as getLineGridViewHeight, then applies the height and requests a
     * layout. Returns false only when there is no adapter.
     */
    public static boolean setGridViewHeight(GridView gridView, int height, int verticalSpacing) {
        ListAdapter gridViewAdapter = gridView.getAdapter();
        if (gridViewAdapter == null) {
            return false;
        }
        int totalItems = gridViewAdapter.getCount();
        int totalHeight = 0;
        int items = totalItems;
        if (totalItems > 0) {
            if (totalItems % 2 > 0) {
                items = (totalItems / 2) + 1;
            } else {
                items = totalItems / 2;
            }
        }
        for (int i = 0; i < items; i++) {
            totalHeight += dpToPx(height);
        }
        totalHeight += dpToPx(verticalSpacing) * items;

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
        gridView.requestLayout();
        return true;
    }

    /**
     * Inflates and measures every item, with no convertView and unspecified size specs, then adds
     * the dividers and margin. For example, 3 items of 50 px with a 2 px divider and a margin of
     * 10 give 150 + 4 + 10 = 164. The cost grows with the item count.
     */
    public static boolean setListViewHeight(ListView listView, int margin) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return false;
        }
        int totalItems = listAdapter.getCount();
        int totalHeight = 0;

        for (int i = 0; i < totalItems; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        // There are count - 1 dividers between items; Math.max keeps an empty list at 0.
        totalHeight += listView.getDividerHeight() * Math.max(totalItems - 1, 0);

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + margin;
        listView.setLayoutParams(params);
        listView.requestLayout();
        return true;
    }

    /**
     * Same measurement as setListViewHeight, with no extra margin.
     */
    public static boolean setListViewHeightBasedOnItems(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return false;
        }
        int totalItems = listAdapter.getCount();
        int totalHeight = 0;

        for (int i = 0; i < totalItems; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        totalHeight += listView.getDividerHeight() * Math.max(totalItems - 1, 0);

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        listView.setLayoutParams(params);
        listView.requestLayout();
        return true;
    }

    /**
     * Same measurement plus a bonus. The divider term isn't clamped, so an empty list subtracts
     * one divider: 0 items, a 2 px divider and a bonus of 10 give 8.
     */
    public static boolean setListViewHeightWithBonus(ListView listView, int bonus) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return false;
        }
        int totalItems = listAdapter.getCount();
        int totalHeight = 0;

        for (int i = 0; i < totalItems; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        totalHeight += listView.getDividerHeight() * (totalItems - 1);

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + bonus;
        listView.setLayoutParams(params);
        listView.requestLayout();
        return true;
    }

    /**
     * Shows an error on the layout and returns false for empty or invalid input; returns true when
     * valid, without clearing an earlier error. Any value type besides PHONE and EMAIL returns
     * false and leaves the layout unchanged. A null value throws.
     */
    public static boolean validateCreateAccountTextField(Context context, String value, Config.ValidationFieldsEnum valueType, TextInputLayout inputLayout) {
        switch (valueType) {
            case PHONE:
                // Check if empty
                if (value.equalsIgnoreCase("")) {
                    inputLayout.setError(context.getString(R.string.M1001));
                    return false;
                }

                // Validate phone
                if (!isPhoneValid(value)) {
                    inputLayout.setError(context.getString(R.string.M1002));

                    return false;
                }
                return true;
            case EMAIL:
                // Check if empty
                if (value.equalsIgnoreCase("")) {
                    inputLayout.setError(context.getString(R.string.M1001));

                    return false;
                }
                // Validate email
                if (!isEmailValid(value)) {
                    inputLayout.setError(context.getString(R.string.M1005));
                    return false;
                }
                return true;
        }
        return false;
    }

    /**
     * Re-encodes baseBitmap as JPEG in the background and decodes it back. On the UI thread, the
     * result is shown in imageView and also stored in the static MainActivity.bmPicture.
     */
    public static class CompressImageTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * The source bitmap; a null value makes the task publish null.
         */
        public Bitmap baseBitmap;
        @SuppressLint("StaticFieldLeak")
        public ImageView imageView;

        public CompressImageTask(Bitmap baseBitmap, ImageView imageView) {
            this.baseBitmap = baseBitmap;
            this.imageView = imageView;
        }

        @Override
        public Bitmap doInBackground(String... params) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            Bitmap bm = null;
            if (baseBitmap != null) {
                // JPEG at quality 100 is still lossy and has no alpha channel, so transparency is
                // lost.
                baseBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                byte[] byteArray = bytes.toByteArray();
                try {
                    // BitmapFactory returns null for data it can't decode, so bm can be null even
                    // without an exception.
                    bm = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                } catch (Exception e) {
                }
            }
            return bm;
        }

        @Override
        public void onPostExecute(Bitmap bmPicture) {
            super.onPostExecute(bmPicture);
            // Runs on the main thread; a null result clears the image view.
            imageView.setImageBitmap(bmPicture);
            // Stores the bitmap in a static field shared through MainActivity, so later readers
            // get the latest result.
            MainActivity.bmPicture = bmPicture;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }
}
