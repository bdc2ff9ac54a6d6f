/*
 * Binds one task row per TaskHomeBean: the icon is loaded from item.icon through ImageUtils into
 * ivImage, the name goes into tvName and describe goes into tvContent. It keeps no state and
 * registers no child click views.
 */
package moc.ytibeno.ing.football.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.library.util.glide.ImageUtils
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.TaskHomeBean

class TaskHomeSubAdapter : BaseQuickAdapter<TaskHomeBean, BaseViewHolder>(R.layout.item_layout_task) {

    override fun convert(holder: BaseViewHolder, item: TaskHomeBean) {
        ImageUtils.loadImage(item.icon, holder.getView<ImageView>(R.id.ivImage))
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvContent, item.describe)
        holder.setText(R.id.tvContent, item.describe)
    }
}
