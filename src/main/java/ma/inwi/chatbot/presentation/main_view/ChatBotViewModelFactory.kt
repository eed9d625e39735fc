/*
 * Supplies ChatBotViewModel instances to ViewModelProvider, built from the use cases, resources
 * and user info given to this factory.
 */
package ma.inwi.chatbot.presentation.main_view

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network2.UserInfos
import ma.inwi.chatbot.domain.ai.use_case.AiUseCases
import ma.inwi.chatbot.domain.chat.use_case.ChatUseCases
import ma.inwi.chatbot.domain.genesys.use_case.GenesysUseCase
import ma.inwi.chatbot.domain.satisfaction.use_case.SatisfactionUseCase

class ChatBotViewModelFactory(
    private val userInfos: UserInfos,
    private val chatUseCase: ChatUseCases,
    private val aiUseCase: AiUseCases,
    private val satisfactionUseCase: SatisfactionUseCase,
    private val genesysUseCase: GenesysUseCase,
    private val resources: Resources
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted, so every call returns a new ChatBotViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments go by position, so this order must match ChatBotViewModel's parameters, with
        // userInfos last rather than first as in this factory.
        return ChatBotViewModel(
            chatUseCase,
            aiUseCase,
            satisfactionUseCase,
            genesysUseCase,
            resources,
            userInfos
        ) as T
    }

}
