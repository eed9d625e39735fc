/*
 * Callback that reports a clicked view together with its list position.
 */
package ma.inwi.selfcaremobile.listners.Pass;

import android.view.View;

public interface SubCategorieRecyclerViewSelectedItem {
    void onClick(View v, int position);
}
