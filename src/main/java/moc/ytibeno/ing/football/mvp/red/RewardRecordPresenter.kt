/*
 * Loads pages of gold-coin mall winning records and claims a prize for one shop item, reporting
 * both to a RewardRecordView. Each method builds a parameter map and runs the request on the
 * default schedulers. It adds the subscription to the base presenter's mCompositeSubscription.
 * Success and failure both arrive as callbacks on mvpView.
 */
package moc.ytibeno.ing.football.mvp.red

import com.common.library.base.BasePresenter
import com.common.library.base.BaseResult
import com.common.library.net.RetrofitManager
import com.common.library.net.calllback.DefaultHttpSubscriber
import com.common.library.net.calllback.RequestCallBack
import com.common.library.net.util.TransformUtils
import moc.ytibeno.ing.football.bean.RotorRecordBean
import moc.ytibeno.ing.football.mvp.ApiInterface

class RewardRecordPresenter : BasePresenter<RewardRecordView>() {

    fun goldCoinMallWinningRecord(page: Int) {

        val params = mutableMapOf<String, Any>()
        params["page"] = page
        // Each page asks for at most 20 records, which the view can compare with the total
        // returned alongside them.
        params["limit"] = 20
        mCompositeSubscription.add(RetrofitManager.getInstance()
            .getApiService(ApiInterface::class.java)
            .goldCoinMallWinningRecord(params)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(DefaultHttpSubscriber(object :
                RequestCallBack<BaseResult<RotorRecordBean>?>() {
                override fun onSuccess(data: BaseResult<RotorRecordBean>) {
                    val recordBean = data.data
                    // A null body, null list or empty list never reaches onRotorSuccess. It goes
                    // to this callback's own onError with code -1 and a no-data message, so an
                    // empty page reaches the view as an error.
                    if (recordBean?.data != null && recordBean.data.isNotEmpty()) {
                        mvpView.onRotorSuccess(recordBean.data, recordBean.total)
                    } else {
                        onError(-1, "暂无数据")
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    mvpView.onError(code, errorMsg)
                }

            })))
    }


    fun goldCoinShopPrizeCollection(shopGoodsId: Int) {

        val params = mutableMapOf<String, Any>()
        // The shopGoodsId argument is sent under the key shop_goods_id.
        params["shop_goods_id"] = shopGoodsId
        mCompositeSubscription.add(RetrofitManager.getInstance()
            .getApiService(ApiInterface::class.java)
            .goldCoinShopPrizeCollection(params)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(DefaultHttpSubscriber(object :
                RequestCallBack<BaseResult<Any>?>() {
                override fun onSuccess(data: BaseResult<Any>) {
                    // The response body is ignored: any success only tells the view the claim went
                    // through.
                    mvpView.onRotorLeadSuccess()
                }

                override fun onError(code: Int, errorMsg: String) {
                    mvpView.onError(code, errorMsg)
                }

            })))
    }


}
