// Stand-in for Firebase Performance's SessionManager, which no registry serves: one shared instance.
package com.google.firebase.perf.session;

public class SessionManager {
    private static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }
}
