/*
 * Callback for a toggled rating item, given with its list position.
 */
package com.eltara.ma.app.ui.rating

import com.eltara.ma.app.data.models.rating.RatingItem

interface RatingItemClickListener {
    fun onRatingItemToggled(position: Int, subRatingItem: RatingItem)
}
