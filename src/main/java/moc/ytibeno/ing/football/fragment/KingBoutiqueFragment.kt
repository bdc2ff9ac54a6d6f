/*
 * Shows a one-column, paged list of stores that can be narrowed by a keyword, opens a store's
 * detail screen when tapped, and hands a store's coordinates to one of three map apps. The search
 * bar, refresh and load-more listeners set the shared page and keyword fields and then ask the
 * presenter for a list. The presenter answers through the two success callbacks, which read page,
 * not an argument, to decide whether to replace or append the adapter's items. So page must be set
 * before each request is made. Load-more stays switched on only while replies bring at least 20
 * items.
 */
package moc.ytibeno.ing.football.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.library.base.MVPBaseFragment
import com.common.library.util.ToastUtils
import com.common.library.util.ViewUtils
import com.common.library.util.ime.bar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.net.URISyntaxException
import moc.ytibeno.ing.football.MainKingActivity
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.activity.KingBoutiqueDetailActivity
import moc.ytibeno.ing.football.activity.login.LoginAct
import moc.ytibeno.ing.football.adapter.KingBoutiqueAdapter
import moc.ytibeno.ing.football.bean.StoreItemBean
import moc.ytibeno.ing.football.mvp.fragment.KingBoutiquePresenter
import moc.ytibeno.ing.football.mvp.fragment.KingBoutiqueView
import moc.ytibeno.ing.football.widget.dialog.MapChooseDialog
import org.greenrobot.eventbus.EventBus

class KingBoutiqueFragment : MVPBaseFragment<KingBoutiqueView, KingBoutiquePresenter>(), KingBoutiqueView {


    /**
     * Both reply callbacks fill this adapter, and the click listeners use positions in its data
     * list to find the store.
     */
    private val mShopAdapter = KingBoutiqueAdapter()
    override fun getLayoutResId(): Int = R.layout.fragment_king_boutique

