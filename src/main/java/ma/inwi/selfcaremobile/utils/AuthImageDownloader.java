/*
 * Image Loader downloader that copies caller-supplied request headers from the extra argument onto
 * each connection. For HTTPS URLs it first installs a process-wide default SSL socket factory
 * built from the platform trust managers, then opens the connection with a hostname verifier that
 * defers to the platform default. The stream it returns is buffered and wrapped for the library's
 * decoder.
 */
package ma.inwi.selfcaremobile.utils;

import android.content.Context;
import android.util.Log;

import com.nostra13.universalimageloader.core.assist.FlushedInputStream;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class AuthImageDownloader extends BaseImageDownloader {
  /**
   * Delegates to the platform default verifier, so a host passes here only if it would pass the
   * default check.
   */
  public static final HostnameVerifier HOSTNAME_VERIFIER =
      new HostnameVerifier() {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
          return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
      };

  public static final String TAG = AuthImageDownloader.class.getCanonicalName();

  public AuthImageDownloader(Context context) {
    super(context);
  }

  public AuthImageDownloader(Context context, int connectTimeout, int readTimeout) {
    super(context, connectTimeout, readTimeout);
  }

  /**
   * Builds a TLS context from the platform default trust store (the null KeyStore) and makes it
   * the default for every HttpsURLConnection created afterwards. Any exception is swallowed, which
   * leaves the previous default factory in place; it runs again on each HTTPS download.
   */
  public static void trustAllHosts() {
    try {
      // Uses the platform's default trust store.
      TrustManagerFactory trustManagerFactory =
          TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      trustManagerFactory.init((KeyStore) null);
      TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

      SSLContext sc = SSLContext.getInstance("TLS");

      sc.init(null, trustManagers, new SecureRandom());
      HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
    } catch (Exception e) {
    }
  }

  @Override
  public HttpURLConnection createConnection(String url, Object extra) throws IOException {
    HttpURLConnection conn = super.createConnection(url, extra);

    // The extra argument must be null or a Map of header name to value, because any other type
    // throws ClassCastException here.
    Map<String, String> headers = (Map<String, String>) extra;
    if (headers != null) {
      for (Map.Entry<String, String> header : headers.entrySet()) {
        conn.setRequestProperty(header.getKey(), header.getValue());
      }
    }
    return conn;
  }

  @Override
  public InputStream getStreamFromNetwork(String url, Object extra) throws IOException {
    try {
      // The parsed URL is discarded: a malformed string is only logged, and the download carries
      // on.
      URL www = new URL(url);
    } catch (MalformedURLException e) {
      Log.d(TAG, e.getMessage(), e);
    }
    HttpURLConnection conn;
    if (ImageDownloader.Scheme.ofUri(url) == ImageDownloader.Scheme.HTTPS) {
      // This has to run before createConnection, since a new HttpsURLConnection takes the default
      // socket factory at the moment it is created.
      AuthImageDownloader.trustAllHosts();
      HttpsURLConnection https = (HttpsURLConnection) createConnection(url, extra);
      https.setHostnameVerifier(HOSTNAME_VERIFIER);
      https.connect();
      conn = https;
    } else {
      conn = createConnection(url, extra);
    }
    // connectTimeout and readTimeout are fields inherited from BaseImageDownloader, set through
    // the constructors.
    conn.setConnectTimeout(connectTimeout);
    conn.setReadTimeout(readTimeout);

    // The caller owns the returned stream and must close it.
    return new FlushedInputStream(new BufferedInputStream(conn.getInputStream()));
  }
}
