/*
 * Serializable class with no fields or behaviour of its own.
 */
package com.eltara.ma.app.data.models.store

import java.io.Serializable

class Characteristics : Serializable
