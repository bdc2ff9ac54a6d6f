/*
 * Binds shopping-cart items to rows showing the picture, name, quantity, price and a choose-state
 * icon. The choose icon and the add and subtract buttons are registered for child clicks, which
 * the caller handles.
 */
package moc.ytibeno.ing.football.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.library.util.glide.ImageUtils

import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.GoodsCartItemBean

class KingShopcatAdapter :
    BaseQuickAdapter<GoodsCartItemBean, BaseViewHolder>(R.layout.item_layout_cart) {

    init {
        addChildClickViewIds(R.id.ivCartChooseState, R.id.ivCartAdd, R.id.ivCartSub)
    }

    override fun convert(holder: BaseViewHolder, item: GoodsCartItemBean) {
        ImageUtils.loadImage(item.product_pic, holder.getView<ImageView>(R.id.ivCarttHead))
        holder.setText(R.id.tvCartName, item.product_name)
        // toString is needed because BaseViewHolder.setText treats an Int argument as a string
        // resource id.
        holder.setText(R.id.etCartNumb, item.quantity.toString())
        holder.setText(R.id.tvCartPrice, item.price)
        if (item.isChoose) {
            holder.setImageResource(R.id.ivCartChooseState, R.mipmap.ic_start_choose)
        } else {
            holder.setImageResource(R.id.ivCartChooseState, R.mipmap.ic_start_no_choose)
        }
    }
}
