package listeners

import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne
import com.eltara.ma.app.data.models.store.Store

/** Taps on the login screen's shortcut and store lists (ShortcutsAdapter, StoreAdapter). */
interface ItemClickListener {
    fun onShortcutsItemClick(item: Maligne)
    fun onStoreItemClick(item: Store)
}
