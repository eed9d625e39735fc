/*
 * Shows change-number choices in a grid, one cell per ChangeNumberItem, and keeps track of which
 * cell is highlighted as chosen. getView reuses cells through the ViewHolder stored as each view's
 * tag. It styles each cell either as the close entry, when its mdn equals the changenumber_fermer
 * string, or as a number prefixed with "+". It also attaches a click listener to the cell. A click
 * on the close entry calls listener.close(). A click on a number highlights it, resets the
 * previously highlighted holder kept in selectedHolder and reports the choice through
 * listener.chooseNumber.
 */
package ma.inwi.selfcaremobile.adapter.home.change_number;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.listners.change_number.GridViewClickListner;
import ma.inwi.selfcaremobile.model.change_number.ChangeNumberItem;

public class ChangeNumberGoldGridViewAdapter extends BaseAdapter {

  public Context context;
  public List<ChangeNumberItem> items;
  public LayoutInflater inflater;
  public GridViewClickListner listener;
  // Holder of the number currently highlighted as chosen
  public ViewHolder selectedHolder;


  public ChangeNumberGoldGridViewAdapter(Context context, List<ChangeNumberItem> items, GridViewClickListner listner) {
    this.context = context;
    inflater = LayoutInflater.from(context);
    this.items = items;
    // A null list is replaced by an empty one, so getCount returns 0 and getItem is never asked
    // for a position in a missing list.
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.listener = listner;
  }

  @Override
  public int getCount() {
    return items != null ? items.size() : 0;
  }

  @Override
  public ChangeNumberItem getItem(int position) {
    return items != null ? items.get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    // Ids are just positions, so they shift whenever the list order changes.
    return position;
  }


  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder itemHolder;
    final ChangeNumberItem item = getItem(position);

    // A fresh cell is inflated and its holder is stored as the tag. A recycled cell hands back the
    // holder it already has, so the views are not bound again.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.changenumber_gridview_item, parent, false);
      itemHolder = new ViewHolder(convertView);
      convertView.setTag(itemHolder);
    } else {
      itemHolder = (ViewHolder) convertView.getTag();
    }


    if (item != null) {
      // The close cell is recognised by comparing the mdn with a localized string resource. Any
      // other item, for example one with mdn "612345678", is shown as "+612345678" in grey on the
      // white background.
      if (item.getMdn().equals(context.getString(R.string.changenumber_fermer))) {

        itemHolder.getLayout().setBackground(ContextCompat.getDrawable(context, R.drawable.change_number_btn_rounded_fermer));
        itemHolder.numero.setTextColor(ContextCompat.getColor(context, R.color.changenumber_af2f82));
        itemHolder.numero.setText(item.getMdn());

      } else {
        String mdn = "+" + item.getMdn();
        itemHolder.getLayout().setBackground(ContextCompat.getDrawable(context, R.drawable.change_number_btn_rounded_fffff));
        itemHolder.numero.setTextColor(ContextCompat.getColor(context, R.color.changenumber_979797));
        itemHolder.numero.setText(mdn);
      }
    }


    // The anonymous listener below can only capture an effectively final variable, so the holder
    // is copied here.
    final ViewHolder finalItemHolder = itemHolder;

    convertView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (item.getMdn().equals(context.getString(R.string.changenumber_fermer))) {
          listener.close();
        } else {

          // The highlight is applied only in this click handler. getView always draws number cells
          // in the unselected style when it rebinds them.
          finalItemHolder.getLayout().setBackground(ContextCompat.getDrawable(context, R.drawable.change_number_btn_rounded_af2f82));
          finalItemHolder.numero.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));

          // Only a different holder is reset. Clicking the same cell again leaves it highlighted
          // and reports it again.
          if (selectedHolder != null && selectedHolder != finalItemHolder) {
            selectedHolder.getLayout().setBackground(ContextCompat.getDrawable(context, R.drawable.change_number_btn_rounded_fffff));
            selectedHolder.numero.setTextColor(ContextCompat.getColor(context, R.color.changenumber_979797));
          }

          selectedHolder = finalItemHolder;
          // The listener receives the raw mdn, without the "+" added for display.
          listener.chooseNumber(position, item.getMdn());
        }
      }
    });

    return convertView;
  }


  public class ViewHolder {

    public int getSelected() {
      return selected;
    }

    public void setSelected(int selected) {
      this.selected = selected;
    }

    public int selected;

    @BindView(R.id.changenumber_grid_item_text)
    public TextView numero;

    public RelativeLayout getLayout() {
      return layout;
    }

    public void setLayout(RelativeLayout layout) {
      this.layout = layout;
    }

    @BindView(R.id.changenumber_grid_item_layout)
    public RelativeLayout layout;


    /**
     * The generated binding fills numero and layout from this cell's views.
     */
    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
      selected = 0;
    }
  }
}
