/*
 * Declares the callbacks a view implements to receive results for bubble rewards, PK rounds, daily
 * red packets, matches, popups, user info and bonus rewards. Success methods take nullable beans,
 * and failures are split across several error hooks by feature.
 */
package moc.ytibeno.ing.football.mvp.fragment

import android.view.View
import moc.ytibeno.ing.football.bean.BubbleOrderInfo
import moc.ytibeno.ing.football.bean.BubbleReward
import moc.ytibeno.ing.football.bean.DayRedInfo
import moc.ytibeno.ing.football.bean.DayRedOrderInfo
import moc.ytibeno.ing.football.bean.HomePopupBean
import moc.ytibeno.ing.football.bean.MatchUserList
import moc.ytibeno.ing.football.bean.MatchesGiftInformation
import moc.ytibeno.ing.football.bean.OffLineAfterBean
import moc.ytibeno.ing.football.bean.PKInfo
import moc.ytibeno.ing.football.bean.PkItemData
import moc.ytibeno.ing.football.bean.PkResult
import moc.ytibeno.ing.football.bean.RewardJjFh
import moc.ytibeno.ing.football.bean.TaskBean
import moc.ytibeno.ing.football.bean.TaskRewardBean
import moc.ytibeno.ing.football.util.UserInfo

interface InterestView {
    fun BubbleRewardSuccess(data: List<BubbleReward>?)
    fun IncreasePkTimeSuccess()
    /**
     * A refresh flag travels with the data, the same pattern used by matchGiftSuccess and
     * onInfoSuccess.
     */
    fun PkInfo(data: PKInfo?, refresh: Boolean)
    fun dividendRewardInformation(data: RewardJjFh?)
    fun matchGiftSuccess(data: MatchesGiftInformation?, refresh: Boolean)
    fun matchLsitSuccess(data: List<MatchUserList>?)
    fun matchSuccess()
    fun offlinePkRewardInfo(data: TaskBean?)
    fun onAdHomePopupSuccess(userInfo: HomePopupBean?)
    fun onAdTopSuccess(data: List<PkItemData>?)
    fun onBubbleDouubbleSuccess()
    fun onBubbleListError(code: Int, errorMsg: String)
    fun onBubbleOrderSuccess(data: BubbleOrderInfo?)
    fun onDayRedDoubleOrderSuccess(data: DayRedOrderInfo?)
    fun onDayRedOrderSuccess(data: DayRedOrderInfo?)
    fun onDayRedXjOrderSuccess(data: DayRedOrderInfo?)
    /**
     * General error hook. Bubble lists, matches, lists and popups each have their own error
     * callback.
     */
    fun onError(code: Int, errorMsg: String)
    fun onGetTimeSuccess(data: OffLineAfterBean?)
    fun onInfoSuccess(isRefresh: Boolean, data: DayRedInfo?)
    fun onListError(code: Int, errorMsg: String)
    fun onMatchError(code: Int, errorMsg: String)
    fun onNewRedLeadSuccess(s: String?)
    fun onNewRedSuccess(data: TaskRewardBean?)
    fun onPKAdListSuccess(data: List<String>?)
    /**
     * Carries an index and an optional View with the result, so the implementer gets back the
     * position and view the request was tied to.
     */
    fun onPkResultSuccess(data: PkResult?, index: Int, indexView: View?)
    fun onPopupError(code: Int, s: String)
    fun onUserInfoSuccess(userInfo: UserInfo?)
    fun receiveBonusRewardsSuccess(s: String?)
}
