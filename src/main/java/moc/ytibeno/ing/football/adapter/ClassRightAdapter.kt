/*
 * Binds goods items to list rows showing the picture, name, sold-count label, current price and
 * original price, with the two prices in separate text views.
 */
package moc.ytibeno.ing.football.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.library.util.glide.ImageUtils

import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.ClassGoodsListsBean

class ClassRightAdapter : BaseQuickAdapter<ClassGoodsListsBean, BaseViewHolder>(R.layout.item_layout_classright) {
    override fun convert(holder: BaseViewHolder, item: ClassGoodsListsBean) {
        ImageUtils.loadImage(item.pic, holder.getView<ImageView>(R.id.ivGoodCoin))
        holder.setText(R.id.tvGoodTitle, item.name)
        holder.setText(R.id.tvGoodOldSale, "已售" + item.sale + "盒")
        holder.setText(R.id.tvGoodNewPrice, item.price)
        holder.setText(R.id.tvGoodOldPrice, item.original_price)
    }
}
