/*
 * Lists history items under sticky day headers, with pull-to-refresh and dialling. newInstance
 * stores the items and the type in the arguments, and onCreate reads them back. onCreateView hands
 * both to CallHistoryListAdapter, with this fragment as listener for taps on a number. Reloading
 * is delegated to the host activity, which can drive the spinner through setEnabled and
 * setRefreshing.
 */
package ma.inwi.selfcaremobile.fragment.home.call_history;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.adapter.home.call_history.CallHistoryListAdapter;
import ma.inwi.selfcaremobile.listners.callHistory.CallHistoryRefreshWs;
import ma.inwi.selfcaremobile.listners.callHistory.CallNumberListener;
import ma.inwi.selfcaremobile.model.call_history.CallItem;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * One tab of CallHistory: the calls (type 0) or the SMS (type 1) it is given, grouped by day.
 * Pulling down asks the activity to reload; a tapped number is dialled.
 */
public class CallFragment extends Fragment implements CallNumberListener {

    public List<CallItem> calls;
    public int type;
    public SwipeRefreshLayout refreshLayout;

    public static CallFragment newInstance(List<CallItem> calls, int type) {
        CallFragment fragment = new CallFragment();
        Bundle args = new Bundle();
        // Copied into an ArrayList because the Bundle needs a Serializable value; a null list is
        // stored as empty.
        args.putSerializable("calls", calls == null ? new ArrayList<CallItem>() : new ArrayList<>(calls));
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            calls = (ArrayList<CallItem>) getArguments().getSerializable("calls");
            // type stays 0 and calls stays null when the fragment has no arguments.
            type = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_call_history_list, container, false);
        StickyListHeadersListView callList = rootView.findViewById(R.id.call_history_list);
        callList.setAdapter(new CallHistoryListAdapter(getContext(), calls, type, this));
        refreshLayout = rootView.findViewById(R.id.call_history_refresh);
        refreshLayout.setOnRefreshListener(() -> {
            // Nothing is reloaded when the host activity does not implement CallHistoryRefreshWs.
            if (getActivity() instanceof CallHistoryRefreshWs)
                ((CallHistoryRefreshWs) getActivity()).refreshWs();
        });
        return rootView;
    }

    public void setEnabled(boolean enabled) {
        // The null checks make both setters do nothing until onCreateView has created the layout.
        if (refreshLayout != null) refreshLayout.setEnabled(enabled);
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshLayout != null) refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void callNumber(String Number) {
        // The number is parsed straight into the intent's data; ACTION_DIAL opens the dialler
        // without placing the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(Number)));
    }
}
