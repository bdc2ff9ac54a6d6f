/*
 * Loads a boutique shop's details and its goods list from the API and hands each result or error
 * to a BoutiqueDetailView. Both requests go through mCompositeSubscription with defaultSchedulers
 * and are independent of each other. Any error, including the goods list's no-data case, arrives
 * through onSendError.
 */
package moc.ytibeno.ing.football.mvp

import com.common.library.base.BasePresenter
import com.common.library.base.BaseResult
import com.common.library.net.RetrofitManager
import com.common.library.net.calllback.DefaultHttpSubscriber
import com.common.library.net.calllback.RequestCallBack
import com.common.library.net.util.TransformUtils
import moc.ytibeno.ing.football.bean.ClassGoodsItemBean
import moc.ytibeno.ing.football.bean.storeDetailsInfo

class BoutiqueDetailPresenter: BasePresenter<BoutiqueDetailView>() {

    /**
     * 精品店详情
     */
    fun storeDetails(shopId: String) {
        mCompositeSubscription.add(
            RetrofitManager
                .getInstance()
                .getApiService(ApiInterface::class.java)!!
                .storeDetails(shopId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(
                    DefaultHttpSubscriber(object : RequestCallBack<BaseResult<storeDetailsInfo>>() {
                        override fun onSuccess(data: BaseResult<storeDetailsInfo>) {
                            // data.data is forwarded as is, so the view must accept a null
                            // storeDetailsInfo, and no empty-result error is raised here.
                            mvpView.onSendDetailModel(data.data)
                        }

                        // errorMsg may be null here and is passed on unchanged.
                        override fun onError(code: Int, errorMsg: String?) {
                            mvpView.onSendError(code, errorMsg)
                        }
                    })
                )
        )
    }

    fun classGoodsLists(page: Int, store_id: String) {
        // The request parameters are the caller's page and store_id plus a fixed limit of 50 per
        // page, and page numbering is passed through unchanged.
        val hashMap = HashMap<String, Any>()
        hashMap["page"] = page
        hashMap["limit"] = 50
        hashMap["store_id"] = store_id
        mCompositeSubscription.add(
            RetrofitManager.getInstance().getApiService(ApiInterface::class.java)!!.classGoodsLists(hashMap)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(DefaultHttpSubscriber(object : RequestCallBack<BaseResult<ClassGoodsItemBean>>(){
                    override fun onSuccess(data: BaseResult<ClassGoodsItemBean>) {
                        // A null result is reported as error code 1; otherwise the list nested
                        // inside data.data (null when data.data is) is handed to the view.
                        if (data != null)
                            mvpView.onGoodsClassBeanSuccess(data.data?.data)
                        else
                            mvpView.onSendError(1, "暂无数据")
                    }

                    // Network or server failures reach the view through the same onSendError that
                    // storeDetails uses.
                    override fun onError(code: Int, errorMsg: String) {
                        mvpView.onSendError(code, errorMsg)
                    }
                })
                )
        )
    }
}
