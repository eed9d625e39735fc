/*
 * Feeds a list view with paid bills. Each row shows the bill number, the full amount, the bill
 * date and a download control. getView reuses a recycled row through the ViewHolder in its tag,
 * sets fonts from the saved language, and fills the texts from the Bill at that position. The
 * listener type is the one declared by NonPayedBillsFragment. A download tap passes the bill to it
 * and shows a loader until a delayed task restores the control.
 */
package ma.inwi.selfcaremobile.adapter.home.bills;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.fragment.home.bills.NonPayedBillsFragment;
import ma.inwi.selfcaremobile.model.bills.Bill;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class PayedBillsListAdapter extends BaseAdapter {

	// vars
	public LayoutInflater mInflater;
	/**
	 * Never null after construction. A null list becomes an empty one, so getCount returns 0.
	 */
	public List<Bill> mData;
	/**
	 * May be null. A download tap then shows a toast instead.
	 */
	public NonPayedBillsFragment.BillsFragmentListener mListener;
	/**
	 * Must be an Activity, which the constructor ensures, because the click handler casts it to
	 * one.
	 */
	public Context mContext;

	public PayedBillsListAdapter(Activity context, List<Bill> data, NonPayedBillsFragment.BillsFragmentListener listener) {
		mData = data;
		if(data == null)
			mData = new ArrayList<>();
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mListener = listener;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		// List.get throws for positions outside 0 to getCount() - 1.
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so it follows the row's place, not the bill.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// Only a new row is inflated and bound. A reused row gets its holder back from the tag set
		// here.
		if(convertView == null) {
			convertView = mInflater.inflate(R.layout.payed_bills_listview_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A stored "fr" selects one font file for the three texts; any other value selects the
		// other. This runs on every bind, so reused rows follow the current setting.
		if(SharedPreferencesUtil.getValue(mContext,"language").equals("fr")){
			Utils.changeTextviewFont(mContext, holder.billRef, "inwi-semibold.otf");
			Utils.changeTextviewFont(mContext, holder.billAmount, "inwi-semibold.otf");
			Utils.changeTextviewFont(mContext, holder.billDate, "inwi-semibold.otf");
		}else{
			Utils.changeTextviewFont(mContext, holder.billRef, "hacen_casablanca_heavy.ttf");
			Utils.changeTextviewFont(mContext, holder.billAmount, "hacen_casablanca_heavy.ttf");
			Utils.changeTextviewFont(mContext, holder.billDate, "hacen_casablanca_heavy.ttf");
		}

		// get item
		final Bill bill = (Bill) getItem(position);

		// bill ref
		holder.billRef.setText(" " + bill.getBillNo());

		// bill amount
		holder.billAmount.setText("" + bill.getBillAmount());

		// bill date
		holder.billDate.setText(Utils.formatDate(bill.getBillDate(), "dd/MM/yyyy"));

		// download bill
		final ViewHolder finalHolder = holder;
		// The listener is replaced on every bind, so a reused row's tap uses the bill now at its
		// position.
		holder.downloadBill.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mListener != null) {
					mListener.downloadBills(bill);

					// show loader
					finalHolder.downloadBillContent.setVisibility(View.GONE);
					finalHolder.downloadBillLoader.setVisibility(View.VISIBLE);
					// After the delay passed here, the runnable swaps the loader back for the
					// content, whether or not the download is done.
					Utils.runDelayedTask((Activity) mContext, 3000, new Runnable() {
						@Override
						public void run() {
							finalHolder.downloadBillLoader.setVisibility(View.GONE);
							finalHolder.downloadBillContent.setVisibility(View.VISIBLE);
						}
					});
				} else {
					Toast.makeText(mContext, "cant download file! please try later", Toast.LENGTH_SHORT).show();
				}
			}
		});

		return convertView;
	}

	/**
	 * Caches a row's six views so a reused row needs no new lookups.
	 */
	public static class ViewHolder {

		// views
		@BindView(R.id.bill_ref)				public TextView billRef;
		@BindView(R.id.bill_amount)				public TextView billAmount;
		@BindView(R.id.download_bill)			public RelativeLayout downloadBill;
		@BindView(R.id.bill_date)				public TextView billDate;
		@BindView(R.id.download_bill_loader)
												public AVLoadingIndicatorView downloadBillLoader;
		@BindView(R.id.download_bill_content)
												public RelativeLayout downloadBillContent;

		/**
		 * Constructor, views injection here
		 */
		public ViewHolder(View view) {
			// ButterKnife fills the annotated fields through the binding class, which throws if
			// any id is missing from the row.
			ButterKnife.bind(this, view);
		}

	}

}
