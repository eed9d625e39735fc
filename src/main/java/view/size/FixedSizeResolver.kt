package view.size

/**
 * A [SizeResolver] that reports a fixed size.
 */
data class FixedSizeResolver(private val size: Size) : SizeResolver {

    /**
     * Returns the same stored instance on every call, without suspending.
     */
    override suspend fun size() = size
}
