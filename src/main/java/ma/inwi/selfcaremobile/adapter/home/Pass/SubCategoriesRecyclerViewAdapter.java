/*
 * Shows pass subcategories as a RecyclerView list and highlights the row at checkedPosition. That
 * row gets a visible indicator line and accent text colour, while other rows hide the line and use
 * grey text. Row clicks are passed to the listener with the holder's current adapter position.
 * Nothing in this class changes checkedPosition after construction, so the listener or caller
 * decides how selection moves. Each row's font is chosen from the language value in shared
 * preferences.
 */
package ma.inwi.selfcaremobile.adapter.home.Pass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.listners.Pass.SubCategorieRecyclerViewSelectedItem;
import ma.inwi.selfcaremobile.model.Pass.PassItem;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class SubCategoriesRecyclerViewAdapter extends RecyclerView.Adapter<SubCategoriesRecyclerViewAdapter.ViewHolder> {
    public List<PassItem> subCategories;
    public SubCategorieRecyclerViewSelectedItem listner;
    public int checkedPosition;
    public Context mContext;

    @Override
    public int getItemCount() {
        return this.subCategories.size();
    }

    public SubCategoriesRecyclerViewAdapter(List<PassItem> subCategories, SubCategorieRecyclerViewSelectedItem listner, int checkedPosition,Context context) {
        this.subCategories = subCategories;
        // A null list becomes empty, so getItemCount returns 0.
        if (subCategories == null){
            this.subCategories = new ArrayList<>();
        }
        this.listner = listner;
        this.checkedPosition = checkedPosition;
        this.mContext = context;
    }

    public SubCategorieRecyclerViewSelectedItem getListner() {
        return listner;
    }

    public void setListner(SubCategorieRecyclerViewSelectedItem listner) {
        this.listner = listner;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.pass_subcategory_name)
        public TextView name;
        @BindView(R.id.line_indicateur)
        public View lineIndicateur;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry is skipped entirely, so a recycled holder keeps the text, font and
        // highlight from the row it showed before.
        if (subCategories.get(position) != null) {
            holder.name.setText(subCategories.get(position).getLabel());
            // The stored language "fr" selects one font file, and any other value selects the
            // other.
            if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                Utils.changeTextviewFont(mContext, holder.name, "inwi-medium.otf");
            } else {
                Utils.changeTextviewFont(mContext, holder.name, "hacen_casablanca.ttf");
            }
            // Both branches set both the line visibility and the colour, so recycled holders never
            // keep a stale highlight. For example, with checkedPosition 2, row 2 shows the line in
            // the accent colour, while rows 0, 1 and 3 hide it and turn grey.
            if (position == this.checkedPosition) {
                holder.lineIndicateur.setVisibility(View.VISIBLE);
                holder.name.setTextColor(mContext.getResources().getColor(R.color.line_menu_deroulant_titre_color_c33f90));
            } else {
                holder.lineIndicateur.setVisibility(View.GONE);
                holder.name.setTextColor(mContext.getResources().getColor(R.color.line_424242));
            }

        }
    }

    @NonNull
    @Override
    public SubCategoriesRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_subcatgory_item, parent,
                false);
        final SubCategoriesRecyclerViewAdapter.ViewHolder holder = new SubCategoriesRecyclerViewAdapter.ViewHolder(view);

        // This sets the initial line state from the first item only, and onBindViewHolder
        // overwrites it for every non-null item.
        if (subCategories.get(0) != null)
            holder.lineIndicateur.setVisibility(View.VISIBLE);
        else
            holder.lineIndicateur.setVisibility(View.GONE);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than captured at creation, so
                // it stays correct after the holder is rebound to another row. It can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                SubCategoriesRecyclerViewAdapter.this.listner.onClick(v, holder.getAdapterPosition());
            }
        });
        return holder;
    }
}
