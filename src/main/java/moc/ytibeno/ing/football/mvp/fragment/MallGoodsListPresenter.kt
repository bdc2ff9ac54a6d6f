/*
 * Loads one page of goods for a menu through the Retrofit API service and reports the result to
 * MallGoodsListView. The subscription is tracked in mCompositeSubscription.
 */
package moc.ytibeno.ing.football.mvp.fragment

import com.common.library.base.BasePresenter
import com.common.library.base.BaseResult
import com.common.library.net.RetrofitManager
import com.common.library.net.calllback.DefaultHttpSubscriber
import com.common.library.net.calllback.RequestCallBack
import com.common.library.net.util.TransformUtils
import moc.ytibeno.ing.football.bean.GoodsBean
import moc.ytibeno.ing.football.mvp.ApiInterface

class MallGoodsListPresenter : BasePresenter<MallGoodsListView>(){
    fun goodsList(page: Int, menuId: String) {
        // Page size is fixed at 20. For example, page 3 and menu "12" send {page=3, limit=20,
        // menu_id=12}.
        val map = HashMap<String, Any>()
        map.put("page", page)
        map.put("limit", 20)
        map.put("menu_id", menuId)
        mCompositeSubscription.add(
                RetrofitManager.getInstance().getApiService(ApiInterface::class.java).goodsList(map)
                        .compose(TransformUtils.defaultSchedulers())
                        .subscribe(object : DefaultHttpSubscriber<BaseResult<GoodsBean>>(object : RequestCallBack<BaseResult<GoodsBean>>() {
                            override fun onSuccess(data: BaseResult<GoodsBean>) {
                                val goodsBean = data.data
                                if (goodsBean != null) {

                                    mvpView.onGoodsSuccess(goodsBean)
                                } else {
                                    // Unlike HomHViewPresenter, a null payload calls the view
                                    // directly with code 0. A failed request and an empty result
                                    // therefore share onError and differ only by the code the
                                    // server returned.
                                    mvpView.onError(0, "推荐商品暂无数据")
                                }
                            }

                            override fun onError(code: Int, errorMsg: String?) {
                                mvpView.onError(code, errorMsg!!)
                            }
                        }) {

                        }))
    }
}
