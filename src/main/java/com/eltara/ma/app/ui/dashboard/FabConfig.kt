/*
 * Pairs a button drawable resource id with the action run on tap.
 */
package com.eltara.ma.app.ui.dashboard

data class FabConfig(val icon: Int, val action: () -> Unit)
