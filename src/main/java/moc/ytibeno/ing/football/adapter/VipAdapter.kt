/*
 * Binds each VipInoBeanItem to a square tile, sized so that four tiles and four 16dp start margins
 * fill the screen width. Each tile shows the name and a price prefixed by ¥, with the symbol in
 * its own fixed size. The item's choose flag switches the tile background and both text colours
 * together.
 */
package moc.ytibeno.ing.football.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.library.util.ViewUtils

import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.VipInoBeanItem

class VipAdapter : BaseQuickAdapter<VipInoBeanItem, BaseViewHolder>(R.layout.item_vip_tc) {
    override fun convert(holder: BaseViewHolder, item: VipInoBeanItem) {
        val width: Int = context.resources.displayMetrics.widthPixels
        val margin = ViewUtils.dp2px(context, 16f)
        // Worked example: with width 1080 px and 16dp equal to 48 px at density 3, the side is
        // (1080 - 4 * 48) / 4 = 222 px, and integer division drops any remainder.
        val i = (width - margin * 4) / 4
        // The cast works only when llVip1 is the row's root view inside the RecyclerView; under
        // any other parent the cast throws ClassCastException.
        val linearLayout = holder.getView<LinearLayout>(R.id.llVip1).layoutParams as RecyclerView.LayoutParams
        linearLayout.marginStart = margin
        linearLayout.width = i
        linearLayout.height = i
        holder.getView<LinearLayout>(R.id.llVip1).layoutParams = linearLayout
        val span: SpannableString = SpannableString("¥" + item.money)
        val absoluteSizeSpan: AbsoluteSizeSpan = AbsoluteSizeSpan(36)
        // The span covers index 0 to 1, the ¥ alone. Without the dip flag, AbsoluteSizeSpan(36) is
        // 36 pixels, so the symbol's apparent size changes with screen density.
        span.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.setText(R.id.tvVip1, item.name)
        holder.setText(R.id.tvVipPrice1, span)
        if (item.choose) {
            holder.setBackgroundResource(R.id.llVip1, R.drawable.shape_vip_choose_btn_task)
            holder.setTextColor(R.id.tvVip1, Color.parseColor("#854745"))
            holder.setTextColor(R.id.tvVipPrice1, Color.parseColor("#F86E43"))
        } else {
            holder.setBackgroundResource(R.id.llVip1, R.drawable.shape_bac_corner_white_line)
            holder.setTextColor(R.id.tvVip1, Color.parseColor("#A39085"))
            holder.setTextColor(R.id.tvVipPrice1, Color.parseColor("#DABB70"))
        }
    }

}
