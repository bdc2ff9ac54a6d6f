/*
 * Registers a new account and requests the registration SMS code, reporting to RegisterVIew.
 * registered posts the form fields, a channel_type derived from the CHANNEL_VALUE metadata, and
 * the push device id. sendSmsRegister sends the phone number alone. Both calls subscribe through
 * the presenter's shared composite, and errors from either go to onRegisterError.
 */
package moc.ytibeno.ing.football.mvp.login;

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

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import moc.ytibeno.ing.football.bean.LoginBean;
import moc.ytibeno.ing.football.mvp.ApiInterface;

public class RegisterPresenter extends BasePresenter<RegisterVIew> {
    /*注册*/

    public void registered(String phone, String password, String password1, String code, String share_code) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("password_confirmation", password1);
        map.put("code", code);
        map.put("share_code", share_code);

        String channelType = SystemUtils.getMetaData(BaseApp.application, "CHANNEL_VALUE");
        if (!TextUtils.isEmpty(channelType)) {
            // 已知渠道映射为 channel_type，其他渠道以 channel_code 上报
            int type = 0;
            // Six known store names map to channel_type 3 through 8; for example, "oppo" gives 4.
            // Any other non-empty name sends channel_type 0 along with channel_code set to that
            // name. type then stays 0, so the check below adds nothing.
            switch (channelType) {
                case "xiaomi":
                    type = 3;
                    break;
                case "oppo":
                    type = 4;
                    break;
                case "vivo":
                    type = 5;
                    break;
                case "huawei":
                    type = 6;
                    break;
                case "meizu":
                    type = 7;
                    break;
                case "tencent":
                    type = 8;
                    break;
                default:
                    map.put("channel_type", 0);
                    map.put("channel_code", channelType);
                    break;
            }
            // Only the six matched names reach this put, so the default branch's 0 and
            // channel_code stay as they are.
            if (type!=0) map.put("channel_type", type);
        } else {
            // When there is no channel name, only channel_type 0 is sent, without channel_code.
            map.put("channel_type", 0);
        }
        map.put("target_value", PushServiceFactory.getCloudPushService().getDeviceId());
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).registered(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber(new RequestCallBack<BaseResult<LoginBean>>() {

                    @Override
                    public void onSuccess(BaseResult<LoginBean> bean) throws IOException {
                        // The LoginBean in the reply is not read; the view only learns that
                        // registration succeeded.
                        mvpView.onRegisterSuccess();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onRegisterError(code, errorMsg);
                    }
                })));
    }

    /*发送注册短信验证码*/
    public void sendSmsRegister(String phone) {
        // The phone is passed straight to the API method instead of in a map. A failure reuses
        // onRegisterError, so SMS and registration errors reach the view through the same
        // callback.
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).sendSmsRegister(phone)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber(new RequestCallBack<BaseResult>() {

                    @Override
                    public void onSuccess(BaseResult bean) throws IOException {
                        mvpView.onSendSuccess();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onRegisterError(code, errorMsg);
                    }
                })));
    }
}
