/*
 * Shows one game's details in the user's language and opens its web page. The game comes from the
 * launching intent in one of two ways: as a parcelled object, or as a "redirectTo" id that is
 * fetched from the server. In the fetched case the view is filled only when the response arrives,
 * and any failure shows a modal error popup. Separately, a horizontal list of the user's lines is
 * built on create, and choosing a line other than the current one ends the screen and hands the
 * chosen number back to the caller.
 */
package ma.inwi.selfcaremobile.activity.messervices_activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.model.mes_services.Game;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.AuthImageDownloader;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameActivity extends MainActivity {

    @BindView(R.id.banner_title)
    public TextView bannertitle;
    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;
    @BindView(R.id.top_banner_recycler_view)
    public RecyclerView linesRecyclerView;
    @BindView(R.id.game_icon)
    public ImageView gameIcon;
    @BindView(R.id.game_label)
    public TextView gameLabel;
    @BindView(R.id.game_description)
    public TextView gameDescription;
    @BindView(R.id.game_discover)
    public TextView gameDiscover;
    @BindView(R.id.add_new_line)
    public RelativeLayout addNewLine;

    /**
     * Built on the first error and reused for any later error.
     */
    public DialogPlus wsDialog;
    public RecyclerView.LayoutManager linesLayoutManager;
    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;

    /**
     * Either parcelled in by the caller or replaced by the server response; it can stay null until
     * that response arrives, which discover_game guards against.
     */
    public Game game;
    public List<Line> lines;
    /**
     * Number of the line currently shown; used to work out the preselected position in the lines
     * list.
     */
    public String selectedMdn;
    public ImageLoaderConfiguration config;
    public ImageLoader imageLoader;

    /**
     * The dialog cannot be cancelled with back or an outside tap; only a click on the view with id
     * close dismisses it.
     */
    private void displayWsDialog(String errorTitle, String errorBody) {
        View viewHolder = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView title = viewHolder.findViewById(R.id.title);
        TextView body = viewHolder.findViewById(R.id.body);
        title.setText(errorTitle);
        body.setText(errorBody);
        // Created on the first call only; later calls show the same dialog instance.
        if (wsDialog == null) {
            wsDialog = DialogPlus.newDialog(GameActivity.this)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(viewHolder))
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
        }
        wsDialog.show();
    }

    /**
     * With no extras at all, neither the fetch nor prepareView runs, so the game texts and icon
     * keep their layout defaults.
     */
    private void getExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            lines = (ArrayList<Line>) bundle.getSerializable("lines");
            game = bundle.getParcelable("game");
            selectedMdn = bundle.getString("selectedMdn");
            // A redirect id wins over a parcelled game: "redirectTo" = "12" calls getGame(12), and
            // the parcelled game is overwritten when a successful response comes in.
            String gameId = bundle.getString("redirectTo");
            if (gameId != null) {
                getGame(Integer.parseInt(gameId));
            } else {
                prepareView();
            }
        }
    }

    private void getGame(int idGame) {
        // Retrofit's enqueue runs the request off the main thread and delivers both callbacks on
        // it, so the callbacks may touch views directly.
        HttpClientService.getInstance().getClient(this).getGame(idGame).enqueue(new Callback<Game>() {
            @Override
            public void onResponse(Call<Game> call, Response<Game> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        game = response.body();
                        // The icon is served by the backend under the game's id
                        game.setIcon("https://portal.example/v2/resources/game/" + game.getId());
                        // prepareView runs only once the game is in place, because it reads the
                        // labels, descriptions and icon from it.
                        prepareView();
                    } else {
                        // A 2xx reply with an empty body is treated like a server error.
                        displayWsDialog(GameActivity.this.getString(R.string.erreur_popup_title),
                                ErrorMessages.manageErrorMessage(GameActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                    }
                } else {
                    // Non-2xx replies are decoded as GenericError so that the message can be
                    // chosen by its code.
                    if (response.errorBody() != null) {
                        try {
                            String errorBodyStr = response.errorBody().string();
                            GenericError error = new Gson().fromJson(errorBodyStr, GenericError.class);
                            // Gson returns null for an empty error body, so a default code is
                            // filled in.
                            if (error == null) {
                                error = new GenericError();
                                error.setCode("INTERNAL_SERVER_ERROR");
                            }
                            displayWsDialog(GameActivity.this.getString(R.string.erreur_popup_title),
                                    ErrorMessages.manageErrorMessage(GameActivity.this, error.getCode(), getResources().getString(R.string.internal_server_error)));
                        } catch (Exception e) {
                            // Reading or parsing the body failed, for example on a non-JSON page,
                            // so the generic server-error message is shown.
                            displayWsDialog(GameActivity.this.getString(R.string.erreur_popup_title),
                                    ErrorMessages.manageErrorMessage(GameActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                        }
                    } else {
                        displayWsDialog(GameActivity.this.getString(R.string.erreur_popup_title),
                                ErrorMessages.manageErrorMessage(GameActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                    }
                }
            }

            @Override
            public void onFailure(Call<Game> call, Throwable t) {
                // Network failures and conversion errors end up here and get the same generic
                // message.
                displayWsDialog(GameActivity.this.getString(R.string.erreur_popup_title),
                        ErrorMessages.manageErrorMessage(GameActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
            }
        });
    }

    /**
     * Runs right after getExtras, so while the game is still being fetched the line list appears
     * before the game details.
     */
    private void initLinesRecyclerView() {
        // Without any lines, an empty list keeps the adapter and the click handler from working on
        // null.
        if (lines == null) {
            lines = new ArrayList<>();
        }
        linesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linesRecyclerView.setLayoutManager(linesLayoutManager);
        linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines, new RecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Tapping the line that is already checked does nothing. Tapping another line
                // stores "closeRatingDialog" = "true", returns that line's number under
                // "selectedMdn" and closes this screen.
                if (position != linesRecyclerViewAdapter.getCheckedPosition()) {
                    SharedPreferencesUtil.putString(GameActivity.this, "closeRatingDialog", "true");
                    Intent intent = new Intent();
                    intent.putExtra("selectedMdn", lines.get(position).getMdn());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The chosen number rides in the result intent while the code stays
                    // RESULT_CANCELED, so a caller has to read the extra rather than test for
                    // RESULT_OK.
                    GameActivity.this.setResult(RESULT_CANCELED, intent);
                    GameActivity.this.finish();
                }
            }
        }, Utils.getMdnPosition(lines, selectedMdn), this);
        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);
    }

    private void prepareView() {

        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_call_history_top_bar));
        bannertitle.setText(getString(R.string.messervices_jeux));

        // Only "fr" selects the French label and description; any other value uses the Arabic
        // fields.
        String language = SharedPreferencesUtil.getValue(this, "language");

        String description = null;

        if (language.equals("fr")) {
            gameLabel.setText(game.getLabel());
            description = game.getDescription();
        } else {
            gameLabel.setText(game.getLabelAr());
            description = game.getDescriptionAr();
        }

        // FROM_HTML_MODE_COMPACT exists only from API 24, so older devices use the one-argument
        // form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            gameDescription.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
        } else {
            gameDescription.setText(Html.fromHtml(description));
        }


        // ImageLoader is a process-wide singleton, so this config takes effect only if nothing has
        // initialised the loader yet; otherwise the earlier settings, including their downloader,
        // stay in force.
        config = new ImageLoaderConfiguration.Builder(this)
                .imageDownloader(new AuthImageDownloader(this))
                .build();
        imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(config);
        }
        // All four callbacks are empty, so a failed load leaves the image view as it was.
        imageLoader.displayImage(game.getIcon(), gameIcon, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    @OnClick(R.id.add_new_line)
    public void add_line() {
        // addLine is inherited from MainActivity and receives the current line list.
        addLine(this, lines);
    }

    @OnClick(R.id.back_btn)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.activity_game);
        ButterKnife.bind(this);
        super.manageTopLayout(this, false);

        getExtras();

        initLinesRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Jeu");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    @OnClick(R.id.game_discover)
    public void discover_game() {

        Bundle eventParams = new Bundle();
        // The event is logged before the null check, so taps made before a fetched game arrives
        // are still counted.
        FirebaseAnalytics.getInstance(this).logEvent("decouvrir_jeu", eventParams);

        if (game == null) {
            return;
        }
        String url;
        String language = SharedPreferencesUtil.getValue(this, "language");
        if (language.equals("fr")) {
            url = game.getUrlWeb();
        } else {
            url = game.getUrlWebAr();
        }

        // The chosen URL goes to whichever app handles ACTION_VIEW for it, normally a browser.
        startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
