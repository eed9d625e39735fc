/*
 * Shows the offers fetched for one selected phone line, lets the user narrow them to a month
 * range, and activates an offer after a confirmation popup. onCreate binds the views and reads the
 * line list and selected number from the intent. It then builds a horizontal line switcher and
 * requests the offers; when they arrive, the callback builds the offer adapter and attaches the
 * date-filter buttons to it. Activation runs from displayConfirmDialog to activateOffer, which
 * dismisses the confirmation. The dismiss listener then reads the shared fields
 * activationSuccessful, dialogDismissed and genericError to choose a result popup, and closing
 * that popup reloads the offers.
 */
package ma.inwi.selfcaremobile.activity.cvm;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.wang.avi.AVLoadingIndicatorView;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.adapter.home.cvm.CvmOfferAdapter;
import ma.inwi.selfcaremobile.listners.cvm.ActivateOffer;
import ma.inwi.selfcaremobile.model.cvm.CvmOffer;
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
 * Screen built on MainActivity, whose inherited helpers (updateLocal, manageTopLayout, addLine,
 * logout) are called here.
 */
public class CvmOffersActivity extends MainActivity {

    @BindView(R.id.banner_title)
    public TextView bannertitle;
    @BindView(R.id.top_banner_recycler_view)
    public RecyclerView linesRecyclerView;
    @BindView(R.id.add_new_line)
    public RelativeLayout addNewLine;
    @BindView(R.id.loader)
    public AVLoadingIndicatorView loader;
    @BindView(R.id.no_data_found)
    public TextView no_data_found;
    @BindView(R.id.offerRV)
    public RecyclerView offerRV;
    @BindView(R.id.historyBtn)
    public TextView historyBtn;
    @BindView(R.id.dateFilterBtn)
    public RelativeLayout dateFilterBtn;
    @BindView(R.id.typeFilterLayout)
    public RelativeLayout typeFilterLayout;
    @BindView(R.id.dateFilterLayout)
    public LinearLayout dateFilterLayout;
    @BindView(R.id.startDateLabel)
    public TextView startDateLabel;
    @BindView(R.id.endDateLabel)
    public TextView endDateLabel;
    @BindView(R.id.dateFilter)
    public ImageView dateFilter;
    @BindView(R.id.closeDateFilterLayout)
    public RelativeLayout closeDateFilterLayout;
    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;
    /**
     * Number of the line whose offers are shown, read from the "selectedMdn" extra; it stays null
     * when the intent has no extras. It is sent with both service calls and forwarded to the
     * history screen.
     */
    public String selectedMdn;
    /**
     * Lines from the "lines" extra, replaced by an empty list in initLinesRecyclerView when
     * absent. An empty list makes closing either information popup call logout(false).
     */
    public List<Line> lines;
    public RecyclerView.LayoutManager linesLayoutManager;
    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;


