/*
 * Callback contract through which a presenter reports gold-mall results to a view: opening times,
 * winning info, paged product lists, exchanges, draw entries and payment orders, each with success
 * or failure hooks.
 */
package moc.ytibeno.ing.football.mvp.fragment

import moc.ytibeno.ing.football.bean.GoldMallListData
import moc.ytibeno.ing.football.bean.GoldRewardBean
import moc.ytibeno.ing.football.bean.GoldTimeBean
import moc.ytibeno.ing.football.bean.WxPayBean

interface HomHView {
    /**
     * Overloaded by parameter type: HomHViewPresenter calls this one for opening times and the
     * GoldRewardBean one for winning info.
     */
    fun onInfoSuccess(data: GoldTimeBean?)
    fun onTimeError(code: Int, msg: String)
    fun onInfoSuccess(data: GoldRewardBean?)
    fun onError(code: Int, msg: String)

    fun onListSuccess(data: MutableList<GoldMallListData>?, total: Int)
    fun onListError(code: Int, msg: String)

    fun onDhSuccess()
    fun onDhError(code: Int, msg: String)

    fun onAddSuccess(position: Int, data: GoldMallListData?)

    //微信下单成功
    fun onWxPaySuccess(data: WxPayBean?)
    //阿里下单成功
    fun onAliPaySuccess(data: String?)
}
