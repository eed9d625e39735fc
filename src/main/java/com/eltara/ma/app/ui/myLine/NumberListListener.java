/*
 * Callbacks for a number list: a loaded response with its total count and list size, a category
 * item chosen by position, and a refresh request.
 */
package com.eltara.ma.app.ui.myLine;

import com.eltara.ma.app.data.models.myLine.CategoryListNumberItem;
import com.eltara.ma.app.data.models.myLine.NumberItemResponse;

public interface NumberListListener {
    void onNumberItemLoaded(int totalCount, int listSize, NumberItemResponse response);

    void onCategoryItemSelected(int position,CategoryListNumberItem numero);

    void onNumberListRefresh();
}
