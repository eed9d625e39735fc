/*
 * Rebuilds the stories screen's navigation arguments from a Bundle: two required parcelable arrays
 * and an optional title. fromBundle checks the keys in a fixed order (stories, stories2, title),
 * so the first missing or null required value is the one reported. Each check throws
 * IllegalArgumentException with the key's name.
 */
package com.eltara.ma.app.ui.stories

import android.os.Bundle
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.home.Media
import com.eltara.ma.app.data.models.home.MediaStoryGroup

data class StoriesFragmentArgs(
  val stories: Array<Media>,
  val stories2: Array<MediaStoryGroup>,
  val title: String = ""
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoriesFragmentArgs {
      // Set before any getParcelableArray call so the Bundle can unmarshal the app's own
      // Parcelable model classes.
      bundle.classLoader = StoriesFragmentArgs::class.java.classLoader
      val __stories: Array<Media>?
      if (bundle.containsKey("stories")) {
        // Each element is cast with as, so an element of another Parcelable type throws
        // ClassCastException rather than being skipped.
        __stories = bundle.getParcelableArray("stories")?.map { it as Media }?.toTypedArray()
        if (__stories == null) {
          throw IllegalArgumentException("Argument \"stories\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stories\" is missing and does not have an android:defaultValue")
      }
      val __storyGroups: Array<MediaStoryGroup>?
      if (bundle.containsKey("stories2")) {
        __storyGroups = bundle.getParcelableArray("stories2")?.map { it as MediaStoryGroup }?.toTypedArray()
        if (__storyGroups == null) {
          throw IllegalArgumentException("Argument \"stories2\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stories2\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Only an absent key falls back to the empty title. A key that is present but holds null
        // still throws above.
        __title = ""
      }
      return StoriesFragmentArgs(__stories, __storyGroups, __title)
    }
}

}
