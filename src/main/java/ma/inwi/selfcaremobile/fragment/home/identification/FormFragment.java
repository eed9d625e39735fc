/*
 * Shows a read-only summary of the scanned client identity for the selected line, collects an
 * email and three consent switches, and on validation packs everything into an Identification for
 * the host activity through IdentificationFragmentsListner. Arguments read in onCreate (line
 * number, client data, identity type, line list, scanned image URIs) feed prepareViews, which
 * fills the fields. Switch listeners then keep the validate button enabled only while all three
 * switches are on. checkMainMdn, which tells whether the selected number is the main line in
 * lines, decides whether the email is locked to the stored address and whether the tutorial dialog
 * shows one page or two.
 */
package ma.inwi.selfcaremobile.fragment.home.identification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyleduo.switchbutton.SwitchButton;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.GenericWebViewActivity;
import ma.inwi.selfcaremobile.adapter.home.identification.FormTutorielFragmentAdapter;
import ma.inwi.selfcaremobile.listners.identification.IdentificationFragmentsListner;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.model.identification.ClientData;
import ma.inwi.selfcaremobile.model.identification.Identification;
import ma.inwi.selfcaremobile.utils.Config;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import org.jetbrains.annotations.NotNull;

/**
 * Expects to be attached to an activity implementing IdentificationFragmentsListner, unless a
 * listener was assigned beforehand.
 */
public class FormFragment extends Fragment {


    public static final String TAG = "FormFragment";

    @BindView(R.id.line_number)
    public TextView lineNumber;

    @BindView(R.id.offer_type)
    public TextView offerType;

    @BindView(R.id.offer_formula)
    public TextView offerFormula;

    @BindView(R.id.last_name)
    public TextView lastName;

    @BindView(R.id.first_name)
    public TextView firstName;

    @BindView(R.id.identifier_number)
    public TextView identifierNumber;

    @BindView(R.id.identifier_type)
    public TextView identifierType;

    @BindView(R.id.address)
    public TextView address;

    @BindView(R.id.city)
    public TextView city;

    @BindView(R.id.email_error)
    public TextInputLayout emailError;

    @BindView(R.id.email)
    public EditTextWithClickableDrawable email;

    @BindView(R.id.first_switch)
    public SwitchButton firstSwitch;

    @BindView(R.id.cgs)
    public TextView cgs;

    @BindView(R.id.second_switch)
    public SwitchButton secondSwitch;

    @BindView(R.id.third_switch)
    public SwitchButton thirdSwitch;

    @BindView(R.id.validate)
    public TextView validate;

    @BindView(R.id.switch_error)
    public TextView switchError;

    /**
     * Filled from the arguments in onCreate; prepareViews, validate and checkMainMdn read
     * clientData, type and lines directly, so the arguments must carry them.
     */
    public ClientData clientData;
    public IdentificationFragmentsListner listner;
    public String selectedMdn;
    public List<Line> lines;
    public String type;

    /**
     * Each dialog is built on first use and reused on later calls.
     */
    public DialogPlus loadingDialog;
    public DialogPlus formTutoDialog;

    /**
     * Front and back scan images, forwarded as they are to goToSignContract.
     */
    public Uri fileRectoURI, fileVersoURI;

    public FormFragment() {
    }

