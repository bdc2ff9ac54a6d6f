/*
 * Handles sign-in by phone and password and by WeChat, stores the returned token and tells
 * LoginView the result. On the WeChat path, wxLogin trades an authorization code for an access
 * token and openid. wxAuthUserInfo then fetches the profile, and apiWxLogin sends the unionid and
 * openid to the app's server. The server either completes the login or causes a second profile
 * fetch, whose data goes to onBind for account binding. Both server logins attach a client_tag
 * built by getSignClientTag.
 */
package moc.ytibeno.ing.football.mvp.login;

import android.os.Build;
import android.util.Log;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.common.library.BaseApp;
import com.common.library.base.BasePresenter;
import com.common.library.base.BaseResult;
import com.common.library.net.RetrofitManager;
import com.common.library.net.calllback.DefaultHttpSubscriber;
import com.common.library.net.calllback.RequestCallBack;
import com.common.library.net.util.TransformUtils;
import com.common.library.util.ViewUtils;
import com.common.library.util.sp.SPHelper;
import com.common.library.util.wx.AESECB;
import com.google.gson.Gson;
import com.lahm.library.AccessibilityServicesCheckUtil;
import com.lahm.library.EasyProtectorLib;
import com.lahm.library.MacUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import moc.ytibeno.ing.football.bean.ClientTagBean;
import moc.ytibeno.ing.football.bean.LoginBean;
import moc.ytibeno.ing.football.bean.WXUserBean;
import moc.ytibeno.ing.football.bean.WxApiBean;
import moc.ytibeno.ing.football.mvp.ApiInterface;

