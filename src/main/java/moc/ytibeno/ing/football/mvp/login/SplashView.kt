/*
 * Receives the shelf package control result from SplashPresenter, or an error message.
 */
package moc.ytibeno.ing.football.mvp.login

import moc.ytibeno.ing.football.bean.LoginVersion

interface SplashView {
    fun onSuccess(code: Int, loginBean: LoginVersion)

    fun onErr(code: Int, errorMsg: String)
}
