/*
 * Shows a grid of applications, each cell with a name, a separator and an icon fetched over the
 * network. getView reuses cells through the holder in the view tag and sets the text and
 * separator. It then builds the icon address from the item id and hands it to the shared image
 * loader, using the configuration made in the constructor. A loading indicator is shown while the
 * image loads and is hidden when the loader reports success or failure.
 */
package ma.inwi.selfcaremobile.adapter.home.my_applications;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import ma.inwi.selfcaremobile.model.MyApplications.ApplicationItem;
import ma.inwi.selfcaremobile.utils.AuthImageDownloader;

public class GridAdapter extends BaseAdapter {

    public Context mContext;
    public java.util.List<ApplicationItem> mData;
    public LayoutInflater inflater;
    public boolean isGuest;
    public LinearLayout.LayoutParams params;
    public DisplayImageOptions displayOptions;
    public ImageLoaderConfiguration loaderConfig;

    public GridAdapter(Context context, List<ApplicationItem> data, boolean isGuest) {
        mContext = context;
        mData = data;
        if (mData == null) mData = new ArrayList<>();
        this.isGuest = isGuest;
        inflater = LayoutInflater.from(context);
        params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The configuration built here routes image downloads through AuthImageDownloader; getView
        // passes it to the image loader before each display.
        loaderConfig = new ImageLoaderConfiguration.Builder(mContext).
                imageDownloader(new AuthImageDownloader(context))
                .build();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ApplicationItem item = (ApplicationItem) getItem(position);
        // Final so that the anonymous image listener below can reach this cell's indicator view.
        final ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.my_applications_grid_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the first two cells show a separator; for example, position 1 shows it and position
        // 2 hides it. Both branches set the visibility because a reused cell may still carry the
        // other state.
        if (position == 0 || position == 1) holder.separator.setVisibility(View.VISIBLE);
        else holder.separator.setVisibility(View.GONE);

        holder.appName.setText(item.getLabel());
        // The indicator is made visible on every bind, and the listener hides it once the image
        // request ends.
        holder.loader.setVisibility(View.VISIBLE);
        // The icon address is rebuilt from the item id on every bind and written back into the
        // item, replacing any icon value it carried.
        item.setIcon("https://portal.example/v2/resources/application/" + item.getId());

        ImageLoader loader = ImageLoader.getInstance();
        // Gives the shared singleton the download configuration before the image is requested.
        loader.init(loaderConfig);

        loader.displayImage(item.getIcon(),
                holder.appIcone,
                displayOptions,
                new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // A failed load hides the indicator just as a completed one does, so the
                        // cell stops showing progress after an error.
                        holder.loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        holder.loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });

        return convertView;
    }

    /**
     * Non-static inner holder; ButterKnife fills its fields from the cell view in the constructor.
     */
    public class ViewHolder {

        @BindView(R.id.app_name)
        public TextView appName;
        @BindView(R.id.app_ic)
        public ImageView appIcone;
        @BindView(R.id.container)
        public LinearLayout container;
        @BindView(R.id.separator)
        public View separator;
        @BindView(R.id.loader)
        public AVLoadingIndicatorView loader;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }


}
