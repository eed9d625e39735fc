package com.eltara.ma.app.ui.myLine

import com.eltara.ma.app.common.deeplink.DeepLinkHandler
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne

/** Detail "validate" button — opens the deep link carried by the line's action code. */
class MyLineActionClick(val deeplinkManager: DeepLinkHandler, val maligne: Maligne) : (String?) -> Unit {
    /**
     * The actionCode argument is not read; the line's own code is used, and a null code becomes an
     * empty link.
     */
    override fun invoke(actionCode: String?) {
        deeplinkManager.resolveActionCode(maligne.actionCode ?: "")
    }
}
