/*
 * Turns a list of PointsBalance entries into a RecyclerView of point movements grouped by date.
 * For each row, onBindViewHolder applies the language fonts through changePolices and picks an
 * icon and an upper-cased title from the entry's section string. It then shows the points and a
 * formatted expiry date, and checks the neighbouring entries to decide whether the row opens a
 * date group with a header and which dividers it shows. setDate reformats both the expiry date and
 * the header date.
 */
package ma.inwi.selfcaremobile.adapter.home.club_inwi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.model.club_inwi.PointsBalance;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class PointsBalanceListAdapter extends RecyclerView.Adapter<PointsBalanceListAdapter.ViewHolder> {

    /**
     * RechargeProcessor
     * MonthlyAwardPark
     * MonthlyBonus
     * BuyPoints
     * BillDetailProcessor
     */

    public static final String REFILL = "RechargeProcessor";
    /**
     * These and REFILL are the section strings compared case-insensitively in onBindViewHolder;
     * each one selects its own icon and title string.
     */
    public static final String BILL_PAIEMENT = "MonthlyAwardPark";
    public static final String SENIORITY_BONUS = "MonthlyBonus";
    public static final String MONETARY_SUPPLEMENT = "BuyPoints";
    public static final String INVOICE_BONUS = "BillDetailProcessor";
    public List<PointsBalance> pointsBalances;
    public LayoutInflater inflater;
    public Context mContext;

    /**
     * A null list becomes an empty one; a given list is stored as is, so later changes to it
     * appear only after the adapter is notified.
     */
    public PointsBalanceListAdapter(Context mContext, List<PointsBalance> pointsBalances) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.pointsBalances = pointsBalances;
        if (this.pointsBalances == null) {
            this.pointsBalances = new ArrayList<>();
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gifts_balance_item, parent, false);
        return new ViewHolder(view);
    }

    public PointsBalance getItem(int position) {
        return pointsBalances.get(position);
    }

    @Override
    public int getItemCount() {
        if (pointsBalances == null) return 0;
        return pointsBalances.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItem(position) != null) {

            // changePolices reads the language preference on every bind, so a language change
            // shows on rows bound after it.
            changePolices(holder);

            // The section is tested against each constant in turn, ignoring case; for "buypoints"
            // the first three tests fail and the MONETARY_SUPPLEMENT branch sets the
            // monetary-supplement icon and title.
            if (getItem(position).getGiftPointsBalance().getSection().equalsIgnoreCase(REFILL)) {
                holder.icon.setImageResource(R.drawable.icn_gift_recharge);
                holder.title.setText(mContext.getResources().getString(R.string.club_inwi_recharge).toUpperCase());
            } else if (getItem(position).getGiftPointsBalance().getSection().equalsIgnoreCase(BILL_PAIEMENT)) {
                holder.icon.setImageResource(R.drawable.icn_gift_bill);
                holder.title.setText(mContext.getResources().getString(R.string.club_inwi_pay_bill).toUpperCase());
            } else if (getItem(position).getGiftPointsBalance().getSection().equalsIgnoreCase(SENIORITY_BONUS)) {
                holder.icon.setImageResource(R.drawable.icn_seniority_bonus);
                holder.title.setText(mContext.getResources().getString(R.string.club_inwi_seniority_bonus_points).toUpperCase());
            } else if (getItem(position).getGiftPointsBalance().getSection().equalsIgnoreCase(MONETARY_SUPPLEMENT)) {
                holder.icon.setImageResource(R.drawable.icn_monetary_supplement);
                holder.title.setText(mContext.getResources().getString(R.string.club_inwi_monetary_supplement_points).toUpperCase());
            } else if (getItem(position).getGiftPointsBalance().getSection().equalsIgnoreCase(INVOICE_BONUS)) {
                holder.icon.setImageResource(R.drawable.icn_invoice_bonus);
                holder.title.setText(mContext.getResources().getString(R.string.club_inwi_invoice_bonus_points).toUpperCase());
            } else {
                // Any other section falls back to the seniority icon with the generic bonus-points
                // title.
                holder.icon.setImageResource(R.drawable.icn_seniority_bonus);
                holder.title.setText(mContext.getResources().getString(R.string.club_inwi_bonus_points).toUpperCase());
            }

            holder.points.setText(getItem(position).getGiftPointsBalance().getPoints());

            setDate(holder.validDate, getItem(position).getGiftPointsBalance().getExpiryDate());

            // Entries sharing the previous entry's date are grouped under a single date header
            if (position == 0 || position == getItemCount()) {
                // The first row always opens a group: it shows its date header and top divider and
                // hides the inter divider.
                holder.date.setVisibility(View.VISIBLE);
                setDate(holder.date, getItem(position).getDate());

                holder.interDivider.setVisibility(View.GONE);
                holder.topDivider.setVisibility(View.VISIBLE);
            } else if (position >= getItemCount() || !getItem(position).getDate().equals(getItem(position - 1).getDate())) {
                holder.date.setVisibility(View.VISIBLE);
                setDate(holder.date, getItem(position).getDate());

                holder.interDivider.setVisibility(View.GONE);
                holder.topDivider.setVisibility(View.VISIBLE);
            } else {
                // A row that continues its group hides the header and top divider and shows the
                // inter divider; every branch sets all three views, so a recycled row keeps no
                // stale state.
                holder.date.setVisibility(View.GONE);
                holder.interDivider.setVisibility(View.VISIBLE);
                holder.topDivider.setVisibility(View.GONE);
            }

            // The bottom divider closes a group and shows on the last row or when the next row's
            // date differs. For dates A, A, B: row 0 opens with a header and hides its bottom
            // divider, row 1 shows the inter and bottom dividers, and row 2 opens a new group and,
            // being last, shows its bottom divider.
            if (position >= getItemCount() - 1 || !getItem(position).getDate().equals(getItem(position + 1).getDate())) {
                holder.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                holder.bottomDivider.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when entries are added or removed.
        return position;
    }

    /**
     * Only the exact value "fr" selects the inwi fonts; any other language value gives the same
     * three views the Hacen Casablanca fonts.
     */
    private void changePolices(ViewHolder holder) {
        if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
            Utils.changeTextviewFont(mContext, holder.points, "inwi-semibold.otf");
            Utils.changeTextviewFont(mContext, holder.validDate, "inwi-medium.otf");
            Utils.changeTextviewFont(mContext, holder.date, "inwi-light.otf");
        } else {
            Utils.changeTextviewFont(mContext, holder.points, "hacen_casablanca_heavy.ttf");
            Utils.changeTextviewFont(mContext, holder.validDate, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(mContext, holder.date, "hacen_casablanca_light.ttf");
        }
    }

    private void setDate(TextView dateView, String dateStr) {
        try {
            // Only the first ten characters are formatted; a null or shorter string throws an
            // exception that the ParseException handler does not catch.
            String dateString = dateStr.substring(0, 10);
            SimpleDateFormat formatFrom = new SimpleDateFormat("yyyy-mm-dd");
            SimpleDateFormat monthParse = new SimpleDateFormat("dd/mm/yyyy");
            Date myDate;

            myDate = formatFrom.parse(dateString);
            if (myDate != null) {
                String formattedDate = monthParse.format(myDate);
                dateView.setText(formattedDate);
            }
        } catch (ParseException e) {
            // Text that cannot be parsed shows this placeholder rather than the view's previous
            // date.
            dateView.setText("--/--/----");
        }
    }

    /**
     * Holds the row views, which ButterKnife.bind fills through
     * PointsBalanceListAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gifts_balance_points_icon)
        public ImageView icon;
        @BindView(R.id.gift_balance_point_title)
        public TextView title;
        @BindView(R.id.gift_balance_date)
        public TextView date;
        @BindView(R.id.points)
        public TextView points;
        @BindView(R.id.valid_date)
        public TextView validDate;
        @BindView(R.id.top_divider)
        public View topDivider;
        @BindView(R.id.bottom_divider)
        public View bottomDivider;
        @BindView(R.id.inter_divider)
        public View interDivider;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
