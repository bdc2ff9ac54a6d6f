/*
 * Renders the left-hand category column. The item whose isChoose flag is set gets colored text, a
 * white background and a colored side line, and every other item gets gray text on a light
 * background.
 */
package moc.ytibeno.ing.football.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.ClassificationQSBean

class ClassLeftAdapter : BaseQuickAdapter<ClassificationQSBean, BaseViewHolder>(R.layout.item_layout_classleft) {
    override fun convert(holder: BaseViewHolder, item: ClassificationQSBean) {
        holder.setText(R.id.item_left_text_name, item.name)
        // Both branches set all three colors, so a recycled row never keeps the previous item's
        // highlight.
        if (item.isChoose) {
            holder.setTextColor(R.id.item_left_text_name, Color.parseColor("#EB554D"))
            holder.setBackgroundColor(R.id.item_left_text_name, Color.parseColor("#FFFFFF"))
            holder.setBackgroundColor(R.id.item_left_line, Color.parseColor("#EB554D"))
        } else {
            holder.setTextColor(R.id.item_left_text_name, Color.parseColor("#333333"))
            holder.setBackgroundColor(R.id.item_left_text_name, Color.parseColor("#F7F7F7"))
            holder.setBackgroundColor(R.id.item_left_line, Color.parseColor("#FFFFFF"))
        }
    }
}
