/*
 * Loads the data for a profile screen through three independent requests. Each one returns at
 * once, without sending anything, unless the is_login flag in SPHelper is set. Results go to the
 * attached MineView, and each subscription is added to mCompositeSubscription.
 */
package moc.ytibeno.ing.football.mvp;

import com.common.library.base.BasePresenter;
import com.common.library.base.BaseResult;
import com.common.library.net.RetrofitManager;
import com.common.library.net.calllback.DefaultHttpSubscriber;
import com.common.library.net.calllback.RequestCallBack;
import com.common.library.net.util.TransformUtils;
import com.common.library.util.sp.SPHelper;

import java.io.IOException;

import moc.ytibeno.ing.football.bean.TeamProxyBean;
import moc.ytibeno.ing.football.util.UserInfo;

public class MinePresenter extends BasePresenter<MineView> {
    /**
     * Fetches revenue statistics and ignores a null payload. A failure is passed on as onError
     * with code 0 and the server's message, so the original code is dropped.
     */
    public void memberRevenueStatistics() {
        if (!SPHelper.getInstance().getFalseBoolean("is_login")) return;
        mCompositeSubscription.add(RetrofitManager.getInstance()
                .getApiService(ApiInterface.class)
                .memberRevenueStatistics()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber(new RequestCallBack<BaseResult<TeamProxyBean>>() {
                    @Override
                    public void onSuccess(BaseResult<TeamProxyBean> data) throws IOException {
                        TeamProxyBean teamProxyBean = data.getData();
                        if (teamProxyBean != null) {
                            mvpView.onCollectionSuccess(teamProxyBean);
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onError(0, errorMsg);
                    }
                })));
    }

    /**
     * Calls the gradechecked endpoint. On success only onGrdleSuccess fires, with no payload;
     * failures map to onError with code 0.
     */
    public void gradechecked() {
        if (!SPHelper.getInstance().getFalseBoolean("is_login")) return;
        mCompositeSubscription.add(RetrofitManager.getInstance()
                .getApiService(ApiInterface.class)
                .gradechecked()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber(new RequestCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult data) throws IOException {
                        mvpView.onGrdleSuccess();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onError(0, errorMsg);
                    }
                })));
    }

    /**
     * Fetches the member's user info and skips a null payload. Any failure, whatever its code or
     * message, becomes onError with code 1 and a fixed re-login message. This keeps it separate
     * from the code 0 used by the other two requests.
     */
    public void member() {
        if (!SPHelper.getInstance().getFalseBoolean("is_login")) return;
        mCompositeSubscription.add(RetrofitManager.getInstance()
                .getApiService(ApiInterface.class)
                .member()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber(new RequestCallBack<BaseResult<UserInfo>>() {
                    @Override
                    public void onSuccess(BaseResult<UserInfo> data) throws IOException {
                        UserInfo userInfo = data.getData();
                        if (userInfo != null) {
                            mvpView.onUserInfoSuccess(userInfo);
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onError(1, "请重新登录!!!");
                    }
                })));
    }
}
