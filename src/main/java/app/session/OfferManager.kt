/*
 * Works out which cached line the screen refers to and derives that line's mdn, ICCID, offer name,
 * segmentation token and service data from shared AppState and stored preferences. Lines come from
 * AppState.cachedTransactions and are picked by one of two index rules: getActiveLineIndex
 * (retryLimit, selectedPosition, selectedTabIndex) feeds the "active" getters, and
 * getLineIndexOrZero (selectedTabIndex, pageSize) feeds the "current" ones. Service data is tied
 * to a line by comparing each Service's planProfile, ignoring case, with the line's offerType
 * (B2B2C offers and HOME subscriptions) or its segment (MOBILE subscriptions). The service
 * configuration is parsed from the JSON preference on every call. The Maligne and Assistance lists
 * read AppState.cachedNumbers by default, and the object keeps no state of its own.
 */
package app.session

import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.configuration.AppConfiguration
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Assistance
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Service
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.ServiceConfigurations
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.util.AppState
import phone.format.PhoneFormatter

object OfferManager {

    /**
     * Returns the cached lines, or an empty list when the cache is null or empty, so callers can
     * use the result without a null check.
     */
    fun getLines(): List<Line> = AppState.cachedTransactions?.takeIf { it.isNotEmpty() } ?: emptyList()

    /**
     * Finds the position by equals, giving -1 when the line is not cached.
     */
    fun getLinePosition(line: Line): Int = getLines().indexOf(line)

    fun getLine(lineIndex: Int): Line? = getLines().getOrNull(lineIndex)

    /**
     * Returns line.copy() typed as Any?, so callers must cast it before using Line members.
     */
    fun buildLineInfo(line: Line): Any? = line.copy()

    /**
     * Returns a line only while AppState.onboardingDone is false and getActiveLineIndex falls
     * inside the list. Once onboarding is done the result is null, so getActiveMdn, getActiveIccid
     * and getCurrentSegmentationToken then return an empty string.
     */
    fun getActiveLine(): Line? {
        val lines = AppState.cachedTransactions ?: return null
        if (lines.isEmpty()) return null
        if (AppState.onboardingDone.not()) {
            if (getActiveLineIndex() in 0 until lines.size) {
                return lines[getActiveLineIndex()]
            }
        }
        return null
    }

    /**
     * Picks the index in priority order: 0 when retryLimit is 1, else selectedPosition unless it
     * is -1, else selectedTabIndex. Example: retryLimit 2, selectedPosition -1 and
     * selectedTabIndex 3 give 3. The value is not range-checked, and -1 means there are no lines.
     */
    fun getActiveLineIndex(): Int {
        val lines = AppState.cachedTransactions
        if (lines.isNullOrEmpty()) return -1
        return when {
            AppState.retryLimit == 1 -> 0
            AppState.selectedPosition != -1 -> AppState.selectedPosition
            else -> AppState.selectedTabIndex
        }
    }

    fun getActiveMdn():String{
        return getActiveLine()?.mdn ?: ""
    }

    fun getActiveIccid(): String {
        return getActiveLine()?.iccid ?: ""
    }


    /**
     * Takes the French or Arabic offer name from the line at lineIndex, depending on
     * TextBindings.isFrench. When that line or name is missing it falls back to the active line's
     * offerName, not the name at lineIndex, and then to an empty string.
     */
    fun getOfferName(lineIndex:Int): String {
              return  if(TextBindings.isFrench) getLineAt(lineIndex)?.offernameFr ?: getActiveLine()?.offerName ?: ""
                  else getLineAt(lineIndex)?.offernameAr ?: getActiveLine()?.offerName ?: ""
    }
    
    // Drops the first digit, prefixes the 212 country code and strips whitespace
    fun getInternationalMdn():String{
     // An empty mdn (no active line) gives "212". Example: "0612 34 56 78" becomes
     // "212612345678".
     return   "212"+getActiveMdn().drop(1).replace("\\s".toRegex(),"")
    }
    
    /**
     * Passes the active mdn to PhoneFormatter.normalizePhone; that mdn is empty when there is no
     * active line.
     */
    fun getEncryptedMdn():String{
        return PhoneFormatter.normalizePhone(getActiveMdn())
    }

    /**
     * Selects selectedTabIndex, or pageSize when the tab index is -1, and gives 0 when there are
     * no lines. Example: three lines, selectedTabIndex -1 and pageSize 2 give 2. The result is not
     * checked against the list size.
     */
    fun getLineIndexOrZero(): Int {
        val lines = AppState.cachedTransactions
        if (lines.isNullOrEmpty()) return 0
        return when {
            AppState.selectedTabIndex != -1 -> AppState.selectedTabIndex
            else -> AppState.pageSize
        }
    }

