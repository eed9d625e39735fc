/*
 * Shows the user's lines in a ListView, lets the user remove one, or opens TypeMesLignes to add
 * one. onCreate draws any list passed in the "lines" extra at once. onResume reloads through
 * loadLines each time the screen comes back, replacing lines and redrawing. Deleting calls the
 * server first and drops the line locally only after a successful reply. The same lines list feeds
 * the adapter and the delete handler, and a copy of it goes to TypeMesLignes.
 */
package ma.inwi.selfcaremobile.activity.mes_lignes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.adapter.home.mes_lignes.MesLignesAdapter;
import ma.inwi.selfcaremobile.listners.general.MainDelegate;
import ma.inwi.selfcaremobile.listners.mes_lignes.MesLignesListner;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's lines, loaded from the server, each with a delete button; "add" opens TypeMesLignes.
 * Opened with redirectTo "Ajout de numero", it goes straight to TypeMesLignes.
 */
public class MesLignes extends MainActivity implements MesLignesListner {

    /**
     * Starts empty so the adapter can be built even when no list is passed in.
     */
    public List<Line> lines = new ArrayList<>();
    public ListView linesList;
    public AVLoadingIndicatorView loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.activity_mes_lignes);
        linesList = findViewById(R.id.lines_layout);
        loader = findViewById(R.id.loader);
        ((TextView) findViewById(R.id.banner_title)).setText(getString(R.string.mes_lignes));
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.add_new_line).setOnClickListener(v -> openTypeMesLignes());

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            if (intent.getExtras().getSerializable("lines") != null)
                lines = (ArrayList<Line>) intent.getExtras().getSerializable("lines");
            // TypeMesLignes is opened on top while this screen still finishes setting up, so going
            // back returns here.
            if ("Ajout de numero".equals(intent.getExtras().getString("redirectTo")))
                openTypeMesLignes();
        }
        showLines();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and again when TypeMesLignes closes, so a newly added line
        // appears.
        loader.setVisibility(View.VISIBLE);
        loadLines(new MainDelegate() {
            @Override
            public void onSuccessResponse(Object data) {
                loader.setVisibility(View.GONE);
                // A null result becomes an empty list rather than keeping the old one.
                lines = data == null ? new ArrayList<>() : (List<Line>) data;
                showLines();
            }

            @Override
            public void onErrorResponse(int requestFunction, Object errorData) {
                // On error the loader is hidden and the earlier list stays on screen; forbidden
                // below does the same.
                loader.setVisibility(View.GONE);
            }

            @Override
            public void forbidden() {
                loader.setVisibility(View.GONE);
            }
        }, false);
    }

    private void showLines() {
        // A new adapter is built on every call rather than notifying the old one.
        linesList.setAdapter(new MesLignesAdapter(lines, this, this));
    }

    private void openTypeMesLignes() {
        Intent intent = new Intent(this, TypeMesLignes.class);
        // Sends a fresh ArrayList copy, which is Serializable, so later removals here do not reach
        // it.
        intent.putExtra("lines", new ArrayList<>(lines));
        startActivity(intent);
    }

    @Override
    public void deleteLine(Line data) {
        loader.setVisibility(View.VISIBLE);
        HttpClientService.getInstance().getClient(this).delete(data.getMdn()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                loader.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // Removal goes through List.remove(Object), which matches by Line's equals;
                    // nothing is removed if no element matches.
                    lines.remove(data);
                    showLines();
                } else {
                    // A non-2xx reply keeps the line in the list and shows a toast.
                    Toast.makeText(MesLignes.this, R.string.internal_server_error, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                loader.setVisibility(View.GONE);
                Toast.makeText(MesLignes.this, R.string.internal_server_error, Toast.LENGTH_LONG).show();
            }
        });
    }
}
