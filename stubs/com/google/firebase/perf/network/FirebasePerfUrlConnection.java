// Stand-in for Firebase Performance's FirebasePerfUrlConnection, which no registry serves: no tracing, the connection is returned as it is.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public class FirebasePerfUrlConnection {
    public static Object instrument(URLConnection connection) {
        return connection;
    }
}
