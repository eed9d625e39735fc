/*
 * Shows BouquetInfo entries in a RecyclerView, one row each, with a title that depends on the
 * language and a logo picked from the label. A tapped entry is reported to a BouquetListner. The
 * list can be replaced through setLines and may be null, which counts as empty.
 */
package ma.inwi.selfcaremobile.adapter.home.mes_services;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.listners.mes_services.BouquetListner;
import ma.inwi.selfcaremobile.model.mes_services.BouquetInfo;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;

public class InfoBucketAdapter extends RecyclerView.Adapter<InfoBucketAdapter.ViewHolder> {

    public Context mContext;
    public List<BouquetInfo> bouquetInfos;
    public BouquetListner mListner;

    public InfoBucketAdapter(List<BouquetInfo> bouquetInfos, Context context, BouquetListner listner) {
        // The list is kept as passed, without copying; null is allowed, and getItemCount then
        // returns 0.
        this.bouquetInfos = bouquetInfos;
        this.mContext = context;
        this.mListner = listner;
    }

    @Override
    public int getItemCount() {
        return (bouquetInfos != null) ? bouquetInfos.size() : 0;
    }

    /**
     * Only swaps the list reference; nothing here tells the RecyclerView to redraw.
     */
    public void setLines(List<BouquetInfo> bouquetInfos) {
        this.bouquetInfos = bouquetInfos;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding is reached only with a position below the count, so the list is non-null here; a
        // null entry leaves the reused row as it was.
        if (bouquetInfos.get(position) != null) {

            final BouquetInfo info = bouquetInfos.get(position);
            // A stored language of "fr" shows getLabel; any other value shows getLabelAr.
            if(SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                holder.title.setText(info.getLabel());
            } else {
                holder.title.setText(info.getLabelAr());
            }
            // The logo is chosen by the French label, ignoring case, whatever the display
            // language. Labels other than these three show no logo.
            if (info.getLabel().equalsIgnoreCase("MAP")) {
                holder.logo.setImageResource(R.drawable.bucket_map);
            } else if (info.getLabel().equalsIgnoreCase("Al Jazeera")) {
                holder.logo.setImageResource(R.drawable.bucket_jazeera);
            } else if (info.getLabel().equalsIgnoreCase("France 24")) {
                holder.logo.setImageResource(R.drawable.bucket_france);
            } else {
                holder.logo.setImageDrawable(null);
            }
            // The handler captures this row's entry and replaces the one left from the holder's
            // previous use.
            holder.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListner.getBouquet(info);
                }
            });

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The row is inflated with the parent for layout params but not attached, since
        // RecyclerView adds it.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bouquet_info_item, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.logo)
        public ImageView logo;
        @BindView(R.id.item_container)
        public LinearLayout itemContainer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
