/*
 * Reports a click on a Theme, together with its position.
 */
package com.eltara.ma.app.ui.assistance.faq;

import com.eltara.ma.app.data.models.faq.Theme;

public interface ThemeClickListener {
    public void onThemeClick(int position, Theme theme);
}
