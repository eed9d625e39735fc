/*
 * Loads the history of personalised offers for one line and lists it. onCreate reads the line
 * number, binds the views and then calls initHistory. initHistory shows the loader and enqueues
 * getCvmHistory on the shared HTTP client. Its callback either fills the RecyclerView with a
 * CvmHistoryAdapter or writes a message into noDataFound.
 */
package ma.inwi.selfcaremobile.activity.cvm;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.adapter.home.cvm.CvmHistoryAdapter;
import ma.inwi.selfcaremobile.model.cvm.ResponseCvmHistory;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The personalised offers already taken on the "selectedMdn" extra's line.
 */
public class CvmHistoryActivity extends MainActivity {

    public String selectedMdn;
    public AVLoadingIndicatorView loader;
    public TextView noDataFound;
    public RecyclerView historyRV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.activity_cvm_history);
        // Null when the extra is absent; the value is passed as-is to getCvmHistory.
        selectedMdn = getIntent().getStringExtra("selectedMdn");
        loader = findViewById(R.id.loader);
        noDataFound = findViewById(R.id.no_data_found);
        historyRV = findViewById(R.id.historyRV);
        // A RecyclerView draws no rows without a layout manager, so a vertical list is set before
        // any adapter arrives.
        historyRV.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        // Runs last because it uses loader, noDataFound and historyRV, which must already be
        // found.
        initHistory();
    }

    public void initHistory() {
        loader.show();
        HttpClientService.getInstance().getClient(this).getCvmHistory(selectedMdn).enqueue(new Callback<List<ResponseCvmHistory>>() {
            @Override
            public void onResponse(Call<List<ResponseCvmHistory>> call, Response<List<ResponseCvmHistory>> response) {
                loader.hide();
                // An empty list counts as no data, like an error status or a null body, so the
                // adapter is only built with at least one entry.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    historyRV.setAdapter(new CvmHistoryAdapter(response.body(), CvmHistoryActivity.this));
                } else {
                    noDataFound.setVisibility(View.VISIBLE);
                    noDataFound.setText(getString(R.string.M1182));
                }
            }

            @Override
            public void onFailure(Call<List<ResponseCvmHistory>> call, Throwable t) {
                // Network or parsing failures show the server-error text instead of the no-data
                // text.
                loader.hide();
                noDataFound.setVisibility(View.VISIBLE);
                noDataFound.setText(getString(R.string.internal_server_error));
            }
        });
    }
}
