/*
 * Resolves which of the user's lines is current or selected from the shared AppState indices, and
 * maps that line to its configured services, assistance entries and visible menu items. Most
 * lookups go through getLine, which bounds-checks an index against AppState.userLines, and then
 * branch on the line: offer type B2B2C first, otherwise subscription type HOME or MOBILE. B2B2C
 * and HOME lines match a service whose planProfile equals the line's offer type, while MOBILE
 * lines match on the line's segment, all compared in upper case. Service lists come either from
 * the caller, defaulting to AppState.cachedNumbers, or from the app configuration JSON, which is
 * re-read from preferences and parsed with Gson on each call. Until AppState.userLines and the
 * selection indices are set, most lookups return null, -1, empty strings or empty lists.
 */
package com.eltara.ma.app.util.linemanagement

import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.configuration.AppConfiguration
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Assistance
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Service
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.ServiceConfigurations
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.util.AppState
import encoding.MdnEncoder
import com.eltara.ma.app.common.design.TextBindings

object LineManagementUtils {

    // Runs the case matching the line's offer type, falling back to its subscription type
    fun dispatchByOfferType(
        b2b2cCase: () -> Unit,
        homeCase: () -> Unit,
        mobileCase: () -> Unit,
        index: Int
    ) {
        // Upper-casing makes the match case-insensitive. A missing line or a null offer type gives
        // null, which does not equal "B2B2C", so control falls through to the subscription
        // dispatch.
        val offerType = getLine(index)?.offerType?.uppercase()
        when {
            offerType.equals("B2B2C") -> b2b2cCase()
            else -> dispatchBySubscriptionType(homeCase, mobileCase, index)
        }
    }

    // Runs the case matching the line's subscription type
    fun dispatchBySubscriptionType(
        homeCase: () -> Unit,
        mobileCase: () -> Unit,
        index: Int = getCurrentLineIndex()
    ) {
        val subscriptionType = getLine(index)?.subscriptionType?.uppercase()
        // Any other value runs neither case, so the caller sees no effect. This includes null,
        // which results from an out-of-range index.
        when (subscriptionType) {
            "HOME" -> homeCase()
            "MOBILE" -> mobileCase()
        }
    }

    fun getAssistanceList(
        position: Int = getCurrentLineIndex(),
        servicesList: ArrayList<Service>? = AppState.cachedNumbers
    ): List<Assistance> {
        // Stays empty when no case runs or no service matches, so callers get an empty list rather
        // than null.
        var result: MutableList<Assistance> = mutableListOf()

        dispatchByOfferType(
            b2b2cCase = {
                val listAppConfig = servicesList
                    ?.filter {
                        // B2B2C lines match a service whose planProfile equals the line's offer
                        // type, ignoring case.
                        it.planProfile?.uppercase() == getLine(position)?.offerType?.uppercase()
                    }
                listAppConfig?.forEach {
                    // Each matching service replaces result, so with several matches the last one
                    // in servicesList wins. Only entries whose visible is exactly true are kept;
                    // null counts as hidden.
                    result =
                        it.serviceConfigurations!!.assistance!!
                            .filter { visible -> visible.visible == true } as MutableList<Assistance>
                }
            },
            homeCase = {
                val listAppConfig = servicesList
                    ?.filter {
                        // HOME lines match on offer type, the same way B2B2C lines do, not on
                        // segment.
                        it.planProfile?.uppercase() ==
                                getLine(position)?.offerType?.uppercase()
                    }
                listAppConfig?.forEach {
                    result =
                        it.serviceConfigurations!!.assistance!!
                            .filter { visible -> visible.visible == true } as MutableList<Assistance>
                }
            },
            mobileCase = {
                val listAppConfig =
                    servicesList
                        ?.filter {
                            // MOBILE lines compare planProfile with the line's segment instead of
                            // its offer type.
                            it.planProfile?.uppercase() == getLine(position)?.segment?.uppercase()
                        }
                listAppConfig?.forEach {
                    result =
                        it.serviceConfigurations!!.assistance!!
                            .filter { visible -> visible.visible == true } as MutableList<Assistance>
                }
            },
            index = position
        )

        return result
    }

