/*
 * Runs a customer contact form where the user picks a concerned product (mobile, internet or fixed
 * offer), writes a message, and sends both through a Retrofit call tied to the selected line
 * number. onCreate reads the line list and selected number from the launching intent, builds a
 * horizontal line selector, and seeds three selection flags. The product dialog and the send
 * validation share those flags and the txt_concern_products label. The send path shows a loader,
 * locks the validate and cancel buttons, and either finishes with RESULT_OK or shows an error
 * popup built from the server's error code.
 */
package ma.inwi.selfcaremobile.activity.assistance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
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
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.listners.general.MainDelegate;
import ma.inwi.selfcaremobile.model.assistance.RequeteB2C;
import ma.inwi.selfcaremobile.model.assistance.SendMessageB2C;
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
 * Relies on the parent activity for updateLocal, manageTopLayout, addLine and loadLines; views are
 * injected by ButterKnife, so no bound field may be touched before bind runs in onCreate.
 */
public class AssistanceContactUSB2C extends MainActivity {


    @BindView(R.id.top_banner_recycler_view)
    public RecyclerView linesRecyclerView;
    /**
     * Filled from the intent extra "lines", or later by loadLines when the intent carries none;
     * the adapter and the line-switch click both index into it.
     */
    public List<Line> lines;
    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;
    @BindView(R.id.add_new_line)
    public RelativeLayout addNewLine;

    @BindView(R.id.banner_title)
    public TextView bannertitle;
    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;
    public RecyclerView.LayoutManager linesLayoutManager;
    /**
     * Line number the form is sent for, passed as the first argument of SendMessageB2C and used to
     * pick the checked position in the line selector.
     */
    public String selectedMdn;

    @BindView(R.id.relativeLayout_1)
    public RelativeLayout relativeLayout_1;
    @BindView(R.id.relativeLayout_2)
    public RelativeLayout relativeLayout_2;
    @BindView(R.id.validate)
    public TextView validate;
    @BindView(R.id.cancel)
    public TextView cancel;

    /**
     * Rebuilt on each product-dialog opening, so its buttons always reflect the current flags in
     * list.
     */
    public DialogPlus dialog = null;
    /**
     * Reassigned each time an error popup is shown; the close handler dismisses whichever popup
     * this field last held.
     */
    public DialogPlus wsDialogSend;
    /**
     * Exactly three flags after onCreate: index 0 mobile offer, 1 internet offer, 2 fixed offer.
     * At most one is true after a dialog choice, and displayOffers reads indexes 0 to 2 without
     * bounds checks.
     */
    public List<Boolean> list = new ArrayList<>();
    /**
     * Holds the parsed error body of the last failed send so its code can be mapped to a user
     * message.
     */
    public GenericError lastError;
    @BindView(R.id.txt_concern_products)
    public TextView txt_concern_products;
    /**
     * Snapshot of the shared preference at creation time; a line switch writes "true" to the same
     * key before leaving.
     */
    public String closeRatingDialog ;
    @BindView(R.id.txt_1)
    public TextView txt_1;
    @BindView(R.id.loader)
    public RelativeLayout loader;
    @BindView(R.id.editText_contact_us_b2c)
    public EditTextWithClickableDrawable editText_contact_us_b2c;

    @BindView(R.id.concern_product_error)
    public TextInputLayout concern_product_error;

    @BindView(R.id.text_contact_us_b2c_error)
    public TextInputLayout text_contact_us_b2c_error;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView so the inflated layout picks up whatever language setting
        // updateLocal applies.
        updateLocal();

        setContentView(R.layout.assistance_contact_us_b2c);
        // Binding must precede manageTopLayout and every method below, since they all read
        // injected views.
        ButterKnife.bind(this);

        super.manageTopLayout(this,false);

        // Must run before initLinesRecyclerView, which needs lines and selectedMdn to build the
        // adapter and find the checked position.
        getExtras();
        handleAppLinks();

        initLinesRecyclerView();
        prepareView();
        changePolices();

        // Seeds the three product flags as unselected, so the first product dialog opens with no
        // button highlighted.
        for(int i=0 ; i<3 ; i++)
        {
            list.add(new Boolean(false));
        }

