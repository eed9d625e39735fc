/*
 * Displays one roaming pass as a small card. newInstance stores the pass item and roaming type in
 * arguments and onCreate reads them back. onCreateView binds the views, picks a font from the
 * stored language and sets the pass label and price, and for DATA passes it swaps in the data
 * icon. onCreateView requires the pass item to be present in the arguments.
 */
package ma.inwi.selfcaremobile.fragment.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.model.roaming.PassRoamingItem;
import ma.inwi.selfcaremobile.model.roaming.RoamingType;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class RoamingFragment extends Fragment {

    public PassRoamingItem passItem;

    @BindView(R.id.roaminPassIcon)
    public ImageView roaminPassIcon;
    @BindView(R.id.fragment_roaming_uppertext)
    public TextView upperText;
    @BindView(R.id.fragment_roaming_bottom)
    public TextView bottomText;

    /**
     * Defaults to OTHER; for any type other than DATA the icon from the layout stays.
     */
    public RoamingType roamingType = RoamingType.OTHER;

    public RoamingFragment() {
        // Required empty public constructor
    }

    public static RoamingFragment newInstance(PassRoamingItem offreAssocier, RoamingType roamingType) {
        RoamingFragment fragment = new RoamingFragment();
        Bundle args = new Bundle();
        args.putSerializable("offre", offreAssocier);
        args.putSerializable("roamingType", roamingType);
        // Also set directly on the instance, but onCreate overwrites it with the value from the
        // arguments.
        fragment.roamingType = roamingType;
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            passItem = (PassRoamingItem) getArguments().getSerializable("offre");
            // Reading it back from the arguments keeps the type when the system re-creates the
            // fragment, since the direct assignment in newInstance is then lost.
            roamingType = (RoamingType) getArguments().getSerializable("roamingType");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_roaming_pass, container, false);
        ButterKnife.bind(this, rootView);
        // Same rule as the balance card: "fr" selects one font and any other language the other.
        if (SharedPreferencesUtil.getValue(getContext(), "language").equals("fr")) {
            Utils.changeTextviewFont(getContext(), upperText, "inwi-medium.otf");
            Utils.changeTextviewFont(getContext(), bottomText, "inwi-medium.otf");
        } else {
            Utils.changeTextviewFont(getContext(), upperText, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(getContext(), bottomText, "hacen_casablanca.ttf");
        }
        upperText.setText(passItem.getLabel());

        // The price string is shown exactly as the pass item provides it.
        String textToSet = passItem.getPrice();
        bottomText.setText(textToSet);

        if (roamingType == RoamingType.DATA) {
            Drawable drawable = ContextCompat.getDrawable(rootView.getContext(), R.drawable.icn_roaming_data_item);
            roaminPassIcon.setImageDrawable(drawable);
        }
        return rootView;
    }
}
