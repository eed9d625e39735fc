/*
 * Runs the voicemail screen for one selected line. It reads the selected number and the line list
 * from the intent extras and builds a horizontal line selector from them. It wires three buttons,
 * and each one dials a number through a CALL_PHONE intent. Those numbers start as field defaults
 * and are replaced when the asynchronous getVocalBox request succeeds; an HTTP error, an empty
 * body or a network failure instead shows a non-cancelable error popup. Picking a different line
 * restarts the home screen for that number. onCreate must bind views before prepareView, and
 * getExtras must run before initLinesRecyclerView, because both the list and the checked position
 * come from the extras.
 */
package ma.inwi.selfcaremobile.activity.boite_vocale;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.model.boite_vocale.ResponseBoiteVocale;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoiteVocaleActivity extends MainActivity {

    /**
     * Request code sent with the CALL_PHONE permission request, so that a permission result can be
     * matched to this screen.
     */
    public static final int REQUEST_PHONE_CALL = 17;
    @BindView(R.id.top_banner_recycler_view)
    public RecyclerView linesRecyclerView;
    public RecyclerView.LayoutManager linesLayoutManager;
    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;
    @BindView(R.id.banner_title)
    public TextView bannertitle;
    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;
    @BindView(R.id.listenToMyMessage)
    public TextView listenToMyMessage;
    @BindView(R.id.configBoitVocal)
    public TextView configVoiceMail;
    @BindView(R.id.dropVoicemail)
    public TextView dropVoicemail;
    /**
     * Filled from the extras; if they are absent, initLinesRecyclerView replaces it with an empty
     * list, so it is non-null once onCreate finishes.
     */
    public List<Line> lines;
    /**
     * Stays null when the intent carries no extras.
     */
    public String selectedMdn;
    @BindView(R.id.loader)
    public AVLoadingIndicatorView loader;
    /**
     * Dial targets for the three buttons. They keep these defaults until getNumber's response
     * overwrites them, so a tap made before the response arrives dials the default value.
     */
    public String listenToMessages = "123";
    public String configureVoicemail = "123";
    public String leaveVoiceMessage = "777";
    /**
     * Holds only the most recent error popup; each displayWsDialog call overwrites it, and the
     * close button dismisses whichever one it holds.
     */
    public DialogPlus wsDialog;

    @OnClick(R.id.back_btn)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.add_new_line)
    public void add_line() {
        addLine(this, lines);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.activity_boite_vocale);
        // Must come before prepareView and initListners, which dereference the bound fields.
        ButterKnife.bind(this);
        manageTopLayout(this, false);

        prepareView();
        // Must precede initLinesRecyclerView, which reads lines and selectedMdn to build the
        // adapter and pick its checked position.
        getExtras();
        initLinesRecyclerView();
        initListners();
        // Asynchronous: the dial-number fields change later, when Retrofit delivers the callback
        // on the main thread.
        getNumber();
    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Boite vocale");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        // The survey check runs only when a sub-target was saved earlier. One example is a tap on
        // a voicemail button, which stores "VOCAL_BOX" and then leaves for the call; the check
        // runs when the user comes back.
        if (SharedPreferencesUtil.getValue(this, "satisfactionSurveySubTarget") != null) {
            verifySatisfactionSurvery(this, selectedMdn, "SERVICE", SharedPreferencesUtil.getValue(this, "satisfactionSurveySubTarget"), loader, lines);
        }
    }

    private void callNumber(String number) {
        // A result other than 0 (PERMISSION_GRANTED) triggers a permission request, and this tap
        // places no call.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.CALL_PHONE) != 0) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
        } else {
            // ACTION_CALL places the call directly, with no dialer confirmation step, which is why
            // the permission is required.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
        }
    }

    public void getNumber() {
        HttpClientService httpClientService = HttpClientService.getInstance();

        Call<ResponseBoiteVocale> call = httpClientService.getClient(this).getVocalBox();
        call.enqueue(new Callback<ResponseBoiteVocale>() {
            @Override
            public void onResponse(Call<ResponseBoiteVocale> call, Response<ResponseBoiteVocale> response) {
                // A non-2xx status and a null body show the same popup and leave the current dial
                // numbers unchanged.
                if (!response.isSuccessful()) {
                    displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M1111));
                    return;
                }
                if (response.body() == null) {
                    displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M1111));
                    return;
                }

                // Values are stored exactly as returned, with no null or format check.
                listenToMessages = response.body().getListen_to_messages();
                configureVoicemail = response.body().getSetup_vocalbox();
                leaveVoiceMessage = response.body().getDepose_vocalmessage();
            }

            @Override
            public void onFailure(Call<ResponseBoiteVocale> call, Throwable t) {
                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M1111));
            }
        });
    }

    private void displayWsDialog(String title, String body) {
        // Inflated with a null parent because DialogPlus supplies the container through the
        // ViewHolder.
        View view = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView tilt = (TextView) view.findViewById(R.id.title);
        TextView bodyTxt = (TextView) view.findViewById(R.id.body);

        tilt.setText(title);
        bodyTxt.setText(body);
        // Not cancelable, so back presses and outside taps are ignored; only a view with id close
        // dismisses the popup through the listener below.
        wsDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(view))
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
                .create();

        wsDialog.show();
    }

    private void getExtras() {
        Intent i = getIntent();
        if (i != null) {
            if (i.getExtras() != null) {
                Bundle extras = i.getExtras();
                selectedMdn = extras.getString("selectedMdn");
                // The cast assumes the extra was put as an ArrayList of Line.
                lines = (ArrayList<Line>) extras.getSerializable("lines");
            }
        }
    }

    private void initLinesRecyclerView() {
        if (lines == null) {
            lines = new ArrayList<>();
        }

        linesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linesRecyclerView.setLayoutManager(linesLayoutManager);
        // The listener is passed into the adapter, which reports taps with the tapped position.
        // The initial checked position is derived from selectedMdn.
        linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines, new RecyclerViewItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Tapping the line that is already checked does nothing. Tapping any other line
                // relaunches the home screen for that line's number.
                if (position != linesRecyclerViewAdapter.getCheckedPosition()) {
                    //Reset closesurvey key when user select another mdn
                    SharedPreferencesUtil.putString(BoiteVocaleActivity.this, "closeRatingDialog", "true");
                    Intent intent = new Intent(BoiteVocaleActivity.this, AccueilActivity.class);
                    intent.putExtra("selectedMdn", lines.get(position).getMdn());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // finishAffinity closes this task's activities. The Context stays usable, so
                    // the startActivity call below still launches the home screen as a fresh
                    // stack.
                    finishAffinity();
                    finish();
                    startActivity(intent);
                }
            }
        }, Utils.getMdnPosition(lines, selectedMdn), getApplicationContext());
        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);
    }

    private void initListners() {
        // One empty bundle is shared by all three analytics events, so none of them carries
        // parameters.
        Bundle bundle = new Bundle();
        listenToMyMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before dialing so that onResume, which runs when the user returns from the
                // call, finds the sub-target and runs the survey check.
                saveSatisfactionSurveySubTarget("VOCAL_BOX");
                FirebaseAnalytics.getInstance(BoiteVocaleActivity.this)
                        .logEvent("ecouter_messages_boite_vocale", bundle);
                callNumber(listenToMessages);
            }
        });
        configVoiceMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSatisfactionSurveySubTarget("VOCAL_BOX");
                FirebaseAnalytics.getInstance(BoiteVocaleActivity.this)
                        .logEvent("configurer_boite_vocale", bundle);
                callNumber(configureVoicemail);
            }
        });
        dropVoicemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSatisfactionSurveySubTarget("VOCAL_BOX");
                FirebaseAnalytics.getInstance(BoiteVocaleActivity.this)
                        .logEvent("deposer_message_vocal", bundle);
                callNumber(leaveVoiceMessage);
            }
        });
    }

    private void prepareView() {
        bannertitle.setText(R.string.vocal_box);
        // Gives this screen its own banner color on top of the layout shared with other screens.
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_call_history_top_bar));
    }

}
