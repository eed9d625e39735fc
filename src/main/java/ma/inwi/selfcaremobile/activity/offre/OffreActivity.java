/*
 * Lets the user change the offer on one phone line. onCreate reads the selected number, the user's
 * lines and the current offer from the intent extras, shows the current offer (fetching it when it
 * was not passed), and loads the offers this number can switch to. Picking an offer first requests
 * its price, then opens a confirmation dialog. Confirming calls the change-offer service, stores
 * an integer result code in changeOfferResponse and dismisses the dialog, whose dismiss listener
 * turns that code into a message dialog. Message dialogs given a survey type start the
 * satisfaction survey when they close.
 */
package ma.inwi.selfcaremobile.activity.offre;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.adapter.home.offre.OffreListAdapter;
import ma.inwi.selfcaremobile.listners.offre.ChangeOfferListner;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.model.line.MonOffre;
import ma.inwi.selfcaremobile.model.offre_activity.OfferPrice;
import ma.inwi.selfcaremobile.model.offre_activity.OfferPriceRequest;
import ma.inwi.selfcaremobile.model.offre_activity.RequestChangeOffre;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses the inherited helpers updateLocal, manageTopLayout, addLine and verifySatisfactionSurvery
 * from MainActivity; the ButterKnife fields below are only usable after ButterKnife.bind in
 * onCreate.
 */
public class OffreActivity extends MainActivity {

    // Views
    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;
    @BindView(R.id.banner_title)
    public TextView bannertitle;
    @BindView(R.id.add_new_line)
    public RelativeLayout addNewLine;
    @BindView(R.id.top_layout)
    public RelativeLayout topLayout;
    @BindView(R.id.top_banner_recycler_view)
    public RecyclerView linesRecyclerView;
    @BindView(R.id.loader)
    public AVLoadingIndicatorView loader;
    @BindView(R.id.offre_monoffre_text)
    public TextView monOffreText;
    @BindView(R.id.no_offres_found)
    public TextView noOffres;
    @BindView(R.id.offre_liste)
    public ListView offreListView;
    @BindView(R.id.offre_voirdetail_offre)
    public LinearLayout offreVoirDetailOffre;
    // Params
    public String selectedMdn;
    /**
     * The user's lines as passed in the extras; initLinesRecyclerView replaces null with an empty
     * list, so later loops and lookups can rely on a non-null list.
     */
    public List<Line> lines;
    /**
     * The current offer. It comes from the extras, from the getMyOfferDetail response, or becomes
     * an empty MonOffre in manageMonOffre or showDetailOffre when neither supplied one.
     */
    public MonOffre monOffre;
    /**
     * Offers returned by getOffres for selectedMdn, shown in offreListView through
     * offreListAdapter.
     */
    public List<MonOffre> offres;
    public OffreListAdapter offreListAdapter;
    // UI
    public RecyclerView.LayoutManager linesLayoutManager;
    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;
    /**
     * Held in fields so click and dismiss listeners can close them; each display method overwrites
     * its field, so only the most recent dialog of each kind stays reachable.
     */
    public DialogPlus detailOffreDialog, validationDialog, wsDialog;
    /**
     * Set by manageMonOffre to the matching entry in lines, or to an empty Line; its segment
     * decides whether the detail link is shown.
     */
    public Line currentLine;
    /**
     * True only between a tap on valider and the dismissal of the validation dialog; the dismiss
     * listener shows a result only while it is true, so closing or cancelling shows nothing.
     */
    public boolean changerMyOffer;
    /**
     * Loaded in onCreate from the preference key that the line-switch click sets to "true".
     */
    public String closeRatingDialog;
    /**
     * Result code of the last change-offer call, read by the validation dialog's dismiss listener:
     * 0 generic error, 1 success on a postpaid line, 2 success on any other line, 3 change already
     * in progress.
     */
    public int changeOfferResponse;

    @OnClick(R.id.add_line)
    public void add_line() {
        // Hands the current lines list to the inherited addLine helper.
        addLine(this, lines);
    }

