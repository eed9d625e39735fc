/*
 * Runs an identity-document capture step with three tabs: national ID card ("CNI"), stay card and
 * passport. The user takes a photo of each required face in CameraActivity, and the result is
 * previewed, compressed and uploaded as a multipart request. The fields identityType, isRecto and
 * fileRecto/fileVerso/filePassport carry the state between the click handlers, onActivityResult
 * and sendFiles, so isRecto has to be set before scanID for the returned image to fill the right
 * slot. A successful response goes to the host activity through listner. A failure is stored in
 * error/hasError and shown by the loading dialog's dismiss listener.
 */
package ma.inwi.selfcaremobile.fragment.home.identification;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import id.zelory.compressor.Compressor;
import id.zelory.compressor.constraint.DefaultConstraint;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.identification.CameraActivity;
import ma.inwi.selfcaremobile.listners.identification.IdentificationFragmentsListner;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.identification.ClientData;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host activity must implement IdentificationFragmentsListner, because onAttach casts it to
 * that interface and the cast throws ClassCastException for any other activity.
 */
public class ScanFragment extends Fragment {

    public static final String TAG = "ScanFragment";

    // Binding Views
    @BindView(R.id.recto_layout)
    public LinearLayout rectoLayout;
    @BindView(R.id.verso_layout)
    public LinearLayout versoLayout;
    @BindView(R.id.passport_layout)
    public LinearLayout passportLayout;
    @BindView(R.id.file_empty_error)
    public TextView fileEmptyError;
    @BindView(R.id.validate)
    public TextView validate;
    @BindView(R.id.face_01_recto_title)
    public TextView face01Title;
    @BindView(R.id.face_01_recto_description)
    public TextView face01description;
    @BindView(R.id.scan_recto_button_layout)
    public LinearLayout scanRectoButtonLayout;
    @BindView(R.id.scan_recto_button)
    public TextView scanRectoButton;
    @BindView(R.id.background_image_recto)
    public ImageView backgroundImageRecto;
    @BindView(R.id.face_02_verso_title)
    public TextView face02Title;
    @BindView(R.id.face_02_verso_description)
    public TextView face02description;
    @BindView(R.id.scan_verso_button_layout)
    public LinearLayout scanVersoButtonLayout;
    @BindView(R.id.scan_verso_button)
    public TextView scanVersoButton;
    @BindView(R.id.background_image_verso)
    public ImageView backgroundImageVerso;
    @BindView(R.id.cin_stay_card_layout)
    public LinearLayout cinLayout;
    @BindView(R.id.cin)
    public TextView cin;
    @BindView(R.id.stay_card)
    public TextView stayCard;
    @BindView(R.id.background_image_passport)
    public ImageView backgroundImagePassport;
    @BindView(R.id.scan_passport_button_layout)
    public LinearLayout scanPassportButtonLayout;
    @BindView(R.id.scan_passport_button)
    public TextView scanPassportButton;
    @BindView(R.id.passport)
    public TextView passport;
    @BindView(R.id.face_passport_title)
    public TextView facePassportTitle;
    @BindView(R.id.face_passport_description)
    public TextView facePassportDescription;
    @BindView(R.id.scan_description)
    public TextView scanDescription;

    /**
     * Taken from the host activity in onAttach and cleared in onDetach; only the success path of
     * sendFiles calls it.
     */
    public IdentificationFragmentsListner listner;

    /**
     * Loaded once in prepareViews, then the same two Drawable instances are swapped between the
     * cin, stayCard and passport tabs to mark which one is selected.
     */
    public Drawable color_selected;
    public Drawable color_unselected;

    /**
     * Holds "CNI", "STAY_CARD" or "PASSPORT"; it is passed to CameraActivity as an extra and sent
     * to the server as a text part.
     */
    public String identityType;
    /**
     * Compared with identityType after a tab tap, so tapping the already selected tab does not
     * count as a change and does not trigger the tutorial.
     */
    public String previousIdentityType;
    /**
     * Decides whether onActivityResult stores a CNI or stay card image as the front or the back;
     * passport scans ignore it.
     */
    public boolean isRecto = false;
    public GenericError error;
    public boolean hasError;

