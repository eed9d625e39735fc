/*
 * Builds the assistance screen for one selected line and runs each support action from there: FAQ,
 * PUK retrieval, line suspension, mobile internet setup, call-back request, chat, contact forms
 * and social links. onCreate reads the intent extras, binds the views, hides options by guest
 * status and line type, then starts availability requests that reveal the chat, call-back and
 * social rows. The password and confirmation dialogs share boolean fields with their Retrofit
 * callbacks; the dismiss listener reads them to choose a success or error popup. Results go back
 * to the caller by setResult: RESULT_OK on back, RESULT_CANCELED with a new mdn on line switch,
 * and TCHAT_RESULT_CODE with chat HTML.
 */
package ma.inwi.selfcaremobile.activity.assistance;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.GenericWebViewActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.model.assistance.CallBackAvailability;
import ma.inwi.selfcaremobile.model.assistance.GetChat;
import ma.inwi.selfcaremobile.model.assistance.InternetConfig;
import ma.inwi.selfcaremobile.model.assistance.Password;
import ma.inwi.selfcaremobile.model.assistance.RSApplication;
import ma.inwi.selfcaremobile.model.assistance.ReturnPUK;
import ma.inwi.selfcaremobile.model.assistance.SuspendLine;
import ma.inwi.selfcaremobile.model.assistance.TchatAvailability;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.Config;
import ma.inwi.selfcaremobile.utils.DrawableClickListener;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Inherits from MainActivity the helpers it calls without defining them here: manageTopLayout,
 * addLine, displayGuestDialog, saveSatisfactionSurveySubTarget, verifySatisfactionSurvery and
 * updateLocal.
 */
public class AssistanceActivity extends MainActivity {

    @BindView(R.id.puk_layout)
    public RelativeLayout pukLayout;
    @BindView(R.id.tchat_layout)
    public RelativeLayout tchatLayout;
    @BindView(R.id.suspend_line_layout)
    public RelativeLayout suspendLineLayout;
    @BindView(R.id.add_new_line)
    public RelativeLayout addNewLine;
    @BindView(R.id.banner_title)
    public TextView bannertitle;
    @BindView(R.id.loader)
    public AVLoadingIndicatorView loader;

    /**
     * Mdn of the line this screen acts on, read from the "selectedMdn" extra; it is the first
     * argument of every non-guest request below.
     */
    public String selectedMdn;
    /**
     * Lines passed in by the caller; initLinesRecyclerView replaces a null value with an empty
     * list, so the code that runs after it in onCreate can index or pass the list.
     */
    public List<Line> lines;
    /**
     * Last error body parsed by getPuk or Suspend; it falls back to a GenericError with code
     * INTERNAL_SERVER_ERROR when Gson returns null.
     */
    public GenericError error;
    public DialogPlus wsDialog;
    public DialogPlus wsDialogSend;
    /**
     * testSuccess, hasError and testClose drive the suspend dialog: Suspend sets testClose to
     * false, and only then does the dismiss listener show a success or error popup.
     */
    public boolean testSuccess = false;
    public boolean hasError = false;
    /**
     * Starts true so that a dismissal which no request caused shows no result popup.
     */
    public boolean testClose = true;
    /**
     * Loaded from preferences in prepareVariables; the line switcher writes "true" to the same key
     * before finishing.
     */
    public String closeRatingDialog;
    /**
     * Target screen asked for by the caller; "Formulaire de contact" and "FAQ" are handled in
     * prepareVariables, and "Tchat" once chat availability comes back.
     */
    public String redirectTo;
    public String flag;

    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;

    @BindView(R.id.top_banner_recycler_view)
    public RecyclerView linesRecyclerView;

    @BindView(R.id.loading)
    public RelativeLayout loading;

    @BindView(R.id.call_back_layout)
    public RelativeLayout callBackLayout;
    @BindView(R.id.contact_us_layout)
    public RelativeLayout contactUsLayout;
    @BindView(R.id.contact_us_layout_B2C)
    public RelativeLayout contactUsLayoutB2C;
    @BindView(R.id.assistance_rs)
    public LinearLayout assistanceRSLayout;
    @BindView(R.id.faq_layout)
    public RelativeLayout faqLayout;
    @BindView(R.id.facebook_layout)
    public RelativeLayout facebookLayout;
    @BindView(R.id.fb_icon)
    public ImageView fbIcon;
    @BindView(R.id.whatsapp_icon)
    public ImageView whatsappIcon;
    @BindView(R.id.twitter_icon)
    public ImageView twitterIcon;
    @BindView(R.id.whatsapp_layout)
    public RelativeLayout whatsappLayout;
    @BindView(R.id.twitter_layout)
    public RelativeLayout twitterLayout;
    @BindView(R.id.parametrage_layout)
    public RelativeLayout parametrageLayout;
    @BindView(R.id.show_detail_6)
    public ImageView tchatArrow;
    @BindView(R.id.tchat_availability)
    public TextView tchatText;
    @BindView(R.id.img_6)
    public ImageView tchatIcon;



