/*
 * Shows three ways to recharge a line (bank card, scratch card, on the invoice). Each way logs a
 * Firebase event, asks the HTTP client for a payment URL and opens that URL in
 * RechargeBankCardWebView. onCreate reads the newInstance arguments and the activity's
 * "selectedMdn" extra. For non-guests it may start one flow at once from redirectTo, before any
 * view exists. Each redirect_url* method sends the "number" argument when it is non-empty,
 * otherwise selectedMdn, or a guest endpoint for bank card and scratch card. Only an HTTP 302
 * counts as success; every other outcome shows the shared popup from displayWsDialog.
 */
package ma.inwi.selfcaremobile.fragment.home.recharge;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.RechargeBankCardWebView;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are filled in onCreate and read later by the click handlers and the three request
 * methods, so onCreate must run before any of them.
 */
public class RechargeStep2Fragment extends Fragment {

    public static final String TAG = "RechargeStep2Fragment";


    /**
     * Bound in onCreateView by ButterKnife.bind; it is null until then, so nothing in onCreate may
     * touch it.
     */
    @BindView(R.id.facture_layout)
    public LinearLayout factureLayout;

    /**
     * Taken from the "number" argument; when non-null and non-empty it wins over selectedMdn and
     * over the guest state in all three request methods.
     */
    public String phoneNumber;
    /**
     * Gates the invoice option: when false the invoice layout is hidden and the "Recharge sur
     * facture" auto-redirect in onCreate does not run.
     */
    public boolean displayIt;
    public String otherNumber;
    /**
     * Compared case-insensitively against three French labels in onCreate to pick a flow to start
     * at once; any other value starts nothing.
     */
    public String redirectTo;
    /**
     * True when the argument says so or when the stored "isGuest" preference is "true" in any
     * letter case; once true it is also written to preferences, so later instances stay guests.
     */
    public boolean isGuest;

    /**
     * Read from the hosting activity's intent, not from the fragment arguments; stays null when
     * the intent has no extras.
     */
    public String selectedMdn;

    /**
     * Built on the first displayWsDialog call and reused for every later popup; it is not
     * cancelable, so only the close button dismisses it.
     */
    public DialogPlus wsDialog;



