/*
 * Shows gift categories as expandable rows in a RecyclerView, with at most one row expanded at a
 * time after a click. Three lists indexed by position (oppened, images, areImagesLoaded) are built
 * in the constructor with one entry per category, so categories must not change length unless
 * these lists are rebuilt. onBindViewHolder sets the label for the saved language and colours the
 * label and icon border from the category. It then calls setCategoryIcon, checkInactiveCategory
 * and prepareView in that order. An expanded row gets a nested GiftsListAdapter for its gifts. A
 * row click changes the expand state and redraws every row through notifyDataSetChanged.
 */
package ma.inwi.selfcaremobile.adapter.home.club_inwi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import ma.inwi.selfcaremobile.listners.club_inwi.RenveLinListner;
import ma.inwi.selfcaremobile.model.club_inwi.GiftsCategory;
import ma.inwi.selfcaremobile.utils.AuthImageDownloader;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class GiftsCategoryListAdapter extends RecyclerView.Adapter<GiftsCategoryListAdapter.ViewHolder> {

    public List<GiftsCategory> categories;
    /**
     * One flag per position; true means the row shows its hidden gift list.
     */
    public List<Boolean> oppened;

    /**
     * Icon per position, filled once a download finishes. A null entry after loading means the
     * download failed and icn_game is shown instead.
     */
    public List<Bitmap> images;
    /**
     * True once a download has finished for that position, either way, which stops further
     * downloads for it.
     */
    public List<Boolean> areImagesLoaded;

    public LayoutInflater inflater;

    /**
     * Passed unchanged to every nested GiftsListAdapter.
     */
    public String level;

    public ImageLoader imageLoader;
    public ImageLoaderConfiguration config;
    public DisplayImageOptions options;

    public Context mContext;


    public RenveLinListner listner;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gifts_category_code)
        public TextView categoryCode;

        @BindView(R.id.gifts_category_icon)
        public ImageView categoryIcon;

        @BindView(R.id.gifts_category_drop_down)
        public ImageView categoryDropDown;

        @BindView(R.id.loader_gifts_category)
        public AVLoadingIndicatorView iconLoader;

        @BindView(R.id.gifts_category_item)
        public RelativeLayout categoryItem;

        @BindView(R.id.divider_category)
        public View divider;

        @BindView(R.id.gifts_category_hidden_layout)
        public LinearLayout hiddenLayout;

        @BindView(R.id.gifts_list)
        public RecyclerView giftsList;

        @BindView(R.id.no_gift_found)
        public TextView noGiftFound;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public GiftsCategoryListAdapter(Context context, List<GiftsCategory> giftsCategories, String level, RenveLinListner listner) {
        this.categories = giftsCategories;
        // A null list becomes empty, so the loop below creates no state and getItemCount returns
        // 0.
        if (categories == null) {
            categories = new ArrayList<>();
        }
        this.listner = listner;
        this.mContext = context;

        this.inflater = LayoutInflater.from(this.mContext);

        this.areImagesLoaded = new ArrayList<>();
        this.images = new ArrayList<>();
        this.oppened = new ArrayList<>();
        for (GiftsCategory category : categories) {
            areImagesLoaded.add(false);
            oppened.add(false);
            // Every category starts with its own decoded copy of the icone_info_password bitmap.
            images.add(BitmapFactory.decodeResource(this.mContext.getResources(), R.drawable.icone_info_password));
        }

        this.level = level;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gifts_catalog_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftsCategoryListAdapter.ViewHolder holder, int position) {

        if (getItem(position) != null) {
            // Only the exact value "fr" selects getCode. Any other saved language selects
            // getCodeAr.
            if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                holder.categoryCode.setText(getItem(position).getCode());
            } else {
                holder.categoryCode.setText(getItem(position).getCodeAr());
            }

            // Color.parseColor needs a string such as "#AF2F82" and throws
            // IllegalArgumentException on anything else. The same colour is used for a 1dp stroke
            // on the icon background, which must be a GradientDrawable for the cast to work.
            holder.categoryCode.setTextColor(Color.parseColor(getItem(position).getColor()));
            ((GradientDrawable) holder.categoryIcon.getBackground()).setStroke(Utils.convertDpToPx(1), Color.parseColor(getItem(position).getColor()));

            setCategoryIcon(holder, position);
            checkInactiveCategory(holder, position);
            prepareView(holder, position);

        }
    }

    public void prepareView(ViewHolder holder, final int position) {
        // Each bind redraws the row from the oppened flag, so a recycled holder never keeps
        // another row's expanded state.
        if (isOppened(position)) {
            holder.divider.setVisibility(View.GONE);
            holder.hiddenLayout.setVisibility(View.VISIBLE);

            if (getItem(position) != null) {

                if (getItem(position).getGifts() != null && !getItem(position).getGifts().isEmpty()) {
                    holder.noGiftFound.setVisibility(View.GONE);
                    // A new nested adapter and layout manager are created on every bind of an
                    // expanded row.
                    GiftsListAdapter sommesAdapter = new GiftsListAdapter(mContext, getItem(position).getGifts(), level, listner);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    holder.giftsList.setLayoutManager(layoutManager);
                    holder.giftsList.setAdapter(sommesAdapter);
                } else {
                    holder.noGiftFound.setVisibility(View.VISIBLE);
                    // Removing the adapter keeps a recycled holder from showing another category's
                    // gifts under the "no gift" text.
                    holder.giftsList.setAdapter(null);
                }

            }
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.hiddenLayout.setVisibility(View.GONE);
        }

        // The anonymous listener needs this outer reference to call notifyDataSetChanged on the
        // adapter.
        final GiftsCategoryListAdapter outer = this;

        holder.categoryItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with four rows and row 1 open, clicking row 2 closes rows 0, 1 and 3,
                // opens row 2 and rebinds all rows. Clicking row 2 again closes it, so no row is
                // open.
                if (isOppened(position)) {
                    setOppened(position, false);
                } else {
                    closeOthers(position);
                    setOppened(position, true);
                }
                outer.notifyDataSetChanged();

            }
        });
    }

   /**
    * Sets every flag except the one at position to false and leaves that position's flag for the
    * caller to set.
    */
   public void closeOthers(int position) {
        for (int i = 0; i < oppened.size(); i++) {
            if (i != position) {
                oppened.set(i, false);
            }
        }
    }

    public void setOppened(int position, Boolean opened) {
        this.oppened.set(position, opened);
    }

    public Boolean isOppened(int position) {
        return this.oppened.get(position);
    }

  public void checkInactiveCategory(ViewHolder holder, int position){
        // An inactive row is greyed out, its arrow is hidden and it is disabled, so the click
        // listener added in prepareView does not toggle it.
        if (!getItem(position).isActive()){
            holder.categoryItem.setBackgroundColor(mContext.getResources().getColor(R.color.color_f8f8f8));
            holder.categoryDropDown.setVisibility(View.GONE);
            holder.categoryItem.setEnabled(false);
        } else {
            holder.categoryItem.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
            holder.categoryDropDown.setVisibility(View.VISIBLE);
            holder.categoryItem.setEnabled(true);
        }
    }

  public void setCategoryIcon(ViewHolder holder, int position) {

        // The download runs only on binds before a result exists for this position. After that the
        // cached result is reused.
        if (!areImagesLoaded.get(position)) {

            // The configuration and options are rebuilt on each download, but the loader is a
            // singleton. Only the configuration passed when it is first initialised, with its
            // AuthImageDownloader, takes effect.
            config = new ImageLoaderConfiguration.Builder(mContext)
                    .imageDownloader(new AuthImageDownloader(mContext))
                    .build();

            this.options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.loading)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();

            // The icon address is built from the category id and overwrites any icon the category
            // already had.
            getItem(position).setIcon("https://mobile-portal.example/v2/resources/giftCategory/" + getItem(position).getId());

            imageLoader = ImageLoader.getInstance();

            if (!imageLoader.isInited()) {
                imageLoader.init(config);
            }

            // The callbacks write into images and areImagesLoaded at the position captured when
            // this bind ran.
            imageLoader.displayImage(getItem(position).getIcon(), holder.categoryIcon, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    holder.iconLoader.setVisibility(View.GONE);
                    // On failure areImagesLoaded is still set, so the download is not retried.
                    // images is cleared for this position, so later binds show icn_game.
                    holder.categoryIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icn_game));
                    images.set(position, null);
                    areImagesLoaded.set(position, true);

                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    // The library has already placed the bitmap in the view. The copy kept here is
                    // for later binds, which skip the download.
                    holder.iconLoader.setVisibility(View.GONE);
                    images.set(position, bitmap);
                    areImagesLoaded.set(position, true);
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        } else {
            // A position whose download failed has a null image and falls back to icn_game. The
            // loader is hidden in both cases because no download is running.
            if (images.get(position) != null) {
                holder.categoryIcon.setImageBitmap(images.get(position));
            } else {
                holder.categoryIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icn_game));
            }
            holder.iconLoader.setVisibility(View.GONE);
        }
    }

    public GiftsCategory getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list. It returns null only
        // when the list itself holds a null entry, which onBindViewHolder checks for.
        return this.categories.get(position);
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across changes to the list.
        return position;
    }
}
