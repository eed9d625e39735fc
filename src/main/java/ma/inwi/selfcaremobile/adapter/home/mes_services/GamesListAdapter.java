/*
 * Shows a RecyclerView list of Game rows, each with a label, an arrow, a downloaded icon and a
 * divider, and passes tapped games to a MesServicesListner. Two lists run alongside games:
 * areImagesLoaded and images record, for each position, whether the icon fetch has finished and
 * which bitmap it gave. On the first bind of a position, setGameIcon starts an asynchronous fetch
 * through the shared ImageLoader. The fetch callbacks fill both lists, and later binds draw from
 * them without fetching again.
 */
package ma.inwi.selfcaremobile.adapter.home.mes_services;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.listners.mes_services.MesServicesListner;
import ma.inwi.selfcaremobile.model.mes_services.Game;
import ma.inwi.selfcaremobile.utils.AuthImageDownloader;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;

public class GamesListAdapter extends RecyclerView.Adapter<GamesListAdapter.ViewHolder> {
    public List<Game> games;
    public LayoutInflater inflater;
    public MesServicesListner listener;
    public ImageLoader imageLoader;
    public DisplayImageOptions options;
    public ImageLoaderConfiguration config;
    public Context mContext;
    /**
     * Indexed by adapter position, like images; both lists are sized once in the constructor, so
     * they line up with games only while that list keeps its starting size.
     */
    public List<Boolean> areImagesLoaded;
    public List<Bitmap> images;

    public GamesListAdapter(Context context, List<Game> gamesList, MesServicesListner listner) {
        this.games = gamesList;
        if (gamesList == null) {
            this.games = new ArrayList<>();
        }
        this.listener = listner;
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        areImagesLoaded = new ArrayList<>();
        images = new ArrayList<>();
        // Adds one false flag and one placeholder bitmap per game, e.g. 3 games give two lists of
        // 3 entries.
        for (Game game : this.games) {
            areImagesLoaded.add(new Boolean(false));
            images.add(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icone_info_password));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.games_item_label)
        public TextView gamesItemLabel;
        @BindView(R.id.games_item_icon)
        public ImageView gamesItemIcon;
        @BindView(R.id.redirect_icon)
        public ImageView redirectIcon;
        @BindView(R.id.loader)
        public AVLoadingIndicatorView loader;
        @BindView(R.id.games_item)
        public RelativeLayout gamesItemLayout;
        @BindView(R.id.divider_game)
        public View divider;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Game getItem(int position) {
        return games.get(position);
    }

    @Override
    public int getItemCount() {
        return (games == null) ? 0 : games.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (getItem(position) != null) {
            // A stored language of "fr" selects getLabel and the right arrow; any other value
            // selects getLabelAr and the left arrow.
            if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                holder.gamesItemLabel.setText(getItem(position).getLabel());
                holder.redirectIcon.setImageResource(R.drawable.icn_line_arrow_right);
            } else {
                holder.gamesItemLabel.setText(getItem(position).getLabelAr());
                holder.redirectIcon.setImageResource(R.drawable.icn_line_arrow_left);
            }

            //set game icon
            setGameIcon(holder, position);

            // The position is captured at bind time, and the click reports whichever game sits at
            // that index when tapped.
            holder.gamesItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.getGameInfo(getItem(position));
                }
            });
        }
        // Both branches are set because holders are reused: with 3 games only position 2 hides its
        // divider, while positions 0 and 1 show it.
        if (games != null) {
            if (position == games.size() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The row is inflated against the parent for layout params but not attached, since
        // RecyclerView attaches the view itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.games_list_item, parent, false);
        return new ViewHolder(view);
    }

    private void setGameIcon(final ViewHolder holder, final int position) {
        // A position not yet marked loaded starts a fetch, even if one is already in flight,
        // because the flag turns true only in a callback.
        if (!areImagesLoaded.get(position)) {
            config = new ImageLoaderConfiguration.Builder(mContext)
                    .imageDownloader(new AuthImageDownloader(mContext))
                    .build();
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.loading)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
            // The icon address is this fixed base plus the game id, e.g. id 42 gives the base
            // followed by 42. It is saved on the Game and read back for the fetch.
            String iconURI = "https://portal.example/v2/resources/game/";
            iconURI = iconURI + getItem(position).getId();
            getItem(position).setIcon(iconURI);

            imageLoader = ImageLoader.getInstance();
            // The loader is a process-wide singleton that is initialized once, so only the first
            // config built here takes effect.
            if (!imageLoader.isInited()) {
                imageLoader.init(config);
            }
            imageLoader.displayImage(getItem(position).getIcon(), holder.gamesItemIcon, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                // A failed fetch shows the built-in game icon and records a null bitmap, so later
                // binds show that icon without retrying.
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    holder.loader.setVisibility(View.GONE);
                    holder.gamesItemIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icn_game));
                    images.set(position, null);
                    areImagesLoaded.set(position, new Boolean(true));
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    holder.loader.setVisibility(View.GONE);
                    // Storing the bitmap and setting the flag let later binds of this position
                    // draw it directly.
                    images.set(position, loadedImage);
                    areImagesLoaded.set(position, new Boolean(true));
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        } else {
            // Once the fetch has finished, a saved bitmap is drawn and a null one falls back to
            // the built-in game icon.
            if (images.get(position) != null) {
                holder.gamesItemIcon.setImageBitmap(images.get(position));
            } else {
                holder.gamesItemIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icn_game));
            }
            holder.loader.setVisibility(View.GONE);
        }
    }

}
