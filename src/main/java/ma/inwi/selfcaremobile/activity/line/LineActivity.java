/*
 * Shows the screen for one selected line: its balances, its offer label and detail popup, its
 * favourite numbers in a swipeable pager, and buttons that open other screens. onCreate binds the
 * views, reads selectedMdn, lines, balances and redirectTo from the intent extras, then starts
 * three independent loads: a background thread that waits for the balances held in DataSource, and
 * Retrofit calls for the offer and the favourite numbers. The results land in shared fields
 * (monOffre, favouriteNumberAnswer, balances) that the click handlers read later. Adding, updating
 * or deleting a favourite goes through a validation dialog and then a request whose outcome is
 * always reported in a popup built by displayWsDialog. Update and delete use the pager's current
 * page as an index into the loaded favourites list.
 */
package ma.inwi.selfcaremobile.activity.line;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.activity.call_history.CallHistory;
import ma.inwi.selfcaremobile.activity.change_number.ChangeNumber;
import ma.inwi.selfcaremobile.activity.offre.OffreActivity;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.adapter.home.line.FavouriteNumberPagerAdapter;
import ma.inwi.selfcaremobile.adapter.home.line.NewLineBalanceListAdapter;
import ma.inwi.selfcaremobile.fragment.home.line.LineFavouriteNumberFragment;
import ma.inwi.selfcaremobile.listners.line.DisplayHistoryListner;
import ma.inwi.selfcaremobile.model.general.DataSource;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.home.Balance;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.model.line.FavouriteNumberAnswer;
import ma.inwi.selfcaremobile.model.line.MonOffre;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on the inherited updateLocal, manageTopLayout and addLine, and on MainActivity being an
 * activity that can host support fragments for the pager.
 */
public class LineActivity extends MainActivity {
    /**
     * Filled by initListView once the balances are ready, and not before; nested scrolling is
     * turned on in prepareView.
     */
    @BindView(R.id.line_balance_list)
    public ListView balanceListView;
    /**
     * The whole favourites block; it is hidden when loading fails, when the answer has no active
     * flag, or when the flag is false.
     */
    @BindView(R.id.line_favourite_number_layout)
    public RelativeLayout layoutFavouriteNumbers;
    /**
     * Made visible only when the favourites answer is active, whether or not any numbers are
     * stored.
     */
    @BindView(R.id.line_favourite_number_sub_layout)
    public LinearLayout subLayoutFavouriteNumbers;
    /**
     * Spinner shown while the favourites load; manageFavouriteNumbers hides it on every active
     * answer.
     */
    @BindView(R.id.line_favourite_number_loader)
    public AVLoadingIndicatorView loader;
    /**
     * Holds one page per favourite, in the same order as favouriteNumberAnswer.getFavorites(), so
     * its current item doubles as the index of the favourite that update and delete act on.
     */
    @BindView(R.id.line_favourite_number_viewpager)
    public ViewPager viewPager;
    /**
     * Page dots for the pager; mirrored horizontally in initViewPager when the language is not
     * "fr".
     */
    @BindView(R.id.line_viewpager_indicator)
    public CircleIndicator indicator;
    /**
     * Shown only when the answer is active and its list is empty.
     */
    @BindView(R.id.line_no_favourite)
    public TextView noFavouriteNumber;
    @BindView(R.id.banner_title)
    public TextView bannertitle;
    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;
    /**
     * Horizontal strip of all the user's lines; tapping another line restarts the home screen for
     * it.
     */
    @BindView(R.id.top_banner_recycler_view)
    public RecyclerView linesRecyclerView;
    /**
     * Shown by manageMonOffre only for MOBILE_POSTPAID or MOBILE_PREPAID lines.
     */
    @BindView(R.id.line_change_layout)
    public LinearLayout changeCommandsLayout;
    @BindView(R.id.line_monoffre_text)
    public TextView monOffreText;
    /**
     * Hidden by manageViews when the current line's segment equals the b2b2c string resource.
     */
    @BindView(R.id.line_voirdetail_offre)
    public LinearLayout lineVoirDetailOffre;
    @BindView(R.id.line_ajouter_number)
    public RelativeLayout ajouterNumberLayout;
    @BindView(R.id.line_modifier_number)
    public RelativeLayout modifierNumberLayout;
    @BindView(R.id.line_supprimer_number)
    public RelativeLayout supprimerNumberLayout;
    /**
     * Shown until waitForBalance finds the balances ready, then replaced by balancesContainer.
     */
    @BindView(R.id.loader_balances)
    public RelativeLayout loaderBalances;
    @BindView(R.id.balances_content)
    public LinearLayout balancesContainer;
    /**
     * Shown by manageMonOffre only for IDAR_DUO lines.
     */
    @BindView(R.id.line_change_layout_idar_duo)
    public RelativeLayout changeCommandsLayoutIdarDuo;

    @BindView(R.id.add_new_line)
    public RelativeLayout addNewLine;

    /**
     * Comes from the extras; initLinesRecyclerView replaces a missing list with an empty one, so
     * later loops over it in manageViews and manageMonOffre always have a list.
     */
    public List<Line> lines;
    /**
     * The copy from the extras is not displayed; waitForBalance overwrites it with a copy of
     * DataSource.balances before the list is built.
     */
    public List<Balance> balances;

    /**
     * Each dialog field keeps the last dialog built by its method so that dialog's own click
     * listener can dismiss it.
     */
    public DialogPlus addNumberDialog;
    public DialogPlus deleteNumberDialog;
    public DialogPlus updateNumberDialog;
    public DialogPlus detailOffreDialog;
    /**
     * Reassigned on every displayWsDialog call.
     */
    public DialogPlus wsDialog;

