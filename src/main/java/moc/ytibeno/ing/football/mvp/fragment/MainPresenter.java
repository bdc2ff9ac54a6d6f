/*
 * Checks the server for a newer app version and downloads the update package, reporting each
 * outcome to the attached MainView. aboutVersion compares the Android version string from the
 * server with the installed one, then calls either onVersionSuccess or onError with code 2 or 3.
 * download passes a URL to DownloadUtil and forwards its success, progress and failure callbacks
 * to the view.
 */
package moc.ytibeno.ing.football.mvp.fragment;

import android.text.TextUtils;
import android.util.Log;

import com.common.library.base.BasePresenter;
import com.common.library.base.BaseResult;
import com.common.library.net.RetrofitManager;
import com.common.library.net.calllback.DefaultHttpSubscriber;
import com.common.library.net.calllback.RequestCallBack;
import com.common.library.net.util.TransformUtils;
import com.common.library.util.ToastUtils;
import com.common.library.util.file.FileUtils;
import com.common.library.util.file.IOUtils;

import java.io.File;
import java.io.IOException;

import moc.ytibeno.ing.football.App;
import moc.ytibeno.ing.football.bean.VersionBean;
import moc.ytibeno.ing.football.mvp.ApiInterface;
import moc.ytibeno.ing.football.util.DownloadUtil;

public class MainPresenter extends BasePresenter<MainView> {

    /*关于版本*/
    public void aboutVersion() {
        // The subscription joins the composite that holds all of this presenter's requests, and
        // defaultSchedulers sets the threads the request and its callbacks run on.
        mCompositeSubscription.add(RetrofitManager.getInstance().getApiService(ApiInterface.class).aboutVersion()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber(new RequestCallBack<BaseResult<VersionBean>>() {
                    @Override
                    public void onSuccess(BaseResult<VersionBean> result) throws IOException {
                        VersionBean versionBean = result.getData();
                        if (versionBean != null) {
                            String versionVersion = versionBean.getAn_version();
                            String yVersion = IOUtils.getVersion(App.application);
                            Log.e("shit", "onSuccess: " + FileUtils.compareVersion(versionVersion, yVersion));
                            // An update is offered only when the installed version string is
                            // non-empty and compareVersion returns 1, which is read as the server
                            // version being newer. An equal result, any other value or an empty
                            // local version all fall to code 3.
                            if (!TextUtils.isEmpty(yVersion) && FileUtils.compareVersion(versionVersion, yVersion) == 1) {
                                //更新的版本地址
                                mvpView.onVersionSuccess(versionBean);
                            } else {
                                mvpView.onError(3, "暂无新版本");
                            }
                        } else {
                            // Code 2 marks a reply without data, kept apart from code 3 so the
                            // view can tell a missing answer from an up-to-date app.
                            mvpView.onError(2, "版本暂无数据");
                        }

                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        mvpView.onError(code, errorMsg);
                    }
                })));
    }

    /*下载新版本*/
    public void download(String url) {
        Log.e("shit", "download: " + url);
        // The package is always saved as zhilian.apk in the directory from FileUtils.getZhilian,
        // so every download uses the same file name.
        DownloadUtil.get().download(url, FileUtils.getZhilian().getAbsolutePath(), "zhilian.apk", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                mvpView.onDownloadSuccess(file);
            }

            @Override
            public void onDownloading(long progress) {
                mvpView.onDownloading(progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                // On failure the view is told first and a toast follows; the exception itself is
                // only logged.
                Log.e("shit", "onDownloadFailed: " + e.getMessage());
                mvpView.onDownloadErr();
                ToastUtils.show("下载出错");
            }
        });
    }

}
