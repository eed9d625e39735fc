/*
 * Rebuilds the arguments of the country search screen from a navigation Bundle. fromBundle checks
 * the keys in the order title, handler, type, selected_countries and throws on the first required
 * one that is absent or null, so the first problem found is the one reported. Only type is
 * optional; when it is absent it falls back to ROAMING.
 */
package com.eltara.ma.app.ui.myLine

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.myLine.enums.CountriesRequestType
import com.eltara.ma.app.ui.myLine.callbacks.SearchCountriesListener
import java.io.Serializable

data class SearchCountriesFragmentArgs(
    val title: String,
    val handler: SearchCountriesListener,
    val selectedCountries: IntArray,
    val type: CountriesRequestType = CountriesRequestType.ROAMING
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchCountriesFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal the app's own
            // Parcelable or Serializable values, such as the handler and type.
            bundle.classLoader = SearchCountriesFragmentArgs::class.java.classLoader
            val title : String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val handler : SearchCountriesListener?
            if (bundle.containsKey("handler")) {
                // This reflection check depends only on the listener's declared type, so if that
                // type is neither Parcelable nor Serializable, every bundle with a handler key
                // fails, whatever value it holds.
                if (Parcelable::class.java.isAssignableFrom(SearchCountriesListener::class.java) || Serializable::class.java.isAssignableFrom(SearchCountriesListener::class.java)) {
                    // A stored value of another type makes this cast throw ClassCastException
                    // instead of the IllegalArgumentException below.
                    handler = bundle.get("handler") as SearchCountriesListener?
                    if (handler == null) {
                        throw IllegalArgumentException("Argument \"handler\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SearchCountriesListener::class.java.getName().toString() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"handler\" is missing and does not have an android:defaultValue")
            }
            val type : CountriesRequestType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(CountriesRequestType::class.java) || Serializable::class.java.isAssignableFrom(
                        CountriesRequestType::class.java
                    )
                ) {
                    type = bundle.get("type") as CountriesRequestType?
                    if (type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        CountriesRequestType::class.java.getName().toString() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // Only an absent key gets the default, and a type key present with a null value
                // still throws above. Example: a bundle with a title, a handler and
                // selected_countries [1, 2] but no type yields type ROAMING.
                type = CountriesRequestType.ROAMING
            }
            val selectedCountries : IntArray?
            if (bundle.containsKey("selected_countries")) {
                // The bundle key is selected_countries, not the property name selectedCountries.
                selectedCountries = bundle.getIntArray("selected_countries")
                if (selectedCountries == null) {
                    throw java.lang.IllegalArgumentException("Argument \"selected_countries\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"selected_countries\" is missing and does not have an android:defaultValue")
            }
            // By this point every value has passed its null check, so Kotlin smart casts the
            // nullable locals to the non-null constructor parameters.
            return SearchCountriesFragmentArgs(
                title = title,
                handler = handler,
                selectedCountries = selectedCountries,
                type = type
            )
        }
    }
}