    /**
     * This is a getter, so each read re-parses the stored configuration for whichever line is
     * current at that moment.
     */
    val serviceConfigurations2: ServiceConfigurations? get() = getServiceConfigurationsForLine(getCurrentLineIndex())

    fun getLine(index: Int): Line? {
        var line: Line? = null
        AppState.userLines?.let {
            // The bounds check keeps negative indices, such as the -1 from getCurrentLineIndex,
            // from throwing; an out-of-range index gives null.
            if (!it.isNullOrEmpty() && index >= 0 && index < AppState.userLines!!.size) {
                line = AppState.userLines!![index]
            }
        }
        return line
    }

    fun findLineByMdn(mdn: String): Line? {
        var line: Line? = null
        AppState.userLines?.let {
            for (tmpLine in AppState.userLines!!) {
                // Uses exact string comparison, so an mdn with different spacing or prefix does
                // not match. The first matching line is returned.
                if (tmpLine.mdn == mdn) {
                    line = tmpLine
                    break
                }
            }
        }
        return line
    }

    fun getSelectedLine(): Line? {
        var line: Line? = null
        if (!AppState.userLines.isNullOrEmpty()) {
            // The selected line follows selectedTabIndex and pageSize. This can differ from the
            // current line used elsewhere here, which selectedPosition picks first.
            line = getLine(getSelectedLineIndex())
        }
        return line
    }

    /**
     * Returns -1 when there are no lines. Otherwise selectedTabIndex takes precedence, and -1
     * there means unset, so pageSize is used instead.
     */
    fun getSelectedLineIndex(): Int {
        if (AppState.userLines.isNullOrEmpty()) return -1

        return when {
            // For example, selectedTabIndex 2 returns 2, while selectedTabIndex -1 with pageSize 1
            // returns 1. getLine then checks the result against the list size.
            AppState.selectedTabIndex != -1 -> AppState.selectedTabIndex
            else -> AppState.pageSize
        }
    }

    fun getSelectedMdn(): String {
        // Empty string when there is no line at the selected index.
        return getSelectedLine()?.mdn ?: ""
    }

    fun getSelectedMdnSegmentationToken(): String {
        return getSelectedLine()?.mdnSegmentationToken ?: ""
    }

    fun getVisibleMaLigne(
        index: Int = getCurrentLineIndex(),
        appConfigList: ArrayList<Service>? = AppState.cachedNumbers
    ): List<Maligne> {
        // Stays empty when no branch applies or no service matches.
        var listServiceConfigurations: List<Maligne> = mutableListOf()

        val offerType = getLine(index)?.offerType?.uppercase()
        if (offerType.equals("B2B2C")) {
            val configList = appConfigList?.filter {
                it.planProfile?.uppercase() == getLine(index)?.offerType?.uppercase()
            }

            configList?.forEach {
                // As in getAssistanceList, the last matching service overwrites the list. Visible
                // entries are sorted ascending by orderConnected.
                listServiceConfigurations = it.serviceConfigurations!!.maLigne!!
                    .filter { visible -> visible.visible == true }
                    .sortedWith(ConnectedOrderComparatorThree()).toMutableList()
            }
        } else {
            // Subscription types other than HOME and MOBILE, including null, leave the list empty.
            when (getLine(index)?.subscriptionType?.uppercase()) {
                "HOME" -> {
                    val configList = appConfigList?.filter {
                        it.planProfile?.uppercase() == getLine(index)?.offerType?.uppercase()
                    }

                    configList?.forEach {
                        listServiceConfigurations = it.serviceConfigurations!!.maLigne!!
                            .filter { visible -> visible.visible == true }
                            .sortedWith(ConnectedOrderComparatorOne()).toMutableList()
                    }
                }
                "MOBILE" -> {
                    val configList = appConfigList?.filter {
                        it.planProfile?.uppercase() == getLine(index)?.segment?.uppercase()
                    }

                    configList?.forEach {
                        listServiceConfigurations =
                            it.serviceConfigurations!!.maLigne!!
                                .filter { visible -> visible.visible == true }
                                .sortedWith(ConnectedOrderComparatorTwo()).toMutableList()
                    }
                }
            }
        }

        return listServiceConfigurations
    }