        closeRatingDialog = SharedPreferencesUtil.getValue(this,"closeRatingDialog");

    }

    /**
     * Logs a screen view on every resume, not just on first creation, so returning from another
     * screen counts again.
     */
    @Override
    public void onResume() {
        super.onResume();

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Formulaire de contact");

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(AssistanceContactUSB2C.this);

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

    }

    /**
     * Hands the current line list to the parent's addLine flow.
     */
    @OnClick(R.id.add_new_line)
    public void add_line(){
        addLine(this,lines);
    }

    /**
     * Back button handler; defers to the standard back navigation, which finishes without setting
     * a result.
     */
    @OnClick(2131361917)
    public void back(){
        onBackPressed();
    }

    /**
     * Picks fonts by the stored "language" value: "fr" gets the medium font on both error layouts,
     * any other value gets the other typeface on them, while the message field keeps the medium
     * font in both branches.
     */
    private void changePolices()
    {
        if(SharedPreferencesUtil.getValue(this,"language").equals("fr")){
            Utils.changeLayoutFont(this,concern_product_error,"inwi-medium.otf");
            Utils.changeLayoutFont(this,text_contact_us_b2c_error,"inwi-medium.otf");
            Utils.changeInputTextFont(this,editText_contact_us_b2c,"inwi-medium.otf");
        }
        else
        {
            Utils.changeLayoutFont(this,concern_product_error,"hacen_casablanca.ttf");
            Utils.changeLayoutFont(this,text_contact_us_b2c_error,"hacen_casablanca.ttf");
            Utils.changeInputTextFont(this,editText_contact_us_b2c,"inwi-medium.otf");
        }
    }
    /**
     * The chosen button's colors come from list. For example, flags [false, true, false] paint the
     * internet button with the filled drawable and white text, and the other two plain and gray.
     * With all flags false, the inflated default styles are kept.
     */
    private void displayOffers(String title){

        final View createDiagView = getLayoutInflater().inflate(R.layout.assistance_contact_concern_product, null);

        TextView txt_title = (TextView) createDiagView.findViewById(R.id.title_concern_product);
        txt_title.setText(title);

        final TextView button_mobile_offer = (TextView) createDiagView.findViewById(R.id.button_mobile_offer);
        final TextView button_internet_offer = (TextView) createDiagView.findViewById(R.id.button_internet_offer);
        final TextView button_fix_offer = (TextView) createDiagView.findViewById(R.id.button_fix_offer);

        // Two drawables are shared by all three buttons: the rounded white one marks unselected,
        // the rounded colored one marks selected.
        Drawable d_old = ResourcesCompat.getDrawable(getResources(), R.drawable.change_number_btn_rounded_fffff, null);
        Drawable d_new = ResourcesCompat.getDrawable(getResources(), R.drawable.change_number_btn_rounded_af2f82, null);

        if(list.get(0).equals(true))
        {
            button_mobile_offer.setBackground(d_new);
            button_mobile_offer.setTextColor(getResources().getColor(R.color.colorWhite));
            button_internet_offer.setBackground(d_old);
            button_internet_offer.setTextColor(getResources().getColor(R.color.colorGray));
            button_fix_offer.setBackground(d_old);
            button_fix_offer.setTextColor(getResources().getColor(R.color.colorGray));
        }

        if(list.get(1).equals(true))
        {
            button_internet_offer.setBackground(d_new);
            button_internet_offer.setTextColor(getResources().getColor(R.color.colorWhite));
            button_mobile_offer.setBackground(d_old);
            button_mobile_offer.setTextColor(getResources().getColor(R.color.colorGray));
            button_fix_offer.setBackground(d_old);
            button_fix_offer.setTextColor(getResources().getColor(R.color.colorGray));
        }
        if(list.get(2).equals(true))
        {
            button_fix_offer.setBackground(d_new);
            button_fix_offer.setTextColor(getResources().getColor(R.color.colorWhite));
            button_internet_offer.setBackground(d_old);
            button_internet_offer.setTextColor(getResources().getColor(R.color.colorGray));
            button_mobile_offer.setBackground(d_old);
            button_mobile_offer.setTextColor(getResources().getColor(R.color.colorGray));
        }

        // Not cancelable by tapping outside, so the dialog closes only through a product button or
        // the closeA view.
        dialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(createDiagView))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // A product tap sets its flag and clears the other two, writes the
                        // matching label into txt_concern_products and closes the dialog; that
                        // label is what send_message checks and sends as the product.
                        switch(view.getId()){
                            case R.id.button_mobile_offer:
                                list.set(0,true);
                                list.set(1,false);
                                list.set(2,false);
                                button_mobile_offer.setBackground(d_new);
                                button_mobile_offer.setTextColor(getResources().getColor(R.color.colorWhite));
                                // The label text itself, not an index, becomes the product value
                                // of the request, so it follows the current language resources.
                                txt_concern_products.setText(getResources().getString(R.string.assistance_mobile_offer));
                                txt_concern_products.setVisibility(View.VISIBLE);

                                dialog.dismiss();
                                break;
                            case R.id.button_internet_offer:

                                list.set(0,false);
                                list.set(1,true);
                                list.set(2,false);
                                button_internet_offer.setBackground(d_new);
                                button_internet_offer.setTextColor(getResources().getColor(R.color.colorWhite));
                                txt_concern_products.setText(getResources().getString(R.string.assistance_internet_offer));
                                txt_concern_products.setVisibility(View.VISIBLE);

                                dialog.dismiss();
                                break;
                            case R.id.button_fix_offer:

                                list.set(0,false);
                                list.set(1,false);
                                list.set(2,true);
                                button_fix_offer.setBackground(d_new);
                                button_fix_offer.setTextColor(getResources().getColor(R.color.colorWhite));
                                txt_concern_products.setText(getResources().getString(R.string.assistance_fix_offer));
                                txt_concern_products.setVisibility(View.VISIBLE);

                                dialog.dismiss();
                                break;

                            // Closing this way leaves the flags and the label as they were, so an
                            // earlier choice is kept.
                            case R.id.closeA:
                                if (dialog != null)
                                    dialog.dismiss();
                                break;

                        }
                    }
                })
                .create();

        dialog.show();

    }

    /**
     * Shows a non-cancelable information popup with the given title and body; only the view with
     * id close dismisses it.
     */
    private void displayWsDialog_sendMessage(String title, String message)
    {
        final View createDiagView = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        final TextView txt_title = (TextView) createDiagView.findViewById(R.id.title);
        txt_title.setText(title);
        final TextView txt_body = (TextView) createDiagView.findViewById(R.id.body);
        txt_body.setText(message);

        wsDialogSend = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(createDiagView))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch(view.getId()){
                            case R.id.close:
                                if (wsDialogSend != null)

                                    wsDialogSend.dismiss();
                                break;
                        }
                    }
                })
                .create();
        wsDialogSend.show();
    }

    /**
     * If the intent has no extras, both selectedMdn and lines stay null; a null lines later
     * triggers loadLines.
     */
    private void getExtras() {
        Intent extras = getIntent();

        if (extras != null && extras.getExtras() != null) {
            Bundle message = extras.getExtras();

            selectedMdn = message.getString("selectedMdn");
            // The extra is expected to be a serializable list of Line; another type would fail at
            // this cast.
            lines = (ArrayList<Line>) message.getSerializable("lines");
        }
    }

    /**
     * Does nothing when no view has focus, since there is no window token to hide the soft
     * keyboard from.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @OnClick(R.id.hide_keyboard)
    public void hide_keyboard(){
        hideKeyboard();
    }

    private void handleAppLinks() {
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
    }

    /**
     * Builds the horizontal line selector. When lines is null it first asks loadLines for them; on
     * success the delegate stores the result and calls this method again, which rebuilds the
     * layout manager and adapter with the loaded list. Error and forbidden responses leave the
     * selector as the first pass built it.
     */
    private void initLinesRecyclerView() {
        if (lines == null) {
            // loadLines is asynchronous from this method's point of view: execution continues
            // below with the current value of lines before the delegate fires.
            loadLines(new MainDelegate() {
                @Override
                public void onSuccessResponse(Object data) {
                    lines = (List<Line>) data;
                    initLinesRecyclerView();
                }

                @Override
                public void onErrorResponse(int httpCode, Object error) {
                }

                @Override
                public void forbidden() {
                }
            }, false);
        }

        // Horizontal, not reversed, so lines scroll side by side in list order.
        linesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linesRecyclerView.setLayoutManager(linesLayoutManager);


        linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(
                lines,
                new RecyclerViewItemClickListener() {
                    @Override
                    public void onClick(View v, final int position) {

                        // Tapping the already checked line does nothing; any other line reopens
                        // the home screen for that line's number.
                        if (position != linesRecyclerViewAdapter.getCheckedPosition()) {

                            // Stored before leaving so the home screen can read that the rating
                            // dialog should be treated as closed.
                            SharedPreferencesUtil.putString(AssistanceContactUSB2C.this,"closeRatingDialog" , "true");
                            Intent accueilIntent = new Intent(AssistanceContactUSB2C.this, AccueilActivity.class);
                            accueilIntent.putExtra("selectedMdn", lines.get(position).getMdn());
                            // CLEAR_TOP removes activities above an existing home instance;
                            // finishAffinity then closes this task's stack before the new home
                            // activity starts.
                            accueilIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            finishAffinity();
                            finish();
                            startActivity(accueilIntent);
                        }
                    }
                },
                Utils.getMdnPosition(lines, selectedMdn),
                getApplicationContext()
        );

        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);
    }

    private void prepareView() {
        bannertitle.setText(getString(R.string.assistance_contact_form_B2C));
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_call_history_top_bar));
    }

    /**
     * Checks both fields on every tap and marks each empty one with the M1001 message, or clears
     * its error when filled. For example, with a product chosen and an empty message, only the
     * message field shows the error and nothing is sent.
     */
    @OnClick(R.id.send_message)
    public void send_message(){
        if(txt_concern_products.getText().toString().equals(""))
        {
            concern_product_error.setErrorEnabled(true);
            concern_product_error.setError(getResources().getString(R.string.M1001));
        }
        else
        {
            concern_product_error.setError(null);
            concern_product_error.setBackgroundColor(getResources().getColor(R.color.colorWhite));

        }
        if(editText_contact_us_b2c.getText().toString().equals(""))
        {
            text_contact_us_b2c_error.setErrorEnabled(true);
            text_contact_us_b2c_error.setError(getResources().getString(R.string.M1001));
        }
        else
        {
            text_contact_us_b2c_error.setError(null);
            text_contact_us_b2c_error.setBackgroundColor(getResources().getColor(R.color.colorWhite));

        }

        // The request goes out only when both values are non-empty, after logging the validation
        // event to Firebase Analytics.
        if(!txt_concern_products.getText().toString().equals("") && !editText_contact_us_b2c.getText().toString().equals(""))
        {
            Bundle bundle = new Bundle();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(AssistanceContactUSB2C.this);

            mFirebaseAnalytics.logEvent("valider_envoi_formulaire_de_contact", bundle);

            sendMessage(txt_concern_products.getText().toString(),editText_contact_us_b2c.getText().toString());
        }
    }

    /**
     * Finishes without calling setResult, so the caller receives the default canceled result.
     */
    @OnClick(R.id.cancel)
    public void cancel(){
        finish();
    }

    /**
     * Sends the product label and message for selectedMdn. The loader and locked buttons stay
     * until a response or failure arrives, and every callback path turns them back on before
     * anything else.
     */
    private void sendMessage(String concern_products , String message)
    {
        RequeteB2C requete=new RequeteB2C();
        requete.setProduit(concern_products);
        requete.setMessage(message);

        // Locking validate and cancel while the call is in flight keeps the user from firing a
        // second request or leaving mid-send.
        loader.setVisibility(View.VISIBLE);
        validate.setClickable(false);
        cancel.setClickable(false);

        Call<SendMessageB2C> call = HttpClientService.getInstance().getClient(this).SendMessageB2C(selectedMdn,requete);

        call.enqueue(new Callback<SendMessageB2C>() {
            @Override
            public void onResponse(Call<SendMessageB2C> call, Response<SendMessageB2C> response) {
                loader.setVisibility(View.GONE);
                validate.setClickable(true);
                cancel.setClickable(true);

                // A successful status with a body ends the form with RESULT_OK; a successful
                // status with an empty body is shown as an internal server error.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Intent i = new Intent();
                        setResult(Activity.RESULT_OK, i);
                        finish();
                    } else
                        displayWsDialog_sendMessage(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AssistanceContactUSB2C.this , "INTERNAL_SERVER_ERROR" , getResources().getString(R.string.internal_server_error)));
                }
                else {
                    try {
                        // The error body is read once into a string; a missing body falls back to
                        // the generic internal server error code.
                        if (response.errorBody() != null) {
                            String error = response.errorBody().string();
                            // Gson gives null for empty input, so an empty error body reaches the
                            // fallback below instead of a null code lookup.
                            lastError = new Gson().fromJson(error, GenericError.class);
                            // A fallback with the internal server error code keeps the message
                            // lookup working when the body could not be parsed into an error.
                            if(lastError == null)
                            {
                                lastError = new GenericError();
                                lastError.setCode("INTERNAL_SERVER_ERROR");
                            }
                            displayWsDialog_sendMessage(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AssistanceContactUSB2C.this , lastError.getCode() , getResources().getString(R.string.internal_server_error)));
                        } else
                            displayWsDialog_sendMessage(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AssistanceContactUSB2C.this, "INTERNAL_SERVER_ERROR" , getResources().getString(R.string.internal_server_error)));
                    } catch (Exception e) {
                        displayWsDialog_sendMessage(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AssistanceContactUSB2C.this, "INTERNAL_SERVER_ERROR" , getResources().getString(R.string.internal_server_error)));
                    }
                }

            }

            // Network failures and other exceptions before a response show the same generic error
            // popup, after the loader and buttons are restored.
            @Override
            public void onFailure(Call<SendMessageB2C> call, Throwable t) {
                loader.setVisibility(View.GONE);
                validate.setClickable(true);
                cancel.setClickable(true);
                displayWsDialog_sendMessage(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AssistanceContactUSB2C.this, "INTERNAL_SERVER_ERROR" , getResources().getString(R.string.internal_server_error)));

            }
        });

    }

    /**
     * Opens the product picker; its title comes from the string resources each time.
     */
    @OnClick(R.id.show_offer_click)
    public void show_offer_click(){
        displayOffers(getResources().getString(R.string.assistance_concern_product));
    }

}
