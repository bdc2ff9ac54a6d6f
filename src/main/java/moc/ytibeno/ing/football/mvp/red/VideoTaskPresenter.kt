package moc.ytibeno.ing.football.mvp.red

import com.common.library.base.BasePresenter
import com.common.library.base.BaseResult
import com.common.library.net.RetrofitManager
import com.common.library.net.calllback.DefaultHttpSubscriber
import com.common.library.net.calllback.RequestCallBack
import com.common.library.net.util.TransformUtils
import moc.ytibeno.ing.football.bean.DayRedInfo
import moc.ytibeno.ing.football.bean.DayRedOrderInfo
import moc.ytibeno.ing.football.mvp.ApiInterface

class VideoTaskPresenter : BasePresenter<VideoTaskView>() {

    //限时红包信息
    fun restrictRedPacketInformationInterface(isRefresh: Boolean) {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java)
                .restrictRedPacketInformationInterface()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(DefaultHttpSubscriber<BaseResult<DayRedInfo?>>(object :
                        RequestCallBack<BaseResult<DayRedInfo?>>() {
                    override fun onSuccess(data: BaseResult<DayRedInfo?>) {
                        data.data?.let {
                            mvpView.onInfoSuccess(isRefresh, it)
                        }
                    }

                    override fun onError(code: Int, errorMsg: String) {
                        mvpView.onError(code, errorMsg)
                    }
                })))
    }

    //领取限时红包
    fun redEnvelopeRewardCollection() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java)
                .redEnvelopeRewardCollection()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(DefaultHttpSubscriber<BaseResult<DayRedOrderInfo?>>(object :
                        RequestCallBack<BaseResult<DayRedOrderInfo?>>() {
                    override fun onSuccess(data: BaseResult<DayRedOrderInfo?>) {
                        mvpView.onDayRedOrderSuccess(data.data)
                    }

                    override fun onError(code: Int, errorMsg: String) {
                        mvpView.onError(code, errorMsg)
                    }
                })))
    }
}
