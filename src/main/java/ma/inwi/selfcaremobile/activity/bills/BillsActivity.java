/*
 * Shows the bills of one subscriber line. It fetches them with Retrofit for selectedMdn and splits
 * them into a non-paid list (status "0" and "1") and a paid list (status "2"), which feed the two
 * ViewPager fragments. It also draws the latest twelve amounts on a line chart. Around that list
 * it offers a date-range filter that rebuilds both tabs, a repeating calendar reminder, a payment
 * code popup, bill download through a service once storage permission is granted, and a payment
 * page opened from a redirect. Lines come from the intent extras or are loaded first, and bills
 * are fetched only after that. All state sits in instance fields shared by the async callbacks,
 * the click handlers and the static accessors.
 */
package ma.inwi.selfcaremobile.activity.bills;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.GenericWebViewActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.adapter.home.bills.BillsPagerAdapter;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.fragment.home.bills.NonPayedBillsFragment;
import ma.inwi.selfcaremobile.fragment.home.bills.PayedBillsFragment;
import ma.inwi.selfcaremobile.listners.general.DownloadBillDelegate;
import ma.inwi.selfcaremobile.listners.general.MainDelegate;
import ma.inwi.selfcaremobile.model.bills.Bill;
import ma.inwi.selfcaremobile.model.bills.Bills;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.service.PermissionsManager;
import ma.inwi.selfcaremobile.service.bills.BillsService;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.Config;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements two OnDateSetListener interfaces because the date pickers use the platform dialog
 * before Lollipop and the material dialog from Lollipop on. Both callbacks read datePickerMode to
 * decide which bound they update.
 */
public class BillsActivity extends MainActivity implements NonPayedBillsFragment.BillsFragmentListener, DatePickerDialog.OnDateSetListener, com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {

    @BindView(R.id.user_profile)
    public CircleImageView userProfile;

    @BindView(R.id.banner_title)
    public TextView bannertitle;

    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;

    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    @BindView(R.id.non_payed_bills_txt)
    public TextView nonPayedBillsTxt;

    @BindView(R.id.payed_bills_txt)
    public TextView payedBillsTxt;

    @BindView(R.id.non_payed_bills_indicator)
    public View nonPayedBillsIndicator;

    @BindView(R.id.payed_bills_indicator)
    public View payedBillsIndicator;

    @BindView(R.id.payed_bills_layout)
    public RelativeLayout payedBillsLayout;

    @BindView(R.id.non_payed_bills_layout)
    public RelativeLayout nonPayedBillsLayout;

    @BindView(R.id.top_banner_recycler_view)
    public RecyclerView linesRecyclerView;

    @BindView(R.id.add_new_line)
    public RelativeLayout addNewLine;
    /**
     * Built by initLinesRecyclerView and read back through getLinesAdapter, so the click handler
     * can compare a tapped position with the adapter's checked position.
     */
    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;
    public RecyclerView.LayoutManager linesLayoutManager;
    /**
     * Holds the subscriber lines for the horizontal selector. The list comes from the "lines"
     * extra or from the loadLines callback, and initLinesRecyclerView replaces it with an empty
     * list if it is still null.
     */
    public List<Line> lines;

    public BillsPagerAdapter mPagerAdapter;

    /**
     * Holds the full list from the last successful fetch, in server order. payedBills and
     * nonPayedBills are derived from it, or from its date-filtered subset, and are rebuilt by
     * getBills, clearDateFilter and chooseDate.
     */
    public List<Bill> bills;
    public List<Bill> payedBills;
    public List<Bill> nonPayedBills;

    @BindView(R.id.factures_de_textview)
    public TextView deTextView;

    @BindView(R.id.factures_jusqua_textview)
    public TextView jusquaTextView;

    @BindView(R.id.reminder_img)
    public ImageView reminderImg;

    @BindView(R.id.factures_evolution_image)
    public ImageView evolutionFacutresImagesView;

    @BindView(R.id.factures_evolution_first_textbox)
    public TextView evolutionFirstText;

    @BindView(R.id.factures_evolution_second_textbox)
    public TextView evolutionSecondText;

    @BindView(R.id.factures_evolution_layout)
    public RelativeLayout evolutionFacturesLayout;

    @BindView(R.id.factures_graph_layout)
    public RelativeLayout facturesGraphLayout;

    @BindView(R.id.factures_graph)
    public LineChart facturesGraph;

    @BindView(R.id.factures_rappel_echance_layout)
    public RelativeLayout facturesSwitchLayout;

    @BindView(R.id.loader)
    public AVLoadingIndicatorView loader;

    @BindView(R.id.loader_graph)
    public AVLoadingIndicatorView loader_graph;

    public Typeface inwiLightTypeFace;

    public boolean isGraphShown;
    /**
     * Holds the token of the first bill in server order, which the payment code popup displays. It
     * stays null until a non-empty list arrives; in that case the popup keeps whatever text its
     * layout has.
     */
    public String payementCode;
    public RelativeLayout datePickerHeader;
    public TextView datePickerHeaderTxt;
    //errror dialog
    public DialogPlus wsDialog;
    /**
     * A new payment code dialog is created on every opening. This field always points at the
     * latest one, so its close handler dismisses the dialog currently shown.
     */
    public DialogPlus payementCodeDialog;
    public Bills billObject;
    public String selectedMdn;

    @BindView(R.id.facture_menu_layout)
    public LinearLayout menuLayout;

    @BindView(R.id.facture_date_picker_layout)
    public LinearLayout datePickerLayout;

    @BindView(R.id.facture_choisir_date_select)
    public RelativeLayout facturesSelectDate;

    @BindView(R.id.factures_code_payement)
    public RelativeLayout billsPayementCode;

    @BindView(R.id.facture_choisir_date_quit)
    public RelativeLayout exitChoisirDate;

    /**
     * Set to 0 when the start-date picker opens and to 1 when the end-date picker opens. Both
     * onDateSet methods treat 0 as the start bound and any other value as the end bound.
     */
    public int datePickerMode;

    @BindView(R.id.factures_de_imageview)
    public ImageView deImageView;

    @BindView(R.id.factures_jusqua_imageview)
    public ImageView jusquaImageView;

