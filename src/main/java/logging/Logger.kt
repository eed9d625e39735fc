/*
 * Sends log calls to Timber, with or without a tag. TaggedLogger offers several aliases per level,
 * and each one forwards to the matching Timber call. Logger is the untagged shared instance, and
 * each of its factory methods builds a new TaggedLogger.
 */
package logging

import timber.log.Timber

/** A tagged logger over Timber: every method logs through Timber under this tag. */
open class TaggedLogger(private val tagName: String?) {
    /**
     * The tree is fetched on every call because Timber.tag applies only to the next log call. A
     * null or empty tag uses Timber's own tag.
     */
    private fun tree(): Timber.Tree = if (tagName.isNullOrEmpty()) Timber.asTree() else Timber.tag(tagName)

    fun verbose(message: String?, vararg args: Any?) = tree().v(message, *args)
    fun v(message: String?, vararg args: Any?) = tree().v(message, *args)
    fun debug(message: String?, vararg args: Any?) = tree().d(message, *args)
    fun debug(t: Throwable?, message: String?, vararg args: Any?) = tree().d(t, message, *args)
    fun d(message: String?, vararg args: Any?) = tree().d(message, *args)
    fun d(t: Throwable?, message: String?, vararg args: Any?) = tree().d(t, message, *args)
    /**
     * log and logMessage both log at debug level.
     */
    fun log(message: String?, vararg args: Any?) = tree().d(message, *args)
    fun logMessage(message: String?, vararg args: Any?) = tree().d(message, *args)
    fun info(message: String?, vararg args: Any?) = tree().i(message, *args)
    fun i(message: String?, vararg args: Any?) = tree().i(message, *args)
    fun warn(message: String?, vararg args: Any?) = tree().w(message, *args)
    fun warn(t: Throwable?, message: String?, vararg args: Any?) = tree().w(t, message, *args)
    fun w(message: String?, vararg args: Any?) = tree().w(message, *args)
    fun error(message: String?, vararg args: Any?) = tree().e(message, *args)
    fun error(t: Throwable?, message: String?, vararg args: Any?) = tree().e(t, message, *args)
    /**
     * These throwable-only overloads log the exception at error level with no message.
     */
    fun error(t: Throwable?) = tree().e(t)
    fun e(message: String?, vararg args: Any?) = tree().e(message, *args)
    fun e(t: Throwable?) = tree().e(t)
    fun e(t: Throwable?, message: String?, vararg args: Any?) = tree().e(t, message, *args)
    fun logError(t: Throwable?) = tree().e(t)
    fun logException(t: Throwable?) = tree().e(t)
    fun exception(t: Throwable?) = tree().e(t)
    fun printStackTrace(t: Throwable?) = tree().e(t)
}

/** The app's logger: Logger.x(...) logs untagged; tag/forTag/entry/get/getLogger/withTag give a tagged one. */
object Logger : TaggedLogger(null) {
    /**
     * instance, root and registry all return this same object.
     */
    @JvmStatic val instance: Logger get() = this
    @JvmStatic val root: Logger get() = this
    @JvmStatic val registry: Logger get() = this

    /**
     * A new TaggedLogger is built on each call, and nothing is cached.
     */
    @JvmStatic fun tag(tag: String?): TaggedLogger = TaggedLogger(tag)
    @JvmStatic fun forTag(tag: String?): TaggedLogger = TaggedLogger(tag)
    @JvmStatic fun withTag(tag: String?): TaggedLogger = TaggedLogger(tag)
    @JvmStatic fun entry(tag: String?): TaggedLogger = TaggedLogger(tag)
    @JvmStatic fun get(tag: String?): TaggedLogger = TaggedLogger(tag)
    @JvmStatic fun logger(tag: String?): TaggedLogger = TaggedLogger(tag)
    @JvmStatic fun tagged(tag: String?): TaggedLogger = TaggedLogger(tag)
    /**
     * JvmOverloads gives Java callers a no-argument getLogger, which returns an untagged logger.
     */
    @JvmStatic @JvmOverloads fun getLogger(tag: String? = null): TaggedLogger = TaggedLogger(tag)
    /**
     * With a single string argument, Kotlin picks this non-vararg overload over the inherited
     * d(message, vararg), so the call returns a logger tagged with that string and logs nothing.
     */
    @JvmStatic fun d(tag: String?): TaggedLogger = TaggedLogger(tag)
}
