/*
 * Shows recharge cashback packages as red packets. Each packet is drawn either closed (clClose
 * with tvDay1) or open (clOpen with tvDay), chosen by comparing the adapter's index with the
 * item's own index and status. The overload convert(state, holder) applies one of three day-label
 * styles, and pos2Day turns an item index into a day label. Callers set index before refreshing
 * the adapter, since each bind reads it.
 */
package moc.ytibeno.ing.football.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.RechargeCashbackPackage

class VipLeadAdapter :
    BaseQuickAdapter<RechargeCashbackPackage, BaseViewHolder>(R.layout.item_vip_red) {
    /**
     * Reference position against which every item's index is compared; 0, the starting value,
     * shows every packet closed and unhighlighted whatever its status.
     */
    var index = 0

    override fun convert(holder: BaseViewHolder, item: RechargeCashbackPackage) {
        holder.setText(R.id.tvClosePrice, item.money + "元")
        holder.setText(R.id.tvPrice, item.money + "元")
        // The 0 branch is tested first, so an item whose own index is 0 still takes it and is
        // never treated as the current packet.
        when (index) {
            0 -> {
                holder.setVisible(R.id.clClose, true)
                holder.setGone(R.id.clOpen, true)
                convert(0, holder)
                holder.setText(R.id.tvDay1, pos2Day(item.index))
            }
            // The current packet: status 1 shows it open and claimed, and any other status shows
            // it closed with the highlighted day label.
            item.index -> {
                if (item.status == 1) {
                    holder.setVisible(R.id.clOpen, true)
                    holder.setGone(R.id.clClose, true)
                    holder.setText(R.id.tvDay, "已领取")
                    convert(2, holder)
                } else {
                    holder.setVisible(R.id.clClose, true)
                    holder.setGone(R.id.clOpen, true)
                    holder.setText(R.id.tvDay1, pos2Day(item.index))
                    convert(1, holder)
                }
            }
            else -> {

                // Packets after the current one: status 0 stays closed and grey, and any other
                // status shows open and claimed.
                if (index < item.index) {
                    if (item.status == 0) {
                        holder.setVisible(R.id.clClose, true)
                        holder.setGone(R.id.clOpen, true)
                        convert(0, holder)
                        holder.setText(R.id.tvDay1, pos2Day(item.index))
                    } else {
                        holder.setVisible(R.id.clOpen, true)
                        holder.setGone(R.id.clClose, true)
                        convert(2, holder)
                        holder.setText(R.id.tvDay, "已领取")
                    }
                } else {
                    // Packets before the current one are always open. Status 0 marks the price as
                    // expired and shows the day in tvDay, any other status shows claimed, and the
                    // price turns grey in both cases.
                    holder.setVisible(R.id.clOpen, true)
                    holder.setGone(R.id.clClose, true)
                    convert(0, holder)
                    if (item.status == 0) {
                        holder.setText(R.id.tvClosePrice, "已失效")
                        holder.setText(R.id.tvDay, pos2Day(item.index))
                    } else {
                        holder.setText(R.id.tvDay, "已领取")
                    }
                    holder.setTextColor(R.id.tvClosePrice, Color.parseColor("#bdbdbd"))
                }
            }
        }

    }

    /**
     * Subtracts 1 first, so pos 2 to 7 map to the second to seventh day labels. Pos 1, and any
     * value outside 2 to 7 (for example 8, giving 7), fall to the first-day label.
     */
    private fun pos2Day(pos: Int): String {
        return when (pos - 1) {
            1 -> {
                "第二天"
            }
            2 -> {
                "第三天"
            }
            3 -> {
                "第四天"
            }
            4 -> {
                "第五天"
            }
            5 -> {
                "第六天"
            }
            6 -> {
                "第七天"
            }
            else -> {
                "第一天"
            }
        }
    }


    /**
     * State 1 highlights tvDay1 with white text and a 10 px top pad, and state 2 styles tvDay as
     * finished. Any other state resets tvDay1 to the plain icon, zero padding and grey text.
     * Padding values are raw pixels.
     */
    fun convert(state: Int, holder: BaseViewHolder) {
        when (state) {
            1 -> {
                holder.setBackgroundResource(R.id.tvDay1, R.mipmap.vip_redpacksel)
                holder.getView<TextView>(R.id.tvDay1).setPadding(0, 10, 0, 0)
                holder.setTextColor(R.id.tvDay1, Color.WHITE)
            }
            2 -> {
                holder.getView<TextView>(R.id.tvDay).setPadding(0, 10, 0, 0)
                holder.setBackgroundResource(R.id.tvDay, R.mipmap.vip_redpackfinish)
                holder.setTextColor(R.id.tvDay, Color.parseColor("#FF3301"))
            }
            else -> {
                holder.setBackgroundResource(R.id.tvDay1, R.mipmap.vip_redpacknor)
                holder.getView<TextView>(R.id.tvDay1).setPadding(0, 0, 0, 0)
                holder.setTextColor(R.id.tvDay1, Color.parseColor("#bdbdbd"))
            }
        }
    }

}
