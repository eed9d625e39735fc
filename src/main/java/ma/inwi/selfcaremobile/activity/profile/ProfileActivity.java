/*
 * Drives the user's profile screen. It loads the account (or the guest view) and its picture,
 * shows the main number, contact number, e-mail and addresses, and lets the user change those
 * values, the password, the picture and the app language. Every change goes through a DialogPlus
 * popup. The request callbacks record their outcome in shared flags (checkWsResponse,
 * changeInformationWsStats, wsError, the isMdn* flags, profileImageOperation) and then dismiss the
 * popup. The single onDismiss handler reads those flags to choose the next popup, then resets
 * them, so each flag must be set before dismiss is called. After a confirmed e-mail or number
 * change, closing the success popup logs in again with the stored login and password.
 */
package ma.inwi.selfcaremobile.activity.profile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;
import id.zelory.compressor.constraint.DefaultConstraint;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.activity.login_sso.LoginSSOActivity;
import ma.inwi.selfcaremobile.activity.transaction_history.TransactionHistory;
import ma.inwi.selfcaremobile.adapter.home.profile.MdnListAdapter;
import ma.inwi.selfcaremobile.adapter.home.profile.MesAdressesAdapter;
import ma.inwi.selfcaremobile.fragment.home.identification.ScanFragment;
import ma.inwi.selfcaremobile.listners.general.MainDelegate;
import ma.inwi.selfcaremobile.model.general.DataSource;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.login_sso.LoginSSOCredentials;
import ma.inwi.selfcaremobile.model.login_sso.LoginSSOResponse;
import ma.inwi.selfcaremobile.model.profile.Address;
import ma.inwi.selfcaremobile.model.profile.ChangeInformation;
import ma.inwi.selfcaremobile.model.profile.ChangeProfilRespnse;
import ma.inwi.selfcaremobile.model.profile.Utilisateur;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.service.sso.SessionManager;
import ma.inwi.selfcaremobile.utils.Config;
import ma.inwi.selfcaremobile.utils.DrawableClickListener;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.LockableScrollView;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is the dismiss listener of most of its popups, so their closings all reach
 * onDismiss, which tells them apart by comparing the dialog against the field references. The
 * generic message, success and guest popups do not use this listener. The fields below therefore
 * double as identity keys: a field is set to null after its dialog closes, so the next display
 * builds a new dialog and a later comparison cannot match the old one.
 */
public class ProfileActivity extends MainActivity implements OnDismissListener {

    //**** Constants
    public static final String DELETE_PROFILE_IMAGE = "DELETE_PROFILE_IMAGE";
    /**
     * Together with DELETE_PROFILE_IMAGE, this is one of the markers stored in
     * profileImageOperation when the picture popup closes. onDismiss compares them
     * case-insensitively to decide whether to open the delete confirmation or to report a failed
     * upload; any other value, including "", leads to neither.
     */
    public static final String POST_PROFILE_IMAGE = "POST_PROFILE_IMAGE";



    /**
     * A mask shown over the screen while an inline field (contact number or e-mail) is being
     * edited. cancelEditableField hides it again.
     */
    @BindView(R.id.activity_masque)
    public LinearLayout activityMasque;
    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;
    @BindView(R.id.banner_title)
    public TextView bannertitle;
    @BindView(R.id.language_chooser_switch)
    public SwitchButton languageSwitch;
    @BindView(R.id.language_chooser_francais)
    public TextView francaisTextView;
    @BindView(R.id.language_chooser_arabe)
    public TextView arabeTextView;
    @BindView(R.id.loading)
    public RelativeLayout loader;
    @BindView(R.id.loader_profile)
    public RelativeLayout loaderProfile;
    @BindView(R.id.scroll_profile)
    public LockableScrollView scrollProfile;
    @BindView(R.id.header)
    public LinearLayout header;
    @BindView(R.id.user_profile)
    public CircleImageView headerProfileImage;
    @BindView(R.id.user_name)
    public TextView userName;
    @BindView(R.id.adr_mail)
    public TextView adrMailLabel;
    @BindView(R.id.mail_text)
    public TextView mailValue;
    @BindView(R.id.profile_edit_email)
    public ImageView profileEditEmail;
    @BindView(R.id.num_contact)
    public TextView numContactLabel;
    @BindView(R.id.numdecontact_text)
    public TextView numContactValue;
    @BindView(R.id.num_principal)
    public TextView numPrincipalLabel;
    @BindView(R.id.numpricipal_text)
    public TextView numPricipalValue;
    @BindView(R.id.profile_picture)
    public CircleImageView profilePicture;
    @BindView(R.id.change_picture)
    public ImageView changePicture;
    @BindView(R.id.profile_mesadresses_title)
    public TextView mesAdressesText;
    @BindView(R.id.profile_mesadresses_indicateur)
    public ImageView mesAdressesIndicateur;
    @BindView(R.id.profile_mesadresses_triangle)
    public ImageView mesAdressesTriangle;
    @BindView(R.id.profile_mesadresses_hidden_layout)
    public LinearLayout mesAdressesHiddenLayout;
    @BindView(R.id.mesadresses_list)
    public ListView mesAdressesList;
    /**
     * Its height is set to the edited row's Y position plus the pixel value of 47 dp, so it grows
     * to reach just past the row that is opened for editing.
     */
    @BindView(R.id.test_layout)
    public LinearLayout testLayout;
    @BindView(R.id.edit_contact_mdn_layout)
    public RelativeLayout editContactMdnLayout;
    @BindView(R.id.edit_main_mdn_layout)
    public RelativeLayout editMainMdnLayout;
    @BindView(R.id.edit_email_layout)
    public RelativeLayout editEmailLayout;
    @BindView(R.id.edit_field_label)
    public TextView editFieldLabel;
    @BindView(R.id.edit_field)
    public EditText editField;
    /**
     * This field is not bound by ButterKnife. Each dialog display (password, main number, password
     * confirmation, picture) points it at that dialog's own button row, so it refers to whichever
     * dialog was set up last. Callbacks that hide or show it act on that row.
     */
    public LinearLayout actionsLayout;
    @BindView(R.id.edit_field_error)
    public TextView editFieldError;
    @BindView(R.id.edit_field_container)
    public RelativeLayout editFieldContainer;
    @BindView(R.id.validate_field)
    public RelativeLayout validateField;
    @BindView(R.id.cancel_field)
    public RelativeLayout cancelField;
    @BindView(R.id.change_password_layout)
    public RelativeLayout changePasswordLayout;

    /*Boites de dialogues*/
    public DialogPlus changePasswordDialog;
    /**
     * These references are set to null in onDismiss for the dialogs that use it as their listener.
     * The next display then creates a new dialog instead of showing the dismissed one.
     */
    public DialogPlus changeMainMdnDialog;
    public DialogPlus changeProfilePictureDialog;
    public DialogPlus wsDialog;
    public DialogPlus wsDialogGuest;
    public DialogPlus successDialog;
    public DialogPlus confirmPasswordDialog;
    public DialogPlus validationDeleteImageProfileDialog;


    /*Champ edittable*/
    public TextInputLayout oldPasswordLayout;
    /**
     * Views of the password-change form. initListeners looks them up in changePasswordDialogLayout
     * each time it runs and attaches their listeners.
     */
    public EditTextWithClickableDrawable oldPassword;
    public TextInputLayout newPasswordLayout;
    public EditTextWithClickableDrawable newPassword;
    public TextInputLayout confPasswordLayout;
    public EditTextWithClickableDrawable confPassword;
    /**
     * Field inside the password-confirmation popup. changeInformationsWs sends its text with every
     * e-mail or number change, and on success it becomes the password used to log in again.
     */
    public EditText passwordConfirmationField;
    public TextView confPasswordError;

    // variable change main mdn dialog
    public ListView mainMdnList;
    /**
     * Created when the main number dialog is first built, from the user's lines and current main
     * number. changeInformationsWs later reads the chosen number from it for a "mainMdn" request.
     */
    public MdnListAdapter mdnListAdapter;

    //Vues des boites de dialogues
    public View changePasswordDialogLayout;
    /**
     * Inflated in onCreate and inflated again in onDismiss after each close, so every new dialog
     * gets new views. initListeners must run after each inflation so that fields such as
     * mainMdnList point at the current views.
     */
    public View changeMainMdnDialogLayout;
    public View confirmPasswordDialogLayout;

    /*Loaders des boites de dialogues*/
    public AVLoadingIndicatorView confirmationLoader;

    /*Filters par defaut*/
    public InputFilter[] defaultFilters;

    //****** information utilisateur ******//
    public Utilisateur user = new Utilisateur();
    /**
     * Number chosen in the main number dialog. cancelEditableField writes it to the screen and to
     * user only when syncFields is set after a successful change.
     */
    public String selectedMainMdn = "";

    /**
     * Row in the picture popup holding the validate and cancel actions. onActivityResult reveals
     * it once an image has been taken or picked.
     */
    public RelativeLayout actionsLayoutContainer;

    //**** Recuperation du mdp saisi pour la connexion**//
    public String login;
    /**
     * Together with login, holds the credentials used by the success popup's dismiss listener to
     * authenticate again. It is filled only in the success callback of changeInformation, from the
     * confirmation field.
     */
    public String password;

    //change information
    public ChangeInformation changeInformation;
    /**
     * Error body parsed from the last failed change request, read by onDismiss to pick the
     * message. It is cleared to null after each dismissal of the password or confirmation dialog.
     */
    public GenericError wsError;

    //****** Gestion flags ******//
    public String editableField;
    /**
     * Read from the launch extras in getExtras. A guest is shown the default picture, uses the
     * guest user endpoint, and is sent to the guest popup by every editing action.
     */
    public boolean isGuest;
    /**
     * Set to true when a change request is sent and to false by cancel or close. onDismiss shows a
     * success or error message only when it is true, so closing a popup by hand produces no
     * message.
     */
    public boolean checkWsResponse;
    /**
     * Outcome of the last change request: true on success, false on error or forbidden. onDismiss
     * resets it to true after reading it.
     */
    public boolean changeInformationWsStats;
    /**
     * This flag and the three below are cleared at the start of each error callback in
     * changeInformation. At most one is then set from the error code, and onDismiss uses it to
     * choose the fallback message text.
     */
    public boolean isMdnUsed;
    public boolean isMdnNotValid;
    public boolean isAccountDoesntExist;
    public boolean isMdnNotAttached;
    /**
     * True only when the main number dialog was validated with a number that differs from the
     * current one. In that case onDismiss opens the password confirmation.
     */
    public boolean confirmChangeMainMdn;
    /**
     * Set after a successful change so that cancelEditableField copies the new value into the
     * visible field before closing the editor. Back navigation clears it so nothing is copied.
     */
    public boolean syncFields;