    public FavouriteNumberPagerAdapter mPagerAdapter;

    /**
     * The line every request is made for; it is also matched case-insensitively against each
     * Line's mdn to find the current line.
     */
    public String selectedMdn;
    /**
     * Null until getMonOffre gets a non-null body; manageMonOffre and showDetailOffre put an empty
     * MonOffre in its place, so after either runs it is never null.
     */
    public MonOffre monOffre;

    /**
     * Set to a single space when the extra is absent, so no redirect in prepareVariables matches.
     */
    public String redirectTo;

    /**
     * Read from shared preferences in prepareVariables; the line switcher writes "true" under the
     * same key.
     */
    public String closeRatingDialog;

    /**
     * Null until getFavouriteNumbers receives a body; the add, update and delete buttons refuse to
     * open their dialogs while it or its list is null.
     */
    public FavouriteNumberAnswer favouriteNumberAnswer;

    public RecyclerView.LayoutManager linesLayoutManager;
    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;

    /**
     * Set by manageViews to the last line whose mdn matches selectedMdn, or to an empty Line if
     * none matches.
     */
    public Line currentLine;


    /**
     * Sends an add request for selectedMdn with the number as typed. On Android, Retrofit delivers
     * enqueue callbacks on the main thread, so the result popup can be built directly inside them.
     * Success shows an information popup. Every failure shows the error popup with a code resolved
     * by ErrorMessages.manageErrorMessage, with the internal_server_error string passed as the
     * fallback text.
     */
    private void createFavourtieNumber(String number) {

        HttpClientService
                .getInstance()
                .getClient(this)
                .addFavouriteNumber(selectedMdn, number)
                .enqueue(new Callback<Object>() {

                    // Reached when no HTTP response could be obtained or read, for example with no
                    // network; such cases are reported with the generic INTERNAL_SERVER_ERROR
                    // code.
                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        displayWsDialog(
                                getString(R.string.erreur_popup_title),
                                ErrorMessages.manageErrorMessage(
                                        LineActivity.this,
                                        "INTERNAL_SERVER_ERROR",
                                        getResources().getString(R.string.internal_server_error)
                                )
                        );
                    }

                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        // isSuccessful covers HTTP 200 to 299; any other status goes to the error
                        // branch, even if it has a body.
                        if (response.isSuccessful()) {
                            displayWsDialog(
                                    getString(R.string.popup_information),
                                    getResources().getString(R.string.line_demande_enregistre)
                            );
                        } else {
                            // Without an error body there is no code to read, so the generic code
                            // is used.
                            if (response.errorBody() == null) {
                                displayWsDialog(
                                        getString(R.string.erreur_popup_title),
                                        ErrorMessages.manageErrorMessage(
                                                LineActivity.this,
                                                "INTERNAL_SERVER_ERROR",
                                                getResources().getString(R.string.internal_server_error)
                                        )
                                );
                            } else {
                                try {
                                    // string() reads and consumes the whole error body. It can
                                    // throw an IOException, which is why this is inside the try.
                                    String error = response.errorBody().string();

                                    // Gson returns null for an empty body and throws on malformed
                                    // JSON. For example, {"code":"X"} yields code X, an empty body
                                    // falls back to INTERNAL_SERVER_ERROR below, and text that is
                                    // not JSON is handled by the catch.
                                    GenericError genericError = new Gson().fromJson(error, GenericError.class);
                                    if (genericError == null) {
                                        genericError = new GenericError();
                                        genericError.setCode("INTERNAL_SERVER_ERROR");
                                    }
                                    displayWsDialog(
                                            getString(R.string.erreur_popup_title),
                                            ErrorMessages.manageErrorMessage(
                                                    LineActivity.this,
                                                    genericError.getCode(),
                                                    getResources().getString(R.string.internal_server_error)
                                            )
                                    );

                                } catch (Exception e) {
                                    // Any failure while reading or parsing the body ends in the
                                    // same generic popup, so the user always gets an answer.
                                    displayWsDialog(
                                            getString(R.string.erreur_popup_title),
                                            ErrorMessages.manageErrorMessage(
                                                    LineActivity.this,
                                                    "INTERNAL_SERVER_ERROR",
                                                    getResources().getString(R.string.internal_server_error)
                                            )
                                    );
                                }
                            }

                        }
                    }
                });
    }

    /**
     * Sends a delete request for selectedMdn and the given favourite. It handles results exactly
     * as createFavourtieNumber does: an information popup on 2xx, otherwise a popup keyed by the
     * parsed error code or INTERNAL_SERVER_ERROR. The pager is not rebuilt here.
     */
    private void deleteFavourtieNumber(String number) {

        HttpClientService
                .getInstance()
                .getClient(this)
                .deleteFavouriteNumber(selectedMdn, number)
                .enqueue(new Callback<Object>() {

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        // Transport failure: nothing came back, so only the generic code is
                        // available.
                        displayWsDialog(
                                getString(R.string.erreur_popup_title),
                                ErrorMessages.manageErrorMessage(
                                        LineActivity.this,
                                        "INTERNAL_SERVER_ERROR",
                                        getResources().getString(R.string.internal_server_error)
                                )
                        );
                    }

                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        // The favourites shown stay as they were; only the confirmation popup
                        // reflects the request.
                        if (response.isSuccessful()) {
                            displayWsDialog(
                                    getString(R.string.popup_information),
                                    getResources().getString(R.string.line_demande_enregistre)
                            );
                        } else {
                            if (response.errorBody() == null) {
                                displayWsDialog(
                                        getString(R.string.erreur_popup_title),
                                        ErrorMessages.manageErrorMessage(
                                                LineActivity.this,
                                                "INTERNAL_SERVER_ERROR",
                                                getResources().getString(R.string.internal_server_error)
                                        )
                                );
                            } else {
                                try {
                                    // Consumes the error body; reading it a second time would not
                                    // return the content again.
                                    String error = response.errorBody().string();

                                    // An empty body makes Gson return null, which the next check
                                    // turns into the generic code.
                                    GenericError genericError = new Gson().fromJson(error, GenericError.class);
                                    if (genericError == null) {
                                        genericError = new GenericError();
                                        genericError.setCode("INTERNAL_SERVER_ERROR");
                                    }
                                    displayWsDialog(
                                            getString(R.string.erreur_popup_title),
                                            ErrorMessages.manageErrorMessage(
                                                    LineActivity.this,
                                                    genericError.getCode(),
                                                    getResources().getString(R.string.internal_server_error)
                                            )
                                    );

                                } catch (Exception e) {
                                    // Catches read errors and JSON syntax errors alike.
                                    displayWsDialog(
                                            getString(R.string.erreur_popup_title),
                                            ErrorMessages.manageErrorMessage(
                                                    LineActivity.this,
                                                    "INTERNAL_SERVER_ERROR",
                                                    getResources().getString(R.string.internal_server_error)
                                            )
                                    );
                                }
                            }

                        }
                    }
                });
    }

    /**
     * Builds the one popup used for every server answer and every refusal on this screen. The
     * popup is centred, transparent around its content, and not cancelable, so only the view with
     * id close dismisses it.
     */
    private void displayWsDialog(String title, String body) {
        View view = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView titleView = view.findViewById(R.id.title);
        TextView bodyView = view.findViewById(R.id.body);
        titleView.setText(title);
        bodyView.setText(body);
        // Stored in wsDialog so the click listener below can reach the dialog it belongs to.
        wsDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Clicks on any other view inside the popup are ignored.
                        if (view.getId() == R.id.close) {
                            if (wsDialog != null) {
                                wsDialog.dismiss();
                            }
                        }
                    }
                })
                .create();

        showOnceFree(wsDialog);
    }

    /**
     * A DialogPlus shows nothing while another one is still in the window, as the add, update or
     * delete popup is while it slides out after Valider: the answer's dialog waits until it has gone.
     */
    private void showOnceFree(DialogPlus dialog) {
        if (dialog.isShowing()) {
            // Re-checks every 100 ms by posting to the decor view instead of sleeping, so the UI
            // thread keeps running while it waits.
            getWindow().getDecorView().postDelayed(() -> showOnceFree(dialog), 100);
        } else {
            dialog.show();
        }
    }

    /**
     * Reads the screen's inputs from the intent. A missing key leaves the matching field null. The
     * list casts assume the sender put ArrayList instances under "lines" and "balances".
     */
    private void getExtras() {
        Intent intent = getIntent();
        if ((intent != null) && (intent.getExtras() != null)) {
            Bundle extras = intent.getExtras();

            selectedMdn = extras.getString("selectedMdn");
            lines = (ArrayList<Line>) extras.getSerializable("lines");
            balances = (ArrayList<Balance>) extras.getSerializable("balances");

            // A missing redirectTo becomes " ", which matches none of the labels compared in
            // prepareVariables.
            redirectTo = extras.getString("redirectTo") == null ? " " : extras.getString("redirectTo");
        }
    }

    /**
     * Fetches the offer for selectedMdn. Every outcome, including failure, errors and an empty
     * body, ends in manageMonOffre, so the label and the change-offer layouts are always set up.
     * Only a successful, non-null body replaces monOffre.
     */
    private void getMonOffre() {
        HttpClientService.getInstance().getClient(this).getMonOffre(selectedMdn).enqueue(new Callback<MonOffre>() {
            @Override
            public void onFailure(Call<MonOffre> call, Throwable t) {
                // The label still gets filled, from an empty MonOffre.
                manageMonOffre();
            }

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
        });
    }


    /**
     * Builds the horizontal line switcher. The checked item is the position Utils.getMdnPosition
     * finds for selectedMdn in lines. This runs before manageViews and before any manageMonOffre
     * callback, which is why they can loop over lines without a null check.
     */
    private void initLinesRecyclerView() {
        if (lines == null) {
            lines = new ArrayList<>();
        }

        linesLayoutManager = new LinearLayoutManager(LineActivity.this, LinearLayoutManager.HORIZONTAL, false);

        linesRecyclerView.setLayoutManager(linesLayoutManager);

        linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines, new RecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Tapping the line already selected does nothing.
                if (position != linesRecyclerViewAdapter.getCheckedPosition()) {
                    // The flag is written before this screen closes so the restarted home screen
                    // can read it.
                    SharedPreferencesUtil.putString(LineActivity.this, "closeRatingDialog", "true");
                    Intent intent = new Intent(LineActivity.this, AccueilActivity.class);
                    intent.putExtra("selectedMdn", lines.get(position).getMdn());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // finishAffinity closes this screen and the ones below it in the task, so the
                    // home screen opens for the chosen line without old screens in the back stack.
                    finishAffinity();
                    finish();

                    startActivity(intent);
                }
            }
        },
        Utils.getMdnPosition(lines, selectedMdn),
        getApplicationContext());

        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);
    }

    /**
     * Starts a plain background thread that checks the shared DataSource.areBalancesReady flag
     * every second and, once the flag is non-zero, switches to the UI thread to show the balances.
     * For example, if the flag turns 1 after 2.5 s, the checks at 0, 1 and 2 s fail and the one at
     * about 3 s succeeds. The thread keeps running even if the activity is closed before the
     * balances arrive.
     */
    @SuppressLint("StaticFieldLeak")
    @SuppressWarnings("unchecked")
    private void waitForBalance() {
        // poll in the background until the balances are loaded, then show them
        new Thread() {

            @Override
            public void run() {
                try {
                    while (DataSource.areBalancesReady == 0) {
                        Thread.sleep(1000);
                    }

                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // ArrayList.clone makes a shallow copy, so the adapter gets its own
                            // list holding the same Balance objects. The cast requires
                            // DataSource.balances to be an ArrayList.
                            balances = (ArrayList<Balance>) ((ArrayList<Balance>) DataSource.balances).clone();
                            if (balances != null) {
                                // The loader is swapped for the list only in this branch, so it
                                // stays on screen until the balances are ready.
                                balancesContainer.setVisibility(View.VISIBLE);
                                loaderBalances.setVisibility(View.GONE);
                                initListView();
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    displayWsDialog(
                            getString(R.string.erreur_popup_title),
                            ErrorMessages.manageErrorMessage(
                                    LineActivity.this,
                                    "INTERNAL_SERVER_ERROR",
                                    getResources().getString(R.string.internal_server_error)
                            )
                    );
                }
            }

        }.start();
    }

    /**
     * Reads the rating flag, then follows a redirect requested by the caller. Each comparison
     * ignores case but needs the exact label. "Changement d’offre" uses a typographic apostrophe,
     * so a value typed with a plain ' opens nothing.
     */
    private void prepareVariables() {

        closeRatingDialog = SharedPreferencesUtil.getValue(LineActivity.this, "closeRatingDialog");

        if (redirectTo == null) {
            redirectTo = "";
        }
        // Runs during onCreate, so the target screen opens right after this one is created.
        if (redirectTo.equalsIgnoreCase("Historique appels")) {
            showCallHistory();
        } else if (redirectTo.equalsIgnoreCase("Changement d’offre")) {
            goToChangeMyOffer();
        } else if (redirectTo.equalsIgnoreCase("Changement de numero")) {
            goToChangeMyNumber();
        }
    }

    /**
     * Sets the banner title and colour. setNestedScrollingEnabled exists only from Lollipop (API
     * 21), hence the version check. The deprecation suppression covers Resources.getColor(int).
     */
    @SuppressWarnings("deprecation")
    private void prepareView() {
        bannertitle.setText(getResources().getString(R.string.line_ma_ligne));
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_factures_top_bar));
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/inwi-light.otf");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            balanceListView.setNestedScrollingEnabled(true);
        }
    }

    /**
     * Replaces oldNumber with newNumber for selectedMdn. Both are sent as they appear in the
     * update dialog and the loaded list, not in the +212 form shown on the pager pages. The result
     * is reported the same way as for add and delete.
     */
    private void updateFavourtieNumber(String oldNumber, String newNumber) {

        HttpClientService
                .getInstance()
                .getClient(this)
                .updateFavouriteNumber(selectedMdn, oldNumber, newNumber)
                .enqueue(new Callback<Object>() {

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        // No response at all, so a generic code is used.
                        displayWsDialog(
                                getString(R.string.erreur_popup_title),
                                ErrorMessages.manageErrorMessage(
                                        LineActivity.this,
                                        "INTERNAL_SERVER_ERROR",
                                        getResources().getString(R.string.internal_server_error)
                                )
                        );
                    }

                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        // A 2xx answer only triggers the confirmation; the pager keeps showing the
                        // old number.
                        if (response.isSuccessful()) {
                            displayWsDialog(
                                    getString(R.string.popup_information),
                                    getResources().getString(R.string.line_demande_enregistre)
                            );
                        } else {
                            if (response.errorBody() == null) {
                                displayWsDialog(
                                        getString(R.string.erreur_popup_title),
                                        ErrorMessages.manageErrorMessage(
                                                LineActivity.this,
                                                "INTERNAL_SERVER_ERROR",
                                                getResources().getString(R.string.internal_server_error)
                                        )
                                );
                            } else {
                                try {
                                    // Can throw while reading; the catch below turns that into the
                                    // generic popup.
                                    String error = response.errorBody().string();

                                    // Returns null for an empty body, hence the fallback code.
                                    GenericError genericError = new Gson().fromJson(error, GenericError.class);
                                    if (genericError == null) {
                                        genericError = new GenericError();
                                        genericError.setCode("INTERNAL_SERVER_ERROR");
                                    }
                                    displayWsDialog(
                                            getString(R.string.erreur_popup_title),
                                            ErrorMessages.manageErrorMessage(
                                                    LineActivity.this,
                                                    genericError.getCode(),
                                                    getResources().getString(R.string.internal_server_error)
                                            )
                                    );

                                } catch (Exception e) {
                                    displayWsDialog(
                                            getString(R.string.erreur_popup_title),
                                            ErrorMessages.manageErrorMessage(
                                                    LineActivity.this,
                                                    "INTERNAL_SERVER_ERROR",
                                                    getResources().getString(R.string.internal_server_error)
                                            )
                                    );
                                }
                            }

                        }
                    }
                });
    }

    /**
     * Opens the add dialog only when the favourites have loaded and the list is not at its limit.
     * For example, with getMaxNumbers() of 3, three stored numbers show the FAVOURITE_NUMBERS_FULL
     * popup and two open the dialog. If nothing has loaded yet, the
     * INTERNAL_SERVER_FAVOURITE_NUMBER popup is shown instead.
     */
    @OnClick(R.id.line_ajouter_number_button)
    public void addNumber() {

        if (favouriteNumberAnswer != null && favouriteNumberAnswer.getFavorites() != null) {
            if (favouriteNumberAnswer.getFavorites().size() == favouriteNumberAnswer.getMaxNumbers()) {
                displayWsDialog(
                        getString(R.string.popup_information),
                        ErrorMessages.manageErrorMessage(
                                LineActivity.this,
                                "FAVOURITE_NUMBERS_FULL",
                                getResources().getString(R.string.internal_server_error)
                        )
                );
            } else {
                Bundle params = new Bundle();

                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                // Logged when the dialog opens, separately from the event logged when the number
                // is confirmed.
                mFirebaseAnalytics.logEvent("ajouter_numero_favori", params);
                displayAddNumberDialog();
            }
        } else {
            displayWsDialog(
                    getString(R.string.popup_information),
                    ErrorMessages.manageErrorMessage(
                            LineActivity.this,
                            "INTERNAL_SERVER_FAVOURITE_NUMBER",
                            getResources().getString(R.string.internal_server_error)
                    )
            );
        }


    }

    /**
     * Hands the current lines to the inherited addLine.
     */
    @OnClick(R.id.add_line)
    public void add_line() {
        addLine(this, lines);
    }

    @OnClick(R.id.back)
    public void back() {
        onBackPressed();
    }

    /**
     * Opens the delete dialog only when at least one favourite exists, because that dialog reads
     * the favourite at the pager's current index. An empty list shows the popup keyed
     * INTERNAL_SERVER_FAVOURITE_NUMBER_FULL, and an unloaded answer shows
     * INTERNAL_SERVER_FAVOURITE_NUMBER.
     */
    @OnClick(R.id.line_supprimer_number_button)
    public void deleteNumber() {

        if (favouriteNumberAnswer != null && favouriteNumberAnswer.getFavorites() != null) {
            if (favouriteNumberAnswer.getFavorites().size() > 0) {
                Bundle params = new Bundle();

                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                mFirebaseAnalytics.logEvent("supprimer_numero_favori", params);
                displayDeleteNumberDialog();
            } else {
                displayWsDialog(
                        getString(R.string.erreur_popup_title),
                        ErrorMessages.manageErrorMessage(
                                LineActivity.this,
                                "INTERNAL_SERVER_FAVOURITE_NUMBER_FULL",
                                getResources().getString(R.string.internal_server_error)
                        )
                );
            }
        } else {
            displayWsDialog(
                    getString(R.string.erreur_popup_title),
                    ErrorMessages.manageErrorMessage(
                            LineActivity.this,
                            "INTERNAL_SERVER_FAVOURITE_NUMBER",
                            getResources().getString(R.string.internal_server_error)
                    )
            );
        }


    }

    /**
     * Shows a popup with a phone input in the font for the current language: inwi-medium for "fr",
     * hacen_casablanca otherwise. Because the dialog is not cancelable, it closes only through the
     * close, cancel, or a successful validate action.
     */
    public void displayAddNumberDialog() {

        View view = getLayoutInflater().inflate(R.layout.line_add_favourite_number, null);

        EditTextWithClickableDrawable input = view.findViewById(R.id.line_popup_ajouter_number);
        TextInputLayout inputLayout = view.findViewById(R.id.line_popup_ajouter_number_layout);


        if (SharedPreferencesUtil.getValue(getApplicationContext(), "language").equals("fr")) {
            Utils.changeInputTextFont(getApplicationContext(), input, "inwi-medium.otf");
        } else {
            Utils.changeInputTextFont(getApplicationContext(), input, "hacen_casablanca.ttf");
        }

        addNumberDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.line_popup_ajouter_close:
                                if (addNumberDialog != null) {
                                    addNumberDialog.dismiss();
                                }
                                break;
                            case R.id.line_popup_ajouter_valider_text:
                                // Only a number that passes testNumber closes the dialog and is
                                // logged and sent. A rejected one keeps the dialog open and
                                // triggers no request.
                                if (testNumber(input.getText().toString(), inputLayout)) {
                                    if (addNumberDialog != null) {
                                        addNumberDialog.dismiss();
                                    }
                                    Bundle params = new Bundle();

                                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(LineActivity.this);
                                    mFirebaseAnalytics.logEvent("valider_ajout_numero_favori", params);
                                    // The text is sent exactly as typed and checked; the +212
                                    // rewriting in initViewPager applies only to what the pager
                                    // displays.
                                    createFavourtieNumber(input.getText().toString());
                                }
                                break;
                            case R.id.line_popup_ajouter_annuler_text:
                                if (addNumberDialog != null) {
                                    addNumberDialog.dismiss();
                                }
                                break;
                        }
                    }
                })
                .create();

        addNumberDialog.show();
    }

    /**
     * Asks the user to confirm deleting the favourite on the pager's current page. This assumes
     * favouriteNumberAnswer and a non-empty list, which deleteNumber checks before calling it.
     */
    public void displayDeleteNumberDialog() {

        View view = getLayoutInflater().inflate(R.layout.line_delete_favourite_number, null);
        TextView input = view.findViewById(R.id.line_popup_delete_number);

        if (SharedPreferencesUtil.getValue(getApplicationContext(), "language").equals("fr")) {
            Utils.changeTextviewFont(getApplicationContext(), input, "inwi-medium.otf");
        } else {
            Utils.changeTextviewFont(getApplicationContext(), input, "hacen_casablanca.ttf");
        }

        // Pages were added in the same order as getFavorites(), so the page index picks the
        // matching raw number; it is shown without the +212 prefix the page itself displays.
        input.setText(favouriteNumberAnswer.getFavorites().get(viewPager.getCurrentItem()));


        deleteNumberDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.line_popup_delete_close:
                                if (deleteNumberDialog != null) {
                                    deleteNumberDialog.dismiss();
                                }
                                break;
                            case R.id.line_popup_delete_valider_text:
                                // The dialog closes before the request is sent so the answer popup
                                // has the window to itself.
                                if (deleteNumberDialog != null) {
                                    deleteNumberDialog.dismiss();
                                }
                                Bundle params = new Bundle();

                                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(LineActivity.this);
                                mFirebaseAnalytics.logEvent("valider_suppression_numero_favori", params);

                                // The index is read again on confirm, from the same pager position
                                // the dialog was opened on.
                                deleteFavourtieNumber(favouriteNumberAnswer.getFavorites().get(viewPager.getCurrentItem()));
                                break;
                            case R.id.line_popup_delete_annuler_text:
                                if (deleteNumberDialog != null) {
                                    deleteNumberDialog.dismiss();
                                }
                                break;
                        }
                    }
                })
                .create();

        deleteNumberDialog.show();
    }

    /**
     * Opens an editable copy of the current page's favourite, prefilled with the raw stored
     * number. This assumes the list is loaded and non-empty, which updateNumber checks.
     */
    public void displayUpdateNumberDialog() {

        View view = getLayoutInflater().inflate(R.layout.line_update_favourite_number, null);
        EditTextWithClickableDrawable input = view.findViewById(R.id.line_popup_update_number);
        TextInputLayout inputLayout = view.findViewById(R.id.line_popup_update_number_layout);
        input.setText(favouriteNumberAnswer.getFavorites().get(viewPager.getCurrentItem()));

        if (SharedPreferencesUtil.getValue(getApplicationContext(), "language").equals("fr")) {
            Utils.changeTextviewFont(getApplicationContext(), input, "inwi-medium.otf");
        } else {
            Utils.changeTextviewFont(getApplicationContext(), input, "hacen_casablanca.ttf");
        }

        updateNumberDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.line_popup_update_close:
                                if (updateNumberDialog != null) {
                                    updateNumberDialog.dismiss();
                                }
                                break;
                            case R.id.line_popup_update_valider_text:
                                // The new number must pass the same checks as an added one before
                                // the dialog closes and the update request is sent.
                                if (testNumber(input.getText().toString(), inputLayout)) {
                                    if (updateNumberDialog != null) {
                                        updateNumberDialog.dismiss();
                                    }
                                    Bundle params = new Bundle();

                                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(LineActivity.this);
                                    mFirebaseAnalytics.logEvent("valider_modification_numero_favori", params);

                                    // The old number comes from the list at the pager index and
                                    // the new one from the input, in that order, matching the
                                    // request's parameters.
                                    updateFavourtieNumber(
                                            favouriteNumberAnswer.getFavorites().get(viewPager.getCurrentItem()),
                                            input.getText().toString()
                                    );
                                }
                                break;
                            case R.id.line_popup_update_annuler_text:
                                if (updateNumberDialog != null) {
                                    updateNumberDialog.dismiss();
                                }
                                break;
                        }
                    }
                })
                .create();

        updateNumberDialog.show();
    }

    /**
     * Loads the favourites for selectedMdn. A transport failure or a non-2xx answer shows an error
     * and hides the whole favourites block. A 2xx answer with no body shows an error but leaves
     * the block, and its loader, on screen.
     */
    public void getFavouriteNumbers() {
        HttpClientService
                .getInstance()
                .getClient(this)
                .getFavouriteNumbers(selectedMdn)
                .enqueue(new Callback<FavouriteNumberAnswer>() {

                    @Override
                    public void onFailure(Call<FavouriteNumberAnswer> call, Throwable t) {
                        displayWsDialog(
                                getString(R.string.erreur_popup_title),
                                ErrorMessages.manageErrorMessage(
                                        LineActivity.this,
                                        "INTERNAL_SERVER_ERROR",
                                        getResources().getString(R.string.internal_server_error)
                                )
                        );
                        // Hidden after the popup is queued, so the user sees why the section
                        // disappeared.
                        layoutFavouriteNumbers.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<FavouriteNumberAnswer> call, Response<FavouriteNumberAnswer> response) {
                        if (response.isSuccessful()) {
                            if (response.body() == null) {
                                displayWsDialog(
                                        getString(R.string.erreur_popup_title),
                                        ErrorMessages.manageErrorMessage(
                                                LineActivity.this,
                                                "INTERNAL_SERVER_ERROR",
                                                getResources().getString(R.string.internal_server_error)
                                        )
                                );
                            } else {
                                // Stored before manageFavouriteNumbers runs, since that method and
                                // the add, update and delete handlers all read this field.
                                favouriteNumberAnswer = response.body();

                                manageFavouriteNumbers();

                            }
                        } else {
                            if (response.errorBody() == null) {
                                displayWsDialog(
                                        getString(R.string.erreur_popup_title),
                                        ErrorMessages.manageErrorMessage(
                                                LineActivity.this,
                                                "INTERNAL_SERVER_ERROR",
                                                getResources().getString(R.string.internal_server_error)
                                        )
                                );
                            } else {
                                try {
                                    String error = response.errorBody().string();

                                    GenericError genericError = new Gson().fromJson(error, GenericError.class);
                                    if (genericError == null) {
                                        genericError = new GenericError();
                                        genericError.setCode("INTERNAL_SERVER_ERROR");
                                    }
                                    displayWsDialog(
                                            getString(R.string.erreur_popup_title),
                                            ErrorMessages.manageErrorMessage(
                                                    LineActivity.this,
                                                    genericError.getCode(),
                                                    getResources().getString(R.string.internal_server_error)
                                            )
                                    );

                                } catch (Exception e) {
                                    displayWsDialog(
                                            getString(R.string.erreur_popup_title),
                                            ErrorMessages.manageErrorMessage(
                                                    LineActivity.this,
                                                    "INTERNAL_SERVER_ERROR",
                                                    getResources().getString(R.string.internal_server_error)
                                            )
                                    );
                                }
                            }
                            // Runs for both the empty and the parsed error body, after the popup
                            // has been chosen.
                            layoutFavouriteNumbers.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * Bound to a button and also called by prepareVariables for the "Changement de numero"
     * redirect. The cast holds because lines is always an ArrayList, either from the extras or
     * from initLinesRecyclerView.
     */
    @OnClick(R.id.line_change_number)
    public void goToChangeMyNumber() {
        Bundle params = new Bundle();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent("changer_numero", params);
        Intent intent = new Intent(LineActivity.this, ChangeNumber.class);
        intent.putExtra("selectedMdn", selectedMdn);
        intent.putExtra("lines", (ArrayList<Line>) lines);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Passes monOffre along, which is still null if getMonOffre has not answered yet, for example
     * when this runs from the redirect in onCreate.
     */
    @OnClick(R.id.line_change_offer)
    public void goToChangeMyOffer() {
        Bundle params = new Bundle();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent("changer_offre", params);
        Intent intent = new Intent(LineActivity.this, OffreActivity.class);
        intent.putExtra("selectedMdn", selectedMdn);
        intent.putExtra("lines", (ArrayList<Line>) lines);
        intent.putExtra("monOffre", monOffre);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Same intent and same analytics event as goToChangeMyOffer; only the button it is bound to
     * differs, the one in the layout shown for IDAR_DUO lines.
     */
    @OnClick(R.id.line_change_offer_idar_duo)
    public void goToChangeMyOfferIdarDuo() {
        Bundle params = new Bundle();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent("changer_offre", params);
        Intent intent = new Intent(LineActivity.this, OffreActivity.class);
        intent.putExtra("selectedMdn", selectedMdn);
        intent.putExtra("lines", (ArrayList<Line>) lines);
        intent.putExtra("monOffre", monOffre);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Builds the balance rows. The listener lets a row open the call history through
     * showCallHistory. Utils.setListViewHeightBasedOnItems runs after setAdapter so it can work
     * from the rows the adapter provides.
     */
    public void initListView() {

        NewLineBalanceListAdapter adapter = new NewLineBalanceListAdapter(this, balances, balanceListView, new DisplayHistoryListner() {
            @Override
            public void displayHistory() {
                showCallHistory();
            }
        });
        balanceListView.setAdapter(adapter);
        Utils.setListViewHeightBasedOnItems(balanceListView);
    }

    /**
     * Makes a new pager adapter with one fragment per favourite, titled with the displayed form of
     * the number, then attaches the page dots. It reads favouriteNumberAnswer, so it must only be
     * called after a body has been stored.
     */
    public void initViewPager() {
        // create and set up the pager adapter
        mPagerAdapter = new FavouriteNumberPagerAdapter(getSupportFragmentManager());
        for (String fv : favouriteNumberAnswer.getFavorites()) {
            // Adds a +212 prefix and then drops a 0 that directly follows it. For example,
            // "0612345678" becomes "+2120612345678" and then "+212612345678", while "612345678"
            // becomes "+212612345678" with nothing to replace.
            String fv2 = ("+212" + fv).replace("+2120", "+212");
            mPagerAdapter.addFragment(LineFavouriteNumberFragment.newInstance(fv2), fv2);
        }

        // For any language other than "fr", the dots are flipped so they follow the mirrored
        // layout.
        if (!SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            indicator.setRotationY(180);
        }
        viewPager.setAdapter(mPagerAdapter);

        indicator.setViewPager(viewPager);
    }

    /**
     * Chooses what the favourites block shows from the answer. A null or false active flag hides
     * the block. True with numbers shows the pager. True with an empty list shows the no-favourite
     * text. True with a null list shows the sub layout with neither the pager nor the dots. Every
     * active case hides the loader.
     */
    private void manageFavouriteNumbers() {

        if (favouriteNumberAnswer.getActive() == null) {
            layoutFavouriteNumbers.setVisibility(View.GONE);
        } else if (favouriteNumberAnswer.getActive()) {
            if (favouriteNumberAnswer.getFavorites() != null) {
                if (favouriteNumberAnswer.getFavorites().size() > 0) {
                    subLayoutFavouriteNumbers.setVisibility(View.VISIBLE);
                    noFavouriteNumber.setVisibility(View.GONE);
                    loader.setVisibility(View.GONE);
                    initViewPager();
                } else {
                    subLayoutFavouriteNumbers.setVisibility(View.VISIBLE);
                    loader.setVisibility(View.GONE);
                    viewPager.setVisibility(View.GONE);
                    indicator.setVisibility(View.GONE);
                    noFavouriteNumber.setVisibility(View.VISIBLE);
                }
            } else {
                // The no-favourite text keeps whatever visibility the layout gave it.
                subLayoutFavouriteNumbers.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                indicator.setVisibility(View.GONE);
            }
        } else {
            layoutFavouriteNumbers.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the offer label in French for "fr" and in Arabic otherwise, then reveals the
     * change-offer controls that match the selected line's segment. The controls are only ever
     * made visible here, never hidden. lines is non-null because initLinesRecyclerView ran earlier
     * in onCreate, before this callback can fire.
     */
    public void manageMonOffre() {

        if (monOffre == null) {
            monOffre = new MonOffre();
        }

        if (SharedPreferencesUtil.getValue(LineActivity.this, "language").equals("fr")) {
            monOffreText.setText(monOffre.getLabel());
        } else {
            monOffreText.setText(monOffre.getLabelAr());
        }

        for (Line line : lines) {
            // If several lines match selectedMdn, each of them can reveal its own layout.
            if (line.getMdn().equalsIgnoreCase(selectedMdn)) {
                if (line.getSegment().equalsIgnoreCase("MOBILE_POSTPAID") || line.getSegment().equalsIgnoreCase("MOBILE_PREPAID")) {
                    changeCommandsLayout.setVisibility(View.VISIBLE);
                }
                if (line.getSegment().equalsIgnoreCase("IDAR_DUO")){
                    changeCommandsLayoutIdarDuo.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Finds the selected line and hides the offer-detail link for b2b2c lines. That comparison is
     * case-sensitive, unlike the mdn match above it. When no line matches, an empty Line is used,
     * so the segment is read from a default object.
     */
    public void manageViews() {
        for (Line line : lines) {
            if (line.getMdn().equalsIgnoreCase(selectedMdn)) {
                currentLine = line;
            }
        }

        if (currentLine == null) {
            currentLine = new Line();
        }

        if (currentLine.getSegment().equals(getResources().getString(R.string.b2b2c))) {
            lineVoirDetailOffre.setVisibility(View.GONE);
        } else {
            lineVoirDetailOffre.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The order matters: views are bound before any of them are touched; extras are read before
     * the switcher, manageViews and the requests use selectedMdn and lines. The three loads then
     * run independently, and their callbacks can arrive in any order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.line);

        // Every @BindView field is null until this call, so nothing above it may touch the views.
        ButterKnife.bind(this);

        manageTopLayout(this, false);

        prepareView();

        getExtras();

        initLinesRecyclerView();

        manageViews();

        // Returns at once; the balances appear later on the UI thread.
        waitForBalance();

        getMonOffre();

        // Runs after getMonOffre is only enqueued, so a redirect to the offer screen can pass a
        // null monOffre.
        prepareVariables();

        getFavouriteNumbers();
    }

    /**
     * Logs a screen_view named "Ma ligne" each time the screen comes to the front, including on
     * return from screens opened here.
     */
    @Override
    public void onResume() {
        super.onResume();

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Ma ligne");

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Opens a popup with the offer's voice, SMS, data and bonus values, showing an empty string
     * for any that are null. An empty MonOffre stands in when the offer never loaded, so the popup
     * opens with blank fields.
     */
    @OnClick(R.id.line_voirdetail_offre_button)
    public void showDetailOffre() {
        if (monOffre == null) {
            monOffre = new MonOffre();
        }
        Bundle params = new Bundle();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent("voir_detail_offre", params);

        View view = getLayoutInflater().inflate(R.layout.popup_mon_offre, null);
        ((TextView) view.findViewById(R.id.popup_offre_appel)).setText(monOffre.getVoiceBalance() == null ? "" : monOffre.getVoiceBalance());
        ((TextView) view.findViewById(R.id.popup_offre_sms)).setText(monOffre.getSmsBalance() == null ? "" : monOffre.getSmsBalance());
        ((TextView) view.findViewById(R.id.popup_offre_data)).setText(monOffre.getDataBalance() == null ? "" : monOffre.getDataBalance());
        ((TextView) view.findViewById(R.id.popup_offre_bonus)).setText(monOffre.getBonus() == null ? "" : monOffre.getBonus());

        detailOffreDialog = DialogPlus.newDialog(LineActivity.this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.popup_close:
                                if (detailOffreDialog != null) {
                                    detailOffreDialog.dismiss();
                                }
                                break;
                        }
                    }
                })
                .create();

        detailOffreDialog.show();
    }

    /**
     * Reached from a balance row, through the listener set in initListView, and from the
     * "Historique appels" redirect; it passes the selected line and all lines to CallHistory.
     */
    public void showCallHistory() {
        Bundle params = new Bundle();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent("historique_appels_sms", params);
        Intent intent = new Intent(LineActivity.this, CallHistory.class);
        intent.putExtra("selectedMdn", selectedMdn);
        intent.putExtra("lines", (ArrayList<Line>) lines);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Returns true only for a non-empty number that Utils.isPhoneValid accepts. For example, ""
     * sets error M10611 and returns false, and a number the validator rejects sets M10612 and
     * returns false. A passing number does not clear an error left by an earlier attempt, but the
     * dialog closes right after, so that error is not seen again.
     */
    public boolean testNumber(String number, TextInputLayout inputLayout) {

        if (number.equals("")) {
            inputLayout.setErrorEnabled(true);
            inputLayout.setError(getString(R.string.M10611));
        } else if (!Utils.isPhoneValid(number)) {
            inputLayout.setErrorEnabled(true);
            inputLayout.setError(getString(R.string.M10612));
        } else {
            return true;
        }

        return false;
    }

    /**
     * Same guards as deleteNumber: an unloaded answer or an empty list shows a popup instead of
     * the dialog, because the update dialog prefills its input from the current page's favourite.
     */
    @OnClick(R.id.line_modifier_number_button)
    public void updateNumber() {
        if (favouriteNumberAnswer != null && favouriteNumberAnswer.getFavorites() != null) {
            if (favouriteNumberAnswer.getFavorites().size() > 0) {
                Bundle params = new Bundle();

                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                mFirebaseAnalytics.logEvent("modifier_numero_favori", params);
                displayUpdateNumberDialog();
            } else {
                displayWsDialog(
                        getString(R.string.erreur_popup_title),
                        ErrorMessages.manageErrorMessage(
                                LineActivity.this,
                                "INTERNAL_SERVER_FAVOURITE_NUMBER_FULL",
                                getResources().getString(R.string.internal_server_error)
                        )
                );
            }
        } else {
            displayWsDialog(
                    getString(R.string.erreur_popup_title),
                    ErrorMessages.manageErrorMessage(
                            LineActivity.this,
                            "INTERNAL_SERVER_FAVOURITE_NUMBER",
                            getResources().getString(R.string.internal_server_error)
                    )
            );
        }


    }
}