import rx.Observer;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * apiWxLogin sets these two fields to the openid and unionid it last sent. Both start empty,
     * so the getters return empty strings, not null, until a value is set.
     */
    private String openId = "";
    private String uuId = "";

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUuId() {
        return uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    /*获取微信授权后的个人信息*/
    public void wxAuthUserInfo(int which, String accessToken, String openid) {
        // which picks what happens with the profile: 0 sends it to onBind for binding, and any
        // other value logs in to the app's server with the unionid.
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("openid", openid);
        map.put("device_name", Build.MODEL);
        // target_value is the push service's device id, and every request this class makes
        // includes it.
        map.put("target_value", PushServiceFactory.getCloudPushService().getDeviceId());
        Log.e("shit", ": " + PushServiceFactory.getCloudPushService().getDeviceId());
        // The reply is a bare WXUserBean rather than a BaseResult, so it uses a new
        // RetrofitManager with the WeChat base URL and a plain Observer instead of the shared
        // instance and DefaultHttpSubscriber.
        mCompositeSubscription.add(new RetrofitManager("https://api.weixin.qq.com/").getApiService(ApiInterface.class).wxAuth(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<WXUserBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, whether network or parsing, reaches the view as code -1
                        // with a fixed message; the cause is only logged.
                        mvpView.onErr(-1, "微信登录失败");
                        Log.e("shit", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(WXUserBean wxUserBean) {
                        Log.e("shit", ": " + new Gson().toJson(wxUserBean));
                        if (which == 0) {
                            mvpView.onBind(wxUserBean.getOpenid(), wxUserBean.getUnionid(), wxUserBean.getHeadimgurl(), wxUserBean.getNickname(), wxUserBean.getSex());
                        } else {
                            // apiWxLogin declares Exception because it builds the encrypted
                            // client_tag. If that fails, the error is printed and the view gets no
                            // callback.
                            try {
                                apiWxLogin(accessToken, wxUserBean.getUnionid(), wxUserBean.getOpenid(), wxUserBean.getSex());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }));

    }


    /*获取微信授权*/
    public void wxLogin(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("appid", "YOUR_WX_APP_ID");
        map.put("secret", "YOUR_WX_APP_SECRET");
        map.put("code", code);
        map.put("device_name", Build.MODEL);
        // The authorization_code grant asks WeChat to exchange the one-time code for an access
        // token and openid.
        map.put("grant_type", "authorization_code");
        map.put("target_value", PushServiceFactory.getCloudPushService().getDeviceId());
        mCompositeSubscription.add(new RetrofitManager("https://api.weixin.qq.com/").getApiService(ApiInterface.class).login(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<WxApiBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mvpView.onErr(-1, "微信登录失败");
                        Log.e("shit", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(WxApiBean wxApiBean) {
                        // The view first gets step 0 with an empty LoginBean. The openid is then
                        // saved, and the profile is fetched with which set to 1, which continues
                        // into apiWxLogin.
                        mvpView.onSuccess(0, new LoginBean());
                        SPHelper.getInstance().put("openid", wxApiBean.getOpenid());
                        wxAuthUserInfo(1, wxApiBean.getAccess_token(), wxApiBean.getOpenid());
                    }
                }));
    }

    /*微信登录*/
    public void apiWxLogin(String accesToken, String uuid, String openid, int sex) throws Exception {
        // These are stored before the request, so the getters return them even if the request
        // fails.
        this.openId = openid;
        this.uuId = uuid;
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("openid", openid);
        map.put("sex", sex);
        map.put("device_name", Build.MODEL);
        map.put("client_tag", getSignClientTag());
        map.put("target_value", PushServiceFactory.getCloudPushService().getDeviceId());
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).weChatLogin(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber(new RequestCallBack<BaseResult<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseResult<LoginBean> bean) throws IOException {
                        LoginBean loginBean = bean.getData();
                        if (loginBean != null) {
                            // A phone value of "1" is treated as a finished login: the token, its
                            // type and its lifetime are saved, and the view gets which 1. Any
                            // other value starts a profile fetch with which 0 so the view can bind
                            // the account. Null data produces no callback at all.
                            if (loginBean.getPhone().equals("1")) {
                                //登录成功
                                SPHelper.getInstance().put("app_token", loginBean.getAccess_token());
                                SPHelper.getInstance().put("token_type", loginBean.getToken_type());
                                SPHelper.getInstance().put("expires_in", loginBean.getExpires_in());
                                mvpView.onSuccess(1, loginBean);
                            } else {
                                //需要进行绑定处理
                                wxAuthUserInfo(0, accesToken, openid);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onErr(code, errorMsg);
                    }
                })));
    }

    /*账号登录*/
    public void login(String phone, String password) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("client_tag", getSignClientTag());
        map.put("device_name", Build.MODEL);
        map.put("target_value", PushServiceFactory.getCloudPushService().getDeviceId());
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).loginPhone(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber(new RequestCallBack<BaseResult<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseResult<LoginBean> bean) throws IOException {
                        LoginBean loginBean = bean.getData();
                        if (loginBean != null) {
                            // These are the same keys the WeChat path writes, so both routes leave
                            // the session in app_token, token_type and expires_in.
                            SPHelper.getInstance().put("app_token", loginBean.getAccess_token());
                            SPHelper.getInstance().put("token_type", loginBean.getToken_type());
                            SPHelper.getInstance().put("expires_in", loginBean.getExpires_in());
                            mvpView.onSuccess(2, loginBean);
                        } else {
                            // Null data is reported as code 0, the same code a generic server
                            // error is folded into below.
                            mvpView.onErr(0, "登录失败");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // Error codes are reduced to two: 1 passes through, and any other value,
                        // such as 2 or -1, becomes 0.
                        if (code == 1) {
                            mvpView.onErr(1, errorMsg);
                        } else {
                            mvpView.onErr(0, errorMsg);
                        }
                    }
                })));
    }

    /*加密的客户端环境信息*/
    private String getSignClientTag() throws Exception {
        // Gathers the app's signing SHA-1, the root, emulator and Wi-Fi proxy flags as 1 or 0, and
        // the MAC address into a ClientTagBean. It then turns the bean into JSON and encrypts it
        // with AES in ECB mode. Any failure in these steps reaches the caller as Exception.
        String sign = ViewUtils.getSHA1Signature(BaseApp.application);
        int isRoot = EasyProtectorLib.checkIsRoot() ? 1 : 0;
        int emulator = EasyProtectorLib.checkIsRunningInEmulator(BaseApp.application.getBaseContext(), null) ? 1 : 0;
        int proxy = AccessibilityServicesCheckUtil.isWifiProxy(BaseApp.application.getBaseContext()) ? 1 : 0;
        String macAddress = MacUtils.getMacAddress();
        ClientTagBean clientTagBean = new ClientTagBean();
        clientTagBean.setIs_sign(sign);
        clientTagBean.setIs_emulator(emulator);
        clientTagBean.setIs_root(isRoot);
        clientTagBean.setIs_network_proxy(proxy);
        clientTagBean.setMac_address(macAddress);
        return AESECB.Encrypt(new Gson().toJson(clientTagBean), "YOUR_AES_KEY_16B");
    }
}
