/*
 * Backs a team and collection-card screen: each public method sends one request through
 * ApiInterface and reports the outcome to TeamSartCardView. All methods share the same chain of
 * service lookup, TransformUtils.defaultSchedulers and a DefaultHttpSubscriber whose callback
 * forwards to the view, and each subscription is added to mCompositeSubscription. Every failure
 * reaches the single onError callback, while each request has its own success callback.
 */
package moc.ytibeno.ing.football.mvp.red

import com.common.library.base.BasePresenter
import com.common.library.base.BaseResult
import com.common.library.net.RetrofitManager
import com.common.library.net.calllback.DefaultHttpSubscriber
import com.common.library.net.calllback.RequestCallBack
import com.common.library.net.util.TransformUtils
import moc.ytibeno.ing.football.bean.TeamOInfo
import moc.ytibeno.ing.football.bean.TeamProxyBean
import moc.ytibeno.ing.football.mvp.ApiInterface

class TeamSartCardPresenter : BasePresenter<TeamSartCardView>() {


    fun memberRevenueStatistics() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java)
                .memberRevenueStatistics()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(DefaultHttpSubscriber<BaseResult<TeamProxyBean?>>(object :
                        RequestCallBack<BaseResult<TeamProxyBean?>>() {
                    override fun onSuccess(data: BaseResult<TeamProxyBean?>) {
                        // A response with null data is dropped without notifying the view.
                        data.data?.let {
                            mvpView.onCollectionSuccess(it)
                        }
                    }

                    override fun onError(code: Int, errorMsg: String) {
                        mvpView.onError(code, errorMsg)
                    }
                })))
    }

    fun headChannelInformation() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java)
                .headChannelInformation()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(DefaultHttpSubscriber<BaseResult<TeamOInfo?>>(object :
                        RequestCallBack<BaseResult<TeamOInfo?>>() {
                    override fun onSuccess(data: BaseResult<TeamOInfo?>) {
                        // Same as memberRevenueStatistics: null data produces no callback.
                        data.data?.let {
                            mvpView.onGetSuccess(it)
                        }
                    }

                    override fun onError(code: Int, errorMsg: String) {
                        mvpView.onError(code, errorMsg)
                    }
                })))
    }

    fun headOfApplicationChannel() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java)
                .headOfApplicationChannel()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(DefaultHttpSubscriber<BaseResult<Any?>>(object :
                        RequestCallBack<BaseResult<Any?>>() {
                    // The response body is ignored; any success triggers onLeadSuccess.
                    override fun onSuccess(data: BaseResult<Any?>) {

                        mvpView.onLeadSuccess()
                    }

                    override fun onError(code: Int, errorMsg: String) {

                        mvpView.onError(code, errorMsg)
                    }
                })))
    }

    fun collectionCardRecycling() {
        // Sends the fixed argument 1; nothing from the caller changes it.
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java)
                .collectionCardRecycling(1)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(DefaultHttpSubscriber<BaseResult<Any?>>(object :
                        RequestCallBack<BaseResult<Any?>>() {
                    // The body is ignored, and only the success itself is reported.
                    override fun onSuccess(data: BaseResult<Any?>) {

                        mvpView.onRecycleSuccess()
                    }

                    override fun onError(code: Int, errorMsg: String) {

                        mvpView.onError(code, errorMsg)
                    }
                })))
    }

    /**
     * Calls collectionCardNotificationSpeaker and delivers the returned strings to
     * onBannerSuccess.
     */
    fun bannerAdvertise() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java)
                .collectionCardNotificationSpeaker()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(DefaultHttpSubscriber<BaseResult<List<String>?>>(object :
                        RequestCallBack<BaseResult<List<String>?>>() {
                    override fun onSuccess(data: BaseResult<List<String>?>) {

                        // Only null counts as no data and goes to onError with code 1. An empty
                        // list still reaches onBannerSuccess, unlike RotorRedPresenter's list
                        // methods, which reject empty lists with code -1.
                        if (data.data != null) {
                            mvpView.onBannerSuccess(data.data!!)
                        } else {
                            mvpView.onError(1, "暂无数据")
                        }

                    }

                    override fun onError(code: Int, errorMsg: String) {
                        mvpView.onError(code, errorMsg)
                    }
                })))
    }

}
