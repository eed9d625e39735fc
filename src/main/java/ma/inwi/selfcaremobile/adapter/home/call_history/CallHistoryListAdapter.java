/*
 * Adapts a list of call items for a sticky-header list view. getHeaderId groups rows by the day of
 * their start timestamp, and getHeaderView prints that day's date above each group. getView fills
 * a row with time, number, duration and icon, then shows one of four connector bars chosen by
 * comparing the row's day with its neighbours' days. Fonts are picked from the stored language on
 * every bind. Voice rows report a tel: URI to the CallNumberListener when the number is touched.
 */
package ma.inwi.selfcaremobile.adapter.home.call_history;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.listners.callHistory.CallNumberListener;
import ma.inwi.selfcaremobile.model.call_history.CallItem;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class CallHistoryListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    public Context mContext;
    /**
     * Never null after construction, since a null argument is replaced by an empty list. The
     * caller's own list is kept, not a copy, so changes made to it later show up here.
     */
    public List<CallItem> calls;
    public LayoutInflater inflater;
    public int type;
    public CallNumberListener listener;

    public CallHistoryListAdapter(Context context, List<CallItem> calls, int type, CallNumberListener listener) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.calls = calls;
        if (calls == null) {
            this.calls = new ArrayList<>();
        }
        this.type = type;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return calls != null ? calls.size() : 0;
    }

    @Override
    public CallItem getItem(int position) {
        // A negative position gives a new empty CallItem rather than throwing. getView relies on
        // this in a one-item list, where the last-row branch reads position - 1 = -1.
        return calls != null && position >= 0 ? calls.get(position) : new CallItem();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initCallNumberListener(final ViewHolder holder){
        holder.number.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                listener.callNumber("tel:"+holder.number.getText().toString());
                return false;
            }
        });
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CallHistoryListAdapter.ViewHolder holder;
        CallItem callItem = getItem(position);

        // A new row view gets its holder stored in its tag. A recycled row reuses that holder, so
        // its views keep whatever state an earlier item left on them.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_calls_history_item, parent, false);
            holder = new CallHistoryListAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CallHistoryListAdapter.ViewHolder) convertView.getTag();
        }

        // Only the exact value "fr" selects the medium font; any other stored language uses the
        // other font.
        if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
            Utils.changeTextviewFont(mContext, holder.number, "inwi-medium.otf");
            Utils.changeTextviewFont(mContext, holder.callDate, "inwi-medium.otf");
            Utils.changeTextviewFont(mContext, holder.duration, "inwi-medium.otf");
        } else {
            Utils.changeTextviewFont(mContext, holder.number, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(mContext, holder.callDate, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(mContext, holder.duration, "hacen_casablanca.ttf");
        }

        if (callItem != null) {
            holder.callDate.setText(Utils.formatTimeStampToHoursMinutesTimeZone((long) callItem.getStartDate()));
            String line ="+"+callItem.getLine();
            holder.number.setText(line);

            // The type is compared ignoring case, so "voix" also counts as a voice call. In the
            // other branch the touch listener is removed, so a recycled row from a voice call
            // cannot dial for an SMS item.
            if (callItem.getType().equalsIgnoreCase("Voix")) {
                holder.duration.setText(Utils.convertMsToMinutesSeconds((long) callItem.getDuration()));
                holder.imageCall.setImageResource(R.drawable.icn_call_history_appel_sortant);
                holder.incomingOutcomingcall.setText(mContext.getResources().getString(R.string.call_history_outgoing_call));
                initCallNumberListener(holder);
            } else {
                holder.number.setOnTouchListener(null);
                holder.duration.setText("");
                holder.imageCall.setImageResource(R.drawable.icn_call_history_sms_sortant);
                holder.incomingOutcomingcall.setText(mContext.getResources().getString(R.string.call_history_outgoing_sms));
            }
            // The bars draw a day group's timeline. demibar marks a row alone in its day, topBar
            // opens a group, bottomBar closes it and fullBar is a middle row. The tests assume the
            // calls are sorted newest first: days [D2, D2, D1] give topBar, bottomBar, demibar.
            int nextPos = position + 1;
            int previousPos = position - 1;
            // last item of the list
            if(nextPos == calls.size()){
                if (Utils.getDayTimeStamp((long) getItem(position).getStartDate()) != Utils.getDayTimeStamp((long) getItem(previousPos).getStartDate())){
                    holder.fullBar.setVisibility(View.GONE);
                    holder.topBar.setVisibility(View.GONE);
                    holder.bottomBar.setVisibility(View.GONE);
                    holder.demibar.setVisibility(View.VISIBLE);
                }else {
                    holder.fullBar.setVisibility(View.GONE);
                    holder.topBar.setVisibility(View.GONE);
                    holder.bottomBar.setVisibility(View.VISIBLE);
                    holder.demibar.setVisibility(View.GONE);
                }
                return convertView;
            }
            // This branch is reached only in lists of two or more, because a one-item list returns
            // in the last-item branch above.
            if(previousPos<0){
                if (Utils.getDayTimeStamp((long) getItem(position).getStartDate()) != Utils.getDayTimeStamp((long) getItem(nextPos).getStartDate())){
                    holder.fullBar.setVisibility(View.GONE);
                    holder.topBar.setVisibility(View.GONE);
                    holder.bottomBar.setVisibility(View.GONE);
                    holder.demibar.setVisibility(View.VISIBLE);
                }else {
                    holder.fullBar.setVisibility(View.GONE);
                    holder.topBar.setVisibility(View.VISIBLE);
                    holder.bottomBar.setVisibility(View.GONE);
                    holder.demibar.setVisibility(View.GONE);
                }
                return convertView;
            }
            else {
              // A row whose day differs from both the next and the previous row is the only call
              // of that day.
              if (Utils.getDayTimeStamp((long) getItem(position).getStartDate()) != Utils.getDayTimeStamp((long) getItem(nextPos).getStartDate()) &&
                      Utils.getDayTimeStamp((long) getItem(position).getStartDate()) != Utils.getDayTimeStamp((long) getItem(previousPos).getStartDate())){
                  holder.fullBar.setVisibility(View.GONE);
                  holder.topBar.setVisibility(View.GONE);
                  holder.bottomBar.setVisibility(View.GONE);
                  holder.demibar.setVisibility(View.VISIBLE);
              }else{
                  // A day earlier than the previous row's starts a new group in a newest-first
                  // list. The next row must share this day, or the test above would have shown a
                  // single row.
                  if (Utils.getDayTimeStamp((long) getItem(position).getStartDate()) < Utils.getDayTimeStamp((long) getItem(previousPos).getStartDate())) {
                      holder.fullBar.setVisibility(View.GONE);
                      holder.topBar.setVisibility(View.VISIBLE);
                      holder.bottomBar.setVisibility(View.GONE);
                      holder.demibar.setVisibility(View.GONE);
                  } else if (Utils.getDayTimeStamp((long) getItem(nextPos).getStartDate()) < Utils.getDayTimeStamp((long) getItem(position).getStartDate())) {
                      holder.fullBar.setVisibility(View.GONE);
                      holder.topBar.setVisibility(View.GONE);
                      holder.bottomBar.setVisibility(View.VISIBLE);
                      holder.demibar.setVisibility(View.GONE);
                  } else {
                      holder.fullBar.setVisibility(View.VISIBLE);
                      holder.bottomBar.setVisibility(View.GONE);
                      holder.topBar.setVisibility(View.GONE);
                      holder.demibar.setVisibility(View.GONE);
                  }
              }
            }
        }return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Calls on the same day map to the same id, so the list shows one header per day. The
        // result has the same unit as the day value Utils.getDayTimeStamp returns.
        return getItem(position) != null ? Utils.getDayTimeStamp((long) getItem(position).getStartDate()) : 0;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        CallHistoryListAdapter.HeaderViewHolder holderHeader;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_calls_history_item_header, parent, false);
            holderHeader = new CallHistoryListAdapter.HeaderViewHolder(convertView);
            convertView.setTag(holderHeader);
        } else {
            holderHeader = (CallHistoryListAdapter.HeaderViewHolder) convertView.getTag();
        }
        if (SharedPreferencesUtil.getValue(mContext, "language").equals("fr")) {
            Utils.changeTextviewFont(mContext, holderHeader.date, "inwi-medium.otf");
        } else {
            Utils.changeTextviewFont(mContext, holderHeader.date, "hacen_casablanca.ttf");
        }
        // The header uses the date of the group's row at this position. All rows sharing this
        // header id share the day, so any of them gives the same date.
        holderHeader.date.setText(Utils.formatTimeStampToDate((long) getItem(position).getStartDate()));
        return convertView;
    }

    /**
     * Built once per inflated header view and kept in its tag, so bindings run only when a header
     * view is first created.
     */
    public class HeaderViewHolder {
        @BindView(R.id.call_history_list_header)
        public TextView date;

        public HeaderViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Built once per inflated row and cached in the row's tag; getView sets every bar's visibility
     * explicitly on each bind, so recycled rows never keep a stale bar.
     */
    public class ViewHolder {
        @BindView(R.id.call_history_item_date)
        public TextView callDate;
        @BindView(R.id.call_history_item_number)
        public TextView number;
        @BindView(R.id.call_history_item_incoming_outcoming_call)
        public TextView incomingOutcomingcall;
        @BindView(R.id.call_history_item_duration)
        public TextView duration;
        @BindView(R.id.call_history_item_image_type)
        public ImageView imageCall;

        @BindView(R.id.call_history_item_fullbar)
        public View fullBar;
        @BindView(R.id.call_history_item_bottombar)
        public View bottomBar;
        @BindView(R.id.call_history_item_topbar)
        public View topBar;
        @BindView(R.id.call_history_item_demibar)
        public View demibar;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
