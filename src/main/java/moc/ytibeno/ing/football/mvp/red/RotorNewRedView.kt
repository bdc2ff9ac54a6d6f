/*
 * Declares the callbacks the turntable screen implements for RotorNewRedPresenter. onError
 * receives code -1 for an empty list, 1 for a basic-information failure, 2 for missing payment
 * data, 3 for a failed draw, and otherwise the server's own code. Nullable parameters mark the
 * results the presenter forwards without checking.
 */
package moc.ytibeno.ing.football.mvp.red

import moc.ytibeno.ing.football.bean.FreeLoopInfo
import moc.ytibeno.ing.football.bean.PrizeInfoBean
import moc.ytibeno.ing.football.bean.RewardItemBean
import moc.ytibeno.ing.football.bean.RewardMessage
import moc.ytibeno.ing.football.bean.TurntableStatistics
import moc.ytibeno.ing.football.bean.WxPayBean

interface RotorNewRedView {

    fun onRewardBasicInfoSuccess(data: FreeLoopInfo)

    fun onAliPaySuccess(data: String)

    fun onWxPaySuccess(data: WxPayBean)

    fun onRewardSuccess(data: List<RewardItemBean>)

    fun onRewardAdSuccess(data: List<RewardMessage>)

    fun onOrderInfoSuccess(userInfo: String?, type: Int)

    fun onPrizeLeadOrderSuccess()

    fun onGlodInfoSuccess(data: TurntableStatistics?)

    fun onPrizeGetSuccess(data: PrizeInfoBean?)

    fun onError(code: Int, errorMsg: String)

    fun onLeadOrderError(code: Int, errorMsg: String)
}
