/*
 * Named list type for ChangeOfferDisplayItem entries; it adds no members.
 */
package com.eltara.ma.app.data.models.home

import com.eltara.ma.app.data.models.changeOffer.ChangeOfferDisplayItem

class OffresResponse : ArrayList<ChangeOfferDisplayItem>()
