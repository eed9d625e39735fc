/*
 * A class with no members, so any instance holds no data.
 */
package com.eltara.ma.app.data.models.profile

class DeleteAccountResponse
