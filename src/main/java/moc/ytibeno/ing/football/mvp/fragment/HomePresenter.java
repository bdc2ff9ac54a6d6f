/*
 * Loads the data for a home screen. Each of the four request methods builds a call on the
 * ApiInterface service from RetrofitManager, applies TransformUtils.defaultSchedulers() and adds
 * the subscription to mCompositeSubscription from BasePresenter. Each response reaches a
 * RequestCallBack wrapped in DefaultHttpSubscriber, which unwraps the BaseResult and forwards the
 * payload to one HomeView callback on mvpView. Failures pass the server's code and message to
 * onError unchanged. An empty payload is reported with code 1 and a fixed message, except in
 * memberRevenueStatistics. The methods share only the subscription container and the view, not any
 * state of their own.
 */
package moc.ytibeno.ing.football.mvp.fragment;

import com.common.library.base.BasePresenter;
import com.common.library.base.BaseResult;
import com.common.library.net.RetrofitManager;
import com.common.library.net.calllback.DefaultHttpSubscriber;
import com.common.library.net.calllback.RequestCallBack;
import com.common.library.net.util.TransformUtils;
import com.common.library.util.sp.SPHelper;

import java.io.IOException;
import java.util.List;

import moc.ytibeno.ing.football.bean.TCardValueBean;
import moc.ytibeno.ing.football.bean.TeamProxyBean;
import moc.ytibeno.ing.football.bean.TeamStartQSBean;
import moc.ytibeno.ing.football.mvp.ApiInterface;

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * Requests revenue statistics only when the stored is_login flag is true. Otherwise it returns
     * before any request is made, so the view gets neither a success nor an error callback.
     */
    public void memberRevenueStatistics() {
        if (!SPHelper.getInstance().getFalseBoolean("is_login"))
            return;
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).memberRevenueStatistics()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<BaseResult<TeamProxyBean>>(new RequestCallBack<BaseResult<TeamProxyBean>>() {
                    @Override
                    public void onSuccess(BaseResult<TeamProxyBean> data) throws IOException {
                        TeamProxyBean qs = data.getData();
                        // Unlike the other requests here, a null payload is dropped without
                        // calling onError, so the view hears nothing for that response.
                        if (qs != null) {
                            mvpView.onCollectionSuccess(qs);
                        }

                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // All four requests pass the server's code and message through unchanged,
                        // so the code alone does not tell the view which request failed.
                        mvpView.onError(code, errorMsg);
                    }
                })));
    }

    /**
     * Fetches a list of strings from the collectionCardNotificationSpeaker endpoint and hands it
     * to onBannerSuccess.
     */
    public void bannerAdvertise() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).collectionCardNotificationSpeaker()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<BaseResult<List<String>>>(new RequestCallBack<BaseResult<List<String>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<String>> data) throws IOException {
                        List<String> bannerList = data.getData();
                        // A non-null but empty list still counts as success; only a null list
                        // becomes onError with code 1.
                        if (bannerList != null) {
                            mvpView.onBannerSuccess(bannerList);
                        } else {
                            mvpView.onError(1, "广播暂无数据");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onError(code, errorMsg);
                    }
                })));
    }

    /**
     * Fetches TeamStartQSBean data and hands it to the TeamStartQSBean overload of onQSSuccess.
     */
    public void collectionCardIncrease() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).collectionCardIncrease()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<BaseResult<TeamStartQSBean>>(new RequestCallBack<BaseResult<TeamStartQSBean>>() {
                    @Override
                    public void onSuccess(BaseResult<TeamStartQSBean> data) throws IOException {
                        TeamStartQSBean qs = data.getData();
                        if (qs != null) {
                            mvpView.onQSSuccess(qs);
                        } else {
                            mvpView.onError(1, "趋势暂无数据");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onError(code, errorMsg);
                    }
                })));
    }

    /**
     * Uses the same no-data message and code 1 as collectionCardIncrease, so onError cannot tell
     * which of the two returned nothing.
     */
    public void collectorsCardValueStatistics() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).collectorsCardValueStatistics()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<BaseResult<TCardValueBean>>(new RequestCallBack<BaseResult<TCardValueBean>>() {
                    @Override
                    public void onSuccess(BaseResult<TCardValueBean> data) throws IOException {
                        TCardValueBean qs = data.getData();
                        if (qs != null) {
                            // Java picks the onQSSuccess overload at compile time from the
                            // declared type TCardValueBean. Changing the variable's declared type
                            // would route the call to the other overload or fail to compile.
                            mvpView.onQSSuccess(qs);
                        } else {
                            mvpView.onError(1, "趋势暂无数据");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onError(code, errorMsg);
                    }
                })));
    }
}
