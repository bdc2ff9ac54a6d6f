/*
 * Issues the network requests behind a task and mall page: banners, tab menu, goods categories,
 * sign-in, the asset display flag, ad rewards, a countdown and an airdrop. Every method adds its
 * subscription to the presenter's mCompositeSubscription and reports to the attached TaskView.
 * Many outcomes go through onError, and in several methods its first argument is a fixed group
 * number instead of the server's code. Code 1 covers the banner, menu, sign-in and empty-asset
 * cases, code 2 the ad revenue, turntable and null-countdown cases, and code 3 the ad reward. Only
 * bigTurntableInfo checks the is_login flag before sending.
 */
package moc.ytibeno.ing.football.mvp;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.base.BasePresenter;
import com.common.library.base.BaseResult;
import com.common.library.net.RetrofitManager;
import com.common.library.net.calllback.DefaultHttpSubscriber;
import com.common.library.net.calllback.RequestCallBack;
import com.common.library.net.util.TransformUtils;
import com.common.library.util.ToastUtils;
import com.common.library.util.sp.SPHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moc.ytibeno.ing.football.bean.AdTaskBean;
import moc.ytibeno.ing.football.bean.BannerBean;
import moc.ytibeno.ing.football.bean.BigTurntableInfoBean;
import moc.ytibeno.ing.football.bean.CountDownBean;
import moc.ytibeno.ing.football.bean.DataDTO;
import moc.ytibeno.ing.football.bean.MallTabMenuBean;

public class TaskPresenter extends BasePresenter<TaskView> {
    /**
     * Requests banners of type 1. A null list becomes onError with code 1 and a fixed message
     * instead of onBannerSuccess, so onBannerSuccess never receives null from here.
     */
    public void bannerAdvertise() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).bannerAdvertise(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber(new RequestCallBack<BaseResult<List<BannerBean>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<BannerBean>> data) throws IOException {
                        List<BannerBean> BannerBeanList = data.getData();
                        if (BannerBeanList != null) {
                            mvpView.onBannerSuccess(BannerBeanList);
                        }else {
                            mvpView.onError(1,"优购暂无数据");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onError(1,errorMsg);
                    }
                })));
    }

    /**
     * Loads the tab menu entries and hands the payload straight to onTabMenuSuccess, with no null
     * check, unlike bannerAdvertise.
     */
    public void goodsMenu() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).goodsMenu()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber(new RequestCallBack<BaseResult<List<MallTabMenuBean>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<MallTabMenuBean>> data) throws IOException {
                        mvpView.onTabMenuSuccess(data.getData());
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onError(1,errorMsg);
                    }
                })));
    }
    /**
     * Uses the same endpoint as bannerAdvertise but with type 13. Here the list reaches
     * onBannerCenterSuccess without a null check.
     */
    public void bannerCenterAdvertise() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 13);
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).bannerAdvertise(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber(new RequestCallBack<BaseResult<List<BannerBean>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<BannerBean>> data) throws IOException {
                        List<BannerBean> BannerBeanList = data.getData();
                        mvpView.onBannerCenterSuccess(BannerBeanList);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onError(1,errorMsg);
                    }
                })));
    }

    /**
     * Always asks for page 1 with a limit of 10. The list goes to onGoodsClassBeanSuccess
     * unchecked, and errors keep the server's code.
     */
    public void goodsCategory() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", 10);
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).goodsCategory(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber(new RequestCallBack<BaseResult<List<DataDTO>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<DataDTO>> data) throws IOException {
                        List<DataDTO> dataDTO = data.getData();
                        mvpView.onGoodsClassBeanSuccess(dataDTO);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onError(code, errorMsg);
                    }
                })));
    }

    /**
     * On success, shows a toast and stores the current time in milliseconds under sign_time in
     * SPHelper. The view gets no success callback, only onError with code 1 on failure.
     */
    public void signIn() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).signIn()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber(new RequestCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult data) throws IOException {
                        ToastUtils.show("签到成功");
                        SPHelper.getInstance().put("sign_time",System.currentTimeMillis());
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onError(1,errorMsg);
                    }
                })));
    }

    /**
     * Only the empty or null case reaches the view, as onError with code 1 and an empty message. A
     * non-empty string produces no callback.
     */
    public void assetIsDisplayed() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).assetIsDisplayed()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber(new RequestCallBack<BaseResult<String>>() {
                    @Override
                    public void onSuccess(BaseResult<String> data) throws IOException {
                        String assetIsDisplay = data.getData();
                        if (TextUtils.isEmpty(assetIsDisplay)){
                            mvpView.onError(1,"");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onError(code,errorMsg);
                    }
                })));
    }

    /**
     * Both outcomes go through onError with code 3. Success sends a fixed reward message and
     * failure sends the server's message, so only the message differs between them.
     */
    public void watchAd() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).watchAd()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber(new RequestCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult data) throws IOException {
                        mvpView.onError(3,"成功领取奖励");
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onError(3,errorMsg);
                    }
                })));
    }

    /**
     * Only a null payload is reported, as onError with code 2 and an empty message. A present
     * AdTaskBean is not passed to the view.
     */
    public void watchAdRevenueInfo() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).watchAdRevenueInfo()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber(new RequestCallBack<BaseResult<AdTaskBean>>() {
                    @Override
                    public void onSuccess(BaseResult<AdTaskBean> data) throws IOException {
                        AdTaskBean adTaskBean = data.getData();
                        if (adTaskBean==null) mvpView.onError(2,"");
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onError(2,errorMsg);
                    }
                })));
    }

    /**
     * Returns without sending a request unless the is_login flag in SPHelper is set. Failures are
     * reported as onError with code 2.
     */
    public void bigTurntableInfo() {
        if (!SPHelper.getInstance().getFalseBoolean("is_login"))
            return;
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).bigTurntableInfo()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber(new RequestCallBack<BaseResult<BigTurntableInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResult<BigTurntableInfoBean> data) throws IOException {
                        BigTurntableInfoBean bigTurntableInfoBean = data.getData();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onError(2,errorMsg);
                    }
                })));
    }

    /**
     * A null countdown payload becomes onError with code 2 and a fixed message. A failed request
     * keeps the server's code.
     */
    public void countdown(int taskType) {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).countdown()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber(new RequestCallBack<BaseResult<CountDownBean>>() {
                    @Override
                    public void onSuccess(BaseResult<CountDownBean> data) throws IOException {
                        CountDownBean countDownBean = data.getData();
                        if (countDownBean==null) mvpView.onError(2,"暂无数据");

                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onError(code,errorMsg);
                    }
                })));
    }

    public static final int TYPE_KT = 3;

    public static final int TYPE_NEW_GIFT = 4;
    /**
     * Sends type as the id parameter of the airdrop request. Failures reach onError with the
     * server's code and message.
     */
    public void airdrop(int type, TextView tvTitle, ImageView new_coin1, ImageView new_coin2) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", type);
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).airdrop(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber(new RequestCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult data) throws IOException {

                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onError(code,errorMsg);
                    }
                })));
    }

}
