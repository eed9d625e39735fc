/*
 * Reports a click on a Maligne entry, with no position.
 */
package com.eltara.ma.app.ui.esim;

import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne;

public interface EsimItemListener {
    public void onItemclik(Maligne maligne);
}
