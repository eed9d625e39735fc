/*
 * Shows the services available to the selected line, or a guest list, and lets the user activate a
 * service pass, a service without options or a bouquet option, each through a chain of
 * confirmation dialogs. onCreate reads the intent extras, binds the views and calls getServices.
 * For non-guests, getServices also sends extra calls for bucket info and video passes, and a
 * polling thread waits on a shared counter until they finish before updateList builds the adapter.
 * Each activation flow stores its outcome in shared fields (hasError, the test flags, the
 * activateBouquet flags), and a dismiss listener reads them to pick the follow-up message dialog.
 * A service code passed as subTarget makes the closing of that message start the satisfaction
 * survey.
 */
package ma.inwi.selfcaremobile.activity.messervices_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.activity.boite_vocale.BoiteVocaleActivity;
import ma.inwi.selfcaremobile.activity.recharge.RechargeActivity;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.adapter.home.mes_services.MesServicesListAdapter;
import ma.inwi.selfcaremobile.adapter.home.mes_services.SpinerAdapter;
import ma.inwi.selfcaremobile.listners.mes_services.MesServicesListner;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.model.mes_services.BouquetInfo;
import ma.inwi.selfcaremobile.model.mes_services.Game;
import ma.inwi.selfcaremobile.model.mes_services.ServiceActivate;
import ma.inwi.selfcaremobile.model.mes_services.ServicesItem;
import ma.inwi.selfcaremobile.model.mes_services.ServicesPass;
import ma.inwi.selfcaremobile.model.roaming.PassRoaming;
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
 * Implements DialogPlus's OnDismissListener so that bouquetDialog, confirmationDialog and wsDialog
 * can pass their dismissal to onDismiss below, which tells them apart by object identity.
 */
public class MesServices extends MainActivity implements OnDismissListener {

    @BindView(R.id.add_new_line)
    public RelativeLayout addNewLine;
    @BindView(R.id.banner_title)
    public TextView bannertitle;
    @BindView(R.id.services_list)
    public RecyclerView list;
    /**
     * Top layout that is hidden once a non-empty service list has been bound.
     */
    @BindView(R.id.top_layout)
    public RelativeLayout container;
    @BindView(R.id.loader)
    public AVLoadingIndicatorView loader;
    /**
     * Empty-state text, shown when the list is empty or the services request fails at network or
     * HTTP level.
     */
    @BindView(R.id.no_offres_found)
    public TextView noFieldFound;
    // banner lines
    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;
    @BindView(R.id.top_banner_recycler_view)
    public RecyclerView linesRecyclerView;
    /**
     * adapters declaration
     */
    public RecyclerView.LayoutManager mLayoutManager, linesLayoutManager;
    /**
     * Rebuilt on each updateList call. getistGames calls notifyDataSetChanged on it when games
     * arrive, so the adapter reads them again through the listener's getGames.
     */
    public MesServicesListAdapter adapter;
    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;
    /**
     * services declaration variables
     */
    public String selectedMdn, closeRatingDialog, redirectTo;
    /**
     * The user's lines from the intent, shown in the top banner and passed on to every activity
     * started from here. It is replaced by an empty list when absent.
     */
    public List<Line> lines;
    /**
     * Last fetched service list. The bucket and video callbacks change its items in place, and the
     * video callbacks may remove entries, before the polling thread hands it to updateList.
     */
    public List<ServicesItem> servicesList;
    /**
     * Games cache: null until a getGames request returns a successful non-null body.
     */
    public List<Game> games;
    /**
     * Dialog handles. wsDialog and refillAccount are built only when null, and wsDialog is set
     * back to null on dismissal. activateServiceDialog, validationPassDialog, bouquetDialog and
     * confirmationDialog are built again each time they are shown.
     */
    public DialogPlus activateServiceDialog, validationPassDialog, refillAccount, wsDialog, wsDialogGuest, bouquetDialog, confirmationDialog;
    /**
     * testSuccess, testClose, isIllegible and hasDept carry the result of a no-option activation
     * to its dismiss listener, and testClose true means the user closed the dialog, so no result
     * is shown. showConfirmationDialog and the activateBouquet flags drive the bouquet flow.
     * isPassVideo selects the success text of the pass flow, and goToRefillAccount records the
     * choice made in the refill dialog.
     */
    public boolean testSuccess = false, testClose = true, goToRefillAccount, isIllegible = true, hasDept = false, showConfirmationDialog, activateBouquetWsSent, isPassVideo, activateBouquetHasError;
    /**
     * hasError codes for the pass flow: -1 nothing to report, 0 success, 1 generic failure, 2
     * server error code held in errorMessage, 3 balance error that opens the refill dialog.
     * isEveryThingDone counts finished extra calls, and maxSteps is how many were sent, from 0 to
     * 2.
     */
    public int hasError, isEveryThingDone, maxSteps;
    /**
     * Server error code read from the activation error body. It is passed to
     * ErrorMessages.manageErrorMessage when hasError is 2.
     */
    public String errorMessage;
    /**
     * Adapters for the two bouquet spinners. The second is refilled each time the first spinner's
     * selection changes.
     */
    public SpinerAdapter spinerOptionsAdapter, spinerLangueAdapter;
    /**
     * Grandchild of the bouquet chosen through both spinners. It is null when the chosen option
     * has no children, and then validating does not open the confirmation step.
     */
    public BouquetInfo selectedBouquetInfo;
    /**
     * Parsed error of the last bouquet activation. Every failure path gives it a code, and it is
     * cleared when the confirmation dialog closes.
     */
    public GenericError activateBouquetError;
    // user type variable
    public boolean isGuest;

