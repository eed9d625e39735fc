/*
 * Supplies spinner rows for a list of BouquetInfo entries, each row showing the entry's label.
 * Rows are inflated once and then reused: the holder is kept in the row's tag, so later calls only
 * set the text. setData swaps the list and asks the widget to redraw.
 */
package ma.inwi.selfcaremobile.adapter.home.mes_services;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.model.mes_services.BouquetInfo;

public class SpinerAdapter extends BaseAdapter {

    /**
     * Holds whichever holder getView touched last; it is overwritten on every call, so it does not
     * stand for any particular row.
     */
    public ViewHolder holder = null;
    public java.util.List<BouquetInfo> mData;
    public final Context mContext;
    public LayoutInflater inflater;


    public SpinerAdapter(Activity context, List<BouquetInfo> data) {

        this.mData = data;
        // A null list is replaced by an empty one, so getCount returns 0 instead of failing.
        if (mData == null) mData = new ArrayList<>();
        this.mContext = context;
        inflater = LayoutInflater.from(context);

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
        // The id is the position itself; for example, the third row has id 2.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BouquetInfo item = (BouquetInfo) getItem(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spinner_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder in its tag, set when the row was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.label.setText(item.getLabel());

        return convertView;
    }

    public void setData(List<BouquetInfo> mData) {
        this.mData = mData;
        // Checks the parameter, not the field, and falls back to an empty list when it is null.
        if (mData == null) this.mData = new ArrayList<>();
        notifyDataSetChanged();
    }


    public static class ViewHolder {
        @BindView(R.id.label)
        public TextView label;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
