/*
 * Holds a fetched image source, its optional MIME type and its data origin.
 */
package app.image.fetch

import coil3.decode.DataSource
import coil3.decode.ImageSource

data class SourceFetchResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource,
) : FetchResult
