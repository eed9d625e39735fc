/*
 * Turns a list of Gift offers into RecyclerView rows with points, a colored title prefix, a
 * description and two actions. onBindViewHolder picks French or Arabic text and fonts from the
 * stored "language" preference and shows the offer action according to the level given at
 * construction. colorGiftTitle then styles the title, and initListeners routes clicks to the
 * RenveLinListner. The listener, not this adapter, decides what benefiting from or offering a gift
 * does.
 */
package ma.inwi.selfcaremobile.adapter.home.club_inwi;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.listners.club_inwi.RenveLinListner;
import ma.inwi.selfcaremobile.model.club_inwi.Gift;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class GiftsListAdapter extends RecyclerView.Adapter<GiftsListAdapter.ViewHolder> {

    public List<Gift> gifts;
    public RenveLinListner listner;
    public Context mContext;
    public String level;
    public LayoutInflater inflater;

    /**
     * A null gift list is swapped for an empty one; level and listner are stored as given and are
     * dereferenced on each bind or click, so they must be non-null.
     */
    public GiftsListAdapter(Context mContext, List<Gift> gifts, String level, RenveLinListner listner) {
        this.gifts = gifts;
        if (this.gifts == null) {
            this.gifts = new ArrayList<>();
        }
        this.listner = listner;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.level = level;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gifts_item, parent, false);
        return new ViewHolder(view);
    }

    public Gift getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public int getItemCount() {
        if (gifts == null) return 0;
        return gifts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItem(position) != null) {
            holder.points.setText(String.valueOf(getItem(position).getPoint()));

            String prefixTitle;
            String title;
            // Only the exact value "fr" selects the French fields and inwi font; anything else
            // selects the Ar fields and the Hacen Casablanca font.
            if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                Utils.changeTextviewFont(mContext, holder.points, "inwi-semibold.otf");

                title = getItem(position).getTitle();
                prefixTitle = getItem(position).getPrefixTitle();

                holder.giftDescription.setText(getItem(position).getDescription());
            } else {
                Utils.changeTextviewFont(mContext, holder.points, "hacen_casablanca_heavy.ttf");

                title = getItem(position).getTitleAr();
                prefixTitle = getItem(position).getPrefixTitleAr();

                holder.giftDescription.setText(getItem(position).getDescriptionAr());
            }

            // Offering a gift is only available to the premium level
            if (level.equalsIgnoreCase("Premium")) {
                holder.offerGift.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so the hidden action takes no room; resetting it in
                // this branch stops a recycled Premium row from keeping the action visible.
                holder.offerGift.setVisibility(View.GONE);
            }

            colorGiftTitle(holder, position, title, prefixTitle);
            initListeners(holder, position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and change when the list is reordered.
        return position;
    }

    private void colorGiftTitle(ViewHolder holder, int position, String title, String prefixTitle) {
        Spannable prefixSpan = new SpannableString(prefixTitle);
        // The prefix color comes from the gift's category and must be a string Color.parseColor
        // accepts, or IllegalArgumentException aborts the bind.
        prefixSpan.setSpan(new ForegroundColorSpan(Color.parseColor(getItem(position).getGiftCategory().getColor())), 0, prefixSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Spannable spann = new SpannableStringBuilder();
        ((SpannableStringBuilder) spann).append(prefixSpan);
        ((SpannableStringBuilder) spann).append(" ");
        ((SpannableStringBuilder) spann).append(title);

        // Clearing before the append makes the styled text replace, rather than follow, what a
        // recycled row held.
        holder.giftTitle.setText("");
        holder.giftTitle.append(spann);
    }

    /**
     * Each bind installs fresh listeners that replace the previous item's; the clicked gift is
     * looked up with the position captured here, so the row must be rebound if the list shifts.
     */
    private void initListeners(ViewHolder holder, int position) {
        holder.benefitGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.benefitFromGift(getItem(position));
            }
        });

        holder.offerGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.offerGift(getItem(position));
            }
        });
    }

    /**
     * Holds the row views, which ButterKnife.bind fills through
     * GiftsListAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.points)
        public TextView points;
        @BindView(R.id.gift_title)
        public TextView giftTitle;
        @BindView(R.id.gift_description)
        public TextView giftDescription;
        @BindView(R.id.benefit_gift)
        public TextView benefitGift;
        @BindView(R.id.offer_gift)
        public RelativeLayout offerGift;
        @BindView(R.id.divider_gift)
        public View divider;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
