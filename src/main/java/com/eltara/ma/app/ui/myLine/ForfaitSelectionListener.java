/*
 * Callbacks carrying a list position and the forfait response item, on selection or on change.
 */
package com.eltara.ma.app.ui.myLine;

import com.eltara.ma.app.data.models.myLine.ForfaitResponse;

public interface ForfaitSelectionListener {
    void onForfaitSelected(int position, ForfaitResponse item);
    void onForfaitChanged(int position, ForfaitResponse item);
}
