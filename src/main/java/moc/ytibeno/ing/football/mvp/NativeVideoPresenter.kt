/*
 * Talks to the ad-viewing API. It loads a viewing record, obtains a token, and with that token
 * fetches base content and a task list, forwarding each result or error to a NativeVideoView. The
 * token from onLoadTokenSuccess is not stored here: viewingContent and advertisingViewingCplList
 * take it as a parameter, so they can only run once a token has been delivered. Every request is
 * added to mCompositeSubscription, and every failure goes to onLoadError.
 */
package moc.ytibeno.ing.football.mvp

import com.common.library.BaseApp
import com.common.library.base.BasePresenter
import com.common.library.base.BaseResult
import com.common.library.net.RetrofitManager
import com.common.library.net.calllback.DefaultHttpSubscriber
import com.common.library.net.calllback.RequestCallBack
import com.common.library.net.util.TransformUtils
import com.common.library.util.DeviceIdUtils
import com.common.library.util.sp.SPHelper
import moc.ytibeno.ing.football.bean.ADRecordInfo
import moc.ytibeno.ing.football.bean.iBianxianContent
import moc.ytibeno.ing.football.bean.iBianxianInfo
import moc.ytibeno.ing.football.bean.iBianxianTaskInfo
import org.json.JSONObject

class NativeVideoPresenter: BasePresenter<NativeVideoView>() {

    /**
     * 广告观看记录
     */
    fun viewingRecord() {
        mCompositeSubscription.add(
            RetrofitManager
                .getInstance()
                .getApiService(ApiInterface::class.java)!!
                .advertisingViewingRecord()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(
                    DefaultHttpSubscriber(object : RequestCallBack<BaseResult<ADRecordInfo>>() {
                        override fun onSuccess(data: BaseResult<ADRecordInfo>) {
                            if (data.data != null) {
                                mvpView.onLoadSuccess(data.data!!)
                            } else {
                                // An empty payload is reported as code 2, so the view receives an
                                // error instead of a null record.
                                mvpView.onLoadError(2,"请求失败")
                            }
                        }

                        override fun onError(code: Int, errorMsg: String) {
                            mvpView.onLoadError(code, errorMsg)
                        }
                    })
                )
        )
    }

    /**
     * 广告观看cpl获取token
     */
    fun viewingToken() {

        // The body for the token request holds fixed app_key and device values plus the user and
        // device identifiers read below.
        val map = hashMapOf<String, Any>()
        map["app_key"] = "YOUR_APP_KEY"
        map["device"] = "android"
        //用户唯一标识（手机号）
        map["target_id"] = SPHelper.getInstance().getString("app_phone")
        //设备唯一标识
        map["device_info"] = DeviceIdUtils.getDeviceId(BaseApp.application)

        mCompositeSubscription.add(
            RetrofitManager
                .getInstance()
                .getApiService(ApiInterface::class.java)!!
                .advertisingViewingCplApi(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(
                    DefaultHttpSubscriber(object : RequestCallBack<BaseResult<iBianxianInfo>>() {
                        override fun onSuccess(data: BaseResult<iBianxianInfo>) {
                            // A null payload is dropped without any callback, so in that case the
                            // view gets neither a token nor an error.
                            if (data.data != null)
                                mvpView.onLoadTokenSuccess(data.data!!)
                        }

                        // errorMsg is nullable in these CPL callbacks and is forwarded to
                        // onLoadError unchanged.
                        override fun onError(code: Int, errorMsg: String?) {
                            mvpView.onLoadError(code, errorMsg)
                        }
                    })
                )
        )
    }

    /**
     * 根据token获取基础信息
     * @param token String
     */
    fun viewingContent(token: String) {

        // Only the token is sent, and the content request has no other parameters.
        val map = hashMapOf<String, Any>()
        //API基本关联的token
        map["token"] = token

        mCompositeSubscription.add(
            RetrofitManager
                .getInstance()
                .getApiService(ApiInterface::class.java)!!
                .advertisingViewingCplContent(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(
                    DefaultHttpSubscriber(object : RequestCallBack<BaseResult<iBianxianContent>>() {
                        override fun onSuccess(data: BaseResult<iBianxianContent>) {
                            // As with the token, an empty content payload produces no callback at
                            // all.
                            if (data.data != null)
                                mvpView.onLoadContentSuccess(data.data!!)
                        }

                        override fun onError(code: Int, errorMsg: String?) {
                            mvpView.onLoadError(code, errorMsg)
                        }
                    })
                )
        )
    }

    /**
     * 根据token获取任务列表
     * @param token String
     */
    fun advertisingViewingCplList(token: String, base: JSONObject) {

        // Paging is fixed to the first page of 10 tasks, so callers cannot request later pages.
        val params = hashMapOf<String, Any>()
        params["page"] = 1
        params["limit"] = 10

        val map = hashMapOf<String, Any>()
        //API基本关联的token
        map["token"] = token
        //设备唯一标识
        map["oaid"] = DeviceIdUtils.getDeviceId(BaseApp.application)

        // base is the caller's JSONObject and params is the paging map. Both are nested as values
        // inside the request map beside token and oaid.
        map["base"] = base
        map["params"] = params

        mCompositeSubscription.add(
            RetrofitManager
                .getInstance()
                .getApiService(ApiInterface::class.java)!!
                .advertisingViewingCplList(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(
                    DefaultHttpSubscriber(object : RequestCallBack<BaseResult<List<iBianxianTaskInfo>>>() {
                        override fun onSuccess(data: BaseResult<List<iBianxianTaskInfo>>) {
                            // data.data goes to the view unchecked, so onLoadTaskListSuccess may
                            // receive null.
                            mvpView.onLoadTaskListSuccess(data.data)
                        }

                        override fun onError(code: Int, errorMsg: String?) {
                            mvpView.onLoadError(code, errorMsg)
                        }
                    })
                )
        )
    }
}
