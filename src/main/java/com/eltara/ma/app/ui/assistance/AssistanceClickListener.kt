package com.eltara.ma.app.ui.assistance

import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Assistance

/** Told which assistance item of the list was clicked. */
interface AssistanceClickListener {
    fun onAssistanceClick(position: Int, item: Assistance)
}
