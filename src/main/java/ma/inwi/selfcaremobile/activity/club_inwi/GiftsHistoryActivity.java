/*
 * Screen that lists the gifts recorded for one phone line. It reads the chosen line number and the
 * user's lines from the launching intent and shows the lines as a horizontal selector. It then
 * asks the HTTP client for that line's gift history, showing a loader until the callback draws the
 * list, an empty-state label, or an error dialog. Picking another line does not reload this
 * screen; it closes the task and launches AccueilActivity with the new line.
 */
package ma.inwi.selfcaremobile.activity.club_inwi;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.adapter.home.club_inwi.GiftsHistoryListAdapter;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.model.club_inwi.GiftsHistory;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftsHistoryActivity extends MainActivity {

    @BindView(R.id.banner_title)
    public TextView bannertitle;
    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;
    @BindView(R.id.top_banner_recycler_view)
    public RecyclerView linesRecyclerView;
    @BindView(R.id.loader_layout)
    public RelativeLayout loaderLayout;
    @BindView(R.id.loader_gifts_history)
    public AVLoadingIndicatorView loader;
    @BindView(R.id.no_history_found)
    public TextView noResultFound;
    @BindView(R.id.gifts_history_list)
    public RecyclerView giftsHistoryList;

    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;
    public RecyclerView.LayoutManager linesLayoutManager;

    public DialogPlus wsDialog;

    public RecyclerView.LayoutManager mLayoutManager;
    public GiftsHistoryListAdapter adapter;

    /**
     * Filled by the network callback, so it is null before the response arrives. It can also be
     * null after a successful response that has no body.
     */
    public List<GiftsHistory> giftsHistory;
    public List<Line> lines;
    /**
     * Number of the line whose history is requested; it stays null when the intent carried no
     * extras.
     */
    public String selectedMdn;
    /**
     * Copy of the stored closeRatingDialog preference, read once in prepareView.
     */
    public String closeRatingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.activity_gifts_history);
        // Binding must come before the helpers below, because each of them touches the bound
        // views.
        ButterKnife.bind(this);
        manageTopLayout(this, false);

        // Extras are read first because initLinesRecyclerView and getGiftHistory both depend on
        // lines and selectedMdn.
        getExtras();
        prepareView();
        initLinesRecyclerView();
        getGiftHistory();
    }

    private void getExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            selectedMdn = bundle.getString("selectedMdn");
            // The cast expects an ArrayList of Line under "lines". If the key is missing, the
            // field stays null and initLinesRecyclerView replaces it with an empty list.
            lines = (ArrayList<Line>) bundle.getSerializable("lines");
        }
    }

    private void prepareView() {
        bannertitle.setText(getResources().getString(R.string.club_inwi_gifts_history));
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_factures_top_bar));
        closeRatingDialog = SharedPreferencesUtil.getValue(this, "closeRatingDialog");
    }

    private void initLinesRecyclerView() {
        // Substitutes an empty list so that the adapter, Utils.getMdnPosition and add_line get a
        // list rather than null.
        if (lines == null) {
            lines = new ArrayList<>();
        }

        linesLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        linesRecyclerView.setLayoutManager(linesLayoutManager);

        // The initially checked index is whatever Utils.getMdnPosition returns for selectedMdn.
        // For example, with checked index 1, tapping index 0 switches lines and tapping index 1
        // does nothing.
        linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines, new RecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // only react when another line than the checked one is selected
                if (position != linesRecyclerViewAdapter.getCheckedPosition()) {
                    // Stores "true" under closeRatingDialog before leaving this screen.
                    SharedPreferencesUtil.putString(GiftsHistoryActivity.this, "closeRatingDialog", "true");
                    Intent intent = new Intent(GiftsHistoryActivity.this, AccueilActivity.class);
                    intent.putExtra("selectedMdn", lines.get(position).getMdn());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // finishAffinity closes this task's activities. The new intent carries the
                    // tapped line's number as selectedMdn.
                    finishAffinity();
                    finish();
                    startActivity(intent);
                }
            }
        }, Utils.getMdnPosition(lines, selectedMdn), getApplicationContext());
        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);
    }

    private void getGiftHistory() {
        // The loader is shown and the list hidden until a callback decides between the list, the
        // empty label and the error dialog.
        loader.setVisibility(View.VISIBLE);
        giftsHistoryList.setVisibility(View.GONE);

        // Retrofit's enqueue runs the request in the background and, on Android, delivers
        // callbacks on the main thread, so views can be changed directly inside them.
        HttpClientService.getInstance().getClient(this).getGiftsHistory(selectedMdn).
                enqueue(new Callback<List<GiftsHistory>>() {
                    @Override
                    public void onResponse(Call<List<GiftsHistory>> call, Response<List<GiftsHistory>> response) {

                        // Only 2xx statuses count as success; any other status shows the same
                        // generic error dialog as a network failure.
                        if (response.isSuccessful()) {
                            //set gifts history
                            giftsHistory = response.body();

                            loader.setVisibility(View.GONE);

                            // A null or empty body is handled inside drawGiftsHistoryList, which
                            // then shows the no-history label.
                            drawGiftsHistoryList();
                        } else {
                            loader.setVisibility(View.GONE);

                            displayWsDialog(getString(R.string.erreur_popup_title),
                                    ErrorMessages.manageErrorMessage(GiftsHistoryActivity.this,
                                            "INTERNAL_SERVER_ERROR",
                                            GiftsHistoryActivity.this.getResources().getString(R.string.internal_server_error)));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<GiftsHistory>> call, Throwable t) {
                        // Transport and conversion failures end up here and show the same
                        // internal-server-error text as a non-2xx status.
                        loader.setVisibility(View.GONE);

                        displayWsDialog(getString(R.string.erreur_popup_title),
                                ErrorMessages.manageErrorMessage(GiftsHistoryActivity.this,
                                        "INTERNAL_SERVER_ERROR",
                                        GiftsHistoryActivity.this.getResources().getString(R.string.internal_server_error)));
                    }
                });
    }

    private void drawGiftsHistoryList() {
        // A null list and an empty list both lead to the no-history label. The adapter and layout
        // manager are created only when there are entries to show.
        if (giftsHistory != null && !giftsHistory.isEmpty()) {
            noResultFound.setVisibility(View.GONE);
            loaderLayout.setVisibility(View.GONE);
            giftsHistoryList.setVisibility(View.VISIBLE);

            adapter = new GiftsHistoryListAdapter(this, giftsHistory);
            mLayoutManager = new LinearLayoutManager(this);
            giftsHistoryList.setLayoutManager(mLayoutManager);
            giftsHistoryList.setAdapter(adapter);
        } else {
            noResultFound.setVisibility(View.VISIBLE);
        }
    }

    private void displayWsDialog(String title, String description) {
        // Inflated without a parent, because DialogPlus hosts the view through its ViewHolder.
        View view = getLayoutInflater().inflate(R.layout.ws_popup_information, null);

        TextView titletv = view.findViewById(R.id.title);
        TextView descriptiontv = view.findViewById(R.id.body);
        titletv.setText(title);
        descriptiontv.setText(description);

        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                // Only the close button dismisses the dialog; other clicks inside it are ignored.
                switch (view.getId()) {
                    case R.id.close:
                        if (wsDialog != null) {
                            wsDialog.dismiss();
                        }
                        break;
                    default:
                        break;
                }

            }
        };

        // Not cancelable, so back presses and outside taps leave the dialog open. Each call
        // replaces wsDialog, so the close handler dismisses the latest dialog.
        wsDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(clickListener)
                .create();
        wsDialog.show();
    }

    @OnClick(R.id.back_btn)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.add_new_line)
    public void add_line() {
        // Passes the current lines list to the inherited addLine; the list is never null once
        // initLinesRecyclerView has run.
        addLine(GiftsHistoryActivity.this, lines);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen_view event with a fixed screen name on every resume, including returns
        // from other screens.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Historique des cadeaux");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
}
