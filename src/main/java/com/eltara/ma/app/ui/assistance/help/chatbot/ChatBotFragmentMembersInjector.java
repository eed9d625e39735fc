/*
 * Writes a SharedViewModel straight into a ChatBotFragment field, so that field must stay visible
 * within this package.
 */
package com.eltara.ma.app.ui.assistance.help.chatbot;

import com.eltara.ma.app.common.SharedViewModel;

public abstract class ChatBotFragmentMembersInjector {

    public static void injectSharedViewModel(ChatBotFragment instance, SharedViewModel sharedViewModel) {
        instance.sharedViewModel = sharedViewModel;
    }
}
