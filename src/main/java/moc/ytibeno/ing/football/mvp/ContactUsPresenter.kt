/*
 * Fetches contact information with one API request and passes either the CUsInfo or an error to a
 * ContactUsView, and the subscription is held in mCompositeSubscription.
 */
package moc.ytibeno.ing.football.mvp

import com.common.library.base.BasePresenter
import com.common.library.base.BaseResult
import com.common.library.net.RetrofitManager
import com.common.library.net.calllback.DefaultHttpSubscriber
import com.common.library.net.calllback.RequestCallBack
import com.common.library.net.util.TransformUtils
import moc.ytibeno.ing.football.bean.CUsInfo

class ContactUsPresenter: BasePresenter<ContactUsView>() {

    fun contactUs() {
        mCompositeSubscription.add(RetrofitManager
            .getInstance()
            .getApiService(ApiInterface::class.java)!!
            .contactUs()
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(
                DefaultHttpSubscriber(
                    object : RequestCallBack<BaseResult<CUsInfo>>() {
                        override fun onSuccess(data: BaseResult<CUsInfo>) {
                            if (data.data != null) {
                                mvpView.onRulesSuccess(data.data!!)
                            } else {
                                // A missing payload becomes code -1 with an empty message. The
                                // code is the only thing that separates it from server errors,
                                // which carry their own code and text.
                                mvpView.onError(-1, "")
                            }
                        }

                        override fun onError(code: Int, errorMsg: String) {
                            mvpView.onError(code, errorMsg)
                        }
                    }
                )
        ))
    }
}
