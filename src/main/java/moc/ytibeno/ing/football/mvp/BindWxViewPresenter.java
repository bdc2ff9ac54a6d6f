/*
 * Runs a phone-binding flow in two requests. getPhoneCode asks the server to send a verification
 * code to a number, and bindPhone then submits that number, the code, profile fields and device
 * data to obtain a login. Both requests add their subscription to the presenter's
 * mCompositeSubscription and report to the attached BindWxView, and a failure in either one
 * arrives at onSendError. After a successful bind, bindPhone saves the token fields in SPHelper
 * before it tells the view. getSignClientTag builds the encrypted client_tag field that bindPhone
 * sends.
 */
package moc.ytibeno.ing.football.mvp;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.common.library.BaseApp;
import com.common.library.base.BasePresenter;
import com.common.library.base.BaseResult;
import com.common.library.net.RetrofitManager;
import com.common.library.net.calllback.DefaultHttpSubscriber;
import com.common.library.net.calllback.RequestCallBack;
import com.common.library.net.util.TransformUtils;
import com.common.library.util.SystemUtils;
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

public class BindWxViewPresenter extends BasePresenter<BindWxView> {
    /**
     * Holds the number from the last getPhoneCode call. bindPhone takes its own phone argument and
     * does not read this field.
     */
    private String phone;

    /**
     * Sends the phone number and the device model (Build.MODEL) to the code endpoint. The view
     * receives onSendSuccess on success, or onSendError with the server's code and message on
     * failure.
     */
    public void getPhoneCode(String phone) {
        this.phone = phone;
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("device_name",Build.MODEL);
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).wxApiPhoneCode(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber(new RequestCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult data) throws IOException {
                        mvpView.onSendSuccess();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onSendError(code, errorMsg);
                    }
                })));
    }

    /**
     * Declared to throw because getSignClientTag runs before the request is built. If it fails,
     * the exception leaves this method before any request is made. The argument pid is sent as
     * share_code, ali_user_id as uuid and name as nickname. The request fields ali_user_id and
     * ali_openid are always sent empty.
     */
    public void bindPhone(String phone, String code, String pid, String ali_user_id, String openid,String icon,String name) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("icon", icon);
        map.put("nickname", name);
        map.put("share_code", pid);
        // Reads the channel from the manifest meta-data CHANNEL_VALUE. Each of six known names
        // maps to a fixed channel_type from 3 to 8. Any other non-empty name gets channel_type 0
        // plus channel_code holding the raw name, so a value such as "store9" sends 0 and
        // "store9".
        String CHANNEL_VALUE = SystemUtils.getMetaData(BaseApp.application, "CHANNEL_VALUE");
        if (!TextUtils.isEmpty(CHANNEL_VALUE)) {
            switch (CHANNEL_VALUE) {
                case "xiaomi":
                    map.put("channel_type", 3);
                    break;
                case "huawei":
                    map.put("channel_type", 6);
                    break;
                case "oppo":
                    map.put("channel_type", 4);
                    break;
                case "meizu":
                    map.put("channel_type", 7);
                    break;
                case "vivo":
                    map.put("channel_type", 5);
                    break;
                case "tencent":
                    map.put("channel_type", 8);
                    break;
                default:
                    map.put("channel_type", 0);
                    map.put("channel_code", CHANNEL_VALUE);
                    break;
            }
        }else {
            // With no channel meta-data, only channel_type 0 is sent and channel_code is left out.
            map.put("channel_type", 0);
        }

        map.put("ali_user_id", "");
        map.put("ali_openid", "");
        map.put("openid", openid);
        map.put("uuid", ali_user_id);
        map.put("client_tag", getSignClientTag());
        // target_value carries the device id reported by the cloud push service.
        map.put("target_value",PushServiceFactory.getCloudPushService().getDeviceId());
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).bindPhone(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber(new RequestCallBack<BaseResult<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseResult<LoginBean> data) throws IOException {
                        LoginBean loginBean = data.getData();
                        // Tokens are stored and onSuccess fires only when the payload is present
                        // and its phone flag equals "1". Any other successful response ends with
                        // no view callback at all.
                        if (loginBean != null&&loginBean.getPhone().equals("1")) {
                            // Stores the token, its type and its lifetime in SPHelper under these
                            // keys before the view is notified, so they are already saved when
                            // onSuccess runs.
                            SPHelper.getInstance().put("app_token", loginBean.getAccess_token());
                            SPHelper.getInstance().put("token_type", loginBean.getToken_type());
                            SPHelper.getInstance().put("expires_in", loginBean.getExpires_in());
                            mvpView.onSuccess(loginBean);
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onSendError(code, errorMsg);
                    }
                })));
    }

    // Encrypted device-integrity report (signature, root, emulator, proxy, MAC) sent with the bind request
    private String getSignClientTag() throws Exception {
        String sha1Signature = ViewUtils.getSHA1Signature(BaseApp.application);
        // Each check becomes 1 or 0. For example, a rooted device that is not an emulator and has
        // no Wi-Fi proxy gives is_root 1, is_emulator 0 and is_network_proxy 0. The signature and
        // the MAC address go in as strings.
        int is_root = EasyProtectorLib.checkIsRoot() ? 1 : 0;
        int is_emulator = EasyProtectorLib.checkIsRunningInEmulator(BaseApp.application.getBaseContext(), null) ? 1 : 0;
        int is_network_proxy = AccessibilityServicesCheckUtil.isWifiProxy(BaseApp.application.getBaseContext()) ? 1 : 0;
        String macAddress = MacUtils.getMacAddress();
        ClientTagBean clientTagBean = new ClientTagBean();
        clientTagBean.setIs_sign(sha1Signature);
        clientTagBean.setIs_emulator(is_emulator);
        clientTagBean.setIs_root(is_root);
        clientTagBean.setIs_network_proxy(is_network_proxy);
        clientTagBean.setMac_address(macAddress);
        // Serialises the bean to JSON with Gson and then encrypts it with AES in ECB mode. A
        // failure in encryption propagates as the declared Exception up to bindPhone.
        String clientTag = new Gson().toJson(clientTagBean);
        return AESECB.Encrypt(clientTag, "YOUR_AES_KEY_16B");
    }
}
