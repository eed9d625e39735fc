/*
 * Shows either a web page or an HTML string, chosen through intent extras, inside a WebView under
 * a titled banner, using the user's stored language. onCreate applies the locale, inflates the
 * layout, binds views, reads extras, configures the WebView and then loads content, so each step
 * can rely on the one before it. Downloads started by the page are kept in fields while storage
 * permission is requested, replayed from onRequestPermissionsResult, and handed to the system
 * DownloadManager. Each resume logs a Firebase screen view named from the title, and the agencies
 * screen also asks for location, which the WebChromeClient grants only to the page's own host.
 */
package ma.inwi.selfcaremobile.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Locale;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.service.PermissionsManager;
import ma.inwi.selfcaremobile.utils.Config;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class GenericWebViewActivity extends AppCompatActivity {

    /**
     * Request codes let onRequestPermissionsResult tell the storage prompt from the location
     * prompt; only the storage code triggers any work there.
     */
    public static final int STORAGE_PERMISSION_REQUEST_CODE = 1;
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 2;

    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;

    @BindView(R.id.banner_title)
    public TextView bannerTitle;

    @BindView(R.id.back_btn)
    public ImageView backBtn;

    @BindView(R.id.webview)
    public WebView webview;

    @BindView(R.id.loader)
    public AVLoadingIndicatorView loader;

    /**
     * Filled by getExtras. A non-empty html wins over url in loadWebView, and title drives both
     * the banner text and the analytics screen name.
     */
    public String url, title, html;
    /**
     * The four download fields hold the page's last download request, so startDownald can be
     * called with the same arguments after the permission dialog returns.
     */
    public String urlDownald;
    public String userAgentDownald;
    public String contentDispositionDownald;
    public String mimeTypeDownald;

    /**
     * Kept so the download-complete receiver can be unregistered before it is replaced and again
     * in onDestroy.
     */
    public BroadcastReceiver receiver;
    public String message, identificationUrl= "https://recharge.nuvia.example/rel/identification";

    @OnClick(R.id.back_btn)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Reapplies the stored locale before leaving, so the screen returned to uses the chosen
        // language.
        updateLocal();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout is inflated in the stored language.
        // ButterKnife.bind must come before prepareView, which uses the bound views, and getExtras
        // must also come first because the banner reads title.
        updateLocal();
        setContentView(R.layout.activity_generic_web_view);
        SharedPreferencesUtil.getInstance(this);
        ButterKnife.bind(this);
        getExtras();
        prepareView();
        loadWebView();
    }

    @Override
    public void onDestroy() {
        // The null check skips unregistering when no download was started, and clearing the field
        // prevents a second unregister.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    public void checkGeolocalizationPermission() {
        // Asks only when fine location is not already held; the answer to this request gets no
        // handling in onRequestPermissionsResult.
        if (!PermissionsManager.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionsManager.requestLocationPermission(this, LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    public void downaldFile() {
        // Installs the WebView's download listener, replacing any earlier one; prepareView calls
        // this once.
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // Remember the request so it can be resumed once storage permission is granted
                urlDownald = url;
                userAgentDownald = userAgent;
                contentDispositionDownald = contentDisposition;
                mimeTypeDownald = mimeType;

                // With permission the download starts at once. Otherwise the saved fields let
                // onRequestPermissionsResult start it after the user grants access.
                if (PermissionsManager.checkPermission(GenericWebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    startDownald(url, userAgent, contentDisposition, mimeType);
                else {
                    PermissionsManager.requestStorageWritePermission(GenericWebViewActivity.this, STORAGE_PERMISSION_REQUEST_CODE);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The length check covers a cancelled dialog, which delivers an empty result array; on a
        // denial the saved request is simply not used.
        if ((requestCode == STORAGE_PERMISSION_REQUEST_CODE) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startDownald(urlDownald, userAgentDownald, contentDispositionDownald, mimeTypeDownald);
        }
    }

    public void getExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle itemData = intent.getExtras();
            url = itemData.getString("url");
            html = itemData.getString("html");
            title = itemData.getString("title");
            // A missing redirectTo becomes a single space, so the comparisons below never run on
            // null and match neither case.
            String redirectTo = itemData.getString("redirectTo") == null ? " " : itemData.getString("redirectTo");
            // CGU and CGS replace both the title and the url from the extras. A stored language of
            // "fr" picks the French page; otherwise the Arabic page is used.
            if (redirectTo.equalsIgnoreCase("CGU")) {
                title = getString(R.string.parametres_cgu);
                if (SharedPreferencesUtil.getValue(GenericWebViewActivity.this, "language").equals("fr"))
                    url = Config.PARAMETRE_CGU;
                else
                    url = Config.PARAMETRE_CGU_ARAB;
            }

            if (redirectTo.equalsIgnoreCase("CGS")) {
                title = getString(R.string.My_identification_cgs);
                if (SharedPreferencesUtil.getValue(GenericWebViewActivity.this, "language").equals("fr"))
                    url = Config.IDENTIFICATION_CGS;
                else
                    url = Config.IDENTIFICATION_CGS_ARAB;
            }
        }
    }

    @SuppressLint("NewApi")
    private void loadWebView() {

        // Inline HTML is loaded with a localhost base URL so relative links and resources resolve
        // against it; with no html, the url extra is loaded instead.
        if (html != null && !html.isEmpty()) {
            webview.loadDataWithBaseURL("http://localhost/", html, "text/html", "UTF-8", null);
        } else {
            // The url is captured before the delayed task, while the check inside the task reads
            // the field when it runs.
            final String targetUrl = url;
            // The load is handed to Utils.runDelayedTask with 500 as the delay argument.
            Utils.runDelayedTask(this, 500, new Runnable() {
                @Override
                public void run() {
                    // The assistance pages need a reset wide viewport before loading
                    if (GenericWebViewActivity.this.url.equalsIgnoreCase(Config.ASSISTANCE_URL) ||
                            GenericWebViewActivity.this.url.equalsIgnoreCase(Config.ASSISTANCE_ARAB_URL)) {
                        // The assistance page is loaded after a blank page, a fixed measure and
                        // the wide-viewport and overview settings, so it starts from an empty
                        // layout with those settings in effect.
                        webview.loadUrl("about:blank");
                        webview.measure(100, 100);
                        webview.getSettings().setUseWideViewPort(true);
                        webview.getSettings().setLoadWithOverviewMode(true);
                    }
                    webview.loadUrl(targetUrl);
                }
            });

        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    public void prepareView() {
        // The title is lower-cased for display; a null title is passed through as null.
        bannerTitle.setText(title != null ? title.toLowerCase() : title);
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_factures_top_bar));
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setGeolocationEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookies are enabled only from API 21, where this call exists; earlier
        // versions keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
        }
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // Remote debugging of web contents is turned on only when the app is built debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        // Returning false lets the WebView load the URL itself. Only tel: links are consumed, by
        // opening the dialer with the number filled in.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse(url));
                    startActivity(intent);
                            return true;
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    // Reaching the identification page closes this screen
                    if(url.equalsIgnoreCase(GenericWebViewActivity.this.identificationUrl)){
                        onBackPressed();
                        view.loadUrl(url);
                    }
                    // Assistance links followed inside the page get the same blank-page and
                    // viewport reset as in loadWebView.
                    if (url.equalsIgnoreCase(Config.ASSISTANCE_URL)||url.equalsIgnoreCase(Config.ASSISTANCE_ARAB_URL) )  {
                        view.loadUrl("about:blank");
                        view.measure(100, 100);
                        view.getSettings().setUseWideViewPort(true);
                        view.getSettings().setLoadWithOverviewMode(true);
                        view.loadUrl(url);
                    }
                }
                return false;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Location is granted only when the requesting origin's host matches the host of
                // the url extra, ignoring case. Different hosts, a null origin or a null url are
                // refused. Passing false for retain means the WebView asks again the next time.
                String originHost = origin != null ? Uri.parse(origin).getHost() : null;
                String pageHost = GenericWebViewActivity.this.url != null ? Uri.parse(GenericWebViewActivity.this.url).getHost() : null;
                boolean allowed = originHost != null && originHost.equalsIgnoreCase(pageHost);
                callback.invoke(origin, allowed, false);
            }

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                // Only the final progress value shows the page: the view scrolls to the top, the
                // loader hides and the WebView becomes visible.
                if (progress == 100) {
                    webView.scrollTo(0, 0);
                    loader.setVisibility(View.GONE);
                    GenericWebViewActivity.this.webview.setVisibility(View.VISIBLE);
                }
            }
        });

        downaldFile();
    }

    public void startDownald(String url, String userAgent, String contentDisposition, String mimeType) {
        // Blob URLs cannot be handed to the DownloadManager
        if (!(url.contains("blob") || url.contains("Blob"))) {
            // Unregistering the previous receiver first keeps at most one registered, however many
            // downloads start.
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctxt, Intent intent) {
                }
            };

            registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

            Uri source = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(source);
            // Generic binary content is saved as a PDF document
            if (mimeType.equalsIgnoreCase("application/octet-stream")) {
                request.setMimeType("application/pdf");
            } else {
                request.setMimeType(mimeType);
            }
            // The WebView's cookies for the URL and the page's user agent are forwarded, so the
            // server sees the same session as the page.
            String cookies = CookieManager.getInstance().getCookie(url);
            request.addRequestHeader("cookie", cookies);
            request.addRequestHeader("User-Agent", userAgent);
            request.setDescription("Downloading file...");
            // The same guessed name, built from the URL, Content-Disposition and MIME type, is
            // used as the notification title and as the file name in the public Downloads folder.
            request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Both mobile and Wi-Fi networks are allowed, and the notification stays visible after
            // the download completes.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
            DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            dm.enqueue(request);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        trackWebView();
    }

    public void trackWebView() {
        Bundle bundle = new Bundle();
        // A null title, or one matching none of the strings below, logs an empty bundle. The
        // comparisons use localized resources, so they follow the locale set by updateLocal.
        if (title == null) {
            // No title: the screen view is logged without a screen name
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.url_agencies_title))) {
            // This branch also runs the location check, so the request repeats on every resume
            // until permission is granted.
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Localiser une agence");
            checkGeolocalizationPermission();
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.parametres_cgu))) {
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "CGU");
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.My_identification_cgs))) {
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "CGS");
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.mes_point_fidelin))) {
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Reengagement mobile");
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.club_inwi_more_info))) {
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Presentation club nuvia ");
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.assistance_faq))) {
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "FAQ");
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.bill_payment))) {
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Paiement de facture");
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.url_bank_card_title))) {
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Paiement pass par carte bancaire");
        }
        // A screen_view event is logged on every resume, even when no screen name was set.
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    public void updateLocal(){
        // With no stored language nothing changes. Otherwise the language code becomes the default
        // locale, and the base context's resources are updated so that later getString calls use
        // it.
        if(SharedPreferencesUtil.getValue(this,"language")!=null) {
            String lang = SharedPreferencesUtil.getValue(this, "language");
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        } }
}
