/*
 * Builds the navigation request from the chat bot screen to the tutorial screen, carrying a
 * tutorial callback, a header title, a back icon resource and a type string. The companion factory
 * fills in defaults and returns an action object. That object's actionId selects the navigation
 * action, and its arguments getter packs the four values into a new Bundle each time it is read.
 */
package com.eltara.ma.app.ui.assistance.help.chatbot

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.callbacks.TutorialCallback
import java.io.Serializable

abstract class ChatBotFragmentDirections private constructor() {
  public companion object {
    /**
     * Callers that pass only the handler get an empty title, an empty type and the dark left-arrow
     * icon.
     */
    public fun actionChatBotFragmentToEltaRaTutorialFragment(
      handler: TutorialCallback,
      headerTitle: String = "",
      backIcon: Int = DrawableIds.ic_left_arrow_dark,
      type: String = "",
    ): NavDirections = ActionChatBotFragmentToEltaRaTutorialFragment(handler, headerTitle, backIcon, type)
  }

  class ActionChatBotFragmentToEltaRaTutorialFragment(
    public val handler: TutorialCallback,
    public val headerTitle: String,
    public val backIcon: Int,
    public val type: String,
  ) : NavDirections {
    public override val actionId: Int =
        ViewIds.action_chatBotFragment_to_eltaRaTutorialFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("headerTitle", this.headerTitle)
        // The icon goes under the key "back_icon", while the other values use their property names
        // as keys.
        result.putInt("back_icon", this.backIcon)
        // The check tests the declared TutorialCallback type, not the runtime handler, so every
        // instance takes the same branch; if that type is neither Parcelable nor Serializable,
        // reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(TutorialCallback::class.java)) {
          result.putParcelable("handler", this.handler as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TutorialCallback::class.java)) {
          result.putSerializable("handler", this.handler as Serializable)
        } else {
          throw UnsupportedOperationException(TutorialCallback::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("type", this.type)
        return result
      }

    /**
     * Two actions are equal only when all four values match.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionChatBotFragmentToEltaRaTutorialFragment

      if (handler != other.handler) return false
      if (headerTitle != other.headerTitle) return false
      if (backIcon != other.backIcon) return false
      if (type != other.type) return false

      return true
    }

    public override fun hashCode(): Int {
      // The hash folds in the same four fields with the multiplier 31, keeping it consistent with
      // equals.
      var result = handler.hashCode()
      result = 31 * result + headerTitle.hashCode()
      result = 31 * result + backIcon.hashCode()
      result = 31 * result + type.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionChatBotFragmentToEltaRaTutorialFragment(handler=$handler, headerTitle=$headerTitle, backIcon=$backIcon, type=$type)"
  }
}
