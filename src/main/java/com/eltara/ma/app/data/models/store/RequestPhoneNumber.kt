package com.eltara.ma.app.data.models.store

import eg.SerializedName

/**
 * productTypeName is nullable; the annotated key, not the property name, sets the wire field.
 */
data class RequestPhoneNumber(@SerializedName("productTypeName") val productTypeName: String?)
