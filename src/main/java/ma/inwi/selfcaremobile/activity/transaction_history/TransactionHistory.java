/*
 * Shows the subscriber's transaction history, fetched from a remote service, as a list sorted
 * newest first, with a date-range filter and a category filter that can be combined. onCreate
 * builds the category choices and adapters, sets default dates and then starts the first request.
 * Each successful response replaces the full list and passes it to updateListe, which sorts it and
 * rebinds the list view. applyFilter derives transactionsDate from the full list, and
 * applyFilterCategorie narrows either list by the selected categories; the dateFilter and
 * categorieFilter flags decide which list each step starts from. Request and validation errors
 * appear in a non-cancelable dialog whose text comes from ErrorMessages.
 */
package ma.inwi.selfcaremobile.activity.transaction_history;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.adapter.home.transaction_history.ActionGridViewAdapter;
import ma.inwi.selfcaremobile.adapter.home.transaction_history.TransactionHistoryListAdapter;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.transaction_history.Action;
import ma.inwi.selfcaremobile.model.transaction_history.TransactionItem;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The activity is itself the listener for both date pickers, so onDateSet relies on
 * selectedDatePicker to tell whether the start or the end date was picked.
 */
public class TransactionHistory extends MainActivity implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener{

    /**
     * Set once a complete date range has been applied and cleared by clearFilter; while it is
     * true, category filtering starts from transactionsDate instead of the full list.
     */
    boolean dateFilter;
    /**
     * True while at least one category is selected: applyFilterCategorie sets it and
     * updateRecyclerView clears it when the selection comes back empty. While it is true, date
     * filtering ends by reapplying the category filter.
     */
    boolean categorieFilter;
    @BindView(R.id.banner_title)
    TextView bannertitle;
    @BindView(R.id.top_banner_layout)
    RelativeLayout topBannerLayout;
    @BindView(R.id.linear_layout_filter)
    LinearLayout linearLayoutFilter;

    @BindView(R.id.transactionhistory_list)
    StickyListHeadersListView transactionList;
    /**
     * Full list from the last successful response, null until one arrives. Filters copy matching
     * items into new lists, but updateListe sorts this list in place when it is displayed.
     */
    private List<TransactionItem> transactions;
    private TransactionHistoryListAdapter transactionAdapter;
    @BindView(R.id.loader_transaction)
    RelativeLayout loaderTransactions;
    @BindView(R.id.transactionhistory_no_data)
    TextView noDataFoundText;
    //DatePicker
    @BindView(R.id.transactionhistory_de_layout)
    RelativeLayout deLayout;
    @BindView(R.id.transactionhistory_de_textview)
    TextView deTextView;
    @BindView(R.id.transactionhistory_jusqua_layout)
    RelativeLayout jusquaLayout;
    @BindView(R.id.transactionhistory_jusqua_textview)
    TextView jusquaTextView;

    @BindView(R.id.transactionhistory_swipecontainer)
    SwipeRefreshLayout refreshLayout;

    /**
     * Start and end of the range at local midnight. initDates sets defaults that only seed the
     * pickers; onDateSet replaces them with the user's picks.
     */
    private Calendar dateDebut;
    private Calendar dateFin;
    private int selectedDatePicker;  // 0 pour "de" , 1 pour "jusqua"

    private DialogPlus wsDialog;
    private DialogPlus filterDialogCategorie;
    @BindView(R.id.transactionhistory_date_picker_layout)
    LinearLayout datePickerLayout;
    @BindView(R.id.text_view_categorie)
    TextView text_view_categorie;

    /**
     * Fixed set of ten categories; each code is compared case-insensitively with
     * TransactionItem.getCode.
     */
    private List<Action> actions;
    private ActionGridViewAdapter actionAdapter;
    /**
     * Selection last validated in the category dialog; null until the dialog is validated once.
     */
    private List<Action> selectedActions;

    /**
     * Rebuilt from scratch on every applyFilterCategorie call.
     */
    private List<TransactionItem> transactionsCategorie;
    /**
     * Null until applyFilter first runs with both dates chosen.
     */
    private List<TransactionItem> transactionsDate;


