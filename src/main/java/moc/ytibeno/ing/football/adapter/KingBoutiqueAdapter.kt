/*
 * Binds store items to rows showing the icon, name and phone number. The address text is
 * registered for child clicks so the caller's listener can react to taps on it.
 */
package moc.ytibeno.ing.football.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.library.util.glide.ImageUtils

import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.StoreItemBean

class KingBoutiqueAdapter :
    BaseQuickAdapter<StoreItemBean, BaseViewHolder>(R.layout.item_layout_clastore) {
    init {
        addChildClickViewIds(R.id.tvShopAddress)
    }

    override fun convert(holder: BaseViewHolder, item: StoreItemBean) {
        ImageUtils.loadImage(item.icon, holder.getView<ImageView>(R.id.ivShopHeader))
        holder.setText(R.id.tvShopName, item.name)
        holder.setText(R.id.tvShopTell, item.phone)
    }
}
