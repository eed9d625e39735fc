/*
 * Reports the selected MdnListeMock, together with both its group position and its child position.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore;

import com.eltara.ma.app.data.models.store.MdnListeMock;

public interface   MdnListener {
    void onMdnSelected(int groupPosition, int childPosition, MdnListeMock selectedMdnId);
}
