/*
 * Runs the ADSL console screen, where the user picks either router settings or personal Wi-Fi
 * settings for the line in selectedMdn. onCreate binds the views, reads the caller's extras and
 * builds a horizontal bar of the user's lines. A settings tap shows the loader and starts a
 * Retrofit call. A successful reply opens the matching settings activity with the fetched object,
 * the line list and the MDN. An error reply is parsed as a GenericError: the NO_DATA_ADSL code
 * opens a confirmation dialog whose validate button requests a default configuration, and every
 * other failure shows the same information dialog.
 */
package ma.inwi.selfcaremobile.activity.adsl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.model.adsl.Cpe;
import ma.inwi.selfcaremobile.model.adsl.WifiState;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsoleAdslActivity extends MainActivity
{

    /**
     * Horizontal manager created in initLinesRecyclerView and kept so the line bar can scroll
     * sideways.
     */
    private RecyclerView.LayoutManager linesLayoutManager;

    /**
     * Last Wi-Fi state fetched by getWifiState, passed on as the "wifiState" extra.
     */
    private WifiState wifiState;
    /**
     * Only getWifiState writes this field; getCpeState and getDefaultConfiguration parse into a
     * local variable of the same name.
     */
    private GenericError error;
    /**
     * Last router description fetched by getCpeState, passed on as the "cpe" extra.
     */
    private Cpe          cpe;
    /**
     * Lines passed in by the caller; initLinesRecyclerView replaces null with an empty list, and
     * it is forwarded to the settings screens.
     */
    private List<Line>   lines;
    /**
     * MDN of the line this screen acts on, read from the "selectedMdn" extra and sent with all
     * three web service calls.
     */
    private String       selectedMdn;

    /**
     * Kept in a field so the listener and getDefaultConfiguration's callbacks can dismiss it
     * later.
     */
    private DialogPlus confirmationDialog;
    private DialogPlus wsDialog;

    private CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;

    @BindView(R.id.loading)
    RelativeLayout  loader;
    @BindView(R.id.parametre_routeur_layout)
    RelativeLayout  parametreRouteur;
    @BindView(R.id.top_banner_recycler_view)
    RecyclerView    linesRecyclerView;
    @BindView(R.id.banner_title)
    TextView        bannertitle;
    @BindView(R.id.top_banner_layout)
    RelativeLayout  topBannerLayout;

    @BindView(R.id.parametre_wifi_personnel_layout)
    RelativeLayout parametreWifiPersonnel;

    @BindView(R.id.add_new_line)
    RelativeLayout addNewLine;

    /**
     * Not cancelable, so only its buttons close it. Validate does not dismiss at once; it starts
     * getDefaultConfiguration, and that call's callbacks dismiss the dialog in every outcome.
     * Cancel and close dismiss it directly.
     */
    private void displayConfirmationDialog(String title, String body){

        View view = getLayoutInflater().inflate(R.layout.popup_confirmation, null);

        TextView titleView    = view.findViewById(R.id.title);
        TextView bodyView     = view.findViewById(R.id.body);

        bodyView.setText(body);
        titleView.setText(title);

        // Each call builds a new dialog and overwrites the field, so later dismiss calls reach
        // only the most recent one.
        confirmationDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialogPlus, View view) {
                        switch (view.getId()){
                            case R.id.validate :
                                getDefaultConfiguration();
                                break;
                            case R.id.cancel :
                                if(confirmationDialog != null) {
                                    confirmationDialog.dismiss();
                                }
                                break;
                            case R.id.close :
                                if(confirmationDialog != null) {
                                    confirmationDialog.dismiss();
                                }
                                break;
                        }
                    }
                }).create();

        confirmationDialog.show();
    }

    /**
     * Shows a one-button message, such as an error or a success notice; only the view with id
     * close dismisses it, since setCancelable(false) blocks back and outside taps.
     */
    private void displayWsDialog(String title, String body){

        View view = getLayoutInflater().inflate(R.layout.ws_popup_information, null);

        TextView titleView    = view.findViewById(R.id.title);
        TextView bodyView     = view.findViewById(R.id.body);

        titleView.setText(title);
        bodyView.setText(body);

        // The field is reassigned on every call, so the close handler dismisses the dialog built
        // by that same call.
        wsDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialogPlus, View view) {
                        switch (view.getId()){
                            case R.id.close :
                                if(wsDialog != null) {
                                    wsDialog.dismiss();
                                }
                                break;
                        }
                    }
                }).create();

        wsDialog.show();
    }

    @OnClick(R.id.back)
    public void back(){
        onBackPressed();
    }

    /**
     * Logs an analytics event, shows the loader, then fetches the router state; the loader stays
     * visible until getCpeState's callback hides it.
     */
    @OnClick(R.id.parametre_routeur)
    public void parametre_routeur_click(){
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("configurer_routeur", bundle);
        loader.setVisibility(View.VISIBLE);
        getCpeState();
    }

    /**
     * Same pattern as the router button, but for the personal Wi-Fi state.
     */
    @OnClick(R.id.parametre_wifi_personnel)
    public void parametre_wifi_personnel_click(){
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("configurer_wifi_personnel", bundle);
        loader.setVisibility(View.VISIBLE);
        getWifiState();
    }

    /**
     * Asynchronous. The callback runs after the request completes, so the loader is hidden first
     * in both onResponse and onFailure.
     */
    private void getCpeState(){

        HttpClientService.getInstance().getClient(this).getCpeState(selectedMdn).enqueue(new Callback<Cpe>() {

            @Override
            public void onResponse(Call<Cpe> call, Response<Cpe> response) {
                loader.setVisibility(View.GONE);

                // A 2xx reply with a body opens ParametreRouteurActivity; a 2xx reply with an
                // empty body still falls back to the generic error dialog.
                if(response.isSuccessful()){
                    if(response.body() != null){
                        cpe = new Cpe();
                        cpe = response.body();
                        Intent intent = new Intent(ConsoleAdslActivity.this, ParametreRouteurActivity.class);
                        intent.putExtra("title", getResources().getString(R.string.parametre_routeur_title));
                        // The cast holds because lines is only ever assigned an ArrayList in this
                        // class, and putExtra needs a Serializable.
                        intent.putExtra("lines", (ArrayList<Line>)lines);
                        intent.putExtra("selectedMdn", selectedMdn);
                        intent.putExtra("cpe", cpe);
                        startActivity(intent);
                    }else{
                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                    }
                }else {
                    // Non-2xx replies: with no error body the generic message is shown without
                    // parsing.
                    if(response.errorBody() == null){
                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                    }else{
                        try {
                            // Reading the body can throw IOException, and getCode() returning null
                            // makes equalsIgnoreCase throw; the catch below turns both into the
                            // generic error dialog.
                            String errorString = response.errorBody().string();
                            GenericError error = new Gson().fromJson(errorString, GenericError.class);
                            // Gson yields null for an empty error body, which lands here.
                            if(error == null){
                                error = new GenericError();
                                error.setCode("INTERNAL_SERVER_ERROR");
                                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                            }else if(error.getCode().equalsIgnoreCase("ACS_SERVICE_ERROR ")){
                                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                            }else if(error.getCode().equalsIgnoreCase("SOA_EXCEPTION_CODE ")){
                                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                            }else if(error.getCode().equalsIgnoreCase("NO_DATA_ADSL ")) {
                                displayConfirmationDialog(getString(R.string.validation), "message de validation");
                            }else{
                                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                            }
                        }catch(Exception e){
                            displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Cpe> call, Throwable throwable) {
                loader.setVisibility(View.GONE);
                displayWsDialog(getString(R.string.erreur_popup_title),
                        getResources().getString(R.string.M11611));
            }
        });
    }

    /**
     * Called only from the confirmation dialog's validate button.
     */
    private void getDefaultConfiguration(){

        HttpClientService.getInstance().getClient(this).getDefaultConfig(selectedMdn).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                loader.setVisibility(View.GONE);
                // Each branch of both callbacks dismisses the confirmation dialog before showing
                // its result, so at most the new information dialog stays open.
                if(response.isSuccessful()){
                    if(confirmationDialog != null) {
                        confirmationDialog.dismiss();
                    }
                    // Success needs a non-null body; a 2xx reply with an empty body is reported as
                    // an error.
                    if(response.body() != null){
                        displayWsDialog(getString(R.string.popup_information), "message de succes");
                    }else{
                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                    }
                }else {
                    if(confirmationDialog != null) {
                        confirmationDialog.dismiss();
                    }
                    // A 503 goes straight to the generic message without reading the error body.
                    // Other codes are parsed, but every branch below shows the same text, so the
                    // error code only matters for the dialog that appears.
                    if(response.errorBody() == null || response.code() == 503){
                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                    }else{
                        try {
                            String errorString = response.errorBody().string();
                            GenericError error = new Gson().fromJson(errorString, GenericError.class);
                            if(error == null){
                                error = new GenericError();
                                error.setCode("INTERNAL_SERVER_ERROR");
                                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                            }else if(error.getCode().equalsIgnoreCase("ACS_SERVICE_ERROR ")){
                                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                            }else if(error.getCode().equalsIgnoreCase("SOA_EXCEPTION_CODE ")){
                                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                            }else if(error.getCode().equalsIgnoreCase("NO_DATA_ADSL ")) {
                                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                            }else{
                                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                            }
                        }catch(Exception e) {
                            displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable throwable) {
                loader.setVisibility(View.GONE);
                if(confirmationDialog != null) {
                    confirmationDialog.dismiss();
                }
                displayWsDialog(getString(R.string.erreur_popup_title),
                        getResources().getString(R.string.M11611));
            }
        });
    }

    /**
     * addLine is inherited from MainActivity and receives the current line list.
     */
    @OnClick(R.id.add_new_line)
    public void add_line() {
        addLine(this, lines);
    }

    /**
     * Same flow as getCpeState, except the parsed error is stored in the error field. An empty
     * success body and a network failure use the internal_server_error text instead of M11611.
     */
    private void getWifiState(){

        HttpClientService.getInstance().getClient(this).getWifiState(selectedMdn).enqueue(new Callback<WifiState>() {

            @Override
            public void onResponse(Call<WifiState> call, Response<WifiState> response) {
                loader.setVisibility(View.GONE);
                if(response.isSuccessful()){
                    if(response.body() != null){
                        // Kept in a field before being put into the intent for
                        // ParametreWifiPersonnel.
                        wifiState = response.body();
                        Intent intent = new Intent(ConsoleAdslActivity.this, ParametreWifiPersonnel.class);
                        intent.putExtra("title", getResources().getString(R.string.parametre_wifi_personnel_title));
                        intent.putExtra("lines", (ArrayList<Line>)lines);
                        intent.putExtra("selectedMdn", selectedMdn);
                        intent.putExtra("wifiState", wifiState);
                        startActivity(intent);
                    }else{
                        displayWsDialog(getString(R.string.erreur_popup_title),
                                getResources().getString(R.string.internal_server_error));
                    }
                }else{
                    if(response.errorBody() == null){
                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                    }else{
                        try {
                            String errorString = response.errorBody().string();
                            Gson gson = new Gson();
                            error = gson.fromJson(errorString, GenericError.class);
                            if(error == null){
                                error = new GenericError();
                                error.setCode("INTERNAL_SERVER_ERROR");
                                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                            }else if(error.getCode().equalsIgnoreCase("ACS_SERVICE_ERROR ")){
                                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                            }else if(error.getCode().equalsIgnoreCase("SOA_EXCEPTION_CODE ")){
                                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                            }else if(error.getCode().equalsIgnoreCase("NO_DATA_ADSL ")) {
                                displayConfirmationDialog(getString(R.string.validation), "message de validation");
                            }else{
                                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                            }
                        }catch(Exception e){
                            displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<WifiState> call, Throwable throwable) {
                loader.setVisibility(View.GONE);
                displayWsDialog(getString(R.string.erreur_popup_title),
                        getResources().getString(R.string.internal_server_error));
            }
        });
    }

    /**
     * Runs after ButterKnife.bind in onCreate, because a redirect calls a click handler that
     * touches the bound loader view.
     */
    private void getExtras(){
        Intent intent = getIntent();
        if(intent != null && intent.getExtras() != null){
            Bundle extras = intent.getExtras();
            selectedMdn = extras.getString("selectedMdn");
            lines = (ArrayList<Line>) extras.getSerializable("lines");
            // A missing "redirectTo" becomes a single space, so equalsIgnoreCase never runs on
            // null and neither branch matches. For example, "parametres routeur" matches the first
            // branch because case is ignored.
            String redirect = extras.getString("redirectTo") == null ? " " : extras.getString("redirectTo");
            // A redirect starts the matching request right away, so the caller can open a settings
            // screen through this activity without a tap.
            if(redirect.equalsIgnoreCase("Parametres routeur")){
                parametre_routeur_click();
            }else if(redirect.equalsIgnoreCase("Parametres wifi personnel")){
                parametre_wifi_personnel_click();
            }
        }
    }

    /**
     * Must run after getExtras, which supplies lines and selectedMdn. The index that
     * Utils.getMdnPosition computes from them is passed to the adapter.
     */
    private void initLinesRecyclerView(){

        if(lines == null) lines = new ArrayList<>();
        linesLayoutManager = new LinearLayoutManager(ConsoleAdslActivity.this, LinearLayoutManager.HORIZONTAL, false);
        linesRecyclerView.setLayoutManager(linesLayoutManager);

        linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines, new RecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Tapping the line that is already checked does nothing. Tapping another one, say
                // position 2 while position 0 is checked, restarts AccueilActivity with
                // lines.get(2)'s MDN.
                int oldPosition = linesRecyclerViewAdapter.getCheckedPosition();
                if (position != oldPosition) {
                    Intent intent = new Intent(ConsoleAdslActivity.this, AccueilActivity.class);
                    intent.putExtra("selectedMdn",  lines.get(position).getMdn());
                    // finishAffinity and finish close this task's activities below and including
                    // this one, so only the relaunched home screen remains for the new line.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finishAffinity();
                    finish();
                    startActivity(intent);
                }
            }
        }, Utils.getMdnPosition(lines, selectedMdn), ConsoleAdslActivity.this);
        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);
    }

    private void prepareView(){
        bannertitle.setText(getString(R.string.console_adsl_title));
        // The banner colour resource is read through the deprecated theme-less getColor overload.
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_call_history_top_bar));
    }

    /**
     * Does nothing when no view has focus; otherwise it hides the soft keyboard for that view's
     * window token.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    
    /**
     * Order matters: the layout must be set before ButterKnife.bind, and bind must precede
     * getExtras and initLinesRecyclerView, which use the bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.activity_console_adsl);
        ButterKnife.bind(this);
        getExtras();
        super.manageTopLayout(ConsoleAdslActivity.this, false);
        prepareView();
        initLinesRecyclerView();
    }

    /**
     * Logs an ADSL screen view on every resume, including when the user returns from a settings
     * activity started here.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "ADSL");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
}
