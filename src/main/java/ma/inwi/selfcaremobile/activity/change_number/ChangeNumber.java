/*
 * Runs the screen where a subscriber picks a replacement number for the line chosen on the
 * previous screen. The intent extras supply the current number and the subscriber's lines;
 * onCreate binds the views, reads those extras, then fills the header and a horizontal line
 * picker, where choosing another line restarts AccueilActivity for that line. Four expandable tier
 * sections and one pattern search each fetch candidate numbers through HttpClientService when
 * opened, and opening one collapses the others. Choosing a number opens a confirmation dialog
 * whose validate button calls ChangeMdn; the callback records testSuccess, testClose and errorCode
 * and dismisses the dialog, and the dismiss listener reads those fields to show the outcome or a
 * recharge offer.
 */
package ma.inwi.selfcaremobile.activity.change_number;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.activity.recharge.RechargeActivity;
import ma.inwi.selfcaremobile.adapter.home.change_number.ChangeNumberGoldGridViewAdapter;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.listners.change_number.GridViewClickListner;
import ma.inwi.selfcaremobile.model.change_number.ChangeNumberItem;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Inherits updateLocal, manageTopLayout and addLine from MainActivity. Every view field is public
 * and stays null until ButterKnife.bind runs in onCreate, so no method that touches them may run
 * before that call.
 */
public class ChangeNumber extends MainActivity {

    /**
     * Clicking this layout forwards the current lines to the inherited addLine through add_line.
     */
    @BindView(R.id.add_new_line)
    public RelativeLayout addNewLine;

    /**
     * Shown by the custom search callback when the server returned no candidate and hidden when it
     * returned at least one; no other path changes it.
     */
    @BindView(R.id.no_number_found)
    public RelativeLayout noNumberFound;

    @BindView(R.id.banner_title)
    public TextView bannertitle;

    /**
     * Holds one of two price strings, picked in prepareView from the selected line's type.
     */
    @BindView(R.id.price)
    public TextView price;

    /**
     * Both this and numeroActuel show selectedMdn in the same spaced form, followed by a
     * left-to-right mark.
     */
    @BindView(R.id.my_number)
    public TextView myNumber;

    @BindView(R.id.changenumber_numeroactuel)
    public TextView numeroActuel;

    /**
     * Pattern typed for the custom search; any edit clears the error shown on myNumberInputLayout.
     */
    @BindView(R.id.changenumber_monnumero_text)
    public EditTextWithClickableDrawable myNumberEditText;

    /**
     * Wraps the standard tier; visible only when the selected line's type matches the B2C postpaid
     * string, hidden for any other type and when lines is empty.
     */
    @BindView(R.id.changenumber_formule_standard_container)
    public LinearLayout standardContainer;

    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;

    /**
     * Shows M1001 below the pattern field when a search is run with an empty pattern.
     */
    @BindView(R.id.changenumber_monnumero_layout)
    public TextInputLayout myNumberInputLayout;

    // gold section
    @BindView(R.id.changenumber_gold_hiddenlayout)
    public LinearLayout goldHiddenLayout;
    /**
     * Each tier section has a hidden layout toggled by its header, a loader shown while its
     * request runs, a grid filled from the response and an indicator swapped between selected and
     * not-selected drawables.
     */
    @BindView(R.id.changenumber_gold_loader)
    public RelativeLayout goldLoader;
    @BindView(R.id.changenumber_gold_gridview)
    public GridView goldGridView;
    @BindView(R.id.changenumber_gold_indicateur)
    public ImageView goldIndicateur;
    /**
     * Replaced by a new adapter on every successful gold load; the silver, bronze, standard and
     * custom adapters follow the same rule.
     */
    public ChangeNumberGoldGridViewAdapter goldAdapter;
    // silver section
    @BindView(R.id.changenumber_silver_hiddenlayout)
    public LinearLayout silverHiddenLayout;
    @BindView(R.id.changenumber_silver_loader)
    public RelativeLayout silverLoader;
    @BindView(R.id.changenumber_silver_gridview)
    public GridView silverGridView;
    @BindView(R.id.changenumber_silver_indicateur)
    public ImageView silverIndicateur;
    public ChangeNumberGoldGridViewAdapter silverAdapter;
    // bronze section
    @BindView(R.id.changenumber_bronze_hiddenlayout)
    public LinearLayout bronzeHiddenLayout;
    @BindView(R.id.changenumber_bronze_loader)
    public RelativeLayout bronzeLoader;
    @BindView(R.id.changenumber_bronze_gridview)
    public GridView bronzeGridView;
    @BindView(R.id.changenumber_bronze_indicateur)
    public ImageView bronzeIndicateur;
    public ChangeNumberGoldGridViewAdapter bronzeAdapter;
    // standard section
    @BindView(R.id.changenumber_standard_hiddenlayout)
    public LinearLayout standardHiddenLayout;
    @BindView(R.id.changenumber_standard_loader)
    public RelativeLayout standardLoader;
    @BindView(R.id.changenumber_standard_gridview)
    public GridView standardGridView;
    @BindView(R.id.changenumber_standard_indicateur)
    public ImageView standardIndicateur;
    public ChangeNumberGoldGridViewAdapter standardAdapter;
    // custom section
    @BindView(R.id.changenumber_custom_hiddenlayout)
    public LinearLayout customHiddenLayout;
    @BindView(R.id.changenumber_custom_loader)
    public RelativeLayout customLoader;
    /**
     * The custom section has no indicator image; its visibility and customOpened are the whole of
     * its state.
     */
    @BindView(R.id.changenumber_custom_gridview)
    public GridView customGridView;
    public ChangeNumberGoldGridViewAdapter customAdapter;