    fun getOfferName(index: Int): String {
        val line = getLine(index)

        // Uses the French or Arabic name of the line at index. When that name is null, it falls
        // back to offerName of the current line rather than the line at index, and then to an
        // empty string.
        return if (TextBindings.isFrench) {
            line?.offernameFr ?: getCurrentLine()?.offerName
        } else {
            line?.offernameAr ?: getCurrentLine()?.offerName
        } ?: ""
    }

    /**
     * Treats a null list like an empty one, so callers can iterate without null checks.
     */
    fun getLines(): List<Line> = AppState.userLines.takeUnless { it.isNullOrEmpty() } ?: emptyList()

    /**
     * Relies on Line equality and returns -1 when the line is absent.
     */
    fun indexOfLine(line: Line) = getLines().indexOf(line)

    // section line management

    fun getCurrentLine(): Line? {
        val list = AppState.userLines ?: return null
        if (list.isEmpty()) return null
        // Once onboardingDone is set there is no current line, even if userLines is populated.
        if (AppState.onboardingDone) return null

        val index = getCurrentLineIndex()
        if (index < 0 || index >= list.size) return null

        return list[getCurrentLineIndex()]
    }

    fun getCurrentLineIndex(): Int {
        if (AppState.userLines.isNullOrEmpty()) return -1
        // With a single line the index is always 0, whatever selectedPosition holds.
        if (AppState.userLines!!.size == 1) return 0

        // For example, with three lines, selectedPosition -1 and selectedTabIndex 1 give 1, while
        // selectedPosition 2 gives 2 whatever the tab. The result can still be -1, which
        // getCurrentLine and getLine reject.
        return when {
            // selectedPosition overrides selectedTabIndex, and -1 means unset.
            AppState.selectedPosition != -1 -> AppState.selectedPosition
            else -> AppState.selectedTabIndex
        }
    }

    fun getCurrentMdn() = getCurrentLine()?.mdn ?: ""
    /**
     * Drops the first character, strips all whitespace and prefixes "212". For example, "0612 345"
     * becomes "612345" and then "212612345"; with no current line the result is just "212".
     */
    fun getFormattedMsisdn() = "212" + getCurrentMdn().drop(1).replace("\\s".toRegex(), "")
    /**
     * Passes the current mdn to MdnEncoder, or an empty string when there is no current line.
     */
    fun getEncodedMdn() = MdnEncoder.encode(getCurrentMdn())
    fun getCurrentOfferName(): String = getOfferName(getCurrentLineIndex())

    fun getCurrentMdnSegmentationToken(): String {
        return when (val currentLine = getCurrentLine()) {
            null -> ""
            else -> currentLine.mdnSegmentationToken ?: ""
        }
    }

    /**
     * Unlike getAssistanceList, this ignores AppState.cachedNumbers and re-reads the services from
     * the configuration JSON in preferences. It keeps every service whose planProfile matches, not
     * just one.
     */
    fun getServicesForLine(index: Int = getCurrentLineIndex()): ArrayList<Service> {
        val offerType = getLine(index)?.offerType?.uppercase()
        val listServiceConfigurations: ArrayList<Service>
        if (offerType.equals("B2B2C")) {
            listServiceConfigurations =
                (GsonBuilder().create().fromJson(
                    PreferencesHolder.getPreferences().getString("APP-Configuration3.26.1", null),
                    AppConfiguration::class.java
                )?.services as ArrayList<Service>).filter {
                    it.planProfile?.uppercase() == getLine(index)?.offerType?.uppercase()
                } as ArrayList<Service>
        } else {
            when (getLine(index)?.subscriptionType?.uppercase()) {
                "HOME" -> {
                    listServiceConfigurations =
                        (GsonBuilder().create().fromJson(
                            PreferencesHolder.getPreferences().getString("APP-Configuration3.26.1", null),
                            AppConfiguration::class.java
                        )?.services as ArrayList<Service>)
                            .filter {
                                it.planProfile?.uppercase() ==
                                        getLine(index)?.offerType?.uppercase()
                            } as ArrayList<Service>
                }
                "MOBILE" -> {
                    listServiceConfigurations =
                        (GsonBuilder().create().fromJson(
                            PreferencesHolder.getPreferences().getString("APP-Configuration3.26.1", null),
                            AppConfiguration::class.java
                        )?.services as ArrayList<Service>).filter {
                            it.planProfile?.uppercase() ==
                                    getLine(index)?.segment?.uppercase()
                        } as ArrayList<Service>
                }
                else -> {
                    // Unknown or null subscription types give an empty list; an out-of-range index
                    // produces a null type.
                    listServiceConfigurations = arrayListOf()
                }
            }
        }

        return listServiceConfigurations
    }

