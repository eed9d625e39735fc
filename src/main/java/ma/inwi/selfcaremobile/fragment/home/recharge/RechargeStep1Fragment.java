/*
 * First step of a recharge flow: the user chooses whether the top-up is for their own line or for
 * another number. The host activity must implement RechargeInteractionListner, which onAttach
 * casts it to. Each of the two buttons logs a Firebase Analytics event and calls goToStep2: with 0
 * and the selectedMdn taken from the activity intent, or with 1 and the typed number once it
 * passes validation. The number field can also be filled from the contacts picker. A tap checks
 * READ_CONTACTS, requests it if needed and retries after a grant, then reads the chosen phone
 * entry and normalises it. Validation errors appear on the input layout and are cleared on each
 * edit.
 */
package ma.inwi.selfcaremobile.fragment.home.recharge;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.listners.recharge.RechargeInteractionListner;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class RechargeStep1Fragment extends Fragment {

    public static final String TAG = "RechargeStep1Fragment";
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult.
     */
    public static final int REQUEST_CODE_PICK_CONTACTS = 7000;
    /**
     * Request code for the READ_CONTACTS request, matched in onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 7001;

    @BindView(R.id.recharge_number)
    public EditTextWithClickableDrawable otherNumber;
    @BindView(R.id.recharge_number_layout)
    public TextInputLayout otherLayout;
    @BindView(R.id.new_line_img)
    public ImageView repertoireIcon;

    /**
     * Set from the host activity in onAttach and cleared in onDetach. The click handlers call it
     * without a null check, so they depend on the fragment being attached.
     */
    public RechargeInteractionListner listener;
    public Uri uriContact;
    /**
     * Read from the "mdn" argument. newInstance leaves the arguments empty, so this is null for
     * fragments built by it.
     */
    public String mdn;
    /**
     * The user's own line, passed to step 2 for "recharge for me". It comes from the activity
     * intent's extras and stays null when that intent has none.
     */
    public String selectedMdn;
    /**
     * Read from the same intent extras as selectedMdn.
     */
    public List<Line> lines;
    /**
     * Kept in a field so the dialog's click listener can dismiss the dialog it belongs to.
     */
    public DialogPlus wsDialog;

    public RechargeStep1Fragment() {

    }


    // Factory method creating the fragment with its arguments
    public static RechargeStep1Fragment newInstance() {
        RechargeStep1Fragment fragment = new RechargeStep1Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mdn = getArguments().getString("mdn");
            if (mdn != null) otherNumber.setText(mdn);
        }
        // getActivity is available here, because a fragment is attached before onCreate is called.
        getExtras();
    }


    private void getExtras() {
        Intent intent = getActivity().getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            selectedMdn = extras.getString("selectedMdn");
            // Unchecked cast: the extra must be an ArrayList of Line, or a ClassCastException is
            // thrown.
            lines = (ArrayList<Line>) extras.getSerializable("lines");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recharge_step1, container, false);

        ButterKnife.bind(this, view);
        SharedPreferencesUtil.getInstance(getContext());
        // Runs after ButterKnife.bind, because both listeners and fonts use the bound views.
        initListners();
        changePolices();
        return view;
    }

    public void changePolices() {
        String lang = SharedPreferencesUtil.getValue(getContext(), "language");

        // "fr" selects the inwi fonts, and any other value selects the hacen_casablanca fonts.
        if (lang.equals("fr")) {
            Utils.changeLayoutFont(getContext(), otherLayout, "inwi-medium.otf");
            Utils.changeInputTextFont(getContext(), otherNumber, "inwi-light.otf");

        } else {
            Utils.changeLayoutFont(getContext(), otherLayout, "hacen_casablanca.ttf");
            Utils.changeInputTextFont(getContext(), otherNumber, "hacen_casablanca_light.ttf");

        }
    }

    private void initListners() {
        otherNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears an earlier M1001 or M1002 message as soon as the user edits the number.
                otherLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // RechargeInteractionListner.
        if (listener == null) {
            listener = (RechargeInteractionListner) getActivity();
        }

    }


    @Override
    public void onDetach() {
        // Dropped so the fragment holds no reference to the activity after it detaches.
        this.listener = null;
        super.onDetach();
    }

    @OnClick(R.id.recharge_pourautre)
    public void rechargePourAutre() {
        // The event is logged and the flow moves on only for a non-empty number that
        // Utils.isPhoneValid accepts.
        if (validateFields()) {

            Bundle params = new Bundle();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
            mFirebaseAnalytics.logEvent("recharger_pour_un_autre", params);

            // Mode 1 marks the other-number path, and rechargePourMoi passes 0 for the own-line
            // path.
            listener.goToStep2(1, otherNumber.getText().toString());
        }
    }

    @OnClick(R.id.recharge_pourmoi)
    public void rechargePourMoi() {
        Bundle params = new Bundle();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        mFirebaseAnalytics.logEvent("recharger_pour_moi", params);

        // No validation here: selectedMdn is passed as read from the intent, even when it is null.
        listener.goToStep2(0, selectedMdn);
    }

    /**
     * Returns false at the first failed check and puts the matching message on the layout: M1001
     * for empty text, M1002 for text that isPhoneValid rejects.
     */
    public boolean validateFields() {

        if (otherNumber.getText().toString().equals("")) {
            otherLayout.setError(getString(R.string.M1001));
            return false;

        } else if (!Utils.isPhoneValid(otherNumber.getText().toString())) {
            otherLayout.setError(getString(R.string.M1002));
            return false;
        }

        return true;
    }

    @OnClick({R.id.new_line_img})
    public void selectContact() {
        // When the permission is missing, a request is sent instead, and picking continues from
        // onRequestPermissionsResult.
        if (checkContactPermissions()) {
            pickContact();
        }
    }

    private void pickContact() {

        Intent intent = new Intent(Intent.ACTION_PICK,
                Uri.parse("content://contacts"));
        // Data and type are set in a single call because Intent.setType on its own clears the data
        // URI. The phone content type makes the picker return a row with a NUMBER column.
        intent.setDataAndType(Uri.parse("content://contacts"),
                ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled picks and other request codes are ignored.
        if (requestCode == REQUEST_CODE_PICK_CONTACTS && resultCode == Activity.RESULT_OK) {
            getSelectedPhoneNumber(data);
        }
    }

    private void getSelectedPhoneNumber(Intent data) {
        // Returns quietly when the fragment is detached or the picker sent back no URI.
        if(getActivity() == null || data == null || data.getData() == null)
            return;

        uriContact = data.getData();

        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };

        Cursor cursor = getActivity().getContentResolver().query(uriContact,
                projection, null, null, null);
        if (cursor != null) {
            // The picked URI refers to a single phone row, so only the first row is read.
            cursor.moveToFirst();
            int numberColumnIndex = cursor.getColumnIndex(projection[0]);
            String number = cursor.getString(numberColumnIndex);
            if (number != null) {
                // A number in international form with a code other than +212 is rejected: the
                // error dialog opens and the field is cleared.
                if (number.startsWith("+") && !number.contains("+212")) {
                    displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.invalid_phone_number));
                    otherNumber.setText("");

                } else {

                    if (number.contains("+212")) {
                        // Example: "+212 6-12 34 56 78" becomes "0 6-12 34 56 78", and removing
                        // spaces and dashes below gives "0612345678".
                        number = number.replace("+212", "0");
                    }

                    // Only spaces and dashes are removed. Any other characters stay in the field
                    // and are checked by validateFields on submit.
                    number = number.replace(" ", "");
                    number = number.replace("-", "");

                    otherNumber.setText(number);

                }
            }
            // Closed after reading, including when the number column was null.
            cursor.close();
        }
    }

    private boolean checkContactPermissions() {
        // Returns true only when READ_CONTACTS is already granted. Otherwise it starts the request
        // and returns false.
        if (ContextCompat.checkSelfPermission(
                getContext(),
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.READ_CONTACTS},
                    MY_PERMISSIONS_REQUEST_READ_CONTACTS);

            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_CONTACTS) {
            // An empty result array means the request was interrupted. Only a grant calls
            // selectContact again, which now passes the check and opens the picker.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectContact();
            }
        }
    }

    private void displayWsDialog(String title, String content) {
        // Inflated without a parent because DialogPlus places the view in its own holder.
        View v = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView titleText = (TextView) v.findViewById(R.id.title);
        TextView body = (TextView) v.findViewById(R.id.body);

        titleText.setText(title);
        body.setText(content);

        // Stored before show so the click listener can reach this instance.
        wsDialog = DialogPlus.newDialog(getContext())
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(v))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        // Clicks on any other view inside the dialog are ignored, and the dialog
                        // cannot be cancelled, so the close view is the only way to dismiss it.
                        if (view.getId() == R.id.close) {
                            if (wsDialog != null)
                                wsDialog.dismiss();
                        }
                    }
                })
                .create();

        wsDialog.show();
    }
}
