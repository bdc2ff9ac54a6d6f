/*
 * Loads two kinds of detail by id from the app server, a common problem answer and a business
 * detail, and passes each one to TagWebView. Both methods follow the same path: non-null data goes
 * to the matching success callback. Null data or a request error goes to onError with type 0. The
 * view therefore sees a fixed message for an empty result and the server's message for a failure.
 */
package moc.ytibeno.ing.football.mvp.question

import com.common.library.base.BasePresenter
import com.common.library.base.BaseResult
import com.common.library.net.RetrofitManager
import com.common.library.net.calllback.DefaultHttpSubscriber
import com.common.library.net.calllback.RequestCallBack
import com.common.library.net.util.TransformUtils
import moc.ytibeno.ing.football.bean.BussnissDetailBean
import moc.ytibeno.ing.football.bean.QusestionAnserBean
import moc.ytibeno.ing.football.mvp.ApiInterface

class TagWebViewPresenter : BasePresenter<TagWebView>() {
    /**
     * The id goes to the API unchanged; an empty or unknown id is left to the server, and its
     * response decides which callback fires.
     */
    fun commonProblemDetail(id:String) {
        mCompositeSubscription.add(
                RetrofitManager.getInstance()
                        .getApiService(ApiInterface::class.java)
                        .commonProblemDetail(id)
                        .compose(TransformUtils.defaultSchedulers())
                        .subscribe(DefaultHttpSubscriber(object : RequestCallBack<BaseResult<QusestionAnserBean>>() {
                            override fun onSuccess(data: BaseResult<QusestionAnserBean>) {
                                val answerBean: QusestionAnserBean? = data.data
                                // Null data is reported as an error with a fixed no-data message;
                                // onQuestionAnswerSuccess is never called with null, even though
                                // it accepts null.
                                if (answerBean!=null)
                                    mvpView.onQuestionAnswerSuccess(answerBean)
                                else
                                    mvpView.onError(0,"常见问题暂无数据")
                            }

                            // The server's code is dropped and type 0 is always used, so by type
                            // alone the view cannot tell this failure from an empty result.
                            override fun onError(code: Int, errorMsg: String) {
                                mvpView.onError(0,errorMsg)
                            }

                        })))
    }

    /**
     * Same flow as commonProblemDetail but for a business record; null data yields onError with
     * type 0 and a shorter fixed message.
     */
    fun businessDetail(id:String){
        mCompositeSubscription.add(
                RetrofitManager.getInstance()
                        .getApiService(ApiInterface::class.java)
                        .businessDetail(id)
                        .compose(TransformUtils.defaultSchedulers())
                        .subscribe(DefaultHttpSubscriber(object : RequestCallBack<BaseResult<BussnissDetailBean>>() {
                            override fun onSuccess(data: BaseResult<BussnissDetailBean>) {
                                val detailBean: BussnissDetailBean? = data.data
                                if (detailBean!=null)
                                    mvpView.onBusinessDetail(detailBean)
                                else
                                    mvpView.onError(0,"暂无数据")
                            }

                            // Here too only the message reaches the view; the code is replaced by
                            // 0.
                            override fun onError(code: Int, errorMsg: String) {
                                mvpView.onError(0,errorMsg)
                            }

                        }))
        )
    }
}
