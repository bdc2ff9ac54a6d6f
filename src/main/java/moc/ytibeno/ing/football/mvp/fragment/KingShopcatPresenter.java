/*
 * Backs a shopping cart screen: it loads a first page of goods, the cart contents and the member
 * profile, and deletes cart items. classGoodsLists feeds onGoodsClassBeanSuccess,
 * classGoodsCartLists feeds onGoodsCartBeanSuccess, and deleteCartItem signals
 * onGoodsCartClearSuccess. Errors use fixed codes: 1 for goods and cart, 0 for delete and 2 for
 * member. The cart and delete requests also replace the server's message with a fixed one. All
 * subscriptions go into mCompositeSubscription from BasePresenter.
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
import java.util.Map;

import moc.ytibeno.ing.football.bean.ClassGoodsItemBean;
import moc.ytibeno.ing.football.bean.GoodsCartListsBean;
import moc.ytibeno.ing.football.mvp.ApiInterface;
import moc.ytibeno.ing.football.util.UserInfo;

public class KingShopcatPresenter extends BasePresenter<KingShopcatView> {

    /**
     * Always asks for page 1 with a limit of 10 and no product_category_id, unlike
     * KingClassPresenter's version of this request, so this method does no paging.
     */
    public void classGoodsLists() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", 10);
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).classGoodsLists(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(new RequestCallBack<BaseResult<ClassGoodsItemBean>>() {
                    @Override
                    public void onSuccess(BaseResult<ClassGoodsItemBean> data) throws IOException {
                        // A null payload, like a null inner goods list, reaches the view as a null
                        // list.
                        if (data != null) {
                            ClassGoodsItemBean goodsItemBean = data.getData();
                            mvpView.onGoodsClassBeanSuccess(goodsItemBean == null ? null : goodsItemBean.getData());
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

    public void classGoodsCartLists() {
        // Uses the goodsCartItemListsV2 endpoint and hands the whole BaseResult to the view
        // without checking its payload.
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).goodsCartItemListsV2()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<BaseResult<GoodsCartListsBean>>(new RequestCallBack<BaseResult<GoodsCartListsBean>>() {
                    @Override
                    public void onSuccess(BaseResult<GoodsCartListsBean> data) throws IOException {
                        if (data != null) {
                            mvpView.onGoodsCartBeanSuccess(data);
                        } else {
                            mvpView.onError(1, "暂无数据");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // The server's message is discarded, so every failure reaches the view as
                        // code 1 with the no-data message, the same as an empty cart.
                        mvpView.onError(1, "暂无数据");
                    }
                })));
    }

    /**
     * The cartIds string is sent as the single goods_car_id value; this method neither splits nor
     * joins it.
     */
    public void deleteCartItem(String cartIds) {
        Map<String, Object> map = new HashMap<>();
        map.put("goods_car_id", cartIds);

        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).deleteCartItem(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<BaseResult>(new RequestCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult data) throws IOException {
                        // Any non-null result counts as a successful delete; the result's own
                        // fields are not checked here.
                        if (data != null) {
                            mvpView.onGoodsCartClearSuccess();
                        } else {
                            mvpView.onError(0, "请求错误");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // Failures use code 0 and a fixed message, dropping the server's code and
                        // message.
                        mvpView.onError(0, "请求错误");
                    }
                })));

    }

    /**
     * Runs only when the stored is_login flag is true; otherwise nothing is requested.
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
