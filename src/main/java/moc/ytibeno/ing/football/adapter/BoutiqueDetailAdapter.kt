/*
 * Binds each goods item to a detail row: its picture loaded through ImageUtils, its name, a
 * sold-count label built as 已售 plus the sale value plus 盒, and its price.
 */
package moc.ytibeno.ing.football.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.library.util.glide.ImageUtils

import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.ClassGoodsListsBean

class BoutiqueDetailAdapter : BaseQuickAdapter<ClassGoodsListsBean, BaseViewHolder>(R.layout.item_layout_boutidetail) {
    override fun convert(holder: BaseViewHolder, item: ClassGoodsListsBean) {
        ImageUtils.loadImage(item.pic, holder.getView<ImageView>(R.id.ivYgBg))
        holder.setText(R.id.tvGoodsTitle, item.name)
        holder.setText(R.id.tvGoodSaleNum, "已售" + item.sale + "盒")
        holder.setText(R.id.tvGoodsPrice, item.price)
    }
}
