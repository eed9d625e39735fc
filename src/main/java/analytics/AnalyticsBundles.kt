/*
 * Turns a string resource id into an analytics event bundle. create resolves the id against the
 * given context and hands the resulting text to AnalyticsEvents.buildEventBundle. Every other
 * function here, including those in the nested BundleFactory, forwards its arguments unchanged to
 * create, so they all produce the same kind of bundle.
 */
package analytics

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import com.eltara.ma.app.util.AnalyticsEvents

/** Builds the event bundle of a screen: its cle_parcours is the given string resource. */
object AnalyticsBundles {
    /**
     * With a null context nothing is resolved and an empty Bundle comes back. The elvis fallback
     * also yields an empty Bundle if the builder returns null. An unknown resource id makes
     * getString throw.
     */
    fun create(context: Context?, @StringRes eventTagManger: Int): Bundle =
        context?.let { AnalyticsEvents.buildEventBundle(it, it.getString(eventTagManger)) } ?: Bundle()

    fun createBundle(context: Context?, @StringRes screenName: Int): Bundle = create(context, screenName)
    fun build(context: Context?, @StringRes eventTagManger: Int): Bundle = create(context, eventTagManger)
    fun buildBundle(context: Context?, @StringRes eventTagManger: Int): Bundle = create(context, eventTagManger)
    fun buildEventBundle(context: Context?, @StringRes eventTagManger: Int): Bundle = create(context, eventTagManger)
    fun buildScreenBundle(context: Context?, @StringRes eventTagManger: Int): Bundle = create(context, eventTagManger)
    fun buildOtpFailureBundle(context: Context?, @StringRes eventTagManger: Int): Bundle = create(context, eventTagManger)
    fun clickBundle(context: Context?, @StringRes eventTagManger: Int): Bundle = create(context, eventTagManger)
    fun resultBundle(context: Context?, @StringRes eventTagManger: Int): Bundle = create(context, eventTagManger)
    fun forPage(context: Context?, @StringRes eventTagManger: Int): Bundle = create(context, eventTagManger)

    object BundleFactory {
        // The call is qualified with AnalyticsBundles because an unqualified create here would
        // resolve to BundleFactory.create itself and recurse.
        fun create(context: Context?, @StringRes eventTagManger: Int): Bundle = AnalyticsBundles.create(context, eventTagManger)
        fun createBundle(context: Context?, @StringRes eventTagManger: Int): Bundle = create(context, eventTagManger)
        fun build(context: Context?, @StringRes eventTagManger: Int): Bundle = create(context, eventTagManger)
        fun buildBundle(context: Context?, @StringRes eventTagManger: Int): Bundle = create(context, eventTagManger)
    }
}
