/*
 * Shows a list of other applications in a grid, with the user's lines in a horizontal strip above
 * it. onCreate binds the views, then reads the intent extras before the steps that depend on
 * isGuest, lines and selectedMdn. Lines come either from the extras or from loadLines. The
 * application list comes from a guest endpoint or a logged-in endpoint and is filtered down to
 * entries that have an Android URL. Picking a different line restarts the home screen for that
 * line. Tapping a grid entry opens the installed app, its store page, or its URL.
 */
package ma.inwi.selfcaremobile.activity.myApplications;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.adapter.home.my_applications.GridAdapter;
import ma.inwi.selfcaremobile.listners.general.MainDelegate;
import ma.inwi.selfcaremobile.model.MyApplications.ApplicationItem;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyApplicationActivity extends MainActivity {
  @BindView(R.id.top_banner_recycler_view)
  public RecyclerView linesRecyclerView;
  @BindView(R.id.banner_title)
  public TextView bannertitle;
  @BindView(R.id.top_banner_layout)
  public RelativeLayout topBannerLayout;
  @BindView(R.id.gridview)
  public GridView gridview;
  /**
   * Null until it is filled from the extras or by loadLines.
   */
  public List<Line> lines;
  public List<ApplicationItem> applications;
  /**
   * Subset of applications whose Android URL is non-empty; grid positions index into this list,
   * not into applications.
   */
  public List<ApplicationItem> androidApplications;
  public String selectedMdn;
  public RecyclerView.LayoutManager linesLayoutManager;
  public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;
  public GridAdapter gridAdapter;
  @BindView(R.id.add_new_line)
  public RelativeLayout addNewLine;
  @BindView(R.id.loader)
  public AVLoadingIndicatorView loader;
  @BindView(R.id.no_application_found)
  public TextView noApplicationFound;
  public String closeRatingDialog;
  public boolean isGuest;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_application);
    ButterKnife.bind(this);
    prepareView();
    // This must run before manageTopLayout, checkLines and getApplications; otherwise they see the
    // defaults, isGuest false and lines and selectedMdn null.
    getExtras();
    manageTopLayout(MyApplicationActivity.this, isGuest);
    checkLines();
    initListeners();
    getApplications();

    closeRatingDialog = SharedPreferencesUtil.getValue(MyApplicationActivity.this, "closeRatingDialog");

  }

  @Override
  public void onStart() {
    super.onStart();
  }


  @Override
  public void onResume() {
    super.onResume();
    // Each time the screen comes to the front, a screen-view event is logged under a fixed screen
    // name.
    Bundle bundle = new Bundle();
    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Autres applis");
    FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
  }

  public void prepareView() {
    bannertitle.setText(getString(R.string.applications_activity_title));
    topBannerLayout.setBackgroundColor(getResources().getColor(R.color.color_af2f82));
  }

  private void checkLines() {
    // Lines are fetched only when the extras did not supply them. On an error or a forbidden
    // response nothing happens, so the strip stays empty.
    if (lines == null) {
      loadLines(new MainDelegate() {
        @Override
        public void onSuccessResponse(Object data) {
          lines = (List<Line>) data;
          drawLinesRecyclerView();
        }

        @Override
        public void onErrorResponse(int errorCode, Object data) {

        }

        @Override
        public void forbidden() {

        }
      }, isGuest);
    } else {
      drawLinesRecyclerView();
    }
  }

  private void drawLinesRecyclerView() {
    // Falls back to an empty list so the adapter and the position lookup never get null.
    if (lines == null) lines = new ArrayList<>();
    linesLayoutManager = new LinearLayoutManager(MyApplicationActivity.this, LinearLayoutManager.HORIZONTAL, false);
    linesRecyclerView.setLayoutManager(linesLayoutManager);
    linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines, new RecyclerViewItemClickListener() {
      @Override
      public void onClick(View view, int position) {
        // Tapping the line that is already checked does nothing. Any other line stores the
        // closeRatingDialog flag and restarts AccueilActivity with that line's mdn.
        if (position != linesRecyclerViewAdapter.getCheckedPosition()) {
          SharedPreferencesUtil.putString(MyApplicationActivity.this, "closeRatingDialog", "true");
          Intent intent = new Intent(MyApplicationActivity.this, AccueilActivity.class);
          intent.putExtra("selectedMdn", lines.get(position).getMdn());
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          // finishAffinity closes this activity and the ones below it in the task, so the new home
          // screen starts on a cleared stack.
          finishAffinity();
          finish();
          startActivity(intent);
        }
      }
    }, Utils.getMdnPosition(lines, selectedMdn), getApplicationContext());
    linesRecyclerView.setAdapter(linesRecyclerViewAdapter);
  }

  private void getExtras() {
    Intent intent = getIntent();
    // Without extras the fields keep their defaults, so the screen acts as a logged-in user and
    // loads lines itself.
    if (intent != null && intent.getExtras() != null) {
      Bundle extras = intent.getExtras();
      selectedMdn = extras.getString("selectedMdn");
      lines = (ArrayList<Line>) extras.getSerializable("lines");
      isGuest = extras.getBoolean("isGuest");
    }
  }

  @OnClick(R.id.add_new_line)
  public void add_line() {
    // Guests get a dialog instead of the add-line flow.
    if (!isGuest)
      addLine(MyApplicationActivity.this, lines);
    else
      displayGuestDialog(isGuest, lines);
  }

  @OnClick(R.id.back_btn)
  public void back() {
    onBackPressed();
  }

  private void getApplications() {

    /* ************************************ Call to get Applications for the logged in user or the guest ************************************ */

    Call<List<ApplicationItem>> listCall = !isGuest ? HttpClientService.getInstance().getClient(MyApplicationActivity.this).getApplications() :
            HttpClientService.getInstance().getClient(MyApplicationActivity.this).getApplicationsforGuest();
    listCall.enqueue(new Callback<List<ApplicationItem>>() {
      @Override
      public void onResponse(Call<List<ApplicationItem>> call, Response<List<ApplicationItem>> response) {

        // A successful response hides the loader and shows the grid built from the filtered list.
        // A non-2xx response, and onFailure below, show the "no application" text instead.
        if (response.isSuccessful()) {
          applications = response.body();
          loader.setVisibility(View.GONE);
          gridview.setVisibility(View.VISIBLE);
          filterAndroidApplications();
          gridAdapter = new GridAdapter(MyApplicationActivity.this, androidApplications, isGuest);
          gridview.setAdapter(gridAdapter);
        } else {
          loader.setVisibility(View.GONE);
          noApplicationFound.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onFailure(Call<List<ApplicationItem>> call, Throwable t) {
        loader.setVisibility(View.GONE);
        noApplicationFound.setVisibility(View.VISIBLE);
      }
    });
  }

  private void initListeners() {
    gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        try {
          Bundle bundle = new Bundle();
          FirebaseAnalytics.getInstance(MyApplicationActivity.this).logEvent("voir_autre_application_inwi", bundle);
          // The grid shows the filtered Android applications, so positions refer to that list
          Map<String, String> mapQueryParams = Utils.getQueryMap(androidApplications.get(position).getUrlAndroid());
          Intent launchIntent;

          /* ************************************* Check the existence of the application in the device ************************************* */

          if (!mapQueryParams.isEmpty() && mapQueryParams.containsKey("id")) {
            launchIntent = getPackageManager().getLaunchIntentForPackage(Objects.requireNonNull(mapQueryParams.get("id")));
            if (launchIntent == null) {
              launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mapQueryParams.get("id")));
            }
            startActivity(launchIntent);
          } else {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(androidApplications.get(position).getUrlAndroid()));
            startActivity(viewIntent);
          }

        } catch (ActivityNotFoundException e) {
          Toast.makeText(MyApplicationActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
      }

    });

  }

  private void filterAndroidApplications() {
    androidApplications = new ArrayList<>();
    for (ApplicationItem application : applications) {
      // Skips null items and items whose Android URL is null or empty.
      if (application != null && application.getUrlAndroid() != null && !application.getUrlAndroid().isEmpty())
        androidApplications.add(application);
    }
  }
}
