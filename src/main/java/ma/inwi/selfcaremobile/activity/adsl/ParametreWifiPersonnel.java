/*
 * Screen for viewing and editing the personal Wi-Fi settings of one line: on/off state, SSID
 * visibility, channel mode and channel, encryption type and key. onCreate binds the views, reads
 * the line id, the banner lines and a WifiState from the intent extras, and has prepareView fill
 * the form from that WifiState before initListners attaches the switch listeners. Saving goes
 * through valider, which checks lengths and then lets updateWifiState build a new WifiState from
 * the widgets and send it; cancelling reloads the server state through getWifiState. Channel, type
 * and message popups are DialogPlus instances kept in fields, and each network call shows a loader
 * overlay that its callbacks hide before they show a result popup. The channel-mode switch means
 * the opposite in French and in other languages, so each branch on it first reads the stored
 * language.
 */
package ma.inwi.selfcaremobile.activity.adsl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.adapter.home.adsl.CanalGridViewAdapter;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.model.adsl.Canal;
import ma.inwi.selfcaremobile.model.adsl.Key;
import ma.inwi.selfcaremobile.model.adsl.WifiState;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends MainActivity, whose updateLocal, manageTopLayout and addLine are called here. Fields
 * marked with BindView are filled by ButterKnife.bind in onCreate and stay null until then, so no
 * method below may run before that call.
 */
public class ParametreWifiPersonnel extends MainActivity {
    /**
     * Line identifier read from the "selectedMdn" extra. It is passed to getWifiState,
     * updateWifiState and getDefaultConfig, and it picks the checked entry of the top banner; it
     * stays null when the intent has no extras.
     */
    public String selectedMdn;
    /**
     * Banner lines from the "lines" extra. initLinesRecyclerView replaces a null value with an
     * empty list, so the adapter and Utils.getMdnPosition always receive a list.
     */
    public List<Line> lines;

    // toolbar
    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;
    @BindView(R.id.top_banner_recycler_view)
    public RecyclerView linesRecyclerView;
    @BindView(R.id.banner_title)
    public TextView bannertitle;
    /**
     * Horizontal manager set on the banner RecyclerView in initLinesRecyclerView.
     */
    public RecyclerView.LayoutManager linesLayoutManager;

    /**
     * Banner adapter; its checked position is compared with each tapped position to decide whether
     * to switch lines.
     */
    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;

    /**
     * Popup from displayConfirmationDialog. getDefaultConfiguration dismisses it from its
     * callbacks, so that call must only be made while this popup exists; it is only made from this
     * popup's validate button.
     */
    public DialogPlus confirmationDialog;
    /**
     * Channel grid popup from displayChannels; overwritten each time the grid is opened.
     */
    public DialogPlus dialog;
    /**
     * Encryption type popup from displayTypeWifi; its button handlers dismiss whatever this field
     * holds when they run.
     */
    public DialogPlus dialog2;
    /**
     * Most recent information or error popup. Each call of displayWsDialog replaces it, and the
     * close button dismisses the popup the field holds at that moment.
     */
    public DialogPlus wsDialog;

    /**
     * Block of Wi-Fi details. It is shown or hidden together with view, view5 to view8,
     * masqueWifiLayout and modeCanalLayout, both in prepareView and in the on/off listener, so
     * these views must be changed as one group.
     */
    @BindView(R.id.bloc)
    public RelativeLayout bloc;

    @BindView(R.id.view)
    public View view;
    @BindView(R.id.view3)
    public View view3;
    @BindView(R.id.view4)
    public View view4;

    @BindView(R.id.formulaire_layout)
    public RelativeLayout formulaire;
    /**
     * Loader hidden by getDefaultConfiguration and by the NO_DATA_ADSL branches; the other
     * requests show and hide loaderEtatWifi and viewLoader instead.
     */
    @BindView(R.id.save_loader)
    public AVLoadingIndicatorView loader;

    // switch button
    @BindView(R.id.switch_etat_wifi)
    public SwitchButton switchEtatWifi;
    /**
     * SSID visibility. Checked sends broadcast true, and valider then checks only the name;
     * unchecked sends broadcast false and also checks the key.
     */
    @BindView(R.id.switch_masque_wifi)
    public SwitchButton switchMasqueWifi;
    /**
     * Channel mode switch. In French, checked means automatic and sends channel "0"; in any other
     * language, unchecked means automatic. Manual mode sends canalWS.
     */
    @BindView(R.id.switch_mode_canal)
    public SwitchButton switchModeCanal;

    // layouts
    @BindView(R.id.nom_wifi_layout)
    public RelativeLayout nomWifiLayout;
    @BindView(R.id.masque_wifi_layout)
    public RelativeLayout masqueWifiLayout;
    @BindView(R.id.type_wifi_layout)
    public RelativeLayout typeWifiLayout;
    @BindView(R.id.key_layout)
    public RelativeLayout keyLayout;

    //textfields
    @BindView(R.id.nom_wifi_personnel)
    public TextInputLayout nomWifiPersonnalError;
    @BindView(R.id.editText_nom_wifi_personnel)
    public EditTextWithClickableDrawable nomWifiPersonnalText;
    @BindView(R.id.cle_wifi_layout)
    public RelativeLayout cleWifiLayout;

    /**
     * Wraps the key field and shows its errors; cleared on the same events as the SSID error.
     */
    @BindView(R.id.param_wifi_personnel_cle_wifi)
    public TextInputLayout cleWifiError;
    @BindView(R.id.edit_text_param_wifi_personnel_cle_wifi)
    public EditTextWithClickableDrawable cleWifiText;

    @BindView(R.id.param_wifi_personnel_mode_canal_layout)
    public RelativeLayout modeCanalLayout;
    /**
     * Layout whose click opens the channel grid through change_channel.
     */
    @BindView(R.id.modifier_canal_layout)
    public RelativeLayout canalWifiPersonnel;

    /**
     * Layout around the channel label. It is visible in manual channel mode and gone in automatic
     * mode, together with view9.
     */
    @BindView(R.id.canal_error)
    public TextInputLayout canalError;

    // text
    @BindView(R.id.canal)
    public TextView canal;
    /**
     * Text of the selected encryption type. displayTypeWifi, generateKey and griser_cle_wep
     * compare it with "WPA", "WPA2" and "WEP" ignoring case, so those tests only match when the
     * displayed text equals one of these names.
     */
    @BindView(R.id.type_wifi)
    public TextView typeWifi;


    // buttons
    @BindView(R.id.add_new_line)
    public RelativeLayout addNewLine;
    @BindView(R.id.generer_cle)
    public RelativeLayout genererCle;
    @BindView(R.id.view5)
    public View view5;
    @BindView(R.id.view10)
    public View view10;
    @BindView(R.id.view6)
    public View view6;
    @BindView(R.id.view7)
    public View view7;
    @BindView(R.id.info_cle_wifi)
    public ImageView infoCleWifi;
    @BindView(R.id.info_type_wifi)
    public ImageView infoTypeWifi;
    @BindView(R.id.info_masque_wifi)
    public ImageView infoMasqueWifi;

