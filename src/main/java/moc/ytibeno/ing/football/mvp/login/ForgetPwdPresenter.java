/*
 * Drives the forgotten-password flow: one request sends an SMS code to a phone number, and the
 * other submits the new password with that code. Both build a form map, subscribe through the
 * presenter's shared composite and report to ForgetPwdView. Success calls onSendSuccess with 0 for
 * the SMS step or 1 for the reset, and failure calls onSendError with the server's code and
 * message.
 */
package moc.ytibeno.ing.football.mvp.login;

import com.common.library.base.BasePresenter;
import com.common.library.base.BaseResult;
import com.common.library.net.RetrofitManager;
import com.common.library.net.calllback.DefaultHttpSubscriber;
import com.common.library.net.calllback.RequestCallBack;
import com.common.library.net.util.TransformUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import moc.ytibeno.ing.football.mvp.ApiInterface;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView> {
    /**
     * Holds the last phone number passed to either request; this class only writes it and never
     * reads it.
     */
    private String phone;

    /*发送重置密码短信验证码*/
    public void sendSmsForgetPassword(String phone) {
        this.phone = phone;
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).sendSmsForgetPassword(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber(new RequestCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult bean) throws IOException {
                        mvpView.onSendSuccess(0);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onSendError(code, errorMsg);
                    }
                })));
    }

    /*重置密码*/
    public void forgetPassword(String phone, String password, String password_confirmation, String code) {
        this.phone = phone;
        // The keys must match the server's form field names. password_confirmation is passed as
        // given, with no local check that it equals password.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("password_confirmation", password_confirmation);
        map.put("code", code);
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).forgetPassword(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber(new RequestCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult bean) throws IOException {
                        // Both steps share one success callback, so the 1 tells the view that the
                        // reset itself succeeded.
                        mvpView.onSendSuccess(1);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onSendError(code, errorMsg);
                    }
                })));
    }
}
