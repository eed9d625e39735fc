/*
 * Civility titles whose toString returns the lowercase code, so MME prints as mme.
 */
package com.eltara.ma.app.data.models.profile

enum class Civility(private val code: String) {
    MR("mr"),
    MME("mme");

    override fun toString(): String = code
}
