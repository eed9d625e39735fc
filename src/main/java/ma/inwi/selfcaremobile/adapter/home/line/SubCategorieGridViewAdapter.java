/*
 * Fills a grid with sub-category cells, each showing a localized title, a value with its unit or
 * an unlimited label, and an optional validity date. getView inflates or reuses a cell and hides
 * the date block unless the item has a validity date that parses. The title and the value's font
 * both come from the stored language preference.
 */
package ma.inwi.selfcaremobile.adapter.home.line;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.model.home.SubCategorie;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class SubCategorieGridViewAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public List<SubCategorie> subCategories;

    public SubCategorieGridViewAdapter(Context context, List<SubCategorie> subCategories) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.subCategories = subCategories;
    }

    @Override
    public int getCount() {

        return subCategories != null ? subCategories.size() : 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        SubCategorie sc = this.getItem(position);
        final ViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.line_gridview_item, parent, false);

            holder = new ViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (sc != null) {
            // The date block is shown first, then hidden again when the string is null or empty or
            // fails to parse; it is also hidden when the item has no validity date.
            if (sc.isHasValidityDate()) {
                holder.validityDateLayout.setVisibility(View.VISIBLE);
                if (sc.getValidityDate() != null && !sc.getValidityDate().isEmpty()) {
                    // Only the first ten characters are parsed as yyyy-MM-dd, so any time part is
                    // dropped; a non-empty string shorter than ten characters makes substring
                    // throw.
                    Date validityDate = Utils.convertStringToDate(sc.getValidityDate().substring(0, 10), "yyyy-MM-dd");
                    if (validityDate != null) {
                        // Reformats the parsed date as day, short month name and year.
                        holder.validityDate.setText(Utils.convertDateToString(validityDate, "dd MMM yyyy"));
                    } else {
                        holder.validityDateLayout.setVisibility(View.GONE);

                    }

                } else {
                    holder.validityDateLayout.setVisibility(View.GONE);
                }

            } else {
                holder.validityDateLayout.setVisibility(View.GONE);
            }
            if (SharedPreferencesUtil.getValue(context, "language").equals("fr")) {
                holder.titre.setText(sc.getLabel());
                // Only the value view gets the language's font here.
                Utils.changeTextviewFont(context, holder.value, "inwi-medium.otf");
            } else {
                holder.titre.setText(sc.getLabelAr());
                Utils.changeTextviewFont(context, holder.value, "hacen_casablanca.ttf");
            }


            // Unlimited items show the localized string resource and skip value and unit.
            if (sc.isIllimited()) {
                holder.value.setText(context.getResources().getString(R.string.illimited));
            } else {
                // The unit match ignores case; for this unit every ".00" is removed, so "100.00"
                // shows as "100" followed by the unit, while other units show the raw value.
                if (sc.getUnit().equalsIgnoreCase("Unit\u00e9(s)")) {
                    String unit = sc.getValue().replace(".00", "");
                    holder.value.setText(unit + " " + sc.getUnit());
                } else {
                    holder.value.setText(sc.getValue() + " " + sc.getUnit());
                }
            }
        }

        return view;
    }

    @Override
    public SubCategorie getItem(int position) {

        // Null only when the list is null; an out-of-range position throws.
        return subCategories != null ? subCategories.get(position) : null;
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    public class ViewHolder {

        @BindView(R.id.titre)
        public TextView titre;

        @BindView(R.id.value)
        public TextView value;

        @BindView(R.id.validity_date_layout)
        public LinearLayout validityDateLayout;

        @BindView(R.id.validity_date)
        public TextView validityDate;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
