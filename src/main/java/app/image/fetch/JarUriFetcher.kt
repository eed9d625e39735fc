/*
 * Loads an image entry from inside a jar or zip archive for Coil. fetch splits the URI path at the
 * first '!', opens the archive as a zip file system, and returns the entry with a MIME type taken
 * from its extension.
 */
package app.image.fetch

import coil3.ImageLoader
import coil3.Uri
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.fetch.SourceFetchResult
import coil3.annotation.InternalCoilApi
import coil3.request.Options
import coil3.util.MimeTypeMap
import okio.Path.Companion.toPath
import okio.openZip

class JarUriFetcher(
    private val data: Uri,
    private val options: Options
) : Fetcher {

    @OptIn(InternalCoilApi::class)
    override suspend fun fetch(): FetchResult {
        val string = data.path.orEmpty()
        // Only the first '!' splits the path. For example, /libs/a.jar!/img/b.png gives archive
        // /libs/a.jar and entry /img/b.png. A path with no '!' fails check with
        // IllegalStateException.
        val separatorIndex = string.indexOf('!')
        check(separatorIndex != -1) { "Invalid jar:file URI: $data" }

        val jarPath = string.substring(0, separatorIndex).toPath()

        val entryPath = string.substring(separatorIndex + 1, string.length).toPath()

        // Read the entry through a file system opened on the jar
        val source = ImageSource(
            entryPath,
            options.fileSystem.openZip(jarPath)
        )

        val mimeType = MimeTypeMap.getMimeTypeFromExtension(
            entryPath.name.substringAfterLast('.', "")
        )

        return SourceFetchResult(
            source,
            mimeType,
            DataSource.DISK
        )
    }

    class JarUriFetcherFactory : Fetcher.Factory<Uri> {

        override fun create(
            data: Uri,
            options: Options,
            imageLoader: ImageLoader
        ): Fetcher? {
            if (!isJarUri(data)) return null
            return JarUriFetcher(data, options)
        }

        private fun isJarUri(data: Uri): Boolean {
            // The match is exact, so only URIs whose scheme is jar:file are handled.
            return data.scheme == "jar:file"
        }
    }
}
