/*
 * Callbacks ContactUsPresenter uses to deliver contact information or an error.
 */
package moc.ytibeno.ing.football.mvp

import moc.ytibeno.ing.football.bean.CUsInfo

interface ContactUsView {

    fun onRulesSuccess(data: CUsInfo?)

    fun onError(code: Int, errorMsg: String)
}
