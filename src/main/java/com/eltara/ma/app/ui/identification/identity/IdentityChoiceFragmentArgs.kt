/*
 * Rebuilds the identity-choice screen's navigation arguments from a Bundle. fromBundle reads each
 * key on its own: the four Boolean flags fall back to false when absent. The two strings fall back
 * to an empty string when their key is absent, but throw IllegalArgumentException when the key is
 * present with a null value. The data class defaults match these fallbacks, so an empty Bundle
 * yields the same object as the no-argument constructor.
 */
package com.eltara.ma.app.ui.identification.identity

import android.os.Bundle
import androidx.navigation.NavArgs

data class IdentityChoiceFragmentArgs(
    val fromSwipe: Boolean = false,
    val fromMyforfait: Boolean = false,
    val fromChangeNumberContact: Boolean = false,
    val fromEsim: Boolean = false,
    val eligibilityToken : String = "" ,
    val title : String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IdentityChoiceFragmentArgs {
            // The class loader is set before any read so that values unparcelled from the Bundle
            // resolve against this app's classes.
            bundle.setClassLoader(IdentityChoiceFragmentArgs::class.java.classLoader)
            val fromSwipe: Boolean
            val fromMyforfait: Boolean
            val fromChangeNumberContact: Boolean
            val fromEsim: Boolean
            val eligibilityToken: String
            val title : String
            if (bundle.containsKey("fromSwipe")) {
                fromSwipe = bundle.getBoolean("fromSwipe")
            } else {
                fromSwipe = false
            }

            if (bundle.containsKey("fromMyforfait")) {
                fromMyforfait = bundle.getBoolean("fromMyforfait")
            } else {
                fromMyforfait = false
            }

            if (bundle.containsKey("fromChangeNumberContact")) {
                fromChangeNumberContact = bundle.getBoolean("fromChangeNumberContact")
            } else {
                fromChangeNumberContact = false
            }

            if (bundle.containsKey("fromEsim")) {
                fromEsim = bundle.getBoolean("fromEsim")
            } else {
                fromEsim = false
            }

            // The key is spelled "eligibility_token" in snake case, unlike the camel-case flag
            // keys. A sender using any other spelling gets no error; the value simply falls back
            // to empty.
            if (bundle.containsKey("eligibility_token")) {
                eligibilityToken = bundle.getString("eligibility_token")
                    ?: throw IllegalArgumentException("Argument \"eligibility_token\" is marked as non-null but was passed a null value.")
            } else {
                eligibilityToken = ""
            }
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                title = ""
            }

            return IdentityChoiceFragmentArgs(fromSwipe, fromMyforfait, fromChangeNumberContact, fromEsim,eligibilityToken, title)
        }
    }
}
