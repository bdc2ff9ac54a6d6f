/*
 * Drives the VIP purchase flow against the API. vipInformation lists VIP options, vipOrder creates
 * an order, aliPay and vipWechatPay request payment data for an order_sn, and
 * cashBackRedEnvelopeCollection claims a red envelope by index. Each request is added to
 * mCompositeSubscription, and results go to a VipView through mvpView. Missing payloads become
 * error code 1 or 2 through onError, so the view has a single error path.
 */
package moc.ytibeno.ing.football.mvp

import com.common.library.base.BasePresenter
import com.common.library.base.BaseResult
import com.common.library.net.RetrofitManager
import com.common.library.net.calllback.DefaultHttpSubscriber
import com.common.library.net.calllback.RequestCallBack
import com.common.library.net.util.TransformUtils
import moc.ytibeno.ing.football.bean.OrderPayBean
import moc.ytibeno.ing.football.bean.VipInoBeanItem
import moc.ytibeno.ing.football.bean.WxPayBean

class VipPresenter: BasePresenter<VipView>() {

    /**
     * Takes no parameters, and the request fetches the list of VIP options.
     */
    fun vipInformation(){
        mCompositeSubscription.add(
            RetrofitManager
            .getInstance()
            .getApiService(ApiInterface::class.java)!!
            .vipInformation()
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(
                DefaultHttpSubscriber(object : RequestCallBack<BaseResult<List<VipInoBeanItem>>>() {
                    // Errors reach the view with the code and message from the request layer.
                    override fun onError(code: Int, errorMsg: String) {
                        mvpView.onError(code, errorMsg)
                    }

                    override fun onSuccess(data: BaseResult<List<VipInoBeanItem>>) {
                        // A null list is reported as code 1, while an empty list still goes to
                        // onVipInfoSuccess.
                        if (data?.data != null)
                            mvpView.onVipInfoSuccess(data.data!!)
                        else
                            mvpView.onError(1, "Vip暂无数据")
                    }
                })
            )
        )
    }

    /**
     * 支付宝支付
     */
    fun aliPay(order_sn: String) {
        // Only order_sn is sent, and the reply's payload is a single string passed to
        // onAliPaySuccess.
        val map = HashMap<String, Any>()
        map["order_sn"] = order_sn
        mCompositeSubscription.add(
            RetrofitManager
            .getInstance()
            .getApiService(ApiInterface::class.java)!!
            .aliVipPay(map)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(
                DefaultHttpSubscriber(object : RequestCallBack<BaseResult<String>>() {
                    override fun onSuccess(data: BaseResult<String>) {
                        // Callbacks are skipped when mvpView is null, so a result that arrives
                        // with no view attached is dropped.
                        if (mvpView != null) {
                            if (data.data != null) {
                                mvpView.onAliPaySuccess(data.data!!)
                            } else {
                                mvpView.onError(2, "支付宝支付失败")
                            }
                        }
                    }

                    // Server or network errors pass through with their own code and message, again
                    // only when a view is attached.
                    override fun onError(code: Int, errorMsg: String) {
                        if (mvpView != null) {
                            mvpView.onError(code, errorMsg)
                        }
                    }
                })
            )
        )
    }

    /**
     * vip下单
     */
    fun vipOrder(type: Int, vip_id: String) {
        // type is not sent to the server. The callback keeps it and returns it unchanged with the
        // order, so vipOrder(2, id) ends in onOrderSuccess(2, order).
        val map = HashMap<String, Any>()
        map["vip_id"] = vip_id
        mCompositeSubscription.add(
            RetrofitManager
                .getInstance()
                .getApiService(ApiInterface::class.java)!!
                .vipOrder(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(
                    DefaultHttpSubscriber(object : RequestCallBack<BaseResult<OrderPayBean>>() {
                        override fun onSuccess(data: BaseResult<OrderPayBean>) {
                            if (mvpView != null) {
                                // A null order payload becomes code 2 with the order-failed
                                // message.
                                if (data.data != null) {
                                    mvpView.onOrderSuccess(type,data.data!!)
                                } else {
                                    mvpView.onError(2, "vip下单失败")
                                }
                            }
                        }

                        override fun onError(code: Int, errorMsg: String) {
                            if (mvpView != null) {
                                mvpView.onError(code, errorMsg)
                            }
                        }
                    })
                )
        )
    }

    /**
     * vip微信支付
     */
    fun vipWechatPay(order_sn: String) {
        // Same shape as aliPay, but the reply is a WxPayBean delivered through onWxPaySuccess.
        val map = HashMap<String, Any>()
        map["order_sn"] = order_sn
        mCompositeSubscription.add(
            RetrofitManager
            .getInstance()
            .getApiService(ApiInterface::class.java)!!
            .vipWechatPay(map)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(
                DefaultHttpSubscriber(object : RequestCallBack<BaseResult<WxPayBean>>() {
                    override fun onSuccess(data: BaseResult<WxPayBean>) {
                        if (mvpView != null) {
                            if (data.data != null) {
                                mvpView.onWxPaySuccess(data.data!!)
                            } else {
                                // A missing WxPayBean is reported as code 2.
                                mvpView.onError(2, "vip下单失败")
                            }
                        }
                    }

                    override fun onError(code: Int, errorMsg: String) {
                        if (mvpView != null) {
                            mvpView.onError(code, errorMsg)
                        }
                    }
                })
            )
        )
    }

    /**
     * 红包领取
     */
    fun cashBackRedEnvelopeCollection(index: String) {
        // index names the envelope to claim and is the only request field.
        val map = HashMap<String, Any>()
        map["index"] = index
        mCompositeSubscription.add(
            RetrofitManager
            .getInstance()
            .getApiService(ApiInterface::class.java)!!
            .cashBackRedEnvelopeCollection(map)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(
                DefaultHttpSubscriber(object : RequestCallBack<BaseResult<Any>>() {
                    // The payload is not read, and any success response just triggers
                    // onLeadVipRedSuc.
                    override fun onSuccess(data: BaseResult<Any>) {
                        mvpView.onLeadVipRedSuc()
                    }

                    // Claim failures use the shared onError path.
                    override fun onError(code: Int, errorMsg: String) {
                        if (mvpView != null) {
                            mvpView.onError(code, errorMsg)
                        }
                    }
                })
            )
        )
    }
}
