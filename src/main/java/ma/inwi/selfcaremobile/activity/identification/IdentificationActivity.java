/*
 * Runs a multi-step identification flow for a selected line inside one container,
 * R.id.identification_content. It opens on the SMS code validation fragment, and the fragments
 * move the flow forward through the IdentificationFragmentsListner callbacks: scan, then form,
 * then signature. Each step is reused by its tag if it already exists. The intent extras give the
 * selected number and the list of lines. These fill a horizontal line picker, where choosing
 * another line restarts the home screen for that line. Back never closes the screen directly: it
 * opens a confirmation dialog whose confirm button leads home.
 */
package ma.inwi.selfcaremobile.activity.identification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.activity.login_sso.LoginSSOActivity;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.fragment.home.identification.FormFragment;
import ma.inwi.selfcaremobile.fragment.home.identification.ScanFragment;
import ma.inwi.selfcaremobile.fragment.home.identification.SignatureFragment;
import ma.inwi.selfcaremobile.fragment.home.identification.ValidateCodeSmsFragment;
import ma.inwi.selfcaremobile.listners.identification.IdentificationFragmentsListner;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.model.identification.ClientData;
import ma.inwi.selfcaremobile.model.identification.Identification;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class IdentificationActivity extends MainActivity implements IdentificationFragmentsListner {

    //region VARIABLES
    //region PROPERTIES
    public RecyclerView.LayoutManager linesLayoutManager;
    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;
    /**
     * Taken from the extras. It is put into every fragment's arguments and gives the picker's
     * initially checked position.
     */
    public String selectedMdn;
    /**
     * Null until extras or initLinesRecyclerView set it. After onCreate it is always an ArrayList,
     * which the cast in displayFormFragment relies on.
     */
    public List<Line> lines;
    public boolean redirectFromForm = false;
    /**
     * Built lazily on the first back press, then reused on later ones.
     */
    public DialogPlus exitDialog;
    //endregion
    //region VIEWS
    @BindView(R.id.top_banner_recycler_view)
    public RecyclerView linesRecyclerView;
    @BindView(R.id.banner_title)
    public TextView bannertitle;
    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;
    @BindView(R.id.add_new_line)
    public RelativeLayout addNewLine;
    //endregion
    //endregion

    //region OVERRIDED_METHODS
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.activity_identification);
        // Binding must come before prepareView and initLinesRecyclerView, because the @BindView
        // fields they touch are null until this call.
        ButterKnife.bind(this);

        // Extras are read before the picker is set up and the first fragment is shown, because
        // both read selectedMdn and lines.
        getExtras();
        super.manageTopLayout(this, false);

        prepareView();
        initLinesRecyclerView();
        displayValidateCodeSmsFragment();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logged on every resume, so coming back to this screen from another activity counts as a
        // new screen view.
        Bundle bundleAnalytics = new Bundle();
        bundleAnalytics.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Identification");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleAnalytics);
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden first so it does not stay over the dialog.
        hideKeyboard();
        displayExitDialog();
    }
    //endregion

    //region INTERFACE_METHODS
    @Override
    public void goLogin() {
        Intent loginActivity = new Intent(this, LoginSSOActivity.class);
        startActivity(loginActivity);
        // Finishing removes the identification screen from the back stack, so back from login does
        // not return here.
        finish();
    }

    @Override
    public void goHome() {
        // The stored deepLinkPath preference is cleared before going home.
        SharedPreferencesUtil.remove(this, "deepLinkPath");

        Intent accueilActivity = new Intent(this, AccueilActivity.class);
        // Tells AccueilActivity that it was opened from this flow.
        accueilActivity.putExtra("redirectFromIdentification", true);
        startActivity(accueilActivity);
        finish();
    }
    @Override
    public void goToScanClientIdentity() {
        displayScanFragment();
    }

    @Override
    public void goToForm(ClientData clientData, String identityType, Uri fileUriRecto, Uri fileUriVerso) {
        displayFormFragment(clientData, identityType, fileUriRecto, fileUriVerso);
    }

    @Override
    public void goToSignContract(Identification identification, Uri fileUriRecto, Uri fileUriVerso) {
        displaySignatureFragment(identification, fileUriRecto, fileUriVerso);
    }

    @Override
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        // getCurrentFocus is null when no view has focus, and then there is no keyboard to hide.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    //endregion

    //region LISTNERS

    @OnClick(R.id.back_btn)
    public void back() {
        // The toolbar back button goes through onBackPressed, so it shows the same exit dialog.
        onBackPressed();
    }

    @OnClick(R.id.add_new_line)
    public void add_line() {
        addLine(this, lines);
    }
    //endregion

    //region OTHERS_METHODS
    private void getExtras() {
        Intent selectedParentLineIntent = getIntent();
        // Without extras, the fields keep their defaults: null, null and false.
        if (selectedParentLineIntent != null && selectedParentLineIntent.getExtras() != null) {
            Bundle bundle = selectedParentLineIntent.getExtras();
            selectedMdn = bundle.getString("selectedMdn");
            // If the key is absent this is null, and initLinesRecyclerView replaces it with an
            // empty list.
            lines = (ArrayList<Line>) bundle.getSerializable("lines");
            redirectFromForm = bundle.getBoolean("redirectFromForm");
        }
    }

    private void prepareView() {
        bannertitle.setText(getString(R.string.my_identification_menu));
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_call_history_top_bar));
    }

    private void initLinesRecyclerView() {
        // An empty list lets the adapter and Utils.getMdnPosition work when no lines were passed.
        if (lines == null)
            lines = new ArrayList<>();

        linesLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        linesRecyclerView.setLayoutManager(linesLayoutManager);
        linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines,
                new RecyclerViewItemClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // Tapping the line that is already checked does nothing. Tapping another
                        // line, for example position 2 while position 0 is checked, opens the home
                        // screen with that line's mdn.
                        if (position != linesRecyclerViewAdapter.getCheckedPosition()) {
                            Intent accueilActivity = new Intent(IdentificationActivity.this, AccueilActivity.class);
                            accueilActivity.putExtra("selectedMdn", lines.get(position).getMdn());
                            accueilActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // finishAffinity closes this activity and those below it with the same
                            // affinity, so the home screen starts a fresh stack. startActivity
                            // still works afterwards, because finishing is only carried out once
                            // this handler returns.
                            IdentificationActivity.this.finishAffinity();
                            IdentificationActivity.this.finish();
                            IdentificationActivity.this.startActivity(accueilActivity);
                        }
                    }
                }, Utils.getMdnPosition(lines, selectedMdn), this);
        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);
    }

    private void displayExitDialog() {
        // get dialog layout then inflate it
        int layout = R.layout.popin_identification_exit;
        View view = getLayoutInflater().inflate(layout, null);

        if (exitDialog == null) {
            exitDialog = DialogPlus.newDialog(this)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(view))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            // Close and cancel only dismiss the dialog. Confirm dismisses it and
                            // then leaves the flow through goHome.
                            switch (view.getId()) {
                                case R.id.close:
                                    if (exitDialog != null)
                                        exitDialog.dismiss();
                                    break;
                                case R.id.exit_confirm:
                                    if (exitDialog != null)
                                        exitDialog.dismiss();
                                    goHome();
                                    break;
                                case R.id.exit_cancel:
                                    if (exitDialog != null)
                                        exitDialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .create();
        }
        exitDialog.show();
    }

    private void displayValidateCodeSmsFragment() {
        Bundle bundle = new Bundle();
        // An existing fragment with this tag is reused and gets new arguments, rather than a
        // second instance being created.
        ValidateCodeSmsFragment validateCodeSmsFragment = (ValidateCodeSmsFragment) getSupportFragmentManager().findFragmentByTag("ValidateCodeSmsFragment");

        bundle.putString("selectedMdn", selectedMdn);
        if (validateCodeSmsFragment == null)
            validateCodeSmsFragment = ValidateCodeSmsFragment.newInstance();
        validateCodeSmsFragment.setArguments(bundle);

        // Shown in the shared container under the same tag it is looked up by, so the next lookup
        // finds it.
        Utils.displayFragment(getSupportFragmentManager(), validateCodeSmsFragment, R.id.identification_content, "ValidateCodeSmsFragment");
    }

    private void displayScanFragment() {
        Bundle bundle = new Bundle();
        ScanFragment scanFragment = (ScanFragment) getSupportFragmentManager().findFragmentByTag("ScanFragment");

        bundle.putString("selectedMdn", selectedMdn);
        if (scanFragment == null)
            scanFragment = ScanFragment.newInstance();
        scanFragment.setArguments(bundle);

        Utils.displayFragment(getSupportFragmentManager(), scanFragment, R.id.identification_content, "ScanFragment");
    }

    private void displayFormFragment(ClientData clientData, String identityType, Uri fileUriRecto, Uri fileUriVerso) {
        Bundle bundle = new Bundle();
        FormFragment formFragment = (FormFragment) getSupportFragmentManager().findFragmentByTag("FormFragment");

        bundle.putString("selectedMdn", selectedMdn);
        // The form gets the identity type, the client data and both image URIs from the scan step,
        // plus the line list.
        bundle.putString("identityType", identityType);
        bundle.putParcelable("clientData", clientData);
        bundle.putParcelable("fileRecto", fileUriRecto);
        bundle.putParcelable("fileVerso", fileUriVerso);
        // The cast is valid because lines is always an ArrayList by now, either from the extras or
        // from initLinesRecyclerView.
        bundle.putSerializable("lines", (ArrayList<Line>) lines);
        if (formFragment == null)
            formFragment = FormFragment.newInstance();
        formFragment.setArguments(bundle);

        Utils.displayFragment(getSupportFragmentManager(), formFragment, R.id.identification_content, "FormFragment");
    }

    private void displaySignatureFragment(Identification clientIdentification, Uri fileUriRecto, Uri fileUriVerso) {
        Bundle bundle = new Bundle();
        SignatureFragment signatureFragment = (SignatureFragment) getSupportFragmentManager().findFragmentByTag("SignatureFragment");

        bundle.putString("selectedMdn", selectedMdn);
        bundle.putParcelable("fileRecto", fileUriRecto);
        bundle.putParcelable("fileVerso", fileUriVerso);
        // The signature step receives the completed identification and the same front and back
        // image URIs.
        bundle.putParcelable("identification", clientIdentification);
        if (signatureFragment == null)
            signatureFragment = SignatureFragment.newInstance();
        signatureFragment.setArguments(bundle);

        Utils.displayFragment(getSupportFragmentManager(), signatureFragment, R.id.identification_content, "SignatureFragment");
    }
    //endregion
}
