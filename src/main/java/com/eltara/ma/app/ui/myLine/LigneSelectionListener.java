/*
 * The same pair of position callbacks, for a Maligne entry that is selected or changed.
 */
package com.eltara.ma.app.ui.myLine;

import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne;

public interface LigneSelectionListener {
    void onLigneSelected(int position, Maligne ligne);

    void onLigneChanged(int position, Maligne ligne);
}
