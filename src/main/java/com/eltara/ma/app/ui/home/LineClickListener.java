/*
 * Reports a click on a Line, together with its position.
 */
package com.eltara.ma.app.ui.home;

import com.eltara.ma.app.data.models.userProfile.Line;

public interface LineClickListener {
    void onLineClick(int position, Line line);
}