    /**
     * Order matters here. Views must be bound before prepareView touches them, and getExtras must
     * run before manageTopLayout, initLinesRecyclerView and getServices, because they read
     * isGuest, lines and selectedMdn. prepareVariables runs last, yet still before any Retrofit
     * callback, since those are delivered on the main thread after onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.mes_services_activity);
        ButterKnife.bind(this);
        prepareView();
        getExtras();
        super.manageTopLayout(this, isGuest);
        initLinesRecyclerView();
        getServices();
        prepareVariables();
    }

    /**
     * Puts the dialog flows in their idle state. hasError -1 means no pass result is pending, and
     * testClose true suppresses result messages until a request is sent. closeRatingDialog is
     * loaded from shared preferences.
     */
    private void prepareVariables(){
        hasError = -1;
        testClose = true;
        isIllegible = true;
        hasDept = false;
        closeRatingDialog = SharedPreferencesUtil.getValue(this, "closeRatingDialog");
    }

    /**
     * Sets the banner title and colour. It also clears the bouquet flags so that the first
     * dismissal of a bouquet or confirmation dialog opens nothing.
     */
    private void prepareView(){
        bannertitle.setText(getString(R.string.messervices_messervices));
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_call_history_top_bar));
        showConfirmationDialog = false;
        activateBouquetHasError = false;
        activateBouquetWsSent = false;
    }

    /**
     * Falls back to an empty list when no lines came with the intent, so the banner adapter always
     * gets a non-null list.
     */
    private void initLinesRecyclerView() {
        if (lines == null) {
            lines = new ArrayList<>();
        }
        // bind lines list to adapter
        linesLayoutManager = new LinearLayoutManager(MesServices.this, LinearLayoutManager.HORIZONTAL, false);
        linesRecyclerView.setLayoutManager(linesLayoutManager);

        // The initially checked position comes from Utils.getMdnPosition(lines, selectedMdn), and
        // each tap is compared with the adapter's current checked position.
        linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines, new RecyclerViewItemClickListener() {
            @Override
            public void onClick(View v, int position) {

                // check if change line
                if (position != linesRecyclerViewAdapter.getCheckedPosition()) { // check not the line already selected
                    // Picking another line stores "closeRatingDialog" as "true" and restarts
                    // AccueilActivity with that line's mdn. finishAffinity and finish close this
                    // screen and the activities below it in the task. Tapping the already checked
                    // line does nothing.
                    SharedPreferencesUtil.putString(MesServices.this, "closeRatingDialog", "true");
                    Intent intent = new Intent(MesServices.this, AccueilActivity.class);
                    intent.putExtra("selectedMdn", lines.get(position).getMdn());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finishAffinity();
                    finish();
                    startActivity(intent);
                }
            }
        }, Utils.getMdnPosition(lines, selectedMdn), getApplicationContext());

        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);
    }

    /**
     * With no extras at all, the fields keep their defaults: selectedMdn null, lines null
     * (replaced later by an empty list), redirectTo null and isGuest false. When extras exist,
     * redirectTo becomes "" if not supplied.
     */
    private void getExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            selectedMdn = bundle.getString("selectedMdn");
            lines = (ArrayList<Line>) bundle.getSerializable("lines");
            redirectTo = bundle.getString("redirectTo") == null ? "" : bundle.getString("redirectTo");
            isGuest = bundle.getBoolean("isGuest");
        }
    }

    /**
     * Both counters are reset before the request, so the polling thread started on success
     * measures only this round of extra calls. Guests use the guest endpoint; other users use the
     * endpoint for selectedMdn.
     */
    private void getServices() {
        isEveryThingDone = 0;
        maxSteps = 0;
        loader.setVisibility(View.VISIBLE);
        noFieldFound.setVisibility(View.GONE);
        //get services list
        Call<List<ServicesItem>> call = (isGuest) ? HttpClientService.getInstance().getClient(MesServices.this).getServicesForGuest() : HttpClientService.getInstance().getClient(MesServices.this).getServices(selectedMdn);
        call.enqueue(new Callback<List<ServicesItem>>() {
            @Override
            public void onFailure(Call<List<ServicesItem>> servicesCallback, Throwable t) {
                // Network failure: shows the generic internal-server-error message and the
                // empty-state text.
                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(MesServices.this, "INTERNAL_SERVER_ERROR", MesServices.this.getResources().getString(R.string.internal_server_error)), null);
                loader.setVisibility(View.GONE);
                noFieldFound.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<List<ServicesItem>> servicesCallback, Response<List<ServicesItem>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        servicesList = response.body();
                        if (servicesList == null) {
                            servicesList = new ArrayList<>();
                        }
                        // Guests get the list at once, with no bucket or video calls and no
                        // polling thread.
                        if (isGuest) {
                            loader.setVisibility(View.GONE);
                            updateList(servicesList);
                        } else {
                            // maxSteps counts the extra calls about to be sent: one for bucket
                            // info and one for video passes. Example: a list holding both
                            // INFO_BUCKET and PASS_VIDEO gives maxSteps 2, and a list with neither
                            // gives 0.
                            if (containsBucket(servicesList)) {
                                maxSteps++;
                            }

                            if (containsVideo(servicesList)) {
                                maxSteps++;
                            }

                            // Sleeps one second at a time until every extra callback has raised
                            // isEveryThingDone, then posts updateList to the UI thread. With
                            // maxSteps 0 the loop body never runs and the list is bound at once.
                            // Every path of both callbacks raises the counter exactly once, so the
                            // wait ends whether the calls succeed or fail.
                            new Thread() {
                                public void run() {
                                    try {
                                        while (isEveryThingDone < maxSteps) {
                                            Thread.sleep(1000);
                                        }

                                        MesServices.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                updateList(servicesList);
                                            }
                                        });

                                    } catch (InterruptedException e) {
                                    }
                                }
                            }.start();
                        }

                        // get bucket info if the list contains it
                        if (!isGuest && containsBucket(servicesList)) {
                            // On a successful non-null body, the bucket info list is attached to
                            // each item whose code matches INFO_BUCKET in any case. The counter is
                            // raised in every outcome.
                            Call<List<BouquetInfo>> getInfoBucketCall = HttpClientService.getInstance().getClient(MesServices.this).getInfoBucket();
                            getInfoBucketCall.enqueue(new Callback<List<BouquetInfo>>() {
                                @Override
                                public void onFailure(Call<List<BouquetInfo>> bucketInfoCall, Throwable t) {
                                    isEveryThingDone++;
                                }

                                @Override
                                public void onResponse(Call<List<BouquetInfo>> bucketInfoCall, Response<List<BouquetInfo>> response) {
                                    if (response.isSuccessful() && response.body() != null) {
                                        for (ServicesItem item : servicesList) {
                                            if (item.getCodeService().equalsIgnoreCase("INFO_BUCKET")) {
                                                item.setInfoBucket(response.body());
                                            }
                                        }
                                    }
                                    isEveryThingDone++;
                                }
                            });
                        }

                        // check if customer has pass video
                        if (!isGuest && containsVideo(servicesList)) {
                            // Fetches the video passes of the selected line. The PASS_VIDEO items
                            // are rebuilt from this response.
                            Call<List<PassRoaming>> getVideoPassCall = HttpClientService.getInstance().getClient(MesServices.this).getVideoPass(selectedMdn);
                            getVideoPassCall.enqueue(new Callback<List<PassRoaming>>() {
                                @Override
                                public void onFailure(Call<List<PassRoaming>> videoPassCall, Throwable t) {
                                    // On network failure, the PASS_VIDEO entries are dropped from
                                    // the list before it is bound.
                                    deleteVideo(servicesList);
                                    isEveryThingDone++;
                                }

                                @Override
                                public void onResponse(Call<List<PassRoaming>> videoPassCall, Response<List<PassRoaming>> response) {
                                    // On success with a body, each PASS_VIDEO item's options are
                                    // replaced by every product of every returned pass, flattened.
                                    // Example: two passes with 2 and 3 products give that item 5
                                    // options.
                                    if (response.isSuccessful()) {
                                        if (response.body() != null) {
                                            for (ServicesItem item : servicesList) {
                                                if (item.getCodeService().equalsIgnoreCase("PASS_VIDEO")) {
                                                    item.setOptions(new ArrayList<ServicesPass>());
                                                    List<PassRoaming> passRoamingList = response.body();
                                                    for (PassRoaming pass : passRoamingList) {
                                                        List<PassRoamingItem> options = pass.getProducts();
                                                        for (PassRoamingItem option : options) {
                                                            ServicesPass newPass = new ServicesPass();
                                                            // The option id comes from passId, codeOption is
                                                            // left empty and the Arabic label repeats the label.
                                                            // activateMyPass sends this id rather than
                                                            // codeOption for PASS_VIDEO.
                                                            newPass.setId(new Integer(option.getPassId()));
                                                            newPass.setCodeOption("");
                                                            newPass.setLabel(option.getLabel());
                                                            newPass.setLabelAr(option.getLabel());
                                                            newPass.setPrice(option.getPrice());
                                                            item.getOptions().add(newPass);
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // A successful response with no body also removes the
                                            // video entries. An unsuccessful status leaves the
                                            // item as the services call returned it.
                                            deleteVideo(servicesList);
                                        }
                                    }
                                    isEveryThingDone++;
                                }
                            });
                        }
                    } else {
                        // Successful status but null body: the generic error is shown, while the
                        // empty-state text stays hidden.
                        loader.setVisibility(View.GONE);
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(MesServices.this, "INTERNAL_SERVER_ERROR", MesServices.this.getResources().getString(R.string.internal_server_error)), null);
                    }
                } else {
                    // HTTP error: reads a GenericError from the JSON error body and maps its code
                    // through ErrorMessages. A missing body, a null parse result or any exception
                    // while reading falls back to INTERNAL_SERVER_ERROR.
                    loader.setVisibility(View.GONE);
                    noFieldFound.setVisibility(View.VISIBLE);
                    if (response.errorBody() == null) {
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(MesServices.this, "INTERNAL_SERVER_ERROR", MesServices.this.getResources().getString(R.string.internal_server_error)), null);
                    } else {
                        try {
                            String errorBody = response.errorBody().string();
                            Gson gson = new Gson();
                            GenericError error = gson.fromJson(errorBody, GenericError.class);
                            if (error == null) {
                                error = new GenericError();
                                error.setCode("INTERNAL_SERVER_ERROR");
                            }
                            displayWsDialog(MesServices.this.getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(MesServices.this, error.getCode(), MesServices.this.getResources().getString(R.string.internal_server_error)), null);
                        } catch (Exception e) {
                            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(MesServices.this, "INTERNAL_SERVER_ERROR", MesServices.this.getResources().getString(R.string.internal_server_error)), null);
                        }
                    }
                }
            }
        });
    }

    /**
     * Hides the loader and shows the empty-state text for an empty list. Otherwise it hides the
     * top layout and binds a new adapter whose listener sends each item action to a dialog or an
     * activity. Four of those callbacks log a Firebase event first.
     */
    private void updateList(List<ServicesItem> serviceList) {
        loader.setVisibility(View.GONE);
        if (serviceList == null) {
            serviceList = new ArrayList<>();
        }
        if (serviceList.size() == 0) {
            noFieldFound.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
            adapter = new MesServicesListAdapter(MesServices.this, serviceList, lines, selectedMdn, new MesServicesListner() {
                @Override
                public void aciverMonPass(ServicesPass pass, ServicesItem item) {
                    Bundle params = new Bundle();
                    FirebaseAnalytics.getInstance(MesServices.this).logEvent("activer_service_avec_options", params);
                    activatePassDialog(pass, item);
                }

                // Service without options: opens the confirmation dialog keyed only by the service
                // code.
                @Override
                public void activerService(String serviceCode) {
                    Bundle params = new Bundle();
                    FirebaseAnalytics.getInstance(MesServices.this).logEvent("activer_service_sans_options", params);
                    displayActivateServiceWithoutOptions(serviceCode);
                }

                @Override
                public void getBouquet(BouquetInfo bouquet) {
                    Bundle params = new Bundle();
                    FirebaseAnalytics.getInstance(MesServices.this).logEvent("activer_bouquet_info", params);
                    // Show dialog
                    displayBouquetDialog(bouquet);
                }

                // Opens GameActivity with the selected line, the lines list and the chosen game.
                @Override
                public void getGameInfo(Game game) {
                    Bundle params = new Bundle();
                    FirebaseAnalytics.getInstance(MesServices.this).logEvent("consulter_detail_jeu", params);
                    Intent intent = new Intent(MesServices.this, GameActivity.class);
                    intent.putExtra("selectedMdn", selectedMdn);
                    intent.putExtra("lines", (ArrayList<Line>) lines);
                    intent.putExtra("game", game);
                    startActivity(intent);
                }

                // Guests always get an empty games list and no network request is made.
                @Override
                public List<Game> getGames() {
                    if (!isGuest) {
                        return getistGames();
                    }
                    return new ArrayList<Game>();
                }

            }, isGuest);
            mLayoutManager = new LinearLayoutManager(MesServices.this);
            list.setLayoutManager(mLayoutManager);
            // The divider is drawn from a colour resource used as a drawable. Each call to
            // updateList adds another decoration to the same RecyclerView.
            DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(MesServices.this, DividerItemDecoration.VERTICAL);
            mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.color.color_fbfbfc));
            list.addItemDecoration(mDividerItemDecoration);
            list.setAdapter(adapter);

            // check if redirectedTo boite vocale
            if ("Boite vocale".equalsIgnoreCase(redirectTo)) {
                // When the screen was opened with redirectTo equal to "Boite vocale" in any case,
                // BoiteVocaleActivity is started once for each VOCAL_BOX item. This runs only when
                // the list is non-empty, since it sits in the else branch.
                for (ServicesItem item : serviceList) {
                    if (item.getCodeService().equals("VOCAL_BOX")) {
                        Intent intent = new Intent(MesServices.this, BoiteVocaleActivity.class);
                        intent.putExtra("selectedMdn", selectedMdn);
                        intent.putExtra("lines", (ArrayList<Line>) lines);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Returns the cache when it is filled. Otherwise it sends a request and returns the current
     * value. A failed request leaves games null, so the next call sends another request.
     */
    private List<Game> getistGames() {
        if (games != null) {
            return games;
        }
        Call<List<Game>> call = HttpClientService.getInstance().getClient(MesServices.this).getGames();
        call.enqueue(new Callback<List<Game>>() {
            @Override
            public void onResponse(Call<List<Game>> call, Response<List<Game>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        games = response.body();
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Game>> call, Throwable t) {

            }
        });
        // Until the games have come, null is returned; a non-null successful body fills games and
        // binds the list again, which then reads them.
        return games;
    }

    /**
     * check if boucket info exist
     *
     * @param list
     * @return
     */
    private boolean containsBucket(List<ServicesItem> list) {
        // Case-sensitive match that stops at the first hit. The same test decides both the
        // maxSteps increment and whether the bucket call is sent, so the counter and the callbacks
        // always agree.
        for (ServicesItem item : list) {
            if (item.getCodeService().equals("INFO_BUCKET")) {
                return true;
            }
        }
        return false;
    }

    /**
     * check if user has pass video
     *
     * @param list
     * @return
     */
    private boolean containsVideo(List<ServicesItem> list) {
        // Case-sensitive match, used like containsBucket so that the maxSteps increment and the
        // video call are decided by the same test.
        for (ServicesItem item : list) {
            if (item.getCodeService().equals("PASS_VIDEO")) {
                return true;
            }
        }
        return false;
    }

    /**
     * if user not has pass video remove it from list
     *
     * @param list
     */
    private void deleteVideo(List<ServicesItem> list) {

        // Stepping i back after a removal re-checks the element that shifted into index i.
        // Example: for [A, PASS_VIDEO, PASS_VIDEO, B], removing at 1 moves the second PASS_VIDEO
        // to 1, and it is checked on the next pass.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCodeService().equals("PASS_VIDEO")) {
                list.remove(i);
                i--;
            }
        }
    }

    /**
     * Builds a non-cancelable confirmation showing the pass label. Validate hides the buttons,
     * shows the loader and calls activateMyPass, which sets hasError and dismisses the dialog. The
     * dismiss listener then turns hasError into the follow-up dialog and resets it to -1.
     */
    @SuppressLint("StringFormatInvalid")
    private void activatePassDialog(final ServicesPass pass, final ServicesItem item) {

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.popup_confirmation, null);
        TextView body = (TextView) layout.findViewById(R.id.body);
        final LinearLayout actionsLayout = (LinearLayout) layout.findViewById(R.id.actions_layout);
        final AVLoadingIndicatorView confirmationLoader = (AVLoadingIndicatorView) layout.findViewById(R.id.confirmation_loader);
        final ImageView close = (ImageView) layout.findViewById(R.id.close);

        body.setText(String.format(getResources().getString(R.string.messervices_M1122), pass.getLabel()));

        validationPassDialog = DialogPlus.newDialog(MesServices.this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(layout))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialogPlus, View view) {
                        switch (view.getId()) {
                            case R.id.close:
                                // Close is ignored while the loader is visible, that is, while the
                                // request runs. Setting hasError to -1 makes the dismissal show
                                // nothing.
                                if (validationPassDialog != null && confirmationLoader.getVisibility() != View.VISIBLE) {
                                    hasError = -1;
                                    validationPassDialog.dismiss();
                                }
                                break;
                            case R.id.cancel:
                                // Cancel needs no loader check because the actions layout holding
                                // it is hidden during the request.
                                if (validationPassDialog != null) {
                                    hasError = -1;
                                    validationPassDialog.dismiss();
                                }
                                break;
                            case R.id.validate:
                                Bundle bundle = new Bundle();
                                FirebaseAnalytics.getInstance(MesServices.this).logEvent("valider_activation_service_sans_options", bundle);
                                actionsLayout.setVisibility(View.GONE);
                                confirmationLoader.setVisibility(View.VISIBLE);
                                activateMyPass(pass, item, confirmationLoader, actionsLayout, close);
                                break;
                        }
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // Maps the result as follows. 0: success info whose text depends on
                        // isPassVideo, with the item's code as survey subTarget. 1: generic error.
                        // 2: error text mapped from errorMessage. 3: refill dialog. -1: nothing.
                        switch (hasError) {
                            case 0:
                                if (isPassVideo) {
                                    displayWsDialog(getString(R.string.popup_information), getResources().getString(R.string.messervices_M1123), item.getCodeService());
                                } else {
                                    displayWsDialog(getString(R.string.popup_information), getResources().getString(R.string.M1126), item.getCodeService());
                                }
                                break;
                            case 1:
                                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(MesServices.this, "INTERNAL_SERVER_ERROR", MesServices.this.getResources().getString(R.string.internal_server_error)), null);
                                break;
                            case 2:
                                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(MesServices.this, errorMessage, MesServices.this.getResources().getString(R.string.internal_server_error)), null);
                                break;
                            case 3:
                                displayRefillDialog(getString(R.string.popup_information), getResources().getString(R.string.M10812));
                        }
                        // The reset ensures a later dismissal without a new result shows nothing.
                        hasError = -1;
                    }
                })
                .create();
        validationPassDialog.show();
    }

    /**
     * Builds the request payload. PASS_VIDEO sends the pass id as text (id 42 gives "42"), because
     * video options carry an empty codeOption. Other services send codeOption. Both send the
     * item's service code.
     */
    private void activateMyPass(final ServicesPass pass, final ServicesItem item, final AVLoadingIndicatorView confirmationLoader, final LinearLayout actionsLayout, final ImageView close) {

        ServiceActivate values = null;

        if (item.getCodeService().equalsIgnoreCase("PASS_VIDEO")) {
            values = new ServiceActivate(pass.getId() + "", item.getCodeService());
        }
        else {
            values = new ServiceActivate(pass.getCodeOption(), item.getCodeService());
        }

        final ServiceActivate finalValues = values;

        // set isPassVideo to false
        isPassVideo = false;

        // isPassVideo is cleared just before this call so that an earlier video success cannot
        // change this result's message. Only a successful PASS_VIDEO response sets it true again.
        Call<Object> call = HttpClientService.getInstance().getClient(MesServices.this).activateService(selectedMdn, finalValues);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onFailure(Call<Object> callObject, Throwable t) {
                // The loader is hidden and the buttons restored before the dialog closes. The
                // failure is recorded as the generic case 1.
                confirmationLoader.setVisibility(View.GONE);
                actionsLayout.setVisibility(View.VISIBLE);
                close.setVisibility(View.VISIBLE);

                hasError = 1;
                if (validationPassDialog != null) {
                    validationPassDialog.dismiss();
                }
            }

            @Override
            public void onResponse(Call<Object> callObject, Response<Object> response) {
                confirmationLoader.setVisibility(View.GONE);
                actionsLayout.setVisibility(View.VISIBLE);
                close.setVisibility(View.VISIBLE);
                // A successful status with a null body still counts as generic failure 1.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        hasError = 0;
                        isPassVideo = finalValues.getService().equalsIgnoreCase("PASS_VIDEO") ? true : false;
                    } else {
                        hasError = 1;
                    }
                } else {
                    if (response.errorBody() == null) {
                        hasError = 1;
                    } else {
                        // A null parse result becomes INTERNAL_SERVER_ERROR and ends as case 2.
                        // Either of the two listed balance codes gives case 3, any other code
                        // gives 2, and an exception while reading gives 1.
                        try {
                            String errorBody = response.errorBody().string();
                            Gson gson = new Gson();
                            GenericError error = gson.fromJson(errorBody, GenericError.class);
                            if (error == null) {
                                error = new GenericError();
                                error.setCode("INTERNAL_SERVER_ERROR");
                                errorMessage = "INTERNAL_SERVER_ERROR";
                                hasError = 2;
                            }
                            errorMessage = error.getCode();
                            // check if error are out of credit or solde api insuffisant
                            if (errorMessage.equalsIgnoreCase("ERROR_CALL_BEDDAL_SOUTAK_UNSUCCESSFUL_LOWBALANCE") || errorMessage.equalsIgnoreCase("INSUFFICIENT_BALANCE")) {
                                hasError = 3;
                            } else {
                                hasError = 2;
                            }
                        } catch (Exception e) {
                            hasError = 1;
                            // show erreur
                        }
                    }
                }
                // Dismissing after every response is what lets the dismiss listener show the
                // outcome.
                if (validationPassDialog != null) {
                    validationPassDialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows a message dialog with the given title and text. When subTarget is non-null, its
     * dismissal calls verifySatisfactionSurvery with "SERVICE" and that code.
     */
    private void displayWsDialog(String title, String msg, final String subTarget) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.ws_popup_information, null);
        TextView titleSucess = (TextView) layout.findViewById(R.id.title);
        TextView body = (TextView) layout.findViewById(R.id.body);

        titleSucess.setText(title);
        body.setText(msg);

        // If a dialog is already held, the freshly inflated layout with this title and message is
        // not attached, and the held dialog is shown again.
        if (wsDialog == null) {
            wsDialog = DialogPlus.newDialog(this)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(layout))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnDismissListener(this)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialogPlus, View view) {
                            switch (view.getId()) {
                                case R.id.close:

                                    if (wsDialog != null) {
                                        wsDialog.dismiss();
                                    }
                                    break;
                            }
                        }
                    })
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus dialog) {
                            // Setting wsDialog to null lets the next call build a dialog with its
                            // own text.
                            wsDialog = null;
                            if (subTarget != null) {
                                verifySatisfactionSurvery(MesServices.this, selectedMdn, "SERVICE", subTarget, loader, lines);
                            }
                        }
                    })
                    .create();
        }
        wsDialog.show();
    }

    /**
     * refillAccount is built on first use and kept, and later calls show that same dialog. The
     * title and message set here therefore take effect only on the first build.
     */
    private void displayRefillDialog(String title, String msg) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.popup_refill_account, null);
        TextView t = (TextView) layout.findViewById(R.id.title);
        TextView m = (TextView) layout.findViewById(R.id.body);
        t.setText(title);
        m.setText(msg);

        if (refillAccount == null) {
            refillAccount = DialogPlus.newDialog(this)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(layout))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialogPlus, View view) {
                            switch (view.getId()) {
                                // Close and cancel both record the refusal and dismiss without
                                // navigating.
                                case R.id.close:
                                case R.id.cancel:
                                    goToRefillAccount = false;
                                    if (refillAccount != null) {
                                        refillAccount.dismiss();
                                    }
                                    break;
                                // Validate dismisses and opens RechargeActivity with a title, the
                                // selected line, the lines list and redirectTo "step2", using
                                // FLAG_ACTIVITY_CLEAR_TOP.
                                case R.id.validate:
                                    goToRefillAccount = true;
                                    if (refillAccount != null) {
                                        refillAccount.dismiss();
                                    }
                                    Intent intent = new Intent(MesServices.this, RechargeActivity.class);
                                    intent.putExtra("title", getResources().getString(R.string.recharge_marecharge));
                                    intent.putExtra("selectedMdn", selectedMdn);
                                    intent.putExtra("lines", (ArrayList<Line>) lines);
                                    intent.putExtra("redirectTo", "step2");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    break;
                            }
                        }
                    })
                    .create();
        }

        refillAccount.show();
    }

    /**
     * Hides the actions and the close icon while loading, so the user cannot dismiss mid-request
     * and testClose stays false. The dismissal caused by this request then shows a result. The
     * other flags go back to their defaults on each attempt, and the payload has an empty option
     * code.
     */
    private void activateServiceWithoutOptions(final String serviceCode, final AVLoadingIndicatorView confirmationLoader, final LinearLayout actionsLayout, final ImageView close) {
        confirmationLoader.setVisibility(View.VISIBLE);
        actionsLayout.setVisibility(View.GONE);
        close.setVisibility(View.GONE);

        testSuccess = false;
        testClose = false;
        isIllegible = true;
        hasDept = false;

        ServiceActivate values = new ServiceActivate("", serviceCode);
        Call<Object> call = HttpClientService.getInstance().getClient(MesServices.this).activateService(selectedMdn, values);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Network failure keeps isIllegible true and hasDept false, so the dismiss
                // listener shows the generic M1111 error.
                confirmationLoader.setVisibility(View.GONE);
                actionsLayout.setVisibility(View.VISIBLE);
                close.setVisibility(View.VISIBLE);
                testSuccess = false;

                if (activateServiceDialog != null) {
                    activateServiceDialog.dismiss();
                }
            }

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                confirmationLoader.setVisibility(View.GONE);
                actionsLayout.setVisibility(View.VISIBLE);
                close.setVisibility(View.VISIBLE);

                // A successful status counts as success only with a non-null body.
                if (response.isSuccessful()) {
                    testSuccess = response.body() != null ? true : false;
                } else {
                    testSuccess = false;
                    if (response.errorBody() != null) {
                        try {
                            String errorBody = response.errorBody().string();
                            Gson gson = new Gson();
                            GenericError error = gson.fromJson(errorBody, GenericError.class);

                            if (error == null) {
                                error = new GenericError();
                                error.setCode("INTERNAL_SERVER_ERROR");
                            }

                            // INELIGIBLE_ACCOUNT_REFILL_ADVANCE clears isIllegible and
                            // ALREADY_HAS_RECHARGE_DEBT sets hasDept. Any other code, or a read or
                            // parse exception, leaves the defaults and leads to the generic error.
                            if (error.getCode().equalsIgnoreCase("INELIGIBLE_ACCOUNT_REFILL_ADVANCE")) {
                                isIllegible = false;
                            } else if (error.getCode().equalsIgnoreCase("ALREADY_HAS_RECHARGE_DEBT")) {
                                hasDept = true;
                            }

                        } catch (Exception e) {
                        }
                    }
                }
                if (activateServiceDialog != null) {
                    activateServiceDialog.dismiss();
                }
            }
        });
    }

    /**
     * Confirmation dialog for a service without options. Validate hands the dialog's loader,
     * actions and close views to activateServiceWithoutOptions, which dismisses the dialog when
     * the response arrives.
     */
    private void displayActivateServiceWithoutOptions(final String codeService) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.popup_confirmation, null);
        TextView body = (TextView) layout.findViewById(R.id.body);
        final LinearLayout actionsLayout = (LinearLayout) layout.findViewById(R.id.actions_layout);
        final AVLoadingIndicatorView confirmationLoader = (AVLoadingIndicatorView) layout.findViewById(R.id.confirmation_loader);
        final ImageView close = (ImageView) layout.findViewById(R.id.close);

        body.setText(getString(R.string.M1127));

        // rebuilt on every call so the dialog uses this layout and this service code
        activateServiceDialog = DialogPlus.newDialog(MesServices.this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(layout))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialogPlus, View view) {
                        switch (view.getId()) {
                            case R.id.close:
                                // Close and cancel set testClose so that the dismiss listener
                                // shows no result.
                                testClose = true;
                                if (activateServiceDialog != null) {
                                    activateServiceDialog.dismiss();
                                }
                                break;
                            case R.id.cancel:
                                testClose = true;
                                if (activateServiceDialog != null) {
                                    activateServiceDialog.dismiss();
                                }
                                break;
                            case R.id.validate:
                                Bundle bundle = new Bundle();
                                FirebaseAnalytics.getInstance(MesServices.this).logEvent("valider_activation_service_sans_options", bundle);
                                activateServiceWithoutOptions(codeService, confirmationLoader, actionsLayout, close);
                                break;
                        }
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // Shows a result only after a request. Success shows M1128 with the
                        // service code as survey subTarget, ineligible shows M1129, existing debt
                        // shows M11210, and anything else shows the M1111 error. testClose is then
                        // set back to true.
                        if (!testClose) {
                            if (testSuccess) {
                                displayWsDialog(getResources().getString(R.string.popup_information), getString(R.string.M1128), codeService);
                            } else {
                                if (isIllegible) {
                                    if (hasDept) {
                                        displayWsDialog(getString(R.string.popup_information), getString(R.string.M11210), null);
                                    } else {
                                        displayWsDialog(getString(R.string.erreur_popup_title), getString(R.string.M1111), null);
                                    }
                                } else {
                                    displayWsDialog(getString(R.string.popup_information), getString(R.string.M1129), null);
                                }
                            }
                        }

                        testClose = true;
                    }
                })
                .create();
        activateServiceDialog.show();
    }

    /**
     * Two-level picker. The option spinner lists the bouquet's children, the language spinner
     * lists the chosen child's children, and the final choice lands in selectedBouquetInfo.
     * Validate hands over to onDismiss, which opens the confirmation step.
     */
    private void displayBouquetDialog(final BouquetInfo bouquet) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.bouquet_dialog, null);
        TextView title = (TextView) layout.findViewById(R.id.title);
        TextView body = (TextView) layout.findViewById(R.id.body);
        final Spinner spinnerOption = (Spinner) layout.findViewById(R.id.spinner_option);
        final Spinner spinerLangue = (Spinner) layout.findViewById(R.id.spinner_langue);
        final AVLoadingIndicatorView confirmationLoader = (AVLoadingIndicatorView) layout.findViewById(R.id.confirmation_loader);

        // With language "fr" the French label is shown; any other value shows the Arabic label.
        if (SharedPreferencesUtil.getValue(MesServices.this, "language").equals("fr")) {
            title.setText(bouquet.getLabel());
        } else {
            title.setText(bouquet.getLabelAr());
        }
        // The language spinner starts empty and is filled when the option spinner reports a
        // selection.
        spinerOptionsAdapter = new SpinerAdapter(MesServices.this, bouquet.getChilds());
        spinerLangueAdapter = new SpinerAdapter(MesServices.this, new ArrayList<BouquetInfo>());
        spinnerOption.setAdapter(spinerOptionsAdapter);
        spinnerOption.setSelection(0);
        spinnerOption.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears the choice, loads the children of option i into the language spinner and
                // preselects the first one. Example: option i with 3 children gives the language
                // spinner 3 rows and sets selectedBouquetInfo to the first. An option with none
                // leaves selectedBouquetInfo null.
                selectedBouquetInfo = null;
                if ((bouquet.getChilds() != null && !bouquet.getChilds().isEmpty()) && (bouquet.getChilds().get(i) != null)) {
                    spinerLangueAdapter.setData(bouquet.getChilds().get(i).getChilds());
                    if (bouquet.getChilds().get(i).getChilds() != null && !bouquet.getChilds().get(i).getChilds().isEmpty()) {
                        selectedBouquetInfo = bouquet.getChilds().get(i).getChilds().get(0);
                        spinerLangue.setSelection(0);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinerLangue.setAdapter(spinerLangueAdapter);
        spinerLangue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Language row i picks child i of the option currently selected in the first
                // spinner.
                selectedBouquetInfo = bouquet.getChilds().get(spinnerOption.getSelectedItemPosition()).getChilds().get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Registering the activity as dismiss listener lets onDismiss open the confirmation when
        // validate was pressed.
        bouquetDialog = DialogPlus.newDialog(MesServices.this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(layout))
                .setCancelable(false)
                .setOnDismissListener(this)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialogPlus, View view) {
                        switch (view.getId()) {
                            case R.id.close:
                                showConfirmationDialog = false;
                                // Close and cancel dismiss only while the loader is hidden, and
                                // they clear showConfirmationDialog so no confirmation follows.
                                if (bouquetDialog != null && confirmationLoader.getVisibility() == View.GONE) {
                                    bouquetDialog.dismiss();
                                }
                                break;
                            case R.id.cancel:
                                showConfirmationDialog = false;
                                if (bouquetDialog != null && confirmationLoader.getVisibility() == View.GONE) {
                                    bouquetDialog.dismiss();
                                }
                                break;
                            case R.id.validate:
                                // Validate continues only when a choice was resolved. Otherwise
                                // the dismissal opens nothing.
                                showConfirmationDialog = selectedBouquetInfo != null;
                                if (bouquetDialog != null) {
                                    bouquetDialog.dismiss();
                                }
                                break;
                        }
                    }
                })
                .create();
        bouquetDialog.show();
    }

    /**
     * Routes dismissals by identity. The bouquet picker leads to confirmation, confirmation leads
     * to the result message, and a closed wsDialog releases its handle.
     */
    @Override
    public void onDismiss(DialogPlus dialog) {
        if (dialog == bouquetDialog) {
            if (showConfirmationDialog) {
                displayConfirmDialog();
            }
        } else if (dialog == confirmationDialog) {
            // A message appears only when the activation request was sent. An error is mapped from
            // its code, or from "" when no error object exists, and success shows info with
            // INFO_BUCKET as survey subTarget. The flags are then cleared for the next round.
            if (activateBouquetWsSent) {
                if (activateBouquetHasError) {
                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(MesServices.this, activateBouquetError != null ? activateBouquetError.getCode() : "", getResources().getString(R.string.internal_server_error)), null);
                } else {
                    displayWsDialog(getString(R.string.popup_information), getResources().getString(R.string.M1123), "INFO_BUCKET");
                }
            }
            activateBouquetError = null;
            activateBouquetHasError = false;
            activateBouquetWsSent = false;
        } else if (dialog == wsDialog) {
            wsDialog = null;
        }
    }

    private void displayConfirmDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.popup_confirmation, null);
        TextView body = (TextView) layout.findViewById(R.id.body);
        final LinearLayout actionsLayout = (LinearLayout) layout.findViewById(R.id.actions_layout);
        final AVLoadingIndicatorView confirmationLoader = (AVLoadingIndicatorView) layout.findViewById(R.id.confirmation_loader);
        final ImageView close = (ImageView) layout.findViewById(R.id.close);

        body.setText(getResources().getString(R.string.messervices_M1125));

        // Confirmation for the chosen bouquet option, dismissed through the activity's onDismiss
        // so that the result message follows.
        confirmationDialog = DialogPlus.newDialog(MesServices.this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(layout))
                .setCancelable(false)
                .setOnDismissListener(MesServices.this)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialogPlus, View view) {
                        switch (view.getId()) {
                            case R.id.close:
                                // Close and cancel clear activateBouquetWsSent so dismissal shows
                                // nothing, and they are ignored while the loader is visible.
                                activateBouquetWsSent = false;
                                if (confirmationDialog != null && confirmationLoader.getVisibility() == View.GONE) {
                                    confirmationDialog.dismiss();
                                }
                                break;
                            case R.id.cancel:
                                activateBouquetWsSent = false;
                                if (confirmationDialog != null && confirmationLoader.getVisibility() == View.GONE) {
                                    confirmationDialog.dismiss();
                                }
                                break;
                            case R.id.validate:
                                Bundle bundle = new Bundle();
                                FirebaseAnalytics.getInstance(MesServices.this).logEvent("valider_activation_bouquet_info", bundle);
                                // The flag is set before the request so that the dismissal from
                                // activateOption reports its outcome.
                                activateBouquetWsSent = true;
                                activateOption(confirmationLoader, actionsLayout, close);
                                break;
                        }
                    }
                })
                .create();
        confirmationDialog.show();
    }

    /**
     * selectedBouquetInfo is non-null here, because the confirmation dialog opens only when
     * validate found a choice. The payload is that option's id with the INFO_BUCKET service code.
     */
    private void activateOption(final AVLoadingIndicatorView confirmationLoader, final LinearLayout actionsLayout, final ImageView close) {
        actionsLayout.setVisibility(View.GONE);
        confirmationLoader.setVisibility(View.VISIBLE);
        close.setVisibility(View.GONE);

        ServiceActivate values = new ServiceActivate(selectedBouquetInfo.getId(), "INFO_BUCKET");
        Call<Object> call = HttpClientService.getInstance().getClient(MesServices.this).activateService(selectedMdn, values);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                confirmationLoader.setVisibility(View.GONE);
                actionsLayout.setVisibility(View.VISIBLE);
                close.setVisibility(View.VISIBLE);
                // A network failure is reported as INTERNAL_SERVER_ERROR.
                activateBouquetHasError = true;
                activateBouquetError = new GenericError();
                activateBouquetError.setCode("INTERNAL_SERVER_ERROR");
                if (confirmationDialog != null) {
                    confirmationDialog.dismiss();
                }
            }

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                confirmationLoader.setVisibility(View.GONE);
                actionsLayout.setVisibility(View.VISIBLE);
                close.setVisibility(View.VISIBLE);
                // Any successful status counts as success; the body is not checked in this flow.
                if (response.isSuccessful()) {
                    activateBouquetHasError = false;
                } else {
                    activateBouquetHasError = true;
                    // A missing error body, a null parse result or an exception while reading all
                    // fall back to INTERNAL_SERVER_ERROR, so activateBouquetError always holds a
                    // code on failure.
                    if (response.errorBody() == null) {
                        activateBouquetError = new GenericError();
                        activateBouquetError.setCode("INTERNAL_SERVER_ERROR");
                    } else {
                        try {
                            String errorBody = response.errorBody().string();
                            Gson gson = new Gson();
                            activateBouquetError = gson.fromJson(errorBody, GenericError.class);
                            if (activateBouquetError == null) {
                                activateBouquetError = new GenericError();
                                activateBouquetError.setCode("INTERNAL_SERVER_ERROR");
                            }
                        } catch (Exception e) {
                            activateBouquetError = new GenericError();
                            activateBouquetError.setCode("INTERNAL_SERVER_ERROR");
                        }
                    }
                }
                // This dismissal sends control to onDismiss, which shows the outcome.
                if (confirmationDialog != null) {
                    confirmationDialog.dismiss();
                }
            }
        });

    }

    /**
     * Logs a Firebase screen view each time the screen comes to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Services");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);


        // For non-guests, a survey subTarget saved under "satisfactionSurveySubTarget" is passed
        // to verifySatisfactionSurvery on every resume.
        if (!isGuest && SharedPreferencesUtil.getValue(this, "satisfactionSurveySubTarget") != null) {
            verifySatisfactionSurvery(this, selectedMdn, "SERVICE", SharedPreferencesUtil.getValue(this, "satisfactionSurveySubTarget"), loader, lines);
        }
    }

    /**
     * Guests get displayGuestDialog; other users go to addLine with the current lines.
     */
    @OnClick({R.id.add_new_line})
    public void add_line() {
        if (!isGuest) {
            addLine(MesServices.this, lines);
        } else {
            displayGuestDialog(isGuest, lines);
        }
    }

    /**
     * The back arrow behaves like the system back button.
     */
    @OnClick(R.id.back_button)
    public void back() {
        onBackPressed();
    }
}
