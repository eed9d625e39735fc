/*
 * Reports a click on a Favourite, together with its position.
 */
package com.eltara.ma.app.ui.dashboard;

import com.eltara.ma.app.data.models.favourite.Favourite;

public interface DashboardCallback {
    public void onItemClick(int position, Favourite addOnKeyword);
}
