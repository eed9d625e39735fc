/*
 * Shows the labels of a list of actions as rows of text. The constructor copies each Action's
 * label into its own string list once, and each row binds the label at its position. Changes to
 * the actions after construction do not reach this list.
 */
package ma.inwi.selfcaremobile.adapter.home.transaction_history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.model.transaction_history.Action;

/**
 * Adapter used by our recyclerView
 *
 */
public class CategorieAdapter extends RecyclerView.Adapter<CategorieAdapter.ViewHolder> {

    public List<String> categories;

    public CategorieAdapter(List<Action> actions) {
        // The field has no initializer, so this check always creates the list. A null actions
        // argument yields zero rows.
        if(categories == null){
            categories = new ArrayList<>();
        }
        if(actions == null){
            actions = new ArrayList<>();
        }
        for(Action action : actions){
            categories.add(action.getAction());
        }
    }

    @Override
    public CategorieAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.assistance_categorie_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CategorieAdapter.ViewHolder holder, int position) {
        // A null label skips setText, so the row keeps the text its recycled view last showed.
        if(categories.get(position) != null){
            holder.categorie.setText(categories.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return categories != null? categories.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.categorie)
        public TextView categorie;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
