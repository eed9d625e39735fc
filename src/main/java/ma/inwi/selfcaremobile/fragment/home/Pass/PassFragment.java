/*
 * Shows one pass product as two lines of text: its label on top and its price underneath. The
 * product is stored in the arguments bundle under "item" by newInstance and read back into the
 * item field in onCreate. onCreateView then binds both text views, fills them from item and
 * chooses their font from the saved "language" preference.
 */
package ma.inwi.selfcaremobile.fragment.home.Pass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.model.Pass.PassItemProduct;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class PassFragment extends Fragment {

    @BindView(R.id.fragment_services_uppertext)
    public TextView upperText;
    @BindView(R.id.fragment_services_bottom)
    public TextView bottomText;

    public PassItemProduct item;

    /**
     * Use this factory instead of the constructor so the product is kept in the arguments and
     * survives re-creation of the fragment. The "item" key must match the one read in onCreate.
     */
    public static PassFragment newInstance(PassItemProduct item) {
        PassFragment fragment = new PassFragment();
        Bundle args = new Bundle();
        args.putSerializable("item",item);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The framework needs this empty public constructor to re-create the fragment. The data
     * travels in the arguments instead.
     */
    public PassFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            item = (PassItemProduct) getArguments().getSerializable("item");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_pass, container, false);
        ButterKnife.bind(this,mainView);
        // item is set only from the arguments, so the fragment must come from newInstance before
        // its view is built.
        if (SharedPreferencesUtil.getValue(getContext(),"language").equals("fr")){
            upperText.setText(item.getLabel());
        }else{
            upperText.setText(item.getLabel());
        }


        // The value "fr" gives both views the medium font, and any other language value gives them
        // the other font.
        if (SharedPreferencesUtil.getValue(getContext(),"language").equals("fr")){
            Utils.changeTextviewFont(getContext(),upperText,"inwi-medium.otf");
            Utils.changeTextviewFont(getContext(),bottomText,"inwi-medium.otf");

        }else{
            Utils.changeTextviewFont(getContext(),upperText,"hacen_casablanca.ttf");
            Utils.changeTextviewFont(getContext(),bottomText,"hacen_casablanca.ttf");

        }
        // The price string is shown exactly as the product returns it, with no formatting.
        String price = item.getPrice();
        bottomText.setText(price);


        return mainView;
    }



}
