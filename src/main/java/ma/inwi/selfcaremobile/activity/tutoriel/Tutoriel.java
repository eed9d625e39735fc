/*
 * Shows a five-page swipeable tutorial and leaves it either by closing itself or by opening the
 * login screen. onCreate binds the views, fills the pager and reads the launch extra. That extra
 * sets isFromParamsActivity, which every exit path checks to choose between finish and goLogin;
 * the exit paths are the return button, the back key and a drag started on the last page.
 * pagePosition, updated by the page listener, is the state that tells the drag handler whether the
 * last page is showing.
 */
package ma.inwi.selfcaremobile.activity.tutoriel;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.activity.login_sso.LoginSSOActivity;
import ma.inwi.selfcaremobile.adapter.home.tutoriel.TutorielFragmentAdapter;
import ma.inwi.selfcaremobile.fragment.home.tutoriel.AssistanceFragment;
import ma.inwi.selfcaremobile.fragment.home.tutoriel.ConsomationFragment;
import ma.inwi.selfcaremobile.fragment.home.tutoriel.FactureFragment;
import ma.inwi.selfcaremobile.fragment.home.tutoriel.RechargeFragment;
import ma.inwi.selfcaremobile.fragment.home.tutoriel.ServicesFragment;

import me.relex.circleindicator.CircleIndicator;

public class Tutoriel extends MainActivity {

    @BindView(R.id.return_app)
    public LinearLayout returnApp;
    @BindView(R.id.tuto_viewpager)
    public ViewPager tutoViewPager;
    @BindView(R.id.tuto_viewpager_indicator)
    public CircleIndicator tutoIndicator;

    public TutorielFragmentAdapter tutoAdapter;
    /**
     * Defaults to false, so a launch without the extra sends the user to login on exit.
     */
    public boolean isFromParamsActivity;

    /**
     * Logs a skip event to Firebase Analytics before leaving, so every exit through this method is
     * counted, including the back key.
     */
    @OnClick(R.id.return_app)
    public void return_app() {
        Bundle params = new Bundle();
        FirebaseAnalytics fireBaseAnalytics = FirebaseAnalytics.getInstance(this);
        fireBaseAnalytics.logEvent("passer_tutoriel", params);
        
        if (isFromParamsActivity)
            finish();
        else
            goLogin();
    }

    public int pagePosition;

    /**
     * Back goes through return_app instead of the default finish, so a back press also logs the
     * skip event and may open login.
     */
    @Override
    public void onBackPressed() {
        return_app();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so it takes effect before the layout is inflated.
        updateLocal();
        setContentView(R.layout.activity_tutoriel);
        // Binding must happen before initTutorielViewPager, which dereferences tutoViewPager and
        // tutoIndicator.
        ButterKnife.bind(this);

        initTutorielViewPager();
        // Read after the pager is set up; the flag is only consulted when the user leaves, which
        // cannot happen before onCreate returns.
        getExtras();
    }

    private void getExtras() {
        Intent mIntent = getIntent();
        if (mIntent != null && mIntent.getExtras() != null) {
            isFromParamsActivity = mIntent.getExtras().getBoolean("isFromParamsActivity");
        }
    }

    /**
     * The order of addFragment calls fixes the page order: the consomation page is index 0 and the
     * assistance page is index 4.
     */
    private void initTutorielViewPager() {
        tutoAdapter = new TutorielFragmentAdapter(getSupportFragmentManager());

        tutoAdapter.addFragment(ConsomationFragment.newInstance(), getResources().getString(R.string.tuto_consomation));
        tutoAdapter.addFragment(RechargeFragment.newInstance(), getResources().getString(R.string.tuto_recharge));
        tutoAdapter.addFragment(FactureFragment.newInstance(), getResources().getString(R.string.tuto_facture));
        tutoAdapter.addFragment(ServicesFragment.newInstance(), getResources().getString(R.string.tuto_services));
        tutoAdapter.addFragment(AssistanceFragment.newInstance(), getResources().getString(R.string.tuto_assistance));

        tutoViewPager.setAdapter(tutoAdapter);
        tutoViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // With five pages, this fires when a drag starts while index 4 is selected, in
                // either direction, so swiping back from the last page also exits.
                if (state == ViewPager.SCROLL_STATE_DRAGGING && pagePosition == tutoAdapter.getCount() - 1) {
                    if (isFromParamsActivity)
                        finish();
                    else
                        goLogin();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // pagePosition starts at 0, matching the pager's first page before any selection
                // event.
                pagePosition = position;
            }
        });
        tutoIndicator.setViewPager(tutoViewPager);
    }

    /**
     * CLEAR_TOP brings an existing login activity to the top instead of stacking another one.
     * finishAffinity then closes this activity and those below it in the task that share its
     * affinity.
     */
    public void goLogin() {
        Intent mIntent = new Intent(this, LoginSSOActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mIntent);
        finishAffinity();
    }

    /**
     * Logs a screen view each time the screen comes to the front, not just on creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Tutoriel");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

}
