/*
 * Serializable state of one stepper step: its codes, progress out of a maximum, and selection,
 * enable and click flags.
 */
package com.eltara.ma.app.data.models

import java.io.Serializable

data class EltaRaStepperItem(
    val wordingCode:String,
    val stepCode: String,
    var progress: Int,
    var max: Int,
    var selected: Boolean= false,
    var enabled: Boolean= false,
    val clickable: Boolean= false,
    var refreshStepViewSize: Boolean= true
): Serializable
