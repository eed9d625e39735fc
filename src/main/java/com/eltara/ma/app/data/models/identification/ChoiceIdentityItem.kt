/*
 * List entry for an identity choice; selected is its only mutable field.
 */
package com.eltara.ma.app.data.models.identification

data class ChoiceIdentityItem(
    val icon: Int,
    val id: Int,
    val title: String,
    var selected: Boolean,
    val subtitle: String
)
