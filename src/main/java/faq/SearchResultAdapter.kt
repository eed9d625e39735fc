/*
 * Shows FAQ search results in a RecyclerView, where each row holds the question and a short
 * snippet of its response, with the search query wrapped in a coloured font tag and rendered
 * through Html.fromHtml. onBindViewHolder goes through bindItem to bindTexts, which marks the
 * question and, for queries of three or more characters, finds the first literal match in the
 * response and passes it to highlightMatches. That method picks highlightHead, highlightMiddle or
 * highlightTail by where the match starts and ends, and each of them builds a word snippet and
 * sets it on the holder's response view. Rows read the items list, which updateItems replaces.
 */
package faq

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.assistance.faq.SearchResult
import java.util.StringTokenizer
import java.util.regex.Matcher
import java.util.regex.Pattern

class SearchResultAdapter(
    private val listResultSearch: List<SearchResult>,
    private val query: String,
    val manageLineClickFaqSaerch: ResultClickListener
) : RecyclerView.Adapter<SearchResultAdapter.ResultViewHolder>() {

    /**
     * Starts as the list passed in; updateItems later points it at a fresh copy, and both binding
     * and getItemCount read it.
     */
    var items: MutableList<SearchResult> = listResultSearch as MutableList<SearchResult>


    private fun highlightTail(
        responseValue: String,
        viewHolder: ResultViewHolder
    ) {

        // Takes the last four space-separated words, or all of them when there are fewer. For
        // "a b c d e" the result is "b c d e ...".
        val resultsElements: List<String> =
            responseValue.substring(0, responseValue.length).split(" ")
        val lastElement = mutableListOf<String>()
        lastElement.addAll(resultsElements.takeLast(4))
        var resultsTail: String = lastElement.joinToString(" ") + " ..."

        // Replacement ignores case but inserts the query as typed, so with query "love" a snippet
        // word "Love" is shown as "love" inside the tag.
        resultsTail = resultsTail.replace(
            query,
            "<font color='#D81B60' size='13px'>$query</font>",
            true
        )
        // Html.fromHtml with a mode flag needs API 24 (N); older versions use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewHolder.responseView.text = Html.fromHtml(resultsTail, Html.FROM_HTML_MODE_COMPACT)
        } else {
            viewHolder.responseView.text = Html.fromHtml(resultsTail)
        }
    }

    private fun highlightMiddle(
        responseValue: String,
        matcher: Matcher,
        viewHolder: ResultViewHolder
    ) {
        // The snippet starts at the match. For "we ship orders daily to all" and query "orders",
        // the words are "orders daily to all", four of them, so the first branch shows "orders
        // daily to ..." with "orders" tagged.
        val resultsElements: List<String> =
            responseValue.substring(matcher.start(), responseValue.length).split(" ")
        val outList = mutableListOf<String>()
        if (resultsElements.size > 3) {
            outList.add(resultsElements[0])
            outList.add(resultsElements[1])
            outList.add(resultsElements[2])
            var resultsTail: String = outList.joinToString(" ") + " ..."

            resultsTail = resultsTail.replace(
                query,
                "<font color='#D81B60' size='13px'>$query</font>",
                true
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewHolder.responseView.text = Html.fromHtml(resultsTail, Html.FROM_HTML_MODE_COMPACT)
            } else {
                viewHolder.responseView.text = Html.fromHtml(resultsTail)
            }

        } else {

            // With three or fewer words after the match, the snippet is the first four words of
            // the whole response, or all of them when there are fewer.
            val st = StringTokenizer(responseValue, " ")
            var resultsTail: String = List(minOf(4, st.countTokens())) { st.nextToken() }.joinToString(" ") + " ..."

            resultsTail = resultsTail.replace(
                query,
                "<font color='#D81B60' size='13px'>$query</font>",
                true // ignore case
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewHolder.responseView.text = Html.fromHtml(resultsTail, Html.FROM_HTML_MODE_COMPACT)
            } else {
                viewHolder.responseView.text = Html.fromHtml(resultsTail)
            }

        }
    }

    private fun highlightHead(
        responseValue: String,
        viewHolder: ResultViewHolder,
        matcher: Matcher
    ) {
        // A match at index 0 lies in the first words, so the head snippet is just the first four
        // words of the response, or all of them when there are fewer.
        val st = StringTokenizer(responseValue, " ")
        var resultsTail: String = List(minOf(4, st.countTokens())) { st.nextToken() }.joinToString(" ") + " ..."

        resultsTail = resultsTail.replace(
            query,
            "<font color='#D81B60' size='13px'>$query</font>",
            true // ignore case
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewHolder.responseView.text = Html.fromHtml(resultsTail, Html.FROM_HTML_MODE_COMPACT)
        } else {
            viewHolder.responseView.text = Html.fromHtml(resultsTail)
        }
        println("Found love at index " + matcher.start() + " - " + (matcher.end() - 1))
    }

    private fun highlightMatches(
        viewHolder: ResultViewHolder,
        matcher: Matcher,
        responseValue: String
    ) {

        // find is called once, so only the first occurrence chooses the snippet; any other
        // occurrence that falls inside the snippet is still tagged by the replace.
        if (matcher.find()) {

            if (matcher.start() == 0)
                highlightHead(responseValue, viewHolder, matcher)

            if (matcher.start() > 0) {
                highlightMiddle(responseValue, matcher, viewHolder)
            }

            // the match reaches the end of the response
            if (matcher.end() == responseValue.length) {
                // When the match ends the response, highlightTail runs after the head or middle
                // call and its text replaces theirs, so the last four words are shown.
                highlightTail(responseValue, viewHolder)
            }

        }
    }

    override fun getItemCount(): Int {
        // The count comes from items, which updateItems replaces.
        return items.count();
    }


    class ResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once when the holder is created and reused on every bind.
         */
        val questionView: TextView = itemView.findViewById(ViewIds.txt_question_search)
        val responseView: TextView = itemView.findViewById(ViewIds.txt_response_search)
        val container: ConstraintLayout =
            itemView.findViewById(ViewIds.container_list_result_search_faq)
    }

    fun bindItem(holder: ResultViewHolder, position: Int) {
        val result = items[position]
        bindTexts(
            result.question,
            holder,
            result.response
        )
        // position is captured at bind time while items is read at click time, so the listener
        // passes whatever item is at that index when clicked.
        holder.itemView.setOnClickListener({ view -> manageLineClickFaqSaerch.onResultClick(position, items[position]) })

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself; parent still supplies
        // the layout parameters.
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_search_result, parent, false)
        val holder = ResultViewHolder(view)

        return holder
    }

    private fun bindTexts(
        questionValue: String,
        viewHolder: ResultViewHolder,
        responseValue: String
    ) {

        // Queries shorter than three characters get no highlighting, only the question and the
        // first four response words (all of them when there are fewer).
        if (query.length >= 3) {

            var questionTail: String = questionValue.replace(
                query,
                "<font color='#D81B60' size='13px'>$query</font>",
                true
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewHolder.questionView.text = Html.fromHtml(questionTail, Html.FROM_HTML_MODE_COMPACT)
            } else {
                viewHolder.questionView.text = Html.fromHtml(questionTail)
            }


            // contains is case-sensitive, like the Pattern below, so a response holding the query
            // only in another case gets this plain, unmarked snippet and no highlighting.
            if (!responseValue.contains(query)) {
                val st = StringTokenizer(responseValue, " ")
                val resultsTail: String =
                    List(minOf(4, st.countTokens())) { st.nextToken() }.joinToString(" ") + " ..."
                viewHolder.responseView.text = resultsTail
            }

            // Pattern.quote makes the query match literally, so characters such as '.' or '?' are
            // not read as regex syntax.
            val p: Pattern = Pattern.compile(Pattern.quote(query))
            val m: Matcher = p.matcher(responseValue)
            highlightMatches(viewHolder, m, responseValue)

        } else {

            val st: StringTokenizer = StringTokenizer(responseValue, " ")
            val resultsTail: String =
                List(minOf(4, st.countTokens())) { st.nextToken() }.joinToString(" ") + " ..."

            viewHolder.questionView.text = questionValue
            viewHolder.responseView.text = resultsTail
        }
    }


    fun updateItems(mf: MutableList<SearchResult>) {
        // Copying into a new ArrayList keeps later changes to mf out of the adapter;
        // notifyDataSetChanged then rebinds every row.
        items = ArrayList()
        items.addAll(mf)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        bindItem(holder, position)
    }

}
