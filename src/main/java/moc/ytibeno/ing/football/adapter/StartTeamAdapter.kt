/*
 * Binds player rows for a lineup choice: head image, quality badge, name, power difference, a
 * state button and a chosen mark. setPower stores a reference power and an id. convert compares
 * each row's actual_combat_power with that power.
 */
package moc.ytibeno.ing.football.adapter

import android.graphics.Color
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.library.util.glide.ImageUtils
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.PositionData
import moc.ytibeno.ing.football.util.PageUtils

class StartTeamAdapter : BaseQuickAdapter<PositionData, BaseViewHolder>(R.layout.item_layout_start) {
    private var id = 0
    private var power = 0
    /**
     * Every row is redrawn because each row's difference text depends on power.
     */
    fun setPower(tId: Int, p: Int) {
        this.power = p
        this.id = tId
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PositionData) {
        ImageUtils.loadImage(
            item.football_players.main_image,
            holder.getView<ImageView>(R.id.ivStartHead)
        )
        holder.setImageResource(R.id.ivStartLevel, PageUtils.teamRes(item.quality))
        holder.setText(R.id.tvName, item.football_players.name)

        // For example, a row power of 120 against a power of 100 gives "20↓" in red, and 90
        // against 100 gives "10↑". Equal values give "0↑".
        val powerV =
            if (item.actual_combat_power > power) "${item.actual_combat_power - power}↓" else "${power - item.actual_combat_power}↑"
        if (item.actual_combat_power > power)
            holder.setTextColor(
                R.id.tvEnergy,
                ContextCompat.getColor(context, R.color.red)
            ) else holder.setTextColor(R.id.tvEnergy, Color.parseColor("#66BB90"))
        holder.setText(R.id.tvEnergy, powerV)

        holder.setTextColor(R.id.tvEnergy, Color.parseColor("#66BB90"))
        // is_same picks the button style and label and replaces the tvEnergy text set above. A
        // value of 0 shows the row power with ↑ on a filled button with white text. A value of 1
        // or any other value shows the plain power on a bordered button in colorMain, with a
        // different label for each case.
        when (item.is_same) {
            0 -> {
                holder.setBackgroundResource(R.id.tvBtnTeam, R.drawable.shape_orange_corner_30)
                holder.setTextColor(R.id.tvBtnTeam, Color.WHITE)
                holder.setText(R.id.tvEnergy, "${item.actual_combat_power}↑")
                holder.setText(R.id.tvBtnTeam, "替补")
            }
            1 -> {
                holder.setBackgroundResource(R.id.tvBtnTeam, R.drawable.shape_orange_border_30)
                holder.setTextColor(
                    R.id.tvBtnTeam,
                    ContextCompat.getColor(context, R.color.colorMain)
                )
                holder.setText(R.id.tvEnergy, "${item.actual_combat_power}")
                holder.setText(R.id.tvBtnTeam, "已上场相同球员")
            }
            else -> {
                holder.setBackgroundResource(R.id.tvBtnTeam, R.drawable.shape_orange_border_30)
                holder.setTextColor(
                    R.id.tvBtnTeam,
                    ContextCompat.getColor(context, R.color.colorMain)
                )
                holder.setText(R.id.tvEnergy, "${item.actual_combat_power}")
                holder.setText(R.id.tvBtnTeam, "已上场")
            }
        }
        // choose picks the selected or the unselected mark.
        if (item.choose) holder.setImageResource(R.id.ivChooseState, R.mipmap.ic_start_choose) else holder.setImageResource(
            R.id.ivChooseState,
            R.mipmap.ic_start_no_choose
        )
    }
}
