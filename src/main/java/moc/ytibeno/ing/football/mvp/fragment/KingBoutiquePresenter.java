/*
 * Loads the boutique store list, either as plain pages or filtered by keyword, and loads the
 * member profile when the user is logged in. Both list methods send a page and a fixed limit of 20
 * to the same jingPingStoreList endpoint, and storeKeywordList adds a keyword entry. Each unwraps
 * the BaseResult and the inner StoreListBean into a List of StoreItemBean. Plain and search
 * results go to separate view callbacks, but both report failures and empty results as onError
 * code 1. Every subscription goes into mCompositeSubscription from BasePresenter.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import moc.ytibeno.ing.football.bean.StoreItemBean;
import moc.ytibeno.ing.football.bean.StoreListBean;
import moc.ytibeno.ing.football.mvp.ApiInterface;
import moc.ytibeno.ing.football.util.UserInfo;

public class KingBoutiquePresenter extends BasePresenter<KingBoutiqueView> {

    /**
     * The page is passed through as given, with no range check, and the limit is fixed at 20 per
     * request.
     */
    public void storeList(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 20);
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).jingPingStoreList(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<BaseResult<StoreListBean>>() {
                    @Override
                    public void onSuccess(BaseResult<StoreListBean> data) throws IOException {
                        // A null StoreListBean or inner list both count as no data.
                        List<StoreItemBean> storeList = data.getData() == null ? null : data.getData().getData();
                        if (storeList != null) {
                            mvpView.onStoreListSuccess(storeList);
                        } else {
                            mvpView.onError(1, "暂无数据");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // The server's code is replaced by 1, the same code used for an empty
                        // list, so the view can tell a failure from no data only by the message.
                        mvpView.onError(1, errorMsg);
                    }
                })));
    }

    /**
     * Keyword search asks for one page of 20 matches; page is sent as given, as in storeList.
     */
    public void storeKeywordList(String keyword, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", 20);
        // Apart from this keyword entry the map matches storeList, so both methods share the
        // endpoint and the response handling.
        map.put("keyword", keyword);
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).jingPingStoreList(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<BaseResult<StoreListBean>>() {
                    @Override
                    public void onSuccess(BaseResult<StoreListBean> data) throws IOException {
                        List<StoreItemBean> storeList = data.getData() == null ? null : data.getData().getData();
                        if (storeList != null) {
                            mvpView.onStoreKeywordListSuccess(storeList);
                        } else {
                            mvpView.onError(1, "暂无数据");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onError(1, errorMsg);
                    }
                })));
    }

    /**
     * Runs only when the stored is_login flag is true. Otherwise no request is made and the view
     * gets no callback.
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
                        // Failures here carry code 2, which sets them apart from the code 1 used
                        // by both list requests.
                        mvpView.onError(2, errorMsg);
                    }
                })));
    }
}
