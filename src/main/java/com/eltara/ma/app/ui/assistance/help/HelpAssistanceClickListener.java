/*
 * Reports a click on an Assistance entry in the help screens, together with its position.
 */
package com.eltara.ma.app.ui.assistance.help;

import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Assistance;

public interface HelpAssistanceClickListener {
    public void onAssistanceClick(int position, Assistance assistance);
}
