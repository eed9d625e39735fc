/*
 * Shows a list of Line entries in an AdapterView, one row per Line with its getMdn text, an icon
 * picked from its segment and a delete button. getView reuses rows through a ViewHolder kept as
 * the row tag and rebinds every field on each call. A delete tap logs an analytics event and hands
 * the Line to the MesLignesListner. With no listener, displayDialog shows an error popup instead.
 * The Dialog field holds that popup so its close button can dismiss it.
 */
package ma.inwi.selfcaremobile.adapter.home.mes_lignes;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.listners.mes_lignes.MesLignesListner;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class MesLignesAdapter extends BaseAdapter {
    public Context mContext;
    public List<Line> lines;
    public LayoutInflater inflater;
    public MesLignesListner mListener;
    /**
     * Latest popup built by displayDialog; its own click handler reads this field at click time to
     * dismiss it.
     */
    public DialogPlus Dialog;

    public MesLignesAdapter(List<Line> lines, Context context, MesLignesListner listner) {
        this.lines = lines;
        // A null list becomes empty so getCount returns 0; a non-null list is kept by reference
        // and shared with the caller, not copied.
        if (lines == null) {
            this.lines = new ArrayList<>();
        }
        this.mContext = context;
        this.mListener = listner;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return lines.size();
    }

    @Override
    public Object getItem(int position) {
        return lines.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so a row's id changes when rows before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means there is no row to reuse, so one is inflated and its holder
        // cached in the tag; later calls for that row skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mes_lignes_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Line line = (Line) getItem(position);
        if (line != null) {
            holder.LinesItemTitle.setText(line.getMdn());
            // Reset on every bind because rows are reused: the loader is hidden and the old icon
            // cleared, so a segment matching none of the groups below shows no icon rather than
            // the previous row's.
            holder.loader.setVisibility(View.GONE);
            holder.LinesitemImg.setImageDrawable(null);
            // Segment matching ignores case, e.g. "ftth" picks the ADSL/FTTH icon; the three
            // groups share no value, so at most one branch sets the image.
            if (line.getSegment().equalsIgnoreCase("MOBILE_POSTPAID")
                    || line.getSegment().equalsIgnoreCase("MOBILE_PREPAID")
                    || line.getSegment().equalsIgnoreCase("B2B2C")
                    || line.getSegment().equalsIgnoreCase("FIX_PHONE")) {
                holder.LinesitemImg.setImageResource(R.drawable.icn_mobile);
            }
            if (line.getSegment().equalsIgnoreCase("IDAR_WITH_SUB")
                    || line.getSegment().equalsIgnoreCase("IDAR_WITHOUT_SUB")
                    || line.getSegment().equalsIgnoreCase("IDAR_DUO")) {
                holder.LinesitemImg.setImageResource(R.drawable.icn_4g);
            }
            if (line.getSegment().equalsIgnoreCase("ADSL")
                    || line.getSegment().equalsIgnoreCase("FTTH")) {
                holder.LinesitemImg.setImageResource(R.drawable.icn_adsl_ftth);
            }

            // Font follows the stored language: the medium font for "fr" and the other font file
            // for any other value.
            if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
                Utils.changeTextviewFont(mContext, holder.LinesItemTitle, "inwi-medium.otf");
            } else {
                Utils.changeTextviewFont(mContext, holder.LinesItemTitle, "hacen_casablanca.ttf");
            }

            // listner
            holder.LinesitemDelete.setOnClickListener(new View.OnClickListener() {
                // The handler is set again on every bind, replacing the one left from the row's
                // previous use, so a tap acts on the Line bound now.
                @Override
                public void onClick(View v) {
                    // The event is logged with an empty Bundle, so only its name is recorded.
                    final Bundle bundle = new Bundle();
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
                    mFirebaseAnalytics.logEvent("supprimer_une_ligne", bundle);
                    if (mListener != null) {
                        mListener.deleteLine(line);
                    } else {
                        displayDialog(mContext.getResources().getString(R.string.erreur_popup_title),
                                mContext.getResources().getString(R.string.internal_server_error), parent);
                    }
                }
            });
        }
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.lines_item_title)
        public TextView LinesItemTitle;
        @BindView(R.id.lines_item_delete)
        public ImageView LinesitemDelete;
        @BindView(R.id.lines_item_img)
        public ImageView LinesitemImg;
        @BindView(R.id.loader)
        public AVLoadingIndicatorView loader;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void displayDialog(String title, String body, ViewGroup viewGroup) {
        // Inflating with the parent but attachToRoot false gives the popup view layout params
        // without adding it to the list.
        View view = LayoutInflater.from(mContext).inflate(R.layout.ws_popup_information, viewGroup, false);
        TextView tvTitle = (TextView) view.findViewById(R.id.title);
        TextView tvMsg = (TextView) view.findViewById(R.id.body);

        tvTitle.setText(title);
        tvMsg.setText(body);

        // The popup is not cancelable, so it closes only through the view with id close; taps on
        // other views fall to the default branch and do nothing.
        Dialog = DialogPlus.newDialog(mContext)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new com.orhanobut.dialogplus.ViewHolder(view))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.close:
                                if (Dialog != null) {
                                    Dialog.dismiss();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create();
        Dialog.show();
    }


}
