/*
 * Collects a handwritten signature and uploads it in one multipart request, together with the
 * front and back ID images and the identification data passed in the fragment's arguments. Drawing
 * on the pad does nothing by itself: confirm copies the pad into signatureBitmap and enables
 * validate, while cancel clears the pad and disables validate. Validate saves the bitmap to a
 * file, shows a loading dialog that cannot be cancelled, and enqueues the call. The callbacks only
 * write testSuccess, hasError and error and then dismiss that dialog. Its dismiss listener reads
 * those fields to pick the success popup or an error popup. A tutorial popup opens shortly after
 * the view is built.
 */
package ma.inwi.selfcaremobile.fragment.home.identification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.File;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.listners.identification.IdentificationFragmentsListner;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.identification.GeneralResponse;
import ma.inwi.selfcaremobile.model.identification.Identification;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static ma.inwi.selfcaremobile.utils.Config.CANAL;
import static ma.inwi.selfcaremobile.utils.ErrorMessages.manageErrorMessage;
import static ma.inwi.selfcaremobile.utils.Utils.changeTextviewFont;
import static ma.inwi.selfcaremobile.utils.Utils.clearFocus;
import static ma.inwi.selfcaremobile.utils.Utils.replaceColor;
import static ma.inwi.selfcaremobile.utils.Utils.saveImageWithQualityToPNG;
import static ma.inwi.selfcaremobile.utils.Utils.setAnimation;

/**
 * The bound fields are public so that the generated SignatureFragment_ViewBinding can assign them
 * directly.
 */
public class SignatureFragment extends Fragment {


    public static final String TAG = "SignatureFragment";


    /**
     * The host activity, set in onAttach and cleared in onDetach; it is used only for goHome from
     * the success popup.
     */
    public IdentificationFragmentsListner listner;

    /**
     * Set only for non-2xx responses, and read by the loading dialog's dismiss listener only while
     * hasError is true.
     */
    public GenericError error;
    public Uri fileRectoURI;
    public Uri fileVersoURI;
    /**
     * hasError and testSuccess are the result of the last upload: reset before each send, written
     * by the callbacks, and read when the loading dialog is dismissed.
     */
    public boolean hasError;
    public Identification identification;
    /**
     * Built lazily on first use and then reused, so its single dismiss listener serves every
     * upload.
     */
    public DialogPlus loadingDialog;
    public String selectedMdn;
    /**
     * Holds the confirmed signature; null means there is nothing to send, and validate() checks
     * for it.
     */
    public Bitmap signatureBitmap;
    public DialogPlus signatureTutoDialog;
    public DialogPlus successDialog;
    public boolean testSuccess;
    public DialogPlus wsDialog;

    @BindView(R.id.signature_description)
    public TextView description;
    @BindView(R.id.signature_layout)
    public LinearLayout signingLayout;

    /*
     * Signature
     * */
    @BindView(R.id.signature_pad)
    public SignaturePad signaturePad;

    @BindView(R.id.signature_result)
    public ImageView signatureResult;

    @BindView(R.id.signature_confirm)
    public TextView confirm;

    @BindView(R.id.signature_cancel)
    public TextView cancel;
    @BindView(R.id.validate_identification)
    public TextView validate;

    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment SignatureFragment.
     */
    public static SignatureFragment newInstance() {
        // Sets no arguments, so the caller must attach a Bundle with selectedMdn, fileRecto,
        // fileVerso and identification. Otherwise the URI fields stay null and validate() never
        // sends.
        return new SignatureFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every value stays null.
        if (getArguments() != null) {
            selectedMdn = getArguments().getString("selectedMdn");
            fileRectoURI = getArguments().getParcelable("fileRecto");
            fileVersoURI = getArguments().getParcelable("fileVerso");
            identification = getArguments().getParcelable("identification");
        }
        // Both result flags start false, which alone would lead to the generic error message.
        hasError = testSuccess = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.identification_signature_fragment, container, false);
        // Must run before changePolices and prepareViews, which use the bound views.
        ButterKnife.bind(this, view);