    /**
     * Horizontal list of the subscriber's lines in the top banner; tapping a line other than the
     * current one leaves this screen.
     */
    @BindView(R.id.top_banner_recycler_view)
    public RecyclerView linesRecyclerView;
    /**
     * Created with the index of selectedMdn in lines as its checked position, which the click
     * handler compares against to ignore taps on the current line.
     */
    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;
    public RecyclerView.LayoutManager linesLayoutManager;

    /**
     * Number of the line being changed, read from the selectedMdn extra; every request in this
     * class is made for it. Stays null when the intent carries no extras.
     */
    public String selectedMdn;
    /**
     * Lines of the subscriber from the lines extra; initLinesRecyclerView replaces a null value
     * with an empty list before the adapter is built, and the list is passed on to
     * RechargeActivity.
     */
    public List<Line> lines;
    /**
     * Entry of lines at selectedMdn's position; set only when lines is non-empty.
     */
    public Line selectedLine;
    /**
     * 0 when the selected line's type matches the B2C postpaid string, 1 for any other type; left
     * at its default of 0 when lines is empty.
     */
    public int clientType;

    // open state of each section
    public boolean goldOpened;
    /**
     * Each flag mirrors whether its hidden layout is visible; the show and close methods keep them
     * in step, and the toggle methods read them to choose between opening and closing.
     */
    public boolean silverOpened;
    public boolean bronzeOpened;
    public boolean standardOpened;
    public boolean customOpened;

    /**
     * wsDialog is built once and then reused with new text; changeNumberValidateDialog is rebuilt
     * for every chosen number; refillAccount is built on first use only.
     */
    public DialogPlus wsDialog, changeNumberValidateDialog, refillAccount;

    /**
     * Each list becomes the server's answer for its section with one close entry appended at the
     * end, and is the list the section's adapter and click handler index into.
     */
    public List<ChangeNumberItem> goldItems, silverItems, bronzeItems, standardItems, customItems;

    /**
     * True when the confirmation dialog is dismissed by its own close or cancel buttons, so the
     * dismiss listener shows nothing; changeNumber sets it false before its request so the
     * dismissal it triggers reports the outcome.
     */
    public boolean testClose = true;
    /**
     * Set by the changeNumber callback: true only for a successful response with a non-null body.
     */
    public boolean testSuccess = false;
    /**
     * Outcome code read by the dismiss listener when a change fails; changeNumber assigns it
     * before sending, so it is never null when the listener reads it.
     */
    public String errorCode;
    /**
     * Records which button closed the refill dialog: true for validate, false for close or cancel.
     */
    public boolean goToRefillAccount;
    /**
     * Copy of the closeRatingDialog preference as it stood when the screen was created; the line
     * picker writes true to that preference before leaving.
     */
    public String closeRatingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The calls run in dependency order: updateLocal before the layout is inflated, bind
        // before any view field is used, getExtras before prepareView and initLinesRecyclerView
        // because both read selectedMdn and lines, and initListners once the edit text is bound.
        updateLocal();
        setContentView(R.layout.change_number);
        ButterKnife.bind(this);
        manageTopLayout(this, false);

        getExtras();
        prepareVariables();
        prepareView();
        initLinesRecyclerView();
        initListners();


        // Read from shared preferences under the same key the line picker writes before restarting
        // AccueilActivity.
        closeRatingDialog=SharedPreferencesUtil.getValue(ChangeNumber.this,"closeRatingDialog");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logs a screen-view event on every resume, not only the first, so coming back from
        // RechargeActivity logs another one.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Changement de numero");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Starts every section closed with empty item lists, and sets the confirmation flags to their
     * idle values: testClose true so a dismissal without a request shows nothing, testSuccess
     * false.
     */
    private void prepareVariables() {
        goldOpened = false;
        silverOpened = false;
        bronzeOpened = false;
        standardOpened = false;
        customOpened = false;

        goldItems = new ArrayList<>();
        silverItems = new ArrayList<>();
        bronzeItems = new ArrayList<>();
        standardItems = new ArrayList<>();
        customItems = new ArrayList<>();

        testClose = true;
        testSuccess = false;
    }

