/*
 * Shows one balance entry as a fragment. newInstance packs the balance, a visibility code and a
 * guest flag into arguments, and onCreate reads them back. onCreateView inflates the layout and
 * adjusts margins and fonts, then onViewCreated fills the views in one of three modes: unlimited
 * text, percentage gauge, or plain value. Taps on the whole card or on the pass row are forwarded
 * to the hosting context, which onAttach requires to implement
 * OnBalanceFragmentInteractionListener.
 */
package ma.inwi.selfcaremobile.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tenclouds.gaugeseekbar.GaugeSeekBar;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.model.home.Balance;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class BalanceFragment extends Fragment {
    public static String TAG = "BalanceFragment";

    @BindView(R.id.simple_display)
    public RelativeLayout simpleDisplay;

    @BindView(R.id.height_increase)
    public View heightIncrease;

    @BindView(R.id.activate_pass)
    public TextView activatePass;

    @BindView(R.id.balance_description)
    public TextView balanceDescription;

    @BindView(R.id.balance_value)
    public TextView balanceValue;

    @BindView(R.id.balance_percentage)
    public TextView balancePercentage;

    @BindView(R.id.remainingBalanceText)
    public TextView remainingBalanceText;

    @BindView(R.id.detail)
    public View detail;

    @BindView(R.id.progress)
    public GaugeSeekBar progress;

    @BindView(R.id.activate_pass_layout)
    public LinearLayout activatePassLayout;

    @BindView(R.id.gauge)
    public RelativeLayout gaugeLayout;

    @BindView(R.id.simple_display_balance_value)
    public TextView simpleDisplayBalanceValue;

    @BindView(R.id.still)
    public TextView still;

    /**
     * Argument keys: newInstance writes and onCreate reads under these same keys, so renaming one
     * side alone loses the value.
     */
    public static final String BALANCE = "BALANCE";
    public static final String CKDO_VISIBILITY = "CKDO_VISIBILITY";
    public static final String IS_GUEST = "IS_GUEST";

    /**
     * Compared against View.VISIBLE in onCreateView; when equal, the gauge margins are cleared.
     */
    public int ckdoVisibility;
    public boolean isGuest;
    public Balance balance;

    /**
     * Set in onAttach and cleared in onDetach, so the click handlers that call it expect to run
     * while the fragment is attached.
     */
    public OnBalanceFragmentInteractionListener mListener;


    @OnClick(R.id.activate_pass_layout)
    public void activatePassLayout(){
        // Passes the balance type read in onCreate so the host can open the matching pass screen.
        mListener.openPassActivity(balance.getType());
    }

    public BalanceFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments kept in a Bundle are restored when the system re-creates the fragment, unlike
     * plain fields set on the instance; putSerializable requires Balance to be Serializable.
     */
    public static BalanceFragment newInstance(Balance balance, int ckdoVisibility, boolean isGuest) {
        BalanceFragment fragment = new BalanceFragment();
        Bundle args = new Bundle();
        args.putSerializable(BALANCE, balance);
        args.putInt(CKDO_VISIBILITY, ckdoVisibility);
        args.putBoolean(IS_GUEST, isGuest);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a RuntimeException if the host does not implement the listener, so the click
        // methods can call mListener without a type check.
        if (context instanceof OnBalanceFragmentInteractionListener) {
            mListener = (OnBalanceFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnBalanceFragmentInteractionListener");
        }
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: balance null, ckdoVisibility 0 and
        // isGuest false; since View.VISIBLE is 0, onCreateView then still clears the gauge margin.
        if (getArguments() != null) {
            balance = (Balance) getArguments().getSerializable(BALANCE);
            ckdoVisibility = getArguments().getInt(CKDO_VISIBILITY);
            isGuest = getArguments().getBoolean(IS_GUEST);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.balance_fragment_layout, container, false);
        // Must run before any bound field is touched below; it fills the @BindView fields and
        // wires the @OnClick methods.
        ButterKnife.bind(this, view);
        if (ckdoVisibility == View.VISIBLE) {
            removeMargin();
        }
        // For guests the remaining-balance caption is hidden and balanceValue gets a 40 pixel top
        // margin; the cast assumes balanceValue sits inside a LinearLayout.
        if(isGuest){
            remainingBalanceText.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) balanceValue.getLayoutParams();
            lp.topMargin = 40; // pix value
            balanceValue.setLayoutParams(lp);
        }

        // When a navigation bar is reported, the spacer's height is set to 0 on its existing
        // LayoutParams object.
        if (Utils.hasNavBar(getResources())) {
            ViewGroup.LayoutParams params = heightIncrease.getLayoutParams();
            params.height = 0;
        }

        // A stored language of "fr" selects one font file for the three numeric views; any other
        // value selects the other font.
        if(SharedPreferencesUtil.getValue(getContext(), "language").equals("fr")){
            Utils.changeTextviewFont(getContext(),balanceValue,"inwi-medium.otf");
            Utils.changeTextviewFont(getContext(),balancePercentage,"inwi-medium.otf");
            Utils.changeTextviewFont(getContext(),simpleDisplayBalanceValue,"inwi-medium.otf");
        }else{
            Utils.changeTextviewFont(getContext(),balanceValue,"hacen_casablanca.ttf");
            Utils.changeTextviewFont(getContext(),balancePercentage,"hacen_casablanca.ttf");
            Utils.changeTextviewFont(getContext(),simpleDisplayBalanceValue,"hacen_casablanca.ttf");
        }
        return view;
    }

    @Override public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a null balance every view keeps its layout defaults.
        if (balance != null) {
            if(SharedPreferencesUtil.getValue(getActivity(), "language").equals("fr")) {
                balanceDescription.setText(balance.getLabel());
            }else{
                balanceDescription.setText(balance.getLabelAr());
            }
            // Unlimited balances show the localized unlimited string in the simple display and
            // hide the "still" caption; percentage balances use the gauge; all others show value
            // and unit in the simple display.
            if (balance.isIllimited()) {
                still.setVisibility(View.GONE);
                simpleDisplay.setVisibility(View.VISIBLE);
                simpleDisplayBalanceValue.setText(getResources().getString(R.string.illimited));}
            else if (balance.isHasPercent()) {
                gaugeLayout.setVisibility(View.VISIBLE);
                balanceValue.setText(balance.getValueSum() + " " + balance.getUnit());
                // A missing or empty percent is written back to the Balance as "0%", so the gauge
                // shows 0 and the red thumb.
                if (balance.getValueSumPercent() == null || balance.getValueSumPercent().isEmpty()) {
                    balance.setValueSumPercent("0%");
                }
                // Example: "75%" becomes "75", parses to 75f, gives progressPercent 0.75 (the
                // gauge takes a 0–1 fraction) and percentageNumberOnly 75, which selects the green
                // thumb; "7,5%" fails parsing and falls back to 0.
                String percentageStringWithoutDigitsSign = balance.getValueSumPercent().replaceAll("%","");
                float progress = 0f;
                try {
                    progress = Float.valueOf(percentageStringWithoutDigitsSign);
                } catch (NumberFormatException ignored) {
                }
                float progressPercent = (progress / 100);
                // The int cast truncates, so 65.9 becomes 65 and still picks the yellow thumb.
                int percentageNumberOnly = (int)(progressPercent*100);
                // Strips every "%" and appends one, so "50%%" is shown as "50%".
                balancePercentage.setText(balance.getValueSumPercent().replaceAll("%","") + "%");
                this.progress.setProgress(progressPercent);
                setSeekBarDrawable(percentageNumberOnly);
            } else {
                simpleDisplay.setVisibility(View.VISIBLE);
                // For "Unité(s)" units, matched ignoring case, every ".00" is removed, so "10.00"
                // shows as "10 Unité(s)"; other units show the value unchanged.
                if(balance.getUnit().equalsIgnoreCase("Unité(s)")){
                    String balanceSum = balance.getValueSum().replace(".00","");
                    simpleDisplayBalanceValue.setText(balanceSum + " " + balance.getUnit());
                }else{
                    simpleDisplayBalanceValue.setText(balance.getValueSum() + " " + balance.getUnit());
                }
            }
        }
    }

    /**
     * Called from onCreateView after binding; assumes the gauge sits in a RelativeLayout, and
     * reassigns the params so the zero margins take effect.
     */
    public void removeMargin() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) gaugeLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        gaugeLayout.setLayoutParams(layoutParams);
    }

    /**
     * Thresholds are inclusive: up to 40 is red, 41 to 65 yellow, above 65 green; negative values
     * also get red.
     */
    public void setSeekBarDrawable(int percent){
        if(percent <= 40){
            progress.setThumbDrawable(R.drawable.progress_thumb_red);
        }else if(percent <= 65){
            progress.setThumbDrawable(R.drawable.progress_thumb_yellow);
        }else{
            progress.setThumbDrawable(R.drawable.progress_thumb_green);
        }
    }

    /**
     * Bound to the root container, so a tap on the card opens the line screen unless a child with
     * its own click handler takes it.
     */
    @OnClick(R.id.container)
    public void openLine() {
        mListener.openLineActivity();
    }

    /**
     * Host contract checked in onAttach; openPassActivity receives the value of Balance.getType().
     */
    public interface OnBalanceFragmentInteractionListener {
        void openLineActivity();
        void openPassActivity(String balanceType);
    }
}
