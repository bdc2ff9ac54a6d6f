/*
 * Sends gold-mall network requests through the shared Retrofit API service and passes each outcome
 * to the attached HomHView. Each method builds one request, applies
 * TransformUtils.defaultSchedulers(), and subscribes a DefaultHttpSubscriber that wraps a
 * RequestCallBack. That callback's onSuccess and onError call the view. Each subscription is added
 * to mCompositeSubscription, inherited from BasePresenter, so one container holds every call
 * started here. A view must be attached as mvpView before a response arrives, because the
 * callbacks use it directly.
 */
package moc.ytibeno.ing.football.mvp.fragment

import com.common.library.base.BasePresenter
import com.common.library.base.BaseResult
import com.common.library.net.RetrofitManager
import com.common.library.net.calllback.DefaultHttpSubscriber
import com.common.library.net.calllback.RequestCallBack
import com.common.library.net.util.TransformUtils
import moc.ytibeno.ing.football.bean.GoldMallList
import moc.ytibeno.ing.football.bean.GoldMallListData
import moc.ytibeno.ing.football.bean.GoldRewardBean
import moc.ytibeno.ing.football.bean.GoldTimeBean
import moc.ytibeno.ing.football.bean.WxPayBean
import moc.ytibeno.ing.football.mvp.ApiInterface

class HomHViewPresenter : BasePresenter<HomHView>(){
    fun goldCoinMallOpeningTimes() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java).goldCoinMallOpeningTimes()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : DefaultHttpSubscriber<BaseResult<GoldTimeBean>>(object : RequestCallBack<BaseResult<GoldTimeBean>>() {
                    override fun onSuccess(data: BaseResult<GoldTimeBean>) {
                        val timeBean = data.data
                        if (timeBean != null) {
                            mvpView.onInfoSuccess(timeBean)
                        } else {
                            // This onError is the callback's own override, so a null payload takes
                            // the same path as a failed request and reaches the view as
                            // onTimeError with code -1.
                            onError(-1, "暂无数据")
                        }
                    }

                    override fun onError(code: Int, errorMsg: String?) {
                        mvpView.onTimeError(code, errorMsg!!)
                    }
                }) {}))

    }
    fun myWinningInformation() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java).myWinningInformation()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : DefaultHttpSubscriber<BaseResult<GoldRewardBean>>(object : RequestCallBack<BaseResult<GoldRewardBean>>() {
                    override fun onSuccess(data: BaseResult<GoldRewardBean>) {
                        val rewardBean = data.data
                        if (rewardBean != null) {
                            mvpView.onInfoSuccess(rewardBean)
                        } else {
                            // Same routing as above: a null reward payload ends in
                            // mvpView.onTimeError(-1, ...), and there is no separate winning-info
                            // error hook.
                            onError(-1, "暂无数据")
                        }
                    }

                    override fun onError(code: Int, errorMsg: String?) {
                        mvpView.onTimeError(code, errorMsg!!)
                    }
                }) {}))

    }
    fun goldCoinMallWinningRecord(page: Int, id: Int) {
        // Builds paging params with a fixed page size of 20. For example, page 2 and id 7 give
        // {page=2, limit=20, id=7}, which is sent to goldCoinMallProductList.
        val map = HashMap<String, Any>()
        map.put("page", page)
        map.put("limit", 20)
        map.put("id", id)
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java)
                .goldCoinMallProductList(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : DefaultHttpSubscriber<BaseResult<GoldMallList>>(
                        object : RequestCallBack<BaseResult<GoldMallList>>() {
                            override fun onSuccess(data: BaseResult<GoldMallList>) {
                                val mallList = data.data
                                // A null wrapper, a null list and an empty list all count as no
                                // data, so the view gets onListError(-1, ...) rather than
                                // onListSuccess with zero items.
                                if (mallList != null && mallList.data != null && mallList.data.size > 0) {
                                    // total is forwarded as the server reports it, separate from
                                    // the number of items on this page.
                                    mvpView.onListSuccess(mallList.data, mallList.total)
                                } else {
                                    onError(-1, "暂无数据")
                                }
                            }

                            override fun onError(code: Int, errorMsg: String?) {
                                mvpView.onListError(code, errorMsg!!)
                            }
                        }
                ) {})

        )
    }
    fun exchangeBalanceForGoldCoins(money: String) {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java).exchangeBalanceForGoldCoins(money)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : DefaultHttpSubscriber<BaseResult<Any>>(object : RequestCallBack<BaseResult<Any>>() {
                    // The response body is ignored, so any success response counts as a completed
                    // exchange.
                    override fun onSuccess(data: BaseResult<Any>) {
                        mvpView.onDhSuccess()
                    }

                    override fun onError(code: Int, errorMsg: String?) {
                        mvpView.onDhError(code, errorMsg!!)
                    }
                }) {}))
    }
    /**
     * position is not sent to the server. It is kept in the closure and handed back in
     * onAddSuccess, so the view can match the response to the item it came from.
     */
    fun participateInTheDraw(position: Int,id: String, number: String) {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java).participateInTheDraw(id, number)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : DefaultHttpSubscriber<BaseResult<GoldMallListData>>(object : RequestCallBack<BaseResult<GoldMallListData>>() {
                    override fun onSuccess(data: BaseResult<GoldMallListData>) {
                        // data.data is passed through without a null check, unlike the list and
                        // info calls.
                        mvpView.onAddSuccess(position,data.data)
                    }

                    override fun onError(code: Int, errorMsg: String?) {
                        // Draw entries, exchanges and both payment orders all report failure
                        // through onDhError, so the view cannot tell from this callback which
                        // request failed.
                        mvpView.onDhError(code, errorMsg!!)
                    }
                }) {}))
    }

    //微信下单
    fun exchangeBallCardWeChatPay() {
        // Sends fixed arguments rather than method parameters, so every call places the same
        // order. The WxPayBean in the response goes to the view unchecked.
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java!!).exchangeBallCardWeChatPay("UC2206155079695250", "1")
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : DefaultHttpSubscriber<BaseResult<WxPayBean>>(object : RequestCallBack<BaseResult<WxPayBean>>() {
                    override fun onSuccess(data: BaseResult<WxPayBean>) {
                        mvpView.onWxPaySuccess(data!!.data)
                    }

                    override fun onError(code: Int, errorMsg: String?) {
                        mvpView.onDhError(code, errorMsg!!)
                    }
                }) {}))
    }

    //阿里下单
    fun exchangeBallCardAlipayPayment() {
        // Works like the WeChat order, except that the response payload is a String handed to
        // onAliPaySuccess.
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java!!).exchangeBallCardAlipayPayment("UC2206155079695250", "1")
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : DefaultHttpSubscriber<BaseResult<String>>(object : RequestCallBack<BaseResult<String>>() {
                    override fun onSuccess(data: BaseResult<String>) {
                        mvpView.onAliPaySuccess(data!!.data)
                    }

                    override fun onError(code: Int, errorMsg: String?) {
                        mvpView.onDhError(code, errorMsg!!)
                    }
                }) {}))
    }
}
