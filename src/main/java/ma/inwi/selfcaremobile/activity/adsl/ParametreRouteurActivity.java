/*
 * Shows the state of an ADSL router, taken from a Cpe passed in the launching intent, and lets the
 * user restart or reset it through the HTTP client. Each action follows the same chain: a button
 * logs an analytics event and opens a non-cancelable confirmation dialog, and that dialog's
 * validate button starts the remote call behind a blocking progress dialog. The call's callback
 * stores the outcome in shared fields (testRestart and errorCodeRed, or testReset and
 * errorCodeReinit) and then dismisses the confirmation dialog. That dialog's dismiss listener
 * reads those fields to pick the result popup, and a second pair of flags tells a dismissal caused
 * by a result apart from one caused by the user closing or cancelling. A horizontal list of the
 * user's lines at the top lets them switch line, which restarts the home screen for that line.
 */
package ma.inwi.selfcaremobile.activity.adsl;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.model.adsl.Cpe;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Calls addLine, manageTopLayout and updateLocal without qualification or static import, so they
 * are inherited helpers.
 */
public class ParametreRouteurActivity extends MainActivity {

    /**
     * Lines read from the "lines" extra; initLinesRecyclerView replaces a missing list with an
     * empty one so the adapter never receives null.
     */
    public List<Line> lines;
    /**
     * Number of the line on screen, read from the "selectedMdn" extra; it is the argument of every
     * router call and picks the highlighted entry in the top list.
     */
    public String selectedMdn;
    public RecyclerView.LayoutManager linesLayoutManager;
    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;
    /**
     * Router data from the "cpe" extra; prepareView reads it with no null check, so the launching
     * intent must carry it.
     */
    public Cpe cpe;
    /**
     * One field per dialog so that click listeners and network callbacks can dismiss the instance
     * that was opened; each display method overwrites its field when it runs again.
     */
    public DialogPlus confirmationDialogRed, confirmationDialogReinit, confirmationDialog, wsDialog;
    /**
     * testRestart and testReset hold whether the last call succeeded. testCloseRestart and
     * testCloseReset being true means the next dismissal is a user close and the dismiss listener
     * shows nothing; they are false only from validation until the dismissal that reports the
     * result.
     */
    public boolean testReset, testCloseReset, testRestart, testCloseRestart;
    /**
     * Code parsed from a failed response's JSON error body and read by the matching dismiss
     * listener; a network failure sets it to null.
     */
    public String errorCodeRed, errorCodeReinit;

    @BindView(R.id.content)
    public LinearLayout content;
    @BindView(R.id.loader)
    public RelativeLayout loader;
    @BindView(R.id.param_routeur_etat_cpe_layout_1)
    public RelativeLayout etatCpeLayout1;
    @BindView(R.id.param_routeur_etat_cpe_layout_2)
    public RelativeLayout etatCpeLayout2;
    @BindView(R.id.param_routeur_etat_wifi_personnel_layout)
    public RelativeLayout etatWifiPersonnelLayout;
    @BindView(R.id.param_routeur_etat_wifi_personnel)
    public TextView etatWifiPersonnel;
    @BindView(R.id.param_routeur_dhcp_layout)
    public RelativeLayout dhcpLayout;
    @BindView(R.id.ip_externe)
    public TextView ipExterne;
    @BindView(R.id.etat_wifi_personnel_check)
    public ImageView etatWifiPersonnelCheck;
    @BindView(R.id.etat_wifi_personnel_cross)
    public ImageView etatWifiPersonnelCross;
    @BindView(R.id.param_routeur_dhcp)
    public TextView dhcp;
    @BindView(R.id.dhcp_check)
    public ImageView dhcpCheck;
    @BindView(R.id.dhcp_cross)
    public ImageView dhcpCross;
    @BindView(R.id.banner_title)
    public TextView bannertitle;
    @BindView(R.id.top_banner_recycler_view)
    public RecyclerView linesRecyclerView;
    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;
    @BindView(R.id.add_new_line)
    public RelativeLayout addNewLine;

