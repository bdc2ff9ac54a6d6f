/*
 * Binds reward record rows with the product image, name, draw time and show_name, and status sets
 * the state label. Clicks on btnReward go to the adapter's child click listener.
 */
package moc.ytibeno.ing.football.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.library.util.glide.ImageUtils
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.RotorSubRecordData

class RewardRecordAdapter : BaseQuickAdapter<RotorSubRecordData, BaseViewHolder>(R.layout.item_reward_record) {

    init {
        addChildClickViewIds(R.id.btnReward)
    }

    override fun convert(holder: BaseViewHolder, item: RotorSubRecordData) {
        ImageUtils.loadImage(item.product_pic, holder.getView<ImageView>(R.id.ivIcon))
        holder.setText(R.id.tvName, item.product_name)
        holder.setText(R.id.tvTime, item.draw_time)
        holder.setText(R.id.tvQi, item.show_name)

        // Status 1 shows an image background with no text. Status 2 and any other value show text
        // and clear the background with 0, so a recycled row loses the image.
        when (item.status) {
            1 -> {
                //已获得未领取
                holder.setText(R.id.tvState, "")
                holder.setBackgroundResource(R.id.tvState, R.mipmap.r_lead)
            }
            2 -> {
                //已领取
                holder.setText(R.id.tvState, "已发放")
                holder.setBackgroundResource(R.id.tvState, 0)
            }
            else -> {
                holder.setText(R.id.tvState, "未中奖")
                holder.setBackgroundResource(R.id.tvState, 0)
            }
        }

    }
}
