/*
 * Drives the red-packet screen by sending one network request per public method and handing the
 * result to the attached RotorRedView. Every method builds the same chain: get the ApiInterface
 * service from RetrofitManager, call one endpoint, apply TransformUtils.defaultSchedulers, and
 * subscribe a DefaultHttpSubscriber whose RequestCallBack forwards success or failure to a
 * matching view callback. Each subscription is added to mCompositeSubscription inherited from
 * BasePresenter. The three claim actions, flopIssue, flopDoubled and freeFlops, pass a value built
 * by ywaviSign from a fixed code and App's adRewardTime, so they read that time at the moment of
 * the call.
 */
package moc.ytibeno.ing.football.mvp.red

import com.common.library.base.BasePresenter
import com.common.library.base.BaseResult
import com.common.library.net.RetrofitManager
import com.common.library.net.calllback.DefaultHttpSubscriber
import com.common.library.net.calllback.RequestCallBack
import com.common.library.net.util.TransformUtils
import moc.ytibeno.ing.football.App
import moc.ytibeno.ing.football.bean.GoldInfoBean
import moc.ytibeno.ing.football.bean.PrizeInfoBean
import moc.ytibeno.ing.football.bean.RewardFiveBean
import moc.ytibeno.ing.football.bean.RewardInfoOrder
import moc.ytibeno.ing.football.bean.RewardItemBean
import moc.ytibeno.ing.football.bean.RewardMessage
import moc.ytibeno.ing.football.mvp.ApiInterface
import moc.ytibeno.ing.football.util.UserInfo

/**
 * Holds no state of its own; every result goes straight to mvpView, and the only shared value it
 * writes is App's adLookRewardTime in freeFlops.
 */
class RotorRedPresenter : BasePresenter<RotorRedView>() {

