/*
 * Lets the user pick which kind of line to add (mobile, 4G internet or ADSL/FTTH) and hands off to
 * AjoutLigne. onCreate binds the views, reads the serialized "lines" list from the launching
 * intent and styles the three labels by the stored language. Each of the three tap handlers then
 * forwards that same list, the R.string.mes_lignes title and a type string ("mobile", "4g" or
 * "adsl_ftth") to AjoutLigne. A screen-view analytics event is logged on every resume.
 */
package ma.inwi.selfcaremobile.activity.mes_lignes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class TypeMesLignes extends MainActivity {

    @BindView(R.id.banner_title)
    public TextView bannertitle;

    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;
    @BindView(R.id.type_line_mobile)
    public RelativeLayout typeLineMobile;
    @BindView(R.id.type_line_internet)
    public RelativeLayout typeLineInternet;
    @BindView(R.id.type_line_adsl)
    public RelativeLayout typeLineAdslFtth;
    /**
     * Received from the launching intent and passed on unchanged; it stays null when the intent
     * carries no extras and is then forwarded as a null extra.
     */
    public List<Line> lines;
    /**
     * Holds the last type chosen; it is set just before AjoutLigne is launched and travels as the
     * "type" extra.
     */
    public String type;

    @BindView(R.id.type_line_txt_1)
    public TextView mobile;
    @BindView(R.id.type_line_txt_2)
    public TextView internet;
    @BindView(R.id.type_line_txt_3)
    public TextView adsl;

    /**
     * The cast assumes the sender stored an ArrayList<Line> under "lines"; any other Serializable
     * under that key throws ClassCastException here.
     */
    private void getExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            lines = (ArrayList<Line>) intent.getExtras().getSerializable("lines");
        }
    }

    private void handleAppLinks() {

        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        Uri appLinkData = appLinkIntent.getData();
    }

    private void prepareView() {
        bannertitle.setText(getString(R.string.mes_lignes));
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_call_history_top_bar));


        // Only the exact value "fr" picks the Latin font; any other stored language gets the
        // Arabic-script font.
        String language = SharedPreferencesUtil.getValue(this, "language");
        if (language.equals("fr")) {
            Utils.changeTextviewFont(this, mobile, "inwi-medium.otf");
            Utils.changeTextviewFont(this, internet, "inwi-medium.otf");
            Utils.changeTextviewFont(this, adsl, "inwi-medium.otf");
        } else {
            Utils.changeTextviewFont(this, mobile, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(this, internet, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(this, adsl, "hacen_casablanca.ttf");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.my_lines_type);
        // Binding must come before prepareView, which writes into the bound text views and banner.
        ButterKnife.bind(this);
        super.manageTopLayout(this, false);

        getExtras();

        handleAppLinks();

        prepareView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from AjoutLigne logs another view of this screen.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Ajout de numero");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    @OnClick(R.id.back_btn)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.type_line_mobile)
    public void type_mobile() {
        type = "mobile";
        Intent intent = new Intent(TypeMesLignes.this, AjoutLigne.class);
        intent.putExtra("title", getResources().getString(R.string.mes_lignes));
        // Casting back to ArrayList lets the list go as a Serializable extra, matching how
        // getExtras reads it.
        intent.putExtra("lines", (ArrayList<Line>) lines);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @OnClick(R.id.type_line_internet)
    public void type_internet_4g() {
        type = "4g";
        Intent intent = new Intent(TypeMesLignes.this, AjoutLigne.class);
        intent.putExtra("title", getResources().getString(R.string.mes_lignes));
        intent.putExtra("lines", (ArrayList<Line>) lines);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @OnClick(R.id.type_line_adsl)
    public void type_adsl_ftth() {
        type = "adsl_ftth";
        Intent intent = new Intent(TypeMesLignes.this, AjoutLigne.class);
        intent.putExtra("title", getResources().getString(R.string.mes_lignes));
        intent.putExtra("lines", (ArrayList<Line>) lines);
        intent.putExtra("type", type);
        startActivity(intent);
        // Only this branch finishes the screen, so backing out of AjoutLigne after choosing
        // ADSL/FTTH skips this chooser, while the other two types return here.
        finish();
    }
}
