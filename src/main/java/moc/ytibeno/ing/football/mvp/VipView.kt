/*
 * Callbacks VipPresenter uses to deliver VIP options, a created order with its type, Alipay or
 * WeChat payment data, a red-envelope claim, or an error.
 */
package moc.ytibeno.ing.football.mvp

import moc.ytibeno.ing.football.bean.OrderPayBean
import moc.ytibeno.ing.football.bean.VipInoBeanItem
import moc.ytibeno.ing.football.bean.WxPayBean

interface VipView {

    fun onVipInfoSuccess(data: List<VipInoBeanItem>)

    fun onError(code: Int, errorMsg: String)

    fun onAliPaySuccess(data: String)

    fun onOrderSuccess(type: Int, data: OrderPayBean)

    fun onWxPaySuccess(data: WxPayBean)

    fun onLeadVipRedSuc()
}