    /**
     * This is the page of the last request. At 1 the reply replaces the list, and above 1 it is
     * appended. Refresh, cancel and a new search set it back to 1.
     */
    var page: Int = 1
    // The keyword whose matches the list shows, empty for the unfiltered list; load-more asks for
    // the next page of the same list.
    private var keyword = ""
    var window: PopupWindow? = null
    /**
     * The search bar starts collapsed, with only the tvShopSearch label showing, and the first
     * unfiltered page is asked for.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mPresenter.storeList(page)
        // A grid with a span count of 1 lays the stores out as a single column.
        requireView().findViewById<RecyclerView>(R.id.recyclerShopView).layoutManager = GridLayoutManager(requireContext(), 1)
        requireView().findViewById<RecyclerView>(R.id.recyclerShopView).adapter = mShopAdapter
        requireView().findViewById<TextView>(R.id.tvShopSearch).visibility = View.VISIBLE
        requireView().findViewById<EditText>(R.id.etSearchShopNameText).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivSearchCancel).visibility = View.GONE
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLjpin).autoRefresh()


    }


    override fun createPresenter(): KingBoutiquePresenter {
        return KingBoutiquePresenter()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.black)
            .init()
    }

    override fun initListener() {
        super.initListener()
        // Tapping the label swaps it for the text field and cancel icon, then opens the keyboard
        // on the field.
        requireView().findViewById<TextView>(R.id.tvShopSearch).setOnClickListener {

            requireView().findViewById<TextView>(R.id.tvShopSearch).visibility = View.GONE
            requireView().findViewById<EditText>(R.id.etSearchShopNameText).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivSearchCancel).visibility = View.VISIBLE
            ViewUtils.showSoftKeyboard(requireActivity(), requireView().findViewById(R.id.etSearchShopNameText))
        }
        // Cancel collapses the bar, hides the keyboard, and empties both the field and keyword. It
        // then reloads unfiltered page 1. Clearing keyword matters because onLoadMore picks
        // storeList only when keyword is empty.
        requireView().findViewById<ImageView>(R.id.ivSearchCancel).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tvShopSearch).visibility = View.VISIBLE
            requireView().findViewById<EditText>(R.id.etSearchShopNameText).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivSearchCancel).visibility = View.GONE
            val systemService = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            systemService.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.etSearchShopNameText).windowToken, 0)
            requireView().findViewById<EditText>(R.id.etSearchShopNameText).setText("")
            requireView().findViewById<TextView>(R.id.tvGoodsBouti).visibility = View.GONE
            page = 1
            keyword = ""
            mPresenter.storeList(page)
        }

        // The ACTION_DOWN check makes one Enter press run the search once rather than on both
        // key-down and key-up. Returning false leaves the event unconsumed, so the field still
        // handles the key itself.
        requireView().findViewById<EditText>(R.id.etSearchShopNameText).setOnKeyListener { view, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_DOWN) {
                val systemService = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                systemService.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                systemService.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.etSearchShopNameText).windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                requireView().findViewById<TextView>(R.id.tvGoodsBouti).visibility = View.GONE
                // Only a completely empty field is skipped, so text made only of spaces is still
                // sent as a keyword. With an empty field the keyboard and the empty hint are
                // hidden and no request is made.
                if (requireView().findViewById<EditText>(R.id.etSearchShopNameText).text.toString().isNotEmpty()) {
                    page = 1
                    keyword = requireView().findViewById<EditText>(R.id.etSearchShopNameText).text.toString()
                    mPresenter.storeKeywordList(keyword, page)
                }

            }
            return@setOnKeyListener false
        }


        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLjpin).setOnRefreshListener {
            page = 1
            mPresenter.storeList(page)
            // The spinner is stopped right after the request is sent, without waiting for the
            // reply.
            it.finishRefresh()
        }
        // This onRefresh also clears keyword, so a pull-to-refresh here drops any search and shows
        // unfiltered page 1.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLjpin).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                keyword = ""
                mPresenter.storeList(page)
                refreshLayout.finishRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request, so the reply arrives with page above 1
                // and is appended to the list of the same keyword, or to the unfiltered one.
                page++
                if (keyword.isEmpty()) mPresenter.storeList(page) else mPresenter.storeKeywordList(keyword, page)
                // As with refresh, the footer is closed right away and does not wait for the
                // reply. Whether more can load is decided later by the reply's size.
                refreshLayout.finishLoadMore()
            }
        })

        //自动刷新，这行代码会触发OnRefreshListener接口
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLjpin).autoRefresh()

        // The store's id is passed as a string extra named "id" to the detail screen.
        mShopAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            val intent = Intent(requireContext(), KingBoutiqueDetailActivity::class.java)
            intent.putExtra("id", mShopAdapter.data[position].id.toString())
            startActivity(intent)
        }

        // Only taps on tvShopAddress are handled. The store is read before the dialog opens, so
        // the choice made in the dialog applies to the row that was tapped.
        mShopAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvShopAddress -> {
                    val store = mShopAdapter.data[position]
                    val dialog = MapChooseDialog(requireContext())
                    dialog.setOnConfirmListener(object : moc.ytibeno.ing.football.widget.dialog.BaseDialog.OnConfirmListener {
                        override fun onConfirm(index: Int) {
                            // The dialog's index picks the app: 1 is Baidu, 2 is Gaode, and any
                            // other value goes to Tencent.
                            when(index){
                                1-> baiduMap(store)   //百度地图
                                2->gaodeMap(store)    //高德地图
                                else ->tentMap(store)  //腾讯地图
                            }
                        }
                    })
                    dialog.show()

                }
            }
        }


    }

    // 百度地图
    fun baiduMap(item: StoreItemBean) {
        // If the Baidu package is installed, a baidumap geocoder URI is started with the store's
        // lat and lng in that order. Otherwise a toast is shown and the store page for that
        // package is opened through a market URI.
        if (isAvilible(requireContext(), "com.baidu.BaiduMap")) {
            val intent = Intent()
            intent.setData(Uri.parse("baidumap://map/geocoder?location=${item.lat},${item.lng}&mode=driving"))
            startActivity(intent)
        } else {
            ToastUtils.show("您尚未安装百度地图") 
            val uri: Uri = Uri.parse("market://details?id=com.baidu.BaiduMap")
            val marketIntent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(marketIntent)

        }
    }



    // 腾讯地图
    private fun tentMap(item: StoreItemBean) {
        // If the Tencent map package is installed, a qqmap route URI is parsed. It has an empty
        // start and the store's lat,lng as tocoord, so the map app fills in the start. If not
        // installed, the store page is opened instead.
        if (isAvilible(requireContext(), "com.tencent.map")) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.setPackage("com.autonavi.minimap")
            try {
                val routeIntent = Intent.getIntent("qqmap://map/routeplan?type=drive&from=&fromcoord=&to=目的地&tocoord=${item.lat},${item.lng}&policy=0")
                startActivity(routeIntent) //启动调用
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }


        } else {
            ToastUtils.show("您尚未安装腾讯地图")       
            val uri: Uri = Uri.parse("market://details?id=com.tencent.map")
            val marketIntent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(marketIntent)
        }
    }



    // 高德地图
    private fun gaodeMap(item: StoreItemBean) {
        // If the Gaode package is installed, an androidamap route URI is built with empty slat and
        // slon and the store's lat and lng as the destination. Otherwise the user is sent to its
        // store page.
        if (isAvilible(requireContext(), "com.autonavi.minimap")) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.setPackage("com.autonavi.minimap")
            try {
                val routeIntent = Intent.getIntent("androidamap://route?sourceApplication=appName&slat=&slon=&sname=我的位置&dlat=${item.lat}&dlon=${item.lng}&dname=目的地&dev=0&t=2")
                startActivity(routeIntent)
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }


        } else {
            ToastUtils.show("您尚未安装高德地图")
            val uri: Uri = Uri.parse("market://details?id=com.autonavi.minimap")
            val marketIntent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(marketIntent)
        }
    }

    //判断是否安装了对应的packagename的应用
    private fun isAvilible(context: Context, packageName: String): Boolean {
        // The method collects the name of every package returned by getInstalledPackages(0) into a
        // list and checks the list for an exact match. An empty result gives false, which sends
        // the caller to the store page.
        val packageManager = context.packageManager

        //获取所有已安装程序的包信息
        val pinfo = packageManager.getInstalledPackages(0)
        val pName = ArrayList<String>()
        for (pn in pinfo) {
            pName.add(pn.packageName)
        }
        return pName.contains(packageName)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A toast appears only when the message is non-empty. Type 2 also opens the login screen.
     */
    override fun onError(type: Int, errorMsg: String?) {
        if (!TextUtils.isEmpty(errorMsg)) ToastUtils.show(errorMsg)
        if (type == 2) {
            startActivity(Intent(context, LoginAct::class.java))
        }
    }

