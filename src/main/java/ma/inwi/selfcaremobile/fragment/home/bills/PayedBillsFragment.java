/*
 * Shows the user's paid bills in a list, with an empty-state text when there are none. Bills come
 * through the arguments bundle under "bills" and are read back in onCreate. In onCreateView they
 * are handed, together with the host listener, to the list adapter. The fragment reuses
 * NonPayedBillsFragment's listener interface, so its host must implement that interface.
 */
package ma.inwi.selfcaremobile.fragment.home.bills;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.adapter.home.bills.PayedBillsListAdapter;
import ma.inwi.selfcaremobile.model.bills.Bill;

public class PayedBillsFragment extends Fragment {

    @BindView(R.id.payed_bills_listview)
    public ListView payedBillsListview;

    @BindView(R.id.no_bills_found)
    public TextView noBillsFound;

    public NonPayedBillsFragment.BillsFragmentListener mListener;

    public List<Bill> bills;

    // ListAdapters
    public PayedBillsListAdapter payedBillsListAdapter;

    public PayedBillsFragment() {
    }

    /**
     * The cast to ArrayList lets the list be stored as Serializable, so a list of another type
     * throws ClassCastException.
     */
    public static PayedBillsFragment newInstance(List<Bill> bills) {
        PayedBillsFragment fragment = new PayedBillsFragment();
        Bundle args = new Bundle();
        args.putSerializable("bills", (ArrayList<Bill>) bills);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement BillsFragmentListener.
        mListener = (NonPayedBillsFragment.BillsFragmentListener) context;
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
        View mainView = inflater.inflate(R.layout.fragment_payed_bills, container, false);
        ButterKnife.bind(this,mainView);

        payedBillsListAdapter = new PayedBillsListAdapter(getActivity(), bills, mListener);
        payedBillsListview.setAdapter(payedBillsListAdapter);

        // The adapter is created and set even when bills is null; only the empty-state text shows
        // that there is nothing to list.
        if(bills == null || bills.isEmpty()){
            noBillsFound.setVisibility(View.VISIBLE);
        }
        return mainView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The adapter keeps the listener reference it received, so clearing this field does not
        // clear the adapter's copy.
        mListener = null;
    }
}
