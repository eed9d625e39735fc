/*
 * Serializable callback with one method that receives the id of the advantage to swap.
 */
package com.eltara.ma.app.ui.myLine.campus.callbacks

import java.io.Serializable

interface CampusCallback : Serializable {
    fun onConfirmAdvantagesSwap(
        advantageId: String
    )
}
