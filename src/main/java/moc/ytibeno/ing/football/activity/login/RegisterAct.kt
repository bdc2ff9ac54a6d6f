/*
 * Registration screen that checks phone, SMS code, password and invitation code before passing
 * them to the presenter, which answers through the RegisterVIew callbacks. A code request shows a
 * loading dialog, and only onSendSuccess starts the countdown. Success returns RESULT_OK and
 * closes the screen, while errors clear the dialog and show any message.
 */
package moc.ytibeno.ing.football.activity.login

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.TextUtils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.common.library.base.MVPBaseActivity
import com.common.library.util.SmsCountDownTimer
import com.common.library.util.ToastUtils
import com.common.library.util.ViewUtils
import com.common.library.util.ime.bar.ImmersionBar

import kotlinx.android.synthetic.main.activity_register.*

import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.mvp.login.RegisterPresenter
import moc.ytibeno.ing.football.mvp.login.RegisterVIew

class RegisterAct : MVPBaseActivity<RegisterVIew, RegisterPresenter>(), RegisterVIew {

    /**
     * True while etPwd shows its text as plain text; ivPwd flips it.
     */
    private var isShowPwd = false
    private var isShowPwd1 = false
    private var eyeOpen: Drawable? = null
    private var eyeClose: Drawable? = null

    /**
     * Counts down 60 seconds in 1-second ticks on tvCode; being lazy, it is built on first use
     * after the views exist, and onDestroy cancels it.
     */
    private val timer: SmsCountDownTimer by lazy {
        SmsCountDownTimer(tvCode, "", 60 * 1000L, 1000L)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_register
    }

    override fun initView() {

        // Moves the top view down by 50 dp plus the status bar height, so its offset follows each
        // device's status bar.
        val params = top.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = ViewUtils.dp2px(this, 50f) + ImmersionBar.getStatusBarHeight(this)
        top.layoutParams = params
        eyeClose = ResourcesCompat.getDrawable(resources, R.mipmap.p_pwd_hide, null)
        eyeOpen = ResourcesCompat.getDrawable(resources, R.mipmap.p_pwd_show, null)


    }

    override fun initListener() {
        super.initListener()
        // Switching between the password variation and plain text changes how etPwd draws its
        // contents; the icon shows eyeClose while the text is visible.
        ivPwd.setOnClickListener {
            if (isShowPwd) {
                ivPwd.setImageDrawable(eyeOpen)
                isShowPwd = false
                etPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                ivPwd.setImageDrawable(eyeClose)
                isShowPwd = true
                etPwd.inputType = InputType.TYPE_CLASS_TEXT
            }
        }
        tvCode.setOnClickListener {
            ViewUtils.hideSoftKeyboard(this@RegisterAct)
            // The phone field is checked without trimming, but the value sent is trimmed.
            if (TextUtils.isEmpty(etPhone.text)) {
                ToastUtils.show("请输入手机号")
                return@setOnClickListener
            }
            showLoadingDialog()
            mPresenter.sendSmsRegister(etPhone.text.toString().trim())
        }

        tvLogin.setOnClickListener {
            finish()
        }

        tvRegister.setOnClickListener {
            ViewUtils.hideSoftKeyboard(this@RegisterAct)
            // Checks run in the order phone, code, password, invitation code, and the first empty
            // one shows its message and stops; password and invitation code are trimmed before
            // their checks.
            if (TextUtils.isEmpty(etPhone.text)) {
                ToastUtils.show("请输入手机号")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(etCode.text)) {
                ToastUtils.show("请输入验证码")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(etPwd.text.trim())) {
                ToastUtils.show("请输入密码")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(etInvitCode.text.trim())) {
                ToastUtils.show("请输入邀请码")
                return@setOnClickListener
            }
            showLoadingDialog()
            mPresenter.registered(
                etPhone.text.toString(),
                etPwd.text.toString(),
                "etPwdAgain.text.toString()",
                etCode.text.toString(),
                etInvitCode.text.toString().trim()
            )
        }
    }

    override fun createPresenter(): RegisterPresenter {
        return RegisterPresenter()
    }

    /**
     * Clears the loading dialog on every failure and shows a message only when one is present.
     */
    override fun onRegisterError(code: Int, errorMsg: String?) {
        dismissLoadingDialog()
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg)
        }
    }

    override fun onSendSuccess() {
        dismissLoadingDialog()
        timer.start()
    }

    var isChoose = false;

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun onRegisterSuccess() {
        dismissLoadingDialog()
        // RESULT_OK tells the screen that started this one that registration finished.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    override fun showAD() {
    }
}