    /**
     * Inflates a new popup view and sets its title and body, but the DialogPlus is only built
     * while wsDialog is null, so the content holder is the view from the first call; then the
     * dialog is shown.
     */
    private void displayWsDialog(String title, String body ) {
        View view = getLayoutInflater().inflate(R.layout.ws_popup_information, null);

        TextView titleTextView = (TextView) view.findViewById(R.id.title);
        TextView bodyTextView = (TextView) view.findViewById(R.id.body);
        titleTextView.setText(title);
        bodyTextView.setText(body);

        if (wsDialog == null) {
            wsDialog = DialogPlus.newDialog(getContext())
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(view))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            // DialogPlus reports clicks on its content here; only the view with id
                            // close dismisses, and other clicks are ignored.
                            if (view.getId() == R.id.close) {
                                if (wsDialog != null) {
                                    wsDialog.dismiss();
                                }
                            }
                        }
                    }).create();
        }
        wsDialog.show();
    }



    /**
     * Needs getActivity() to be non-null, which holds once the fragment is attached, as in
     * onCreate.
     */
    private void getExtras() {
        Intent intent = getActivity().getIntent();

        if (intent != null && intent.getExtras() != null) {
            selectedMdn = intent.getExtras().getString("selectedMdn");
        }
    }


    public RechargeStep2Fragment() {
    }

    /**
     * Packs the values into the argument Bundle, which survives fragment recreation; onCreate
     * reads them back under the same keys, so the key strings must match in both places.
     */
    public static RechargeStep2Fragment newInstance(int type, String number, boolean displayIt, boolean isGuest, String redirectTo) {
        RechargeStep2Fragment fragment = new RechargeStep2Fragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("number", number);
        bundle.putBoolean("displayIt", displayIt);
        bundle.putBoolean("isGuest", isGuest);
        bundle.putString("redirectTo", redirectTo);
        fragment.setArguments(bundle);


        return fragment;
    }

    /**
     * Scratch-card flow: the page title is recharge_rechargepar + " " + recharge_scratchcard.
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing RechargeBankCardWebView on the back stack and
     * clears the activities above it instead of stacking a second one.
     */
    public void goToWebsite1(String url) {
        Intent i = new Intent(getActivity(), RechargeBankCardWebView.class);
        i.putExtra("url", url);
         i.putExtra("title",getResources().getString(R.string.recharge_rechargepar) + " " + getResources().getString(R.string.recharge_scratchcard));
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
    /**
     * Bank-card flow: same launch as goToWebsite1, but the title ends with recharge_cartebancaire.
     */
    public void goToWebsite2(String url) {

        Intent i = new Intent(getActivity(), RechargeBankCardWebView.class);
        i.putExtra("url", url);
        i.putExtra("title",getResources().getString(R.string.recharge_rechargepar) + " " + getResources().getString(R.string.recharge_cartebancaire));
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Invoice flow: the title is recharge_rechargesur + " " + recharge_facture.
     */
    public void goToWebsite3(String url) {

        Intent i = new Intent(getActivity(), RechargeBankCardWebView.class);
        i.putExtra("url", url);
        i.putExtra("title", getResources().getString(R.string.recharge_rechargesur) + " " + getResources().getString(R.string.recharge_facture));
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Runs before the arguments are read, so selectedMdn is already set if the auto-redirect
        // below sends a request without phoneNumber.
        getExtras();

        if (getArguments() != null) {
            getArguments().getInt("type");
            phoneNumber = getArguments().getString("number");
            isGuest = getArguments().getBoolean("isGuest");
            displayIt = getArguments().getBoolean("displayIt");
            redirectTo = getArguments().getString("redirectTo");


            // Only non-guests can be auto-redirected: the redirect chain sits in the else branch,
            // so a guest argument never starts a request here.
            if (isGuest) {
                SharedPreferencesUtil.putString(getContext(), "isGuest", "true");
            } else {
                // A stored guest flag overrides a false argument. For example, isGuest=false with
                // "isGuest"="TRUE" in preferences becomes true, which changes the endpoint in the
                // bank-card and scratch-card fallbacks.
                if (SharedPreferencesUtil.getValue(getContext(), "isGuest") != null && SharedPreferencesUtil.getValue(getContext(), "isGuest").equalsIgnoreCase("true")) {
                    isGuest = true;
                }

                // Jump straight to the payment mode that was asked for
                if(redirectTo.equalsIgnoreCase("Recharge par solde de recharge")){
                    // The redirect runs during onCreate, before onCreateView, so the progress
                    // dialog and the request start while the fragment has no view yet.
                    payByScratchCard();
                }else if ( redirectTo.equalsIgnoreCase("Recharge par carte bancaire")) {
                    payByCreditcard();
                }else if(displayIt && redirectTo.equalsIgnoreCase("Recharge sur facture")) {
                    // The invoice case needs displayIt; with displayIt false, "Recharge sur
                    // facture" starts nothing.
                    payOnInvoice();
                }
            }

        }


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Binding attaches factureLayout and the click listeners for scratch_card, carte_bancaire
        // and facture; those listeners call the pay methods below.
        View view = inflater.inflate(R.layout.recharge_step2, container, false);
        ButterKnife.bind(this, view);

        SharedPreferencesUtil.getInstance(getContext());


        // Hidden when either flag blocks it. For example, displayIt=true with a stored guest flag
        // still hides it, because isGuest was already forced true in onCreate.
        if (!displayIt || isGuest) {
            factureLayout.setVisibility(View.GONE);
        }

        return view;
    }


    /**
     * Reached from the carte_bancaire click or directly from onCreate; it logs the event with an
     * empty Bundle before the request starts.
     */
    @OnClick(R.id.carte_bancaire)
    public void payByCreditcard() {


        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(getContext()).logEvent("recharger_par_carte_bancaire", params);

        redirect_urlBankCard();

    }


    /**
     * Reached from the scratch_card click or from onCreate for "Recharge par solde de recharge".
     */
    @OnClick(R.id.scratch_card)
    public void payByScratchCard() {


        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(getContext()).logEvent("recharger_par_carte_de_recharge", params);

        redirect_urlScratchCard();
    }

    /**
     * Reached from the facture click or from onCreate when displayIt is set.
     */
    @OnClick(R.id.facture)
    public void payOnInvoice() {

        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(getContext()).logEvent("recharger_sur_facture", params);

        redirect_urlOnBill();
    }


    /**
     * The language code is "fr" only when the stored "language" is exactly "fr"; any other stored
     * value, such as "en", sends "ar". The URL comes back as a 302 and is opened through
     * goToWebsite2.
     */
    public void redirect_urlBankCard() {
        String code = "fr";
        if (!SharedPreferencesUtil.getValue(getContext(), "language").equals("fr")) {
            code = "ar";
        }

        Call<Object> call;
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            call = HttpClientService.getInstance().getClient(getContext()).getRechargeBankCard(phoneNumber, code, "mobile");
            // Each request gets its own dialog, captured by the callback so it can dismiss exactly
            // this one.
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getResources().getString(R.string.loading));
            // Not cancelable, so the user cannot back out while the request runs. Both callbacks
            // dismiss it, unless the fragment has left its activity by then.
            progressDialog.setCancelable(false);
            progressDialog.show();
            call.enqueue(new Callback<Object>() {


                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    // Callbacks can arrive after the fragment has left its activity, and getString
                    // and getResources need an attached fragment, so a late callback does nothing.
                    if (!isAdded()) return;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    // onFailure means no HTTP response at all, such as a network error; it shows
                    // the same generic internal-server-error popup as a bad status.
                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getActivity(),
                            "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                }


                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (!isAdded()) return;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // The payment page comes as a redirect in the Location header
                    if (response.code() == 302) {
                        // A 302 without headers cannot carry a Location, so it is treated like any
                        // other failure.
                        if (response.headers() == null) {
                            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getActivity(),
                                    "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));


                        } else {
                            // The Location value is passed as the WebView URL without changes.
                            String redirect_url = response.headers().get("Location");
                            String result = redirect_url;

                            Log.d("=======", result);
                            goToWebsite2(result);

                        }
                    } else {
                        // Any status other than 302 is an error, even a success code; for example
                        // a 200 or a 303 shows this popup instead of opening a page.
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getActivity(),
                                "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));

                    }
                }
            });
        } else {
            // Without phoneNumber, a non-guest falls back to selectedMdn, and a guest uses the
            // guest endpoint, which takes no number.
            if (!isGuest) {
                call = HttpClientService.getInstance().getClient(getContext()).getRechargeBankCard(selectedMdn, code, "mobile");
            } else {
                call = HttpClientService.getInstance().getClient(getContext()).getRechargeBankCardForGuest(code, "mobile");
            }

            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Same handling as the callback above; a change to the status or header logic has to
            // be made in both.
            call.enqueue(new Callback<Object>() {


                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    if (!isAdded()) return;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getActivity(),
                            "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                }


                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (!isAdded()) return;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.code() == 302) {
                        if (response.headers() == null) {
                            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getActivity(),
                                    "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));


                        } else {
                            String redirect_url = response.headers().get("Location");
                            String result = redirect_url;

                            Log.d("=======", result);
                            goToWebsite2(result);

                        }
                    } else {
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getActivity(),
                                "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));

                    }
                }
            });
        }
    }


    /**
     * Unlike the other two flows there is no guest endpoint here: without phoneNumber it always
     * sends selectedMdn. A 302 opens the page through goToWebsite3.
     */
    public void redirect_urlOnBill() {
        String code = "fr";
        if (!SharedPreferencesUtil.getValue(getContext(), "language").equals("fr")) {
            code = "ar";
        }

        Call<Object> call2;

        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            call2 = HttpClientService.getInstance().getClient(getContext()).getRechargeReportOnbill(phoneNumber, code, "mobile");
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Same 302 and Location handling as the bank-card flow, except that the page opens
            // with the invoice title.
            call2.enqueue(new Callback<Object>() {


                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    if (!isAdded()) return;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getActivity(),
                            "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                }


                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (!isAdded()) return;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.code() == 302) {
                        if (response.headers() == null) {
                            displayWsDialog( getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getActivity(),
                                    "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                        } else {
                            String redirect_url = response.headers().get("Location");
                            String result = redirect_url;

                            Log.d("=======", result);

                            goToWebsite3(result);


                        }
                    } else {
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getActivity(),
                                "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));

                    }
                }
            });

        } else {
            // selectedMdn may be null here when the activity intent carried no extra.
            call2 = HttpClientService.getInstance().getClient(getContext()).getRechargeReportOnbill(selectedMdn, code, "mobile");
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Copy of the callback above; both must change together.
            call2.enqueue(new Callback<Object>() {


                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    if (!isAdded()) return;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getActivity(),
                            "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                }


                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (!isAdded()) return;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.code() == 302) {
                        if (response.headers() == null) {
                            displayWsDialog( getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getActivity(),
                                    "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                        } else {

                            String redirect_url = response.headers().get("Location");
                            String result = redirect_url;



                            Log.d("=======", result);
                            goToWebsite3(result);

                        }
                    } else {
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getActivity(),
                                "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));

                    }
                }
            });


        }


    }


    /**
     * Same request pattern as the bank-card flow; a 302 opens the page through goToWebsite1 with
     * the scratch-card title.
     */
    public void redirect_urlScratchCard() {
        String code = "fr";
        if (!SharedPreferencesUtil.getValue(getContext(), "language").equals("fr")) {
            code = "ar";
        }


        Call<Object> call1;
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            call1 = HttpClientService.getInstance().getClient(getContext()).getRechargeScratchCard(phoneNumber, code, "mobile");
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.show();
            call1.enqueue(new Callback<Object>() {


                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    if (!isAdded()) return;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getActivity(),
                            "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                }


                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (!isAdded()) return;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.code() == 302) {
                        if (response.headers() == null) {
                            displayWsDialog( getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getActivity(),
                                    "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                        } else {
                            String redirect_url = response.headers().get("Location");
                            String result = redirect_url;


                            Log.d("=======", result);
                            goToWebsite1(result);


                        }
                    } else {


                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getActivity(),
                                "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));

                    }
                }
            });

        } else {


            // A guest uses getRechargeForGuest, a different endpoint from the bank-card guest
            // call, and sends no number.
            if (!isGuest) {
                call1 = HttpClientService.getInstance().getClient(getContext()).getRechargeScratchCard(selectedMdn, code, "mobile");
            } else {
                call1 = HttpClientService.getInstance().getClient(getContext()).getRechargeForGuest(code, "mobile");
            }
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Mirrors the phoneNumber-branch callback; keep the two in step.
            call1.enqueue(new Callback<Object>() {


                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    if (!isAdded()) return;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getActivity(),
                            "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                }


                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (!isAdded()) return;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (response.code() == 302) {
                        if (response.headers() == null) {
                            displayWsDialog( getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getActivity(),
                                    "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                        } else {
                            String redirect_url = response.headers().get("Location");
                            String result = redirect_url;

                            Log.d("=======", result);
                            goToWebsite1(result);


                        }
                    } else {


                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getActivity(),
                                "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                    }
                }
            });


        }
    }


}
