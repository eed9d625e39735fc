/*
 * Recharge screen that shows a web page in a WebView. It reads url and title from the intent,
 * shows the lowercased title in the banner and sets up the WebView with JavaScript, DOM storage,
 * cookies including third-party ones, and a client that keeps every link inside the view. The
 * locale from the saved "language" preference is applied on create and again before going back.
 * onResume picks an analytics screen name by comparing the title with localized strings.
 */
package ma.inwi.selfcaremobile.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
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
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;

public class RechargeBankCardWebView extends AppCompatActivity {

    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;
    @BindView(R.id.banner_title)
    public TextView bannerTitle;
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.loader)
    public AVLoadingIndicatorView loader;
    @BindView(R.id.back_btn)
    public ImageView backBtn;
    /**
     * Both stay null without extras; url goes straight to loadUrl.
     */
    public String url;
    public String title;

    @OnClick(ma.inwi.selfcaremobile.R.id.back_btn)
    public void back() {
        onBackPressed();
    }

    public void getExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            url = extras.getString("url");
            title = extras.getString("title");
        }
    }

    @Override
    public void onBackPressed() {
        // Applies the saved locale again before the previous screen comes back into view.
        updateLocal();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView, so the layout is inflated with resources in the chosen
        // locale.
        updateLocal();
        setContentView(R.layout.activity_generic_web_view);
        ButterKnife.bind(this);
        // getExtras must run before prepareView, which reads url and title.
        getExtras();
        prepareView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle eventBundle = new Bundle();
        // The title is compared, ignoring case, with two resource strings joined by one space. If
        // recharge_rechargesur and recharge_facture resolve to "A" and "B", a title of "a b"
        // matches. Any other title, including null, is logged as the bank-card screen.
        if (title != null && title.equalsIgnoreCase(this.getResources().getString(R.string.recharge_rechargesur)
                + " " + this.getResources().getString(R.string.recharge_facture))) {
            eventBundle.putString("screen_name", "Recharge sur facture");
        } else if (title != null && title.equalsIgnoreCase(this.getResources().getString(R.string.recharge_rechargepar)
                + " " + this.getResources().getString(R.string.recharge_scratchcard))) {
            eventBundle.putString("screen_name", "Recharge par solde de recharge");
        } else {
            eventBundle.putString("screen_name", "Recharge par carte bancaire");
        }
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,eventBundle);
    }

    public void prepareView() {
        // Lowercased with the default locale set by updateLocal; a null title is passed through as
        // null.
        bannerTitle.setText(title != null ? title.toLowerCase() : title);
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_factures_top_bar));
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setGeolocationEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists only from Lollipop on, so older devices keep the
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
        }
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // TEXT_AUTOSIZING is used from KitKat on, and NORMAL on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same view and returning true keeps navigation inside
                // this activity.
                view.loadUrl(url); // Load the url in web view instead of chrome's default
                return true;
            }
        });
        // The loader is hidden right away and is not tied to when the page finishes loading.
        loader.setVisibility(View.GONE);
        webview.setVisibility(View.VISIBLE);
        webview.loadUrl(url);
    }

    /**
     * Does nothing when no language is saved. Otherwise it builds a Locale from the stored code
     * (for example "fr"), makes it the JVM default and pushes it into the base context's resource
     * configuration.
     */
    public void updateLocal() {
        if (SharedPreferencesUtil.getValue(this, "language") != null) {
            String lang = SharedPreferencesUtil.getValue(this, "language");
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }
    }
}
