/*
 * Runs the shopping-cart screen: cart rows with select and quantity buttons, a running total, a
 * bottom button that either checks out or deletes, and a two-column grid of suggested goods. The
 * presenter's cart response is kept in mResultData, and its goods_lists is handed to the cart
 * adapter. Row clicks change isChoose or quantity on those rows, and dowithOrderPirce then
 * recomputes the total from mResultData. isChooseRight switches the screen between checkout mode
 * and manage mode, and the bottom button branches on it. Cart, suggestions and member data are
 * requested again on every resume.
 */
package moc.ytibeno.ing.football.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSONObject
import com.common.library.base.BaseResult
import com.common.library.base.MVPBaseFragment
import com.common.library.util.ToastUtils
import com.common.library.util.ViewUtils
import com.common.library.util.ime.bar.ImmersionBar
import kotlinx.android.synthetic.main.fragment_king_shopcat.view.*
import moc.ytibeno.ing.football.MainKingActivity
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.activity.BrowserActivity
import moc.ytibeno.ing.football.activity.login.LoginAct
import moc.ytibeno.ing.football.adapter.BoutiqueDetailAdapter
import moc.ytibeno.ing.football.adapter.KingShopcatAdapter
import moc.ytibeno.ing.football.bean.ClassGoodsListsBean
import moc.ytibeno.ing.football.bean.DownCartItemBean
import moc.ytibeno.ing.football.bean.GoodsCartItemBean
import moc.ytibeno.ing.football.bean.GoodsCartListsBean
import moc.ytibeno.ing.football.mvp.fragment.KingShopcatPresenter
import moc.ytibeno.ing.football.mvp.fragment.KingShopcatView

class KingShopcatFragment : MVPBaseFragment<KingShopcatView, KingShopcatPresenter>(), KingShopcatView {
    /**
     * False in checkout mode and true in manage (delete) mode; only the header button flips it.
     */
    private var isChooseRight = false
    private var mUsrLikeAdapter = BoutiqueDetailAdapter()
    private var mShpoCartAdapter = KingShopcatAdapter()

    /**
     * Starts with null data, which the total and the bottom button treat as no cart; each cart
     * response replaces it.
     */
    private var mResultData = BaseResult<GoodsCartListsBean>()

    override fun initView(savedInstanceState: Bundle?) {
        mPresenter.classGoodsLists()
        mPresenter.classGoodsCartLists()
        requireView().rvUsrLikeView.layoutManager = GridLayoutManager(this.requireContext(), 2)
        requireView().rvUsrLikeView.adapter = mUsrLikeAdapter

        requireView().rvShopcarView.layoutManager = GridLayoutManager(this.requireContext(), 1)
        requireView().rvShopcarView.adapter = mShpoCartAdapter
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_king_shopcat
    }

    override fun createPresenter(): KingShopcatPresenter {
        return KingShopcatPresenter()
    }

    override fun initListener() {
        super.initListener()
        //管理 - 完成
        requireView().tvShopcartRight.setOnClickListener {
            // In manage mode the bottom button reads delete, the header reads done, and
            // llChooState is hidden; tapping again restores the checkout labels.
            isChooseRight = !isChooseRight
            if (isChooseRight) {
                requireView().tvGvieUpTure.text = "删除"
                requireView().tvShopcartRight.text = "完成"
                requireView().llChooState.visibility = View.GONE
            } else {
                requireView().tvGvieUpTure.text = "去结算"
                requireView().tvShopcartRight.text = "管理"
                requireView().llChooState.visibility = View.VISIBLE
            }
        }

        mUsrLikeAdapter.setOnItemClickListener { adapter, view, position ->
            Log.e("SHIT", "pages/shop/goodDetails/goodDetails?id=" + mUsrLikeAdapter.getItem(position).id + "&mode=")
            BrowserActivity.forward(requireContext(), "pages/shop/goodDetails/goodDetails?id=" + mUsrLikeAdapter.getItem(position).id + "&mode=")
        }
        requireView().cbCartSelect.setOnCheckedChangeListener { buttonView, isChecked ->
            for (datum in mShpoCartAdapter.data) {
                datum.isChoose = isChecked
            }
            if (isChecked) {
                // This amount is immediately replaced by dowithOrderPirce below, which recomputes
                // from the selected rows. Before a cart has loaded there is no data, and no amount.
                requireView().tvTotalPirce.text = "${mResultData.data?.amount ?: "0.00"}元"
            } else {
                requireView().tvTotalPirce.text = "0.00元"
            }
            dowithOrderPirce()
            mShpoCartAdapter.notifyDataSetChanged()
        }

        mShpoCartAdapter.setOnItemClickListener { adapter, view, position ->
            Log.e("SHIT", "pages/shop/goodDetails/goodDetails?id=" + mShpoCartAdapter.getItem(position).id + "&mode=")
            BrowserActivity.forward(requireContext(), "pages/shop/goodDetails/goodDetails?id=" + mShpoCartAdapter.getItem(position).product_id + "&mode=")
        }

        mShpoCartAdapter.setOnItemChildClickListener { adapter, view, position ->
            val cartItem = mShpoCartAdapter.getItem(position)
            if (view.id == R.id.ivCartChooseState) {
                cartItem.isChoose = !cartItem.isChoose
            }
            if (view.id == R.id.ivCartSub) {
                // This button never takes quantity below 1: at 1 it shows a toast and returns
                // before the total or the list is touched. Adding has no upper bound here.
                if (cartItem.quantity == 1) {
                    ToastUtils.show("数量不得少于1")
                    return@setOnItemChildClickListener
                } else {
                    cartItem.quantity = cartItem.quantity - 1
                }
            }
            if (view.id == R.id.ivCartAdd) {
                cartItem.quantity = cartItem.quantity + 1
            }
            dowithOrderPirce()
            mShpoCartAdapter.notifyDataSetChanged()
        }

        //去结算 / 删除
        requireView().tvGvieUpTure.setOnClickListener {
            // Null data (nothing loaded yet) and an empty cart both stop either action with the
            // same toast.
            if (mResultData.data == null) {
                ToastUtils.show("还未选择商品")
                return@setOnClickListener
            }
            if (mResultData.data.goods_lists.size == 0) {
                ToastUtils.show("还未选择商品")
                return@setOnClickListener
            }

            if (isChooseRight) {
                //删除选中的商品
                val list = ArrayList<String>()
                for (goodsCartItemBean in mResultData.data.goods_lists) {
                    if (goodsCartItemBean.isChoose) {
                        list.add(goodsCartItemBean.id.toString())
                    }
                }
                // The ids of the chosen rows are joined with commas, so rows with ids 3 and 7 give
                // "3,7"; with no row chosen, an empty string is passed.
                val join = TextUtils.join(",", list)
                mPresenter.deleteCartItem(join)
            } else {
                //结算选中的商品
                val simpleList = ArrayList<DownCartItemBean>()
                // Each chosen row becomes a DownCartItemBean carrying its cart id, product id,
                // quantity and SKU id.
                for (goodsCartItemBean in mResultData.data.goods_lists) {
                    if (goodsCartItemBean.isChoose) {
                        val downCartItemBean = DownCartItemBean()
                        downCartItemBean.car_id = (goodsCartItemBean.id)
                        downCartItemBean.product_id = (goodsCartItemBean.product_id)
                        downCartItemBean.quantity = (goodsCartItemBean.quantity)
                        downCartItemBean.sku_id = (goodsCartItemBean.product_sku_id)
                        simpleList.add(downCartItemBean)
                    }
                }
                val groupList = ArrayList<String>()
                for (upCartSubmitBean in simpleList) {
                    groupList.add(JSONObject.toJSON(upCartSubmitBean).toString())
                }
                // The list parameter is ArrayList.toString of the JSON strings, so two items
                // appear as [{...}, {...}] with a comma and a space between them.
                BrowserActivity.forward(requireContext(), "pages/shop/goodsConfirmOrder/goodsConfirmOrder?mode=1&virtualShipment=0&list=$groupList")
            }
        }

    }

