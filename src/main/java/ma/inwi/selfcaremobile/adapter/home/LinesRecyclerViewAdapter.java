/*
 * Lists the user's lines in a RecyclerView. Each row shows the number, an icon chosen by the
 * line's segment, and a marker on the one checked row. The font follows the language stored in
 * shared preferences. Taps go to the given listener with the row's current adapter position, and
 * the checked position, set at construction, is compared against each bound position.
 */
package ma.inwi.selfcaremobile.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class LinesRecyclerViewAdapter extends RecyclerView.Adapter<LinesRecyclerViewAdapter.ViewHolder> {

    /**
     * Index of the row whose indicator is shown; a value outside 0..size-1 leaves every indicator
     * hidden.
     */
    public int checkedPosition;
    public List<Line> lines;
    public RecyclerViewItemClickListener listner;
    public Context mContext;

    public LinesRecyclerViewAdapter(List<Line> topItemModels, RecyclerViewItemClickListener listner, int checkedPosition, Context mContext) {
        this.listner = listner;
        this.lines = topItemModels;
        this.checkedPosition = checkedPosition;
        this.mContext = mContext;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    @Override
    public int getItemCount() {
        return lines != null ? lines.size() : 0;
    }

    public List<Line> getLines() {
        return lines;
    }

    /**
     * Only replaces the list; the caller has to notify the adapter for the rows to refresh.
     */
    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (lines.get(position) != null) {
            // Any stored language other than "fr" gets the second font.
            if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                Utils.changeTextviewFont(mContext, holder.numero, "inwi-medium.otf");
            } else {
                Utils.changeTextviewFont(mContext, holder.numero, "hacen_casablanca.ttf");
            }

            holder.numero.setText(lines.get(position).getMdn());

            // Both branches are needed because holders are recycled and may still show a previous
            // row's indicator state.
            if (position == checkedPosition) {
                holder.lineIndicateur.setVisibility(View.VISIBLE);
            } else {
                holder.lineIndicateur.setVisibility(View.GONE);
            }
        }
        // A null line stops binding here, leaving the recycled holder's text and icon as they
        // were.
        if (lines.get(position) == null) {
            return;
        }
        // Clearing first means a segment that matches none of the three groups ends with no icon
        // rather than a recycled one.
        holder.image.setImageDrawable(null);
        // Segment checks ignore case; for example "ftth" still gets the adsl/ftth icon below.
        if (lines.get(position).getSegment().equalsIgnoreCase("MOBILE_POSTPAID") || lines.get(position).getSegment().equalsIgnoreCase("MOBILE_PREPAID") || lines.get(position).getSegment().equalsIgnoreCase("B2B2C") || lines.get(position).getSegment().equalsIgnoreCase("FIX_PHONE")) {

            holder.image.setImageResource(R.drawable.icn_mobile);

        }
        if (lines.get(position).getSegment().equalsIgnoreCase("IDAR_WITH_SUB") || lines.get(position).getSegment().equalsIgnoreCase("IDAR_WITHOUT_SUB") || lines.get(position).getSegment().equalsIgnoreCase("IDAR_DUO")) {

            holder.image.setImageResource(R.drawable.icn_4g);

        }
        if (lines.get(position).getSegment().equalsIgnoreCase("ADSL") || lines.get(position).getSegment().equalsIgnoreCase("FTTH")) {

            holder.image.setImageResource(R.drawable.icn_adsl_ftth);

        }


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_top_recycler_view_row, parent, false);
        final ViewHolder showHolder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read at click time, so it reflects moves made since binding;
                // RecyclerView reports NO_POSITION (-1) if the row is being removed.
                listner.onClick(v, showHolder.getAdapterPosition());

            }
        });
        return showHolder;

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_top_recycler_view_row_numero)
        public TextView numero;
        @BindView(R.id.home_top_recycler_view_row_image)
        public ImageView image;
        @BindView(R.id.line_indicateur)
        public View lineIndicateur;

        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
