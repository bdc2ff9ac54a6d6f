/*
 * Lists the callbacks RotorRedPresenter invokes: each request maps to one success callback and
 * either the shared onError or its own error callback.
 */
package moc.ytibeno.ing.football.mvp.red

import com.common.library.base.BaseResult
import moc.ytibeno.ing.football.bean.GoldInfoBean
import moc.ytibeno.ing.football.bean.PrizeInfoBean
import moc.ytibeno.ing.football.bean.RewardFiveBean
import moc.ytibeno.ing.football.bean.RewardInfoOrder
import moc.ytibeno.ing.football.bean.RewardItemBean
import moc.ytibeno.ing.football.bean.RewardMessage
import moc.ytibeno.ing.football.util.UserInfo

interface RotorRedView {

    fun onUserInfoSuccess(userInfo: UserInfo)

    fun onRewardInfoSuccess(userInfo: RewardInfoOrder)

    /**
     * Receives the whole BaseResult from both flopIssue and flopDoubled.
     */
    fun onPrizeLeadSuccess(data: BaseResult<PrizeInfoBean?>?)

    fun onPrizeGetSuccess(data: PrizeInfoBean?)

    fun onGlodInfoSuccess(data: GoldInfoBean?)

    fun onRewardSuccess(data: List<RewardItemBean>)

    fun onRewardAdSuccess(data: List<RewardMessage>)

    fun onError(code: Int, errorMsg: String)

    /**
     * type and id are echoed back from advertisingRecord, not read from the response.
     */
    fun onAdRecordSuccess(data: BaseResult<Int>?, type: Int, id: Int)

    fun onAdRecordError(code: Int, errorMsg: String, type: Int, id: Int)

    fun onFreeOrderSuccess()

    fun onLeadOrderError(code: Int, errorMsg: String)

    fun onVipFiveDrawsSuccess(data: List<RewardFiveBean>?)

    fun onVipFiveDrawsError(code: Int, errorMsg: String)

}
