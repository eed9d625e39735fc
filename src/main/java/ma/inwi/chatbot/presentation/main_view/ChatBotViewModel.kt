/*
 * Holds the state of a chat screen that mixes menu-driven bot replies, free-text AI queries and a
 * live agent session, all kept in Compose state so the UI recomposes on change. Menu and AI
 * exchanges go into one list, filled by fetchData, sendOption and sendMessageToAi. The agent
 * transcript goes into a second list. requestChat stores the agent session; sendChat posts to it
 * and starts startTheLoop, which calls refreshChat on a timer, and syncMessages copies each server
 * transcript into the second list. The looping flag is shared state: addEndGenesysMessage clears
 * it, and this stops the loop's remaining iterations.
 */
package ma.inwi.chatbot.presentation.main_view

import android.content.res.Resources
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.Analytics
import app.network2.ErrorReporter
import app.network2.UserInfoEncoder
import app.network2.Result
import app.network2.UserInfos
import app.resources.StringResources
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ma.inwi.chatbot.data.FirebaseEvent
import ma.inwi.chatbot.domain.ai.use_case.AiUseCases
import ma.inwi.chatbot.domain.chat.model.CustomType
import ma.inwi.chatbot.domain.chat.model.ItemResponse
import ma.inwi.chatbot.domain.chat.model.MessageItem
import ma.inwi.chatbot.domain.chat.model.OptionsItem
import ma.inwi.chatbot.domain.chat.use_case.ChatUseCases
import ma.inwi.chatbot.domain.genesys.model.From
import ma.inwi.chatbot.domain.genesys.model.GenesysResponse
import ma.inwi.chatbot.domain.genesys.model.MessageType
import ma.inwi.chatbot.domain.genesys.model.MessagesItem
import ma.inwi.chatbot.domain.genesys.model.UserType
import ma.inwi.chatbot.domain.genesys.use_case.GenesysUseCase
import ma.inwi.chatbot.domain.satisfaction.use_case.SatisfactionUseCase

/**
 * userInfos is a var so startNewSession can swap it; every chat, AI and satisfaction call reads it
 * through getUserInfos at call time.
 */
