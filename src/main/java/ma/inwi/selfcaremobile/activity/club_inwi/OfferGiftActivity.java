/*
 * Lets the user send a gift, received through the launching intent, to another phone number.
 * onCreate reads the gift, the user's lines and the current number from the extras, shows the
 * lines in a horizontal strip and wires the number field. The user can type the number or pick it
 * from contacts, which may first need the contacts permission. A valid number opens a confirmation
 * dialog whose validate button sends the request. The response callback records the outcome in
 * testSuccess, hasError and error and then dismisses that dialog, whose dismiss listener reads the
 * flags to choose a success or error dialog.
 */
package ma.inwi.selfcaremobile.activity.club_inwi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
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
import ma.inwi.selfcaremobile.model.club_inwi.Gift;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.Config;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferGiftActivity extends MainActivity {

    @BindView(R.id.offer_gift_number_error)
    public TextInputLayout mdnError;
    @BindView(R.id.offer_gift_number_text)
    public EditTextWithClickableDrawable mdn;
    @BindView(R.id.top_banner_recycler_view)
    public RecyclerView linesRecyclerView;
    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;
    @BindView(R.id.banner_title)
    public TextView bannertitle;
    @BindView(R.id.loader_offer_gift)
    public AVLoadingIndicatorView loading;
    @BindView(R.id.offer_gift_msg_text)
    public TextView offerGiftMsg;
    public RecyclerView.LayoutManager linesLayoutManager;
    public List<Line> lines;
    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;
    /**
     * The two request codes tell the activity-result and permission-result callbacks apart, so
     * they must stay distinct from each other.
     */
    public static final int REQUEST_CODE_PICK_CONTACTS = 7000;
    public static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 7001;
    public Uri uriContact;
    public Gift gift;
    /**
     * Sent as the operation type argument of benefitOrOfferGift in validate.
     */
    public final String OFFER = "OFFER";
    /**
     * selectedMdn comes from the extras and is used three ways: as the sender in the request, to
     * pick the initially checked line, and to refuse a gift to the user's own number.
     */
    public String selectedMdn, closeRatingDialog;
    /**
     * testClose is true when the confirmation dialog is closed by the user, which suppresses any
     * result dialog; validate sets it to false so the dismiss caused by the response shows the
     * outcome.
     */
    public boolean isExist, testClose = true, testSuccess = false, hasError = false;
    public DialogPlus confirmationDialog, successDialog, wsDialog;
    public GenericError error;

    @OnClick(R.id.add_line)
    public void add_line(){
        addLine(this, lines);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        // setContentView must run before ButterKnife.bind, and binding before prepareView and
        // initLinesRecyclerView, which use the bound views; getExtras must precede
        // initLinesRecyclerView because the adapter needs lines and selectedMdn.
        setContentView(R.layout.activity_offer_gift);
        ButterKnife.bind(this);
        super.manageTopLayout(this,false);
        getExtras();
        prepareView();
        initLinesRecyclerView();
        initListners();
        isExist = false;
    }

    @OnClick(R.id.back)
    public void back() {
        onBackPressed();
    }

    private void getExtras() {
        Intent intent = getIntent();
        if(intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            // Any key missing from the extras leaves its field null; a null lines list is replaced
            // by an empty one in initLinesRecyclerView.
            lines = (ArrayList<Line>) bundle.getSerializable("lines");
            gift = bundle.getParcelable("gift");
            selectedMdn = bundle.getString("selectedMdn");
        }
    }

    private void initLinesRecyclerView() {
        if(lines == null)
            lines = new ArrayList<>();
        linesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linesRecyclerView.setLayoutManager(linesLayoutManager);

        // The adapter starts with the line whose number matches selectedMdn checked, as located by
        // Utils.getMdnPosition.
        linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines, new RecyclerViewItemClickListener() {
            @Override
            public void onClick(View v, int position) {

                // Tapping the already checked line does nothing. Tapping another line stores
                // closeRatingDialog as "true", closes this task's activities and restarts the home
                // activity with that line's number as selectedMdn.
                if(position != linesRecyclerViewAdapter.getCheckedPosition()) {
                    SharedPreferencesUtil.putString(OfferGiftActivity.this, "closeRatingDialog", "true");
                    Intent intent = new Intent(OfferGiftActivity.this, AccueilActivity.class);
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

    @OnClick(R.id.select_contact)
    public void selectContact() {
        // When the permission is missing, checkContactPermissions requests it and returns false;
        // the picker is then opened from onRequestPermissionsResult, which calls this method again
        // once access is granted.
        if (checkContactPermissions()) {
            pickContact();
        }
    }

    @OnClick(R.id.offer_gift_cta)
    public void offer_gift() {
        hideKeyboard();
        // The check compares the raw field text, ignoring case, so only text identical to
        // selectedMdn is treated as the user's own number.
        isExist = mdn.getText().toString().equalsIgnoreCase(selectedMdn) ? true : false;

        if(!isExist) {
            // Checks run in order: empty field gives M1001, a number rejected by
            // Utils.isPhoneValid gives the invalid-number message, and only a valid number clears
            // the error and opens the confirmation dialog.
            if(mdn.getText().toString().isEmpty()) {
                mdnError.setErrorEnabled(true);
                mdnError.setError(getResources().getString(R.string.M1001));
            }
            else {
                if(!Utils.isPhoneValid(mdn.getText().toString())) {
                    mdnError.setErrorEnabled(true);
                    mdnError.setError(getResources().getString(R.string.club_inwi_mdn_not_valid));
                } else {
                    mdnError.setErrorEnabled(false);
                    mdnError.setError(null);
                    displayConfirmDialog();
                }
            }
        } else {
            mdnError.setErrorEnabled(true);
            mdnError.setError(getResources().getString(R.string.club_inwi_offer_gift_mdn_exist));
        }
    }

    private void pickContact() {
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
        // Setting the phone content type limits the picker to phone entries, so the returned URI
        // points at a row that has the NUMBER column read in getSelectedPhoneNumber.
        contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(contactPickerIntent, REQUEST_CODE_PICK_CONTACTS);
    }

    private void prepareView() {
        bannertitle.setText(getString(R.string.club_inwi_offer_gift));
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_call_history_top_bar));
        // A stored language of "fr" selects the Latin fonts; any other value selects the Arabic
        // fonts.
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            Utils.changeLayoutFont(this, mdnError, "inwi-medium.otf");
            Utils.changeInputTextFont(this, mdn, "inwi-medium.otf");
            Utils.changeTextviewFont(this, offerGiftMsg, "inwi-light.otf");
        } else {
            Utils.changeLayoutFont(this, mdnError, "hacen_casablanca.ttf");
            Utils.changeInputTextFont(this, mdn, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(this, offerGiftMsg, "hacen_casablanca_light.ttf");
        }
        // Resets the dialog flags to their idle state before any request has been made.
        testClose = true;
        testSuccess = false;
        hasError = false;
        closeRatingDialog = SharedPreferencesUtil.getValue(this, "closeRatingDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PICK_CONTACTS:
                // A cancelled pick returns a result other than RESULT_OK and leaves the field
                // unchanged.
                if (resultCode == RESULT_OK) {
                    getSelectedPhoneNumber(data);
                }
                break;
        }
    }

    private boolean checkContactPermissions() {
        int permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            requestContactPermissions();
            return false;
        }
        return true;
    }

    private void requestContactPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS},
                MY_PERMISSIONS_REQUEST_READ_CONTACTS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_CONTACTS:
                // grantResults can be empty when the request is interrupted; in that case, or when
                // access is denied, nothing happens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectContact();
                }
                break;
        }
    }

    private void getSelectedPhoneNumber(Intent data) {
        uriContact = data.getData();
        String[] projections = {ContactsContract.CommonDataKinds.Phone.NUMBER};
        // Only the first row of the picked contact is read; the finally block closes the cursor
        // even if reading the column throws.
        Cursor cursor = getContentResolver().query(uriContact, projections, null, null, null);
        String number;
        try {
            cursor.moveToFirst();
            number = cursor.getString(cursor.getColumnIndex(projections[0]));
        } finally {
            cursor.close();
        }
        // A number starting with "+" is accepted only if it contains "+212", otherwise an error
        // dialog appears and the field is cleared. Accepted numbers have "+212" replaced by "0"
        // and spaces and dashes removed, e.g. "+212 6-12 34 56 78" becomes "0612345678"; numbers
        // without "+" get the same cleanup, e.g. "06 12-34" becomes "061234".
        if(number.startsWith("+")) {
            if(!number.contains("+212")) {
                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.invalid_phone_number));
                mdn.setText("");
            } else {
                String mdnVal = number.replace("+212", "0");
                mdnVal = mdnVal.replace(" ", "");
                mdnVal = mdnVal.replace("-", "");
                mdn.setText(mdnVal);
            }
        } else {
            String mdnVal = number.replace("+212", "0");
            mdnVal = mdnVal.replace(" ", "");
            mdnVal = mdnVal.replace("-", "");
            mdn.setText(mdnVal);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initListners() {
        mdn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the field clears the error text; returning false lets the touch reach
                // the field's normal handling, such as focus and the cursor.
                mdnError.setError("");
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        super.onBackPressed();
    }

    @OnClick(R.id.main_layout)
    public void hideKeyboardLine() {
        hideKeyboard();
    }

    public void hideKeyboard() {
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void displayConfirmDialog() {

        View rootView = getLayoutInflater().inflate(R.layout.popin_benefit_gift_confirm, null);

        // get confirm-description
        TextView confirm_description = (TextView) rootView.findViewById(R.id.confirm_description);
        // get title and actions layout.
        TextView title = (TextView) rootView.findViewById(R.id.title);

        LinearLayout actionsLayout = (LinearLayout) rootView.findViewById(R.id.actions_layout);

        AVLoadingIndicatorView confirmationLoader = (AVLoadingIndicatorView) rootView.findViewById(R.id.confirmation_loader);

        title.setText(getString(R.string.club_inwi_offer_gift));
        // The message shows the gift's prefix and title, using the French fields when the language
        // is "fr" and the Arabic ones otherwise, followed by the typed number.
        if (SharedPreferencesUtil.getValue(OfferGiftActivity.this, "language").equals("fr"))
            confirm_description.setText(String.format(getResources().getString(R.string.club_inwi_offer_gift_confirm), gift.getPrefixTitle() + " " + gift.getTitle(), mdn.getText().toString()));
        else
            confirm_description.setText(String.format(getResources().getString(R.string.club_inwi_offer_gift_confirm), gift.getPrefixTitleAr() + " " + gift.getTitleAr(), mdn.getText().toString()));

        // set custom view to the Dialog.
        confirmationDialog = DialogPlus.newDialog(OfferGiftActivity.this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(rootView))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Close and cancel both set testClose to true, so the dismiss listener
                        // shows no result dialog.
                        switch (view.getId()) {
                            case R.id.close:
                                if(confirmationDialog != null) {
                                    testClose = true;
                                    confirmationDialog.dismiss();
                                }
                                break;

                            case R.id.cancel:
                                if (confirmationDialog != null) {
                                    testClose = true;
                                    confirmationDialog.dismiss();
                                }
                                break;

                            // The buttons are hidden and the loader shown while the request runs;
                            // the dialog stays open until the response callback dismisses it.
                            case R.id.validate:
                                Bundle params_validate = new Bundle();
                                FirebaseAnalytics.getInstance(OfferGiftActivity.this).logEvent("valider_offrir_un_cadeau", params_validate);
                                actionsLayout.setVisibility(View.GONE);
                                confirmationLoader.setVisibility(View.VISIBLE);
                                validate(gift, confirmationLoader);
                                break;
                        }
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // A dismiss with testClose false comes from the response callback. Success
                        // shows the success dialog; a parsed server error shows the message for
                        // its code with M1111 as fallback; anything else uses the
                        // INTERNAL_SERVER_ERROR code with the same fallback.
                        if (!testClose) {
                            if(testSuccess) {
                                displaySuccessDialog();
                            } else {
                                if(hasError) {
                                    displayWsDialog(
                                            getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(OfferGiftActivity.this,
                                                    error.getCode(),
                                                    getResources().getString(R.string.M1111)));
                                } else {
                                    displayWsDialog(
                                            getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(OfferGiftActivity.this,
                                                    "INTERNAL_SERVER_ERROR",
                                                    getResources().getString(R.string.M1111)));
                                }
                            }
                        }
                        // Restored after every dismiss so a later user close is again treated as
                        // silent.
                        testClose = true;
                    }
                })
                .create();
        confirmationDialog.show();
    }

    private void validate(Gift gift, AVLoadingIndicatorView confirmationLoader) {
        // Flags are reset first so the outcome of an earlier attempt cannot leak into this one.
        testSuccess = false;
        testClose = false;
        hasError = false;
        // The request sends the sender number, the gift id, the OFFER type, Config.CANAL and the
        // typed recipient number; the response arrives asynchronously through the callback below.
        HttpClientService.getInstance().getClient(this).benefitOrOfferGift(selectedMdn, gift.getId(), OFFER, Config.CANAL, mdn.getText().toString()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                confirmationLoader.setVisibility(View.GONE);
                if(response.isSuccessful()) {
                    // An HTTP success with an empty body is counted as a failure without a server
                    // error, which leads to the generic message.
                    if (response.body() == null) {
                        testSuccess = false;
                        hasError = false;
                    } else {
                        testSuccess = true;
                    }
                } else {
                    testSuccess = false;
                    try {
                        // The error body is parsed into GenericError; hasError is true only when
                        // parsing gives an object, and any exception, such as a missing body or
                        // malformed JSON, falls back to the generic message.
                        error = new Gson().fromJson(response.errorBody().string(), GenericError.class);
                        hasError = error == null ? false : true;
                    } catch (Exception e) {
                        hasError = false;
                    }
                }
                // The flags must be set before this dismiss, because the dismiss listener reads
                // them to pick the next dialog.
                if(confirmationDialog != null) {
                    confirmationDialog.dismiss();
                }
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network failure always ends in the generic error message.
                confirmationLoader.setVisibility(View.GONE);
                testSuccess = false;
                hasError = false;
                if(confirmationDialog != null) {
                    confirmationDialog.dismiss();
                }
            }
        });
    }

    private void displaySuccessDialog() {

        // The dialog can be closed only through its close button because it is not cancelable.
        View rootView = getLayoutInflater().inflate(R.layout.popin_benefit_gift_success, null);
        // get title and description
        TextView title = (TextView) rootView.findViewById(R.id.title);
        TextView description = (TextView) rootView.findViewById(R.id.description);
        title.setText(getString(R.string.club_inwi_offer_gift));
        description.setText(getString(R.string.club_inwi_offer_gift_success));
        // set custom view to the Dialog.
        successDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(rootView))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.close:
                                if (successDialog != null) {
                                    successDialog.dismiss();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialogPlus) {
                        // Closing the success dialog hands the sender number, the "CLUB" and
                        // "Premium" values, the page loader and the lines to
                        // verifySatisfactionSurvery.
                        verifySatisfactionSurvery(OfferGiftActivity.this, selectedMdn, "CLUB", "Premium", loading, lines);

                    }
                })
                .create();
        successDialog.show();
    }

    private void displayWsDialog(String pTitle, String pDescription) {

        // Shows an informational dialog with a title and a body that can be closed only through
        // its close button.
        View rootView = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        // get title and description
        TextView title = (TextView) rootView.findViewById(R.id.title);
        TextView description = (TextView) rootView.findViewById(R.id.body);

        // When the body equals, ignoring case, one of four Club messages (already benefited,
        // anniversary gift already received, insufficient points, not eligible), the title is
        // replaced by the "sorry" string; otherwise pTitle is used.
        if (pDescription != null && (pDescription.equalsIgnoreCase(getString(R.string.club_inwi_already_benefited))
                || pDescription.equalsIgnoreCase(getString(R.string.club_inwi_anniversary_already_benefited_from_ckdo))
                || pDescription.equalsIgnoreCase(getString(R.string.club_inwi_insuffisant_points))
                || pDescription.equalsIgnoreCase(getString(R.string.club_inwi_not_eligible)))) {
            title.setText(getString(R.string.club_inwi_sorry));
        } else {
            title.setText(pTitle);
        }

        description.setText(pDescription);
        // set custom view to the Dialog.
        wsDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(rootView))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {

                            case R.id.close:
                                if (wsDialog != null) {
                                    wsDialog.dismiss();
                                }
                                break;

                            default:
                                break;
                        }
                    }
                })
                .create();
        // wsDialog keeps the latest instance so the close button dismisses the dialog that is
        // shown.
        wsDialog.show();
    }
}
