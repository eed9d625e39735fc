/*
 * Lists offers as expandable rows. The constructor fixes one expanded flag and one colour per
 * offer. getView reuses rows through the view tag and fills the texts, using getLabel when the
 * stored language is "fr" and getLabelAr otherwise. It then builds a nested horizontal list of
 * social media icons and restores the row's expanded state from expandedStates. The detail link
 * toggles that flag and the panel together, and tapping the confirm area passes the offer to the
 * ChangeOfferListner. Both per-position lists are sized only once, so positions must stay within
 * the list given to the constructor.
 */
package ma.inwi.selfcaremobile.adapter.home.offre;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.listners.offre.ChangeOfferListner;
import ma.inwi.selfcaremobile.model.line.MonOffre;
import ma.inwi.selfcaremobile.model.line.SocialMediaItem;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class OffreListAdapter extends BaseAdapter {

    public Context mContext;
    public LayoutInflater mInflater;
    public List<MonOffre> mData;
    public static final String TAG = "OffreListAdapter";
    /**
     * One flag per offer, 0 for collapsed and 1 for expanded; every entry starts at 0.
     */
    public List<Integer> expandedStates;
    /**
     * One colour resource per offer, picked once in the constructor so that a row keeps its colour
     * when it is redrawn.
     */
    public List<Integer> colors;
    public ChangeOfferListner changeOfferListener;


    public OffreListAdapter(Activity context, List<MonOffre> list, ChangeOfferListner changeOfferListener) {

        mData = list;
        if (mData == null) mData = new ArrayList<>();
        expandedStates = new ArrayList<>();
        // Built from mData after the null check, so a null or empty list yields empty state lists.
        for (int i = 0; i < mData.size(); i++) {
            expandedStates.add(0);
        }
        colors = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            colors.add(Utils.getColorChart());
        }

        mContext = context;
        mInflater = LayoutInflater.from(context);

        this.changeOfferListener = changeOfferListener;
    }

    /**
     * Static accessor that the click listener below uses to reach mContext from inside the
     * anonymous class.
     */
    public static Context getContext(OffreListAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public int getCount() {
        // The null guard matches the one in getItem; the constructor already swaps a null list for
        // an empty one.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData != null ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.offre_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MonOffre item = (MonOffre) getItem(position);
        // Final copy of the holder, so the detail listener below updates this row's views.
        final ViewHolder holderRef = holder;
        // Only the exact value "fr" selects getLabel; any other stored language shows getLabelAr.
        if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
            holder.name.setText(item.getLabel());
        } else
            holder.name.setText(item.getLabelAr());

        holder.forfaitPrice.setText(item.getPrice());
        holder.appel.setText(item.getVoiceBalance());
        holder.sms.setText(item.getSmsBalance());
        holder.data.setText(item.getDataBalance());
        holder.bonus.setText(item.getBonus());

        // Set to the collapsed text first; the expanded-state switch below may replace it.
        holder.voirDetail.setText(mContext.getString(R.string.offre_voirdetail));


        List<SocialMediaItem> socialMedias = item.getSocialMedias();
        if (!SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
            // For non-"fr" languages, the nested adapter gets a reversed copy, so the item's own
            // socialMedias list keeps its order across binds.
            socialMedias = new ArrayList<>(socialMedias);
            Collections.reverse(socialMedias);
        }

        // The price font follows the same language test: one font file for "fr", another for any
        // other value.
        if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr"))
            Utils.changeTextviewFont(mContext, holder.forfaitPrice, "inwi-medium.otf");
        else
            Utils.changeTextviewFont(mContext, holder.forfaitPrice, "hacen_casablanca.ttf");

        // A new nested adapter and horizontal layout manager are created on every bind. The
        // adapter's constructor also removes entries with an empty icon from the list it is given.
        SocialMediaRecyclerAdapter socialMediaRecyclerAdapter = new SocialMediaRecyclerAdapter(socialMedias, mContext);

        LinearLayoutManager myLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);

        holder.socialMedias.setLayoutManager(myLayoutManager);

        holder.socialMedias.setAdapter(socialMediaRecyclerAdapter);


        // Collapsed defaults are applied first, so a reused row never shows a previous offer's
        // panel; the switch below reopens the panel when the flag is 1.
        holder.hiddenLayout.setVisibility(View.GONE);

        holder.indicateur.setBackgroundResource(R.drawable.change_number_formule_cercle_not_selected);
        holder.indicateur.setImageResource(R.drawable.changenumber_formule_not_selected);

        // The colour list holds resource ids, which are resolved here to colour values for the
        // name text and the forfait_view bar.
        holder.name.setTextColor(mContext.getResources().getColor(colors.get(position)));
        holder.view.setBackgroundColor(mContext.getResources().getColor(colors.get(position)));

        // For example, a flag of 1 at position 2 shows the closing text and the hidden panel
        // whenever that row is redrawn.
        if (expandedStates.size() != 0) {
            switch (expandedStates.get(position)) {
                case 0:
                    holder.voirDetail.setText(mContext.getString(R.string.offre_voirdetail));
                    holder.hiddenLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.voirDetail.setText(mContext.getString(R.string.offre_fermerdetail));
                    holder.hiddenLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        holder.voirDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads and flips the flag for the position captured at bind time: 0 becomes 1 and
                // opens the panel, and 1 becomes 0 and closes it. The flag is stored, so the next
                // getView for that position restores the same state.
                switch (expandedStates.get(position)) {
                    case 0:
                        holderRef.voirDetail.setText(getContext(OffreListAdapter.this).getString(R.string.offre_fermerdetail));
                        expandedStates.set(position, 1);
                        holderRef.hiddenLayout.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        holderRef.voirDetail.setText(getContext(OffreListAdapter.this).getString(R.string.offre_voirdetail));
                        expandedStates.set(position, 0);
                        holderRef.hiddenLayout.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });

        holder.validerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the offer bound to this row to the listener; the adapter itself changes no
                // state here.
                changeOfferListener.changeMyOffer(item);
            }
        });

        return convertView;
    }

    /**
     * ButterKnife fills these fields from the row view, and each id must exist in offre_item.
     */
    public static class ViewHolder {

        @BindView(R.id.forfait_name)
        public TextView name;
        @BindView(R.id.voir_detail)
        public TextView voirDetail;
        @BindView(R.id.forfait_view)
        public View view;
        @BindView(R.id.offre_item_indicateur)
        public ImageView indicateur;
        @BindView(R.id.offre_item_hidden_layout)
        public LinearLayout hiddenLayout;
        @BindView(R.id.offre_appel)
        public TextView appel;
        @BindView(R.id.offre_data)
        public TextView data;
        @BindView(R.id.offre_sms)
        public TextView sms;
        @BindView(R.id.offre_bonus)
        public TextView bonus;
        @BindView(R.id.offre_socialmedia_item)
        public RecyclerView socialMedias;
        @BindView(R.id.offre_valider_layout)
        public RelativeLayout validerLayout;
        @BindView(R.id.forfait_price)
        public TextView forfaitPrice;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }


    }
}
