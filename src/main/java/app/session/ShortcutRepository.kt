/*
 * Keeps shortcut lists and line selection for the session on top of the shared AppState and the
 * app configuration. Shortcut lists are stored as JSON in preferences under a key that combines a
 * tag, the current line's MDN and a given MDN; load, add and remove read, change and rewrite the
 * whole list. Line lookups go through the lines getter, and the index getters derive the current
 * and selected line from AppState fields with range checks. Service configurations are chosen by
 * comparing a profile, taken from the line or fixed, with each service's planProfile.
 */
package app.session

import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.data.models.configuration.AppConfigurationProvider
import com.eltara.ma.app.data.models.favourite.Favourite
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Assistance
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.ServiceConfigurations
import com.eltara.ma.app.data.models.shortcut.ShortcutsItem
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.util.AppState
import logging.Logger

class ShortcutRepository(val appConfig: AppConfigurationProvider) {


    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------
    val userType: Int
        get() = AppState.retryLimit

    /**
     * Returns the vas of the first defaultShortcuts entry with this tag, or an empty list when
     * there is no configuration or no match.
     */
    fun getDefaultShortcuts(tag: String) =
        appConfig.getConfiguration()?.defaultShortcuts
            ?.firstOrNull { it.tag == tag }
            ?.vas.orEmpty()

    val isCustomMode: Boolean
        get() = AppState.connect

    fun loadShortcuts(tag: String, mdn: String): MutableList<Favourite> {
        val key = buildShortcutKey(tag, mdn)
        // The stored value is itself a JSON-encoded string, so it is first decoded to a String and
        // then parsed as a list; a missing key gives null and an empty list.
        val json: String? = GsonBuilder().create().fromJson(PreferencesHolder.preferences.getString(key, null), String::class.java)
        return if (json == null) mutableListOf() else try {
            // A stored JSON null makes fromJson return null, so !! throws and the catch below
            // returns an empty list, just as for malformed JSON.
            Gson().fromJson<MutableList<Favourite>>(json, FavouriteListType().type)!!
        } catch (e: Exception) {
            Logger.tag("loadShortcutsUser").log("Invalid JSON: ${e.message}")
            mutableListOf()
        }
    }

    fun removeShortcut(tag: String, mdn: String, actionCode: String) {
        val mutablelist: MutableList<Favourite> = loadShortcuts(tag, mdn)
        // removeIf drops every entry with that actionCode; storage is rewritten only when at least
        // one was removed.
        if (mutablelist.removeIf { it.actionCode == actionCode })
            saveShortcuts(tag, mdn, mutablelist)
    }

    fun saveShortcuts(tag: String, mdn: String, shortcuts: List<Favourite>) {
        val key = buildShortcutKey(tag, mdn)
        PreferencesHolder.remove(key)
        PreferencesHolder.saveObject(Gson().toJson(shortcuts), key)
    }

    fun getAvailableShortcuts(tag: String): List<ShortcutsItem> {
        val services = appConfig.getServices()

        // Entries are flattened across all services, and services without configurations add
        // nothing.
        val maLigne  = services.map { it.serviceConfigurations?.maLigne ?: emptyList() }.flatten()
        val assistance = services.map { it.serviceConfigurations?.assistance ?: emptyList() }.flatten()

        // distinctBy keeps the first item per actionCode, so a maLigne entry wins over an
        // assistance entry with the same code.
        val shortcuts = (
                maLigne.filter { it.visible == true }.map { it.malignToShortcut() }
                        + assistance.filter { it.visible == true }.map { it.assistanceToShortcut() }
                ).distinctBy { it.actionCode }
        val functionalities = appConfig.getConfiguration()?.defaultShortcuts
            ?.firstOrNull { ds -> ds.tag == tag }?.functionalities ?: emptyList()
        // Only codes listed in the tag's functionalities survive; with no matching
        // defaultShortcuts entry the result is empty.
        return shortcuts.filter { it.actionCode in functionalities }
    }

