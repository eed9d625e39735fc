package com.eltara.ma.app.data.models.services

import eg.c_2
import java.io.Serializable

/**
 * highlight is nullable and mutable, so null is a third state besides true and false.
 */
data class MarketPlace(@c_2("highlight") var highlight: Boolean?) : Serializable
