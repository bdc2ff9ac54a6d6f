/*
 * Receives the result of a WeChat pay request. Both onCreate and onNewIntent hand the launching
 * Intent to the SDK handle, which calls back onResp. A pay response shows a toast and posts
 * PayEvent(0) when errCode is 0, or PayEvent(1) for any other code. After onResp, whatever the
 * response type, the screen finishes.
 */
package moc.ytibeno.ing.football.wxapi

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import com.common.library.util.ToastUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import moc.ytibeno.ing.football.mvp.PayEvent

import org.greenrobot.eventbus.EventBus

/** WeChat answers the pay request that PageToolUtils.wxPay sends by starting this screen. */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * Created in onCreate; onNewIntent dereferences it with !!, so it relies on onCreate having
     * run first.
     */
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Color 0 is fully transparent, so this short-lived screen draws nothing of its own over
        // the app beneath.
        window.setBackgroundDrawable(ColorDrawable(0))
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        api!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored Intent so later getIntent calls see this answer rather than the one
        // that first started the screen.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {}

    override fun onResp(baseResp: BaseResp?) {
        // Responses of other types skip the toasts and events but still reach finish below.
        if (baseResp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == 0) {
                ToastUtils.show("微信支付成功")
                EventBus.getDefault().post(PayEvent(0))
            } else {
                ToastUtils.show("微信支付失败")
                EventBus.getDefault().post(PayEvent(1))
            }
        }
        finish()
    }
}
