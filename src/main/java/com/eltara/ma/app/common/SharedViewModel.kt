/*
 * Acts as the state hub shared by screens: one-off events go out through SharedFlows, while the
 * current line, balance, shortcuts and deals are exposed as StateFlows. The selected line is
 * copied from the repository by a one-second polling loop started in init, or at once by
 * refreshLines. Shortcut changes are written to the repository first, then reloadShortcuts reads
 * them back and publishes the padded list. Balance results enter through handleBalanceState and
 * feed the categories that configuredCategoriesFlow filters and orders with the configuration
 * loaded by refreshBalanceConfig.
 */
package com.eltara.ma.app.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.baseenums.ViewPagerScreenKey
import com.eltara.ma.app.common.deeplink.DeeplinkPayload
import com.eltara.ma.app.data.models.balance.Balance
import com.eltara.ma.app.data.models.balance.BalanceConfiguration
import com.eltara.ma.app.data.models.balance.Category
import com.eltara.ma.app.data.models.configuration.AppConfiguration
import com.eltara.ma.app.data.models.configuration.Carousel
import com.eltara.ma.app.data.models.favourite.Favourite
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.ServiceConfigurations
import com.eltara.ma.app.data.models.offer.Deal
import com.eltara.ma.app.data.models.services.VasItem
import com.eltara.ma.app.data.models.shortcut.ShortcutsItem
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.util.AppState
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.session.ShortcutRepository
import app.image.TextUtils

/**
 * Line selection, shortcut storage and app configuration are read from lineManager; the flows
 * below republish those values for observers.
 */