    fun getServiceConfigurationsForLine(index: Int): ServiceConfigurations? {
        // When onboardingDone is set, the index is ignored and the service whose planProfile is
        // VISITEUR supplies the configurations.
        if (AppState.onboardingDone) {
            return (GsonBuilder().create().fromJson(
                PreferencesHolder.getPreferences().getString("APP-Configuration3.26.1", null),
                AppConfiguration::class.java
            )?.services as ArrayList<Service>?)?.firstOrNull {
                it.planProfile?.uppercase() == "VISITEUR".uppercase()
            }
                ?.serviceConfigurations
        }

        // Returns the first matching service, whereas getAssistanceList and getVisibleMaLigne keep
        // the last. HOME matches on offer type, MOBILE on segment, and any other type gives null.
        val line = getLine(index)

        return if (line?.offerType?.uppercase().equals("B2B2C")) {
            (GsonBuilder().create().fromJson(
                PreferencesHolder.getPreferences().getString("APP-Configuration3.26.1", null),
                AppConfiguration::class.java
            )?.services as ArrayList<Service>?)?.firstOrNull {
                it.planProfile?.uppercase() ==
                        line?.offerType?.uppercase()
            }?.serviceConfigurations
        } else {
            when (line?.subscriptionType?.uppercase()) {
                "HOME" -> {
                    (GsonBuilder().create().fromJson(
                        PreferencesHolder.getPreferences().getString("APP-Configuration3.26.1", null),
                        AppConfiguration::class.java
                    )?.services as ArrayList<Service>?)?.firstOrNull {
                            it.planProfile?.uppercase() ==
                                    line?.offerType?.uppercase()
                    }
                    ?.serviceConfigurations
                }
                "MOBILE" -> {
                    (GsonBuilder().create().fromJson(
                        PreferencesHolder.getPreferences().getString("APP-Configuration3.26.1", null),
                        AppConfiguration::class.java
                    )?.services as ArrayList<Service>?)?.firstOrNull {
                            it.planProfile?.uppercase() ==
                                    line?.segment?.uppercase()
                    }
                    ?.serviceConfigurations
                }
                else -> null
            }
        }
    }

    // section line calculations

    fun indexOfLineInUserLines(line: Line) = AppState.userLines?.indexOf(line) ?: -1

    /**
     * True only when the stored connectedUser parses to a non-null ClientResponse and the stored
     * stay_connected value parses to Boolean true. A missing preference makes Gson return null, so
     * the result is false.
     */
    fun isStayConnected(): Boolean {
        return GsonBuilder().create().fromJson(
            PreferencesHolder.getPreferences().getString("connectedUser", null),
            ClientResponse::class.java
        ) != null
                && GsonBuilder().create().fromJson(
            PreferencesHolder.getPreferences().getString("stay_connected", null),
            Boolean::class.javaObjectType
        ) == true
    }

    /**
     * Orders Maligne entries ascending by orderConnected; compareValues puts null before any
     * value. getVisibleMaLigne uses it for HOME lines.
     */
    class ConnectedOrderComparatorOne: Comparator<Maligne>{
        override fun compare(p0: Maligne, p1: Maligne): Int {
            return compareValues(
                p0.orderConnected,
                p1.orderConnected
            )
        }
    }

    /**
     * Same ordering as ConnectedOrderComparatorOne, used by getVisibleMaLigne for MOBILE lines.
     */
    class ConnectedOrderComparatorTwo: Comparator<Maligne> {
        override fun compare(p0: Maligne, p1: Maligne): Int {
            return compareValues(
                p0.orderConnected,
                p1.orderConnected
            )
        }
    }

    /**
     * Same ordering as ConnectedOrderComparatorOne, used by getVisibleMaLigne for B2B2C lines.
     */
    class ConnectedOrderComparatorThree: Comparator<Maligne>{
        override fun compare(p0: Maligne, p1: Maligne): Int {
            return compareValues(
                p0.orderConnected,
                p1.orderConnected
            )
        }
    }
}
