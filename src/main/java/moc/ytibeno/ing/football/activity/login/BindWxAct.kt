/*
 * Binds a phone number to an account whose openid, uuId, icon and name arrive as intent extras.
 * The user enters a phone number, requests an SMS code and submits the code with an optional
 * invitation code. The presenter reports back through onSendSuccess, onSendError and onSuccess. A
 * successful send starts a 60-second countdown, and a successful bind stores the login flag and
 * opens MainKingActivity. Each request opens a loading dialog that these callbacks close.
 */
package moc.ytibeno.ing.football.activity.login

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.library.base.MVPBaseActivity
import com.common.library.util.SmsCountDownTimer
import com.common.library.util.SystemUtils
import com.common.library.util.ToastUtils
import com.common.library.util.ViewUtils
import com.common.library.util.ime.bar.ImmersionBar
import com.common.library.util.sp.SPHelper
import kotlinx.android.synthetic.main.activity_bind_wx.*
import moc.ytibeno.ing.football.MainKingActivity
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.LoginBean
import moc.ytibeno.ing.football.mvp.BindWxView
import moc.ytibeno.ing.football.mvp.BindWxViewPresenter

class BindWxAct : MVPBaseActivity<BindWxView, BindWxViewPresenter>(), BindWxView {

    companion object {
        /**
         * Packs openid, uuId, icon, name and sex as string extras, starts BindWxAct and finishes
         * the calling activity so that it does not stay on the back stack.
         */
        fun actionStart(
            context: Activity,
            openid: String,
            uuId: String,
            icon: String,
            name: String,
            sex: String
        ) {
            val intent = Intent(
                context,
                BindWxAct::class.java
            ).apply {
                putExtra(
                    "openid",
                    openid
                )
                putExtra(
                    "uuId",
                    uuId
                )
                putExtra(
                    "icon",
                    icon
                )
                putExtra(
                    "name",
                    name
                )
                putExtra(
                    "sex",
                    sex
                )
            }
            context.startActivity(intent)
            context.finish()
        }

    }

    private var openid = ""
    private var uuId = ""
    private var icon = ""
    private var name = ""

    /**
     * Being lazy, the timer is built on first use, after the layout has supplied tvCode; it runs
     * 60000 ms in 1000 ms steps, which is 60 ticks.
     */
    private val timer: SmsCountDownTimer by lazy {
        SmsCountDownTimer(
            tvCode,
            "",
            60000L,
            1000L)
    }

    override fun initView() {
        // These fields are kept only to be sent with bindPhone along with the entered phone number
        // and code.
        openid = intent.getStringExtra("openid").toString()
        uuId = intent.getStringExtra("uuId").toString()
        icon = intent.getStringExtra("icon").toString()
        name = intent.getStringExtra("name").toString()
        val s = SystemUtils.getMetaData(this, "CHANNEL_VALUE")
        // 非列出的渠道时，用渠道值预填邀请码并禁止修改
        if (s == "formal" || s == "vivo" || s == "oppo" || s == "huawei" || s == "xiaomi" || s == "meizu" || s == "tencent") {
            etInvitCode.isEnabled = true
        } else {
            if (!TextUtils.isEmpty(s)) {
                etInvitCode.isEnabled = false
                etInvitCode.setText(s)
            } else {
                etInvitCode.isEnabled = true
            }
        }
        // The top view sits 50 dp plus the status bar height from the top; on a 3x density screen
        // that is 150 px plus the status bar height in px.
        val layoutParams = top.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = ViewUtils.dp2px(this, 50f) + ImmersionBar.getStatusBarHeight(this)
        top.layoutParams = layoutParams
    }

    override fun initListener() {
        super.initListener()
        tvLogin.setOnClickListener {
            ViewUtils.hideSoftKeyboard(this)
            // Checks run in the order phone, code present, then code length, and each failure
            // shows a toast and returns before any loading dialog opens, so a dialog appears only
            // when a request is actually sent.
            if (TextUtils.isEmpty(etPhoneNumber.text)) {
                ToastUtils.show("请输入手机号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(etCode.text)) {
                ToastUtils.show(" ")
                return@setOnClickListener
            } else {
                // A 5-character code such as "12345" is rejected, while "123456" passes.
                if (etCode.text.toString().length < 6) {
                    ToastUtils.show("验证码不能小于6位")
                    return@setOnClickListener
                }
            }

            // The dialog is closed again in onSuccess or onSendError.
            showLoadingDialog()
            mPresenter.bindPhone(
                etPhoneNumber.text.toString().trim(),
                etCode.text.toString().trim(),
                etInvitCode.text.toString().trim(),
                uuId,
                openid,
                icon,
                name
            )
        }
        // Requesting a code also opens the loading dialog, and the countdown starts only later in
        // onSendSuccess.
        tvCode.setOnClickListener {
            ViewUtils.hideSoftKeyboard(this)
            if (TextUtils.isEmpty(etPhoneNumber.text)) {
                ToastUtils.show("请输入手机号")
                return@setOnClickListener
            }
            showLoadingDialog()
            mPresenter.getPhoneCode(etPhoneNumber.text.toString().trim())
        }
    }

    override fun createPresenter(): BindWxViewPresenter {
        return BindWxViewPresenter()
    }

    override fun onSendSuccess() {
        // Because the countdown starts only after a confirmed send, a failed request does not
        // start the timer.
        timer.start()
        dismissLoadingDialog()
    }

    override fun onSendError(
        code: Int,
        msg: String?
    ) {
        dismissLoadingDialog()
        // A toast appears only when the server message is non-empty; the dialog is closed in both
        // cases.
        if (!TextUtils.isEmpty(msg))
            ToastUtils.show(msg)
    }

    override fun onSuccess(loginBean: LoginBean) {
        dismissLoadingDialog()
        // The is_login flag is stored before MainKingActivity opens, and finish removes this
        // screen from the back stack.
        SPHelper.getInstance().put("is_login", true)
        // 跳转首页
        startActivity(Intent(this, MainKingActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the countdown once the activity is destroyed; reading the lazy property
        // here creates the timer if no code was ever sent.
        timer.cancel()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_bind_wx
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }


    override fun title(): String {
        return "绑定手机号"
    }
}
