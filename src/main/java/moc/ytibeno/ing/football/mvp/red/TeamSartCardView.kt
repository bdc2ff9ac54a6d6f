/*
 * Callbacks for TeamSartCardPresenter: one success method per request, with onError shared by all
 * of them.
 */
package moc.ytibeno.ing.football.mvp.red

import moc.ytibeno.ing.football.bean.TeamOInfo
import moc.ytibeno.ing.football.bean.TeamProxyBean

interface TeamSartCardView {


    fun onCollectionSuccess(userBean: TeamProxyBean)

    fun onGetSuccess(userBean: TeamOInfo)

    fun onLeadSuccess()

    fun onRecycleSuccess()

    fun onBannerSuccess(data: List<String>)

     fun onError(code: Int, errorMsg: String)

}