    /**
     * Makes the same choice as getLineIndexOrZero, except that having no lines gives -1.
     */
    fun getLineIndexOrMinusOne(): Int {
        val lines = AppState.cachedTransactions
        if (lines.isNullOrEmpty()) return -1
        return when {
            AppState.selectedTabIndex != -1 -> AppState.selectedTabIndex
            else -> AppState.pageSize
        }
    }

    /**
     * Unlike getActiveMdn, this goes through getCurrentLine, which ignores onboardingDone and uses
     * the selectedTabIndex/pageSize index.
     */
    fun getCurrentMdn():String{
        return getCurrentLine()?.mdn ?: ""
    }

    /**
     * Uses the active index, so this name and getCurrentLine can refer to different lines when the
     * two index rules disagree.
     */
    fun getCurrentOfferName(): String { return getOfferName(getActiveLineIndex()) }
    fun getCurrentLine(): Line? {
        val lines = AppState.cachedTransactions
        return if (!lines.isNullOrEmpty()) {
            // An index outside lines gives null.
            lines.getOrNull(getLineIndexOrZero())
        } else null

    }
    /**
     * Reads the token from the active line, which is always null after onboarding; the next getter
     * reads the current line instead.
     */
    fun getCurrentSegmentationToken(): String { return  getActiveLine()?.mdnSegmentationToken ?: "" }
    fun getCurrentMdnSegmentationToken(): String { return  getCurrentLine()?.mdnSegmentationToken ?: "" }

    fun getCurrentServiceConfigurations(): ServiceConfigurations? {
        return getServiceConfigurations2(getActiveLineIndex())
    }

    /**
     * Parses the configuration JSON stored under the preference key and returns the
     * serviceConfigurations of the first Service whose planProfile matches, ignoring case. After
     * onboarding the match is the VISITEUR profile and selectedTabIndex is unused. Otherwise the
     * line's offerType is matched for B2B2C offers and HOME subscriptions, its segment for MOBILE
     * ones, and any other subscription type leaves the result null.
     */
    fun getServiceConfigurations2(selectedTabIndex:Int): ServiceConfigurations? {
        var serviceConfiguration:ServiceConfigurations? = null
            if(AppState.onboardingDone){
                val servicesConfiguration =
                    GsonBuilder().create().fromJson(
                        PreferencesHolder.getPreferences()
                            .getString("APP-Configuration3.26.1", null),
                        AppConfiguration::class.java
                    )?.services as? ArrayList<Service>
                serviceConfiguration = servicesConfiguration?.find {
               it.planProfile?.uppercase() == "VISITEUR".uppercase()
                }?.serviceConfigurations
            }
            else {
                // The B2B2C test comes first, so a B2B2C line is matched on offerType whatever its
                // subscriptionType is. Example: offerType "b2b2c_pro" uppercases to "B2B2C_PRO",
                // which contains "B2B2C", and then matches a planProfile of "B2B2C_PRO" in any
                // case.
                if (getLineAt(selectedTabIndex)?.offerType?.uppercase()?.contains("B2B2C") == true) {
                    val servicesConfiguration = GsonBuilder().create().fromJson(
                        PreferencesHolder.getPreferences()
                            .getString("APP-Configuration3.26.1", null),
                        AppConfiguration::class.java
                    )?.services as ArrayList<Service>
                    serviceConfiguration = servicesConfiguration.find {
                        it.planProfile?.uppercase() == getLineAt(selectedTabIndex)?.offerType?.uppercase()
                    }?.serviceConfigurations
                } else {
                    when (getLineAt(selectedTabIndex)?.subscriptionType?.uppercase()) {
                        "HOME" -> {
                            val servicesConfiguration = GsonBuilder().create().fromJson(
                                PreferencesHolder.getPreferences()
                                    .getString("APP-Configuration3.26.1", null),
                                AppConfiguration::class.java
                            )?.services as ArrayList<Service>
                            serviceConfiguration = servicesConfiguration.find {
                                it.planProfile?.uppercase() == getLineAt(selectedTabIndex)?.offerType?.uppercase()
                            }?.serviceConfigurations
                        }

                        "MOBILE" -> {
                            val servicesConfiguration = GsonBuilder().create().fromJson(
                                PreferencesHolder.getPreferences()
                                    .getString("APP-Configuration3.26.1", null),
                                AppConfiguration::class.java
                            )?.services as ArrayList<Service>
                            serviceConfiguration = servicesConfiguration.find {
                                // Mobile lines are matched on segment, not offerType.
                                it.planProfile?.uppercase() == getLineAt(selectedTabIndex)?.segment?.uppercase()
                            }?.serviceConfigurations
                        }
                    }
                }
            }


        return serviceConfiguration
    }


