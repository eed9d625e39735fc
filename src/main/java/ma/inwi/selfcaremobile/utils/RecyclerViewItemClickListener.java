/*
 * Callback that receives the clicked View and an int position.
 */
package ma.inwi.selfcaremobile.utils;

import android.view.View;

public interface RecyclerViewItemClickListener {
    void onClick(View v, int position);
}
