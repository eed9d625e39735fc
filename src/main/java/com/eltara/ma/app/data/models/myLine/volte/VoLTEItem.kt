/*
 * Holds three text codes for an action, a title and a description, plus an integer icon value.
 */
package com.eltara.ma.app.data.models.myLine.volte

class VoLTEItem(val actionCode: String,
                val titleCode: String,
                val descriptionCode: String,
                val icon: Int)
{
}
