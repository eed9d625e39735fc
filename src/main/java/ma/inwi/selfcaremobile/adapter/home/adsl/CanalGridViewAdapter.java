/*
 * Fills a grid with canal choices. The cell whose canal equals selectedCanal, ignoring case, gets
 * a filled rounded background and white text, and the other cells get a white background and grey
 * text. Clicking a cell paints it as selected and repaints the previously selected holder as
 * unselected. The click also records the canal in canalText and selectedCanal, so later getView
 * calls keep the same choice. selectedHolder links getView and the click handler by tracking which
 * holder is currently drawn as selected.
 */
package ma.inwi.selfcaremobile.adapter.home.adsl;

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

import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.model.adsl.Canal;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class CanalGridViewAdapter extends BaseAdapter {

    public Context context;
    /**
     * This is set by getView when it draws the matching cell and by each click, and it is read
     * only to unpaint the old choice.
     */
    public ViewHolder selectedHolder;
    public LayoutInflater inflater;
    public List<Canal> canals;
    /**
     * canalText stays null until a cell is clicked, while selectedCanal starts with the
     * constructor value and follows each click.
     */
    public String canalText,selectedCanal;

    public CanalGridViewAdapter(Context context, List<Canal> canals, String selectedCanal) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.canals = canals;
        this.selectedCanal = selectedCanal;
    }

    public String getCanalText() {
        return canalText;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty here rather than being replaced.
        return (canals != null) ? canals.size(): 0;
    }

    @Override
    public Canal getItem(int i) {
        return (canals != null) ? canals.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.canal_gridview_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (getItem(position) != null) {
            holder.getCanal().setText(getItem(position).getCanal());
        }
        if (SharedPreferencesUtil.getValue(this.context,"language").equals("fr")) {
            Utils.changeTextviewFont(this.context,holder.getCanal(),"inwi-medium.otf");
        }
        else {
            Utils.changeTextviewFont(this.context,holder.getCanal(),"hacen_casablanca.ttf");
        }

        final ViewHolder itemHolder = holder;

        // Because the click handler updates selectedCanal, a grid redraw after a click keeps the
        // clicked cell highlighted, and a case-only difference such as "abc" against "ABC" still
        // matches.
        if (selectedCanal.equalsIgnoreCase(getItem(position).getCanal())) {
            itemHolder.getLayout().setBackground(ContextCompat.getDrawable(this.context, R.drawable.change_number_btn_rounded_af2f82));
            itemHolder.getCanal().setTextColor(ContextCompat.getColor(this.context, R.color.colorWhite));
            // This remembers the holder so the click handler can unpaint it when another cell is
            // chosen.
            selectedHolder = holder;
        }
        else{
            itemHolder.getLayout().setBackground(ContextCompat.getDrawable(this.context, R.drawable.change_number_btn_rounded_fffff));
            itemHolder.getCanal().setTextColor(ContextCompat.getColor(this.context, R.color.changenumber_979797));
        }


        itemHolder.getLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemHolder.getLayout().setBackground(ContextCompat.getDrawable(context, R.drawable.change_number_btn_rounded_af2f82));
                itemHolder.getCanal().setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                // The repaint is skipped when the clicked cell is already the selected one,
                // because otherwise it would turn back to unselected right after being painted.
                if(selectedHolder != null  && selectedHolder != itemHolder) {
                    selectedHolder.getLayout().setBackground(ContextCompat.getDrawable(context, R.drawable.change_number_btn_rounded_fffff));
                    selectedHolder.getCanal().setTextColor(ContextCompat.getColor(context, R.color.changenumber_979797));
                }
                selectedHolder = itemHolder;
                // This position comes from the getView call that set this listener, and each
                // getView call replaces the listener, so a recycled cell reports the row it
                // currently shows.
                canalText = getItem(position).getCanal();
                selectedCanal = canalText;
            }
        });
        return view;
    }

    public class ViewHolder{

        @BindView(R.id.canal_grid_item_text)
        public TextView canalText;

        @BindView(R.id.canal_grid_item_layout)
        public RelativeLayout layout;

        public int selected;

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
            // selected is set to 0 for each new holder, and the class changes it only through
            // setSelected.
            selected = 0;
        }

        public TextView getCanal() {
            return canalText;
        }

        public void setCanal(TextView canal) {
            this.canalText = canal;
        }

        public RelativeLayout getLayout() {
            return layout;
        }

        public void setLayout(RelativeLayout layout) {
            this.layout = layout;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

    }

}
