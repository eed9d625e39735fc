/*
 * Shows a single phone number in one text view. newInstance stores the number in the argument
 * bundle, and onCreate copies it into the number field. onCreateView then inflates the layout,
 * binds the view with ButterKnife, picks a font from the saved language and writes the number. The
 * text is taken from the field, so the argument must already be read when onCreateView runs.
 */
package ma.inwi.selfcaremobile.fragment.home.line;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class LineFavouriteNumberFragment extends Fragment {

    /**
     * Filled from the "number" argument in onCreate. It stays null when the fragment has no
     * arguments, and the text view then shows no text.
     */
    public String number;

    @BindView(R.id.line_favourite_number_text)
    public TextView phoneNumber;

    public LineFavouriteNumberFragment() {

    }

    // Factory method creating the fragment with its arguments
    public static LineFavouriteNumberFragment newInstance(String number) {
        LineFavouriteNumberFragment fragment = new LineFavouriteNumberFragment();
        Bundle args = new Bundle();
        // Uses the key that onCreate reads back. putSerializable accepts it because String is
        // Serializable.
        args.putSerializable("number", number);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            number = (String) getArguments().getSerializable("number");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_line_favourite_number, container, false);

        ButterKnife.bind(this, view);

        String lang = SharedPreferencesUtil.getValue(getContext(), "language");
        // A language value of "fr" selects the inwi font, and any other value selects the
        // Arabic-script font.
        if (lang.equals("fr"))
            Utils.changeTextviewFont(getContext(), phoneNumber, "inwi-medium.otf");
        else
            Utils.changeTextviewFont(getContext(), phoneNumber, "hacen_casablanca.ttf");
        phoneNumber.setText(number);

        return view;
    }
}
