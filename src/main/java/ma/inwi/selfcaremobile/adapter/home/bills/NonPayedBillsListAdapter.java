/*
 * Feeds a list view with unpaid bills. Each row shows the bill number, either the rest to pay or
 * the full amount, the due date, the bill date and a download control. getView reuses a recycled
 * row through the ViewHolder kept in its tag, picks fonts from the saved language, then fills the
 * texts from the Bill at that position. Tapping download passes the bill to the listener and shows
 * a loader until a delayed task restores the control.
 */
package ma.inwi.selfcaremobile.adapter.home.bills;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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

public class NonPayedBillsListAdapter extends BaseAdapter {

	// vars
	public final Context mContext;
	public LayoutInflater mInflater;
	/**
	 * Never null after construction. A null list becomes an empty one, so getCount returns 0. A
	 * non-null list is kept by reference.
	 */
	public List<Bill> mData;
	/**
	 * May be null. A download tap then shows a toast instead of calling it.
	 */
	public NonPayedBillsFragment.BillsFragmentListener mListener;

	public NonPayedBillsListAdapter(Activity context, List<Bill> data, NonPayedBillsFragment.BillsFragmentListener listener) {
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
		// List.get throws for any position outside 0 to getCount() - 1.
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it follows the row's place in the list, not the bill
		// itself.
		return position;
	}

	@SuppressLint("SetTextI18n")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// A recycled row already carries its holder in the tag, so the view lookups are skipped.
		if(convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = mInflater.inflate(R.layout.non_payed_bills_listview_item, parent, false);
			holder = new ViewHolder(convertView);
			// Storing the holder in the tag is what lets the branch above find it when this row is
			// reused.
			convertView.setTag(holder);
		}

		// A stored "fr" gives the four date and amount texts one font file; any other value gives
		// them the other. This runs on every bind, so reused rows take the current setting.
		if(SharedPreferencesUtil.getValue(mContext,"language").equals("fr")){
			Utils.changeTextviewFont(mContext, holder.billRef, "inwi-semibold.otf");
			Utils.changeTextviewFont(mContext, holder.billAmount, "inwi-semibold.otf");
			Utils.changeTextviewFont(mContext, holder.billDate, "inwi-semibold.otf");
			Utils.changeTextviewFont(mContext, holder.limitDate, "inwi-semibold.otf");
		}else{
			Utils.changeTextviewFont(mContext, holder.billRef, "hacen_casablanca_heavy.ttf");
			Utils.changeTextviewFont(mContext, holder.billAmount, "hacen_casablanca_heavy.ttf");
			Utils.changeTextviewFont(mContext, holder.billDate, "hacen_casablanca_heavy.ttf");
			Utils.changeTextviewFont(mContext, holder.limitDate, "hacen_casablanca_heavy.ttf");
		}

		// fetch item
		final Bill bill = (Bill) getItem(position);

		// populate data
		if(bill != null) {

			// bill ref
			holder.billRef.setText(" "+bill.getBillNo());

			// rest to pay OR amount
			if(bill.getStatus().equalsIgnoreCase("1")) {
				// A status of "1", compared case-insensitively, shows the rest to pay under its
				// label; for example, a rest to pay of 120 shows "120". Any other status shows the
				// full bill amount with the amount label.
				holder.billAmount.setText(""+bill.getRestToPay());
				holder.amount.setText(mContext.getResources().getString(R.string.bill_rest_to_pay));
			} else {
				holder.billAmount.setText(""+bill.getBillAmount());
				holder.amount.setText(mContext.getResources().getString(R.string.bill_amount));
			}

			// limit date
			holder.limitDate.setText(Utils.formatDate(bill.getPaiementDueDate(), "dd/MM/yyyy"));

			// bill date
			holder.billDate.setText(Utils.formatDate(bill.getBillDate(), "dd/MM/yyyy"));

			// download bill
			final ViewHolder finalTag = holder;
			// The listener is set again on each bind, so a reused row's tap refers to the bill now
			// at its position.
			holder.downloadBill.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mListener != null) {
						mListener.downloadBills(bill);
						// Hiding the content and showing the loader gives feedback while the
						// download started by the listener runs.
						finalTag.downloadBillContent.setVisibility(View.GONE);
						finalTag.downloadBillLoader.setVisibility(View.VISIBLE);
						// The cast holds because the constructor only accepts an Activity. After
						// the delay passed here, the runnable restores the control whether or not
						// the download has finished.
						Utils.runDelayedTask((Activity) mContext, 3000, new Runnable() {
							@Override
							public void run() {
								finalTag.downloadBillLoader.setVisibility(View.GONE);
								finalTag.downloadBillContent.setVisibility(View.VISIBLE);
							}
						});
					} else {
						Toast.makeText(mContext, "cant download file! please try later", Toast.LENGTH_SHORT).show();
					}
				}
			});

		}

		return convertView;
	}

	/**
	 * Holds the views of one row so getView can reach them without looking them up again on reuse.
	 */
	public static class ViewHolder {

		// views
		@BindView(R.id.select_bill_layout)		public RelativeLayout selectBillLayout;
		@BindView(R.id.bill_ref)				public TextView billRef;
		@BindView(R.id.limit_date)				public TextView limitDate;
		@BindView(R.id.bill_date)				public TextView billDate;
		@BindView(R.id.amount)					public TextView amount;
		@BindView(R.id.bill_amount)				public TextView billAmount;
		@BindView(R.id.download_bill)			public RelativeLayout downloadBill;
		@BindView(R.id.ic_select_bill)			public ImageView icSelectBill;
		@BindView(R.id.download_bill_loader)
												public AVLoadingIndicatorView downloadBillLoader;
		@BindView(R.id.download_bill_content)
												public RelativeLayout downloadBillContent;

		/**
		 * Constructor, views injection here
		 */
		public ViewHolder(View view) {
			// ButterKnife fills the annotated fields through the matching binding class, which
			// throws if the row lacks any of the ten ids.
			ButterKnife.bind(this, view);
		}

	}

}
