/*
 * Runs the loyalty club screen for one selected mobile line: a horizontal line picker, the points
 * balance, a gift countdown and buttons that open related screens. onCreate reads the intent
 * extras, binds the views, builds the line list, loading lines when none were passed in, sets up
 * the gift block and requests the points balance. A successful points response can jump straight
 * to another screen through redirectTo. A successful gift response starts a one-second Timer whose
 * task posts to a main-thread Handler. It redraws the countdown until the countdown ends, an error
 * occurs or the activity is destroyed. Most buttons log a Firebase event and pass selectedMdn and
 * lines to the next screen.
 */
package ma.inwi.selfcaremobile.activity.club_inwi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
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
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.GenericWebViewActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.activity.transition.TransitionActivity;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.listners.general.MainDelegate;
import ma.inwi.selfcaremobile.model.club_inwi.InfoClub;
import ma.inwi.selfcaremobile.model.home.Ckdo;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.Config;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RenveLinActivity extends MainActivity {
    /**
     * Horizontal strip of the user's lines. Picking an entry other than the checked one restarts
     * the home screen for that line.
     */
    @BindView(R.id.top_banner_recycler_view)
    public RecyclerView linesRecyclerView;
    public RecyclerView.LayoutManager linesLayoutManager;
    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;
    @BindView(R.id.banner_title)
    public TextView bannertitle;
    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;
    @BindView(R.id.points_container)
    public LinearLayout pointsContainer;
    @BindView(R.id.loader_ckdo)
    public AVLoadingIndicatorView loader_gift;
    @BindView(R.id.loaderpoint)
    public AVLoadingIndicatorView loaderPoint;
    @BindView(R.id.gift_days)
    public TextView giftDays;
    @BindView(R.id.gift_hours)
    public TextView giftHours;
    @BindView(R.id.gift_minutes)
    public TextView giftMinutes;
    @BindView(R.id.gift_seconds)
    public TextView giftSeconds;
    @BindView(R.id.countdown_description)
    public TextView countDownDescription;
    @BindView(R.id.fidelin_points)
    public TextView fidelinPointsTxt;
    @BindView(R.id.ckdo_container)
    public LinearLayout giftContainer;
    @BindView(R.id.add_new_line)
    public RelativeLayout addNewLine;
    @BindView(R.id.reengagement_layout)
    public RelativeLayout reengagementLayout;
    @BindView(R.id.ckdo_main_container)
    public RelativeLayout ckdoBloc;
    @BindView(R.id.benefit_gift_button)
    public TextView benefitGiftButton;
    /**
     * Read from shared preferences in prepareVariables. The line click handler stores "true" under
     * the same key before leaving for another line.
     */
    public String closeRatingDialog;
    /**
     * Gift countdown response kept for the repeating timer task, which reads its end time,
     * fallback time and localized titles on every tick.
     */
    public Ckdo mTimer;
    /**
     * Lines of the account. Passed in through the intent or filled by loadLines, and forwarded to
     * the catalog, balance and history screens.
     */
    public List<Line> lines;
    public String selectedMdn;
    /**
     * Label of a screen to open automatically once points load. Defaults to a single space, which
     * matches no case in prepareVariables, so absent extras cause no redirect.
     */
    public String redirectTo;
    /**
     * Stays null until a points response with a body arrives. goToGiftsCatalog then sends an empty
     * level.
     */
    public InfoClub infoClub;
    /**
     * Only reference to the running countdown Timer, kept so onDestroy can cancel it. The task can
     * also cancel the same Timer itself.
     */
    private Timer giftTimer;

    /**
     * Each extra is read only when the intent carries a bundle; otherwise all three fields stay
     * null. The lines extra must hold a serialized ArrayList of Line for the cast to succeed.
     */
    private void getExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            selectedMdn = bundle.getString("selectedMdn");
            lines = (ArrayList<Line>) bundle.getSerializable("lines");
            redirectTo = bundle.getString("redirectTo") == null ? " " : bundle.getString("redirectTo");
        }
    }

    /**
     * A null list is replaced by an empty one so the adapter always gets a list. The checked
     * position comes from Utils.getMdnPosition for selectedMdn.
     */
    private void initLinesRecyclerView() {
        if (lines == null) lines = new ArrayList<>();

        linesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linesRecyclerView.setLayoutManager((LinearLayoutManager) linesLayoutManager);

        linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines, new RecyclerViewItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Tapping the already checked line does nothing. Another line sets the
                // rating-dialog flag, finishes this task's activities and opens AccueilActivity
                // with that line's mdn.
                if (position != linesRecyclerViewAdapter.getCheckedPosition()) {
                    SharedPreferencesUtil.putString(RenveLinActivity.this, "closeRatingDialog", "true");
                    Intent intent = new Intent(RenveLinActivity.this, AccueilActivity.class);
                    intent.putExtra("selectedMdn", lines.get(position).getMdn());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    RenveLinActivity.this.finishAffinity();
                    finish();
                    startActivity(intent);
                }
            }
        }, Utils.getMdnPosition(lines, selectedMdn), getApplicationContext());

        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);

    }

    /**
     * With no lines from the intent, the list is built only when loadLines reports success. Error
     * and forbidden callbacks leave the strip empty. prepareView reads lines right after this
     * returns, so lines delivered later do not reach its gift-block check.
     */
    private void manageLines() {
        if (lines == null) {
            loadLines(new MainDelegate() {
                @Override
                public void onSuccessResponse(Object data) {
                    lines = (List<Line>) data;
                    initLinesRecyclerView();
                }

                @Override
                public void onErrorResponse(int requestCode, Object data) {

                }

                @Override
                public void forbidden() {

                }
            }, false);
        } else initLinesRecyclerView();
    }

    @SuppressLint("SetTextI18n")
    private void showGiftTimer(Calendar cal, long difference) {
        cal.setTimeInMillis(difference);
        cal.setTimeInMillis(cal.getTime().getTime());
        String counterTxt = Utils.convertTimeStampDuration(cal.getTimeInMillis());
        String[] seperated = counterTxt.split(":");
        if (seperated.length >= 4) {
            // In French, fields 0 to 3 fill days, hours, minutes and seconds in order. Any other
            // language fills them in reverse, so field 3 goes to the days view.
            if (SharedPreferencesUtil.getValue(RenveLinActivity.this, "language").equals("fr")) {
                giftDays.setText(seperated[0] + ":");
                giftHours.setText(seperated[1] + ":");
                giftMinutes.setText(seperated[2] + ":");
                giftSeconds.setText(seperated[3]);
            } else {
                giftDays.setText(seperated[3] + ":");
                giftHours.setText(seperated[2] + ":");
                giftMinutes.setText(seperated[1] + ":");
                giftSeconds.setText(seperated[0]);
            }

        }
    }

    /**
     * new Handler() binds to the calling thread's Looper. Here that is the thread running the
     * Retrofit callback, so the posted Runnable can touch views while Timer runs the task on its
     * own background thread.
     */
    private void giftTimerRepeatingAsyncTask() {
        final Handler handler = new Handler();
        final Timer timer = new Timer();
        giftTimer = timer;
        TimerTask doAsynchronousTask = new TimerTask() {

            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // The remaining time is recomputed from the clock on every tick, so a
                            // late tick does not make the countdown drift.
                            Date date = Calendar.getInstance().getTime();
                            Calendar calendar = Calendar.getInstance();
                            // With no end time the countdown targets mTimer.getTime() and uses the
                            // generic description. Otherwise it targets the end time, and the
                            // title from the response matches the language, falling back to a
                            // string resource when null.
                            if (mTimer.getEndTime() == null) {
                                calendar.setTimeInMillis(mTimer.getTime());
                                countDownDescription.setText(getResources().getString(R.string.club_inwi_countdown_description));

                            } else {
                                calendar.setTimeInMillis(mTimer.getEndTime());
                                if (SharedPreferencesUtil.getValue(RenveLinActivity.this, "language").equals("fr")) {
                                    countDownDescription.setText(mTimer.getTitleCountdown() == null ? getResources().getString(R.string.club_inwi_ckdoday_countdown_description) : mTimer.getTitleCountdown());
                                } else {
                                    countDownDescription.setText(mTimer.getTitleCountdownAr() == null ? getResources().getString(R.string.club_inwi_ckdoday_countdown_description) : mTimer.getTitleCountdownAr());
                                }
                            }
                            // Example: an end time of 10:00:00 checked at 09:59:30 gives 30,000
                            // ms, which is shown. At or after 10:00:00 the difference is zero or
                            // negative, so the display is zeroed and the timer stops for good.
                            long difference = calendar.getTime().getTime() - date.getTime();
                            if (difference > 0) {
                                showGiftTimer(calendar, difference);
                            } else {
                                giftDays.setText("00:");
                                giftHours.setText("00:");
                                giftMinutes.setText("00:");
                                giftSeconds.setText("00");

                                timer.cancel();

                            }

                        } catch (Exception e) {
                            giftDays.setText("00:");
                            giftHours.setText("00:");
                            giftMinutes.setText("00:");
                            giftSeconds.setText("00");
                            countDownDescription.setText(getResources().getString(R.string.club_inwi_countdown_description));
                            timer.cancel();

                        }


                    }
                });
            }
        };
        // First run has no delay, then the task repeats every 1000 ms until cancelled.
        timer.schedule(doAsynchronousTask, 0, 1000);
    }

    @OnClick(R.id.back)
    public void back() {
        onBackPressed();
    }

    /**
     * Both outcomes hide the loader and show the container. Only a successful response with a body
     * enables the gift button and starts the countdown; any other outcome disables the button and
     * shows zeros.
     */
    private void getGiftTimer(String mdn) {
        HttpClientService.getInstance().getClient(this).getCkdo(mdn).enqueue(new Callback<Ckdo>() {

            @Override
            public void onResponse(Call<Ckdo> call, Response<Ckdo> response) {
                loader_gift.setVisibility(View.GONE);
                giftContainer.setVisibility(View.VISIBLE);
                if (response.isSuccessful() && response.body() != null) {
                    mTimer = response.body();
                    benefitGiftButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.change_number_btn_rounded_af2f82, null));
                    benefitGiftButton.setEnabled(true);
                    giftTimerRepeatingAsyncTask();
                } else {
                    giftDays.setText("00:");
                    giftHours.setText("00:");
                    giftMinutes.setText("00:");
                    giftSeconds.setText("00");
                    benefitGiftButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_rounded_balance_tab_not_selected, null));
                    benefitGiftButton.setEnabled(false);
                    countDownDescription.setText(getResources().getString(R.string.club_inwi_countdown_description));
                }
            }

            @Override
            public void onFailure(Call<Ckdo> call, Throwable t) {
                loader_gift.setVisibility(View.GONE);
                giftContainer.setVisibility(View.VISIBLE);
                giftDays.setText("00:");
                giftHours.setText("00:");
                giftMinutes.setText("00:");
                giftSeconds.setText("00");
                benefitGiftButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_rounded_balance_tab_not_selected, null));
                benefitGiftButton.setEnabled(false);
                countDownDescription.setText(getResources().getString(R.string.club_inwi_countdown_description));
            }
        });
    }

    /**
     * Shows the loader in place of the points while the request runs. Every outcome swaps them
     * back.
     */
    private void getPointsFidelites() {
        loaderPoint.setVisibility(View.VISIBLE);
        pointsContainer.setVisibility(View.GONE);
        HttpClientService.getInstance().getClient(this).getPoints(selectedMdn).enqueue(new Callback<InfoClub>() {
            @Override
            public void onResponse(Call<InfoClub> call, Response<InfoClub> response) {
                loaderPoint.setVisibility(View.GONE);
                pointsContainer.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {
                    // A successful response with no body, an unsuccessful response and a failure
                    // each show "0". goToSoldePoints later forwards this text as the balance.
                    if (response.body() == null) {
                        fidelinPointsTxt.setText("0");
                    } else {
                        if (infoClub == null) infoClub = new InfoClub();
                        infoClub = response.body();
                        fidelinPointsTxt.setText(String.valueOf(infoClub.getAvailablePoints()));
                        // The automatic redirect runs only after a successful points response with
                        // a body, so a failed points request never leaves this screen by itself.
                        prepareVariables();
                    }
                } else {
                    fidelinPointsTxt.setText("0");
                }
            }

            @Override
            public void onFailure(Call<InfoClub> call, Throwable t) {
                loaderPoint.setVisibility(View.GONE);
                pointsContainer.setVisibility(View.VISIBLE);
                fidelinPointsTxt.setText("0");
            }
        });
    }

    @OnClick(R.id.add_new_line)
    public void add_line() {
        addLine(this, lines);
    }

    /**
     * The fonts depend on whether the stored language is "fr". The re-engagement block is always
     * hidden here.
     */
    private void prepareView() {
        bannertitle.setText(getString(R.string.club_inwi));
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_factures_top_bar));
        if (SharedPreferencesUtil.getValue(RenveLinActivity.this, "language").equals("fr")) {
            Utils.changeTextviewFont(this, fidelinPointsTxt, "inwi-semibold.otf");
            Utils.changeTextviewFont(this, giftDays, "inwi-semibold.otf");
            Utils.changeTextviewFont(this, giftHours, "inwi-semibold.otf");
            Utils.changeTextviewFont(this, giftMinutes, "inwi-semibold.otf");
            Utils.changeTextviewFont(this, giftSeconds, "inwi-semibold.otf");
        } else {
            Utils.changeTextviewFont(this, fidelinPointsTxt, "hacen_casablanca_heavy.ttf");
            Utils.changeTextviewFont(this, giftDays, "hacen_casablanca_heavy.ttf");
            Utils.changeTextviewFont(this, giftHours, "hacen_casablanca_heavy.ttf");
            Utils.changeTextviewFont(this, giftMinutes, "hacen_casablanca_heavy.ttf");
            Utils.changeTextviewFont(this, giftSeconds, "hacen_casablanca_heavy.ttf");

        }
        // The gift block is shown and its request sent only when an mdn is selected, lines are
        // present and Utils.checkMdnType reports false for "B2B2C". Otherwise no gift request is
        // made.
        if (selectedMdn != null && !selectedMdn.isEmpty() && lines != null && !lines.isEmpty() && !Utils.checkMdnType(lines, selectedMdn, "B2B2C")) {
            getGiftTimer(selectedMdn);
            ckdoBloc.setVisibility(View.VISIBLE);
        } else {
            ckdoBloc.setVisibility(View.GONE);
        }
        reengagementLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.back)
    public void clickBackBtn() {
        onBackPressed();
    }

    @OnClick(R.id.benefit_gift_button)
    public void goToGiftsCatalog() {
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("consulter_catalogue_des_cadeaux", bundle);
        Intent intent = new Intent(this, GiftsCatalogActivity.class);
        intent.putExtra("selectedMdn", selectedMdn);
        intent.putExtra("lines", (ArrayList<Line>) lines);
        // An empty level is sent when points have not loaded yet.
        intent.putExtra("level", infoClub == null ? "" : infoClub.getLevel());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.solde_points_layout)
    public void goToSoldePoints() {
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("consulter_solde_des_points", bundle);
        Intent intent = new Intent(this, PointsBalanceActivity.class);
        // Sends whatever the points view shows: the loaded balance, "0" after a failure, or its
        // initial text if the request has not finished.
        intent.putExtra("points", fidelinPointsTxt.getText() == null ? "0" : fidelinPointsTxt.getText().toString());
        intent.putExtra("selectedMdn", selectedMdn);
        intent.putExtra("lines", (ArrayList<Line>) lines);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.more_info_club_inwi)
    public void goToClubPresentation() {
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("savoir_plus_sur_club_inwi", bundle);
        Intent intent = new Intent(this, GenericWebViewActivity.class);
        // The info page address depends on the stored language: French uses CLUB_INWI_MORE_INFOS,
        // any other language the Arabic one.
        if (SharedPreferencesUtil.getValue(RenveLinActivity.this, "language").equals("fr")) {
            intent.putExtra("url", Config.CLUB_INWI_MORE_INFOS);
        } else {
            intent.putExtra("url", Config.CLUB_INWI_MORE_INFOS_ARAB);
        }
        intent.putExtra("title", getString(R.string.club_inwi_more_info));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.gift_history_layout)
    public void goToGiftHistory() {
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("consulter_historique_des_cadeaux", bundle);
        Intent intent = new Intent(this, GiftsHistoryActivity.class);
        intent.putExtra("selectedMdn", selectedMdn);
        intent.putExtra("lines", (ArrayList<Line>) lines);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.change_mobile_layout)
    public void changeMobile() {
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("changer_mobile", bundle);
        Intent intent = new Intent(this, TransitionActivity.class);
        intent.putExtra("redirectTo", "REDIRECT_FIDELIN_URL");
        intent.putExtra("selectedMdn", selectedMdn);
        startActivity(intent);
    }


    /**
     * setContentView must come before ButterKnife.bind so the bound views exist. getExtras must
     * run before manageLines and prepareView, which read selectedMdn and lines. The points request
     * goes last because its success may navigate away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.activity_club_inwi);
        getExtras();
        ButterKnife.bind(this);
        manageTopLayout(this, false);
        manageLines();
        prepareView();
        getPointsFidelites();
    }

    /**
     * Called from the points callback. It reads the rating-dialog flag and, when redirectTo
     * exactly matches one of the labels, opens that screen. Matching is case- and space-sensitive,
     * so "Presentation club inwi " needs its trailing space.
     */
    private void prepareVariables() {
        closeRatingDialog = SharedPreferencesUtil.getValue(RenveLinActivity.this, "closeRatingDialog");

        if (redirectTo != null) {
            Log.d("redirectTo", redirectTo);
            switch (redirectTo) {
                case "Presentation club inwi ":
                    goToClubPresentation();
                    break;
                case "Catalogue des cadeaux":
                    goToGiftsCatalog();
                    break;
                case "Historique des cadeaux":
                    goToGiftHistory();
                    break;
                case "Solde des points":
                    goToSoldePoints();
                    break;
                case "Reengagement mobile":
                    changeMobile();
                    break;

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A screen-view event is logged on every resume, including returns from the screens opened
        // here, not only on first display.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Club inwi");
        FirebaseAnalytics.getInstance(RenveLinActivity.this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);


    }

    @Override
    public void onDestroy() {
        // Stops the repeating task so it no longer posts view updates after destruction. It is
        // null when the gift request never succeeded.
        if (giftTimer != null) giftTimer.cancel();
        super.onDestroy();
    }
}
