/*
 * Shows a list of lines as rows, each with the number, a segment icon and a selection marker.
 * onCreateViewHolder inflates the row and sends its clicks to the listener. onBindViewHolder picks
 * the font from the stored language, then sets the number, the marker for the single checked
 * position and the icon. setLines can swap the list, while the checked position stays as given to
 * the constructor.
 */
package ma.inwi.selfcaremobile.adapter.home.common;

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
import ma.inwi.selfcaremobile.ViewIds;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class CommonLinesRecyclerViewAdapter extends RecyclerView.Adapter<CommonLinesRecyclerViewAdapter.ViewHolder> {

    /**
     * May be null; getItemCount then reports zero, so no row is bound.
     */
    public List<Line> lines;
    public RecyclerViewItemClickListener listner;
    /**
     * Index of the single row whose indicator is shown; only the constructor sets it.
     */
    public int checkedPosition;
    public Context mContext;

    public CommonLinesRecyclerViewAdapter(List<Line> lines, RecyclerViewItemClickListener listner, int checkedPosition, Context mContext) {
        this.listner = listner;
        this.lines = lines;
        this.checkedPosition = checkedPosition;
        this.mContext = mContext;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(ViewIds.home_top_recycler_view_row_numero)
        public TextView numero;
        @BindView(ViewIds.home_top_recycler_view_row_image)
        public ImageView image;
        @BindView(ViewIds.line_indicateur)
        public View lineIndicateur;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public CommonLinesRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_top_recycler_view_row, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so the listener gets the row's current
                // position rather than the one it had when the holder was created.
                listner.onClick(v, holder.getAdapterPosition());
            }
        });
        return holder;
    }


    @Override
    public void onBindViewHolder(CommonLinesRecyclerViewAdapter.ViewHolder holder, final int position) {
        if (lines.get(position) != null) {
            // A language value of exactly "fr" picks the inwi-medium font; any other value picks
            // the other font.
            if(SharedPreferencesUtil.getValue(mContext,"language").equals("fr")) {
                Utils.changeTextviewFont(mContext, holder.numero ,"inwi-medium.otf");
            }else {
                Utils.changeTextviewFont(mContext, holder.numero ,"hacen_casablanca.ttf");
            }
            holder.numero.setText(lines.get(position).getMdn());
            // Both branches set visibility because holders are reused; without the GONE branch, a
            // recycled row could keep an old marker.
            if (position == checkedPosition) {
                holder.lineIndicateur.setVisibility(View.VISIBLE);
            } else {
                holder.lineIndicateur.setVisibility(View.GONE);
            }
        }

        // A null entry stops binding here, before the icon is touched, so the reused holder's
        // earlier views stay as they were.
        if (lines.get(position) == null) {
            return;
        }

        // The icon depends only on the segment, compared ignoring case. A segment in none of the
        // three groups shows no icon.
        holder.image.setImageDrawable(null);
        // The three groups share no segment name, so at most one icon is set; a segment of "ftth"
        // fails these first two checks and matches the ADSL group.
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
    public int getItemCount() {
        // A null list counts as empty.
        if (lines != null) {
            return lines.size();
        } else {
            return 0;
        }
    }

    public List<Line> getLines() {
        return lines;
    }

    /**
     * Only replaces the list; callers must notify the adapter for the rows to redraw.
     */
    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }
}
