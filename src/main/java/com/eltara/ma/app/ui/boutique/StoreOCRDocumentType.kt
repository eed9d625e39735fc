/*
 * Pairs each identity document kind with a fixed type code string.
 */
package com.eltara.ma.app.ui.boutique

enum class StoreOCRDocumentType(val type: String) {
    RESIDENCE_CARD("CARTESEJOUR"),
    CIN("CIN"),
    PASSPORT("PASSPORT"),
    PASSPORT_ETRANGER("PASSPORTETRANGER")
}