    public static FormFragment newInstance() {
        return new FormFragment();
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // A listener set before attach is kept; otherwise the host activity is cast, and a host
        // that does not implement the interface throws ClassCastException.
        if (listner == null) {
            listner = (IdentificationFragmentsListner) getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys read here must match those the caller put in the Bundle; a missing key leaves
        // its field null.
        if (getArguments() != null) {
            selectedMdn = getArguments().getString("selectedMdn");
            clientData = getArguments().getParcelable("clientData");
            type = getArguments().getString("identityType");
            lines = (List<Line>) getArguments().getSerializable("lines");
            fileRectoURI = getArguments().getParcelable("fileRecto");
            fileVersoURI = getArguments().getParcelable("fileVerso");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to container, since the fragment machinery adds the returned
        // view itself.
        View rootView = inflater.inflate(R.layout.identification_form_fragment, container, false);
        // Binding must precede changePolices and prepareViews, which both use the bound views.
        ButterKnife.bind(this, rootView);
        Utils.clearFocus(Objects.requireNonNull(getActivity()));
        SharedPreferencesUtil.getInstance(getContext());
        changePolices();
        prepareViews();
        // Shows the tutorial once, one second after the view is built, unless the fragment has
        // left its activity by then (displayFormTuto needs an attached activity and context).
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) displayFormTuto();
            }
        }, 1000);
        // Listeners are attached only after prepareViews has reset the switches to off, so that
        // reset does not run the switch callbacks.
        initListeners();
        return rootView;
    }

    /**
     * Picks fonts by the stored language: exactly "fr" gets the inwi-medium font, any other value
     * the other font, applied to the email layout, line number and identifier number.
     */
    public void changePolices() {
        if (SharedPreferencesUtil.getValue(getContext(), "language").equals("fr")) {
            Utils.changeLayoutFont(Objects.requireNonNull(getContext()), emailError, "inwi-medium.otf");
            Utils.changeTextviewFont(getContext(), lineNumber, "inwi-medium.otf");
            Utils.changeTextviewFont(getContext(), identifierNumber, "inwi-medium.otf");
        } else {
            Utils.changeLayoutFont(Objects.requireNonNull(getContext()), emailError, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(getContext(), lineNumber, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(getContext(), identifierNumber, "hacen_casablanca.ttf");
        }
    }

    /**
     * Resets the form on every view creation: all switches off, no switch or email error, and the
     * validate button disabled.
     */
    private void prepareViews() {
        switchError.setVisibility(View.GONE);
        firstSwitch.setChecked(false);
        secondSwitch.setChecked(false);
        thirdSwitch.setChecked(false);
        lineNumber.setText(selectedMdn);
        lastName.setText(clientData.getLast_name());
        firstName.setText(clientData.getFirst_name());
        offerType.setText(clientData.getCurrentOffer());
        offerFormula.setText(clientData.getCurrentFormule());
        // Matched ignoring case, so "cni" also selects the national ID number; a type other than
        // CNI, PASSPORT or STAY_CARD leaves the identifier number and label with their layout
        // text.
        if (type.equalsIgnoreCase("CNI")) {
            identifierNumber.setText(clientData.getCin_id());
            identifierType.setText(getString(R.string.My_identification_scan_CIN));
        } else if (type.equalsIgnoreCase("PASSPORT")) {
            identifierNumber.setText(clientData.getPassport_number());
            identifierType.setText(getString(R.string.My_identification_scan_passport));
        } else if (type.equalsIgnoreCase("STAY_CARD")) {
            identifierNumber.setText(clientData.getResident_card_id());
            identifierType.setText(getString(R.string.My_identification_scan_stay_card));
        }
        address.setText(clientData.getAddress());
        city.setText(clientData.getCity());
        emailError.setError(null);
        // On the main line the email is locked to the address stored in preferences; on any other
        // line the user types it.
        if (checkMainMdn()) {
            email.setEnabled(false);
            email.setText(SharedPreferencesUtil.getValue(getActivity(), Config.STORED_MAIL));
        } else {
            email.setEnabled(true);
        }
        // Stays disabled until the switch listeners see all three switches on.
        changeValidateButton(false);
    }

    private void initListeners() {
        // Tapping the email field clears an error left by a previous validation.
        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emailError.setError(null);
            }
        });
        firstSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning a switch on enables the button only if the other two are already on;
                // turning any switch off disables it. Example: first and second on, then third
                // turned on gives true and enables it; turning first off afterwards disables it.
                if (isChecked && checkSwitches()) {
                    changeValidateButton(true);
                } else {
                    changeValidateButton(false);
                }
            }
        });
        secondSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same rule as the first switch.
                if (isChecked && checkSwitches()) {
                    changeValidateButton(true);
                } else {
                    changeValidateButton(false);
                }
            }
        });
        thirdSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same rule as the first switch.
                if (isChecked && checkSwitches()) {
                    changeValidateButton(true);
                } else {
                    changeValidateButton(false);
                }
            }
        });
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void displayFormTuto() {

        View formTutoLayout = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.popin_identification_form_tuto, null);
        ViewPager2 formTutoViewpager = formTutoLayout.findViewById(R.id.form_tuto_viewpager);
        TabLayout formTutoViewpagerIndicator = formTutoLayout.findViewById(R.id.form_tuto_viewpager_indicator);

        FormTutorielFragmentAdapter tutorielFragmentAdapter = new FormTutorielFragmentAdapter(getActivity());
        tutorielFragmentAdapter.addFragment(FormTutoStep1Fragment.newInstance());
        if (!checkMainMdn()) {
            tutorielFragmentAdapter.addFragment(FormTutoStep2Fragment.newInstance());
            formTutoViewpagerIndicator.setVisibility(View.VISIBLE);
        } else {
            formTutoViewpagerIndicator.setVisibility(View.GONE);
        }
        formTutoViewpager.setUserInputEnabled(false);
        formTutoViewpager.setAdapter(tutorielFragmentAdapter);
        // One tab per page, each given the same indicator drawable.
        new TabLayoutMediator(formTutoViewpagerIndicator, formTutoViewpager, (tab, position) ->
                tab.setIcon(getResources().getDrawable(R.drawable.indicator_square_selector))).attach();

        // The dialog is created only once, and its click listener captures the pager and adapter
        // of this first call.
        if (formTutoDialog == null)
            formTutoDialog = DialogPlus.newDialog(Objects.requireNonNull(getContext()))
                    .setContentHolder(new ViewHolder(formTutoLayout))
                    .setCancelable(false)
                    .setInAnimation(R.anim.fade_in)
                    .setOutAnimation(R.anim.fade_out)
                    .setContentBackgroundResource(R.color.color_3d253d_transparent_90)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialogPlus, View view) {
                            if (view.getId() == R.id.form_tuto_understand) {
                                // Example with two pages: itemCount is 2, so on page 0 the button
                                // moves to page 1 and on page 1 it dismisses; with one page the
                                // first press dismisses.
                                if (formTutoViewpager.getCurrentItem() != tutorielFragmentAdapter.getItemCount() - 1)
                                    formTutoViewpager.setCurrentItem(formTutoViewpager.getCurrentItem() + 1);
                                else if (formTutoDialog != null)
                                    formTutoDialog.dismiss();
                            }
                        }
                    }).create();
        formTutoDialog.show();
    }

    /**
     * Shows a centred, non-cancelable loading overlay with a transparent background; its dismiss
     * listener does nothing.
     */
    private void loading() {
        if (loadingDialog == null) {
            loadingDialog = DialogPlus.newDialog(Objects.requireNonNull(getContext()))
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(R.layout.loading_layout))
                    .setCancelable(false)
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus dialog) {
                        }
                    })
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .create();
        }
        loadingDialog.show();
    }

    /****************** Click listeners ************************/

    @OnClick(R.id.cgs)
    public void goToCGS() {

        // firebase analytics
        Bundle bundle = new Bundle();
        // Logs the terms consultation event with an empty bundle before opening the page.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(Objects.requireNonNull(getContext()));
        mFirebaseAnalytics.logEvent("consulter_cgs", bundle);

        Intent intent = new Intent(getContext(), GenericWebViewActivity.class);
        // The terms URL follows the stored language: the French one for "fr", the Arabic one for
        // any other value.
        if (SharedPreferencesUtil.getValue(getContext(), "language").equals("fr"))
            intent.putExtra("url", Config.IDENTIFICATION_CGS);
        else
            intent.putExtra("url", Config.IDENTIFICATION_CGS_ARAB);
        intent.putExtra("title", getResources().getString(R.string.My_identification_cgs));
        // If a GenericWebViewActivity already runs in the task, activities above it are closed
        // instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.rescan_form_button)
    public void rescan() {

        // firebase analytics
        Bundle bundle = new Bundle();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(Objects.requireNonNull(getContext()));
        mFirebaseAnalytics.logEvent("rescanner_piece_identite", bundle);

        // Hands control back to the host to scan the identity document again.
        listner.goToScanClientIdentity();
    }

    /**
     * Checks email and switches independently, so both errors can show at once, and builds the
     * Identification only when both pass.
     */
    @OnClick(R.id.validate)
    public void validate() {
        switchError.setVisibility(View.GONE);
        emailError.setError(null);
        boolean valide_mail = true;
        boolean valide_switch = true;
        if (!checkMainMdn() && email.getText() != null && email.getText().toString().isEmpty()) {
            emailError.setError(getString(R.string.M1001));
            valide_mail = false;
        } else if (email.getText() != null && !Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches()) {
            emailError.setError(getString(R.string.M1005));
            valide_mail = false;
        }
        // Checked again here even though the button is enabled only while all switches are on.
        if (!checkSwitches()) {
            switchError.setVisibility(View.VISIBLE);
            valide_switch = false;
        }

        if (valide_mail && valide_switch) {

            // firebase analytics
            Bundle bundle = new Bundle();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(Objects.requireNonNull(getContext()));
            mFirebaseAnalytics.logEvent("valider_informations_piece_identite", bundle);

            Identification identification = new Identification();
            identification.setMdn(selectedMdn);
            // Offer type and formula are read back from the views, which prepareViews filled from
            // clientData.
            identification.setTypeOffer(offerType.getText().toString());
            identification.setFormule(offerFormula.getText().toString());
            identification.setFirstName(clientData.getFirst_name());
            identification.setLastName(clientData.getLast_name());
            identification.setAddress(clientData.getAddress());
            identification.setCity(clientData.getCity());
            identification.setTypeIdentification(type);
            // Same type mapping as prepareViews; an unmatched type leaves the identification
            // number unset.
            if (type.equalsIgnoreCase("CNI"))
                identification.setIdentification(clientData.getCin_id());
            else if (type.equalsIgnoreCase("STAY_CARD"))
                identification.setIdentification(clientData.getResident_card_id());
            else if (type.equalsIgnoreCase("PASSPORT"))
                identification.setIdentification(clientData.getPassport_number());

            identification.setGender(clientData.getGender());
            identification.setContact(clientData.getPersonal_number());
            identification.setMail(email.getText().toString());
            // Rewrites the day/month/year text as year-month-day. Example: "12/05/1990" becomes
            // "1990-05-12"; text that does not parse leaves the value empty.
            String birth_date = "";
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat("dd/mm/yyyy");
                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-mm-dd");
                Date inputDate = inputFormat.parse(clientData.getBirth_date());
                if (inputDate != null)
                    birth_date = outputFormat.format(inputDate);
            } catch (ParseException e) {
                // an unparseable birth date is sent as empty
            }
            identification.setBirthDay(birth_date);
            identification.setCountry(clientData.getNationality());
            // The scanned image URIs travel with the identification to the contract-signing step.
            listner.goToSignContract(identification, fileRectoURI, fileVersoURI);
        }
    }

    /**************** Utils methode *******************/
    private void changeValidateButton(boolean action) {
        // Background and enabled state change together, so the button looks disabled exactly when
        // it cannot be clicked.
        if (action) {
            validate.setBackground(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.change_number_btn_rounded_af2f82, null));
            validate.setEnabled(true);
        } else {
            validate.setBackground(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.btn_rounded_balance_tab_not_selected, null));
            validate.setEnabled(false);
        }
    }

    /**
     * True only when some entry in lines has exactly the selected number and is marked main; an
     * empty list gives false. Example: lines holding that number as a secondary line only gives
     * false.
     */
    private boolean checkMainMdn() {
        for (Line line : lines)
            if (line.getMdn().equals(selectedMdn) && line.isMain())
                return true;
        return false;
    }

    /**
     * The one consent rule shared by the switch listeners and validate.
     */
    private boolean checkSwitches() {
        return firstSwitch.isChecked() && secondSwitch.isChecked()
                && thirdSwitch.isChecked();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        // Cleared so the fragment keeps no reference to the departing activity; onAttach sets it
        // again because it is null.
        listner = null;
        super.onDetach();
    }
}
