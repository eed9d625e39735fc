/*
 * Shows balances as list rows that expand and collapse on tap, each with the balance label and its
 * summed value and unit. getView inflates or reuses a row, fills its text and installs a click
 * listener. The listener flips the row's expanded flag, shows or hides the detail parts, and
 * resizes the enclosing ListView from the shared count of expanded rows. The title's color follows
 * the expanded state, and its font also depends on the stored language preference.
 */
package ma.inwi.selfcaremobile.adapter.home.line;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.model.home.Balance;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class LineBalanceListAdapter extends BaseAdapter {

    public Context mContext;
    public LayoutInflater inflater;
    public List<Balance> balances;
    public ListView mListView;
    /**
     * Number of rows currently open; each tap adds or removes one, and the list height is
     * recomputed from it.
     */
    public int expandedCount;

    public LineBalanceListAdapter(Context context, List<Balance> balances, ListView listView) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.balances = balances;
        mListView = listView;
        expandedCount = 0;
    }

    @Override
    public int getCount() {

        return balances != null ? balances.size() : 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        Balance balance = this.getItem(position);
        final ViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.line_balance_item, parent, false);

            holder = new ViewHolder(view);

            view.setTag(holder);
        } else {
            // A reused row brings its holder, expanded flag included, so that flag belongs to the
            // row view rather than to the position.
            holder = (ViewHolder) view.getTag();
        }

        if (balance != null) {

            holder.nomBalance.setText(balance.getLabel());
            // Joins the sum and unit with a space, e.g. a sum of 20 and a unit of MB show as "20
            // MB".
            holder.value.setText(balance.getValueSum() + " " + balance.getUnit());
        }
        final ViewHolder clickHolder = holder;
        // The listener is replaced on every bind and reaches the holder through a final copy so
        // the anonymous class can capture it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding reveals the triangle and detail layout, counts the row, then grows the
                // list; with two rows open the extra height is 2 * 245 = 490.
                if (clickHolder.expanded == 0) {
                    clickHolder.triangleView.setVisibility(View.VISIBLE);
                    clickHolder.balanceLayout.setVisibility(View.VISIBLE);
                    clickHolder.expanded = 1;
                    expandedCount++;
                    // the list grows by 245 for every expanded row
                    Utils.setListViewHeight(mListView, expandedCount * 245);
                    clickHolder.indicateur.setBackgroundResource(R.drawable.icn_line_arrow_top);
                    clickHolder.nomBalance.setTextColor(mContext.getResources()
                            .getColor(R.color.line_menu_deroulant_titre_color_c33f90));

                    // French uses the semibold face for the highlighted title; any other language
                    // value gets the heavy Arabic face.
                    if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                        Utils.changeTextviewFont(mContext, clickHolder.nomBalance, "inwi-semibold.otf");
                    } else {
                        Utils.changeTextviewFont(mContext, clickHolder.nomBalance, "hacen_casablanca_heavy.ttf");
                    }
                } else {
                    clickHolder.triangleView.setVisibility(View.GONE);
                    clickHolder.balanceLayout.setVisibility(View.GONE);
                    clickHolder.expanded = 0;
                    // Collapsing reverses expansion: the row is uncounted and the list shrinks, so
                    // with one row open the extra height falls back to 0 * 245 = 0.
                    expandedCount--;
                    Utils.setListViewHeight(mListView, expandedCount * 245);
                    clickHolder.indicateur.setBackgroundResource(R.drawable.icn_line_arrow_bottom);
                    clickHolder.nomBalance.setTextColor(mContext.getResources()
                            .getColor(R.color.line_424242));
                    if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                        Utils.changeTextviewFont(mContext, clickHolder.nomBalance, "inwi-medium.otf");
                    } else {
                        Utils.changeTextviewFont(mContext, clickHolder.nomBalance, "hacen_casablanca.ttf");
                    }
                }
            }
        });

        return view;
    }

    @Override
    public Balance getItem(int position) {

        // Null only when the list itself is null; otherwise an out-of-range position throws.
        return balances != null ? balances.get(position) : null;
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    public class ViewHolder {

        @BindView(R.id.line_balance_item_title)
        public TextView nomBalance;

        @BindView(R.id.line_balance_item_triangle)
        public ImageView triangleView;

        @BindView(R.id.line_balance_item_layout)
        public LinearLayout balanceLayout;

        @BindView(R.id.line_balance_item_indicateur)
        public ImageView indicateur;

        @BindView(R.id.line_balance_item_value)
        public TextView value;

        /**
         * 0 while collapsed, 1 while expanded; the click listener toggles it and moves
         * expandedCount to match.
         */
        public int expanded = 0;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
