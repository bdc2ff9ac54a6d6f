/*
 * Receives club info, confirmation of a position update, or an error from TeamPresenter.
 */
package moc.ytibeno.ing.football.mvp.fragment

import moc.ytibeno.ing.football.bean.ClubInfoBean

interface TeamView {
    fun onInfoSuccess(questionBean: ClubInfoBean?)
    fun onSetSuccess()
    fun onError(code: Int, msg: String)

}
