/*
 * Builds the networking objects and app-wide helpers through plain factory methods. One
 * OkHttpClient carries long timeouts, an optional host rewrite, authentication and curl logging.
 * Each Retrofit factory derives a builder from that client, appends the segmentation-token
 * interceptor and binds its own base URL with the Gson converter. API interfaces are then created
 * from a Retrofit, and ShortcutRepository needs an AppConfigurationProvider.
 */
package app.di

import dagger.Lazy
import app.logging.CurlLoggingInterceptor
import com.eltara.ma.app.util.AppState
import app.session.ShortcutRepository
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.BottomSheetManager
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.common.deeplink.DeepLinkHandler
import com.eltara.ma.app.data.models.configuration.AppConfigurationProvider
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.AuthInterceptor
import com.eltara.ma.app.data.net.BillsApi
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class AppModule {

    /**
     * client.get() runs as soon as this factory is called, not per request. The token interceptor
     * is appended after the base client's interceptors, so those see the request before the header
     * is added.
     */
    fun provideRetrofit(
        client: Lazy<OkHttpClient>,
        gson: Gson
    ): Retrofit {
        // Adds the current line's segmentation token unless the request already carries one
        val builder = client.get().newBuilder().addInterceptor { chain ->
            var request = chain.request()
            // A header set by the caller wins; when no token is stored the request is rebuilt
            // unchanged.
            if (request.header("mdn-segmentation-token") == null) {
                var requestBuilder = chain.request().newBuilder()
                val mdnSegmentationToken = AppState.getSelectedLine()?.mdnSegmentationToken
                if (mdnSegmentationToken != null) {
                    // A token abc becomes the value "Bearer abc"; this branch only runs when the
                    // header is absent, so addHeader yields a single value.
                    requestBuilder = requestBuilder.addHeader("mdn-segmentation-token", "Bearer $mdnSegmentationToken")
                }
                request = requestBuilder.build()
            }
            chain.proceed(request)
        }
        // Retrofit requires the base URL to end in a slash; a relative path such as genesys/chat
        // resolves below /api/v1/.
        return Retrofit.Builder()
            .baseUrl("https://api.operator.example/api/v1/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            // Each call is created from a freshly built client
            .callFactory { request -> builder.build().newCall(request) }
            .build()
    }
    /**
     * Same as provideRetrofit apart from the base URL, so a change to the token header must be
     * made in both.
     */
    fun provideMsRetrofit(
        client: Lazy<OkHttpClient>,
        gson: Gson
    ): Retrofit {
        // Adds the current line's segmentation token unless the request already carries one
        val builder = client.get().newBuilder().addInterceptor { chain ->
            var request = chain.request()
            if (request.header("mdn-segmentation-token") == null) {
                var requestBuilder = chain.request().newBuilder()
                val mdnSegmentationToken = AppState.getSelectedLine()?.mdnSegmentationToken
                if (mdnSegmentationToken != null) {
                    requestBuilder = requestBuilder.addHeader("mdn-segmentation-token", "Bearer $mdnSegmentationToken")
                }
                request = requestBuilder.build()
            }
            chain.proceed(request)
        }
        return Retrofit.Builder()
            .baseUrl("https://ms-prod.operator.example/api/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            // Each call is created from a freshly built client
            .callFactory { request -> builder.build().newCall(request) }
            .build()
    }

    fun provideApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    fun provideLegacyApiService(retrofit: Retrofit): BillsApi {
        return retrofit.create(BillsApi::class.java)
    }

    /**
     * Interceptors run in the order added: the URL rewrite, then AuthInterceptor, then curl
     * logging, so the later two see the rewritten URL. Connect, write and read each time out after
     * 180 seconds.
     */
    fun provideOkHttpClient(): OkHttpClient {
        // The logging interceptor is configured but never attached to the client
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        // When the system property is set, only scheme, host and port are replaced, so a value
        // with port 8080 sends a request for /api/v1/genesys/chat to port 8080 with the same path
        // and query; toHttpUrl throws on a malformed value.
        return OkHttpClient.Builder()
            .connectTimeout(180L, TimeUnit.SECONDS)
            .writeTimeout(180L, TimeUnit.SECONDS)
            .readTimeout(180L, TimeUnit.SECONDS)
            // -Dstandin.url points every host at the stand-in server
            .addInterceptor { chain -> chain.proceed(System.getProperty("standin.url")?.toHttpUrl()?.let { chain.request().newBuilder().url(chain.request().url.newBuilder().scheme(it.scheme).host(it.host).port(it.port).build()).build() } ?: chain.request()) }
            .addInterceptor(AuthInterceptor())
            .addInterceptor(CurlLoggingInterceptor("CURL"))
            .build()
    }


    fun provideDeepLinkHandler(): DeepLinkHandler {
        return DeepLinkHandler()
    }

    fun provideAppConfigurationProvider(): AppConfigurationProvider {
        return AppConfigurationProvider()
    }

    fun provideSharedViewModel(lineManager: ShortcutRepository): SharedViewModel {
        return SharedViewModel(lineManager)
    }

    /**
     * Lenient parsing lets the converters accept JSON that strict mode rejects, such as unquoted
     * names.
     */
    fun provideGson(): Gson = GsonBuilder().setLenient().create()

    fun provideBottomSheetManager(): BottomSheetManager {
        return BottomSheetManager()
    }

    fun provideLineManager(appConfigurationProvider: AppConfigurationProvider): ShortcutRepository {
        return ShortcutRepository(appConfigurationProvider)
    }
}
