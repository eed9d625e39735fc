/*
 * Shows the club gift catalogue for one selected line. On creation it reads the line, line list
 * and level extras, builds a horizontal line switcher, then fetches the campaign from the HTTP
 * client and renders its presentation block and category list. Claiming a gift goes through a
 * confirmation dialog whose validate button sends an ORDER request. The request callback records
 * the outcome in the testClose, testSuccess, hasError and error fields and then dismisses the
 * dialog, and the dismiss listener reads those fields to choose between a success dialog and an
 * error dialog. Offering a gift hands off to OfferGiftActivity, and the rules file link starts
 * RenveLinService once storage write permission is held.
 */
package ma.inwi.selfcaremobile.activity.club_inwi;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.adapter.home.club_inwi.GiftsCategoryListAdapter;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.listners.club_inwi.RenveLinListner;
import ma.inwi.selfcaremobile.model.club_inwi.RenveLinCampaign;
import ma.inwi.selfcaremobile.model.club_inwi.Gift;
import ma.inwi.selfcaremobile.model.club_inwi.GiftsCategory;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.service.PermissionsManager;
import ma.inwi.selfcaremobile.service.club_inwi.RenveLinService;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.Config;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftsCatalogActivity extends MainActivity {

    /**
     * Sent as the operation argument of benefitOrOfferGift when the user claims a gift for the
     * selected line itself.
     */
    public final String ORDER = "ORDER";
    @BindView(R.id.loader_layout)
    public RelativeLayout loaderLayout;
    @BindView(R.id.no_category_found)
    public RelativeLayout noResultFound;
    @BindView(R.id.gifts_catalog_list)
    public RecyclerView giftsCatalogList;
    public RecyclerView.LayoutManager mLayoutManager;
    public GiftsCategoryListAdapter adapter;
    public List<GiftsCategory> giftsCategories;
    @BindView(R.id.top_banner_recycler_view)
    public RecyclerView linesRecyclerView;
    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;
    @BindView(R.id.banner_title)
    public TextView bannertitle;
    public RecyclerView.LayoutManager linesLayoutManager;
    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;
    public String selectedMdn;
    public List<Line> lines;
    public DialogPlus wsDialog;
    public DialogPlus confirmationDialog;
    public DialogPlus successDialog;
    @BindView(R.id.campaign_presentation)
    public RelativeLayout campaignPresentation;
    @BindView(R.id.campaign_rules_file)
    public TextView campaignRulesFile;
    @BindView(R.id.campaign_description)
    public TextView campaignDescription;
    /**
     * Stays null until a successful response with a non-null body, and downloadFile and
     * onRequestPermissionsResult check it before using its id.
     */
    public RenveLinCampaign campaign;
    /**
     * True means the confirmation dialog is being closed by the user, so its dismiss listener
     * shows nothing more. benefit sets it to false so that the dismissal triggered by the request
     * callback shows a result dialog.
     */
    public boolean testClose = true;
    /**
     * Set to true only when the benefit request returns a successful response with a non-null
     * body.
     */
    public boolean testSuccess = false;
    /**
     * True only when a failed benefit response's error body parsed into a non-null GenericError,
     * which is then held in error.
     */
    public boolean hasError = false;
    public String level;
    public String closeRatingDialog;
    public GenericError error;

    /**
     * Matched in onRequestPermissionsResult to recognise the answer to the storage request made by
     * downloadFile.
     */
    public static final int STORAGE_PERMISSION_REQUEST_CODE = 1;


    /**
     * The order of calls matters. Views are bound before any of them is touched, and the extras
     * are read before the line switcher and the catalogue request use selectedMdn and lines.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.activity_gifts_catalog);
        ButterKnife.bind(this);
        manageTopLayout(GiftsCatalogActivity.this, false);
        getExtras();
        prepareView();
        initLinesRecyclerView();
        getGiftsCategories();


    }

    /**
     * With no intent or no extras, selectedMdn, lines and level stay null. The lines list is an
     * unchecked cast of whatever Serializable was stored under that key.
     */
    private void getExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            selectedMdn = bundle.getString("selectedMdn");
            lines = (ArrayList) bundle.getSerializable("lines");
            level = bundle.getString("level");
        }
    }

    private void prepareView() {
        String title = getResources().getString(R.string.club_inwi_gifts_catalog);
        bannertitle.setText(title);
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_factures_top_bar));
        // Starts every visit with the three dialog flags in their neutral state, so no outcome
        // from an earlier claim is shown.
        GiftsCatalogActivity.this.testClose = true;
        GiftsCatalogActivity.this.testSuccess = false;
        GiftsCatalogActivity.this.hasError = false;
        closeRatingDialog = SharedPreferencesUtil.getValue(this, "closeRatingDialog");
    }


    /**
     * A null lines list is replaced by an empty one, so the adapter and the intents built later
     * always receive a list. The checked item is the position of selectedMdn as found by
     * Utils.getMdnPosition.
     */
    private void initLinesRecyclerView() {
        if (lines == null) lines = new ArrayList<>();
        linesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linesRecyclerView.setLayoutManager(linesLayoutManager);
        linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines,
                new RecyclerViewItemClickListener() {
                    @Override
                    public void onClick(View v, int position) {
                        // Tapping the line already checked does nothing. Any other line stores
                        // closeRatingDialog as "true", finishes this task's activities and
                        // restarts AccueilActivity for the tapped line's MDN.
                        if (position != linesRecyclerViewAdapter.getCheckedPosition()) {
                            SharedPreferencesUtil.putString(GiftsCatalogActivity.this, "closeRatingDialog", "true");
                            Intent intent = new Intent(GiftsCatalogActivity.this, AccueilActivity.class);
                            intent.putExtra("selectedMdn", lines.get(position).getMdn());
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            finishAffinity();
                            finish();
                            startActivity(intent);
                        }
                    }
                }, Utils.getMdnPosition(lines, selectedMdn),getApplicationContext());

        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);

    }

    /**
     * While the request is pending the loader shows and the list is hidden, and both callbacks
     * hide the loader again. A non-2xx status and a network failure both show the same internal
     * server error dialog and leave the list hidden.
     */
    private void getGiftsCategories() {
        loaderLayout.setVisibility(View.VISIBLE);
        giftsCatalogList.setVisibility(View.GONE);
        HttpClientService
                .getInstance()
                .getClient(this)
                .getGiftsCategories(selectedMdn)
                .enqueue(new Callback<RenveLinCampaign>() {
                    @Override
                    public void onResponse(Call<RenveLinCampaign> call, Response<RenveLinCampaign> response) {
                        loaderLayout.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            // A successful but empty body leaves campaign null and the category
                            // list empty. drawGiftsCatalogList then hides the presentation block
                            // and shows the no-result view.
                            if (response.body() == null) {
                                giftsCategories = new ArrayList<>();
                            } else {
                                campaign = response.body();
                                giftsCategories = response.body().getCatalogue();
                            }
                            drawGiftsCatalogList();
                        } else {
                            displayWsDialog(GiftsCatalogActivity.this.getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(GiftsCatalogActivity.this, "INTERNAL_SERVER_ERROR", GiftsCatalogActivity.this.getResources().getString(R.string.internal_server_error)));
                        }
                    }

                    @Override
                    public void onFailure(Call<RenveLinCampaign> call, Throwable t) {
                        loaderLayout.setVisibility(View.GONE);
                        displayWsDialog(GiftsCatalogActivity.this.getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(GiftsCatalogActivity.this, "INTERNAL_SERVER_ERROR", GiftsCatalogActivity.this.getResources().getString(R.string.internal_server_error)));
                    }
                });
    }

    /**
     * The presentation block appears when the campaign has a rules file, or when both its French
     * and Arabic descriptions are non-empty. Each part is then shown or hidden separately.
     */
    private void drawGiftsCatalogList() {
        if ((campaign != null) && (campaign.isFileExist() || (!campaign.getDescription().isEmpty() && !campaign.getDescriptionAr().isEmpty()))) {
            campaignPresentation.setVisibility(View.VISIBLE);
            if (campaign.isFileExist()) {
                campaignRulesFile.setVisibility(View.VISIBLE);
                // The underline flag is OR-ed into the existing paint flags, so flags already set
                // on the view are kept.
                campaignRulesFile.setPaintFlags(campaignRulesFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            } else {
                campaignRulesFile.setVisibility(View.GONE);
            }
            if (!campaign.getDescription().isEmpty() && !campaign.getDescriptionAr().isEmpty()) {
                campaignDescription.setVisibility(View.VISIBLE);
                // A stored language of "fr" selects the French description, and any other value
                // selects the Arabic one.
                if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
                    // Every period and exclamation mark is followed by a space and a line break,
                    // so sentences appear on their own lines. For example, "Bienvenue. Profitez!"
                    // becomes "Bienvenue. \n Profitez! \n". The result is written back into
                    // campaign, so each further call adds another break after every mark.
                    campaign.setDescription(campaign.getDescription().replace(".", ". \n"));
                    campaign.setDescription(campaign.getDescription().replace("!", "! \n"));
                    campaignDescription.setText(campaign.getDescription());
                } else {
                    campaign.setDescriptionAr(campaign.getDescriptionAr().replace(".", ". \n"));
                    campaign.setDescriptionAr(campaign.getDescriptionAr().replace("!", "! \n"));
                    campaignDescription.setText(campaign.getDescriptionAr());
                }
            } else {
                campaignDescription.setVisibility(View.GONE);
            }
        } else {
            campaignPresentation.setVisibility(View.GONE);
        }
        // A null or empty list shows the no-result view, and the list keeps the GONE state set
        // before the request.
        if (giftsCategories == null || giftsCategories.isEmpty()) {
            noResultFound.setVisibility(View.VISIBLE);
        } else {
            noResultFound.setVisibility(View.GONE);
            giftsCatalogList.setVisibility(View.VISIBLE);
            // The adapter receives the member level along with the categories, and both of its
            // callbacks come back to this activity.
            adapter = new GiftsCategoryListAdapter(this, giftsCategories, level, new RenveLinListner() {
                @Override
                public void benefitFromGift(Gift gift) {
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics.getInstance(GiftsCatalogActivity.this)
                            .logEvent("profiter_du_cadeau", bundle);
                    displayConfirmDialog(gift);
                }

                @Override
                public void offerGift(Gift gift) {
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics.getInstance(GiftsCatalogActivity.this)
                            .logEvent("offrir_un_cadeau", bundle);
                    Intent intent = new Intent(GiftsCatalogActivity.this, OfferGiftActivity.class);
                    intent.putExtra("selectedMdn", selectedMdn);
                    intent.putExtra("lines", (ArrayList) lines);
                    intent.putExtra("gift", gift);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            mLayoutManager = new LinearLayoutManager(GiftsCatalogActivity.this);
            giftsCatalogList.setLayoutManager(mLayoutManager);
            giftsCatalogList.setAdapter(adapter);
        }
    }

    /**
     * When the message equals, ignoring case, one of the four club refusal strings, the title is
     * replaced with the club "sorry" text. A null message keeps the caller's title. The dialog
     * cannot be cancelled, so only the close view dismisses it.
     */
    private void displayWsDialog(String title, String message) {
        View dialogView = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView titleView = dialogView.findViewById(R.id.title);
        TextView bodyView = dialogView.findViewById(R.id.body);

        if ((message != null) && (message.equalsIgnoreCase(this.getString(R.string.club_inwi_already_benefited)) || message.equalsIgnoreCase(this.getString(R.string.club_inwi_anniversary_already_benefited_from_ckdo)) || message.equalsIgnoreCase(this.getString(R.string.club_inwi_insuffisant_points)) || message.equalsIgnoreCase(this.getString(R.string.club_inwi_not_eligible)))) {
            titleView.setText(this.getString(R.string.club_inwi_sorry));
        } else {
            titleView.setText(title);
        }
        bodyView.setText(message);
        wsDialog = DialogPlus
                .newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(dialogView))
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
                .create();
        wsDialog.show();
    }

    /**
     * The gift name is its prefix and title joined by one space, in French or Arabic according to
     * the stored language, and it is inserted into the confirmation text.
     */
    private void displayConfirmDialog(final Gift gift) {
        View dialogView = getLayoutInflater().inflate(R.layout.popin_benefit_gift_confirm, null);
        TextView description = dialogView.findViewById(R.id.confirm_description);
        final LinearLayout actionsLayout = dialogView.findViewById(R.id.actions_layout);
        final AVLoadingIndicatorView loader = dialogView.findViewById(R.id.confirmation_loader);

        if (SharedPreferencesUtil.getValue(this, "language").equals("fr"))
            description.setText(String.format(getResources().getString(R.string.club_inwi_benefit_gift_confirm), gift.getPrefixTitle() + " " + gift.getTitle()));
        else
            description.setText(String.format(getResources().getString(R.string.club_inwi_benefit_gift_confirm), gift.getPrefixTitleAr() + " " + gift.getTitleAr()));

        confirmationDialog = DialogPlus
                .newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(dialogView))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            // Setting testClose here makes the dismiss listener show nothing.
                            case R.id.cancel:
                                if (confirmationDialog != null) {
                                    testClose = true;
                                    confirmationDialog.dismiss();
                                }
                                break;
                            // Hides the action row and shows the loader before sending the
                            // request. The loader's visibility is what keeps the close button
                            // inactive until the request ends.
                            case R.id.validate:
                                Bundle bundle = new Bundle();
                                FirebaseAnalytics.getInstance(GiftsCatalogActivity.this)
                                        .logEvent("valider_profiter_du_cadeau", bundle);
                                actionsLayout.setVisibility(View.GONE);
                                loader.setVisibility(View.VISIBLE);
                                benefit(gift, loader);
                                break;
                            case R.id.close:
                                // Close is ignored while the loader is visible, so the dialog
                                // cannot be dismissed in the middle of a request.
                                if (confirmationDialog != null && loader.getVisibility() == View.GONE) {
                                    testClose = true;
                                    confirmationDialog.dismiss();
                                }
                                break;
                            default:
                        }
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // testClose is false only when the dialog was closed after a benefit request
                        if (!testClose) {
                            // On success the success dialog opens. Otherwise, a parsed error code
                            // is mapped through ErrorMessages with M1111 as the default text, and
                            // any other failure uses the INTERNAL_SERVER_ERROR key with the same
                            // default.
                            if (testSuccess) {
                                displaySuccessDialog();
                            } else {
                                if (hasError)
                                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(GiftsCatalogActivity.this, error.getCode(), GiftsCatalogActivity.this.getResources().getString(R.string.M1111)));
                                else
                                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(GiftsCatalogActivity.this, "INTERNAL_SERVER_ERROR", GiftsCatalogActivity.this.getResources().getString(R.string.M1111)));
                            }
                        }
                        // Reset after every dismissal, so the next dismissal counts as a user
                        // close unless benefit clears it again.
                        testClose = true;
                    }
                })
                .create();
        confirmationDialog.show();
    }

    /**
     * The flags are reset before the call. For example, a 2xx response with a body sets
     * testSuccess, so the success dialog follows. A 4xx response whose JSON parses sets hasError,
     * so the error dialog uses its code. A network failure leaves both false and falls to the
     * generic message.
     */
    private void benefit(final Gift gift, final AVLoadingIndicatorView loader) {
        testClose = false;
        testSuccess = false;
        hasError = false;
        HttpClientService
                .getInstance()
                .getClient(this)
                .benefitOrOfferGift(selectedMdn, gift.getId(), ORDER, Config.CANAL, selectedMdn)
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        loader.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            // A successful status with an empty body is treated as a failure
                            // without a parsed error, so the generic message appears.
                            if (response.body() == null) {
                                testSuccess = false;
                                hasError = false;
                            } else {
                                testSuccess = true;
                            }
                        } else {
                            testSuccess = false;
                            try {
                                // If the error body cannot be read or parsed, the exception is
                                // caught and hasError stays false, which leads to the generic
                                // message.
                                String errorjson = response.errorBody().string();
                                error = new Gson().fromJson(errorjson, GenericError.class);
                                hasError = error == null ? false : true;
                            } catch (Exception e) {
                                hasError = false;
                            }
                        }
                        // The dismissal here runs the dismiss listener, which reads the flags just
                        // set. Because of that, the flags must be updated before this call.
                        if (confirmationDialog != null)
                            confirmationDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        loader.setVisibility(View.GONE);
                        testSuccess = false;
                        hasError = false;
                        if (confirmationDialog != null)
                            confirmationDialog.dismiss();
                    }
                });
    }

    private void displaySuccessDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.popin_benefit_gift_success, null);
        // Only the close view dismisses it. Each dismissal then calls verifySatisfactionSurvery
        // with the "CLUB" origin and the member level.
        successDialog = DialogPlus
                .newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(dialogView))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.close) {
                            if (successDialog != null)
                                successDialog.dismiss();
                        }
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        GiftsCatalogActivity.this.verifySatisfactionSurvery(GiftsCatalogActivity.this, selectedMdn, "CLUB", level, null, null);
                    }
                })
                .create();
        successDialog.show();
    }

    @OnClick(R.id.back_btn)
    public void back() {
        onBackPressed();
    }

    /**
     * Does nothing until a campaign has loaded. Without write permission it asks for it, and the
     * service starts later from onRequestPermissionsResult.
     */
    @OnClick(R.id.campaign_rules_file)
    public void downloadFile() {
        if (campaign != null)
            if (PermissionsManager.checkPermission(GiftsCatalogActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE"))
                startRenveLinService(campaign.getId());
            else
                PermissionsManager.requestStorageWritePermission(GiftsCatalogActivity.this, STORAGE_PERMISSION_REQUEST_CODE);
    }

    /**
     * The campaign id travels to RenveLinService as the "id" extra.
     */
    private void startRenveLinService(int id) {
        Intent intent = new Intent(this, RenveLinService.class);
        intent.putExtra("id", id);
        this.startService(intent);
    }

    /**
     * Passes the current line list, which initLinesRecyclerView guarantees is not null, to
     * addLine.
     */
    @OnClick(R.id.add_line)
    public void add_line() {
        addLine(GiftsCatalogActivity.this, lines);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array (for example, an interrupted request) starts nothing.
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Checked again because the campaign could be null when the permission answer arrives.
            if (campaign != null)
                startRenveLinService(campaign.getId());
        }
    }

    /**
     * Logs a screen view every time the activity resumes, not only on its first display.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Catalogue des cadeaux");
        FirebaseAnalytics.getInstance(GiftsCatalogActivity.this)
                .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
}