    fun addShortcut(tag: String, mdn: String, item: Favourite) {
        val favourites: MutableList<Favourite> = loadShortcuts(tag, mdn)
        // Duplicates are detected by titleFr, not actionCode, so two entries with the same code
        // but different titles can both be stored.
        if (favourites.none { it.titleFr == item.titleFr }) {
            favourites.add(item)
            saveShortcuts(tag, mdn, favourites)
        }
    }

    /** Assistance features matching the user's current connection state, sorted by order. */
    fun getAssistanceFeatures(lineIndex: Int, isConnected: Boolean = AppState.connect): List<Assistance> {
        val services = findServiceConfigurations(lineIndex)
        return (services?.assistance
            ?.filter {
                // Hidden items and featureIds 5 to 9 are always dropped; level 2 items are kept
                // only when isConnected is true.
                it.visible == true
                        && it.featureId !in listOf(5, 6, 7, 8, 9)
                        && (isConnected || it.level != 2)
            }
            ?: emptyList())
            .sortedWith(if (userType != 1 && !isConnected) ConnectedOrderComparator() else NonConnectedOrderComparator())
    }

    fun getLine(index: Int): Line? = lines.getOrNull(index)

    fun findLine(mdn: String): Line? =
        lines.find { it.mdn.equals(mdn) }

    /** Find the segmentation token of the line with the given [mdn] */
    fun findSegmentationToken(mdn: String): String =
        findLine(mdn)?.mdnSegmentationToken ?: ""

    val currentLine: Line?
        get() = lines.getOrNull(currentLineIndex)

    val selectedLine: Line?
        get() = lines.getOrNull(selectedIndex)

    val currentLineIndex: Int
        get() = if (lines.isNotEmpty())
            /**
             * AppState.selectedIndex wins if in range, then currentIndex, else 0. Example: 3
             * lines, selectedIndex 5, currentIndex 1 gives 1; no lines gives -1.
             */
            if (AppState.selectedIndex >= 0 && AppState.selectedIndex < lines.size) AppState.selectedIndex
            else if (AppState.currentIndex >= 0 && AppState.currentIndex < lines.size) AppState.currentIndex
            else 0
        else -1

    val selectedIndex: Int
        get() = if (lines.isNotEmpty()) {
            // When userType is 1 the first line is always selected; otherwise an in-range
            // AppState.position is used, then currentLineIndex.
            if (userType == 1) 0
            else if (AppState.position >= 0 && AppState.position < lines.size) AppState.position
            else currentLineIndex
        } else -1

    fun selectLine(lines: List<Line>, tag: String?, mdn: String?, retryLimit: Int, trackWithoutAccount: (newLine: Line?) -> Unit): Line? {
        var newLine: Line? = null

        // lines must be non-empty on this path, since first() throws on an empty list.
        if (retryLimit == 1) {
            newLine = lines.first()
            trackWithoutAccount(newLine)
        } else {
            val listSize = lines.size
            if (AppState.position >= 0 && AppState.position < listSize) {
                newLine = lines.get(AppState.position)

                // Only when tag and mdn are both present and differ can a line with that MDN
                // replace the line at AppState.position.
                if (tag.isNullOrEmpty() || mdn.isNullOrEmpty() || tag == mdn) { // nothing to do
                } else {
                    // prefer the line whose MDN matches [mdn], if any
                    val lineByMdn = lines.find { it.mdn == mdn }
                    if (lineByMdn != null) newLine = lineByMdn
                }
                // Keeps AppState.position pointing at whichever line was chosen.
                AppState.position = lines.indexOf(newLine)
            } else {
                // An out-of-range position picks the first main line, or null if none, and leaves
                // AppState.position unchanged.
                newLine = lines.firstOrNull { it.isMain == true }
            }
        }
        return newLine
    }

    val currentMdn: String
        get() = currentLine?.mdn.orEmpty()



    /** Find the MDN of the currently selected line */
    val selectedMdn: String
        get() = selectedLine?.mdn.orEmpty()

