/*
 * Rebuilds the launcher screen's one required argument, a Raffle stored under the key "game", from
 * a navigation Bundle. It rejects a missing key, a null value, or a Raffle type that cannot be
 * carried in a Bundle.
 */
package com.eltara.ma.app.ui.services.gaming

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.renveLin.Raffle
import java.io.Serializable

data class GameLauncherFragmentArgs(
  val game: Raffle
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GameLauncherFragmentArgs {
      // Set first so the Bundle can load the Raffle class when it unpacks the stored value.
      bundle.setClassLoader(GameLauncherFragmentArgs::class.java.classLoader)
      val __game : Raffle?
      if (bundle.containsKey("game")) {
        if (Parcelable::class.java.isAssignableFrom(Raffle::class.java) ||
            Serializable::class.java.isAssignableFrom(Raffle::class.java)) {
          __game = bundle.get("game") as Raffle?
        } else {
          throw UnsupportedOperationException(Raffle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null value and a missing key both end in IllegalArgumentException, so a
        // GameLauncherFragmentArgs always holds a game.
        if (__game == null) {
          throw IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"game\" is missing and does not have an android:defaultValue")
      }
      return GameLauncherFragmentArgs(__game)
    }
  }
}