    override fun onResume() {
        super.onResume()
        mPresenter.classGoodsCartLists()
        mPresenter.classGoodsLists()
        mPresenter.member()
        aboutVersion()
    }

    /**
     * Reads selections from mResultData, while the click handlers set them on adapter rows, so the
     * total matches the screen only while the adapter holds the rows passed in
     * onGoodsCartBeanSuccess. Each chosen row's price times quantity is formatted with
     * ViewUtils.format and parsed back before adding. For example, rows at 10 x 2 and 5 x 1 add 20
     * and 5 for 25, which is formatted again for display. With no data or no rows the total stays
     * 0.
     */
    private fun dowithOrderPirce() {
        var totalGoudPirce = 0.00
        if (mResultData.data != null && !mResultData.data.goods_lists.isEmpty()) {
            for (myCartItemListBean in mResultData.data.goods_lists) {
                if (myCartItemListBean.isChoose) {
                    totalGoudPirce += ViewUtils.format(myCartItemListBean.price.toDouble() * (myCartItemListBean.quantity)).toDouble()
                }
            }
        }
        requireView().tvTotalPirce.text = " ${ViewUtils.format(totalGoudPirce)} 元"
    }

    override fun initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.black)
            .init()
    }


    override fun onError(type: Int, errorMsg: String?) {
        // Every error is shown as a toast; only type 2 also opens the login screen.
        ToastUtils.show(errorMsg)
        if (type == 2) {
            startActivity(Intent(context, LoginAct::class.java))
        }
    }

    override fun onGoodsCartBeanSuccess(resultData: BaseResult<GoodsCartListsBean>?) {
        // Every response replaces mResultData and resets the shown total to 0.00; an empty one
        // keeps the previous adapter rows and only swaps which view is visible.
        mResultData = resultData!!
        requireView().tvTotalPirce.text = "0.00元"
        if (!resultData.data.goods_lists.isEmpty()) {
            requireView().llNoCardData.visibility = View.GONE
            requireView().rvShopcarView.visibility = View.VISIBLE
            mShpoCartAdapter.setNewInstance(resultData.data.goods_lists)
            mShpoCartAdapter.notifyDataSetChanged()
        } else {
            requireView().llNoCardData.visibility = View.VISIBLE
            requireView().rvShopcarView.visibility = View.GONE
        }
    }


    override fun onGoodsClassBeanSuccess(resultData: MutableList<ClassGoodsListsBean>?) {
        mUsrLikeAdapter.setNewInstance(resultData)
        mUsrLikeAdapter.notifyDataSetChanged()
    }

    /**
     * After a delete the cart is requested again. The total is recomputed at once from the current
     * mResultData, and the next cart response resets it to 0.00.
     */
    override fun onGoodsCartClearSuccess() {
        mPresenter.classGoodsCartLists()
        dowithOrderPirce()
    }

    private fun aboutVersion() {
        val activity = requireActivity()
        if (activity is MainKingActivity) {
            activity.aboutVersion()
        }
    }
}
