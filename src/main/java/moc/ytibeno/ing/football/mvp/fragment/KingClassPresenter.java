/*
 * Loads the goods categories and the goods in a chosen category, and loads the member profile when
 * the user is logged in. primaryClassificationOfGoods fills onLeftClassSuccess with the category
 * list. classGoodsLists takes a page and a category id and sends that page of goods to
 * onGoodsClassBeanSuccess. Both list requests report failures as onError code 1, whatever code the
 * server sent, while member reports code 2. Each subscription is added to mCompositeSubscription
 * from BasePresenter.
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

import moc.ytibeno.ing.football.bean.ClassGoodsItemBean;
import moc.ytibeno.ing.football.bean.ClassificationQSBean;
import moc.ytibeno.ing.football.mvp.ApiInterface;
import moc.ytibeno.ing.football.util.UserInfo;

public class KingClassPresenter extends BasePresenter<KingClassView> {

    public void primaryClassificationOfGoods() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).primaryClassificationOfGoods()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<BaseResult<List<ClassificationQSBean>>>(new RequestCallBack<BaseResult<List<ClassificationQSBean>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<ClassificationQSBean>> data) throws IOException {
                        List<ClassificationQSBean> qs = data.getData();
                        // Only a null list becomes an error; an empty list is passed on as a
                        // success.
                        if (qs != null) {
                            mvpView.onLeftClassSuccess(qs);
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

    public void classGoodsLists(int page, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // The limit is fixed at 50 here, against 20 in the boutique list. The id is sent as
        // product_category_id exactly as given.
        map.put("limit", 50);
        map.put("product_category_id", id);
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).classGoodsLists(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<BaseResult<ClassGoodsItemBean>>() {
                    @Override
                    public void onSuccess(BaseResult<ClassGoodsItemBean> data) throws IOException {
                        // A null payload, like a null inner list, reaches the view as a null list.
                        if (data != null) {
                            ClassGoodsItemBean goodsItemBean = data.getData();
                            mvpView.onGoodsClassBeanSuccess(goodsItemBean == null ? null : goodsItemBean.getData());
                        } else {
                            mvpView.onError(1, "暂无数据");
                        }

                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // The server's code is replaced by 1, the same code as the category
                        // request, so onError alone does not say which of the two failed.
                        mvpView.onError(1, errorMsg);
                    }
                })));

    }

    /**
     * Runs only when the stored is_login flag is true. Its failures report code 2, unlike the list
     * requests.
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
                        mvpView.onError(2, errorMsg);
                    }
                })));
    }
}
