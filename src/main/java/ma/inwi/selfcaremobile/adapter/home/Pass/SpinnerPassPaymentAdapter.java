/*
 * Supplies a list of strings to an Android adapter view, one row per string, each shown in the
 * label of a spinner_list_item row. getView inflates a row only when no recycled view is passed
 * in. Otherwise it reuses the holder kept in the view's tag. setData swaps the list and asks the
 * widget to redraw.
 */
package ma.inwi.selfcaremobile.adapter.home.Pass;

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

public class SpinnerPassPaymentAdapter extends BaseAdapter {

    /**
     * Shared by every row, this holds whichever holder getView built or reused last, so it
     * reflects only the most recent call.
     */
    public ViewHolder holder = null;
    public LayoutInflater inflater;
    public List<String> mData;
    public final Context mContext;

    public SpinnerPassPaymentAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        mData = list;
        // A null list is replaced by an empty one, so getCount returns 0 instead of failing.
        if (mData == null){

            mData = new ArrayList<>();
        }
        inflater = LayoutInflater.from(mContext);
    }

    private TextView initialSelection(TextView textView, boolean isHint) {
        textView.setText("");
        textView.setPadding(0, 1, 0, 1);
        if (isHint)
            textView.setHeight(0);

        return textView;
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
        // Ids are just positions, so they shift when setData changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

             String rowItem = mData.get(position);


        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spinner_list_item, parent, false);

            // Keeping the holder as the view's tag lets a recycled row skip the ButterKnife view
            // lookup.
            convertView.setTag(holder = new ViewHolder(convertView));
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

              holder.label.setText(rowItem);


            return convertView;

    }
    public static class ViewHolder {
        @BindView(R.id.label)
        public TextView label;
        public ViewHolder(View itemView){
            ButterKnife.bind(this, itemView);
        }
    }

    public void setData(List<String> strings) {
        // This follows the constructor's null rule, and notifyDataSetChanged makes the widget call
        // getCount and getView again.
        this.mData = strings != null ? strings : new ArrayList<String>();
        notifyDataSetChanged();
    }

}