    /** Find the Tag of the currently selected line */
    val selectedTag: String
        get() = selectedLine?.tag.orEmpty()

    /** Find the segmentation token of the currently selected line */
    val selectedSegmentationToken: String
        get() = selectedLine?.mdnSegmentationToken ?: ""


    val currentServiceConfigurations: ServiceConfigurations?
        get() =findServiceConfigurations(selectedIndex)

    /**
     * An empty or null AppState.lineList yields a fresh empty list, so changes to it are not
     * stored in AppState.
     */
    val lines: ArrayList<Line>
        get() = AppState.lineList
            ?.takeIf { it.isNotEmpty() }
            ?: ArrayList()

    fun saveSelectedLine(index: Int) {
        AppState.position = index
        AppState.selectedPosition = index
        AppState.selectedOfferName = selectedMdn
    }


    fun removeLine(selectedLine: Line?, lines: List<Line?>) {
        // The order matters: savedIndex takes the removed line's index, selectedIndex is then
        // computed from the current position, and saveSelectedLine uses the currentLineIndex
        // derived from that new selectedIndex.
        saveSelectedIndex(lines.indexOf(selectedLine))
        AppState.selectedIndex = selectedIndex
        saveSelectedLine(currentLineIndex)
        AppState.selectedMode = null
    }

    fun saveSelectedIndex(selectedIndex: Int) {
        AppState.savedIndex = selectedIndex
    }

    fun indexOfLine(line: Line): Int = lines.indexOf(line)

    fun saveLines(list: ArrayList<Line>) {
        // The old list is emptied in place before being replaced, so any other holder of that
        // reference sees it empty.
        AppState.lineList?.clear()
        AppState.lineList = list
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    fun buildShortcutKey(tag: String, mdn: String) =
        "raccourcis_${tag}_${currentMdn}_$mdn"


    /**
     * Resolves [ServiceConfigurations] for the line at [index].
     */
    fun findServiceConfigurations(index: Int): ServiceConfigurations? {
        val visitorMode = AppState.connect

        // Visitor mode: always take the VISITEUR config
        if (visitorMode) {
            val services = appConfig.getServices()

            return services.find {
                // Matching ignores case; if no service has this planProfile, the result is null.
                it.planProfile?.uppercase() == "VISITEUR".uppercase()
            }?.serviceConfigurations
        }

        // Connected mode: match the line's profile
        val services = appConfig.getServices()

        // An index out of range, including -1 when there are no lines, yields null.
        val line = getLine(index) ?: return null

        // B2B2C offers and HOME subscriptions match on offerType, and all others match on segment.
        val profile = when {
            line.offerType.equals("B2B2C", ignoreCase = true) -> line.offerType
            line.subscriptionType.equals("HOME", ignoreCase = true) -> line.offerType
            else -> line.segment
        }

        return services.find {
            // A null profile matches a service whose planProfile is also null, since both sides
            // are then null.
            it.planProfile?.uppercase() == profile?.uppercase()
        }?.serviceConfigurations
    }
    /**
     * Builds a fallback shortcut entry.
     */
    fun createDefaultFavourite(orderPlusItem: Int): Favourite =
        Favourite(
            actionCode = "first",
            connectedOnly = true,
            featureId = 1,
            titleFr = "app_raccourci_003".getMessage(),
            titleAr = "app_raccourci_003".getMessage(),
            isAddItem = true,
            visible = true,
            orderConnected = 1,
            orderNonConnected = 2,
            orderPlusItem = orderPlusItem
        )

    /**
     * Pads [list] to four entries by appending default entries.
     */
    fun padShortcuts(list: MutableList<Favourite>): MutableList<Favourite> {
        // Adds 4 minus size entries, and none when the list already has four or more. Example: two
        // items with largest orderPlusItem 3 get defaults numbered 4 and 5.
        repeat(4 - list.size) {
            list.add(
                element = createDefaultFavourite(
                    orderPlusItem = (list.maxOfOrNull { it.orderPlusItem ?: 0 } ?: 0) + 1
                )
            )
        }
        return list
    }
}