    @OnClick(R.id.back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.offre_activity);
        ButterKnife.bind(this);
        manageTopLayout(this, false);
        prepareView();
        // Extras must be read first, since the offer calls below and manageMonOffre all depend on
        // selectedMdn and monOffre. initLinesRecyclerView then gives lines its empty default
        // before manageMonOffre loops over it.
        getExtras();
        initLinesRecyclerView();
        // When the offer came in the extras it is shown at once; otherwise it is fetched, and
        // manageMonOffre runs from that callback.
        if (monOffre != null) {
            manageMonOffre();
        } else {
            getMyOfferDetail();
        }
        // Runs alongside the offer-detail request; the two callbacks update separate views, so
        // their order of arrival does not matter.
        getOffres();
        closeRatingDialog = SharedPreferencesUtil.getValue(this, "closeRatingDialog");
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        // Logged on every resume, so coming back to this screen from another activity counts as a
        // new screen view.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Changement d’offre");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    public void prepareView() {

        // No confirmation is pending when the screen opens.
        changerMyOffer = false;

        bannertitle.setText(getString(R.string.offre_changementdoffre));
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_factures_top_bar));
        // Starting state while getOffres runs: loader and top layout visible, and the empty-list
        // text hidden until the response decides.
        loader.setVisibility(View.VISIBLE);
        topLayout.setVisibility(View.VISIBLE);
        noOffres.setVisibility(View.GONE);

        // Only the stored language "fr" selects the first font; any other value selects the
        // second.
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            Utils.changeTextviewFont(this, monOffreText, "inwi-medium.otf");
        } else {
            Utils.changeTextviewFont(this, monOffreText, "hacen_casablanca.ttf");
        }
    }

    private void getExtras() {
        Intent intent = getIntent();
        // Without extras, selectedMdn, lines and monOffre stay null; lines is later replaced by an
        // empty list and the offer is fetched.
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            selectedMdn = extras.getString("selectedMdn");
            // The sender must put the lines as a serializable ArrayList of Line, or this cast
            // fails.
            lines = (ArrayList<Line>) extras.getSerializable("lines");
            monOffre = (MonOffre) extras.getSerializable("monOffre");
        }
    }

    private void getMyOfferDetail() {
        // Every outcome (success with or without a body, HTTP error or network failure) ends in
        // manageMonOffre, so the label and detail link are always set; only a non-null body
        // replaces monOffre.
        HttpClientService.getInstance().getClient(this).getMonOffre(selectedMdn).enqueue(new Callback<MonOffre>() {
            @Override
            public void onResponse(Call<MonOffre> call, Response<MonOffre> response) {
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        manageMonOffre();
                    } else {
                        monOffre = response.body();
                        manageMonOffre();
                    }
                } else {
                    manageMonOffre();
                }
            }

            @Override
            public void onFailure(Call<MonOffre> call, Throwable t) {
                manageMonOffre();
            }
        });
    }

    private void initLinesRecyclerView() {
        if (lines == null)
            lines = new ArrayList<>();
        // Horizontal, non-reversed strip of the user's lines at the top of the screen.
        linesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linesRecyclerView.setLayoutManager(linesLayoutManager);
        // The adapter starts checked at the position Utils.getMdnPosition finds for selectedMdn in
        // lines.
        linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines, new RecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Tapping the already checked line does nothing. Tapping another line stores the
                // flag, reopens AccueilActivity for that line's number and finishes this screen.
                if (position != linesRecyclerViewAdapter.getCheckedPosition()) {
                    SharedPreferencesUtil.putString(OffreActivity.this, "closeRatingDialog", "true");
                    Intent intent = new Intent(OffreActivity.this, AccueilActivity.class);
                    intent.putExtra("selectedMdn", lines.get(position).getMdn());
                    // Under CLEAR_TOP, if AccueilActivity is already in the task, the activities
                    // above it are removed instead of a second copy being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        }, Utils.getMdnPosition(lines, selectedMdn), getApplicationContext());
        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);
    }

    public void getOffres() {
        // Loads the offers available to selectedMdn and wires each row's change action to a price
        // request followed by the confirmation dialog.
        HttpClientService.getInstance().getClient(this).getOffres(selectedMdn).enqueue(new Callback<List<MonOffre>>() {

            @Override
            public void onResponse(Call<List<MonOffre>> call, Response<List<MonOffre>> response) {
                if (response.isSuccessful()) {
                    // A successful response without a body is reported as an internal server
                    // error.
                    if (response.body() == null) {
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(OffreActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)), null);
                    } else {
                        offres = response.body();
                        if (offres == null)
                            offres = new ArrayList<>();
                        // For each row's change action: show a non-cancelable progress dialog,
                        // request the price for the row's offerId and profileId, then either
                        // confirm with the price or show the M1111 error.
                        offreListAdapter = new OffreListAdapter(OffreActivity.this, offres, new ChangeOfferListner() {
                            @Override
                            public void changeMyOffer(MonOffre offre) {
                                final ProgressDialog progressDialog = new ProgressDialog(OffreActivity.this);
                                progressDialog.setMessage(getResources().getString(R.string.traitement));
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                                OfferPriceRequest offrePriceRequest = new OfferPriceRequest();
                                offrePriceRequest.setOfferId(offre.getOfferId());
                                offrePriceRequest.setProfileId(offre.getProfileId());
                                HttpClientService.getInstance().getClient(OffreActivity.this).getOffrePrice(offrePriceRequest, selectedMdn).enqueue(new Callback<OfferPrice>() {
                                    @Override
                                    public void onResponse(Call<OfferPrice> call1, Response<OfferPrice> response1) {
                                        // Skips dismissing the progress dialog once the activity
                                        // has been destroyed, because its window no longer exists
                                        // by then.
                                        if (!isDestroyed())
                                            progressDialog.dismiss();
                                        if (response1.isSuccessful()) {
                                            if (response1.body() == null) {
                                                displayWsDialog(getString(R.string.erreur_popup_title), getString(R.string.M1111), null);
                                            } else {
                                                OfferPrice offerPrice = response1.body();
                                                // The confirmation body is the offre_validation_body
                                                // string formatted with the offer label and the
                                                // returned price.
                                                displayValidationDialog(getResources().getString(R.string.offre_validation),
                                                        getResources().getString(R.string.offre_validation_body, offre.getLabel(), offerPrice.getPrice()), offre);
                                            }
                                        } else {
                                            displayWsDialog(getString(R.string.erreur_popup_title), getString(R.string.M1111), null);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<OfferPrice> call1, Throwable t) {
                                        if (!isDestroyed())
                                            progressDialog.dismiss();
                                        displayWsDialog(getString(R.string.erreur_popup_title), getString(R.string.M1111), null);
                                    }
                                });
                            }
                        });
                        offreListView.setAdapter(offreListAdapter);
                        loader.setVisibility(View.GONE);
                        // An empty list hides the loader and shows the no-offers text while
                        // keeping the top layout; a non-empty list hides the top layout so the
                        // list takes its place.
                        if (offres.size() == 0) {
                            noOffres.setVisibility(View.VISIBLE);
                        } else {
                            topLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // On an HTTP error, the error body is parsed as a GenericError JSON object and
                    // its code picks the message.
                    loader.setVisibility(View.GONE);
                    if (response.errorBody() == null) {
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(OffreActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)), null);
                    } else {
                        try {
                            String errorResponse = response.errorBody().string();

                            GenericError genericError = new Gson().fromJson(errorResponse, GenericError.class);

                            // Gson returns null for an empty body, which is then reported with the
                            // INTERNAL_SERVER_ERROR code.
                            if (genericError == null) {
                                genericError = new GenericError();
                                genericError.setCode("INTERNAL_SERVER_ERROR");
                                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(OffreActivity.this, genericError.getCode(), getResources().getString(R.string.internal_server_error)), null);
                            } else if (genericError.getCode().equalsIgnoreCase("SMO_IN_PROGRESS")) {
                                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.smo_progress_error), null);
                            } else if (genericError.getCode().equalsIgnoreCase("TECHNICAL_PBM")) {
                                noOffres.setVisibility(View.VISIBLE);
                                displayWsDialog(getString(R.string.popup_information), getResources().getString(R.string.M10210), null);
                            } else {
                                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(OffreActivity.this, genericError.getCode(), getResources().getString(R.string.internal_server_error)), null);
                            }

                        } catch (Exception e) {
                            // Also reached when the body cannot be read, the JSON is malformed, or
                            // the parsed code is null, since getCode().equalsIgnoreCase then
                            // throws inside the try.
                            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(OffreActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)), null);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<MonOffre>> call, Throwable t) {
                // Network or conversion failure: generic message, and the loader is hidden.
                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(OffreActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)), null);
                loader.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills the current-offer label (French label for "fr", Arabic label otherwise), finds the
     * line for selectedMdn and hides the detail link for the b2b2c segment. It relies on lines
     * being non-null, which initLinesRecyclerView guarantees before it runs.
     */
    public void manageMonOffre() {
        if (monOffre == null)
            monOffre = new MonOffre();
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr"))
            monOffreText.setText(monOffre.getLabel());
        else monOffreText.setText(monOffre.getLabelAr());
        // The loop does not stop at the first match, so when several lines match selectedMdn
        // ignoring case, the last one is kept.
        for (Line l : lines) {
            if (l.getMdn().equalsIgnoreCase(selectedMdn)) {
                currentLine = l;
            }
        }
        if (currentLine == null)
            currentLine = new Line();
        // Example: a line whose segment equals the b2b2c string resource hides "voir détail"; any
        // other segment, including that of an empty Line, shows it.
        if (currentLine.getSegment().equals(getResources().getString(R.string.b2b2c))) {
            offreVoirDetailOffre.setVisibility(View.GONE);
        } else {
            offreVoirDetailOffre.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.offre_voirdetail_offre)
    public void showDetailOffre() {
        if (monOffre == null)
            monOffre = new MonOffre();
        View view = getLayoutInflater().inflate(R.layout.popup_mon_offre, null);
        ((TextView) view.findViewById(R.id.popup_offre_appel)).setText(monOffre.getVoiceBalance() == null ? "" : monOffre.getVoiceBalance());
        ((TextView) view.findViewById(R.id.popup_offre_sms)).setText(monOffre.getSmsBalance() == null ? "" : monOffre.getSmsBalance());
        ((TextView) view.findViewById(R.id.popup_offre_data)).setText(monOffre.getDataBalance() == null ? "" : monOffre.getDataBalance());
        ((TextView) view.findViewById(R.id.popup_offre_bonus)).setText(monOffre.getBonus() == null ? "" : monOffre.getBonus());
        detailOffreDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.popup_close) {
                            if (detailOffreDialog != null)
                                detailOffreDialog.dismiss();
                        }
                    }
                })
                .create();
        detailOffreDialog.show();
    }

    /**
     * Opens the confirmation for offre. changerMyOffer is reset first so that a dismissal without
     * confirming shows no result.
     */
    private void displayValidationDialog(String title, String body, MonOffre offre) {
        changerMyOffer = false;
        View view = getLayoutInflater().inflate(R.layout.popup_validation, null);
        TextView tv_title = view.findViewById(R.id.title);
        TextView tv_body = view.findViewById(R.id.body);
        TextView tv_body3 = view.findViewById(R.id.changenumber_popup_validation_body3);
        final AVLoadingIndicatorView confirmationLoader = view.findViewById(R.id.confirmation_loader);
        // Only the title and body lines are used here, so the third body line is hidden.
        tv_body3.setVisibility(View.GONE);
        tv_title.setText(title);
        tv_body.setText(body);

        validationDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View clickedView) {
                        switch (clickedView.getId()) {
                            // Logs the event, shows the loader inside the dialog and starts the
                            // change call. The dialog stays open until changeOfferWs dismisses it
                            // from its callback.
                            case R.id.valider:
                                Bundle bundle = new Bundle();
                                FirebaseAnalytics.getInstance(OffreActivity.this).logEvent("valider_changement_offre", bundle);
                                confirmationLoader.setVisibility(View.VISIBLE);
                                changerMyOffer = true;
                                changeOfferWs(offre, confirmationLoader);
                                break;
                            // Close and cancel behave the same way: clear the flag and dismiss, so
                            // the dismiss listener shows nothing.
                            case R.id.close:
                                changerMyOffer = false;
                                if (validationDialog != null)
                                    validationDialog.dismiss();
                                break;
                            case R.id.annuler:
                                changerMyOffer = false;
                                if (validationDialog != null)
                                    validationDialog.dismiss();
                                break;
                        }
                    }
                })
                .setOnDismissListener(new OnDismissListener() {

                    @Override
                    public void onDismiss(DialogPlus dialogPlus) {
                        // Runs after every dismissal, but shows a result only after valider.
                        // Example: a postpaid line's successful change leaves code 1, which shows
                        // M1068 with survey type "FORFAIT"; closing that dialog then starts the
                        // survey.
                        if (changerMyOffer) {
                            switch (changeOfferResponse) {
                                case 0:
                                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(OffreActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)), null);
                                    break;
                                case 1:
                                    displayWsDialog(getString(R.string.popup_information), getResources().getString(R.string.M1068), "FORFAIT");
                                    break;
                                case 2:
                                    displayWsDialog(getString(R.string.popup_information), getResources().getString(R.string.M1069), "FORFAIT");
                                    break;
                                case 3:
                                    displayWsDialog(getString(R.string.popup_information), getResources().getString(R.string.smo_progress_error), null);
                                    break;
                            }
                        }
                    }
                }).create();
        validationDialog.show();
    }

    /**
     * Sends the profileId and offerId of offre for selectedMdn and records the outcome in
     * changeOfferResponse. Dismissing the validation dialog from either callback then triggers its
     * dismiss listener, which shows the result.
     */
    private void changeOfferWs(MonOffre offre, final AVLoadingIndicatorView loadingIndicator) {
        // Reset so that an outcome not set below counts as a generic error rather than reusing the
        // previous call's code.
        changeOfferResponse = 0;
        RequestChangeOffre requestChangeOffre = new RequestChangeOffre(offre.getProfileId(), offre.getOfferId());
        HttpClientService.getInstance().getClient(this).changeOffer(selectedMdn, requestChangeOffre).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        changeOfferResponse = 0;
                    } else {
                        // This local variable shadows the field. An empty lines list gives an
                        // empty Line; otherwise the entry at Utils.getMdnPosition for selectedMdn
                        // is used.
                        Line currentLine = lines.isEmpty() ? null : lines.get(Utils.getMdnPosition(lines, selectedMdn));
                        if (currentLine == null)
                            currentLine = new Line();
                        // Line types are compared case-insensitively with the B2CPOSTPAID string:
                        // a match gives code 1, any other type gives 2.
                        if (currentLine.getType().equalsIgnoreCase(getString(R.string.B2CPOSTPAID))) {
                            changeOfferResponse = 1;
                        } else {
                            changeOfferResponse = 2;
                        }
                    }
                } else {
                    if (response.errorBody() == null) {
                        changeOfferResponse = 0;
                    } else {
                        try {
                            String errorResponse = response.errorBody().string();
                            GenericError genericError = new Gson().fromJson(errorResponse, GenericError.class);
                            if (genericError == null) {
                                genericError = new GenericError();
                                genericError.setCode("INTERNAL_SERVER_ERROR");
                            }

                            // Only SMO_IN_PROGRESS yields 3; every other code gives 0, and a null
                            // code throws and also ends at 0 in the catch.
                            if (genericError.getCode().equalsIgnoreCase("SMO_IN_PROGRESS")) {
                                changeOfferResponse = 3;
                            } else {
                                changeOfferResponse = 0;
                            }
                        } catch (Exception e) {
                            changeOfferResponse = 0;
                        }
                    }
                }
                // The code must be set before this dismiss, because the dismiss listener reads
                // changeOfferResponse straight away.
                loadingIndicator.setVisibility(View.GONE);
                validationDialog.dismiss();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                changeOfferResponse = 0;
                loadingIndicator.setVisibility(View.GONE);
                validationDialog.dismiss();
            }
        });
    }

    /**
     * Shows a non-cancelable message that only the close view dismisses. When surveyType is
     * non-null, the dismissal starts the satisfaction survey for selectedMdn with that type.
     */
    private void displayWsDialog(String title, String body, final String surveyType) {
        View failedView = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView ws_title = failedView.findViewById(R.id.title);
        TextView ws_body = failedView.findViewById(R.id.body);
        ws_title.setText(title);
        ws_body.setText(body);

        wsDialog = DialogPlus.newDialog(OffreActivity.this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(failedView))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.close) {
                            if (wsDialog != null)
                                wsDialog.dismiss();
                        }
                    }
                })
                .setOnDismissListener(new OnDismissListener() {

                    @Override
                    public void onDismiss(DialogPlus dialogPlus) {
                        if (surveyType != null) {
                            // Passes the screen's loader and lines to the inherited survey helper
                            // together with the survey type.
                            OffreActivity.this.verifySatisfactionSurvery(OffreActivity.this, selectedMdn, surveyType, null, loader, lines);
                        }
                    }
                })
                .create();
        wsDialog.show();
    }
}
