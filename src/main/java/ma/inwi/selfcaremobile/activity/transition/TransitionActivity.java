/*
 * Turns a redirect key from the launching Intent into a web page. onCreate reads the extras, then
 * getUrl chooses one of three server calls based on redirectTo. On a 302 answer it reads the
 * Location header, opens GenericWebViewActivity with that URL and a matching title, and finishes
 * itself. Any other status, missing headers or a network failure shows an error popup whose close
 * button leaves the screen. A key that matches no case makes no call and backs out at once.
 */
package ma.inwi.selfcaremobile.activity.transition;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.GenericWebViewActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransitionActivity extends MainActivity {

    /**
     * Passed unchanged to the CKDO and Fidelin calls. It stays null if the Intent carries no
     * extras.
     */
    public String selectedMdn;
    public String language;
    /**
     * Written by getExtras and read again inside the response callback to choose the page title.
     */
    public String redirectTo;

    /**
     * Created the first time a popup is shown and kept on the activity for later use.
     */
    public DialogPlus wsDialog;

    private void displayWsDialog(String title, String body) {


        // Inflated without a parent because the dialog becomes its container.
        View wsViewContentHolder = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        final TextView wsPopuptitle = (TextView) wsViewContentHolder.findViewById(R.id.title);
        final TextView wsPopupbody = (TextView) wsViewContentHolder.findViewById(R.id.body);



        wsPopuptitle.setText(title);
        wsPopupbody.setText(body);

        // setCancelable(false) means back or outside taps do nothing, so the close button is the
        // only exit.
        if (wsDialog == null) {
            wsDialog = DialogPlus.newDialog(this)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(wsViewContentHolder))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            // Close dismisses the popup and then both goes back and finishes, so
                            // the user leaves this screen entirely.
                            if (view.getId() == R.id.close && getWsDialog(TransitionActivity.this) != null){
                                getWsDialog(TransitionActivity.this).dismiss();
                                onBackPressed();
                                finish();
                            }
                        }
                    })
                    .create();
        }
        wsDialog.show();


    }

    public void getExtras(){

        Intent myIntent = getIntent();
        // Guards against an Intent without extras. In that case neither field is assigned.
        if(myIntent != null && myIntent.getExtras() != null) {

            Bundle bundle = myIntent.getExtras();
            // A missing key becomes "", which matches no case in getUrl and leads to the
            // onBackPressed branch.
            redirectTo = bundle.getString("redirectTo") == null ? "" : bundle.getString("redirectTo");
            selectedMdn = bundle.getString("selectedMdn");
        }
    }
    public void getUrl(){

        Call<Object> call = null;
        HttpClientService.getInstance().getClient(TransitionActivity.this);
        // A stored "fr" selects French. Any other stored value selects "ar".
        boolean isLanguageFr = SharedPreferencesUtil.getValue(TransitionActivity.this, "language").equals("fr");
        if (isLanguageFr)
            language="fr";
        else
            language="ar";

        // Keys are compared ignoring case, so "redirect_ckdo_url" also selects CKDO. CKDO sends
        // the mdn and language, Fidelin sends only the mdn, and guest bills sends the language and
        // "mobile".
        if (redirectTo.equalsIgnoreCase("REDIRECT_CKDO_URL"))
            call = HttpClientService.getInstance().getClient(TransitionActivity.this).getCkdoUrl(selectedMdn,language);
        else if (redirectTo.equalsIgnoreCase("REDIRECT_FIDELIN_URL"))
            call = HttpClientService.getInstance().getClient(TransitionActivity.this).getFidelineUrl(selectedMdn);
        else if (redirectTo.equalsIgnoreCase("REDIRECT_BILL_FOR_GUEST_URL")){
            call = HttpClientService.getInstance().getClient(TransitionActivity.this).getBillsUrlForGuest(language,"mobile");
        }


        // The server answers with a 302 whose Location header is the page to open
        if(call != null){
            // The request runs asynchronously. Retrofit on Android delivers these callbacks on the
            // main thread, so they may start activities and show dialogs.
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {

                    String redirectUrl = null;

                    // Only a 302 counts as success, so even a 200 answer ends in the error popup.
                    if (response.code() == 302){
                        if (response.headers() != null){
                            redirectUrl = response.headers().get("Location");
                            Log.d("=======",redirectUrl);
                            Intent intent = new Intent(TransitionActivity.this,GenericWebViewActivity.class);

                            if (getRedirectTo(TransitionActivity.this).equalsIgnoreCase("REDIRECT_CKDO_URL")) {
                                if (redirectUrl != null && redirectUrl.contains("http:"))
                                    redirectUrl = redirectUrl.replace("http:","https:");
                                intent.putExtra("url", redirectUrl);
                                intent.putExtra("title", getResources().getString(R.string.club_inwi));
                            }
                            else if (getRedirectTo(TransitionActivity.this).equalsIgnoreCase("REDIRECT_FIDELIN_URL")) {
                                intent.putExtra("url", redirectUrl);
                                intent.putExtra("title", getResources().getString(R.string.mes_point_fidelin));
                            }
                            else if (getRedirectTo(TransitionActivity.this).equalsIgnoreCase("REDIRECT_BILL_FOR_GUEST_URL")){
                                intent.putExtra("url", redirectUrl);
                                intent.putExtra("title", getResources().getString(R.string.bill_payment));
                            }

                            // CLEAR_TOP removes anything stacked above an existing
                            // GenericWebViewActivity, and finish drops this screen from the back
                            // stack.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }else{
                            showWsDialog(TransitionActivity.this,getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(TransitionActivity.this,"INTERNAL_SERVER_ERROR",TransitionActivity.this.getResources().getString(R.string.internal_server_error)));
                        }
                    }else{
                        showWsDialog(TransitionActivity.this,getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(TransitionActivity.this,"INTERNAL_SERVER_ERROR",TransitionActivity.this.getResources().getString(R.string.internal_server_error)));
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    showWsDialog(TransitionActivity.this,getString(R.string.erreur_popup_title),ErrorMessages.manageErrorMessage(TransitionActivity.this,"INTERNAL_SERVER_ERROR",TransitionActivity.this.getResources().getString(R.string.internal_server_error)));
                }
            });
        }else{
            // No request was built because the key matched nothing, so the screen is left without
            // showing anything.
            onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        updateLocal();

        setContentView(R.layout.activity_transition);
        ButterKnife.bind(this);
        // Must run before getUrl, which reads redirectTo and selectedMdn.
        getExtras();
        getUrl();
    }

    /**
     * This static form takes the activity explicitly and is called from the anonymous callbacks.
     */
    public static void showWsDialog(TransitionActivity transitionActivity, String title, String body) {
        transitionActivity.displayWsDialog(title, body);
    }

    public static String getRedirectTo(TransitionActivity transitionActivity) {
        return transitionActivity.redirectTo;
    }

    public static DialogPlus getWsDialog(TransitionActivity transitionActivity) {
        return transitionActivity.wsDialog;
    }


}