    private void prepareView() {
        // Enables error display so searchMyNumber can show M1001 under the field.
        myNumberInputLayout.setErrorEnabled(true);
        bannertitle.setText(getString(R.string.changenumber_titre));
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_factures_top_bar));

        // The Unicode left-to-right mark appended after the spaced number keeps the digits in
        // reading order when the interface runs right to left.
        numeroActuel.setText(Utils.addSpaceToNumbers(selectedMdn, 2) + "\u200e");
        myNumber.setText(Utils.addSpaceToNumbers(selectedMdn, 2) + "\u200e");
        if ((lines != null) && !lines.isEmpty()) {
            // Utils.getMdnPosition gives the index of selectedMdn within lines, which is used
            // directly; the same index is later handed to the line adapter as its checked
            // position.
            selectedLine = lines.get(Utils.getMdnPosition(lines, selectedMdn));
            // The line type is compared case-insensitively with the B2C postpaid string resource;
            // a match shows the standard tier with the changenumber_price text, any other type
            // hides the tier and uses changenumber_price0.
            if (selectedLine.getType().equalsIgnoreCase(getResources().getString(R.string.B2CPostpaid))) {
                clientType = 0;
                standardContainer.setVisibility(View.VISIBLE);
                price.setText(getString(R.string.changenumber_price));
            } else {
                clientType = 1;
                // hide the container
                standardContainer.setVisibility(View.GONE);
                price.setText(getString(R.string.changenumber_price0));
            }
        } else {
            // hide the container
            standardContainer.setVisibility(View.GONE);
        }

        // The language preference picks the fonts: exactly "fr" gives the inwi-medium font to both
        // the layout and the input text, any other value gives the hacen_casablanca font.
        if (SharedPreferencesUtil.getValue(ChangeNumber.this, "language").equals("fr")) {
            Utils.changeLayoutFont(ChangeNumber.this, myNumberInputLayout, "inwi-medium.otf");
            Utils.changeInputTextFont(ChangeNumber.this, myNumberEditText, "inwi-medium.otf");
        } else {
            Utils.changeLayoutFont(ChangeNumber.this, myNumberInputLayout, "hacen_casablanca.ttf");
            Utils.changeInputTextFont(ChangeNumber.this, myNumberEditText, "hacen_casablanca.ttf");
        }
    }

    private void getExtras() {

        // Leaves selectedMdn and lines untouched, hence null, when there is no intent or it has no
        // extras.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getExtras() != null) {
                Bundle extras = intent.getExtras();
                selectedMdn = extras.getString("selectedMdn");
                // The lines extra is read as a Serializable and cast to ArrayList, so the sender
                // must put an ArrayList of Line.
                lines = (ArrayList<Line>) extras.getSerializable("lines");
            }
        }
    }

    private void initListners() {
        // Only onTextChanged acts: any change to the pattern clears the error set by an empty
        // search, so the message disappears as soon as the user types.
        myNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                myNumberInputLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initLinesRecyclerView() {
        // Ensures the adapter and the click handler below index into a non-null list even when the
        // intent carried none.
        if (lines == null) {
            lines = new ArrayList<>();
        }
        // Horizontal, non-reversed layout so the lines sit side by side in the top banner.
        linesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linesRecyclerView.setLayoutManager(linesLayoutManager);
        linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines,
                new RecyclerViewItemClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // Tapping the line already checked does nothing; any other line restarts
                        // the home screen for that line.
                        if (position == linesRecyclerViewAdapter.getCheckedPosition()) {
                            return;
                        } else {
                            // Stores true under closeRatingDialog before leaving, the same key
                            // onCreate reads.
                            SharedPreferencesUtil.putString(ChangeNumber.this, "closeRatingDialog", "true");

                            // The intent carries the tapped line's number and is built before
                            // finishAffinity and finish close this activity together with those
                            // below it that share its affinity; startActivity then launches
                            // AccueilActivity with CLEAR_TOP.
                            Intent intent = new Intent(ChangeNumber.this, AccueilActivity.class);
                            intent.putExtra("selectedMdn", lines.get(position).getMdn());
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            finishAffinity();
                            finish();
                            startActivity(intent);
                        }
                    }
                },
                Utils.getMdnPosition(lines, selectedMdn), getApplicationContext());
        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);
    }

    @OnClick(R.id.back_image_button)
    public void back() {
        // Delegates to the system back behaviour, so the back image and the device back button act
        // the same.
        onBackPressed();
    }

    @OnClick(R.id.add_new_line)
    public void add_line() {
        // Passes the current lines to the inherited addLine.
        addLine(ChangeNumber.this, lines);
    }

    //gold section
    @OnClick(R.id.changenumber_gold_expandable_optionlayout)
    public void showGoldHiddenLayout() {
        // Toggles the gold section. Opening marks it selected, collapses every other section and
        // starts a fresh request, so each reopening reloads the list; closing only hides the
        // layout and resets the indicator, leaving any request in flight to finish.
        if (goldOpened) {
            goldHiddenLayout.setVisibility(View.GONE);
            goldIndicateur.setBackgroundResource(R.drawable.change_number_formule_cercle_not_selected);
            goldIndicateur.setImageResource(R.drawable.changenumber_formule_not_selected);
            goldOpened = false;
        } else {
            goldHiddenLayout.setVisibility(View.VISIBLE);
            goldIndicateur.setBackgroundResource(R.drawable.change_number_formule_cercle_selected);
            goldIndicateur.setImageResource(R.drawable.changenumber_formule_selected);
            goldOpened = true;
            // closeOthers runs before the request so at most one section is expanded while this
            // one loads.
            closeOthers("gold");
            initGoldGridView();
        }
    }

    private void initGoldGridView() {
        // Shows the loader, then asks for candidates of category GOLD for selectedMdn. The
        // callback either fills the grid and hides the loader, or shows an error dialog and
        // collapses the section through closeGold.
        goldLoader.setVisibility(View.VISIBLE);
        Call<List<ChangeNumberItem>> call = HttpClientService.getInstance().getClient(ChangeNumber.this).getChangeNumbers(selectedMdn, "GOLD");
        call.enqueue(new Callback<List<ChangeNumberItem>>() {
            @Override
            public void onResponse(Call<List<ChangeNumberItem>> call, Response<List<ChangeNumberItem>> response) {
                if (response.isSuccessful()) {
                    // A successful status with no body is handled like a server error.
                    if (response.body() == null) {
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                        // The section is closed and its indicator reset, even if the user
                        // toggled it meanwhile. A failed load never leaves an empty section open.
                        closeGold();
                    } else {
                        goldItems = response.body();
                        if (goldItems == null) {
                            goldItems = new ArrayList<>();
                        }

                        // A trailing entry labelled with the close string and zero price and fees
                        // is added, so the grid always ends with it and holds at least one item
                        // even when the server returns an empty list.
                        goldItems.add(new ChangeNumberItem(getString(R.string.changenumber_fermer), "", 0d, "", 0d, ""));

                        // A new adapter per load, wired to this section's list: chooseNumber opens
                        // the confirmation dialog and close collapses the section.
                        goldAdapter = new ChangeNumberGoldGridViewAdapter(ChangeNumber.this, goldItems, new GridViewClickListner() {
                            @Override
                            public void chooseNumber(int position, String mdn) {
                                // position indexes goldItems, the same list given to the adapter,
                                // so the chosen item carries its price and fees into the dialog.
                                displayValidateDialog(mdn, goldItems.get(position));
                            }

                            @Override
                            public void close() {
                                // Calling the toggle while goldOpened is true takes its closing
                                // branch, which collapses the section.
                                showGoldHiddenLayout();
                            }
                        });
                        goldGridView.setAdapter(goldAdapter);
                        // The loader is hidden only here; the failure paths collapse the whole
                        // section instead.
                        goldLoader.setVisibility(View.GONE);
                    }
                } else {
                    // For error statuses the body is read as JSON into GenericError and its code
                    // is used; no error body, an unreadable body or a body Gson turns into null
                    // all fall back to INTERNAL_SERVER_ERROR, with internal_server_error as the
                    // default message.
                    if (response.errorBody() == null) {
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                    } else {
                        try {
                            String error = response.errorBody().string();
                            GenericError genericError = new Gson().fromJson(error, GenericError.class);
                            // Gson returns null for an empty body, which this branch covers.
                            if (genericError == null) {
                                genericError = new GenericError();
                                genericError.setCode("INTERNAL_SERVER_ERROR");
                            }
                            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, genericError.getCode(), getResources().getString(R.string.internal_server_error)));
                        } catch (Exception e) {
                            // Any exception while reading or parsing the body, malformed JSON
                            // included, falls back to the generic code.
                            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                        }
                    }
                    // Runs for every non-success status, after whichever dialog was shown.
                    closeGold();
                }
            }

            @Override
            public void onFailure(Call<List<ChangeNumberItem>> call, Throwable t) {
                // onFailure covers requests that got no usable response, such as network errors,
                // and is treated like a server error.
                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                closeGold();
            }
        });
    }

    // silver section
    @OnClick(R.id.changenumber_silver_expandable_optionlayout)
    public void showSilverHiddenLayout() {
        // Same toggle as the gold section, applied to the silver views and silverOpened.
        if (silverOpened) {
            silverHiddenLayout.setVisibility(View.GONE);
            silverIndicateur.setBackgroundResource(R.drawable.change_number_formule_cercle_not_selected);
            silverIndicateur.setImageResource(R.drawable.changenumber_formule_not_selected);
            silverOpened = false;
        } else {
            silverHiddenLayout.setVisibility(View.VISIBLE);
            silverIndicateur.setBackgroundResource(R.drawable.change_number_formule_cercle_selected);
            silverIndicateur.setImageResource(R.drawable.changenumber_formule_selected);
            silverOpened = true;
            closeOthers("silver");
            initSilverGridView();
        }
    }

    private void initSilverGridView() {
        // Same flow as initGoldGridView with category SILVER; success fills silverItems and the
        // silver grid, and any failure ends in closeSilver.
        silverLoader.setVisibility(View.VISIBLE);
        Call<List<ChangeNumberItem>> call = HttpClientService.getInstance().getClient(ChangeNumber.this).getChangeNumbers(selectedMdn, "SILVER");
        call.enqueue(new Callback<List<ChangeNumberItem>>() {
            @Override
            public void onResponse(Call<List<ChangeNumberItem>> call, Response<List<ChangeNumberItem>> response) {
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                        closeSilver();
                    } else {
                        silverItems = response.body();


                        if (silverItems == null) {
                            silverItems = new ArrayList<>();
                        }

                        // Same trailing close entry as in the gold list.
                        silverItems.add(new ChangeNumberItem(getString(R.string.changenumber_fermer), "", 0d, "", 0d, ""));

                        silverAdapter = new ChangeNumberGoldGridViewAdapter(ChangeNumber.this, silverItems, new GridViewClickListner() {
                            @Override
                            public void chooseNumber(int position, String mdn) {
                                displayValidateDialog(mdn, silverItems.get(position));
                            }

                            @Override
                            public void close() {
                                // Takes the closing branch of the toggle, since silverOpened is
                                // true while the grid is shown.
                                showSilverHiddenLayout();
                            }
                        });
                        silverGridView.setAdapter(silverAdapter);
                        silverLoader.setVisibility(View.GONE);
                    }
                } else {
                    if (response.errorBody() == null) {
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                    } else {
                        try {
                            String error = response.errorBody().string();
                            GenericError genericError = new Gson().fromJson(error, GenericError.class);
                            if (genericError == null) {
                                genericError = new GenericError();
                                genericError.setCode("INTERNAL_SERVER_ERROR");
                            }
                            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, genericError.getCode(), getResources().getString(R.string.internal_server_error)));
                        } catch (Exception e) {
                            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                        }
                    }
                    closeSilver();
                }
            }

            @Override
            public void onFailure(Call<List<ChangeNumberItem>> call, Throwable t) {
                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                closeSilver();
            }
        });
    }

    // bronze section
    @OnClick(R.id.changenumber_bronze_expandable_optionlayout)
    public void showBronzeHiddenLayout() {
        // Same toggle as the gold section, applied to the bronze views and bronzeOpened.
        if (bronzeOpened) {
            bronzeHiddenLayout.setVisibility(View.GONE);
            bronzeIndicateur.setBackgroundResource(R.drawable.change_number_formule_cercle_not_selected);
            bronzeIndicateur.setImageResource(R.drawable.changenumber_formule_not_selected);
            bronzeOpened = false;
        } else {
            bronzeHiddenLayout.setVisibility(View.VISIBLE);
            bronzeIndicateur.setBackgroundResource(R.drawable.change_number_formule_cercle_selected);
            bronzeIndicateur.setImageResource(R.drawable.changenumber_formule_selected);
            bronzeOpened = true;
            closeOthers("bronze");
            initBronzeGridView();
        }
    }

    private void initBronzeGridView() {
        // Same flow as initGoldGridView with category BRONZE; any failure ends in closeBronze.
        bronzeLoader.setVisibility(View.VISIBLE);
        Call<List<ChangeNumberItem>> call = HttpClientService.getInstance().getClient(ChangeNumber.this).getChangeNumbers(selectedMdn, "BRONZE");
        call.enqueue(new Callback<List<ChangeNumberItem>>() {
            @Override
            public void onResponse(Call<List<ChangeNumberItem>> call, Response<List<ChangeNumberItem>> response) {
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                        closeBronze();
                    } else {
                        bronzeItems = response.body();


                        if (bronzeItems == null) {
                            bronzeItems = new ArrayList<>();
                        }

                        bronzeItems.add(new ChangeNumberItem(getString(R.string.changenumber_fermer), "", 0d, "", 0d, ""));

                        bronzeAdapter = new ChangeNumberGoldGridViewAdapter(ChangeNumber.this, bronzeItems, new GridViewClickListner() {
                            @Override
                            public void chooseNumber(int position, String mdn) {
                                // position indexes bronzeItems, the list given to this adapter.
                                displayValidateDialog(mdn, bronzeItems.get(position));
                            }

                            @Override
                            public void close() {
                                showBronzeHiddenLayout();
                            }
                        });
                        bronzeGridView.setAdapter(bronzeAdapter);
                        bronzeLoader.setVisibility(View.GONE);
                    }
                } else {
                    if (response.errorBody() == null) {
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                    } else {
                        try {
                            String error = response.errorBody().string();
                            GenericError genericError = new Gson().fromJson(error, GenericError.class);
                            if (genericError == null) {
                                genericError = new GenericError();
                                genericError.setCode("INTERNAL_SERVER_ERROR");
                            }
                            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, genericError.getCode(), getResources().getString(R.string.internal_server_error)));
                        } catch (Exception e) {
                            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                        }
                    }
                    closeBronze();
                }
            }

            @Override
            public void onFailure(Call<List<ChangeNumberItem>> call, Throwable t) {
                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                closeBronze();
            }
        });
    }

    // standard section
    @OnClick(R.id.changenumber_standard_expandable_optionlayout)
    public void showStandardHiddenLayout() {
        // Same toggle as the gold section, applied to the standard views and standardOpened.
        if (standardOpened) {
            standardHiddenLayout.setVisibility(View.GONE);
            standardIndicateur.setBackgroundResource(R.drawable.change_number_formule_cercle_not_selected);
            standardIndicateur.setImageResource(R.drawable.changenumber_formule_not_selected);
            standardOpened = false;
        } else {
            standardHiddenLayout.setVisibility(View.VISIBLE);
            standardIndicateur.setBackgroundResource(R.drawable.change_number_formule_cercle_selected);
            standardIndicateur.setImageResource(R.drawable.changenumber_formule_selected);
            standardOpened = true;
            closeOthers("standard");
            initStandardGridView();
        }
    }

    private void initStandardGridView() {
        standardLoader.setVisibility(View.VISIBLE);
        // The standard tier is requested with the category string NORMAL, not STANDARD.
        Call<List<ChangeNumberItem>> call = HttpClientService.getInstance().getClient(ChangeNumber.this).getChangeNumbers(selectedMdn, "NORMAL");
        call.enqueue(new Callback<List<ChangeNumberItem>>() {
            @Override
            public void onResponse(Call<List<ChangeNumberItem>> call, Response<List<ChangeNumberItem>> response) {
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                        closeStandard();
                    } else {
                        standardItems = response.body();

                        if (standardItems == null) {
                            standardItems = new ArrayList<>();
                        }

                        standardItems.add(new ChangeNumberItem(getString(R.string.changenumber_fermer), "", 0d, "", 0d, ""));

                        standardAdapter = new ChangeNumberGoldGridViewAdapter(ChangeNumber.this, standardItems, new GridViewClickListner() {
                            @Override
                            public void chooseNumber(int position, String mdn) {
                                // position indexes standardItems, the list given to this adapter.
                                displayValidateDialog(mdn, standardItems.get(position));
                            }

                            @Override
                            public void close() {
                                showStandardHiddenLayout();
                            }
                        });
                        standardGridView.setAdapter(standardAdapter);
                        standardLoader.setVisibility(View.GONE);
                    }
                } else {
                    if (response.errorBody() == null) {
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                    } else {
                        try {
                            String error = response.errorBody().string();
                            GenericError genericError = new Gson().fromJson(error, GenericError.class);
                            if (genericError == null) {
                                genericError = new GenericError();
                                genericError.setCode("INTERNAL_SERVER_ERROR");
                            }
                            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, genericError.getCode(), getResources().getString(R.string.internal_server_error)));
                        } catch (Exception e) {
                            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                        }
                    }
                    closeStandard();
                }
            }

            @Override
            public void onFailure(Call<List<ChangeNumberItem>> call, Throwable t) {
                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                closeStandard();
            }
        });
    }

    // custom section
    public void hideCustomLayout() {
        // Same effect as closeCustom: hides the result area and clears customOpened; the no-number
        // message keeps its last state.
        customHiddenLayout.setVisibility(View.GONE);
        customOpened = false;
    }

    /**
     * Shows the result area and searches for numbers matching the given pattern; unlike the tier
     * sections it does not toggle, so every call reloads.
     */
    public void showCustomHiddenLayout(String mdn) {
        customHiddenLayout.setVisibility(View.VISIBLE);
        customOpened = true;
        initCustomGridView(mdn);
    }

    private void initCustomGridView(String mdn) {
        customLoader.setVisibility(View.VISIBLE);
        // getChangeNumbersCustom sends the current number together with the typed pattern.
        Call<List<ChangeNumberItem>> call = HttpClientService.getInstance().getClient(ChangeNumber.this).getChangeNumbersCustom(selectedMdn, mdn);
        call.enqueue(new Callback<List<ChangeNumberItem>>() {
            @Override
            public void onResponse(Call<List<ChangeNumberItem>> call, Response<List<ChangeNumberItem>> response) {
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                        hideCustomLayout();
                    } else {
                        customItems = response.body();

                        if (customItems == null) {
                            customItems = new ArrayList<>();
                        }

                        customItems.add(new ChangeNumberItem(getString(R.string.changenumber_fermer), "", 0d, "", 0d, ""));

                        customAdapter = new ChangeNumberGoldGridViewAdapter(ChangeNumber.this, customItems, new GridViewClickListner() {
                            @Override
                            public void chooseNumber(int position, String mdn) {
                                // The mdn argument here comes from the adapter and shadows the
                                // pattern passed to initCustomGridView.
                                displayValidateDialog(mdn, customItems.get(position));
                            }

                            @Override
                            public void close() {
                                hideCustomLayout();
                            }
                        });
                        customGridView.setAdapter(customAdapter);
                        customLoader.setVisibility(View.GONE);
                        // only the "close" item means no number was found
                        if (customItems.size() == 1) {
                            // Example: an empty server list becomes one entry once the close item
                            // is appended, so this branch shows the message; two matches make
                            // three entries and the else branch hides it.
                            noNumberFound.setVisibility(View.VISIBLE);
                        } else {
                            noNumberFound.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (response.errorBody() == null) {
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                    } else {
                        try {
                            String error = response.errorBody().string();
                            GenericError genericError = new Gson().fromJson(error, GenericError.class);
                            if (genericError == null) {
                                genericError = new GenericError();
                                genericError.setCode("INTERNAL_SERVER_ERROR");
                            }
                            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, genericError.getCode(), getResources().getString(R.string.internal_server_error)));
                        } catch (Exception e) {
                            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                        }
                    }
                    // Every non-success status collapses the custom area after the error dialog is
                    // shown.
                    hideCustomLayout();
                }
            }

            @Override
            public void onFailure(Call<List<ChangeNumberItem>> call, Throwable t) {
                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                hideCustomLayout();
            }
        });
    }

    /**
     * Handles the search button. The four tier sections are collapsed first but the custom area
     * itself is not, so a previous result stays visible until the new request answers or fails.
     */
    @OnClick(R.id.changenumber_monnumero_button)
    public void searchMyNumber() {
        // first we close the others
        closeOthers("custom");
        // Only an exactly empty pattern is rejected with M1001; a pattern of spaces passes and is
        // sent as typed.
        if (myNumberEditText.getText().toString().equals("")) {
            myNumberInputLayout.setError(getString(R.string.M1001));
        } else {
            // before showing the grid view with the result we must hide the keyboard
            View view = this.getCurrentFocus();
            // getCurrentFocus can be null when no view holds focus, in which case there is no
            // window token to hide the keyboard from.
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // show the grid view and search the numbers with that pattern
            showCustomHiddenLayout(myNumberEditText.getText().toString());
        }
    }

    // common section
    public void closeOthers(String key) {
        // Collapses the four sections other than the named one; the keys are the literal strings
        // used by the show methods, and an unknown key matches no case and closes nothing.
        switch (key) {
            case "gold":
                closeSilver();
                closeBronze();
                closeStandard();
                closeCustom();
                break;
            case "silver":
                closeGold();
                closeBronze();
                closeStandard();
                closeCustom();
                break;
            case "bronze":
                closeGold();
                closeSilver();
                closeStandard();
                closeCustom();
                break;
            case "standard":
                closeGold();
                closeSilver();
                closeBronze();
                closeCustom();
                break;
            case "custom":
                closeGold();
                closeSilver();
                closeBronze();
                closeStandard();
                break;
        }
    }

    /**
     * Forces the gold section closed whatever its state, so calling it on a closed section changes
     * nothing. It leaves the loader, adapter and goldItems as they are, and the other close
     * methods do the same for their sections.
     */
    public void closeGold() {
        // gold
        goldHiddenLayout.setVisibility(View.GONE);
        goldIndicateur.setBackgroundResource(R.drawable.change_number_formule_cercle_not_selected);
        goldIndicateur.setImageResource(R.drawable.changenumber_formule_not_selected);
        goldOpened = false;
    }

    public void closeSilver() {
        silverHiddenLayout.setVisibility(View.GONE);
        silverIndicateur.setBackgroundResource(R.drawable.change_number_formule_cercle_not_selected);
        silverIndicateur.setImageResource(R.drawable.changenumber_formule_not_selected);
        silverOpened = false;
    }

    public void closeBronze() {
        bronzeHiddenLayout.setVisibility(View.GONE);
        bronzeIndicateur.setBackgroundResource(R.drawable.change_number_formule_cercle_not_selected);
        bronzeIndicateur.setImageResource(R.drawable.changenumber_formule_not_selected);
        bronzeOpened = false;
    }

    public void closeStandard() {
        standardHiddenLayout.setVisibility(View.GONE);
        standardIndicateur.setBackgroundResource(R.drawable.change_number_formule_cercle_not_selected);
        standardIndicateur.setImageResource(R.drawable.changenumber_formule_not_selected);
        standardOpened = false;
    }

    /**
     * Same two steps as hideCustomLayout.
     */
    public void closeCustom() {
        customHiddenLayout.setVisibility(View.GONE);
        customOpened = false;
    }

    /**
     * Shows the shared information dialog with the given title and message. The first call
     * inflates ws_popup_information and builds the dialog; later calls fetch the dialog's holder
     * view and overwrite its texts, so one dialog instance serves every message.
     */
    private void displayWsDialog(String title, String message) {
        View view = wsDialog != null ? wsDialog.getHolderView() : getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView tittleTextView = view.findViewById(R.id.title);
        TextView bodyTextView = view.findViewById(R.id.body);

        tittleTextView.setText(title);

        bodyTextView.setText(message);

        // The dialog is not cancelable, so only the view with id close dismisses it; clicks on any
        // other id are ignored.
        if (wsDialog == null)
            wsDialog = DialogPlus.newDialog(ChangeNumber.this)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(view))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View clickView) {
                            switch (clickView.getId()) {
                                case R.id.close:
                                    if (wsDialog != null) {
                                        wsDialog.dismiss();
                                    }
                                    break;
                            }
                        }
                    }).create();

        wsDialog.show();
    }

    /**
     * Called only from the confirmation dialog's dismiss listener when the change fails with
     * INSUFFICIENT_BALANCE. Close and cancel only dismiss; validate dismisses and opens
     * RechargeActivity.
     */
    private void displayRefillDialog(String messageTitle, String messageBody) {
        View view = getLayoutInflater().inflate(R.layout.popup_refill_account, null);
        TextView tittleTextView = view.findViewById(R.id.title);
        TextView bodyTextView = view.findViewById(R.id.body);

        tittleTextView.setText(messageTitle);

        bodyTextView.setText(messageBody);

        // Built on first use only and kept in refillAccount for later calls.
        if (refillAccount == null)
            refillAccount = DialogPlus.newDialog(ChangeNumber.this)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(view))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View clickView) {
                            switch (clickView.getId()) {
                                case R.id.close:
                                    goToRefillAccount = false;
                                    if (refillAccount != null) {
                                        refillAccount.dismiss();
                                    }
                                    break;
                                case R.id.cancel:
                                    goToRefillAccount = false;
                                    if (refillAccount != null) {
                                        refillAccount.dismiss();
                                    }
                                    break;
                                case R.id.validate:
                                    goToRefillAccount = true;
                                    if (refillAccount != null) {
                                        refillAccount.dismiss();
                                    }
                                    // RechargeActivity receives a title, the current number, the
                                    // lines list and step "2"; lines is cast to ArrayList so it
                                    // travels as a Serializable extra, and CLEAR_TOP is added to
                                    // the intent.
                                    Intent intent = new Intent(ChangeNumber.this, RechargeActivity.class);
                                    intent.putExtra("title", getResources().getString(R.string.recharge_marecharge));
                                    intent.putExtra("selectedMdn", selectedMdn);
                                    intent.putExtra("lines", (ArrayList<Line>) lines);
                                    intent.putExtra("step", "2");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);

                                    break;
                            }
                        }
                    }).create();

        refillAccount.show();
    }

    /**
     * Builds a fresh confirmation dialog for the chosen number on each call, showing the new
     * number, the price, the fees and their total; its validate button starts changeNumber and its
     * dismiss listener reports the result.
     */
    private void displayValidateDialog(String mdn, ChangeNumberItem item) {

        View view = getLayoutInflater().inflate(R.layout.changenumber_popup_validation, null);


        TextView body1 = view.findViewById(R.id.changenumber_popup_validation_body1);
        TextView body2 = view.findViewById(R.id.changenumber_popup_validation_body2);
        TextView body3 = view.findViewById(R.id.changenumber_popup_validation_body3);
        TextView body4 = view.findViewById(R.id.changenumber_popup_validation_body4);
        final LinearLayout layout = view.findViewById(R.id.actions_layout);
        final AVLoadingIndicatorView loader = view.findViewById(R.id.loader);


        final ImageView close = view.findViewById(R.id.changenumber_popup_validation_close);

        // Starts with the buttons and close icon shown and the loader hidden; changeNumber flips
        // this while its request runs.
        loader.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
        close.setVisibility(View.VISIBLE);


        // The chosen number is shown with a leading plus sign: body1 is the body1 string followed
        // by "+" and mdn.
        String indicatif = "+";

        String keyText1 = getResources().getString(R.string.changenumber_popup_body1);
        String numero = indicatif + mdn;
        String conseil1 = keyText1 + numero;

        String keyText4 = getResources().getString(R.string.changenumber_popup_body4);
        // Price and fees are each written as the item's value, a space and the changenumber_dhsttc
        // label.
        String price = item.getPrice() + " " + getResources().getString(R.string.changenumber_dhsttc);
        String info = keyText4 + price;

        String keyText5 = getResources().getString(R.string.changenumber_popup_body5);
        String fees = item.getFees() + " " + getResources().getString(R.string.changenumber_dhsttc);
        String frais = keyText5 + fees;

        body1.setText(conseil1);

        // The total is price plus fees as a Double, with a trailing ".0" cut off: 50.0 plus 10.0
        // gives "60.0", shown as 60, while 59.5 keeps its decimals.
        String priceFees = String.valueOf(Double.valueOf(item.getPrice() + item.getFees()));
        if (priceFees.endsWith(".0")) {
            priceFees = priceFees.substring(0, priceFees.length() - 2);
        }

        // The total is inserted into the body2 format string as its only argument.
        body2.setText(getResources().getString(R.string.changenumber_popup_body2, "" + priceFees));
        body4.setText(frais);
        body3.setText(info);

        changeNumberValidateDialog = DialogPlus.newDialog(ChangeNumber.this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View clickView) {
                        // Close and cancel set testClose true before dismissing, so the dismiss
                        // listener shows nothing; validate logs the valider_changement_numero
                        // event and calls changeNumber with the dialog's loader, button row and
                        // close icon.
                        switch (clickView.getId()) {
                            case R.id.changenumber_popup_validation_close:
                                testClose = true;
                                if (changeNumberValidateDialog != null) {
                                    changeNumberValidateDialog.dismiss();
                                }
                                break;
                            case R.id.changenumber_popup_validation_annuler_text:
                                testClose = true;
                                if (changeNumberValidateDialog != null) {
                                    changeNumberValidateDialog.dismiss();
                                }
                                break;
                            case R.id.changenumber_popup_validation_valider_text:
                                Bundle bundle = new Bundle();
                                FirebaseAnalytics.getInstance(ChangeNumber.this).logEvent("valider_changement_numero", bundle);
                                changeNumber(mdn, item, loader, layout, close);
                                break;
                        }
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // testClose is false only for a dismissal triggered by changeNumber's
                        // callback. The checks run in order: success, then SMO_IN_PROGRESS, then
                        // INSUFFICIENT_BALANCE, which opens the refill dialog, then any other code
                        // through ErrorMessages.
                        if (!testClose) {
                            if (testSuccess) {
                                displayWsDialog(getString(R.string.popup_information), getResources().getString(R.string.changenumber_M1064));
                            } else {
                                if (errorCode.equalsIgnoreCase("SMO_IN_PROGRESS")) {
                                    displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.smo_progress_error));
                                } else if (errorCode.equalsIgnoreCase("INSUFFICIENT_BALANCE")) {
                                    displayRefillDialog(getResources().getString(R.string.popup_information), ErrorMessages.manageErrorMessage(ChangeNumber.this, "INSUFFICIENT_BALANCE", ""));
                                } else {
                                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ChangeNumber.this, errorCode, getResources().getString(R.string.internal_server_error)));
                                }
                                // After any failed change the custom result area is collapsed; a
                                // success leaves it as it was.
                                hideCustomLayout();
                            }
                        }
                        // Reset so the next dismissal of this dialog counts as a user close unless
                        // changeNumber runs again.
                        testClose = true;
                    }
                }).create();

        changeNumberValidateDialog.show();
    }

    /**
     * Sends the change request for selectedMdn with the chosen item after switching the dialog to
     * its loading state. The callback only records testSuccess and errorCode and dismisses the
     * dialog; the dismiss listener set up in displayValidateDialog turns them into a message.
     */
    public void changeNumber(String mdn, ChangeNumberItem item, AVLoadingIndicatorView loader, LinearLayout layout, ImageView close) {
        loader.setVisibility(View.VISIBLE);
        // Hiding the button row and the close icon, with a non-cancelable dialog, leaves no way to
        // dismiss or re-validate while the request runs.
        layout.setVisibility(View.GONE);
        close.setVisibility(View.GONE);
        // The flags are set before sending: testClose false marks the coming dismissal as a
        // result, and errorCode starts at the generic code so every failure path has one.
        testSuccess = false;
        testClose = false;
        errorCode = "INTERNAL_SERVER_ERROR";

        Call<Object> call = HttpClientService.getInstance().getClient(ChangeNumber.this).ChangeMdn(selectedMdn, item);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                loader.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // A success status without a body counts as a failure with the generic code.
                    if (response.body() == null) {
                        testSuccess = false;
                        errorCode = "INTERNAL_SERVER_ERROR";
                    } else {
                        testSuccess = true;
                    }
                } else {
                    testSuccess = false;
                    if (response.errorBody() == null) {
                        errorCode = "INTERNAL_SERVER_ERROR";
                    } else {
                        // The two known codes are matched case-insensitively and stored in upper
                        // case, so smo_in_progress becomes SMO_IN_PROGRESS and the listener's
                        // checks match; any other code is kept as sent. If getCode() returns null,
                        // the first equalsIgnoreCase call throws and the catch below stores
                        // INTERNAL_SERVER_ERROR.
                        try {
                            String error = response.errorBody().string();
                            GenericError genericError = new Gson().fromJson(error, GenericError.class);
                            if (genericError == null) {
                                errorCode = "INTERNAL_SERVER_ERROR";
                            } else if (genericError.getCode().equalsIgnoreCase("SMO_IN_PROGRESS")) {
                                errorCode = "SMO_IN_PROGRESS";
                            } else if (genericError.getCode().equalsIgnoreCase("INSUFFICIENT_BALANCE")) {
                                errorCode = "INSUFFICIENT_BALANCE";
                            } else {
                                errorCode = genericError.getCode();
                            }
                        } catch (Exception e) {
                            errorCode = "INTERNAL_SERVER_ERROR";
                        }
                    }
                }
                // Dismissing here, in both callbacks, is what triggers the listener that shows the
                // outcome.
                if (changeNumberValidateDialog != null) {
                    changeNumberValidateDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // testSuccess is still false from the start of changeNumber, so the listener
                // reports errorCode.
                loader.setVisibility(View.GONE);
                errorCode = "INTERNAL_SERVER_ERROR";
                if (changeNumberValidateDialog != null) {
                    changeNumberValidateDialog.dismiss();
                }
            }
        });
    }
}
