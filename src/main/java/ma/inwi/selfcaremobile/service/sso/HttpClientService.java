/*
 * Lazily builds and caches three Retrofit services over one IHttpService interface. The portal and
 * SSO services get OkHttp stacks with AuthInterceptor and the token-refreshing authenticator, and
 * the login service gets neither. configureOkHttpClient gives all three the same base setup. Each
 * getter builds its service only on its first call, so the Context passed then stays inside that
 * client's interceptors and contexts passed later are ignored.
 */
package ma.inwi.selfcaremobile.service.sso;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import ma.inwi.selfcaremobile.utils.Config;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClientService {
    /**
     * Created by the first getInstance call and returned by every later call.
     */
    public static HttpClientService instance = null;
    public Retrofit client;
    public IHttpService iHttpService;
    public IHttpService iHttpLoginService;
    public IHttpService iHttpSSOService;

    public static HttpClientService getInstance() {
        if (instance == null) {
            instance = new HttpClientService();
        }
        return instance;
    }

    /**
     * With addHeaders false no authenticator is set, so a 401 response goes back to the caller
     * unchanged.
     */
    public OkHttpClient.Builder configureOkHttpClient(Context context, boolean addHeaders) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // -Dstandin.url points every host at the stand-in server
        String standIn = System.getProperty("standin.url");
        // Rewrites only the scheme, host and port of each request to those of the URL in the
        // system property, keeping the path and query. HttpUrl.get throws if the property is not a
        // valid http or https URL.
        if (standIn != null) builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder().scheme(HttpUrl.get(standIn).scheme()).host(HttpUrl.get(standIn).host()).port(HttpUrl.get(standIn).port()).build()).build()));
        // Redirect responses reach the caller as they are, without being followed.
        builder.followRedirects(false);
        builder.addInterceptor(new HttpLoggingInterceptor());
        if (addHeaders) {
            builder.addInterceptor(new AuthInterceptor(context));
            builder.authenticator(new CheckSSOResponseInterceptor(context));
        }
        builder.connectTimeout(Config.CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(Config.READ_TIMEOUT, TimeUnit.SECONDS);
        return builder;
    }

    public IHttpService getClient(Context context) {
        // Built only on the first call, with headers, so portal calls carry the stored token and
        // get refreshed on a 401.
        if (iHttpService == null) {
            OkHttpClient.Builder builder = configureOkHttpClient(context, true);
            // client always holds the Retrofit built most recently by any of the three getters.
            // Callbacks run on the main thread, as Retrofit delivers them on Android.
            client = new Retrofit.Builder().baseUrl("https://portal.example/v2/").client(builder.build()).callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create()).build();
            iHttpService = client.create(IHttpService.class);
        }
        return iHttpService;
    }

    public IHttpService getLoginClient(Context context) {
        if (iHttpLoginService == null) {
            // No AuthInterceptor and no authenticator are added here, so this client sends its
            // requests without the stored token.
            OkHttpClient.Builder builder = configureOkHttpClient(context, false);
            client = new Retrofit.Builder().baseUrl("https://accounts.example/v2/").client(builder.build()).callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create()).build();
            iHttpLoginService = client.create(IHttpService.class);
        }
        return iHttpLoginService;
    }

    public IHttpService getSSOClient(Context context) {
        if (iHttpSSOService == null) {
            // The SSO client is built with headers, so its requests go through AuthInterceptor
            // and the authenticator; the authenticator refreshes through the login client.
            OkHttpClient.Builder builder = configureOkHttpClient(context, true);
            client = new Retrofit.Builder().baseUrl("https://accounts.example/v2/").client(builder.build()).callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create()).build();
            iHttpSSOService = client.create(IHttpService.class);
        }
        return iHttpSSOService;
    }
}
