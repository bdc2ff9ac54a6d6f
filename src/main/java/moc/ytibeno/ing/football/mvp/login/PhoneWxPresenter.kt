/*
 * Drives a WeChat sign-in followed by binding to the app's own server. wxLogin trades an
 * authorization code for an access token and openid at the WeChat API, and its success feeds
 * wxAuth, which fetches the user profile and hands it to the view through onWxSuccess. bindPhone
 * sends a phone number, WeChat profile fields, an encrypted device report from getSignClientTag
 * and the push device id to the app server. It then stores the returned token fields in SPHelper
 * and reports onLoginSuccess. Every request is added to mCompositeSubscription, and results reach
 * the screen only through mvpView.
 */
package moc.ytibeno.ing.football.mvp.login

import android.os.Build
import android.util.Log
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.common.library.BaseApp
import com.common.library.base.BasePresenter
import com.common.library.base.BaseResult
import com.common.library.net.RetrofitManager
import com.common.library.net.calllback.DefaultHttpSubscriber
import com.common.library.net.calllback.RequestCallBack
import com.common.library.net.util.TransformUtils
import com.common.library.util.ViewUtils
import com.common.library.util.sp.SPHelper
import com.common.library.util.wx.AESECB
import com.google.gson.Gson
import com.lahm.library.AccessibilityServicesCheckUtil
import com.lahm.library.EasyProtectorLib
import com.lahm.library.MacUtils
import java.util.HashMap
import moc.ytibeno.ing.football.bean.ClientTagBean
import moc.ytibeno.ing.football.bean.LoginBean
import moc.ytibeno.ing.football.bean.WXUserBean
import moc.ytibeno.ing.football.bean.WxApiBean
import moc.ytibeno.ing.football.mvp.ApiInterface
import rx.Observer

class PhoneWxPresenter : BasePresenter<PhoneWxView>() {

    /**
     * Declared to throw because getSignClientTag runs while the map is being built; if it throws,
     * nothing is subscribed and the caller gets the exception instead of an onError callback.
     */
    @Throws(Exception::class)
    fun bindPhone(
        phone: String,
        sex: String,
        mt_chat: String,
        uuid: String,
        openid: String,
        icon: String,
        nickname: String
    ) {
        val params: MutableMap<String, Any> = HashMap()
        params["phone"] = phone
        params["icon"] = icon
        params["nickname"] = nickname
        params["mt_chat"] = mt_chat
        params["uuid"] = uuid
        params["sex"] = sex
        params["openid"] = openid
        // Computed synchronously before the request, so the device checks and the encryption run
        // on the calling thread.
        params["client_tag"] = getSignClientTag()//客户端安全标记
        params["device_name"] = Build.MODEL
        params["target_value"] = PushServiceFactory.getCloudPushService().deviceId//获取阿里云pushId
        mCompositeSubscription.add(
            RetrofitManager.getInstance()
                .getApiService(ApiInterface::class.java)
                .bindWechat(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(
                    DefaultHttpSubscriber(
                        object : RequestCallBack<BaseResult<LoginBean>>() {
                            override fun onSuccess(data: BaseResult<LoginBean>) {
                                val loginBean = data.data
                                // A success whose data is null ends here with no view callback at
                                // all, so the screen gets neither onLoginSuccess nor onError.
                                loginBean?.let { it ->
                                    SPHelper.getInstance().put("app_token", it.access_token)
                                    SPHelper.getInstance().put("token_type", it.token_type)
                                    SPHelper.getInstance().put("expires_in", it.expires_in)
                                    mvpView.onLoginSuccess(it)
                                }
                            }

                            override fun onError(code: Int, errorMsg: String) {
                                mvpView.onError(code, errorMsg)
                            }
                        })
                )
        )
    }

    /**
     * Step one of the WeChat flow: grant_type asks WeChat to exchange the authorization code for a
     * token. The call uses its own RetrofitManager aimed at the WeChat host rather than the shared
     * instance that bindPhone uses.
     */
    fun wxLogin(code: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["appid"] = "YOUR_WX_APP_ID"
        params["secret"] = "YOUR_WX_APP_SECRET"
        params["code"] = code
        params["grant_type"] = "authorization_code"
        params["target_value"] = PushServiceFactory.getCloudPushService().deviceId//获取阿里云pushId
        mCompositeSubscription.add(
            RetrofitManager("https://api.weixin.qq.com/")
                .getApiService(ApiInterface::class.java)
                .login(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : Observer<WxApiBean> {
                    // Any transport or parse failure maps to code -1 with a fixed message, the
                    // same as a failing wxAuth, so the view cannot tell the two steps apart.
                    override fun onError(e: Throwable) {
                        mvpView.onError(-1, "微信授权失败")
                        Log.e("shit", "onError: " + e.message)
                    }

                    override fun onNext(wxApiBean: WxApiBean) {
                        // Chains straight into the profile request; nothing here checks that
                        // access_token or openid are present.
                        wxAuth(wxApiBean.access_token, wxApiBean.openid)
                    }

                    override fun onCompleted() {}
                })
        )
    }

    /**
     * Builds the client_tag value. Each boolean check becomes 1 or 0, so a rooted phone outside an
     * emulator with no proxy gives is_root 1, is_emulator 0 and is_network_proxy 0. The SHA1
     * signature and the MAC address are copied as they are. The bean is serialized with Gson and
     * then passed through AESECB.Encrypt with a fixed key.
     */
    @Throws(Exception::class)
    private fun getSignClientTag(): String {
//        获取设备信息
        val signature = ViewUtils.getSHA1Signature(BaseApp.application)
        val checkIsRoot = EasyProtectorLib.checkIsRoot()
        val runningInEmulator = EasyProtectorLib.checkIsRunningInEmulator(
            BaseApp.application.baseContext, null
        )
        val wifiProxy = AccessibilityServicesCheckUtil.isWifiProxy(BaseApp.application.baseContext)
        val macAddress = MacUtils.getMacAddress()
        val clientTagBean = ClientTagBean()
        clientTagBean.is_sign = signature
        clientTagBean.is_emulator = if (runningInEmulator) 1 else 0
        clientTagBean.is_root = if (checkIsRoot) 1 else 0
        clientTagBean.is_network_proxy = if (wifiProxy) 1 else 0
        clientTagBean.mac_address = macAddress
        return AESECB.Encrypt(Gson().toJson(clientTagBean), "YOUR_AES_KEY_16B")
    }

    /**
     * Step two of the WeChat flow, reached from wxLogin's onNext; the profile is only passed on to
     * the view, not stored.
     */
    fun wxAuth(
        access_token: String,
        openid: String
    ) {
        val params: MutableMap<String, Any> = HashMap()
        params["access_token"] = access_token
        params["openid"] = openid
        mCompositeSubscription.add(
            RetrofitManager("https://api.weixin.qq.com/")
                .getApiService(ApiInterface::class.java)
                .wxAuth(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : Observer<WXUserBean> {
                    override fun onError(e: Throwable) {
                        Log.e("shit", "onError: " + e.message)
                        mvpView.onError(-1, "微信授权失败")
                    }

                    override fun onNext(wxUserBean: WXUserBean) {
                        // Profile fields go to the view unchanged except sex, which is converted
                        // with toString to fit the String parameter.
                        mvpView.onWxSuccess(
                            wxUserBean.unionid,
                            wxUserBean.openid,
                            wxUserBean.headimgurl,
                            wxUserBean.nickname,
                            wxUserBean.sex.toString()
                        )
                    }

                    override fun onCompleted() {}
                })
        )
    }
}
