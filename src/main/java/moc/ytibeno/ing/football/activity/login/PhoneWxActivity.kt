/*
 * Completes a WeChat login by binding a phone number. A WeChat code arriving through onNewIntent
 * goes to the presenter. The presenter's WeChat profile callback then starts a phone bind. A
 * successful login marks the user as logged in and opens the main screen.
 */
package moc.ytibeno.ing.football.activity.login

import android.content.Intent
import android.text.TextUtils

import com.common.library.base.MVPBaseActivity
import com.common.library.util.ToastUtils
import com.common.library.util.sp.SPHelper

import moc.ytibeno.ing.football.MainKingActivity
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.LoginBean
import moc.ytibeno.ing.football.mvp.login.PhoneWxPresenter
import moc.ytibeno.ing.football.mvp.login.PhoneWxView

class PhoneWxActivity : MVPBaseActivity<PhoneWxView, PhoneWxPresenter>(), PhoneWxView {


    /**
     * Only intents that carry the wx_login extra are handled, and such an intent must also carry
     * wx_code, since the !! throws otherwise.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent!!.hasExtra("wx_login")){
            mPresenter.wxLogin(intent.getStringExtra("wx_code")!!)
        }
    }

    override fun createPresenter(): PhoneWxPresenter {
        return PhoneWxPresenter()
    }

    override fun initView() {
    }

    override fun onError(code: Int, errorMsg: String) {
        dismissLoadingDialog()
        if (!TextUtils.isEmpty(errorMsg)){
            ToastUtils.show(errorMsg)
        }
    }

    /**
     * Saves is_login as true before opening MainKingActivity, then finishes so this screen leaves
     * the back stack.
     */
    override fun onLoginSuccess(loginBean: LoginBean) {
        dismissLoadingDialog()
        SPHelper.getInstance().put("is_login",true)


        startActivity(Intent(this,MainKingActivity::class.java))
        finish()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_wx_phone
    }

    /**
     * Reads phone and mt_chat from getIntent(), which onNewIntent does not replace, so both come
     * from the intent that started this screen; each !! requires a non-null value.
     */
    override fun onWxSuccess(unionid: String?, opid: String?, icon: String?, name: String, sex: String) {
        dismissLoadingDialog()
        mPresenter.bindPhone(intent.getStringExtra("phone")!!,sex,intent.getStringExtra("mt_chat")!!,unionid!!,opid!!,icon!!,name)
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }
}
