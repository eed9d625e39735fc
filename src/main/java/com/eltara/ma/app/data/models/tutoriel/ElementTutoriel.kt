/*
 * Holds fr and ar strings; instances compare by identity only.
 */
package com.eltara.ma.app.data.models.tutoriel

class ElementTutoriel {
    private lateinit var fr :String
    private lateinit var ar : String
}