    /**
     * Years start at the current year (set in prepareView) and are changed by the month pickers.
     * Month fields hold 1 to 12 once a month is picked; 0 means none was picked, and the filter
     * button then skips parsing that label.
     */
    public int startYear = 0;
    public int startMonth = 0;
    public int endYear = 0;
    public int endMonth = 0;
    /**
     * Rebuilt on each displayConfirmDialog call; the activation callbacks dismiss it, and that
     * dismissal is what shows the result popup.
     */
    public DialogPlus confirmDialog;
    /**
     * Built once, on first use, and reused; later calls only replace its title and body texts.
     */
    public DialogPlus wsDialog;
    /**
     * Last error parsed from an error body, shared by the offer load and the activation call. The
     * confirmation dismiss listener uses "INTERNAL_SERVER_ERROR" when it is null.
     */
    public GenericError genericError;
    /**
     * Set to true only when the activation call succeeds with a non-null body.
     */
    public boolean activationSuccessful = false;
    /**
     * True means the confirmation was closed by the user, or nothing is pending, so its dismiss
     * listener shows no result. activateOffer sets it to false so the dismissal that follows the
     * response shows the result popup.
     */
    public boolean dialogDismissed = false;
    public DialogPlus activationDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The inherited updateLocal runs before setContentView, and ButterKnife.bind must run
        // before prepareView, because the bound fields are null until then.
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.activity_cvm_offers);
        ButterKnife.bind(this);
        manageTopLayout(this, false);
        prepareView();
        // Extras must be read before the line switcher and the offer request, since both use lines
        // and selectedMdn.
        getExtras();
        handleAppLinks();
        initLinesRecyclerView();
        // The request is asynchronous, so initListeners runs first. The offer callback later
        // replaces the close-filter listener set there with one that also resets the adapter.
        initOffers();
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on every resume, including returns from the history screen.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Offre CVM");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    public void prepareView() {
        bannertitle.setText(getString(R.string.Mes_messages).toLowerCase());
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_call_history_top_bar));
        // Placeholder shown until a month is picked; the filter button never parses it, because
        // the matching month field is still 0.
        startDateLabel.setText("--/--/----");
        endDateLabel.setText("--/--/----");
        startYear = Calendar.getInstance().get(Calendar.YEAR);
        endYear = Calendar.getInstance().get(Calendar.YEAR);
        no_data_found.setVisibility(View.GONE);
        activationSuccessful = false;
        // Starting as true means a confirmation dismissed before any activation shows no result
        // popup.
        dialogDismissed = true;
    }

    private void getExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            selectedMdn = extras.getString("selectedMdn");
            // Unchecked cast of the serialized extra; if the key is absent, lines stays null and
            // is replaced later.
            lines = (ArrayList<Line>) extras.getSerializable("lines");

        }
    }

    private void handleAppLinks() {
        Intent intent = this.getIntent();
        intent.getAction();
        intent.getData();
    }

    private void initLinesRecyclerView() {

        // Guarantees a non-null list for the adapter, for Utils.getMdnPosition and for the later
        // lines.isEmpty checks.
        if (lines == null) {
            lines = new ArrayList<Line>();
        }
        linesLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        linesRecyclerView.setLayoutManager(linesLayoutManager);
        // The adapter gets the index of selectedMdn in lines as its checked position, computed by
        // Utils.getMdnPosition.
        linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines, new RecyclerViewItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Tapping the line already checked does nothing. Any other line restarts the home
                // screen for that line's number.
                if (position != linesRecyclerViewAdapter.getCheckedPosition()) {
                    // Stores "closeRatingDialog" = "true" in shared preferences before leaving;
                    // the code that reads it is in the home screen.
                    SharedPreferencesUtil.putString(CvmOffersActivity.this, "closeRatingDialog", "true");
                    Intent intent = new Intent(CvmOffersActivity.this, AccueilActivity.class);
                    intent.putExtra("selectedMdn", lines.get(position).getMdn());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // finishAffinity closes this activity and the ones below it in the task, and
                    // FLAG_ACTIVITY_CLEAR_TOP is set too, so the home screen opens as a fresh task
                    // root for the new line.
                    finishAffinity();
                    finish();
                    startActivity(intent);
                }


            }
        }, Utils.getMdnPosition(lines, selectedMdn), getApplicationContext());
        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);
    }

    @OnClick(R.id.back_arrow)
    public void back() {
        onBackPressed();
    }

    private void initListeners() {
        // Logs the history event, puts the labels back to placeholders and the years back to the
        // current year, then opens the history screen with the same number and lines.
        historyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle params = new Bundle();
                FirebaseAnalytics.getInstance(CvmOffersActivity.this)
                        .logEvent("historique_offres_cvm", params);

                startDateLabel.setText("--/--/----");
                endDateLabel.setText("--/--/----");

                int currYear = Calendar.getInstance().get(Calendar.YEAR);

                startYear = currYear;
                endYear = currYear;

                Intent intent = new Intent(CvmOffersActivity.this, CvmHistoryActivity.class);
                intent.putExtra("selectedMdn", selectedMdn);
                intent.putExtra("lines", (ArrayList<Line>) lines);
                startActivity(intent);
            }
        });
        // Temporary handler that only clears the labels; a successful, non-empty offer load
        // replaces it with one that also restores the adapter's full list.
        closeDateFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDateLabel.setText("--/--/----");
                endDateLabel.setText("--/--/----");
            }
        });

    }

    public void initOffers() {
        // Cleared on every load, because closing the activation result popup calls initOffers
        // again.
        activationSuccessful = false;
        // Retrofit's enqueue runs the call in the background and delivers both callbacks on the
        // main thread, so the views can be touched directly.
        loader.show();
        HttpClientService.getInstance().getClient(this).getCvmOffers(selectedMdn).enqueue(new Callback<List<CvmOffer>>() {
            @Override
            public void onResponse(Call<List<CvmOffer>> call, Response<List<CvmOffer>> response) {
                loader.hide();
                if (response.isSuccessful()) {
                    // A successful response with no body is shown the same way as an empty list:
                    // the no-data text with message M1182.
                    if (response.body() == null) {
                        no_data_found.setVisibility(View.VISIBLE);
                        no_data_found.setText(getString(R.string.M1182));
                    } else {
                        // The empty list is replaced at once by the response body; only the body
                        // is used.
                        List<CvmOffer> cvmOffers = new ArrayList<>();
                        cvmOffers = response.body();


                        if (cvmOffers.isEmpty()) {
                            no_data_found.setVisibility(View.VISIBLE);
                            no_data_found.setText(getString(R.string.M1182));
                        } else {
                            // A new adapter is built for each load. Its activate callback logs
                            // "profiter_offre_cvm" and opens the confirmation for that offer.
                            CvmOfferAdapter adapter = new CvmOfferAdapter(cvmOffers, CvmOffersActivity.this, new ActivateOffer() {
                                @Override
                                public void activateOffer(CvmOffer cvmOffer) {
                                    Bundle params = new Bundle();
                                    FirebaseAnalytics.getInstance(CvmOffersActivity.this)
                                            .logEvent("profiter_offre_cvm", params);

                                    displayConfirmDialog(cvmOffer);
                                }
                            });
                            offerRV.setLayoutManager(new LinearLayoutManager(CvmOffersActivity.this));
                            offerRV.setAdapter(adapter);
                            // Filter button, attached only once offers exist. Each bound is parsed
                            // from its label only when its month field is non-zero, and is
                            // otherwise left null. Example: picking month index 2 sets startMonth
                            // to 3 and the label to "01/03/<startYear>", which parses to the first
                            // day of that month.
                            dateFilterBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                                    Date startDate = null, endDate = null;
                                    if (startMonth != 0) {
                                        try {
                                            startDate = formatter.parse(startDateLabel.getText().toString());
                                        } catch (ParseException e) {
                                            // A start label that cannot be parsed is passed as
                                            // null. An end label that cannot be parsed also stays
                                            // null, because endDate starts as null.
                                            startDate = null;
                                        }
                                    }
                                    if (endMonth != 0) {
                                        try {
                                            endDate = formatter.parse(endDateLabel.getText().toString());
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    adapter.showData(startDate, endDate);
                                }
                            });
                            // Replaces the handler from initListeners now that the adapter exists,
                            // so closing the filter also restores the unfiltered list. The month
                            // fields are not reset, so the labels stay as placeholders until a
                            // picker changes them.
                            closeDateFilterLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startDateLabel.setText("--/--/----");
                                    endDateLabel.setText("--/--/----");
                                    adapter.resetData();
                                }
                            });

                        }
                    }
                } else {
                    // An error response with no error body gets the generic internal error message
                    // without any parsing.
                    if (response.errorBody() == null) {
                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.internal_server_error));
                    } else {
                        try {
                            String error = response.errorBody().string();
                            // Gson returns null for an empty body, so the code falls back to
                            // "INTERNAL_SERVER_ERROR". ErrorMessages.manageErrorMessage maps the
                            // code to a message, with internal_server_error as its default text.
                            genericError = new Gson().fromJson(error, GenericError.class);
                            if (genericError == null) {
                                genericError = new GenericError();
                                genericError.setCode("INTERNAL_SERVER_ERROR");
                            }
                            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(CvmOffersActivity.this, genericError.getCode(), getResources().getString(R.string.internal_server_error)));
                        } catch (Exception e) {
                            displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.internal_server_error));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<CvmOffer>> call, Throwable t) {
                // Network or conversion failure: the loader is hidden and the generic error popup
                // is shown.
                loader.hide();
                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.internal_server_error));
            }
        });
    }

    @OnClick(R.id.add_new_line)
    public void add_line() {
        // Delegates to the inherited addLine with the current list, which is non-null after
        // initLinesRecyclerView.
        addLine(this, lines);
    }

    @OnClick(R.id.startDateLayout)
    public void chooseStartDate() {
        // Calendar.MONTH is 0-based, matching the picker's 0 to 11 month range.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);

        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(this,
                new MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int selectedMonth, int selectedYear) {

                    }
                }, startYear, currentMonth);
        // Allowed years run from four years before startYear to four after; picking a year outside
        // that window needs a second opening after the year has moved.
        MonthPickerDialog month = builder.setActivatedMonth(6)
                .setMinYear(startYear - 4)
                .setActivatedYear(startYear)
                .setActivatedMonth(currentMonth)
                .setMaxYear(startYear + 4)
                .setMinMonth(0)
                .setTitle(getString(R.string.Mes_messages_date_debut))
                .setMonthRange(0, 11)
                .setOnMonthChangedListener(new MonthPickerDialog.OnMonthChangedListener() {
                    @Override
                    public void onMonthChanged(int selectedMonth) {
                        // Converts the picker's 0-based index to a 1-based month and zero-pads
                        // one-digit months. Index 0 gives startMonth 1 and "01/01/<startYear>";
                        // index 10 gives 11 and "01/11/<startYear>".
                        startMonth = selectedMonth + 1;
                        if (startMonth < 10)
                            startDateLabel.setText("01/0" + startMonth + "/" + startYear);
                        else
                            startDateLabel.setText("01/" + startMonth + "/" + startYear);
                    }
                })
                .setOnYearChangedListener(new MonthPickerDialog.OnYearChangedListener() {
                    @Override
                    public void onYearChanged(int selectedYear) {
                        // A year change keeps the last month. While startMonth is still 0, the
                        // filter button ignores this label whatever it shows.
                        startYear = selectedYear;

                        if (startMonth < 10)
                            startDateLabel.setText("01/0" + startMonth + "/" + startYear);
                        else
                            startDateLabel.setText("01/" + startMonth + "/" + startYear);
                    }
                })
                .build();
        month.show();
    }

    @OnClick(R.id.endDateLayout)
    public void chooseEndDate() {
        // Same picker setup as chooseStartDate, centred on endYear, writing endMonth and
        // endDateLabel.
        Calendar calendar = Calendar.getInstance();
        int currentMonth = calendar.get(Calendar.MONTH);
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(this,
                new MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int selectedMonth, int selectedYear) {
                    }
                }, endYear, currentMonth);
        MonthPickerDialog month = builder.setActivatedMonth(6)
                .setMinYear(endYear - 4)
                .setActivatedYear(endYear)
                .setActivatedMonth(currentMonth)
                .setMaxYear(endYear + 4)
                .setMinMonth(0)
                .setTitle(getString(R.string.Mes_messages_date_fin))
                .setMonthRange(0, 11)
                .setOnMonthChangedListener(new MonthPickerDialog.OnMonthChangedListener() {
                    @Override
                    public void onMonthChanged(int selectedMonth) {
                        // Same conversion as the start picker: index 5 gives endMonth 6 and
                        // "01/06/<endYear>".
                        endMonth = selectedMonth + 1;
                        if (endMonth < 10)
                            endDateLabel.setText("01/0" + endMonth + "/" + endYear);
                        else
                            endDateLabel.setText("01/" + endMonth + "/" + endYear);
                    }
                })
                .setOnYearChangedListener(new MonthPickerDialog.OnYearChangedListener() {
                    @Override
                    public void onYearChanged(int selectedYear) {
                        // Keeps endMonth; the label is parsed only once endMonth is non-zero.
                        endYear = selectedYear;
                        if (endMonth < 10)
                            endDateLabel.setText("01/0" + endMonth + "/" + endYear);
                        else
                            endDateLabel.setText("01/" + endMonth + "/" + endYear);
                    }
                })
                .build();
        month.show();
    }

    private void displayConfirmDialog(CvmOffer cvmOffer) {
        // A fresh view and dialog are built for each offer, and the confirmation loader is bound
        // to this view so activateOffer can hide it.
        View confirmationView = getLayoutInflater().inflate(R.layout.popup_confirmation, null);
        TextView body = (TextView) confirmationView.findViewById(R.id.body);
        LinearLayout actions = (LinearLayout) confirmationView.findViewById(R.id.actions_layout);
        AVLoadingIndicatorView confirmationLoader = (AVLoadingIndicatorView) confirmationView.findViewById(R.id.confirmation_loader);
        body.setText(getResources().getString(R.string.M1181));

        // The dialog cannot be cancelled by a back press or an outside tap, so it closes only
        // through the buttons below or through the activation callbacks.
        confirmDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(confirmationView))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, final View view) {
                        switch (view.getId()) {
                            case R.id.close:
                                // Close works only while the page loader's visibility is GONE.
                                // dialogDismissed is set before dismiss so the dismiss listener
                                // shows no result popup.
                                if (confirmDialog != null && loader.getVisibility() == View.GONE) {
                                    dialogDismissed = true;
                                    confirmDialog.dismiss();
                                }
                                break;
                            case R.id.cancel:
                                if (confirmDialog != null) {
                                    dialogDismissed = true;
                                    confirmDialog.dismiss();
                                }
                                break;
                            // The dialog stays open with its loader visible; the activation
                            // callback dismisses it once the server answers.
                            case R.id.validate:

                                Bundle params = new Bundle();
                                FirebaseAnalytics.getInstance(CvmOffersActivity.this)
                                        .logEvent("valider_offre_cvm", params);
                                confirmationLoader.setVisibility(View.VISIBLE);
                                activateOffer(cvmOffer, confirmationLoader);
                                break;
                        }
                    }
                })

                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // dialogDismissed is false only between activateOffer and this dismissal.
                        // Example: a successful response with a body sets activationSuccessful to
                        // true, so the information popup with M1180 appears; otherwise the error
                        // code decides the message, with M1111 as the default.
                        if (!dialogDismissed){
                            if (activationSuccessful)
                                displayWsDialogActivation(getString(R.string.popup_information), getString(R.string.M1180));
                            else
                                displayWsDialogActivation(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(CvmOffersActivity.this, genericError != null ? genericError.getCode() : "INTERNAL_SERVER_ERROR", getResources().getString(R.string.M1111)));
                        }
                        // Reset so that a later dismissal does not repeat the result popup.
                        dialogDismissed = true;
                    }
                })
                .create();
        confirmDialog.show();
    }

    private void activateOffer(CvmOffer cvmOffer, AVLoadingIndicatorView indicator) {
        // Both flags are reset before the request, so the dismissal after the response always
        // reports this attempt.
        activationSuccessful = false;
        dialogDismissed = false;
        HttpClientService.getInstance().getClient(this).activateCvmOffer(selectedMdn, cvmOffer).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    indicator.setVisibility(View.GONE);
                    // A successful status with a null body counts as a failure.
                    activationSuccessful = response.body() != null;
                } else {
                    if (response.errorBody() == null) {
                        activationSuccessful = false;
                    } else {
                        try {
                            String error = response.errorBody().string();
                            // Same parsing as the offer load: an empty body gives null, which
                            // becomes an "INTERNAL_SERVER_ERROR" code.
                            genericError = new Gson().fromJson(error, GenericError.class);
                            if (genericError == null) {
                                genericError = new GenericError();
                                genericError.setCode("INTERNAL_SERVER_ERROR");
                            }
                        } catch (Exception e) {
                            // A failure reading or parsing the body creates genericError if it is
                            // null and overwrites any existing code with "INTERNAL_SERVER_ERROR".
                            if (genericError == null) {
                                genericError = new GenericError();
                            }
                            genericError.setCode("INTERNAL_SERVER_ERROR");
                        }
                    }
                }
                // Dismissing here, with dialogDismissed still false, makes the confirmation's
                // dismiss listener show the result popup.
                if (confirmDialog != null)
                    confirmDialog.dismiss();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Network failure: the loader is hidden, the attempt is marked as failed, and the
                // confirmation is dismissed so the error popup appears.
                indicator.setVisibility(View.GONE);
                activationSuccessful = false;
                if (confirmDialog != null)
                    confirmDialog.dismiss();
            }
        });
    }

    private void displayWsDialog(String title, String error) {
        // The freshly inflated view is used only when wsDialog is first built; on later calls the
        // texts are written into the existing holder view instead.
        View wsInformationlayout = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView failedTitle = (TextView) wsInformationlayout.findViewById(R.id.title);
        TextView body = (TextView) wsInformationlayout.findViewById(R.id.body);
        failedTitle.setText(title);
        body.setText(error);
        if (wsDialog == null)
            wsDialog = DialogPlus.newDialog(this)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(wsInformationlayout))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override

                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.close:
                                    if (wsDialog != null) {
                                        wsDialog.dismiss();
                                        // With no lines, closing the error popup calls the
                                        // inherited logout(false).
                                        if (lines == null || lines.isEmpty()) {
                                            logout(false);
                                        }
                                    }
                                    break;
                            }
                        }
                    })
                    .create();
        ((TextView) wsDialog.getHolderView().findViewById(R.id.title)).setText(title);
        ((TextView) wsDialog.getHolderView().findViewById(R.id.body)).setText(error);
        wsDialog.show();
    }

    private void displayWsDialogActivation(String title, String error) {
        // Same reuse as displayWsDialog, kept in a separate dialog so that its dismissal can
        // reload the list.
        View wsInformationlayout = getLayoutInflater().inflate(R.layout.ws_popup_information, null);

        TextView failedTitle = (TextView) wsInformationlayout.findViewById(R.id.title);
        TextView body = (TextView) wsInformationlayout.findViewById(R.id.body);
        failedTitle.setText(title);
        body.setText(error);
        if (activationDialog == null)
            activationDialog = DialogPlus.newDialog(this)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(wsInformationlayout))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.close:
                                    if (activationDialog != null) {
                                        activationDialog.dismiss();
                                        // As in displayWsDialog, an empty line list leads to
                                        // logout(false) after closing.
                                        if (lines == null || lines.isEmpty()) {
                                            logout(false);
                                        }
                                    }
                                    break;
                            }
                        }
                    })
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus dialog) {
                            // Any dismissal of the result popup reloads the offers, which resets
                            // activationSuccessful and rebuilds the adapter and filter handlers.
                            initOffers();
                        }
                    })
                    .create();
        ((TextView) activationDialog.getHolderView().findViewById(R.id.title)).setText(title);
        ((TextView) activationDialog.getHolderView().findViewById(R.id.body)).setText(error);
        activationDialog.show();
    }
}
