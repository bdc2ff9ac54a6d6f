/*
 * Receives WeChat SDK callbacks and routes a successful authorization code by its state value. Two
 * states open a login screen with the code as extras, and two others post the code on EventBus.
 * The activity finishes after each response, so it only hands results on.
 */
package moc.ytibeno.ing.football.wxapi

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import moc.ytibeno.ing.football.activity.login.LoginAct
import moc.ytibeno.ing.football.activity.login.PhoneWxActivity

import org.greenrobot.eventbus.EventBus

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent background keeps this short-lived activity from flashing a blank screen.
        window.setBackgroundDrawable(ColorDrawable(0))
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        try {
            api!!.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the newest WeChat callback.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
        Log.e("shit", "onReq: " + baseReq?.openId)
    }

    override fun onResp(baseResp: BaseResp?) {
        // An errCode of 0 means success in the WeChat SDK; failed or cancelled responses skip all
        // routing but still reach finish.
        if (baseResp != null && baseResp.errCode == 0) {
            if (baseResp is SendAuth.Resp) {
                // The state echoes the value sent with the auth request and tells which flow asked
                // for it; an unmatched state is dropped.
                if (baseResp.state == "zl_app_wechat") {
                    runOnUiThread {
                        val intent = Intent(this@WXEntryActivity, LoginAct::class.java)
                        intent.putExtra("wx_login", "wx_login")
                        intent.putExtra("wx_code", baseResp.code)
                        startActivity(intent)
                    }
                } else if (baseResp.state == "zs_app_wechat") {
                    runOnUiThread {
                        val intent = Intent(this@WXEntryActivity, PhoneWxActivity::class.java)
                        intent.putExtra("wx_login", "wx_login")
                        intent.putExtra("wx_code", baseResp.code)
                        startActivity(intent)
                    }
                } else if (baseResp.state == "zd_app_wechat") {
                    // Sends the code to subscribers instead of starting a screen; both of these
                    // states post the same event.
                    EventBus.getDefault().post(WxBackEvent(baseResp.code))
                } else if (baseResp.state == "zdd_app_wechat") {
                    EventBus.getDefault().post(WxBackEvent(baseResp.code))
                }
            }
        }
        finish()
    }
}
