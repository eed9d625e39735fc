/*
 * Keeps a SatisfactionApi reference and exposes no methods that use it.
 */
package ma.inwi.chatbot.domain.satisfaction.use_case

import data.SatisfactionApi

class GlobalSatisfaction(
    private val satisfactionRepository: SatisfactionApi
)
