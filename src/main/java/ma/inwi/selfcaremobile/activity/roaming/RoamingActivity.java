/*
 * Shows the roaming status of a selected mobile line, lets the user change it, and sells roaming
 * passes. onCreate reads the selected number and line list from the intent and builds the line
 * carousel. It then starts two asynchronous Retrofit loads: one for the roaming status, which
 * drives the voice and data switches, and one for the pass catalogue, which fills two view pagers
 * and their payment buttons. It also loads a prices web page. Switch toggles and payment buttons
 * open confirmation dialogs; confirming starts a request whose callback stores the outcome in
 * fields and dismisses the dialog, and onDismiss then reads those fields, shows the result and
 * resets them. The enableToucheSwitch flag gates both switch listeners, so programmatic setChecked
 * calls during loading or when undoing a toggle do not open new dialogs.
 */
package ma.inwi.selfcaremobile.activity.roaming;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.GenericWebViewActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.activity.recharge.RechargeActivity;
import ma.inwi.selfcaremobile.adapter.home.Pass.SpinnerPassPaymentAdapter;
import ma.inwi.selfcaremobile.adapter.home.ZoomOutPageTransformer;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.adapter.home.roaming.RoamingFragmentAdapter;
import ma.inwi.selfcaremobile.listners.general.MainDelegate;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.model.roaming.BuyRoamingPass;
import ma.inwi.selfcaremobile.model.roaming.BuyRoamingPassResponse;
import ma.inwi.selfcaremobile.model.roaming.ChangeRoaming;
import ma.inwi.selfcaremobile.model.roaming.PassRoaming;
import ma.inwi.selfcaremobile.model.roaming.PassRoamingItem;
import ma.inwi.selfcaremobile.model.roaming.Roaming;
import ma.inwi.selfcaremobile.model.roaming.RoamingType;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.Config;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;
import com.eltara.ma.app.common.design.customViews.TouchWebView;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoamingActivity extends MainActivity implements OnDismissListener {

    /**
     * Type codes sent in ChangeRoaming and matched case-insensitively against Roaming.getType().
     * The voice switch sends VS and the data switch sends VSD; an active VSD status turns both
     * switches on in attachRoamingResponse.
     */
    public static String ROAMING_VS = "VS";
    public static String ROAMING_VSD = "VSD";

    /**
     * Becomes false only when attachRoamingResponse applies an active VSD status. While it is
     * false, the voice switch listener undoes any toggle and shows the M1088 message instead of
     * asking for confirmation. prepareVariable resets it to true, and so does an active VS status.
     */
    public boolean canIEnableVoiceRoaming;
    /**
     * Set when the user validates the roaming change dialog. onDismiss reports a result only while
     * it is true, then clears it and re-enables switch touches.
     */
    public boolean changeRoamingWsCalled;
    /**
     * Outcome flags of buyRoamingPassWs, read by onDismiss for validationPassDialog. passWsCalled
     * is never set on the bank card or guest paths, so dismissing the pass dialog there shows no
     * result message.
     */
    public boolean passWasActivated;
    public boolean passWsCalled;
    /**
     * Result of the last activateRoaming call. It is built in the callback, not taken from the
     * response body; onDismiss reads it and then sets it to null.
     */
    public Roaming changeRoamingResponse;
    /**
     * Parsed error body of a failed pass purchase. Its code makes onDismiss choose between the
     * refill dialog and an error message.
     */
    public GenericError buyPassWsError;
    /**
     * onDismiss compares the dismissed dialog with these fields by identity to pick its branch.
     * They must therefore hold the very instances that were shown.
     */
    public DialogPlus validationPassDialog;
    public DialogPlus validationRoamingDialog;
    /**
     * Mirror the checked state last applied by switchVoix and switchData. For a B2B2C line,
     * checkRoamingSwitchVisibility uses them to choose between the active and the inactive
     * read-only view.
     */
    public boolean openedVoix;
    public boolean openedData;
    /**
     * Expanded state of the two collapsible sections. Both start true in prepareVariable, and the
     * openOrClose click handlers flip them.
     */
    public boolean internetExpanded;
    public boolean voixExpanded;
    /**
     * Segment of the line whose MDN matches selectedMdn, refreshed on each setSpinnerData call. It
     * is compared with MOBILE_POSTPAID to decide which payment buttons appear.
     */
    public String segment;
    @BindView(R.id.roaming_loader)
    public AVLoadingIndicatorView roamingLoader;
    @BindView(R.id.roaming_webview_loader)
    public AVLoadingIndicatorView roamingWebviewLoader;
    @BindView(R.id.roaming_switches)
    public LinearLayout roamingSwitches;
    @BindView(R.id.roaming_voice_switch)
    public SwitchButton roamingVoiceSwitch;
    @BindView(R.id.roaming_data_switch)
    public SwitchButton roamingDataSwitch;
    /**
     * True only when the last changeRoaming call got a successful HTTP response. onDismiss uses it
     * to choose between success and failure messages.
     */
    public boolean activationRoamingStatus;
    public boolean isGuest;
    /**
     * Set when loading the roaming status fails. Both switch listeners then undo any toggle
     * instead of asking to change roaming.
     */
    public boolean errorGetRoaming;
    /**
     * Pass groups taken from passRoamings by label in initRoamingPasseViewPager. Their product
     * lists back the two view pagers, so a pager's current item indexes directly into the matching
     * product list.
     */
    public PassRoaming dataPasses;
    public PassRoaming voicePasses;
    public RoamingFragmentAdapter internetAdapter;
    public RoamingFragmentAdapter voixAdapter;
    /**
     * Number of the line this screen works on, read from the intent. It is the path parameter of
     * every per-line request. For non-guests an empty value makes both loaders report an error
     * without touching the network.
     */
    public String selectedMdn;
    public String closeRatingDialog;

    @BindView(R.id.top_banner_recycler_view)
    public RecyclerView linesRecyclerView;
    public RecyclerView.LayoutManager linesLayoutManager;
    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;
    public List<Line> lines;
    public DialogPlus wsDialog;
    /**
     * Set by the refill dialog buttons: true when the user chose to recharge, false on cancel or
     * close.
     */
    public boolean goToRefillAccount;
    public DialogPlus refillAccount;
    /**
     * Set in prepareView: 0 for B2CPostpaid or B2B2C lines, 1 for other types. It only picks the
     * wording of the pass confirmation text.
     */
    public int clientType;
    public List<PassRoaming> passRoamings;
    /**
     * Gate read by both switch listeners; while it is false, a setChecked call changes the switch
     * without opening a dialog. It is false while the status loads and during a roaming change. It
     * becomes true when loading ends or after onDismiss has reported the change.
     */
    public boolean enableToucheSwitch;
    public DialogPlus roamingInfoDialog;
    public Line selectedLine;
    public Roaming roaming;
    /**
     * Payment choices filled in prepareVariable. List 1 is bank card only, list 2 is refill only,
     * list 3 is bill and refill, and list 4 is bill and bank card. setSpinnerData gives one of
     * them to spinnerPaymentAdapter.
     */
    public List<String> listPaymentMethod1 = new ArrayList<>();
    public List<String> listPaymentMethod2 = new ArrayList<>();
    public List<String> listPaymentMethod3 = new ArrayList<>();
    public List<String> listPaymentMethod4 = new ArrayList<>();
    public List<String> listPaymentMethod = new ArrayList<>();
    public SpinnerPassPaymentAdapter spinnerPaymentAdapter;

    @BindView(R.id.voice_activate_onbill)
    public TextView voiceActivateOnbill;
    @BindView(R.id.voice_activate_card)
    public TextView voiceActivateCard;
    @BindView(R.id.voice_activate_recharge)
    public TextView voiceActivateRecharge;
    @BindView(R.id.data_activate_onbill)
    public TextView dataActivateOnbill;
    @BindView(R.id.data_activate_card)
    public TextView dataActivateCard;
    @BindView(R.id.data_activate_recharge)
    public TextView dataActivateRecharge;

    @BindView(R.id.banner_title)
    public TextView bannertitle;

    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;

    @BindView(R.id.add_new_line)
    public RelativeLayout addNewLine;

    @BindView(R.id.activate_roaming_passe)
    public LinearLayout activateRoamingPasse;

    @BindView(R.id.data_vp_content)
    public RelativeLayout dataVpContent;

    @BindView(R.id.data_vp_loader)
    public AVLoadingIndicatorView dataVpLoader;

    @BindView(R.id.roaming_pass_voix_viewpager)
    public ViewPager voixViewPager;

    @BindView(R.id.roaming_pass_internet_viewpager)
    public ViewPager internetViewPager;
    @BindView(R.id.roaming_old_internet_check)
    public RelativeLayout roamingB2B2CInternet;
    @BindView(R.id.roaming_old_voice_check)
    public RelativeLayout roamingB2B2CVoice;

    @BindView(R.id.roaming_old_voice_check_active)
    public RelativeLayout roamingB2B2CVoiceActive;
    @BindView(R.id.roaming_old_data_check_active)
    public RelativeLayout roamingB2B2CInternetActive;

    @BindView(R.id.roaming_webview)
    public TouchWebView roamingWebview;

    @BindView(R.id.voice_vp_content)
    public RelativeLayout voiceVpContent;
    @BindView(R.id.voice_vp_loader)
    public AVLoadingIndicatorView voiceVpLoader;

    @BindView(R.id.voice_payment_mode_layout)
    public LinearLayout voicePaymentModeLayout;
    @BindView(R.id.data_payment_mode_layout)
    public LinearLayout dataPaymentModeLayout;

    @BindView(R.id.roaming_pass_voix_viewpager_indicator)
    public CircleIndicator voixIndicator;
    @BindView(R.id.roaming_pass_internet_viewpager_indicator)
    public CircleIndicator internetIndicator;

    @BindView(R.id.view_tarif_roaming)
    public View viewTarifRoaming;

    // easy diffusion voice
    @BindView(R.id.roaming_voix_hidden_layout)
    public RelativeLayout voixHiddenLayout;
    @BindView(R.id.roaming_voix_title)
    public TextView voixTitle;
    @BindView(R.id.roaming_voix_indicateur)
    public ImageView voixIndicateur;
    @BindView(R.id.roaming_voix_triangle)
    public ImageView voixTriangle;
    // easy diffusion voice END
    // easy diffusion internet
    @BindView(R.id.roaming_internet_hidden_layout)
    public RelativeLayout internetHiddenLayout;
    @BindView(R.id.roaming_internet_title)
    public TextView internetTitle;
    @BindView(R.id.roaming_internet_indicateur)
    public ImageView internetIndicateur;
    @BindView(R.id.roaming_internet_triangle)
    public ImageView internetTriangle;
    @BindView(R.id.roaming_pass_container)
    public LinearLayout roamingPassContainer;
    @BindView(R.id.roaming_map)
    public RelativeLayout roamingMap;
    @BindView(R.id.no_voice_pass)
    public TextView noVoicePass;
    @BindView(R.id.no_internet_pass)
    public TextView noInternetPass;

    /**
     * The anonymous callbacks in this class read and write fields through these static helpers.
     * Each setter stores the value on the given activity and returns that same value.
     */
    public static DialogPlus getValidationRoamingDialog(RoamingActivity activity) {
        return activity.validationRoamingDialog;
    }

    public static boolean setChangeRoamingWsCalled(RoamingActivity a, boolean changeRoamingWsCalled) {
        a.changeRoamingWsCalled = changeRoamingWsCalled;
        return changeRoamingWsCalled;
    }

    public static DialogPlus getValidationPassDialog(RoamingActivity activity) {
        return activity.validationPassDialog;
    }

    /**
     * Used by the pass confirmation dialog when the user is a guest.
     */
    public static void requestRedirection(RoamingActivity activity) {
        activity.getRedirection();
    }

    /**
     * The string argument is either "data" or "voice" and selects which section's payment buttons
     * are refreshed.
     */
    public static void updateSpinnerData(RoamingActivity activity, boolean b, String data) {
        activity.setSpinnerData(b, data);
    }

    public static Roaming getCurrentRoaming(RoamingActivity activity) {
        return activity.roaming;
    }

    public static Roaming setCurrentRoaming(RoamingActivity a, Roaming roaming) {
        a.roaming = roaming;
        return roaming;
    }

    public static List getPassRoamings(RoamingActivity a) {
        return a.passRoamings;
    }

    public static List setPassRoamings(RoamingActivity a, List passRoamings) {
        a.passRoamings = passRoamings;
        return passRoamings;
    }

    public static void setDataPassLayoutHidden(RoamingActivity a, boolean b) {
        a.hideDataPassLayout(b);
    }

    public static void setVoicePassLayoutHidden(RoamingActivity a, boolean b) {
        a.hideVoicePassLayout(b);
    }

    public static void initPassViewPager(RoamingActivity activity) {
        activity.initRoamingPasseViewPager();
    }

    public static boolean setActivationRoamingStatus(RoamingActivity a, boolean activationRoamingStatus) {
        a.activationRoamingStatus = activationRoamingStatus;
        return activationRoamingStatus;
    }

    public static Roaming getChangeRoamingResponse(RoamingActivity activity) {
        return activity.changeRoamingResponse;
    }

    public static Roaming setChangeRoamingResponse(RoamingActivity a, Roaming changeRoamingResponse) {
        a.changeRoamingResponse = changeRoamingResponse;
        return changeRoamingResponse;
    }

    public static boolean setPassWasActivated(RoamingActivity a, boolean passWasActivated) {
        a.passWasActivated = passWasActivated;
        return passWasActivated;
    }

    public static GenericError setBuyPassWsError(RoamingActivity a, GenericError buyPassWsError) {
        a.buyPassWsError = buyPassWsError;
        return buyPassWsError;
    }

    public static DialogPlus getRoamingInfoDialog(RoamingActivity activity) {
        return activity.roamingInfoDialog;
    }

    public static DialogPlus setRoamingInfoDialog(RoamingActivity a, DialogPlus roamingInfoDialog) {
        a.roamingInfoDialog = roamingInfoDialog;
        return roamingInfoDialog;
    }

    public static PassRoaming getDataPasses(RoamingActivity a) {
        return a.dataPasses;
    }

    public static boolean isEnableToucheSwitch(RoamingActivity activity) {
        return activity.enableToucheSwitch;
    }

    public static boolean setEnableToucheSwitch(RoamingActivity a, boolean enableToucheSwitch) {
        a.enableToucheSwitch = enableToucheSwitch;
        return enableToucheSwitch;
    }

    public static boolean isGuestMode(RoamingActivity activity) {
        return activity.isGuest;
    }

    public static boolean isErrorGetRoaming(RoamingActivity activity) {
        return activity.errorGetRoaming;
    }

    public static boolean setErrorGetRoaming(RoamingActivity a, boolean errorGetRoaming) {
        a.errorGetRoaming = errorGetRoaming;
        return errorGetRoaming;
    }

    public static boolean canEnableVoiceRoaming(RoamingActivity activity) {
        return activity.canIEnableVoiceRoaming;
    }

    /**
     * Only opens the confirmation dialog; nothing is sent to the server until the user validates
     * it.
     */
    public static void requestRoamingChange(RoamingActivity activity, String s, boolean b) {
        activity.confirmRoamingChange(s, b);
    }

    /**
     * Builds and shows the confirmation dialog for buying passe. isOnbill is forwarded to the
     * purchase request. paymentMethod is compared with the bank card label to choose between the
     * direct purchase and the card redirect. eventName is logged to analytics only when the user
     * validates.
     */
    private void activatePassConfirmationDialog(PassRoamingItem passe, boolean isOnbill, String paymentMethod, Boolean isPstar, String eventName) {
        View ratingView = getLayoutInflater().inflate(R.layout.popup_confirmation, null);
        TextView body = ratingView.findViewById(R.id.body);

        LinearLayout actionsLayout = ratingView.findViewById(R.id.actions_layout);
        AVLoadingIndicatorView loader = ratingView.findViewById(R.id.confirmation_loader);
        ImageView x = ratingView.findViewById(R.id.close);
        // Lines with clientType 0 get a different confirmation wording; both formats receive the
        // pass label.
        if (clientType == 0) {
            body.setText(String.format(getResources().getString(R.string.roaming_confirm_buy_pass_postpaid), passe.getLabel()));
        } else {
            body.setText(String.format(getResources().getString(R.string.roaming_confirm_buy_pass), passe.getLabel()));
        }

        // The body font depends on the saved language: French gets one typeface, every other value
        // gets the other.
        if (SharedPreferencesUtil.getValue(getApplicationContext(), "language").equals("fr")) {
            Utils.changeTextviewFont(getApplicationContext(), body, "inwi-medium.otf");
        } else {
            Utils.changeTextviewFont(getApplicationContext(), body, "hacen_casablanca.ttf");
        }

        // The activity itself is the dismiss listener, so every way this dialog closes reaches
        // onDismiss, which reports the purchase outcome.
        validationPassDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(ratingView))
                .setCancelable(false)
                .setOnDismissListener(this)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {

                        switch (view.getId()) {
                            case R.id.validate:

                                Bundle params = new Bundle();
                                FirebaseAnalytics.getInstance(RoamingActivity.this).logEvent(eventName, params);

                                // Hiding the buttons and the close icon while the loader shows
                                // prevents a second validation. The close case below also refuses
                                // to dismiss while the loader is visible.
                                actionsLayout.setVisibility(View.GONE);
                                x.setVisibility(View.GONE);
                                loader.setVisibility(View.VISIBLE);

                                // Guests do not buy directly: they go to the guest bank card page
                                // through getRedirection, which dismisses this dialog itself.
                                if (!isGuestMode(RoamingActivity.this)) {
                                    // Any choice other than the bank card label (bill or refill)
                                    // goes through buyRoamingPassWs, and isOnbill tells those two
                                    // apart. The bank card choice asks the server for a payment
                                    // page URL instead.
                                    if (!paymentMethod.equalsIgnoreCase(getResources().getString(R.string.pay_using_bank_card))) {
                                        buyRoamingPassWs(passe.getPassId(), isOnbill, isPstar, passe.getPrice(), loader, actionsLayout, x);
                                    } else {
                                        buyPassWsByBankCard(passe.getPassId(), isPstar, passe.getPrice(), loader, actionsLayout, x);
                                    }
                                } else {
                                    requestRedirection(RoamingActivity.this);
                                }
                                break;

                            case R.id.cancel:
                                if (getValidationPassDialog(RoamingActivity.this) != null) {
                                    getValidationPassDialog(RoamingActivity.this).dismiss();
                                }
                                break;

                            case R.id.close:
                                if (getValidationPassDialog(RoamingActivity.this) != null) {
                                    // A visible loader means a request is in flight; its callback
                                    // dismisses the dialog when it ends.
                                    if (loader.getVisibility() == View.GONE) {
                                        getValidationPassDialog(RoamingActivity.this).dismiss();
                                    }
                                }
                        }
                    }
                })
                .create();
        validationPassDialog.show();
    }

    public static void showWsDialog(RoamingActivity activity, String title, String message, String dismissType) {
        activity.displayWsDialog(title, message, dismissType);
    }

    /**
     * Swaps the loader for the switch area. For the selected line it then chooses between the
     * interactive switches and the read-only B2B2C views. When lines is null or empty only the
     * loader swap happens.
     */
    private void checkRoamingSwitchVisibility() {
        roamingLoader.setVisibility(View.GONE);
        roamingSwitches.setVisibility(View.VISIBLE);
        if (lines != null && !lines.isEmpty()) {
            // Utils.getMdnPosition gives the index of selectedMdn in lines, and the same lookup is
            // used in prepareView and initLinesRecyclerView.
            selectedLine = lines.get(Utils.getMdnPosition(lines, selectedMdn));
            // B2B2C lines cannot toggle roaming here. The switches are hidden and an active or
            // inactive view reflects openedVoix and openedData. Tapping an inactive view shows an
            // information message through the clickRoaming handlers.
            if (selectedLine.getType().equalsIgnoreCase(this.getResources().getString(R.string.B2B2C))) {
                roamingDataSwitch.setVisibility(View.GONE);
                roamingVoiceSwitch.setVisibility(View.GONE);

                if (openedVoix) {
                    roamingB2B2CVoice.setVisibility(View.GONE);
                    roamingB2B2CVoiceActive.setVisibility(View.VISIBLE);
                } else {
                    roamingB2B2CVoice.setVisibility(View.VISIBLE);
                    roamingB2B2CVoiceActive.setVisibility(View.GONE);
                }

                if (openedData) {
                    roamingB2B2CInternet.setVisibility(View.GONE);
                    roamingB2B2CInternetActive.setVisibility(View.VISIBLE);
                } else {
                    roamingB2B2CInternet.setVisibility(View.VISIBLE);
                    roamingB2B2CInternetActive.setVisibility(View.GONE);
                }
            } else {
                roamingDataSwitch.setVisibility(View.VISIBLE);
                roamingVoiceSwitch.setVisibility(View.VISIBLE);
                roamingB2B2CVoice.setVisibility(View.GONE);
                roamingB2B2CInternet.setVisibility(View.GONE);
                roamingB2B2CVoiceActive.setVisibility(View.GONE);
                roamingB2B2CInternetActive.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks the user to confirm turning roamingType on (b true) or off (b false). When this runs,
     * the switch already shows the requested state, so cancelling or closing must flip it back.
     */
    private void confirmRoamingChange(String roamingType, boolean b) {

        View ratingView = getLayoutInflater().inflate(R.layout.popup_confirmation, null);
        TextView body = ratingView.findViewById(R.id.body);

        LinearLayout actionsLayout = ratingView.findViewById(R.id.actions_layout);
        AVLoadingIndicatorView loader = ratingView.findViewById(R.id.confirmation_loader);

        if (b) {
            body.setText(this.getResources().getString(R.string.roaming_M1085_activer));
        } else {
            body.setText(this.getResources().getString(R.string.roaming_M1085_desactiver));
        }

        validationRoamingDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(ratingView))
                .setCancelable(false)
                .setOnDismissListener(this)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Every click first closes the switch gate, so undoing a toggle below, or
                        // the switch changes made by activateRoaming's callback, do not re-enter
                        // the switch listeners.
                        setEnableToucheSwitch(RoamingActivity.this, false);
                        switch (view.getId()) {
                            case R.id.validate:

                                Bundle params = new Bundle();

                                // Logs one analytics event per direction and type; any type that
                                // is not VS is treated as VSD.
                                if (b) {
                                    if (roamingType.equalsIgnoreCase(ROAMING_VS)) {
                                        FirebaseAnalytics.getInstance(RoamingActivity.this).logEvent("valider_activation_roaming_appel", params);
                                    } else { // ROAMING_VSD
                                        FirebaseAnalytics.getInstance(RoamingActivity.this).logEvent("valider_activation_roaming_internet", params);
                                    }
                                } else {
                                    if (roamingType.equalsIgnoreCase(ROAMING_VS)) {
                                        FirebaseAnalytics.getInstance(RoamingActivity.this).logEvent("valider_desactivation_roaming_appel", params);
                                    } else { // ROAMING_VSD
                                        FirebaseAnalytics.getInstance(RoamingActivity.this).logEvent("valider_desactivation_roaming_internet", params);
                                    }
                                }

                                // Must be set before activateRoaming, whose callback dismisses
                                // this dialog; onDismiss reports a result only while this flag is
                                // true.
                                setChangeRoamingWsCalled(RoamingActivity.this, true);
                                actionsLayout.setVisibility(View.GONE);
                                loader.setVisibility(View.VISIBLE);
                                activateRoaming(roamingType, b);
                                break;

                            case R.id.cancel:
                                // Cancel dismisses only when no request is loading. It flips the
                                // toggled switch back to its state before the user touched it,
                                // with the gate closed around the call so no new confirmation
                                // opens, and then reopens the gate.
                                if (getValidationRoamingDialog(RoamingActivity.this) != null && loader.getVisibility() == View.GONE) {
                                    getValidationRoamingDialog(RoamingActivity.this).dismiss();
                                }
                                setEnableToucheSwitch(RoamingActivity.this, false);
                                if (roamingType.equalsIgnoreCase(ROAMING_VS)) {
                                    roamingVoiceSwitch.setChecked(!roamingVoiceSwitch.isChecked());
                                } else { // ROAMING_VSD
                                    roamingDataSwitch.setChecked(!roamingDataSwitch.isChecked());
                                }
                                setEnableToucheSwitch(RoamingActivity.this, true);
                                break;

                            case R.id.close:
                                if (getValidationRoamingDialog(RoamingActivity.this) != null) {
                                    // Close is ignored while the request is loading; otherwise it
                                    // dismisses the dialog and flips the switch back, like cancel.
                                    if (loader.getVisibility() == View.GONE) {
                                        getValidationRoamingDialog(RoamingActivity.this).dismiss();
                                        setEnableToucheSwitch(RoamingActivity.this, false);
                                        if (roamingType.equalsIgnoreCase(ROAMING_VS)) {
                                            roamingVoiceSwitch.setChecked(!roamingVoiceSwitch.isChecked());
                                        } else { // ROAMING_VSD
                                            roamingDataSwitch.setChecked(!roamingDataSwitch.isChecked());
                                        }
                                        setEnableToucheSwitch(RoamingActivity.this, true);
                                    }
                                }
                        }
                    }
                })
                .create();
        validationRoamingDialog.show();
    }

    /**
     * Shows the insufficient-balance dialog with the given title and message. The dialog is built
     * only while refillAccount is null; after that the existing instance is shown again.
     */
    private void displayRefillDialog(String title, String message) {
        View ratingView = getLayoutInflater().inflate(R.layout.popup_refill_account, null);
        TextView titleView = ratingView.findViewById(R.id.title);
        TextView body = ratingView.findViewById(R.id.body);
        titleView.setText(title);
        body.setText(message);

        if (refillAccount == null) {
            refillAccount = DialogPlus.newDialog(this)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(ratingView))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                // Cancel and close both record that the user declined to recharge
                                // and dismiss the dialog.
                                case R.id.cancel:
                                    setGoToRefillAccount(RoamingActivity.this, false);
                                    if (getRefillAccount(RoamingActivity.this) != null) {
                                        getRefillAccount(RoamingActivity.this).dismiss();
                                    }
                                    break;

                                case R.id.close:
                                    setGoToRefillAccount(RoamingActivity.this, false);
                                    if (getRefillAccount(RoamingActivity.this) != null) {
                                        getRefillAccount(RoamingActivity.this).dismiss();
                                    }
                                    break;

                                // Validate records the choice, closes the dialog and opens
                                // RechargeActivity for the same line, passing the whole line list
                                // and step "2".
                                case R.id.validate:
                                    setGoToRefillAccount(RoamingActivity.this, true);
                                    if (getRefillAccount(RoamingActivity.this) != null) {
                                        getRefillAccount(RoamingActivity.this).dismiss();
                                    }
                                    // open the recharge screen
                                    Intent rechargeIntent = new Intent(RoamingActivity.this, RechargeActivity.class);
                                    rechargeIntent.putExtra("title", RoamingActivity.this.getResources().getString(R.string.recharge_marecharge));
                                    rechargeIntent.putExtra("selectedMdn", RoamingActivity.getSelectedMdn(RoamingActivity.this));
                                    // lines is an ArrayList at runtime: it comes from the
                                    // serialized intent extra or is created in
                                    // initLinesRecyclerView, so the cast matches putExtra's
                                    // Serializable overload.
                                    rechargeIntent.putExtra("lines", (ArrayList<Line>) RoamingActivity.getLines(RoamingActivity.this));
                                    rechargeIntent.putExtra("step", "2"); // step 2
                                    rechargeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(rechargeIntent);
                                    break;
                            }
                        }
                    })
                    .create();
        }
        refillAccount.show();
    }

    /**
     * Shows a single information dialog, reusing wsDialog when one already exists. A non-null
     * dismissType ("PASS" or "ROAMING") marks a successful operation; the anonymous dismiss
     * listener then reloads the roaming status and runs the satisfaction survey check with that
     * type.
     */
    private void displayWsDialog(String title, String message, final String dismissType) {
        View ratingView = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView titleView = ratingView.findViewById(R.id.title);
        TextView body = ratingView.findViewById(R.id.body);
        titleView.setText(title);
        body.setText(message);

        if (wsDialog == null) {
            wsDialog = DialogPlus.newDialog(this)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(ratingView))
                    .setCancelable(false)
                    .setOnDismissListener(this)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.close:
                                    if (getWsDialog(RoamingActivity.this) != null) {
                                        getWsDialog(RoamingActivity.this).dismiss();
                                    }
                                    break;

                            }
                        }
                    })
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus dialog) {
                            // Clearing the field lets the next call build a new dialog with its
                            // own text.
                            wsDialog = null;
                            if (dismissType != null) {
                                getRoaming();
                                // display survey
                                RoamingActivity.this.verifySatisfactionSurvery(RoamingActivity.this, RoamingActivity.getSelectedMdn(RoamingActivity.this), dismissType, null, roamingLoader, RoamingActivity.getLines(RoamingActivity.this));
                            }
                        }
                    })
                    .create();
        }
        wsDialog.show();
    }

    /**
     * Reads the selected number, the serialized line list and the guest flag. If the intent
     * carries no extras, they stay at their defaults: null, null and false.
     */
    private void getExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            selectedMdn = extras.getString("selectedMdn");
            lines = (ArrayList) extras.getSerializable("lines");
            isGuest = extras.getBoolean("isGuest");
        }
    }

    /**
     * Returns the first pass group whose label contains type, comparing case-sensitively, so
     * "Voix" matches a label containing "Voix" but not one containing "voix". If nothing matches,
     * it returns a new PassRoaming rather than null. It is only called after getRoamingPass has
     * stored a non-empty list.
     */
    private PassRoaming getPassesByType(String type) {
        for (PassRoaming passe : passRoamings) {
            if (passe.getLabel().contains(type)) {
                return passe;
            }
        }
        return new PassRoaming();
    }

    /**
     * Guest purchase path. It asks the server for the guest bank card page and expects an HTTP 302
     * whose Location header is opened in GenericWebViewActivity. Any other status, a network
     * failure or a null header set shows the generic internal server error dialog.
     */
    private void getRedirection() {
        String language;
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            language = "fr";
        } else {
            language = "ar";
        }

        Call<Object> response = HttpClientService.getInstance().getClient(this).getRechargeBankCardForGuest(language, "mobile");
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(getResources().getString(R.string.loading));
        progress.setCancelable(false);
        progress.show();
        response.enqueue(new Callback<Object>() {
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // The progress dialog is dismissed only while the activity is still alive. The
                // pass dialog is dismissed in every case, and onDismiss then stays silent because
                // passWsCalled is false on this path.
                if (!RoamingActivity.this.isDestroyed()) {
                    progress.dismiss();
                }
                if (getValidationPassDialog(RoamingActivity.this) != null) {
                    getValidationPassDialog(RoamingActivity.this).dismiss();
                }
                showWsDialog(RoamingActivity.this, RoamingActivity.this.getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(RoamingActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)), null);
            }

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (!RoamingActivity.this.isDestroyed()) {
                    progress.dismiss();
                }
                if (getValidationPassDialog(RoamingActivity.this) != null) {
                    getValidationPassDialog(RoamingActivity.this).dismiss();
                }
                // Only a redirect status carries a usable page address; a 200 or an error status
                // falls through to the generic error.
                if (response.code() == 302) {
                    if (response.headers() == null) {
                        showWsDialog(RoamingActivity.this, RoamingActivity.this.getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(RoamingActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)), null);
                    } else {
                        String url = response.headers().get("Location");
                        Log.d("=======", url);
                        goToUrl(url);
                    }
                } else {
                    showWsDialog(RoamingActivity.this, RoamingActivity.this.getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(RoamingActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)), null);
                }

            }
        });
    }

    /**
     * Ends the data pager's loading state. b true shows the no-pass text in place of the pager; b
     * false shows the pager and hides that text.
     */
    private void hideDataPassLayout(boolean b) {
        dataVpLoader.setVisibility(View.GONE);
        if (b) {
            noInternetPass.setVisibility(View.VISIBLE);
            dataVpContent.setVisibility(View.GONE);
        } else {
            noInternetPass.setVisibility(View.GONE);
            dataVpContent.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Same as hideDataPassLayout, for the voice pager.
     */
    private void hideVoicePassLayout(boolean b) {
        voiceVpLoader.setVisibility(View.GONE);
        if (b) {
            noVoicePass.setVisibility(View.VISIBLE);
            voiceVpContent.setVisibility(View.GONE);
        } else {
            noVoicePass.setVisibility(View.GONE);
            voiceVpContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires the voice and data switches to the confirmation flow. A listener acts only while the
     * switch gate is open and the user is not a guest.
     */
    private void initListeners() {
        roamingVoiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Toggles made while the gate is closed come from code (loading, attaching a
                // result, undoing a cancelled change) and are ignored.
                if (isEnableToucheSwitch(RoamingActivity.this)) {

                    if (!isGuestMode(RoamingActivity.this)) {
                        // When the status failed to load, or an active VSD blocks voice changes,
                        // the toggle is undone at once; only the VSD case explains why with a
                        // message.
                        if (isErrorGetRoaming(RoamingActivity.this) || !canEnableVoiceRoaming(RoamingActivity.this)) {

                            if (!canEnableVoiceRoaming(RoamingActivity.this)) {
                                showWsDialog(RoamingActivity.this, RoamingActivity.this.getString(R.string.erreur_popup_title), RoamingActivity.this.getResources().getString(R.string.M1088), null);
                            }

                            // revert the switch to its previous state
                            buttonView.setChecked(!isChecked);
                        } else {
                            Bundle params = new Bundle();
                            if (isChecked) {
                                FirebaseAnalytics.getInstance(RoamingActivity.this).logEvent("activer_roaming_appel", params);
                            } else {
                                FirebaseAnalytics.getInstance(RoamingActivity.this).logEvent("desactiver_roaming_appel", params);
                            }
                            requestRoamingChange(RoamingActivity.this, ROAMING_VS, isChecked);
                        }
                    } else {
                        // Guests see the switch forced back on and get the guest dialog instead of
                        // a confirmation.
                        roamingVoiceSwitch.setChecked(true);
                        displayGuestDialog(isGuestMode(RoamingActivity.this), getLines(RoamingActivity.this));
                    }
                }
            }
        });

        roamingDataSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isEnableToucheSwitch(RoamingActivity.this)) {
                    if (!isGuestMode(RoamingActivity.this)) {
                        // The data switch has no equivalent of the voice block; only a failed
                        // status load undoes its toggle.
                        if (isErrorGetRoaming(RoamingActivity.this)) {
                            buttonView.setChecked(!isChecked);
                        } else {
                            Bundle params = new Bundle();
                            if (isChecked) {
                                FirebaseAnalytics.getInstance(RoamingActivity.this).logEvent("activer_roaming_internet", params);
                            } else {
                                FirebaseAnalytics.getInstance(RoamingActivity.this).logEvent("desactiver_roaming_internet", params);
                            }
                            requestRoamingChange(RoamingActivity.this, ROAMING_VSD, isChecked);
                        }

                    } else {
                        roamingDataSwitch.setChecked(true);
                        displayGuestDialog(isGuestMode(RoamingActivity.this), getLines(RoamingActivity.this));
                    }
                }
            }
        });
    }

    /**
     * Splits passRoamings into a data group and a voice group, sets the payment buttons from each
     * group's first product, and wires two overlapping view pagers. French starts on the first
     * page. Other languages start on the last page, matching the indicators that prepareView
     * mirrors.
     */
    private void initRoamingPasseViewPager() {

        dataPasses = getPassesByType("Data");
        voicePasses = getPassesByType("Voix");


        // An empty group shows its no-pass text; otherwise its payment buttons are set from
        // product 0 before any page is selected.
        if (dataPasses.getProducts().isEmpty()) {
            hideDataPassLayout(true);
        } else {
            setSpinnerData(dataPasses.getProducts().get(0).isPstar(), "data");
        }

        if (voicePasses.getProducts().isEmpty()) {
            hideVoicePassLayout(true);
        } else {
            setSpinnerData(voicePasses.getProducts().get(0).isPstar(), "voice");
        }
        // The voice adapter is built without the RoamingType argument that the data adapter
        // receives.
        internetAdapter = new RoamingFragmentAdapter(getSupportFragmentManager(), dataPasses.getProducts(), RoamingType.DATA);

        voixAdapter = new RoamingFragmentAdapter(getSupportFragmentManager(), voicePasses.getProducts());
        voixViewPager.setAdapter(voixAdapter);
        voixIndicator.setViewPager(voixViewPager);

        internetViewPager.setAdapter(internetAdapter);
        internetIndicator.setViewPager(internetViewPager);


        voixViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // A negative page margin makes neighbouring pages overlap the current one. An offscreen
        // limit equal to the product count keeps every page attached, so the getChildAt lookups
        // here and in the page listeners can reach neighbours.
        voixViewPager.setPageMargin(Utils.convertDpToPixels(-80, this));
        voixViewPager.setOffscreenPageLimit(voicePasses.getProducts().size());
        // The starting page's check mark is shown by hand. getChildAt can return null before the
        // pager has created its pages, hence the null checks.
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {

            // get first item and set view's visibility as VISIBLE
            View voixView = voixViewPager.getChildAt(0);
            if (voixView != null) {
                View voixCheckView = voixView.findViewById(R.id.check_layout);
                if (voixCheckView != null) {
                    voixCheckView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // get last item
            View voixTestView = voixViewPager.getChildAt(voicePasses.getProducts().size() - 1);

            if (voixTestView != null) {
                View voixCheckView = voixTestView.findViewById(R.id.check_layout);
                if (voixCheckView != null) {
                    voixCheckView.setVisibility(View.VISIBLE);
                }
            }
        }


        internetViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        internetViewPager.setPageMargin(Utils.convertDpToPixels(-80, this));
        internetViewPager.setOffscreenPageLimit(dataPasses.getProducts().size());
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            // get first item
            View dataView = internetViewPager.getChildAt(0);
            if (dataView != null) {
                View dataCheckView = dataView.findViewById(R.id.check_layout);
                if (dataCheckView != null) {
                    dataCheckView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // get last item
            View dataTestView = internetViewPager.getChildAt(dataPasses.getProducts().size() - 1);

            if (dataTestView != null) {
                View dataCheckView = dataTestView.findViewById(R.id.check_layout);
                if (dataCheckView != null) {
                    dataCheckView.setVisibility(View.VISIBLE);
                }
            }
        }


        // The starting page is chosen before the page change listeners are attached below.
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            voixViewPager.setCurrentItem(0);
            internetViewPager.setCurrentItem(0);

        } else {
            voixViewPager.setCurrentItem(!voicePasses.getProducts().isEmpty() ? voicePasses.getProducts().size() - 1 : 0);
            internetViewPager.setCurrentItem(!dataPasses.getProducts().isEmpty() ? dataPasses.getProducts().size() - 1 : 0);

        }

        // On each selection, the selected page shows its check mark at full opacity, while its
        // direct neighbours lose theirs and are dimmed to 0.5. With 4 pages, selecting 2 dims
        // children 1 and 3; selecting 0 touches only child 1; selecting 3 touches only child 2.
        voixViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int let, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                View leftView;
                View previousView;
                View nextView;
                if (i == 0) {
                    voixViewPager.getChildAt(i + 1).setAlpha(0.5f);
                    leftView = voixViewPager.getChildAt(i);
                    View leftLayoutView = leftView.findViewById(R.id.check_layout);
                    nextView = voixViewPager.getChildAt((i + 1));
                    View nextLayoutView = nextView.findViewById(R.id.check_layout);
                    if (leftLayoutView != null) {
                        leftLayoutView.setVisibility(View.VISIBLE);
                    }
                    if (nextLayoutView != null) {
                        nextLayoutView.setVisibility(View.GONE);
                    }
                } else if (i == voixViewPager.getAdapter().getCount() - 1) {
                    voixViewPager.getChildAt(i - 1).setAlpha(0.5f);
                    View currentView = voixViewPager.getChildAt(i);
                    previousView = voixViewPager.getChildAt((i - 1));
                    View previousLayoutView = previousView.findViewById(R.id.check_layout);
                    View currentLayoutView = currentView.findViewById(R.id.check_layout);
                    if (previousLayoutView != null) {
                        previousLayoutView.setVisibility(View.GONE);
                    }
                    if (currentLayoutView != null) {
                        currentLayoutView.setVisibility(View.VISIBLE);
                    }

                } else {
                    voixViewPager.getChildAt(i + 1).setAlpha(0.5f);
                    voixViewPager.getChildAt(i - 1).setAlpha(0.5f);
                    View currentView = voixViewPager.getChildAt(i);
                    previousView = voixViewPager.getChildAt((i - 1));
                    nextView = voixViewPager.getChildAt((i + 1));
                    View nextLayoutView = nextView.findViewById(R.id.check_layout);
                    View previousLayoutView = previousView.findViewById(R.id.check_layout);
                    View currentLayoutView = currentView.findViewById(R.id.check_layout);

                    if (currentLayoutView != null) {
                        currentLayoutView.setVisibility(View.VISIBLE);
                    }
                    if (previousLayoutView != null) {
                        previousLayoutView.setVisibility(View.GONE);
                    }
                    if (nextLayoutView != null) {
                        nextLayoutView.setVisibility(View.GONE);
                    }
                }
                // Payment buttons are refreshed from the selected product, because the allowed
                // payment modes depend on its pstar flag.
                voixViewPager.getChildAt(voixViewPager.getCurrentItem()).setAlpha(1);
                // Set the spinner data from the current selected index
                setSpinnerData(getVoicePasses(RoamingActivity.this).getProducts().get(i).isPstar(), "voice");
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Same selection handling as the voice pager, applied to the data pager and its product
        // list.
        internetViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int let, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                View leftView;
                View previousView;
                View nextView;
                if (i == 0) {
                    internetViewPager.getChildAt(i + 1).setAlpha(0.5f);
                    leftView = internetViewPager.getChildAt(i);
                    View leftLayoutView = leftView.findViewById(R.id.check_layout);
                    nextView = internetViewPager.getChildAt((i + 1));
                    View nextLayoutView = nextView.findViewById(R.id.check_layout);
                    if (leftLayoutView != null) {
                        leftLayoutView.setVisibility(View.VISIBLE);
                    }
                    if (nextLayoutView != null) {
                        nextLayoutView.setVisibility(View.GONE);
                    }
                } else if (i == internetViewPager.getAdapter().getCount() - 1) {
                    internetViewPager.getChildAt(i - 1).setAlpha(0.5f);
                    View currentView = internetViewPager.getChildAt(i);
                    previousView = internetViewPager.getChildAt((i - 1));
                    View previousLayoutView = previousView.findViewById(R.id.check_layout);
                    View currentLayoutView = currentView.findViewById(R.id.check_layout);
                    if (previousLayoutView != null) {
                        previousLayoutView.setVisibility(View.GONE);
                    }
                    if (currentLayoutView != null) {
                        currentLayoutView.setVisibility(View.VISIBLE);
                    }

                } else {
                    internetViewPager.getChildAt(i + 1).setAlpha(0.5f);
                    internetViewPager.getChildAt(i - 1).setAlpha(0.5f);
                    View currentView = internetViewPager.getChildAt(i);
                    previousView = internetViewPager.getChildAt((i - 1));

                    nextView = internetViewPager.getChildAt((i + 1));
                    View nextLayoutView = nextView.findViewById(R.id.check_layout);
                    View previousLayoutView = previousView.findViewById(R.id.check_layout);
                    View currentLayoutView = currentView.findViewById(R.id.check_layout);

                    if (currentLayoutView != null) {
                        currentLayoutView.setVisibility(View.VISIBLE);
                    }
                    if (previousLayoutView != null) {
                        previousLayoutView.setVisibility(View.GONE);
                    }
                    if (nextLayoutView != null) {
                        nextLayoutView.setVisibility(View.GONE);
                    }
                }
                internetViewPager.getChildAt(internetViewPager.getCurrentItem()).setAlpha(1);
                // Set the spinner data from the current selected index
                setSpinnerData(getDataPasses(RoamingActivity.this).getProducts().get(i).isPstar(), "data");
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Enables JavaScript, then loads the prices URL for the saved language after a 500 ms delay
     * through Utils.runDelayedTask. When a page finishes, the client scrolls it to the top, swaps
     * the loader for the web view and resizes the map container. Loads that hit an SSL error are
     * cancelled.
     */
    @SuppressLint("NewApi")
    private void loadRoamingWebView() {
        roamingWebview.getSettings().setJavaScriptEnabled(true);
        Utils.runDelayedTask(this, 500, new Runnable() {
            @Override
            public void run() {
                if (SharedPreferencesUtil.getValue(RoamingActivity.this, "language").equals("fr")) {
                    roamingWebview.loadUrl(Config.ROAMING_PRICES_URL);
                } else {
                    roamingWebview.loadUrl(Config.ROAMING_PRICES_URL_AR);
                }
            }
        });
        roamingWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                webView.scrollTo(0, 0);
                roamingWebviewLoader.setVisibility(View.GONE);
                roamingWebview.setVisibility(View.VISIBLE);
                updateMapHeight(RoamingActivity.this);
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses the certificate, so the page content is not shown.
                handler.cancel();
            }
        });
    }

    /**
     * Puts the internet section in its expanded look, the same as the expanded branch of
     * openOrCloseInternetBalance.
     */
    private void openData() {
        internetHiddenLayout.setVisibility(View.VISIBLE);
        viewTarifRoaming.setVisibility(View.VISIBLE);
        internetTriangle.setVisibility(View.VISIBLE);
        internetIndicateur.setBackgroundResource(R.drawable.icn_line_arrow_top);
        internetExpanded = true;
        internetTitle.setTextColor(getResources().getColor(R.color.line_menu_deroulant_titre_color_c33f90));
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            Utils.changeTextviewFont(this, internetTitle, "inwi-semibold.otf");
        } else {
            Utils.changeTextviewFont(this, internetTitle, "hacen_casablanca_heavy.ttf");
        }
    }

    /**
     * Puts the voice section in its expanded look, the same as the expanded branch of
     * openOrCloseVoixBalance.
     */
    private void openVoix() {

        voixHiddenLayout.setVisibility(View.VISIBLE);
        voixTriangle.setVisibility(View.VISIBLE);
        voixIndicateur.setBackgroundResource(R.drawable.icn_line_arrow_top);
        voixExpanded = true;
        voixTitle.setTextColor(getResources().getColor(R.color.line_menu_deroulant_titre_color_c33f90));
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            Utils.changeTextviewFont(this, voixTitle, "inwi-semibold.otf");
        } else {
            Utils.changeTextviewFont(this, voixTitle, "hacen_casablanca_heavy.ttf");
        }
    }

    /**
     * Resets flags and builds the payment lists before any request starts. Guests start with the
     * switch gate open; getRoaming, called from prepareView, closes it again until the status
     * arrives.
     */
    private void prepareVariable() {
        openedVoix = false;
        openedData = false;
        enableToucheSwitch = false;
        canIEnableVoiceRoaming = true;
        if (isGuest) {
            enableToucheSwitch = true;
        }
        internetExpanded = true;
        voixExpanded = true;
        passWsCalled = false;
        passWasActivated = false;
        activationRoamingStatus = false;
        closeRatingDialog = SharedPreferencesUtil.getValue(this, "closeRatingDialog");

        listPaymentMethod1.add(getResources().getString(R.string.pay_using_bank_card));
        listPaymentMethod2.add(getResources().getString(R.string.pay_using_refill));
        listPaymentMethod3.add(getResources().getString(R.string.pay_using_bill));
        listPaymentMethod3.add(getResources().getString(R.string.pay_using_refill));
        listPaymentMethod4.add(getResources().getString(R.string.pay_using_bill));
        listPaymentMethod4.add(getResources().getString(R.string.pay_using_bank_card));
        // listPaymentMethod holds one empty entry as the adapter's first data; setSpinnerData
        // later swaps in one of the four lists through setData.
        listPaymentMethod.add("");
        spinnerPaymentAdapter = new SpinnerPassPaymentAdapter(this, listPaymentMethod);

    }

    /**
     * Sets the banner, starts the status load, mirrors the pager indicators for non-French
     * languages and expands both sections. It then derives clientType from the selected line's
     * type, so it must run after getExtras has filled lines and selectedMdn.
     */
    private void prepareView() {
        bannertitle.setText(getString(R.string.roaming_roaming_title));
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_factures_top_bar));
        // getRoaming only enqueues the request; the switches are filled when its callback runs.
        getRoaming();
        if (!SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            internetIndicator.setRotationY(180);
            voixIndicator.setRotationY(180);
        }
        openVoix();
        openData();
        if (lines != null && !lines.isEmpty()) {
            selectedLine = lines.get(Utils.getMdnPosition(lines, selectedMdn));
            // A line whose type matches the B2CPostpaid or B2B2C resource string, ignoring case,
            // gets clientType 0; any other type gets 1.
            if (selectedLine.getType().equalsIgnoreCase(this.getResources().getString(R.string.B2CPostpaid)) || selectedLine.getType().equalsIgnoreCase(this.getResources().getString(R.string.B2B2C))) {
                clientType = 0;
            } else {
                clientType = 1;
            }
        }
    }

    public static void updateMapHeight(RoamingActivity activity) {
        activity.updateHeightOfMapWebView();
    }

    /**
     * Decides which payment buttons a section shows ("data" or "voice"), using the selected line's
     * segment and the product's pstar flag, and gives the payment adapter the matching list. The
     * section's three buttons are hidden first, then exactly the allowed ones are shown. Requires
     * lines to be non-null.
     */
    private void setSpinnerData(boolean pstar, String data) {
        if (data.equalsIgnoreCase("data")) {
            dataPaymentModeLayout.setVisibility(View.VISIBLE);
            dataActivateOnbill.setVisibility(View.GONE);
            dataActivateCard.setVisibility(View.GONE);
            dataActivateRecharge.setVisibility(View.GONE);
        }
        if (data.equalsIgnoreCase("voice")) {
            voicePaymentModeLayout.setVisibility(View.VISIBLE);
            voiceActivateOnbill.setVisibility(View.GONE);
            voiceActivateCard.setVisibility(View.GONE);
            voiceActivateRecharge.setVisibility(View.GONE);
        }
        // The segment is looked up on every call by case-insensitive MDN match; if no line
        // matches, the previous value is kept.
        for (Line line : lines) {
            if (line.getMdn().equalsIgnoreCase(selectedMdn)) {
                segment = line.getSegment();
                break;
            }
        }
        // The four checks below are mutually exclusive. MOBILE_POSTPAID with pstar shows bill and
        // card (list 4). Another segment with pstar shows card only (list 1). Another segment
        // without pstar shows refill (list 2). MOBILE_POSTPAID without pstar shows bill and refill
        // (list 3).
        if (segment.equalsIgnoreCase("MOBILE_POSTPAID") && pstar) {
            spinnerPaymentAdapter.setData(listPaymentMethod4);
            if (data.equalsIgnoreCase("data")) {
                dataActivateOnbill.setVisibility(View.VISIBLE);
                dataActivateCard.setVisibility(View.VISIBLE);
            } else if (data.equalsIgnoreCase("voice")) {
                voiceActivateOnbill.setVisibility(View.VISIBLE);
                voiceActivateCard.setVisibility(View.VISIBLE);
            }
        }
        if (pstar && !segment.equalsIgnoreCase("MOBILE_POSTPAID")) {

            spinnerPaymentAdapter.setData(listPaymentMethod1);
            if (data.equalsIgnoreCase("data")) {
                dataActivateCard.setVisibility(View.VISIBLE);
            } else if (data.equalsIgnoreCase("voice")) {
                voiceActivateCard.setVisibility(View.VISIBLE);
            }
        }

        if (!pstar && !segment.equalsIgnoreCase("MOBILE_POSTPAID")) {
            spinnerPaymentAdapter.setData(listPaymentMethod2);
            if (data.equalsIgnoreCase("data")) {
                dataActivateRecharge.setVisibility(View.VISIBLE);
            } else if (data.equalsIgnoreCase("voice")) {
                voiceActivateRecharge.setVisibility(View.VISIBLE);
            }
        }

        if (!pstar && segment.equalsIgnoreCase("MOBILE_POSTPAID")) {
            spinnerPaymentAdapter.setData(listPaymentMethod3);
            if (data.equalsIgnoreCase("data")) {
                dataActivateOnbill.setVisibility(View.VISIBLE);
                dataActivateRecharge.setVisibility(View.VISIBLE);
            } else if (data.equalsIgnoreCase("voice")) {
                voiceActivateOnbill.setVisibility(View.VISIBLE);
                voiceActivateRecharge.setVisibility(View.VISIBLE);
            }
        }

        // Guests cannot pay on bill, so the on-bill buttons are hidden again and the card button
        // is centred with no start margin. The same LayoutParams object is then assigned to both
        // card buttons.
        if (isGuest) {
            dataActivateOnbill.setVisibility(View.GONE);
            voiceActivateOnbill.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) voiceActivateCard.getLayoutParams();
            params.gravity = Gravity.CENTER;
            params.setMarginStart(0);
            voiceActivateCard.setLayoutParams(params);
            dataActivateCard.setLayoutParams(params);
        }


    }

    public static PassRoaming getVoicePasses(RoamingActivity a) {
        return a.voicePasses;
    }

    public static List getLines(RoamingActivity a) {
        return a.lines;
    }

    /**
     * Sizes the map container from the height of the pass container. measure(0, 0) passes
     * UNSPECIFIED specs, so the container reports its full wanted height whatever its parent
     * allows. A fixed pixel offset is then added, chosen by language and by whether the density is
     * exactly 1.5. For example, French at density 3.0 with a measured 900 px gives 1128 px; any
     * other language at density 1.5 gives 995 px.
     */
    private void updateHeightOfMapWebView() {
        roamingPassContainer.measure(0, 0);

        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            int hauteurPasses = roamingPassContainer.getMeasuredHeight();

            if (getResources().getDisplayMetrics().density != 1.5f) {
                LinearLayout.LayoutParams params = new
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        hauteurPasses + 228);
                roamingMap.setLayoutParams(params);

            } else {
                LinearLayout.LayoutParams params = new
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        hauteurPasses + 110);
                roamingMap.setLayoutParams(params);

            }

        } else {
            int hauteurPasses = roamingPassContainer.getMeasuredHeight();
            if (getResources().getDisplayMetrics().density != 1.5f) {
                LinearLayout.LayoutParams params = new
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        hauteurPasses + 440);
                roamingMap.setLayoutParams(params);

            } else {
                LinearLayout.LayoutParams params = new
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        hauteurPasses + 95);
                roamingMap.setLayoutParams(params);

            }
        }
    }

    public static CommonLinesRecyclerViewAdapter getLinesRecyclerViewAdapter(RoamingActivity a) {
        return a.linesRecyclerViewAdapter;
    }

    public static String getSelectedMdn(RoamingActivity a) {
        return a.selectedMdn;
    }

    public static DialogPlus getWsDialog(RoamingActivity activity) {
        return activity.wsDialog;
    }

    public static boolean setGoToRefillAccount(RoamingActivity a, boolean goToRefillAccount) {
        a.goToRefillAccount = goToRefillAccount;
        return goToRefillAccount;
    }

    public static DialogPlus getRefillAccount(RoamingActivity a) {
        return a.refillAccount;
    }

    /**
     * Sends ChangeRoaming(roamingType, value) for the selected line. On success it stores
     * Roaming(value, roamingType, "") and leaves the switches as the user set them. On an HTTP
     * error or a network failure it stores a Roaming whose active flag is the opposite of value
     * and attaches it, which moves the switches back. In every case the validation dialog is
     * dismissed last, so onDismiss sees the stored result.
     */
    public void activateRoaming(final String roamingType, final boolean value) {
        enableToucheSwitch = false;
        ChangeRoaming cr = new ChangeRoaming(roamingType, value);

        Call<Roaming> buyPasseCall = HttpClientService.getInstance().getClient(this).changeRoaming(selectedMdn, cr);

        buyPasseCall.enqueue(new Callback<Roaming>() {
            @Override
            public void onFailure(Call<Roaming> call, Throwable t) {
                // A network failure carries no error code, so onDismiss shows the default failure
                // message for it.
                setActivationRoamingStatus(RoamingActivity.this, false);
                setChangeRoamingResponse(RoamingActivity.this, new Roaming());
                getChangeRoamingResponse(RoamingActivity.this).setActive(!value);
                getChangeRoamingResponse(RoamingActivity.this).setType(roamingType);
                attachRoamingResponse(getChangeRoamingResponse(RoamingActivity.this));

                if (getValidationRoamingDialog(RoamingActivity.this) != null) {
                    getValidationRoamingDialog(RoamingActivity.this).dismiss();
                }
            }

            @Override
            public void onResponse(Call<Roaming> call, Response<Roaming> response) {
                if (response.isSuccessful()) {
                    setActivationRoamingStatus(RoamingActivity.this, true);
                    setChangeRoamingResponse(RoamingActivity.this, new Roaming(value, roamingType, ""));

                } else {

                    setChangeRoamingResponse(RoamingActivity.this, new Roaming());
                    setActivationRoamingStatus(RoamingActivity.this, false);
                    // The server's error code is kept on the stored result; onDismiss shows a
                    // specific message when it equals SMO_IN_PROGRESS. If parsing throws, the code
                    // is set to null.
                    if (response.errorBody() != null) {

                        try {
                            String error = response.errorBody().string();
                            GenericError genericError = new Gson().fromJson(error, GenericError.class);
                            if (genericError != null) {
                                getChangeRoamingResponse(RoamingActivity.this).setCode(genericError.getCode());
                            }
                        } catch (Exception e) {
                            getChangeRoamingResponse(RoamingActivity.this).setCode(null);
                        }
                    }
                    getChangeRoamingResponse(RoamingActivity.this).setActive(!value);
                    getChangeRoamingResponse(RoamingActivity.this).setType(roamingType);
                    attachRoamingResponse(getChangeRoamingResponse(RoamingActivity.this));
                }
                if (getValidationRoamingDialog(RoamingActivity.this) != null) {
                    getValidationRoamingDialog(RoamingActivity.this).dismiss();
                }
            }
        });
    }

    /**
     * Opens the prices page for the saved language in GenericWebViewActivity; both languages use
     * the same title.
     */
    @OnClick(R.id.activate_roaming_passe)
    public void activateRoamingPasse() {

        Intent intent = new Intent(this, GenericWebViewActivity.class);

        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            intent.putExtra("url", Config.ROAMING_PRICES_URL);
            intent.putExtra("title", this.getResources().getString(R.string.prices_roaming_webview_title));
        } else {
            intent.putExtra("url", Config.ROAMING_PRICES_URL_AR);
            intent.putExtra("title", this.getResources().getString(R.string.prices_roaming_webview_title));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Non-guests go to the inherited add-line flow; guests get the guest dialog instead.
     */
    @OnClick(R.id.add_new_line)
    public void add_line() {
        if (!isGuest) {
            addLine(RoamingActivity.this, lines);
        } else {
            displayGuestDialog(isGuest, lines);
        }
    }

    /**
     * Applies a roaming status to the switches, then refreshes their visibility. Active VSD checks
     * both switches and blocks voice toggling. Active VS checks voice only, leaves data untouched
     * and unblocks voice. Inactive clears both whatever the type. An active status with a null or
     * unknown type changes no switch. Callers run it while the switch gate is closed.
     */
    public void attachRoamingResponse(Roaming roaming) {
        if (roaming.isActive()) {
            if (roaming.getType() != null && roaming.getType().equalsIgnoreCase(ROAMING_VS)) {
                switchVoix(roaming.isActive());
                canIEnableVoiceRoaming = true;
            } else if (roaming.getType() != null && roaming.getType().equalsIgnoreCase(ROAMING_VSD)) {
                switchVoix(roaming.isActive());
                switchData(roaming.isActive());
                canIEnableVoiceRoaming = !roaming.isActive();
            }
        } else {
            switchVoix(false);
            switchData(false);
        }
        checkRoamingSwitchVisibility();
    }

    /**
     * Re-applies the locale through the inherited updateLocal before leaving the screen.
     */
    @OnClick(R.id.back)
    public void back() {
        updateLocal();
        onBackPressed();
    }

    /**
     * Asks the server for a bank card payment page for the pass and opens the Location header of
     * an HTTP 302 answer. Every other outcome shows the generic error. The dialog buttons are
     * restored before the answer is handled. passWsCalled is not set here, so onDismiss reports
     * nothing for the pass dialog on this path.
     */
    public void buyPassWsByBankCard(String passId, boolean isPstar, String price, final AVLoadingIndicatorView loader, final LinearLayout actionsLayout, final ImageView x) {

        String language;
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            language = "fr";
        } else {
            language = "ar";
        }


        Call<Object> response = HttpClientService.getInstance().getClient(this).redirect_bank_card(selectedMdn, isPstar, passId, price, language, "mobile");
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(getResources().getString(R.string.loading));
        progress.setCancelable(false);
        progress.show();
        response.enqueue(new Callback<Object>() {
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                actionsLayout.setVisibility(View.VISIBLE);
                x.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);

                if (!RoamingActivity.this.isDestroyed()) {
                    progress.dismiss();
                }
                if (getValidationPassDialog(RoamingActivity.this) != null) {
                    getValidationPassDialog(RoamingActivity.this).dismiss();
                }
                showWsDialog(RoamingActivity.this, RoamingActivity.this.getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(RoamingActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)), null);
            }

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                actionsLayout.setVisibility(View.VISIBLE);
                x.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);

                if (!RoamingActivity.this.isDestroyed()) {
                    progress.dismiss();
                }
                // Only a redirect with headers yields a page to open; any other status shows the
                // generic internal server error.
                if (response.code() == 302) {
                    if (response.headers() == null) {
                        showWsDialog(RoamingActivity.this, RoamingActivity.this.getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(RoamingActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)), null);
                    } else {
                        String url = response.headers().get("Location");
                        Log.d("=======", url);
                        goToUrl(url);
                    }
                } else {

                    showWsDialog(RoamingActivity.this, RoamingActivity.this.getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(RoamingActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)), null);

                }
                if (getValidationPassDialog(RoamingActivity.this) != null) {
                    getValidationPassDialog(RoamingActivity.this).dismiss();
                }
            }
        });
    }

    /**
     * Buys the pass charged either to the bill (payeModeFactureIsChecked true) or to the refill
     * balance. passWsCalled is set before sending so that onDismiss knows a result is coming. Both
     * callbacks store the outcome and then dismiss the dialog, and onDismiss reports it.
     */
    public void buyRoamingPassWs(String passId, boolean payeModeFactureIsChecked, boolean isPstar, String price, final AVLoadingIndicatorView loader, final LinearLayout actionsLayout, final ImageView x) {
        final BuyRoamingPass br = new BuyRoamingPass(passId, payeModeFactureIsChecked, isPstar, price);
        passWsCalled = true;
        Call<BuyRoamingPassResponse> buyPasseCall = HttpClientService.getInstance().getClient(this).buyPasseRoaming(selectedMdn, br);

        buyPasseCall.enqueue(new Callback<BuyRoamingPassResponse>() {
            @Override
            public void onFailure(Call<BuyRoamingPassResponse> call, Throwable t) {
                actionsLayout.setVisibility(View.VISIBLE);
                x.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);
                // A network failure leaves buyPassWsError null, so onDismiss shows the generic
                // internal server error.
                setPassWasActivated(RoamingActivity.this, false);
                if (getValidationPassDialog(RoamingActivity.this) != null) {
                    getValidationPassDialog(RoamingActivity.this).dismiss();
                }
            }

            @Override
            public void onResponse(Call<BuyRoamingPassResponse> call, Response<BuyRoamingPassResponse> response) {
                actionsLayout.setVisibility(View.VISIBLE);
                x.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    setPassWasActivated(RoamingActivity.this, true);

                } else {
                    setPassWasActivated(RoamingActivity.this, false);
                    if (response.errorBody() != null) {

                        try {
                            String error = response.errorBody().string();
                            // Gson returns null for an empty body, and a null error also leads
                            // onDismiss to the generic message.
                            GenericError genericError = new Gson().fromJson(error, GenericError.class);
                            setBuyPassWsError(RoamingActivity.this, genericError);
                        } catch (Exception e) {
                            setBuyPassWsError(RoamingActivity.this, null);
                        }
                    }
                }
                if (getValidationPassDialog(RoamingActivity.this) != null) {
                    getValidationPassDialog(RoamingActivity.this).dismiss();
                }
            }
        });
    }

    /**
     * Both B2B2C inactive views show the same information message, since such lines cannot toggle
     * roaming here.
     */
    @OnClick(R.id.roaming_old_internet_check)
    public void clickRoamingInternetB2B2C() {
        displayWsDialog(this.getString(R.string.popup_information), this.getResources().getString(R.string.M10814), null);

    }

    @OnClick(R.id.roaming_old_voice_check)
    public void clickRoamingVoiCEB2B2C() {
        displayWsDialog(this.getString(R.string.popup_information), this.getResources().getString(R.string.M10814), null);
    }

    /**
     * Ignored when there is no data pass. Otherwise it confirms buying the data pass on the
     * current pager page by bank card: isOnbill is false and the card label routes validation to
     * buyPassWsByBankCard.
     */
    @OnClick({R.id.data_activate_card})
    public void dataActivateCard() {
        if (dataPasses.getProducts().isEmpty()) {
            return;
        }

        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("payer_pass_roaming_internet_par_carte", params);


        activatePassConfirmationDialog(dataPasses.getProducts().get(internetViewPager.getCurrentItem()), false, getResources().getString(R.string.pay_using_bank_card), dataPasses.getProducts().get(internetViewPager.getCurrentItem()).isPstar(), "valider_payement_pass_roaming_internet_par_carte");
    }

    /**
     * Same as dataActivateCard, but isOnbill is true and the bill label sends validation to
     * buyRoamingPassWs with the bill flag set.
     */
    @OnClick({R.id.data_activate_onbill})
    public void dataActivateOnBill() {
        if (dataPasses.getProducts().isEmpty()) {
            return;
        }


        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("payer_pass_roaming_internet_sur_facture", params);

        activatePassConfirmationDialog(dataPasses.getProducts().get(internetViewPager.getCurrentItem()), true, getResources().getString(R.string.pay_using_bill), dataPasses.getProducts().get(internetViewPager.getCurrentItem()).isPstar(), "valider_payement_pass_roaming_internet_sur_facture");
    }

    /**
     * Same as dataActivateOnBill with isOnbill false, so the purchase is taken from the refill
     * balance.
     */
    @OnClick({R.id.data_activate_recharge})
    public void dataActivateRecharge() {
        if (dataPasses.getProducts().isEmpty()) {
            return;
        }


        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("payer_pass_roaming_internet_par_recharge", params);

        activatePassConfirmationDialog(dataPasses.getProducts().get(internetViewPager.getCurrentItem()), false, getResources().getString(R.string.pay_using_refill), dataPasses.getProducts().get(internetViewPager.getCurrentItem()).isPstar(), "valider_payement_pass_roaming_internet_par_recharge");
    }

    /**
     * Shows an information dialog built while roamingInfoDialog is null. Its close button
     * dismisses it and clears the field, so the next info tap builds a dialog with its own text.
     * onDismiss has no branch for this dialog.
     */
    public void displayRoamingInfoDialog(String title, String message) {
        View ratingView = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView titleView = ratingView.findViewById(R.id.title);
        TextView body = ratingView.findViewById(R.id.body);
        titleView.setText(title);
        body.setText(message);


        if (roamingInfoDialog == null) {
            roamingInfoDialog = DialogPlus.newDialog(this)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(ratingView))
                    .setCancelable(false)
                    .setOnDismissListener(this)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.close:
                                    if (getRoamingInfoDialog(RoamingActivity.this) != null) {
                                        getRoamingInfoDialog(RoamingActivity.this).dismiss();
                                        setRoamingInfoDialog(RoamingActivity.this, null);
                                    }
                                    break;

                            }
                        }
                    })
                    .create();
        }
        roamingInfoDialog.show();
    }

    /**
     * Reloads the roaming status for the selected line. It first clears the error flag, closes the
     * switch gate and shows the loader. Every outcome reopens the gate. Success attaches the
     * status to the switches; errors set errorGetRoaming so later toggles are undone.
     */
    public void getRoaming() {

        errorGetRoaming = false;
        enableToucheSwitch = false;

        roamingLoader.setVisibility(View.VISIBLE);
        roamingSwitches.setVisibility(View.GONE);

        getRoamingWS(new MainDelegate() {
            @Override
            public void forbidden() {
                setErrorGetRoaming(RoamingActivity.this, true);
                setEnableToucheSwitch(RoamingActivity.this, true);
                roamingLoader.setVisibility(View.GONE);
                roamingSwitches.setVisibility(View.VISIBLE);
                showWsDialog(RoamingActivity.this, RoamingActivity.this.getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(RoamingActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)), null);
            }

            @Override
            public void onErrorResponse(int position, Object extraData) {
                setErrorGetRoaming(RoamingActivity.this, true);
                setEnableToucheSwitch(RoamingActivity.this, true);

                // extraData is null after a network failure or an empty MDN, and a Retrofit
                // Response after an HTTP error.
                Response response = (Response) extraData;
                if (response != null && response.errorBody() != null) {
                    try {
                        roamingLoader.setVisibility(View.GONE);
                        roamingSwitches.setVisibility(View.VISIBLE);
                        String error = response.errorBody().string();
                        GenericError genericError = new Gson().fromJson(error, GenericError.class);
                        // A null parse result throws inside the try and falls to the generic
                        // message below.
                        showWsDialog(RoamingActivity.this, RoamingActivity.this.getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(RoamingActivity.this, genericError.getCode(), getResources().getString(R.string.internal_server_error)), null);
                    } catch (Exception e) {
                        showWsDialog(RoamingActivity.this, RoamingActivity.this.getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(RoamingActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)), null);
                    }
                } else {
                    roamingLoader.setVisibility(View.GONE);
                    roamingSwitches.setVisibility(View.VISIBLE);
                    showWsDialog(RoamingActivity.this, RoamingActivity.this.getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(RoamingActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)), null);
                }
            }

            @Override
            public void onSuccessResponse(Object extraData) {
                setCurrentRoaming(RoamingActivity.this, (Roaming) extraData);
                attachRoamingResponse(getCurrentRoaming(RoamingActivity.this));
                setEnableToucheSwitch(RoamingActivity.this, true);

            }
        });
    }

    /**
     * Loads the pass catalogue. Errors and an empty list show the no-pass texts in both sections.
     * A non-empty list shows both pagers and builds them through initRoamingPasseViewPager.
     */
    public void getRoamingPass() {
        getRoamingPasseWs(new MainDelegate() {
            @Override
            public void forbidden() {
                setDataPassLayoutHidden(RoamingActivity.this, true);
                setVoicePassLayoutHidden(RoamingActivity.this, true);
            }

            @Override
            public void onErrorResponse(int position, Object extraData) {
                setDataPassLayoutHidden(RoamingActivity.this, true);
                setVoicePassLayoutHidden(RoamingActivity.this, true);
            }

            @Override
            public void onSuccessResponse(Object extraData) {
                setPassRoamings(RoamingActivity.this, (ArrayList) extraData);
                if (getPassRoamings(RoamingActivity.this).isEmpty()) {
                    setDataPassLayoutHidden(RoamingActivity.this, true);
                    setVoicePassLayoutHidden(RoamingActivity.this, true);
                } else {
                    setDataPassLayoutHidden(RoamingActivity.this, false);
                    setVoicePassLayoutHidden(RoamingActivity.this, false);
                    initPassViewPager(RoamingActivity.this);
                }
            }
        });
    }

    /**
     * Passes the pass groups to delegate. Non-guests use the per-line endpoint and guests the
     * guest endpoint. An empty MDN for a non-guest reports an error synchronously. A failure
     * passes null and an HTTP error passes the Response, so the delegate can parse the error body.
     */
    public void getRoamingPasseWs(final MainDelegate delegate) {
        if (!isGuest && selectedMdn.isEmpty()) {
            delegate.onErrorResponse(0, null);
            return;
        }

        Call<List<PassRoaming>> getPasseCall;
        if (!isGuest) {
            getPasseCall = HttpClientService.getInstance().getClient(this).getPasseRoaming(selectedMdn);
        } else {
            getPasseCall = HttpClientService.getInstance().getClient(this).getPasseRoamingForGuest();
        }

        getPasseCall.enqueue(new Callback<List<PassRoaming>>() {
            @Override
            public void onFailure(Call<List<PassRoaming>> call, Throwable t) {

                delegate.onErrorResponse(0, null);
            }

            @Override
            public void onResponse(Call<List<PassRoaming>> call, Response<List<PassRoaming>> response) {
                if (response.isSuccessful()) {
                    List body = response.body();
                    delegate.onSuccessResponse(body);
                } else {
                    delegate.onErrorResponse(0, response);
                }
            }
        });
    }

    /**
     * Same contract as getRoamingPasseWs, for the roaming status: success passes the Roaming body,
     * an HTTP error the Response, and a failure or an empty non-guest MDN passes null.
     */
    public void getRoamingWS(final MainDelegate delegate) {
        if (!isGuest && selectedMdn.isEmpty()) {
            delegate.onErrorResponse(0, null);
            return;
        }

        Call<Roaming> getRoamingCall;
        if (!isGuest) {
            getRoamingCall = HttpClientService.getInstance().getClient(this).getRoaming(selectedMdn);
        } else {
            getRoamingCall = HttpClientService.getInstance().getClient(this).getRoamingForGuest();
        }

        getRoamingCall.enqueue(new Callback<Roaming>() {
            @Override
            public void onFailure(Call<Roaming> call, Throwable t) {
                delegate.onErrorResponse(0, null);
            }

            @Override
            public void onResponse(Call<Roaming> call, Response<Roaming> response) {
                if (response.isSuccessful()) {
                    Roaming body = response.body();
                    delegate.onSuccessResponse(body);
                } else {
                    delegate.onErrorResponse(0, response);
                }
            }
        });
    }

    /**
     * Opens a payment page URL in GenericWebViewActivity under the bank card title.
     */
    public void goToUrl(String url) {
        Intent intent = new Intent(this, GenericWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", this.getResources().getString(R.string.url_bank_card_title));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Builds the horizontal line carousel with the selected line checked. lines defaults to an
     * empty list so the adapter and later lookups never see null.
     */
    public void initLinesRecyclerView() {
        if (lines == null) {
            lines = new ArrayList<>();
        }
        linesLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        linesRecyclerView.setLayoutManager(linesLayoutManager);

        linesRecyclerViewAdapter = new
                CommonLinesRecyclerViewAdapter(lines, new RecyclerViewItemClickListener() {
            @Override
            public void onClick(View v, int k) {
                // Tapping the line already checked does nothing. Tapping another sets the
                // closeRatingDialog preference to "true", closes this task's activities and
                // reopens AccueilActivity with the chosen MDN.
                if (k != getLinesRecyclerViewAdapter(RoamingActivity.this).getCheckedPosition()) {
                    SharedPreferencesUtil.putString(RoamingActivity.this, "closeRatingDialog", "true");
                    Intent intent = new Intent(RoamingActivity.this, AccueilActivity.class);
                    intent.putExtra("selectedMdn", ((Line) getLines(RoamingActivity.this).get(k)).getMdn());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    RoamingActivity.this.finishAffinity();
                    RoamingActivity.this.finish();
                    RoamingActivity.this.startActivity(intent);
                }
            }
        }, Utils.getMdnPosition(lines, selectedMdn), this.getApplicationContext());

        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);
    }

    /**
     * Applies the new configuration to the base context's resources and inflates the layout again
     * with them.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.getBaseContext().getResources().updateConfiguration(newConfig, this.getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.roaming_activity);
        setTitle(R.string.app_name);

    }

    /**
     * The order of these calls matters. getExtras must come first because later steps read lines,
     * selectedMdn and isGuest. prepareVariable builds the payment lists and adapter that
     * setSpinnerData uses. prepareView starts the status load and closes the switch gate before
     * initListeners attaches the switch listeners. The pass and web view loads finish later on the
     * main thread.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.roaming_activity);

        ButterKnife.bind(this);

        getExtras();

        manageTopLayout(this, isGuest);

        prepareVariable();

        initLinesRecyclerView();

        prepareView();

        initListeners();

        getRoamingPass();

        loadRoamingWebView();

        // Both pagers stay hidden until the pass catalogue arrives; its callback then shows each
        // pager or its no-pass text.
        voiceVpContent.setVisibility(View.GONE);
        dataVpContent.setVisibility(View.GONE);
    }

    /**
     * Reports the result of whichever tracked dialog closed and resets that dialog's state. For
     * the pass dialog, success shows a "PASS" information dialog and INSUFFICIENT_BALANCE opens
     * the refill dialog; any other failure shows an error. For the roaming dialog, the message
     * depends on the success flag, the stored active state and the server message or code.
     */
    @Override
    public void onDismiss(DialogPlus dialog) {
        if (dialog == validationPassDialog) {
            if (passWsCalled) {
                if (passWasActivated) {
                    displayWsDialog(getString(R.string.popup_information), getResources().getString(R.string.M10810), "PASS");
                } else {
                    // An error without a code, including a null parse result, falls to the plain
                    // internal server error text.
                    if (buyPassWsError != null && buyPassWsError.getCode() != null) {
                        if (buyPassWsError.getCode().equalsIgnoreCase("INSUFFICIENT_BALANCE")) {
                            displayRefillDialog(getResources().getString(R.string.popup_information), ErrorMessages.manageErrorMessage(RoamingActivity.this, buyPassWsError.getCode(), ""));
                        } else {
                            showWsDialog(RoamingActivity.this, RoamingActivity.this.getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(RoamingActivity.this, buyPassWsError.getCode(), getResources().getString(R.string.internal_server_error)), null);
                        }
                    } else {
                        showWsDialog(RoamingActivity.this, RoamingActivity.this.getString(R.string.erreur_popup_title), getResources().getString(R.string.internal_server_error), null);
                    }
                }
            }

            // Reset even when no purchase was attempted, so a later dialog starts clean.
            passWasActivated = false;
            passWsCalled = false;
            validationPassDialog = null;
            buyPassWsError = null;
        } else if (dialog == validationRoamingDialog) {
            if (changeRoamingWsCalled) {
                String message;
                if (activationRoamingStatus) {
                    if (changeRoamingResponse.isActive()) {
                        // Whitespace is removed from both strings and case is ignored, so a server
                        // message differing from the resource text only in spacing or letter case
                        // still selects the alternate message.
                        if (!changeRoamingResponse.getMessage().isEmpty() && changeRoamingResponse.getMessage().replaceAll("\\s+", "").equalsIgnoreCase(getResources().getString(R.string.roaming_operation_already_in_progress).replaceAll("\\s+", ""))) {
                            message = getResources().getString(R.string.M1087);
                        } else {
                            message = getResources().getString(R.string.M1086);
                        }
                    } else {
                        if (!changeRoamingResponse.getMessage().isEmpty() && changeRoamingResponse.getMessage().replaceAll("\\s+", "").equalsIgnoreCase(getResources().getString(R.string.roaming_operation_already_in_progress).replaceAll("\\s+", ""))) {
                            message = getResources().getString(R.string.M1084);
                        } else {
                            message = getResources().getString(R.string.M1082);
                        }
                    }
                    // The "ROAMING" dismiss type makes the information dialog reload the status
                    // and run the survey check when it closes.
                    displayWsDialog(this.getResources().getString(R.string.popup_information), message, "ROAMING");
                } else {
                    if (changeRoamingResponse != null) {
                        // On failure the stored active flag is the opposite of what was requested.
                        // An SMO_IN_PROGRESS code therefore shows M1083 after a failed activation
                        // and M1084 after a failed deactivation; any other failure shows M1083.
                        if (changeRoamingResponse.getCode() != null && changeRoamingResponse.getCode().equalsIgnoreCase("SMO_IN_PROGRESS")) {
                            String message2;

                            if (!changeRoamingResponse.isActive()) {
                                message2 = getResources().getString(R.string.M1083);
                            } else {
                                message2 = getResources().getString(R.string.M1084);
                            }
                            displayWsDialog(getString(R.string.popup_information), message2, null);
                        } else {
                            displayWsDialog(getString(R.string.popup_information), getResources().getString(R.string.M1083), null);
                        }
                    } else {
                        displayWsDialog(getString(R.string.popup_information), getResources().getString(R.string.M1083), null);
                    }
                }
                // The gate stays closed from validation until this point, so the switches cannot
                // be toggled again before the result has been shown.
                changeRoamingResponse = null;
                changeRoamingWsCalled = false;
                enableToucheSwitch = true;
            }
        } else if (dialog == refillAccount) {
            // Clearing the field lets displayRefillDialog build a new dialog next time.
            goToRefillAccount = false;
            refillAccount = null;
        } else if (dialog == wsDialog) {
            wsDialog = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Logs a screen view under the name "Roaming" each time the screen comes to the front.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Roaming");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    /**
     * Toggles the internet section. The tariff view opens and closes with it, and the title colour
     * and font switch between the expanded and collapsed styles for the saved language.
     */
    @OnClick(R.id.internet_balance_hidden_layout)
    public void openOrCloseInternetBalance() {
        if (!internetExpanded) {
            internetHiddenLayout.setVisibility(View.VISIBLE);
            viewTarifRoaming.setVisibility(View.VISIBLE);
            internetTriangle.setVisibility(View.VISIBLE);
            internetIndicateur.setBackgroundResource(R.drawable.icn_line_arrow_top);
            internetExpanded = true;
            internetTitle.setTextColor(getResources().getColor(R.color.line_menu_deroulant_titre_color_c33f90));
            if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
                Utils.changeTextviewFont(this, internetTitle, "inwi-semibold.otf");
            } else {
                Utils.changeTextviewFont(this, internetTitle, "hacen_casablanca_heavy.ttf");
            }
        } else {
            internetHiddenLayout.setVisibility(View.GONE);
            viewTarifRoaming.setVisibility(View.GONE);
            internetTriangle.setVisibility(View.GONE);
            internetIndicateur.setBackgroundResource(R.drawable.icn_line_arrow_bottom);
            internetExpanded = false;
            internetTitle.setTextColor(getResources().getColor(R.color.line_424242));
            if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
                Utils.changeTextviewFont(this, internetTitle, "inwi-medium.otf");
            } else {
                Utils.changeTextviewFont(this, internetTitle, "hacen_casablanca.ttf");
            }
        }
    }

    /**
     * Toggles the voice section the same way, without the tariff view.
     */
    @OnClick(R.id.voice_balance_hidden_layout)
    public void openOrCloseVoixBalance() {

        if (!voixExpanded) {
            voixHiddenLayout.setVisibility(View.VISIBLE);

            voixTriangle.setVisibility(View.VISIBLE);
            voixIndicateur.setBackgroundResource(R.drawable.icn_line_arrow_top);
            voixExpanded = true;
            voixTitle.setTextColor(getResources().getColor(R.color.line_menu_deroulant_titre_color_c33f90));
            if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
                Utils.changeTextviewFont(this, voixTitle, "inwi-semibold.otf");
            } else {
                Utils.changeTextviewFont(this, voixTitle, "hacen_casablanca_heavy.ttf");
            }
        } else {
            voixHiddenLayout.setVisibility(View.GONE);
            voixTriangle.setVisibility(View.GONE);
            voixIndicateur.setBackgroundResource(R.drawable.icn_line_arrow_bottom);
            voixExpanded = false;
            voixTitle.setTextColor(getResources().getColor(R.color.line_424242));
            if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
                Utils.changeTextviewFont(this, voixTitle, "inwi-medium.otf");
            } else {
                Utils.changeTextviewFont(this, voixTitle, "hacen_casablanca.ttf");
            }
        }
    }

    /**
     * Both info buttons share displayRoamingInfoDialog and differ only in the message resource.
     */
    @OnClick(R.id.roaming_data_info)
    public void showRoamingDataInfo() {
        displayRoamingInfoDialog(this.getResources().getString(R.string.popup_information), this.getResources().getString(R.string.roaming_call_internet_message));

    }

    @OnClick(R.id.roaming_voice_info)
    public void showRoamingVoiceInfo() {
        displayRoamingInfoDialog(this.getResources().getString(R.string.popup_information), this.getResources().getString(R.string.roaming_call_message));
    }

    /**
     * setChecked triggers the data switch listener, which does nothing because callers run this
     * while the switch gate is closed. openedData records the state for the B2B2C views.
     */
    public void switchData(boolean b) {
        roamingDataSwitch.setChecked(b);
        openedData = b;
    }

    /**
     * Voice counterpart of switchData, recording the state in openedVoix.
     */
    public void switchVoix(boolean b) {
        roamingVoiceSwitch.setChecked(b);
        openedVoix = b;
    }

    /**
     * Voice counterpart of dataActivateCard: it uses the voice pager's current product and logs
     * the voice events.
     */
    @OnClick({R.id.voice_activate_card})
    public void voiceActivateCard() {
        if (voicePasses.getProducts().isEmpty()) {
            return;
        }


        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("payer_pass_roaming_mixte_par_carte", params);

        activatePassConfirmationDialog(voicePasses.getProducts().get(voixViewPager.getCurrentItem()), false, getResources().getString(R.string.pay_using_bank_card), voicePasses.getProducts().get(voixViewPager.getCurrentItem()).isPstar(), "valider_payement_pass_roaming_mixte_par_carte");
    }

    /**
     * Voice counterpart of dataActivateOnBill, with isOnbill true so validation charges the bill.
     */
    @OnClick({R.id.voice_activate_onbill})
    public void voiceActivateOnbill() {
        if (voicePasses.getProducts().isEmpty()) {
            return;
        }


        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("payer_pass_roaming_mixte_sur_facture", params);

        activatePassConfirmationDialog(voicePasses.getProducts().get(voixViewPager.getCurrentItem()), true, getResources().getString(R.string.pay_using_bill), voicePasses.getProducts().get(voixViewPager.getCurrentItem()).isPstar(), "valider_payement_pass_roaming_mixte_sur_facture");
    }

    /**
     * Voice counterpart of dataActivateRecharge, paying from the refill balance.
     */
    @OnClick({R.id.voice_activate_recharge})
    public void voiceActivateRecharge() {
        if (voicePasses.getProducts().isEmpty()) {
            return;
        }


        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("payer_pass_roaming_mixte_par_recharge", params);

        activatePassConfirmationDialog(voicePasses.getProducts().get(voixViewPager.getCurrentItem()), false, getResources().getString(R.string.pay_using_refill), voicePasses.getProducts().get(voixViewPager.getCurrentItem()).isPstar(), "valider_payement_pass_roaming_mixte_par_recharge");
    }
}
