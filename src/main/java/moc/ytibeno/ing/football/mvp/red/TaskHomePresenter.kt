/*
 * Loads the daily task list for TaskHomeView through one request, built like the other presenters:
 * ApiInterface call, TransformUtils.defaultSchedulers, and a DefaultHttpSubscriber forwarding to
 * the view, with the subscription kept in mCompositeSubscription.
 */
package moc.ytibeno.ing.football.mvp.red

import com.common.library.base.BasePresenter
import com.common.library.base.BaseResult
import com.common.library.net.RetrofitManager
import com.common.library.net.calllback.DefaultHttpSubscriber
import com.common.library.net.calllback.RequestCallBack
import com.common.library.net.util.TransformUtils
import moc.ytibeno.ing.football.bean.TaskHomeBean
import moc.ytibeno.ing.football.mvp.ApiInterface

class TaskHomePresenter : BasePresenter<TaskHomeView>() {


    fun earnEveryDayLists() {
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface::class.java)
                .earnEveryDayLists()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(DefaultHttpSubscriber<BaseResult<List<TaskHomeBean>?>>(object :
                        RequestCallBack<BaseResult<List<TaskHomeBean>?>>() {
                    override fun onSuccess(data: BaseResult<List<TaskHomeBean>?>) {
                        // The response list is cast to MutableList to match the onListSuccess
                        // signature; no empty check is done.
                        mvpView.onListSuccess(data.data as MutableList<TaskHomeBean>)
                    }

                    override fun onError(code: Int, errorMsg: String) {
                        // The server code and message pass through unchanged.
                        mvpView.onError(code, errorMsg)
                    }
                })))
    }



}
