/*
 * Builds Retrofit service proxies for the chat, AI, Genesys and satisfaction endpoints, and wraps
 * them into use case groups. A create*UseCases call goes through create*Api to buildRetrofit,
 * which pairs a lenient Gson converter with an OkHttpClient from createHttpClient. The object
 * keeps no state. Every call builds new objects, so nothing is cached or shared between the
 * instances it returns.
 */
package app.network2

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import api.AiService
import ma.inwi.chatbot.domain.ai.use_case.Ai
import ma.inwi.chatbot.domain.ai.use_case.AiUseCases
import ma.inwi.chatbot.domain.chat.use_case.Chat
import ma.inwi.chatbot.domain.chat.use_case.ChatUseCases
import ma.inwi.chatbot.domain.genesys.use_case.GenesysUseCase
import ma.inwi.chatbot.domain.genesys.use_case.InitiateChat
import ma.inwi.chatbot.domain.genesys.use_case.RefreshChat
import ma.inwi.chatbot.domain.genesys.use_case.SendChat
import ma.inwi.chatbot.domain.satisfaction.use_case.GetDissatisfactionReasons
import ma.inwi.chatbot.domain.satisfaction.use_case.GlobalSatisfaction
import ma.inwi.chatbot.domain.satisfaction.use_case.SatisfactionUseCase
import ma.inwi.chatbot.domain.satisfaction.use_case.TraversalSatisfaction
import app.chat.api.GenesysChatApi
import chat.ChatApi
import retrofit2.converter.gson.GsonConverterFactory
import data.SatisfactionApi
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object ApiFactory {

    private fun createHttpClient(): OkHttpClient {
        try {
            // Default trust managers
            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            sslContext.init(null, null, java.security.SecureRandom())
            val sslSocketFactory: SSLSocketFactory = sslContext.getSocketFactory()
            // The interceptor below rewrites requests only when the system property standin.url is
            // set. It then swaps in that URL's scheme, host and port and keeps the request's path
            // and query. When the property is unset, the request passes through unchanged. A
            // malformed value makes toHttpUrl throw inside the interceptor when a request is made,
            // not here.
            val builder = OkHttpClient.Builder()
            // -Dstandin.url points every host at the stand-in server
            builder.addInterceptor { chain -> chain.proceed(System.getProperty("standin.url")?.toHttpUrl()?.let { chain.request().newBuilder().url(chain.request().url.newBuilder().scheme(it.scheme).host(it.host).port(it.port).build()).build() } ?: chain.request()) }
            // 60 seconds each
            builder.connectTimeout(60, TimeUnit.SECONDS)
            builder.readTimeout(60, TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);
            return builder.build()
        } catch (e: java.lang.Exception) {
            // Checked exceptions from SSLContext.getInstance or init are rethrown unchecked, so
            // buildRetrofit and its callers declare none.
            throw RuntimeException(e)
        }
    }

    /**
     * Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names or
     * single-quoted strings.
     */
    private fun createGson(): Gson {
        return GsonBuilder()
            .setLenient()
            .create()
    }

    /**
     * Retrofit.Builder.baseUrl throws IllegalArgumentException when baseUrl is not a valid http or
     * https URL, or when it has a path that does not end in '/'. Each call also builds its own
     * Gson and OkHttpClient.
     */
    private fun buildRetrofit(
        baseUrl: String,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(createGson()))
            .client(createHttpClient())
            .build()
    }

    //Chatbot
    fun createChatApi(baseUrl: String): ChatApi {
        return buildRetrofit(baseUrl)
            .create(ChatApi::class.java)
    }

    fun createAiApi(baseUrl: String): AiService {
        return buildRetrofit(baseUrl)
            .create(AiService::class.java)
    }


    //Chatbot USE CASES
    fun createChatUseCases(baseUrl: String): ChatUseCases {
        return ChatUseCases(
            chat = Chat(chatRepository = createChatApi(baseUrl)),
        )
    }

    fun createAiUseCases(baseUrl: String): AiUseCases {
        return AiUseCases(
            ai = Ai(aiRepository = createAiApi(baseUrl)),
        )
    }


    fun createGenesysApi(baseUrl: String): GenesysChatApi {
        return buildRetrofit(baseUrl)
            .create(GenesysChatApi::class.java)
    }

    /**
     * createGenesysApi runs once per argument, so each of the three use cases gets its own
     * GenesysChatApi, Retrofit and OkHttpClient.
     */
    fun createGenesysUseCases(baseUrl: String): GenesysUseCase {
        return GenesysUseCase(
            initiateChat = InitiateChat(genesysRepository = createGenesysApi(baseUrl)),
            sendChat = SendChat(genesysRepository = createGenesysApi(baseUrl)),
            refreshChat = RefreshChat(genesysRepository = createGenesysApi(baseUrl)),
        )
    }

    /**
     * Being private, the satisfaction endpoints are reachable only through the use case group
     * below.
     */
    private fun createSatisfactionApi(baseUrl: String): SatisfactionApi {
        return buildRetrofit(baseUrl)
            .create(SatisfactionApi::class.java)
    }

    /**
     * As with Genesys, each of the three satisfaction use cases receives a separately built
     * SatisfactionApi.
     */
    fun createSatisfactionUseCases(baseUrl: String): SatisfactionUseCase {
        return SatisfactionUseCase(
            traversalSatisfaction = TraversalSatisfaction(satisfactionRepository = createSatisfactionApi(baseUrl)),
            getDissatisfactionReasons = GetDissatisfactionReasons(satisfactionRepository = createSatisfactionApi(baseUrl)),
            globalSatisfaction = GlobalSatisfaction(satisfactionRepository = createSatisfactionApi(baseUrl)),
        )
    }

}
