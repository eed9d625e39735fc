/*
 * Lists the user's unpaid bills, lets the user tick the ones to pay and shows the total of the
 * ticked bills. Bills arrive through the arguments bundle and are displayed by an adapter that
 * also receives the host listener. Each row tap toggles an entry in selectedBills, keyed by list
 * position. The pay button hands that selection to the listener with origin "mines". The list
 * footer asks the listener to pay for "others" and passes no selection. The host activity must
 * implement BillsFragmentListener, because onAttach casts it.
 */
package ma.inwi.selfcaremobile.fragment.home.bills;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.adapter.home.bills.NonPayedBillsListAdapter;
import ma.inwi.selfcaremobile.model.bills.Bill;

public class NonPayedBillsFragment extends Fragment {

    @BindView(R.id.non_payed_bills_listview)
    public ListView nonPayedBillsListview;

      public NonPayedBillsListAdapter nonPayedBillsListAdapter;

    public List<Bill> bills;

    /**
     * The host activity, valid only between onAttach and onDetach. The click handlers call it
     * directly.
     */
    public BillsFragmentListener mListener;

    public String buyerId;

    public String email;

    // Footer of the bills list; clicking it pays bills for others
    public View footer;

    @BindView(R.id.total_container)
    public LinearLayout totalContainer;

    @BindView(R.id.total_non_payed_bills_txt)
    public TextView totalBillsTxt;

    @BindView(R.id.pay_bills)
    public RelativeLayout payBills;

    @BindView(R.id.pay_bills_txt)
    public TextView payBillsTxt;

    @BindView(R.id.no_bills_found)
    public TextView noBillsFound;

    /**
     * Ticked bills keyed by their row position in the list. The map is null until the first tap
     * and is reset to null each time the view is rebuilt.
     */
    public Map<Integer,Bill> selectedBills;

    public NonPayedBillsFragment() {
    }

    /**
     * The list is cast to ArrayList so it can be stored as Serializable, so a list of another type
     * throws ClassCastException here.
     */
    public static NonPayedBillsFragment newInstance(List<Bill> bills) {
        NonPayedBillsFragment fragment = new NonPayedBillsFragment();
        Bundle args = new Bundle();
        args.putSerializable("bills", (ArrayList<Bill>) bills);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement BillsFragmentListener.
        mListener = (BillsFragmentListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bills = (ArrayList<Bill>) getArguments().getSerializable("bills");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_non_payed_bills, container, false);
        ButterKnife.bind(this,mainView);

        // Each new view starts with a total of "0" and no selection.
        totalBillsTxt.setText("0");
        selectedBills = null;

        nonPayedBillsListAdapter = new NonPayedBillsListAdapter(getActivity(), bills,mListener);
        // The footer is inflated with no parent and added before setAdapter, because older
        // ListView versions accept footers only in that order.
        footer = inflater.inflate(R.layout.non_payed_bills_listfooter, null, false);
        // add a footer to the list
        nonPayedBillsListview.addFooterView(footer);
        // Missing or empty bills only reveal the empty-state text; the list and its footer stay in
        // place.
        if(bills == null || bills.isEmpty()){
            noBillsFound.setVisibility(View.VISIBLE);
        }
        nonPayedBillsListview.setAdapter(nonPayedBillsListAdapter);

        // Initialisations
        initListeners();
        return mainView;
    }

    /**
     * Sums the ticked bills: a bill whose status is "1" adds its remaining amount, and any other
     * bill adds its full amount. For example, a status "1" bill with restToPay 50 and billAmount
     * 120, plus a status "0" bill with billAmount 80, gives 130.0. selectedBills must be non-null,
     * which holds when this is called from the row click handler.
     */
    private Double calculateSelectedBillsAmount(){
        Double total = 0.0d;
        for(Map.Entry<Integer,Bill> entry: selectedBills.entrySet()){
            if(entry.getValue().getStatus().equalsIgnoreCase("1")){
                total += entry.getValue().getRestToPay();
            }else{
                total += entry.getValue().getBillAmount();
            }

        }
        return total;
    }

    private void initListeners(){
        nonPayedBillsListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageView selectIcon = (ImageView) view.findViewById(R.id.ic_select_bill);
                if(selectedBills == null)
                    selectedBills = new HashMap<>();
                // A tap on a ticked row unticks it, so each position appears at most once in the
                // map.
                if(selectedBills.containsKey(position)){
                    selectedBills.remove(position);
                    selectIcon.setImageResource(R.drawable.ic_select_bill_inactive);
                }else{
                    selectedBills.put(position,bills.get(position));
                    selectIcon.setImageResource(R.drawable.ic_select_bill);
                }

                // The pay button shows its inactive background whenever no bill is ticked.
                if(selectedBills.isEmpty()){
                    payBillsTxt.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.btn_paie_bg_inactive, null));
                }else{
                    payBillsTxt.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.btn_paie_bg, null));
                }

                // The Double is concatenated with an empty string, so a total of 130 is shown as
                // "130.0".
                totalBillsTxt.setText(calculateSelectedBillsAmount()+"");
            }
        });

        // The footer path logs its own analytics event and passes null as the selection, since
        // paying for others uses no ticked bills.
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(getContext()).logEvent("payer_facture_pour_proche", bundle);
                mListener.payBill("others",null);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.pay_bills)
    public void payBills(){
        // Does nothing until at least one bill is ticked. The map passed on is the live selection,
        // keyed by row position.
        if(selectedBills != null && !selectedBills.isEmpty()){
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(getContext()).logEvent("payer_facture", bundle);
            mListener.payBill("mines", selectedBills);
        }
    }

    /**
     * Contract the host activity must fulfil: origin is "mines" with the ticked bills, or "others"
     * with null. downloadBills is not called in this fragment; the listener is handed on to the
     * list adapter instead.
     */
    public interface BillsFragmentListener {
        void payBill(String origin,Map<Integer, Bill> selectedBills);
        void downloadBills(Bill bill);
    }
}
