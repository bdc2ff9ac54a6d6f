/*
 * Holds native express ad items for item_view_pager rows; convert binds nothing, so each row shows
 * only its layout.
 */
package moc.ytibeno.ing.football.adapter

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import moc.ytibeno.ing.football.R

class HomeVideoAdapter :
    BaseQuickAdapter<TTNativeExpressAd, BaseViewHolder>(R.layout.item_view_pager) {
    override fun convert(holder: BaseViewHolder, item: TTNativeExpressAd) {
    }
}
