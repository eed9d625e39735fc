/*
 * Shows chat HTML in a WebView under a header with a back button. onAttach takes the host as the
 * manageTchatWV callback and logs a screen view. onCreateView then applies the stored language,
 * binds the views, reads the "html" argument, configures the WebView in prepareView and only then
 * calls loadWebView. A spinner shows until progress reaches 100. The back button reapplies the
 * language and hands control back to the host.
 */
package ma.inwi.selfcaremobile.fragment.home.tchat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Locale;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;

public class TchatWebViewFragment extends Fragment {
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.loader)
    public AVLoadingIndicatorView loader;

    // Header
    @BindView(R.id.back_btn)
    public ImageView backBtn;
    @BindView(R.id.banner_title)
    public TextView bannerTitle;
    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;

    public static final String TAG = "tchatWebView";

    public String html;

    /**
     * Limits loading to once per view creation; onCreateView resets it to false, so each new view
     * loads the HTML again.
     */
    public boolean tchatLoaded;

    public String title;

    /**
     * Set in onAttach; onBackPressed needs it non-null.
     */
    public manageTchatWV mListener;

    @SuppressLint("NewApi")
    private void loadWebView() {
        // Does nothing when html is null or empty, so no spinner shows without content.
        if ( html != null && !html.isEmpty() && !tchatLoaded){
            loader.setVisibility(View.VISIBLE);
            // The http base URL gives the page an http origin and resolves its relative links
            // against localhost.
            webview.loadDataWithBaseURL("http://localhost/", html, "text/html","UTF-8",null);
            tchatLoaded = true;
        }
    }

    public static TchatWebViewFragment newInstance() {

        TchatWebViewFragment fragment = new TchatWebViewFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement manageTchatWV.
        mListener = ((manageTchatWV) context);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Tchat");
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @OnClick(R.id.back_btn)
    public void onBackPressed(){
        // Restores the stored language before the host swaps screens.
        updateLocal();
        mListener.backToAssistance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the fragment instance across configuration changes.
        setRetainInstance(true);
        // Runs before inflation so the layout and the title string resolve in the stored language.
        updateLocal();
        View rootView = inflater.inflate(R.layout.tchat_webview_fragment, container, false); //Inflate layout

        ButterKnife.bind(this, rootView);

        Bundle bundle = new Bundle();
        bundle.getString("html");

        if (getArguments() != null) {
            html = getArguments().getString("html");
        }


        tchatLoaded = false;
        // Read after updateLocal, so the banner title uses the applied language.
        title = getActivity().getResources().getString(R.string.assistance_tchat1);

        // Settings, cookies and the chrome client must be in place before loadWebView starts the
        // page load.
        prepareView();

        loadWebView();



        return rootView;
    }

    @Override
    public void onDetach() {
        // Stops the cookie sync that prepareView starts.
        CookieSyncManager.getInstance().stopSync();
        super.onDetach();
    }

    public void prepareView() {
        // Lowercases the title; a null title passes through unchanged.
        bannerTitle.setText(title!=null?title.toLowerCase():title);
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_factures_top_bar));
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true); // enable javascript
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(true);
        // Cookies are accepted, but the next step wipes existing ones, so each chat session starts
        // with none.
        CookieManager.getInstance().setAcceptCookie(true);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
        } else {
            // Deprecated fallback for devices below API 21
            CookieManager.getInstance().removeAllCookie();
        }
        CookieSyncManager.getInstance().startSync();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
        }

        // Stops file URLs from reaching other files or other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote WebView debugging is on only in builds flagged debuggable.
            boolean debuggable = (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            WebView.setWebContentsDebuggingEnabled(debuggable);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // At 100 the page is fully loaded: it is scrolled to the top and the spinner is
                // hidden.
                if (progress == 100) {
                    // Scroll to the top
                    view.scrollTo(0, 0);
                    loader.setVisibility(View.GONE);
                    webview.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void updateLocal() {
        // With no stored "language" value this is a no-op. Otherwise it sets the JVM default
        // locale and updates the activity base context's resources.
        if (SharedPreferencesUtil.getValue(getContext(), "language") != null) {
            String lang = SharedPreferencesUtil.getValue(getContext(), "language");
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getActivity().getBaseContext().getResources().updateConfiguration(config,
                    getActivity().getBaseContext().getResources().getDisplayMetrics());
        }
    }

    /**
     * Must be implemented by the host activity; onAttach casts to it.
     */
    public interface manageTchatWV {
        void backToAssistance();
    }
}
