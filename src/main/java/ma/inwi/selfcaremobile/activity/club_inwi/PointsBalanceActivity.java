/*
 * Shows the points balance for one phone line and lets the user switch lines. onCreate reads the
 * selected mdn, the points text and the line list from the launching intent. It fills the banner
 * and points label, builds a horizontal line picker, then asynchronously requests the balances for
 * the selected mdn. The response is a map from key to a list of balance items, flattened into one
 * vertical list of key/item rows. Picking a different line in the picker closes this task's
 * activities and reopens the home screen for that line.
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
import java.util.Map;
import java.util.Set;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.adapter.home.club_inwi.PointsBalanceListAdapter;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.model.club_inwi.GiftPointsBalance;
import ma.inwi.selfcaremobile.model.club_inwi.PointsBalance;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PointsBalanceActivity extends MainActivity {

    @BindView(R.id.banner_title)
    public TextView bannertitle;
    @BindView(R.id.gifts_balance_list)
    public RecyclerView giftsBalanceList;
    @BindView(R.id.loader_gifts_balance)
    public AVLoadingIndicatorView loader;
    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;

    /**
     * Shown as is in fidelpoints. It is null when the intent has no extras, which leaves the label
     * empty.
     */
    public String points;
    /**
     * Used both as the argument of the balances request and to find which line the picker starts
     * checked on.
     */
    public String selectedMdn;
    public List<Line> lines;
    @BindView(R.id.loader_layout)
    public RelativeLayout loaderLayout;

    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;
    @BindView(R.id.top_banner_recycler_view)
    public RecyclerView linesRecyclerView;
    public RecyclerView.LayoutManager linesLayoutManager;

    /**
     * Response body from the last successful request. It stays null until one arrives.
     */
    public Map<String, List<GiftPointsBalance>> balances;
    @BindView(R.id.gifts_balance_points)
    public TextView fidelpoints;

    /**
     * Set by displayWsDialog and read by that dialog's own click listener to dismiss it.
     */
    public DialogPlus wsDialog;

    public String closeRatingDialog;

    public PointsBalanceListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.activity_points_balance);
        ButterKnife.bind(this);
        manageTopLayout(this, false);
        getExtras();
        prepareView();
        initLinesRecyclerView();
        getGiftsPointsBalances();

    }


    @OnClick({R.id.back_btn})
    public void back(){
        onBackPressed();
    }

    @OnClick(R.id.add_new_line)
    public void add_line() {
        addLine(this, lines);
    }

    /**
     * When there is no intent or no extras bundle, all three fields keep their current values
     * (null on first creation).
     */
    private void getExtras() {
        Intent intent = this.getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            selectedMdn = bundle.getString("selectedMdn");
            points = bundle.getString("points");
            // The cast needs the extra to have been stored as an ArrayList of Line, or this throws
            // ClassCastException.
            lines = (ArrayList<Line>) bundle.getSerializable("lines");
        }
    }

    /**
     * Shows the spinner and hides the list before the call. Every outcome hides the spinner again,
     * but only a successful response with a non-empty body makes the list visible.
     */
    private void getGiftsPointsBalances(){
        loader.setVisibility(View.VISIBLE);
        giftsBalanceList.setVisibility(View.GONE);
        Call<Map<String, List<GiftPointsBalance>>> getGiftsPointsBalances = HttpClientService
                .getInstance().getClient(PointsBalanceActivity.this).getGiftsPointsBalances(this.selectedMdn);
        getGiftsPointsBalances.enqueue(new Callback<Map<String, List<GiftPointsBalance>>>() {
            @Override
            public void onResponse(Call<Map<String, List<GiftPointsBalance>>> call,
                                   Response<Map<String, List<GiftPointsBalance>>> response) {
                // isSuccessful is true for any 2xx status. Other statuses and network failures
                // only hide the spinner.
                if (response.isSuccessful()) {
                    balances = response.body();
                    loader.setVisibility(View.GONE);
                    drawBalancePointsList();
                } else{
                    loader.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Map<String, List<GiftPointsBalance>>> call,
                                  Throwable t) {
                loader.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Nothing changes for a null or empty map, so the list stays hidden and loaderLayout stays
     * visible. Otherwise each item becomes a row paired with its key. For example,
     * {"A":[x,y],"B":[z]} gives three rows: A/x, A/y, B/z, in the map's key iteration order.
     */
    private void drawBalancePointsList() {
        if (balances != null && !balances.isEmpty()) {
            loaderLayout.setVisibility(View.GONE);
            giftsBalanceList.setVisibility(View.VISIBLE);
            Set<String> keys = balances.keySet();
            List<PointsBalance> balanceList = new ArrayList<>();
            for (String key : keys) {
                List<GiftPointsBalance> tmp = balances.get(key);
                for (GiftPointsBalance points : tmp) {
                    balanceList.add(new PointsBalance(key, points));
                }
            }
            // A new adapter and layout manager are built on each call, replacing any previous
            // ones.
            adapter = new PointsBalanceListAdapter(this, balanceList);
            // No-argument LinearLayoutManager lays rows out vertically. This local is separate
            // from the linesLayoutManager field used by the picker.
            LinearLayoutManager linesLayoutManager = new LinearLayoutManager(this);
            giftsBalanceList.setLayoutManager(linesLayoutManager);
            giftsBalanceList.setAdapter(adapter);
        }
    }

    private void prepareView() {
        //set top banner
        bannertitle.setText(getResources().getString(R.string.club_inwi_balance_of_points));
        // Stored before the picker can overwrite it with "true" when switching lines.
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_factures_top_bar));
        closeRatingDialog = SharedPreferencesUtil.getValue(this, "closeRatingDialog");

        fidelpoints.setText(points);
        // Only the exact value "fr" selects the first font; any other language value gets the
        // second.
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            Utils.changeTextviewFont(this, fidelpoints, "inwi-semibold.otf");
        } else {
            Utils.changeTextviewFont(this, fidelpoints, "hacen_casablanca_heavy.ttf");
        }
    }


    /**
     * The picker needs a non-null list, so a missing extra becomes an empty one, and
     * getMdnPosition then runs against it.
     */
    private void initLinesRecyclerView() {
        if (lines == null) {
            lines = new ArrayList();
        }

        linesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linesRecyclerView.setLayoutManager(linesLayoutManager);
        linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines, new RecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Tapping the line that is already checked does nothing. Any other position
                // reopens home with that line's mdn.
                if (position != linesRecyclerViewAdapter.getCheckedPosition()) {
                    // Stores "true" under closeRatingDialog before leaving this screen.
                    SharedPreferencesUtil.putString(PointsBalanceActivity.this, "closeRatingDialog", "true");
                    Intent intent = new Intent(PointsBalanceActivity.this, AccueilActivity.class);
                    intent.putExtra("selectedMdn", lines.get(position).getMdn());
                    // The intent carries FLAG_ACTIVITY_CLEAR_TOP. finishAffinity closes this
                    // activity and those below it in the task, and the new home activity starts
                    // for the chosen mdn.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finishAffinity();
                    finish();
                    startActivity(intent);
                }

            }

        }, Utils.getMdnPosition(lines, selectedMdn), getApplicationContext());


        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);
    }


    /**
     * Shows a centered pop-up with the given title and message. Because it is not cancelable, only
     * the close control inside it dismisses it.
     */
    private void displayWsDialog(String title, String message) {
        View myView = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView titleTv = myView.findViewById(R.id.title);
        TextView message_tv = myView.findViewById(R.id.body);
        titleTv.setText(title);
        message_tv.setText(message);
        wsDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(myView))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        int id = view.getId();
                        // The null check covers a click arriving while wsDialog is unassigned.
                        if (id == R.id.close && wsDialog != null) {
                            wsDialog.dismiss();
                        }
                    }
                })
                .create();
        wsDialog.show();
    }

    /**
     * Logs a Firebase screen-view event each time the screen resumes, not only on first creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Solde des points");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }
}