    //**** Photo de profil ****//
    public boolean enableDeletePicture;
    /**
     * Views of the picture popup. They are looked up each time displayChangeProfilePictureImage
     * runs and stay null until it first runs, so onActivityResult and onDismiss depend on that
     * popup having been shown.
     */
    public ImageView imgPreview;
    /**
     * Bitmap shown in the preview. After a successful upload it also becomes the displayed and
     * cached profile picture.
     */
    public Bitmap capturedBitmap;
    public TextView validateProfilePicture;
    public LinearLayout optionsLayout;
    /**
     * Result of the last upload. onDismiss reports an error when the operation was POST and this
     * is false, then resets it.
     */
    public boolean isUploadImageProfileSucced;
    /**
     * Empty, POST_PROFILE_IMAGE or DELETE_PROFILE_IMAGE. It is set just before the picture popup
     * is dismissed or the upload starts, and reset to "" in onDismiss.
     */
    public String profileImageOperation;
    public boolean isDeleteImageProfileSucced;
    public AVLoadingIndicatorView uploadprofileImageLoader;
    /**
     * File that is uploaded. The camera path saves the thumbnail at quality 50; the gallery path
     * compresses the picked file first. It is set back to null when the picture popup closes.
     */
    public File profileImageFile;

    /**
     * Builds and shows the popup for changing the picture. The layout is inflated and the view
     * fields are reassigned on every call, but the dialog is created only when the field is null;
     * onDismiss clears that field, so each opening builds a new dialog on the new layout. The
     * delete option appears only while enableDeletePicture is true, and the camera option is
     * hidden on devices without a camera.
     */
    private void displayChangeProfilePictureImage() {

        final LayoutInflater inflater = getLayoutInflater();
        final View dialoglayout = inflater.inflate(R.layout.popup_change_profile_image_otions, null);
        final TextView title = (TextView) dialoglayout.findViewById(R.id.title);

        PackageManager pm = getPackageManager();

        imgPreview = dialoglayout.findViewById(R.id.img_preview);
        optionsLayout = dialoglayout.findViewById(R.id.options_layout);
        validateProfilePicture = dialoglayout.findViewById(R.id.validate);
        actionsLayoutContainer = dialoglayout.findViewById(R.id.actions_layout_container);
        AVLoadingIndicatorView deleteProfileImageLoader = dialoglayout.findViewById(R.id.delete_profile_image_loader);
        uploadprofileImageLoader = dialoglayout.findViewById(R.id.upload_profile_image_loader);
        actionsLayout = dialoglayout.findViewById(R.id.actions_layout);
        TextView deleteProfileTW = dialoglayout.findViewById(R.id.delete_profile);

        if (enableDeletePicture)
            deleteProfileTW.setVisibility(View.VISIBLE);
        else
            deleteProfileTW.setVisibility(View.GONE);

        // FEATURE_CAMERA reports a back-facing camera. Without one, the camera option is removed
        // from the popup.
        boolean hasCamera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
        if (!hasCamera) {
            dialoglayout.findViewById(R.id.camera).setVisibility(View.GONE);
        }

        title.setText(getResources().getString(R.string.popup_information));

        if (changeProfilePictureDialog == null) {
            changeProfilePictureDialog = DialogPlus.newDialog(this).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(dialoglayout)).setCancelable(false)
                    .setOnDismissListener(this).setBackgroundColorResId(R.color.colorTransparent).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                // Request code 0 is matched in onActivityResult, which reads the
                                // thumbnail from the "data" extra. The intent is launched only
                                // when some app can resolve it, and a launch exception is ignored.
                                case R.id.camera:
                                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                                        try {
                                            startActivityForResult(takePictureIntent, 0);
                                        } catch (Exception ex) {
                                        }
                                    }
                                    break;
                                // Request code 1 asks for an image from external storage.
                                // onActivityResult resolves the returned URI to a file path and
                                // compresses that file.
                                case R.id.gallery:
                                    Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    try {
                                        startActivityForResult(pickPhoto, 1);
                                    } catch (Exception ex) {
                                    }
                                    break;

                                // Cancel has two meanings. While the option list is visible it
                                // closes the popup. While a preview is shown it only returns to
                                // the option list and hides the preview and actions, leaving the
                                // popup open.
                                case R.id.cancel:
                                    if(changeProfilePictureDialog != null){
                                        if (optionsLayout.getVisibility() == View.VISIBLE){
                                            changeProfilePictureDialog.dismiss();
                                        }
                                        else{
                                            imgPreview.setVisibility(View.GONE);
                                            optionsLayout.setVisibility(View.VISIBLE);
                                            validateProfilePicture.setVisibility(View.GONE);
                                            actionsLayoutContainer.setVisibility(View.GONE);
                                        }
                                    }

                                    break;
                                case R.id.close:
                                    if(changeProfilePictureDialog != null)
                                        changeProfilePictureDialog.dismiss();
                                    break;

                                // Does nothing until onActivityResult has produced a file.
                                // Otherwise it logs the event, swaps the buttons for the loader
                                // and starts the upload; the upload callback dismisses the popup.
                                case R.id.validate:
                                    if(profileImageFile != null) {
                                        Bundle params = new Bundle();
                                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ProfileActivity.this);
                                        mFirebaseAnalytics.logEvent("valider_changement_photo_profil", params);