    @BindView(R.id.cancel)
    public TextView annuler;
    @BindView(R.id.enregistrer)
    public TextView valider;
    @BindView(R.id.actions_relativelayout)
    public RelativeLayout actionsBloc;

    /**
     * Last error parsed from a response body by generateKey, getWifiState or updateWifiState. When
     * Gson returns null it is replaced by a GenericError with code INTERNAL_SERVER_ERROR.
     */
    public GenericError error;

    @BindView(R.id.view8)
    public View view8;
    @BindView(R.id.view9)
    public View view9;

    /**
     * Channel sent by updateWifiState in manual mode. It starts as the received channel in
     * prepareView and is replaced when a channel is validated in the grid.
     */
    public String canalWS;

    /**
     * State received through the intent. prepareView fills the form from it, displayTypeWifi uses
     * its encryption as the first selection, and updateWifiState resends its values when Wi-Fi is
     * off. getWifiState does not replace it.
     */
    public WifiState wifiState1;

    /**
     * Set to true by annuler and never reset afterwards. While it is true, valider does not show
     * length messages in the hidden-SSID branch, but the final length test still applies.
     */
    public boolean skipValidation;
    public List<Boolean> list = new ArrayList<>();
    public List<Boolean> list2 = new ArrayList<>();

    /**
     * Overlay shown with loaderEtatWifi while a key, state or update request is running.
     */
    @BindView(R.id.loader_container)
    public RelativeLayout viewLoader;

    /**
     * Channels 1 to 13 shown in the grid; filled in onCreate and handed to CanalGridViewAdapter
     * each time the grid opens.
     */
    public List<Canal> canaux = new ArrayList<>();

    /**
     * Channel handed to the grid adapter as the current choice. It is stored as a string, for
     * example "6", and set in prepareView and when a grid choice is validated.
     */
    public String selectedChannel;