    /**
     * Ids for the social links, filled as a side effect of containsRSApplication while the social
     * availability response is checked.
     */
    public String uriFB;
    public String uriTwitter;
    public String uriWtp;
    /**
     * Gate for tchat(); only the availability callback sets it to true.
     */
    public boolean isTchatAvailable = false;
    /**
     * Guest mode hides or redirects most actions to the guest dialog; it can come from the extra
     * or from a persisted preference flag.
     */
    public boolean isGuest;
    /**
     * Set only by callBackAvailability; a tap on the call-back row does nothing for a logged-in
     * user while it is false.
     */
    public boolean isCallBackAvailable = false;
    /**
     * Social applications returned by the last successful availability response.
     */
    public List<RSApplication> list = new ArrayList<>();

    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;
    public RecyclerView.LayoutManager linesLayoutManager;
    /**
     * Error code from the last failed PUK or suspend request; compared with INVALID_PASSWORD to
     * keep the password form open.
     */
    public String testPass;
    /**
     * The PUK dialog and its three flags work like the suspend set: getPuk sets
     * testCloseBlockedSim to false and the dismiss listener reads testSuccessBlockedSim.
     */
    public DialogPlus wsDialogBlocked;
    public boolean testSuccessBlockedSim = false;
    public boolean hasErrorBlockedSim = false;
    public boolean testCloseBlockedSim = true;
    /**
     * Mobile internet confirmation dialog; getInternetConfig dismisses it once the request ends.
     */
    public DialogPlus Dialog;
    /**
     * testClose_configI false means the request closed the dialog, so the listener shows an
     * outcome from testSuccess_configI.
     */
    public boolean testSuccess_configI = false;
    public boolean testClose_configI = true;
    /**
     * PUK text from the last successful response, added after M1112 in the success popup; empty
     * when the body has no PUK.
     */
    public String puk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound after setContentView, extras are read before
        // manageTopLayout and filterExtras need isGuest, lines and selectedMdn, and
        // prepareVariables runs last because it may open another screen at once.
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.activity_assistance);

        // Fills every @BindView field from the layout just set; calling it earlier would leave
        // them null.
        ButterKnife.bind(this);
        // Must run before anything reads isGuest, since the persisted guest flag can turn a
        // non-guest extra into guest mode.
        getExtras();

        super.manageTopLayout(this, isGuest);

        filterExtras();

        // Also turns a null lines list into an empty one.
        initLinesRecyclerView();
        prepareView();
        prepareVariables();

        // These requests run at the same time and share the `loading` overlay. Each one hides the
        // overlay in its own callbacks, so the first request to finish clears it.
        tchatAvailability();
        assistanceRSAvailability();
        // Guests skip the call-back check, so callBackLayout is never made visible for them by
        // this screen.
        if (!isGuest) {
            callBackAvailability();
        }

    }



    @Override
    public void onResume() {
        // Runs on every return to this screen, so a survey sub-target saved by an earlier action
        // is picked up when the user comes back.
        super.onResume();

        // Firebase analytics screen view event
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Assistance");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        // The survey check needs a logged-in user and a sub-target stored in preferences under
        // "satisfactionSurveySubTarget".
        if (!isGuest && (SharedPreferencesUtil.getValue(this, "satisfactionSurveySubTarget") != null)) {
            verifySatisfactionSurvery(this, this.selectedMdn, "ASSISTANCE", SharedPreferencesUtil.getValue(this, "satisfactionSurveySubTarget"), loader, lines);
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK with an empty intent marks a normal exit, unlike the RESULT_CANCELED with a
        // new mdn sent by the line switcher.
        Intent resultIntent = new Intent();
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used by both contact form launches, so either form reporting RESULT_OK
        // leads to the same confirmation popup.
        if (requestCode == 1) {  // 1 ( for contact )
            if (resultCode == RESULT_OK) {
                String contactMessage = getResources().getString(R.string.M1113);
                // That popup's dismiss listener always starts the survey check with sub-target
                // CONTACT_FORM.
                displayWsDialog_sendMessage(getResources().getString(R.string.popup_information), contactMessage);
            }
        }
    }

    /**
     * Resets the three dialog close flags, then handles redirectTo, so a redirect can open the FAQ
     * or a contact form right after onCreate.
     */
    private void prepareVariables() {
        testClose = true;
        testClose_configI = true;
        testCloseBlockedSim = true;
        closeRatingDialog = SharedPreferencesUtil.getValue(this, "closeRatingDialog");
        // getExtras puts a single space when the extra is missing but leaves the field null when
        // the intent has no extras at all; this makes the comparisons below safe.
        if (redirectTo == null) {
            redirectTo = "";
        }

        // Guests are never redirected, even with a matching redirectTo value.
        if (!isGuest) {
            if (redirectTo.equalsIgnoreCase("Formulaire de contact")) {
                goToContactForm();
            } else if (redirectTo.equalsIgnoreCase("FAQ")) {
                faq();
            }
        }
    }

    /**
     * Sets the banner text and color and hides the three social rows; assistanceRSAvailability
     * shows each one again only when the server lists that app.
     */
    private void prepareView() {
        this.bannertitle.setText(getString(R.string.assistance));
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_call_history_top_bar));

        facebookLayout.setVisibility(View.GONE);
        whatsappLayout.setVisibility(View.GONE);
        twitterLayout.setVisibility(View.GONE);

    }


    @OnClick(R.id.back)
    public void back() {
        onBackPressed();
    }

    /**
     * Picks the options for the current line: a non-guest on a B2B2C line loses line suspension
     * and the social section, and everyone else loses the B2B2C contact form row.
     */
    private void filterExtras() {
        // Uses an empty Line when there are no lines or the entry at the position of selectedMdn is null.
        Line currentLine = (lines != null && !lines.isEmpty() && lines.get(Utils.getMdnPosition(lines, selectedMdn)) != null) ?
                lines.get(Utils.getMdnPosition(lines, selectedMdn)) : new Line();

        // getString(...).equalsIgnoreCase(null) is false, so a line with a null type (such as the
        // empty Line above) falls to the else branch and hides contactUsLayout.
        if (!isGuest && getString(R.string.B2B2C).equalsIgnoreCase(currentLine.getType())) {
            suspendLineLayout.setVisibility(View.GONE);
            assistanceRSLayout.setVisibility(View.GONE);
        } else {
            contactUsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads selectedMdn, lines, isGuest and redirectTo from the launching intent; with no intent
     * or no extras every field keeps its default.
     */
    private void getExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            this.selectedMdn = extras.getString("selectedMdn");
            // Unchecked cast of the serialized list; it is null when the caller sent no "lines"
            // extra.
            this.lines = (ArrayList<Line>) extras.getSerializable("lines");
            this.isGuest = extras.getBoolean("isGuest");
            this.redirectTo = extras.getString("redirectTo") == null ? " " : extras.getString("redirectTo");
            // A guest launch stores "isGuest" as "true"; nothing here clears that key.
            if (isGuest) {
                SharedPreferencesUtil.putString(this, "isGuest", "true");
            }else {
                // A later launch without the guest extra is still treated as guest while the
                // stored preference reads "true", ignoring case.
                if ((SharedPreferencesUtil.getValue(this, "isGuest") != null)&&(SharedPreferencesUtil.getValue(this, "isGuest").equalsIgnoreCase("true"))) {
                    this.isGuest = true;
                }
            }
        }

    }

    @OnClick(R.id.add_new_line)
    public void addLine() {
        if (!isGuest) {
            addLine(this, lines);
        } else {
            displayGuestDialog(isGuest, lines);
        }
    }

    /**
     * Opens a WhatsApp send link for the number held in uriWtp, after saving CONTACT_WHATSAPP as
     * the survey sub-target.
     */
    private void openWhatsApp()
    {
        saveSatisfactionSurveySubTarget("CONTACT_WHATSAPP");
        String url = "https://api.whatsapp.com/send?phone=" + uriWtp;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);

    }
    
    /**
     * Saves CONTACT_FACEBOOK as the survey sub-target, then opens the page in the Facebook app if
     * it is installed, else in the browser.
     */
    private void openFacebook()
    {
        saveSatisfactionSurveySubTarget("CONTACT_FACEBOOK");
        Intent intent;
        try {
        
            // getPackageInfo throws NameNotFoundException when the app is missing, which sends
            // control to the web link in the catch block.
            getPackageManager().getPackageInfo("com.facebook.katana", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000001"));
            startActivity(intent);
        } catch (Exception e) {
        	
        	// The catch takes any Exception, so a failure to start the app intent also lands here
        	// and opens the web link.
        	intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/n/?100000000001"));  
        	startActivity(intent);
        	 
        }
    }

    /**
     * Saves CONTACT_TWITTER, then builds an app or web intent for the profile named in uriTwitter.
     */
    private void openTwitter()
    {
        saveSatisfactionSurveySubTarget("CONTACT_TWITTER");
        Intent intent;
    	try {
    		
    		// Throws when the Twitter app is not installed, which selects the browser link.
    		getPackageManager().getPackageInfo("com.twitter.android", 0);
    		
    		intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name="+uriTwitter));
    		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	}catch (Exception e) {
    		// no Twitter app, revert to browser
    		intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/"+uriTwitter));
    	}
    	 // Outside the try, so only the package check chooses the fallback; a failure to start the
    	 // chosen intent is not caught here.
    	 startActivity(intent);
    }

    @OnClick(R.id.faq_layout)
    public void faq() {
        saveSatisfactionSurveySubTarget("QUESTIONS");
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("consulter_faq", bundle);

        Intent intent = new Intent(this, GenericWebViewActivity.class);
        // CLEAR_TOP reuses an existing GenericWebViewActivity in the task rather than stacking a
        // second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Exactly "fr" gives the French FAQ URL; any other language value gives the Arabic URL.
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr"))
            intent.putExtra("url", Config.ASSISTANCE_URL);
        else
            intent.putExtra("url", Config.ASSISTANCE_ARAB_URL);
        intent.putExtra("title", getResources().getString(R.string.assistance_faq1));
        startActivity(intent);
    }


    @OnClick(R.id.puk_layout)
    public void blockedSim() {
        if (!isGuest) {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(this).logEvent("demander_code_puk", bundle);
            displayWsDialogBlockedSim(getResources().getString(R.string.validation));
        } else {
            displayGuestDialog(isGuest, lines);
        }
    }

    @OnClick(R.id.tchat_layout)
    public void tchat() {
        if (isTchatAvailable) {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(this).logEvent("demarrer_tchat", bundle);
            chat();
        }
    }

    @OnClick(R.id.contact_us_layout)
    public void contactUs() {
        if (!isGuest) {

            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(this).logEvent("envoyer_formulaire_de_contact", bundle);
            Intent intentContactForm = new Intent(this, AssistanceContactUSB2B2C.class);
            intentContactForm.putExtra("title", getResources().getString(R.string.assistance_contact_form));
            // Cast needed because putExtra takes a Serializable and List is not one.
            intentContactForm.putExtra("lines", (ArrayList<Line>) lines);
            intentContactForm.putExtra("selectedMdn", selectedMdn);
            startActivityForResult(intentContactForm, 1);
        } else {
            displayGuestDialog(isGuest, lines);
        }
    }

    @OnClick(R.id.contact_us_layout_B2C)
    public void contactUsB2C() {
        if (!isGuest) {

            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(this).logEvent("envoyer_formulaire_de_contact", bundle);
            Intent intentContactForm = new Intent(this, AssistanceContactUSB2C.class);
            intentContactForm.putExtra("title", getResources().getString(R.string.assistance_contact_form_B2C));
            intentContactForm.putExtra("lines", (ArrayList<Line>) lines);
            intentContactForm.putExtra("selectedMdn", selectedMdn);
            startActivityForResult(intentContactForm, 1);
        } else {
            displayGuestDialog(isGuest, lines);
        }
    }

    /**
     * Used only by the "Formulaire de contact" redirect: a B2B2C line gets contactUs and any other
     * type gets contactUsB2C.
     */
    private void goToContactForm() {
        Line currentLine = lines.get(Utils.getMdnPosition(lines, selectedMdn)) != null ?
                lines.get(Utils.getMdnPosition(lines, selectedMdn)) : new Line();

        if (currentLine.getType().equalsIgnoreCase(getString(R.string.B2B2C)))
            contactUs();
        else
            contactUsB2C();
    }

    @OnClick(R.id.call_back_layout)
    public void callBackInwi() {
        if (isGuest || !isCallBackAvailable) {
            if (isGuest) {
                displayGuestDialog(isGuest, lines);
            }
        } else {
            // Shows the small loader, which both getCallBack callbacks hide again.
            loader.setVisibility(View.VISIBLE);
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(this).logEvent("se_fairer_rappeler_par_inwi", bundle);
            getCallBack();
        }
    }

    @OnClick(R.id.suspend_line_layout)
    public void suspendLine() {
        if (!isGuest) {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(this).logEvent("suspendre_la_ligne", bundle);
            displayWsDialogSuspendLine(getResources().getString(R.string.validation));
        } else {
            displayGuestDialog(isGuest, lines);
        }
    }


    @OnClick(R.id.parametrage_layout)
    public void configInternet()
    {
        if(!isGuest){
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(this).logEvent("parametrer_internet_mobile", bundle);
            displayWsDialogValidationConfigInternet(getResources().getString(R.string.validation),getResources().getString(R.string.M1114));
        }else {
            displayGuestDialog(isGuest,lines);
        }
       
    }

    
    @OnClick(R.id.facebook_layout)
    public void goToFacebook(){
        // The row is tappable only once assistanceRSAvailability has made it visible; the same
        // check guards the Twitter and WhatsApp rows.
        if(facebookLayout.getVisibility() == View.VISIBLE){
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(this).logEvent("visiter_page_facebook", bundle);
            openFacebook();
        }
    }
    
    @OnClick(R.id.twitter_layout)
    public void goToTwitter(){
        if(twitterLayout.getVisibility() == View.VISIBLE){
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(this).logEvent("visiter_page_twitter", bundle);
            openTwitter();
        }
    }

    
    @OnClick(R.id.whatsapp_layout)
    public void goToWhatsapp(){
        if(whatsappLayout.getVisibility() == View.VISIBLE){
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(this).logEvent("visiter_page_whatsapp", bundle);
            openWhatsApp();
        }
    }

    /**
     * Asks whether a call back can be requested for selectedMdn and shows callBackLayout only on a
     * yes; every other outcome leaves isCallBackAvailable false.
     */
    private void callBackAvailability() {
        loading.setVisibility(View.VISIBLE);

        HttpClientService
                .getInstance()
                .getClient(this)
                .getCallBackAvailability(selectedMdn)
                .enqueue(new Callback<CallBackAvailability>() {
                    @Override
                    public void onResponse(Call<CallBackAvailability> call, Response<CallBackAvailability> response) {
                        // Hides the shared overlay first, so whichever of the startup requests
                        // ends first clears it.
                        loading.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            if (response.body() == null) {
                                isCallBackAvailable = false;
                            } else {
                                // A successful response with available false keeps the row in its
                                // current visibility; this code never hides it.
                                isCallBackAvailable = response.body().isAvailable();
                                if (response.body().isAvailable())
                                    callBackLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            isCallBackAvailable = false;

                        }
                    }

                    @Override
                    public void onFailure(Call<CallBackAvailability> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        isCallBackAvailable = false;

                    }
                });
    }

    /**
     * Posts the call-back request; any non-null success body counts as accepted and shows M1113,
     * everything else shows M1111.
     */
    private void getCallBack() {
        HttpClientService
                .getInstance()
                .getClient(this)
                .getCallBack(selectedMdn)
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        loader.setVisibility(View.GONE);

                        if (response.isSuccessful()) {
                            if (response.body() == null) {
                                // Null subTarget means no survey check follows these popups.
                                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M1111),null);

                            } else {
                                displayWsDialog(getResources().getString(R.string.popup_information), getResources().getString(R.string.M1113),null);

                            }
                        } else {
                            displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M1111),null);
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        loader.setVisibility(View.GONE);
                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M1111),null);
                    }
                });
    }

    /**
     * Sends the password to get the PUK; the callbacks set the flags and then dismiss
     * wsDialogBlocked, whose listener shows the matching popup.
     */
    private void getPuk(String password, TextInputLayout textPassword, RelativeLayout pwLayout, AVLoadingIndicatorView confirmationLoader, ImageView dialogClose) {
        hasErrorBlockedSim = false;
        testSuccessBlockedSim = false;
        // false marks that the request, not the user, will close the dialog, so the dismiss
        // listener shows an outcome.
        testCloseBlockedSim = false;


        Password passwordObject = new Password();
        passwordObject.setPassword(password);
        HttpClientService.getInstance().getClient(this)

                .getPuk(selectedMdn, passwordObject)
                .enqueue(new Callback<ReturnPUK>() {
                    @Override
                    public void onResponse(Call<ReturnPUK> call, Response<ReturnPUK> response) {
                        if (response.isSuccessful()) {
                            // si WS success
                            if (response.body() == null)
                                testSuccessBlockedSim = false;
                            else {
                                // toString works on whatever type getPuk returns; a null PUK
                                // becomes "", so the popup shows M1112 followed by a space.
                                puk = ((response.body().getPuk() != null) ? response.body().getPuk().toString() : "");
                                testSuccessBlockedSim = true;

                            }
                            // Dismissing here fires the listener, which sees testSuccessBlockedSim
                            // and shows the success or error popup.
                            if (wsDialogBlocked != null) {
                                wsDialogBlocked.dismiss();
                            }
                        } else {
                            testSuccessBlockedSim = false;
                            // With no error body there is no code to check, so the dialog closes
                            // and the listener shows the generic error.
                            if (response.errorBody() == null) {
                                if (wsDialogBlocked != null) {
                                    wsDialogBlocked.dismiss();
                                }
                            } else {
                                try {
                                    String responseError = response.errorBody().string();
                                    // Gson returns null for an empty body string, which the
                                    // fallback below turns into INTERNAL_SERVER_ERROR.
                                    error = new Gson().fromJson(responseError, GenericError.class);
                                    if (error == null) {
                                        error = new GenericError();
                                        error.setCode("INTERNAL_SERVER_ERROR");
                                    }
                                    testPass = error.getCode();
                                    // A wrong password keeps the dialog open: the form and close
                                    // icon come back, the loader hides and M1045 shows under the
                                    // field so the user can retry.
                                    if ((testPass != null) && (testPass.equalsIgnoreCase("INVALID_PASSWORD"))) {
                                        hasError = true;
                                        textPassword.setError(getResources().getString(R.string.M1045));
                                        pwLayout.setVisibility(View.VISIBLE);
                                        dialogClose.setVisibility(View.VISIBLE);
                                        confirmationLoader.setVisibility(View.GONE);
                                    } else if (wsDialogBlocked != null) {
                                        wsDialogBlocked.dismiss();
                                    }
                                } catch (Exception e) {
                                    if (wsDialogBlocked != null) {
                                        wsDialogBlocked.dismiss();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ReturnPUK> call, Throwable t) {
                        // Restores the form views before dismissing; the listener then shows the
                        // generic error since testSuccessBlockedSim is false.
                        pwLayout.setVisibility(View.VISIBLE);
                        dialogClose.setVisibility(View.VISIBLE);
                        confirmationLoader.setVisibility(View.GONE);
                        testSuccessBlockedSim = false;
                        if (wsDialogBlocked != null) {
                            wsDialogBlocked.dismiss();
                        }
                    }
                });

    }

    /**
     * Fetches chat availability, by mdn for logged-in users or from the guest endpoint, and
     * switches the chat row to its available look when the answer is yes.
     */
    private void tchatAvailability() {
        loading.setVisibility(View.VISIBLE);
        
        Call<TchatAvailability> response;
        if(!isGuest){
            response = HttpClientService
                    .getInstance()
                    .getClient(this)
                    .getAvailability(selectedMdn);
        }else{
            response = HttpClientService
                    .getInstance()
                    .getClient(this)
                    .getAvailabilityForGuest();
        }
        
        response.enqueue(new Callback<TchatAvailability>() {
                    @Override
                    public void onResponse(Call<TchatAvailability> call, Response<TchatAvailability> response) {
                        loading.setVisibility(View.GONE);
                        
                        if (response.isSuccessful()) {
                            if (response.body() == null) {
                                isTchatAvailable = false;
                            } else {
                                isTchatAvailable = response.body().isAvailable();
                                if (response.body().isAvailable()) {
                                	// A "Tchat" redirect for a logged-in user starts chat at once;
                                	// chat() may finish the activity once its request succeeds.
                                	if (!isGuest && redirectTo.equalsIgnoreCase("Tchat"))
                                    {
                                		chat();
                                    }

                                    // These three changes only happen on a yes; otherwise the row
                                    // keeps its layout look.
                                    tchatIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icn_tchat_available, null));

                                    tchatArrow.setVisibility(View.VISIBLE);
                                    tchatText.setText(getResources().getString(R.string.tchat_available));
                                    tchatText.setTextColor(getResources().getColor(R.color.tchat_available));
                                }
                            }
                        } else {
                            isTchatAvailable = false;

                        }
                    }

                    @Override
                    public void onFailure(Call<TchatAvailability> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        isTchatAvailable = false;
                    }
                });
    }

    /**
     * Shows the overlay, then fills the chat template: guests at once with empty data, logged-in
     * users from the server response.
     */
    public void chat(){
        loading.setVisibility(View.VISIBLE);

        // For guests the template is filled at once with eight empty fields and the activity
        // finishes with that result. The request below is then skipped.
        if (isGuest) {
            setChatHtml(new GetChat("", "", "", "", "", "", "", ""));
            return;
        }
        HttpClientService
                .getInstance()
                .getClient(this)
                .chat(selectedMdn)
                .enqueue(new Callback<GetChat>() {
                    @Override
                    public void onResponse(Call<GetChat> call, Response<GetChat> response) {
                        // On success setChatHtml finishes the activity, so the overlay is left
                        // visible and only error paths hide it.
                        if (response.isSuccessful()) {

                            if (response.body() == null) {
                                loading.setVisibility(View.GONE);
                                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AssistanceActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.M1111)),null);
                            } else {
                                // set html
                                setChatHtml(response.body());
                            }

                        } else {
                            loading.setVisibility(View.GONE);
                            if (response.errorBody() == null) {
                                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AssistanceActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.M1111)),null);
                            } else {
                                try {
                                    String responseError = response.errorBody().string();
                                    // Local variable that shadows the error field; chat errors do
                                    // not change the state used by the PUK and suspend flows.
                                    GenericError error = new Gson().fromJson(responseError, GenericError.class);
                                    if (error == null) {
                                        error = new GenericError();
                                        error.setCode("INTERNAL_SERVER_ERROR");
                                    }
                                    String errorCode = error.getCode();
                                    // The server code plus M1111 as default text go to
                                    // ErrorMessages to build the popup text.
                                    String message = ErrorMessages.manageErrorMessage(AssistanceActivity.this, errorCode, getResources().getString(R.string.M1111));
                                    displayWsDialog(getString(R.string.erreur_popup_title), message,null);
                                } catch (Exception e) {
                                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AssistanceActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.M1111)),null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetChat> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AssistanceActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.M1111)),null);

                    }
                });
    }

	/**
	 * Reads the raw chat template, replaces its placeholders with the response fields and returns
	 * the page to the caller with TCHAT_RESULT_CODE.
	 */
	private void setChatHtml(GetChat response) {
		int read;
		
		String htmlTemplate = "";
		InputStream inputStream = getResources().openRawResource(R.raw.chat);

		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try {
		    // Copies one byte at a time until read() returns -1 at end of stream.
		    read = inputStream.read();
		    while (read != -1) {
		        byteArrayOutputStream.write(read);
		        read = inputStream.read();
		    }
		    inputStream.close();
		    // toString() decodes with the platform default charset; if reading fails the template
		    // stays "" and the result is an empty page.
		    htmlTemplate = byteArrayOutputStream.toString();
		} catch (IOException ignored) { /*noop, string is empty.*/}
		
		// String.replace changes every literal match, in this order; a value holding a later
		// placeholder is also replaced, e.g. a lastname "[mail]" ends up as the mail value. A null
		// field becomes "", so "<b>[firstname]</b>" gives "<b></b>".
		String finalHtml = htmlTemplate.replace("[lastname]",orEmpty(response.getLastname())).replace("[firstname]",orEmpty(response.getFirstname())).replace("[mail]",orEmpty(response.getMail())).replace("[mdn]",orEmpty(response.getMdn())).replace("[siteweb]",orEmpty(response.getSiteweb())).replace("[token]",orEmpty(response.getToken())).replace("[date]",orEmpty(response.getDate())).replace("[webPage]",orEmpty(response.getWebPage()));
		
		Intent returnIntent = new Intent();
    	returnIntent.putExtra("html", finalHtml);

        // Ends the screen so the caller, which reads the "html" extra, can show the chat.
        setResult(AccueilActivity.TCHAT_RESULT_CODE, returnIntent);
        finish();
	}

	/**
	 * Lets each placeholder be replaced with "" rather than the text "null" when a field is
	 * missing.
	 */
	private static String orEmpty(String value) {
		return value == null ? "" : value;
	}

    /**
     * Sends the password to suspend selectedMdn; it follows getPuk but uses testSuccess, testClose
     * and wsDialogSuspend.
     */
    private void Suspend(String password, TextInputLayout textPassword, RelativeLayout pwLayout, AVLoadingIndicatorView confirmationLoader, ImageView dialogClose) {
        hasError = false;
        testSuccess = false;
        // false lets the dismiss listener know the request closed the dialog and must show an
        // outcome.
        testClose = false;

        Password passwordObject = new Password();
        passwordObject.setPassword(password);


        HttpClientService.getInstance().getClient(this)
                .Suspend(selectedMdn, passwordObject)
                .enqueue(new Callback<SuspendLine>() {
                    @Override
                    public void onResponse(Call<SuspendLine> call, Response<SuspendLine> response) {
                        if (response.isSuccessful()) {
                            // si WS success
                            if (response.body() == null)
                                testSuccess = false;
                            else {
                                // Any non-null success body counts as a suspended line; its
                                // contents are not read.
                                testSuccess = true;
                            }

                            // Dismissal fires the listener, which shows M1110 with sub-target
                            // SUSPEND_LINE on success.
                            if (wsDialogSuspend != null)
                                wsDialogSuspend.dismiss();
                        } else {
                            testSuccess = false;
                            if (response.errorBody() == null) {
                                if (wsDialogSuspend != null)
                                    wsDialogSuspend.dismiss();
                            } else {
                                try {
                                    String responseError = response.errorBody().string();
                                    error = new Gson().fromJson(responseError, GenericError.class);
                                    if (error == null) {
                                        error = new GenericError();
                                        error.setCode("INTERNAL_SERVER_ERROR");
                                    }
                                    testPass = error.getCode();
                                    // Wrong password: the form returns with M1045 and the dialog
                                    // stays open for another try.
                                    if ((testPass != null) && (testPass.equalsIgnoreCase("INVALID_PASSWORD"))) {
                                        textPassword.setError(getResources().getString(R.string.M1045));
                                        pwLayout.setVisibility(View.VISIBLE);
                                        dialogClose.setVisibility(View.VISIBLE);
                                        confirmationLoader.setVisibility(View.GONE);
                                    } else if (wsDialogSuspend != null) {
                                        wsDialogSuspend.dismiss();
                                    }
                                } catch (Exception e) {
                                    if (wsDialogSuspend != null)
                                        wsDialogSuspend.dismiss();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SuspendLine> call, Throwable t) {
                        // The form views are not restored here because the dialog is dismissed
                        // anyway.
                        testSuccess = false;
                        if (wsDialogSuspend != null)
                            wsDialogSuspend.dismiss();
                    }
                });
    }

    /**
     * Requests the internet settings for selectedMdn; the views are passed in so the callbacks can
     * restore the dialog before closing it.
     */
    private void getInternetConfig(AVLoadingIndicatorView confirmationLoader, LinearLayout confirmationLayoutActions,ImageView dialogClose) {
        testSuccess_configI = false;
        // false tells the dismiss listener that the request ended the dialog and an outcome popup
        // is due.
        testClose_configI = false;
        
        HttpClientService.getInstance().getClient(this)
                .ConfigInternet(selectedMdn)
                .enqueue(new Callback<InternetConfig>() {
                    @Override
                    public void onResponse(Call<InternetConfig> call, Response<InternetConfig> response) {
                        // Brings back the buttons and close icon and hides the loader before
                        // dismissing.
                        confirmationLayoutActions.setVisibility(View.VISIBLE);
                        dialogClose.setVisibility(View.VISIBLE);
                        confirmationLoader.setVisibility(View.GONE);                        
                        if (response.isSuccessful()) {
                           
                            if (response.body() == null)
                            testSuccess_configI = false;
                            else {
                                // Any non-null success body counts as success; its fields are not
                                // read.
                                testSuccess_configI = true;
                            }                        
                        } else {
                            if ((response.errorBody() == null)||(response.code() == 503)) {
                                testSuccess_configI = false;
                            }else{
                                testSuccess_configI = false;
                            }
                        }
                        // Dismissal fires the listener, which shows success or the generic error
                        // from testSuccess_configI.
                        if (Dialog != null)
                        Dialog.dismiss();

                    }
                    @Override
                    public void onFailure(Call<InternetConfig> call, Throwable t) {
                        confirmationLayoutActions.setVisibility(View.VISIBLE);
                        dialogClose.setVisibility(View.VISIBLE);
                        confirmationLoader.setVisibility(View.GONE);    
                        testSuccess_configI = false;
                        if (Dialog != null)
                        Dialog.dismiss();
                     
                    }
                });
      
    }

	/**
	 * Fetches the social apps offered for this line, or for guests, and shows one row per known
	 * app in the response.
	 */
	private void assistanceRSAvailability() {
        loading.setVisibility(View.VISIBLE);
        Call<List<RSApplication>> response;
        if(!isGuest)
        {    response = HttpClientService
                .getInstance()
                .getClient(this)
                .getRSAvailability(selectedMdn);
        }else
        {
            response = HttpClientService
                    .getInstance()
                    .getClient(this)
                    .getRSAvailabilityForGuest();
        }
        response.enqueue(new Callback<List<RSApplication>>() {
              
                @Override
                public void onResponse(Call<List<RSApplication>> call, Response<List<RSApplication>> response) {
                    loading.setVisibility(View.GONE);
                    if (response.isSuccessful())                    	
                    {
                      if (response.body() == null) {
                        	// No body or a failed response hides the whole social section, not
                        	// just its rows.
                        	assistanceRSLayout.setVisibility(View.GONE);
                        } else {
                        	
                        	// An empty list keeps the section but leaves all three rows hidden, as
                        	// set in prepareView.
                        	list = response.body();
                        	
                        	// Called for facebook, whatsapp and twitter in that order; each call
                        	// may also fill the uri fields for the entries it scans.
                        	if(containsRSApplication(list, "facebook")){                        		
                        		facebookLayout.setVisibility(View.VISIBLE);
                        	}
                        	
                        	if(containsRSApplication(list, "whatsapp")){
                        		whatsappLayout.setVisibility(View.VISIBLE);
                        	}
                        	
                        	if(containsRSApplication(list, "twitter")){
                        		twitterLayout.setVisibility(View.VISIBLE);
                        	}
                        }
                    	
                    } else {
                        assistanceRSLayout.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onFailure(Call<List<RSApplication>> call, Throwable t) {
                    loading.setVisibility(View.GONE);
                    assistanceRSLayout.setVisibility(View.GONE);

                }
            });
    }
	
	/**
	 * Returns true when an entry's application matches app, ignoring case, and as it scans stores
	 * the ids of facebook, twitter and whatsapp entries into the uri fields.
	 */
	private Boolean containsRSApplication(List<RSApplication> list, String app) {
		for(RSApplication rs : list)
		{	
			// An id is stored only when both application and id are non-null; a later entry for
			// the same app overwrites an earlier id.
			if((rs.getApplication() != null) && (rs.getApplication().equalsIgnoreCase("facebook")) && (rs.getIdApplication() != null))
			{
				uriFB = rs.getIdApplication();
			}
			if((rs.getApplication() != null) && (rs.getApplication().equalsIgnoreCase("twitter")) && (rs.getIdApplication() != null))
			{
				uriTwitter = rs.getIdApplication();
			}
			if((rs.getApplication() != null) && (rs.getApplication().equalsIgnoreCase("whatsapp")) && (rs.getIdApplication() != null))
			{
				uriWtp = rs.getIdApplication();
			}
			// The loop stops at the first match, so ids are taken only from entries up to it. E.g.
			// for [twitter "a", facebook "b"] a facebook call stores both ids; for [facebook "b",
			// twitter "a"] it stores only uriFB.
			if(app.equalsIgnoreCase(rs.getApplication()))
			{
				return true;
			}
		}
		
		
		return false;
	}

	/**
	 * Sets up the horizontal line switcher; picking a line other than the checked one sends its
	 * mdn back to the caller.
	 */
	private void initLinesRecyclerView() {

        // Keeps the adapter and later index lookups away from a null list.
        if (lines == null) lines = new ArrayList<>();

        linesLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        linesRecyclerView.setLayoutManager(linesLayoutManager);

        linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines, new RecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, int position) {

                // A tap on the line already checked does nothing.
                if (position != linesRecyclerViewAdapter.getCheckedPosition()) {
                    // Stored so the screen that reloads for the new line can read
                    // "closeRatingDialog" from preferences.
                    SharedPreferencesUtil.putString(AssistanceActivity.this, "closeRatingDialog", "true");
                    Intent intent = new Intent();
                    intent.putExtra("selectedMdn", lines.get(position).getMdn());

                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // RESULT_CANCELED with a "selectedMdn" extra marks a line change, unlike the
                    // RESULT_OK sent by back.
                    setResult(RESULT_CANCELED, intent);
                    finish();
                }
            }
        }, Utils.getMdnPosition(lines, selectedMdn), this);

        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);

    }

    /**
     * Shows an information popup that only its close button can dismiss; a non-null subTarget
     * starts the survey check once it closes.
     */
    private void displayWsDialog(String title, String message, String subTarget) {
        View holderView = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView titleText = holderView.findViewById(R.id.title);
        TextView bodyText = holderView.findViewById(R.id.body);

        titleText.setText(title);
        bodyText.setText(message);


        // Each call replaces wsDialog, so the close handler and field always refer to the latest
        // popup.
        wsDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(holderView))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.close) {
                            if (wsDialog != null) {
                                wsDialog.dismiss();
                            }
                        }
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // Success popups pass PUK_CODE, SUSPEND_LINE or MOBILE_INTERNET_SETTING
                        // here; error popups pass null and skip the survey.
                        if (subTarget != null) {
                            verifySatisfactionSurvery(AssistanceActivity.this, selectedMdn, "ASSISTANCE", subTarget, loader, lines);
                        }
                    }
                })
                .create();
        wsDialog.show();
    }

    /**
     * Password dialog for the PUK request; its validate button calls getPuk, and its dismiss
     * listener turns the request's flags into the result popup.
     */
    private void displayWsDialogBlockedSim(String title) {

        View holderView = getLayoutInflater().inflate(R.layout.assistance_confirm_password, null);
        TextView titleText = holderView.findViewById(R.id.titleA);
        AVLoadingIndicatorView confirmationLoader = holderView.findViewById(R.id.confirmation_loader);
        ImageView dialogClose = holderView.findViewById(R.id.closeA);
        titleText.setText(title);

        RelativeLayout pwLayout = holderView.findViewById(R.id.validation_layout);
        EditTextWithClickableDrawable confirmPassword = holderView.findViewById(R.id.editText_confirm_password);
        TextInputLayout textPassword = holderView.findViewById(R.id.text_password);

        // Exactly "fr" picks the first font file for the field and label; any other language value
        // gets the second.
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            Utils.changeLayoutFont(this, textPassword, "inwi-medium.otf");
            Utils.changeInputTextFont(this, confirmPassword, "inwi-medium.otf");
        } else {
            Utils.changeLayoutFont(this, textPassword, "hacen_casablanca.ttf");
            Utils.changeInputTextFont(this, confirmPassword, "hacen_casablanca.ttf");
        }

        // Starts with the form showing and the loader hidden; validate swaps them while the
        // request runs.
        confirmationLoader.setVisibility(View.GONE);
        confirmPassword.setVisibility(View.VISIBLE);
        pwLayout.setVisibility(View.VISIBLE);
        wsDialogBlocked = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(holderView))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.validateA:
                                // An empty field shows M1001 and sends no request.
                                if (confirmPassword.getText().toString().isEmpty()) {
                                    textPassword.setErrorEnabled(true);
                                    textPassword.setError(getResources().getString(R.string.M1001));
                                } else {

                                    Bundle bundle = new Bundle();
                                    FirebaseAnalytics.getInstance(AssistanceActivity.this).logEvent("valider_demande_code_puk", bundle);

                                    textPassword.setError(null);
                                    // Hides the form and close icon and shows the loader until
                                    // getPuk's callback restores or dismisses.
                                    pwLayout.setVisibility(View.GONE);
                                    dialogClose.setVisibility(View.GONE);
                                    confirmationLoader.setVisibility(View.VISIBLE);
                                    getPuk(confirmPassword.getText().toString(), textPassword, pwLayout, confirmationLoader,dialogClose);
                                    // Called after the request is started and only closes the
                                    // keyboard of the focused view.
                                    hideKeyboard();
                                }
                                break;
                            // Cancel sets the close flag first so the listener shows no result
                            // popup.
                            case R.id.cancelA:
                                if (wsDialogBlocked != null) {
                                    testCloseBlockedSim = true;
                                    wsDialogBlocked.dismiss();
                                }
                                break;
                            case R.id.closeA:
                                // Close is ignored while the loader is visible, so the dialog
                                // cannot be shut mid-request.
                                if ((wsDialogBlocked != null) && (confirmationLoader.getVisibility() != View.VISIBLE)) {
                                    testCloseBlockedSim = true;
                                    wsDialogBlocked.dismiss();
                                }

                                break;
                        }
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // Runs only for a dismissal caused by getPuk; success shows M1112 and the
                        // PUK with sub-target PUK_CODE, otherwise the generic error.
                        if (!testCloseBlockedSim) {
                            if (testSuccessBlockedSim)  // show popup with (M1112)
                                displayWsDialog(getResources().getString(R.string.popup_information), getResources().getString(R.string.M1112) + " " + puk, "PUK_CODE");
                            else if (!hasErrorBlockedSim)  // show popup error.
                                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AssistanceActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.M1111)),null);

                        }
                        // Reset so that a later dismissal which no request caused shows nothing.
                        testCloseBlockedSim = true;
                    }
                })
                .create();
        wsDialogBlocked.show();
        // Attached after show(); the tapped side decides on which side the new eye icon is drawn.
        confirmPassword.setDrawableClickListener(new DrawableClickListener() {
            public void onClick(DrawablePosition target) {
                switch (target) {
                    case LEFT:
                        // The eye drawable switches between the masked password input type and plain
                        // TYPE_CLASS_TEXT. Any other input type leaves the tap with no effect.
                        if (confirmPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                            confirmPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                            // Moves the cursor back to the end of the text after the input type
                            // change.
                            confirmPassword.setSelection(confirmPassword.getText().length());
                            confirmPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_show_password,0,0,0);
                        } else if (confirmPassword.getInputType() == InputType.TYPE_CLASS_TEXT) {
                            confirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            confirmPassword.setSelection(confirmPassword.getText().length());
                            confirmPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_hide_password,0,0,0);

                        }
                        break;

                    // Same toggle as LEFT, drawing the eye icon on the right side instead.
                    case RIGHT:
                        if (confirmPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                            confirmPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                            confirmPassword.setSelection(confirmPassword.getText().length());
                            confirmPassword.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icn_show_password,0);


                        } else if (confirmPassword.getInputType() == InputType.TYPE_CLASS_TEXT) {
                            confirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            confirmPassword.setSelection(confirmPassword.getText().length());
                            confirmPassword.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icn_hide_password,0);

                        }

                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Suspend dialog, used by Suspend and by this dialog's own handlers to dismiss it.
     */
    public DialogPlus wsDialogSuspend;

    /**
     * Password dialog for line suspension; it uses the PUK layout with an extra body text and the
     * testClose, testSuccess and hasError flags.
     */
    private void displayWsDialogSuspendLine(String title) {

        View holderView = getLayoutInflater().inflate(R.layout.assistance_confirm_password, null);
        TextView titleText = holderView.findViewById(R.id.titleA);
        TextView bodyText = holderView.findViewById(R.id.bodyA);
        AVLoadingIndicatorView confirmationLoader = holderView.findViewById(R.id.confirmation_loader);
        ImageView dialogClose = holderView.findViewById(R.id.closeA);
        titleText.setText(title);
        // Body text that asks the user to confirm with the password; the PUK dialog leaves this
        // view as laid out.
        bodyText.setText(getString(R.string.assistance_checkpassword));
        EditTextWithClickableDrawable confirmPassword = holderView.findViewById(R.id.editText_confirm_password);
        TextInputLayout textPassword = holderView.findViewById(R.id.text_password);
        RelativeLayout pwLayout = holderView.findViewById(R.id.validation_layout);

        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            Utils.changeLayoutFont(this, textPassword, "inwi-medium.otf");
            Utils.changeInputTextFont(this, confirmPassword, "inwi-medium.otf");
        } else {
            Utils.changeLayoutFont(this, textPassword, "hacen_casablanca.ttf");
            Utils.changeInputTextFont(this, confirmPassword, "hacen_casablanca.ttf");
        }

        confirmationLoader.setVisibility(View.GONE);
        confirmPassword.setVisibility(View.VISIBLE);
        pwLayout.setVisibility(View.VISIBLE);
        wsDialogSuspend = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(holderView))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.validateA:
                                // An empty password shows M1001 and skips the request.
                                if (confirmPassword.getText().toString().isEmpty()) {
                                    textPassword.setErrorEnabled(true);
                                    textPassword.setError(getResources().getString(R.string.M1001));
                                } else {

                                    Bundle bundle = new Bundle();
                                    FirebaseAnalytics.getInstance(AssistanceActivity.this).logEvent("valider_suspension_de_la_ligne", bundle);

                                    textPassword.setError(null);
                                    // Same swap as the PUK dialog: form and close icon hidden,
                                    // loader shown until the callback ends.
                                    pwLayout.setVisibility(View.GONE);
                                    dialogClose.setVisibility(View.GONE);
                                    confirmationLoader.setVisibility(View.VISIBLE);
                                    Suspend(confirmPassword.getText().toString(), textPassword, pwLayout, confirmationLoader,dialogClose);
                                    hideKeyboard();
                                }
                                break;
                            case R.id.cancelA:
                                if (wsDialogSuspend != null) {
                                    // User cancel: the flag stops the listener from showing any
                                    // outcome.
                                    testClose = true;
                                    wsDialogSuspend.dismiss();
                                }
                                break;
	                        case R.id.closeA:
		                        // Close is ignored while the loader is visible, just as in the PUK
		                        // dialog.
		                        if ((wsDialogSuspend != null) && (confirmationLoader.getVisibility() != View.VISIBLE)) {
			                        testClose = true;
			                        wsDialogSuspend.dismiss();
		                        }
		                        break;
                        }
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // Only a request-driven dismissal shows an outcome; with hasError true
                        // nothing is shown.
                        if (!testClose) {
                            if (testSuccess)  // show popup with (M1110)
                                displayWsDialog(getResources().getString(R.string.popup_information), getResources().getString(R.string.M1110), "SUSPEND_LINE");
                            else if (!hasError)  // show popup error.
                                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AssistanceActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.M1111)),null);

                        }
                        // Reset so that the next dismissal by the user is silent.
                        testClose = true;
                    }
                })
                .create();
        wsDialogSuspend.show();
        confirmPassword.setDrawableClickListener(new DrawableClickListener() {
            public void onClick(DrawablePosition target) {
                switch (target) {
                    case LEFT:
                        // Same toggle between the masked password type and TYPE_CLASS_TEXT as in the PUK dialog.
                        if (confirmPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                            confirmPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                            confirmPassword.setSelection(confirmPassword.getText().length());
                            confirmPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_show_password,0,0,0);
                        } else if (confirmPassword.getInputType() == InputType.TYPE_CLASS_TEXT) {
                            confirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            confirmPassword.setSelection(confirmPassword.getText().length());
                            confirmPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_hide_password,0,0,0);

                        }
                        break;

                    // Same toggle as LEFT with the eye icon drawn on the right.
                    case RIGHT:
                        if (confirmPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                            confirmPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                            confirmPassword.setSelection(confirmPassword.getText().length());
                            confirmPassword.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icn_show_password,0);


                        } else if (confirmPassword.getInputType() == InputType.TYPE_CLASS_TEXT) {
                            confirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            confirmPassword.setSelection(confirmPassword.getText().length());
                            confirmPassword.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icn_hide_password,0);

                        }

                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Yes/no dialog for the internet settings; validate starts getInternetConfig and the listener
     * shows its outcome.
     */
    private void displayWsDialogValidationConfigInternet(String title,String message){
        View holderView = getLayoutInflater().inflate(R.layout.popup_confirmation, null);
        TextView bodyText = holderView.findViewById(R.id.body);
        LinearLayout confirmationLayout = holderView.findViewById(R.id.actions_layout);
        AVLoadingIndicatorView confirmationLoader = holderView.findViewById(R.id.confirmation_loader);
        ImageView dialogClose = holderView.findViewById(R.id.close);

        bodyText.setText(message);
        
        Dialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(holderView))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.validate:
	                            Bundle bundle = new Bundle();
	                            FirebaseAnalytics.getInstance(AssistanceActivity.this).logEvent("valider_parametrage_internet_mobile", bundle);
                                // Hides the buttons and close icon while the request runs, which
                                // keeps the dialog from being closed mid-request.
                                confirmationLayout.setVisibility(View.GONE);
                                dialogClose.setVisibility(View.GONE);
                                confirmationLoader.setVisibility(View.VISIBLE);
                                getInternetConfig(confirmationLoader,confirmationLayout, dialogClose);
                                break;
                            case R.id.cancel:
                                if (Dialog != null) {
                                    // User cancel or close sets the flag so no result popup
                                    // follows.
                                    testClose_configI = true;  
                                    Dialog.dismiss();
                                }
                                break;
                            case R.id.close:
                                if (Dialog != null) {
                                    testClose_configI = true;
                                    Dialog.dismiss();
                                }
                                break;
                        }
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // Unlike the password dialogs there is no error flag here: any failed
                        // request ends in the generic error popup.
                        if(!testClose_configI)
                        {
                            if (testSuccess_configI)  // show popup with (M1110)
                                displayWsDialog(getResources().getString(R.string.popup_information), getResources().getString(R.string.M1110),"MOBILE_INTERNET_SETTING");
                            else  // show popup error.
                                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AssistanceActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.M1111)),null);

                        }
                        // Reset so a later dismissal by the user stays silent.
                        testClose_configI = true;
                    }
                })
                .create();
        Dialog.show();
    }
    
    /**
     * Confirmation popup after a contact form returns RESULT_OK; its dismissal always starts the
     * survey check with sub-target CONTACT_FORM.
     */
    private void displayWsDialog_sendMessage(String title, String message) {
        View holderView = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView titleText = holderView.findViewById(R.id.title);
        TextView bodyText = holderView.findViewById(R.id.body);

        titleText.setText(title);
        bodyText.setText(message);

        // Kept in its own field so it does not replace wsDialog, which the other popups use.
        wsDialogSend = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(holderView))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.close) {
                            if (wsDialogSend != null) {
                                wsDialogSend.dismiss();
                            }
                        }
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        verifySatisfactionSurvery(AssistanceActivity.this, selectedMdn, "ASSISTANCE", "CONTACT_FORM", loader, lines);
                    }
                })
                .create();
        wsDialogSend.show();
    }

    /**
     * Hides the soft keyboard of the view that has focus; with no focused view it does nothing.
     */
    private void hideKeyboard()
    {
        // Check if no view has focus:
        View view = this.getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the focused view's window token, which hideSoftInputFromWindow needs to find
            // the keyboard to close.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
