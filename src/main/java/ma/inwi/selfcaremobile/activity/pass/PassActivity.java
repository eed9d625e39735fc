/*
 * Shows the passes that can be bought for one phone line and runs their purchase. onCreate reads
 * the selected number and the lines from the launching intent, builds a horizontal line selector
 * (loading the lines first when none were passed), and requests the pass list, whose response
 * fills a vertical list. Each list item's buy callback opens a confirmation dialog. Confirming by
 * bank card asks the server for a redirect and opens its Location URL in a web view; other payment
 * types post a purchase whose outcome goes into passWsCalled, passWasActivated and buyPassWsError.
 * onDismiss reads and resets those fields when the confirmation dialog closes, and shows a
 * success, refill or error dialog.
 */
package ma.inwi.selfcaremobile.activity.pass;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import ma.inwi.selfcaremobile.activity.GenericWebViewActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.activity.recharge.RechargeActivity;
import ma.inwi.selfcaremobile.adapter.home.Pass.PassAdapter;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.listners.Pass.BuyPassLitener;
import ma.inwi.selfcaremobile.listners.general.MainDelegate;
import ma.inwi.selfcaremobile.model.Pass.Pass;
import ma.inwi.selfcaremobile.model.Pass.PassItemProduct;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.model.roaming.BuyRoamingPass;
import ma.inwi.selfcaremobile.model.roaming.BuyRoamingPassResponse;
import ma.inwi.selfcaremobile.model.roaming.PassRoamingItem;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the dismiss listener of the confirmation dialog, so every purchase outcome
 * is reported through onDismiss rather than directly from the request callbacks.
 */
