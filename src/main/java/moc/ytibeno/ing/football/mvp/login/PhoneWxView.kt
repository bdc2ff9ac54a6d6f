/*
 * Callbacks through which the WeChat login presenter delivers the WeChat profile, the server login
 * result, or an error.
 */
package moc.ytibeno.ing.football.mvp.login

import moc.ytibeno.ing.football.bean.LoginBean

interface PhoneWxView{

    fun onWxSuccess(unionid:String?,opid:String?,icon: String?,name: String,sex:String)

    fun onLoginSuccess(loginBean: LoginBean)

    fun onError(code:Int,errorMsg:String)

}
