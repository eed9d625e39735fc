/*
 * dispatchKdoEvent forwards the listener to onKdoEvent, whose empty body calls nothing on it.
 */
package app.listeners;

import com.eltara.ma.app.ui.clubinwirefonte.listeners.KDOListener;

public abstract class KdoListenerHelper {

    public static void onKdoEvent(KDOListener kDOListener) { }


    public static void dispatchKdoEvent(KDOListener kDOListener) {
        KdoListenerHelper.onKdoEvent(kDOListener);
    }
}
