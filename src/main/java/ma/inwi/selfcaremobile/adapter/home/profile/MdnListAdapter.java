/*
 * Shows phone numbers as rows of a list and highlights the one that matches selectedMdn, ignoring
 * case. getView reuses rows through the ViewHolder stored as the view's tag, picks a font from the
 * stored language and gives each row the active or inactive style. setSelectedMdn changes which
 * number is highlighted and redraws the list. selectedPosition is only updated while the matching
 * row is being drawn.
 */
package ma.inwi.selfcaremobile.adapter.home.profile;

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
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class MdnListAdapter extends BaseAdapter {

    public List<String> mData;
    public LayoutInflater mInflater;

    public final Context mContext;

    /**
     * Index of the last drawn row whose number matched selectedMdn. Rows that have not been drawn
     * never update it, so read it only after the list has rendered.
     */
    public int selectedPosition;

    public String getSelectedMdn() {
        return selectedMdn;
    }

    public String selectedMdn;

    @Override
    public int getCount() {
        return (mData == null) ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return (mData == null) ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (mData == null) ? 0 : position;
    }

    public MdnListAdapter(Activity mContext, List<String> mData, String selectedMdn) {
      this.mData = mData;
      this.mContext=mContext;
      mInflater = LayoutInflater.from(mContext);
      // A null list is replaced by an empty one, so getCount returns 0 and getView is never asked
      // for a row.
      if(this.mData==null) this.mData = new ArrayList<>();
      this.selectedPosition=selectedPosition;
      this.selectedMdn=selectedMdn;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final String item = (String) getItem(position);
        ViewHolder holder;
        if (view != null) {
            // A reused row already carries its ViewHolder as its tag, which was set when the row
            // was first inflated below.
            holder = (ViewHolder) view.getTag();
        } else {
            view = mInflater.inflate(R.layout.change_mdn_list_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        // A stored language of "fr" selects the inwi-medium.otf font, and any other value selects
        // hacen_casablanca.ttf.
        if(SharedPreferencesUtil.getValue(mContext,"language").equals("fr")){
            Utils.changeTextviewFont(mContext,  holder.mdnNumber, "inwi-medium.otf");
        }else{
            Utils.changeTextviewFont(mContext,  holder.mdnNumber, "hacen_casablanca.ttf");
        }
        holder.mdnNumber.setText(item);
        // selectedMdn must not be null at this point. For example, with selectedMdn "0612" and
        // item "0612", the row gets the active background and white text, and selectedPosition
        // becomes this position.
        if(selectedMdn.equalsIgnoreCase(item)) {
            // Storing item keeps the number exactly as the list spells it, so getSelectedMdn
            // returns the listed value even when the case differed.
            selectedMdn = item;
            selectedPosition=position;
            holder.mdnNumber.setBackgroundResource(R.drawable.choose_main_mdn_bg_actif);
            holder.mdnNumber.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        }else{
            holder.mdnNumber.setBackgroundResource(R.drawable.choose_main_mdn_bg);
            holder.mdnNumber.setTextColor(mContext.getResources().getColor(R.color.color_989898));
        }
        return view;
    }

    public static class ViewHolder {
        @BindView(R.id.mdn_number) public TextView mdnNumber;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * notifyDataSetChanged redraws the visible rows, which moves the highlight and refreshes
     * selectedPosition along the way.
     */
    public void setSelectedMdn(String selectedMdn) {
        this.selectedMdn = selectedMdn;
        notifyDataSetChanged();
    }

    /**
     * Only sets the field. The next time the matching row is drawn, getView overwrites it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
