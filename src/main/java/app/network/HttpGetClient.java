/*
 * Sends one HTTPS GET and returns its status code and UTF-8 body as a Crashlytics HttpResponse.
 * Callers build a client with a base URL and parameters, optionally chain addHeader, then call
 * execute, which merges the parameters into the URL, applies the headers and reads the body;
 * stream and connection are released before execute returns or throws.
 */
package app.network;

import logging.Logger;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.google.firebase.crashlytics.internal.network.HttpResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetClient {
    public final String url;
    public final Map<String, String> params;
    public final Map<String, String> headers;

    public HttpGetClient(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * Joins entries as key=value with & in the map's iteration order; only values are URL-encoded
     * as UTF-8 and a null value leaves an empty right side, so {q: "a b", n: null} gives q=a+b&n=.
     */
    public final String encodeQuery(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        // An empty map yields an empty string, which buildUrl treats as no query.
        if (!iterator.hasNext()) {
            return "";
        }

        Map.Entry<String, String> entry = iterator.next();
        sb.append(entry.getKey()).append("=").append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
        while (iterator.hasNext()) {
            Map.Entry<String, String> nextP = iterator.next();
            sb.append("&").append(nextP.getKey()).append("=").append(nextP.getValue() != null ? URLEncoder.encode(nextP.getValue(), "UTF-8") : "");
        }
        return sb.toString();
    }

    public final String buildUrl(String url, Map<String, String> params) throws UnsupportedEncodingException {
        String query = encodeQuery(params);
        if (query.isEmpty()) {
            return url;
        }

        if (url.contains("?")) {
            if (url.endsWith("&")) {
                return url + query;
            } else {
                return url + "&" + query;
            }
        } else {
            return url + "?" + query;
        }
    }

    public HttpResponse execute() throws IOException {
        CrashlyticsWorkers.checkBlockingThread();
        HttpsURLConnection urlConnection = null;
        InputStream inputStream = null;
        String responseString = null;
        int responseCode;

        try {
            String finalUrl = buildUrl(url, params);
            Logger.getLogger().v("GET Request URL: " + finalUrl);

            // The cast needs an https URL; an http URL fails here with ClassCastException.
            URL url = new URL(finalUrl);
            urlConnection = (HttpsURLConnection) url.openConnection();
            // Read and connect each time out after 10000 ms.
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setRequestMethod("GET");

            // Headers are copied onto the connection only here, so they must be added before
            // execute.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                urlConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }

            urlConnection.connect();

            responseCode = urlConnection.getResponseCode();
            // HttpURLConnection throws IOException here for an error status, so execute propagates
            // it instead of returning that status.
            inputStream = urlConnection.getInputStream();

            if (inputStream != null) {
                responseString = readStream(inputStream);
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return new HttpResponse(responseCode, responseString);
    }

    /**
     * Returns this for chaining; a repeated key replaces the earlier value.
     */
    public HttpGetClient addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    /**
     * Decodes as UTF-8 in 8192-char chunks until read returns -1; bytesRead counts chars, not
     * bytes. The stream is left open for execute to close.
     */
    public final String readStream(InputStream inputStream) throws IOException {
        Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        char[] buffer = new char[8192];
        StringBuilder result = new StringBuilder();
        int bytesRead;

        while ((bytesRead = reader.read(buffer)) != -1) {
            result.append(buffer, 0, bytesRead);
        }
        return result.toString();
    }
}
