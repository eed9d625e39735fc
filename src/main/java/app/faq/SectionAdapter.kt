/*
 * Shows FAQ sections, each with a localized title and its own nested question list driven by a new
 * QuestionAdapter. Expansion state lives in each Question's isExpanded flag. This adapter writes
 * that flag and QuestionAdapter only reads it, so a change shows only after notifyDataSetChanged
 * on the matching adapter.
 */
package app.faq

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.faq.SubTheme

class SectionAdapter(
    private val context: Context,
    private val list: List<SubTheme>
) : RecyclerView.Adapter<SectionAdapter.SectionHolder>() {

    class SectionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText     = itemView.findViewById<TextView>(ViewIds.txt_title_child)
        val questionList  = itemView.findViewById<RecyclerView>(ViewIds.recycler_qa)
    }

    override fun onCreateViewHolder(
        parent: android.view.ViewGroup,
        viewType: Int
    ): SectionHolder {
        val view = LayoutInflater
            .from(context)
            .inflate(LayoutIds.section_item, parent, false)
        return SectionHolder(view)
    }

    override fun getItemCount(): Int = list.size



    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        val section = list[position]

        if(TextBindings.isFrench)
            holder.titleText.text = section.title.fr
        else
            holder.titleText.text = section.title.ar

        holder.questionList.apply {
            // A new QuestionAdapter is built on every bind, and its click callback passes in this
            // nested RecyclerView, so only this section's list is refreshed.
            adapter = QuestionAdapter(section.questions){ index->
                toggleAnswer(section,this,index)
            }
            layoutManager = LinearLayoutManager(context)
        }


    }

    /**
     * Works like an accordion within one section: the tapped question flips and all others close.
     * For questions [open, closed], tapping index 1 gives [closed, open], and tapping 1 again
     * gives [closed, closed].
     */
    private fun toggleAnswer(section: SubTheme,list: RecyclerView, position: Int) {

        for ((i, q) in section.questions.withIndex()) {

            q.isExpanded =
                if (position == i)
                    !section.questions[position].isExpanded  // toggle
                else
                    false  // ferme les autres
        }
        list.adapter?.notifyDataSetChanged()
    }

    /**
     * Expands only the questions whose id matches, across all sections, and collapses the rest.
     * Rebinding the sections rebuilds each nested adapter with the new flags.
     */
    fun highlightQuestion(id:Int){

        list.forEach { section ->
            section.questions.forEach { question->

                question.isExpanded =  question.id == id
            }
        }
        notifyDataSetChanged()
    }

}
