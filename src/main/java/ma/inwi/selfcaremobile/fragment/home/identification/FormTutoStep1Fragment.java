/*
 * Shows the first page of the form tutorial, inflating its layout and starting a slide-down
 * animation on the description text and the arrow image as soon as the view is built.
 */
package ma.inwi.selfcaremobile.fragment.home.identification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.utils.Utils;

public class FormTutoStep1Fragment extends Fragment {

    public static final String TAG = "FormTutoStep1Fragment";

    @BindView(R.id.form_first_tuto_description)
    public TextView formFirstTutoDescription;

    @BindView(R.id.form_first_tuto_arrow)
    public ImageView formFirstTutoArrow;

    public FormTutoStep1Fragment() {
    }

    /**
     * Sets an empty arguments bundle; the page reads no arguments.
     */
    public static FormTutoStep1Fragment newInstance() {
        FormTutoStep1Fragment fragment = new FormTutoStep1Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.popin_identification_form_first_tuto,
                container, false);
        // Binding must come first because both animations target the bound views.
        ButterKnife.bind(this, rootView);

        Utils.setAnimation(getContext(), formFirstTutoDescription, R.anim.slide_down);
        Utils.setAnimation(getContext(), formFirstTutoArrow, R.anim.slide_down);

        return rootView;
    }
}
