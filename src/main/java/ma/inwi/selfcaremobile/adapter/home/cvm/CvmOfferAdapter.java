/*
 * Lists CVM offers. Each row has an icon and title from the offer's type, a description, the days
 * left until its end date, and a button that hands the offer to the ActivateOffer callback.
 * allOffers holds every offer and displayedOffers holds what is shown; showData filters by end
 * date into a new list, and resetData restores the full one. Offers past their end keep their row,
 * but their button is disabled.
 */
package ma.inwi.selfcaremobile.adapter.home.cvm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.ViewIds;
import ma.inwi.selfcaremobile.listners.cvm.ActivateOffer;
import ma.inwi.selfcaremobile.model.cvm.CvmOffer;
import ma.inwi.selfcaremobile.utils.Utils;

public class CvmOfferAdapter extends RecyclerView.Adapter<CvmOfferAdapter.ViewHolder> {

    /**
     * Shares the allOffers list until showData replaces it with a filtered list.
     */
    public List<CvmOffer> displayedOffers;

    public List<CvmOffer> allOffers;

    public Context context;

    public ActivateOffer offerActivator;


    public CvmOfferAdapter(List<CvmOffer> offers, Context context, ActivateOffer offerActivator) {
        this.displayedOffers = offers;
        // A null list becomes an empty one, so counting and filtering work unchanged.
        if (offers == null) {
            this.displayedOffers = new ArrayList<CvmOffer>();
        }
        this.allOffers = this.displayedOffers;
        this.context = context;
        this.offerActivator = offerActivator;

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(ViewIds.offerIcon)
        public ImageView offerIcon;
        @BindView(ViewIds.offerTitle)
        public TextView offerTitle;
        @BindView(ViewIds.leftDaysLayoutOffer)
        public RelativeLayout leftDaysLayout;
        @BindView(ViewIds.leftDays)
        public TextView leftDays;
        @BindView(ViewIds.offerDescription)
        public TextView offerDescription;
        @BindView(ViewIds.profiteBtn)
        public TextView profiteBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public int getItemCount() {

        return displayedOffers.size();

    }

    public void resetData() {
        displayedOffers = allOffers;
        notifyDataSetChanged();


    }

    /**
     * Keeps offers whose end date lies within the inclusive range. A null bound leaves that side
     * open, and end dates that fail to parse are dropped.
     */
    public void showData(Date datedebut, Date datefin) {

        displayedOffers = new ArrayList<CvmOffer>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        for (CvmOffer acts : allOffers) {
            try {
                Date d = format.parse(acts.getDate_end());
                if ((datedebut != null && datedebut.getTime() > d.getTime()) || (datefin != null && datefin.getTime() < d.getTime())) {

                } else {
                    displayedOffers.add(acts);
                }
            } catch (ParseException e) {

            }

        }
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cvm_offer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Every bind first restores the enabled button and its background, since a reused holder
        // may come from an expired offer whose button was disabled.
        Drawable resource = ResourcesCompat.getDrawable(context.getResources(), R.drawable.cvmoffer_btn_rounded_842c63, null);
        holder.profiteBtn.setBackground(resource);
        holder.profiteBtn.setEnabled(true);

        if (displayedOffers.get(position).getType().equals("offres et promotions")) {
            holder.offerIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.offres_promotions));
        } else {

            holder.offerIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.special_for_you));
        }
        holder.offerTitle.setText(displayedOffers.get(position).getType().toUpperCase());
        holder.offerDescription.setText(displayedOffers.get(position).getDesc());

        // An empty end date hides the days-left block and leaves the button enabled.
        if (displayedOffers.get(position).getDate_end().isEmpty()) {
            holder.leftDaysLayout.setVisibility(View.GONE);
        } else {
            holder.leftDaysLayout.setVisibility(View.VISIBLE);
            String daysLeft = String.valueOf(Utils.getLeftDays(displayedOffers.get(position).getDate_end()));
            // A result of zero or less, such as -3 for an offer past its end, shows "0" and
            // disables the button with the disabled background.
            if (Utils.getLeftDays(displayedOffers.get(position).getDate_end()) <= 0) {
                holder.leftDays.setText("0");
                Drawable resource1 = ResourcesCompat.getDrawable(context.getResources(), R.drawable.messages_benefit_button_disabled_d2d4e0, null);
                holder.profiteBtn.setBackground(resource1);
                holder.profiteBtn.setTextColor(context.getResources().getColor(R.color.colorWhite));
                holder.profiteBtn.setEnabled(false);
            } else {

                holder.leftDays.setText(daysLeft);
            }
        }


        // The button shows only when action is "1"; otherwise it is gone, even for offers that
        // have not ended.
        if (displayedOffers.get(position).getAction().equalsIgnoreCase("1")) {
            holder.profiteBtn.setVisibility(View.VISIBLE);

        } else {
            holder.profiteBtn.setVisibility(View.GONE);
        }


        holder.profiteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click uses the position captured at bind time and reads displayedOffers at
                // click time, so the offer passed is whatever sits at that index then.
                offerActivator.activateOffer(displayedOffers.get(position));
            }
        });


    }


}
