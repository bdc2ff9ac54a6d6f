/*
 * Shows each feedback entry with an answered icon and label when status is 1, and a pending icon
 * and label for any other status. It also shows the feedback time after a label.
 */
package moc.ytibeno.ing.football.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.QuestionListBean

class FeedQuestionAdapter :
    BaseQuickAdapter<QuestionListBean.ListDataBean, BaseViewHolder>(R.layout.item_feed_quesition) {

    override fun convert(holder: BaseViewHolder, item: QuestionListBean.ListDataBean) {
        if (item.status == 1) {
            holder.setImageResource(R.id.ivType, R.mipmap.ic_had_anwser)
            holder.setText(R.id.tvType, "已回复")
        } else {
            holder.setImageResource(R.id.ivType, R.mipmap.ic_no_anwser)
            holder.setText(R.id.tvType, "待回复")
        }
        holder.setText(R.id.tvDate, "反馈时间：" + item.created_at)
    }
}
