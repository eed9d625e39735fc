/*
 * Row callbacks for selecting a line or triggering its action.
 */
package com.eltara.ma.app.ui.lineManagement

interface LineActionListener {
    fun onItemSelected(position: Int, mdn: String)
    fun onItemAction(position: Int , mdn: String )
}
