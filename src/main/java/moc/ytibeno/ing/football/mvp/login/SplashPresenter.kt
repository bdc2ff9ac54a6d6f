/*
 * Asks the app server for the shelf package control data and forwards it to SplashView. A non-null
 * payload goes to onSuccess with code 2. A missing payload or a server error goes through onError,
 * which reaches onErr only when its message is not empty.
 */
package moc.ytibeno.ing.football.mvp.login

import android.util.Log
import com.common.library.base.BasePresenter
import com.common.library.base.BaseResult
import com.common.library.net.RetrofitManager
import com.common.library.net.calllback.DefaultHttpSubscriber
import com.common.library.net.calllback.RequestCallBack
import com.common.library.net.util.TransformUtils
import moc.ytibeno.ing.football.bean.LoginVersion
import moc.ytibeno.ing.football.mvp.ApiInterface

class SplashPresenter : BasePresenter<SplashView>() {
    fun shelfPackageControl() {
        mCompositeSubscription.add(
                RetrofitManager.getInstance()
                        .getApiService(ApiInterface::class.java)
                        .shelfPackageControl()
                        .compose(TransformUtils.defaultSchedulers())
                        .subscribe(
                                DefaultHttpSubscriber(object : RequestCallBack<BaseResult<LoginVersion>>() {
                                    override fun onSuccess(data: BaseResult<LoginVersion>) {
                                        // Logs every successful response before the payload is
                                        // checked.
                                        Log.e("shit", "20222onSuccess: ====》")
                                        val loginVersion: LoginVersion? = data.data

                                        // A null payload is routed into this callback's own
                                        // onError with a fixed message, so it reaches the view as
                                        // onErr with code 0.
                                        if (loginVersion != null) {
                                            // The 2 is a fixed value, so every success arrives at
                                            // the view with the same code.
                                            mvpView.onSuccess(2, loginVersion)
                                        } else {
                                            onError(0, "获取失败")
                                        }
                                    }

                                    // The server's code is dropped and 0 is always passed on. An
                                    // empty message is swallowed, so such a failure produces no
                                    // view callback.
                                    override fun onError(code: Int, errorMsg: String) {
                                        if (errorMsg.isNotEmpty())
                                            mvpView.onErr(0, errorMsg)
                                    }

                                })
                        )
        )
    }
}