    /**
     * Chooses branches like getServiceConfigurations2 without the onboarding case, but returns
     * every matching Service rather than the first. A missing line or any other subscription type
     * gives an empty list.
     */
    fun getLineServices(selectedTabIndex:Int= getActiveLineIndex()):ArrayList<Service>{
        return when {
            getLineAt(selectedTabIndex)?.offerType?.uppercase()?.contains("B2B2C") == true -> {
                (GsonBuilder().create().fromJson(
                    PreferencesHolder.getPreferences()
                        .getString("APP-Configuration3.26.1", null),
                    AppConfiguration::class.java
                )?.services as ArrayList<Service>).filter { it.planProfile?.uppercase() == getLineAt(selectedTabIndex)?.offerType?.uppercase()} as ArrayList<Service>
            }
            getLineAt(selectedTabIndex)?.subscriptionType?.uppercase() == "HOME" -> {
                (GsonBuilder().create().fromJson(
                    PreferencesHolder.getPreferences()
                        .getString("APP-Configuration3.26.1", null),
                    AppConfiguration::class.java
                )?.services as ArrayList<Service>).filter { it.planProfile?.uppercase() == getLineAt(selectedTabIndex)?.offerType?.uppercase()} as ArrayList<Service>
            }
            getLineAt(selectedTabIndex)?.subscriptionType?.uppercase() == "MOBILE" -> {
                (GsonBuilder().create().fromJson(
                    PreferencesHolder.getPreferences()
                        .getString("APP-Configuration3.26.1", null),
                    AppConfiguration::class.java
                )?.services as ArrayList<Service>).filter { it.planProfile?.uppercase() == getLineAt(selectedTabIndex)?.segment?.uppercase() } as ArrayList<Service>
            }
            else-> arrayListOf()
        }
    }

    // When several services match, the last one's list is returned
    fun getMaLigneList(selectedTabIndex:Int = getActiveLineIndex(), appServices:ArrayList<Service>? = AppState.cachedNumbers):List<Maligne>{
        // Starts empty, so having no matching branch, a null appServices or no matching service
        // returns an empty list.
        var resultList:List<Maligne> = arrayListOf()
        when {
            getLineAt(selectedTabIndex)?.offerType?.uppercase()?.contains("B2B2C") == true -> {
                if(appServices != null ){
            val listeSevice  = appServices.filter {
                    it.planProfile?.uppercase() == getLineAt(selectedTabIndex)?.offerType?.uppercase()
                } as ArrayList<Service>

                    // Each matching service overwrites resultList with its entries whose visible
                    // is true, sorted by orderConnected; entries with visible false or null are
                    // dropped. Example: visible entries with orderConnected 3, null and 1 come out
                    // as null, 1, 3.
                    listeSevice.forEach { service->
                        resultList = service.serviceConfigurations!!.maLigne!!.filter {
                            it.visible == true }.sortedWith(B2b2cMaligneComparator()).toList()
                    }

            }
            }
            // Reached only for lines that are not B2B2C; the HOME profile match uses offerType.
            getLineAt(selectedTabIndex)?.subscriptionType?.uppercase() == "HOME" -> {
                if(appServices != null ){
                    val listeSevice  = appServices.filter {
                        it.planProfile?.uppercase() == getLineAt(selectedTabIndex)?.offerType?.uppercase()
                    }

                    listeSevice.forEach { service->
                        resultList = service.serviceConfigurations!!.maLigne!!.filter {
                            it.visible == true }.sortedWith(HomeMaligneComparator()).toList()
                    }

                }
            }
            // Mobile lines match planProfile against segment.
            getLineAt(selectedTabIndex)?.subscriptionType?.uppercase() == "MOBILE" -> {
                if(appServices != null ){
                val listeSevice  = appServices.filter {
                    it.planProfile?.uppercase() == getLineAt(selectedTabIndex)?.segment?.uppercase()
                } as ArrayList<Service>
                listeSevice.forEach { service->
                    resultList = service.serviceConfigurations!!.maLigne!!.filter {
                        it.visible == true  }.sortedWith(MobileMaligneComparator()).toList()
                }
                }
            }
        }
        return resultList
    }

