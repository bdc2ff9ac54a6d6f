/*
 * Runs a password-reset screen in which the user requests an SMS code for a phone number and then
 * submits that code with a new password and its confirmation. Each button validates fields
 * locally, shows a loading dialog and hands the request to ForgetPwdPresenter. The presenter
 * answers through onSendSuccess or onSendError, and both dismiss that dialog. A success of type 0
 * starts a 60-second countdown on tvCode; any other success type closes the screen with RESULT_OK.
 */
package moc.ytibeno.ing.football.activity.login

import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.common.library.base.MVPBaseActivity
import com.common.library.util.SmsCountDownTimer
import com.common.library.util.ToastUtils
import com.common.library.util.ViewUtils
import com.common.library.util.ime.bar.ImmersionBar
import kotlinx.android.synthetic.main.activity_forget_pwd.*
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.mvp.login.ForgetPwdPresenter
import moc.ytibeno.ing.football.mvp.login.ForgetPwdView
import moc.ytibeno.ing.football.util.PageUtils

class ForgetPwdAct : MVPBaseActivity<ForgetPwdView, ForgetPwdPresenter>(), ForgetPwdView {
    private var eyeClose: Drawable? = null
    private var eyeOpen: Drawable? = null
    /**
     * These are separate flags for etPwd and etPwdAgain, so each eye button toggles only its own
     * field.
     */
    private var isShowPwd = false
    private var isShowPwd1 = false

    /**
     * The timer is lazy, so it is built on first use after the layout exists: 60 * 1000L gives
     * 60,000 ms in total and 1000L is the tick, which makes 60 ticks. onDestroy forces it into
     * existence even if no code was ever sent.
     */
    private val timer: SmsCountDownTimer by lazy {
        SmsCountDownTimer(
            tvCode,
            "",
            60 * 1000L,
            1000L
        )
    }


    override fun initView() {
        val params = top.layoutParams as ConstraintLayout.LayoutParams
        // This pushes the top view below the status bar. For example, on a screen where 50dp is
        // 150px and the status bar is 72px, the top margin becomes 222px.
        params.topMargin = ViewUtils.dp2px(this, 50f) + ImmersionBar.getStatusBarHeight(this)
        top.layoutParams = params

        eyeClose = ResourcesCompat.getDrawable(resources, R.mipmap.p_pwd_hide, null)
        eyeOpen = ResourcesCompat.getDrawable(resources, R.mipmap.p_pwd_show, null)
    }

    override fun showAD() {
        PageUtils.showAd(this)
    }

    override fun initListener() {
        super.initListener()
        iv_pwd.setOnClickListener {
            // The branch is chosen from the old flag. A true flag gives the eyeOpen icon and
            // inputType 129, a false flag gives eyeClose and inputType 1, and the flag then flips.
            if (isShowPwd) {
                iv_pwd.setImageDrawable(eyeOpen)
                isShowPwd = false
                etPwd.inputType = 129
            } else {
                iv_pwd.setImageDrawable(eyeClose)
                isShowPwd = true
                etPwd.inputType = 1
            }
        }

        iv_pwd1.setOnClickListener {
            if (isShowPwd1) {
                iv_pwd1.setImageDrawable(eyeOpen)
                isShowPwd1 = false
                etPwdAgain.inputType = 129
            } else {
                iv_pwd1.setImageDrawable(eyeClose)
                isShowPwd1 = true
                etPwdAgain.inputType = 1
            }
        }

        tvLogin.setOnClickListener {
            finish()
        }

        tvConfirm.setOnClickListener {
            ViewUtils.hideSoftKeyboard(this)
            // The checks run in order and stop at the first failure, so only one toast appears.
            // The code must have at least 6 characters, while the passwords are only checked for
            // emptiness.
            if (TextUtils.isEmpty(etPhoneNumber.text)) {
                ToastUtils.show("请输入手机号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(etCode.text)) {
                ToastUtils.show("请输入验证码")
                return@setOnClickListener
            }
            if (etCode.text.toString().length < 6) {
                ToastUtils.show("验证码不能小于6位")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(etPwd.text)) {
                ToastUtils.show("请输入密码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(etPwdAgain.text)) {
                ToastUtils.show("请输入确认密码")
                return@setOnClickListener
            }
            showLoadingDialog()
            // The arguments go in this order: phone, password, confirmation, code.
            mPresenter.forgetPassword(etPhoneNumber.text.toString(), etPwd.text.toString(), etPwdAgain.text.toString(), etCode.text.toString())
        }

        tvCode.setOnClickListener {
            if (TextUtils.isEmpty(etPhoneNumber.text)) {
                ToastUtils.show("请输入手机号")
                return@setOnClickListener
            }
            showLoadingDialog()
            // Only this path trims the phone number; forgetPassword receives it untrimmed.
            mPresenter.sendSmsForgetPassword(etPhoneNumber.text.toString().trim())
        }
    }

    override fun createPresenter(): ForgetPwdPresenter {
        return ForgetPwdPresenter()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_forget_pwd
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun onSendSuccess(type: Int) {
        dismissLoadingDialog()
        // Type 0 means the code was sent, and any other type is taken as a completed reset.
        if (type == 0) {
            //发送验证码成功，开启计时器
            timer.start()
        } else {
            setResult(RESULT_OK)
            ToastUtils.show("密码修改成功")
            finish()
        }
    }

    override fun onSendError(code: Int, msg: String?) {
        dismissLoadingDialog()
        // The error code is not used. A null or empty message only closes the dialog.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //关闭计时器
        timer.cancel()
    }
}
