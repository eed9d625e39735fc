package com.eltara.ma.app.ui.profile.updatePhotoModal

import android.net.Uri

/**
 * Receives the photo picked in the update-photo sheet, with the request code it came from.
 */
interface PhotoUpdateListener {
    fun onPhotoSelected(uri: Uri, code: Int)
}
