/*
 * Shows one ServicesPass as a label above and a price below. newInstance puts the pass into the
 * arguments under "item", and onCreate reads it back into the pass field. onCreateView binds both
 * text views, gives them the font for the saved language and fills them. The language preference
 * is read twice, once for the fonts and once to choose the French or Arabic label, and both reads
 * use the same "fr" test.
 */
package ma.inwi.selfcaremobile.fragment.home.mes_services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.model.mes_services.ServicesPass;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class ServicesFragment extends Fragment {

    /**
     * Null when the fragment has no arguments. onCreateView calls methods on it without a check,
     * so the fragment must be created through newInstance.
     */
    public ServicesPass pass;

    @BindView(R.id.fragment_services_uppertext)
    public TextView upperText;
    @BindView(R.id.fragment_services_bottom)
    public TextView bottomText;


    public ServicesFragment() {

    }

    // Factory method creating the fragment with its arguments
    public static ServicesFragment newInstance(ServicesPass page) {
        ServicesFragment fragment = new ServicesFragment();
        Bundle args = new Bundle();
        args.putSerializable("item", page);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            pass = (ServicesPass) getArguments().getSerializable("item");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_services_pass, container, false);

        ButterKnife.bind(this, view);

        String lang = SharedPreferencesUtil.getValue(getContext(), "language");
        // Both text views get the same font, so the label and the price always match.
        if (lang.equals("fr") ) {
            Utils.changeTextviewFont(getContext(), upperText, "inwi-medium.otf");
            Utils.changeTextviewFont(getContext(), bottomText, "inwi-medium.otf");
        }else {
            Utils.changeTextviewFont(getContext(), upperText, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(getContext(), bottomText, "hacen_casablanca.ttf");
        }

        // "fr" shows getLabel, and any other language value shows getLabelAr.
        if (SharedPreferencesUtil.getValue(getContext(), "language").equals("fr"))
            upperText.setText(pass.getLabel());

        else
            upperText.setText(pass.getLabelAr());


        // The price is shown exactly as the pass returns it, with no formatting.
        String priceTxt = pass.getPrice();
        bottomText.setText(priceTxt);


        return view;
    }
}
