/*
 * Shows gift categories as expandable rows, each holding a nested GiftAdapter list built from the
 * category's per-level gift map. The level set by setLevel decides, through getVisibleLevels,
 * which level groups appear besides the current one. Those groups are shown disabled, each headed
 * by a separator titled by getLevelLabel. Clicking a row collapses any other expanded category,
 * toggles this one and rebinds both rows. Gift clicks are not handled here; they go from the
 * nested adapter to the shared KDOListener.
 */
package app.renvelin.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RenveLinKdoSectionBinding
import app.localization.LocalizedMessages
import app.session.OfferManager
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.data.models.renveLin.Categories
import com.eltara.ma.app.data.models.renveLin.GiftItem
import com.eltara.ma.app.ui.clubinwirefonte.listeners.KDOListener
import com.eltara.ma.app.util.AnalyticsEvents

class CategoryAdapter(
    private var items: ArrayList<Categories?>,
    private var listener: KDOListener
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Membership level that drives getVisibleLevels; it stays 1 until setLevel is called.
     */
    private var level: Int = 1

    /**
     * Level groups shown locked ahead of the current one: level 1 sees level2 and level3, level 2
     * sees level3, and any other level sees none, which leaves only currentLevel gifts.
     */
    fun getVisibleLevels(): List<String> {
        return when (level) {
            1 -> listOf("level2", "level3")
            2 -> listOf("level3")
            else -> emptyList()
        }
    }

    inner class CategoryViewHolder(
        itemView: View,
        private var binding: RenveLinKdoSectionBinding
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Created once per view holder on its first bind and reused across rebinds, so a recycled
         * row keeps one nested adapter and only swaps its items.
         */
        private val giftAdapter by lazy { createGiftAdapter() }

        private fun createGiftAdapter() = GiftAdapter(arrayListOf(), listener)

        fun onItemClick( position: Int,categories: Categories, binding: RenveLinKdoSectionBinding, view: View) {
            // Only one category stays expanded: collapse the previously expanded one
            val prevExpandedIndex = items.indexOfFirst { it?.expanded == true }
            // indexOfFirst gives -1 when nothing is expanded, and the indices check skips that
            // case; the clicked row is excluded so that the toggle below can collapse it.
            if (prevExpandedIndex in items.indices && position != prevExpandedIndex) {
                items[prevExpandedIndex]?.expanded = false
                notifyItemChanged(prevExpandedIndex)
            }

            // Only a false value becomes true; true or null both become false.
            categories.expanded = categories.expanded == false

            if (categories.expanded == true) {

                AnalyticsEvents.trackCategorySelection(
                    binding.root.context,
                    OfferManager.getActiveLine()?.segment,
                    "MI907_select_cat_KDO"
                )
            }

            // Rebinding reruns bind, which rebuilds and reloads the nested gift list.
            notifyItemChanged(position)
        }

        fun bind(item: Categories, index: Int) {
            val appearance =
                PreferencesHolder.appConfiguration?.appParams?.renveLinKdoIcons

            binding.categories = item
            // toBoolean is true only for the text "true" in any case; a missing configuration or
            // setting gives false.
            binding.selected = appearance.toBoolean()

            // index is the position at bind time, and the listener keeps it until the row is
            // rebound.
            binding.root.setOnClickListener {
                onItemClick(index,item, binding, it)

            }

            with(binding.recyclerView) {
                layoutManager = LinearLayoutManager(context)
                adapter = giftAdapter
            }

            binding.executePendingBindings()

            val grouped = item.gifts ?: emptyMap()
            val filtered = mutableListOf<GiftItem>()

            grouped.forEach { (key, list) ->
                val visible = list.filter { key in getVisibleLevels() || key == "currentLevel" }
                // Copies each gift as a gift row; every gift outside the currentLevel group is
                // marked disabled.
                val mapped = visible.map {
                    GiftItem(
                        idLmCadeau = it.idLmCadeau,
                        loyaltyPoints = it.loyaltyPoints,
                        loyaltyValidity = it.loyaltyValidity,
                        titleAr = it.titleAr,
                        titleFr = it.titleFr,
                        icon = it.icon,
                        descriptionFr = it.descriptionFr,
                        descriptionAr = it.descriptionAr,
                        disabled = key != "currentLevel",
                        type = "giftActionCode",
                        category = key
                    )
                }
                val itemsList = mapped.toMutableList()
                // A locked level group gets a separator at its front carrying its localized title,
                // and the currentLevel group gets none; groups follow the map's iteration order.
                if (key in getVisibleLevels()) {
                    itemsList.add(
                        0,
                        GiftItem(
                            disabled = false,
                            type = "nextLevelSeparator",
                            category = key,
                            categoryTitle = getLevelLabel(key)
                        )
                    )
                }
                filtered.addAll(itemsList)
            }

            giftAdapter.replaceItems(filtered)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated without a parent, so the row's layout params are set here to fill the list's
        // width and wrap its height.
        val binding = RenveLinKdoSectionBinding.inflate(inflater)
        val layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.root.layoutParams = layoutParams
        return CategoryViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = items[position]
        // Null entries are not bound and keep whatever the recycled holder showed before.
        if (item != null) {
            holder.bind(item, position)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Does not notify; rows already bound keep their gift list until they are rebound.
     */
    fun setLevel(level: Int) {
        this.level = level
    }

    fun getLevelLabel(groupString: String): String? {
        val stringResId = when (groupString) {
            "level2" -> LocalizedMessages.findMessage("app_club_inwi_084")
            "level3" -> LocalizedMessages.findMessage("app_club_inwi_085")
            else -> LocalizedMessages.findMessage("app_club_inwi_083") // fallback
        }
        // Puts the chosen level name in place of XX in the template message; a missing template
        // gives null.
        return LocalizedMessages.findMessage("app_club_inwi_069")
            ?.replace("XX", stringResId.toString())
    }

    /**
     * Mutates the list passed to the constructor in place, so newItems must not be that same list,
     * or clear() would empty it first; every row is then redrawn.
     */
    fun replaceItems(newItems: List<Categories>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