public class PassActivity extends MainActivity implements OnDismissListener {

    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;
    @BindView(R.id.banner_title)
    public TextView bannertitle;
    @BindView(R.id.loader)
    public AVLoadingIndicatorView loader;
    @BindView(R.id.pass_list)
    public RecyclerView passList;
    @BindView(R.id.no_result_found)
    public TextView noResultFound;
    // common
    @BindView(R.id.add_new_line)
    public RelativeLayout addNewLine;
    @BindView(R.id.lines_recycler_view)
    public RecyclerView linesRecyclerView;
    /**
     * Stays null until the pass list request succeeds, and then holds the response body, which can
     * itself be null.
     */
    public List<Pass> passes;
    /**
     * Comes either from the "lines" intent extra or from loadLines; initLinesRecyclerView replaces
     * a null value with an empty list.
     */
    public List<Line> lines;
    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;
    public RecyclerView.LayoutManager linesLayoutManager;
    public RecyclerView.LayoutManager mLayoutManager;
    /**
     * selectedMdn is the number used by every request in this screen. typeBalance is forced to ""
     * when the extra is missing and is handed to PassAdapter.
     */
    public String selectedMdn, typeBalance;
    public PassAdapter adapter;
    /**
     * Segment of the line whose number matches selectedMdn, resolved in drawPassesList and passed
     * to PassAdapter.
     */
    public String segment;
    public String closeRatingDialog;
    /**
     * validationPassDialog is the purchase confirmation and is set back to null in onDismiss.
     * wsDialog is rebuilt on each displayWsDialog call, while refillAccount is built once and
     * reused.
     */
    public DialogPlus validationPassDialog, wsDialog, refillAccount;
    /**
     * Error body of a failed purchase parsed into GenericError; it stays null when the body is
     * absent or cannot be parsed, and is cleared in onDismiss.
     */
    public GenericError buyPassWsError;
    /**
     * passWsCalled is set just before the purchase request and passWasActivated by its callbacks;
     * onDismiss reads both and resets them. refillChosen records which refill dialog button was
     * pressed.
     */
    public boolean passWasActivated, passWsCalled, refillChosen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.activity_pass);
        // Binding has to happen before prepareView, manageLines and the request callbacks touch
        // the bound views, or those fields would still be null.
        ButterKnife.bind(this);
        // Must run before manageLines and getPassWs, which depend on lines and selectedMdn.
        getExtras();
        handleAppLinks();
        prepareView();
        manageLines();
        manageTopLayout(this, false);
        getPassWs();
        closeRatingDialog = SharedPreferencesUtil.getValue(this, "closeRatingDialog");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logged on every resume, so returning from the web view or the recharge screen counts as
        // another screen view.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Pass");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

    }

    /**
     * Resolves the line segment, then either builds the pass list with its buy callback or shows
     * the empty-result text.
     */
    private void drawPassesList() {
        // When lines is null the search is skipped entirely and segment falls through to the
        // default below.
        if (lines != null)
        for (Line line : lines) {
            if (line.getMdn().equalsIgnoreCase(selectedMdn)) {
                segment = line.getSegment();
                break;
            }
        }
        // For example, if no line's number matches selectedMdn case-insensitively, the adapter
        // receives "MOBILE_PREPAID".
        if (segment == null)
            segment = "MOBILE_PREPAID";
        // A null body or an empty list both end in the no-result text, and the list stays hidden.
        if (passes != null && passes.isEmpty() == false) {
            passList.setVisibility(View.VISIBLE);
            // The callback maps the chosen payment type to an analytics event and a matching
            // confirmation event name; a typePayment matching none of the three strings does
            // nothing.
            adapter = new PassAdapter(this, passes, typeBalance, new BuyPassLitener() {
                @Override
                public void buyPass(PassItemProduct pass, boolean remove, boolean autoRenew, String typePayment) {
                    // Repackages the item's id, label, price and pstar flag into the type the
                    // confirmation dialog and purchase calls work with.
                    PassRoamingItem aPassRoamingItem = new PassRoamingItem(pass.getPassId(), pass.getLabel(), pass.getPrice(), pass.isPstar());
                    Bundle bundle = new Bundle();
                    // Payment types are compared with localized string resources, ignoring case,
                    // so the adapter must pass the same strings.
                    if (typePayment.equalsIgnoreCase(getResources().getString(R.string.pay_using_bank_card))) {
                        FirebaseAnalytics.getInstance(PassActivity.this).logEvent("payer_pass_par_carte", bundle);
                        activatePassConfirmationDialog(aPassRoamingItem, remove, autoRenew, typePayment, "valider_payement_pass_par_carte");
                    } else if (typePayment.equalsIgnoreCase(getResources().getString(R.string.pay_using_refill))) {
                        FirebaseAnalytics.getInstance(PassActivity.this).logEvent("payer_pass_par_solde_recharge", bundle);
                        activatePassConfirmationDialog(aPassRoamingItem, remove, autoRenew, typePayment, "valider_payement_pass_par_solde_recharge");
                    } else if (typePayment.equalsIgnoreCase(getResources().getString(R.string.pay_using_bill))) {
                        FirebaseAnalytics.getInstance(PassActivity.this).logEvent("payer_pass_sur_facture", bundle);
                        activatePassConfirmationDialog(aPassRoamingItem, remove, autoRenew, typePayment, "valider_payement_pass_sur_facture");
                    }
                }
            }, segment);
            mLayoutManager = new LinearLayoutManager(this);
            passList.setLayoutManager(mLayoutManager);
            // The divider drawable is taken from a color resource, so rows are separated by a band
            // of that color.
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.color.color_fbfbfc));
            passList.addItemDecoration(itemDecoration);
            passList.setAdapter(adapter);
        } else
            noResultFound.setVisibility(View.VISIBLE);
    }

    /**
     * When the intent or its extras are absent, selectedMdn, lines and typeBalance all stay null.
     */
    private void getExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getExtras() != null) {
                Bundle extras = intent.getExtras();
                selectedMdn = extras.getString("selectedMdn");
                // The extra has to have been stored as a serializable ArrayList of Line.
                lines = (ArrayList<Line>) extras.getSerializable("lines");
                typeBalance = extras.getString("typeBalance");
                if (typeBalance == null)
                    typeBalance = "";

            }
        }
    }

    private void getPassWs() {
        // Asynchronous request; the callbacks run on the main thread, which is why they can touch
        // views directly, and every branch hides the loader.
        HttpClientService.getInstance().getClient(this).getAllPasse(selectedMdn).enqueue(new Callback<List<Pass>>() {
            @Override
            public void onResponse(Call<List<Pass>> call, Response<List<Pass>> response) {
                if (response.isSuccessful()) {
                    passes = response.body();
                    loader.setVisibility(View.GONE);
                    drawPassesList();
                } else {
                    loader.setVisibility(View.GONE);
                    // Any non-2xx status shows the generic server error, with a null type so no
                    // satisfaction survey follows.
                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(PassActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)), null);
                }
            }

            @Override
            public void onFailure(Call<List<Pass>> call, Throwable t) {
                loader.setVisibility(View.GONE);
                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(PassActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)), null);
            }
        });
    }

    private void handleAppLinks() {
        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        Uri appLinkData = appLinkIntent.getData();
    }

    private void prepareView() {
        bannertitle.setText(getString(R.string.pass_activation_screen));
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_factures_top_bar));
    }

    /**
     * Reuses lines passed in the intent; otherwise loads them and builds the selector only on
     * success. On an error or forbidden response nothing happens and no selector is built.
     */
    private void manageLines() {
        if (lines == null) {
            loadLines(new MainDelegate() {
                         @Override
                         public void onSuccessResponse(Object response) {
                             lines = (List<Line>) response;
                             initLinesRecyclerView();
                         }

                         @Override
                         public void onErrorResponse(int responseCode, Object response) {

                         }

                         @Override
                         public void forbidden() {

                         }
                     }
                    , false);

        } else {
            initLinesRecyclerView();
        }

    }

    /**
     * Builds the horizontal line selector with the checked position set to selectedMdn's index in
     * lines, as found by Utils.getMdnPosition.
     */
    private void initLinesRecyclerView() {
        if (lines == null)
            lines = new ArrayList<>();
        linesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linesRecyclerView.setLayoutManager(linesLayoutManager);
        linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines, new RecyclerViewItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Tapping the line that is already checked does nothing. Tapping another line
                // stores "true" under closeRatingDialog and restarts the home screen for that
                // number.
                if (position != linesRecyclerViewAdapter.getCheckedPosition()) {
                    SharedPreferencesUtil.putString(PassActivity.this, "closeRatingDialog", "true");
                    Intent intent = new Intent(PassActivity.this, AccueilActivity.class);
                    intent.putExtra("selectedMdn", lines.get(position).getMdn());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Finishes this activity and those below it in the same task before the home
                    // screen is started with the new number.
                    finishAffinity();
                    finish();
                    startActivity(intent);
                }
            }
        }, Utils.getMdnPosition(lines, selectedMdn), getApplicationContext());
        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);
    }

    @OnClick(R.id.add_new_line)
    public void add_line() {
        // Delegates to the inherited addLine, passing the current lines.
        addLine(this, lines);
    }

    @OnClick(R.id.back)
    public void back() {
        onBackPressed();
    }

    /**
     * Builds and shows the confirmation dialog; the pass label is inserted into the confirmation
     * text, and event is logged only when the user confirms.
     */
    private void activatePassConfirmationDialog(final PassRoamingItem aPassRoamingItem, final Boolean remove, final Boolean autoRenew, final String typePayment, String event) {
        View view = getLayoutInflater().inflate(R.layout.popup_confirmation, null);
        final TextView body = view.findViewById(R.id.body);
        LinearLayout actionsLayout = view.findViewById(R.id.actions_layout);
        AVLoadingIndicatorView confirmationLoader = view.findViewById(R.id.confirmation_loader);
        ImageView closeImage = view.findViewById(R.id.close);
        body.setText(String.format(getResources().getString(R.string.roaming_confirm_buy_pass), aPassRoamingItem.getLabel()));
        final String event_ = event;
        // Not cancelable, so it closes only through its buttons or the request callbacks, and each
        // close triggers onDismiss.
        validationPassDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(false)
                .setOnDismissListener(this)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.validate:
                                Bundle bundle = new Bundle();
                                FirebaseAnalytics.getInstance(PassActivity.this).logEvent(event_, bundle);
                                // Hides the buttons and the close icon and shows the loader, so
                                // the user cannot cancel or confirm twice while the request runs.
                                actionsLayout.setVisibility(View.GONE);
                                closeImage.setVisibility(View.GONE);
                                confirmationLoader.setVisibility(View.VISIBLE);
                                // Every payment type other than bank card, including refill
                                // balance and bill, goes through the purchase request.
                                if (!typePayment.equalsIgnoreCase(getResources().getString(R.string.pay_using_bank_card)))
                                    buyRoamingPassWs(aPassRoamingItem.getPassId(), remove, autoRenew, aPassRoamingItem.getPrice(), confirmationLoader, actionsLayout, closeImage);
                                else
                                    buyPassWsByBankCard(aPassRoamingItem.getPassId(), autoRenew, aPassRoamingItem.getPrice(), confirmationLoader, actionsLayout, closeImage);

                                break;
                            case R.id.cancel:
                                if (validationPassDialog != null)
                                    validationPassDialog.dismiss();
                                break;
                            case R.id.close:
                                // Closing is ignored while the loader is visible, that is, while a
                                // request is in flight.
                                if (validationPassDialog != null && confirmationLoader.getVisibility() == View.GONE)
                                    validationPassDialog.dismiss();
                                break;
                        }
                    }
                })
                .create();
        validationPassDialog.show();
    }

    /**
     * Asks the server for a bank-card payment page for the pass and opens the redirect target. The
     * language sent is "fr" when the stored language is "fr", and "ar" for any other stored value,
     * for example "en".
     */
    public void buyPassWsByBankCard(String passId, boolean autoRenewal, String price, AVLoadingIndicatorView loader, LinearLayout actionsLayout, ImageView closeImage) {
        String lang = "";
        if (!SharedPreferencesUtil.getValue(PassActivity.this, "language").equals("fr"))
            lang = "ar";
        else
            lang = "fr";
        Call<Object> call = HttpClientService.getInstance().getClient(PassActivity.this).redirect_bank_card(selectedMdn, autoRenewal, passId, price, lang, "mobile");
        // A blocking progress dialog is also shown on top of the confirmation dialog's own loader
        // until the response or failure arrives.
        final ProgressDialog dialog = new ProgressDialog(PassActivity.this);
        dialog.setMessage(getResources().getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                actionsLayout.setVisibility(View.VISIBLE);
                closeImage.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);
                // The progress dialog is only dismissed while the activity still exists, since the
                // response can arrive after it has been destroyed.
                if (!isDestroyed()) {
                    dialog.dismiss();
                }
                // Only a 302 status counts as success, and its Location header is handed to the
                // web view; any other status, including 200, shows the generic error.
                if (response.code() == 302) {
                    if (response.headers() == null) {
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(PassActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)), null);
                    } else {
                        String urlLocation = (response.headers().get("Location"));
                        goToBankCardUrl(urlLocation);
                    }
                } else {
                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(PassActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)), null);
                }
                // This dismissal also triggers onDismiss, but passWsCalled is still false on this
                // path, so onDismiss only resets the purchase fields.
                if (validationPassDialog != null)
                    validationPassDialog.dismiss();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                actionsLayout.setVisibility(View.VISIBLE);
                closeImage.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);
                if (!isDestroyed()) {
                    dialog.dismiss();
                }
                if (validationPassDialog != null)
                    validationPassDialog.dismiss();
                // The error dialog is shown after the confirmation dialog has been dismissed, so
                // the two dialogs do not overlap.
                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(PassActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)), null);
            }
        });
    }

    /**
     * Opens the bank-card page in GenericWebViewActivity with the URL and a localized title passed
     * as extras.
     */
    public void goToBankCardUrl(String url) {
        Intent intent = new Intent(this, GenericWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", getResources().getString(R.string.url_bank_card_title));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Posts the purchase for the selected number. The callbacks record the outcome in fields and
     * then dismiss the confirmation dialog, which makes onDismiss display the result.
     */
    public void buyRoamingPassWs(String passId, boolean remove, boolean autoRenew, String discountedPrice, AVLoadingIndicatorView loader, LinearLayout actionsLayout, ImageView closeImage) {
        BuyRoamingPass buyRoamingPass = new BuyRoamingPass(passId, remove, autoRenew, discountedPrice);
        // Set before the request so that onDismiss knows this confirmation led to a purchase
        // attempt.
        passWsCalled = true;
        HttpClientService.getInstance().getClient(this).buyPasseRoaming(selectedMdn, buyRoamingPass).enqueue(new Callback<BuyRoamingPassResponse>() {

            @Override
            public void onResponse(Call<BuyRoamingPassResponse> call, Response<BuyRoamingPassResponse> response) {
                actionsLayout.setVisibility(View.VISIBLE);
                closeImage.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    passWasActivated = true;
                } else {
                    passWasActivated = false;
                    // The error body is read once as text and parsed with Gson; any exception
                    // leaves buyPassWsError null, and onDismiss then falls back to the generic
                    // error.
                    if (response.errorBody() != null) {
                        try {
                            String errorMessage = response.errorBody().string();
                            buyPassWsError = new Gson().fromJson(errorMessage, GenericError.class);
                        } catch (Exception e) {
                            buyPassWsError = null;
                        }
                    }
                }
                // The outcome fields must already be set here, because the dismissal below makes
                // onDismiss read them straight away.
                if (validationPassDialog != null)
                    validationPassDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BuyRoamingPassResponse> call, Throwable t) {
                actionsLayout.setVisibility(View.VISIBLE);
                closeImage.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);
                // A network failure leaves buyPassWsError null, because onDismiss clears it after
                // each confirmation, so the generic error text is shown.
                passWasActivated = false;
                if (validationPassDialog != null)
                    validationPassDialog.dismiss();
            }
        });
    }

    /**
     * Offers a top-up after an insufficient-balance error. The dialog is created only on the first
     * call, and later calls reuse that same instance.
     */
    private void displayRefillDialog(String title, String content) {
        View view = getLayoutInflater().inflate(R.layout.popup_refill_account, null);
        TextView titleText = view.findViewById(R.id.title);
        TextView contentText = view.findViewById(R.id.body);
        titleText.setText(title);
        contentText.setText(content);
        if (refillAccount == null)
            refillAccount = DialogPlus.newDialog(this)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(view))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                // Opens the recharge screen for the same number and lines, with
                                // "2" passed as the "step" extra.
                                case R.id.validate:
                                    refillChosen = true;
                                    if (refillAccount != null)
                                        refillAccount.dismiss();
                                    Intent intent = new Intent(PassActivity.this, RechargeActivity.class);
                                    intent.putExtra("title", getResources().getString(R.string.recharge_marecharge));
                                    intent.putExtra("selectedMdn", selectedMdn);
                                    intent.putExtra("lines", (ArrayList<Line>) lines);
                                    intent.putExtra("step", "2");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    break;
                                case R.id.cancel:
                                    refillChosen = false;
                                    if (refillAccount != null)
                                        refillAccount.dismiss();
                                    break;
                                case R.id.close:
                                    refillChosen = false;
                                    if (refillAccount != null)
                                        refillAccount.dismiss();
                                    break;
                            }
                        }
                    })
                    .create();
        refillAccount.show();
    }

    /**
     * Shows an information or error dialog that only its close button dismisses; a non-null type
     * then starts the satisfaction survey for selectedMdn.
     */
    private void displayWsDialog(String title, String content, final String type) {
        View view = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView titleText = view.findViewById(R.id.title);
        TextView contentText = view.findViewById(R.id.body);
        titleText.setText(title);
        contentText.setText(content);
        wsDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.close:
                                if (wsDialog != null)
                                    wsDialog.dismiss();
                                // Only the successful-purchase message in onDismiss passes a type
                                // ("PASS"); every error dialog passes null.
                                if (type != null)
                                    verifySatisfactionSurvery(PassActivity.this, selectedMdn, type, null, loader, lines);
                                break;
                        }
                    }
                })
                .create();
        wsDialog.show();
    }

    /**
     * Acts only when the confirmation dialog closes. A successful purchase shows the success
     * message; an error code of INSUFFICIENT_BALANCE opens the refill dialog; any other code shows
     * its mapped message, defaulting to the server error text; no parsed error shows the generic
     * error.
     */
    @Override
    public void onDismiss(DialogPlus dialog) {
        if (dialog == validationPassDialog) {
            if (passWsCalled) {
                if (passWasActivated)
                    displayWsDialog(getString(R.string.popup_information), getResources().getString(R.string.M10810), "PASS");
                else if (buyPassWsError != null && buyPassWsError.getCode() != null)
                    if (buyPassWsError.getCode().equalsIgnoreCase("INSUFFICIENT_BALANCE"))
                        displayRefillDialog(getResources().getString(R.string.popup_information), ErrorMessages.manageErrorMessage(PassActivity.this, buyPassWsError.getCode(), ""));
                    else
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(PassActivity.this, buyPassWsError.getCode(), getResources().getString(R.string.internal_server_error)), null);
                else
                    displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.internal_server_error), null);
            }
            // Resetting here keeps one attempt's outcome from leaking into the next confirmation,
            // and nulling validationPassDialog means a later dismissal of this same dialog no
            // longer matches the identity check above.
            passWasActivated = false;
            passWsCalled = false;
            validationPassDialog = null;
            buyPassWsError = null;
        }
    }
}