    /**
     * Spinner that goes with viewLoader; each request callback hides both before showing a popup.
     */
    @BindView(R.id.loader)
    public AVLoadingIndicatorView loaderEtatWifi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.activity_parametre_wifi_personnel);
        // Binding must come before manageTopLayout, prepareView and the listeners, which all touch
        // bound views.
        ButterKnife.bind(this);
        super.manageTopLayout(this, false);
        // getExtras must run before prepareView, which reads wifiState1 without a null check. An
        // intent without a "wifiState" extra makes prepareView throw.
        getExtras();
        // prepareView runs before initListners, so its setChecked calls log no analytics events
        // and trigger no listener; prepareView sets the matching visibilities itself.
        prepareView();
        initListners();
        // Runs after getExtras so the banner sees the received lines and selectedMdn.
        initLinesRecyclerView();
        for (int index = 0; index < 3; index++) {
            list.add(new Boolean(false));
        }
        // Validation messages are fully enabled until the user cancels.
        skipValidation = false;
        // Thirteen channels, each starting unselected. They are added after prepareView, but only
        // displayChannels reads them, and that runs on a later click.
        canaux.add(new Canal("1", false));
        canaux.add(new Canal("2", false));
        canaux.add(new Canal("3", false));
        canaux.add(new Canal("4", false));
        canaux.add(new Canal("5", false));
        canaux.add(new Canal("6", false));
        canaux.add(new Canal("7", false));
        canaux.add(new Canal("8", false));
        canaux.add(new Canal("9", false));
        canaux.add(new Canal("10", false));
        canaux.add(new Canal("11", false));
        canaux.add(new Canal("12", false));
        canaux.add(new Canal("13", false));

    }

    @Override
    public void onResume() {
        // Logs a screen view each time the activity returns to the foreground, not only on first
        // display.
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Parametres wifi personnel");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @OnClick(R.id.add_new_line)
    public void add_line() {
        // Hands the banner lines to MainActivity.addLine.
        addLine(this, lines);
    }

    @OnClick(R.id.annuler)
    public void annuler() {
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("reinitialiser_parametres_wifi_personnel", bundle);
        hideKeyboard();
        skipValidation=true;
        getWifiState();
    }

    @OnClick(R.id.back)
    public void back() {
        // Same as the system back key.
        onBackPressed();
    }

    @OnClick(R.id.modifier_canal_layout)
    public void change_channel() {
        // The keyboard is hidden before the channel grid opens so it does not cover the popup.
        hideKeyboard();
        displayChannels(getResources().getString(R.string.parametre_wifi_personnel_modifier_canal));
    }

    @OnClick(R.id.info_cle_wifi)
    public void display_info_cle_wifi() {
        hideKeyboard();
        displayWsDialog(getString(R.string.popup_information), getResources().getString(R.string.M1164));
    }

    @OnClick(R.id.info_masque_wifi)
    public void display_info_masque_wifi() {
        hideKeyboard();
        displayWsDialog(getString(R.string.popup_information), getResources().getString(R.string.M1167));
    }

    @OnClick(R.id.info_type_wifi)
    public void display_info_type_wifi() {
        hideKeyboard();
        displayWsDialog(getString(R.string.popup_information), getResources().getString(R.string.M1168));
    }

    @OnClick(R.id.generer_cle)
    public void generate_key() {
        generateKey();
    }

    @OnClick(R.id.cle_wifi_layout)
    public void griser_cle_wep() {
        hideKeyboard();
        if (typeWifi.getText().toString().equalsIgnoreCase("WEP")) {
            displayWsDialog(getString(R.string.popup_information), getResources().getString(R.string.M11613));
        }
    }

    /**
     * Hides the soft keyboard by using the window token of the focused view; when no view has
     * focus, nothing happens.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @OnClick(R.id.hide_keyboard)
    public void hide_keyboard() {
        hideKeyboard();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initListners() {
        // Turning Wi-Fi off hides the same views that prepareView hides for a disabled state, and
        // turning it on shows them again. It also logs an analytics event for each direction.
        switchEtatWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                Bundle bundle = new Bundle();
                // Errors are cleared on every toggle so that messages do not stay on fields that
                // have just been hidden or whose rules have changed.
                nomWifiPersonnalError.setError(null);
                cleWifiError.setError(null);
                if (!checked) {
                    FirebaseAnalytics.getInstance(ParametreWifiPersonnel.this).logEvent("desactiver_wifi_personnel", bundle);
                    bloc.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    view5.setVisibility(View.GONE);
                    view6.setVisibility(View.GONE);
                    view7.setVisibility(View.GONE);
                    view8.setVisibility(View.GONE);
                    masqueWifiLayout.setVisibility(View.GONE);
                    modeCanalLayout.setVisibility(View.GONE);
                } else {
                    FirebaseAnalytics.getInstance(ParametreWifiPersonnel.this).logEvent("activer_wifi_personnel", bundle);
                    bloc.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    view5.setVisibility(View.VISIBLE);
                    view6.setVisibility(View.VISIBLE);
                    view7.setVisibility(View.VISIBLE);
                    view8.setVisibility(View.VISIBLE);
                    masqueWifiLayout.setVisibility(View.VISIBLE);
                    modeCanalLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Changing SSID visibility only clears errors. The key layout visibility set by
        // prepareView is left as it is.
        switchMasqueWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                nomWifiPersonnalError.setError(null);
                cleWifiError.setError(null);
            }
        });

        switchModeCanal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                Bundle bundle = new Bundle();
                nomWifiPersonnalError.setError(null);
                cleWifiError.setError(null);
                // le sens du switch est inversé selon la langue
                if (SharedPreferencesUtil.getValue(ParametreWifiPersonnel.this, "language").equals("fr")) {
                    // French sense: checked is automatic, so the channel layout and view9 are
                    // hidden. updateWifiState will then send "0".
                    if (checked) {
                        FirebaseAnalytics.getInstance(ParametreWifiPersonnel.this).logEvent("activer_wifi_mode_auto", bundle);
                        canalError.setVisibility(View.GONE);
                        view9.setVisibility(View.GONE);
                    } else {
                        FirebaseAnalytics.getInstance(ParametreWifiPersonnel.this).logEvent("activer_wifi_mode_manuel", bundle);
                        canalError.setVisibility(View.VISIBLE);
                        view9.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    // Non-French sense is the reverse: unchecked is automatic and hides the
                    // channel layout; checked is manual and shows it.
                    if (!checked) {
                        FirebaseAnalytics.getInstance(ParametreWifiPersonnel.this).logEvent("activer_wifi_mode_auto", bundle);
                        canalError.setVisibility(View.GONE);
                        view9.setVisibility(View.GONE);
                    } else {
                        FirebaseAnalytics.getInstance(ParametreWifiPersonnel.this).logEvent("activer_wifi_mode_manuel", bundle);
                        canalError.setVisibility(View.VISIBLE);
                        view9.setVisibility(View.VISIBLE);
                    }

                }

            }
        });

        // Touching the key field replaces its error with empty text. Returning false lets the
        // EditText still handle the touch, so it can take focus and open the keyboard.
        cleWifiText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                cleWifiError.setError("");
                return false;
            }
        });

        // Same for the SSID field: the error is replaced by empty text and the touch is not
        // consumed.
        nomWifiPersonnalText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                nomWifiPersonnalError.setError("");
                return false;
            }
        });

    }

    private void displayChannels(String title) {
        // Builds the channel grid from canaux and selectedChannel. The popup is not cancelable, so
        // it only closes through its buttons.
        View v = getLayoutInflater().inflate(R.layout.list_canal, null);
        final TextView okBtn, cancelBtn, canalTitle;

        canalTitle = (TextView) v.findViewById(R.id.title_channel);
        okBtn = (TextView) v.findViewById(R.id.valider);
        cancelBtn = (TextView) v.findViewById(R.id.annuler);


        okBtn.setVisibility(View.VISIBLE);
        cancelBtn.setVisibility(View.VISIBLE);

        canalTitle.setText(title);

        final GridView grid = (GridView) v.findViewById(R.id.items);

        // A new adapter is made on each opening, so a choice not validated last time is not
        // carried over; only selectedChannel is.
        final CanalGridViewAdapter adapter = new CanalGridViewAdapter(ParametreWifiPersonnel.this, canaux, selectedChannel);
        grid.setAdapter(adapter);

        dialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(v))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // The dialog parameter shadows the field of the same name; the handler
                        // works on the view id of the clicked element.
                        switch (view.getId()) {
                            case R.id.closeA:
                                if (dialog != null)
                                    dialog.dismiss();
                                break;
                            case R.id.annuler:
                                if (dialog != null)
                                    dialog.dismiss();
                                break;

                            case R.id.valider:
                                // A null channel text from the adapter means nothing was picked,
                                // and then only the dismiss runs. Example: pick "6" and validate,
                                // and the label shows the prefix followed by "6", while canalWS
                                // and selectedChannel both become "6".
                                if ((dialog != null) && (adapter.getCanalText() != null)) {
                                    canal.setText(getResources().getString(R.string.parametre_wifi_personnel_canal) + adapter.getCanalText());
                                    canalWS = adapter.getCanalText();
                                    selectedChannel = adapter.getCanalText();

                                }
                                // The popup closes on validate whether or not a channel was
                                // chosen.
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .setOnDismissListener(new com.orhanobut.dialogplus.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                    }
                })
                .create();

        dialog.show();

    }

    private void displayConfirmationDialog(String title, String message) {
        // Offers the default-configuration reset after a NO_DATA_ADSL error. Close and cancel only
        // dismiss. Validate leaves the popup open while getDefaultConfiguration runs, and that
        // method dismisses it from its callbacks.
        View v = getLayoutInflater().inflate(R.layout.popup_confirmation, null);

        final TextView titre, body;
        titre = (TextView) v.findViewById(R.id.title);
        body = (TextView) v.findViewById(R.id.body);

        body.setText(message);
        titre.setText(title);

        confirmationDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(v))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.close:
                                if (confirmationDialog != null)
                                    confirmationDialog.dismiss();
                                break;
                            case R.id.cancel:
                                if (confirmationDialog != null)
                                    confirmationDialog.dismiss();
                                break;
                            case R.id.validate:
                                getDefaultConfiguration();
                                break;

                        }

                    }
                })
                .create();


        confirmationDialog.show();
    }

    /*
     *fonction consiste à afficher le pop up pour sélectionner le type wifi
     */
    private void displayTypeWifi(String title) {
        // Builds the type picker: three buttons, one highlighted through selectTypeWifi. The popup
        // is not cancelable, so only the close button or a type choice closes it.
        View v = getLayoutInflater().inflate(R.layout.type_wifi, null);
        final TextView titleTypeWifi, buttonWPA, buttonWEP, buttonWPA2;

        titleTypeWifi = (TextView) v.findViewById(R.id.title_type_wifi);
        titleTypeWifi.setText(title);

        buttonWPA = (TextView) v.findViewById(R.id.button_WPA);
        buttonWPA2 = (TextView) v.findViewById(R.id.button_WPA2);
        buttonWEP = (TextView) v.findViewById(R.id.button_WEP);

        // French uses one font file for the three buttons, and any other language uses another,
        // the same split as prepareView.
        if (SharedPreferencesUtil.getValue(ParametreWifiPersonnel.this, "language").equals("fr")) {
            Utils.changeTextviewFont(ParametreWifiPersonnel.this, buttonWPA, "inwi-medium.otf");
            Utils.changeTextviewFont(ParametreWifiPersonnel.this, buttonWPA2, "inwi-medium.otf");
            Utils.changeTextviewFont(ParametreWifiPersonnel.this, buttonWEP, "inwi-medium.otf");

        } else {
            Utils.changeTextviewFont(ParametreWifiPersonnel.this, buttonWPA, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(ParametreWifiPersonnel.this, buttonWPA2, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(ParametreWifiPersonnel.this, buttonWEP, "hacen_casablanca.ttf");

        }
        /*
         * l'etat de type wifi va etre sélectionné proposée par le WS
         * dans le cas ou il est vide, la valeur affectée par défaut sera WPA2
         */
        if ((wifiState1.getKeyEncryption().isEmpty()) || (wifiState1.getKeyEncryption().equalsIgnoreCase("WPA2"))) {
            // The six tests run in order and a later match replaces an earlier highlight. The
            // received encryption sets the first choice, then the current label wins. Example:
            // received "WEP" and label "WPA" gives WEP first, which puts the received key back in
            // the field, then WPA is highlighted and the key field becomes editable.
            selectTypeWifi(buttonWPA2, buttonWPA, buttonWEP);
            cleWifiText.setFocusableInTouchMode(true);
            cleWifiText.setFocusable(true);
        }
        if (wifiState1.getKeyEncryption().equalsIgnoreCase("WPA")) {
            selectTypeWifi(buttonWPA, buttonWPA2, buttonWEP);
            cleWifiText.setFocusableInTouchMode(true);
            cleWifiText.setFocusable(true);
        }
        if (wifiState1.getKeyEncryption().equalsIgnoreCase("WEP")) {
            selectTypeWifi(buttonWEP, buttonWPA2, buttonWPA);
            cleWifiText.setText(wifiState1.getKey());
            cleWifiText.setFocusable(false);
        }
        if (typeWifi.getText().toString().equalsIgnoreCase("WPA")) {
            selectTypeWifi(buttonWPA, buttonWPA2, buttonWEP);
            cleWifiText.setFocusableInTouchMode(true);
            cleWifiText.setFocusable(true);
        }
        if (typeWifi.getText().toString().equalsIgnoreCase("WPA2")) {
            selectTypeWifi(buttonWPA2, buttonWPA, buttonWEP);
            cleWifiText.setFocusableInTouchMode(true);
            cleWifiText.setFocusable(true);
        }
        if (typeWifi.getText().toString().equalsIgnoreCase("WEP")) {
            selectTypeWifi(buttonWEP, buttonWPA, buttonWPA2);
            cleWifiText.setFocusable(false);
        }

        // The choice is only applied by the button handlers below; opening and closing the popup
        // changes no label.
        dialog2 = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(v))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.closeA:
                                if (dialog2 != null)
                                    dialog2.dismiss();
                                break;
                            case R.id.button_WEP:
                                // The label must be set to WEP before generateKey runs, because
                                // generateKey reads the label to choose the WEP request. The field
                                // is then locked because WEP keys are only generated.
                                selectTypeWifi(buttonWEP, buttonWPA2, buttonWPA);
                                typeWifi.setText(getResources().getString(R.string.parametre_wifi_personnel_WEP));
                                typeWifi.setVisibility(View.VISIBLE);
                                generateKey();
                                cleWifiText.setFocusable(false);
                                dialog2.dismiss();
                                break;
                            case R.id.button_WPA:
                                // setFocusable(false) in WEP mode also cleared touch focusability,
                                // so both flags are set again. The key is emptied so a WEP key is
                                // not kept under a WPA type.
                                cleWifiText.setFocusableInTouchMode(true);
                                cleWifiText.setFocusable(true);
                                selectTypeWifi(buttonWPA, buttonWPA2, buttonWEP);
                                typeWifi.setText(getResources().getString(R.string.parametre_wifi_personnel_WPA));
                                typeWifi.setVisibility(View.VISIBLE);
                                cleWifiText.setText("");
                                dialog2.dismiss();
                                break;
                            case R.id.button_WPA2:
                                // WPA2 follows the WPA case: the field becomes editable again and
                                // the key is cleared.
                                cleWifiText.setFocusableInTouchMode(true);
                                cleWifiText.setFocusable(true);
                                selectTypeWifi(buttonWPA2, buttonWPA, buttonWEP);
                                typeWifi.setText(getResources().getString(R.string.parametre_wifi_personnel_WPA2));
                                typeWifi.setVisibility(View.VISIBLE);
                                cleWifiText.setText("");
                                dialog2.dismiss();
                                break;

                        }

                    }
                })
                .create();

        dialog2.show();
    }

    private void displayWsDialog(String title, String message) {

        View have = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        final TextView titre, body;
        titre = (TextView) have.findViewById(R.id.title);
        titre.setText(title);
        body = (TextView) have.findViewById(R.id.body);
        body.setText(message);

        // Not cancelable, so the close button is the only way out; its handler dismisses the popup
        // then held in wsDialog.
        wsDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(have))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.close:
                                if (wsDialog != null)
                                    wsDialog.dismiss();
                                break;
                        }
                    }
                })
                .create();

        wsDialog.show();

    }

    /*
     *ce fonction sert à générer une clé wifi selon le type sélectionné :
     *une clé WPA pour WPA et WPA2, une clé WEP pour WEP
     */
    private void generateKey() {
        // The loader is shown before the type test, and each callback of the chosen request hides
        // it.
        loaderEtatWifi.setVisibility(View.VISIBLE);
        viewLoader.setVisibility(View.VISIBLE);
        // WPA and WPA2 share the WPA key request. A successful key replaces whatever the user had
        // typed in the field.
        if ((typeWifi.getText().toString().equalsIgnoreCase("WPA")) || (typeWifi.getText().toString().equalsIgnoreCase("WPA2"))) {
            HttpClientService.getInstance().getClient(this).generateKeyWPA().enqueue(new Callback<Key>() {
                @Override
                public void onResponse(Call<Key> call, Response<Key> response) {
                    if (response.isSuccessful()) {
                        if (response.body() == null) {
                            loaderEtatWifi.setVisibility(View.GONE);
                            viewLoader.setVisibility(View.GONE);
                            displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11612));
                        } else {
                            loaderEtatWifi.setVisibility(View.GONE);
                            viewLoader.setVisibility(View.GONE);
                            cleWifiText.setText(response.body().getKey());
                        }
                    } else {
                        // A failed response with no body shows the key error message right away.
                        if (response.errorBody() == null) {
                            loaderEtatWifi.setVisibility(View.GONE);
                            viewLoader.setVisibility(View.GONE);
                            displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11612));
                        } else {
                            loaderEtatWifi.setVisibility(View.GONE);
                            viewLoader.setVisibility(View.GONE);
                            try {
                                // The parsed error is kept in the error field, but every path here
                                // shows the same key error message whatever the code.
                                String errorBody = response.errorBody().string();
//sauveguarder l'erreur retournée par le WS dans la variable error
                                error = new Gson().fromJson(errorBody, GenericError.class);
                                if (error == null) {
                                    error = new GenericError();
                                    error.setCode("INTERNAL_SERVER_ERROR");
                                }
                                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11612));
                            } catch (Exception e) {
                                loaderEtatWifi.setVisibility(View.GONE);
                                viewLoader.setVisibility(View.GONE);
                                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11612));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Key> call, Throwable throwable) {
                    loaderEtatWifi.setVisibility(View.GONE);
                    viewLoader.setVisibility(View.GONE);
                    displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                }
            });
        }
        // WEP uses its own request. Every failure shows the generic error message, and the error
        // body is not read.
        if (typeWifi.getText().toString().equalsIgnoreCase("WEP")) {
            HttpClientService.getInstance().getClient(this).generateKeyWEP().enqueue(new Callback<Key>() {
                @Override
                public void onResponse(Call<Key> call, Response<Key> response) {
                    if (response.isSuccessful()) {
                        if (response.body() == null) {
                            loaderEtatWifi.setVisibility(View.GONE);
                            viewLoader.setVisibility(View.GONE);
                            displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                        } else {
                            loaderEtatWifi.setVisibility(View.GONE);
                            viewLoader.setVisibility(View.GONE);
                            cleWifiText.setText(response.body().getKey());
                        }
                    } else {
                        loaderEtatWifi.setVisibility(View.GONE);
                        viewLoader.setVisibility(View.GONE);
                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                    }
                }

                @Override
                public void onFailure(Call<Key> call, Throwable throwable) {
                    loaderEtatWifi.setVisibility(View.GONE);
                    viewLoader.setVisibility(View.GONE);
                    displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                }
            });
        }
    }

    /*
     * la réinitialisation par défaut
     */
    private void getDefaultConfiguration() {
        // Asks the service to reset the line to its default configuration, then shows only the
        // result popup. No form field is refreshed afterwards.
        HttpClientService.getInstance().getClient(this).getDefaultConfig(selectedMdn).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // A successful response with a body counts as success and shows a fixed text; the
                // content of the body is not read.
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        loader.setVisibility(View.GONE);
                        confirmationDialog.dismiss();
                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));

                    } else {
                        loader.setVisibility(View.GONE);
                        confirmationDialog.dismiss();
                        displayWsDialog(getString(R.string.popup_information), "message de succes");

                    }
                } else {
                    // On an HTTP error the loader is hidden and the confirmation popup closed
                    // before the body is parsed.
                    loader.setVisibility(View.GONE);
                    confirmationDialog.dismiss();
                    if (response.errorBody() == null) {
                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                    } else {
                        try {
                            String errorBody = response.errorBody().string();
                            GenericError genericError = new Gson().fromJson(errorBody, GenericError.class);
                            // Every error code, as well as a null parse, ends in the same generic
                            // error message.
                            if (genericError == null) {
                                new GenericError().setCode("INTERNAL_SERVER_ERROR");
                                loader.setVisibility(View.GONE);
                                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));

                            } else {
                                if (genericError.getCode().equalsIgnoreCase("ACS_SERVICE_ERROR ")) {
                                    loader.setVisibility(View.GONE);
                                    displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                                } else if (genericError.getCode().equalsIgnoreCase("SOA_EXCEPTION_CODE ")) {
                                    loader.setVisibility(View.GONE);
                                    displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                                } else if (genericError.getCode().equalsIgnoreCase("NO_DATA_ADSL ")) {
                                    loader.setVisibility(View.GONE);
                                    displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                                } else {
                                    loader.setVisibility(View.GONE);
                                    displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                                }
                            }

                        } catch (Exception e) {
                            displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Network failure: the same cleanup as an HTTP error, then the generic message.
                loader.setVisibility(View.GONE);
                confirmationDialog.dismiss();
                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
            }
        });
    }

    /*
     *recuperer les paramètres passés à l'activité
     */
    private void getExtras() {
        // Reads the three extras only when the intent carries extras; otherwise all three fields
        // stay null.
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            selectedMdn = bundle.getString("selectedMdn");
            // The cast requires the "lines" extra to be stored as an ArrayList of Line.
            lines = (ArrayList<Line>) bundle.getSerializable("lines");
            wifiState1 = (WifiState) bundle.getSerializable("wifiState");
        }
    }

    /*
     *cette fonction va s'appeler à chaque fois on appuie sur le boutton annuler
     */
    private void getWifiState() {
        // Reloads the state for selectedMdn and refills the form. It does not update wifiState1,
        // canalWS, selectedChannel or the channel mode switch.
        loaderEtatWifi.setVisibility(View.VISIBLE);
        viewLoader.setVisibility(View.VISIBLE);
        HttpClientService.getInstance().getClient(this).getWifiState(selectedMdn).enqueue(new Callback<WifiState>() {
            @Override
            public void onResponse(Call<WifiState> call, Response<WifiState> response) {
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        loaderEtatWifi.setVisibility(View.GONE);
                        viewLoader.setVisibility(View.GONE);
                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                    } else {
                        loaderEtatWifi.setVisibility(View.GONE);
                        viewLoader.setVisibility(View.GONE);
                        WifiState wifiState = new WifiState();
                        wifiState = response.body();
                        // The listeners are in place by now, so a change of the switch state here
                        // also goes through the visibility and analytics code of the on/off
                        // listener.
                        if (wifiState.getEnabled()) {
                            switchEtatWifi.setChecked(true);
                        } else {
                            switchEtatWifi.setChecked(false);
                        }
                        if (wifiState.getBroadcast()) {
                            switchMasqueWifi.setChecked(true);
                        } else {
                            switchMasqueWifi.setChecked(false);
                        }
                        // The server key, channel and SSID replace what the user typed.
                        cleWifiText.setText(wifiState.getKey());
                        canal.setVisibility(View.VISIBLE);
                        canal.setText(getResources().getString(R.string.parametre_wifi_personnel_canal) + wifiState.getChannel());
                        typeWifi.setVisibility(View.VISIBLE);
                        nomWifiPersonnalText.setVisibility(View.VISIBLE);
                        // When the encryption text is empty, the label falls back to WPA2, and
                        // when the SSID is empty, the name falls back to "wifi_perso", the same
                        // defaults as prepareView.
                        if ((wifiState1.getKeyEncryption() == null) || (wifiState1.getKeyEncryption().isEmpty())) {
                            typeWifi.setText(getResources().getString(R.string.parametre_wifi_personnel_WPA2));
                        } else {
                            typeWifi.setText(wifiState.getKeyEncryption());
                        }
                        if ((wifiState1.getSsid() == null) || (wifiState1.getSsid().isEmpty())) {
                            nomWifiPersonnalText.setText("wifi_perso");
                        } else {
                            nomWifiPersonnalText.setText(wifiState.getSsid());
                        }
                    }
                } else {
                    // A failed response with no body shows the generic error message.
                    if (response.errorBody() == null) {
                        loaderEtatWifi.setVisibility(View.GONE);
                        viewLoader.setVisibility(View.GONE);
                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                    } else {
                        try {
                            String errorBody = response.errorBody().string();
                            //sauveguarder l'erreur retournée par le WS dans la variable error
                            error = new Gson().fromJson(errorBody, GenericError.class);
                            if (error == null) {
                                error = new GenericError();
                                error.setCode("INTERNAL_SERVER_ERROR");

                                loaderEtatWifi.setVisibility(View.GONE);
                                viewLoader.setVisibility(View.GONE);
                                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                            } else {
                                // Most error codes end in the generic error popup. The
                                // NO_DATA_ADSL branch instead opens the confirmation popup, which
                                // offers the default configuration.
                                if (error.getCode().equalsIgnoreCase("ACS_SERVICE_ERROR ")) {
                                    loaderEtatWifi.setVisibility(View.GONE);
                                    viewLoader.setVisibility(View.GONE);
                                    displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                                } else if (error.getCode().equalsIgnoreCase("SOA_EXCEPTION_CODE ")) {
                                    loaderEtatWifi.setVisibility(View.GONE);
                                    viewLoader.setVisibility(View.GONE);
                                    displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                                } else if (error.getCode().equalsIgnoreCase("NO_DATA_ADSL ")) {
                                    loader.setVisibility(View.GONE);
                                    displayConfirmationDialog(getString(R.string.popup_information), "message de validation");
                                } else {
                                    loaderEtatWifi.setVisibility(View.GONE);
                                    viewLoader.setVisibility(View.GONE);
                                    displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                                }
                            }
                        } catch (Exception e) {
                            loaderEtatWifi.setVisibility(View.GONE);
                            viewLoader.setVisibility(View.GONE);
                            displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<WifiState> call, Throwable throwable) {
                loaderEtatWifi.setVisibility(View.GONE);
                viewLoader.setVisibility(View.GONE);
                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
            }
        });
    }

    /*
     *fonction pour initialiser la liste des lignes de la bannière du haut
     */

    private void initLinesRecyclerView() {
        // An empty list keeps getMdnPosition and the adapter from receiving null when no lines
        // were passed.
        if (lines == null) {
            lines = new ArrayList<>();
        }
        linesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linesRecyclerView.setLayoutManager(linesLayoutManager);
        // The checked entry is the position of selectedMdn in lines.
        int checkedElementPosition = Utils.getMdnPosition(lines, selectedMdn);
        linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines, new RecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Tapping the entry that is already checked does nothing. Another entry finishes
                // this task's activities and starts AccueilActivity with that line's identifier in
                // the "selectedMdn" extra.
                if (position != linesRecyclerViewAdapter.getCheckedPosition()) {
                    Intent intent = new Intent(ParametreWifiPersonnel.this, AccueilActivity.class);
                    intent.putExtra("selectedMdn", lines.get(position).getMdn());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finishAffinity();
                    finishAffinity();
                    finish();
                    startActivity(intent);
                }
            }
        }, checkedElementPosition, this);
        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);
    }

    /*
     * prépare l'affichage au lancement de l'activité à partir de l'état wifi reçu
     */
    private void prepareView() {
        // Sets the banner title and colour, the fonts, then every field from wifiState1. The
        // channel layout starts visible, which is manual mode, and is hidden below only when the
        // channel is automatic.
        bannertitle.setText(getString(R.string.parametre_wifi_personnel_title));
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_call_history_top_bar));
        canalError.setVisibility(View.VISIBLE);
        view9.setVisibility(View.VISIBLE);
        // French uses one font file and any other language another; both branches change the same
        // six views.
        if (SharedPreferencesUtil.getValue(ParametreWifiPersonnel.this, "language").equals("fr")) {
            Utils.changeLayoutFont(ParametreWifiPersonnel.this, nomWifiPersonnalError, "inwi-medium.otf");
            Utils.changeInputTextFont(ParametreWifiPersonnel.this, nomWifiPersonnalText, "inwi-medium.otf");
            Utils.changeLayoutFont(ParametreWifiPersonnel.this, cleWifiError, "inwi-medium.otf");
            Utils.changeInputTextFont(ParametreWifiPersonnel.this, cleWifiText, "inwi-medium.otf");
            Utils.changeTextviewFont(ParametreWifiPersonnel.this, canal, "inwi-medium.otf");
            Utils.changeLayoutFont(ParametreWifiPersonnel.this, canalError, "inwi-medium.otf");
        } else {
            Utils.changeLayoutFont(ParametreWifiPersonnel.this, nomWifiPersonnalError, "hacen_casablanca.ttf");
            Utils.changeInputTextFont(ParametreWifiPersonnel.this, nomWifiPersonnalText, "hacen_casablanca.ttf");
            Utils.changeLayoutFont(ParametreWifiPersonnel.this, cleWifiError, "hacen_casablanca.ttf");
            Utils.changeInputTextFont(ParametreWifiPersonnel.this, cleWifiText, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(ParametreWifiPersonnel.this, canal, "hacen_casablanca.ttf");
            Utils.changeLayoutFont(ParametreWifiPersonnel.this, canalError, "hacen_casablanca.ttf");
        }

        nomWifiPersonnalText.setVisibility(View.VISIBLE);
        // An empty or missing SSID shows the default name "wifi_perso".
        if ((wifiState1.getSsid() == null) || (wifiState1.getSsid().isEmpty())) {
            nomWifiPersonnalText.setText("wifi_perso");
        } else {
            nomWifiPersonnalText.setText(wifiState1.getSsid());
        }

        // An empty channel becomes "0", the value used for automatic mode, so Integer.valueOf
        // below does not get an empty string.
        if (wifiState1.getChannel().isEmpty())
            wifiState1.setChannel("0");

        // Automatic channel: the switch goes to the automatic position for the language and the
        // channel layout is hidden. Example: received channel "" becomes "0", and in French the
        // switch is checked, canalError and view9 are gone, and the label shows the prefix
        // followed by "0".
        if ((wifiState1.getChannel() == null) || (wifiState1.getChannel().isEmpty()) || (wifiState1.getChannel().equalsIgnoreCase("0"))) {
            if (SharedPreferencesUtil.getValue(ParametreWifiPersonnel.this, "language").equals("fr")) {
                switchModeCanal.setChecked(true);
                canalError.setVisibility(View.GONE);
                view9.setVisibility(View.GONE);
            } else {
                switchModeCanal.setChecked(false);
                canalError.setVisibility(View.GONE);
                view9.setVisibility(View.GONE);
            }
        }

        canal.setText(getResources().getString(R.string.parametre_wifi_personnel_canal) + wifiState1.getChannel());
        canalWS = wifiState1.getChannel();
        canal.setVisibility(View.VISIBLE);

        // Integer.valueOf strips leading zeros, so "06" becomes "6" and matches the grid entries
        // "1" to "13". The channel must be numeric, otherwise this throws NumberFormatException.
        selectedChannel = wifiState1.getChannel() != null ? "" + Integer.valueOf(wifiState1.getChannel()) : "0";

        cleWifiText.setText(wifiState1.getKey());

        typeWifi.setVisibility(View.VISIBLE);

        // With no encryption, WPA2 is shown and the key can be edited. A received WEP type locks
        // the key field, since WEP keys come only from generateKey.
        if ((wifiState1.getKeyEncryption() == null) || (wifiState1.getKeyEncryption().isEmpty())) {
            typeWifi.setText(getResources().getString(R.string.parametre_wifi_personnel_WPA2));
            cleWifiText.setFocusable(true);

        } else {
            typeWifi.setText(wifiState1.getKeyEncryption());
            if (typeWifi.getText().toString().equalsIgnoreCase("WEP"))
                cleWifiText.setFocusable(false);
        }
        // Enabled Wi-Fi shows the detail group. A hidden SSID, which is broadcast false, also
        // makes the type, the key layout and view10 visible.
        if (wifiState1.getEnabled()) {
            switchEtatWifi.setChecked(true);
            bloc.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            view5.setVisibility(View.VISIBLE);
            view6.setVisibility(View.VISIBLE);
            view7.setVisibility(View.VISIBLE);
            view8.setVisibility(View.VISIBLE);
            masqueWifiLayout.setVisibility(View.VISIBLE);
            modeCanalLayout.setVisibility(View.VISIBLE);
            if (wifiState1.getBroadcast()) {
                switchMasqueWifi.setChecked(true);
            } else {
                switchMasqueWifi.setChecked(false);
                typeWifi.setVisibility(View.VISIBLE);
                cleWifiLayout.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                view10.setVisibility(View.VISIBLE);
            }

        } else {
            // Disabled Wi-Fi hides the same group that the on/off listener hides.
            switchEtatWifi.setChecked(false);
            bloc.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            view5.setVisibility(View.GONE);
            view6.setVisibility(View.GONE);
            view7.setVisibility(View.GONE);
            view8.setVisibility(View.GONE);
            masqueWifiLayout.setVisibility(View.GONE);
            modeCanalLayout.setVisibility(View.GONE);
        }
    }

    /*
     * fonction consiste à sélectionner le type wifi sur le pop up (WEP ou WPA ou WPA2)
     */
    private void selectTypeWifi(TextView button, TextView button1, TextView button2) {
        // Highlights the first button and greys the other two. One Drawable object is set on both
        // unselected buttons.
        Drawable drawableButton = ResourcesCompat.getDrawable(getResources(), R.drawable.change_number_btn_rounded_fffff, null);
        button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.change_number_btn_rounded_af2f82, null));
        button.setTextColor(getResources().getColor(R.color.colorWhite));

        button1.setBackground(drawableButton);
        button1.setTextColor(getResources().getColor(R.color.colorGray));

        button2.setBackground(drawableButton);
        button2.setTextColor(getResources().getColor(R.color.colorGray));
    }

    /*
     *cette fonction va s'appeler à chaque fois on appuie sur le boutton enregistrer
     */
    private void updateWifiState() {
        // Builds the request body from the widgets when Wi-Fi is on, and from wifiState1 when it
        // is off, then sends it for selectedMdn.
        loaderEtatWifi.setVisibility(View.VISIBLE);
        viewLoader.setVisibility(View.VISIBLE);
        WifiState wifiState = new WifiState();

        if (switchEtatWifi.isChecked()) {
            wifiState.setEnabled(Boolean.TRUE);
            // The four branches differ only in the broadcast flag and in which position of the
            // channel switch means manual mode.
            if (SharedPreferencesUtil.getValue(ParametreWifiPersonnel.this, "language").equals("fr")) {
                if (!switchMasqueWifi.isChecked()) {
                    if (!switchModeCanal.isChecked()) {
                        // Manual mode sends canalWS, unless the received channel is null or empty.
                        // prepareView has already turned an empty channel into "0", so this test
                        // only catches null. Example: French, switch unchecked, received "11",
                        // grid choice "6" gives "6".
                        if ((wifiState1.getChannel() == null) || (wifiState1.getChannel().isEmpty())) {
                            wifiState.setChannel("0");
                        } else {
                            wifiState.setChannel(canalWS);
                        }
                    } else
                        wifiState.setChannel("0");
                    // An unchecked SSID visibility switch sends broadcast false; the key, name and
                    // type come straight from the fields.
                    wifiState.setBroadcast(Boolean.FALSE);
                    wifiState.setKey(cleWifiText.getText().toString());
                    wifiState.setSsid(nomWifiPersonnalText.getText().toString());
                    wifiState.setKeyEncryption(typeWifi.getText().toString());


                } else {
                    if (!switchModeCanal.isChecked()) {
                        if ((wifiState1.getChannel() == null) || (wifiState1.getChannel().isEmpty())) {
                            wifiState.setChannel("0");
                        } else {
                            wifiState.setChannel(canalWS);
                        }
                    } else
                        wifiState.setChannel("0");
                    wifiState.setBroadcast(Boolean.TRUE);
                    wifiState.setKey(cleWifiText.getText().toString());
                    wifiState.setSsid(nomWifiPersonnalText.getText().toString());
                    wifiState.setKeyEncryption(typeWifi.getText().toString());
                }
            } else {
                if (!switchMasqueWifi.isChecked()) {
                    // In other languages checked is manual, so the channel test is inverted
                    // compared with the French branch.
                    if (switchModeCanal.isChecked()) {
                        if ((wifiState1.getChannel() == null) || wifiState1.getChannel().isEmpty()) {
                            wifiState.setChannel("0");
                        } else {
                            wifiState.setChannel(canalWS);
                        }
                    } else
                        wifiState.setChannel("0");
                    wifiState.setBroadcast(Boolean.FALSE);
                    wifiState.setKey(cleWifiText.getText().toString());
                    wifiState.setSsid(nomWifiPersonnalText.getText().toString());
                    wifiState.setKeyEncryption(typeWifi.getText().toString());
                } else {
                    if (switchModeCanal.isChecked()) {
                        if ((wifiState1.getChannel() == null) || (wifiState1.getChannel().isEmpty())) {
                            wifiState.setChannel("0");
                        } else {
                            wifiState.setChannel(canalWS);
                        }
                    } else
                        wifiState.setChannel("0");
                    wifiState.setBroadcast(Boolean.TRUE);
                    wifiState.setKey(cleWifiText.getText().toString());
                    wifiState.setSsid(nomWifiPersonnalText.getText().toString());
                    wifiState.setKeyEncryption(typeWifi.getText().toString());
                }
            }
        } else {
            // With Wi-Fi off, the received values are resent with enabled false; any edits left in
            // the widgets are not sent.
            wifiState.setEnabled(Boolean.FALSE);
            wifiState.setBroadcast(wifiState1.getBroadcast());
            wifiState.setChannel(wifiState1.getChannel());
            wifiState.setKey(wifiState1.getKey());
            wifiState.setSsid(wifiState1.getSsid());
            wifiState.setKeyEncryption(wifiState1.getKeyEncryption());
        }
        HttpClientService.getInstance().getClient(this).updateWifiState(selectedMdn, wifiState).enqueue(new Callback<WifiState>() {
            @Override
            public void onResponse(Call<WifiState> call, Response<WifiState> response) {
                // A successful response with a body shows an information popup; the returned state
                // is not applied to the form.
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        loaderEtatWifi.setVisibility(View.GONE);
                        viewLoader.setVisibility(View.GONE);
                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                    } else {
                        loaderEtatWifi.setVisibility(View.GONE);
                        viewLoader.setVisibility(View.GONE);
                        displayWsDialog(getString(R.string.popup_information), getResources().getString(R.string.M1163));
                    }
                } else {
                    if (response.errorBody() == null) {
                        loaderEtatWifi.setVisibility(View.GONE);
                        viewLoader.setVisibility(View.GONE);
                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                    } else {
                        try {
                            String errorBody = response.errorBody().string();
                            //sauveguarder l'erreur retournée par le WS dans la variable error
                            error = new Gson().fromJson(errorBody, GenericError.class);
                            if (error == null) {
                                error = new GenericError();
                                error.setCode("INTERNAL_SERVER_ERROR");

                                loaderEtatWifi.setVisibility(View.GONE);
                                viewLoader.setVisibility(View.GONE);
                                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                            } else {
                                // The error codes are handled as in getWifiState, and NO_DATA_ADSL
                                // again leads to the confirmation popup.
                                if (error.getCode().equalsIgnoreCase("ACS_SERVICE_ERROR ")) {
                                    loaderEtatWifi.setVisibility(View.GONE);
                                    viewLoader.setVisibility(View.GONE);
                                    displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                                } else if (error.getCode().equalsIgnoreCase("SOA_EXCEPTION_CODE ")) {
                                    loaderEtatWifi.setVisibility(View.GONE);
                                    viewLoader.setVisibility(View.GONE);
                                    displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                                } else if (error.getCode().equalsIgnoreCase("NO_DATA_ADSL ")) {
                                    loader.setVisibility(View.GONE);
                                    displayConfirmationDialog(getString(R.string.popup_information), "message de validation");
                                } else {
                                    loaderEtatWifi.setVisibility(View.GONE);
                                    viewLoader.setVisibility(View.GONE);
                                    displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                                }
                            }

                        } catch (Exception e) {
                            loaderEtatWifi.setVisibility(View.GONE);
                            viewLoader.setVisibility(View.GONE);
                            displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<WifiState> call, Throwable throwable) {
                loaderEtatWifi.setVisibility(View.GONE);
                viewLoader.setVisibility(View.GONE);
                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M11611));
            }
        });

    }

    @OnClick(R.id.type_wifi_layout)
    public void select_type_wifi() {
        // The keyboard is hidden first so the type popup is not covered.
        hideKeyboard();
        displayTypeWifi(getResources().getString(R.string.parametre_wifi_personnel_type_wifi));
    }

    @OnClick(R.id.enregistrer)
    public void valider() {
        // Logs the save attempt, then validates only what the current switch states require.
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("valider_configuration_wifi_personnel", bundle);

        hideKeyboard();
        // When Wi-Fi is off, nothing is validated and updateWifiState runs at once.
        if (switchEtatWifi.isChecked()) {
            // Hidden SSID: the name needs 10 to 30 characters and the key 8 to 63. Both checks
            // always run, so both fields can show an error at the same time.
            if (!switchMasqueWifi.isChecked()) {
                // CHECK NOM WIFI PERSONAL
                // vérification, la valeur ne peut pas être vide
                if (nomWifiPersonnalText.getText().toString().isEmpty()) {
                    nomWifiPersonnalError.setErrorEnabled(true);
                    nomWifiPersonnalError.setError(getResources().getString(R.string.M1001));

                } else {
                    nomWifiPersonnalError.setError(null);
                    // skipValidation only hides the length message; the final test still blocks
                    // the save. Example: after annuler, a name "home" of 4 characters shows no
                    // message and updateWifiState is not called.
                    if (!skipValidation) {
                        if (nomWifiPersonnalText.getText().length() < 10 || nomWifiPersonnalText.getText().length() > 30) {
                            nomWifiPersonnalError.setErrorEnabled(true);
                            nomWifiPersonnalError.setError(getResources().getString(R.string.M1165));
                        }
                    }

                }
                // CHECK CLE WIFI
                // vérifier ou la valeur insérée par le client est vide
                // si elle est vide, on alert le client
                if (cleWifiText.getText().toString().isEmpty()) {
                    cleWifiError.setErrorEnabled(true);
                    cleWifiError.setError(getResources().getString(R.string.M1001));

                } else {
                    cleWifiError.setError(null);
                    if (!skipValidation) {
                        // The key bounds are inclusive: 8 and 63 characters pass, 7 and 64 fail.
                        if (cleWifiText.getText().length() < 8 || cleWifiText.getText().length() > 63) {
                            cleWifiError.setErrorEnabled(true);
                            cleWifiError.setError(getResources().getString(R.string.M1166));
                        }
                    }
                }

                // CANAL
                // vérification, la valeur ne peut pas être vide
                if (canal.toString().isEmpty()) {
                    canalError.setErrorEnabled(true);
                    canalError.setError(getResources().getString(R.string.M1001));

                } else {
                    canalError.setError(null);
                }
                // The save only runs when every bound holds. Example: "MaisonWifi1" (11
                // characters) with the key "abcdefgh" (8 characters) passes, and a 64-character
                // key does not.
                if ((!nomWifiPersonnalText.getText().toString().isEmpty() &&
                        nomWifiPersonnalText.getText().length() >= 10 && nomWifiPersonnalText.getText().length() <= 30 &&
                        cleWifiText.getText().length() >= 8 && cleWifiText.getText().length() <= 63 && !cleWifiText.getText().toString().isEmpty()) && (!canal.toString().isEmpty()))
                {
                    updateWifiState();
                }


            } else { // CHECK NOM WIFI
                // vérification, la valeur ne peut pas être vide
                if (nomWifiPersonnalText.getText().toString().isEmpty()) {
                    nomWifiPersonnalError.setErrorEnabled(true);
                    nomWifiPersonnalError.setError(getResources().getString(R.string.M1001));
                } else {
                    nomWifiPersonnalError.setError(null);
                    if (nomWifiPersonnalText.getText().length() < 10 || nomWifiPersonnalText.getText().length() > 30) {
                        nomWifiPersonnalError.setErrorEnabled(true);
                        nomWifiPersonnalError.setError(getResources().getString(R.string.M1165));
                    }
                }
                // Visible SSID: only the name length is checked, the key is not validated, and
                // skipValidation plays no part here.
                if ((!nomWifiPersonnalText.getText().toString().isEmpty() &&
                        nomWifiPersonnalText.getText().length() >= 10 && nomWifiPersonnalText.getText().length() <= 30)) {
                    updateWifiState();
                }
            }
        } else { // wifi désactivé
            // Wi-Fi off: updateWifiState resends the received state with enabled set to false.
            updateWifiState();
        }


    }

}
