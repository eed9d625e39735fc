/*
 * Shows the call and SMS history of one mobile line, with a date filter and a bar for switching
 * lines. onCreate binds the views and shows a loader. It then reads the selected number and the
 * line list from the intent, builds the lines bar, and enqueues the history request; listeners and
 * default dates are set after that. A successful response is kept in callItems, sorted newest
 * first, and split into voice items and all other items, which become the two CallFragment pages
 * of the ViewPager. The date pickers write dateDebut and dateFin through onDateSet, and
 * applyFilter rebuilds both pages from the cached list without a new request. Every request error
 * is shown in one reusable DialogPlus popup.
 */
package ma.inwi.selfcaremobile.activity.call_history;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.wang.avi.AVLoadingIndicatorView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.adapter.home.call_history.CallHistoryPagerAdapter;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.fragment.home.call_history.CallFragment;
import ma.inwi.selfcaremobile.listners.callHistory.CallHistoryRefreshWs;
import ma.inwi.selfcaremobile.model.call_history.CallItem;
import ma.inwi.selfcaremobile.model.call_history.History;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The unchecked warning covers, among others, the cast of the serializable "lines" extra to
 * ArrayList<Line> in getExtras.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class CallHistory extends MainActivity implements DatePickerDialog.OnDateSetListener, CallHistoryRefreshWs {

    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;

    @BindView(R.id.call_history_appels_layout)
    public RelativeLayout appelsLayout;

    @BindView(R.id.call_history_sms_layout)
    public RelativeLayout smsLayout;

    @BindView(R.id.call_history_appels_text)
    public TextView appelsTextView;

    @BindView(R.id.call_history_sms_text)
    public TextView smsTextView;

    @BindView(R.id.call_history_appels_indicateur)
    public View indicateurAppels;

    @BindView(R.id.call_history_sms_indicateur)
    public View indicateurSms;

    @BindView(R.id.call_history_viewpager)
    public ViewPager viewPager;

    @BindView(R.id.top_banner_recycler_view)
    public RecyclerView linesRecyclerView;

    @BindView(R.id.banner_title)
    public TextView bannertitle;

    // Number whose history is requested by getHistory and refreshHistory; stays null when the
    // intent carries no extras.
    public String selectedMdn;
    // Lines shown in the top bar; initLinesRecyclerView replaces a null value with an empty list
    // before building the adapter.
    public List<Line> lines;
    public RecyclerView.LayoutManager linesLayoutManager;

    @BindView(R.id.call_history_filter_layout)
    public LinearLayout filterLayout;

    @BindView(R.id.call_history_choisir_date_select)
    public RelativeLayout validerDate;

    @BindView(R.id.call_history_choisir_date_quit)
    public RelativeLayout quitterFiltre;

    @BindView(R.id.call_history_de_layout)
    public RelativeLayout deLayout;

    @BindView(R.id.loader_history)
    public AVLoadingIndicatorView loaderViewPager;

    @BindView(R.id.call_history_de_textview)
    public TextView deTextView;

    @BindView(R.id.call_history_jusqua_layout)
    public RelativeLayout jusquaLayout;

    @BindView(R.id.call_history_jusqua_textview)
    public TextView jusquaTextView;


    // Full, unfiltered history from the last successful response, sorted newest first; applyFilter
    // and clearFilter rebuild the pages from it without a network call.
    public List<CallItem> callItems;
    // Voice items of the page currently shown; recreated on every rebuild, never appended to.
    public List<CallItem> calls;
    public List<CallItem> sms;

    // Start of the filter range at midnight; initDates sets it to the same day one month back, and
    // onDateSet overwrites it.
    public Calendar dateDebut;
    // End of the filter range at midnight of the chosen day; initDates sets it to today.
    public Calendar dateFin;

    public CallHistoryPagerAdapter mPagerAdapter;

    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;
    // 0 when the start picker was opened and 1 for the end picker; both dialogs share the single
    // onDateSet callback, so this must be set before show.
    public int selectedDatePicker;

    // Created on the first error and reused afterwards, so repeated errors update one popup
    // instead of stacking dialogs.
    public DialogPlus wsDialog;
    public String closeRatingDialog;

    // 0 until getHistory succeeds, then 1; applyFilter does nothing while it is 0, and
    // refreshHistory keeps the open tab only when it is 1.
    public int alreadyLoaded;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.activity_call_history);
        // Binding has to come before prepareView and every later step, because all of them touch
        // the bound views.
        ButterKnife.bind(this);
        manageTopLayout(this, false);
        // Hides the pager, shows the loader and disables the fragments until the first response
        // arrives.
        prepareView();

        /** Retrieving data passed from the previous activity */
        getExtras();
        /** Preparing the list of lines top bar */
        initLinesRecyclerView();
        /** Retrieving call and sms histories */
        getHistory();

        // The request above is asynchronous, so these steps run before its callback and initDates
        // fills the date labels with the empty placeholder first.
        initListners();
        initDates();

        // Set after the request is enqueued; the Retrofit callback runs later on the main thread,
        // so its assignment of 1 is not overwritten here.
        alreadyLoaded = 0;
        closeRatingDialog = SharedPreferencesUtil.getValue(this, "closeRatingDialog");

    }

    private void getExtras() {
        Intent intent = getIntent();

        // Without extras, selectedMdn and lines stay null, and the request is sent with a null
        // number.
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            selectedMdn = bundle.getString("selectedMdn");
            lines = (ArrayList<Line>) bundle.getSerializable("lines");
        }
    }

    @Override
    public void refreshWs() {
        // Reloads through refreshHistory, which ends the fragments' refresh indicator rather than
        // the full-screen loader.
        refreshHistory();
    }

    // Same request as getHistory, but it keeps the currently open tab and stops the fragments'
    // refreshing state in every branch instead of toggling the loader.
    public void refreshHistory() {
        Call<History> call = HttpClientService.getInstance().
                getClient(CallHistory.this).getHistory(selectedMdn);
        call.enqueue(new Callback<History>() {
            @Override
            public void onResponse(Call<History> call, Response<History> response) {

                if (response.isSuccessful()) {
                    // A successful status with an empty body is reported as an internal server
                    // error.
                    if (response.body() == null) {
                        refreshingLayout(false);
                        displayWsDialog(getString(R.string.erreur_popup_title),
                                ErrorMessages.manageErrorMessage(CallHistory.this, "INTERNAL_SERVER_ERROR"
                                        , CallHistory.this.getResources().getString(R.string.internal_server_error)));
                    } else {
                        /** Refresh design */
                        refreshingLayout(false);

                        callItems = response.body().getHistories();

                        // A body without histories yields an empty list, so both pages are built
                        // empty rather than failing.
                        if (callItems == null) {
                            callItems = new ArrayList<>();
                        }

                        calls = new ArrayList<>();
                        sms = new ArrayList<>();

                        // Arguments are swapped so the order is descending: items starting at 100
                        // and 200 compare as Double.compare(200, 100) = 1, giving the order 200,
                        // 100.
                        Comparator<CallItem> comparator = new Comparator<CallItem>() {
                            @Override
                            public int compare(CallItem ci1, CallItem ci2) {
                                return Double.compare(ci2.getStartDate(), ci1.getStartDate());
                            }
                        };
                        Collections.sort(callItems, comparator);
                        for (CallItem item : callItems) {
                            // Only a type equal to "Voix", ignoring case, goes to the calls page;
                            // every other type lands on the SMS page.
                            if (item.getType().equalsIgnoreCase("Voix")) {
                                calls.add(item);
                            } else {
                                sms.add(item);
                            }
                        }

                        int currentItem = 0;
                        // A new adapter always opens on page 0, so the open tab is read here and
                        // restored after setAdapter, but only once a first load has happened.
                        if (alreadyLoaded == 1) currentItem = viewPager.getCurrentItem();

                        mPagerAdapter = new CallHistoryPagerAdapter(getSupportFragmentManager());
                        mPagerAdapter.addFragment(CallFragment.newInstance(calls, 0),
                                CallHistory.this.getResources().getString(R.string.call_history_appels));
                        mPagerAdapter.addFragment(CallFragment.newInstance(sms, 1),
                                CallHistory.this.getResources().getString(R.string.call_history_sms));
                        viewPager.setAdapter(mPagerAdapter);
                        if (alreadyLoaded == 1) viewPager.setCurrentItem(currentItem);
                    }
                } else {
                    refreshingLayout(false);
                    if (response.errorBody() == null) {
                        displayWsDialog(getString(R.string.erreur_popup_title),
                                ErrorMessages.manageErrorMessage(CallHistory.this, "INTERNAL_SERVER_ERROR",
                                        CallHistory.this.getResources().getString(R.string.internal_server_error)));
                    } else {
                        // The error body is parsed as a GenericError JSON; a null parse result
                        // falls back to INTERNAL_SERVER_ERROR, and any exception while reading or
                        // parsing shows the same generic message.
                        try {
                            String errorString = null;
                            errorString = response.errorBody().string();
                            GenericError genericError = new Gson().fromJson(errorString, GenericError.class);
                            if (genericError == null) {
                                genericError = new GenericError();
                                genericError.setCode("INTERNAL_SERVER_ERROR");
                            }
                            displayWsDialog(getString(R.string.erreur_popup_title),
                                    ErrorMessages.manageErrorMessage(CallHistory.this, genericError.getCode(),
                                            CallHistory.this.getResources().getString(R.string.internal_server_error)));
                        } catch (Exception e) {
                            displayWsDialog(getString(R.string.erreur_popup_title),
                                    ErrorMessages.manageErrorMessage(CallHistory.this, "INTERNAL_SERVER_ERROR",
                                            CallHistory.this.getResources().getString(R.string.internal_server_error)));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<History> call, Throwable t) {
                // Network failures and exceptions reach this callback rather than onResponse, and
                // they get the generic message.
                refreshingLayout(false);
                displayWsDialog(getString(R.string.erreur_popup_title),
                        ErrorMessages.manageErrorMessage(CallHistory.this, "INTERNAL_SERVER_ERROR",
                                CallHistory.this.getResources().getString(R.string.internal_server_error)));
            }
        });
    }

    // Builds both pages from the cached callItems without a request. Unlike refreshHistory it does
    // not restore the tab, so the pager lands on the calls page.
    public void initViewPager() {
        if (callItems == null) {
            callItems = new ArrayList<>();
        }

        calls = new ArrayList<>();
        sms = new ArrayList<>();

        Comparator<CallItem> comparator = new Comparator<CallItem>() {
            @Override
            public int compare(CallItem ci1, CallItem ci2) {
                return Double.compare(ci2.getStartDate(), ci1.getStartDate());
            }
        };
        // Sorting here also orders the cache that applyFilter later iterates, so filtered pages
        // keep the newest-first order.
        Collections.sort(callItems, comparator);
        for (CallItem item : callItems) {
            if (item.getType().equalsIgnoreCase("Voix")) {
                calls.add(item);
            } else {
                sms.add(item);
            }
        }


        mPagerAdapter = new CallHistoryPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.addFragment(CallFragment.newInstance(calls, 0), this.getResources().getString(R.string.call_history_appels));
        mPagerAdapter.addFragment(CallFragment.newInstance(sms, 1), this.getResources().getString(R.string.call_history_sms));

        viewPager.setAdapter(mPagerAdapter);
    }

    // First load of the history; in every branch it swaps the loader for the pager so the screen
    // never stays on the spinner.
    public void getHistory() {
        Call<History> call = HttpClientService.getInstance().
                getClient(CallHistory.this).getHistory(selectedMdn);
        call.enqueue(new Callback<History>() {
            @Override
            public void onResponse(Call<History> call, Response<History> response) {

                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        viewPager.setVisibility(View.VISIBLE);
                        loaderViewPager.setVisibility(View.GONE);
                        displayWsDialog(getString(R.string.erreur_popup_title),
                                ErrorMessages.manageErrorMessage(CallHistory.this, "INTERNAL_SERVER_ERROR"
                                        , CallHistory.this.getResources().getString(R.string.internal_server_error)));
                    } else {
                        viewPager.setVisibility(View.VISIBLE);
                        loaderViewPager.setVisibility(View.GONE);
                        callItems = response.body().getHistories();
                        // Pages are built before the fragments are enabled and before
                        // alreadyLoaded allows filtering.
                        initViewPager();
                        enabledLayout(true);
                        alreadyLoaded = 1;
                    }
                } else {
                    viewPager.setVisibility(View.VISIBLE);
                    loaderViewPager.setVisibility(View.GONE);
                    if (response.errorBody() == null) {
                        displayWsDialog(getString(R.string.erreur_popup_title),
                                ErrorMessages.manageErrorMessage(CallHistory.this, "INTERNAL_SERVER_ERROR",
                                        CallHistory.this.getResources().getString(R.string.internal_server_error)));
                    } else {
                        try {
                            String errorString = null;
                            errorString = response.errorBody().string();
                            GenericError genericError = new Gson().fromJson(errorString, GenericError.class);
                            if (genericError == null) {
                                genericError = new GenericError();
                                genericError.setCode("INTERNAL_SERVER_ERROR");
                            }
                            displayWsDialog(getString(R.string.erreur_popup_title),
                                    ErrorMessages.manageErrorMessage(CallHistory.this, genericError.getCode(),
                                            CallHistory.this.getResources().getString(R.string.internal_server_error)));
                        } catch (Exception e) {
                            displayWsDialog(getString(R.string.erreur_popup_title),
                                    ErrorMessages.manageErrorMessage(CallHistory.this, "INTERNAL_SERVER_ERROR",
                                            CallHistory.this.getResources().getString(R.string.internal_server_error)));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<History> call, Throwable t) {
                viewPager.setVisibility(View.VISIBLE);
                loaderViewPager.setVisibility(View.GONE);
                displayWsDialog(getString(R.string.erreur_popup_title),
                        ErrorMessages.manageErrorMessage(CallHistory.this, "INTERNAL_SERVER_ERROR",
                                CallHistory.this.getResources().getString(R.string.internal_server_error)));
            }
        });
    }

    // Horizontal bar of the user's lines; the checked position comes from where selectedMdn sits
    // in lines.
    private void initLinesRecyclerView() {
        if (lines == null) {
            lines = new ArrayList<>();
        }

        linesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linesRecyclerView.setLayoutManager(linesLayoutManager);
        this.linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines,
                new RecyclerViewItemClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // Tapping the line already checked does nothing; any other line reopens
                        // the home screen for that number.
                        if (position != linesRecyclerViewAdapter.getCheckedPosition()) {
                            // Stored before leaving so the flag is available to the screens
                            // started next.
                            SharedPreferencesUtil.putString(CallHistory.this, "closeRatingDialog", "true");
                            Intent intent = new Intent(CallHistory.this, AccueilActivity.class);
                            intent.putExtra("selectedMdn", lines.get(position).getMdn());
                            // CLEAR_TOP together with finishAffinity closes this screen and the
                            // activities below it in the task before AccueilActivity starts with
                            // the new number.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            finishAffinity();
                            finish();
                            startActivity(intent);
                        }
                    }
                }, Utils.getMdnPosition(lines, selectedMdn), getApplicationContext());
        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);
    }

    @OnClick(R.id.call_history_appels_layout)
    public void clickAppels() {
        // The header is updated explicitly because setCurrentItem on the page already shown does
        // not fire onPageSelected.
        updateViewPagerPosition(0);
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.call_history_sms_layout)
    public void clickSms() {
        updateViewPagerPosition(1);
        viewPager.setCurrentItem(1);
    }

    public void initListners() {
        // Keeps the tab header in step with swipes between the two pages.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateViewPagerPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    // Position 0 highlights the calls tab; any other value highlights the SMS tab.
    public void updateViewPagerPosition(int position) {
        if (position == 0) {
            smsTextView.setTextColor(getResources().getColor(R.color.black_3f3f3f));
            indicateurAppels.setVisibility(View.VISIBLE);
            appelsTextView.setTextColor(getResources().getColor(R.color.call_history_tabs_text_842c63));
            indicateurSms.setVisibility(View.GONE);

        } else {
            smsTextView.setTextColor(getResources().getColor(R.color.call_history_tabs_text_842c63));
            indicateurSms.setVisibility(View.VISIBLE);
            appelsTextView.setTextColor(getResources().getColor(R.color.black_3f3f3f));
            indicateurAppels.setVisibility(View.GONE);
        }
    }


    public void showFilter() {
    }

    // monthOfYear is zero-based: day 5 with monthOfYear 2 shows "5/3/" followed by the year, while
    // the calendar is built with the raw value 2.
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        if (selectedDatePicker == 0) {
            deTextView.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
            dateDebut = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        } else {
            jusquaTextView.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
            dateFin = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        }
    }

    @OnClick(R.id.top_banner_add_line_layout)
    public void add_line() {
        addLine(this, lines);
    }

    @OnClick(R.id.banner_back_btn)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.call_history_choisir_date_select)
    public void applyFilter() {
        // A label still equal to the empty placeholder means that date was never picked, so both
        // bounds must be chosen before filtering.
        if (deTextView.getText().toString().equals(this.getResources().getString(R.string.call_history_empty_date)) ||
                jusquaTextView.getText().toString().equals(this.getResources().getString(R.string.call_history_empty_date))) {
            displayWsDialog(getString(R.string.erreur_popup_title),
                    ErrorMessages.manageErrorMessage(CallHistory.this, "FIELDS_DATE_NOT_COMPLETE"
                            , CallHistory.this.getResources().getString(R.string.internal_server_error)));
        } else {
            // Before the first successful load there is nothing cached, and the call silently does
            // nothing.
            if (alreadyLoaded == 1) {
                if (callItems == null) {
                    callItems = new ArrayList<>();
                }

                calls = new ArrayList<>();
                sms = new ArrayList<>();

                // Iterates a copy of the cache; callItems itself is left unchanged, so a later
                // clearFilter can restore the full list.
                List<CallItem> callFilteredItems = new ArrayList<>(callItems);
                Calendar cdf = Calendar.getInstance();
                cdf.setTime(dateFin.getTime());
                // dateFin is midnight at the start of the end day; adding one day makes the upper
                // bound the next midnight, so an item at noon on the end day still passes. Start
                // dates are compared directly with these millisecond values.
                cdf.add(Calendar.DATE, 1);

                for (CallItem item : callFilteredItems) {
                    if ((item.getStartDate() <= cdf.getTimeInMillis()) && (item.getStartDate() >= dateDebut.getTimeInMillis())) {
                        if (item.getType().equalsIgnoreCase("Voix")) {
                            calls.add(item);
                        } else {
                            sms.add(item);
                        }
                    }
                }


                // Filtering rebuilds the adapter, so the open tab is kept across the rebuild.
                int currentItem = viewPager.getCurrentItem();

                mPagerAdapter = new CallHistoryPagerAdapter(getSupportFragmentManager());
                mPagerAdapter.addFragment(CallFragment.newInstance(calls, 0), this.getResources().getString(R.string.call_history_appels));
                mPagerAdapter.addFragment(CallFragment.newInstance(sms, 1), this.getResources().getString(R.string.call_history_sms));

                viewPager.setAdapter(mPagerAdapter);
                viewPager.setCurrentItem(currentItem);

            }
        }
    }

    @OnClick(R.id.call_history_jusqua_layout)
    public void choisirDateJusqua() {
        // Opens on the current end date. The earliest allowed day is the start date only once a
        // start has been picked, and the latest is always today.
        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(CallHistory.this, dateFin.get(Calendar.YEAR), dateFin.get(Calendar.MONTH), dateFin.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle(this.getResources().getString(R.string.factures_jusqua));
        if (!deTextView.getText().toString().equals(this.getResources().getString(R.string.call_history_empty_date))) {
            datePickerDialog.setMinDate(dateDebut);
        }
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        datePickerDialog.setMaxDate(new GregorianCalendar(year, month, day));
        datePickerDialog.setAccentColor(CallHistory.this.getResources().getColor(R.color.b13585_factures_date_picker_fragment_color));
        selectedDatePicker = 1;
        datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    @OnClick(R.id.call_history_de_layout)
    public void choisirDateDe() {
        // Opens on the current start date; the latest allowed day is the chosen end date, or today
        // when no end has been picked.
        final DatePickerDialog datePickerDialog =
                DatePickerDialog.newInstance(CallHistory.this, dateDebut.get(Calendar.YEAR), dateDebut.get(Calendar.MONTH),
                        dateDebut.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle(this.getResources().getString(R.string.factures_apartir_de));
        if (!jusquaTextView.getText().toString().equals(this.getResources().getString(R.string.call_history_empty_date))) {
            datePickerDialog.setMaxDate(dateFin);
        } else {
            Calendar now = Calendar.getInstance();
            int year = now.get(Calendar.YEAR);
            int month = now.get(Calendar.MONTH);
            int day = now.get(Calendar.DAY_OF_MONTH);
            datePickerDialog.setMaxDate(new GregorianCalendar(year, month, day));
        }
        datePickerDialog.setAccentColor(CallHistory.this.getResources().getColor(R.color.b13585_factures_date_picker_fragment_color));
        selectedDatePicker = 0;
        datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    @OnClick(R.id.call_history_reset_filter_layout_background)
    public void clearFilter() {
        // Only the labels are reset; dateDebut and dateFin keep their last values, so the pickers
        // reopen on the previous choices.
        deTextView.setText(this.getResources().getString(R.string.call_history_empty_date));
        jusquaTextView.setText(this.getResources().getString(R.string.call_history_empty_date));
        // Rebuilds the full, unfiltered pages on the calls tab, and the header is reset to match.
        initViewPager();
        updateViewPagerPosition(0);
    }

    /**
     * Preparing view (top layout text, loader, etc ...)
     */
    public void prepareView() {
        this.bannertitle.setText(getString(R.string.call_history_title));
        this.topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_call_history_top_bar));

        viewPager.setVisibility(View.GONE);
        loaderViewPager.setVisibility(View.VISIBLE);
        // The fragments may not exist yet, in which case the lookups return null and nothing is
        // disabled.
        enabledLayout(false);
    }



    private void enabledLayout(boolean enabled) {
        CallFragment callFragment = getCallFragment();
        if (callFragment != null) callFragment.setEnabled(enabled);
        CallFragment smsFragment = getSmsFragment();
        if (smsFragment != null) smsFragment.setEnabled(enabled);
    }

    private CallFragment getCallFragment(){
        // Fragments are found by a tag equal to the page title string; the result is null when no
        // fragment carries that tag.
        return (CallFragment) getSupportFragmentManager()
                .findFragmentByTag(this.getResources().getString(R.string.call_history_appels));
    }

    private CallFragment getSmsFragment(){
        return (CallFragment) getSupportFragmentManager()
                .findFragmentByTag(this.getResources().getString(R.string.call_history_sms));
    }

    // dateFin becomes today at midnight and dateDebut the same day one month earlier. For January,
    // month index 0 gives monthd -1, which becomes December of the previous year.
    public void initDates() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        dateFin = new GregorianCalendar(year, month, day);
        int monthd = month - 1;
        if (monthd < 0) {
            year = year - 1;
            monthd = 11;
            // The calendar is lenient by default, so a day past the end of the earlier month rolls
            // forward: day 31 into a 30-day month becomes the first of the next month.
            dateDebut = new GregorianCalendar(year, monthd, day);
        } else {
            dateDebut = new GregorianCalendar(year, monthd, day);
        }
        // The placeholder text is what applyFilter and the pickers check to tell that no date has
        // been chosen yet.
        deTextView.setText(this.getResources().getString(R.string.call_history_empty_date));
        jusquaTextView.setText(this.getResources().getString(R.string.call_history_empty_date));
    }

    private void displayWsDialog(String title, String message) {
        // Reuses the popup's existing content view when there is one, so only the title and body
        // text change between errors.
        View view = wsDialog != null ? wsDialog.getHolderView()
                : this.getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView titleTextView = view.findViewById(R.id.title);
        TextView bodyTextView = view.findViewById(R.id.body);
        titleTextView.setText(title);
        bodyTextView.setText(message);
        if (wsDialog == null) {
            // The popup cannot be cancelled by tapping outside or pressing back; only the view
            // with id close dismisses it.
            wsDialog = DialogPlus.newDialog(this)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(view))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            if (view.getId() == R.id.close) {
                                if (wsDialog != null) wsDialog.dismiss();
                            }
                        }
                    }).create();
        }
        wsDialog.show();
    }

    @Override
    public void onResume() {
        // A screen-view event with the fixed name "Historique appels" is logged on every resume,
        // including returns from the date picker.
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Historique appels");
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    // Turns the refreshing state of both pages on or off, skipping any page whose fragment is not
    // found.
    private void refreshingLayout(boolean enabled){
        CallFragment callFragment = getCallFragment();
        if (callFragment != null) callFragment.setRefreshing(enabled);
        CallFragment smsFragment = getSmsFragment();
        if (smsFragment != null) smsFragment.setRefreshing(enabled);
    }
}
