/*
 * Checks the app version and downloads an APK, reporting each outcome to an AboutMeView through
 * mvpView. aboutVersion runs a request whose subscription joins mCompositeSubscription. download
 * hands its work to DownloadUtil and relays progress, completion and failure through a listener
 * that mCompositeSubscription does not track.
 */
package moc.ytibeno.ing.football.mvp

import android.util.Log
import com.common.library.base.BasePresenter
import com.common.library.base.BaseResult
import com.common.library.net.RetrofitManager
import com.common.library.net.calllback.DefaultHttpSubscriber
import com.common.library.net.calllback.RequestCallBack
import com.common.library.net.util.TransformUtils
import com.common.library.util.ToastUtils
import com.common.library.util.file.FileUtils
import moc.ytibeno.ing.football.bean.VersionBean
import moc.ytibeno.ing.football.util.DownloadUtil
import java.io.File

class AboutMePresenter: BasePresenter<AboutMeView>() {

    /**
     * 检测版本
     */
    fun aboutVersion() {
        // The subscription is kept in mCompositeSubscription with the presenter's other requests,
        // and defaultSchedulers sets the threads before subscribe.
        mCompositeSubscription.add(
            RetrofitManager
                .getInstance()
                .getApiService(ApiInterface::class.java)!!
                .aboutVersion()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(
                    DefaultHttpSubscriber(object : RequestCallBack<BaseResult<VersionBean>>() {
                        override fun onSuccess(data: BaseResult<VersionBean>) {
                            // A success with no payload becomes error code 2, so the view gets an
                            // error rather than a null VersionBean.
                            if (data.data != null) {
                                mvpView.onVersionSuccess(data.data!!)
                            } else {
                                mvpView.onError(2,"版本暂无数据")
                            }
                        }

                        override fun onError(code: Int, errorMsg: String) {
                            mvpView.onError(code, errorMsg)
                        }
                    })
                )
        )
    }

    fun download(url: String) {
        Log.e("shit", "download: $url" )
        DownloadUtil.download(url, FileUtils.getZhilian().absolutePath, "zhilian.apk",
            object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(file: File) {
                    mvpView.onDownloadSuccess(file)
                }

                override fun onDownloading(progress: Long) {
                    mvpView.onDownloading(progress)
                }

                // A failed download is only logged and shown as a toast, and the view gets no
                // callback, unlike success and progress.
                override fun onDownloadFailed(e: Exception) {
                    Log.e("shit", "onDownloadFailed: ${e.message}")
                    ToastUtils.show("下载出错")
                }
            })
    }
}
