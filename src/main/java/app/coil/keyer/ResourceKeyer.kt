package app.coil.keyer

import android.content.ContentResolver
import android.content.res.Configuration
import coil3.Uri
import coil3.key.Keyer
import coil3.request.Options

class ResourceKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String? {
        return buildKey(data, options)
    }

    fun buildKey(uri: Uri, options: Options): String? {
        // Resource URIs get the current night-mode bits of the configuration appended to their key.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$uri:" + (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            null
        }
    }

}
