package faq

import com.eltara.ma.app.data.models.assistance.faq.SearchResult

/** Told which FAQ search result was clicked. */
interface ResultClickListener {
    fun onResultClick(position: Int, searchResult: SearchResult)
}