    private RecyclerView.LayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to run after setContentView and before prepareVariables,
        // changePolices and initDates, since all three write to bound views.
        super.onCreate(savedInstanceState);

        updateLocal();
        setContentView(R.layout.transaction_history);
        ButterKnife.bind(this);
        handleAppLinks();

        prepareVariables();
        changePolices();
        super.manageTopLayout(this,false);

        // initDates must run before either picker can open, because both pickers read dateDebut
        // and dateFin directly.
        initDates();
        getTransactions();
    }

    /**
     * Picks the font for the two date labels from the stored language: "fr" gets one font asset
     * and any other value gets the other.
     */
    private void changePolices() {
        String language = SharedPreferencesUtil.getValue(getApplicationContext(), "language");

        if (language.equals("fr")) {
            Utils.changeTextviewFont(getApplicationContext(), jusquaTextView, "inwi-medium.otf");
            Utils.changeTextviewFont(getApplicationContext(), deTextView, "inwi-medium.otf");
        } else {
            Utils.changeTextviewFont(getApplicationContext(), jusquaTextView, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(getApplicationContext(), deTextView, "hacen_casablanca.ttf");
        }
    }







    /**
     * Builds the category chooser around the shared actionAdapter, so the same adapter instance
     * backs the grid every time the dialog opens. The dialog can't be dismissed by tapping
     * outside; only the validate view applies the adapter's current selection, while cancel and
     * close just dismiss.
     */
    private void displayFilterDialogCategorie(String title, String body){
        View headerView = getLayoutInflater().inflate(R.layout.popup_select_filter, null);
        TextView titleTextview = (TextView) headerView.findViewById(R.id.title);
        TextView bodyTexView = (TextView) headerView.findViewById(R.id.body);
        GridView actionsListe = (GridView) headerView.findViewById(R.id.items);
        titleTextview.setText(title);
        bodyTexView.setText(body);
        actionsListe.setAdapter(actionAdapter);

        filterDialogCategorie = DialogPlus.newDialog(TransactionHistory.this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(headerView))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialogPlus, View view) {
                        switch (view.getId()) {
                            case R.id.validate:
                                //apply the filter
                                updateRecyclerView(actionAdapter.getSelectedActions());
                                if (filterDialogCategorie!=null)
                                    filterDialogCategorie.dismiss();
                                break;
                            case R.id.cancel:
                                if (filterDialogCategorie!=null)
                                    filterDialogCategorie.dismiss();
                                break;
                            case R.id.close:
                                if (filterDialogCategorie!=null)
                                    filterDialogCategorie.dismiss();
                                break;
                        }
                    }
                })
                .create();
        filterDialogCategorie.show();
    }
    private void handleAppLinks(){
        Intent receivedIntent = getIntent();

        String receivedAction = receivedIntent.getAction();
        Uri link = receivedIntent.getData();
    }


    /**
     * Shared error popup. It can't be dismissed by tapping outside, so only the close view
     * dismisses it; each call replaces wsDialog with the new dialog.
     */
    private void displayWsDialog(String title, String errorMsg){
        View headerView = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView titleTextview = (TextView) headerView.findViewById(R.id.title);
        TextView bodyTexView = (TextView) headerView.findViewById(R.id.body);
        titleTextview.setText(title);
        bodyTexView.setText(errorMsg);

        wsDialog = DialogPlus.newDialog(TransactionHistory.this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(headerView))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialogPlus, View view) {
                        switch (view.getId()) {
                            case R.id.close:
                                if (wsDialog!=null)
                                    wsDialog.dismiss();
                                break;
                        }
                    }
                })
                .create();
        wsDialog.show();
    }
    private void prepareVariables(){
        // Each entry pairs a translated label with the code matched against transaction codes in
        // applyFilterCategorie.
        actions = new ArrayList<>();
        actions.add(new Action(getString(R.string.transaction_cat1),"PROFILE"));
        actions.add(new Action(getString(R.string.transaction_cat2),"LINES"));
        actions.add(new Action(getString(R.string.transaction_cat3),"REFILL"));
        actions.add(new Action(getString(R.string.transaction_cat4),"BILLS"));
        actions.add(new Action(getString(R.string.transaction_cat5),"ROAMING"));
        actions.add(new Action(getString(R.string.transaction_cat6),"SERVICE"));
        actions.add(new Action(getString(R.string.transaction_cat7),"GIFTS"));
        actions.add(new Action(getString(R.string.transaction_cat8),"ASSISTANCE"));
        actions.add(new Action(getString(R.string.transaction_cat9),"MESSAGES"));
        actions.add(new Action(getString(R.string.transaction_cat10),"SETTING"));

        bannertitle.setText(getString(R.string.transaction_title));
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_call_history_top_bar));
        actionAdapter = new ActionGridViewAdapter(TransactionHistory.this, actions);


        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);



        // On a fresh start this runs before any request, so transactions is still null and an
        // empty list is sorted and bound. Double.compare with the arguments swapped gives
        // descending order: for times 100 and 200 the comparator returns a positive value for
        // (100, 200), so 200 comes first.
        Collections.sort(transactions == null ? new ArrayList<TransactionItem>() : transactions, new Comparator<TransactionItem>() {

            public int compare(TransactionItem arg0, TransactionItem arg1) {
                return Double.compare(arg1.getAddTime(), arg0.getAddTime());
            }
        });

        transactionAdapter = new TransactionHistoryListAdapter(TransactionHistory.this, transactions == null ? new ArrayList<TransactionItem>() : transactions);
        transactionList.setAdapter(transactionAdapter);
        dateFilter=false;
        categorieFilter=false;

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.createAccountStepsMagenta_af2f82));
        refreshLayout.setEnabled(true);
        // A pull-down reloads the data through refreshTransactions, which drives the swipe spinner
        // instead of the full-screen loader.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshTransactions();
            }
        });
    }



    @OnClick(R.id.back)
    void back(){
        onBackPressed();

    }
    /**
     * Both labels must show a picked date rather than the empty placeholder; otherwise an error
     * dialog with code FIELDS_DATE_NOT_COMPLETE is shown and no flag or list changes.
     */
    @OnClick(R.id.transactionhistory_filtrer)
    void applyFilter(){
        if(deTextView.getText().toString().equals(getResources().getString(R.string.call_history_empty_date))
                || jusquaTextView.getText().toString().equals(getResources().getString(R.string.call_history_empty_date))){
                //un champs ou les deux sont vide
                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(TransactionHistory.this, "FIELDS_DATE_NOT_COMPLETE", getResources().getString(R.string.internal_server_error)));
        }
        else{
            dateFilter=true;
            transactionsDate = new ArrayList<>();
            // Filters chain: the date range always narrows the full list, and an active category
            // filter is then reapplied to that result. transactionsDate is rebuilt from scratch on
            // every call.
            if(categorieFilter==false){
            //la liste des transactions pré-filtrée selon la date est affichée
            if(transactions!=null){
                // The end date is copied so dateFin itself is left unchanged for the picker.
                // Moving the copy one day ahead makes the whole end day count: with start 1/3
                // 00:00 and end 5/3 00:00 the upper bound becomes 6/3 00:00, so a transaction at
                // 5/3 18:00 is kept, and the comparison is inclusive at both ends.
                Calendar dateFinNew = Calendar.getInstance();
                dateFinNew.setTime(dateFin.getTime());
                dateFinNew.add(Calendar.DATE, 1);
                for(TransactionItem transaction:transactions){
                    // getAddTime is compared with Calendar millis, so it is read as epoch
                    // milliseconds.
                    if(transaction.getAddTime()<=dateFinNew.getTimeInMillis() && transaction.getAddTime()>=dateDebut.getTimeInMillis()){
                        transactionsDate.add(transaction);
                    }
                }

                updateListe(transactionsDate);
            }else {
                // With no response received yet, only the no-data text is shown and the bound list
                // is left as it is.
                noDataFoundText.setVisibility(View.VISIBLE);
            }

            }else{
                //la liste des transactions pré-filtrée selon la date est affichée
                if(transactions!=null){
                    Calendar dateFinNew = Calendar.getInstance();
                    dateFinNew.setTime(dateFin.getTime());
                    dateFinNew.add(Calendar.DATE, 1);

                    for(TransactionItem transaction:transactions){
                        if(transaction.getAddTime()<=dateFinNew.getTimeInMillis() && transaction.getAddTime()>=dateDebut.getTimeInMillis()){
                                transactionsDate.add(transaction);
                            }
                    }
                    // dateFilter is already true here, so applyFilterCategorie takes
                    // transactionsDate as its base list.
                    applyFilterCategorie();
                }else {
                    noDataFoundText.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    @OnClick(R.id.transactionhistory_vider_filtre)
    void clearFilter(){
        // Resetting the labels to the placeholder makes applyFilter refuse until both dates are
        // picked again. dateDebut and dateFin keep the last picks, so the pickers reopen on them.
        deTextView.setText(getResources().getString(R.string.call_history_empty_date));
        jusquaTextView.setText(getResources().getString(R.string.call_history_empty_date));
        dateFilter=false;
        // Without the date range, the view falls back to the full list, or to the category filter
        // applied to the full list.
        if(categorieFilter==false){
            //categorie n'est pas filtrée
            updateListe(transactions);
        }else{
            //categorie est filtrée
            applyFilterCategorie();
        }


    }

    @OnClick(R.id.linear_layout_filter)
    void displayFilterdialog(){
        displayFilterDialogCategorie(getString(R.string.popup_information),getString(R.string.transaction_choix_categorie));
    }

    /**
     * Sorts the given list in place, newest first, and binds a new adapter each time instead of
     * updating the old one. A null list binds an empty adapter and hides the no-data text; only an
     * empty non-null list shows that text.
     */
    private void updateListe(List<TransactionItem> transactions){
        // Also hides the first-load loader, so every path that displays a list clears it.
        loaderTransactions.setVisibility(View.GONE);

        Collections.sort(transactions == null ? new ArrayList<TransactionItem>() : transactions, new Comparator<TransactionItem>() {

            public int compare(TransactionItem arg0, TransactionItem arg1) {
                return Double.compare(arg1.getAddTime(), arg0.getAddTime());
            }
        });

        transactionAdapter = new TransactionHistoryListAdapter(TransactionHistory.this, transactions == null ? new ArrayList<TransactionItem>() : transactions);
        transactionList.setAdapter(transactionAdapter);

        if(transactions!=null && transactions.size()==0){
            noDataFoundText.setVisibility(View.VISIBLE);
        }else {
            noDataFoundText.setVisibility(View.GONE);
            transactionAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Filters whichever base list dateFilter selects against the current selectedActions. A
     * transaction is added once for each selected action whose code equals its code ignoring case,
     * so "refill" matches the REFILL category.
     */
    public void applyFilterCategorie(){
        categorieFilter=true;
        transactionsCategorie = new ArrayList<>();
        if(dateFilter == false){
            //la liste des transactions pré-filtrée selon la categorie est affichée

            if (transactions != null) {
                // Base is the full list when no date range is active.
                for (TransactionItem t : transactions) {

                    for (Action action : selectedActions) {
                        if (t.getCode().equalsIgnoreCase(action.getCode())) {
                            transactionsCategorie.add(t);
                        }
                    }
                }
                updateListe(transactionsCategorie);
            }else {
                noDataFoundText.setVisibility(View.VISIBLE);
            }
        }else{
            //la liste des transactions pré-filtrée selon la date est affichée

            if (transactionsDate != null) {
                // Base is the date-filtered list, so both filters apply together.
                for (TransactionItem t : transactionsDate) {

                    for (Action action : selectedActions) {
                        if (t.getCode().equalsIgnoreCase(action.getCode())) {
                            transactionsCategorie.add(t);
                        }
                    }
                }
                updateListe(transactionsCategorie);
            }else {
                noDataFoundText.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.transactionhistory_de_layout)
    void choisirDateDe(){
        // The picker opens on the current start date. Its maximum is the picked end date when one
        // is shown, and otherwise today at midnight, so the start can't be later than the end or
        // in the future.
        Calendar toDisplay = dateDebut;
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(this,
                toDisplay.get(Calendar.YEAR),
                toDisplay.get(Calendar.MONTH),
                toDisplay.get(Calendar.DAY_OF_MONTH));
        dpd.setTitle(getResources().getString(R.string.factures_apartir_de));
        if(!jusquaTextView.getText().toString().equals(getResources().getString(R.string.call_history_empty_date))){
            dpd.setMaxDate(dateFin);
        }else{
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            Calendar calendar2 = new GregorianCalendar(year, month, day);
            dpd.setMaxDate(calendar2);
        }
        dpd.setAccentColor(getResources().getColor(R.color.b13585_factures_date_picker_fragment_color));
        // Tells onDateSet that this pick is the start date.
        selectedDatePicker = 0;
        dpd.show(getSupportFragmentManager(), "Datepickerdialog");
    }
    @OnClick(R.id.transactionhistory_jusqua_layout)
    void choisirDateJusqua(){
        // The picker opens on the current end date and can never go past today. A minimum is set
        // only when a start date has actually been picked.
        Calendar toDisplay = dateFin;
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(this,
                toDisplay.get(Calendar.YEAR),
                toDisplay.get(Calendar.MONTH),
                toDisplay.get(Calendar.DAY_OF_MONTH));
        dpd.setTitle(getResources().getString(R.string.factures_jusqua));
        if(!deTextView.getText().toString().equals(getResources().getString(R.string.call_history_empty_date))){
            dpd.setMinDate(dateDebut);
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar calendar2 = new GregorianCalendar(year, month, day);
        dpd.setMaxDate(calendar2);
        dpd.setAccentColor(getResources().getColor(R.color.b13585_factures_date_picker_fragment_color));
        // Tells onDateSet that this pick is the end date.
        selectedDatePicker = 1;
        dpd.show(getSupportFragmentManager(), "Datepickerdialog");
    }
    /**
     * Defaults the end to today at midnight and the start to the same day one month earlier. Month
     * index 0 becomes -1, so the start wraps to index 11 of the previous year. Because
     * GregorianCalendar is lenient, day 31 in a shorter month rolls forward: from the 31st of
     * March the start comes out as the 2nd or 3rd of March.
     */
    public void initDates(){
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        dateFin = new GregorianCalendar(year, month, day);
        month--;
        if(month<0){
            year--;
            dateDebut = new GregorianCalendar(year, 11, day);
        }else{
            dateDebut = new GregorianCalendar(year, month, day);
        }
        // The labels stay on the placeholder, so these defaults only seed the pickers and don't
        // count as a chosen range for applyFilter.
        deTextView.setText(getResources().getString(R.string.call_history_empty_date));
        jusquaTextView.setText(getResources().getString(R.string.call_history_empty_date));
    }
    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        if(selectedDatePicker == 0){
            String date = dayOfMonth+"/"+(monthOfYear+1)+"/"+year;
            deTextView.setText(date);
            dateDebut = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        }else{
            String date = dayOfMonth+"/"+(monthOfYear+1)+"/"+year;
            jusquaTextView.setText(date);
            dateFin = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen-view analytics event on every resume, not only on the first display.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Historique transactions");
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }


    /**
     * Sends the same request as getTransactions but drives the swipe spinner. A successful
     * response replaces the full list and displays it through updateListe without reapplying
     * filters, while dateFilter and categorieFilter keep their values.
     */
    void refreshTransactions()
    {
        refreshLayout.setRefreshing(true);
        HttpClientService.getInstance().getClient(TransactionHistory.this)
                .getTransactions()
                .enqueue(new Callback<List<TransactionItem>>() {
                    @Override
                    public void onResponse(Call<List<TransactionItem>> call, Response<List<TransactionItem>> response) {
                        refreshLayout.setRefreshing(false);
                        if(response.isSuccessful()) {

                            // A successful response with no body is reported as an internal server
                            // error, and the current list is kept.
                            if(response.body() == null){
                                // Internal server error
                                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(TransactionHistory.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                            }else{
                                transactions =response.body();
                                if(transactions == null)
                                    transactions = new ArrayList<>();

                                updateListe(transactions);
                            }

                        }
                        else
                        {
                            refreshLayout.setRefreshing(false);
                            // With no error body, the generic internal server error message is
                            // shown.
                            if(response.errorBody() == null){
                                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(TransactionHistory.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                            }else{
                                try {
                                    // The error body is read as JSON into GenericError, and its
                                    // code picks the message from ErrorMessages, which also
                                    // receives the internal-server-error text. An empty parse
                                    // result falls back to the INTERNAL_SERVER_ERROR code, and any
                                    // read or parse exception goes to the catch below.
                                    String errorJson = response.errorBody().string();

                                    GenericError genericError = new Gson().fromJson(errorJson, GenericError.class);
                                    if(genericError == null){
                                        genericError = new GenericError();
                                        genericError.setCode("INTERNAL_SERVER_ERROR");
                                    }
                                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(TransactionHistory.this, genericError.getCode(), getResources().getString(R.string.internal_server_error)));
                                }catch (Exception e){
                                    // Internal server error
                                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(TransactionHistory.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));

                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<TransactionItem>> call, Throwable t) {
                        // Network or conversion failure: the spinner stops and the generic error
                        // dialog is shown.
                        refreshLayout.setRefreshing(false);
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(TransactionHistory.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                    }
                });
    }

    /**
     * First load, started from onCreate. The full-screen loader covers the list until a response
     * or failure arrives.
     */
    public void getTransactions(){
        // Hidden again once the request answers or fails.
        loaderTransactions.setVisibility(View.VISIBLE);
        HttpClientService.getInstance().getClient(TransactionHistory.this)
                .getTransactions()
                .enqueue(new Callback<List<TransactionItem>>() {
                    @Override
                    public void onResponse(Call<List<TransactionItem>> call, Response<List<TransactionItem>> response) {
                        loaderTransactions.setVisibility(View.GONE);
                        if(response.isSuccessful()) {

                            if(response.body() == null){
                                // Internal server error
                                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(TransactionHistory.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                            }else{
                                // The new list becomes the base for any later filtering.
                                transactions =response.body();
                                if(transactions == null)
                                    transactions = new ArrayList<>();

                                updateListe(transactions);
                            }

                        }
                        else
                        {
                            if(response.errorBody() == null){
                                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(TransactionHistory.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                            }else{
                                try {
                                    String errorJson = response.errorBody().string();

                                    // Same error decoding as in refreshTransactions: a
                                    // GenericError code is mapped to a message, with
                                    // INTERNAL_SERVER_ERROR as the fallback code.
                                    GenericError genericError = new Gson().fromJson(errorJson, GenericError.class);
                                    if(genericError == null){
                                        genericError = new GenericError();
                                        genericError.setCode("INTERNAL_SERVER_ERROR");
                                    }
                                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(TransactionHistory.this, genericError.getCode(), getResources().getString(R.string.internal_server_error)));
                                }catch (Exception e){
                                    // Internal server error
                                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(TransactionHistory.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));

                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<TransactionItem>> call, Throwable t) {
                        loaderTransactions.setVisibility(View.GONE);
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(TransactionHistory.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                    }
                });
    }


    /**
     * Receives the validated selection from the category dialog, shows it as a label, stores it,
     * and redisplays the list.
     */
    public void updateRecyclerView(List<Action> selectedActions){
        StringBuilder actions = new StringBuilder();
        if(selectedActions!=null && !selectedActions.isEmpty()){
            for (Action action: selectedActions){
                actions.append(action.getAction());
                // lastIndexOf leaves out the separator after the final item, so a selection of A,
                // B and C shows as "A, B, C".
                if(selectedActions.lastIndexOf(action)!=selectedActions.size()-1){
                    actions.append(", ");

                }
            }
        }
        text_view_categorie.setText(actions);
        this.selectedActions=selectedActions;
        // An empty selection turns the category filter off and shows the date-filtered list when a
        // range is active, or the full list otherwise.
        if(selectedActions.size()==0){
            categorieFilter=false;
            //if no categorie is selected
            if(dateFilter==false){
                //if there is no date filter
                updateListe(transactions);
            }else {
                updateListe(transactionsDate);
            }
        }else{
            // A non-empty selection is applied on top of whichever base list the date filter
            // selects.
            applyFilterCategorie();
        }

    }

}
