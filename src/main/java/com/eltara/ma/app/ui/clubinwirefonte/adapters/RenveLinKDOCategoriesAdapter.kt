/*
 * Shows each category as a tappable section whose nested list holds gifts flattened from that
 * category's level groups. The level set through setLevel decides which groups are kept and which
 * ones get a localized separator heading. A tap collapses any other expanded section, toggles the
 * tapped one and sends an analytics event when it opens. The items list is the same object the
 * constructor received, so updateItems and the expanded flags change the caller's list as well.
 */
package com.eltara.ma.app.ui.clubinwirefonte.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.data.models.renveLin.Categories
import com.eltara.ma.app.data.models.renveLin.GiftItem
import com.eltara.ma.app.ui.clubinwirefonte.listeners.KDOListener
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.linemanagement.LineManagementUtils
import app.databinding.RenveLinKdoSectionBinding
import app.renvelin.adapters.GiftAdapter
import app.localization.LocalizedMessages

class RenveLinKDOCategoriesAdapter(
    list: ArrayList<Categories?>,
    listener: KDOListener
) : RecyclerView.Adapter<RenveLinKDOCategoriesAdapter.RenveLinKDOCategoriesViewHolder>() {

    /**
     * Holds the constructor's list itself; updateItems clears and refills this same object.
     */
    private var items = list
    private var listener = listener

    /**
     * Starts at 1; getLevelKeys maps 1 and 2 to upcoming groups, and any other value gives none.
     */
    private var level: Int = 1

    inner class RenveLinKDOCategoriesViewHolder(itemView: View, binding: RenveLinKdoSectionBinding) : RecyclerView.ViewHolder(itemView){
        private var binding: RenveLinKdoSectionBinding = binding

        /**
         * Created once per view holder and reused on every rebind; bind swaps its contents through
         * replaceItems.
         */
        private val adapter: GiftAdapter by lazy {
            GiftAdapter(ArrayList(), listener)
        }

        fun bind(item: Categories, position: Int) {
            val config = PreferencesHolder.instance.appConfiguration
            // The parameter is a string, so only "true" in any letter case enables the icon; a
            // missing config gives false.
            val kdoIcon = config?.appParams?.renveLinKdoIcons?.toBoolean() ?: false

            binding.setCategories(item)
            binding.setSelected(kdoIcon)
            // The position captured at bind time is what handleItemClick uses as the tapped index.
            binding.root.setOnClickListener {
                handleItemClick(position, item, binding, it)
            }

            val recyclerView = binding.recyclerView
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter

            binding.executePendingBindings()

            // Each group is kept or dropped whole, because the filter never looks at the gift. For
            // example, at level 1 with currentLevel [a, b], level2 [c] and level4 [d], the result
            // is a, b, then a level2 separator, then c, and level4 is dropped.
            val levelGroups = item.gifts?.flatMap { (group, gifts) ->
                val filteredGifts = gifts.orEmpty().filterNotNull().filter { gift ->
                    // Keep gifts of the upcoming levels and of the current level
                    group in getLevelKeys() || group == "currentLevel"
                }

                // Only currentLevel gifts stay enabled; gifts of upcoming levels are shown
                // disabled, and each one carries its group as its category.
                val groupRewards = filteredGifts.map { GiftItem(
                    idLmCadeau = it.idLmCadeau,
                    loyaltyPoints = it.loyaltyPoints,
                    loyaltyValidity = it.loyaltyValidity,
                    titleAr = it.titleAr,
                    titleFr = it.titleFr,
                    icon = it.icon,
                    descriptionFr = it.descriptionFr,
                    descriptionAr = it.descriptionAr,
                    disabled = group != "currentLevel",
                    type = "giftActionCode",
                    category = group
                )}.toMutableList()

                // The separator goes in at index 0 so it heads its group; currentLevel never gets
                // one.
                if (group in getLevelKeys()) {
                    groupRewards.add(0,GiftItem(
                        disabled = false,
                        type = "nextLevelSeparator",
                        category = group,
                        categoryTitle = formatLevelTitle(group.orEmpty())
                    ))
                }
                groupRewards
            } ?: emptyList()

            adapter.replaceItems(levelGroups)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RenveLinKDOCategoriesViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RenveLinKdoSectionBinding.inflate(inflater)
        binding.root.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return RenveLinKDOCategoriesViewHolder(binding.root, binding)
    }

    /**
     * For example, level 1 yields level2 and level3, while level 3 yields an empty list, which
     * leaves only currentLevel gifts.
     */
    fun getLevelKeys(): List<String> {
        return when (level) {
            1 -> listOf("level2", "level3")
            2 -> listOf("level3")
            else -> emptyList()
        }
    }

    fun formatLevelTitle(key: String): String? {
        val levelName = when (key) {
            "level2" -> LocalizedMessages.findMessage("app_club_inwi_084")
            "level3" -> LocalizedMessages.findMessage("app_club_inwi_085")
            else -> LocalizedMessages.findMessage("app_club_inwi_083")
        }
        // Returns null when the template message is missing; otherwise "XX" is replaced by the
        // level name.
        return LocalizedMessages.findMessage("app_club_inwi_069")?.replace("XX", "$levelName")
    }

    override fun onBindViewHolder(holder: RenveLinKDOCategoriesViewHolder, position: Int) {
        val item = items[position]
        // Null entries are not bound.
        item?.let { holder.bind(it, position) }
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(list: List<Categories>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Sends no notification, so the new level only shows on later binds.
     */
    fun setLevel(_level: Int) {
        this.level = _level
    }

    /**
     * Keeps at most one section expanded by collapsing and refreshing the first expanded row when
     * it is not the tapped one.
     */
    private fun handleItemClick(index: Int, item: Categories, binding: RenveLinKdoSectionBinding, view: View) {
        var currentIndex = -1

        for ((i, category) in items.withIndex()) {
            if (category?.expanded == true) {
                currentIndex = i
                break
            }
        }

        if (currentIndex >= 0 && currentIndex < items.size && index != currentIndex) {
            items[currentIndex]?.expanded = false
            notifyItemChanged(currentIndex)
        }

        // Toggles true to false and false to true; a null state becomes false.
        item.expanded = item.expanded == false

        // Analytics fires only on expanding, not on collapsing.
        if (item.expanded == true) {
            val currentLine = LineManagementUtils.getCurrentLine()
            AnalyticsEvents.instance.trackEvent(
                binding.root.context,
                currentLine?.segment,
                screenCode = "MI907_select_cat_KDO"
            )
        }

        // Rebinds the tapped row so its new expanded state is drawn.
        notifyItemChanged(index)
    }
}
