/*
 * Turns android.resource URIs into images for the Coil loader. The factory accepts only that
 * scheme. fetch takes the package from the authority and the resource id from the first path
 * segment, then picks this app's Resources or the named package's. It guesses a MIME type from the
 * resource's file path. XML resources are inflated as drawables, with vectors drawn into a bitmap.
 * Anything else is streamed raw, with its density kept for decoding.
 */
package app.image.fetch

import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue

import coil3.ImageLoader
import coil3.Uri
import coil3.asImage
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.decode.ResourceMetadata
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.ImageFetchResult
import coil3.fetch.SourceFetchResult
import coil3.pathSegments
import coil3.request.Options
import coil3.request.bitmapConfig
import coil3.size.Precision
import coil3.util.DrawableUtils
import coil3.util.MimeTypeMap
import coil3.util.getDrawableCompat
import coil3.util.getXmlDrawableCompat
import coil3.util.isVector
import okio.buffer
import okio.source

class AndroidResourceFetcher(
    private val data: Uri,
    private val options: Options
) : Fetcher {

    override suspend fun fetch(): FetchResult {

        // A missing or blank authority goes to throwInvalidUri, so fetch throws instead of
        // returning a result.
        val packageName = data
            .authority
            ?.ifBlank { null }
            ?: throwInvalidUri(data)

        val id = data.pathSegments
            .firstOrNull()
            ?.toIntOrNull()
            ?: throwInvalidUri(data)

        val context = options.context

        // The app's own Resources come from the context. Another package's Resources come from
        // PackageManager, which throws if that package is not installed.
        val resources = if (packageName == context.packageName)
            context.resources
        else
            context.packageManager
                .getResourcesForApplication(packageName)

        val typedValue = TypedValue()

        // With resolveRefs true, references are followed to the final value, whose string holds
        // the resource's file path inside the package.
        resources.getValue(id, typedValue, true)

        // Keeps the text from the last slash on, slash included. For example,
        // res/drawable/icon.png becomes /icon.png, which is enough for an extension lookup.
        val resourcePath = typedValue.string.let {
            val lastSlash = it.lastIndexOf('/')
            it.subSequence(lastSlash, it.length).toString()
        }

        // Only the file extension decides this value, and so which branch below runs.
        val mimeType = MimeTypeMap
            .getMimeTypeFromUrl(resourcePath)

        return when {
            mimeType == "text/xml" -> {

                // Own drawables load through the context, while another package's XML is inflated
                // against that package's Resources.
                var drawable = if (packageName == context.packageName)
                    context.getDrawableCompat(id)
                else
                    context.getXmlDrawableCompat(resources, id)

                // Vector drawables are drawn into a bitmap at the request's size, scale and bitmap
                // config. Other drawables are returned unchanged.
                val isVector = drawable.isVector

                if (isVector) {
                    drawable = BitmapDrawable(
                        context.resources,
                        DrawableUtils.convertToBitmap(
                            drawable,
                            options.bitmapConfig,
                            options.size,
                            options.scale,
                            options.precision == Precision.INEXACT
                        )
                    )
                }

                // isSampled mirrors isVector, so only a drawn vector is marked as sampled.
                ImageFetchResult(
                    image = drawable.asImage(),
                    isSampled = isVector,
                    dataSource = DataSource.DISK
                )
            }

            else -> {
                // Kotlin evaluates arguments left to right, so openRawResource fills rawValue
                // before rawValue.density is read for ResourceMetadata. Moving ResourceMetadata ahead of the stream would
                // read an unfilled value.
                val rawValue = TypedValue()
                // The MIME type may be null for an unknown extension. ResourceMetadata ties the
                // stream to the package, the id and the density that openRawResource wrote into
                // rawValue.
                SourceFetchResult(
                    ImageSource(
                        resources.openRawResource(
                            id,
                            rawValue
                        ).source().buffer(),
                        options.fileSystem,
                        ResourceMetadata(
                            packageName,
                            id,
                            rawValue.density
                        )
                    ),
                    mimeType,
                    DataSource.DISK
                )
            }
        }
    }

    /**
     * Returning Nothing lets callers use it after an elvis operator. error throws
     * IllegalStateException with the URI in its message.
     */
    fun throwInvalidUri(data: Uri): Nothing {
        error("Invalid android.resource URI: $data")
    }


    /**
     * Returning null for other schemes lets the image loader try its other fetchers.
     */
    class AndroidResourceFetcherFactory : Fetcher.Factory<Uri> {
        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
            if (!isAndroidResourceUri(data)) return null
            return AndroidResourceFetcher(data, options)
        }

        private fun isAndroidResourceUri(data: Uri): Boolean {
            // The match is exact, so only the scheme android.resource gets this fetcher.
            return data.scheme == "android.resource"
        }
    }
}