    //用户信息
    fun member() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java)
                .member()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(DefaultHttpSubscriber<BaseResult<UserInfo>>(object :
                        RequestCallBack<BaseResult<UserInfo>>() {
                    // A response whose data is null is dropped: the view gets neither
                    // onUserInfoSuccess nor onError.
                    override fun onSuccess(data: BaseResult<UserInfo>) {
                        data.data?.let {
                            mvpView.onUserInfoSuccess(it)
                        }
                    }

                    // The server code is not passed on; the view receives code 1 for any failure
                    // here, the same as in freeFlopInformation.
                    override fun onError(code: Int, errorMsg: String) {
                        mvpView.onError(1, errorMsg)
                    }
                })))
    }



    //免费红包信息
    fun freeFlopInformation() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java)
                .freeFlopInformation()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(DefaultHttpSubscriber<BaseResult<RewardInfoOrder?>>(object :
                        RequestCallBack<BaseResult<RewardInfoOrder?>>() {
                    // As in member, null data ends the call with no view callback at all.
                    override fun onSuccess(data: BaseResult<RewardInfoOrder?>) {
                        data.data?.let {
                            mvpView.onRewardInfoSuccess(it)
                        }
                    }

                    // The incoming code is replaced by 1, so the view sees the same code for every
                    // failure of this request.
                    override fun onError(code: Int, errorMsg: String) {
                        mvpView.onError(1, errorMsg)
                    }
                })))
    }





    //红包列表
    fun flopList() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java)
                .flopList()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(DefaultHttpSubscriber<BaseResult<List<RewardItemBean>?>>(object :
                        RequestCallBack<BaseResult<List<RewardItemBean>?>>() {
                    override fun onSuccess(data: BaseResult<List<RewardItemBean>?>) {
                        // A null or empty list is turned into a failure. This calls the callback's
                        // own onError below, so the view gets onError(-1, fixed no-data message)
                        // instead of onRewardSuccess. For example, 0 items gives code -1, while 3
                        // items go to onRewardSuccess.
                        if (data.data != null && data.data!!.size > 0) {
                            mvpView.onRewardSuccess(data.data!!)
                        } else {
                            onError(-1, "暂无数据")
                        }
                    }

                    // Receives both request failures, with their own code, and the -1 raised above
                    // for an empty list.
                    override fun onError(code: Int, errorMsg: String) {
                        mvpView.onError(code, errorMsg)
                    }
                })))
    }

    //红包通告
    fun flopNotification() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java)
                .flopNotification()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(DefaultHttpSubscriber<BaseResult<List<RewardMessage>?>>(object :
                        RequestCallBack<BaseResult<List<RewardMessage>?>>() {
                    override fun onSuccess(data: BaseResult<List<RewardMessage>?>) {
                        // Same empty check as flopList: a null or zero-size notification list
                        // reaches the view as onError with code -1, not as onRewardAdSuccess.
                        if (data.data != null && data.data!!.size > 0) {
                            mvpView.onRewardAdSuccess(data.data!!)
                        } else {
                            onError(-1, "暂无数据")
                        }
                    }

                    override fun onError(code: Int, errorMsg: String) {
                        mvpView.onError(code, errorMsg)
                    }
                })))
    }

    //金币信息
    fun goldCoinsInfo() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java)
                .goldCoinsInfo()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(DefaultHttpSubscriber<BaseResult<GoldInfoBean?>>(object :
                        RequestCallBack<BaseResult<GoldInfoBean?>>() {
                    override fun onSuccess(data: BaseResult<GoldInfoBean?>) {
                        // Unlike member, null data is passed through, so onGlodInfoSuccess has to
                        // handle null itself.
                        mvpView.onGlodInfoSuccess(data.data)
                    }

                    override fun onError(code: Int, errorMsg: String) {

                        mvpView.onError(code, errorMsg)
                    }
                })))
    }

    /**
     * Fetches prize info with no arguments and hands the possibly null data to onPrizeGetSuccess;
     * errors keep their server code.
     */
    fun prizeGet() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java)
                .prizeGet()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(DefaultHttpSubscriber<BaseResult<PrizeInfoBean?>>(object :
                        RequestCallBack<BaseResult<PrizeInfoBean?>>() {
                    override fun onSuccess(data: BaseResult<PrizeInfoBean?>) {
                        mvpView.onPrizeGetSuccess(data.data)
                    }

                    override fun onError(code: Int, errorMsg: String) {
                        mvpView.onError(code, errorMsg)
                    }
                })))
    }


    //领取一次红包奖励
    fun flopIssue(id: String) {
        // The first argument is ywaviSign of the fixed code "8" and adRewardTime as decimal text;
        // id is passed unchanged as the second argument.
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java)
                .flopIssue(ywaviSign("8", App.getInstance().adRewardTime.toString()), id)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(DefaultHttpSubscriber<BaseResult<PrizeInfoBean?>>(object :
                        RequestCallBack<BaseResult<PrizeInfoBean?>>() {
                    override fun onSuccess(data: BaseResult<PrizeInfoBean?>) {
                        // The whole BaseResult is passed rather than its data. flopDoubled reports
                        // through this same callback, so the callback alone does not say which of
                        // the two calls succeeded.
                        mvpView.onPrizeLeadSuccess(data)
                    }

                    override fun onError(code: Int, errorMsg: String) {
                        mvpView.onError(code, errorMsg)
                    }
                })))
    }

    /**
     * Only adid is sent to the server. type and id are carried unchanged into whichever view
     * callback fires, so the view can match the result to the values it passed in.
     */
    fun advertisingRecord(adid: Int, type: Int, id: Int) {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java)
                .advertisingRecord(adid)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(DefaultHttpSubscriber<BaseResult<Int>>(object :
                        RequestCallBack<BaseResult<Int>>() {
                    override fun onSuccess(data: BaseResult<Int>) {
                        mvpView.onAdRecordSuccess(data, type, id)
                    }

                    override fun onError(code: Int, errorMsg: String) {
                        // Failures go to onAdRecordError rather than the shared onError, still
                        // carrying type and id.
                        mvpView.onAdRecordError(code, errorMsg, type, id)
                    }
                })))
    }

    //红包翻倍
    fun flopDoubled(id: String) {
        // Same shape as flopIssue, but the ywaviSign call uses the fixed code "9".
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java)
                .flopDoubled(ywaviSign("9",App.getInstance().adRewardTime.toString()), id)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(DefaultHttpSubscriber<BaseResult<PrizeInfoBean?>>(object :
                        RequestCallBack<BaseResult<PrizeInfoBean?>>() {
                    override fun onSuccess(data: BaseResult<PrizeInfoBean?>) {

                        mvpView.onPrizeLeadSuccess(data)
                    }

                    override fun onError(code: Int, errorMsg: String) {

                        mvpView.onError(code, errorMsg)
                    }
                })))

    }

    //免费领取红包
    fun freeFlops() {
        // Uses the fixed code "7" and sends no id, unlike flopIssue and flopDoubled.
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java)
                .freeFlops(ywaviSign("7", App.getInstance().adRewardTime.toString()))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(DefaultHttpSubscriber<BaseResult<Any?>>(object :
                        RequestCallBack<BaseResult<Any?>>() {
                    override fun onSuccess(data: BaseResult<Any?>) {
                        // Stamped with the wall clock in milliseconds only on success, and before
                        // the view is notified; a failed request leaves adLookRewardTime
                        // unchanged.
                        App.getInstance().adLookRewardTime = System.currentTimeMillis()

                        mvpView.onFreeOrderSuccess()
                    }

                    override fun onError(code: Int, errorMsg: String) {

                        // Failures go to onLeadOrderError, not onError, so the view handles this
                        // claim's errors separately.
                        mvpView.onLeadOrderError(code, errorMsg)
                    }
                })))
    }

    //领取vip会员红包
    fun vipFiveDraws() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java)
                .vipFiveDraws()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(DefaultHttpSubscriber<BaseResult<List<RewardFiveBean>?>>(object :
                        RequestCallBack<BaseResult<List<RewardFiveBean>?>>() {
                    override fun onSuccess(data: BaseResult<List<RewardFiveBean>?>) {

                        // No null or empty check is made here; the view receives data exactly as
                        // returned.
                        mvpView.onVipFiveDrawsSuccess(data.data)

                    }

                    override fun onError(code: Int, errorMsg: String) {
                        // A dedicated error callback, keeping these failures apart from the shared
                        // onError.
                        mvpView.onVipFiveDrawsError(code, errorMsg)
                    }
                })))
    }


}