    @OnClick(R.id.add_line)
    public void add_line(){
        addLine(this, lines);
    }

    @OnClick(R.id.back)
    public void back(){
        this.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.activity_parametre_routeur);
        ButterKnife.bind(this);
        manageTopLayout(this, false);
        getExtras();
        prepareView();
        initLinesRecyclerView();
        testCloseReset = true;
        testCloseRestart = true;
    }

    @OnClick(R.id.redemarrer)
    public void redemarrer() {
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("redemarrer_routeur", bundle);
        displayConfirmationDialog_redemarrer(getString(R.string.validation), getString(R.string.M1161));
    }

    @OnClick(R.id.reinitialiser)
    public void reinitialiser() {
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("reinitialiser_routeur", bundle);
        displayConfirmationDialog_reinitialiser(getString(R.string.validation), getString(R.string.M1162));
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Parametres routeur");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Builds the horizontal list of lines shown at the top and marks the line matching selectedMdn
     * as checked.
     */
    private void initLinesRecyclerView() {
        if (lines == null)
            lines = new ArrayList<>();
        linesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linesRecyclerView.setLayoutManager(linesLayoutManager);

        // The checked position comes from Utils.getMdnPosition(lines, selectedMdn), and the click
        // listener compares taps against it.
        linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines, new RecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // We prevent the user from selecting again the currently selected line
                if (position != linesRecyclerViewAdapter.getCheckedPosition()) {
                    // The tapped line's number goes to the home screen as selectedMdn.
                    // finishAffinity closes this activity and those below it that share its
                    // affinity, so back cannot return to the old line's screens.
                    Intent intent = new Intent(ParametreRouteurActivity.this, AccueilActivity.class);
                    intent.putExtra("selectedMdn", lines.get(position).getMdn());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finishAffinity();
                    finish();
                    startActivity(intent);
                }
            }
        }, Utils.getMdnPosition(lines, selectedMdn), this);
        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);
    }

    /**
     * Fills the status section from cpe: the external IP block plus the personal Wi-Fi and DHCP
     * badges, each shown as active or inactive.
     */
    private void prepareView() {
        // Both drawables are loaded once and reused for the Wi-Fi and DHCP badges below.
        final Drawable btn_desactive_ff6b6b = ResourcesCompat.getDrawable(getResources(), R.drawable.adsl_btn_desactive_ff6b6b, null);
        final Drawable btn_active_2eccbb = ResourcesCompat.getDrawable(getResources(), R.drawable.adsl_btn_active_2eccbb, null);
        bannertitle.setText(getString(R.string.parametre_routeur_title));
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_call_history_top_bar));

        // The IP text font follows the stored language: "fr" selects inwi-medium.otf and any other
        // value selects hacen_casablanca.ttf.
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr"))
            Utils.changeTextviewFont(this, ipExterne, "inwi-medium.otf");
        else
            Utils.changeTextviewFont(this, ipExterne, "hacen_casablanca.ttf");

        // The IP block appears only when the router is reported present and has a non-empty
        // address; for example, a present router with an empty address still shows layout 1.
        if (cpe.getCpe() && cpe.getAddress() != null && !cpe.getAddress().isEmpty()) {
            etatCpeLayout2.setVisibility(View.VISIBLE);
            etatCpeLayout1.setVisibility(View.GONE);
            ipExterne.setText(cpe.getAddress());
        } else {
            etatCpeLayout1.setVisibility(View.VISIBLE);
            etatCpeLayout2.setVisibility(View.GONE);
        }

        // Check icon, active label and green-named background when Wi-Fi is on; cross icon,
        // inactive label and red-named background otherwise.
        if (cpe.getWifi()) {
            etatWifiPersonnelCheck.setVisibility(View.VISIBLE);
            etatWifiPersonnelCross.setVisibility(View.GONE);
            etatWifiPersonnel.setText(getResources().getString(R.string.param_routeur_active));
            etatWifiPersonnel.setBackground(btn_active_2eccbb);
        } else {
            etatWifiPersonnelCheck.setVisibility(View.GONE);
            etatWifiPersonnelCross.setVisibility(View.VISIBLE);
            etatWifiPersonnel.setText(getResources().getString(R.string.param_routeur_desactive));
            etatWifiPersonnel.setBackground(btn_desactive_ff6b6b);
        }

        // Same pattern as the Wi-Fi badge, driven by cpe.getDhcp().
        if (cpe.getDhcp()) {
            dhcpCheck.setVisibility(View.VISIBLE);
            dhcpCross.setVisibility(View.GONE);
            dhcp.setText(getResources().getString(R.string.param_routeur_active));
            dhcp.setBackground(btn_active_2eccbb);
        } else {
            dhcpCheck.setVisibility(View.GONE);
            dhcpCross.setVisibility(View.VISIBLE);
            dhcp.setText(getResources().getString(R.string.param_routeur_desactive));
            dhcp.setBackground(btn_desactive_ff6b6b);
        }
    }

    /**
     * Opened only from the NO_DATA_ADSL branch of the two dismiss listeners, to offer the default
     * configuration call.
     */
    private void displayConfirmationDialog(String string, String string2) {
        View inflate = getLayoutInflater().inflate(R.layout.popup_confirmation, null);
        TextView textView = (TextView) inflate.findViewById(R.id.title);
        ((TextView) inflate.findViewById(R.id.body)).setText(string2);
        textView.setText(string);

        // Back and outside taps do not close the dialog because it is not cancelable.
        confirmationDialog = DialogPlus.newDialog(this).setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(inflate))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    public void onClick(DialogPlus dialogPlus, View view) {
                        switch (view.getId()) {
                            case R.id.close:
                                if (confirmationDialog != null) {
                                    confirmationDialog.dismiss();
                                    return;
                                }
                                return;
                            case R.id.cancel:
                                if (confirmationDialog != null) {
                                    confirmationDialog.dismiss();
                                    return;
                                }
                                return;
                            case R.id.validate:
                                // Validation does not dismiss this dialog here; every outcome of
                                // getDefaultConfiguration dismisses it before showing its popup.
                                getDefaultConfiguration();
                                return;
                            default:
                                return;
                        }
                    }
                }).create();
        confirmationDialog.show();
    }

    /**
     * Requests the default configuration for selectedMdn. In every outcome the loader view is
     * hidden and the confirmation dialog is dismissed, then a popup is shown whose text depends on
     * the result.
     */
    private void getDefaultConfiguration() {
        HttpClientService.getInstance().getClient(this).getDefaultConfig(selectedMdn).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    loader.setVisibility(View.GONE);
                    if (confirmationDialog != null) {
                        confirmationDialog.dismiss();
                    }
                    // A 2xx reply with no body counts as an error; any non-null body shows the
                    // information popup with a fixed success text.
                    if (response.body() == null) {
                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                    } else {
                        displayWsDialog(getString(R.string.popup_information), "message de succes");
                    }
                } else {
                    loader.setVisibility(View.GONE);
                    if (confirmationDialog != null) {
                        confirmationDialog.dismiss();
                    }
                    if (response.errorBody() == null) {
                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));

                    } else {
                        try {
                            String errorBody = response.errorBody().string();
                            // A body that Gson cannot turn into an object gives null, and that
                            // case gets the INTERNAL_SERVER_ERROR code locally.
                            GenericError error = new Gson().fromJson(errorBody, GenericError.class);
                            if (error == null) {
                                error = new GenericError();
                                error.setCode("INTERNAL_SERVER_ERROR");
                                loader.setVisibility(View.GONE);
                                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                            } else {
                                // Every case, default included, shows the same generic error
                                // message. A null code makes the string switch throw a
                                // NullPointerException, which the catch below handles.
                                switch (error.getCode()) {
                                    case "ACS_SERVICE_ERROR ":
                                        loader.setVisibility(View.GONE);
                                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                                        break;
                                    case "SOA_EXCEPTION_CODE ":
                                        loader.setVisibility(View.GONE);
                                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                                        break;
                                    case "NO_DATA_ADSL ":
                                        loader.setVisibility(View.GONE);
                                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                                        break;
                                    default:
                                        loader.setVisibility(View.GONE);
                                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            // Covers a failure while reading the error body or malformed JSON; the
                            // loader is already hidden at this point.
                            displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                loader.setVisibility(View.GONE);
                if (confirmationDialog != null) {
                    confirmationDialog.dismiss();
                }
                // Timeouts and connection errors end here, with the same generic error as a server
                // error.
                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
            }
        });
    }

    /**
     * One-button popup for results and errors; only the close button dismisses it, and no action
     * follows.
     */
    private void displayWsDialog(String string1, String string2) {
        View inflate = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView textView = (TextView) inflate.findViewById(R.id.title);
        TextView textView2 = (TextView) inflate.findViewById(R.id.body);
        textView.setText(string1);
        textView2.setText(string2);
        wsDialog = DialogPlus.newDialog(this).setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(inflate))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    public void onClick(DialogPlus dialogPlus, View view) {
                        switch (view.getId()) {
                            case R.id.close:
                                if (wsDialog != null) {
                                    wsDialog.dismiss();
                                    return;
                                }
                                return;
                            default:
                                return;
                        }
                    }
                }).create();
        wsDialog.show();
    }

    private void displayConfirmationDialog_redemarrer(String string1, String string2) {
        // Uses the validation layout, with its third body line hidden and its annuler and valider
        // buttons.
        View inflate = getLayoutInflater().inflate(R.layout.popup_validation, null);
        TextView textView2, textView = (TextView) inflate.findViewById(R.id.title);
        textView2 = (TextView) inflate.findViewById(R.id.body);
        TextView textView3 = (TextView) inflate.findViewById(R.id.annuler);
        TextView textView4 = (TextView) inflate.findViewById(R.id.valider);
        TextView findViewById = (TextView) inflate.findViewById(R.id.changenumber_popup_validation_body3);

        textView2.setText(string2);
        findViewById.setVisibility(View.GONE);
        textView.setText(string1);

        confirmationDialogRed = DialogPlus.newDialog(this).setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(inflate))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    public void onClick(DialogPlus dialogPlus, View view) {
                        switch (view.getId()) {
                            // Close and annuler set testCloseRestart so the dismiss listener stays
                            // silent; valider starts the request and leaves this dialog open until
                            // the callback dismisses it.
                            case R.id.close:
                                if (confirmationDialogRed != null) {
                                    testCloseRestart = true;
                                    confirmationDialogRed.dismiss();
                                    return;
                                }
                                return;
                            case R.id.annuler:
                                testCloseRestart = true;
                                if (confirmationDialogRed != null) {
                                    confirmationDialogRed.dismiss();
                                    return;
                                }
                                return;
                            case R.id.valider:
                                Bundle bundle = new Bundle();
                                FirebaseAnalytics.getInstance(ParametreRouteurActivity.this).logEvent("valider_redemarrage_routeur", bundle);
                                // Opens the progress dialog and sends the reboot request; its
                                // callback dismisses this dialog, which fires the listener below.
                                restartRouter();
                                return;
                            default:
                                return;
                        }
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    // Runs for every dismissal, but shows a result only after restartRouter has
                    // cleared testCloseRestart. Example: the reboot fails with code "NO_DATA_ADSL
                    // " (trailing space included). The callback leaves testRestart false, stores
                    // that code and dismisses, so this listener opens the default configuration
                    // prompt. Codes are matched ignoring case, but the trailing space must be
                    // present.
                    public void onDismiss(DialogPlus dialogPlus) {
                        if (!testCloseRestart) {
                            if (testRestart) {
                                displayWsDialog(getResources().getString(R.string.popup_information), getResources().getString(R.string.M1169));
                            } else {
                                if ("ACS_SERVICE_ERROR ".equalsIgnoreCase(errorCodeRed) || "SOA_EXCEPTION_CODE ".equalsIgnoreCase(errorCodeRed)) {
                                    displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                                } else if ("NO_DATA_ADSL ".equalsIgnoreCase(errorCodeRed)) {
                                    displayConfirmationDialog(getString(R.string.popup_information), "message de validation");
                                } else {
                                    displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                                }
                            }
                        }
                        // Resetting here keeps later dismissals of this dialog from showing the
                        // result again.
                        testCloseRestart = true;
                    }
                })
                .create();
        confirmationDialogRed.show();
    }

    private void displayConfirmationDialog_reinitialiser(String string1, String string2) {
        // Same structure as the restart dialog, but driven by testReset, testCloseReset and
        // errorCodeReinit and backed by resetRouter.
        View inflate2 = getLayoutInflater().inflate(R.layout.popup_validation, null);
        TextView textView2, textView = (TextView) inflate2.findViewById(R.id.title);
        textView2 = (TextView) inflate2.findViewById(R.id.body);
        TextView textView3 = (TextView) inflate2.findViewById(R.id.annuler);
        TextView textView4 = (TextView) inflate2.findViewById(R.id.valider);
        TextView findViewById2 = (TextView) inflate2.findViewById(R.id.changenumber_popup_validation_body3);

        findViewById2.setVisibility(View.GONE);
        textView2.setText(string2);
        textView.setText(string1);

        confirmationDialogReinit = DialogPlus.newDialog(this).setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(inflate2))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    public void onClick(DialogPlus dialogPlus, View view) {
                        switch (view.getId()) {
                            case R.id.close:
                                testCloseReset = true;
                                if (confirmationDialogReinit != null) {
                                    confirmationDialogReinit.dismiss();
                                    return;
                                }
                                return;
                            case R.id.annuler:
                                testCloseReset = true;
                                if (confirmationDialogReinit != null) {
                                    confirmationDialogReinit.dismiss();
                                    return;
                                }
                                return;
                            case R.id.valider:
                                Bundle bundle = new Bundle();
                                FirebaseAnalytics.getInstance(ParametreRouteurActivity.this).logEvent("valider_reinitialisation_routeur", bundle);
                                // Starts resetAdsl. As with the restart dialog, the callback
                                // dismisses this dialog, and the listener below turns the stored
                                // outcome into a popup.
                                resetRouter();
                                return;
                            default:
                                return;
                        }
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    // Success shows message M11610. An ACS or SOA code shows the generic error,
                    // NO_DATA_ADSL opens the default configuration prompt, and any other code,
                    // such as the local INTERNAL_SERVER_ERROR, falls back to the generic error.
                    public void onDismiss(DialogPlus dialogPlus) {
                        if (!testCloseReset) {
                            if (testReset) {
                                displayWsDialog(getResources().getString(R.string.popup_information), getResources().getString(R.string.M11610));
                            } else {
                                if ("ACS_SERVICE_ERROR ".equalsIgnoreCase(errorCodeReinit) || "SOA_EXCEPTION_CODE ".equalsIgnoreCase(errorCodeReinit)) {
                                    displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                                } else if ("NO_DATA_ADSL ".equalsIgnoreCase(errorCodeReinit)) {
                                    displayConfirmationDialog(getString(R.string.popup_information), "message de validation");
                                } else {
                                    displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                                }
                            }
                        }
                        testCloseReset = true;
                    }
                })
                .create();
        confirmationDialogReinit.show();
    }

    /**
     * With no intent or no extras, all three fields stay as they are. The casts assume the sender
     * stored an ArrayList of Line and a Cpe, and a different type throws ClassCastException.
     */
    private void getExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            selectedMdn = bundle.getString("selectedMdn");
            lines = (ArrayList<Line>) bundle.getSerializable("lines");
            cpe = (Cpe) bundle.getSerializable("cpe");
        }
    }

    private void resetRouter() {
        // Both flags are cleared before the request so the dismissal triggered by the callback is
        // treated as a result. The non-cancelable progress dialog blocks further taps until a
        // reply arrives.
        testReset = false;
        testCloseReset = false;
        Call<Object> call = HttpClientService.getInstance().getClient(this).resetAdsl(selectedMdn);
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(getResources().getString(R.string.traitement));
        progress.setCancelable(false);
        progress.show();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Dismissal is skipped once the activity is destroyed, because the progress
                // dialog's window no longer exists.
                if (!isDestroyed())
                    progress.dismiss();
                if (response.isSuccessful()) {
                    testReset = true;
                    if (!isDestroyed())
                        progress.dismiss();
                } else {
                    // A failure with no error body sets only testReset, so errorCodeReinit keeps
                    // whatever value it held before.
                    if (response.errorBody() == null) {
                        testReset = false;
                    } else {
                        testReset = false;
                        try {
                            String errorBody = response.errorBody().string();
                            GenericError error = new Gson().fromJson(errorBody, GenericError.class);
                            if (error == null) {
                                error = new GenericError();
                                error.setCode("INTERNAL_SERVER_ERROR");
                            }
                            // Stored for the dismiss listener, which chooses the popup from this
                            // code.
                            errorCodeReinit = error.getCode();
                        } catch (Exception e) {
                            testReset = false;
                        }
                    }
                }
                // This dismissal is what triggers the result popup, through the reset dialog's
                // dismiss listener.
                if (confirmationDialogReinit != null) {
                    confirmationDialogReinit.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (!isDestroyed())
                    progress.dismiss();
                testReset = false;
                errorCodeReinit = null;
                // A network failure leaves testReset false and no error code. The dismiss
                // listener then shows the generic error.
                if (confirmationDialogReinit != null) {
                    confirmationDialogReinit.dismiss();
                }
            }
        });
    }

    private void restartRouter() {
        // Mirrors resetRouter for rebootAdsl, writing testRestart and errorCodeRed and dismissing
        // confirmationDialogRed.
        testRestart = false;
        testCloseRestart = false;
        Call<Object> call = HttpClientService.getInstance().getClient(this).rebootAdsl(selectedMdn);
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(getResources().getString(R.string.traitement));
        progress.setCancelable(false);
        progress.show();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Same destroyed-activity guard as in resetRouter.
                if (!isDestroyed())
                    progress.dismiss();
                if (response.isSuccessful()) {
                    testRestart = true;
                } else {
                    if (response.errorBody() == null) {
                        testRestart = false;
                    } else {
                        testRestart = false;
                        try {
                            String errorBody = response.errorBody().string();
                            GenericError error = new Gson().fromJson(errorBody, GenericError.class);
                            if (error == null) {
                                error = new GenericError();
                                error.setCode("INTERNAL_SERVER_ERROR");
                            }
                            // Read by the restart dialog's dismiss listener when testRestart is
                            // false.
                            errorCodeRed = error.getCode();
                        } catch (Exception e) {
                            testRestart = false;
                        }
                    }
                }
                // Dismissing here hands control to the restart dialog's listener, which shows the
                // success message M1169 or an error.
                if (confirmationDialogRed != null) {
                    confirmationDialogRed.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (!isDestroyed())
                    progress.dismiss();
                testRestart = false;
                errorCodeRed = null;
                // A network failure leaves testRestart false and no error code. The dismiss
                // listener then shows the generic error.
                if (confirmationDialogRed != null) {
                    confirmationDialogRed.dismiss();
                }
            }
        });
    }
}
