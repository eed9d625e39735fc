/*
 * Holds a fetched image, whether it was sampled, and its data source.
 */
package app.image.fetch

import coil3.decode.DataSource
import coil3.o_2

data class ImageFetchResult(
    val image: o_2,
    val isSampled: Boolean,
    val dataSource: DataSource
) : FetchResult
