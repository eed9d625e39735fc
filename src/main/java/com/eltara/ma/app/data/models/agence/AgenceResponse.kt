/*
 * A list of AgenceResponseItem entries under its own type name.
 */
package com.eltara.ma.app.data.models.agence

class AgenceResponse : ArrayList<AgenceResponseItem>()
