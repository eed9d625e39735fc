/*
 * Shows FAQ sub-themes as a vertical list in which each row holds its localized title and a nested
 * list of that sub-theme's questions. The expanded flags live on the shared SubTheme question
 * models. Taps inside a row and calls to selectQuestion both rewrite those flags, then refresh the
 * lists so rows redraw from the models.
 */
package com.eltara.ma.app.ui.assistance.faq.sections

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.faq.SubTheme
import app.faq.QuestionAdapter
import com.eltara.ma.app.common.design.TextBindings

class SectionAdapter(private val context: Context, private val list: MutableList<SubTheme>) :
    RecyclerView.Adapter<SectionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater
            .from(context)
            .inflate(LayoutIds.section_item, parent, false)
        return ViewHolder(itemView)
    }


    // Expands only the questions whose id matches the given value
    fun selectQuestion( adapterPosition :Int) {
        // Every question in every sub-theme is visited, so an expanded question in another
        // sub-theme also collapses; if several questions share the matching id, all of them
        // expand.
        list.forEach { _theme ->
            _theme.questions.forEach {
                it.isExpanded = it.id == adapterPosition
            }
        }
        // A full refresh is used because the nested list of any row may have changed, and
        // rebinding rebuilds each nested adapter from the updated flags.
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val theme = list[position]

        // Arabic is the fallback whenever the French flag is off.
        if(!TextBindings.isFrench){
            holder.txtTitle.text = theme.title.ar
        } else {

            holder.txtTitle.text = theme.title.fr
        }

        val _questionList = holder.questionList

        // Toggles the tapped question and collapses all the others
        val questionAdapter= QuestionAdapter(theme.questions){ index ->
            theme.questions.forEachIndexed { i, item ->
                if(index == i){
                    // The tapped item's state is read before it is written, so tapping an already
                    // expanded question collapses it and leaves every question in this sub-theme
                    // closed.
                    item.isExpanded = !theme.questions[index].isExpanded
                } else {
                    item.isExpanded = false
                }
            }
            _questionList.adapter?.notifyDataSetChanged()
        };

        // A new adapter and layout manager are set on every bind, so a recycled row never keeps
        // the previous sub-theme's questions.
        _questionList.adapter = questionAdapter
        _questionList.layoutManager = LinearLayoutManager(_questionList.context)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val txtTitle: TextView = itemView.findViewById(ViewIds.txt_title_child)
        val questionList: RecyclerView=  itemView.findViewById(ViewIds.recycler_qa)


    }


}
