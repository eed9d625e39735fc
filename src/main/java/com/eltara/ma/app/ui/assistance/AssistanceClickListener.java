/*
 * Reports a click on an Assistance entry, together with its position.
 */
package com.eltara.ma.app.ui.assistance;

import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Assistance;

public interface AssistanceClickListener {
    public void onAssistanceClick(int position, Assistance assistance);
}
