package app.coil.keyer

import android.content.ContentResolver
import coil3.Uri
import request.Options

class ResourceKeyer : KeyMapper<Uri> {

    override fun key(data: Uri, options: Options): String? {
        return buildKey(data, options)
    }

    fun buildKey(uri: Uri, options: Options): String? {
        // Resource URIs get the current configuration appended to their key.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$uri:" + coil3.util.c_2.d(options.context.resources.configuration)
        } else {
            null
        }
    }

}
