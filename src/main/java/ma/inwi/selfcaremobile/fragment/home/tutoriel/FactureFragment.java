/*
 * Shows the bill tutorial text as one page of the Tutoriel pager, using the layout shared with the
 * other tutorial pages.
 */
package ma.inwi.selfcaremobile.fragment.home.tutoriel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ma.inwi.selfcaremobile.R;

/**
 * A page of the Tutoriel screen, showing its text.
 */
public class FactureFragment extends Fragment {

    /**
     * Takes no arguments, since the page text is fixed by the string resource set in onCreateView.
     */
    public static FactureFragment newInstance() {
        return new FactureFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the pager's container adds the view itself.
        View rootView = inflater.inflate(R.layout.tutoriel_page, container, false);
        ((TextView) rootView.findViewById(R.id.tuto_page_text)).setText(R.string.tuto_facture);
        return rootView;
    }
}
