/*
 * Shows each result string as a tappable row and hands the tapped string to onItemClick.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds

class SearchResultAdapter(
    private val results: List<String>,
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder>() {

    class SearchResultViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        /**
         * Both views are found once per inflated row and reused on every bind.
         */
        val resultText: TextView = rootView.findViewById(ViewIds.result_text)
        val mapItemContainer: ConstraintLayout = rootView.findViewById(ViewIds.container_map_item_search)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.search_result_item, parent, false)
        return SearchResultViewHolder(view)
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        holder.run {
            resultText.text = results[position]
            // The click target is the container, not the text. The listener reads results at the
            // bind-time position, so tapping the second row passes results[1].
            mapItemContainer.setOnClickListener { onItemClick(results[position]) }
        }
    }
    override fun getItemCount(): Int = results.size
}
