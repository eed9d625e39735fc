/*
 * Holds shared screen logic: banner and profile menu wiring, HTTP calls through HttpClientService,
 * and popups built with DialogPlus for guest login, maintenance messages, app updates, surveys,
 * logout and network errors. Call results either go to delegate callbacks or open other activities
 * such as Tutoriel, MesLignes or GiftsCatalogActivity. A manageTopLayout variant must run before
 * onStop, the banner toggle or getProfilePicture can act, because only those methods assign
 * profilePicture and layout. The guest, update and logout dialogs are built once and cached in
 * fields, and static getters let the anonymous listeners read those fields at click time. Session
 * state lives in SharedPreferencesUtil and in the static bmPicture, which logout resets.
 */
package ma.inwi.selfcaremobile.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.club_inwi.GiftsCatalogActivity;
import ma.inwi.selfcaremobile.activity.create_account.CreateAccountActivity;
import ma.inwi.selfcaremobile.activity.login_sso.LoginSSOActivity;
import ma.inwi.selfcaremobile.activity.mes_lignes.MesLignes;
import ma.inwi.selfcaremobile.activity.parametres.ParametresActivity;
import ma.inwi.selfcaremobile.activity.profile.ProfileActivity;
import ma.inwi.selfcaremobile.activity.satisfaction_survey.SatisfactionSurveyActivity;
import ma.inwi.selfcaremobile.activity.tutoriel.Tutoriel;
import ma.inwi.selfcaremobile.listners.general.MainActivityProfileBannerDelegate;
import ma.inwi.selfcaremobile.listners.general.MainDelegate;
import ma.inwi.selfcaremobile.model.general.DataSource;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.model.message.Message;
import ma.inwi.selfcaremobile.model.satisfaction_survey.SatisfactionSurvey;
import ma.inwi.selfcaremobile.model.version.Version;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    /**
     * Banner avatar, assigned only by the manageTopLayout variants, so it is null until one of
     * them has run.
     */
    public CircleImageView profilePicture;
    /**
     * Static, so it is shared by every instance of this activity; when it is non-null,
     * getProfilePicture shows it without any request, and logout sets it back to null.
     */
    public static Bitmap bmPicture;
    /**
     * Drop-down profile menu under the avatar; onStop checks its visibility to decide whether the
     * menu is open.
     */
    public LinearLayout layout;
    /**
     * Cached update dialog, built on the first displayUpdateVersionDialog call and reused by later
     * calls.
     */
    public DialogPlus wsDialog_version;
    /**
     * Replaced on every displayMessageMaintenanceDialog call; getMessageDialog exposes it because
     * the dialog has no visible close control and cannot be cancelled.
     */
    public DialogPlus wsMessageDialog;
    public DialogPlus logoutDialog;
    /**
     * Its dismiss listener sets it back to null, so displayNetworkErrorDialog builds a new one
     * after each dismissal.
     */
    public DialogPlus networkErrorDialog;
    public DialogPlus wsDialogGuest;
    public DialogPlus satisfactionSurveyDialog;
    /**
     * notFirstTime stays null when that preference is absent; numberStr holds the raw stored
     * counter before parsing.
     */
    public String notFirstTime, numberStr;
    /**
     * Parsed remaining-messages count; it is 0 when nothing is stored.
     */
    public int number;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lines_main);
        // Runs before initVariables, which reads preferences through the same helper.
        SharedPreferencesUtil.getInstance(this);
        initVariables();
    }

    public void initVariables() {
        // An absent counter falls back to "0", so number becomes 0. A stored value that is not a
        // decimal integer, such as "3a", makes parseInt throw NumberFormatException.
        if (SharedPreferencesUtil.getValue(this, "remainingMessages") == null) {
            numberStr = "0";
        } else {
            numberStr = SharedPreferencesUtil.getValue(this, "remainingMessages");
        }
        number = Integer.parseInt(numberStr);
        notFirstTime = SharedPreferencesUtil.getValue(this, "notFirstTime");

        // A sub-target left over from an earlier survey flow is removed on each creation, so
        // saveSatisfactionSurveySubTarget always starts from an empty slot.
        if (SharedPreferencesUtil.getValue(this, "satisfactionSurveySubTarget") != null) {
            SharedPreferencesUtil.remove(this, "satisfactionSurveySubTarget");
        }
    }

    /**
     * Excludes this activity's views from autofill services.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void disableAutofill() {
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

    @Override
    public void onStop(){
        super.onStop();
        // Collapses an open profile menu when the screen stops by replaying the avatar click. The
        // toggle listener then hides the menu, restores the alpha and border, and notifies any
        // banner delegate. Both manageTopLayout variants assign layout after profilePicture, so a
        // non-null layout implies the avatar view is set.
        if (this.layout != null && this.layout.getVisibility() == View.VISIBLE) {
            this.profilePicture.performClick();
        }

    }

    /**
     * Logs the analytics event and then opens MesLignes with the lines. The cast needs lines to be
     * an ArrayList or null, because any other List type throws ClassCastException. CLEAR_TOP
     * reuses a MesLignes already in the task by closing the activities above it.
     */
    public void addLine(Context context, List<Line> lines) {
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(context).logEvent("acceder_mes_lignes", bundle);
        Intent intent = new Intent(context, MesLignes.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("lines", (ArrayList<Line>) lines);
        startActivity(intent);
    }

    /**
     * Every HTTP response, including error statuses such as 500, goes to onSuccessResponse, so the
     * delegate must check the status itself. Only transport failures, such as no network or a
     * timeout, call onErrorResponse. Retrofit on Android delivers both callbacks on the main
     * thread.
     */
    public void checkMessageMaintenanceWs(Splash.MessageMaintenanceWsDelegate delegate) {
        Call<Message> messageCall = HttpClientService.getInstance().getClient(this).getMaintenanceMessage();
        messageCall.enqueue(new Callback<Message>() {
            @Override
            public void onResponse(Call<Message> call, Response<Message> response) {
                delegate.onSuccessResponse(response);
            }

            @Override
            public void onFailure(Call<Message> call, Throwable t) {
                delegate.onErrorResponse();
            }
        });
    }

    /**
     * Same split as checkMessageMaintenanceWs: any response, even a failing status, reaches
     * onSuccessResponse.
     */
    public void checkVersionWs(Splash.UpdateVersionWsDelegate delegate) {
        Call<Version> versionCall = HttpClientService.getInstance().getClient(this).getVersion();
        versionCall.enqueue(new Callback<Version>() {
            @Override
            public void onResponse(Call<Version> call, Response<Version> response) {
                delegate.onSuccessResponse(response);
            }

            @Override
            public void onFailure(Call<Version> call, Throwable t) {
                delegate.onErrorResponse();
            }
        });
    }

    /**
     * Besides the tokens, removes the passwordCrypted and ivString entries. Unlike logout, it
     * keeps closeMessage and bmPicture.
     */
    public void clearCache() {
        Utils.removeTokens(this);
        SharedPreferencesUtil.remove(this, "passwordCrypted");
        SharedPreferencesUtil.remove(this, "ivString");
        Intent intent = new Intent(MainActivity.this, Tutoriel.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setFlags replaces the CLEAR_TOP flag added on the line above, so the intent carries only
        // NEW_TASK and CLEAR_TASK. Together these empty the current task and leave Tutoriel as its
        // only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The guest popup is built only while wsDialogGuest is null, so its listener keeps the isGuest
     * and lines of the first call, and later calls just show that same dialog again. Validate
     * dismisses the popup and logs out. Create account dismisses it and opens
     * CreateAccountActivity while the session stays.
     */
    public void displayGuestDialog(final boolean isGuest, List<Line> lines) {
        LayoutInflater inflater = getLayoutInflater();
        View popupContent = inflater.inflate(R.layout.popin_login_guest, null);

        if (wsDialogGuest == null)
            wsDialogGuest = DialogPlus.newDialog(this)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(popupContent))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.validate:
                                    // User clicks on validation
                                    if (getWsDialogGuest(MainActivity.this) != null) {
                                        getWsDialogGuest(MainActivity.this).dismiss();
                                    }
                                    logout(isGuest);
                                    break;
                                case R.id.create_account:
                                    // User clicks on create account
                                    if (getWsDialogGuest(MainActivity.this) != null) {
                                        getWsDialogGuest(MainActivity.this).dismiss();
                                    }
                                    Intent intent = new Intent(MainActivity.this, CreateAccountActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    break;
                                case R.id.close:
                                    // User clicks on close button
                                    if (getWsDialogGuest(MainActivity.this) != null) {
                                        getWsDialogGuest(MainActivity.this).dismiss();
                                        // Close logs out only when there are no lines. Example:
                                        // with lines empty, logout(isGuest) runs; with lines
                                        // holding one Line, the popup simply closes and the user
                                        // stays on this screen.
                                        if (lines == null || lines.isEmpty()) {
                                            logout(isGuest);
                                        }
                                    }
                                    break;
                            }
                        }
                    })
                    .create();
        wsDialogGuest.show();
    }


    /**
     * A new dialog replaces wsMessageDialog on every call. A null message still shows the layout
     * with its default texts and icon.
     */
    public void displayMessageMaintenanceDialog(Message message) {
        LayoutInflater inflater = getLayoutInflater();
        View popupContent = inflater.inflate(R.layout.popin_message, null);
        TextView title = popupContent.findViewById(R.id.title);
        TextView body = popupContent.findViewById(R.id.message);
        ImageView messageIcon = popupContent.findViewById(R.id.message_icon);
        TextView moreInfo = popupContent.findViewById(R.id.more_info_button);
        ImageView delete = popupContent.findViewById(R.id.close);

        // Both controls stay hidden and the dialog cannot be cancelled, so only code holding
        // getMessageDialog can dismiss it.
        delete.setVisibility(View.GONE);
        moreInfo.setVisibility(View.GONE);

        if (message != null) {
            // Precondition: a "language" value must be stored, because equals is called on it
            // directly. Only exactly "fr" selects the French fields; any other value, e.g. "ar",
            // selects the Ar fields. The button label is set even though the button stays hidden.
            if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
                title.setText(message.getTitle());
                body.setText(message.getMessage());
                moreInfo.setText(message.getLabelButton());
            } else {
                title.setText(message.getTitleAr());
                body.setText(message.getMessageAr());
                moreInfo.setText(message.getLabelButtonAr());
            }

            if (message.getIcon() != null) {
                // The icon arrives as a Base64 string. Base64.decode throws
                // IllegalArgumentException on malformed input, and decodeByteArray returns null
                // for bytes that are not an image, which leaves the ImageView without a bitmap.
                byte[] decodedString = Base64.decode(message.getIcon(), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                messageIcon.setImageBitmap(decodedByte);
            }
        }

        wsMessageDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(popupContent))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .create();

        wsMessageDialog.show();
    }

    /**
     * The dialog and its listener are rebuilt unless one is already showing, so mdn, survey and
     * lineCategorySubTarget from the latest call are the ones sent to SatisfactionSurveyActivity.
     */
    public void displaySatisfactionSurveyDialog(final Context context, final String mdn, final SatisfactionSurvey survey, final String lineCategorySubTarget) {
        LayoutInflater inflater = getLayoutInflater();
        View popupContent = inflater.inflate(R.layout.popin_satisfaction_survey, null);
        TextView title = popupContent.findViewById(R.id.satisfaction_survey_title);
        TextView satisfactionSurveyNextTime = popupContent.findViewById(R.id.satisfaction_survey_remind_me);

        satisfactionSurveyNextTime.setVisibility(View.GONE);

        // Same language rule as the maintenance popup: a stored "language" value is required and
        // only "fr" selects the French title. The title is written into the freshly inflated view,
        // which becomes the dialog content only when a new dialog is built below.
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            title.setText(survey.getTitle());

        } else {
            title.setText(survey.getTitleAr());
        }
        if (satisfactionSurveyDialog == null || !satisfactionSurveyDialog.isShowing())
            satisfactionSurveyDialog = DialogPlus.newDialog(this)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(popupContent))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.satisfaction_survey_confirm:
                                    // User clicks on satisfaction survey confirm
                                    if (getSatisfactionSurveyDialog(MainActivity.this) != null) {
                                        getSatisfactionSurveyDialog(MainActivity.this).dismiss();
                                    }

                                    Bundle bundle = new Bundle();
                                    FirebaseAnalytics.getInstance(MainActivity.this).logEvent("accepter_enquete_satisfaction", bundle);

                                    Intent surveyIntent = new Intent(context, SatisfactionSurveyActivity.class);
                                    surveyIntent.putExtra("satisfactionSurvey", survey);
                                    surveyIntent.putExtra("mdn", mdn);
                                    surveyIntent.putExtra("subTarget", lineCategorySubTarget);
                                    surveyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                    startActivity(surveyIntent);
                                    break;
                                case R.id.close:
                                    // User clicks on close button
                                    if (getSatisfactionSurveyDialog(MainActivity.this) != null) {
                                        getSatisfactionSurveyDialog(MainActivity.this).dismiss();
                                    }
                                    break;
                            }
                        }
                    })
                    .create();
        satisfactionSurveyDialog.show();
    }

    /**
     * isForceMode hides the skip link, and because the dialog cannot be cancelled, the update
     * button is then the only control left on it. The dialog is built once and keeps the content,
     * context and listeners of the first call. Later calls only show it again, so a different
     * isForceMode, title or body passed later does not change what appears.
     */
    public void displayUpdateVersionDialog(final Context context, String updateTitle, String body, boolean isForceMode) {

        LayoutInflater inflater = getLayoutInflater();
        View popupContent = inflater.inflate(R.layout.popup_update, null);

        TextView title = popupContent.findViewById(R.id.title);
        TextView bodyPopup = popupContent.findViewById(R.id.body_update);
        TextView passUpdate = popupContent.findViewById(R.id.skip_update_version);

        // Adds the underline flag to the existing paint flags so the skip link's other text
        // settings are kept.
        passUpdate.setPaintFlags(passUpdate.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        if (isForceMode) {
            passUpdate.setVisibility(View.GONE);
        }

        title.setText(updateTitle);
        bodyPopup.setText(body);

        if (wsDialog_version == null)
            wsDialog_version = DialogPlus.newDialog(this)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(popupContent))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            Bundle bundle = new Bundle();
                            switch (view.getId()) {
                                case R.id.update:
                                    // User clicks on update button
                                    FirebaseAnalytics.getInstance(MainActivity.this).logEvent("mettre_a_jour", bundle);
                                    // Tries the store app first through a market: URI. When no
                                    // installed app can handle it, opens the store's web page for
                                    // the same package id instead. This branch does not dismiss
                                    // the dialog, so it is still showing when the user comes back.
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                                    if (browserIntent.resolveActivity(getPackageManager()) != null) {
                                        startActivity(browserIntent);
                                    } else {
                                        Intent webStoreIntent = new Intent(Intent.ACTION_VIEW);
                                        webStoreIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                                        startActivity(webStoreIntent);
                                    }
                                    break;
                                case R.id.skip_update_version:
                                    // User clicks on skip update button
                                    if (getWsDialogVersion(MainActivity.this) != null) {
                                        // Logs the skip event and dismisses the dialog, which
                                        // fires the dismiss listener below.
                                        FirebaseAnalytics.getInstance(MainActivity.this).logEvent("passer_mise_a_jour", bundle);
                                        getWsDialogVersion(MainActivity.this).dismiss();
                                    }
                                    break;
                            }
                        }
                    })
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus dialog) {
                            // Any dismissal, including a skip, opens AccueilActivity and finishes
                            // this screen.
                            Intent intent = new Intent(context, AccueilActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .create();
        wsDialog_version.show();
    }

    public Context getContext() {
        // Returns the application context, not this activity, so callers get a context that
        // outlives this screen and carries no activity theme.
        return getApplicationContext();
    }

    public DialogPlus getMessageDialog() {
        return wsMessageDialog;
    }

    /**
     * With a cached bmPicture, the avatar is set at once and no request is made.
     */
    public void getProfilePicture() {
        if (bmPicture != null) {
            profilePicture.setImageBitmap(bmPicture);
        } else {
            // A background thread sleeps 3 s and then polls DataSource.areBalancesReady once per
            // second until it is non-zero. Example: if balances become ready 4.5 s after the call,
            // the checks at 3 s and 4 s fail and the request starts at about 5 s. An interrupt
            // ends the wait silently and no image is requested.
            Thread thread = new Thread() {
                public void run() {
                    try {
                        Thread.sleep(3 * 1000); // 3s
                        while (DataSource.areBalancesReady == 0) {
                            Thread.sleep(1 * 1000); // 1s
                        }
                        // The request is enqueued from the UI thread, and its callbacks touch the
                        // avatar view there too.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Call<ResponseBody> call = HttpClientService.getInstance().getSSOClient(getApplicationContext()).getProfileImage();
                                call.enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                                        // A decoded bitmap goes to Utils.CompressImageTask
                                        // together with the avatar view. A failing status, a body
                                        // that does not decode to an image, or a transport failure
                                        // leaves the current avatar unchanged. The body is closed
                                        // once decoding is done to release the connection.
                                        if (response.isSuccessful() && response.body() != null) {
                                            InputStream str = response.body().byteStream();
                                            Bitmap bitmap = BitmapFactory.decodeStream(str);
                                            response.body().close();
                                            if (bitmap != null) {
                                                new Utils.CompressImageTask(bitmap, getProfilePictureView(MainActivity.this)).execute("");
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                                    }
                                });

                            }
                        });
                    } catch (InterruptedException e) {
                    }
                }
            };
            thread.start();
        }
    }

    public DialogPlus getUpdateVersionDialog() {
        return wsDialog_version;
    }

    /**
     * Guests are served by a separate endpoint. A successful status passes the body to the
     * delegate, and that body may be null for an empty response.
     */
    public void loadLines(MainDelegate mainDelegate, boolean isGuest) {
        Call<List<Line>> call;
        if (!isGuest) {
            call = HttpClientService.getInstance().getClient(this).getLines();
        } else {
            call = HttpClientService.getInstance().getClient(this).getLinesOfGuest();
        }

        call.enqueue(new Callback<List<Line>>() {
            @Override
            public void onResponse(@NotNull Call<List<Line>> call, @NotNull Response<List<Line>> response) {
                if (response.isSuccessful()) {
                    mainDelegate.onSuccessResponse(response.body());
                } else {
                    startActivity(new Intent(MainActivity.this, Tutoriel.class));
                    finish();
                }
            }

            @Override
            public void onFailure(@NotNull Call<List<Line>> call, @NotNull Throwable t) {
                startActivity(new Intent(MainActivity.this, Tutoriel.class));
                finish();
            }
        });
    }

    /**
     * Clears the tokens, the closeMessage entry and the shared avatar bitmap. A signed-in user
     * then goes to Tutoriel and a guest to LoginSSOActivity. finishAffinity closes this activity
     * and those below it in the task that share its affinity, so Back cannot return to the
     * signed-in screens.
     */
    public void logout(boolean isGuest) {
        Utils.removeTokens(this);
        SharedPreferencesUtil.remove(this, "closeMessage");
        bmPicture = null;
        Intent intent;
        if (!isGuest) {
            intent = new Intent(MainActivity.this, Tutoriel.class);
        } else {
            intent = new Intent(MainActivity.this, LoginSSOActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finishAffinity();
    }

    /**
     * Binds the banner views and their listeners, so it must run after setContentView with a
     * layout that holds these ids. Guests get the default avatar, no log_out_me text and the guest
     * logout title, while other users get their picture through getProfilePicture. This variant
     * also reports each toggle to the delegate.
     */
    public void manageTopLayout(final Context context, final MainActivityProfileBannerDelegate profileBannerDelegate, final boolean isGuest) {
        profilePicture = findViewById(R.id.user_profile);
        final ImageView triangle = findViewById(R.id.banner_triangle);
        layout = findViewById(R.id.profile_hidden_layout);
        RelativeLayout profil = findViewById(R.id.my_profil);
        RelativeLayout logout = findViewById(R.id.log_out);
        TextView logout_title = findViewById(R.id.log_out_title);
        TextView logoutMe = findViewById(R.id.log_out_me);
        RelativeLayout settings = findViewById(R.id.my_settings);

        if (isGuest) {
            profilePicture.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.profil_default, null));
            if (logoutMe != null) {
                logoutMe.setVisibility(View.GONE);
            }
            logout_title.setText(getResources().getString(R.string.logout_title_guest));
        } else {
            getProfilePicture();
        }

        profilePicture.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The triangle's visibility is the toggle state. When it is visible, a click
                // closes the menu, dims the avatar to 0.9 alpha and removes its border; otherwise
                // the click opens the menu with full alpha and a 2 dp border.
                if (triangle.getVisibility() == View.VISIBLE) {
                    triangle.setVisibility(View.GONE);
                    getLayout(MainActivity.this).setVisibility(View.GONE);
                    getProfilePictureView(MainActivity.this).setAlpha((float) 0.9);
                    getProfilePictureView(MainActivity.this).setBorderWidth(0);
                    // getHeight returns the size from the last layout pass, not the size after
                    // this visibility change, so on the first opening of a menu that started
                    // hidden the reported height can still be 0.
                    profileBannerDelegate.onProfileImageClicked(View.GONE, getLayout(MainActivity.this).getHeight());
                } else {
                    triangle.setVisibility(View.VISIBLE);
                    getLayout(MainActivity.this).setVisibility(View.VISIBLE);
                    getProfilePictureView(MainActivity.this).setAlpha(1);
                    getProfilePictureView(MainActivity.this).setBorderWidth(Utils.dpToPx(2));
                    profileBannerDelegate.onProfileImageClicked(View.VISIBLE, getLayout(MainActivity.this).getHeight());
                }
            }
        });

        profil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked first; without a connection the network popup shows and
                // nothing opens. When context is already a ProfileActivity, the click does
                // nothing, so that screen is not stacked twice.
                if (!Utils.checkConnection(MainActivity.this)) {
                    displayNetworkErrorDialog();
                    return;
                }
                if (!(context instanceof ProfileActivity)) {
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics.getInstance(context).logEvent("acceder_mon_profil", bundle);
                    Intent profile_opened = new Intent(MainActivity.this, ProfileActivity.class);
                    profile_opened.putExtra("isGuest", isGuest);
                    profile_opened.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(profile_opened);
                }
            }
        });

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog(MainActivity.this);
            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings opens without the connectivity check used by the profile entry. It is
                // skipped when context is already a ParametresActivity.
                if (!(context instanceof ParametresActivity)) {
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics.getInstance(context).logEvent("acceder_mes_parametres", bundle);
                    Intent settings_opened = new Intent(MainActivity.this, ParametresActivity.class);
                    settings_opened.putExtra("isGuest", isGuest);
                    settings_opened.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(settings_opened);
                }
            }
        });

    }

    /**
     * Same banner wiring without a delegate, so toggling the menu reports nothing to anyone.
     * Unlike the other variant, the avatar is set or fetched before the remaining views are looked
     * up.
     */
    public void manageTopLayout(final Context context, final boolean isGuest) {
        profilePicture = findViewById(R.id.user_profile);
        if (isGuest) {
            profilePicture.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.profil_default, null));
        } else {
            getProfilePicture();
        }

        final ImageView triangle = findViewById(R.id.banner_triangle);
        layout = findViewById(R.id.profile_hidden_layout);
        RelativeLayout profil = findViewById(R.id.my_profil);
        RelativeLayout logout = findViewById(R.id.log_out);
        RelativeLayout settings = findViewById(R.id.my_settings);
        TextView logout_title = findViewById(R.id.log_out_title);
        TextView logoutMe = findViewById(R.id.log_out_me);

        if (isGuest) {
            if (logoutMe != null) {
                logoutMe.setVisibility(View.GONE);
            }
            logout_title.setText(getResources().getString(R.string.logout_title_guest));
        }

        profilePicture.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (triangle.getVisibility() == View.VISIBLE) {
                    triangle.setVisibility(View.GONE);
                    getLayout(MainActivity.this).setVisibility(View.GONE);
                    getProfilePictureView(MainActivity.this).setAlpha((float) 0.9);
                    getProfilePictureView(MainActivity.this).setBorderWidth(0);
                } else {
                    triangle.setVisibility(View.VISIBLE);
                    getLayout(MainActivity.this).setVisibility(View.VISIBLE);
                    getProfilePictureView(MainActivity.this).setAlpha(1);
                    getProfilePictureView(MainActivity.this).setBorderWidth(Utils.dpToPx(2));
                }
            }
        });

        profil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rules as the other variant: no connection shows the network popup, and an
                // existing ProfileActivity context makes the click do nothing.
                if (!Utils.checkConnection(MainActivity.this)) {
                    displayNetworkErrorDialog();
                    return;
                }
                if (!(context instanceof ProfileActivity)) {
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics.getInstance(context).logEvent("acceder_mon_profil", bundle);
                    Intent profileIntent = new Intent(MainActivity.this, ProfileActivity.class);
                    profileIntent.putExtra("isGuest", isGuest);
                    profileIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(profileIntent);
                }
            }
        });
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog(MainActivity.this);
            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(context instanceof ParametresActivity)) {
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics.getInstance(context).logEvent("acceder_mes_parametres", bundle);
                    Intent settingsIntent = new Intent(MainActivity.this, ParametresActivity.class);
                    settingsIntent.putExtra("isGuest", isGuest);
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(settingsIntent);
                }
            }
        });

    }

    /**
     * Built once with fixed strings. Validate logs the event, removes the deepLinkPath entry and
     * calls logout(false), so it lands on Tutoriel whatever isGuest the banner was wired with.
     * Cancel and close only dismiss the dialog.
     */
    private void displayLogoutDialog() {
        LayoutInflater inflater = this.getLayoutInflater();
        View popupContent = inflater.inflate(R.layout.popup_confirmation, null);
        TextView title = popupContent.findViewById(R.id.title);
        TextView body = popupContent.findViewById(R.id.body);
        title.setText(getResources().getString(R.string.popup_information));
        body.setText(getResources().getString(R.string.logout_message));
        if (logoutDialog == null)
            logoutDialog = DialogPlus.newDialog(this)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(popupContent))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.validate:
                                    // User clicks on validation logout button
                                    if (getLogoutDialog(MainActivity.this) != null) {
                                        getLogoutDialog(MainActivity.this).dismiss();
                                    }
                                    Bundle bundle = new Bundle();
                                    FirebaseAnalytics.getInstance(MainActivity.this).logEvent("se_deconnecter", bundle);
                                    SharedPreferencesUtil.remove(MainActivity.this, "deepLinkPath");
                                    logout(false);
                                    break;
                                case R.id.cancel:
                                case R.id.close:
                                    // User clicks on cancel logout button
                                    if (getLogoutDialog(MainActivity.this) != null) {
                                        getLogoutDialog(MainActivity.this).dismiss();
                                    }
                                    break;
                            }
                        }
                    }).create();
        logoutDialog.show();
    }

    /**
     * These static getters and the setter let the anonymous listeners read the activity's fields
     * at click time, rather than values captured when each listener was built.
     */
    public static CircleImageView getProfilePictureView(MainActivity mainActivity) {
        return mainActivity.profilePicture;
    }

    public static LinearLayout getLayout(MainActivity mainActivity) {
        return mainActivity.layout;
    }

    /**
     * Entry point used by both banners' logout rows.
     */
    public static void showLogoutDialog(MainActivity mainActivity) {
        mainActivity.displayLogoutDialog();
    }

    /**
     * Applies the stored language code, e.g. "fr", as the default Locale and to the base context's
     * resources. Nothing changes when no language is stored. Only resources loaded after this call
     * use the new locale; views already inflated keep their text until they are created again.
     */
    public void updateLocal() {
        String langCode;
        if (SharedPreferencesUtil.getValue(this, "language") != null) {
            langCode = SharedPreferencesUtil.getValue(this, "language");
            Locale locale = new Locale(langCode);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        }
    }


    public static DialogPlus getNetworkErrorDialog(MainActivity mainActivity) {
        return mainActivity.networkErrorDialog;
    }

    /**
     * Stores and returns the same dialog. The network popup's dismiss listener passes null here so
     * that the next error builds a new dialog.
     */
    public static DialogPlus setNetworkErrorDialog(MainActivity mainActivity, DialogPlus ps) {
        mainActivity.networkErrorDialog = ps;
        return ps;
    }

    public static DialogPlus getWsDialogGuest(MainActivity mainActivity) {
        return mainActivity.wsDialogGuest;
    }

    public static DialogPlus getLogoutDialog(MainActivity mainActivity) {
        return mainActivity.logoutDialog;
    }

    public static DialogPlus getWsDialogVersion(MainActivity mainActivity) {
        return mainActivity.wsDialog_version;
    }

    public static DialogPlus getSatisfactionSurveyDialog(MainActivity mainActivity) {
        return mainActivity.satisfactionSurveyDialog;
    }

    public void displayNetworkErrorDialog() {
        // Present error dialog
        LayoutInflater inflater = this.getLayoutInflater();
        View popupContent = inflater.inflate(R.layout.network_dialog_error, null);
        TextView title = popupContent.findViewById(R.id.title);
        TextView body = popupContent.findViewById(R.id.body);
        title.setText(getResources().getString(R.string.popup_information));
        body.setText(getResources().getString(R.string.no_internet));
        // While a dialog is cached, it is shown again as is. After a dismissal the field is null,
        // so a new dialog with this freshly inflated content is built.
        if (networkErrorDialog == null)
            networkErrorDialog = DialogPlus.newDialog(this)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(popupContent))
                    .setCancelable(false)
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus dialog) {
                            setNetworkErrorDialog(MainActivity.this, null);
                        }
                    })
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.close:
                                    // User clicks on close button
                                    if (getNetworkErrorDialog(MainActivity.this) != null) {
                                        getNetworkErrorDialog(MainActivity.this).dismiss();
                                    }
                                    break;
                            }
                        }
                    }).create();
        networkErrorDialog.show();
    }

    /**
     * Shows the loader, asks the server whether a survey applies to mdn, category and level, and
     * hides the loader on every outcome. Level is passed on as the survey sub-target.
     */
    public void verifySatisfactionSurvery(final Context context, final String mdn, final String category, final String level, final AVLoadingIndicatorView lineLoader, final List<Line> lines) {
        if (lineLoader != null) {
            lineLoader.setVisibility(View.VISIBLE);
        }

        Call<SatisfactionSurvey> call = HttpClientService.getInstance().getClient(this).verifiySatisfactionSurvey(mdn, category, level);
        call.enqueue(new Callback<SatisfactionSurvey>() {

            @Override
            public void onResponse(Call<SatisfactionSurvey> call, Response<SatisfactionSurvey> response) {
                if (lineLoader != null) {
                    lineLoader.setVisibility(View.GONE);
                }

                // Only a successful status with a non-empty body opens the survey dialog.
                if (response.isSuccessful() && response.body() != null) {
                    SatisfactionSurvey survey = new SatisfactionSurvey();
                    survey = response.body();
                    displaySatisfactionSurveyDialog(context, mdn, survey, level);
                } else {
                    // Otherwise, a CLUB category with the Premium level and non-null lines opens
                    // GiftsCatalogActivity; case is ignored, so "club" and "PREMIUM" match. In
                    // every other case the loader is simply hidden. As in addLine, lines must be
                    // an ArrayList for the cast to succeed.
                    if (category != null && category.equalsIgnoreCase("CLUB")
                            && level != null && level.equalsIgnoreCase("Premium") && lines != null) {
                        Intent intent = new Intent(context, GiftsCatalogActivity.class);
                        intent.putExtra("selectedMdn", mdn);
                        intent.putExtra("lines", (ArrayList<Line>) lines);
                        intent.putExtra("level", "Premium");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<SatisfactionSurvey> call, Throwable t) {
                if (lineLoader != null) {
                    lineLoader.setVisibility(View.GONE);
                }

                // A transport failure uses the same CLUB and Premium fallback as an unsuccessful
                // response.
                if (category != null && category.equalsIgnoreCase("CLUB")
                        && level != null && level.equalsIgnoreCase("Premium") && lines != null) {
                    Intent intent = new Intent(context, GiftsCatalogActivity.class);
                    intent.putExtra("selectedMdn", mdn);
                    intent.putExtra("lines", (ArrayList<Line>) lines);
                    intent.putExtra("level", "Premium");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Replaces any stored sub-target. A null argument is stored as an empty string, so the key is
     * present after every call.
     */
    public void saveSatisfactionSurveySubTarget(String subTarget) {
        if (SharedPreferencesUtil.getValue(this, "satisfactionSurveySubTarget") != null) {
            SharedPreferencesUtil.remove(this, "satisfactionSurveySubTarget");
        }
        SharedPreferencesUtil.putString(this, "satisfactionSurveySubTarget", subTarget != null ? subTarget : "");
    }


}
