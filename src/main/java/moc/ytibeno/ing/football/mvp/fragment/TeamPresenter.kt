/*
 * Fetches club info through myClub and saves a football position setting. Each is one Retrofit
 * request whose callback reports to TeamView. Both requests add their subscription to
 * mCompositeSubscription and need an attached view before the response arrives.
 */
package moc.ytibeno.ing.football.mvp.fragment

import com.common.library.base.BasePresenter
import com.common.library.base.BaseResult
import com.common.library.net.RetrofitManager
import com.common.library.net.calllback.DefaultHttpSubscriber
import com.common.library.net.calllback.RequestCallBack
import com.common.library.net.util.TransformUtils
import moc.ytibeno.ing.football.bean.ClubInfoBean
import moc.ytibeno.ing.football.mvp.ApiInterface

class TeamPresenter:BasePresenter<TeamView>() {
    fun myClub(){
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java).myClub()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : DefaultHttpSubscriber<BaseResult<ClubInfoBean>>(object : RequestCallBack<BaseResult<ClubInfoBean>>() {
                    override fun onSuccess(data: BaseResult<ClubInfoBean>) {
                        val clubInfo = data.data
                        if (clubInfo != null) {
                            mvpView.onInfoSuccess(clubInfo)
                        } else {
                            // Null club data is reported with code 0, the same code every failure
                            // in this presenter gets.
                            mvpView.onError(0, "暂无数据")
                        }
                    }

                    override fun onError(code: Int, errorMsg: String?) {
                        // The server's code is replaced by 0, so the view cannot tell error kinds
                        // apart by code.
                        mvpView.onError(0, errorMsg!!)
                    }
                }) {

                }))
    }

    fun footballPositionSetV2(playing_position:String,position_data_id:String){
        // Both strings are sent as given, under keys that match the parameter names.
        val map=HashMap<String,Any>()
        map.put("playing_position",playing_position)
        map.put("position_data_id",position_data_id)
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java).footballPositionSetV2(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(object : DefaultHttpSubscriber<BaseResult<Any>>(object : RequestCallBack<BaseResult<Any>>() {
                    override fun onSuccess(data: BaseResult<Any>) {
                        // The response body is ignored, so any success counts as the setting
                        // having been saved.
                        mvpView.onSetSuccess()
                    }

                    override fun onError(code: Int, errorMsg: String?) {
                        mvpView.onError(0, errorMsg!!)
                    }
                }){}))
    }
}
