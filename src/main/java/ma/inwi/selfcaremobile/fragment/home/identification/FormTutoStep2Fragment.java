package ma.inwi.selfcaremobile.fragment.home.identification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.utils.Utils;

/**
 * Second tutorial page of the form's tutorial dialog, shown for a line that is not the main one.
 */
public class FormTutoStep2Fragment extends Fragment {

    public static FormTutoStep2Fragment newInstance() {
        return new FormTutoStep2Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.popin_identification_form_second_tuto, container, false);
        Utils.setAnimation(getContext(), rootView.findViewById(R.id.form_second_tuto_description), R.anim.slide_down);
        return rootView;
    }
}
