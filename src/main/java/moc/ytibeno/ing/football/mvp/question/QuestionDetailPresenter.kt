/*
 * Asks the server for one feedback entry by its id string and passes the FeedDetailBean, or the
 * error code and message, to QuestionDetailView.
 */
package moc.ytibeno.ing.football.mvp.question

import com.common.library.base.BasePresenter
import com.common.library.base.BaseResult
import com.common.library.net.RetrofitManager
import com.common.library.net.calllback.DefaultHttpSubscriber
import com.common.library.net.calllback.RequestCallBack
import com.common.library.net.util.TransformUtils
import moc.ytibeno.ing.football.bean.FeedDetailBean
import moc.ytibeno.ing.football.mvp.ApiInterface

class QuestionDetailPresenter : BasePresenter<QuestionDetailView>() {

    /** The feedback with this id, its attachments and the reply. */
    fun commonProblem(id: String) {
        // Added to mCompositeSubscription, like the other question presenters' requests.
        mCompositeSubscription.add(RetrofitManager.getInstance()
            .getApiService(ApiInterface::class.java)
            .feedbackDetail(id)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(DefaultHttpSubscriber(object : RequestCallBack<BaseResult<FeedDetailBean>>() {
                override fun onSuccess(data: BaseResult<FeedDetailBean>) {
                    // data.data may be null; it is handed on unchecked.
                    mvpView.onQuestionDetailSuccess(data.data)
                }

                override fun onError(code: Int, errorMsg: String) {
                    mvpView.onError(code, errorMsg)
                }
            })))
    }
}
