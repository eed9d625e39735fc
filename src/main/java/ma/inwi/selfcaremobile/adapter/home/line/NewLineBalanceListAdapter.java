/*
 * Shows balances as expandable rows, each holding a grid of its sub-categories and an optional
 * link that asks the listener to display history. getView inflates or reuses a row and sets the
 * title in French or Arabic from the stored language. It then attaches and sizes a fresh
 * SubCategorieGridViewAdapter, and shows the link only for balances flagged for history. Tapping a
 * row toggles its expanded flag and adds that row's height to expandedHeight or removes it; the
 * new total then resizes the enclosing ListView, and expandedCount is kept alongside.
 */
package ma.inwi.selfcaremobile.adapter.home.line;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.listners.line.DisplayHistoryListner;
import ma.inwi.selfcaremobile.model.home.Balance;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class NewLineBalanceListAdapter extends BaseAdapter {

    public Context mContext;
    public LayoutInflater inflater;
    public List<Balance> balances;
    public ListView mListView;
    /**
     * Receives displayHistory calls from the details link of any row.
     */
    public DisplayHistoryListner listener;
    public int expandedCount;
    // extra height added to the list by the currently expanded rows
    public int expandedHeight = 0;

    public NewLineBalanceListAdapter(Context context, List<Balance> balances, ListView listView, DisplayHistoryListner listener) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.balances = balances;
        mListView = listView;
        this.listener = listener;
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
            view = inflater.inflate(R.layout.line_new_balance_item, parent, false);

            holder = new ViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (balance != null) {
            // The stored language picks the label; any value other than fr shows the Arabic label.
            if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                holder.nomBalance.setText(balance.getLabel());
            } else {
                holder.nomBalance.setText(balance.getLabelAr());
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.gridView.setNestedScrollingEnabled(true);
            }

            // A new grid adapter is built on every bind, so a reused row shows the current
            // balance's sub-categories.
            SubCategorieGridViewAdapter subCategorieGridViewAdapter = new SubCategorieGridViewAdapter(mContext, balance.getSubCategories());
            holder.gridView.setAdapter(subCategorieGridViewAdapter);
            // French passes 80 and other languages 100, the same arguments the click handler later
            // gives getLineGridViewHeight when it measures the row.
            if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                Utils.setGridViewHeight(holder.gridView, 80, 5);
            } else {
                Utils.setGridViewHeight(holder.gridView, 100, 5);
            }
            // This visibility also decides, at tap time, whether the details height is added or
            // removed.
            if (balance.isShowHistory()) {
                holder.showDetails.setVisibility(View.VISIBLE);
            } else {
                holder.showDetails.setVisibility(View.GONE);
            }
        }
        final ViewHolder clickHolder = holder;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding adds the details height when the link shows, then the grid height plus
                // 25; e.g. if dpToPx(26) gives 52 and the grid measures 300, expandedHeight rises
                // by 52 + 300 + 25 = 377.
                if (clickHolder.expanded == 0) {
                    clickHolder.triangleView.setVisibility(View.VISIBLE);
                    clickHolder.balanceLayout.setVisibility(View.VISIBLE);
                    clickHolder.view.setVisibility(View.VISIBLE);
                    clickHolder.expanded = 1;
                    expandedCount++;
                    if (clickHolder.showDetails.getVisibility() == View.VISIBLE) {
                        expandedHeight = expandedHeight + Utils.dpToPx(26);
                    }
                    if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                        expandedHeight = expandedHeight + Utils.getLineGridViewHeight(clickHolder.gridView, 80, 5) + 25;
                    } else {
                        expandedHeight = expandedHeight + Utils.getLineGridViewHeight(clickHolder.gridView, 100, 5) + 25;
                    }
                    // The list is sized from the running total rather than from all rows again, so
                    // every addition must be matched by an equal subtraction.
                    Utils.setListViewHeightWithBonus(mListView, expandedHeight);
                    clickHolder.indicateur.setBackgroundResource(R.drawable.icn_line_arrow_top);
                    clickHolder.nomBalance.setTextColor(mContext.getResources()
                            .getColor(R.color.line_menu_deroulant_titre_color_c33f90));

                    if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                        Utils.changeTextviewFont(mContext, clickHolder.nomBalance, "inwi-semibold.otf");
                    } else {
                        Utils.changeTextviewFont(mContext, clickHolder.nomBalance, "hacen_casablanca_heavy.ttf");
                    }
                } else {
                    clickHolder.triangleView.setVisibility(View.GONE);
                    clickHolder.balanceLayout.setVisibility(View.GONE);
                    clickHolder.view.setVisibility(View.GONE);
                    clickHolder.expanded = 0;
                    expandedCount--;
                    // Collapsing subtracts the same amounts as expansion; they match only if link
                    // visibility, grid height and language are unchanged since the row opened, and
                    // with the earlier figures expandedHeight drops by 377.
                    if (clickHolder.showDetails.getVisibility() == View.VISIBLE) {
                        expandedHeight = expandedHeight - Utils.dpToPx(26);
                    }
                    if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                        expandedHeight = expandedHeight - Utils.getLineGridViewHeight(clickHolder.gridView, 80, 5) - 25;
                    } else {
                        expandedHeight = expandedHeight - Utils.getLineGridViewHeight(clickHolder.gridView, 100, 5) - 25;
                    }
                    Utils.setListViewHeightWithBonus(mListView, expandedHeight);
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

        // Set on every bind, so a reused row's link calls the same listener.
        holder.showDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the request to the listener; the adapter does nothing else with history.
                listener.displayHistory();
            }
        });

        return view;
    }

    @Override
    public Balance getItem(int position) {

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

        @BindView(R.id.subcategories)
        public GridView gridView;

        @BindView(R.id.show_details)
        public LinearLayout showDetails;

        @BindView(R.id.view)
        public View view;

        /**
         * 0 while collapsed, 1 while expanded; it stays with the holder when the row view is
         * reused for another position.
         */
        public int expanded = 0;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
