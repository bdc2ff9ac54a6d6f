/*
 * Builds a shop screen with a header banner carousel, a category row, a center promo image and a
 * category tab strip, each filled when the presenter calls back after initData sends its four
 * requests. Icon, banner and category clicks open BrowserActivity with an in-app page path, or,
 * for banner links starting with http or https, through forwardH5Play. The first menu load and
 * each tab selection post the chosen MallTabMenuBean on the default EventBus, with its index
 * stored in pos. onTabMenuSuccess sets categoriesInfo, and the tab listener reads it. Banner
 * autoplay follows onResume and onPause and restarts after each banner load.
 */
package moc.ytibeno.ing.football.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.common.library.base.MVPBaseFragment
import com.common.library.util.glide.ImageUtils
import com.common.library.util.ime.bar.ImmersionBar
import com.common.library.util.sp.SPHelper
import com.common.library.widget.mzbanner.MZBannerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.frag_sub_task.*
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.activity.BrowserActivity
import moc.ytibeno.ing.football.bean.BannerBean
import moc.ytibeno.ing.football.bean.DataDTO
import moc.ytibeno.ing.football.bean.MallTabMenuBean
import moc.ytibeno.ing.football.bean.event.OfficialAccountEvent
import moc.ytibeno.ing.football.mvp.TaskPresenter
import moc.ytibeno.ing.football.mvp.TaskView
import moc.ytibeno.ing.football.widget.BannerViewHolder
import moc.ytibeno.ing.football.widget.navigation.OnHomeBannerListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskSubFragment : MVPBaseFragment<TaskView, TaskPresenter>(), TaskView {

    override fun getLayoutResId() = R.layout.frag_sub_task

    override fun initView(savedInstanceState: Bundle?) {
        // When the stored checkVersion flag is true the four shortcut icons show; otherwise they
        // are GONE, so they also take no layout space.
        if (SPHelper.getInstance().getFalseBoolean("checkVersion")) {
            ivTk99.visibility = View.VISIBLE
            ivTkXs.visibility = View.VISIBLE
            ivTkSs.visibility = View.VISIBLE
            ivTkZssz.visibility = View.VISIBLE
        } else {
            ivTk99.visibility = View.GONE
            ivTkXs.visibility = View.GONE
            ivTkSs.visibility = View.GONE
            ivTkZssz.visibility = View.GONE
        }

        // Views are configured before initData runs, so the indicator style is in place before any
        // data request is sent.
        initAppbar()
        mzBanner.setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER)
        mzBanner.setIndicatorVisible(true)
        mzBanner.setIndicatorRes(R.mipmap.ic_banner_in_n, R.mipmap.ic_banner_in_s)
        initData()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init()
    }

    /**
     * Each request answers through its own callback: onBannerSuccess, onGoodsClassBeanSuccess,
     * onBannerCenterSuccess and onTabMenuSuccess, in any order.
     */
    private fun initData() {
        mPresenter.bannerAdvertise()
        mPresenter.goodsCategory()
        mPresenter.bannerCenterAdvertise()
        mPresenter.goodsMenu()
    }

    override fun onResume() {
        super.onResume()
        mzBanner.start()
    }

    override fun onPause() {
        super.onPause()
        mzBanner.pause()
    }

    /**
     * Assigns the whole systemUiVisibility value, so other UI flags set there are replaced. True
     * gives dark status bar icons, false writes 0. Nothing happens when the fragment has no
     * activity.
     */
    fun changeStatusBarTextImgColor(isBlack: Boolean) {
        if (isBlack) {
            activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            activity?.window?.decorView?.systemUiVisibility = 0
        }
    }

    override fun initListener() {
        ivSearch.setOnClickListener { BrowserActivity.forward(requireContext(), "pages/shop/searchList/searchList") }
        ivShopCar.setOnClickListener {
            BrowserActivity.forward(requireContext(), "pages/cart/cart")
        }
        ivTk99.setOnClickListener { BrowserActivity.forward(requireContext(), "pages/shop/nine-pieces-of-nine/nine-pieces-of-nine") }
        ivTkXs.setOnClickListener { BrowserActivity.forward(requireContext(), "pages/shop/dong-dong-purchase/dong-dong-purchase") }
        ivTkSs.setOnClickListener { BrowserActivity.forward(requireContext(), "pages/shop/real-time-list/real-time-list") }
        ivTkZssz.setOnClickListener { BrowserActivity.forward(requireContext(), "pages/shop/fold-the-fold/fold-the-fold") }
        ivGoodsPp.setOnClickListener { BrowserActivity.forward(requireContext(), "pages/shop/snap-up/snap-up") }
        // Both branches below do the same thing, so a page opens when pic and url are non-empty
        // and station_status is 1 or 0. Any other status, such as 2, ignores the click. The cast
        // assumes the banner pages were set from BannerBean items.
        mzBanner.setBannerPageClickListener { _, position ->
            val dataBannerItem = mzBanner.data as MutableList<BannerBean>

            val url = dataBannerItem[position].url
            if (!TextUtils.isEmpty(dataBannerItem[position].pic) && !TextUtils.isEmpty(url) && dataBannerItem[position].station_status == 1) {
                when {
                    url.startsWith("http://") || url.startsWith("https://") -> BrowserActivity.forwardH5Play(requireContext(), url)
                    else -> BrowserActivity.forward(requireContext(), url)
                }
            } else {
                if (!TextUtils.isEmpty(dataBannerItem[position].pic) && !TextUtils.isEmpty(url) && dataBannerItem[position].station_status == 0) {
                    when {
                        url.startsWith("http://") || url.startsWith("https://") -> BrowserActivity.forwardH5Play(requireContext(), url)
                        else -> BrowserActivity.forward(requireContext(), url)
                    }
                }
            }
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab index is used directly as an index into categoriesInfo, so tab order
                // must match list order. Only a null or empty list is guarded.
                if (categoriesInfo != null && categoriesInfo!!.size != 0) {
                    // pos records which tab the posted item belongs to, for subscribers that need
                    // the index.
                    categoriesInfo!![tab.position].pos = tab.position
                    EventBus.getDefault().post(categoriesInfo!![tab.position])
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun onError(type: Int, errorMsg: String?) {}

    override fun createPresenter() = TaskPresenter()

    override fun onBannerSuccess(data: MutableList<BannerBean>?) {
        // data must be non-null here; autoplay restarts after the pages are replaced.
        BannerViewHolder.setPageItem(requireActivity(), mzBanner, data!!)
        mzBanner.start()
    }

    /**
     * A null or empty list hides the whole category row.
     */
    override fun onGoodsClassBeanSuccess(data: MutableList<DataDTO>?) {
        if (data != null && data.size > 0) {
            goodsTypeBanner.visibility = View.VISIBLE
            var goodsClassBeanData: List<DataDTO> = data
            // Only the first five categories are shown. With 8 items, indices 0 to 4 are kept.
            // subList returns a view over data, not a copy.
            if (goodsClassBeanData.size > 5) {
                goodsClassBeanData = goodsClassBeanData.subList(0, 5)
            }
            goodsTypeBanner.setData(goodsClassBeanData)
            // Each successful load replaces the click listener.
            goodsTypeBanner.listener = (object : OnHomeBannerListener<DataDTO> {
                override fun onHomeItemClicked(item: DataDTO) {
                    // The item named "全部" opens the classify page without an id; any other item
                    // passes its id as a query parameter.
                    if (item.name == "全部") {
                        BrowserActivity.forward(requireContext(), "pages/shop/classify/classify")
                    } else {
                        BrowserActivity.forward(requireContext(), "pages/shop/classify/classify?id=${item.id}")
                    }
                }
            })

        } else {
            goodsTypeBanner.visibility = View.GONE
        }
    }

    /**
     * Only the first banner's picture is used. An empty or null list hides the promo image, and
     * its click target goes with it.
     */
    override fun onBannerCenterSuccess(data: MutableList<BannerBean>?) {
        if (data != null && data.size > 0) {
            ivGoodsPp.visibility = View.VISIBLE
            ImageUtils.loadImage(data[0].pic, ivGoodsPp)
        } else {
            ivGoodsPp.visibility = View.GONE
        }
    }

    /**
     * 一级分类数据
     */
    private var categoriesInfo: MutableList<MallTabMenuBean>? = null
    override fun onTabMenuSuccess(data: MutableList<MallTabMenuBean>?) {
        // The list is stored even when null or empty, so later tab selections then post nothing.
        this.categoriesInfo = data
        // The first color is for unselected tabs (#999999), the second for the selected tab
        // (#333333).
        tabLayout.setTabTextColors(Color.parseColor("#999999"), Color.parseColor("#333333"))
        // Tabs are built from the ViewPager adapter's pages, not from data.
        tabLayout.setupWithViewPager(viewPager)
        if (!categoriesInfo.isNullOrEmpty()) {
            // The first category is posted with pos 0 and tab 0 is selected, so subscribers
            // receive an initial category as soon as the menu loads.
            categoriesInfo!![0].pos = 0
            EventBus.getDefault().post(categoriesInfo!![0])
            tabLayout.getTabAt(0)?.select()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOfficialAccountEvent(event: OfficialAccountEvent) {
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initAppbar() {
        // The catch covers only creating the handler and posting the runnable, for example a null
        // looper.
        try {
            // Needs a looper on the calling thread; the runnable runs on that thread 800 ms later,
            // and does nothing if the view has been destroyed by then.
            val handler = Handler(Looper.myLooper()!!)
            handler.postDelayed({
                // An early return skips setup when the synthetic view lookup gives null, for
                // example after the view is gone.
                val lp = (appBarLayout ?: return@postDelayed).layoutParams as CoordinatorLayout.LayoutParams
                val behavior = lp.behavior as AppBarLayout.Behavior
                // Returning true for every state lets the user drag the app bar by touching it
                // directly.
                behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        return true
                    }
                })
            }, 800)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("shit", "initAppbar: ${e.message}")
        }
    }
}
