/*
 * Binds each TaskItemBean to an item_task_info row by loading the icon, setting name and describe,
 * and then choosing the button label and style from task_id and finished_condition. Ids 1 to 6
 * pick a done or to-do label and pass the styling to setBtnState. Ids 7 to 11 set their own
 * outlined drawable and matching text colour inline. Rows are recycled, so each branch sets both
 * background and text colour for both outcomes, and none relies on what the view held before.
 */
package moc.ytibeno.ing.football.adapter

import android.graphics.Color
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.library.util.glide.ImageUtils

import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.TaskItemBean

class TaskInfoAdapter : BaseQuickAdapter<TaskItemBean, BaseViewHolder>(R.layout.item_task_info) {
    override fun convert(holder: BaseViewHolder, item: TaskItemBean) {
        ImageUtils.loadImage(item.icon, holder.getView<ImageView>(R.id.ivIcon))
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvPrice, item.describe)
        // The when has no else, so for a task_id outside 1 to 11 tvBtn keeps whatever label and
        // styling the recycled view last had.
        when (item.task_id) {
            1 -> {
                // Only the value 1 counts as done; 0, or any other value, takes the to-do label,
                // and setBtnState receives that same value.
                if (item.finished_condition == 1) {
                    holder.setText(R.id.tvBtn, "已绑定")
                } else {
                    holder.setText(R.id.tvBtn, "去绑定")
                }
                // Ids 1 to 6 share the two background drawables in setBtnState, with the layout's
                // white text.
                setBtnState(holder, item.finished_condition)
            }
            2 -> {
                if (item.finished_condition == 1) {
                    holder.setText(R.id.tvBtn, "已关注")
                } else {
                    holder.setText(R.id.tvBtn, "去关注")
                }
                setBtnState(holder, item.finished_condition)
            }
            // Ids 1 and 3 use the same pair of labels, so a row's id cannot be told from its
            // button text alone.
            3 -> {
                if (item.finished_condition == 1) {
                    holder.setText(R.id.tvBtn, "已绑定")
                } else {
                    holder.setText(R.id.tvBtn, "去绑定")
                }
                setBtnState(holder, item.finished_condition)
            }
            4 -> {
                if (item.finished_condition == 1) {
                    holder.setText(R.id.tvBtn, "已认证")
                } else {
                    holder.setText(R.id.tvBtn, "去认证")
                }
                setBtnState(holder, item.finished_condition)
            }
            5 -> {
                if (item.finished_condition == 1) {
                    holder.setText(R.id.tvBtn, "已新增")
                } else {
                    holder.setText(R.id.tvBtn, "去新增")
                }
                setBtnState(holder, item.finished_condition)
            }
            6 -> {
                if (item.finished_condition == 1) {
                    holder.setText(R.id.tvBtn, "已上传")
                } else {
                    holder.setText(R.id.tvBtn, "去上传")
                }
                setBtnState(holder, item.finished_condition)
            }
            // From id 7 on, the branches skip setBtnState; each outcome sets a stroked drawable
            // and the text colour that matches its stroke, replacing the white text that
            // setBtnState would leave.
            7 -> {
                if (item.finished_condition == 1) {
                    holder.setText(R.id.tvBtn, "已分享")
                    holder.setBackgroundResource(R.id.tvBtn, R.drawable.shape_stoken_bdbdbd)
                    holder.setTextColor(R.id.tvBtn, Color.parseColor("#bdbdbd"))
                } else {
                    holder.setText(R.id.tvBtn, "去分享")
                    holder.setBackgroundResource(R.id.tvBtn, R.drawable.shape_stoken_f48b07)
                    holder.setTextColor(R.id.tvBtn, Color.parseColor("#F48B07"))
                }
            }
            // Id 8 uses the darker #999999 for finished and the lighter #bdbdbd for unfinished,
            // the reverse of id 11, so the two ids look different in the same state.
            8 -> {
                if (item.finished_condition == 1) {
                    holder.setText(R.id.tvBtn, "已完成")
                    holder.setBackgroundResource(R.id.tvBtn, R.drawable.shape_stoken_999999)
                    holder.setTextColor(R.id.tvBtn, Color.parseColor("#999999"))
                } else {
                    holder.setText(R.id.tvBtn, "未完成")
                    holder.setBackgroundResource(R.id.tvBtn, R.drawable.shape_stoken_bdbdbd)
                    holder.setTextColor(R.id.tvBtn, Color.parseColor("#bdbdbd"))
                }
            }
            // Ids 9 and 10 share the same styles: a red #fd706d outline while open and the grey
            // #bdbdbd outline once finished_condition is 1.
            9 -> {
                if (item.finished_condition == 1) {
                    holder.setText(R.id.tvBtn, "已完成")
                    holder.setBackgroundResource(R.id.tvBtn, R.drawable.shape_stoken_bdbdbd)
                    holder.setTextColor(R.id.tvBtn, Color.parseColor("#bdbdbd"))
                } else {
                    holder.setText(R.id.tvBtn, "去玩玩")
                    holder.setBackgroundResource(R.id.tvBtn, R.drawable.shape_stoken_fd706d)
                    holder.setTextColor(R.id.tvBtn, Color.parseColor("#fd706d"))
                }
            }
            10 -> {
                if (item.finished_condition == 1) {
                    holder.setText(R.id.tvBtn, "已领取")
                    holder.setBackgroundResource(R.id.tvBtn, R.drawable.shape_stoken_bdbdbd)
                    holder.setTextColor(R.id.tvBtn, Color.parseColor("#bdbdbd"))
                } else {
                    holder.setText(R.id.tvBtn, "去领取")
                    holder.setBackgroundResource(R.id.tvBtn, R.drawable.shape_stoken_fd706d)
                    holder.setTextColor(R.id.tvBtn, Color.parseColor("#fd706d"))
                }
            }
            11 -> {
                if (item.finished_condition == 1) {
                    holder.setText(R.id.tvBtn, "已完成")
                    holder.setBackgroundResource(R.id.tvBtn, R.drawable.shape_stoken_bdbdbd)
                    holder.setTextColor(R.id.tvBtn, Color.parseColor("#bdbdbd"))
                } else {
                    holder.setText(R.id.tvBtn, "未完成")
                    holder.setBackgroundResource(R.id.tvBtn, R.drawable.shape_stoken_999999)
                    holder.setTextColor(R.id.tvBtn, Color.parseColor("#999999"))
                }
            }
        }
    }

    /**
     * Sets the background of tvBtn: the "had" drawable when finished_condition is 1, the normal one
     * otherwise; the text goes back to white, as ids 7 to 11 may have recoloured a recycled row.
     */
    private fun setBtnState(holder: BaseViewHolder,
                            finished_condition: Int) {
        holder.setTextColor(R.id.tvBtn, Color.WHITE)
        if (finished_condition == 1) {
            holder.setBackgroundResource(R.id.tvBtn, R.drawable.shape_energy_btn_task_had)
        } else {
            holder.setBackgroundResource(R.id.tvBtn, R.drawable.shape_energy_btn_task)
        }
    }
}
