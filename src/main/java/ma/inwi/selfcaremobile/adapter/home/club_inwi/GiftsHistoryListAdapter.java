/*
 * Turns a list of GiftsHistory entries into RecyclerView rows, each showing points, a title with a
 * colored prefix, a description, a category badge and a reformatted date. onCreateViewHolder
 * inflates the gifts_history_item row, and its ViewHolder binds the views. onBindViewHolder then
 * fills them, choosing French or Arabic text and fonts from the stored "language" preference on
 * every bind. colorGiftTitle and setGiftvalidatedDate are helpers called from that bind, and each
 * rereads the item by position.
 */
package ma.inwi.selfcaremobile.adapter.home.club_inwi;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import ma.inwi.selfcaremobile.model.club_inwi.GiftsHistory;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class GiftsHistoryListAdapter extends RecyclerView.Adapter<GiftsHistoryListAdapter.ViewHolder> {

    public List<GiftsHistory> giftsHistory;
    public Context mContext;
    public LayoutInflater inflater;

    /**
     * A null list becomes an empty one, so getItem and getItemCount work before any data arrives;
     * a non-null list is stored by reference, not copied.
     */
    public GiftsHistoryListAdapter(Context mContext, List<GiftsHistory> giftsHistory) {
        this.giftsHistory = giftsHistory;
        if (this.giftsHistory == null) {
            this.giftsHistory = new ArrayList<>();
        }
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gifts_history_item, parent, false);
        return new ViewHolder(view);
    }

    public GiftsHistory getItem(int position) {
        return giftsHistory.get(position);
    }

    @Override
    public int getItemCount() {
        // Covers the public field being set to null after construction.
        if (giftsHistory == null) return 0;
        return giftsHistory.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry leaves the recycled row showing whatever its previous item set.
        if (getItem(position) != null) {
            holder.points.setText(String.valueOf(getItem(position).getPoint()));

            String prefixTitle;
            String title;
            // Only the exact value "fr" selects the French fields and inwi fonts; any other stored
            // value selects the Ar fields and Hacen Casablanca fonts.
            if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                Utils.changeTextviewFont(mContext, holder.points, "inwi-semibold.otf");
                Utils.changeTextviewFont(mContext, holder.date, "inwi-light.otf");

                title = getItem(position).getTitle();
                prefixTitle = getItem(position).getPrefixTitle();

                holder.giftHistoryDescription.setText(getItem(position).getDescription());
                holder.giftHistoryCategory.setText(getItem(position).getGiftCategory().getCode());
            } else {
                Utils.changeTextviewFont(mContext, holder.points, "hacen_casablanca_heavy.ttf");
                Utils.changeTextviewFont(mContext, holder.date, "hacen_casablanca_light.ttf");

                title = getItem(position).getTitleAr();
                prefixTitle = getItem(position).getPrefixTitleAr();

                holder.giftHistoryDescription.setText(getItem(position).getDescriptionAr());
                holder.giftHistoryCategory.setText(getItem(position).getGiftCategory().getCodeAr());
            }

            // colorGiftTitle replaces this plain title straight away: it clears the view and
            // appends the styled text.
            holder.giftHistoryTitle.setText(title);

            // The category view's background must be a GradientDrawable or this cast throws
            // ClassCastException; its fill takes the category color, which Color.parseColor must
            // accept or it throws IllegalArgumentException.
            GradientDrawable categoryBackground = (GradientDrawable) holder.giftHistoryCategory.getBackground();
            categoryBackground.setColor(Color.parseColor(getItem(position).getGiftCategory().getColor()));
            colorGiftTitle(holder, position, title, prefixTitle);

            setGiftvalidatedDate(holder, position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when entries are inserted or removed before
        // it.
        return position;
    }

    /**
     * Builds the prefix, one space, then the title, and paints only the prefix in the category
     * color; for prefix "New" and title "Gift" the row reads "New Gift" with the first three
     * characters colored.
     */
    private void colorGiftTitle(ViewHolder holder, int position, String title, String prefixTitle) {
        Spannable prefixSpan = new SpannableString(prefixTitle);
        prefixSpan.setSpan(new ForegroundColorSpan(Color.parseColor(getItem(position).getGiftCategory().getColor())), 0, prefixSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Spannable spann = new SpannableStringBuilder();
        ((SpannableStringBuilder) spann).append(prefixSpan);
        ((SpannableStringBuilder) spann).append(" ");
        ((SpannableStringBuilder) spann).append(title);

        holder.giftHistoryTitle.setText("");
        holder.giftHistoryTitle.append(spann);
    }

    private void setGiftvalidatedDate(ViewHolder holder, int position) {
        try {
            // Only the first ten characters of the add time are used; a shorter value throws
            // StringIndexOutOfBoundsException, which the ParseException handler does not catch.
            String dateString = getItem(position).getAddTime().substring(0, 10);
            SimpleDateFormat formatFrom = new SimpleDateFormat("yyyy-mm-dd");
            SimpleDateFormat monthParse = new SimpleDateFormat("dd/mm/yyyy");
            Date myDate;

            myDate = formatFrom.parse(dateString);
            if (myDate != null) {
                String formattedDate = monthParse.format(myDate);
                holder.date.setText(formattedDate);
            }
        } catch (ParseException e) {
            // Text that the yyyy-mm-dd pattern cannot parse shows this placeholder instead of a
            // date.
            holder.date.setText("--/--/----");
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gift_history_date)
        public TextView date;
        @BindView(R.id.gift_history_points)
        public TextView points;
        @BindView(R.id.gift_history_title)
        public TextView giftHistoryTitle;
        @BindView(R.id.gift_history_description)
        public TextView giftHistoryDescription;
        @BindView(R.id.gift_history_category)
        public TextView giftHistoryCategory;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
