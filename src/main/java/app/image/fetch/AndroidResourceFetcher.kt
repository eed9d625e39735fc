package app.image.fetch

import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue

import coil3.decode.DataSource
import coil3.decode.s_2
import coil3.decode.t_2
import coil3.g0_2
import coil3.h0_2
import coil3.size.Precision
import coil3.v_2

import v6.r_2

class AndroidResourceFetcher(
    private val data: g0_2,
    private val options: p6.m_2
) : Fetcher {

    override suspend fun fetch(): FetchResult {

        // A missing or blank package name throws IllegalStateException through throwInvalidUri.
        val packageName = data
            .a()
            ?.ifBlank { null }
            ?: throwInvalidUri(data)

        // The first element of h0_2.c(data) must parse as an Int resource id; otherwise the URI is
        // rejected the same way.
        val id = h0_2.c(data)
            .firstOrNull()
            ?.toIntOrNull()
            ?: throwInvalidUri(data)

        val context = options.c()

        // Another app's resources come from the package manager, which throws
        // NameNotFoundException if that package is not installed.
        val resources = if (packageName == context.packageName)
            context.resources
        else
            context.packageManager
                .getResourcesForApplication(packageName)

        val typedValue = TypedValue()

        // Passing true follows references, so typedValue holds the final value rather than a
        // reference to another resource.
        resources.getValue(id, typedValue, true)

        // Keeps the text from the last '/' on, slash included. For example,
        // "res/drawable/icon.xml" gives "/icon.xml".
        val resourcePath = typedValue.string.let {
            val lastSlash = it.lastIndexOf('/')
            it.subSequence(lastSlash, it.length).toString()
        }

        val mimeType = r_2
            .a
            .b(resourcePath)

        return when {
            // XML resources are loaded as drawables rather than read as bytes. Vectors are
            // rendered to a bitmap from the request options and marked as sampled.
            mimeType == "text/xml" -> {

                // Ids from this app resolve through context; another package's ids need that
                // package's resources.
                var drawable = if (packageName == context.packageName)
                    v6.c_2.c(context, id)
                else
                    v6.c_2.f(context, resources, id)

                val isVector = coil3.util.c_2.h(drawable)

                if (isVector) {
                    drawable = BitmapDrawable(
                        context.resources,
                        v6.g_2.a.a(
                            drawable,
                            p6.h_2.i(options),
                            options.k(),
                            options.j(),
                            options.i() == Precision.INEXACT
                        )
                    )
                }

                ImageFetchResult(
                    image = v_2.c(drawable),
                    isSampled = isVector,
                    dataSource = DataSource.DISK
                )
            }

            else -> {
                // Kotlin evaluates arguments left to right, so openRawResource fills rawValue
                // before rawValue.density is read for t_2. Moving t_2 ahead of the stream would
                // read an unfilled value.
                val rawValue = TypedValue()
                SourceFetchResult(
                    s_2.a(
                        hn.g0_2.c(
                            hn.g0_2.k(
                                resources.openRawResource(
                                    id,
                                    rawValue
                                )
                            )
                        ),
                        options.g(),
                        t_2(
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
     * Always throws IllegalStateException. The Nothing return type lets it end the elvis chains
     * above.
     */
    fun throwInvalidUri(data: g0_2): Nothing {
        error("Invalid android.resource URI: $data")
    }


    class AndroidResourceFetcherFactory : Fetcher.Factory<g0_2> {
        override fun create(data: g0_2, options: p6.m_2, imageLoader: coil3.s_2): Fetcher? {
            if (!isAndroidResourceUri(data)) return null
            return AndroidResourceFetcher(data, options)
        }

        private fun isAndroidResourceUri(data: g0_2): Boolean {
            // Only data.c() equal to "android.resource" is handled; returning null leaves the data
            // to other factories.
            return data.c() == "android.resource"
        }
    }
}
