/*
 * Loads question categories and question lists for OftenQuestionView. commonProblem builds its
 * query from type and hands that type back with both success and error, so the view can tell its
 * three kinds of request apart.
 */
package moc.ytibeno.ing.football.mvp.question

import com.common.library.base.BasePresenter
import com.common.library.base.BaseResult
import com.common.library.net.RetrofitManager
import com.common.library.net.calllback.DefaultHttpSubscriber
import com.common.library.net.calllback.RequestCallBack
import com.common.library.net.util.TransformUtils
import moc.ytibeno.ing.football.bean.QuestionBean
import moc.ytibeno.ing.football.bean.QuestionClsBeanItem
import moc.ytibeno.ing.football.mvp.ApiInterface

class OftenQuestionPresenter : BasePresenter<OftenQuestionView>() {

    fun commonProblemClassification() {
        mCompositeSubscription.add(RetrofitManager.getInstance()
            .getApiService(ApiInterface::class.java)
            .commonProblemClassification()
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(DefaultHttpSubscriber(object : RequestCallBack<BaseResult<List<QuestionClsBeanItem>>>() {
                override fun onSuccess(data: BaseResult<List<QuestionClsBeanItem>>) {
                    // The list is copied into a mutable one; null data stays null.
                    mvpView.onClsSuccess(data.data?.toMutableList())
                }

                override fun onError(code: Int, errorMsg: String) {
                    mvpView.onError(code, errorMsg)
                }
            })))
    }

    /** type 0 asks for the common questions, 1 for the questions of category clsId, 2 for those matching keyword. */
    fun commonProblem(type: Int, keyword: String, clsId: Int) {
        val params = mutableMapOf<String, Any>()
        // At most one of the two keys is set; for type 0, or any other value, the map goes out
        // empty. Example: type 2 with keyword "pay" sends only keyword.
        if (type == 1) params["classification_id"] = clsId
        if (type == 2) params["keyword"] = keyword
        mCompositeSubscription.add(RetrofitManager.getInstance()
            .getApiService(ApiInterface::class.java)
            .commonProblem(params)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(DefaultHttpSubscriber(object : RequestCallBack<BaseResult<QuestionBean>>() {
                override fun onSuccess(data: BaseResult<QuestionBean>) {
                    mvpView.onQuestionSuccess(type, data.data)
                }

                override fun onError(code: Int, errorMsg: String) {
                    // The type is reported instead of the server's error code.
                    mvpView.onError(type, errorMsg)
                }
            })))
    }
}
