/*
 * Sends feedback and its attachments to the server. postFile uploads one file as multipart, parses
 * the raw answer into BaseResult<String> itself, and gives the view the URL with the file's type.
 * commitQuestion then sends the text together with the attachment JSON. Each request is added to
 * mCompositeSubscription, and results and errors go to the view.
 */
package moc.ytibeno.ing.football.mvp.question

import com.common.library.base.BasePresenter
import com.common.library.base.BaseResult
import com.common.library.net.RetrofitManager
import com.common.library.net.calllback.DefaultHttpSubscriber
import com.common.library.net.calllback.RequestCallBack
import com.common.library.net.util.TransformUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import moc.ytibeno.ing.football.bean.QuestionCommitBean
import moc.ytibeno.ing.football.mvp.ApiInterface
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class CommitQuestionPresenter : BasePresenter<CommitQuestionView>() {

    /** attachments: the JSON list of the uploaded files ({type, url}), or "" when there are none. */
    fun commitQuestion(content: String, attachments: String) {
        val params = mutableMapOf<String, Any>()
        params["description"] = content
        // images_video goes out as one JSON string, not as a list.
        params["images_video"] = attachments
        mCompositeSubscription.add(RetrofitManager.getInstance()
            .getApiService(ApiInterface::class.java)
            .questionCommit(params)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(DefaultHttpSubscriber(object : RequestCallBack<BaseResult<QuestionCommitBean>>() {
                override fun onSuccess(data: BaseResult<QuestionCommitBean>) {
                    mvpView.onQuestionCommitSuccess(data.data)
                }

                override fun onError(code: Int, errorMsg: String) {
                    mvpView.onError(code, errorMsg)
                }
            })))
    }

    /** Uploads one picture (type 0) or video (type 1); the answer's data is the file's URL. */
    fun postFile(type: Int, file: File) {
        val body = RequestBody.create(MediaType.parse(if (type == 0) "image/*" else "video/*"), file)
        mCompositeSubscription.add(RetrofitManager.getInstance()
            .getApiService(ApiInterface::class.java)
            .uploadFiles(listOf(MultipartBody.Part.createFormData("file", file.name, body)))
            .map { Gson().fromJson<BaseResult<String>>(it.string(), object : TypeToken<BaseResult<String>>() {}.type) }
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(DefaultHttpSubscriber(object : RequestCallBack<BaseResult<String>>() {
                override fun onSuccess(data: BaseResult<String>) {
                    // type is passed back so the view can tell a picture upload from a video
                    // upload.
                    mvpView.onUploadSuccess(type, data.data)
                }

                override fun onError(code: Int, errorMsg: String) {
                    // Upload and commit failures both arrive here with the server's code.
                    mvpView.onError(code, errorMsg)
                }
            })))
    }
}
