/*
 * Lists history entries and can narrow them to a range of activation dates. allHistories keeps the
 * full list, while displayedHistories is what the RecyclerView shows. showData builds a new
 * filtered list and resetData points back at the full one, and each then calls
 * notifyDataSetChanged. Each row shows an icon and an upper-cased title taken from the type, the
 * day and a short month name taken from the activation date, and the description.
 */
package ma.inwi.selfcaremobile.adapter.home.cvm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.ViewIds;
import ma.inwi.selfcaremobile.model.cvm.ResponseCvmHistory;

public class CvmHistoryAdapter extends RecyclerView.Adapter<CvmHistoryAdapter.ViewHolder>{



    /**
     * Starts as the same list object as allHistories; showData replaces the reference and never
     * edits the shared list.
     */
    public List<ResponseCvmHistory> displayedHistories;

    public List<ResponseCvmHistory> allHistories;
    public Context context;


    public CvmHistoryAdapter(List<ResponseCvmHistory> displayedHistories,Context context){
        this.displayedHistories =displayedHistories;
        // A null argument becomes an empty list, so getItemCount and filtering need no null
        // checks.
        if(displayedHistories==null){
            this.displayedHistories = new ArrayList<ResponseCvmHistory>();
        }
        this.allHistories=this.displayedHistories;

        this.context=context;

    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(ViewIds.historyIcon) public ImageView historyIcon;
        @BindView(ViewIds.historyTitle) public TextView historyTitle;
        @BindView(ViewIds.restDays) public RelativeLayout restDays;
        @BindView(ViewIds.leftDays) public TextView leftDays;
        @BindView(ViewIds.month) public TextView month;
        @BindView(ViewIds.historyDescription) public TextView historyDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    @Override
    public int getItemCount() {

        return displayedHistories.size();

    }

    public void resetData(){

        // Drops any filter by showing the full list again.
        displayedHistories=allHistories;
        notifyDataSetChanged();

    }

    /**
     * Either bound may be null to leave that side open. Both bounds are inclusive, so an entry
     * dated exactly datedebut stays.
     */
    public void showData(Date datedebut,Date datefin){

        displayedHistories=new ArrayList<ResponseCvmHistory>();
        // parse reads only the leading yyyy-MM-dd, so any trailing time part in the activation
        // date is ignored.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");


        for(ResponseCvmHistory acts:allHistories){

            try {
                // Entries with no activation date, or with one that fails to parse, are left out
                // of the filtered list.
                if(acts.getDate_activation()!=null){
                Date d =format.parse(acts.getDate_activation());
                if((datedebut!=null && datedebut.getTime()>d.getTime()) || (datefin!=null &&  datefin.getTime()<d.getTime())){

                }else{
                    displayedHistories.add(acts);
                }
                }

            } catch (ParseException e) {
            }

        }
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cvm_history,viewGroup,false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder history, int i) {
        // Only the exact, case-sensitive type "offres et promotions" gets this icon; every other
        // type gets special_for_you.
        if(displayedHistories.get(i).getType().equals("offres et promotions")){
            history.historyIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.offres_promotions));
        }else{
            history.historyIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.special_for_you));
        }

        // The title is the type upper-cased in the default locale.
        history.historyTitle.setText(displayedHistories.get(i).getType().toUpperCase());
            // date_activation must be at least 10 characters and start with "yyyy-MM-dd". The day
            // part goes to leftDays as written. A month part of "03" gives index 2, the third
            // month name in the device locale, cut to at most its first four characters.
            if(!displayedHistories.get(i).getDate_activation().isEmpty()) {
                history.restDays.setVisibility(View.VISIBLE);
                String date[] = displayedHistories.get(i).getDate_activation().substring(0, 10).split("-");
                history.leftDays.setText(date[2]);
                String[] months = new DateFormatSymbols().getMonths();
                int num = Integer.valueOf(date[1]) - 1;
                String month = months[num];
                month = month.substring(0, Math.min(4, month.length()));
                history.month.setText(month);
            }else{
                // An empty date hides the whole day and month block; holders are reused, so it has
                // to be hidden explicitly.
                history.restDays.setVisibility(View.GONE);

            }



        history.historyDescription.setText(displayedHistories.get(i).getDesc());
    }

}
