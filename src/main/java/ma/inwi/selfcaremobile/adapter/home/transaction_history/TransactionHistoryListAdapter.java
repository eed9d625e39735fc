/*
 * Feeds a sticky-header list of transactions, where each row shows a category title and a
 * localized description under a day header. getHeaderId turns each item's add time into a day
 * value, and rows with equal values share one header, which getHeaderView fills with the day and
 * month. The fixed list of ten category actions built in the constructor supplies the row titles.
 * Its order matches the code-to-color switch in getView. Both views read the stored language
 * preference on every bind to choose texts and fonts.
 */
package ma.inwi.selfcaremobile.adapter.home.transaction_history;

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
import ma.inwi.selfcaremobile.model.transaction_history.Action;
import ma.inwi.selfcaremobile.model.transaction_history.TransactionItem;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class TransactionHistoryListAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    public LayoutInflater inflater;
    public Context mContext;
    public List<TransactionItem> items;
    public List<Action> actions;
    /**
     * A null item list becomes empty; otherwise the given list itself is stored.
     */
    public TransactionHistoryListAdapter(Context context, List<TransactionItem> items) {

        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        if(this.items == null){
            this.items = new ArrayList<>();
        }

        // Each entry pairs a localized label with the code carried by transactions. The entry's
        // index, 0 to 9, is the same index the color switch in getView uses, so reordering these
        // entries also means reordering those cases.
        actions = new ArrayList<>();
        actions.add(new Action(mContext.getString(R.string.transaction_cat1), "PROFILE"));
        actions.add(new Action(mContext.getString(R.string.transaction_cat2), "LINES"));
        actions.add(new Action(mContext.getString(R.string.transaction_cat3), "REFILL"));
        actions.add(new Action(mContext.getString(R.string.transaction_cat4), "BILLS"));
        actions.add(new Action(mContext.getString(R.string.transaction_cat5), "ROAMING"));
        actions.add(new Action(mContext.getString(R.string.transaction_cat6), "SERVICE"));
        actions.add(new Action(mContext.getString(R.string.transaction_cat7), "GIFTS"));
        actions.add(new Action(mContext.getString(R.string.transaction_cat8), "ASSISTANCE"));
        actions.add(new Action(mContext.getString(R.string.transaction_cat9), "MESSAGES"));
        actions.add(new Action(mContext.getString(R.string.transaction_cat10), "SETTING"));
    }

    public Context getmContext() {
        return mContext;
    }

    @Override
    public TransactionItem getItem(int position) {
        // A negative position returns a new empty TransactionItem instead of reading the list. Any
        // other position is passed straight to list.get.
        return items != null && position >=0 ? items.get(position) : new TransactionItem();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows whose add times give the same Utils.getDayTimeStamp value share one header. A null
        // list element gets header id 0.
        if(getItem(position) != null)
            return Utils.getDayTimeStamp((long) getItem(position).getAddTime());
        else
            return 0;
    }


    /**
     * Caches a row's title and description views and is stored as the row view's tag.
     */
    public class ViewHolder  {
        @BindView(R.id.item_titre)
        public TextView titre;

        @BindView(R.id.item_description)
        public TextView description;
        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Caches a header's day and month views and is stored as the header view's tag.
     */
    public class HeaderViewHolder {

        @BindView(R.id.item_jour)
        public TextView jour;

        @BindView(R.id.item_mois)
        public TextView mois;

        public HeaderViewHolder(View view){
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        HeaderViewHolder itemHolder;
        // Header views are recycled the same way as rows: the holder is created and tagged only
        // for a fresh view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.transaction_history_list_header, parent, false);
            itemHolder = new HeaderViewHolder(convertView);
            convertView.setTag(itemHolder);
        }else{
            itemHolder = (HeaderViewHolder) convertView.getTag();

        }

        // Only the stored value "fr" selects the .otf font pair; any other value uses the .ttf
        // pair.
        String selectedLanguage = SharedPreferencesUtil.getValue(mContext, "language");
        if (selectedLanguage.equals("fr")) {
            Utils.changeTextviewFont(mContext, itemHolder.jour, "inwi-semibold.otf");
            Utils.changeTextviewFont(mContext, itemHolder.mois, "inwi-light.otf");
        } else {
            Utils.changeTextviewFont(mContext, itemHolder.jour, "hacen_casablanca_heavy.ttf");
            Utils.changeTextviewFont(mContext, itemHolder.mois, "hacen_casablanca_light.ttf");
        }


        // Both texts come from the same add time. The month is formatted with the context, and the
        // day is read from the add time cast to long.
        itemHolder.mois.setText(Utils.getMonthStringFromTimeStamp(getItem(position).getAddTime(), mContext));
        itemHolder.jour.setText(Utils.getDayFromTimeStamp((long) getItem(position).getAddTime()));
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder itemHolder;
        // itemTransaction is null only when the list holds a null element. Such a row skips the
        // block below and keeps whatever the recycled view last showed.
        TransactionItem itemTransaction = getItem(position);


        if (convertView == null) {
            convertView = inflater.inflate(R.layout.transaction_history_list_item, parent, false);
            itemHolder = new ViewHolder(convertView);
            convertView.setTag(itemHolder);
        }else{
            itemHolder = (ViewHolder) convertView.getTag();
        }


        if(itemTransaction != null ){
            // The title comes from the Action whose code matches the transaction code, ignoring
            // case. When the code is null, the action label is matched instead. With no match,
            // the title stays empty.
            itemHolder.titre.setText("");
            for (Action action : actions){
                if(itemTransaction.getCode() != null){
                    // The loop does not stop at a match, so if several actions match, the label of
                    // the last one is used.
                    if(action.getCode().equalsIgnoreCase(itemTransaction.getCode())){
                        itemHolder.titre.setText(action.getAction());
                    }
                }else if(itemTransaction.getAction() != null){
                    if(action.getAction().equalsIgnoreCase(itemTransaction.getAction())){
                        itemHolder.titre.setText(action.getAction());
                    }
                }

            }
            // Maps the code to the index of its entry in actions. Unlike the title lookup, this
            // match is case-sensitive. For example, code "refill" gets the REFILL title through
            // equalsIgnoreCase, but its index stays -1, so it gets the default 414141 color.
            int posititon = -1;
            // a missing code falls back to the default title color
            switch (itemTransaction.getCode() != null ? itemTransaction.getCode() : ""){
                case "PROFILE":
                    posititon = 0;
                    break;
                case "LINES":
                    posititon = 1;
                    break;
                case "REFILL":
                    posititon = 2;
                    break;
                case "BILLS":
                    posititon = 3;
                    break;
                case "ROAMING":
                    posititon = 4;
                    break;
                case "SERVICE":
                    posititon = 5;
                    break;
                case "GIFTS":
                    posititon = 6;
                    break;
                case "ASSISTANCE":
                    posititon = 7;
                    break;
                case "MESSAGES":
                    posititon = 8;
                    break;
                case "SETTING":
                    posititon = 9;
                    break;
                default:
                    break;
            }

            // Each index gives that category's title color; -1 and any other value use
            // color_414141.
            switch (posititon){
                case 0:
                    itemHolder.titre.setTextColor(mContext.getResources().getColor(R.color.bills_montant_color_af2f82));
                    break;
                case 1:
                    itemHolder.titre.setTextColor(mContext.getResources().getColor(R.color.color_42c2ff));
                    break;
                case 2:
                    itemHolder.titre.setTextColor(mContext.getResources().getColor(R.color.color_5ae3e4));
                    break;
                case 3:
                    itemHolder.titre.setTextColor(mContext.getResources().getColor(R.color.color_e457a0));
                    break;
                case 4:
                    itemHolder.titre.setTextColor(mContext.getResources().getColor(R.color.createAccountStepsGreen_25a8a3));
                    break;
                case 5:
                    itemHolder.titre.setTextColor(mContext.getResources().getColor(R.color.color_af61ff));
                    break;
                case 6:
                    itemHolder.titre.setTextColor(mContext.getResources().getColor(R.color.color_699d73));
                    break;
                case 7:
                    itemHolder.titre.setTextColor(mContext.getResources().getColor(R.color.color_ff5faa));
                    break;
                case 8:
                    itemHolder.titre.setTextColor(mContext.getResources().getColor(R.color.color_5f84ff));
                    break;
                case 9:
                    itemHolder.titre.setTextColor(mContext.getResources().getColor(R.color.color_ff7247));
                    break;
                default:
                    itemHolder.titre.setTextColor(mContext.getResources().getColor(R.color.color_414141));
                    break;

            }

            // The "fr" path shows getLabel in the medium .otf font; any other stored language
            // shows getLabelAr in the .ttf font.
            String selectedLanguage = SharedPreferencesUtil.getValue(mContext, "language");
            if (selectedLanguage.equals("fr")) {
                itemHolder.description.setText(itemTransaction.getLabel());
                Utils.changeTextviewFont(mContext, itemHolder.description, "inwi-medium.otf");
            } else {
                itemHolder.description.setText(itemTransaction.getLabelAr());
                Utils.changeTextviewFont(mContext, itemHolder.description, "hacen_casablanca.ttf");
            }
        }
        return convertView;
    }

    /**
     * Replaces the context used for strings, colors, fonts and preferences in later binds. The
     * inflater and the ten action labels built from the old context stay as they were.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    /**
     * Row and header views are inflated with this inflater on the next bind that has no recycled
     * view.
     */
    public void setInflater(LayoutInflater inflater) {
        this.inflater = inflater;
    }
}
