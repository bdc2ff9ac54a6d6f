/*
 * Runs a phone-and-password login screen that also leads to registration, password reset and a
 * code-based login arriving through onNewIntent. A login request is sent only after the fields are
 * filled and the agreement box is ticked. LoginPresenter answers through onSuccess, onErr or
 * onBind. A success of type 1 or 2 stores is_login and opens MainKingActivity after one second.
 * The activity registers with EventBus in initView and unregisters in onDestroy, so onWxLoginEvent
 * can close the loading dialog. The first time the agreement is ticked, a value is saved in
 * SPHelper and App.initSdk is called.
 */
package moc.ytibeno.ing.football.activity.login

import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.KeyEvent
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.common.library.base.MVPBaseActivity
import com.common.library.util.ActivityManager
import com.common.library.util.ToastUtils
import com.common.library.util.ViewUtils
import com.common.library.util.ime.bar.ImmersionBar
import com.common.library.util.sp.SPHelper
import kotlinx.android.synthetic.main.activity_login.*
import moc.ytibeno.ing.football.App
import moc.ytibeno.ing.football.MainKingActivity
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.LoginBean
import moc.ytibeno.ing.football.bean.event.WxLoginEvent
import moc.ytibeno.ing.football.mvp.login.LoginPresenter
import moc.ytibeno.ing.football.mvp.login.LoginView
import moc.ytibeno.ing.football.util.PageUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginAct : MVPBaseActivity<LoginView, LoginPresenter>(), LoginView {
    private var isShowPwd = false
    private var eyeClose: Drawable? = null
    private var eyeOpen: Drawable? = null
    /**
     * This holds the time of the last back press in ms and stays 0 until the first press.
     */
    private var mExitTime: Long = 0

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back never closes just this screen. A press within 2000 ms of the previous one ends
            // the process: presses at 10,000 and 11,500 ms differ by 1,500, so the app exits.
            // Otherwise a toast asks for one more press and the time is stored. Returning true
            // marks the key as handled.
            if (System.currentTimeMillis() - mExitTime <= 2000) System.exit(0) else {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                mExitTime = System.currentTimeMillis()
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }


    /**
     * This mirrors cb_select and gates the login button's request.
     */
    private var isChooseAgreement = false
    private var isChooseAgreementPose = false

    override fun initView() {
        // This must stay paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)

        val params = top.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = ViewUtils.dp2px(this, 50f) + ImmersionBar.getStatusBarHeight(this)
        top.layoutParams = params

        // With an exit extra, the other activities tracked by ActivityManager are finished and
        // LoginAct is kept.
        if (intent.hasExtra("exit")) {
            ActivityManager.getInstance().finishOthersActivity(LoginAct::class.java)
        }

        eyeClose = ResourcesCompat.getDrawable(resources, R.mipmap.p_pwd_hide, null)
        eyeOpen = ResourcesCompat.getDrawable(resources, R.mipmap.p_pwd_show, null)

        tvAgreement.text = PageUtils.getSpannableAgree(this)
        // LinkMovementMethod makes the clickable spans in the agreement text respond to taps.
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only intents carrying wx_login go on to the presenter, which receives the wx_code extra.
        if (intent!!.hasExtra("wx_login")) {
            mPresenter.wxLogin(intent.getStringExtra("wx_code"))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1107 is the request code shared by both RegisterAct launches, and only a RESULT_OK reply
        // shows the success toast.
        if (resultCode == RESULT_OK && requestCode == 1107) {
            //手机注册
            ToastUtils.show("注册成功")
        }
    }

    /**
     * This is left empty, so nothing is done for this action on this screen.
     */
    override fun backPageAction() {

    }

    override fun initListener() {
        super.initListener()
        iv_pwd.setOnClickListener {
            if (isShowPwd) {
                iv_pwd.setImageDrawable(eyeOpen)
                isShowPwd = false
                etPhonePwd.inputType = 129
            } else {
                iv_pwd.setImageDrawable(eyeClose)
                isShowPwd = true
                etPhonePwd.inputType = 1
            }
        }

        tvForgetPwd.setOnClickListener {
            startActivity(Intent(context, ForgetPwdAct::class.java))
        }

        tvLogin.setOnClickListener {
            ViewUtils.hideSoftKeyboard(this)
            if (TextUtils.isEmpty(etPhoneNumber.text)) {
                ToastUtils.show("请输入手机号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(etPhonePwd.text)) {
                ToastUtils.show("请输入密码")
                return@setOnClickListener
            }
            try {
                //判断是否勾选同意用户注册协议和用户隐私协议
                if (!isChooseAgreement) {
                    ToastUtils.show("请同意用户注册协议和用户隐私协议")
                    return@setOnClickListener
                }

                showLoadingDialog()
                // The phone number is saved under app_phone before the request, whatever the
                // outcome.
                SPHelper.getInstance().put("app_phone", etPhoneNumber.text.toString())
                mPresenter.login(etPhoneNumber.text.toString(), etPhonePwd.text.toString())
            }catch (e: Exception) {
                Log.e("shit", "initListener: ${e.message}")
            }
        }

        cb_select.setOnCheckedChangeListener { _, isChecked ->
            isChooseAgreement = isChecked
            // The login button turns red when the box is ticked and gray when it is cleared.
            if (isChecked) {
                tvLogin.setBackgroundResource(R.drawable.shape_btn_red_corner)

                runOnUiThread {
                    // The first tick stores getIsAgreeYSAndXY as "1" and calls initSdk. Later
                    // ticks read "1" and skip the call for as long as that stored value persists.
                    if (!isChooseAgreementPose && !(SPHelper.getInstance().getString("getIsAgreeYSAndXY")).equals("1")) {
                        SPHelper.getInstance().put("getIsAgreeYSAndXY", "1")
                        App.getInstance().initSdk()
                        isChooseAgreementPose = false
                    }
                }
            } else {
                tvLogin.setBackgroundResource(R.drawable.shape_input_gray)
            }
        }

        tvRegister.setOnClickListener {
            startActivityForResult(Intent(context, RegisterAct::class.java), 1107)
        }
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_login
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun onSuccess(type: Int, loginBean: LoginBean) {
        // Type 0 only shows the loading dialog, types 1 and 2 finish the login, and other types do
        // nothing.
        if(type == 0) {
            showLoadingDialog()
        } else if (type == 1 || type == 2) {
            dismissLoadingDialog()
            SPHelper.getInstance().put("is_login", true)
            // first_ban is compared as the string "1", and the toast warns of a first ten-minute
            // allowance and suggests buying VIP.
            if (loginBean.first_ban == "1") {
                ToastUtils.show("系统检测到你违规使用，第一次给予你10分钟使用时间，请购买VIP以便正常使用。")
            }

            // The 1000 ms sleep runs on a new thread; opening MainKingActivity and finishing are
            // then posted back to the UI thread.
            Thread {
                Thread.sleep(1000)
                runOnUiThread {
                    startActivity(Intent(this, MainKingActivity::class.java))
                    finish()
                }
            }.start()
        }
    }

    override fun onBind(openid: String?, uuid: String?, icon: String, name: String, sex: Int) {
        // openid and uuid are asserted non-null, and sex is passed on as a string.
        BindWxAct.actionStart(this, openid!!, uuid!!, icon, name, "$sex")
    }

    override fun onErr(type: Int, msg: String?) {
        dismissLoadingDialog()
        // Type 1 opens PhoneWxActivity with msg as mt_chat and the typed phone, then closes login.
        // Type 2 opens registration under 1107 and still shows msg. Other types only show a
        // non-empty msg.
        if (type == 1) {
            val intent = Intent(context, PhoneWxActivity::class.java)
            intent.putExtra("mt_chat", msg)
            intent.putExtra("phone", etPhoneNumber.text.toString())
            startActivity(intent)
            finish()
        } else {
            if (type == 2) {
                //手机未注册
                startActivityForResult(Intent(context, RegisterAct::class.java), 1107)
            }
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.show(msg)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxLoginEvent(event: WxLoginEvent) {
        // The event already arrives on the main thread, so this block runs at once. Only type 1 is
        // acted on, and it closes the loading dialog.
        runOnUiThread {
            when (event.type) {
                1 -> {
                    dismissLoadingDialog()
                }
            }
        }
    }
}
