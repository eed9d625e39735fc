/*
 * Drives the home screen for a signed-in user or a guest: it loads the user's lines, picks one
 * selected line, and fills a reorderable shortcut menu, two quick-action slots, a swipeable
 * balance pager and a Ckdo countdown block for it. onCreate runs prepareVariables, getExtras,
 * prepareView and proceed in that order. proceed calls getLines, which then calls
 * initLinesRecyclerView and loadDetailsForSelectedLine, and that in turn calls initMenuElements,
 * initMenuRecyclerView, initMenuQuickAction and getBalances. State is shared through the static
 * selectedMdn, the fields lines and selectedLinePosition, and a CachedData object kept in shared
 * preferences under the selected mdn, which holds balances, menu order and the Ckdo. Popups chain
 * through DialogPlus dismiss listeners that read boolean flags set by click handlers and network
 * callbacks, and several screens can be opened from notifications, deep links or server messages.
 */
package ma.inwi.selfcaremobile.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.mikephil.charting.charts.LineChart;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.adsl.ConsoleAdslActivity;
import ma.inwi.selfcaremobile.activity.assistance.AssistanceActivity;
import ma.inwi.selfcaremobile.activity.bills.BillsActivity;
import ma.inwi.selfcaremobile.activity.club_inwi.RenveLinActivity;
import ma.inwi.selfcaremobile.activity.cvm.CvmHistoryActivity;
import ma.inwi.selfcaremobile.activity.cvm.CvmOffersActivity;
import ma.inwi.selfcaremobile.activity.identification.IdentificationActivity;
import ma.inwi.selfcaremobile.activity.line.LineActivity;
import ma.inwi.selfcaremobile.activity.mes_lignes.MesLignes;
import ma.inwi.selfcaremobile.activity.messervices_activity.GameActivity;
import ma.inwi.selfcaremobile.activity.messervices_activity.MesServices;
import ma.inwi.selfcaremobile.activity.myApplications.MyApplicationActivity;
import ma.inwi.selfcaremobile.activity.offre.OffreActivity;
import ma.inwi.selfcaremobile.activity.parametres.ParametresActivity;
import ma.inwi.selfcaremobile.activity.pass.PassActivity;
import ma.inwi.selfcaremobile.activity.profile.ProfileActivity;
import ma.inwi.selfcaremobile.activity.recharge.RechargeActivity;
import ma.inwi.selfcaremobile.activity.roaming.RoamingActivity;
import ma.inwi.selfcaremobile.activity.satisfaction_survey.SatisfactionSurveyActivity;
import ma.inwi.selfcaremobile.activity.transition.TransitionActivity;
import ma.inwi.selfcaremobile.activity.tutoriel.Tutoriel;
import ma.inwi.selfcaremobile.adapter.home.BalanceFragmentAdapter;
import ma.inwi.selfcaremobile.adapter.home.LinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.adapter.home.MenuAdapter;
import ma.inwi.selfcaremobile.adapter.home.ZoomOutPageTransformer;
import ma.inwi.selfcaremobile.fragment.home.BalanceFragment;
import ma.inwi.selfcaremobile.fragment.home.tchat.TchatWebViewFragment;
import ma.inwi.selfcaremobile.listners.general.MainActivityProfileBannerDelegate;
import ma.inwi.selfcaremobile.model.cvm.CvmOffer;
import ma.inwi.selfcaremobile.model.general.CachedData;
import ma.inwi.selfcaremobile.model.general.DataSource;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.home.Balance;
import ma.inwi.selfcaremobile.model.home.BalanceHistory;
import ma.inwi.selfcaremobile.model.home.Ckdo;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.model.home.MenuElement;
import ma.inwi.selfcaremobile.model.message.MessageInfo;
import ma.inwi.selfcaremobile.model.profile.Utilisateur;
import ma.inwi.selfcaremobile.model.satisfaction_survey.SatisfactionSurvey;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.Config;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;
import ma.inwi.selfcaremobile.utils.custom_views.TextViewCustomFrench;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides being the home screen, the class answers the balance fragment's callbacks
 * (openLineActivity, openPassActivity) and the tchat fragment's backToAssistance, so those
 * fragments reach other screens through this activity.
 */
public class AccueilActivity extends MainActivity implements BalanceFragment.OnBalanceFragmentInteractionListener, TchatWebViewFragment.manageTchatWV {

    /**
     * Request code for AssistanceActivity, which is started for a result so that it can hand back
     * chat HTML; onActivityResult compares it together with TCHAT_RESULT_CODE.
     */
    public static int TCHAT_REQUEST_CODE = 8002;
    /**
     * Result code that onActivityResult expects from AssistanceActivity when it returns chat HTML
     * to show in tchatContainer.
     */
    public static int TCHAT_RESULT_CODE = 8003;
    /**
     * Static, so the value outlives this instance and is seen by the relaunched copy when the user
     * switches lines. getExtras overwrites it from the intent, with null when the extra is absent,
     * and prepareView then replaces it with a pending redirect mdn if one is stored.
     */
    public static String selectedMdn;
    /**
     * Log tag for the line-count debug messages in getLines and the tutorial redirect in
     * prepareVariables.
     */
    public static String TAG = "AccueilActivity";
    @BindView(R.id.main_container)
    public RelativeLayout mainContainer;
    @BindView(R.id.lines_layout)
    public LinearLayout linesLayout;
    @BindView(R.id.chart_detail)
    public RelativeLayout chartDetail;
    @BindView(R.id.add_new_line)
    public RelativeLayout addNewLine;
    @BindView(R.id.back_btn)
    public ImageView backBtn;
    @BindView(R.id.banner_title)
    public TextView bannerTitle;
    @BindView(R.id.home_icn)
    public ImageView homeIcn;
    @BindView(R.id.notification_icn)
    public ImageView notificationIcn;
    @BindView(R.id.chart_balance_title)
    public TextView chartBalanceTitle;
    @BindView(R.id.mchart)
    public LineChart mChart;
    @BindView(R.id.amount_on)
    public TextView amountOn;
    @BindView(R.id.ckdo_bloc)
    public LinearLayout ckdoBloc;
    @BindView(R.id.ckdo_separator)
    public View ckdoSeparator;
    @BindView(R.id.ckdo_future_date)
    public TextView ckdoFutureDate;
    @BindView(R.id.ckdo_days)
    public TextView ckdoDays;
    @BindView(R.id.du)
    public TextView du;
    @BindView(R.id.enjoy_ckdo)
    public Button enjoyCkdo;
    @BindView(R.id.balance_viewPager)
    public ViewPager balanceViewPager;
    @BindView(R.id.menu_recycler_view)
    public RecyclerView menuRecyclerView;
    @BindView(R.id.lines_recycler_view)
    public RecyclerView linesRecyclerView;
    @BindView(R.id.back_to_vp)
    public TextView backToVp;
    /**
     * Full-screen loader toggled against mainContainer by showMainLoader; prepareView shows it and
     * loadDetailsForSelectedLine hides it.
     */
    @BindView(R.id.loader)
    public FrameLayout loader;
    @BindView(R.id.rootView)
    public RelativeLayout rootView;
    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;
    @BindView(R.id.quick_action_1_image)
    public ImageView quickActionImage1;
    @BindView(R.id.quick_action_2_image)
    public ImageView quickActionImage2;
    @BindView(R.id.quick_action_1_text_meduim)
    public TextView quickActionText1Meduim;
    @BindView(R.id.quick_action_2_text_meduim)
    public TextView quickActionText2Meduim;
    @BindView(R.id.quick_action_1_text_light)
    public TextView quickActionText1Light;
    @BindView(R.id.quick_action_2_text_light)
    public TextView quickActionText2Light;
    @BindView(R.id.tchat_container)
    public RelativeLayout tchatContainer;
    /**
     * Placeholder hidden only after a fresh balance response has been applied in getBalances.
     */
    @BindView(R.id.loading)
    public RelativeLayout loadingHomeData;
    @BindView(R.id.balance_view_pager_container)
    public RelativeLayout balanceViewPagerContainer;
    /**
     * Spinner shown in place of balanceViewPagerContainer by showBalanceLoader while balances are
     * loading.
     */
    @BindView(R.id.balance_view_pager_loader)
    public View balanceViewPagerLoader;
    @BindView(R.id.quick_action_1_layout)
    public LinearLayout quickAction1Layout;
    @BindView(R.id.quick_action_2_layout)
    public LinearLayout quickAction2Layout;
    /**
     * These three flags come from intent extras, default to false when the extras are missing, and
     * make proceed show the matching success popup.
     */
    public boolean showCreateAccountPopup;
    public boolean showChangeMailPopup;
    public boolean showChangePasswordPopup;
    /**
     * Set by initMenuElements when the selected line's menu contains GIFTS, and set again in
     * getBalances for eligible segments. It is read to decide whether to request the Ckdo, cleared
     * once getBalances has used it, and reset in onStart.
     */
    public boolean showCkdo;
    /**
     * Shared by showFelicitationPopup and showFelicitationPopupUpdate; whichever runs first
     * creates the dialog, and both reuse it afterwards.
     */
    public DialogPlus felicitationDialog;
    /**
     * Lines of the account, from the network in getLines or from the LINES_PREF cache read in
     * prepareView; many handlers index it with selectedLinePosition.
     */
    public List<Line> lines;
    public RecyclerView.LayoutManager linesLayoutManager;
    public LinesRecyclerViewAdapter linesRecyclerViewAdapter;
    public RecyclerView.LayoutManager menuLayoutManager;
    public MenuAdapter menuAdapter;
    public Ckdo mCkdo;
    /**
     * Index in lines of the line whose mdn is selectedMdn; it is resolved in
     * checkRedirectMdnExistence and initLinesRecyclerView and stays 0 when no match is found.
     */
    public int selectedLinePosition = 0;
    public List<MenuElement> menuElements;
    public Typeface inwiLightTypeFace;
    public String passwordCrypted;
    public String ivString;
    /**
     * False until the balance request ends, whatever its outcome; while false, taps on another
     * line only shake the item instead of switching.
     */
    public boolean areBalancesLoaded;
    public DialogPlus cvmDialog;
    /**
     * Outcome flags for a CVM offer activation, written by activateOffer and the confirmation
     * buttons and read by the confirmation dialog's dismiss listener to choose what to show next.
     */
    public DialogPlus confirmationDialog;
    public boolean testClose;
    public boolean testSucces;
    /**
     * Parsed error body of the last failed activation; its code selects the localized message when
     * hasError is true.
     */
    public GenericError error;
    public boolean hasError;
    /**
     * Generic information popup, created on the first displayWsDialog call and reused afterwards,
     * with its title and body rewritten on each call.
     */
    public DialogPlus wsDialog;
    public DialogPlus identificationDialog;
    public List<Balance> balances;
    public boolean openTchat = false;
    /**
     * Maps each of the fourteen menu codes built in initMenuElements to a local MenuElement that
     * carries its icon, circle and color; the server list decides which codes appear.
     */
    public Map<String, MenuElement> menuElementMap;
    /**
     * Saved menu order per line: mdn to the ordered list of menu codes, stored inside cachedData
     * and updated after each drag.
     */
    public Map<String, ArrayList<String>> menuElemPref;
    /**
     * Both comparators are rebuilt in onStart.
     */
    public Comparator<BalanceHistory> balanceHistoryValueComparator;
    public Comparator<BalanceHistory> balanceHistoryDateComparator;
    /**
     * Per-line cache holding balances, balance time, menu order and Ckdo. It is stored in shared
     * preferences under the selected mdn and rewritten by removing and then putting the key.
     */
    public CachedData cachedData;
    /**
     * Gates enjoyCkdo; set to true in onStart and on every countdown tick.
     */
    public boolean canIEnjoyGifts;
    /**
     * Set by the pager's touch listener; the auto-scroll timer stops at its next tick once it is
     * true. It is reset in onStart.
     */
    public boolean balanceVpTouched;
    /**
     * Holds the running auto-scroll timer so that a later animateBalanceFragment call can cancel
     * it before starting a new one.
     */
    private Timer balanceTimer;
    /**
     * Holds the running Ckdo countdown timer so that a new countdown replaces the old one.
     */
    private Timer ckdoTimer;
    /**
     * Recreated by every initBalancesViewPager call; onResume refreshes it when it exists.
     */
    public BalanceFragmentAdapter balanceFragmentAdapter;
    /**
     * Set once the identification popup has been shown; displayRatingDialog does nothing while it
     * is true.
     */
    public boolean showIdentificationDialog = false;
    /**
     * Mdn read from the "redirectMdn" preference in prepareView; checkRedirectMdnExistence selects
     * it if it belongs to one of the lines, and makeRedirection removes the preference.
     */
    public String redirectMdn;
    /**
     * True only when redirectMdn matched a line; together with redirectionType == 3 it lets
     * makeRedirection act.
     */
    public boolean redirectFromNotification;
    /**
     * Set by makeRedirection for the CVM screen names; loadDetailsForSelectedLine skips the survey
     * and message checks while it is true. prepareVariables resets it.
     */
    public boolean showNotif = false;
    public boolean showCvmPasswordPop;
    /**
     * 0 means no redirection, 1 an in-app web view, 2 an external browser and 3 an in-app screen
     * through makeRedirection; the message popup's dismiss listener reads it.
     */
    public int redirectionType = 0;
    /**
     * Link chosen from the server message according to language, opened by the message popup's
     * dismiss listener.
     */
    public String url = "";
    public MessageInfo messageInfo;
    /**
     * Preference value read in prepareVariables; when it is non-null, checkInfoMessage never
     * starts the rating prompt. A line switch writes "true" so that the relaunched screen skips
     * it.
     */
    public String closeRatingDialog;
    public FirebaseAnalytics mFirebaseAnalytics;
    public DialogPlus ratingDialog;
    public DialogPlus satisfactionDialog;
    /**
     * Set only by the survey response callback, and reset in prepareVariables.
     */
    public boolean isSatisfactionSurveyExist = false;

    /**
     * Read from the intent in getExtras. Guests get different endpoints and cache handling, and
     * most menu actions open the guest dialog for them.
     */
    public boolean isGuest;

    public AccueilActivity() {
    }