    /**
     * Applies the same line-to-service matching through dispatchByOfferType. The lambdas assign
     * the captured resultList, so the last matching service's visible assistance entries are
     * returned unsorted, and an unmatched line gives an empty list.
     */
    fun getAssistanceList(selectedTabIndex:Int = getActiveLineIndex(), appServices:ArrayList<Service>? = AppState.cachedNumbers):List<Assistance>{
        var resultList:List<Assistance> = arrayListOf()
        dispatchByOfferType(
        b2b2cCase = {
            appServices?.filter {
                it.planProfile?.uppercase() == getLineAt(selectedTabIndex)?.offerType?.uppercase()
            }?.forEach { service->
                resultList = service.serviceConfigurations!!.assistance!!.filter {
                    it.visible == true  }
            }
        },
        homeCase = {
            appServices?.filter {
                it.planProfile?.uppercase() == getLineAt(selectedTabIndex)?.offerType?.uppercase()
            }?.forEach { service->
                resultList = service.serviceConfigurations!!.assistance!!.filter {
                    it.visible == true  }
            }
        },
        mobileCase = {
            appServices?.filter {
                it.planProfile?.uppercase() == getLineAt(selectedTabIndex)?.segment?.uppercase()
            }?.forEach { service->
                resultList = service.serviceConfigurations!!.assistance!!.filter {
                    it.visible == true  }
            }
        }
        ,selectedTabIndex
            )

        return resultList
    }

    /**
     * Runs homeCase or mobileCase according to the line's subscriptionType, ignoring case; a
     * missing line or any other type runs neither.
     */
    fun dispatchBySubscriptionType(
        homeCase: () -> Unit,
        mobileCase: () -> Unit,
        selectedTabIndex:Int = getActiveLineIndex()
    ) {
        when {
            getLineAt(selectedTabIndex)?.subscriptionType?.uppercase() == "HOME" -> {
                homeCase()
            }

            getLineAt(selectedTabIndex)?.subscriptionType?.uppercase() == "MOBILE" -> {
                mobileCase()
            }
        }
    }

    /**
     * A B2B2C offerType takes precedence over subscriptionType, so at most one of the three
     * callbacks runs. Unlike dispatchBySubscriptionType, selectedTabIndex has no default here.
     */
    fun dispatchByOfferType(
        b2b2cCase: () -> Unit,
        homeCase: () -> Unit,
        mobileCase: () -> Unit,
        selectedTabIndex:Int
    ) {
        if (getLineAt(selectedTabIndex)?.offerType?.uppercase()?.contains("B2B2C") == true) {
            // Cas B2B2C : on joue le premier scénario
            b2b2cCase()
        } else {
            // Cas contraire : on distingue le sous-scénario
            dispatchBySubscriptionType(
                homeCase = homeCase,
                mobileCase = mobileCase,
                selectedTabIndex = selectedTabIndex
            )
        }
    }

    /**
     * Does a bounds-checked lookup: a negative index such as -1 from getActiveLineIndex, an index
     * past the end, or having no cached lines gives null.
     */
    fun getLineAt(index: Int): Line? {
        val lines = AppState.cachedTransactions
        return if (!lines.isNullOrEmpty() && index >= 0 && index < lines.size) {
            lines[index]
        } else {
            null
        }
    }

    /**
     * Like getLinePosition, this gives -1 when the line is absent or nothing is cached.
     */
    fun getLineIndex(line: Line) = AppState.cachedTransactions?.indexOf(line) ?: -1
    
    /**
     * Returns the first line whose mdn equals the argument exactly, so a differently spaced number
     * does not match.
     */
    fun findLineByMdn(mdn: String): Line? {
        val lines = AppState.cachedTransactions
        return if (!lines.isNullOrEmpty()) {
            lines.find { line ->
                line.mdn == mdn
            }
        } else {
            null
        }
    }
    /**
     * True only when the connectedUser preference parses to a ClientResponse and stay_connected
     * parses to true. A missing key yields a null string, which Gson parses to null, so the result
     * is then false.
     */
    fun isStayConnected() = GsonBuilder().create().fromJson(
        PreferencesHolder.getPreferences().getString("connectedUser", null),
        ClientResponse::class.java
    ) != null && GsonBuilder().create().fromJson(
        PreferencesHolder.getPreferences().getString("stay_connected", null),
        Boolean::class.java
    ) == true
}
