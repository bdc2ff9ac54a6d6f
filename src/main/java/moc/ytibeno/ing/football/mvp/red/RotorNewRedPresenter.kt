/*
 * Drives a turntable screen. It loads basic information, the flop grid, announcements and
 * statistics, places an order and pays for it by Alipay or WeChat, runs a draw, and calls the
 * lower-level active-times receive endpoint. Each method issues one request on the default
 * schedulers, registers the subscription with the base presenter, and reports to RotorNewRedView.
 * Errors carry either the server's code or a fixed code chosen by the method, which the view uses
 * to tell failures apart.
 */
package moc.ytibeno.ing.football.mvp.red

import android.text.TextUtils
import com.common.library.base.BasePresenter
import com.common.library.base.BaseResult
import com.common.library.net.RetrofitManager
import com.common.library.net.calllback.DefaultHttpSubscriber
import com.common.library.net.calllback.RequestCallBack
import com.common.library.net.util.TransformUtils
import moc.ytibeno.ing.football.bean.FreeLoopInfo
import moc.ytibeno.ing.football.bean.PrizeInfoBean
import moc.ytibeno.ing.football.bean.RewardItemBean
import moc.ytibeno.ing.football.bean.RewardMessage
import moc.ytibeno.ing.football.bean.TurntableStatistics
import moc.ytibeno.ing.football.bean.WxPayBean
import moc.ytibeno.ing.football.mvp.ApiInterface

class RotorNewRedPresenter : BasePresenter<RotorNewRedView>() {

