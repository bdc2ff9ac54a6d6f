/*
 * Launch screen that decides where the app goes first. initView resets daily and per-launch
 * preference counters, then shows the agreement dialog while the installed version code is higher
 * than the stored one; accepting continues to dialogConfirmStartCheckUse and declining ends the
 * process. That step either plays a splash ad, when the activity was started with back=1, or
 * initialises the SDK and, if a token is saved, asks the presenter for a check. Both success and
 * error of that check lead to the main screen or to login. Lifecycle callbacks are passed on to
 * the shared ad instance.
 */
package moc.ytibeno.ing.football

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.common.ad_library.AdSplashWord
import com.common.ad_library.csj.OnSplashListener
import com.common.ad_library.ylh.utls.SystemUtil
import com.common.library.base.MVPBaseActivity
import com.common.library.util.sp.SPHelper
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.system.exitProcess
import moc.ytibeno.ing.football.activity.login.LoginAct
import moc.ytibeno.ing.football.bean.LoginVersion
import moc.ytibeno.ing.football.mvp.login.SplashPresenter
import moc.ytibeno.ing.football.mvp.login.SplashView
import moc.ytibeno.ing.football.widget.dialog.UserAgreeUserDialog

class SplashAct : MVPBaseActivity<SplashView, SplashPresenter>(), SplashView {

    private var csjSplashAd: AdSplashWord? = null

    override fun layoutBeforeOperation() {
        super.layoutBeforeOperation()
        //无title
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        //全屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun initView() {
        // The stored date is compared with today's yyyy-MM-dd string; any mismatch, including a
        // missing stored date, resets video_time to 0.
        if (!SPHelper.getInstance().getString("app_cache_time").equals(SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis())))) {
            SPHelper.getInstance().putInt("video_time", 0)
        }
        csjSplashAd = AdSplashWord.getInstance()
        // new_gift is reset every time this screen starts.
        SPHelper.getInstance().putInt("new_gift", 0)

        /**
         * 是否展示获取App权限提示 以及 协议弹窗
         */
        if (SystemUtil.getVersionCode(this) > (SPHelper.getInstance().getInt("is_firstt_into"))) {

            // Result 1 continues the startup flow; any other result ends the process at once.
            UserAgreeUserDialog(this).apply {
                setOnConfirmListener { result: Int ->
                    when (result) {
                        1 -> {
                            dialogConfirmStartCheckUse()
                        }
                        else -> exitProcess(0)
                    }
                }
            }.show()

        } else {
            dialogConfirmStartCheckUse()
        }
    }

    private fun dialogConfirmStartCheckUse() {
        /**
         * 返回时加载闪屏广告
         */
        if (intent.getIntExtra("back", 0) == 1) {
            // With back=1 only the splash ad runs: it fills the fl container, and the screen
            // closes as soon as the ad reports a result, whether it failed or not.
            csjSplashAd?.initSplashAd(this, findViewById<FrameLayout>(R.id.fl), object : OnSplashListener {
                override fun onResultListener(isError: Boolean) {
                    finish()
                }

                override fun onResultLoadedListener() {
                    // llImage is made visible only once the ad has loaded.
                    findViewById<LinearLayout?>(R.id.llImage)!!.visibility = View.VISIBLE
                }
            })
        } else {
            // All other launches initialise the SDK before any network check.
            App.getInstance()?.initSdk()
            dialogConfirm()
        }
    }

    /**
     * 协议弹窗，用户同意后调用
     */
    private fun dialogConfirm() {
        // Without a saved token there is nothing to check, so the user goes straight to login.
        if (!TextUtils.isEmpty(SPHelper.getInstance().getString("app_token"))) {
            mPresenter.shelfPackageControl()
        } else {
            startActivity(Intent(context, LoginAct::class.java))
            finish()
        }

    }

    override fun onResume() {
        csjSplashAd?.onResumeAd()
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        csjSplashAd?.onStopAd()
    }

    override fun onPause() {
        super.onPause()
        csjSplashAd?.onPauseAd()

    }

    override fun onDestroy() {
        csjSplashAd?.onDestory()
        // Ad views are removed from the container before the activity is torn down.
        if (findViewById<FrameLayout?>(R.id.fl) != null) {
            findViewById<FrameLayout>(R.id.fl).removeAllViews()
        }
        super.onDestroy()
        System.gc()

    }


    override fun getLayoutResId(): Int {
        return R.layout.activity_splash
    }

    override fun showAD() {
    }

    override fun createPresenter(): SplashPresenter {
        return SplashPresenter()
    }

    /**
     * An error still routes onward by token, so a failed check never leaves the user on the splash
     * screen.
     */
    override fun onErr(code: Int, errorMsg: String) {
        if (!TextUtils.isEmpty(SPHelper.getInstance().getString("app_token"))) {
            startActivity(Intent(context, MainKingActivity::class.java))
        } else {
            startActivity(Intent(context, LoginAct::class.java))
        }
        finish()
    }

    override fun onSuccess(code: Int, loginVersion: LoginVersion) {
        // Success also sets checkVersion to false before routing.
        SPHelper.getInstance().put("checkVersion", false)
        if (!TextUtils.isEmpty(SPHelper.getInstance().getString("app_token"))) {
            startActivity(Intent(context, MainKingActivity::class.java))
        } else {
            startActivity(Intent(context, LoginAct::class.java))
        }
        finish()
    }

}
