/*
 * Shows billing addresses in a list, one row per Address. getView reuses rows through the
 * ViewHolder stored as the tag. It fills the title from a string resource plus the line number,
 * fills the second text with the address, then applies a font chosen by the stored language. A
 * null list gives an adapter with no rows.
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
import ma.inwi.selfcaremobile.model.profile.Address;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class MesAdressesAdapter extends BaseAdapter {

    public List<Address> mData;
    public LayoutInflater mInflater;

    public final Context mContext;

    @Override
    public int getCount() {
        return (mData == null) ? 0 : mData.size();
    }

    /**
     * Returns Address instead of Object, so getView can use the item without a cast.
     */
    @Override
    public Address getItem(int position) {
        return (mData == null) ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id, so ids are not stable when the list changes.
        return (mData == null) ? 0 : position;
    }

    public MesAdressesAdapter(Activity mContext, List<Address> mData) {
      this.mData = mData;
      this.mContext=mContext;
      mInflater = LayoutInflater.from(mContext);
      if(this.mData==null) this.mData = new ArrayList<>();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A reused row already holds its ViewHolder as its tag, which was set when the row was
        // inflated below.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = mInflater.inflate(R.layout.profile_mes_adresses_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        final Address item = getItem(position);
        // For example, with mdn "0612" the title reads the resource text followed by " ( Ligne
        // 0612 )", keeping the two spaces after Ligne.
        holder.title.setText(mContext.getResources().getString(R.string.profile_adressedefacturation)+" ( Ligne  "+item.getMdn()+" )");
        // A space is placed before whatever getAddresses returns, which string concatenation turns
        // into text.
        holder.adr.setText(" "+item.getAddresses());
        // Both text views get the same font: inwi-medium.otf for "fr", and hacen_casablanca.ttf
        // for any other language.
        if(SharedPreferencesUtil.getValue(mContext,"language").equals("fr")){
            Utils.changeTextviewFont(mContext,  holder.adr, "inwi-medium.otf");
            Utils.changeTextviewFont(mContext,  holder.title, "inwi-medium.otf");
        }else{
            Utils.changeTextviewFont(mContext,  holder.adr, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(mContext,  holder.title, "hacen_casablanca.ttf");
        }

        return view;
    }

    public static class ViewHolder {
        @BindView(R.id.adr_text1) public TextView title;
        @BindView(R.id.adr_text2) public TextView adr;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
