/*
 * Static helpers for canal selection and reset: each dispatch method passes its callback to the
 * matching on method, whose body is empty, so nothing is called on the callback.
 */
package app.callbacks;

import com.eltara.ma.app.common.design.callbacks.HomeChooseCanalCallback;

public abstract class HomeCanalCallbackHelper {

    public static void onCanalSelected(HomeChooseCanalCallback callback) { }

    public static void onCanalReset(HomeChooseCanalCallback callback) { }

    public static void dispatchCanalSelected(HomeChooseCanalCallback callback) {
        HomeCanalCallbackHelper.onCanalSelected(callback);
    }

    public static void dispatchCanalReset(HomeChooseCanalCallback callback) {
        HomeCanalCallbackHelper.onCanalReset(callback);
    }
}