    public File fileRecto = null;
    public File fileVerso = null;
    public File filePassport = null;

    public DialogPlus loadingDialog;
    public DialogPlus wsDialog;
    public DialogPlus scanTutoDialog;

    /**
     * Countdown of tutorial displays; every displayScanTuto call lowers it by one, and tab changes
     * show the tutorial only while it is above zero.
     */
    public int displayTutoTimes;

    /**
     * Takes no arguments; all state is set up in onCreate and onCreateView.
     */
    public static ScanFragment newInstance() {
        return new ScanFragment();
    }

    public ScanFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, not onCreateView, so a recreated view keeps the captured files and the
        // tutorial countdown, while prepareViews still resets the widgets.
        prepareVariables();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.identification_scan_fragment, container, false);
        // Fills every @BindView field, so it must run before prepareViews or any click handler
        // touches a view.
        ButterKnife.bind(this, view);

        // Hide Keyboard
        Utils.clearFocus(this.getActivity());
        Utils.hideKeyboard(this.getActivity());

        // Init SharedPreferencesUtil
        SharedPreferencesUtil.getInstance(getContext());

        prepareViews();

        // Display scan tuto after 800 ms
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // isAdded guards the delayed call, because the fragment may be detached within 800
                // ms and displayScanTuto needs getActivity().
                if (isAdded()) displayScanTuto();
            }
        }, 800);

        return view;
    }

    /**
     * Resets the capture state: no files, no error, front-side flag cleared and the tutorial
     * counter at 3.
     */
    private void prepareVariables() {
        hasError = false;

        fileRecto = null;
        filePassport = null;
        fileVerso = null;

        isRecto = false;
        displayTutoTimes = 3;
    }

    /**
     * Puts the screen into its default state: CNI tab highlighted, the CNI/stay card layout shown,
     * no previews and validate disabled.
     */
    private void prepareViews() {
        // Hide file empty error
        fileEmptyError.setVisibility(View.GONE);

        color_selected = ResourcesCompat.getDrawable(getResources(), R.drawable.identification_scan_selected_btn, null);
        color_unselected = ResourcesCompat.getDrawable(getResources(), R.drawable.identification_scan_unselected_btn, null);

        // Set CIN tab layout
        cin.setBackground(color_selected);
        cin.setTextColor(getResources().getColor(R.color.colorWhite));

        passport.setBackground(color_unselected);
        passport.setTextColor(getResources().getColor(R.color.color_4f4f4f));

        stayCard.setBackground(color_unselected);
        stayCard.setTextColor(getResources().getColor(R.color.color_4f4f4f));

        cinLayout.setVisibility(View.VISIBLE);
        passportLayout.setVisibility(View.GONE);

        // Both start as "CNI", so a first tap on the CNI tab is not treated as a type change.
        previousIdentityType = "CNI";
        identityType = "CNI";

        // Reset background
        backgroundImageRecto.setVisibility(View.GONE);
        backgroundImageVerso.setVisibility(View.GONE);
        backgroundImagePassport.setVisibility(View.GONE);

        // Validate stays disabled until checkFiles finds every file the current type needs.
        validate.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_rounded_balance_tab_not_selected, null));
        validate.setEnabled(false);
    }

    /**
     * Clears only the slots of the group being shown: CNI and stay card share the front/back
     * slots, and passport has its own. Switching CNI→PASSPORT therefore keeps fileRecto/fileVerso,
     * but validate ignores them for passports, and switching back clears them. Re-tapping the
     * current tab also discards what was captured.
     */
    private void resetBackground(String identityType) {
        validate.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_rounded_balance_tab_not_selected, null));
        validate.setEnabled(false);

        // The two card types share the front/back widgets, so switching between them throws away
        // both images.
        if (identityType.equalsIgnoreCase("CNI") || identityType.equalsIgnoreCase("STAY_CARD")) {
            fileRecto = null;
            fileVerso = null;

            backgroundImageRecto.setVisibility(View.GONE);
            backgroundImageVerso.setVisibility(View.GONE);

            face01Title.setVisibility(View.VISIBLE);
            face01description.setVisibility(View.VISIBLE);
            scanRectoButtonLayout.setVisibility(View.VISIBLE);

            face02Title.setVisibility(View.VISIBLE);
            face02description.setVisibility(View.VISIBLE);
            scanVersoButtonLayout.setVisibility(View.VISIBLE);

            rectoLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.identification_scan_rectangle, null));
            versoLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.identification_scan_rectangle, null));
        } else {
            filePassport = null;

            backgroundImagePassport.setVisibility(View.GONE);

            facePassportTitle.setVisibility(View.VISIBLE);
            facePassportDescription.setVisibility(View.VISIBLE);
            scanPassportButtonLayout.setVisibility(View.VISIBLE);

            passportLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.identification_scan_rectangle, null));
        }
    }

    /**
     * Starts a capture with request code 1, or asks for permissions with the same code 1 so that
     * onRequestPermissionsResult can launch the camera afterwards. Devices without a camera get an
     * information dialog instead.
     */
    private void scanID() {
        // Send firebase event
        Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        firebaseAnalytics.logEvent("selectionner_piece_identite", bundle);

        if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // Check if camera permission enabled
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {  // Permission enabled

                Intent intent = new Intent(getContext(), CameraActivity.class);
                intent.putExtra("identityType", identityType);

                // If no activity resolves the intent, nothing is launched and no message is shown.
                if ((intent.resolveActivity(getContext().getPackageManager()) != null)) {
                    startActivityForResult(intent, 1);
                }
            } else {    // Permission not enabled

                String[] PERMISSIONS = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
                if (!hasPermissions(getContext(), PERMISSIONS)) {
                    // Asks for storage and camera together; the camera launch continues in
                    // onRequestPermissionsResult.
                    requestPermissions(PERMISSIONS, 1);
                }
            }
        } else {
            displayWsDialog(getString(R.string.popup_information), getString(R.string.My_identification_scan_camera_not_supported));
        }
    }

    /**
     * Replaces the scan prompt with a preview of the full-size photo, rotated 90 degrees for
     * passports, and returns a compressed copy for upload. The preview uses the uncompressed
     * bitmap, so the returned file can look different from what is shown.
     */
    private File setImage(String identityType, TextView faceTitle, TextView faceDescription, LinearLayout scanButtonLayout, ImageView backgroundImage, File originalFile) {
        // Hide title, description & scan
        faceTitle.setVisibility(View.GONE);
        faceDescription.setVisibility(View.GONE);
        scanButtonLayout.setVisibility(View.GONE);

        // Decodes the whole file on the calling thread; the bitmap is also the input of the
        // fallback save below.
        Bitmap myBitmap = BitmapFactory.decodeFile(originalFile.getPath());

        if (identityType.equalsIgnoreCase("PASSPORT")) {
            Bitmap bitmap = Utils.rotateBitmap(myBitmap, 90);
            backgroundImage.setImageBitmap(bitmap);
        } else {
            backgroundImage.setImageBitmap(myBitmap);
        }

        // Try to compress
        try {
            // runBlocking holds the calling thread until Compressor finishes on the IO dispatcher.
            // The DefaultConstraint scales toward 612×816 and re-encodes as JPEG at quality 35.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> Compressor.INSTANCE.compress(getContext(), originalFile, Dispatchers.getIO(), compression -> { compression.constraint(new DefaultConstraint(612, 816, Bitmap.CompressFormat.JPEG, 35)); return Unit.INSTANCE; }, continuation));
        } catch (Exception e) {
            // Fallback when compression throws: the bitmap is saved through Utils at quality 100,
            // or at 50 when the original is over 3000 bytes. For example, a 2 MB photo gets 50 and
            // a 2,500-byte file keeps 100.
            int quality = 100;
            if (originalFile != null) {
                if (originalFile.length() > 3000) {
                    quality = 50;
                }
            }
            return Utils.saveImageWithQuality(getContext(), myBitmap, quality);
        }
    }

    /**
     * Passport callers pass filePassport twice, so a single file is enough to enable validate.
     */
    private void checkFiles(File recto, File verso) {
        if (recto != null && verso != null) {   // Files already selected
            validate.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.change_number_btn_rounded_af2f82, null));
            validate.setEnabled(true);
        } else {
            validate.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_rounded_balance_tab_not_selected, null));
            validate.setEnabled(false);
        }
    }

    /**
     * Uploads the two images and the type as three multipart parts and reports the outcome through
     * listner or the error fields. Inside, fileRecto and fileVerso are local MultipartBody.Part
     * variables that hide the File fields of the same names.
     */
    private void sendFiles(File recto, File verso, String identityType) {
        // Send firebase event
        Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        firebaseAnalytics.logEvent("valider_scan_piece_identite", bundle);

        // Hide file empty error
        fileEmptyError.setVisibility(View.GONE);

        // Show loading
        loading();

        // Cleared before the request so the dismiss listener does not show an error left over from
        // an earlier attempt.
        hasError = false;

        RequestBody requestRecto = RequestBody.create(MediaType.parse("image/jpeg"), recto);
        MultipartBody.Part fileRecto = MultipartBody.Part.createFormData("fileRecto", recto.getName(), requestRecto);

        RequestBody requestVerso = RequestBody.create(MediaType.parse("image/jpeg"), verso);
        MultipartBody.Part fileVerso = MultipartBody.Part.createFormData("fileVerso", verso.getName(), requestVerso);

        // The type goes to the server as a plain-text part next to the two image parts.
        RequestBody identityTypeReq = RequestBody.create(MediaType.parse("text/plain"), identityType);

        Call<ClientData> callGetInfo = HttpClientService.getInstance().getClient(this.getContext()).getClientInfo(fileRecto, fileVerso, identityTypeReq);
        // The call runs asynchronously; on Android, Retrofit delivers onFailure and onResponse on
        // the main thread, so the views and dialogs can be touched there.
        callGetInfo.enqueue(new Callback<ClientData>() {
            @Override
            public void onFailure(@NotNull Call<ClientData> call, @NotNull Throwable t) {
                error = new GenericError();
                try {
                    // A failure cause whose message is present is parsed as a GenericError JSON
                    // body. Any other case, or a parse exception, falls back to a generic
                    // INTERNAL_SERVER_ERROR with the localized text.
                    if (t.getCause() != null && t.getCause().getMessage() != null) {
                        String responseError = t.getCause().getMessage();
                        error = new Gson().fromJson(responseError, GenericError.class);
                    } else {
                        error = new GenericError("", "INTERNAL_SERVER_ERROR", ScanFragment.this.getActivity().getString(R.string.internal_server_error));
                    }
                } catch (Exception e1) {
                    error = new GenericError("", "INTERNAL_SERVER_ERROR", ScanFragment.this.getActivity().getString(R.string.internal_server_error));
                }
                // Must be set before the dismiss below, because dismissing fires the listener that
                // reads hasError and error to show the error dialog.
                hasError = true;

                // Hide loading
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onResponse(@NotNull Call<ClientData> call, @NotNull Response<ClientData> response) {
                // Success needs both a 2xx status and a parsed body. For passports both URIs point
                // to the same file, because validate sends filePassport as front and back.
                if (response.isSuccessful() && response.body() != null) {
                    hasError = false;

                    Uri frontPictureUri = Uri.fromFile(recto);
                    Uri backPictureUri = Uri.fromFile(verso);

                    listner.goToForm(response.body(), ScanFragment.this.identityType, frontPictureUri, backPictureUri);
                } else {
                    // A missing body and a non-2xx status with a body are handled alike: the error
                    // body is read as GenericError JSON, with the generic server error as
                    // fallback.
                    if (response.body() == null) {
                        hasError = true;

                        try {
                            error = new GenericError();
                            if (response.errorBody() == null) {
                                error = new GenericError("", "INTERNAL_SERVER_ERROR", ScanFragment.this.getActivity().getString(R.string.internal_server_error));
                            } else {
                                // errorBody().string() consumes the stream, so it can be read only
                                // once per response.
                                String responseError = response.errorBody().string();
                                error = new Gson().fromJson(responseError, GenericError.class);
                            }
                        } catch (Exception e) {
                            error = new GenericError("", "INTERNAL_SERVER_ERROR", ScanFragment.this.getActivity().getString(R.string.internal_server_error));
                        }
                    } else {
                        hasError = true;

                        try {
                            if (response.errorBody() != null) {
                                error = new GenericError();
                                String responseError = response.errorBody().string();
                                error = new Gson().fromJson(responseError, GenericError.class);
                            } else {
                                error = new GenericError("", "INTERNAL_SERVER_ERROR", ScanFragment.this.getActivity().getString(R.string.internal_server_error));
                            }
                        } catch (Exception e) {
                            error = new GenericError("", "INTERNAL_SERVER_ERROR", ScanFragment.this.getActivity().getString(R.string.internal_server_error));
                        }
                    }
                }

                // Hide loading
                if (loadingDialog != null) {
                    // Dismissed on success too; hasError is false then, so the dismiss listener
                    // shows nothing.
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @OnClick(R.id.scan_recto_button)
    public void scanRectoButton() {
        // Set before scanID so that onActivityResult stores the returned image as the front side.
        isRecto = true;

        scanID();
    }

    @OnClick(R.id.scan_verso_button)
    public void scanVersoButton() {
        isRecto = false;

        scanID();
    }

    @OnClick(R.id.scan_passport_button)
    public void scanPassportButton() {
        // Leaves isRecto as it is, because passport results go to filePassport whatever its value.
        scanID();
    }

    @OnClick(R.id.cin)
    public void showCinLayout() {
        // Send firebase event
        Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        firebaseAnalytics.logEvent("identification_via_cin", bundle);

        previousIdentityType = identityType;
        identityType = "CNI";

        cin.setBackground(color_selected);
        cin.setTextColor(getResources().getColor(R.color.colorWhite));

        passport.setBackground(color_unselected);
        passport.setTextColor(getResources().getColor(R.color.color_4f4f4f));

        stayCard.setBackground(color_unselected);
        stayCard.setTextColor(getResources().getColor(R.color.color_4f4f4f));

        cinLayout.setVisibility(View.VISIBLE);
        passportLayout.setVisibility(View.GONE);

        // Reset background
        resetBackground(identityType);

        // Example: going from STAY_CARD to CNI with displayTutoTimes at 2 schedules the tutorial,
        // and it drops to 1 when the tutorial shows.
        if (!previousIdentityType.equals(identityType) && displayTutoTimes > 0) {
            // Display scan tuto after 800 ms
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (isAdded()) displayScanTuto();
                }
            }, 800);
        }
    }

    @OnClick(R.id.stay_card)
    public void showStayCardLayout() {
        // Send firebase event
        Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        firebaseAnalytics.logEvent("identification_via_carte_sejour", bundle);

        previousIdentityType = identityType;
        identityType = "STAY_CARD";

        stayCard.setBackground(color_selected);
        stayCard.setTextColor(getResources().getColor(R.color.colorWhite));

        passport.setBackground(color_unselected);
        passport.setTextColor(getResources().getColor(R.color.color_4f4f4f));

        cin.setBackground(color_unselected);
        cin.setTextColor(getResources().getColor(R.color.color_4f4f4f));

        cinLayout.setVisibility(View.VISIBLE);
        passportLayout.setVisibility(View.GONE);

        // Reset background
        resetBackground(identityType);

        if (!previousIdentityType.equals(identityType) && displayTutoTimes > 0) {
            // Display scan tuto after 800 ms
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (isAdded()) displayScanTuto();
                }
            }, 800);
        }
    }

    @OnClick(R.id.passport)
    public void showPassportLayout() {
        // Send firebase event
        Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        firebaseAnalytics.logEvent("identification_via_passeport", bundle);

        previousIdentityType = identityType;
        identityType = "PASSPORT";

        passport.setBackground(color_selected);
        passport.setTextColor(getResources().getColor(R.color.colorWhite));

        cin.setBackground(color_unselected);
        cin.setTextColor(getResources().getColor(R.color.color_4f4f4f));

        stayCard.setBackground(color_unselected);
        stayCard.setTextColor(getResources().getColor(R.color.color_4f4f4f));

        passportLayout.setVisibility(View.VISIBLE);
        cinLayout.setVisibility(View.GONE);

        // Reset background
        resetBackground(identityType);

        if (!previousIdentityType.equals(identityType) && displayTutoTimes > 0) {
            // Display scan tuto after 800 ms
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (isAdded()) displayScanTuto();
                }
            }, 800);
        }
    }

    @OnClick(R.id.validate)
    public void validate() {
        if (!identityType.equalsIgnoreCase("PASSPORT") && fileRecto != null && fileVerso != null) { //CIN or Stay Card
            sendFiles(fileRecto, fileVerso, identityType);
        } else if (identityType.equalsIgnoreCase("PASSPORT") && filePassport != null) {
            sendFiles(filePassport, filePassport, identityType);
        } else {
            validate.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_rounded_balance_tab_not_selected, null));
            validate.setEnabled(false);
        }
    }

    @SuppressLint("InflateParams")
    private void loading() {
        if (loadingDialog == null) {
            loadingDialog = DialogPlus.newDialog(getContext())
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(getActivity().getLayoutInflater().inflate(R.layout.loading_layout, null)))
                    .setCancelable(false)
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus dialog) {
                            if (hasError && error != null) {
                                displayWsDialog(getActivity().getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getContext(), error.getCode(), getActivity().getString(R.string.internal_server_error)));
                            } else if (hasError) {
                                displayWsDialog(getActivity().getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getContext(), "INTERNAL_SERVER_ERROR", getActivity().getString(R.string.internal_server_error)));
                            }
                        }
                    })
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .create();
        }

        // Show loading
        loadingDialog.show();
    }

    private void displayWsDialog(String title, String body) {
        // Init dialog
        View view = wsDialog != null ? wsDialog.getHolderView() : getActivity().getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView textTitle = view.findViewById(R.id.title);
        TextView textBody = view.findViewById(R.id.body);

        textTitle.setText(title);
        textBody.setText(body);

        if (wsDialog == null) {
            wsDialog = DialogPlus.newDialog(getContext())
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(view))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            int i = view.getId();
                            if (i == R.id.close) {
                                if (wsDialog != null) {
                                    wsDialog.dismiss();
                                }
                            }
                        }
                    })
                    .create();
        }

        wsDialog.show();
    }

    private void displayScanTuto() {
        // Nulling the field first means the null check below always builds a new dialog around the
        // newly inflated view.
        scanTutoDialog = null;
        // Lowered on every display, including the first one from onCreateView, which does not
        // check the count.
        displayTutoTimes--;

        // Init dialog
        View view = getActivity().getLayoutInflater().inflate(R.layout.popin_identification_scan_tuto, null);
        RelativeLayout scanTutoCINStayCardRecto = view.findViewById(R.id.scan_tuto_cin_staycard_recto);
        RelativeLayout scanTutoCINStayCardVerso = view.findViewById(R.id.scan_tuto_cin_staycard_verso);
        RelativeLayout scanTutoPassport = view.findViewById(R.id.scan_tuto_passport);

        // A null type falls into the card branch, which shows the front and back tutorials.
        if (identityType != null && identityType.equalsIgnoreCase("PASSPORT")) {
            scanTutoPassport.setVisibility(View.VISIBLE);
            scanTutoCINStayCardRecto.setVisibility(View.GONE);
            scanTutoCINStayCardVerso.setVisibility(View.GONE);
        } else {
            scanTutoCINStayCardRecto.setVisibility(View.VISIBLE);
            scanTutoCINStayCardVerso.setVisibility(View.VISIBLE);
            scanTutoPassport.setVisibility(View.GONE);
        }

        if (scanTutoDialog == null) {
            scanTutoDialog = DialogPlus.newDialog(getContext())
                    .setContentHolder(new ViewHolder(view))
                    .setCancelable(false)
                    .setInAnimation(R.anim.fade_in)
                    .setOutAnimation(R.anim.fade_out)
                    .setContentBackgroundResource(R.color.color_3d253d_transparent_90)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            Handler mHandler = new Handler();

                            switch (view.getId()) {
                                // Each start button closes the tutorial and starts a capture. The
                                // card buttons set isRecto first, so the result lands in the
                                // matching slot.
                                case R.id.start_scan_recto:
                                    if (scanTutoDialog != null) {
                                        scanTutoDialog.dismiss();
                                        isRecto = true;

                                        scanID();
                                    }
                                    break;
                                case R.id.start_scan_verso:
                                    if (scanTutoDialog != null) {
                                        scanTutoDialog.dismiss();
                                        isRecto = false;

                                        scanID();
                                    }
                                    break;
                                case R.id.start_scan_passport:
                                    if (scanTutoDialog != null) {
                                        scanTutoDialog.dismiss();

                                        scanID();
                                    }
                                    break;
                            }
                        }
                    })
                    .create();
        }

        scanTutoDialog.show();
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);

        if (listner == null) {
            listner = (IdentificationFragmentsListner) getActivity();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        listner = null;

        super.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                File originalFile = (File) data.getExtras().get("data");

                // Scan CIN or Stay Card
                if (originalFile != null && (this.identityType.equalsIgnoreCase("CNI") || this.identityType.equalsIgnoreCase("STAY_CARD"))) {
                    if (isRecto) {
                        backgroundImageRecto.setVisibility(View.VISIBLE);
                        fileRecto = setImage(this.identityType, face01Title, face01description, scanRectoButtonLayout, backgroundImageRecto, originalFile);
                    } else {
                        backgroundImageVerso.setVisibility(View.VISIBLE);
                        fileVerso = setImage(this.identityType, face02Title, face02description, scanVersoButtonLayout, backgroundImageVerso, originalFile);
                    }

                    // Re-evaluated after every capture, so validate is enabled only once both card
                    // sides exist.
                    checkFiles(fileRecto, fileVerso);
                } else if (originalFile != null) {  // Scan Passport
                    backgroundImagePassport.setVisibility(View.VISIBLE);
                    this.filePassport = setImage(this.identityType, facePassportTitle, facePassportDescription, scanPassportButtonLayout, backgroundImagePassport, originalFile);

                    checkFiles(filePassport, filePassport);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, int[] grantResults) {
        // Launches the camera whenever the results are non-empty and CAMERA is now granted; the
        // requestCode is not compared.
        if (grantResults.length > 0 && hasPermissions(getContext(), Manifest.permission.CAMERA)) {
            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.putExtra("identityType", identityType);

            if ((intent.resolveActivity(getContext().getPackageManager()) != null)) {
                startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * Returns false at the first permission that is not granted. It returns true for a null
     * context, a null array or an empty list, because then nothing is checked.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
