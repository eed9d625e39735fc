/*
 * Reports a favourite toggle, with the new checked state and the row position.
 */
package com.eltara.ma.app.ui.dashboard;

public interface FavouriteToggleListener {
    void onFavouriteToggled(boolean isChecked, int position);
}
