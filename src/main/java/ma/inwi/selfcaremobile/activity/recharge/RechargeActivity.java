/*
 * Hosts the two-step recharge flow. It reads the selected line, the list of lines, the guest flag
 * and a redirect target from the launching intent. It shows the lines in a horizontal banner, then
 * puts either the step 1 or the step 2 fragment in the recharge_content container. Step 1 moves on
 * through the RechargeInteractionListner callback goToStep2, which swaps step 2 into the same
 * container. Picking a different line in the banner restarts the home screen for that line instead
 * of changing the current flow. onCreate must bind views before prepareView and read extras before
 * the top layout and line list are set up, because those steps use the bound fields, isGuest and
 * lines.
 */
package ma.inwi.selfcaremobile.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.fragment.home.recharge.RechargeStep1Fragment;
import ma.inwi.selfcaremobile.fragment.home.recharge.RechargeStep2Fragment;
import ma.inwi.selfcaremobile.listners.recharge.RechargeInteractionListner;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class RechargeActivity extends MainActivity implements RechargeInteractionListner {
    //region variables
    @BindView(R.id.top_banner_recycler_view)
    public RecyclerView linesRecyclerView;
    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;
    @BindView(R.id.banner_title)
    public TextView bannertitle;
    @BindView(R.id.add_new_line)
    public RelativeLayout addNewLine;
    /**
     * Read from the intent. When true, tapping add line shows the guest dialog and step 2 is
     * opened with an empty number.
     */
    public boolean isGuest;

    public RecyclerView.LayoutManager linesLayoutManager;
    public String selectedMdn;
    public List<Line> lines;


    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;



    public String closeRatingDialog;


    /**
     * Starts as a single space rather than null, so the equalsIgnoreCase checks in onCreate can
     * run when no extras were passed.
     */
    public String redirectTo=" ";
    //endregion


    //region Fragment
    private void displayStep1Fragment() {
        // An instance already registered under this tag is reused, so the fragment is not created
        // again.
        RechargeStep1Fragment rechargeStep1Fragment = (RechargeStep1Fragment) getSupportFragmentManager().findFragmentByTag("RechargeStep1Fragment");
        if (rechargeStep1Fragment == null) {
            rechargeStep1Fragment = RechargeStep1Fragment.newInstance();
        }
        Utils.displayFragment(getSupportFragmentManager(), rechargeStep1Fragment, R.id.recharge_content, "RechargeStep1Fragment");
    }

    private void displayStep2Fragment(int typeIndex, String mdn, boolean isGuest, String redirectTo) {

        // Postpaid handling applies only for type index 0, and only when the activity's
        // selectedMdn is of type b2cpostpaid in lines.
        boolean isPostpaidLine = Utils.checkMdnType(lines, selectedMdn, "b2cpostpaid") && typeIndex == 0;
        mdn = (isGuest) ? "" : mdn;
        // An existing tagged instance is reused as it is, so the arguments passed below reach only
        // a newly created fragment.
        RechargeStep2Fragment rechargeStep2Fragment = (RechargeStep2Fragment) getSupportFragmentManager().findFragmentByTag("RechargeStep2Fragment");
        if (rechargeStep2Fragment == null) {

            rechargeStep2Fragment = RechargeStep2Fragment.newInstance(typeIndex, mdn, isPostpaidLine, isGuest, redirectTo);
        }
        Utils.displayFragment(getSupportFragmentManager(), rechargeStep2Fragment, R.id.recharge_content, "RechargeStep2Fragment");
    }
    //endregion

    @OnClick(R.id.back_btn)
    public void back() {
        onBackPressed();
    }

    //region getExtras
    private void getExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getExtras() != null) {
                Bundle bundle = intent.getExtras();
                selectedMdn = bundle.getString("selectedMdn");
                lines = (ArrayList<Line>) bundle.getSerializable("lines");
                isGuest = bundle.getBoolean("isGuest");
                // A missing redirectTo becomes a single space, which keeps the field non-null for
                // the checks in onCreate.
                redirectTo = bundle.getString("redirectTo") == null ? " " : bundle.getString("redirectTo");
            }
        }
    }
    //endregion


    //region initLinesRecyclerView
    private void initLinesRecyclerView() {
        // A missing list becomes an empty one, so the adapter and getMdnPosition always receive a
        // non-null list.
        if (lines == null)
            lines = new ArrayList<>();
        // use a linear layout manager
        linesLayoutManager = new LinearLayoutManager(
                this,
                RecyclerView.HORIZONTAL,
                false
        );
        linesRecyclerView.setLayoutManager(linesLayoutManager);

        // specify an adapter
        linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines, new RecyclerViewItemClickListener
                () {

            @Override
            public void onClick(View view, int position) {

                    // Tapping the line that is already checked does nothing. Tapping another line
                    // stores closeRatingDialog as "true" and restarts AccueilActivity with that
                    // line's mdn, after finishAffinity closes this task's activities.
                    if (position != linesRecyclerViewAdapter.getCheckedPosition()) {
                        SharedPreferencesUtil.putString(RechargeActivity.this,"closeRatingDialog","true");

                        Intent intent = new Intent(RechargeActivity
                                .this, AccueilActivity.class);
                        intent.putExtra("selectedMdn", lines.get(position).getMdn());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        finishAffinity();
                        finish();
                        startActivity(intent);


                    }

            }
        }, Utils.getMdnPosition(lines, selectedMdn), getApplicationContext());
        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);
    }
    //endregion


    //region add_line
    @OnClick(R.id.add_new_line)
    public void add_line() {
        if (!isGuest) {
            addLine(this, lines);
        } else {
            displayGuestDialog(isGuest, lines);
        }

    }
    //endregion


    //region RechargeInteractionListner Methodes
    @Override
    public void goToStep2(int typeIndex, String mdn) {
        // Calls from step 1 always open step 2 as a non-guest with the blank redirect target.
        displayStep2Fragment(typeIndex, mdn, false, " ");
    }

    @Override
    public void hideKeyboard() {
        View view = getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    //endregion

    public void prepareView() {
        //region top bar
        bannertitle.setText(getString(R.string.recharge_marecharge));
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_call_history_top_bar));
    }

    @Override
    public void onBackPressed() {

                int count = getSupportFragmentManager().getBackStackEntryCount();
                Log.d("count=>", "==========>" + count);
                // With exactly one back-stack entry the activity closes instead of popping that
                // entry. Any other count uses the default handling.
                if (count == 1 ) {
                    finish();
                } else {
                    super.onBackPressed();
                }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        prepareView();
        getExtras();
        manageTopLayout(this, isGuest);
        initLinesRecyclerView();
        // For example, redirectTo "Recharge sur facture", in any letter case, opens step 2
        // directly with type index 0 and the intent's mdn. A value of " " or any other unlisted
        // value opens step 1.
        if (redirectTo.equalsIgnoreCase("step2") || redirectTo.equalsIgnoreCase("Recharge par solde de recharge")|| redirectTo.equalsIgnoreCase("Recharge par carte bancaire")|| redirectTo.equalsIgnoreCase("Recharge sur facture")
        )
            displayStep2Fragment(0, selectedMdn, isGuest, redirectTo);
        else

            displayStep1Fragment();


        // Reads the shared-preferences value that the line click handler sets to "true" before it
        // restarts the home screen.
        closeRatingDialog = SharedPreferencesUtil.getValue(RechargeActivity
                .this, "closeRatingDialog");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen-view analytics event named Recharge each time the activity comes back to
        // the foreground.
        Bundle params = new Bundle();
        params.putString( FirebaseAnalytics
                .Param.SCREEN_NAME, "Recharge" );
        FirebaseAnalytics.getInstance(this).logEvent( FirebaseAnalytics
                .Event.SCREEN_VIEW, params );
    }

}
