/*
 * Binds expandable question category rows, each with a name, an arrow icon and, when open, a
 * nested vertical question list. Clicks on nested items go out through one listener the host sets,
 * because the nested adapters are made again on each bind.
 */
package moc.ytibeno.ing.football.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.QuestionClsBeanItem

class QuestionClsAdapter : BaseQuickAdapter<QuestionClsBeanItem, BaseViewHolder>(R.layout.item_expand) {

    /**
     * When null, clicks on nested items are dropped.
     */
    private var l: OnItemChildItemListener? = null

    fun setOnItemChildListener(l: OnItemChildItemListener?) {
        this.l = l
    }

    override fun convert(holder: BaseViewHolder, item: QuestionClsBeanItem) {
        // isOpen picks both the arrow icon and whether the content block is shown or fully gone,
        // so flipping the flag and rebinding the row opens or closes it.
        if (item.isOpen) {
            holder.setImageResource(R.id.ivQuestionS, R.mipmap.ic_arroc_db)
            holder.setVisible(R.id.rlContent, true)
        } else {
            holder.setImageResource(R.id.ivQuestionS, R.mipmap.ic_arroc_ry)
            holder.setGone(R.id.rlContent, true)
        }
        holder.setText(R.id.tvQuestionS, item.name)
        // A nested list is built only when itemData has entries, else a recycled row's list is
        // dropped. Its item clicks go to the listener set above, with the nested adapter and its
        // position.
        if (item.itemData != null && item.itemData.size > 0) {
            val rvQ = holder.getView<RecyclerView>(R.id.rcContent)
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            rvQ.layoutManager = linearLayoutManager
            // A new nested adapter and layout manager are made on every bind, so the click hook
            // below is set again each time.
            val questionAdapter = QuestionAdapter()
            questionAdapter.setNewInstance(item.itemData)
            rvQ.adapter = questionAdapter
            questionAdapter.setOnItemClickListener { adapter, view, position ->
                l?.onItemClick(adapter, view, position)
            }
        } else {
            holder.getView<RecyclerView>(R.id.rcContent).adapter = null
        }
    }

}
