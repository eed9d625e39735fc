/*
 * Binds a list of Question items to RecyclerView rows, one inflated children_item row per
 * question. Each row shows the Arabic title and body. The arrow icon and divider reflect the
 * question's mutable isExpanded flag, which this adapter only reads. A tap only reports the bound
 * position to itemClick, so the owner must change isExpanded and rebind before the row changes.
 */
package app.faq

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.image.hide
import app.image.show
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.faq.Question

class QuestionAdapter(
    private val childlist: List<Question>,
    private val itemClick: (Int) -> Unit
) : RecyclerView.Adapter<QuestionAdapter.QuestionHolder>() {

    /**
     * Looks up the child views once per inflated row, so onBindViewHolder can reuse them each time
     * RecyclerView recycles the holder.
     */
    class QuestionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val questionText  = itemView.findViewById<TextView>(ViewIds.txt_question)
        val answerText    = itemView.findViewById<TextView>(ViewIds.txt_reponse)
        val arrowIcon     = itemView.findViewById<ImageView>(ViewIds.img_arow)
        val containerImg  = itemView.findViewById<ConstraintLayout>(ViewIds.container_img_txt)
        val imgContainer  = itemView.findViewById<ImageView>(ViewIds.image_container_response)
        val imageCaption  = itemView.findViewById<TextView>(ViewIds.txt_container_img)
        val responseLayout= itemView.findViewById<ConstraintLayout>(ViewIds.container_recycler_txt)
        val responseRecycler= itemView.findViewById<RecyclerView>(ViewIds.recycler_txt_response)
        val divider       = itemView.findViewById<View>(ViewIds.divider3)

    }

    override fun onCreateViewHolder(
        parent: android.view.ViewGroup,
        viewType: Int
    ): QuestionHolder {
        val view = android.view.LayoutInflater
            .from(parent.context)
            .inflate(LayoutIds.children_item, parent, false)
        return QuestionHolder(view)
    }

    override fun getItemCount(): Int = childlist.size

    override fun onBindViewHolder(holder: QuestionHolder, position: Int) {
        val q = childlist[position]
        holder.questionText.text = q.title.ar

        // Expanded rows get the up arrow and a visible divider, and collapsed rows get the right
        // arrow and a hidden divider, so every rebind resets both.
        if (q.isExpanded) {
            holder.arrowIcon.setImageResource(DrawableIds.ic_arrow_up)
            holder.divider.show()
        } else {
            holder.arrowIcon.setImageResource(DrawableIds.ic_icon_ionic_ios_arrow_dropright)
            holder.divider.hide() // ✅ Cache divider3 quand la question est fermée
        }

        if(q.image.isNullOrEmpty()) {

            holder.containerImg.visibility = if (q.isExpanded) View.VISIBLE else View.GONE
            holder.imgContainer.visibility= if (q.isExpanded) View.GONE else View.VISIBLE
        }
        holder.imageCaption.text = q.body.ar

        // The position captured here is the one from bind time, and the callback receives it as an
        // index into childlist.
        holder.itemView.setOnClickListener {

            itemClick(position)
        }

    }

}