    /**
     * Hides the popup's buttons behind its loader, then sends the activation. Each outcome sets
     * testSucces or hasError, or neither for a generic error, and then dismisses the confirmation
     * popup so that its dismiss listener shows the matching message.
     */
    private void activateOffer(CvmOffer offer, AVLoadingIndicatorView progress, LinearLayout actionsLayout, ImageView closeIcon) {
        // Clearing testClose is required: the dismiss listener checks it first and would otherwise
        // reopen the offer popup instead of reporting the result.
        hasError = false;
        testSucces = false;
        testClose = false;
        progress.setVisibility(View.VISIBLE);
        actionsLayout.setVisibility(View.GONE);
        closeIcon.setVisibility(View.GONE);
        // Retrofit delivers onResponse and onFailure on the main thread, so the views below can be
        // changed directly.
        HttpClientService.getInstance().getClient(this).activateCvmOffer(selectedMdn, offer).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                progress.setVisibility(View.GONE);
                actionsLayout.setVisibility(View.VISIBLE);
                closeIcon.setVisibility(View.VISIBLE);
                // A successful status with an empty body leaves both flags false, and the dismiss
                // listener then shows the generic M1111 error.
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        testSucces = false;
                        hasError = false;
                    } else {
                        testSucces = true;
                    }
                } else {
                    // Any non-2xx status ends here and never reports success.
                    testSucces = false;
                    // With no error body there is no code to map, so the internal-server-error
                    // text is shown right away.
                    if (response.errorBody() == null) {
                        hasError = false;
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AccueilActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                    } else {
                        Gson gson;
                        try {
                            // The error body can be read only once, so it is turned into a string
                            // before parsing.
                            String jsonResponse = response.errorBody().string();
                            gson = new Gson();
                            // Gson returns null for an empty document; the fallback object keeps
                            // error.getCode() usable in the dismiss listener.
                            error = gson.fromJson(jsonResponse, GenericError.class);
                            if (error == null) {
                                error = new GenericError();
                                error.setCode("INTERNAL_SERVER_ERROR");
                            }
                            // hasError makes the dismiss listener translate error.getCode()
                            // through ErrorMessages.
                            hasError = true;
                        } catch (Exception e) {
                            // Reading or parsing failed, so the generic error is shown and
                            // hasError stays false.
                            hasError = false;
                            displayWsDialog(getString(R.string.erreur_popup_title), getString(R.string.M1111));
                        }
                    }
                }
                // Dismissing here triggers the confirmation dialog's dismiss listener, which reads
                // the flags set above.
                if (confirmationDialog != null) {
                    confirmationDialog.dismiss();
                }
            }

            // Network failure: restore the controls, report no success, close the popup, then show
            // the generic error.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                progress.setVisibility(View.GONE);
                actionsLayout.setVisibility(View.VISIBLE);
                closeIcon.setVisibility(View.VISIBLE);
                testSucces = false;
                hasError = false;
                if (confirmationDialog != null) {
                    confirmationDialog.dismiss();
                }
                displayWsDialog(getString(R.string.erreur_popup_title), getString(R.string.M1111));
            }
        });
    }

    /**
     * Auto-advances the balance pager every 5 s through a java.util.Timer whose ticks are posted
     * back to a Handler.
     */
    private void animateBalanceFragment() {
        // Handler() binds to the looper of the thread calling this method, and the pager is
        // changed only inside the posted runnable, never on the Timer's own thread.
        final Handler handler = new Handler();
        // Only one auto-scroll timer may run at a time, so an earlier one is cancelled before it
        // is replaced.
        if (balanceTimer != null) balanceTimer.cancel();
        // The local copy lets the task cancel its own timer even after balanceTimer points to a
        // newer one.
        final Timer timer = balanceTimer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        try {
                            // isDestroyed covers the case where the activity finished while ticks
                            // were still scheduled.
                            if (balanceVpTouched || isDestroyed()) {
                                timer.cancel();
                                return;
                            }
                            // French moves forward and wraps to the first page; other languages
                            // move backward and wrap to the last, matching the start page chosen
                            // in initBalancesViewPager. With 3 pages, French goes 0, 1, 2, 0 and
                            // Arabic goes 2, 1, 0, 2.
                            if (SharedPreferencesUtil.getValue(AccueilActivity.this, "language").equals("fr")) {
                                int currentItem = balanceViewPager.getCurrentItem();
                                if (currentItem == balanceViewPager.getAdapter().getCount() - 1) {
                                    balanceViewPager.setCurrentItem(0, true);
                                } else {
                                    balanceViewPager.setCurrentItem(balanceViewPager.getCurrentItem() + 1, true);
                                }
                            } else {
                                if (balanceViewPager.getCurrentItem() == 0) {
                                    balanceViewPager.setCurrentItem(balanceViewPager.getAdapter().getCount() - 1, true);
                                } else {
                                    balanceViewPager.setCurrentItem(balanceViewPager.getCurrentItem() - 1, true);
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
            }
        };
        // The task runs at once (delay 0) and then every 5000 ms. initBalancesViewPager already
        // waits 5000 ms before calling this method, so the first automatic page change comes 5 s
        // after the pager is filled. The timer stops when the user touches the pager, which sets
        // balanceVpTouched, at its first tick after the screen is destroyed, or when a later call
        // replaces it.
        timer.schedule(doAsynchronousTask, 0, 5000);
    }

    /**
     * enlarged=true marks a menu item being dragged: it is dimmed to 60 % alpha and its title and
     * separator are hidden. false restores all three; ItemTouchHelper's callbacks in
     * initMenuRecyclerView call both forms.
     */
    private void animateViewHolder(View view, boolean enlarged) {
        TextView menuItemTitle = view.findViewById(R.id.menu_item_title);
        View menuSeparator = view.findViewById(R.id.menu_separator);
        // The item is dimmed in edit mode and fully opaque again when the drag ends.
        view.setAlpha(enlarged ? 0.6f : 1f);
        menuItemTitle.setVisibility(enlarged ? View.GONE : View.VISIBLE);
        menuSeparator.setVisibility(enlarged ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the Ckdo countdown, ticking once per second on the main thread through a Handler,
     * until the target time passes or the screen is destroyed.
     */
    private void cKdoTimerRepeatingAsyncTask() {
        // Ticks are posted to the thread that created this Handler, so the TextViews are updated
        // there and not on the Timer thread.
        final Handler handler = new Handler();
        // Replaces any countdown started by an earlier getCkdo response.
        if (ckdoTimer != null) ckdoTimer.cancel();
        final Timer timer = ckdoTimer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        try {
                            // Stops the timer instead of touching views of a destroyed activity.
                            if (isDestroyed()) {
                                timer.cancel();
                                return;
                            }
                            // Set on every tick so that enjoyCkdo stays usable while the countdown
                            // runs.
                            canIEnjoyGifts = true;
                            Date today = Calendar.getInstance().getTime();
                            Calendar calendar = Calendar.getInstance();
                            // The end time, when present, is the countdown target; otherwise
                            // getTime is used.
                            if (mCkdo.getEndTime() == null) {
                                calendar.setTimeInMillis(mCkdo.getTime());
                            } else {
                                calendar.setTimeInMillis(mCkdo.getEndTime());
                            }
                            // Milliseconds left until the target; zero or less means it has
                            // passed.
                            long timeDifference = calendar.getTime().getTime() - today.getTime();
                            if (timeDifference > 0) {
                                // The remaining time goes through a Calendar and is read back
                                // unchanged, so convertTimeStampDuration receives the raw
                                // difference. For example, 1 day, 1 h, 1 min and 1 s left gives
                                // 90,061,000 ms.
                                calendar.setTimeInMillis(timeDifference);
                                calendar.setTimeInMillis(calendar.getTime().getTime());
                                String timerValue = Utils.convertTimeStampDuration(calendar.getTimeInMillis());
                                ckdoDays.setText(timerValue);
                                // The date label always shows getTime in dd/MM/yyyy, even when the
                                // countdown targets getEndTime.
                                ckdoFutureDate.setText(Utils.convertDate(mCkdo.getTime(), "dd/MM/yyyy"));
                                // With no date text, the "du" label in front of it is hidden.
                                if (ckdoFutureDate.getText().toString().isEmpty()) {
                                    du.setVisibility(View.GONE);
                                }
                            } else {
                                // Expired: show zeros and stop ticking.
                                ckdoDays.setText("00:00:00:00");
                                timer.cancel();
                            }
                        } catch (Exception ignored) {
                            ckdoDays.setText("00:00:00:00");
                            timer.cancel();
                        }
                    }
                });
            }
        };
        // The first tick runs immediately, then one per second. Each call to showCkdo replaces the
        // earlier Timer, and the timer ends at its first tick after the screen is destroyed.
        timer.schedule(doAsynchronousTask, 0, 1000);
    }

    /**
     * Asks the server for a periodic survey only while "alreadyDisplayed" is unset and the
     * remind-me counter is either absent or positive.
     */
    private void checkIfSatisfactionSurveyExist() {
        // The survey callback sets "alreadyDisplayed" once a survey arrives, so this path makes no
        // further requests after that; the deep link enquetes-de-satisfaction calls
        // verifySatisfactionSurvery directly.
        if (SharedPreferencesUtil.getValue(this, "alreadyDisplayed") == null) {
            // The remind-me button writes "4" the first time and decrements it after that (4, 3,
            // 2, 1, 0); at 0 this check stops.
            if (SharedPreferencesUtil.getValue(this, "satisfactionSurveyNumber") == null ||
                    Integer.parseInt(SharedPreferencesUtil.getValue(this, "satisfactionSurveyNumber")) > 0) {
                // The result arrives asynchronously and sets isSatisfactionSurveyExist.
                verifySatisfactionSurvery();
            }
        }
    }

    /**
     * Decides between the server message popup and the rating prompt after getMessageInfo
     * finishes. notFirstTime and number are inherited fields.
     */
    private void checkInfoMessage() {
        // When there is a message, it is shown the first time or while the remaining count is
        // positive; otherwise the rating prompt may run.
        if (messageInfo != null) {
            if(notFirstTime == null || number > 0) {
                displayMessageInfoDialog(messageInfo);
            }else {
                // A non-null closeRatingDialog means the rating prompt is suppressed on this
                // launch.
                if (closeRatingDialog == null) {
                    rate_app();
                }
            }
        } else {
            // With no message, only the rating prompt is considered.
            if (closeRatingDialog == null) {
                rate_app();
            }
        }
    }

    /**
     * Shows the identification popup for the selected line when its identification state is
     * AUTHORIZED and the "runtime" counter is above 5, subject to the stored reminder value.
     */
    private void checkLineIdentification() {
        // "runtime" is a counter stored as a string; when it is absent, it is initialised to "0"
        // in the else branch.
        if (SharedPreferencesUtil.getValue(this, "runtime") != null) {
            int runtime = Integer.parseInt(SharedPreferencesUtil.getValue(this, "runtime"));
            // For example, "3" skips the popup and "6" reaches the line checks.
            if (runtime > 5) {
                // Every line whose mdn matches selectedMdn is checked, case-insensitively.
                for (Line line : lines) {
                    if (line.getMdn().equalsIgnoreCase(selectedMdn)) {
                        // Only lines that the server marks AUTHORIZED are offered identification.
                        if (line.getIdentification().equalsIgnoreCase("AUTHORIZED")) {
                            // "identificationReminder" holds a millisecond time written by the
                            // remind-me button, or "-1".
                            if (SharedPreferencesUtil.getValue(this, "identificationReminder") != null) {
                                double reminder = Double.parseDouble(SharedPreferencesUtil.getValue(this, "identificationReminder"));
                                Timestamp timestamp = new Timestamp(System.currentTimeMillis());
                                long time = timestamp.getTime();
                                // 86,400,000 ms is 24 hours. The popup shows when the stored time
                                // is more than a day ahead of now, and the value is then set to
                                // -1.
                                if (reminder > timestamp.getTime() + 86400000) {
                                    displayIdentificationDialog();
                                    SharedPreferencesUtil.putString(this, "identificationReminder", "-1");
                                } else if (reminder < 0) {
                                    displayIdentificationDialog();
                                }
                            } else {
                                // No reminder stored yet: show the popup.
                                displayIdentificationDialog();
                            }
                        }
                    }
                }
            }
        } else {
            // First visit: start the counter that rate_app and this check compare against 5.
            SharedPreferencesUtil.putString(this, "runtime", "0");
        }
    }

    /**
     * Resolves which line a notification redirect targets. If redirectMdn matches a line, that
     * line is selected; otherwise the main line is used.
     */
    private void checkRedirectMdnExistence() {
        // Without a redirect mdn the selection is left to getLines and initLinesRecyclerView.
        if (redirectMdn == null) {
            redirectFromNotification = false;
        } else {
            // i counts positions; position and defaultMdn remember the main line, and stay at 0
            // and "" if no line is main.
            int i = 0;
            int position = 0;
            String defaultMdn = "";
            for (Line line : lines) {
                // The loop does not stop at a match, so with duplicate mdns the last matching
                // position wins.
                if (line.getMdn().equalsIgnoreCase(redirectMdn)) {
                    selectedMdn = redirectMdn;
                    redirectFromNotification = true;
                    selectedLinePosition = i;
                }
                // The last line flagged main becomes the fallback selection.
                if (line.isMain()) {
                    defaultMdn = line.getMdn();
                    position = i;
                }
                i++;
            }
            // Example: lines [A(main), B]. A redirect to B selects position 1; a redirect to an
            // unknown C selects A at position 0.
            if (!redirectFromNotification) {
                selectedMdn = defaultMdn;
                selectedLinePosition = position;
            }
        }
    }

    /**
     * Records in analytics whether the account has a single line, and stores the line count so
     * that getLines reports again only when the count changes.
     */
    private void countLinesAndSetUserProperty(List<Line> lines) {
        // More than one line makes compte_unique false; one line or none makes it true.
        if (lines.size() > 1) {
            mFirebaseAnalytics.setUserProperty("false",
                    "compte_unique");
        } else {
            mFirebaseAnalytics.setUserProperty("true",
                    "compte_unique");
        }

        // getLines compares later responses against this stored count.
        SharedPreferencesUtil.putString(this, Config.NUMBER_OF_LINES, Integer.toString(lines.size()));
    }

    /**
     * Leaves menu edit mode so that taps open screens again; it is called before navigating away
     * and in onPause.
     */
    private void disableMenuAnimation() {
        if (menuAdapter != null) {
            if (menuAdapter.isSetUpWithAnimation()) {
                menuAdapter.setSetUpWithAnimation(false);
            }
        }
    }

    /**
     * Builds the CVM activation confirmation popup. Validate runs activateOffer; cancel and close
     * set testClose so that the dismiss listener reopens the offer popup.
     */
    private void displayConfirmDialog(CvmOffer cvmOffer) {
        View formView = getLayoutInflater().inflate(R.layout.popup_confirmation, null);
        TextView body = formView.findViewById(R.id.body);
        AVLoadingIndicatorView loaderView = formView.findViewById(R.id.confirmation_loader);
        LinearLayout actionsLayout = formView.findViewById(R.id.actions_layout);
        ImageView closeIcon = formView.findViewById(R.id.close);
        // M1181 is the confirmation text shown in the popup body.
        body.setText(getResources().getString(R.string.M1181));
        // This hides the activity-wide loader frame, not the popup's own loader, which
        // activateOffer controls.
        loader.setVisibility(View.GONE);
        actionsLayout.setVisibility(View.VISIBLE);
        closeIcon.setVisibility(View.VISIBLE);

        // The popup cannot be cancelled by tapping outside, so every exit passes through one of
        // the buttons and then the dismiss listener.
        confirmationDialog = DialogPlus.newDialog(this).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(formView))
                .setCancelable(false).setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener((activityToDismiss, view) -> {
                    // Cancel and close share one branch.
                    switch (view.getId()) {
                        case R.id.cancel:
                        case R.id.close:
                            if (confirmationDialog != null) {
                                confirmationDialog.dismiss();
                            }
                            // Set after dismiss() is called, but dismiss listeners in DialogPlus
                            // run after the dismiss animation, so the flag is in place when the
                            // listener reads it.
                            testClose = true;
                            break;
                        // Validate keeps the popup open; activateOffer dismisses it when the
                        // request ends.
                        case R.id.validate:
                            activateOffer(cvmOffer, loaderView, actionsLayout, closeIcon);
                            break;
                    }
                })
                .setOnDismissListener((dialog) -> {
                    // Checked in order: a user close returns to the offer popup, then success,
                    // then a mapped server error, then the generic failure message.
                    if (testClose) {
                        cvmDialog.show();
                    } else if (testSucces) {
                        displayWsDialog(getString(R.string.popup_information), getString(R.string.M1180));
                    } else if (hasError) {
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AccueilActivity.this, error.getCode(), getResources().getString(R.string.M1111)));
                    } else {
                        displayWsDialog(getString(R.string.erreur_popup_title), getString(R.string.M1111));
                    }
                    // Reset so that a later dismissal without a new activation falls back to
                    // reopening the offer popup.
                    testClose = true;
                }).create();
        // Shown on top of the offer popup, which the offer's dismiss listener has already closed.
        confirmationDialog.show();
    }

    /**
     * Shows the identification popup, building it on the first call and reusing it afterwards, and
     * marks it as shown so that the rating prompt stays away.
     */
    private void displayIdentificationDialog() {
        // Inflated on every call, but only the first call attaches it to the dialog.
        final View formView = getLayoutInflater().inflate(R.layout.popin_identification, null, false);
        // Creating the dialog once keeps one listener and one view for the whole activity.
        if (identificationDialog == null) {
            identificationDialog = DialogPlus.newDialog(this).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(formView))
                    .setCancelable(false).setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener((activityToDismiss, view1) -> {
                        Bundle bundle = new Bundle();
                        switch (view1.getId()) {
                            // Closing with no lines loaded leaves nothing to show on the home
                            // screen, so the user is logged out.
                            case R.id.close:
                                if (identificationDialog != null) {
                                    identificationDialog.dismiss();
                                    if(lines == null || lines.isEmpty()) {
                                        logout(isGuest);
                                    }
                                }
                                break;
                            // Confirming opens IdentificationActivity through the IDENTIFICATION
                            // menu code, which also covers the guest case.
                            case R.id.identification_confirm:
                                mFirebaseAnalytics.logEvent("identifier_la_ligne", bundle);
                                if (identificationDialog != null) {
                                    identificationDialog.dismiss();
                                }
                                handleMenuClick("IDENTIFICATION");
                                break;
                            // Remind-me stores the current time in milliseconds, which
                            // checkLineIdentification compares later.
                            case R.id.identification_remind_me:
                                mFirebaseAnalytics.logEvent("rappeler_identification_plus_tard", bundle);
                                Timestamp timestamp = new Timestamp(System.currentTimeMillis());
                                long time = timestamp.getTime();
                                SharedPreferencesUtil.putString(this, "identificationReminder", time + "");
                                if (identificationDialog != null) {
                                    identificationDialog.dismiss();
                                }
                                break;
                        }
                    }).create();
        }
        // Shown again even if it was already built by an earlier call.
        identificationDialog.show();
        // Read by displayRatingDialog so that the two prompts do not appear together.
        showIdentificationDialog = true;
    }

    /**
     * Shows the periodic survey invitation for the given mdn; it is built once and reused. Confirm
     * opens the survey screen, and remind-me lowers the counter that
     * checkIfSatisfactionSurveyExist reads.
     */
    private void displayPeriodicSatisfactionSurveyDialog(final String mdn, final SatisfactionSurvey satisfactionSurvey) {
        final View formView = getLayoutInflater().inflate(R.layout.popin_satisfaction_survey, null, false);
        TextView title = formView.findViewById(R.id.satisfaction_survey_title);
        // French uses getTitle and any other language uses getTitleAr.
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            title.setText(satisfactionSurvey.getTitle());
        } else {
            title.setText(satisfactionSurvey.getTitleAr());
        }
        // The listener captures the mdn and survey of the first call, because the dialog is
        // created only while the field is null.
        if (satisfactionDialog == null) {
            satisfactionDialog = DialogPlus.newDialog(this).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(formView))
                    .setCancelable(false).setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener((activityToDismiss, view1) -> {
                        Bundle bundle = new Bundle();
                        switch (view1.getId()) {
                            // Plain close changes no counter, so the next eligible launch may ask
                            // again.
                            case R.id.close:
                                if (satisfactionDialog != null) {
                                    satisfactionDialog.dismiss();
                                }
                                break;
                            // The survey and mdn travel as extras; subTarget is sent as an empty
                            // string.
                            case R.id.satisfaction_survey_confirm:
                                // The static accessor returns the same satisfactionDialog field.
                                if (getSatisfactionDialog(AccueilActivity.this) != null) {
                                    getSatisfactionDialog(AccueilActivity.this).dismiss();
                                    mFirebaseAnalytics.logEvent("accepter_enquete_satisfaction", bundle);
                                    // CLEAR_TOP brings an existing survey screen forward instead
                                    // of stacking a second one.
                                    Intent intent = new Intent(AccueilActivity.this, SatisfactionSurveyActivity.class);
                                    intent.putExtra("satisfactionSurvey", satisfactionSurvey);
                                    intent.putExtra("mdn", mdn);
                                    intent.putExtra("subTarget", "");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                                break;
                            // The counter starts at "4" on the first reminder and drops by one
                            // after that; for example "4" becomes "3".
                            case R.id.satisfaction_survey_remind_me:
                                if (getSatisfactionDialog(AccueilActivity.this) != null) {
                                    mFirebaseAnalytics.logEvent("rappeler_enquete_satisfaction_plus_tard", bundle);
                                    // An absent counter means this is the first reminder.
                                    if (SharedPreferencesUtil.getValue(this, "satisfactionSurveyNumber") == null) {
                                        SharedPreferencesUtil.putString(this, "satisfactionSurveyNumber", "4");
                                    } else {
                                        // The counter is stored as a string, so it is parsed,
                                        // decremented and written back.
                                        int number = Integer.parseInt(SharedPreferencesUtil.getValue(this, "satisfactionSurveyNumber"));
                                        number = number - 1;
                                        SharedPreferencesUtil.putString(this, "satisfactionSurveyNumber", String.valueOf(number));
                                        Log.d("number =", SharedPreferencesUtil.getValue(this, "satisfactionSurveyNumber"));
                                    }
                                    getSatisfactionDialog(AccueilActivity.this).dismiss();
                                }
                                break;
                        }
                    }).create();
        }
        satisfactionDialog.show();
    }

    /**
     * Shows the rating prompt unless the identification popup has been shown. Each button logs an
     * analytics event; yes opens the store page, no prepares a feedback email, and the other two
     * buttons change the counters that rate_app reads.
     */
    private void displayRatingDialog() {
        // Both popups are never stacked; identification takes priority.
        if (!showIdentificationDialog) {
            final View formView = getLayoutInflater().inflate(R.layout.rating_activity, null);
            // A new dialog is built on every call and shown at the top of the screen over a 60 %
            // dimmed background.
            ratingDialog = DialogPlus.newDialog(this).setGravity(Gravity.TOP).setContentHolder(new ViewHolder(formView))
                    .setCancelable(false).setBackgroundColorResId(R.color.colorTransparent_60)
                    .setOnClickListener((activityToDismiss, view1) -> {
                        Bundle bundle = new Bundle();
                        switch (view1.getId()) {
                            case R.id.close:
                                if (ratingDialog != null) {
                                    ratingDialog.dismiss();
                                }
                                break;
                            // Yes: opens the app's store page, falling back to a browser when no
                            // app handles the store URI.
                            case R.id.oui:
                                mFirebaseAnalytics.logEvent("accepter_noter_application", bundle);
                                // The application package name is the store identifier used in
                                // both URIs.
                                String inwiAppsPackageName = getApplicationContext().getPackageName();
                                // A store-scheme intent, handled only when a store app is
                                // installed.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + inwiAppsPackageName));
                                if (ratingDialog != null) {
                                    ratingDialog.dismiss();
                                }

                                // resolveActivity returns null when no installed app can handle
                                // the intent, which would otherwise throw on startActivity.
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(intent);
                                } else {
                                    // Fallback web address of the same store page.
                                    Intent webIntent = new Intent(Intent.ACTION_VIEW);
                                    webIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + inwiAppsPackageName));
                                    startActivity(webIntent);
                                }
                                break;
                            // Setting "runtime" to "-1" keeps rate_app's runtime > 5 test false,
                            // so the prompt stops appearing.
                            case R.id.do_not_ask_again:
                                mFirebaseAnalytics.logEvent("ne_plus_demander_noter_application", bundle);
                                // The value is stored as a string, as rate_app parses it with
                                // Integer.parseInt.
                                SharedPreferencesUtil.putString(this, "runtime", "-1");
                                if (ratingDialog != null) {
                                    ratingDialog.dismiss();
                                }
                                break;
                            // Ask-me-later stores the current time in milliseconds, which rate_app
                            // compares on later launches.
                            case R.id.ask_me_later:
                                mFirebaseAnalytics.logEvent("rappeler_noter_application_plus_tard", bundle);
                                Timestamp timestamp = new Timestamp(System.currentTimeMillis());
                                long time = timestamp.getTime();
                                // Written under "timestamptrigger", the key read by rate_app.
                                SharedPreferencesUtil.putString(this, "timestamptrigger", time + "");
                                if (ratingDialog != null) {
                                    ratingDialog.dismiss();
                                }
                                break;
                            // No: builds a feedback email and attaches a text file describing the
                            // user and device before opening the chooser.
                            case R.id.non:
                                mFirebaseAnalytics.logEvent("refuser_noter_application", bundle);
                                // NEW_TASK lets the email app start in its own task.
                                final Intent emailIntent = new Intent(Intent.ACTION_SEND);
                                emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // MIME type given to the send intent, which sets which apps the
                                // chooser offers.
                                emailIntent.setType("vnd.android.cursor.item/email");
                                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@contact.example"});
                                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Donner votre avis");
                                emailIntent.putExtra(Intent.EXTRA_TEXT, "Saisissez votre message ici");
                                // The user profile is fetched first; both callbacks write a
                                // temporary file in the external cache, share it through
                                // FileProvider and open the chooser.
                                HttpClientService.getInstance().getClient(AccueilActivity.this).getUser().enqueue(new Callback<Utilisateur>() {
                                    @Override
                                    public void onResponse(@NotNull Call<Utilisateur> call, @NotNull Response<Utilisateur> response) {
                                        // An empty Utilisateur is used when the request fails or
                                        // returns no body, so the getters below still have an
                                        // object to call.
                                        Utilisateur user = new Utilisateur();
                                        if (response.isSuccessful()) {
                                            if (response.body() != null) {
                                                user = response.body();
                                            }
                                        }
                                        // Any I/O failure below is swallowed; with no file, the
                                        // chooser is not shown.
                                        File tempFile = null;
                                        // getExternalCacheDir returns null when shared storage is
                                        // not available, and then nothing is sent.
                                        File appCacheDir = getApplicationContext().getExternalCacheDir();
                                        if (appCacheDir != null) {
                                            try {
                                                // The file gets the prefix "info", a generated
                                                // middle part and the suffix ".txt".
                                                tempFile = File.createTempFile("info", ".txt", appCacheDir);
                                            } catch (IOException ignored) {
                                            }
                                            if (tempFile != null) {
                                                // Stays empty if the package lookup below throws.
                                                String stringContent = "";
                                                try {
                                                    // One "KEY:value" pair per line, covering profile
                                                    // fields, platform, app version, network type and
                                                    // local IP address.
                                                    stringContent = "MSISDN:" + user.getMainMdn() + "\n"
                                                            + "NOM:" + user.getName() + "\n"
                                                            + "PRENOM:" + user.getName() + "\n"
                                                            + "MAIL:" + user.getMail() + "\n"
                                                            + "PLATEFORME:ANDROID\n"
                                                            + "VERSION DE L\'APPLI:" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName + "\n"
                                                            + "TYPE RESEAU:" + Utils.getConnectionType(AccueilActivity.this) + "\n"
                                                            + "ADRESSE IP:" + Utils.getLocalIpAddress();
                                                } catch (PackageManager.NameNotFoundException ignored) {
                                                }

                                                // Left null if the file cannot be opened, and then
                                                // no bytes are written.
                                                FileOutputStream outputStream = null;
                                                try {
                                                    outputStream = new FileOutputStream(tempFile);
                                                } catch (FileNotFoundException ignored) {
                                                }

                                                // The stream is closed in finally, even when the
                                                // write fails.
                                                if (outputStream != null) {
                                                    try {
                                                        outputStream.write(stringContent.getBytes());
                                                    } catch (IOException ignored) {
                                                    } finally {
                                                        try {
                                                            outputStream.close();
                                                        } catch (IOException ignored) {
                                                        }
                                                    }
                                                }
                                                // The authority is the package name plus a fixed
                                                // suffix; it must match a provider declared in the
                                                // manifest, or getUriForFile throws
                                                // IllegalArgumentException.
                                                Uri uri = FileProvider.getUriForFile(AccueilActivity.this,
                                                        getApplicationContext().getPackageName() + ".ma.inwi.selfcaremobile.provider", tempFile);
                                                emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                                // The chooser lets the user pick the mail app that
                                                // receives the prepared intent.
                                                AccueilActivity.this.startActivity(Intent.createChooser(emailIntent, "Envoyer un mail"));
                                            }
                                        }
                                    }

                                    // Without the profile, the attachment is named after the
                                    // selected mdn and the current time in milliseconds, and holds
                                    // a single space.
                                    @Override
                                    public void onFailure(@NotNull Call<Utilisateur> call, @NotNull Throwable t) {
                                        File tempFile = null;
                                        File appCacheDir = getApplicationContext().getExternalCacheDir();

                                        if (appCacheDir != null) {
                                            try {
                                                // createTempFile adds a generated part between this
                                                // prefix and ".txt".
                                                tempFile = File.createTempFile(selectedMdn + "_" + new Timestamp(System.currentTimeMillis()).getTime(), ".txt", appCacheDir);
                                            } catch (IOException ignored) {
                                            }

                                            if (tempFile != null) {
                                                // A one-space body still gives the mail app a
                                                // non-empty attachment.
                                                String stringContent = " ";

                                                FileOutputStream outputStream = null;
                                                try {
                                                    outputStream = new FileOutputStream(tempFile);
                                                } catch (FileNotFoundException ignored) {
                                                }

                                                try {
                                                    outputStream.write(stringContent.getBytes());
                                                } catch (IOException ignored) {
                                                } finally {
                                                    try {
                                                        outputStream.close();
                                                    } catch (IOException ignored) {
                                                    }
                                                }

                                                // Same provider authority as the success branch.
                                                Uri uri = FileProvider.getUriForFile(AccueilActivity.this,
                                                        getApplicationContext().getPackageName() + ".ma.inwi.selfcaremobile.provider", tempFile);
                                                emailIntent.putExtra(Intent.EXTRA_STREAM, uri);

                                                AccueilActivity.this.startActivity(Intent.createChooser(emailIntent, "Envoyer un mail"));
                                            }
                                        }
                                    }
                                });
                                // The rating popup closes right away; the chooser opens later,
                                // when the profile callback runs.
                                if (ratingDialog != null) {
                                    ratingDialog.dismiss();
                                }
                                break;
                        }
                    }).create();
            // Shown only when the identification popup has not been shown.
            ratingDialog.show();
        }
    }

    /*
    Shows the given title and text in the general information popup. Closing it logs out when no line is loaded.
     */
    private void displayWsDialog(String title, String text) {
        // Reusing the existing holder view lets the new title and body replace the old ones in the
        // dialog already built.
        final View formView = wsDialog != null ? wsDialog.getHolderView() : getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView bannerTitle = formView.findViewById(R.id.title);
        TextView body = formView.findViewById(R.id.body);
        bannerTitle.setText(title);
        body.setText(text);
        // The dialog and its close listener are created once per activity.
        if (wsDialog == null) {
            wsDialog = DialogPlus.newDialog(this).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(formView))
                    .setCancelable(false).setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener((activityToDismiss, view) -> {
                        switch (view.getId()) {
                            case R.id.close:
                                if (wsDialog != null) {
                                    wsDialog.dismiss();
                                    // When no lines are loaded, this popup usually reports the
                                    // failed load, so closing it logs the user out.
                                    if(lines == null || lines.isEmpty()) {
                                        logout(isGuest);
                                    }
                                }
                                break;
                        }
                    }).create();
        }
        // show() runs even when the dialog is already on screen, so repeated calls only change its
        // text.
        wsDialog.show();
    }

    /**
     * Reads the menu codes in the adapter's current order, which is the order after any drag;
     * reallyMoved saves this list.
     */
    private List<String> generateMenuCodes() {
        List<String> menuCodes = new ArrayList<>();
        for (MenuElement menuElement : menuAdapter.getMenuElements()) {
            menuCodes.add(menuElement.getCode());
        }
        return menuCodes;
    }

    /**
     * Loads balances for the selected line, or for the guest. Online, a non-empty response is
     * sorted, published to DataSource, shown in the pager, cached under selectedMdn and used to
     * decide the Ckdo block. Offline, cached balances are shown instead.
     */
    private void getBalances() {
        // The shared ready flag drops to 0 until a balance list is published again.
        DataSource.areBalancesReady = 0;
        // Without a connection only the cache is used, and the request is never sent.
        if(Utils.checkConnection(this)) {
            Call<List<Balance>> getBalance;
            // Guests use a separate endpoint with no mdn; otherwise the selected line's mdn is
            // sent.
            if(isGuest) {
                getBalance = HttpClientService.getInstance().getClient(this).getBalanceForGuest();
            }else {
                getBalance = HttpClientService.getInstance().getClient(this).getLineBalance(lines.get(selectedLinePosition).getMdn());
            }
            getBalance.enqueue(new Callback<List<Balance>>() {
                @Override
                public void onResponse(@NotNull Call<List<Balance>> call, @NotNull Response<List<Balance>> response) {
                    // An empty or failed response keeps the loader path in the else branch and
                    // leaves the pager unchanged.
                    if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                        balances = response.body();
                        // Collections.sort uses Balance's own ordering.
                        Collections.sort(balances);
                        // Published statically so that code outside this activity can read the
                        // balances through DataSource.
                        DataSource.balances = balances;
                        DataSource.areBalancesReady = 1;
                        initBalancesViewPager();
                        showBalanceLoader(false);
                        // The current time is stored with the balances and shown as the "amount
                        // on" time, so cached data can later show when it was fetched.
                        long millis = Calendar.getInstance().getTimeInMillis();
                        cachedData.setBalances(balances);
                        cachedData.setTime(millis);
                        // Remove then put replaces the whole stored CachedData for this mdn.
                        SharedPreferencesUtil.remove(AccueilActivity.this, selectedMdn);
                        SharedPreferencesUtil.putObject(AccueilActivity.this, selectedMdn, cachedData);
                        amountOn.setVisibility(View.VISIBLE);
                        // The time is formatted with the pattern "dd/MM/yyyy H:mm" and placed in
                        // the amount_on string.
                        amountOn.setText(String.format(getResources().getString(R.string.amount_on), Utils.formatDate(millis, "dd/MM/yyyy H:mm")));
                        loadingHomeData.setVisibility(View.GONE);
                        // Unlocks line switching in the lines list.
                        areBalancesLoaded = true;

                        // Re-read by index: the Ckdo decision below uses the same selected line as
                        // the request.
                        Line line = lines.get(selectedLinePosition);

                        if(line == null) {
                            line = new Line();
                        }

                        // showCkdo becomes true when the line's menu has GIFTS and its segment is
                        // MOBILE_POSTPAID, MOBILE_PREPAID or IDAR_DUO.
                        for (MenuElement menuElement : line.getMenuElements()) {
                            if (menuElement.getCode().equalsIgnoreCase("GIFTS")) {
                                // Other segments keep any value set earlier by initMenuElements.
                                if(line.getSegment().equalsIgnoreCase("MOBILE_POSTPAID")
                                        || line.getSegment().equalsIgnoreCase("MOBILE_PREPAID")
                                        || line.getSegment().equalsIgnoreCase("IDAR_DUO")) {
                                    showCkdo = true;
                                }
                            }
                        }

                        // Guests and lines of type B2B2C never request or show the Ckdo block.
                        if (!isGuest && showCkdo && !Utils.checkMdnType(lines, lines.get(selectedLinePosition).getMdn(), "B2B2C")) {
                            getCkdo(lines.get(selectedLinePosition).getMdn());
                            ckdoBloc.setVisibility(View.VISIBLE);
                            ckdoSeparator.setVisibility(View.VISIBLE);
                        } else {
                            ckdoBloc.setVisibility(View.GONE);
                            ckdoSeparator.setVisibility(View.GONE);
                        }

                        // Cleared so that the next balance load decides again from scratch.
                        showCkdo = false;
                    } else {
                        // The loader is hidden and switching unlocked even without data, so the
                        // screen does not stay blocked.
                        showBalanceLoader(false);
                        areBalancesLoaded = true;
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<Balance>> call, @NotNull Throwable t) {
                    showBalanceLoader(false);
                    areBalancesLoaded = true;
                }
            });
        } else {
            // Offline: cached balances are used only when present and non-empty.
            if(cachedData != null && cachedData.getBalances() != null && !cachedData.getBalances().isEmpty()) {
                balances = cachedData.getBalances();
                DataSource.balances = balances;
                DataSource.areBalancesReady = 1;
                initBalancesViewPager();
                showBalanceLoader(false);
                amountOn.setVisibility(View.VISIBLE);
                amountOn.setText(String.format(getResources().getString(R.string.amount_on), Utils.formatDate(cachedData.getTime(), "dd/MM/yyyy H:mm")));
                // The cached fetch time is shown so the user can tell how old the data is.
                amountOn.setText(String.format(getResources().getString(R.string.amount_on), Utils.formatDate(cachedData.getTime(), "dd/MM/yyyy H:mm")));
            }
        }
    }

    /**
     * Reads the launch extras: which success popup to show, the selected mdn and the guest flag.
     * Signed-in users then send the stored push token.
     */
    private void getExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getExtras() != null) {
                Bundle mExtras = intent.getExtras();
                // Missing booleans read as false.
                showCreateAccountPopup = mExtras.getBoolean("redirectFromCreateAccount");
                showChangeMailPopup = mExtras.getBoolean("redirectFromLoginForceMail");
                showChangePasswordPopup = mExtras.getBoolean("redirectFromLoginFirstAdsl");
                // Overwrites the static selection, with null when the extra is absent.
                selectedMdn = mExtras.getString("selectedMdn");
                isGuest = mExtras.getBoolean("isGuest");
            }
        }

        // Guests never send the push token.
        if(!isGuest) {
            updateFireBaseToken();
        }
    }

    /**
     * Loads lines from the network, or uses the cached lines read in prepareView when offline.
     * Then it resolves the selected line, builds the lines list, loads that line's details and
     * decides the Ckdo block. A failed or non-2xx network result sends the user to Tutoriel and
     * finishes.
     */
    private void getLines() {
        // Offline, the lines cached by prepareView are used.
        if(Utils.checkConnection(this)) {
            Call<List<Line>> getLines;
            if(isGuest) {
                getLines = HttpClientService.getInstance().getClient(this).getLinesOfGuest();
            }else {
                getLines = HttpClientService.getInstance().getClient(this).getLines();
            }
            getLines.enqueue(new Callback<List<Line>>() {
                @Override
                public void onResponse(Call<List<Line>> call, Response<List<Line>> response) {
                    // Any 2xx response is accepted here; non-2xx goes to the tutorial branch.
                    if (response.isSuccessful()) {
                        // The body replaces the cached list for the rest of the session.
                        lines = response.body();
                        // Remove then put replaces the stored list with the fresh one.
                        SharedPreferencesUtil.remove(AccueilActivity.this, Config.LINES_PREF);
                        SharedPreferencesUtil.putObject(AccueilActivity.this, Config.LINES_PREF, lines);
                        // Applies a notification redirect before the fallback below.
                        checkRedirectMdnExistence();
                        // With no selection yet, the main line is chosen and its per-line cache
                        // loaded.
                        if (selectedMdn == null || selectedMdn.isEmpty()) {
                            selectedMdn = !lines.isEmpty() ? Utils.getMainMdn(lines) : "";
                            // CachedData is read back from preferences under the mdn key, with its
                            // Gson type given by TypeToken.
                            cachedData = (CachedData) SharedPreferencesUtil.getObject(AccueilActivity.this, selectedMdn, new TypeToken<CachedData>() {
                            }.getType());
                            if (cachedData == null) {
                                cachedData = new CachedData();
                            }
                        }
                        // The line count is reported to analytics when it differs from the stored
                        // count, or when no count is stored yet.
                        if (lines != null) {
                            String oldNumberOfLines = (SharedPreferencesUtil.getValue(AccueilActivity.this, Config.NUMBER_OF_LINES));
                            Log.d(TAG, "------ oldNumberOfLines ---" + oldNumberOfLines);
                            // The stored count is a string; for example "2" stored and 3 lines
                            // returned triggers a new report.
                            if (oldNumberOfLines != null) {
                                Log.d(TAG, "------ oldNumberOfLines Int---" + Integer.valueOf(oldNumberOfLines));
                                if (Integer.parseInt(oldNumberOfLines) != lines.size()) {
                                    countLinesAndSetUserProperty(lines);
                                }
                            } else {
                                countLinesAndSetUserProperty(lines);
                            }
                        }
                        // The lines list must exist before loadDetailsForSelectedLine, which
                        // relies on the selectedLinePosition resolved there.
                        initLinesRecyclerView();
                        loadDetailsForSelectedLine();

                        // By now initMenuElements may have set showCkdo, so the Ckdo can be
                        // requested here and again when getBalances answers.
                        if (!isGuest && showCkdo && !Utils.checkMdnType(lines, lines.get(selectedLinePosition).getMdn(), "B2B2C")) {
                            getCkdo(lines.get(selectedLinePosition).getMdn());
                            ckdoBloc.setVisibility(View.VISIBLE);
                            ckdoSeparator.setVisibility(View.VISIBLE);
                        } else {
                            ckdoBloc.setVisibility(View.GONE);
                            ckdoSeparator.setVisibility(View.GONE);
                        }
                    } else {
                        // Without a lines response the home screen has nothing to show, so the
                        // tutorial is opened and this activity finished.
                        Intent tuto = new Intent(AccueilActivity.this, Tutoriel.class);
                        tuto.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        // setFlags replaces the flags added just before, so the intent ends up
                        // with NEW_TASK and CLEAR_TASK only, which clears the task.
                        tuto.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(tuto);
                        finish();
                    }
                }

                // Network failure takes the same tutorial route as a non-2xx response.
                @Override
                public void onFailure(Call<List<Line>> call, Throwable t) {
                    Intent tuto = new Intent(AccueilActivity.this, Tutoriel.class);
                    tuto.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    tuto.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(tuto);
                    finish();
                }
            });
        } else {
            // Offline with no cached lines, nothing happens here; prepareView has already called
            // logout in that case.
            if(lines != null) {
                if (selectedMdn == null || selectedMdn.isEmpty()) {
                    // Offline fallback is the first cached line rather than the main one.
                    selectedMdn = lines != null && !lines.isEmpty() ? lines.get(0).getMdn() : "";
                }
                initLinesRecyclerView();
                loadDetailsForSelectedLine();
                // Offline, the Ckdo block is shown only when showCkdo is set and a Ckdo is cached,
                // and never for B2B2C.
                if (showCkdo && cachedData.getCkdo() != null && !Utils.checkMdnType(lines, selectedMdn, "B2B2C")) {
                    getCkdo(selectedMdn);
                    ckdoBloc.setVisibility(View.VISIBLE);
                    ckdoSeparator.setVisibility(View.VISIBLE);
                } else {
                    ckdoBloc.setVisibility(View.GONE);
                    ckdoSeparator.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fetches the server message for the selected mdn; both outcomes then call checkInfoMessage.
     */
    private void getMessageInfo() {
        HttpClientService.getInstance().getClient(this).getInfoMessage(selectedMdn).enqueue(new Callback<MessageInfo>() {
            // On failure, any messageInfo from before stays in place.
            @Override
            public void onFailure(Call<MessageInfo> call, Throwable t) {
                checkInfoMessage();
            }

            @Override
            public void onResponse(Call<MessageInfo> call, Response<MessageInfo> response) {
                // An empty body keeps the previous messageInfo.
                if (response.body() != null) {
                    String messageId = SharedPreferencesUtil.getValue(AccueilActivity.this, "idMessage");
                    // A new message id clears "notFirstTime", so the new message counts as unseen,
                    // and the id is stored for later comparison.
                    if (messageId == null || !messageId.equalsIgnoreCase(response.body().getId() + "")) {
                        SharedPreferencesUtil.remove(AccueilActivity.this, "notFirstTime");
                        SharedPreferencesUtil.putString(AccueilActivity.this, "idMessage", response.body().getId() + "");
                    }
                    // Kept in a field that checkInfoMessage reads.
                    messageInfo = response.body();
                }
                // Called after the fields above are updated, so the decision sees the new message.
                checkInfoMessage();
            }
        });
    }

    /**
     * Opens a screen from the path stored under "deepLinkPath", using its last segment. A path
     * containing "jeu" opens GameActivity with a numeric id; other names map to an index and then
     * to a menu action or screen.
     */
    private void handleDeepLinks() {
        String screenName = SharedPreferencesUtil.getValue(this, "deepLinkPath");
        // A path with no "/" is ignored.
        if(screenName != null && !screenName.isEmpty() && screenName.contains("/")) {
            String[] screenNameSplit = screenName.split("/");


            // "/".split("/") gives an empty array, so the length check keeps the index below
            // valid; "a/b".split("/") gives ["a", "b"] and selects "b".
            if(screenNameSplit.length >= 1) {
                String formattedName = "";
                formattedName = screenNameSplit[screenNameSplit.length - 1];
                int index = -1;

                // Checked anywhere in the path; for example ".../jeu/12" opens GameActivity with
                // "12".
                if(screenName.contains("jeu")) {
                    formattedName = screenNameSplit[screenNameSplit.length - 1];
                    // Digits with an optional decimal part, such as "12" or "3.5"; anything else
                    // opens nothing.
                    if(formattedName != null && formattedName.matches("\\d+(?:\\.\\d+)?")) {
                        redirectToActivity(formattedName, GameActivity.class);
                    }
                }else {

                    // Unknown names leave index at -1, which no case below handles.
                    switch (formattedName) {
                        case "mon-profil":
                            index = 0;
                            break;
                        case "historique-transactions":
                            index = 1;
                            break;
                        case "parametres":
                            index = 2;
                            break;
                        case "mes-lignes":
                            index = 3;
                            break;
                        case "ajout-ligne":
                            index = 4;
                            break;
                        case "ma-ligne":
                            index = 5;
                            break;
                        case "historique-appels-sms":
                            index = 6;
                            break;
                        case "changer-numero":
                            index = 7;
                            break;
                        case "changer-offre":
                            index = 8;
                            break;
                        case "ma-recharge":
                            index = 9;
                            break;
                        case "recharge-solde-recharge":
                            index = 10;
                            break;
                        case "recharge-carte-bancaire":
                            index = 11;
                            break;
                        case "recharge-sur-facture":
                            index = 12;
                            break;
                        case "mes-factures":
                            index = 13;
                            break;
                        case "paiement-facture":
                            index = 14;
                            break;
                        case "mes-services":
                            index = 15;
                            break;
                        case "boite-vocale":
                            index = 16;
                            break;
                        case "mon-roaming":
                            index = 17;
                            break;
                        case "mes-pass":
                            index = 18;
                            break;
                        case "offres-cvm":
                            index = 19;
                            break;
                        case "historique-cvm":
                            index = 20;
                            break;
                        case "applications-inwi":
                            index = 21;
                            break;
                        case "mes-agences":
                            index = 22;
                            break;
                        case "mon-assistance":
                            index = 23;
                            break;
                        case "contact":
                            index = 24;
                            break;
                        case "tchat":
                            index = 25;
                            break;
                        case "faq":
                            index = 26;
                            break;
                        case "adsl":
                            index = 27;
                            break;
                        case "parametres-routeur":
                            index = 28;
                            break;
                        case "parametres-wifi-personnel":
                            index = 29;
                            break;
                        case "mon-renvelin":
                            index = 30;
                            break;
                        case "club-inwi-presentation":
                            index = 31;
                            break;
                        case "catalogue-des-cadeaux":
                            index = 32;
                            break;
                        case "historiques-des-cadeaux":
                            index = 33;
                            break;
                        case "solde-de-mes-points":
                            index = 34;
                            break;
                        case "identification":
                            index = 35;
                            break;
                        case "cgu":
                            index = 36;
                            break;
                        case "cgs":
                            index = 37;
                            break;
                        case "enquetes-de-satisfaction":
                            index = 38;
                            break;
                    }

                    // Several cases first check that the selected line exists and has the right
                    // segment or type, and do nothing otherwise.
                    switch (index) {
                        case 0:
                            redirectToActivity(" ", ProfileActivity.class);
                            break;
                        case 1:
                            redirectToActivity("Historique transactions", ProfileActivity.class);
                            break;
                        case 2:
                            redirectToActivity(" ", ParametresActivity.class);
                            break;
                        case 3:
                            redirectToActivity(" ", MesLignes.class);
                            break;
                        case 4:
                            redirectToActivity("Ajout de numero", MesLignes.class);
                            break;
                        case 5:
                            // ma-ligne goes through handleMenuClick, which also covers the guest
                            // case.
                            handleMenuClick("LINES");
                            break;
                        case 6:
                            redirectToActivity("Historique appels", LineActivity.class);
                            break;
                        case 7:
                            // Number change is offered only to MOBILE_POSTPAID and MOBILE_PREPAID
                            // lines.
                            if (lines != null && !lines.isEmpty() && lines.get(selectedLinePosition) != null) {
                                if (lines.get(selectedLinePosition).getSegment().equalsIgnoreCase("MOBILE_POSTPAID") ||
                                        lines.get(selectedLinePosition).getSegment().equalsIgnoreCase("MOBILE_PREPAID")) {
                                    redirectToActivity("Changement de numero", LineActivity.class);
                                }
                            }
                            break;
                        case 8:
                            if (lines != null && !lines.isEmpty() && lines.get(selectedLinePosition) != null) {
                                if (lines.get(selectedLinePosition).getSegment().equalsIgnoreCase("MOBILE_POSTPAID") ||
                                        lines.get(selectedLinePosition).getSegment().equalsIgnoreCase("MOBILE_PREPAID")
                                        || lines.get(selectedLinePosition).getSegment().equalsIgnoreCase("IDAR_DUO")) {
                                    redirectToActivity("Changement d\u2019offre", LineActivity.class);
                                }
                            }
                            break;
                        case 9:
                            handleMenuClick("REFILL");
                            break;
                        case 10:
                            redirectToActivity("Recharge par solde de recharge", RechargeActivity.class);
                            break;
                        case 11:
                            redirectToActivity("Recharge par carte bancaire", RechargeActivity.class);
                            break;
                        case 12:
                            if (lines != null && !lines.isEmpty() && lines.get(selectedLinePosition) != null) {
                                // Bill recharge, bills and bill payment apply only to lines of
                                // type b2cpostpaid.
                                if (lines.get(selectedLinePosition).getType().equalsIgnoreCase("b2cpostpaid")) {
                                    redirectToActivity("Recharge sur facture", RechargeActivity.class);
                                }
                            }
                            break;
                        case 13:
                            if (lines != null && !lines.isEmpty() && lines.get(selectedLinePosition) != null) {
                                if (lines.get(selectedLinePosition).getType().equalsIgnoreCase("b2cpostpaid")) {
                                    handleMenuClick("BILLS");
                                }
                            }
                            break;
                        case 14:
                            if (lines != null && !lines.isEmpty() && lines.get(selectedLinePosition) != null) {
                                if (lines.get(selectedLinePosition).getType().equalsIgnoreCase("b2cpostpaid")) {
                                    redirectToActivity("Paiement de facture", BillsActivity.class);
                                }
                            }
                            break;
                        case 15:
                            handleMenuClick("SERVICES");
                            break;
                        case 16:
                            redirectToActivity("Boite vocale", MesServices.class);
                            break;
                        case 17:
                            handleMenuClick("ROAMING");
                            break;
                        case 18:
                            handleMenuClick("PASS");
                            break;
                        case 19:
                            handleMenuClick("MESSAGES");
                            break;
                        case 20:
                            // The CVM history screen gets an empty redirectTo.
                            redirectToActivity("", CvmHistoryActivity.class);
                            break;
                        case 21:
                            handleMenuClick("APPS");
                            break;
                        case 22:
                            handleMenuClick("AGENCIES");
                            break;
                        case 23:
                            handleMenuClick("ASSISTANCE");
                            break;
                        case 24:
                            redirectToActivity("Formulaire de contact", AssistanceActivity.class);
                            break;
                        case 25:
                            redirectToActivity("Tchat", AssistanceActivity.class);
                            break;
                        case 26:
                            redirectToActivity("FAQ", AssistanceActivity.class);
                            break;
                        case 27:
                            if (lines != null && !lines.isEmpty() && lines.get(selectedLinePosition) != null) {
                                if (lines.get(selectedLinePosition).getSegment().equalsIgnoreCase("ADSL")) {
                                    handleMenuClick("ADSL");
                                }
                            }
                            break;
                        case 28:
                            redirectToActivity("Parametres routeur", ConsoleAdslActivity.class);
                            break;
                        case 29:
                            redirectToActivity("Parametres wifi personnel", ConsoleAdslActivity.class);
                            break;
                        case 30:
                            handleMenuClick("GIFTS");
                            break;
                        case 31:
                            if (lines != null && !lines.isEmpty() && lines.get(selectedLinePosition) != null) {
                                if (lines.get(selectedLinePosition).getSegment().equalsIgnoreCase("MOBILE_POSTPAID") ||
                                        lines.get(selectedLinePosition).getSegment().equalsIgnoreCase("MOBILE_PREPAID")
                                        || lines.get(selectedLinePosition).getSegment().equalsIgnoreCase("IDAR_DUO")) {
                                    redirectToActivity("Presentation club inwi ", RenveLinActivity.class);
                                }
                            }
                            break;
                        case 32:
                            if (lines != null && !lines.isEmpty() && lines.get(selectedLinePosition) != null) {
                                if (lines.get(selectedLinePosition).getSegment().equalsIgnoreCase("MOBILE_POSTPAID") ||
                                        lines.get(selectedLinePosition).getSegment().equalsIgnoreCase("MOBILE_PREPAID")
                                        || lines.get(selectedLinePosition).getSegment().equalsIgnoreCase("IDAR_DUO")) {
                                    redirectToActivity("Catalogue des cadeaux", RenveLinActivity.class);
                                }
                            }
                            break;
                        case 33:
                            if (lines != null && !lines.isEmpty() && lines.get(selectedLinePosition) != null) {
                                if (lines.get(selectedLinePosition).getSegment().equalsIgnoreCase("MOBILE_POSTPAID") ||
                                        lines.get(selectedLinePosition).getSegment().equalsIgnoreCase("MOBILE_PREPAID")
                                        || lines.get(selectedLinePosition).getSegment().equalsIgnoreCase("IDAR_DUO")) {
                                    redirectToActivity("Historique des cadeaux", RenveLinActivity.class);
                                }
                            }
                            break;
                        case 34:
                            if (lines != null && !lines.isEmpty() && lines.get(selectedLinePosition) != null) {
                                if (lines.get(selectedLinePosition).getSegment().equalsIgnoreCase("MOBILE_POSTPAID") ||
                                        lines.get(selectedLinePosition).getSegment().equalsIgnoreCase("MOBILE_PREPAID")
                                        || lines.get(selectedLinePosition).getSegment().equalsIgnoreCase("IDAR_DUO")) {
                                    redirectToActivity("Solde des points", RenveLinActivity.class);
                                }
                            }
                            break;
                        case 35:
                            if (lines != null && !lines.isEmpty() && lines.get(selectedLinePosition) != null) {
                                if (lines.get(selectedLinePosition).getIdentification().equalsIgnoreCase("AUTHORIZED")) {
                                    handleMenuClick("IDENTIFICATION");
                                }
                            }
                            break;
                        case 36:
                            redirectToActivity("CGU", GenericWebViewActivity.class);
                            break;
                        case 37:
                            redirectToActivity("CGS", GenericWebViewActivity.class);
                            break;
                        case 38:
                            // This path skips the counters that checkIfSatisfactionSurveyExist
                            // applies.
                            verifySatisfactionSurvery();
                            break;
                    }
                }
            }
        }
    }

    /**
     * Maps a menu code to its screen and logs an analytics event. Guests get displayGuestDialog
     * for LINES, GIFTS, MESSAGES, PASS, ADSL, CHANGE_OFFER and IDENTIFICATION. Codes not listed do
     * nothing.
     */
    private void handleMenuClick(String menuCode) {
        Bundle bundle = new Bundle();
        // Bills: guests and B2B2C lines are sent to TransitionActivity with the
        // REDIRECT_BILL_FOR_GUEST_URL key; other lines open BillsActivity.
        if (menuCode.equalsIgnoreCase("BILLS")) {
            mFirebaseAnalytics.logEvent("acceder_mes_factures", bundle);
            if(!isGuest) {
                // Requires lines to hold the selected position.
                if(!Utils.checkMdnType(lines, lines.get(selectedLinePosition).getMdn(), getString(R.string.B2B2C))) {
                    redirectToActivity(" ", BillsActivity.class);
                } else {
                    redirectToActivity("REDIRECT_BILL_FOR_GUEST_URL", TransitionActivity.class);
                }
            } else {
                // Guests take the transition route without the analytics event.
                redirectToActivity("REDIRECT_BILL_FOR_GUEST_URL", TransitionActivity.class);
            }
        } else if (menuCode.equalsIgnoreCase("LINES")) {
            if(!isGuest) {
                mFirebaseAnalytics.logEvent("acceder_ma_ligne", bundle);
                redirectToActivity(" ", LineActivity.class);
            } else {
                // Guests are shown the guest dialog instead of the line screen.
                displayGuestDialog(isGuest, lines);
            }
        } else if (menuCode.equalsIgnoreCase("ROAMING")) {
            mFirebaseAnalytics.logEvent("acceder_mon_roaming", bundle);
            redirectToActivity(" ", RoamingActivity.class);
        } else if (menuCode.equalsIgnoreCase("REFILL")) {
            if(!isGuest) {
                mFirebaseAnalytics.logEvent("acceder_ma_recharge", bundle);
                redirectToActivity(" ", RechargeActivity.class);
            }else {
                // Guests start the recharge screen at "step2".
                redirectToActivity("step2", RechargeActivity.class);
            }
        } else if (menuCode.equalsIgnoreCase("AGENCIES")) {
            mFirebaseAnalytics.logEvent("acceder_localisation_agences", bundle);
            Intent intent = new Intent(this, GenericWebViewActivity.class);
            // The web page differs by language; any value other than "fr" uses the Arabic address.
            if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
                intent.putExtra("url", Config.AGENCIES_URL);
            } else {
                intent.putExtra("url", Config.AGENCIES_ARAB_URL);
            }
            intent.putExtra("title", getResources().getString(R.string.url_agencies_title));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (menuCode.equalsIgnoreCase("APPS")) {
            mFirebaseAnalytics.logEvent("acceder_applications_inwi", bundle);
            redirectToActivity(" ", MyApplicationActivity.class);
        } else if (menuCode.equalsIgnoreCase("ASSISTANCE")) {
            mFirebaseAnalytics.logEvent("acceder_mon_assistance", bundle);
            // Assistance is started for a result so that it can hand back chat HTML.
            Intent intent = new Intent(this, AssistanceActivity.class);
            intent.putExtra("selectedMdn", lines.get(selectedLinePosition).getMdn());
            intent.putExtra("lines", (ArrayList<Line>) lines);
            intent.putExtra("isGuest", isGuest);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // onActivityResult picks up the result under this request code.
            startActivityForResult(intent, TCHAT_REQUEST_CODE);
        } else if (menuCode.equalsIgnoreCase("GIFTS")) {
            if(!isGuest) {
                mFirebaseAnalytics.logEvent("acceder_club_inwi", bundle);
                // Club access also requires a MOBILE_POSTPAID, MOBILE_PREPAID or IDAR_DUO segment;
                // other lines do nothing.
                if (lines != null && !lines.isEmpty() && lines.get(selectedLinePosition) != null) {
                    if (lines.get(selectedLinePosition).getSegment().equalsIgnoreCase("MOBILE_POSTPAID") ||
                            lines.get(selectedLinePosition).getSegment().equalsIgnoreCase("MOBILE_PREPAID")
                            || lines.get(selectedLinePosition).getSegment().equalsIgnoreCase("IDAR_DUO")) {
                        redirectToActivity(" ", RenveLinActivity.class);
                    }
                }
            } else {
                displayGuestDialog(isGuest, lines);
            }
        } else if (menuCode.equalsIgnoreCase("SERVICES")) {
            mFirebaseAnalytics.logEvent("acceder_mes_services", bundle);
            redirectToActivity(" ", MesServices.class);
        } else if (menuCode.equalsIgnoreCase("MESSAGES")) {
            if(!isGuest) {
                mFirebaseAnalytics.logEvent("acceder_promos_exclusives", bundle);
                redirectToActivity(" ", CvmOffersActivity.class);
            } else {
                displayGuestDialog(isGuest, lines);
            }
        } else if (menuCode.equalsIgnoreCase("PASS")) {
            if(!isGuest) {
                mFirebaseAnalytics.logEvent("acceder_mes_pass", bundle);
                openPassActivity(null);
            }else {
                displayGuestDialog(isGuest, lines);
            }
        } else if (menuCode.equalsIgnoreCase("ADSL")) {
            if(!isGuest) {
                mFirebaseAnalytics.logEvent("acceder_adsl", bundle);
                redirectToActivity(" ", ConsoleAdslActivity.class);
            } else {
                displayGuestDialog(isGuest, lines);
            }
        } else if (menuCode.equalsIgnoreCase("CHANGE_OFFER")) {
            if(!isGuest) {
                redirectToActivity(" ", OffreActivity.class);
            } else {
                displayGuestDialog(isGuest, lines);
            }
        } else if (menuCode.equalsIgnoreCase("IDENTIFICATION")) {
            // Identification is never opened for guests.
            if(isGuest) {
                displayGuestDialog(isGuest, lines);
            }else {
                mFirebaseAnalytics.logEvent("acceder_identification", bundle);
                redirectToActivity(" ", IdentificationActivity.class);
            }
        }
    }

    /**
     * Rebuilds the balance pager from balances. Pages overlap, the neighbours are dimmed, the
     * start page follows the language, and auto-scroll is scheduled after 5 s.
     */
    private void initBalancesViewPager() {
        // Receives the Ckdo block's visibility as it is at this moment, so a later change is not
        // passed on until the pager is rebuilt.
        balanceFragmentAdapter = new BalanceFragmentAdapter(getSupportFragmentManager(), balances, ckdoBloc.getVisibility(), isGuest);
        balanceViewPager.setAdapter(balanceFragmentAdapter);
        // The zoom-out transformer draws the neighbouring pages smaller.
        balanceViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // A negative margin of 40 dp makes neighbouring pages overlap the current one.
        balanceViewPager.setPageMargin(Utils.convertDpToPixels(-40f, this));
        // Keeps every page attached, so the neighbour children dimmed below exist.
        balanceViewPager.setOffscreenPageLimit(balances.size());
        // With more than two balances, the page after the current one starts half transparent.
        if (balanceViewPager.getChildAt(balanceViewPager.getCurrentItem() + 1) != null && balances.size() > 2)
            balanceViewPager.getChildAt(balanceViewPager.getCurrentItem() + 1).setAlpha(0.5f);
        // French starts at the first page; other languages start at the last, the direction
        // animateBalanceFragment then follows.
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            balanceViewPager.setCurrentItem(0);
        } else {
            balanceViewPager.setCurrentItem(balances.size() - 1);
        }
        // Each call schedules the auto-scroll timer after 5000 ms, replacing the earlier one.
        Utils.runDelayedTask(this, 5000, new Runnable() {
            @Override
            public void run() {
                animateBalanceFragment();
            }
        });
        // On each selection the neighbours are set to 0.5 alpha and the current page to 1.
        balanceViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positiionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // At the first page only the next child exists, at the last only the previous one;
                // for 3 pages, selecting 1 dims children 0 and 2.
                if (position == 0) {
                    balanceViewPager.getChildAt(position + 1).setAlpha(0.5f);
                } else if (position == balanceViewPager.getAdapter().getCount() - 1) {
                    balanceViewPager.getChildAt(position - 1).setAlpha(0.5f);
                } else {
                    balanceViewPager.getChildAt(position + 1).setAlpha(0.5f);
                    balanceViewPager.getChildAt(position - 1).setAlpha(0.5f);
                }
                // Applied last, so the selected page ends at full opacity.
                balanceViewPager.getChildAt(balanceViewPager.getCurrentItem()).setAlpha(1f);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Resolves selectedLinePosition, then builds the horizontal list of lines. Tapping another
     * line relaunches the activity for that line once balances have loaded.
     */
    private void initLinesRecyclerView() {
        // With no mdn, the first line flagged main is chosen; if none is main, both the mdn and
        // the position stay unchanged.
        if (selectedMdn == null || selectedMdn.isEmpty()) {
            int position = 0;
            // Stops at the first main line.
            for (Line line : lines) {
                if (line.isMain()) {
                    selectedMdn = line.getMdn();
                    selectedLinePosition = position;
                    break;
                } else {
                    position++;
                }
            }
        } else {
            // Otherwise the position of selectedMdn is found case-insensitively; with no match the
            // old position stays.
            int index = 0;
            for (Line line : lines) {
                if (line.getMdn().equalsIgnoreCase(selectedMdn)) {
                    selectedLinePosition = index;
                    break;
                } else {
                    index++;
                }
            }
        }

        // The adapter gets the index of selectedMdn so that it can mark the current line.
        linesRecyclerViewAdapter = new LinesRecyclerViewAdapter(lines, new RecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Switching happens only to a different line and only once balances have loaded.
                if (position != selectedLinePosition && areBalancesLoaded) {
                    // The relaunched screen reads this value in prepareVariables and skips the
                    // rating prompt.
                    SharedPreferencesUtil.putString(AccueilActivity.this, "closeRatingDialog", "true");
                    Intent intent = getIntent();
                    // The activity's own intent is reused with the new mdn, so the other extras
                    // carry over.
                    intent.putExtra("selectedMdn", lines.get(position).getMdn());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The task is cleared before the relaunch, so the back stack holds only the
                    // new copy.
                    finishAffinity();
                    startActivity(intent);
                    AccueilActivity.this.finish();
                } else if(!areBalancesLoaded) {
                    // While balances are still loading, the tapped line shakes for 300 ms instead.
                    YoYo.with(Techniques.Shake).duration(300).playOn(view);
                }
            }
        }, Utils.getMdnPosition(lines, selectedMdn), getApplicationContext());

        // Lines scroll horizontally.
        linesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linesRecyclerView.setLayoutManager(linesLayoutManager);
        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);
    }

    /**
     * Builds the menu for the selected line, once per activity while menuElements is empty. The
     * server's per-line elements choose which codes appear and their names, local templates supply
     * icons, and a saved order per mdn is applied when one exists. The result is stored back into
     * cachedData.
     */
    private List<MenuElement> initMenuElements() {

        // Later calls return the list already built.
        if (menuElements == null || menuElements.isEmpty()) {
            // Each template pairs a code with a local name, icon, circle drawable and color; the
            // name is replaced below by the server's name.
            MenuElement mes_lignes = new MenuElement("LINES", getString(R.string.ma_ligne), R.drawable.icn_home_mes_lignes, R.drawable.circle_42c2ff, R.color.color_42c2ff);
            MenuElement mon_roaming = new MenuElement("ROAMING", getString(R.string.roaming), R.drawable.icn_home_mon_roaming, R.drawable.circle_2ac8b7, R.color.color_2ac8b7);
            MenuElement mes_services = new MenuElement("SERVICES", getString(R.string.mes_services), R.drawable.icn_home_mes_services, R.drawable.circle_af61ff, R.color.color_af61ff);
            MenuElement ckdo = new MenuElement("GIFTS", getString(R.string.club_inwi), R.drawable.icn_home_ckdo, R.drawable.circle_699d73, R.color.color_699d73);
            MenuElement mon_assistance = new MenuElement("ASSISTANCE", getString(R.string.assistance), R.drawable.icn_home_mon_assistance, R.drawable.circle_ff5faa, R.color.color_ff5faa);
            MenuElement agences = new MenuElement("AGENCIES", getString(R.string.localiser_une_agence), R.drawable.icn_home_localiser_agence, R.drawable.circle_b5c954, R.color.color_b5c954);
            MenuElement mes_messages = new MenuElement("MESSAGES", getString(R.string.mes_messages), R.drawable.icn_home_mes_messages, R.drawable.circle_5f84ff, R.color.color_5f84ff);
            MenuElement autres_applications = new MenuElement("APPS", getString(R.string.autres_appli_inwi), R.drawable.icn_home_applications_inwi, R.drawable.circle_826cbb, R.color.color_826cbb);
            MenuElement mes_factures = new MenuElement("BILLS", getString(R.string.mes_factures), R.drawable.icn_home_payer_une_facture, R.drawable.circle_e457a0, R.color.color_e457a0);
            MenuElement ma_recharge = new MenuElement("REFILL", getString(R.string.ma_recharge), R.drawable.icn_home_recharger_une_ligne, R.drawable.circle_5ae3e4, R.color.color_5ae3e4);
            MenuElement pass = new MenuElement("PASS", getString(R.string.pass_menu), R.drawable.menu_pass_icn, R.drawable.circle_f2a900, R.color.color_f2a900);
            MenuElement adsl = new MenuElement("ADSL", getString(R.string.console_adsl_menu), R.drawable.icn_adsl, R.drawable.circle_fe8a89, R.color.color_fe8a89);
            MenuElement changeOffer = new MenuElement("CHANGE_OFFER", getString(R.string.my_offer_menu), R.drawable.icn_line_changer_mon_offre, R.drawable.circle_fec333, R.color.color_fec333);
            MenuElement identification = new MenuElement("IDENTIFICATION", getString(R.string.my_identification_menu), R.drawable.icn_home_my_identification, R.drawable.circle_f57b64, R.color.color_F57B64);

            // Fourteen codes; server elements with any other code are dropped.
            menuElementMap = new HashMap<>();
            menuElementMap.put(mes_lignes.getCode(), mes_lignes);
            menuElementMap.put(mon_roaming.getCode(), mon_roaming);
            menuElementMap.put(mes_services.getCode(), mes_services);
            menuElementMap.put(ckdo.getCode(), ckdo);
            menuElementMap.put(mon_assistance.getCode(), mon_assistance);
            menuElementMap.put(agences.getCode(), agences);
            menuElementMap.put(mes_messages.getCode(), mes_messages);
            menuElementMap.put(autres_applications.getCode(), autres_applications);
            menuElementMap.put(mes_factures.getCode(), mes_factures);
            menuElementMap.put(ma_recharge.getCode(), ma_recharge);
            menuElementMap.put(pass.getCode(), pass);
            menuElementMap.put(adsl.getCode(), adsl);
            menuElementMap.put(changeOffer.getCode(), changeOffer);
            menuElementMap.put(identification.getCode(), identification);

            // Saved orders of all lines, read from this line's CachedData.
            if(cachedData != null) {
                menuElemPref = cachedData.getMenu();
            }

            // menuElNames collects the codes in display order so that they can be saved.
            menuElements = new ArrayList<>();
            ArrayList<String> menuElNames = new ArrayList<>();

            /*
                check if the user has a saved menu order for this line, if not we store it for the first time.
             */
            if (lines != null && !lines.isEmpty()) {

                // Menu elements sent by the server for the selected line.
                List<MenuElement> initElements = lines.get(selectedLinePosition).getMenuElements();
                Line line = lines.get(selectedLinePosition);

                // No saved order, or a guest: build in server order and start a fresh map of saved
                // orders.
                if (menuElemPref == null || isGuest) {
                    menuElemPref = new HashMap<>();
                    for (MenuElement el : initElements) {
                        // Elements with no code or an unknown code are skipped.
                        if (el != null && !TextUtils.isEmpty(el.getCode())) {
                            if (menuElementMap != null && menuElementMap.containsKey(el.getCode())) {
                                // GIFTS is hidden for B2B2C lines in the INTERNET category, unless
                                // the segment is IDAR_DUO.
                                if (el.getCode().equalsIgnoreCase("GIFTS")) {
                                    // Set before the B2B2C test, so the flag is on even when GIFTS
                                    // is then skipped.
                                    showCkdo = true;
                                    // For example, a B2B2C INTERNET line with segment ADSL skips
                                    // GIFTS, while the same line with segment IDAR_DUO keeps it.
                                    if (Utils.checkMdnType(lines, selectedMdn, "B2B2C") && line.getCategory().equalsIgnoreCase("INTERNET")) {
                                        if(!line.getSegment().equalsIgnoreCase("IDAR_DUO")) {
                                            continue;
                                        }
                                    }
                                    // The template in the map is renamed in place with the
                                    // server's name for the current language.
                                    MenuElement menuAdded = menuElementMap.get(el.getCode());
                                    if (Utils.isArabic(this)) {
                                        menuAdded.setName(el.getNameAr());
                                    } else {
                                        menuAdded.setName(el.getName());
                                    }
                                    menuElements.add(menuAdded);
                                    menuElNames.add(el.getCode());
                                } else if (el.getCode().equalsIgnoreCase("ROAMING")) {
                                    // ROAMING needs a non-empty category other than INTERNET;
                                    // guests always keep it.
                                    if (isGuest || (!line.getCategory().isEmpty() && !line.getCategory().equalsIgnoreCase("INTERNET"))) {
                                        MenuElement menuAdded = menuElementMap.get(el.getCode());
                                        if (Utils.isArabic(this)) {
                                            menuAdded.setName(el.getNameAr());
                                        } else {
                                            menuAdded.setName(el.getName());
                                        }
                                        menuElements.add(menuAdded);
                                        menuElNames.add(el.getCode());
                                    }
                                } else if (el.getCode().equalsIgnoreCase("ADSL")) {
                                    // ADSL appears only for lines whose segment is ADSL.
                                    if (line.getSegment().equalsIgnoreCase("ADSL")) {
                                        MenuElement menuAdded = menuElementMap.get(el.getCode());
                                        if (Utils.isArabic(this)) {
                                            menuAdded.setName(el.getNameAr());
                                        } else {
                                            menuAdded.setName(el.getName());
                                        }
                                        menuElements.add(menuAdded);
                                        menuElNames.add(el.getCode());
                                    }
                                } else {
                                    MenuElement menuAdded = menuElementMap.get(el.getCode());
                                    if (Utils.isArabic(this)) {
                                        menuAdded.setName(el.getNameAr());
                                    } else {
                                        menuAdded.setName(el.getName());
                                    }
                                    menuElements.add(menuAdded);
                                    menuElNames.add(el.getCode());
                                }
                            }
                        }
                    }
                    // Saves the built order under the selected line's mdn.
                    menuElemPref.put(lines.get(selectedLinePosition).getMdn(), menuElNames);
                } else if (!menuElemPref.containsKey(lines.get(selectedLinePosition).getMdn())) {
                    // Saved orders exist, but none for this line: build in server order, with the
                    // same filters as above, and add it.
                    for (MenuElement el : initElements) {
                        if (el != null && !TextUtils.isEmpty(el.getCode()) && menuElementMap.containsKey(el.getCode())) {
                            if (el.getCode().equalsIgnoreCase("GIFTS")) {
                                showCkdo = true;
                                if (Utils.checkMdnType(lines, lines.get(selectedLinePosition).getMdn(), "B2B2C") && line.getCategory().equalsIgnoreCase("INTERNET")) {
                                    if(!line.getSegment().equalsIgnoreCase("IDAR_DUO")) {
                                        continue;
                                    }
                                }
                                MenuElement menuAdded = menuElementMap.get(el.getCode());
                                if (Utils.isArabic(this)) {
                                    menuAdded.setName(el.getNameAr());
                                } else {
                                    menuAdded.setName(el.getName());
                                }
                                menuElements.add(menuAdded);
                                menuElNames.add(el.getCode());
                            } else if (el.getCode().equalsIgnoreCase("ROAMING")) {
                                if (isGuest || (!line.getCategory().isEmpty() && !line.getCategory().equalsIgnoreCase("INTERNET"))) {
                                    MenuElement menuAdded = menuElementMap.get(el.getCode());
                                    if (Utils.isArabic(this)) {
                                        menuAdded.setName(el.getNameAr());
                                    } else {
                                        menuAdded.setName(el.getName());
                                    }
                                    menuElements.add(menuAdded);
                                    menuElNames.add(el.getCode());
                                }
                            } else if (el.getCode().equalsIgnoreCase("ADSL")) {
                                if (line.getSegment().equalsIgnoreCase("ADSL")) {
                                    MenuElement menuAdded = menuElementMap.get(el.getCode());
                                    if (Utils.isArabic(this)) {
                                        menuAdded.setName(el.getNameAr());
                                    } else {
                                        menuAdded.setName(el.getName());
                                    }
                                    menuElements.add(menuAdded);
                                    menuElNames.add(el.getCode());
                                }
                            } else {
                                MenuElement menuAdded = menuElementMap.get(el.getCode());
                                if (Utils.isArabic(this)) {
                                    menuAdded.setName(el.getNameAr());
                                } else {
                                    menuAdded.setName(el.getName());
                                }
                                menuElements.add(menuAdded);
                                menuElNames.add(el.getCode());
                            }
                        }
                    }
                    // Only this line's entry is added; the orders of other lines stay as they
                    // were.
                    menuElemPref.put(lines.get(selectedLinePosition).getMdn(), menuElNames);
                } else {
                    // A saved order exists: server elements are rearranged to follow it before
                    // filtering. For example, saved [BILLS, LINES] with server [LINES, PASS,
                    // BILLS] gives [BILLS, LINES]; PASS is left out because it is not in the saved
                    // list.
                    List<MenuElement> sortedMenuElements = new ArrayList<>();
                    // The outer loop follows the saved codes, so codes no longer sent by the
                    // server simply add nothing.
                    for (String str : menuElemPref.get(selectedMdn)) {
                        for (MenuElement menuElement : initElements) {
                            if (menuElement.getCode().equalsIgnoreCase(str)) {
                                sortedMenuElements.add(menuElement);
                            }
                        }
                    }
                    // The same filters as the other branches run on the reordered list.
                    for (MenuElement el : sortedMenuElements) {
                        if (el != null && !TextUtils.isEmpty(el.getCode())) {
                            if (menuElementMap != null && menuElementMap.containsKey(el.getCode())) {
                                if (el.getCode().equalsIgnoreCase("GIFTS")) {
                                    showCkdo = true;
                                    if (Utils.checkMdnType(lines, selectedMdn, "B2B2C") && line.getCategory().equalsIgnoreCase("INTERNET")) {
                                        if(!line.getSegment().equalsIgnoreCase("IDAR_DUO")) {
                                            continue;
                                        }
                                    }
                                    MenuElement menuAdded = menuElementMap.get(el.getCode());
                                    if (Utils.isArabic(this)) {
                                        menuAdded.setName(el.getNameAr());
                                    } else {
                                        menuAdded.setName(el.getName());
                                    }
                                    menuElements.add(menuAdded);
                                    menuElNames.add(el.getCode());
                                } else if (el.getCode().equalsIgnoreCase("ROAMING")) {
                                    // No guest exception here, since guests always take the first
                                    // branch.
                                    if (!line.getCategory().isEmpty() && !line.getCategory().equalsIgnoreCase("INTERNET")) {
                                        MenuElement menuAdded = menuElementMap.get(el.getCode());
                                        if (Utils.isArabic(this)) {
                                            menuAdded.setName(el.getNameAr());
                                        } else {
                                            menuAdded.setName(el.getName());
                                        }
                                        menuElements.add(menuAdded);
                                        menuElNames.add(el.getCode());
                                    }
                                } else if (el.getCode().equalsIgnoreCase("ADSL")) {
                                    if (line.getSegment().equalsIgnoreCase("ADSL")) {
                                        MenuElement menuAdded = menuElementMap.get(el.getCode());
                                        if (Utils.isArabic(this)) {
                                            menuAdded.setName(el.getNameAr());
                                        } else {
                                            menuAdded.setName(el.getName());
                                        }
                                        menuElements.add(menuAdded);
                                        menuElNames.add(el.getCode());
                                    }
                                } else {
                                    MenuElement menuAdded = menuElementMap.get(el.getCode());
                                    if (Utils.isArabic(this)) {
                                        menuAdded.setName(el.getNameAr());
                                    } else {
                                        menuAdded.setName(el.getName());
                                    }
                                    menuElements.add(menuAdded);
                                    menuElNames.add(el.getCode());
                                }
                            }
                        }
                    }
                }

                // The menu order is persisted with the rest of the per-line cache.
                if (cachedData == null) {
                    cachedData = new CachedData();
                }

                // menuElemPref is set by every branch that reached here.
                if (menuElemPref != null) {
                    cachedData.setMenu(menuElemPref);
                }

                // Remove then put replaces the stored CachedData for this mdn.
                SharedPreferencesUtil.remove(AccueilActivity.this, selectedMdn);
                SharedPreferencesUtil.putObject(AccueilActivity.this, selectedMdn, cachedData);
            }
        }
        return menuElements;
    }

    /**
     * Fills the two quick-action slots from the selected line. The icon comes from the local
     * template, and the label is split into a medium first word and a lighter rest. A slot whose
     * code is unknown is hidden.
     */
    private void initMenuQuickAction() {
        // Either action may be null and is then hidden.
        MenuElement actionRapide1 = lines.get(selectedLinePosition).getQuickAction1();
        MenuElement actionRapide2 = lines.get(selectedLinePosition).getQuickAction2();
        // The icon is shown only when the code has a local template.
        if (actionRapide1 != null && !TextUtils.isEmpty(actionRapide1.getCode()) && menuElementMap.containsKey(actionRapide1.getCode())) {
            // The template supplies the icon resource.
            MenuElement menuElement1 = menuElementMap.get(actionRapide1.getCode());
            quickActionImage1.setImageResource(menuElement1.getMenuImageRessource());
            // French uses getQaName; other languages use getQaNameAr and fall back to getQaName
            // when it is null.
            String actionRapideName = SharedPreferencesUtil.getValue(this, "language").equals("fr") ? actionRapide1.getQaName() :
                    actionRapide1.getQaNameAr() != null ? actionRapide1.getQaNameAr() : actionRapide1.getQaName();
            // For example, "Payer une facture" gives the medium text "Payer" and the light text "
            // UNE FACTURE".
            String[] words = actionRapideName.split(" ");
            String stringText = "";
            // The rest keeps a leading space from the first join.
            for (int i = 1; i < words.length; i++) {
                stringText += " " + words[i];
            }
            // The first word goes in the medium-weight TextView.
            quickActionText1Meduim.setText(words[0]);
            // When the rest contains the lowercase word tested here, it is shown in lowercase at
            // 14 sp; otherwise in uppercase.
            if (stringText.contains("inwi")) {
                quickActionText1Light.setText(stringText.toLowerCase());
                quickActionText1Light.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                quickActionText1Light.setText(stringText.toUpperCase());
            }
        } else {
            // INVISIBLE keeps the slot's space in the layout.
            quickActionImage1.setVisibility(View.INVISIBLE);
            quickActionText1Meduim.setVisibility(View.INVISIBLE);
            quickActionText1Light.setVisibility(View.INVISIBLE);
        }

        // The click handler is attached even to a hidden slot and rechecks the line's action when
        // tapped.
        quickAction1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no connection the network error dialog is shown instead of opening
                // anything.
                if (!Utils.checkConnection(AccueilActivity.this)) {
                    displayNetworkErrorDialog();
                } else if (lines.get(selectedLinePosition).getQuickAction1() != null) {
                    Bundle bundle = new Bundle();
                    // Only slot 1 logs a specific analytics event, chosen by its code.
                    if (lines.get(selectedLinePosition).getQuickAction1().getCode().equalsIgnoreCase("RECHARGE_PASS")) {
                        mFirebaseAnalytics.logEvent("action_rapide_recharger_ligne", bundle);
                    } else if (lines.get(selectedLinePosition).getQuickAction1().getCode().equalsIgnoreCase("BILLS")) {
                        mFirebaseAnalytics.logEvent("action_rapide_payer_une_facture", bundle);
                    } else if (lines.get(selectedLinePosition).getQuickAction1().getCode().equalsIgnoreCase("GIFTS")) {
                        mFirebaseAnalytics.logEvent("action_rapide_club_inwi", bundle);
                    }
                    // The action's code goes through the same dispatcher as the menu.
                    handleMenuClick(lines.get(selectedLinePosition).getQuickAction1().getCode());
                }
            }
        });

        // Slot 2 follows the same rules as slot 1, without the analytics events.
        if (actionRapide2 != null && !TextUtils.isEmpty(actionRapide2.getCode()) && menuElementMap.containsKey(actionRapide2.getCode())) {
            MenuElement menuElement2 = menuElementMap.get(actionRapide2.getCode());
            quickActionImage2.setImageResource(menuElement2.getMenuImageRessource());
            String actionRapideName = SharedPreferencesUtil.getValue(this, "language").equals("fr") ? actionRapide2.getQaName() :
                    actionRapide2.getQaNameAr() != null ? actionRapide2.getQaNameAr() : actionRapide2.getQaName();
            String[] words = actionRapideName.split(" ");
            String stringText = "";
            for (int i = 1; i < words.length; i++) {
                stringText += " " + words[i];
            }
            quickActionText2Meduim.setText(words[0]);
            if (stringText.contains("inwi")) {
                quickActionText2Light.setText(stringText.toLowerCase());
                quickActionText2Light.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                quickActionText2Light.setText(stringText.toUpperCase());
            }
            Log.d("quickActionText2Light :", quickActionText2Light.getText().toString());
        } else {
            quickActionImage2.setVisibility(View.INVISIBLE);
            quickActionText2Meduim.setVisibility(View.INVISIBLE);
            quickActionText2Light.setVisibility(View.INVISIBLE);
        }

        // Slot 2 checks the connection and its action, then dispatches the code.
        quickAction2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.checkConnection(AccueilActivity.this)) {
                    displayNetworkErrorDialog();
                } else if (lines.get(selectedLinePosition).getQuickAction2() != null) {
                    // Codes that handleMenuClick does not know do nothing.
                    handleMenuClick(lines.get(selectedLinePosition).getQuickAction2().getCode());
                }
            }
        });
    }

    /**
     * Builds the horizontal menu. The adapter adds one extra item after the menu elements that
     * switches edit mode; in edit mode, taps are ignored and a long press drags items, and the new
     * order is saved when the drag ends.
     */
    private void initMenuRecyclerView() {
        menuLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        menuRecyclerView.setLayoutManager(menuLayoutManager);
        // A horizontal divider drawn from line_divider separates the items.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(menuRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL);
        Drawable horizontalDivider = ContextCompat.getDrawable(this, R.drawable.line_divider);
        dividerItemDecoration.setDrawable(horizontalDivider);
        menuRecyclerView.addItemDecoration(dividerItemDecoration);

        // position == menuElements.size() is the extra item that switches edit mode.
        menuAdapter = new MenuAdapter(menuElements, new RecyclerViewItemClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View view, int position) {
                if (!Utils.checkConnection(AccueilActivity.this)) {
                    displayNetworkErrorDialog();
                } else {

                    // Toggles edit mode and scrolls back to the first item.
                    if (position == menuElements.size()) {
                        if (menuAdapter.isSetUpWithAnimation()) {
                            menuAdapter.setSetUpWithAnimation(false);
                        } else {
                            menuAdapter.setSetUpWithAnimation(true);
                        }
                        menuRecyclerView.smoothScrollToPosition(0);
                    } else {
                        // In edit mode, taps on menu items do nothing, so only drags apply.
                        if (!menuAdapter.isSetUpWithAnimation()) {
                            MenuElement menuElement = menuElements.get(position);
                            handleMenuClick(menuElement.getCode());
                        }
                    }
                }
            }
        }, AccueilActivity.this);
        menuRecyclerView.setAdapter(menuAdapter);
        // Drag only, no swipe; the order is saved once per finished drag that changed position.
        ItemTouchHelper.Callback callback =
                new ItemTouchHelper.Callback() {

                    // Holds the start and end positions of the current drag
                    int startPos = -1;
                    int endPos = -1;

                    /**
                     * Saves the new menu order of the selected line in the cached data.
                     *
                     * @param from (int)
                     * @param to (int)
                     */
                    private void reallyMoved(int from, int to) {
                        // The whole current order is saved, not just the moved pair.
                        List<String> menuElNames = generateMenuCodes();
                        // The saved order is stored under the current selectedMdn.
                        menuElemPref.put(selectedMdn, (ArrayList<String>) menuElNames);
                        if(cachedData == null) {
                            cachedData = new CachedData();
                        }

                        if(menuElemPref != null) {
                            cachedData.setMenu(menuElemPref);
                        }

                        // Remove then put replaces the stored CachedData.
                        SharedPreferencesUtil.remove(AccueilActivity.this, selectedMdn);
                        SharedPreferencesUtil.putObject(AccueilActivity.this, selectedMdn, cachedData);
                    }

                    /**
                     * Prevents dropping an item onto the last adapter position, which is not a menu element.
                     *
                     * @param recyclerView  (View)
                     * @param viewHolder  (View)
                     * @param target  (View)
                     * @return whether the target can receive the dragged item (boolean)
                     */
                    @Override
                    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        // getRealCount marks the position of the extra item.
                        return target.getAdapterPosition() != menuAdapter.getRealCount();
                    }

                    /**
                     * Called by the ItemTouchHelper when the user interaction with an element is
                     * over and it also completed its animation.
                     *
                     * @param recyclerView  (View)
                     * @param viewHolder  (View)
                     */
                    @Override
                    public void clearView(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
                        super.clearView(recyclerView, viewHolder);

                        // Both positions must have been recorded and must differ, so a drag that
                        // returns to its start saves nothing.
                        if(startPos != -1 && endPos != -1  && startPos != endPos) {
                            // If there is a different startPos and endPos then
                            // the items are relocated and it needs to be stored
                            reallyMoved(startPos, endPos);
                        }

                        // reset the variables to the initial value
                        startPos = endPos = -1;

                        // Restore the normal look of the item
                        animateViewHolder(viewHolder.itemView, false);
                    }

                    /**
                     * Allows horizontal dragging of menu elements while the menu is in edit mode.
                     *
                     * @param viewHolder  (View)
                     * @return makeMovementFlags (ItemTouchHelper)
                     */
                    @Override
                    public int getMovementFlags(@NotNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        // getMovementFlags runs when a drag starts, so the item is dimmed at that
                        // moment; outside edit mode, 0 disables the drag.
                        if (viewHolder.getAdapterPosition() != menuAdapter.getRealCount()) {
                            if (menuAdapter.isSetUpWithAnimation()) {
                                // Restored in clearView when the gesture ends.
                                animateViewHolder(viewHolder.itemView, true);
                                int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                                int swipeFlags = 0;
                                return makeMovementFlags(dragFlags, swipeFlags);
                            }
                        }
                        return 0;
                    }

                    @Override
                    public boolean isLongPressDragEnabled() {
                        return true;
                    }

                    @Override
                    public boolean isItemViewSwipeEnabled() {
                        return false;
                    }

                    /**
                     * Records the drag positions and moves the item in the adapter.
                     *
                     * @param source  (View)
                     * @param target  (View)
                     * @return true (boolean)
                     */
                    @Override
                    public boolean onMove(@NotNull RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

                        // Positions of the dragged item and of the target at this step of the
                        // drag.
                        int from = source.getAdapterPosition();
                        int to = target.getAdapterPosition();

                        // Remember where the drag started
                        if (startPos == -1) {
                            // Only the first move of a drag sets startPos.
                            startPos = from;
                        }
                        // endPos follows the latest target.
                        endPos = to;

                        // Swap the items in the adapter
                        menuAdapter.onItemMove(from, to);
                        return true;
                    }

                    public void onSwiped(@NotNull RecyclerView.ViewHolder viewHolder, int direction) {
                        // Unused
                    }
                };
        // Attaching gives the menu its long-press drag behaviour.
        new ItemTouchHelper(callback).attachToRecyclerView(menuRecyclerView);
    }

    /**
     * For signed-in users, starts the survey or message check, applies a pending screen
     * redirection and deep link, then builds the menu, quick actions and balances. With no lines
     * it hides the quick actions and shows an error whose close button logs out.
     */
    private void loadDetailsForSelectedLine() {
        // Guests skip surveys, messages, redirections and deep links.
        if(!isGuest) {
            // Skipped while a CVM notification has been shown.
            if(showNotif == false) {
                checkIfSatisfactionSurveyExist();
                // Retrofit's enqueue returns before its callback, so this test sees the value left
                // by earlier responses, not by the request just queued.
                if(!isSatisfactionSurveyExist) {
                    getMessageInfo();
                }
            }

            // makeRedirection acts only for notification redirects or redirectionType 3.
            makeRedirection(SharedPreferencesUtil.getValue(this, "screenName"));
            // Runs on every call while "deepLinkPath" holds a path.
            handleDeepLinks();
        }

        // The menu must be built before the quick actions, which read menuElementMap.
        if (lines != null && !lines.isEmpty()) {
            menuElements = initMenuElements();
            initMenuRecyclerView();
            initMenuQuickAction();
            getBalances();
        } else {
            // The balance spinner is hidden even though nothing is loaded.
            showBalanceLoader(false);
            quickActionImage2.setVisibility(View.INVISIBLE);
            quickActionText2Meduim.setVisibility(View.INVISIBLE);
            quickActionText2Light.setVisibility(View.INVISIBLE);
            quickActionImage1.setVisibility(View.INVISIBLE);
            quickActionText1Meduim.setVisibility(View.INVISIBLE);
            quickActionText1Light.setVisibility(View.INVISIBLE);
            // With lines empty, closing this popup calls logout.
            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AccueilActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
        }
        // Reached on both branches, so the full-screen loader is always removed.
        showMainLoader(false);
    }

    /**
     * Resets the per-launch flags, reads stored values and gets the analytics instance. A stored
     * first-login marker sends the user to Tutoriel.
     */
    private void prepareVariables() {
        // Only the presence of these keys matters, not their values.
        boolean isFirstLoggedIn = SharedPreferencesUtil.getValue(this, "FIRST_TIME") != null;
        boolean isFirstLoggedInAfterUpdate = SharedPreferencesUtil.getValue(this, "FORCE_MAIL") != null;
        passwordCrypted = SharedPreferencesUtil.getValue(this, "passwordCrypted");
        ivString = SharedPreferencesUtil.getValue(this, "ivString");
        // finish() does not stop onCreate, so getExtras, prepareView and proceed still run after
        // this.
        if (isFirstLoggedIn || isFirstLoggedInAfterUpdate) {
            Intent tuto = new Intent(AccueilActivity.this, Tutoriel.class);
            tuto.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            tuto.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(tuto);
            // The current activity is finished after the tutorial starts.
            finish();
            Log.d(TAG, "onResponse error: " + "");
        }
        // Locks line switching until balances are loaded.
        areBalancesLoaded = false;
        testSucces = false;
        // Starts true, so a dismissal of the confirmation popup that comes before any activation
        // reopens the offer popup.
        testClose = true;
        hasError = false;
        showCvmPasswordPop = false;
        showNotif = false;
        url = "";
        redirectionType = 0;
        // A non-null value suppresses the rating prompt for this launch.
        closeRatingDialog = SharedPreferencesUtil.getValue(AccueilActivity.this, "closeRatingDialog");
        // mFirebaseAnalytics must be set before getExtras and the other steps, which log events
        // through it.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        isSatisfactionSurveyExist = false;
    }

    /**
     * Sets up the banner, fonts, redirect mdn, per-line cache and cached lines, logs out when
     * offline without cached lines, and turns both loaders on.
     */
    @SuppressLint("ResourceAsColor")
    private void prepareView() {
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backBtn.setVisibility(View.GONE);
        bannerTitle.setVisibility(View.GONE);
        homeIcn.setVisibility(View.VISIBLE);
        addNewLine.setVisibility(View.VISIBLE);
        notificationIcn.setImageResource(R.drawable.icn_notification);

        amountOn.setVisibility(View.GONE);
        // French uses the inwi-medium font files; other languages use hacen_casablanca.
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            Utils.changeTextviewFont(this, ckdoFutureDate, "inwi-medium.otf");
            Utils.changeTextviewFont(this, amountOn, "inwi-medium.otf");
        } else {
            Utils.changeTextviewFont(this, ckdoFutureDate, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(this, amountOn, "hacen_casablanca.ttf");
        }

        // A stored redirect mdn takes priority over the mdn from the intent.
        redirectMdn = SharedPreferencesUtil.getValue(this, "redirectMdn");
        if (redirectMdn != null) {
            selectedMdn = redirectMdn;
        }

        // Guests have no per-line cache here.
        if(!isGuest) {
            if (selectedMdn != null && !selectedMdn.isEmpty()) {
                cachedData = (CachedData) SharedPreferencesUtil.getObject(AccueilActivity.this, selectedMdn, new TypeToken<CachedData>() {
                }.getType());
                if (cachedData == null) {
                    cachedData = new CachedData();
                }
            }
        }

        // Cached lines from the last successful load; getLines uses them when offline.
        lines = (List<Line>) SharedPreferencesUtil.getObject(AccueilActivity.this, Config.LINES_PREF, new TypeToken<List<Line>>(){}.getType());

        // Offline with no cached lines leaves nothing to show.
        if(!Utils.checkConnection(this)) {
            if(lines == null) {
                logout(isGuest);
            }
        }

        // The banner delegate grows or shrinks the root by 52 dp when the profile image is
        // toggled.
        manageTopLayout(this, new MainActivityProfileBannerDelegate() {
            @Override
            public void onProfileImageClicked(int imageWidth, int imageWidthExpanded) {
                // A width of 0 grows the root by 52 dp; any other width shrinks it by the same
                // amount.
                if (imageWidth == 0) {
                    rootView.getLayoutParams().height = rootView.getHeight() + Utils.convertDpToPixels(52f, AccueilActivity.this);
                } else {
                    rootView.getLayoutParams().height = rootView.getHeight() - Utils.convertDpToPixels(52f, AccueilActivity.this);
                }
            }
        }, isGuest);
        // Both loaders stay on until loadDetailsForSelectedLine and getBalances turn them off.
        showMainLoader(true);
        showBalanceLoader(true);
    }

    /**
     * Shows the rating prompt once the "runtime" counter is above 5, using "timestamptrigger" the
     * same way checkLineIdentification uses its reminder.
     */
    private void rate_app() {
        // A missing counter is created as "0".
        if (SharedPreferencesUtil.getValue(AccueilActivity.this, "runtime") != null) {
            int runtime = Integer.parseInt(SharedPreferencesUtil.getValue(AccueilActivity.this, "runtime"));
            // "-1", written by do-not-ask-again, never passes this test.
            if (runtime > 5) {
                // "timestamptrigger" is written by ask-me-later, or set to "-1" here.
                if (SharedPreferencesUtil.getValue(AccueilActivity.this, "timestamptrigger") != null) {
                    double reminder = Double.parseDouble(SharedPreferencesUtil.getValue(AccueilActivity.this, "timestamptrigger"));
                    Timestamp timestamp = new Timestamp(System.currentTimeMillis());
                    long time = timestamp.getTime();
                    // 86,400,000 ms is one day. A stored time more than a day ahead of now shows
                    // the prompt and sets the value to -1.
                    if (reminder > timestamp.getTime() + 86400000) {
                        displayRatingDialog();
                        SharedPreferencesUtil.putString(AccueilActivity.this, "timestamptrigger", "-1");
                    } else if (reminder < 0) {
                        // A negative value, such as the "-1" written above, shows the prompt
                        // again.
                        displayRatingDialog();
                    }
                } else {
                    displayRatingDialog();
                }
            }
        } else {
            // First visit: create the counter.
            SharedPreferencesUtil.putString(this, "runtime", "0");
        }
    }

    /**
     * Starts a screen with the selected mdn, a redirectTo hint, the lines and the guest flag.
     * AssistanceActivity is started for a result so that chat HTML can come back.
     */
    private void redirectToActivity(String redirectTo, Class<?> activityClass) {
        String mdn = "";
        // The mdn is sent as "" when no lines are loaded.
        if (lines != null && !lines.isEmpty()) {
            mdn = lines.get(selectedLinePosition).getMdn();
        }
        Intent intent = new Intent(AccueilActivity.this, activityClass);
        intent.putExtra("selectedMdn", mdn);
        intent.putExtra("redirectTo", redirectTo);
        intent.putExtra("lines", (ArrayList<Line>) lines);
        intent.putExtra("isGuest", isGuest);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Only assistance can return chat data.
        if(activityClass == AssistanceActivity.class) {
            startActivityForResult(intent, TCHAT_REQUEST_CODE);
        }else {
            startActivity(intent);
        }
    }

    /**
     * The pager container and its spinner are always shown one at a time.
     */
    private void showBalanceLoader(boolean showLoader) {
        balanceViewPagerContainer.setVisibility(showLoader ? View.GONE : View.VISIBLE);
        balanceViewPagerLoader.setVisibility(showLoader ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts the countdown only when a Ckdo has been received.
     */
    private void showCkdo() {
        if (mCkdo != null) {
            cKdoTimerRepeatingAsyncTask();
        }
    }

    /**
     * Shows the CVM offer stored by a notification, once: the stored object is removed before the
     * popup is built. Profite leads to the activation confirmation through the dismiss listener.
     */
    private void showCvmNotif() {
        final CvmOffer cvmOffer = (CvmOffer) SharedPreferencesUtil.getObject(this, "cvmNotificationObject", new TypeToken<CvmOffer>() {
        }.getType());
        // Absent object: nothing is shown.
        if (cvmOffer != null) {
            // Removed right away, so the offer is not shown again on the next launch.
            SharedPreferencesUtil.remove(this, "cvmNotificationObject");
            View formView = getLayoutInflater().inflate(R.layout.activity_cvm_notif, null);
            formView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            TextView profiteButton = formView.findViewById(R.id.profiteBtn);

            // The offer type sets the title; any type other than "offres et promotions" uses the
            // generic title.
            if (!cvmOffer.getType().equalsIgnoreCase("offres et promotions"))
                ((TextViewCustomFrench) formView.findViewById(R.id.notif_offerTitle)).setText(getResources().getString(R.string.Mes_messages_special_pour_vous));
            else
                ((TextViewCustomFrench) formView.findViewById(R.id.notif_offerTitle)).setText(cvmOffer.getType());

            if (cvmOffer.getType().equals("offres et promotions"))
                ((ImageView) formView.findViewById(R.id.notif_offerIcon)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.offres_promotions));
            else
                ((ImageView) formView.findViewById(R.id.notif_offerIcon)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.special_for_you));

            ((TextViewCustomFrench) formView.findViewById(R.id.notif_offerDescription)).setText(cvmOffer.getDesc());

            // An empty end date hides the days-left block.
            if (cvmOffer.getDate_end().isEmpty()) {
                formView.findViewById(R.id.leftDaysLayout).setVisibility(View.GONE);
            } else {
                // Expired: the badge is shown, the days are set to 0 and the button is disabled.
                if (Utils.getLeftDays(cvmOffer.getDate_end()) <= 0) {
                    formView.findViewById(R.id.expiredOffer).setVisibility(View.VISIBLE);
                    ((TextViewCustomFrench) formView.findViewById(R.id.notif_leftDays)).setText("0");
                    profiteButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.messages_benefit_button_disabled_d2d4e0, null));
                    profiteButton.setTextColor(getResources().getColor(R.color.colorWhite));
                    profiteButton.setEnabled(false);
                } else {
                    // The action "1" shows the benefit button; any other value hides it.
                    if (cvmOffer.getAction().equalsIgnoreCase("1")) {
                        formView.findViewById(R.id.profiteBtn).setVisibility(View.VISIBLE);
                        profiteButton.setEnabled(true);
                    } else {
                        formView.findViewById(R.id.profiteBtn).setVisibility(View.GONE);
                    }
                    ((TextViewCustomFrench) formView.findViewById(R.id.notif_leftDays)).setText(String.valueOf(Utils.getLeftDays(cvmOffer.getDate_end())));
                }
            }
            formView.findViewById(R.id.leftDaysLayout).setVisibility(View.GONE);
            // Each button sets showCvmPasswordPop before dismissing, and the dismiss listener
            // reads it.
            cvmDialog = DialogPlus.newDialog(this).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(formView))
                    .setCancelable(false).setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener((activityToDismiss, view) -> {
                        switch (view.getId()) {
                            // Close leaves the flag false, so nothing follows.
                            case R.id.closeNotifPopUp:
                                showCvmPasswordPop = false;
                                if (cvmDialog != null) {
                                    cvmDialog.dismiss();
                                }
                                break;
                            // Profite sets the flag, so the confirmation popup opens after the
                            // dismissal.
                            case R.id.profiteBtn:
                                showCvmPasswordPop = true;
                                if (cvmDialog != null) {
                                    cvmDialog.dismiss();
                                }
                                break;
                        }
                    })
                    .setOnDismissListener((dialog) -> {
                        // The confirmation popup opens only after this one has closed.
                        if (showCvmPasswordPop) {
                            displayConfirmDialog(cvmOffer);
                        }
                    }).create();
            cvmDialog.show();
        }
    }

    /**
     * Shows the account-creation success message; the "prospect" preference selects the text.
     */
    private void showFelicitationPopup() {
        View formView = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView bannerTitle = formView.findViewById(R.id.title);
        TextView body = formView.findViewById(R.id.body);
        bannerTitle.setText(getString(R.string.popup_information));
        // Only the presence of "prospect" is checked.
        if (SharedPreferencesUtil.getValue(this, "prospect") != null) {
            body.setText(getString(R.string.prospect_client_success_inscription));
        } else {
            body.setText(getString(R.string.M10011));
        }
        // The dialog is shared with showFelicitationPopupUpdate and built only once.
        if (felicitationDialog == null) {
            felicitationDialog = DialogPlus.newDialog(this).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(formView))
                    .setCancelable(false).setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener((activityToDismiss, view) -> {
                        switch (view.getId()) {
                            case R.id.close:
                                felicitationDialog.dismiss();
                                break;
                        }
                    }).create();
        }
        felicitationDialog.show();
    }

    /**
     * Shows the M1014 message after a forced email or password update at login.
     */
    private void showFelicitationPopupUpdate() {
        View formView = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView bannerTitle = formView.findViewById(R.id.title);
        TextView body = formView.findViewById(R.id.body);
        bannerTitle.setText(getString(R.string.popup_information));
        body.setText(getString(R.string.M1014));
        // Reuses the dialog if the other success popup built it first.
        if (felicitationDialog == null) {
            felicitationDialog = DialogPlus.newDialog(this).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(formView))
                    .setCancelable(false).setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener((activityToDismiss, view) -> {
                        switch (view.getId()) {
                            case R.id.close:
                                felicitationDialog.dismiss();
                                break;
                        }
                    }).create();
        }
        felicitationDialog.show();
    }

    /**
     * The full-screen loader and the main content are always shown one at a time.
     */
    private void showMainLoader(boolean showLoader) {
        mainContainer.setVisibility(showLoader ? View.GONE : View.VISIBLE);
        loader.setVisibility(showLoader ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends the stored push token with the app's channel code; the result is ignored.
     */
    private void updateFireBaseToken() {
        String token = SharedPreferencesUtil.getValue(AccueilActivity.this, "fireBaseToken");
        // Both callbacks are empty, so a failure is silent.
        HttpClientService.getInstance().getClient(this).updateFireBaseToken(token, Config.CANAL).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NotNull Call<Object> call, @NotNull Response<Object> response1) {
            }

            @Override
            public void onFailure(@NotNull Call<Object> call, @NotNull Throwable t) {
            }
        });
    }

    /**
     * Asks whether a periodic survey is open for the selected mdn and shows it when one is
     * returned.
     */
    private void verifySatisfactionSurvery() {
        HttpClientService.getInstance().getClient(this).verifiyPeriodicSatisfactionSurvey(selectedMdn).enqueue(new Callback<SatisfactionSurvey>() {
            @Override
            public void onResponse(Call<SatisfactionSurvey> call, Response<SatisfactionSurvey> response) {
                // Any other response only clears the flag.
                if (response.isSuccessful() && response.body() != null) {
                    SatisfactionSurvey satisfactionSurvey = new SatisfactionSurvey();
                    satisfactionSurvey = response.body();
                    isSatisfactionSurveyExist = true;
                    // Once this is stored, checkIfSatisfactionSurveyExist sends no further
                    // requests.
                    SharedPreferencesUtil.putString(AccueilActivity.this, "alreadyDisplayed", "true");
                    // The dialog is shown through a static helper that forwards to the instance
                    // method.
                    invokeDisplayPeriodicSatisfactionSurveyDialog(AccueilActivity.this, selectedMdn, satisfactionSurvey);
                } else {
                    isSatisfactionSurveyExist = false;
                }
            }

            @Override
            public void onFailure(Call<SatisfactionSurvey> call, Throwable t) {
                isSatisfactionSurveyExist = false;
            }
        });
    }

    /**
     * These static helpers read and write the instance fields, and are called from the message
     * popup's listeners.
     */
    private static int getRedirectionType(AccueilActivity instance) {
        return instance.redirectionType;
    }

    /**
     * Returns the value it has just stored.
     */
    private static int setRedirectionType(AccueilActivity instance, int newRedirectionType) {
        instance.redirectionType = newRedirectionType;
        return newRedirectionType;
    }

    /**
     * Returns the link stored by setUrl.
     */
    private static String getUrl(AccueilActivity instance) {
        return instance.url;
    }

    private static String setUrl(AccueilActivity instance, String newUrl) {
        instance.url = newUrl;
        return newUrl;
    }

    /**
     * Used by the survey dialog's click handler.
     */
    private static DialogPlus getSatisfactionDialog(AccueilActivity instance) {
        return instance.satisfactionDialog;
    }

    /**
     * Forwards to the instance method; verifySatisfactionSurvery calls it.
     */
    private static void invokeDisplayPeriodicSatisfactionSurveyDialog(AccueilActivity instance, String mdn, SatisfactionSurvey satisfactionSurvey) {
        instance.displayPeriodicSatisfactionSurveyDialog(mdn, satisfactionSurvey);
    }

    /**
     * Called from the pager's touch listener in proceed.
     */
    private static void invokeDisableMenuAnimation(AccueilActivity instance) {
        instance.disableMenuAnimation();
    }

    /**
     * Signed-in users leave menu edit mode and start the add-line flow; guests get the guest
     * dialog.
     */
    @OnClick(R.id.add_new_line)
    public void addNewLine() {
        // Guests cannot add lines.
        if(!isGuest) {
            disableMenuAnimation();
            addLine(AccueilActivity.this, lines);
        } else {
            displayGuestDialog(isGuest, lines);
        }
    }

    /**
     * Reopens assistance for a result when the chat fragment is on the back stack.
     */
    @Override
    public void backToAssistance() {
        // With an empty back stack nothing happens.
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            Intent intent = new Intent(this, AssistanceActivity.class);
            intent.putExtra("selectedMdn", lines.get(selectedLinePosition).getMdn());
            intent.putExtra("lines", (ArrayList<Line>) lines);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, TCHAT_REQUEST_CODE);
        }
    }

    /**
     * Leaves edit mode and zooms the balance pager back into view over 600 ms.
     */
    @OnClick(R.id.back_to_vp)
    public void backToVp() {
        disableMenuAnimation();
        // Makes the pager visible before the zoom animation runs.
        balanceViewPager.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.ZoomIn).duration(600).repeat(0).playOn(balanceViewPager);
    }

    /**
     * Shows a server message in the current language. "More info" records that it was seen and
     * sets a redirection that the dismiss listener carries out; close updates the remaining-show
     * count. wsMessageDialog and the fields notFirstTime and number are inherited.
     */
    public void displayMessageInfoDialog(MessageInfo messageInfo) {
        final View formView = getLayoutInflater().inflate(R.layout.popin_message, null, false);
        TextView title = formView.findViewById(R.id.title);
        TextView message = formView.findViewById(R.id.message);
        ImageView messageIcon = formView.findViewById(R.id.message_icon);
        TextView moreInfo = formView.findViewById(R.id.more_info_button);
        ImageView closeIcon = formView.findViewById(R.id.close);
        // With a null message the popup is still shown, with its default texts.
        if (messageInfo != null) {
            closeIcon.setVisibility(View.VISIBLE);
            moreInfo.setVisibility(View.VISIBLE);
            // French fields for "fr", Arabic fields otherwise; the button label is lowercased.
            if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
                title.setText(messageInfo.getTitle());
                message.setText(messageInfo.getMessage());
                moreInfo.setText(messageInfo.getLabelButton().toLowerCase());
            } else {
                title.setText(messageInfo.getTitleAr());
                message.setText(messageInfo.getMessageAr());
                moreInfo.setText(messageInfo.getLabelButtonAr().toLowerCase());
            }
            // The icon arrives as Base64 text and is decoded into a bitmap.
            if (messageInfo.getIcon() != null) {
                // BitmapFactory returns null when the bytes are not an image, which leaves the
                // ImageView empty.
                byte[] decodedString = Base64.decode(messageInfo.getIcon(), Base64.DEFAULT);
                messageIcon.setImageBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length));
            }
        }

        // Built on every call and stored in the inherited field.
        wsMessageDialog = DialogPlus.newDialog(this).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(formView))
                .setCancelable(false).setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener((activityToDismiss, view) -> {
                    switch (view.getId()) {
                        // Marks the message as seen by clearing the remaining count and setting
                        // notFirstTime and buttonClicked.
                        case R.id.more_info_button:
                            SharedPreferencesUtil.remove(AccueilActivity.this, "remainingMessages");
                            SharedPreferencesUtil.putString(AccueilActivity.this, "notFirstTime", "true");
                            SharedPreferencesUtil.putString(AccueilActivity.this, "buttonClicked", "true");
                            // No redirect, or an empty screen name: the popup only closes.
                            if (messageInfo == null || !messageInfo.isRedirection() || messageInfo.getScreenName().isEmpty()) {
                                if (wsMessageDialog != null) {
                                    wsMessageDialog.dismiss();
                                }
                            } else {
                                // The link is set only when both language versions exist, and then
                                // by language.
                                if (messageInfo.getLink() != null && messageInfo.getLinkAr() != null) {
                                    if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
                                        setUrl(AccueilActivity.this, messageInfo.getLink());
                                    } else {
                                        setUrl(AccueilActivity.this, messageInfo.getLinkAr());
                                    }
                                }
                                // "Web view" gives 1, "Lien externe" gives 2, and any other screen
                                // name gives 3, an in-app screen.
                                switch (messageInfo.getScreenName()) {
                                    case "Web view":
                                        setRedirectionType(AccueilActivity.this, 1);
                                        break;
                                    case "Lien externe":
                                        setRedirectionType(AccueilActivity.this, 2);
                                        break;
                                    default:
                                        setRedirectionType(AccueilActivity.this, 3);
                                }
                                if (wsMessageDialog != null) {
                                    wsMessageDialog.dismiss();
                                }
                            }
                            break;
                        // Close updates how many more times the message may appear, unless the
                        // button was clicked before.
                        case R.id.close:
                            // When the button was clicked before, the count is just removed.
                            if (SharedPreferencesUtil.getValue(this, "buttonClicked") == null) {
                                // First close with no count: mark it seen and allow two more
                                // showings, stored as "2".
                                if (notFirstTime == null && number == 0) {
                                    SharedPreferencesUtil.putString(AccueilActivity.this, "notFirstTime", "true");
                                    SharedPreferencesUtil.putString(AccueilActivity.this, "remainingMessages", "2");
                                } else {
                                    // Later closes count down, for example "2", then "1", then
                                    // "0", and the key is removed once number is 0.
                                    if (number > 0) {
                                        number--;
                                        SharedPreferencesUtil.putString(AccueilActivity.this, "remainingMessages", String.valueOf(number));
                                    } else {
                                        SharedPreferencesUtil.remove(AccueilActivity.this, "remainingMessages");
                                    }
                                }
                            } else {
                                // The button was clicked earlier, so no further showings are
                                // counted.
                                SharedPreferencesUtil.remove(AccueilActivity.this, "remainingMessages");
                            }
                            // 0 makes the dismiss listener do nothing.
                            setRedirectionType(AccueilActivity.this, 0);
                            if (wsMessageDialog != null) {
                                wsMessageDialog.dismiss();
                            }
                            break;
                    }
                }).setOnDismissListener((dialog) -> {
            // The action after dismissal depends on the type set by the click.
            if (getRedirectionType(AccueilActivity.this) == 1) {
                // Links containing "rechargeonline" open the bank-card recharge web view; other
                // links open the generic web view.
                if (getUrl(AccueilActivity.this) != null && getUrl(AccueilActivity.this).contains("rechargeonline")) {
                    Intent rechargeBankCardIntent = new Intent(AccueilActivity.this, RechargeBankCardWebView.class);
                    rechargeBankCardIntent.putExtra("url", getUrl(AccueilActivity.this));
                    rechargeBankCardIntent.putExtra("title", title.getText().toString());
                    rechargeBankCardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(rechargeBankCardIntent);
                } else if (getUrl(AccueilActivity.this) != null) {
                    Intent webViewIntent = new Intent(AccueilActivity.this, GenericWebViewActivity.class);
                    webViewIntent.putExtra("url", getUrl(AccueilActivity.this));
                    webViewIntent.putExtra("title", title.getText().toString());
                    webViewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(webViewIntent);
                }
            } else if (getRedirectionType(AccueilActivity.this) == 2) {
                // Type 2 opens the link in an external app through ACTION_VIEW.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getUrl(AccueilActivity.this)));
                startActivity(browserIntent);
            } else if (getRedirectionType(AccueilActivity.this) == 3) {
                // Type 3 lets makeRedirection pass its redirectionType == 3 check.
                if (messageInfo != null) {
                    makeRedirection(messageInfo.getScreenName());
                }
            }
        }).create();
        // Shown at once; its click and dismiss handlers carry out the rest.
        wsMessageDialog.show();
    }

    /**
     * Opens the club screen for signed-in users while gifts are enabled and a connection exists.
     */
    @OnClick(R.id.enjoy_ckdo)
    public void enjoyCkdo() {
        // Guests, and the case where canIEnjoyGifts is false, get the guest dialog.
        if (!isGuest && canIEnjoyGifts) {
            if (!Utils.checkConnection(this)) {
                displayNetworkErrorDialog();
            } else {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent("decouvrir_club_inwi", bundle);
                disableMenuAnimation();
                Intent intent = new Intent(this, RenveLinActivity.class);
                intent.putExtra("lines", (ArrayList<Line>) lines);
                intent.putExtra("selectedMdn", lines.get(selectedLinePosition).getMdn());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }else {
            displayGuestDialog(isGuest, lines);
        }
    }

    /**
     * Fetches the Ckdo for an mdn, keeps it in cachedData and starts the countdown; failures show
     * zeros.
     */
    public void getCkdo(String mdn) {
        HttpClientService.getInstance().getClient(this).getCkdo(mdn).enqueue(new Callback<Ckdo>() {
            @Override
            public void onResponse(Call<Ckdo> call, Response<Ckdo> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Replaces the Ckdo the countdown reads on its next tick.
                    mCkdo = response.body();
                    // Stored in the in-memory cache, and persisted with it the next time
                    // cachedData is saved.
                    cachedData.setCkdo(mCkdo);
                    showCkdo();
                } else {
                    // Any non-2xx response or empty body shows zeros.
                    ckdoDays.setText("00:00:00:00");
                }
            }

            @Override
            public void onFailure(Call<Ckdo> call, Throwable t) {
                ckdoDays.setText("00:00:00:00");
            }
        });
    }

    /**
     * Opens the screen named by a notification or a server message. Nothing happens unless the
     * screen was reached from a notification redirect or redirectionType is 3. The pending
     * redirect mdn is always cleared.
     */
    public void makeRedirection(String screenName) {
        if(screenName != null) {
            // Screen names are compared without regard to case.
            if (redirectFromNotification || redirectionType == 3) {
                if (screenName.equalsIgnoreCase("Roaming")) {
                    handleMenuClick("ROAMING");
                } else if (screenName.equalsIgnoreCase("Assistance")) {
                    handleMenuClick("ASSISTANCE");
                } else if (screenName.equalsIgnoreCase("Pass")) {
                    handleMenuClick("PASS");
                } else if (screenName.equalsIgnoreCase("Ma ligne")) {
                    handleMenuClick("LINES");
                } else if (screenName.equalsIgnoreCase("Mes factures")) {
                    handleMenuClick("BILLS");
                } else if (screenName.equalsIgnoreCase("Recharge")) {
                    handleMenuClick("REFILL");
                } else if (screenName.equalsIgnoreCase("Ajout de numero")) {
                    redirectToActivity(" ", MesLignes.class);
                } else if (screenName.equalsIgnoreCase("Services")) {
                    handleMenuClick("SERVICES");
                } else if (screenName.equalsIgnoreCase("Profil")) {
                    redirectToActivity(" ", ProfileActivity.class);
                } else if (screenName.equalsIgnoreCase("ADSL")) {
                    handleMenuClick("ADSL");
                } else if (screenName.equalsIgnoreCase("Parametres")) {
                    redirectToActivity(" ", ParametresActivity.class);
                } else if (screenName.equalsIgnoreCase("Autres applis")) {
                    handleMenuClick("APPS");
                } else if (screenName.equalsIgnoreCase("Club inwi")) {
                    handleMenuClick("GIFTS");
                } else if (screenName.equalsIgnoreCase("Localiser une agence")) {
                    handleMenuClick("AGENCIES");
                } else if (screenName.equalsIgnoreCase("Historique appels")) {
                    redirectToActivity("Historique appels", LineActivity.class);
                } else if (screenName.equalsIgnoreCase("Changement d\u2019offre")) {
                    redirectToActivity("Changement d\u2019offre", LineActivity.class);
                } else if (screenName.equalsIgnoreCase("Changement de numero")) {
                    redirectToActivity("Changement de numero", LineActivity.class);
                } else if (screenName.equalsIgnoreCase("Historique transactions")) {
                    redirectToActivity(" ", ProfileActivity.class);
                } else if (screenName.equalsIgnoreCase("Boite vocale")) {
                    redirectToActivity("Boite vocale", MesServices.class);
                } else if (screenName.equalsIgnoreCase("Offre CVM")) {
                    // CVM screen names also set showNotif, which stops the survey and message
                    // checks.
                    showNotif = true;
                    showCvmNotif();
                } else if (screenName.equalsIgnoreCase("Reponse CVM")) {
                    showNotif = true;
                    // The stored response text is shown once and then removed.
                    String response = SharedPreferencesUtil.getValue(AccueilActivity.this, "ResponseCvm");
                    displayWsDialog(getString(R.string.popup_information), response);
                    SharedPreferencesUtil.remove(AccueilActivity.this, "ResponseCvm");
                } else if (screenName.equalsIgnoreCase("Identification")) {
                    redirectToActivity("", IdentificationActivity.class);
                }
                // Cleared only when a redirect was handled, so an unhandled name stays stored.
                SharedPreferencesUtil.remove(AccueilActivity.this, "screenName");
            }
        }
        // Always cleared, so the redirect applies to one launch only.
        SharedPreferencesUtil.remove(AccueilActivity.this, "redirectMdn");
    }

    /**
     * Handles the assistance result. Chat HTML opens the chat fragment in tchatContainer; a
     * cancellation with extras relaunches this screen for the returned mdn; anything else hides
     * the chat container.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match for chat HTML.
        if (requestCode == TCHAT_REQUEST_CODE && resultCode == TCHAT_RESULT_CODE) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String html = extras.getString("html");
                    tchatContainer.setVisibility(View.VISIBLE);
                    openTchat = true;
                    // The fragment is found by tag, so a second result does not add a duplicate.
                    TchatWebViewFragment tchatWebViewFragment = (TchatWebViewFragment) getSupportFragmentManager().findFragmentByTag("tchatWebView");
                    if (tchatWebViewFragment == null) {
                        Fragment tchatFragment = TchatWebViewFragment.newInstance();
                        Bundle args = new Bundle();
                        args.putString("html", html);
                        tchatFragment.setArguments(args);
                        // The HTML reaches the fragment through its arguments.
                        Utils.displayFragment(getSupportFragmentManager(), tchatFragment, R.id.tchat_container, "tchatWebView");
                    } else {
                        tchatContainer.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                tchatContainer.setVisibility(View.GONE);
            }
        } else if (requestCode == TCHAT_REQUEST_CODE && resultCode == RESULT_CANCELED) {
            // A cancellation without extras only hides the container.
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    tchatContainer.setVisibility(View.GONE);
                    // Relaunches the home screen on the mdn chosen in assistance.
                    Intent intent = new Intent(AccueilActivity.this, AccueilActivity.class);
                    intent.putExtra("selectedMdn", extras.getString("selectedMdn"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The task is cleared before the relaunch.
                    finishAffinity();
                    this.finish();
                    startActivity(intent);
                }
            } else {
                tchatContainer.setVisibility(View.GONE);
            }
        } else {
            // Any other request code or result hides the chat container.
            tchatContainer.setVisibility(View.GONE);
        }
    }

    /**
     * While the chat is visible, back returns to assistance instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        // A visible container means the chat fragment is showing.
        if (tchatContainer.getVisibility() == View.VISIBLE) {
            backToAssistance();
        } else {
            // updateLocal runs before the default back handling.
            updateLocal();
            super.onBackPressed();
        }
    }

    /**
     * Applies the new configuration to the resources, then inflates the layout and sets the title
     * again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The base context's resources are updated so that later lookups use the new
        // configuration.
        getBaseContext().getResources().updateConfiguration(newConfig, getBaseContext().getResources().getDisplayMetrics());
        // The layout is inflated again.
        setContentView(R.layout.activity_accueil);
        setTitle(R.string.app_name);
    }

    /**
     * The order of the steps matters: views must be bound first, prepareVariables resets the
     * flags, getExtras sets isGuest and the mdn, prepareView reads both, and proceed starts
     * loading.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // updateLocal is called before setContentView, so the layout is inflated after it.
        updateLocal();
        setContentView(R.layout.activity_accueil);
        // Fills the @BindView fields; nothing before this line may touch them.
        ButterKnife.bind(this);
        // Prepares the preferences helper before the SharedPreferencesUtil calls that follow.
        SharedPreferencesUtil.getInstance(this);
        // Must run before getExtras, which may log analytics through the instance this sets.
        prepareVariables();
        // Sets isGuest, which prepareView needs.
        getExtras();
        // Loads the cached lines and turns the loaders on.
        prepareView();
        // Starts loading lines and sets the pager's touch listener.
        proceed();
    }

    /**
     * Leaves menu edit mode whenever the screen is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Taps open screens again when the user returns.
        disableMenuAnimation();
    }

    /**
     * Refreshes the balance pages and logs a screen-view event named "Accueil".
     */
    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists only after balances have been shown once.
        if(balanceFragmentAdapter != null) {
            balanceFragmentAdapter.notifyDataSetChanged();
        }
        Bundle bundle = new Bundle();
        // Logged on every resume.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Accueil");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Resets the gift and pager flags, builds the balance-history comparators and picks the light
     * typeface for the language.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Cleared so that the next balance load decides the Ckdo again.
        showCkdo = false;
        canIEnjoyGifts = true;
        balanceVpTouched = false;
        // Orders histories by date, ascending.
        balanceHistoryDateComparator = new Comparator<BalanceHistory>() {
            @Override
            public int compare(BalanceHistory balanceHistory, BalanceHistory t1) {
                return balanceHistory.getDate().compareTo(t1.getDate());
            }
        };
        // Orders by value, ascending. A null on either side returns 0, and equal values return -1
        // both ways; for example 5 and 5 give -1 in either order.
        balanceHistoryValueComparator = new Comparator<BalanceHistory>() {
            @Override
            public int compare(BalanceHistory balanceHistory, BalanceHistory t1) {
                // Only > is tested, so equal values fall to -1.
                return (balanceHistory == null || t1 == null) ? 0 : balanceHistory.getValue() > t1.getValue() ? 1 : -1;
            }
        };

        // French uses the bundled inwi_light font; other languages load hacen_casablanca_light
        // from assets.
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            inwiLightTypeFace = ResourcesCompat.getFont(this, R.font.inwi_light);
        } else {
            inwiLightTypeFace = Typeface.createFromAsset(getAssets(), "fonts/hacen_casablanca_light.ttf");
        }
    }

    /**
     * Balance fragment callback: signed-in users open the line screen for the selected line;
     * guests get the guest dialog.
     */
    @Override
    public void openLineActivity() {
        // Guests cannot open the line details.
        if(!isGuest) {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent("accueil_voir_detail_solde", bundle);
            Intent intent = new Intent(this, LineActivity.class);
            intent.putExtra("selectedMdn", lines.get(selectedLinePosition).getMdn());
            intent.putExtra("lines", (ArrayList<Line>) lines);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }else {
            displayGuestDialog(isGuest, lines);
        }
    }

    /**
     * Balance fragment and menu callback: opens the pass screen with the clicked balance type,
     * which is null from the menu. A connection is required, and guests get the guest dialog.
     */
    @Override
    public void openPassActivity(String clickedBalanceType) {
        if(!isGuest) {
            if (!Utils.checkConnection(this)) {
                displayNetworkErrorDialog();
            } else {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent("accueil_activer_pass", bundle);
                Intent intent = new Intent(AccueilActivity.this, PassActivity.class);
                // Sends selectedMdn, not the mdn at selectedLinePosition.
                intent.putExtra("selectedMdn", selectedMdn);
                intent.putExtra("lines", (ArrayList<Line>) lines);
                intent.putExtra("typeBalance", clickedBalanceType);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }else {
            displayGuestDialog(isGuest, lines);
        }
    }

    /**
     * Starts loading lines, shows any pending success popup, sets the pager touch handling and
     * resets the shared balance state.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void proceed() {
        // Online, the result arrives later; offline, the cached path runs to the end inside this
        // call.
        getLines();

        // The creation message and the update message can both be shown, one after the other.
        if (showCreateAccountPopup) {
            showFelicitationPopup();
        }

        if (showChangePasswordPopup || showChangeMailPopup) {
            showFelicitationPopupUpdate();
        }

        // A touch stops auto-scroll and leaves menu edit mode.
        balanceViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The auto-scroll timer stops at its next tick.
                balanceVpTouched = true;
                invokeDisableMenuAnimation(AccueilActivity.this);
                // Returning false lets the pager still handle the swipe.
                return false;
            }
        });

        // Runs after getLines, so on the offline path, where getLines has already published cached
        // balances, these lines reset DataSource to not ready with an empty list.
        DataSource.areBalancesReady = 0;
        DataSource.balances = new ArrayList<>();
    }


}