class ChatBotViewModel(
    private val chatUseCase: ChatUseCases,
    private val aiUseCase: AiUseCases,
    private val satisfactionUseCase: SatisfactionUseCase,
    private val genesysUseCase: GenesysUseCase,
    private val resources: Resources,
    private var userInfos: UserInfos
) : ViewModel() {

    private val errorTag = "Android Error:"
    /**
     * User entries here carry isUser and correspondingAction, which retryLastAction needs to
     * rebuild the previous step.
     */
    private var messages = mutableStateListOf<ItemResponse>()
    var loading by mutableStateOf(false)
    private val busy = mutableStateOf(false)
    private val aiOn = mutableStateOf(true)
    /**
     * Agent-session transcript, replaced as a whole by syncMessages when the server list is long
     * enough.
     */
    private var userMessages = mutableStateListOf<MessagesItem>()
    private val genesysResponse = mutableStateOf<GenesysResponse?>(null)
    private val ratingVisible = mutableStateOf(false)
    var typing by mutableStateOf(true) // default is true
    var inputEnabled by mutableStateOf(true)
    private val limitExceeded = mutableStateOf(false)
    var responding by mutableStateOf(false)
    /**
     * True while the refresh loop runs; sendChat checks it so only one loop is started.
     */
    private val looping = mutableStateOf(false)

    init {
        // Opens the conversation on creation; this is the only call besides startNewSession that
        // sends isChatStart true.
        fetchData(isChatStart = true, action = "main_menu")
    }

    fun getUserInfos() : UserInfos{
        return userInfos
    }

    /**
     * Clearing the stored agent response makes sendChat and refreshChat return early until
     * requestChat succeeds again; input stays disabled if the limit was already hit.
     */
    fun restartChat() {
        setGenesysResponse(null)
        setBusy(false)
        inputEnabled = !getLimitExceeded()
        messages.clear()
        userMessages.clear()
        fetchData(action = "main_menu")
    }

    /**
     * Example: user entries [A(main), B(x), C(y), D(x)]. The last is D with action x, the first
     * with x is B at index 1, so A at index 0 is re-sent. If the match is at index 0, index -1
     * throws IndexOutOfBoundsException. If there are no user entries, last() throws
     * NoSuchElementException. Both fall back to a full restart.
     */
    fun retryLastAction() {
        loading = false
        try {
            val successfulMessages = messages.filter { it.custom?.isUser == true }
            val lastSuccessfulMessage = successfulMessages.last()
            val firstMatchingMessage = successfulMessages.first { it.custom?.correspondingAction == lastSuccessfulMessage.custom?.correspondingAction }
            val nextMessage = successfulMessages[successfulMessages.indexOf(firstMatchingMessage) - 1]
            // sendOption appends a new user entry and fetches its action, so a retry adds to the
            // history rather than replacing it.
            sendOption(OptionsItem(title = nextMessage.custom?.text, action = nextMessage.custom?.correspondingAction, tag = nextMessage.custom?.tag))
        } catch (e: IndexOutOfBoundsException) {
            Analytics.track(FirebaseEvent.event_MI1411)
            restartChat()
        } catch (e: NoSuchElementException) {
            Analytics.track(FirebaseEvent.event_MI1411)
            restartChat()
        }

    }

    fun toggleRating() {
        setRatingVisible(!getRatingVisible())
    }

    fun sendMessageToAi(message: String) = viewModelScope.launch {
        // The user's text is shown before the network call, so it stays visible even if the
        // request fails.
        getMessages2().add(
            element = ItemResponse(
                custom = MessageItem(
                    text = message,
                    type = CustomType.ai,
                    isUser = true,
                ),
            ),
        )
        Analytics.track(FirebaseEvent.event_MI1417)
        responding = true
        // The session id is the mdn, and sdata is the encoded user info, computed again on each
        // call.
        when (val result = aiUseCase.ai.send(
            token = getUserInfos().token,
            sdata = UserInfoEncoder.encode(getUserInfos()),
            query = message,
            sessionId = getUserInfos().mdn,
            isChatStart = false
        )
        )
        {
            is Result.Success -> {
                loading = false
                result.data?.let { getMessages2().add(it) }
                responding = false
                // Disable input once the chat limit is exceeded
                if (result.data?.is_limit_chat_exceeded == true) {
                    inputEnabled = false
                    setLimitExceeded(true)
                }
                Analytics.track(FirebaseEvent.event_MI1418)
            }

            is Result.Error -> {
                responding = false
                ErrorReporter.report(result.exception)
                addAiErrorMessage()
            }
        }
    }

    /**
     * Runs one poll of the agent session. It stops silently if there is no stored response or chat
     * id; missing key, alias or user id are sent as empty strings. Errors are ignored, so a failed
     * poll does not end the loop.
     */
    fun refreshChat(): Job {
        return viewModelScope.launch {
            val g = getGenesysResponse() ?: return@launch
            val chatId = g.chatId ?: return@launch
            when (val result = genesysUseCase.refreshChat.refresh(
                chatId = chatId,
                secureKey = g.secureKey ?: "",
                alias = g.alias ?: "",
                userId = g.userId ?: ""
            )) {
                is Result.Success -> {
                    syncMessages(result.data?.messages, result.data?.chatEnded)
                }

                is Result.Error -> Unit
            }
        }
    }

    /**
     * Replaces the user before the fetch, so the new request carries the new token and mdn; the
     * agent transcript is left untouched.
     */
    fun startNewSession(userInfos: UserInfos) {
        this.userInfos = userInfos
        messages.clear()
        fetchData(isChatStart = true, action = "main_menu")
    }

    /**
     * On success the stored response makes sendChat and refreshChat usable; responding is reset in
     * both branches.
     */
    fun requestChat(userInfos: UserInfos) = viewModelScope.launch {
        setBusy(false)
        responding = true
        when (
            val result = genesysUseCase.initiateChat.initiate(
                secureKey = userInfos.firstName,
                alias = userInfos.lastName,
                message = userInfos.profile.name
            )
        ) {
            is Result.Success -> {
                setGenesysResponse(result.data)
                responding = false
                inputEnabled = true
                syncMessages(result.data?.messages, result.data?.chatEnded)
            }

            is Result.Error -> {
                responding = false
            }
        }
    }

    /**
     * Does nothing unless an agent session is stored. The transcript is replaced only when the
     * server list is at least as long as the local one. Example: with 3 local entries (including a
     * just-typed echo), a server list of 2 is ignored and a list of 3 replaces it. With null
     * messages the end flag is never checked.
     */
    fun syncMessages(messages: List<MessagesItem>?, ended: Boolean?) {
        getGenesysResponse()?.run {
            messages?.let {
                if (it.size >= userMessages.size) {
                    userMessages.clear()
                    userMessages.addAll(it)
                }
                // A response with chatEnded set ends the agent chat. The end message appended
                // here also stops the refresh loop.
                if (ended == true)
                    addEndGenesysMessage()
            }
        }
    }

    fun sendChat(message: String) = viewModelScope.launch {
        // The local echo is added before the session check, so it appears even when no agent
        // session exists.
        userMessages.add(
            MessagesItem(
                from = From(nickname = userInfos.firstName + " " + userInfos.lastName, type = UserType.Client),
                text = message,
                type = MessageType.Message
            )
        )
        val g = getGenesysResponse() ?: return@launch
        val chatId = g.chatId ?: return@launch
        when (val result = genesysUseCase.sendChat.send(
            chatId = chatId,
            secureKey = g.secureKey ?: "",
            alias = g.alias ?: "",
            message = message,
            userId = g.userId ?: ""
        )) {
            is Result.Success -> {
                syncMessages(result.data?.messages, result.data?.chatEnded)
                // Starts polling only once; a second send while looping reuses the running loop.
                if (!getLooping())
                    startTheLoop()
            }

            is Result.Error -> {
                ErrorReporter.report(result.exception)
                userMessages.add(
                    MessagesItem(
                        from = From(nickname = resources.getString(StringResources.bot), type = UserType.Agent),
                        text = resources.getString(StringResources.ai_error_message),
                        type = MessageType.Message
                    )
                )
            }
        }
    }

    fun addEndGenesysMessage() {
        // Clearing the flag first stops the loop before the end notice is added.
        setLooping(false)
        userMessages.add(
            MessagesItem(
                from = From(nickname = resources.getString(StringResources.bot), type = UserType.Agent),
                text = resources.getString(StringResources.end_genesys),
                type = MessageType.Message
            )
        )
    }

    /**
     * Defaults are 100 polls every 1 second, so without config the loop lasts about 100 seconds.
     * refreshChat launches its own job and is not awaited, so the delay spaces out the launches,
     * not the replies. After looping turns false, the remaining iterations only count down.
     */
    fun startTheLoop() = viewModelScope.launch {
        setLooping(true)
        // The config is read once at start; changes in later responses do not affect a loop
        // already running.
        val times = getGenesysResponse()?.config?.refreshMaxNumber ?: 100
        val delaySeconds = getGenesysResponse()?.config?.refreshFrequency ?: 1
        repeat(times = times) {
            if (getLooping()) {
                refreshChat()
                delay(delaySeconds * 1000L)
            }
        }
        setLooping(false)
    }

    fun addAgentUnavailableMessage() {
        messages.add(
            element = ItemResponse(
                custom =
                MessageItem(
                    text = resources.getString(StringResources.agent_unavailable),
                    type = CustomType.text,
                    isUser = false,
                ),
            ),
        )
    }

    /**
     * A null request id is sent as reason 0; the rating panel is toggled after the call returns.
     */
    fun sendUserSatisfaction(requestId: Int?, isUserSatisfied: Boolean = true, rating: Int = 0) = viewModelScope.launch {
        satisfactionUseCase.traversalSatisfaction(sessionId = UserInfoEncoder.encode(getUserInfos()), reasonId = requestId ?: 0, flag = isUserSatisfied, score = rating)
        toggleRating()
    }

    fun addWelcomeMessage() {
        messages.add(
            element =
            ItemResponse(
                custom =
                MessageItem(
                    text = resources.getString(StringResources.bienvenue_je_suis_l_assistant_ia_de_inwi_comment_puis_je_vous_aider_aujourd_hui),
                    type = CustomType.ai,
                    isUser = false,
                ),
            ),
        )
    }

    /**
     * The option is recorded with its action and tag so retryLastAction can replay it. A null
     * action only records the entry and fetches nothing.
     */
    fun sendOption(option: OptionsItem) {
        messages.add(
            element =
            ItemResponse(
                custom =
                MessageItem(
                    text = option.title,
                    type = CustomType.text,
                    correspondingAction = option.action,
                    isUser = true,
                    tag = option.tag
                ),
            ),
        )
        option.action?.let { fetchData(isChatStart = false, action = it) }
    }

    fun showLoading() {
        loading = true
    }

    /**
     * The action string is sent as the question, and isChatStart is sent as the mode flag.
     */
    fun fetchData(action: String, isChatStart: Boolean = false) = viewModelScope.launch {
        responding = true
        when (val result = chatUseCase.chat(
                token = getUserInfos().token,
                chatId = UserInfoEncoder.encode(getUserInfos()),
                sessionID = getUserInfos().mdn,
                question = action,
                mode = isChatStart
            )
        ) {
            is Result.Success -> {
                loading = false
                val data = result.data
                data?.let { getMessages2().add(it) }
                responding = false
                // AI stays on when the reply or its aiOn field is null.
                setAiOn(data?.aiOn ?: true)
            }

            is Result.Error -> {
                responding = false
            }
        }
    }

    fun addAiErrorMessage() {
        getMessages2().add(
            element =
            ItemResponse(
                custom =
                MessageItem(
                    text = resources.getString(StringResources.ai_error_message),
                    type = CustomType.ai,
                    isUser = false,
                ),
            ),
        )
    }

    fun getGenesysResponse() = genesysResponse.value

    fun setGenesysResponse(gr: GenesysResponse?) {
        genesysResponse.value = gr
    }

    fun getLimitExceeded() = limitExceeded.value

    fun setLimitExceeded(le: Boolean) {
        limitExceeded.value = le
    }

    fun setLooping(b: Boolean) {
        looping.value = b
    }

    fun getLooping() = looping.value

    /**
     * Returns the live state list, so callers that change it update the UI directly.
     */
    fun getMessages2() = messages

    fun getUserMessages() = userMessages

    fun getRatingVisible() = ratingVisible.value

    fun setRatingVisible(rv: Boolean) {
        ratingVisible.value = rv
    }

    fun getAiOn2() = aiOn.value

    fun setAiOn(aiOn: Boolean) {
        this.aiOn.value = aiOn
    }

    fun getBusy() = busy.value

    fun setBusy(bs: Boolean) {
        busy.value = bs
    }
}
