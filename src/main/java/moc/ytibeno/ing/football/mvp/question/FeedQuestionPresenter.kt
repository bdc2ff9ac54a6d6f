/*
 * Loads the user's feedback history one page at a time and clears it, passing results to
 * FeedQuestionView. Errors report the failing page number instead of the server's code, and a
 * failed clear reports 0, so the view can tell which request failed.
 */
package moc.ytibeno.ing.football.mvp.question

import com.common.library.base.BasePresenter
import com.common.library.base.BaseResult
import com.common.library.net.RetrofitManager
import com.common.library.net.calllback.DefaultHttpSubscriber
import com.common.library.net.calllback.RequestCallBack
import com.common.library.net.util.TransformUtils
import moc.ytibeno.ing.football.bean.QuestionListBean
import moc.ytibeno.ing.football.mvp.ApiInterface

class FeedQuestionPresenter : BasePresenter<FeedQuestionView>() {

    /** One page (10 a page) of the user's feedback history. */
    fun commonProblem(page: Int) {
        val params = mutableMapOf<String, Any>()
        // page is sent as given; the server decides how pages are numbered.
        params["page"] = page
        params["limit"] = 10
        mCompositeSubscription.add(RetrofitManager.getInstance()
            .getApiService(ApiInterface::class.java)
            .feedback(params)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(DefaultHttpSubscriber(object : RequestCallBack<BaseResult<QuestionListBean>>() {
                override fun onSuccess(data: BaseResult<QuestionListBean>) {
                    mvpView.onQuestionSuccess(data.data)
                }

                override fun onError(code: Int, errorMsg: String) {
                    // The page replaces the server code, so a failed page 1 reports 1.
                    mvpView.onError(page, errorMsg)
                }
            })))
    }

    fun feedbackClear() {
        mCompositeSubscription.add(RetrofitManager.getInstance()
            .getApiService(ApiInterface::class.java)
            .feedbackClear()
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(DefaultHttpSubscriber(object : RequestCallBack<BaseResult<*>>() {
                // The body is ignored; only success is reported.
                override fun onSuccess(data: BaseResult<*>) {
                    mvpView.onQuestionClearSuccess()
                }

                override fun onError(code: Int, errorMsg: String) {
                    // 0 stands for the clear request in onError's first argument.
                    mvpView.onError(0, errorMsg)
                }
            })))
    }
}
