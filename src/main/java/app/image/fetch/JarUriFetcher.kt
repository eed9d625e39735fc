package app.image.fetch

import coil3.decode.DataSource
import coil3.decode.s_2
import coil3.g0_2

import hn.m0_2

import v6.r_2

class JarUriFetcher(
    private val data: g0_2,
    private val options: p6.m_2
) : Fetcher {

    /**
     * Splits data.b() at the first '!'. For example, "/x/app.jar!/img/a.png" gives jar
     * "/x/app.jar" and entry "/img/a.png".
     */
    override suspend fun fetch(): FetchResult {
        // A null string becomes empty, which has no '!' and so fails the check with
        // IllegalStateException.
        val string = data.b().orEmpty()
        val separatorIndex = string.indexOf('!')
        check(separatorIndex != -1) { "Invalid jar:file URI: $data" }

        val jarPath = m0_2.b.e(
            string.substring(0, separatorIndex)
        )

        val entryPath = m0_2.b.e(
            string.substring(separatorIndex + 1, string.length)
        )

        // Read the entry through a file system opened on the jar
        val source = s_2.d(
            entryPath,
            hn.g0_2.e(options.g(), jarPath)
        )

        val mimeType = r_2.a.a(
            v6.i_2.d(entryPath)
        )

        return SourceFetchResult(
            source,
            mimeType,
            DataSource.DISK
        )
    }

    class JarUriFetcherFactory : Fetcher.Factory<g0_2> {

        override fun create(
            data: g0_2,
            options: p6.m_2,
            imageLoader: coil3.s_2
        ): Fetcher? {
            if (!isJarUri(data)) return null
            return JarUriFetcher(data, options)
        }

        private fun isJarUri(data: g0_2): Boolean {
            // Only data.c() equal to "jar:file" is handled; returning null leaves the data to
            // other factories.
            return data.c() == "jar:file"
        }
    }
}