    /**
     * These bounds are used by chooseDate and seed the material pickers. Whether a bound has been
     * chosen is told by the text of its label, not by these fields, because initDates fills both
     * before the user picks anything.
     */
    public Calendar dateDebut;
    public Calendar dateFin;
    public String closeRatingDialog;
    //is bills already loaded
    public boolean billsAreLoaded;
    /**
     * Passed when requesting storage permission and matched again in onRequestPermissionsResult.
     */
    public static final int STORAGE_PERMISSION_REQUEST_CODE = 1;
    /**
     * Remembers which bill to download while the permission request is pending, because the
     * permission result callback does not carry the bill.
     */
    public Bill selectedBill;
    public DownloadBillDelegate downloadBillDelegate;

    /**
     * Chooses the date label font from the stored language: "fr" gets one font file and any other
     * value gets the other. The stored value must be non-null because equals is called on it.
     */
    private void changePolices() {
        if (SharedPreferencesUtil.getValue(getApplicationContext(), "language").equals("fr")) {
            Utils.changeTextviewFont(getApplicationContext(), jusquaTextView, "inwi-medium.otf");
            Utils.changeTextviewFont(getApplicationContext(), deTextView, "inwi-medium.otf");
        } else {
            Utils.changeTextviewFont(getApplicationContext(), jusquaTextView, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(getApplicationContext(), deTextView, "hacen_casablanca.ttf");
        }
    }

    /**
     * Returns a new list sorted by ascending due date and leaves the argument unchanged; a null
     * argument gives an empty list. Collections.sort is stable, so bills with equal due dates keep
     * their server order.
     */
    public List<Bill> orderBills(List<Bill> bills) {
        if (bills == null) bills = new ArrayList<>();
        List<Bill> convertedBillList = new ArrayList<>(bills);
        Collections.sort(convertedBillList, new Comparator<Bill>() {
            @Override
            public int compare(Bill o1, Bill o2) {
                return Double.compare(o1.getPaiementDueDate(), o2.getPaiementDueDate());
            }
        });

        return convertedBillList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.bills_activity);
        // Binding has to come after setContentView and before changePolices, prepareView and
        // initDates, because those three write to injected views.
        ButterKnife.bind(this);
        changePolices();
        prepareView();
        initDates();

        // getExtras must run before the null check below, because it fills selectedMdn and lines
        // from the intent.
        getExtras();
        manageTopLayout(this, false);

        if (lines == null) {
            // No lines were passed in, so they are loaded first. On success the list is stored
            // before initLines builds the adapter from it, and only then are bills fetched. Errors
            // and forbidden are ignored, so the bills loader stays visible.
            loadLines(new MainDelegate() {
                @Override
                public void onSuccessResponse(Object data) {
                    BillsActivity.setLines(BillsActivity.this, (List<Line>) data);
                    BillsActivity.initLines(BillsActivity.this);
                    BillsActivity.loadBills(BillsActivity.this);
                }

                @Override
                public void onErrorResponse(int code, Object data) {
                }

                @Override
                public void forbidden() {

                }
            }, false);
        } else {
            // Lines arrived in the extras, so the selector is built straight away and bills are
            // requested at once.
            initLinesRecyclerView();
            getBills();
        }
        isGraphShown = false;
        // This is set after the bills request is enqueued, but enqueue callbacks only run after
        // onCreate returns, so initGraph already sees this typeface.
        inwiLightTypeFace = ResourcesCompat.getFont(this, R.font.inwi_light);
        initListeners();
        closeRatingDialog = SharedPreferencesUtil.getValue(this, "closeRatingDialog");
        // Download failures reported through this delegate show the DOWNLOAD_BILL_FAILED message,
        // with string M1076 as the fallback text.
        downloadBillDelegate = new DownloadBillDelegate() {
            @Override
            public void downloadBillFailed() {
                showWsDialog(BillsActivity.this, BillsActivity.this.getString(R.string.popup_information), ErrorMessages.manageErrorMessage(BillsActivity.this, "DOWNLOAD_BILL_FAILED", BillsActivity.this.getResources().getString(R.string.M1076)));
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();

        facturesSwitchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are three cases. Before any fetch completes, the user gets the disabled
                // icon and a loading toast. After loading with a null or empty list, the user gets
                // the disabled icon and the M1075 toast. Otherwise the reminder is built from
                // bills.get(0), which is the first bill in server order, not the earliest due.
                if (!billsAreLoaded || bills == null || bills.isEmpty()) {

                    reminderImg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.reminder_disabled, null));
                    Toast.makeText(BillsActivity.this, billsAreLoaded ? getResources().getString(R.string.M1075) : getResources().getString(R.string.loading), Toast.LENGTH_SHORT).show();

                } else {
                    putEventInCalendar(bills.get(0));
                }
            }
        });
    }

    public void prepareView() {
        // Gives the shared top banner this screen's title and colour.
        bannertitle.setText(getString(R.string.factures_title));
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_factures_top_bar));
    }


    @OnClick(R.id.add_new_line)
    public void add_line() {
        // Delegates to addLine with the current lines list, which may still be null if loading has
        // not finished.
        addLine(this, lines);
    }

    @OnClick(R.id.title_back)
    public void back() {
        onBackPressed();
    }

    /**
     * An empty selectedMdn only shows a toast and never calls the delegate, so the loader stays
     * and billsAreLoaded stays false. Retrofit on Android delivers these callbacks on the main
     * thread, which lets the delegate touch views. Any non-2xx status and any transport failure
     * both end in onErrorResponse(0, null).
     */
    private void getWsBills(MainDelegate mainDelegate) {
        Call<Bills> callService;
        if (selectedMdn.isEmpty()) {
            Toast.makeText(this, "NO SELECTED MDN !", Toast.LENGTH_SHORT).show();
        } else {

            callService = HttpClientService.getInstance().getClient(this).getBills(selectedMdn);

            callService.enqueue(new Callback<Bills>() {
                @Override
                public void onResponse(Call<Bills> call, Response<Bills> response) {

                    if (response.isSuccessful()) {
                        mainDelegate.onSuccessResponse(response.body());
                    } else {
                        mainDelegate.onErrorResponse(0, null);
                    }

                }

                @Override
                public void onFailure(Call<Bills> call, Throwable t) {

                    mainDelegate.onErrorResponse(0, null);
                }
            });
        }
    }

    /**
     * Order matters on success. The two lists must be filled before initPagerAdapter builds
     * fragments from them, and bills must be set before initGraph, which otherwise shows the graph
     * loader and returns. A null body changes nothing: the loader stays and billsAreLoaded stays
     * false.
     */
    private void getBills() {

        getWsBills(new MainDelegate() {
            @Override
            public void onSuccessResponse(Object data) {
                billObject = (Bills) data;
                if (billObject != null) {

                    bills = billObject.getBills();

                    // The non-paid tab holds status "0" bills followed by status "1" bills. For
                    // example, statuses [2, 1, 0] give payedBills [first] and nonPayedBills
                    // [third, second].
                    payedBills = filterByStatus("2");
                    nonPayedBills = filterByStatus("0");
                    nonPayedBills.addAll(filterByStatus("1"));

                    initPagerAdapter();
                    loader.setVisibility(View.GONE);
                    billsAreLoaded = true;
                    // The reminder icon is switched on and the payment code taken only when at
                    // least one bill exists; an empty list keeps the previous icon and code.
                    if (bills.size() > 0) {
                        reminderImg.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.reminder, null));
                        payementCode = bills.get(0).getToken();
                    }


                    initGraph();

                }
            }

            @Override
            public void onErrorResponse(int code, Object data) {
                // Marking the list as loaded on error makes the reminder toast report M1075
                // instead of "loading".
                loader.setVisibility(View.GONE);
                billsAreLoaded = true;
                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(BillsActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
            }

            @Override
            public void forbidden() {
                // Forbidden hides the loader without any dialog; bills stays as it was.
                loader.setVisibility(View.GONE);
                billsAreLoaded = true;
            }
        });


    }

    /**
     * Seeds the range to one month back from today at midnight, the time-of-day being dropped by
     * rebuilding from year, month and day. For example, a day in June gives dateDebut on the same
     * day of May.
     */
    public void initDates() {

        Calendar now = Calendar.getInstance();
        int actualYear = now.get(Calendar.YEAR);
        int actualMonth = now.get(Calendar.MONTH);
        int actualDay = now.get(Calendar.DAY_OF_MONTH);
        dateFin = new GregorianCalendar(actualYear, actualMonth, actualDay);

        // January has month index 0 and no earlier month in the same year, so the start moves to
        // December (index 11) of the previous year.
        if ((actualMonth - 1) < 0) {
            dateDebut = new GregorianCalendar(actualYear - 1, 11, actualDay);
        } else {
            dateDebut = new GregorianCalendar(actualYear, actualMonth - 1, actualDay);
        }

        // The placeholder string works as the "no bound chosen" marker. The pickers, chooseDate
        // and clearDateFilter all compare label text with it.
        deTextView.setText(getResources().getString(R.string.call_history_empty_date));
        jusquaTextView.setText(getResources().getString(R.string.call_history_empty_date));

    }


    @OnClick(R.id.factures_code_payement)
    public void getPayementCode() {
        displayPayementCodeDidalog();
    }


    private void displayPayementCodeDidalog() {
        View view = getLayoutInflater().inflate(R.layout.popin_payement_code, null);

        TextView payementCodeTxt = view.findViewById(R.id.payement_code);
        // Uses the same language rule as changePolices, here applied to the popup's code text.
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            Utils.changeTextviewFont(this, payementCodeTxt, "inwi-medium.otf");
        } else {
            Utils.changeTextviewFont(this, payementCodeTxt, "hacen_casablanca.ttf");
        }
        if (payementCode != null) {
            payementCodeTxt.setText(payementCode);
        }


        // The dialog cannot be cancelled, so the view with id close is the only way out. Its
        // handler dismisses the dialog through getPayementCodeDialog, which returns the instance
        // stored just below.
        payementCodeDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {

                    @Override
                    public void onClick(DialogPlus dialog, View v) {
                        if (v.getId() == R.id.close) {
                            if (BillsActivity.getPayementCodeDialog(BillsActivity.this) != null) {
                                BillsActivity.getPayementCodeDialog(BillsActivity.this).dismiss();
                            }

                        }

                    }
                })
                .create();

        payementCodeDialog.show();
    }


    private void initLinesRecyclerView() {

        // A null list is replaced so the adapter always gets a list; lines may still be null when
        // the extras carried none.
        if (lines == null) {

            lines = new ArrayList<Line>();

        }
        linesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linesRecyclerView.setLayoutManager(linesLayoutManager);

        linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines, new RecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, int position) {

                // Tapping the line that is already checked does nothing. Any other line stores
                // "closeRatingDialog" as "true" and reopens the home activity for the tapped
                // line's mdn.
                if (position != getLinesAdapter(BillsActivity.this).getCheckedPosition()) {

                    SharedPreferencesUtil.putString(BillsActivity.this, "closeRatingDialog", "true");

                    Intent intent = new Intent(BillsActivity.this, AccueilActivity.class);


                    // set selected line in extra field
                    intent.putExtra("selectedMdn", ((Line) getLines(BillsActivity.this).get(position)).getMdn());
                    // CLEAR_TOP together with finish() removes this screen, so the home activity
                    // restarts with the new line instead of being stacked on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();

                }


            }
        }, Utils.getMdnPosition(lines, selectedMdn), getApplicationContext()
        );

        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);

    }

    private void initListeners() {


        // Tab clicks and page swipes both go through refreshTabLayout, which keeps the indicator
        // in step with the pager. Index 0 is non-paid and index 1 is paid, matching the order in
        // initPagerAdapter.
        nonPayedBillsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillsActivity.refreshTabLayout(BillsActivity.this, 0);
                viewPager.setCurrentItem(0);
            }
        });

        payedBillsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillsActivity.refreshTabLayout(BillsActivity.this, 1);
                viewPager.setCurrentItem(1);
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                BillsActivity.refreshTabLayout(BillsActivity.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    private void updateTabLayoutPosition(int position) {
        // Any position other than 0 or 1 leaves both tabs unchanged.
        if (position == 0) {
            payedBillsIndicator.setVisibility(View.GONE);
            payedBillsTxt.setTextColor(getResources().getColor(R.color.black_3f3f3f));
            nonPayedBillsIndicator.setVisibility(View.VISIBLE);
            nonPayedBillsTxt.setTextColor(getResources().getColor(R.color.bills_tabs_text_842c63));
        } else if (position == 1) {
            nonPayedBillsIndicator.setVisibility(View.GONE);
            nonPayedBillsTxt.setTextColor(getResources().getColor(R.color.black_3f3f3f));
            payedBillsIndicator.setVisibility(View.VISIBLE);
            payedBillsTxt.setTextColor(getResources().getColor(R.color.bills_tabs_text_842c63));
        }
    }

    private void initPagerAdapter() {

        // A new adapter with new fragments is built on every call from the current list fields.
        // This is how filtered lists reach the tabs, and it is why callers restore the page index
        // afterwards.
        mPagerAdapter = new BillsPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.addFragment(NonPayedBillsFragment.newInstance(nonPayedBills), getResources().getString(R.string.non_payed_bills_vptab));
        mPagerAdapter.addFragment(PayedBillsFragment.newInstance(payedBills), getResources().getString(R.string.payed_bills_vptab));

        viewPager.setAdapter(mPagerAdapter);
    }

    /**
     * getPaiementDueDate is a double holding epoch milliseconds here; the cast to long drops any
     * fraction before the Calendar reads it.
     */
    public void putEventInCalendar(Bill bill) {
        //get the due date calendar
        Calendar paiementDueDateCal = Calendar.getInstance();
        paiementDueDateCal.setTimeInMillis((long) bill.getPaiementDueDate());

        //set event date 9:00 am for Timezone define
        Calendar beginTime = Calendar.getInstance();
        // Calendar.set with five fields keeps the seconds and milliseconds of the current time.
        // The reminder therefore starts at 9:00 plus those leftover seconds, in the device's
        // default zone.
        beginTime.set(paiementDueDateCal.get(Calendar.YEAR),
                paiementDueDateCal.get(Calendar.MONTH),
                paiementDueDateCal.get(Calendar.DAY_OF_MONTH),
                9, 0);

        long startMills = beginTime.getTimeInMillis();
        // The event repeats monthly six times (RRULE COUNT=6), and its title is
        // Config.EVENT_TITLE_ID followed by the selected line's mdn.
        Intent intent = new Intent(Intent.ACTION_EDIT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
                .putExtra(CalendarContract.Events.DTSTART, startMills)
                .putExtra(CalendarContract.Events.TITLE, Config.EVENT_TITLE_ID + " " + selectedMdn)
                .putExtra(CalendarContract.Events.EVENT_TIMEZONE, Config.EVENT_TIMEZONE)
                .putExtra(CalendarContract.Events.RRULE, "FREQ=MONTHLY;COUNT=6");

        ActivityInfo activityInfo = intent.resolveActivityInfo(getPackageManager(), intent.getFlags());
        // The editor is started only if some activity resolves the intent and is exported;
        // otherwise the click does nothing and shows no message.
        if (activityInfo != null && activityInfo.exported) {
            startActivity(intent);
        }

    }


    private void getExtras() {
        Intent receivedIntent = this.getIntent();

        if (receivedIntent != null && receivedIntent.getExtras() != null) {
            Bundle extras = receivedIntent.getExtras();
            selectedMdn = extras.getString("selectedMdn");
            lines = (ArrayList<Line>) extras.getSerializable("lines");
            // A missing "redirectTo" becomes a single space, so the comparison below never runs on
            // null.
            String redirectTo = (extras.getString("redirectTo") == null) ? " " : extras.getString("redirectTo");

            // This redirect calls payBill with type " ", which takes the non-"mines" branch. That
            // branch never reads the map, so passing null is harmless.
            if (redirectTo.equalsIgnoreCase("Paiement de facture")) {
                payBill(" ", null);
            }
        }
    }

    /**
     * Filters the bills field, which must be non-null here. The status match ignores case, and the
     * result is a new list.
     */
    private List<Bill> filterByStatus(String status) {
        List<Bill> tempList = new ArrayList<>();
        for (Bill item : bills) {
            if (item.getStatus().equalsIgnoreCase(status)) {
                tempList.add(item);
            }
        }

        return tempList;
    }

    /**
     * Same filter over a caller-supplied list, used when filtering by date range or on a possibly
     * replaced bills list.
     */
    private List<Bill> filterByStatus(String status, List<Bill> billList) {
        List<Bill> tempList = new ArrayList<>();
        for (Bill item : billList) {
            if (item.getStatus().equalsIgnoreCase(status)) {
                tempList.add(item);
            }
        }

        return tempList;
    }

    private void displayWsDialog(String title, String msg) {
        // Show the Error Dialog
        View view = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView titleTxt = view.findViewById(R.id.title);
        TextView bodyTxt = view.findViewById(R.id.body);
        titleTxt.setText(title);
        bodyTxt.setText(msg);
        // One error dialog is shared by all calls, so a second error overwrites the text of one
        // still on screen instead of stacking dialogs.
        if (wsDialog == null) {
            wsDialog = DialogPlus.newDialog(this)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(view))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {

                        @Override
                        public void onClick(DialogPlus dialog, View v) {
                            if (v.getId() == R.id.close) {
                                if (BillsActivity.getWsDialog(BillsActivity.this) != null) {
                                    BillsActivity.getWsDialog(BillsActivity.this).dismiss();
                                }

                            }

                        }
                    })
                    .create();
        } else {
            ((TextView) wsDialog.findViewById(R.id.title)).setText(title);
            ((TextView) wsDialog.findViewById(R.id.body)).setText(msg);
        }
        // Show the dialog
        wsDialog.show();

    }


    /**
     * These static helpers reach an instance's members through an explicit reference. The
     * anonymous callbacks above use them, for example setLines, initLines, loadBills,
     * getLinesAdapter and the two dialog getters.
     */
    public static void showWsDialog(BillsActivity billsActivity, String title, String msg) {
        billsActivity.displayWsDialog(title, msg);
    }

    public static void loadBills(BillsActivity billsActivity) {
        billsActivity.getBills();
    }

    public static DialogPlus getWsDialog(BillsActivity billsActivity) {
        return billsActivity.wsDialog;
    }

    public static DialogPlus getPayementCodeDialog(BillsActivity billsActivity) {
        return billsActivity.payementCodeDialog;
    }


    public static boolean isBillsLoaded(BillsActivity billsActivity) {
        return billsActivity.billsAreLoaded;
    }

    /**
     * Each setter assigns the field and returns the assigned value, the same reference passed in.
     */
    public static boolean setBillsLoaded(BillsActivity billsActivity, boolean billsAreLoaded) {
        return billsActivity.billsAreLoaded = billsAreLoaded;
    }

    public static List getBillList(BillsActivity billsActivity) {
        return billsActivity.bills;
    }

    public static List setBillList(BillsActivity billsActivity, List oderedBills) {
        return billsActivity.bills = oderedBills;
    }

    public static CommonLinesRecyclerViewAdapter getLinesAdapter(BillsActivity billsActivity) {
        return billsActivity.linesRecyclerViewAdapter;
    }

    public static void refreshTabLayout(BillsActivity billsActivity, int position) {
        billsActivity.updateTabLayoutPosition(position);
    }

    public static Bills getBillObject(BillsActivity billsActivity) {
        return billsActivity.billObject;
    }

    public static Bills setBillObject(BillsActivity billsActivity, Bills billObject) {
        return billsActivity.billObject = billObject;
    }

    public static List getNonPayedBills(BillsActivity billsActivity) {
        return billsActivity.nonPayedBills;
    }

    public static List setNonPayedBills(BillsActivity billsActivity, List orderedBills) {
        return billsActivity.nonPayedBills = orderedBills;
    }

    public static List setPayedBills(BillsActivity billsActivity, List orderedBills) {
        return billsActivity.payedBills = orderedBills;
    }


    public static void setupPagerAdapter(BillsActivity billsActivity) {
        billsActivity.initPagerAdapter();
    }

    public static List filterBillsByStatus(BillsActivity billsActivity, String status) {
        return billsActivity.filterByStatus(status);
    }

    public static List getLines(BillsActivity billsActivity) {
        return billsActivity.lines;
    }

    public static List setLines(BillsActivity billsActivity, List lines) {
        return billsActivity.lines = lines;
    }


    public static void initLines(BillsActivity billsActivity) {
        billsActivity.initLinesRecyclerView();
    }

    public static String setPayementCode(BillsActivity billsActivity, String payementCode) {
        return billsActivity.payementCode = payementCode;
    }


    @Override
    public void downloadBills(Bill b) {
        // With the permission already granted, the download service starts now. Otherwise the bill
        // is stored and the download resumes in onRequestPermissionsResult.
        if (PermissionsManager.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startBillService(b);
        } else {
            selectedBill = b;
            PermissionsManager.requestStorageWritePermission(this, BillsActivity.STORAGE_PERMISSION_REQUEST_CODE);
        }

    }

    private void startBillService(Bill b) {
        Intent serviceIntent = new Intent(this, BillsService.class);
        serviceIntent.putExtra("bill", b);
        // The service receives both the bill and the current line's mdn as extras.
        serviceIntent.putExtra("currentMdn", selectedMdn);
        startService(serviceIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_PERMISSION_REQUEST_CODE: {

                // Only an explicit grant of the first permission starts the service. A denial, or
                // an empty result from a cancelled request, does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    startBillService(selectedBill);

                }
                return;
            }


        }
    }

    @Override
    public void payBill(String type, Map<Integer, Bill> billsMap) {
        Call<Object> callService;
        String billNo = "";
        // Any stored language other than "fr" is sent as "ar".
        String langueSelectionne = "fr";
        if (!SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            langueSelectionne = "ar";
        }
        if (type.equalsIgnoreCase("mines")) {
            int position = 0;
            // Joins bill numbers in map iteration order, with the position counter keeping the
            // trailing comma away. For example, three entries numbered 101, 102 and 103 give
            // "101,102,103". The map must be non-null for this branch.
            for (Map.Entry<Integer, Bill> entry : billsMap.entrySet()) {
                billNo += entry.getValue().getBillNo();
                if (position < (billsMap.size() - 1)) {
                    billNo += ",";
                }
                position++;
            }
            callService = HttpClientService.getInstance().getClient(this)
                    .getPaiementUrl(selectedMdn, langueSelectionne, billNo, "mobile");
            // The progress dialog cannot be cancelled, and only a callback dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.show();

            callService.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // Dismissing after the activity is destroyed would touch a dead window, so
                    // that case is skipped.
                    if (!BillsActivity.this.isDestroyed()) {
                        progressDialog.dismiss();
                    }

                    // Only an HTTP 302 counts as success. Its Location header holds the payment
                    // page, which is opened in the web view; every other status shows the internal
                    // server error dialog.
                    if (response.code() == 302) {
                        if (response.headers() == null) {
                            showWsDialog(BillsActivity.this, getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(BillsActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                        } else {
                            String url = response.headers().get("Location");
                            Log.d("=======", url);
                            goToWebsite(url);
                        }

                    } else {
                        //ws error
                        showWsDialog(BillsActivity.this, getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(BillsActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    if (!BillsActivity.this.isDestroyed()) {
                        progressDialog.dismiss();
                    }
                    //ws error
                    showWsDialog(BillsActivity.this, getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(BillsActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                }
            });
        } else {
            // Same flow as the "mines" branch, but the request carries no line or bill numbers.
            callService = HttpClientService.getInstance().getClient(this)
                    .getPaiementUrlOthers(langueSelectionne, "mobile");
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.show();

            callService.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (!BillsActivity.this.isDestroyed()) {
                        progressDialog.dismiss();
                    }

                    if (response.code() == 302) {
                        if (response.headers() == null) {
                            showWsDialog(BillsActivity.this, getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(BillsActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                        } else {
                            String url = response.headers().get("Location");
                            Log.d("=======", url);
                            goToWebsite(url);
                        }
                    } else {
                        //ws error
                        showWsDialog(BillsActivity.this, getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(BillsActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    if (!BillsActivity.this.isDestroyed()) {
                        progressDialog.dismiss();
                    }
                    //ws error
                    showWsDialog(BillsActivity.this, getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(BillsActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                }
            });
        }

    }

    public void goToWebsite(String url) {

        // The page opens in the app's own web view under the bill payment title, and CLEAR_TOP
        // reuses any copy of that activity already in the back stack.
        Intent mainIntent = new Intent(this, GenericWebViewActivity.class);
        mainIntent.putExtra("url", url);
        mainIntent.putExtra("title", getResources().getString(R.string.bill_payment));
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
    }


    @OnClick(R.id.factures_evolution_layout)
    public void evolutionGraphLayoutClick() {
        // Each tap flips isGraphShown and restyles the header for that state. Opening rebuilds the
        // chart from the current bills; closing only hides it.
        if (isGraphShown) {
            isGraphShown = false;
            evolutionFacutresImagesView.setBackgroundResource(R.drawable.icn_factures_evolution_factures);
            evolutionFacturesLayout.setBackgroundColor(getResources().getColor(R.color.bills_evolution_factures_hidden_f9fafb));
            evolutionFirstText.setTextColor(getResources().getColor(R.color.bills_bold_text_color_333333));
            evolutionSecondText.setTextColor(getResources().getColor(R.color.bills_bold_text_color_333333));
            facturesGraphLayout.setVisibility(View.GONE);
        } else {
            isGraphShown = true;
            evolutionFacutresImagesView.setBackgroundResource(R.drawable.icn_factures_croix_evolution_blanche);
            evolutionFacturesLayout.setBackgroundColor(getResources().getColor(R.color.bills_evolution_factures_shown_af2f82));
            evolutionFirstText.setTextColor(ContextCompat.getColor(this, R.color.bills_evolution_factures_white_text_f9fafb));
            evolutionSecondText.setTextColor(ContextCompat.getColor(this, R.color.bills_evolution_factures_white_text_f9fafb));
            facturesGraphLayout.setVisibility(View.VISIBLE);

            initGraph();
        }
    }


    /**
     * The list must be non-empty, because the first element seeds the minimum; initGraph returns
     * before calling this when there are no bills.
     */
    public double getMinPrice(List<Bill> convertedBillList) {
        double min = convertedBillList.get(0).getBillAmount();
        for (Bill bill : convertedBillList) {
            if (bill.getBillAmount() < min) {
                min = bill.getBillAmount();
            }
        }

        return min;
    }

    public double getMaxPrice(List<Bill> convertedBillList) {
        // The scan starts from 0, so an empty list gives 0.
        double max = 0;
        for (Bill bill : convertedBillList) {
            if (bill.getBillAmount() > max) {
                max = bill.getBillAmount();
            }
        }

        return max;
    }

    public void initGraph() {

        // While bills is null the chart shows the loading text in this colour; both are replaced
        // below once data exists.
        facturesGraph.setNoDataText(getResources().getString(R.string.loading));
        facturesGraph.setNoDataTextColor(ContextCompat.getColor(this, R.color.bills_graph_no_data_found_842c63));

        if (facturesGraph != null) {
            facturesGraph.setNoDataText(getResources().getString(R.string.loading));
        }

        // With no list yet, the chart is hidden behind the graph loader and the method returns.
        // The later call from getBills' success callback draws it.
        if (facturesGraph != null && bills != null) {
            facturesGraph.setVisibility(View.VISIBLE);
            loader_graph.setVisibility(View.GONE);
        } else {
            facturesGraph.setVisibility(View.GONE);
            loader_graph.setVisibility(View.VISIBLE);
            return;
        }

        // An empty list shows the no-data text and returns, which keeps getMinPrice from being
        // called on an empty list.
        if (bills.size() == 0) {
            facturesGraph.setNoDataText(getResources().getString(R.string.no_data_found));
            facturesGraph.setNoDataTextColor(ContextCompat.getColor(this, R.color.bills_graph_no_data_found_842c63));
            return;
        }
        facturesGraph.setNoDataText(getResources().getString(R.string.no_data_found));

        //limit the no bills to the last 12 bills
        //get all bills
        final List<Bill> convertedBillList = orderBills(bills);
        //slice the list to get only the last 12 months
        while (convertedBillList.size() > 12) {
            // Removing from the front drops the earliest due dates. For example, 15 sorted bills
            // lose the first 3, and the 12 latest remain at indexes 0 to 11.
            convertedBillList.remove(0);
        }

        //get the separator of the y axis
        float separator = (int) ((this.getMaxPrice(convertedBillList) - this.getMinPrice(convertedBillList)) / 5.0);

        final List<Entry> entryList = new ArrayList<>();
        for (Bill bill : convertedBillList) {
            // Each point's x is the bill's index in the sorted list, which the x-axis formatter
            // maps back to a bill to label its month.
            entryList.add(new Entry(convertedBillList.indexOf(bill), (float) bill.getBillAmount()));
        }

        LineDataSet dataSet = new LineDataSet(entryList, "");
        dataSet.setHighlightEnabled(true);
        dataSet.setDrawHighlightIndicators(false);
        dataSet.setColor(ContextCompat.getColor(this, R.color.bills_graph_trait_union_853c6b));
        dataSet.setValueTextColor(ContextCompat.getColor(this, R.color.colorWhite)); // styling, ...
        dataSet.setCircleColor(ContextCompat.getColor(this, R.color.color_ad2184));
        dataSet.setCircleHoleRadius((float) 2);
        dataSet.setCircleColorHole(ContextCompat.getColor(this, R.color.colorWhite));

        final LineData lineData = new LineData(dataSet);
        // Values are not printed on the points; the marker view shows an amount when a point is
        // tapped.
        lineData.setDrawValues(false);

        //for setting labels & border
        XAxis xAxis = facturesGraph.getXAxis();
        YAxis yAxisLeft = facturesGraph.getAxisLeft();
        YAxis yAxisRight = facturesGraph.getAxisRight();
        // Only the left axis carries amount labels; the right axis is switched off entirely.
        yAxisRight.setDrawLabels(false);
        yAxisRight.setEnabled(false);


        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setDrawLabels(true);
        yAxisLeft.setTextColor(ContextCompat.getColor(this, R.color.bills_graph_x_axis_842c63));
        yAxisLeft.setTypeface(inwiLightTypeFace);
        yAxisLeft.setTextSize(10);
        yAxisLeft.setEnabled(true);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setGridColor(ContextCompat.getColor(this, R.color.bills_graph_separator_e7e7e7));

        yAxisLeft.setGranularityEnabled(true);
        // separator is a fifth of the amount range, truncated to an int. For example, max 450 and
        // min 200 give 50, so labels are at least 50 apart; a range under 5 gives 0.
        yAxisLeft.setGranularity(separator);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setAxisLineColor(ContextCompat.getColor(this, R.color.colorBlack));
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(ContextCompat.getColor(this, R.color.colorWhite));
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.bills_graph_x_axis_842c63));
        xAxis.setTypeface(inwiLightTypeFace);
        xAxis.setTextSize(10);
        xAxis.setGranularityEnabled(true);
        // One unit of padding on each side creates x positions -1 and size, which the formatter
        // below labels with an empty string.
        xAxis.setSpaceMin(1);
        xAxis.setSpaceMax(1);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // convert timestamp to string
                if ((int) value >= 0 && (int) value < convertedBillList.size()) {
                    // Valid indexes show the month of that bill's due date, through
                    // Utils.getMonthFromTimeStamp.
                    Bill bill = convertedBillList.get((int) value);
                    return Utils.getMonthFromTimeStamp(bill.getPaiementDueDate(), BillsActivity.this);
                } else {
                    return "";
                }
            }
        });

        facturesGraph.setData(lineData);

        facturesGraph.getLegend().setEnabled(false);
        facturesGraph.setDescription(null);
        // Touch stays on only for tap highlighting; dragging, scaling and zooming are off, so the
        // view stays fixed on the twelve points.
        facturesGraph.setTouchEnabled(true);
        facturesGraph.setDragEnabled(false);
        facturesGraph.setScaleEnabled(false);
        facturesGraph.setPinchZoom(false);
        facturesGraph.setDoubleTapToZoomEnabled(false);

        facturesGraph.setHighlightPerDragEnabled(false);
        facturesGraph.setHighlightPerTapEnabled(true);


        // setting up the marker view
        CustomMarkerView markerView = new CustomMarkerView(this, R.layout.factures_chart_marker_view);
        // The marker is rebuilt on every initGraph call, together with the data.
        facturesGraph.setMarker(markerView);


        // invalidate makes the chart redraw with the new data and settings.
        facturesGraph.invalidate();
    }

    @OnClick(R.id.facture_choisir_date)
    public void choisirDate() {
        // Swaps the menu for the date picker row and slides the row in from the right over 500 ms.
        menuLayout.setVisibility(View.GONE);
        datePickerLayout.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.SlideInRight).duration(500).repeat(0).playOn(datePickerLayout);
    }

    @OnClick(R.id.facture_choisir_date_de)
    public void choisirDateDe() {

        Calendar calendar = dateDebut;
        // Mode 0 routes whichever onDateSet fires to the start bound.
        datePickerMode = 0;
        Calendar c = Calendar.getInstance();
        int thisYear = c.get(Calendar.YEAR);
        int thisMonth = c.get(Calendar.MONTH);
        int thisDay = c.get(Calendar.DAY_OF_MONTH);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The material picker opens on the current dateDebut. Its maximum is the chosen end
            // date, or today at midnight when no end date has been picked yet.
            com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                    BillsActivity.this,
                    calendar.get(Calendar.YEAR), // Initial year selection
                    calendar.get(Calendar.MONTH), // Initial month selection
                    calendar.get(Calendar.DAY_OF_MONTH) // Inital day selection
            );
            datePickerDialog.setTitle(getResources().getString(R.string.factures_apartir_de));
            if (!jusquaTextView.getText().toString().equals(getResources().getString(R.string.call_history_empty_date))) {
                //adding the maximum date from where to we're we want to choose the date
                datePickerDialog.setMaxDate(dateFin);
            } else {
                Calendar now = Calendar.getInstance();
                int actualYear = now.get(Calendar.YEAR);
                int actualMonth = now.get(Calendar.MONTH);
                int actualDay = now.get(Calendar.DAY_OF_MONTH);
                datePickerDialog.setMaxDate(new GregorianCalendar(actualYear, actualMonth, actualDay));
            }
            datePickerDialog.setAccentColor(getResources().getColor(R.color.b13585_factures_date_picker_fragment_color));
            datePickerMode = 0;
            datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
        } else {

            // The platform picker opens on today instead of dateDebut.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, this, thisYear, thisMonth, thisDay);
            // The system view id "day" is looked up and hidden, so only month and year are chosen;
            // onDateSet then forces the start to day 1. findViewById returns null if the id is
            // absent, and setVisibility would then throw.
            int resID = Resources.getSystem().getIdentifier("day", "id", "android");
            View dayTxt = datePickerDialog.getDatePicker().findViewById(resID);
            dayTxt.setVisibility(View.GONE);

            // Min and max follow the other bound only when its label holds a chosen date.
            if (!deTextView.getText().toString().equals(getResources().getString(R.string.call_history_empty_date))) {
                datePickerDialog.getDatePicker().setMinDate(dateDebut.getTimeInMillis());
            }

            if (!jusquaTextView.getText().toString().equals(getResources().getString(R.string.call_history_empty_date))) {
                datePickerDialog.getDatePicker().setMaxDate(dateFin.getTimeInMillis());
            }

            datePickerHeader = (RelativeLayout) getLayoutInflater().inflate(R.layout.date_picker_header_layout, null);
            datePickerHeaderTxt = datePickerHeader.findViewById(R.id.date_picker_header_txt);
            datePickerHeaderTxt.setText(getResources().getString(R.string.factures_apartir_de));
            datePickerDialog.setCustomTitle(datePickerHeader);


            datePickerDialog.show();
        }


    }

    @OnClick(R.id.facture_choisir_date_jusqua)
    public void choisirDateJusqua() {

        Calendar calendar = dateFin;
        // Mode 1 routes onDateSet to the end bound.
        datePickerMode = 1;
        Calendar c = Calendar.getInstance();
        int thisYear = c.get(Calendar.YEAR);
        int thisMonth = c.get(Calendar.MONTH);
        int thisDay = c.get(Calendar.DAY_OF_MONTH);


        // The platform dialog is built for both branches, but only the pre-Lollipop branch shows
        // it.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, this, thisYear, thisMonth, thisDay);
        if (!deTextView.getText().toString().equals(getResources().getString(R.string.call_history_empty_date))) {
            datePickerDialog.getDatePicker().setMinDate(dateDebut.getTimeInMillis());
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog1 = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                    BillsActivity.this,
                    calendar.get(Calendar.YEAR), // Initial year selection
                    calendar.get(Calendar.MONTH), // Initial month selection
                    calendar.get(Calendar.DAY_OF_MONTH) // Inital day selection
            );
            datePickerDialog1.setTitle(getResources().getString(R.string.factures_jusqua));
            if (!deTextView.getText().toString().equals(getResources().getString(R.string.call_history_empty_date))) {
                //adding the min date from where to we're we want to choose the date
                datePickerDialog1.setMinDate(dateDebut);
            }

            Calendar now = Calendar.getInstance();
            int actualYear = now.get(Calendar.YEAR);
            int actualMonth = now.get(Calendar.MONTH);
            int actualDay = now.get(Calendar.DAY_OF_MONTH);
            // The end date can never be after today, whether or not a start date was chosen.
            datePickerDialog1.setMaxDate(new GregorianCalendar(actualYear, actualMonth, actualDay));
            datePickerDialog1.setAccentColor(getResources().getColor(R.color.b13585_factures_date_picker_fragment_color));
            datePickerMode = 1;
            datePickerDialog1.show(getSupportFragmentManager(), "Datepickerdialog");
        } else {
            int resID = Resources.getSystem().getIdentifier("day", "id", "android");
            View dayTxt = datePickerDialog.getDatePicker().findViewById(resID);
            dayTxt.setVisibility(View.GONE);

            datePickerHeader = (RelativeLayout) getLayoutInflater().inflate(R.layout.date_picker_header_layout, null);
            datePickerHeaderTxt = datePickerHeader.findViewById(R.id.date_picker_header_txt);
            datePickerHeaderTxt.setText(getResources().getString(R.string.factures_jusqua));

            datePickerDialog.setCustomTitle(datePickerHeader);

            datePickerDialog.show();
        }

    }

    @OnClick(R.id.facture_choisir_date_quit)
    public void quitterDate() {
        // Leaving the date row restores the menu and drops any active filter.
        datePickerLayout.setVisibility(View.GONE);
        menuLayout.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.SlideInLeft).duration(500).repeat(0).playOn(menuLayout);
        clearDateFilter();
    }

    /**
     * Resets both labels to the placeholder and refilters the full list. dateDebut and dateFin
     * keep their last values and become the initial picker selections next time.
     */
    public void clearDateFilter() {

        deTextView.setText(getResources().getString(R.string.call_history_empty_date));
        jusquaTextView.setText(getResources().getString(R.string.call_history_empty_date));
        // A null list becomes empty so the two-argument filter can iterate safely before any
        // fetch.
        if (bills == null) bills = new ArrayList<>();
        payedBills = filterByStatus("2", bills);
        nonPayedBills = filterByStatus("0", bills);
        nonPayedBills.addAll(filterByStatus("1", bills));
        //rebuild the pager and keep the current page
        int currentPagePositon = viewPager.getCurrentItem();
        initPagerAdapter();
        viewPager.setCurrentItem(currentPagePositon);
    }

    @OnClick(R.id.facture_choisir_date_select)
    public void chooseDate() {

        // Both labels must hold chosen dates; otherwise the shared error dialog shows
        // FIELDS_DATE_NOT_COMPLETE.
        if (deTextView.getText().toString().equals(getResources().getString(R.string.call_history_empty_date)) || jusquaTextView.getText().toString().equals(getResources().getString(R.string.call_history_empty_date))) {
            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(BillsActivity.this, "FIELDS_DATE_NOT_COMPLETE", getResources().getString(R.string.internal_server_error)));
        } else {
            List<Bill> billsSotedByDate = new ArrayList<>();
            if (bills != null) {
                int size = bills.size();
                for (Bill bill : bills) {
                    // Both ends are inclusive and compared in epoch milliseconds against the
                    // stored Calendars, which sit at midnight.
                    if (bill.getBillDate() <= dateFin.getTimeInMillis() && bill.getBillDate() >= dateDebut.getTimeInMillis()) {
                        billsSotedByDate.add(bill);
                    }
                }
                payedBills = filterByStatus("2", billsSotedByDate);
                nonPayedBills = filterByStatus("0", billsSotedByDate);
                nonPayedBills.addAll(filterByStatus("1", billsSotedByDate));
                //forced the view pager item to get data from dates given in params
                int currentPagePositon = viewPager.getCurrentItem();
                // Rebuilding the adapter is what pushes the filtered lists into new fragments; the
                // visible tab is kept.
                initPagerAdapter();
                viewPager.setCurrentItem(currentPagePositon);
            }
        }


    }


    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


        if (datePickerMode == 0) {
            int month = (monthOfYear + 1);
            // The label is built without zero padding. For example, month index 2 of year Y gives
            // "01/3/Y".
            String date = "01" + "/" + month + "/" + year;
            deTextView.setText(date);
            dateDebut = new GregorianCalendar(year, monthOfYear, 1);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, monthOfYear, dayOfMonth);
            // getActualMaximum gives the length of the chosen month. For example, February of a
            // leap year gives 29, and the label reads "29/2/year".
            int maxDate = calendar.getActualMaximum(Calendar.DATE);
            dayOfMonth = maxDate;
            int month = (monthOfYear + 1);
            String date = dayOfMonth + "/" + month + "/" + year;
            jusquaTextView.setText(date);
            dateFin = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view event under "Mes factures" on every resume, including returns from
        // the calendar or web view.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Mes factures");
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);


    }




    /**
     * Inner marker class used by initGraph. It shows the tapped point's amount above the point.
     */
    public class CustomMarkerView extends MarkerView {
        public TextView valueTextView;
        public MPPointF mOffset;

        public CustomMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            valueTextView = findViewById(R.id.facture_value);
        }

        @Override
        public MPPointF getOffset() {
            if (mOffset == null) {
                // The offset centres the marker horizontally and lifts it by its full height, so
                // it sits above the point. It is computed once from the measured size at the first
                // call and then reused.
                mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
            }
            return mOffset;
        }


        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // The float amount is printed as is, followed by " dhs". For example, 250 shows as
            // "250.0 dhs".
            valueTextView.setText(e.getY() + " dhs");
            super.refreshContent(e, highlight);
        }
    }

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        if (datePickerMode == 0) {
            int month = (monthOfYear + 1);
            String date = dayOfMonth + "/" + month + "/" + year;
            deTextView.setText(date);
            dateDebut = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        } else {
            int month = (monthOfYear + 1);
            String date = dayOfMonth + "/" + month + "/" + year;
            jusquaTextView.setText(date);
            dateFin = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        }
    }

}