                                        actionsLayout.setVisibility(View.GONE);
                                        uploadprofileImageLoader.setVisibility(View.VISIBLE);
                                        profileImageOperation = POST_PROFILE_IMAGE;
                                        uploadProfileImageWS();
                                    }
                                    break;

                                case R.id.delete_profile:
                                    // the deletion is confirmed in a separate dialog once this one is dismissed
                                    // The flag is cleared so that the confirmation dialog reports
                                    // an error unless deletion succeeds or the user cancels.
                                    isDeleteImageProfileSucced = false;
                                    profileImageOperation = DELETE_PROFILE_IMAGE;
                                    changeProfilePictureDialog.dismiss();
                                    break;

                                default:
                                    break;
                            }
                        }
                    }).create();
        }

        changeProfilePictureDialog.show();

    }

    /**
     * Asks the user to confirm deletion. The dialog is built again on a new layout at every call.
     * The local loader decides whether cancel and close may dismiss it: they do nothing while a
     * delete request is running.
     */
    private void displayConfirmDeleteImageProfileDialog() {

        final LayoutInflater inflater = getLayoutInflater();
        final View dialoglayout = inflater.inflate(R.layout.popup_confirmation, null);
        final TextView body = (TextView) dialoglayout.findViewById(R.id.body);
        final LinearLayout actionsLayout1 = (LinearLayout) dialoglayout.findViewById(R.id.actions_layout);
        final AVLoadingIndicatorView loader = (AVLoadingIndicatorView) dialoglayout.findViewById(R.id.confirmation_loader);

        body.setText(getResources().getString(R.string.M10410));

        validationDeleteImageProfileDialog = DialogPlus.newDialog(this).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(dialoglayout)).setCancelable(false)
                .setOnDismissListener(this).setBackgroundColorResId(R.color.colorTransparent).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {

                            case R.id.cancel:
                                if(validationDeleteImageProfileDialog != null && loader.getVisibility() == View.GONE) {
                                    validationDeleteImageProfileDialog.dismiss();
                                }
                                isDeleteImageProfileSucced = true;

                                break;
                            case R.id.close:
                                if(validationDeleteImageProfileDialog != null && loader.getVisibility() == View.GONE) {
                                    validationDeleteImageProfileDialog.dismiss();
                                }
                                isDeleteImageProfileSucced = true;

                                break;

                            // Hides the buttons and shows the loader before the request, so cancel
                            // and close stay inactive until deleteProfileImage dismisses the
                            // dialog from its callback.
                            case R.id.validate:
                                actionsLayout1.setVisibility(View.GONE);
                                loader.setVisibility(View.VISIBLE);
                                deleteProfileImage();
                                break;

                            default:
                                break;
                        }
                    }
                }).create();

        validationDeleteImageProfileDialog.show();
    }

    /**
     * Sends the delete request. On success both picture views show the default drawable, the
     * delete option is disabled and the cached bmPicture is cleared, so getProfilePicture will not
     * reuse the old image. Every outcome dismisses the confirmation dialog, whose onDismiss
     * reports an error when isDeleteImageProfileSucced is false.
     */
    private void deleteProfileImage() {
        HttpClientService.getInstance().getSSOClient(this).deleteProfileImage().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if(response.isSuccessful()) {
                    isDeleteImageProfileSucced = true;
                    profilePicture.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.profil_default, null));
                    headerProfileImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.profil_default, null));
                    enableDeletePicture = false;
                    bmPicture = null;
                }
                else {
                    isDeleteImageProfileSucced = false;
                }
                validationDeleteImageProfileDialog.dismiss();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                isDeleteImageProfileSucced = false;
                validationDeleteImageProfileDialog.dismiss();
            }
        });
    }

    /**
     * Uploads profileImageFile as a multipart part named "file" with type image/jpeg. The file
     * name is URL-encoded in UTF-8; an encoding exception shows the generic error popup. Success
     * shows capturedBitmap in both picture views, caches it and enables deletion; failure disables
     * deletion. Every outcome dismisses the picture popup so onDismiss can report a failed POST.
     */
    private void uploadProfileImageWS() {
        MultipartBody.Part profileImage = null;

        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("image/jpeg"), profileImageFile);
        try {
            profileImage = MultipartBody.Part.createFormData("file", URLEncoder.encode(profileImageFile.getName(),"utf-8"), requestFile);
        } catch (Exception e) {
            displayWsDialog(getString(R.string.erreur_popup_title), getString(R.string.internal_server_error));
        }

        HttpClientService.getInstance().getSSOClient(this).uploadProfileImage(profileImage).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()) {
                    isUploadImageProfileSucced = true;
                    profilePicture.setImageBitmap(capturedBitmap);
                    headerProfileImage.setImageBitmap(capturedBitmap);
                    bmPicture = capturedBitmap;
                    enableDeletePicture = true;
                }
                else {
                    isUploadImageProfileSucced = false;
                    enableDeletePicture = false;
                }
                if(changeProfilePictureDialog != null)
                    changeProfilePictureDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                isUploadImageProfileSucced = false;
                enableDeletePicture = false;
                if(changeProfilePictureDialog != null)
                    changeProfilePictureDialog.dismiss();
            }
        });
    }


    /**
     * Shows the password check that precedes every e-mail or number change. The views are looked
     * up again at every call because onDismiss inflates a new layout after each close, and the
     * dialog is built only when the field is null. eventName is the analytics event logged when a
     * non-empty password is submitted.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void displayConfirmPasswordDialog(String eventName){
        actionsLayout = confirmPasswordDialogLayout.findViewById(R.id.actions_layout);
        confirmationLoader = confirmPasswordDialogLayout.findViewById(R.id.confirmation_loader);
        passwordConfirmationField = confirmPasswordDialogLayout.findViewById(R.id.password_confirmation_field);
        confPasswordError = confirmPasswordDialogLayout.findViewById(R.id.conf_password_error);
        confPasswordError.setVisibility(View.GONE);
        if(confirmPasswordDialog == null) {
            confirmPasswordDialog = DialogPlus.newDialog(this).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(confirmPasswordDialogLayout)).setCancelable(false)
                    .setOnDismissListener(this).setBackgroundColorResId(R.color.colorTransparent).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {

                                case R.id.cancel:
                                    checkWsResponse = false;
                                    if(confirmPasswordDialog != null)
                                        confirmPasswordDialog.dismiss();

                                    break;
                                case R.id.close:
                                    checkWsResponse = false;
                                    if(confirmPasswordDialog != null)
                                        confirmPasswordDialog.dismiss();
                                    break;

                                case R.id.validate:
                                    initListeners();
                                    // Hides the error as soon as the field is touched. Returning
                                    // false lets the touch continue to the field for focus and
                                    // cursor placement.
                                    passwordConfirmationField.setOnTouchListener(new View.OnTouchListener(){
                                        @Override
                                        public boolean onTouch(View view, MotionEvent event) {
                                            confPasswordError.setVisibility(View.GONE);
                                            return false;
                                        }
                                    });
                                    Utils.hideKeyboard(ProfileActivity.this);
                                    boolean isPasswordFieldValid = true;

                                    if(passwordConfirmationField.getText().toString().isEmpty()){
                                        isPasswordFieldValid = false;
                                        confPasswordError.setText(getResources().getString(R.string.M1001));
                                        confPasswordError.setVisibility(View.VISIBLE);
                                    }

                                    if(isPasswordFieldValid){
                                        Bundle params = new Bundle();
                                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ProfileActivity.this);
                                        mFirebaseAnalytics.logEvent(eventName, params);
                                        confPasswordError.setVisibility(View.GONE);

                                        // Hides the buttons, shows the loader and locks the field
                                        // while the request runs. changeInformation dismisses the
                                        // dialog afterwards, except on INVALID_PASSWORD, where it
                                        // unlocks the field so the user can retry.
                                        actionsLayout.setVisibility(View.GONE);
                                        confirmationLoader.setVisibility(View.VISIBLE);
                                        passwordConfirmationField.setEnabled(false);
                                        changeInformation();
                                    }

                                    break;

                                default:
                                    break;
                            }
                        }
                    }).create();
        }

        confirmPasswordDialog.show();
    }

    /**
     * Popup shown to guests for any action reserved to members. It is created once and reused
     * because its field is never set to null. Validating dismisses it and calls logout with the
     * guest flag.
     */
    private void displayGuestDialog() {
        final LayoutInflater inflater = getLayoutInflater();
        final View dialoglayout = inflater.inflate(R.layout.popin_login_guest, null);
        if (wsDialogGuest == null) {
            wsDialogGuest = DialogPlus.newDialog(this).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(dialoglayout)).setCancelable(false).setBackgroundColorResId(R.color.colorTransparent).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(DialogPlus dialog, View view) {
                    switch (view.getId()) {
                        case R.id.close:
                            if (wsDialogGuest != null)
                                wsDialogGuest.dismiss();
                            break;
                        case R.id.validate:
                            if (wsDialogGuest != null) {
                                wsDialogGuest.dismiss();
                                logout(isGuest);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }).create();
        }
        wsDialogGuest.show();
    }

    /**
     * Generic message dialog. It is built again over the new layout unless it is still showing. It
     * has no dismiss listener, so closing it never reaches onDismiss.
     */
    private void displayWsDialog(String title, String body) {
        final LayoutInflater inflater = getLayoutInflater();
        final View dialoglayout = inflater.inflate(R.layout.ws_popup_information, null);
        final TextView _title = (TextView) dialoglayout.findViewById(R.id.title);
        final TextView _body = (TextView) dialoglayout.findViewById(R.id.body);

        _title.setText(title);
        _body.setText(body);
        if (wsDialog == null || !wsDialog.isShowing()) {
            wsDialog = DialogPlus.newDialog(this).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(dialoglayout)).setCancelable(false).setBackgroundColorResId(R.color.colorTransparent).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(DialogPlus dialog, View view) {
                    switch (view.getId()) {
                        case R.id.close:
                            if (wsDialog != null)
                                wsDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            }).create();
        }
        wsDialog.show();
    }

    /**
     * Information popup shown after a successful e-mail or number change. It is created once and
     * then reused. Its own dismiss listener, not onDismiss, handles closing: it starts
     * authenticate only when both login and password are non-empty, so the session is renewed with
     * the credentials that changed.
     */
    private void displaySuccessDialog(String title,String body) {
        final LayoutInflater inflater = getLayoutInflater();
        final View dialoglayout = inflater.inflate(R.layout.ws_popup_information, null);
        final TextView _title = (TextView) dialoglayout.findViewById(R.id.title);
        final TextView _body = (TextView) dialoglayout.findViewById(R.id.body);

        _title.setText(title);
        _body.setText(body);
        if (successDialog == null) {
            successDialog = DialogPlus.newDialog(this).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(dialoglayout)).setCancelable(false).setBackgroundColorResId(R.color.colorTransparent).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(DialogPlus dialog, View view) {
                    switch (view.getId()) {
                        case R.id.close:
                            if (successDialog != null)
                                successDialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            }).setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(com.orhanobut.dialogplus.DialogPlus dialog) {
                    // re-authenticate with the updated credentials
                    if(login != null && !login.isEmpty()){
                        if(password != null && !password.isEmpty()){
                            authenticate(login, password);
                        }
                    }
                }
            }).create();
        }
        successDialog.show();
    }

    //****** Methode overridé ******//

   @Override
    public void getProfilePicture() {
        // Decides where the picture comes from. A member with a cached bitmap gets it shown
        // immediately with no request. A guest always gets the default drawable. Otherwise the
        // image is downloaded.
        if ((!isGuest) && (bmPicture != null)) {
            profilePicture.setImageBitmap(bmPicture);
            headerProfileImage.setImageBitmap(bmPicture);
            return;
        }
        if (isGuest) {
            profilePicture.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.profil_default, null));
            headerProfileImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.profil_default, null));
            return;
        }
       // A successful body is decoded as a bitmap. A body that does not decode turns off the
       // delete option, and a decoded image turns it on.
       HttpClientService.getInstance().getSSOClient(this).getProfileImage().enqueue(new Callback<ResponseBody>() {
           @Override
           public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
               if(response.isSuccessful()) {
                   if(response.body() != null) {
                       Bitmap bmPicture = BitmapFactory.decodeStream(response.body().byteStream());
                       if (bmPicture != null) {
                           profilePicture.setImageBitmap(bmPicture);
                           headerProfileImage.setImageBitmap(bmPicture);
                           enableDeletePicture = true;
                       } else
                           enableDeletePicture = false;
                   }
               }
               else {
                   // When the error body is absent, the generic error popup is shown. Otherwise
                   // only a parsed NOT_FOUND code disables deletion, and any other code leaves
                   // enableDeletePicture as prepareView set it (true).
                   if(response.errorBody() == null)
                       displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ProfileActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                   else {
                       try {
                           String result = response.errorBody().string();
                           Gson gson = new Gson();
                           GenericError geErrorResp = gson.fromJson(result, GenericError.class);
                           if (geErrorResp != null) {
                               if (geErrorResp.getCode().equalsIgnoreCase("NOT_FOUND"))
                                   enableDeletePicture = false;
                           }
                       } catch (Exception e) {
                           // An unreadable or unparsable error body also disables deletion. No
                           // popup is shown in this case.
                           enableDeletePicture = false;
                       }
                   }
               }
           }

           @Override
           public void onFailure(Call<ResponseBody> call, Throwable t) {
               enableDeletePicture = false;
           }
       });
    }

    /**
     * Reads the launch extras. isGuest is read before the redirect is handled because
     * showTransactions checks it. redirectTo defaults to a single space, which passes the
     * non-empty test but matches no target, so without the extra nothing is opened. A
     * case-insensitive match on "Historique transactions" opens the history at once.
     */
    public void getExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            String redirectTo = " ";
            if (extras.getString("redirectTo") != null) {
                redirectTo = extras.getString("redirectTo");
            }
            isGuest = extras.getBoolean("isGuest");
            if (redirectTo != null && !redirectTo.equalsIgnoreCase("")) {
                if (redirectTo.equalsIgnoreCase("Historique transactions")) {
                    showTransactions();
                }

            }
        }
    }

    /**
     * The order matters. The three dialog layouts are inflated before ButterKnife binding and
     * before initListeners, which looks views up inside them. getExtras runs before
     * manageTopLayout and fetchUser so both see the right isGuest. prepareView sets the language
     * switch before initListeners attaches its listener, so that setup does not restart the
     * activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.profile_activity);
        changePasswordDialogLayout = View.inflate(this, R.layout.popup_change_password_, null);
        changeMainMdnDialogLayout = View.inflate(this, R.layout.popup_change_main_mdn_, null);
        confirmPasswordDialogLayout = View.inflate(this, R.layout.popup_confirm_password_, null);
        ButterKnife.bind(this);
        getExtras();
        changePolices();
        prepareView();
        manageTopLayout(this, isGuest);
        initListeners();
        fetchUser();
    }

    /**
     * Handles every request code the same way. When at least one result arrived and
     * Utils.isExternalStoragePermitted agrees, the picture popup opens. Otherwise nothing happens
     * and the user must tap the picture again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NotNull String[] permissions, int[] grantResults) {
        if (grantResults.length > 0) {

            if (Utils.isExternalStoragePermitted())
                displayChangeProfilePictureImage();
        }
    }

    /**
     * Completes a picture pick. Request 0 is the camera thumbnail and request 1 is a gallery
     * image. Both reveal the action row and, when a bitmap is available, switch the popup from the
     * option list to the preview with the validate button. The picture popup must already have
     * been shown, because its views are used here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    actionsLayoutContainer.setVisibility(View.VISIBLE);
                    capturedBitmap = (Bitmap) data.getExtras().get("data");
                    if (capturedBitmap != null) {
                        imgPreview.setImageBitmap(capturedBitmap);
                        optionsLayout.setVisibility(View.GONE);
                        validateProfilePicture.setVisibility(View.VISIBLE);
                        imgPreview.setVisibility(View.VISIBLE);
                        // The thumbnail is written to a file at quality 50, and that file is what
                        // the validate button uploads. When this returns null, validate does
                        // nothing.
                        profileImageFile = Utils.saveImageWithQuality(this, capturedBitmap, 50);

                        if(profileImageFile != null) {
                            Uri fileUri = FileProvider.getUriForFile(this, getApplicationContext()
                                    .getPackageName() + ".ma.inwi.selfcaremobile.provider",profileImageFile);
                        }

                    }
                }
                break;
            case 1:
                if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                    actionsLayoutContainer.setVisibility(View.VISIBLE);
                    Uri fileUri = data.getData();
                    if(fileUri != null) {
                        // The content URI is turned into a file path, and that file becomes
                        // profileImageFile before compression.
                        String realPath = Utils.getRealPathFromURIPath(fileUri, ProfileActivity.this);

                        profileImageFile = new File(realPath);

                        try {
                            File imageFile = profileImageFile;
                            // runBlocking blocks the calling thread until the compressor, running
                            // on the IO dispatcher with the default constraint, returns the
                            // compressed file, which replaces profileImageFile.
                            profileImageFile = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> Compressor.INSTANCE.compress(this, imageFile, Dispatchers.getIO(), compression -> { compression.constraint(new DefaultConstraint()); return Unit.INSTANCE; }, continuation));
                        } catch (Exception e) {
                            // If compression throws, the method returns: no preview is shown and
                            // profileImageFile remains the uncompressed file.
                            return;
                        }
                        capturedBitmap = BitmapFactory.decodeFile(profileImageFile.getPath());
                        if (capturedBitmap != null) {
                            imgPreview.setImageBitmap(capturedBitmap);
                            optionsLayout.setVisibility(View.GONE);
                            validateProfilePicture.setVisibility(View.VISIBLE);
                            imgPreview.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
        }

    }

    /**
     * Central follow-up after a dialog closes. The branch is chosen by comparing the dialog with
     * each stored reference. Each branch reads the flags left by the callbacks, shows the
     * resulting message or next dialog, and then resets state so the next attempt starts clean.
     */
    @Override
    public void onDismiss(DialogPlus dialog) {
        // A password change reports its outcome only when a request was sent. Success shows the
        // M10411 message. Failure uses wsError's code when one was parsed, and the generic server
        // error otherwise.
        if (dialog == changePasswordDialog) {
            if(checkWsResponse) {
                if (changeInformationWsStats) {
                    displayWsDialog(getResources().getString(R.string.popup_information), getString(R.string.M10411));
                    actionsLayout.setVisibility(View.VISIBLE);
                    confirmationLoader.setVisibility(View.GONE);


                } else if (wsError != null)
                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ProfileActivity.this, wsError.getCode(), getResources().getString(R.string.internal_server_error)));
                else
                    displayWsDialog(getString(R.string.erreur_popup_title), getString(R.string.internal_server_error));
            }
            // The reset runs for every close, including cancel. The dialog reference is set to
            // null so the next display builds a new one, the three fields are cleared, and
            // listeners are attached again.
            changeInformationWsStats = true;
            changePasswordDialog = null;
            wsError = null;
            checkWsResponse = false;
            cleanChangePassworsFields();
            initListeners();
        }
        else if (dialog == changeMainMdnDialog) {

            // Opens the password check only for a validated, different number. Cancel, close or
            // choosing the current number end the flow here.
            if (confirmChangeMainMdn)
                displayConfirmPasswordDialog("valider_changement_numero_principal");

            changeMainMdnDialog = null;
            confirmChangeMainMdn = false;
            // A new layout is inflated for the next main number dialog. initListeners runs after
            // it so that mainMdnList and its click listener point at the new list.
            changeMainMdnDialogLayout = View.inflate(ProfileActivity.this, R.layout.popup_change_main_mdn_, null);
            initListeners();


        }
        else if (dialog == confirmPasswordDialog){
            // After a successful e-mail or number change, the success popup is shown. Setting
            // syncFields before cancelEditableField makes the edited value appear on screen as the
            // editor closes.
            if(checkWsResponse){
                if (changeInformationWsStats){
                    displaySuccessDialog(getResources().getString(R.string.popup_information), getString(R.string.M10411));

                    syncFields = true;
                    cancelEditableField();
                }
                else if (wsError != null){
                    // The text shown is the one ErrorMessages maps from the code. The fallback
                    // string depends on the flag that matched, e.g. M1046 for an already used
                    // number and M1003 for an invalid one. Codes with no flag use the error title
                    // instead of the information title.
                    if (isMdnUsed)
                        displayWsDialog(getString(R.string.popup_information), ErrorMessages.manageErrorMessage(ProfileActivity.this, wsError.getCode(), getResources().getString(R.string.M1046)));
                    else if (isMdnNotValid)
                        displayWsDialog(getString(R.string.popup_information), ErrorMessages.manageErrorMessage(ProfileActivity.this, wsError.getCode(), getResources().getString(R.string.M1003)));
                    else if (isAccountDoesntExist)
                        displayWsDialog(getString(R.string.popup_information), ErrorMessages.manageErrorMessage(ProfileActivity.this, wsError.getCode(), getResources().getString(R.string.internal_server_error)));
                    else if (isMdnNotAttached)
                        displayWsDialog(getString(R.string.popup_information), ErrorMessages.manageErrorMessage(ProfileActivity.this, wsError.getCode(), getResources().getString(R.string.internal_server_error)));
                    else
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ProfileActivity.this, wsError.getCode(), getResources().getString(R.string.internal_server_error)));
                }
                else
                    displayWsDialog(getString(R.string.erreur_popup_title), getString(R.string.internal_server_error));
            }
            changeInformationWsStats = true;
            confirmPasswordDialog = null;
            wsError = null;
            checkWsResponse = false;
            // The confirmation layout is inflated again and initListeners runs, so
            // displayConfirmPasswordDialog and the listeners find an unlocked field with no error.
            confirmPasswordDialogLayout = View.inflate(ProfileActivity.this, R.layout.popup_confirm_password_, null);

            initListeners();
        }
        else if (dialog == changeProfilePictureDialog) {
            // The delete choice only closes the picture popup; the confirmation opens here, once
            // the popup is gone. A failed upload is reported here. A successful upload or a plain
            // close shows nothing.
            if ((profileImageOperation != null && profileImageOperation.equalsIgnoreCase(DELETE_PROFILE_IMAGE))) {
                displayConfirmDeleteImageProfileDialog();
            } else if ((profileImageOperation != null && profileImageOperation.equalsIgnoreCase(POST_PROFILE_IMAGE) && !isUploadImageProfileSucced)) {
                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.internal_server_error));
            }

            // The preview and every upload or delete marker are reset, and the file is dropped, so
            // the next opening of the picture popup starts at the option list.
            changeProfilePictureDialog = null;
            imgPreview.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.VISIBLE);
            validateProfilePicture.setVisibility(View.GONE);
            profileImageOperation = "";
            isDeleteImageProfileSucced = false;
            isUploadImageProfileSucced = false;
            profileImageFile = null;
        }
        else if (dialog == validationDeleteImageProfileDialog){
            if (!isDeleteImageProfileSucced) {
                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.internal_server_error));
            }
        }
    }

    /**
     * Logs a screen_view analytics event each time the screen comes to the foreground, not only on
     * creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle params = new Bundle();
        params.putString("screen_name", "Profil");
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);


    }


    //****** Methode dites générale ******//

    public void prepareView() {
        // Initial state. Deletion stays allowed until the picture download says otherwise, and the
        // loader covers the content until manageUser fills it. An empty editableField means no
        // inline editor is open.
        enableDeletePicture = true;
        isDeleteImageProfileSucced = false;
        profileImageOperation = "";
        bannertitle.setText(getResources().getString(R.string.profile_monprofil));
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_factures_top_bar));
        loaderProfile.setVisibility(View.VISIBLE);
        scrollProfile.setVisibility(View.GONE);
        editableField = "";
        //language switch
        if (SharedPreferencesUtil.getValue(this, "language").equalsIgnoreCase("fr"))
            languageSwitch.setChecked(false);
        else
            languageSwitch.setChecked(true);

        //Gestion du champ edittable
        defaultFilters = editField.getFilters();
        //Flags
        isMdnUsed = false;
        // Every error flag starts false. changeInformation clears them again before each error is
        // analysed.
        isMdnNotValid = false;
        isAccountDoesntExist = false;
        isMdnNotAttached = false;

        // The picture is loaded only once DataSource.areBalancesReady becomes non-zero. A
        // background thread checks it once per second, so a value set after 2.5 s starts the
        // download on the UI thread at the next check, about 3 s in. An interrupt ends the wait
        // silently and no picture is requested.
        new Thread() {
            @Override
            public void run() {
                try {
                    while (DataSource.areBalancesReady == 0) {
                        Thread.sleep(1000);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //*** Recuperation de l'image de profile si elle existe ***//
                            getProfilePicture();
                        }
                    });
                } catch (InterruptedException e) {
                }
            }
        }.start();
    }

    /**
     * Sets the font of the three value fields: the medium Latin font when the stored language is
     * exactly "fr", the Arabic font for any other value.
     */
    private void changePolices() {
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            Utils.changeTextviewFont(ProfileActivity.this, numPricipalValue, "inwi-medium.otf");
            Utils.changeTextviewFont(ProfileActivity.this, numContactValue, "inwi-medium.otf");
            Utils.changeTextviewFont(ProfileActivity.this, mailValue, "inwi-medium.otf");
        } else {
            Utils.changeTextviewFont(ProfileActivity.this, numPricipalValue, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(ProfileActivity.this, numContactValue, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(ProfileActivity.this, mailValue, "hacen_casablanca.ttf");
        }
    }

    /**
     * Looks views up again in the current dialog layouts and attaches all form listeners. It must
     * run again whenever a layout is inflated anew, which is why onCreate, onDismiss,
     * displayChangePasswordDialog and the confirmation's validate button call it. Fonts follow the
     * stored language in the same way as changePolices.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        //Champs du formulaire de changement du mot de passe
        oldPasswordLayout = changePasswordDialogLayout.findViewById(R.id.old_password_layout);
        oldPassword = changePasswordDialogLayout.findViewById(R.id.old_password);
        newPasswordLayout = changePasswordDialogLayout.findViewById(R.id.new_password_layout);
        newPassword = changePasswordDialogLayout.findViewById(R.id.new_password);
        confPasswordLayout = changePasswordDialogLayout.findViewById(R.id.conf_new_password_layout);
        confPassword = changePasswordDialogLayout.findViewById(R.id.conf_new_password);

        EditTextWithClickableDrawable confirmPasswordField = confirmPasswordDialogLayout.findViewById(R.id.password_confirmation_field);
        TextInputLayout confirmPasswordLayout = confirmPasswordDialogLayout.findViewById(R.id.confirm_password_layout);

        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            Utils.changeLayoutFont(ProfileActivity.this, oldPasswordLayout, "inwi-medium.otf");
            Utils.changeInputTextFont(ProfileActivity.this, oldPassword, "inwi-medium.otf");
            Utils.changeLayoutFont(ProfileActivity.this, newPasswordLayout, "inwi-medium.otf");
            Utils.changeInputTextFont(ProfileActivity.this, newPassword, "inwi-medium.otf");
            Utils.changeLayoutFont(ProfileActivity.this, confPasswordLayout, "inwi-medium.otf");
            Utils.changeInputTextFont(ProfileActivity.this, confPassword, "inwi-medium.otf");
            Utils.changeInputTextFont(ProfileActivity.this, confirmPasswordField, "inwi-medium.otf");
            Utils.changeLayoutFont(ProfileActivity.this, confirmPasswordLayout, "inwi-medium.otf");
        } else {
            Utils.changeLayoutFont(ProfileActivity.this, oldPasswordLayout, "hacen_casablanca.ttf");
            Utils.changeInputTextFont(ProfileActivity.this, oldPassword, "hacen_casablanca.ttf");
            Utils.changeLayoutFont(ProfileActivity.this, newPasswordLayout, "hacen_casablanca.ttf");
            Utils.changeInputTextFont(ProfileActivity.this, newPassword, "hacen_casablanca.ttf");
            Utils.changeLayoutFont(ProfileActivity.this, confPasswordLayout, "hacen_casablanca.ttf");
            Utils.changeInputTextFont(ProfileActivity.this, confPassword, "hacen_casablanca.ttf");
            Utils.changeInputTextFont(ProfileActivity.this, confirmPasswordField, "hacen_casablanca.ttf");
            Utils.changeLayoutFont(ProfileActivity.this, confirmPasswordLayout, "hacen_casablanca.ttf");
        }

        // Taken from the current main number layout. displayChangeMainMdnDialog sets its adapter,
        // so the list must be refreshed here before that dialog is built.
        mainMdnList = changeMainMdnDialogLayout.findViewById(R.id.main_mdn_list);
        // Attached after prepareView has set the switch, so only a user toggle reaches
        // checkedChanged, which restarts the activity.
        languageSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkedChanged();
            }
        });




        //Ecouteur du champ de la confirmation du mot de passe
        confirmPasswordField.setDrawableClickListener(new DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                switch (target) {

                    case RIGHT:
                        // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD masks the text, and plain
                        // TYPE_CLASS_TEXT shows it. Tapping the drawable
                        // switches between the two and swaps the icon. Any other input type leaves
                        // the field unchanged. The same toggle is repeated for the left drawable
                        // and for the other password fields.
                        if (confirmPasswordField.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                            confirmPasswordField.setInputType(InputType.TYPE_CLASS_TEXT);
                            confirmPasswordField.setSelection(confirmPasswordField.getText().length());
                            confirmPasswordField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_show_password, 0);
                        } else if (confirmPasswordField.getInputType() == InputType.TYPE_CLASS_TEXT) {
                            confirmPasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            confirmPasswordField.setSelection(confirmPasswordField.getText().length());
                            confirmPasswordField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_hide_password, 0);

                        }

                        break;

                    case LEFT:
                        if (confirmPasswordField.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                            confirmPasswordField.setInputType(InputType.TYPE_CLASS_TEXT);
                            confirmPasswordField.setSelection(confirmPasswordField.getText().length());
                            confirmPasswordField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_show_password, 0, 0, 0);
                        } else if (confirmPasswordField.getInputType() == InputType.TYPE_CLASS_TEXT) {
                            confirmPasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            confirmPasswordField.setSelection(confirmPasswordField.getText().length());
                            confirmPasswordField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_hide_password, 0, 0, 0);
                        }

                        break;

                    default:
                        break;
                }
            }

        });

        oldPassword.setDrawableClickListener(new DrawableClickListener() {

            @Override
            public void onClick(DrawablePosition target) {
                switch (target) {

                    case RIGHT:
                        if (oldPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                            oldPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                            oldPassword.setSelection(oldPassword.getText().length());
                            oldPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_show_password, 0);
                        } else if (oldPassword.getInputType() == InputType.TYPE_CLASS_TEXT) {
                            oldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            oldPassword.setSelection(oldPassword.getText().length());
                            oldPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_hide_password, 0);

                        }

                        break;

                    case LEFT:
                        if (oldPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                            oldPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                            oldPassword.setSelection(oldPassword.getText().length());
                            oldPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_show_password, 0, 0, 0);
                        } else if (oldPassword.getInputType() == InputType.TYPE_CLASS_TEXT) {
                            oldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            oldPassword.setSelection(oldPassword.getText().length());
                            oldPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_hide_password, 0, 0, 0);
                        }

                        break;

                    default:
                        break;
                }
            }

        });

        newPassword.setDrawableClickListener(new DrawableClickListener() {

            @Override
            public void onClick(DrawablePosition target) {
                switch (target) {

                    case RIGHT:
                        if (newPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                            newPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                            newPassword.setSelection(newPassword.getText().length());
                            newPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_show_password, 0);
                        } else if (newPassword.getInputType() == InputType.TYPE_CLASS_TEXT) {
                            newPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            newPassword.setSelection(newPassword.getText().length());
                            newPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_hide_password, 0);

                        }

                        break;

                    case LEFT:
                        if (newPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                            newPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                            newPassword.setSelection(newPassword.getText().length());
                            newPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_show_password, 0, 0, 0);
                        } else if (newPassword.getInputType() == InputType.TYPE_CLASS_TEXT) {
                            newPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            newPassword.setSelection(newPassword.getText().length());
                            newPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_hide_password, 0, 0, 0);
                        }
                        break;
                    default:
                        break;
                }
            }

        });

        confPassword.setDrawableClickListener(new DrawableClickListener() {

            @Override
            public void onClick(DrawablePosition target) {
                switch (target) {

                    case RIGHT:
                        if (confPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                            confPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                            confPassword.setSelection(confPassword.getText().length());
                            confPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_show_password, 0);
                        } else if (confPassword.getInputType() == InputType.TYPE_CLASS_TEXT) {
                            confPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            confPassword.setSelection(confPassword.getText().length());
                            confPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_hide_password, 0);

                        }

                        break;

                    case LEFT:
                        if (confPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                            confPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                            confPassword.setSelection(confPassword.getText().length());
                            confPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_show_password, 0, 0, 0);
                        } else if (confPassword.getInputType() == InputType.TYPE_CLASS_TEXT) {
                            confPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            confPassword.setSelection(confPassword.getText().length());
                            confPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_hide_password, 0, 0, 0);
                        }
                        break;
                    default:
                        break;

                }
            }
        });

        /*
         *Reinitialiser le message d'erreur des champs au click dessus
         */
        oldPassword.setOnTouchListener(new View.OnTouchListener() {
            // Clears the field's error on any touch. Returning false leaves focus and cursor
            // handling to the field. The next two listeners do the same for their fields.
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                oldPasswordLayout.setError("");
                return false;
            }

        });

        newPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                newPasswordLayout.setError("");
                return false;
            }

        });

        confPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                confPasswordLayout.setError("");
                return false;
            }

        });

        // The tapped position indexes user.getLines(), the same list that backs the adapter, so
        // the adapter records the number that was shown at that row.
        mainMdnList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                mdnListAdapter.setSelectedMdn(user.getLines().get(position));
            }
        });


        editField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Removes every space typed or pasted. Setting the text calls this watcher again, but
            // the second pass finds no space and stops. Example: "06 12" becomes "0612" with the
            // cursor placed at 4.
            @Override
            public void afterTextChanged(Editable s) {
                String oldText = s.toString();
                String newText = oldText.replaceAll(" ", "");
                if (!s.toString().equals(newText)) {
                    editField.setText(newText);
                    editField.setSelection(newText.length());
                }
            }
        });

    }

    /**
     * Copies the loaded user into the screen. A null address list is treated as empty, and entries
     * whose text is "" are left out. The list is sized from its items, then the loader is swapped
     * for the scroll view. This method is the only place that reveals the content.
     */
    private void manageUser() {
        mailValue.setText(user.getMail());
        numPricipalValue.setText(user.getMainMdn());
        numContactValue.setText(user.getContactNumber());
        userName.setText(user.getName());
        List<Address> addresses;
        if (user.getAddresses() == null)
            addresses = new ArrayList<>();
        else
            addresses = user.getAddresses();

        List<Address> addressesList = new ArrayList<>();
        for (Address address : addresses) {
            if(!address.getAddresses().equalsIgnoreCase(""))
                addressesList.add(address);
        }
        MesAdressesAdapter adapter = new MesAdressesAdapter(ProfileActivity.this, addressesList);
        mesAdressesList.setAdapter(adapter);
        Utils.setListViewHeightBasedOnItems(mesAdressesList);

        loaderProfile.setVisibility(View.GONE);
        scrollProfile.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the password change. Success and most errors dismiss the dialog so onDismiss can
     * report them. INVALID_PASSWORD instead keeps the dialog open with the error under the old
     * password field and the buttons back. A forbidden reply or a failure without a readable code
     * dismisses with a null wsError, which gives the generic message.
     */
    private void validateChangePassword() {
            checkWsResponse = true;
            changePasswordWs(new MainDelegate() {
                @Override
                public void onSuccessResponse(Object response) {
                    changeInformationWsStats = true;
                    confirmationLoader.setVisibility(View.GONE);

                    changePasswordDialog.dismiss();
                }

                @Override
                public void onErrorResponse(int responseCode, Object response) {
                    changeInformationWsStats = false;
                    actionsLayout.setVisibility(View.VISIBLE);
                    confirmationLoader.setVisibility(View.GONE);
                    if (response instanceof Response) {
                        Response<?> responsee = (Response<?>) response;
                        if (responsee.errorBody() != null) {
                            try {
                                String result = responsee.errorBody().string();
                                Gson gson = new Gson();
                                wsError = gson.fromJson(result, GenericError.class);

                                if (wsError != null && wsError.getCode() != null) {
                                    if (wsError.getCode().equalsIgnoreCase("INVALID_PASSWORD")) {
                                        oldPasswordLayout.setError(ErrorMessages.manageErrorMessage(ProfileActivity.this, "INVALID_PASSWORD", ""));
                                    } else {
                                        if (changePasswordDialog != null)
                                            changePasswordDialog.dismiss();
                                        oldPasswordLayout.setError(null);
                                    }
                                } else if (changePasswordDialog != null) {
                                    changePasswordDialog.dismiss();
                                }
                            } catch (Exception e) {
                                if (changePasswordDialog != null)
                                    changePasswordDialog.dismiss();
                            }
                        } else if (changePasswordDialog != null) {
                            changePasswordDialog.dismiss();
                        }
                    } else if (changePasswordDialog != null) {
                        changePasswordDialog.dismiss();
                    }
                }

                @Override
                public void forbidden() {
                    changeInformationWsStats = false;
                    if (changePasswordDialog != null)
                        changePasswordDialog.dismiss();
                }
            });
        }

    /**
     * Sends the pending e-mail or number change. On success the confirmation text is kept as the
     * new password for re-authentication, before dismissal. Errors clear the four flags, set one
     * according to the code and dismiss, except INVALID_PASSWORD, which keeps the dialog open with
     * its error and an unlocked field.
     */
    private void changeInformation() {
        checkWsResponse = true;
        changeInformationsWs(new MainDelegate() {
            @Override
            public void onSuccessResponse(Object response) {
                password = passwordConfirmationField.getText() == null ? "" : passwordConfirmationField.getText().toString();
                changeInformationWsStats = true;
                confirmPasswordDialog.dismiss();
            }

            @Override
            public void onErrorResponse(int responseCode, Object response) {
                changeInformationWsStats = false;
                isMdnUsed = false;
                isMdnNotValid = false;
                isAccountDoesntExist = false;
                isMdnNotAttached = false;

                // A transport failure reaches this callback with a Throwable instead of a
                // Response. It takes the last else branch, so it dismisses with wsError null and
                // onDismiss shows the generic error.
                if (response instanceof Response) {
                    Response<ChangeProfilRespnse> responsee = (Response<ChangeProfilRespnse>) response;
                    if (responsee.errorBody() != null) {
                        try {
                            String result = responsee.errorBody().string();
                            Gson gson = new Gson();
                            wsError = gson.fromJson(result, GenericError.class);

                            if (wsError != null && wsError.getCode() != null) {
                                if (wsError.getCode().equalsIgnoreCase("INVALID_PASSWORD")) {
                                    confirmationLoader.setVisibility(View.GONE);
                                    actionsLayout.setVisibility(View.VISIBLE);
                                    confPasswordError.setVisibility(View.VISIBLE);
                                    confPasswordError.setText(ErrorMessages.manageErrorMessage(ProfileActivity.this, "INVALID_PASSWORD", ""));
                                    passwordConfirmationField.setEnabled(true);
                                } else if (wsError.getCode().equalsIgnoreCase("MAIN_MDN_USED")) {
                                    isMdnUsed = true;
                                    if (confirmPasswordDialog != null)
                                        confirmPasswordDialog.dismiss();

                                } else if (wsError.getCode().equalsIgnoreCase("INVALID_MDN")) {
                                    isMdnNotValid = true;
                                    if (confirmPasswordDialog != null)
                                        confirmPasswordDialog.dismiss();

                                } else if (wsError.getCode().equalsIgnoreCase("ACCOUNT_DONT_EXIST")) {
                                    isAccountDoesntExist = true;
                                    if (confirmPasswordDialog != null)
                                        confirmPasswordDialog.dismiss();

                                } else if (wsError.getCode().equalsIgnoreCase("MDN_NOT_ATTACHED")) {
                                    isMdnNotAttached = true;
                                    if (confirmPasswordDialog != null)
                                        confirmPasswordDialog.dismiss();

                                } else {
                                    if (confirmPasswordDialog != null)
                                        confirmPasswordDialog.dismiss();

                                }
                            } else {
                                if (confirmPasswordDialog != null)
                                    confirmPasswordDialog.dismiss();

                            }
                        } catch (Exception e) {
                            if (confirmPasswordDialog != null)
                                confirmPasswordDialog.dismiss();

                        }
                    } else {
                        if (confirmPasswordDialog != null)
                            confirmPasswordDialog.dismiss();

                    }
                } else {
                    if (confirmPasswordDialog != null)
                        confirmPasswordDialog.dismiss();

                }
            }

            @Override
            public void forbidden() {
                changeInformationWsStats = false;
                if (confirmPasswordDialog != null)
                    confirmPasswordDialog.dismiss();
            }

        });
    }

    /**
     * Empties the three password fields and removes their errors, so a reopened dialog starts
     * blank.
     */
    private void cleanChangePassworsFields() {
        oldPassword.setText("");
        oldPasswordLayout.setError(null);
        newPassword.setText("");
        newPasswordLayout.setError(null);
        confPassword.setText("");
        confPasswordLayout.setError(null);
    }

    /**
     * Checks every field so that all errors show at once. Empty fields get M1001. The new password
     * also goes through Utils.isPasswordValid, which receives its layout. The match test runs only
     * when everything else passed. Example: "abc123" and "abc124" both pass alone but produce
     * M10010 on the confirmation field, and the method returns false.
     */
    private boolean validateChangePasswordFields() {
        boolean isPasswordValid = true;

        if (oldPassword.getText() != null && oldPassword.getText().toString().isEmpty()) {
            oldPasswordLayout.setError(getString(R.string.M1001));
            isPasswordValid = false;
        } else
            oldPasswordLayout.setError("");
        if (newPassword.getText() != null && newPassword.getText().toString().isEmpty()) {
            newPasswordLayout.setError(getString(R.string.M1001));
            isPasswordValid = false;
        } else {
            if (!Utils.isPasswordValid(this, newPassword.getText().toString(), newPasswordLayout))
                isPasswordValid = false;
            else
                newPasswordLayout.setError("");
        }
        if (confPassword.getText() != null && confPassword.getText().toString().isEmpty()) {
            confPasswordLayout.setError(getString(R.string.M1001));
            isPasswordValid = false;
        } else
            confPasswordLayout.setError("");

        if (isPasswordValid) {
            if (!newPassword.getText().toString().equals(confPassword.getText().toString())) {
                isPasswordValid = false;
                confPasswordLayout.setError(getResources().getString(R.string.M10010));
            }
            else
                confPasswordLayout.setError("");
        }
        return isPasswordValid;
    }

    /*change main mdn*/

    private void displayChangeMainMdnDialog() {
        // Built only when the field is null, that is once per open/close cycle. It takes over
        // actionsLayout and confirmationLoader and gives the list a new adapter holding the user's
        // lines, with the current main number preselected.
        if (changeMainMdnDialog == null) {
            actionsLayout = changeMainMdnDialogLayout.findViewById(R.id.actions_layout);
            confirmationLoader = changeMainMdnDialogLayout.findViewById(R.id.confirmation_loader);
            confirmationLoader = changeMainMdnDialogLayout.findViewById(R.id.confirmation_loader);
            mdnListAdapter = new MdnListAdapter(ProfileActivity.this, user.getLines(), user.getMainMdn());

            mainMdnList.setAdapter(mdnListAdapter);

            changeMainMdnDialog = DialogPlus.newDialog(this).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(changeMainMdnDialogLayout)).setCancelable(false)
                    .setOnDismissListener(this).setBackgroundColorResId(R.color.colorTransparent).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {

                                case R.id.cancel:
                                    confirmChangeMainMdn = false;
                                    if(changeMainMdnDialog != null)
                                        changeMainMdnDialog.dismiss();

                                    break;
                                case R.id.close:
                                    confirmChangeMainMdn = false;
                                    if(changeMainMdnDialog != null)
                                        changeMainMdnDialog.dismiss();

                                    break;

                                case R.id.validate:
                                    // Compares case-insensitively, so choosing the current number
                                    // leaves confirmChangeMainMdn false and the dismissal opens
                                    // nothing more.
                                    confirmChangeMainMdn = !user.getMainMdn().equalsIgnoreCase(mdnListAdapter.getSelectedMdn());
                                    selectedMainMdn = mdnListAdapter.getSelectedMdn();
                                    changeMainMdnDialog.dismiss();
                                    break;

                                default:
                                    break;
                            }
                        }
                    }).create();
        }

        changeMainMdnDialog.show();

    }



    //****** Methode lancé depuis le xml ******//

    @OnClick(R.id.back)
    public void back() {
        onBackPressed();
    }

    /**
     * Members get the password dialog after the analytics event; guests get the guest popup.
     */
    @OnClick(R.id.change_password)
    public void changePassword() {
        if (!isGuest) {
            Bundle params = new Bundle();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ProfileActivity.this);
            mFirebaseAnalytics.logEvent("changer_mot_de_passe", params);

            displayChangePasswordDialog();
        }else {
            displayGuestDialog();
        }
    }

    /**
     * Closes the inline editor. The edited row goes back to 45 dp, and the new value is copied to
     * the screen only when syncFields is set; for the main number the user object is updated too.
     * The state is then cleared and the default filters are restored, which removes the
     * 10-character limit set for the contact number.
     */
    @OnClick(R.id.cancel_field)
    public void cancelEditableField() {
        scrollProfile.setScrollingEnabled(true);
        activityMasque.setVisibility(View.GONE);
        switch (editableField) {
            case "contactMdn":
                updateHeigth(editContactMdnLayout, 45, false);
                if (syncFields)
                    numContactValue.setText(editField.getText().toString());
                break;

            case "mainMdn":
                updateHeigth(editMainMdnLayout, 45, false);
                if (syncFields){
                    numPricipalValue.setText(selectedMainMdn);
                    user.setMainMdn(selectedMainMdn);
                }
                break;

            case "email":
                updateHeigth(editEmailLayout, 45, false);
                if (syncFields)
                    mailValue.setText(editField.getText().toString());
                break;
        }
        editFieldError.setVisibility(View.GONE);
        editField.setText("");
        editFieldError.setText("");
        editableField = "";
        syncFields = false;
        editField.setFilters(defaultFilters);
        Utils.hideKeyboard(this);
    }

    /**
     * Validates the open field before asking for the password. Each valid case also sets login to
     * the identifier used to log in again after success: the stored number for a contact change,
     * the chosen number for a main number change, or the new address for an e-mail change. Errors
     * stay inside the inline editor.
     */
    @OnClick(R.id.validate_field)
    public void validateEditableField() {
        Utils.hideKeyboard(this);
        switch (editableField) {
            case "contactMdn":
                if (editField.getText().toString().isEmpty()) {
                    editFieldError.setText(getString(R.string.M1001));
                    editFieldError.setVisibility(View.VISIBLE);
                } else if (!Utils.isPhoneValid(editField.getText().toString())) {
                    editFieldError.setText(getString(R.string.M1002));
                    editFieldError.setVisibility(View.VISIBLE);
                } else {
                    editFieldError.setVisibility(View.GONE);
                    login = SharedPreferencesUtil.getValue(ProfileActivity.this, Config.STORED_MDN);
                    displayConfirmPasswordDialog("valider_changement_numero_de_contact");
                }
                break;

            case "mainMdn":
                if (editField.getText().toString().isEmpty()){
                    editFieldError.setText(getString(R.string.M1001));
                    editFieldError.setVisibility(View.VISIBLE);
                }
                else if (!Utils.isPhoneValid(editField.getText().toString())){
                    editFieldError.setText(getString(R.string.M1005));
                    editFieldError.setVisibility(View.VISIBLE);
                }
                else {
                    editFieldError.setVisibility(View.GONE);
                    login = selectedMainMdn;
                    displayConfirmPasswordDialog("valider_changement_numero_principal");
                }
                break;

            case "email":

                if (editField.getText().toString().isEmpty()) {
                    editFieldError.setText(getString(R.string.M1001));
                    editFieldError.setVisibility(View.VISIBLE);
                } else if (!Utils.isEmailValid(editField.getText())) {
                    editFieldError.setText(getString(R.string.M1005));
                    editFieldError.setVisibility(View.VISIBLE);
                } else {
                    editFieldError.setVisibility(View.GONE);
                    login = editField.getText() == null ? "" : editField.getText().toString();
                    displayConfirmPasswordDialog("valider_changement_email");
                }


                break;
        }
    }

    /**
     * Toggles the address section. The arrow icon, the title color and a heavier or lighter font
     * switch together, with the font family following the stored language.
     */
    @OnClick(R.id.profile_mesadresses_title)
    public void displayMyAdresses() {
        if (mesAdressesHiddenLayout.getVisibility() == View.GONE) {
            mesAdressesHiddenLayout.setVisibility(View.VISIBLE);
            mesAdressesTriangle.setVisibility(View.VISIBLE);
            mesAdressesIndicateur.setBackgroundResource(R.drawable.icn_line_arrow_top);
            mesAdressesText.setTextColor(getResources().getColor(R.color.line_menu_deroulant_titre_color_c33f90));
            if (SharedPreferencesUtil.getValue(ProfileActivity.this, "language").equals("fr")) {
                Utils.changeTextviewFont(ProfileActivity.this, mesAdressesText, "inwi-semibold.otf");
            } else {
                Utils.changeTextviewFont(ProfileActivity.this, mesAdressesText, "hacen_casablanca_heavy.ttf");
            }
        } else {
            mesAdressesHiddenLayout.setVisibility(View.GONE);
            mesAdressesTriangle.setVisibility(View.GONE);
            mesAdressesIndicateur.setBackgroundResource(R.drawable.icn_line_arrow_bottom);
            mesAdressesText.setTextColor(getResources().getColor(R.color.line_424242));
            if (SharedPreferencesUtil.getValue(ProfileActivity.this, "language").equals("fr")) {
                Utils.changeTextviewFont(ProfileActivity.this, mesAdressesText, "inwi-medium.otf");
            } else {
                Utils.changeTextviewFont(ProfileActivity.this, mesAdressesText, "hacen_casablanca.ttf");
            }
        }
    }

    /**
     * Opens the inline editor for the contact number. Input is numeric, limited to 10 characters,
     * and prefilled with the current value. The mask is shown, the spacer is stretched to the
     * row's Y plus 47 dp in pixels, and the row grows to 76 dp to hold the editor.
     */
    @OnClick(R.id.edit_contact_mdn)
    public void editContactMdn() {
        if (!isGuest) {
            Bundle params = new Bundle();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ProfileActivity.this);
            mFirebaseAnalytics.logEvent("changer_numero_de_contact", params);

            scrollProfile.scrollTo(0, 0);
            editableField = "contactMdn";
            editField.setInputType(InputType.TYPE_CLASS_NUMBER);
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(10)};
            editField.setFilters(filters);
            updateEditLayoutFields(numContactLabel.getText().toString(), numContactValue.getText().toString());
            activityMasque.setVisibility(View.VISIBLE);
            updateHeigth(testLayout, (int) editContactMdnLayout.getY() + Utils.convertDpToPixels(47, this), true);
            updateHeigth(editContactMdnLayout, 76, false);
        }else {
            displayGuestDialog();
        }
    }

    /**
     * Unlike the other fields, the main number is chosen from a list dialog. editableField is
     * still set so that the later request and cancelEditableField know which field is in play.
     */
    @OnClick(R.id.edit_main_mdn)
    public void editMainMdn() {
        if (!isGuest) {

            Bundle params = new Bundle();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ProfileActivity.this);
            mFirebaseAnalytics.logEvent("changer_numero_principal", params);

            scrollProfile.scrollTo(0, 0);
            editableField = "mainMdn";
            displayChangeMainMdnDialog();

        }else {
            displayGuestDialog();
        }
    }

    /**
     * Same inline editor as the contact number, with e-mail input, no length limit and scrolling
     * locked while it is open. cancelEditableField unlocks scrolling.
     */
    @OnClick(R.id.edit_email)
    public void editEmail() {
        if (!isGuest) {
            Bundle params = new Bundle();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ProfileActivity.this);
            mFirebaseAnalytics.logEvent("changer_email", params);

            scrollProfile.scrollTo(0, 0);
            editableField = "email";
            editField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            editField.requestFocus();
            updateEditLayoutFields(adrMailLabel.getText().toString(), mailValue.getText().toString());
            scrollProfile.setScrollingEnabled(false);
            activityMasque.setVisibility(View.VISIBLE);
            updateHeigth(testLayout, (int) editEmailLayout.getY() + Utils.convertDpToPixels(47, this), true);
            updateHeigth(editEmailLayout, 76, false);
        }else {
            displayGuestDialog();
        }
    }

    /**
     * The picture popup opens only when the camera and both storage permissions are granted.
     * Otherwise the missing ones are requested with code 1 on API 23 and above, and
     * onRequestPermissionsResult opens the popup once storage is allowed.
     */
    @OnClick(R.id.change_picture)
    public void changeProfilePicture() {
        if (!isGuest) {
            Bundle params = new Bundle();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ProfileActivity.this);
            mFirebaseAnalytics.logEvent("changer_photo_profil", params);

            if (ContextCompat.checkSelfPermission(this.getContext(),
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this.getContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this.getContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                displayChangeProfilePictureImage();
            } else {
                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
                if (!ScanFragment.hasPermissions(this.getContext(), permissions)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(permissions,
                                1);
                    }
                }
            }
        }else {
            displayGuestDialog();
        }

    }

    /**
     * A checked switch means Arabic ("ar") and an unchecked one means French ("fr"); the two
     * labels swap highlight colors. The locale is built with region "FR", made the default and
     * applied to the base resources, and the choice is stored. The activity then restarts with the
     * "restart" flag and the current isGuest, after finishAffinity closes the task's activities.
     */
    public void checkedChanged() {
        String language = "";
        if (languageSwitch.isChecked()) {
            francaisTextView.setTextColor(getResources().getColor(R.color.profile_a5a5a5));
            arabeTextView.setTextColor(getResources().getColor(R.color.profile_a52276));
            language = "ar";

        } else {
            francaisTextView.setTextColor(getResources().getColor(R.color.profile_a52276));
            arabeTextView.setTextColor(getResources().getColor(R.color.profile_a5a5a5));
            language = "fr";

        }


        WebView webView = new WebView(this);
        webView.destroy();


        Locale locale = new Locale(language, "FR");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());



        SharedPreferencesUtil.remove(ProfileActivity.this, "language");
        SharedPreferencesUtil.putString(ProfileActivity.this, "language", language);

        Intent intent = new Intent(ProfileActivity.this, ProfileActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("restart", true);
        intent.putExtra("isGuest", isGuest);
        finishAffinity();
        finish();
        startActivity(intent);

    }

    /**
     * Opens the transaction history for members, with CLEAR_TOP, after logging the event. Guests
     * get the guest popup. getExtras also calls this for the redirect.
     */
    @OnClick(R.id.historique)
    public void showTransactions() {
        if (!isGuest) {

            Bundle params = new Bundle();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ProfileActivity.this);
            mFirebaseAnalytics.logEvent("historique_transactions", params);

            Intent intent = new Intent(ProfileActivity.this, TransactionHistory.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }else{
            displayGuestDialog();
        }
    }

    /**
     * Back first closes an open inline editor without copying its value. Otherwise, when two
     * running tasks are reported and the first task's base activity name differs from the home
     * activity's class name, it clears the stored deep link path and opens the home screen with
     * the guest flag instead of going back. In all other cases the default back behavior runs.
     */
    @Override

    public void onBackPressed() {

        if (!isGuest && editableField != null && !editableField.isEmpty()) {
            syncFields = false;
            cancelEditableField();
            return;
        }
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);
        int stackSize = taskInfo.size();
        String callingAc = taskInfo.get(0).baseActivity.getShortClassName();
        if (stackSize == 2 && !taskInfo.get(0).baseActivity.getShortClassName().equals(AccueilActivity.class.getName())) {
            SharedPreferencesUtil.remove(ProfileActivity.this, "deepLinkPath");
            Intent intent = new Intent(ProfileActivity.this, AccueilActivity.class);
            intent.putExtra("isGuest", isGuest);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    //************************************************************************//

    private void updateEditLayoutFields(String label, String value) {
        // The value goes through the space-stripping watcher, so a prefilled value with spaces
        // appears without them.
        editFieldLabel.setText(label);
        editField.setText(value);
    }

    // the height is given in dp unless inPixels is set
    private void updateHeigth(View view, int height, boolean inPixels) {
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, !inPixels ? Utils.convertDpToPixels(height, this) : height));
    }


    //################################### part webservice ####################################//

    //****** Methode web service ******//

    private void authenticate(String login, String password){
        // Shows the screen loader and removes two stored keys before logging in with the given
        // credentials. On success the access and refresh tokens are stored; the refresh token's
        // flag is true only when a PARAM_2 value exists. Any failure or empty body leads to
        // goLogin.
        loader.setVisibility(View.VISIBLE);
        SharedPreferencesUtil.remove(ProfileActivity.this, "PARAM_3");
        SharedPreferencesUtil.remove(ProfileActivity.this, "IV_TAG_PARAM_3");
        LoginSSOCredentials loginSSOResponse = new LoginSSOCredentials("YOUR_CLIENT_ID",login, password);

        HttpClientService.getInstance().getLoginClient(this).loginSSO(loginSSOResponse).enqueue(new Callback<LoginSSOResponse>() {
            @Override
            public void onResponse(@NotNull Call<LoginSSOResponse> call, @NotNull Response<LoginSSOResponse> response) {
                loader.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    SessionManager sessionManager = new SessionManager(ProfileActivity.this);
                    sessionManager.setAccessToken(response.body().getAccessToken());
                    if(SharedPreferencesUtil.getValue(ProfileActivity.this,"PARAM_2") !=null){
                        sessionManager.setRefreshToken(response.body().getRefreshToken(),true);
                    }else{
                        sessionManager.setRefreshToken(response.body().getRefreshToken(),false);
                    }

                   // If mdn is valid, we save it in sharedpref.
                    if (Utils.isPhoneValid(ProfileActivity.this.login)){
                        SharedPreferencesUtil.putString(ProfileActivity.this, Config.STORED_MDN, ProfileActivity.this.login);
                    }

                } else {
                    goLogin();
                }
            }

            @Override
            public void onFailure(@NotNull Call<LoginSSOResponse> call, @NotNull Throwable t) {
                loader.setVisibility(View.GONE);
                goLogin();
            }
        });
    }

    /**
     * Clears the stored tokens and opens the login screen with CLEAR_TOP, then finishes this
     * activity so back cannot return to it.
     */
    private void goLogin(){

        //local logout, just clear tokens
        Utils.removeTokens(ProfileActivity.this);
        Intent intent = new Intent(ProfileActivity.this, LoginSSOActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        finish();

    }

    /**
     * Loads the profile from the guest or member endpoint according to isGuest. A body leads to
     * manageUser. Every error path shows a popup instead, with an unparsable or empty error mapped
     * to INTERNAL_SERVER_ERROR, and the loader stays over the content because only manageUser
     * hides it.
     */
    private void fetchUser() {
        final Call<Utilisateur> call;
        if(!isGuest)
            call  = HttpClientService.getInstance().getClient(ProfileActivity.this).getUser();
        else
            call  = HttpClientService.getInstance().getClient(ProfileActivity.this).getUserAsGuest();

        call.enqueue(new Callback<Utilisateur>() {

            @Override
            public void onResponse(Call<Utilisateur> call, Response<Utilisateur> response) {
                if (response.isSuccessful()) {
                    if (response.body() == null)
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ProfileActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                    else {
                        user = response.body();
                        if (user == null)
                            user = new Utilisateur();
                        manageUser();
                    }
                } else {
                    if (response.errorBody() == null)
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ProfileActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                    else {
                        try {
                            String result = response.errorBody().string();
                            Gson gson = new Gson();
                            GenericError geErrorResp = null;
                            geErrorResp = gson.fromJson(result, GenericError.class);
                            if (geErrorResp == null) {
                                geErrorResp = new GenericError();
                                geErrorResp.setCode("INTERNAL_SERVER_ERROR");
                            }

                            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ProfileActivity.this, geErrorResp.getCode(), getResources().getString(R.string.internal_server_error)));
                        } catch (Exception e) {
                            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ProfileActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Utilisateur> call, Throwable t) {
                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ProfileActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
            }
        });
    }

    /**
     * Builds the request from editableField, pairing the new value with the confirmation password.
     * The main number comes from the adapter and the other two values from the inline field. If
     * editableField matches none of the three cases, no request is sent and the delegate is not
     * called. A transport failure is reported as code 500 with the Throwable as the response.
     */
    private void changeInformationsWs(final MainDelegate delegate) {
        changeInformation = new ChangeInformation();

        Call<ChangeProfilRespnse> call = null;
        switch (editableField) {

            case "email":
                changeInformation.setMail(editField.getText().toString());
                changeInformation.setPassword(passwordConfirmationField.getText().toString());
                call = HttpClientService.getInstance().getClient(this).changeMail(changeInformation);

                break;
            case "mainMdn":
                changeInformation.setMainMdn(mdnListAdapter.getSelectedMdn());
                changeInformation.setPassword(passwordConfirmationField.getText().toString());
                call = HttpClientService.getInstance().getClient(this).changeMainMdn(changeInformation);
                break;
            case "contactMdn":
                changeInformation.setContactNumber(editField.getText().toString());
                changeInformation.setPassword(passwordConfirmationField.getText().toString());
                call = HttpClientService.getInstance().getClient(this).changeContactNumber(changeInformation);
                break;
        }

        if (call != null) {

            call.enqueue(new Callback<ChangeProfilRespnse>() {
                @Override
                public void onResponse(Call<ChangeProfilRespnse> call1, Response<ChangeProfilRespnse> response) {
                    if (response.isSuccessful())
                        delegate.onSuccessResponse(response.body());
                    else
                        delegate.onErrorResponse(response.code(), response);
                }

                @Override
                public void onFailure(Call<ChangeProfilRespnse> call, Throwable t) {
                    delegate.onErrorResponse(500, t);
                }
            });
        }
    }

    /**
     * Sends the old and new password texts. HTTP errors pass the whole Response to the delegate so
     * it can read the error body; transport failures pass 500 and the Throwable.
     */
    private void changePasswordWs(final MainDelegate delegate) {
        changeInformation = new ChangeInformation();
        changeInformation.setNewPassword(newPassword.getText().toString());
        changeInformation.setOldPassword(oldPassword.getText().toString());
        Call<ChangeProfilRespnse> call = HttpClientService.getInstance().getClient(ProfileActivity.this).changePassword(changeInformation);

        call.enqueue(new Callback<ChangeProfilRespnse>() {

            @Override
            public void onResponse(Call<ChangeProfilRespnse> call, Response<ChangeProfilRespnse> response) {
                if (response.isSuccessful())
                    delegate.onSuccessResponse(response.body());
                else
                    delegate.onErrorResponse(response.code(), response);

            }

            @Override
            public void onFailure(Call<ChangeProfilRespnse> call, Throwable t) {
                delegate.onErrorResponse(500, t);
            }
        });
    }

    /**
     * Takes over actionsLayout and confirmationLoader for this dialog, then attaches the listeners
     * again and clears leftover field errors before showing. The dialog is built only when its
     * field is null, which onDismiss ensures after each close. Validate runs the field checks
     * first and starts the request only when they all pass.
     */
    private void displayChangePasswordDialog() {

        actionsLayout = changePasswordDialogLayout.findViewById(R.id.actions_layout);

        confirmationLoader = changePasswordDialogLayout.findViewById(R.id.confirmation_loader);
        initListeners();
        oldPasswordLayout.setError(null);
        newPasswordLayout.setError(null);
        confPasswordLayout.setError(null);

        if (changePasswordDialog == null) {

            changePasswordDialog = DialogPlus.newDialog(this).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(changePasswordDialogLayout)).setCancelable(false)
                    .setOnDismissListener(this).setBackgroundColorResId(R.color.colorTransparent).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {

                                case R.id.cancel:
                                    checkWsResponse = false;
                                    if(changePasswordDialog != null)
                                        changePasswordDialog.dismiss();

                                    break;
                                case R.id.close:
                                    checkWsResponse = false;
                                    if(changePasswordDialog != null)
                                        changePasswordDialog.dismiss();

                                    break;

                                case R.id.validate:

                                    Utils.hideKeyboard(ProfileActivity.this);
                                    if (validateChangePasswordFields()){
                                        Bundle params = new Bundle();
                                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ProfileActivity.this);
                                        mFirebaseAnalytics.logEvent("valider_changement_mot_de_passe", params);


                                        checkWsResponse = true;
                                        actionsLayout.setVisibility(View.GONE);
                                        confirmationLoader.setVisibility(View.VISIBLE);
                                        validateChangePassword();
                                    }
                                    break;

                                default:
                                    break;
                            }
                        }
                    }).create();
        }

        changePasswordDialog.show();
    }

}
