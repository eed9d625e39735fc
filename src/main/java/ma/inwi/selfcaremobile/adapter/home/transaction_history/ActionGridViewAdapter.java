/*
 * Backs a grid of toggleable action chips. Each Action is shown as a text label whose background
 * and text color follow the Action's selected flag. Tapping an item flips that flag on the Action
 * itself and repaints the item at once, so the selection lives in the Action objects, not in the
 * views. getSelectedActions later reads those flags back. Views are recycled through a ViewHolder
 * stored as each view's tag.
 */
package ma.inwi.selfcaremobile.adapter.home.transaction_history;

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
import ma.inwi.selfcaremobile.model.transaction_history.Action;

public class ActionGridViewAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public List<Action> actions;
    public ActionGridViewAdapter(Context context, List<Action> actions) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.actions = actions;
        // A null list becomes empty, so the count and the selection scan work without a list.
        // Otherwise the given list itself is stored, so selection flags set here show in the
        // caller's Action objects.
        if(this.actions == null){
            this.actions = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return actions != null ? actions.size() : 0;
    }

    @Override
    public Action getItem(int position) {
        return actions != null ? actions.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder itemHolder;
        Action itemAction = getItem(position);

        // A holder is inflated and tagged only for a fresh view; a recycled view reuses the holder
        // in its tag. For that reason the colors below are set on every call, which replaces the
        // previous item's look.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.action_gridview_item, parent, false);
            itemHolder = new ViewHolder(convertView);
            convertView.setTag(itemHolder);
        }else{
            itemHolder = (ViewHolder) convertView.getTag();
        }


        if(itemAction != null){
            itemHolder.numero.setText(itemAction.getAction());
        }


        // Colors come from the Action's flag, not from the view, so a recycled view shows the
        // state of the item now bound to it.
        if(getItem(position).getSelected()){
            itemHolder.layout.setBackground(ContextCompat.getDrawable(context, R.drawable.change_number_btn_rounded_af2f82));
            itemHolder.numero.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        }else{
            itemHolder.layout.setBackground(ContextCompat.getDrawable(context, R.drawable.change_number_btn_rounded_fffff));
            itemHolder.numero.setTextColor(ContextCompat.getColor(context, R.color.changenumber_979797));
        }

        // A new listener is attached on each bind, capturing this position and holder. It repaints
        // for the new state before flipping the flag. For example, an unselected item switches to
        // the rounded af2f82 background with white text, and then its flag becomes true.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!getItem(position).getSelected()) {
                    itemHolder.layout.setBackground(ContextCompat.getDrawable(context, R.drawable.change_number_btn_rounded_af2f82));
                    itemHolder.numero.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                }else {
                    itemHolder.layout.setBackground(ContextCompat.getDrawable(context, R.drawable.change_number_btn_rounded_fffff));
                    itemHolder.numero.setTextColor(ContextCompat.getColor(context, R.color.changenumber_979797));

                }
                getItem(position).setSelected(!getItem(position).getSelected());
            }
        });

        return convertView;
    }

    /**
     * Holds the two bound views. Its selected counter starts at 0 and is separate from the Action
     * flag that drives the colors.
     */
    public class ViewHolder {

        @BindView(R.id.changenumber_grid_item_layout)
        public RelativeLayout layout;

        @BindView(R.id.changenumber_grid_item_text)
        public TextView numero;

        public int selected;

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
            selected = 0;
        }

        public RelativeLayout getLayout() {
            return layout;
        }

        public int getSelected() {
            return selected;
        }

        public void setLayout(RelativeLayout layout) {
            this.layout = layout;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

    }

    /**
     * Builds a new list of the actions whose isSelected is true, in list order. An empty list
     * gives an empty result.
     */
    public List<Action> getSelectedActions(){
        List<Action> selectedActions = new ArrayList<>();
        if(actions == null){
            actions = new ArrayList<>();
        }
        for(Action action : actions){
            if(action.isSelected()){
                selectedActions.add(action);
            }
        }
        return selectedActions;
    }


}
