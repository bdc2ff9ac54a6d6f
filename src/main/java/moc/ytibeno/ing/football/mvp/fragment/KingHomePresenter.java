package moc.ytibeno.ing.football.mvp.fragment;

import com.common.library.base.BasePresenter;
import com.common.library.base.BaseResult;
import com.common.library.net.RetrofitManager;
import com.common.library.net.calllback.DefaultHttpSubscriber;
import com.common.library.net.calllback.RequestCallBack;
import com.common.library.net.util.TransformUtils;
import com.common.library.util.sp.SPHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moc.ytibeno.ing.football.bean.BannerBean;
import moc.ytibeno.ing.football.bean.BasicAnnouncement;
import moc.ytibeno.ing.football.bean.BasicInformationBean;
import moc.ytibeno.ing.football.mvp.ApiInterface;
import moc.ytibeno.ing.football.util.UserInfo;

/**
 * Loads the home page's basic information, announcements and banner advertisements, and loads the
 * member profile when the user is logged in. Each method builds a call on ApiInterface, applies
 * the shared scheduler transform and adds the subscription to mCompositeSubscription from
 * BasePresenter. Error codes are fixed per request rather than taken from the server: 2 for basic
 * information, 0 for announcements and banners, and 1 for member.
 */
public class KingHomePresenter extends BasePresenter<KingHomeView> {

    public void homePageBasicInformation() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).homePageBasicInformation()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<BaseResult<BasicInformationBean>>(new RequestCallBack<BaseResult<BasicInformationBean>>() {
                    @Override
                    public void onSuccess(BaseResult<BasicInformationBean> data) throws IOException {
                        // The whole BaseResult goes to the view unchecked, so handling a null
                        // payload is left to onSuccuceHomeBaseInfo.
                        mvpView.onSuccuceHomeBaseInfo(data);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onError(2, errorMsg);
                    }
                })));
    }

    public void homeAnnouncementIndex() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).homeAnnouncementIndex()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<BaseResult<List<BasicAnnouncement>>>(new RequestCallBack<BaseResult<List<BasicAnnouncement>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<BasicAnnouncement>> data) throws IOException {
                        // A non-null result passes its payload on even when that payload is null,
                        // so onAnnouncementSuccess can receive null.
                        if (data != null) {
                            List<BasicAnnouncement> basicAnnouncements = data.getData();
                            mvpView.onAnnouncementSuccess(basicAnnouncements);
                        } else {
                            mvpView.onError(0, "暂无数据");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onError(0, errorMsg);
                    }
                })));
    }

    public void bannerAdvertise() {
        Map<String, Object> map = new HashMap<>();
        // The request always carries type 1 as its only parameter.
        map.put("type", 1);
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).bannerAdvertise(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<BaseResult<List<BannerBean>>>(new RequestCallBack<BaseResult<List<BannerBean>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<BannerBean>> data) throws IOException {
                        List<BannerBean> bannerList = data.getData();
                        // Only a null list becomes an error with code 0; an empty list still
                        // reaches onBannerSuccess.
                        if (bannerList != null) {
                            mvpView.onBannerSuccess(bannerList);
                        } else {
                            mvpView.onError(0, "优购暂无数据");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onError(0, errorMsg);
                    }
                })));
    }

    /**
     * Skips the request entirely unless the stored is_login flag is true, so a logged-out user
     * triggers no callback.
     */
    public void member() {
        if (!SPHelper.getInstance().getFalseBoolean("is_login"))
            return;
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).member()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<BaseResult<UserInfo>>(new RequestCallBack<BaseResult<UserInfo>>() {
                    @Override
                    public void onSuccess(BaseResult<UserInfo> data) throws IOException {
                        UserInfo userInfo = data.getData();

                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onError(1, errorMsg);
                    }
                })));
    }
}