    /**
     * Each time the fragment resumes, it asks the presenter for member data and has the host
     * activity run its version step.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.member()
        aboutVersion()
    }


    /**
     * Example: page 1 with 20 items replaces the list and turns load-more on. Page 2 with 7 items
     * appends them and turns it off. An empty or null reply shows the tvGoodsBouti hint and turns
     * load-more off whatever the page, while items already shown stay in place.
     */
    override fun onStoreListSuccess(resultData: MutableList<StoreItemBean>?) {
        if (resultData != null && resultData.size > 0) {
            requireView().findViewById<TextView>(R.id.tvGoodsBouti).visibility = View.GONE
            if (page == 1) {
                mShopAdapter.setNewInstance(resultData)
            } else {
                mShopAdapter.addData(resultData)
            }
            if (resultData.size >= 20) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLjpin).setEnableLoadMore(true)
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLjpin).setEnableLoadMore(false)
            }

        } else {
            requireView().findViewById<TextView>(R.id.tvGoodsBouti).visibility = View.VISIBLE
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLjpin).setEnableLoadMore(false)
        }
        mShopAdapter.notifyDataSetChanged()
    }

    /**
     * This works like the unfiltered callback, except for an empty or null reply. The hint shows
     * and load-more turns off only on page 1. An empty later page changes nothing but the redraw,
     * so load-more keeps the state set by the page before it.
     */
    override fun onStoreKeywordListSuccess(resultData: MutableList<StoreItemBean>?) {
        if (resultData != null && resultData.size > 0) {
            requireView().findViewById<TextView>(R.id.tvGoodsBouti).visibility = View.GONE
            if (page == 1) {
                mShopAdapter.setNewInstance(resultData)
            } else {
                mShopAdapter.addData(resultData)
            }
            if (resultData.size >= 20) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLjpin).setEnableLoadMore(true)
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLjpin).setEnableLoadMore(false)
            }


        } else {
//            如果为第一页，则是未查询到数据
            if (page == 1) {
                requireView().findViewById<TextView>(R.id.tvGoodsBouti).visibility = View.VISIBLE
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLjpin).setEnableLoadMore(false)
            }
        }

        mShopAdapter.notifyDataSetChanged()
    }

    /**
     * This does something only when the host is MainKingActivity. Any other host activity leaves
     * it a no-op.
     */
    private fun aboutVersion() {
        val activity = requireActivity()
        if (activity is MainKingActivity) {
            activity.aboutVersion()
        }
    }
}