        clearFocus(getActivity());
        SharedPreferencesUtil.getInstance(getContext());
        changePolices();
        prepareViews();
        // The Handler is created on the main thread, so the tutorial opens there 800 ms after the
        // view is built, unless the screen was left by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // isAdded() stops getActivity() from being used after the fragment has been
                // removed during the delay.
                if (isAdded()) displaySignatureTuto();
            }
        }, 800);
        return view;
    }

    public void changePolices() {
        // The value "fr" selects the inwi-light font; any other language value selects the
        // hacen_casablanca font.
        if (SharedPreferencesUtil.getValue(getContext(), "language").equals("fr")) {
            changeTextviewFont(getContext(), description, "inwi-light.otf");
        } else {
            changeTextviewFont(getContext(), description, "hacen_casablanca_light.ttf");
        }
    }

    private void prepareViews() {
        // All three callbacks are empty, so drawing or clearing the pad never changes the validate
        // button; only confirm and cancel do.
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
            }

            @Override
            public void onClear() {
            }
        });
        // Validate starts disabled until a signature has been confirmed.
        changeValidateButton(false);
    }

    @OnClick(R.id.signature_cancel)
    public void cancel() {
        // signatureBitmap keeps its last value here; the disabled button is what stops a send.
        signaturePad.clear();
        signatureResult.setImageBitmap(null);
        changeValidateButton(false);
    }

    @OnClick(R.id.signature_confirm)
    public void displaySignature() {
        // The null check below tests the result of replaceColor, not the pad's bitmap.
        signatureBitmap = signaturePad.getSignatureBitmap();
        signatureBitmap = replaceColor(signatureBitmap);
        if (signatureBitmap != null) {
            signatureResult.setImageBitmap(signatureBitmap);
            changeValidateButton(true);
        } else {
            changeValidateButton(false);
        }
    }

    @OnClick(R.id.validate_identification)
    public void validate() {
        // Sends only when a confirmed signature and both image URIs exist; otherwise the button is
        // simply disabled again.
        if (signatureBitmap != null && fileRectoURI != null && fileVersoURI != null) {
            Bundle bundle = new Bundle();
            // The analytics event carries an empty Bundle and is logged before the request is
            // built.
            FirebaseAnalytics.getInstance(getContext()).logEvent("valider_identification", bundle);
            // The pad and preview are cleared right after enqueuing, but signatureBitmap stays set
            // until the loading dialog's dismiss listener nulls it.
            validateLineIdentification();
            signaturePad.clear();
            signatureResult.setImageBitmap(null);
            changeValidateButton(false);
        } else {
            changeValidateButton(false);
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Casting the activity throws ClassCastException if the host does not implement
        // IdentificationFragmentsListner. A listener set before attach is kept.
        if (listner == null)
            listner = (IdentificationFragmentsListner) getActivity();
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
        // Drops the activity reference so the fragment does not hold it after detaching.
        listner = null;
        super.onDetach();
    }

    /**
     * true gives the highlighted background and enables the button; false gives the grey
     * background and disables it. Both are always set together.
     */
    private void changeValidateButton(boolean action) {
        if (action) {
            validate.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.change_number_btn_rounded_af2f82, null));
            validate.setEnabled(true);
        } else {
            validate.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_rounded_balance_tab_not_selected, null));
            validate.setEnabled(false);
        }
    }

    /**
     * The outcome of an upload is shown only through this dialog's dismissal, so the callbacks
     * must set the flags before they dismiss it.
     */
    private void loading() {
        if (loadingDialog == null) {
            loadingDialog = DialogPlus.newDialog(getContext())
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(R.layout.loading_layout))
                    .setCancelable(false)
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus dialog) {
                            // Traced: testSuccess leads to the success popup; a non-2xx response
                            // with a parsed error maps error.getCode(); a failure or a 2xx
                            // response without a body falls through to INTERNAL_SERVER_ERROR.
                            if (testSuccess) {
                                displaSuccessIdentification();
                            } else if (hasError && error != null)
                                displayWsDialog(getActivity().getString(R.string.erreur_popup_title), manageErrorMessage(getContext(), error.getCode(), getActivity().getString(R.string.internal_server_error)));
                            else
                                displayWsDialog(getActivity().getString(R.string.erreur_popup_title), manageErrorMessage(getContext(), "INTERNAL_SERVER_ERROR", getActivity().getString(R.string.internal_server_error)));
                            // Cleared after every outcome, so another send needs a fresh confirm.
                            signatureBitmap = null;
                        }
                    })
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .create();
        }
        loadingDialog.show();
    }

    private void validateLineIdentification() {
        // Resetting here keeps the flags of an earlier upload from deciding this one's popup.
        hasError = testSuccess = false;
        // Uses only the URI's path, so this works only when that path names a readable local file.
        File fileRecto = new File(fileRectoURI.getPath());
        File fileVerso = new File(fileVersoURI.getPath());
        // 50 is the quality argument; the returned File is sent as the signature part.
        File fileSignature = saveImageWithQualityToPNG(getContext(), signatureBitmap, 50);

        // The loading dialog is shown before the request is built, and its dismissal later shows
        // the result.
        loading();
        // create RequestBody instance from file
        RequestBody requestFileRecto = RequestBody.create(MediaType.parse("image/jpeg"), fileRecto);
        RequestBody requestFileVerso = RequestBody.create(MediaType.parse("image/jpeg"), fileVerso);
        RequestBody requestFileSignature = RequestBody.create(MediaType.parse("image/jpeg"), fileSignature);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part fileRectoPart = MultipartBody.Part.createFormData("cinRect", fileRecto.getName(), requestFileRecto);
        MultipartBody.Part fileVersoPart = MultipartBody.Part.createFormData("cinVerso", fileVerso.getName(), requestFileVerso);
        MultipartBody.Part fileSignaturePart = MultipartBody.Part.createFormData("signature", fileSignature.getName(), requestFileSignature);

        // The Identification object is sent as JSON in a text/plain part, with CANAL in a separate
        // text/plain part.
        String identificationJsonString = new Gson().toJson(identification);

        RequestBody requestIdentification = RequestBody.create(MediaType.parse("text/plain"), identificationJsonString);
        RequestBody requestCanal = RequestBody.create(MediaType.parse("text/plain"), CANAL);

        // selectedMdn is the first argument of the service call. enqueue runs the request
        // asynchronously, and Retrofit delivers the callbacks on the Android main thread, so the
        // views can be touched in them.
        Call<GeneralResponse> call = HttpClientService.getInstance().getClient(this.getContext()).validateLineIdentification(selectedMdn, fileRectoPart, fileVersoPart, fileSignaturePart, requestIdentification, requestCanal);

        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(@NotNull Call<GeneralResponse> call, @NotNull Response<GeneralResponse> response) {
                // The bitmap is recycled once the response arrives; the field is nulled later in
                // the dismiss listener.
                signatureBitmap.recycle();
                signaturePad.clear();

                // Success requires both a 2xx status and a body. A 2xx with a null body leaves
                // hasError false, which leads to the generic message.
                if (response.isSuccessful() && response.body() != null) {
                    // Success needs both a 2xx status and a body; a 2xx response with no body
                    // leaves both flags false.
                    testSuccess = true;
                } else if (response.isSuccessful())
                    hasError = false;
                else {
                    hasError = true;
                    testSuccess = false;
                    try {
                        if (response.errorBody() != null) {
                            // The error body is read as a string and parsed into GenericError; any
                            // exception while reading or parsing falls back to the
                            // INTERNAL_SERVER_ERROR error below.
                            String jsonString = response.errorBody().string();
                            error = new Gson().fromJson(jsonString, GenericError.class);
                        } else {
                            String message = getActivity().getString(R.string.internal_server_error);
                            error = new GenericError("", "INTERNAL_SERVER_ERROR", message);
                        }
                    } catch (Exception ex) {
                        String message = getActivity().getString(R.string.internal_server_error);
                        error = new GenericError("", "INTERNAL_SERVER_ERROR", message);
                    }
                }
                // Dismissing triggers the dismiss listener built in loading(), which shows the
                // result.
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }

            @Override
            public void onFailure(@NotNull Call<GeneralResponse> call, @NotNull Throwable t) {
                signatureBitmap.recycle();
                // A network failure leaves hasError false, so the dismiss listener shows the
                // generic INTERNAL_SERVER_ERROR message.
                hasError = false;
                testSuccess = false;
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }
        });
    }

    private void displayWsDialog(String title, String message) {
        // After the first call the same holder view is reused, so only its title and body text
        // change.
        final View wsPopUpView = wsDialog != null ? wsDialog.getHolderView() : getActivity().getLayoutInflater().inflate(R.layout.ws_popup_information, null);

        TextView titleTextView = wsPopUpView.findViewById(R.id.title);
        TextView bodyTextView = wsPopUpView.findViewById(R.id.body);

        titleTextView.setText(title);

        bodyTextView.setText(message);

        // The dialog is built once around the first inflated view; later calls write on that view.
        if (wsDialog == null) {
            wsDialog = DialogPlus.newDialog(getContext())
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(wsPopUpView))
                    .setCancelable(false)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            // Only the view with id close reacts; other clicks inside the popup
                            // are ignored.
                            switch (view.getId()) {
                                case R.id.close:
                                    if (wsDialog != null)
                                        wsDialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .create();
        }
        wsDialog.show();
    }

    /**
     * Bolds the characters from offsetBegin up to offsetEnd, end excluded. For example, "Hello
     * world" with 0 and 5 bolds "Hello". Both offsets must lie within the text, or setSpan throws.
     */
    private void formatText(TextView tv, String text, int offsetBegin, int offsetEnd) {
        Spannable spannableString = new SpannableStringBuilder(text);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), offsetBegin, offsetEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Clearing first makes the append replace the old text instead of adding to it.
        tv.setText("");
        tv.append(spannableString);
    }

    private void displaySignatureTuto() {
        // Each call inflates a fresh view and animates its two sections, but the dialog is built
        // only on the first call and keeps that first view.
        final View annexView = getActivity().getLayoutInflater().inflate(R.layout.popin_identification_signature_tuto, null);
        LinearLayout popinConfirmation = (LinearLayout) annexView.findViewById(R.id.signing_tuto_description);
        LinearLayout popinNumero = (LinearLayout) annexView.findViewById(R.id.signing_tuto_steps);

        setAnimation(getContext(), popinConfirmation, R.anim.slide_down);
        setAnimation(getContext(), popinNumero, R.anim.slide_down);

        if (signatureTutoDialog == null) {
            signatureTutoDialog = DialogPlus.newDialog(getContext())
                    .setContentHolder(new ViewHolder(annexView))
                    .setCancelable(false)
                    .setInAnimation(R.anim.fade_in)
                    .setOutAnimation(R.anim.fade_out)
                    .setContentBackgroundResource(R.color.color_3d253d_transparent_90)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                // Tapping the pad image inside the tutorial closes it.
                                case R.id.signing_tuto_pad:
                                    if (signatureTutoDialog != null)
                                        signatureTutoDialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .create();
        }
        signatureTutoDialog.show();
    }

    private void displaSuccessIdentification() {
        // The view is inflated on every call, but only the first one becomes the dialog's content.
        final View annexView = getActivity().getLayoutInflater().inflate(R.layout.popin_identification_success, null);
        if (successDialog == null) {
            successDialog = DialogPlus.newDialog(getContext())
                    .setContentHolder(new ViewHolder(annexView))
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.close:
                                    if (successDialog != null)
                                        successDialog.dismiss();
                                    break;
                                // Validate closes the popup and asks the host activity to go home;
                                // close only dismisses.
                                case R.id.validate:
                                    if (successDialog != null)
                                        successDialog.dismiss();
                                    listner.goHome();
                                    break;

                            }
                        }
                    })
                    .create();

        }
        successDialog.show();
    }

}