class SharedViewModel(
    private val lineManager: ShortcutRepository
) : ViewModel() {

    /**
     * A replay of 1 lets a collector that subscribes after emitRefreshTrigger still receive the
     * last trigger.
     */
    private val refreshTrigger = MutableSharedFlow<Boolean>(1, 1)
    val refreshTriggerFlow = refreshTrigger.asSharedFlow()
    /**
     * Maps each trigger to Unit, so observers see only that a trigger happened and not its
     * Boolean.
     */
    val initSignalFlow = refreshTriggerFlow.map { }

    private val _nbrPrompt = MutableSharedFlow<Boolean>(1, 1)
    val nbrPromptFlow = _nbrPrompt.asSharedFlow()

    /**
     * No replay and no buffer, so emit suspends until every current subscriber takes the payload,
     * and payloads sent while nobody collects are lost.
     */
    private val _events = MutableSharedFlow<DeeplinkPayload>()
    internal val deepLinkEvents = _events.asSharedFlow()

    private val _dismissEvents = MutableSharedFlow<BottomSheetManager.DismissEvent>()
    internal val bottomSheetEvents = _dismissEvents.asSharedFlow()

    private val _dismissEvent = MutableSharedFlow<Unit>()
    val dismissEvents = _dismissEvent.asSharedFlow()

    private val _lineUpd = MutableSharedFlow<Pair<String, Boolean>>()
    val lineUpdateEvents = _lineUpd.asSharedFlow()

    private val _mdn = MutableSharedFlow<String>()
    internal val mdnEvents = _mdn.asSharedFlow()

    private val _reset = MutableSharedFlow<Unit>()
    val resetEvents = _reset.asSharedFlow()

    /**
     * Starts from the repository's line at construction and changes only through the polling loop
     * or refreshLines.
     */
    private val _selected = MutableStateFlow(lineManager.selectedLine)
    val selectedLineState = _selected.asStateFlow()

    /**
     * Holds lineManager.selectedIndex and is updated together with the selected line.
     */
    private val _lineList = MutableStateFlow(lineManager.selectedIndex)
    val lineListState = _lineList.asStateFlow()

    private val _sheet = MutableSharedFlow<BottomSheetManager.SheetAction>()
    internal val sheetOpenEvents = _sheet.asSharedFlow()
    private val _sheetCl = MutableSharedFlow<BottomSheetManager.SheetAction>()
    internal val sheetCloseEvents = _sheetCl.asSharedFlow()

    private val _load = MutableSharedFlow<Boolean>(1, 1)
    val loadingEvents = _load.asSharedFlow()

    /**
     * The extra buffer slot lets emitAvatarReload use tryEmit without suspending; with no replay,
     * collectors that subscribe later miss earlier reloads.
     */
    private val _avatarReload = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val avatarReloadFlow = _avatarReload.asSharedFlow()

    /**
     * Starts as Loading until handleBalanceState stores a result.
     */
    private val _balance = MutableStateFlow<UiResult<Balance>>(UiResult.Loading)
    val balanceState = _balance.asStateFlow()

    private val _balanceConfig = MutableStateFlow<BalanceConfiguration?>(null)
    val balanceConfigState = _balanceConfig.asStateFlow()

    private val _balanceCategories = MutableStateFlow<List<Category>?>(null)
    val categoriesState = _balanceCategories.asStateFlow()

    private val _lastUpdateBal = MutableStateFlow<String?>(null)
    val lastUpdateState = _lastUpdateBal.asStateFlow()

    private val _refreshBal = MutableStateFlow(false)
    val balanceRefreshing = _refreshBal.asStateFlow()

    private val _syncingBal = MutableStateFlow(false)
    val balanceSyncing = _syncingBal.asStateFlow()

    private val _pending = MutableStateFlow(false)
    val paymentPending = _pending.asStateFlow()

    private val _shortcutsState = MutableStateFlow<List<Favourite>>(emptyList())
    val shortcutsStateFlow = _shortcutsState.asStateFlow()

    /**
     * One flow per screen key, so each key builds its deal pipeline only once.
     */
    private val dealsCache = mutableMapOf<ViewPagerScreenKey, StateFlow<List<Deal>>>()

    /**
     * Converts the stored favourites to shortcuts and drops entries flagged isAddItem; the
     * upstream stays active for 5 s after the last collector leaves.
     */
    val balanceFlow = _shortcutsState.map { lst ->
        lst.map { it.favouriteToShortcut() }
            .filterNot { it.isAddItem == true }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    val configuredCategoriesFlow: StateFlow<List<Category>> =
        _balanceCategories.combine(balanceConfigState) { cats, cfg ->
            if (cats == null) emptyList()
            else {
                // Names to show come from the config's display list, or else from the first four
                // categories by displayOrder that have a nameFr.
                val disp = cfg?.display ?: cats.sortedWith(CategoryDisplayOrderComparator())
                    .take(4).mapNotNull { it.nameFr }
                // Example without config: categories A(2), B(1), C(3), D(5), E(4) give disp and
                // order B, A, C, E, so the result is B, A, C, E and D is left out.
                val order = cfg?.order ?: cats.sortedWith(CategoryDisplayOrderFallbackComparator())
                    .take(4).mapNotNull { it.nameFr }
                // A shown category whose nameFr is absent from order gets index -1 and sorts ahead
                // of the listed ones.
                cats.filter { it.nameFr in disp }
                    .sortedWith(CategoryNameFrIndexComparator(order))
                    .toList()
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    init {
        // Polls the repository every second and publishes a change of the selected line.
        viewModelScope.launch {
            // Runs until viewModelScope is cancelled; only a change of mdn counts, so other line
            // fields changing under the same mdn are not published.
            while (isActive) {
                val current = _selected.value
                val line = lineManager.selectedLine
                if (current?.mdn != line?.mdn) {
                    _selected.value = line
                    _lineList.value = lineManager.selectedIndex
                }
                // The delay also serves as the cancellation point of the loop.
                delay(1000)
            }
        }
    }

    val serviceConfigurations: ServiceConfigurations?
        get() = lineManager.currentServiceConfigurations

    fun filteredLines(index: Int) = lineManager.getAssistanceFeatures(index)

    fun getDealsForScreen(screenKey: ViewPagerScreenKey): StateFlow<List<Deal>> {
        return dealsCache.getOrPut(screenKey) {
            // The carousel is read once, when a key is first requested, so the cached flow does
            // not see configuration loaded later.
            val allDeals = lineManager.appConfig.getConfiguration()?.carousel ?: emptyList()
            // The deal list is rebuilt each time the selected line changes.
            selectedLineState.map { selectedLine ->
                val filtered = allDeals
                    .filterByScreen(screenKey)
                    .map {
                        Deal(
                            imgUrl = it.imgUrl,
                            title = it.title,
                            description = it.description,
                            redirectionUrl = it.redirectionUrl,
                            redirectId = it.redirectId,
                            displayOrder = it.displayOrder,
                            tags = it.tags,
                            toPublish = it.toPublish,
                            bannerAr = it.bannerAr,
                            bannerFr = it.bannerFr
                        )
                    }
                if (!lineManager.isCustomMode) {
                    // Keeps published deals whose tags contain the line's tag as a
                    // case-insensitive substring, orders them by displayOrder, then drops equal
                    // deals while keeping the first.
                    filtered.filter { it.toPublish && it.tags?.contains(selectedLine?.tag ?: "", ignoreCase = true) == true }
                        .sortedWith(DealDisplayOrderComparator())
                        .distinct()
                } else {
                    // In custom mode a fixed tag replaces the line's tag.
                    filtered.filter { it.toPublish && it.tags?.contains("visiteur_visiteur", ignoreCase = true) == true }
                        .sortedWith(DealDisplayOrderFallbackComparator())
                }
            }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
        }
    }

    val linesList get() = lineManager.lines
    val lineCount get() = lineManager.currentLineIndex
    val currentTag get() = lineManager.selectedSegmentationToken
    val lineType get() = lineManager.userType

    /**
     * Also written to AppState.isNetworkChecking, which isUiBlocked reads.
     */
    internal fun setBalanceRefreshing(b: Boolean) {
        AppState.isNetworkChecking = b
        _refreshBal.value = b
    }

    val isGuestSession get() = AppState.onboardingDone

    val isPrepaidLine get() = lineManager.userType == 1

    /**
     * True when onboardingDone is false or when userType is 1.
     */
    val needsLineSelection get() = !isGuestSession || isPrepaidLine

    fun refreshShortcuts(vasItems: List<VasItem>) {
        val mdn = lineManager.selectedMdn
        val tag = lineManager.selectedTag
        val saved = lineManager.loadShortcuts(tag, mdn)
        // A non-empty saved list is used as it is, and vasItems are then ignored.
        if (saved.isNotEmpty()) {
            val filled = lineManager.padShortcuts(saved)
            _shortcutsState.value = filled
            return
        }
        // Otherwise the defaults for the tag plus the matching VAS services are saved, so the next
        // call takes the saved branch.
        val defaults = getCurrentShortcuts()
        val built = buildVasShortcuts(vasItems)
        val merged = defaults + built
        lineManager.saveShortcuts(tag, lineManager.selectedMdn, merged)
        // Padding is applied only to the published copy, after saving.
        val padded = lineManager.padShortcuts(merged.toMutableList())
        _shortcutsState.value = padded
    }

    /**
     * Shared by every shortcut mutator to republish what the repository now holds.
     */
    fun reloadShortcuts() {
        val mdn = lineManager.selectedMdn
        val tag = lineManager.selectedTag
        val stored = lineManager.loadShortcuts(tag, mdn)
        val padded = lineManager.padShortcuts(stored)
        _shortcutsState.value = padded
    }

    fun refreshBalanceConfig() {
        viewModelScope.launch {
            // paymentPending stays true while the stored configuration is read and parsed.
            _pending.value = true
            val key = buildBalanceConfigKey()
            val json = PreferencesHolder.preferences.getString(key, null)
            // Gson returns null for a null string, so a missing key clears the config and
            // configuredCategoriesFlow falls back to its default ordering.
            _balanceConfig.value = GsonBuilder().create().fromJson(json, BalanceConfiguration::class.java)
            _pending.value = false
        }
    }

    fun refreshLines() {
        _selected.value = lineManager.selectedLine
        _lineList.value = lineManager.selectedIndex
        // Marks the balance as refreshing; a Success in handleBalanceState clears it.
        _refreshBal.value = true
    }

    fun saveLines(lines: ArrayList<com.eltara.ma.app.data.models.userProfile.Line>) {
        lineManager.saveLines(lines)
    }

    /**
     * The default tag and mdn are read from the repository at call time, not when the object is
     * created.
     */
    fun removeLineAction(tag: String = lineManager.selectedTag, mdn: String = lineManager.selectedMdn, actionCode: String) {
        lineManager.removeShortcut(tag, mdn, actionCode)
        reloadShortcuts()
    }

    fun saveShortcuts(tag: String = lineManager.selectedTag, mdn: String = lineManager.selectedMdn, shortcuts: List<Favourite>) {
        lineManager.saveShortcuts(tag, mdn, shortcuts)
        reloadShortcuts()
    }

    fun addShortcutsFromList(shortcuts: List<ShortcutsItem>) {
        val favs = shortcuts.map { it.shortcutToFavourite() }
        // The converted list is written through saveShortcuts, which also republishes the result.
        saveShortcuts(shortcuts = favs)
    }

    fun addShortcut(tag: String = lineManager.selectedTag, mdn: String = lineManager.selectedMdn, item: ShortcutsItem) {
        lineManager.addShortcut(tag, mdn, item.shortcutToFavourite())
        reloadShortcuts()
    }

    fun handleBalanceState(state: UiResult<Balance>) {
        _balance.value = state
        when (state) {
            is UiResult.Success -> {
                // A success publishes the categories and the update time, stores the balance in
                // AppState and clears both the refreshing and syncing flags.
                _balanceCategories.value = state.data.categorie.toMutableList()
                _lastUpdateBal.value = state.data.lastUpdate
                AppState.currentBalance = state.data
                setBalanceRefreshing(false)
                setBalanceSyncing(false)
            }
            is UiResult.Failure -> {
                // A failure empties configuredCategoriesFlow and sets syncing, which keeps
                // isUiBlocked true until a later success.
                _balanceCategories.value = null
                setBalanceSyncing(true)
            }
            else -> {}
        }
    }

    private fun buildVasShortcuts(vasItems: List<VasItem>): List<Favourite> {
        val tag = lineManager.selectedTag
        val defaultIds = lineManager.getDefaultShortcuts(tag)
        val flatList = vasItems.flatMap { it.services }
        // Flattens the services of every VAS group and keeps those whose non-null code is among
        // the tag's default shortcut ids.
        return flatList.filter { s -> s.code != null && s.code in defaultIds }.map { it.vasToFavourite() }
    }

    fun removeLine(line: com.eltara.ma.app.data.models.userProfile.Line) {
        // Saves the index of the given line as the selected line, then republishes the selection
        // at once instead of waiting for the polling loop.
        val idx = lineManager.indexOfLine(line)
        lineManager.saveSelectedLine(idx)
        refreshLines()
    }

    fun getCurrentShortcuts(): List<Favourite> {
        val tag = lineManager.selectedTag
        return lineManager.getAvailableShortcuts(tag).map { it.shortcutToFavourite() }.toList()
    }

    fun removeLineAt(index: Int) {
        lineManager.saveSelectedLine(index)
        refreshLines()
    }

    internal suspend fun openBottomSheetA() {
        _dismissEvents.emit(BottomSheetManager.DismissEvent.AvanceRechargeDismiss)
    }

    /**
     * True while the balance is syncing or refreshing, or while AppState reports loading or a
     * network check.
     */
    internal fun isUiBlocked(): Boolean =
        _syncingBal.value ||
                _balance.value == null ||
                _refreshBal.value ||
                AppState.isLoading ||
                AppState.isNetworkChecking == true

    internal suspend fun openBottomSheetB() {
        _dismissEvents.emit(BottomSheetManager.DismissEvent.CodePukDismiss)
    }

    suspend fun emitDismiss() = _dismissEvent.emit(Unit)

    fun setBalanceSyncing(b: Boolean) {
        AppState.isLoading = b
        _syncingBal.value = b
    }

    suspend fun emitLoading(isLoading: Boolean) = _load.emit(isLoading)

    /**
     * Returns whether tryEmit accepted the event.
     */
    fun emitAvatarReload() = _avatarReload.tryEmit(true)

    suspend fun emitDeepLink(key: String, pin: String = "") = _events.emit(DeeplinkPayload(key, pin))

    suspend fun emitSheetOpen(action: BottomSheetManager.SheetAction) = _sheet.emit(action)

    suspend fun emitSheetClose(action: BottomSheetManager.SheetAction) = _sheetCl.emit(action)

    suspend fun emitReset() = _reset.emit(Unit)

    val appConfiguration: AppConfiguration?
        get() = lineManager.appConfig.getConfiguration()

    suspend fun emitMdn(mdn: String) = _mdn.emit(mdn)

    suspend fun emitRefreshTrigger() = refreshTrigger.emit(true)

    suspend fun emitLineUpdate(tag: String, selected: Boolean) = _lineUpd.emit(tag to selected)

    /**
     * A notification id is sent as a deep-link key with the default pin.
     */
    suspend fun handleNotification(notificationId: String) = emitDeepLink(notificationId)

    /** userType 1 is the account-less session the dashboard stores under "SansCompte". */
    fun isAccountConfirmed() = lineManager.userType != 1

    /**
     * The key combines the "balanceConfiguration" prefix with currentMdn and selectedMdn, joined
     * by "_".
     */
    private fun buildBalanceConfigKey() =
        TextUtils.appendAll("balanceConfiguration", arrayOf(lineManager.currentMdn, lineManager.selectedMdn), "_")

    // An empty screen key keeps every carousel entry.
    private fun List<Carousel>.filterByScreen(screenKey: ViewPagerScreenKey): List<Carousel> =
        if (screenKey.key.isNotEmpty()) {
            // Matches screen names case-insensitively; carousel entries with null screens are
            // dropped.
            filter { it.screens?.any { s -> s.equals(screenKey.key, true) } == true }
        } else {
            this
        }

    /**
     * Null or non-numeric displayOrder counts as Int.MAX_VALUE, so "3" sorts before "x", and two
     * unparsable values compare equal.
     */
    internal class DealDisplayOrderComparator : Comparator<Deal> {
        override fun compare(a: Deal, b: Deal) =
            (a.displayOrder?.toIntOrNull() ?: Int.MAX_VALUE)
                .compareTo(b.displayOrder?.toIntOrNull() ?: Int.MAX_VALUE)
    }

    /**
     * Orders deals in the same way as DealDisplayOrderComparator.
     */
    internal class DealDisplayOrderFallbackComparator : Comparator<Deal> {
        override fun compare(a: Deal, b: Deal) =
            (a.displayOrder?.toIntOrNull() ?: Int.MAX_VALUE)
                .compareTo(b.displayOrder?.toIntOrNull() ?: Int.MAX_VALUE)
    }

    private class CategoryDisplayOrderComparator : Comparator<Category> {
        /**
         * compareValues places null displayOrder values first.
         */
        override fun compare(a: Category, b: Category) =
            compareValues(a.displayOrder, b.displayOrder)
    }

    private class CategoryDisplayOrderFallbackComparator : Comparator<Category> {
        /**
         * Orders categories in the same way as CategoryDisplayOrderComparator.
         */
        override fun compare(a: Category, b: Category) =
            compareValues(a.displayOrder, b.displayOrder)
    }

    private class CategoryNameFrIndexComparator(private val displayOrder: List<String>) :
        Comparator<Category> {
        override fun compare(a: Category, b: Category) =
            displayOrder.indexOf(a.nameFr).compareTo(displayOrder.indexOf(b.nameFr))
    }
}