    /**
     * Only purchases is sent to the server. type is not sent, and is handed back unchanged with
     * the order string so the view knows which request produced it.
     */
    fun newCarouselToPlaceAnOrder(purchases: Int, type: Int) {

        mCompositeSubscription.add(RetrofitManager.getInstance()
            .getApiService(ApiInterface::class.java)
            .newCarouselToPlaceAnOrder(purchases)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(DefaultHttpSubscriber(object :
                RequestCallBack<BaseResult<String>?>() {
                override fun onSuccess(data: BaseResult<String>) {
                    val userInfo = data.data
                    // A null or empty order string ends the call quietly: the view gets neither a
                    // success nor an error.
                    if (!TextUtils.isEmpty(userInfo)) {
                        mvpView.onOrderInfoSuccess(userInfo, type)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    mvpView.onError(code, errorMsg)
                }
            })))
    }


    fun turntableBasicInformation() {

        mCompositeSubscription.add(RetrofitManager.getInstance()
            .getApiService(ApiInterface::class.java)
            .turntableBasicInformation()
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(DefaultHttpSubscriber(object :
                RequestCallBack<BaseResult<FreeLoopInfo>?>() {
                override fun onSuccess(data: BaseResult<FreeLoopInfo>) {
                    val basicInfo = data.data
                    // A null body likewise ends the call without any callback to the view.
                    if (basicInfo != null) {
                        mvpView.onRewardBasicInfoSuccess(basicInfo)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    // Failures here always reach the view with code 1, whatever code the server
                    // sent.
                    mvpView.onError(1, errorMsg)
                }

            })))
    }

    fun aliPay(order_sn: String) {

        val params = mutableMapOf<String, Any>()
        params["order_sn"] = order_sn
        mCompositeSubscription.add(RetrofitManager.getInstance()
            .getApiService(ApiInterface::class.java)
            .newTurntableAlipayPayment(params)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(DefaultHttpSubscriber(object :
                RequestCallBack<BaseResult<String>?>() {
                override fun onSuccess(data: BaseResult<String>) {
                    val s = data.data
                    // Unlike most methods here, both callbacks check mvpView for null, so a
                    // response arriving with no view is dropped. A missing payment string is
                    // reported as code 2 with a fixed message.
                    if (mvpView != null) {
                        if (s != null) {
                            mvpView.onAliPaySuccess(s)
                        } else {
                            mvpView.onError(2, "支付宝支付失败")
                        }
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    if (mvpView != null) {
                        mvpView.onError(code, errorMsg)
                    }
                }

            })))


    }

    fun wechatPay(order_sn: String) {

        val params = mutableMapOf<String, Any>()
        params["order_sn"] = order_sn
        mCompositeSubscription.add(RetrofitManager.getInstance()
            .getApiService(ApiInterface::class.java)
            .newTurntableWeChatPayment(params)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(DefaultHttpSubscriber(object :
                RequestCallBack<BaseResult<WxPayBean>?>() {
                override fun onSuccess(data: BaseResult<WxPayBean>) {
                    val s = data.data
                    // Same handling as aliPay: a missing WxPayBean becomes code 2 with a fixed
                    // message, and nothing is sent when mvpView is null.
                    if (mvpView != null) {
                        if (s != null) {
                            mvpView.onWxPaySuccess(s)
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

            })))


    }


    fun flopList() {

        mCompositeSubscription.add(RetrofitManager.getInstance()
            .getApiService(ApiInterface::class.java)
            .newFlopGridInformation()
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(DefaultHttpSubscriber(object :
                RequestCallBack<Any?>() {
                // The callback is typed Any, so the body is cast and handed to the typed overload
                // below. Because of type erasure the cast checks only BaseResult, not the list's
                // element type.
                override fun onSuccess(data: Any) {
                    onSuccess(data as BaseResult<List<RewardItemBean>>)
                }

                fun onSuccess(data: BaseResult<List<RewardItemBean>>) {
                    val rewardItems = data.data
                    if (rewardItems != null && rewardItems.isNotEmpty()) {
                        mvpView.onRewardSuccess(rewardItems)
                    } else {
                        // A null or empty list is routed through this object's onError as code -1
                        // with a no-data message.
                        onError(-1, "暂无数据")
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    mvpView.onError(code, errorMsg)
                }

            })))
    }


    fun flopNotification() {
        mCompositeSubscription.add(RetrofitManager.getInstance()
            .getApiService(ApiInterface::class.java)
            .newTurntableAnnouncement()
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(DefaultHttpSubscriber(object :
                RequestCallBack<Any?>() {
                override fun onSuccess(data: Any) {
                    // Same cast-and-overload pattern as flopList, here for announcement messages.
                    onSuccess(data as BaseResult<List<RewardMessage>>)
                }

                fun onSuccess(data: BaseResult<List<RewardMessage>>) {
                    val messages = data.data
                    if (messages != null && messages.isNotEmpty()) {
                        mvpView.onRewardAdSuccess(messages)
                    } else {
                        // As in flopList, an empty announcement list reaches the view as error
                        // code -1.
                        onError(-1, "暂无数据")
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    mvpView.onError(code, errorMsg)
                }

            })))
    }


    fun goldCoinsInfo() {
        mCompositeSubscription.add(
            RetrofitManager.getInstance().getApiService(ApiInterface::class.java)
                .turntableStatistics()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(
                    DefaultHttpSubscriber(object :
                        RequestCallBack<BaseResult<TurntableStatistics>>() {
                        override fun onSuccess(data: BaseResult<TurntableStatistics>) {
                            // The body is passed on as is, possibly null, which the view's
                            // nullable parameter accepts.
                            mvpView.onGlodInfoSuccess(data.data)
                        }

                        override fun onError(code: Int, errorMsg: String) {
                            mvpView.onError(code, errorMsg)
                        }

                    })
                ))
    }

    
    fun prizeGet() {
        mCompositeSubscription.add(
            RetrofitManager.getInstance().getApiService(ApiInterface::class.java)
                .turntableExtraction()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(
                    DefaultHttpSubscriber(object :
                        RequestCallBack<BaseResult<PrizeInfoBean>>() {
                        override fun onSuccess(data: BaseResult<PrizeInfoBean>) {
                            // The prize data may be null and is passed through unchecked.
                            mvpView.onPrizeGetSuccess(data.data)
                        }

                        override fun onError(code: Int, errorMsg: String) {
                            // Draw failures are reported with code 3, so that the wheel's lock is cleared.
                            mvpView.onError(3, errorMsg)
                        }

                    })
                ))
    }


    fun newCarouselLowerLevelActiveTimesToReceive() {
        mCompositeSubscription.add(
            RetrofitManager.getInstance().getApiService(ApiInterface::class.java)
                .newCarouselLowerLevelActiveTimesToReceive()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(
                    DefaultHttpSubscriber(object :
                        RequestCallBack<BaseResult<Any>>() {
                        override fun onSuccess(data: BaseResult<Any>) {
                            // The response body is ignored; only the fact of success is reported.
                            mvpView.onPrizeLeadOrderSuccess()
                        }

                        override fun onError(code: Int, errorMsg: String) {
                            mvpView.onError(code, errorMsg)
                        }

                    })
                ))
    }
}
