/*
 * Builds a shop home screen from four presenter requests started in initView: a top banner, a
 * goods category strip, a single central image and a tab menu. Each result arrives through its own
 * TaskView callback, which fills or hides the matching view. Clicks open BrowserActivity with
 * either an in-app route path or an http(s) URL. The tab menu list is kept in categoriesInfo, so
 * tab selection can post the matching entry on the default EventBus. The tab listener only posts
 * once onTabMenuSuccess has stored that list.
 */
package moc.ytibeno.ing.football.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.common.library.base.MVPBaseFragment
import com.common.library.util.glide.ImageUtils
import com.common.library.util.ime.bar.ImmersionBar
import com.common.library.util.sp.SPHelper
import com.common.library.widget.imageview.RoundedImageView
import com.common.library.widget.mzbanner.MZBannerView
import com.google.android.material.tabs.TabLayout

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
import moc.ytibeno.ing.football.widget.navigation.home.HomeGoodsTypeNavigationView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Views are looked up through requireView() in every method, so each one, including the presenter
 * callbacks, must run while the fragment's view exists.
 */
class TaskFragment :
    MVPBaseFragment<TaskView, TaskPresenter>(), TaskView {

    /**
     * Stays null until onTabMenuSuccess stores the menu list. Tab positions are used directly as
     * indexes into it.
     */
    private var categoriesInfo: List<MallTabMenuBean>? = null

    override fun getLayoutResId(): Int {
        return R.layout.frag_task
    }

    override fun initView(savedInstanceState: Bundle?) {
        val tvTitle = requireView().findViewById<TextView>(R.id.tvTitlels)
        // The cast assumes the title's parent is a RelativeLayout, so the title can be pushed
        // below the status bar by setting its top margin.
        val layoutParams = tvTitle.layoutParams as RelativeLayout.LayoutParams
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        layoutParams.topMargin = statusBarHeight
        // Assigning the layout params back makes the new top margin take effect.
        requireView().findViewById<TextView>(R.id.tvTitlels).layoutParams = layoutParams
        // If the stored "checkVersion" flag is true, all four shortcut images are shown. Otherwise
        // all four are removed from the layout.
        val checkVersion = SPHelper.getInstance().getFalseBoolean("checkVersion")
        if (checkVersion){
            requireView().findViewById<ImageView>(R.id.ivTk99).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivTkXs).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivTkSs).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivTkZssz).visibility = View.VISIBLE
        }else{
            requireView().findViewById<ImageView>(R.id.ivTk99).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivTkXs).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivTkSs).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivTkZssz).visibility = View.GONE
        }
        initAppbar()
        requireView().findViewById<MZBannerView>(R.id.mzBanner).setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER)
        requireView().findViewById<MZBannerView>(R.id.mzBanner).setIndicatorVisible(true)
        requireView().findViewById<MZBannerView>(R.id.mzBanner).setIndicatorRes(
            R.mipmap.ic_banner_in_n,
            R.mipmap.ic_banner_in_s
        )
        // Runs last, so the banner indicator is configured before any banner data can arrive.
        initData()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true)
            .navigationBarColor(
            R.color.black
        ).init()
    }

    private fun initAppbar() {

    }


    //用来改变状态栏字体颜色
    fun changeStatusBarTextImgColor(isBlack: Boolean) {
        if (isBlack) { //设置状态栏黑色字体
            // Assigning systemUiVisibility replaces every flag instead of adding one. With no
            // attached activity, the safe calls skip the assignment.
            activity?.window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            //恢复状态栏白色字体
            activity?.window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_VISIBLE
        }
    }


    /**
     * Each request is answered by one callback (onBannerSuccess, onGoodsClassBeanSuccess,
     * onBannerCenterSuccess, onTabMenuSuccess). Nothing here fixes the order in which the answers
     * arrive.
     */
    private fun initData() {
        mPresenter.bannerAdvertise()
        mPresenter.goodsCategory()
        mPresenter.bannerCenterAdvertise()
        mPresenter.goodsMenu()
    }

    override fun onResume() {
        super.onResume()
        // Restarts banner paging every time the fragment resumes. onBannerSuccess also starts it
        // when new data is set.
        requireView().findViewById<MZBannerView>(R.id.mzBanner).start()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun initListener() {
        // Each fixed image opens BrowserActivity.forward with an in-app route path rather than a
        // full URL.
        requireView().findViewById<ImageView>(R.id.ivSearch).setOnClickListener {
            BrowserActivity.forward(requireContext(), "pages/shop/searchList/searchList")
        }

        requireView().findViewById<ImageView>(R.id.ivShopCar).setOnClickListener {
            BrowserActivity.forward(requireContext(), "pages/cart/cart")
        }
        requireView().findViewById<ImageView>(R.id.ivTk99).setOnClickListener {
            BrowserActivity.forward(requireContext(),"pages/shop/nine-pieces-of-nine/nine-pieces-of-nine")
        }
        requireView().findViewById<ImageView>(R.id.ivTkXs).setOnClickListener {
            BrowserActivity.forward(requireContext(),"pages/shop/dong-dong-purchase/dong-dong-purchase")

        }
        requireView().findViewById<ImageView>(R.id.ivTkSs).setOnClickListener {
            BrowserActivity.forward(requireContext(),"pages/shop/real-time-list/real-time-list")

        }
        requireView().findViewById<ImageView>(R.id.ivTkZssz).setOnClickListener {
            BrowserActivity.forward(requireContext(),"pages/shop/fold-the-fold/fold-the-fold")
        }
        requireView().findViewById<RoundedImageView>(R.id.ivGoodsPp).setOnClickListener {
            BrowserActivity.forward(requireContext(),"pages/shop/snap-up/snap-up")

        }

        requireView().findViewById<MZBannerView>(R.id.mzBanner).setBannerPageClickListener { view, i ->
            val beanList = requireView().findViewById<MZBannerView>(R.id.mzBanner).data as MutableList<BannerBean>
            val url = beanList[i].url
            // A click does something only when pic and url are both non-empty and station_status
            // is 1 or 0. Both statuses are handled the same way, and any other status is ignored.
            if (!TextUtils.isEmpty(beanList[i].pic)
                && !TextUtils.isEmpty(url) && beanList[i].station_status == 1){
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    BrowserActivity.forwardH5Play(requireContext(), url)
                } else {
                    BrowserActivity.forward(requireContext(),url)
                }
            }else if (!TextUtils.isEmpty(beanList[i].pic)
                && !TextUtils.isEmpty(url) && beanList[i].station_status == 0){
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    BrowserActivity.forwardH5Play(requireContext(), url)
                } else {
                    BrowserActivity.forward(requireContext(),url)
                }
            }
        }
        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // An empty or missing list posts nothing. For example, selecting tab 2
                        // stamps pos = 2 on categoriesInfo[2] and posts that entry. A tab position
                        // beyond the list size makes get throw.
                        if (categoriesInfo!=null && categoriesInfo?.size != 0){
                            val bean = categoriesInfo?.get(tab!!.position)!!
                            bean.pos = tab!!.position
                            EventBus.getDefault().post(bean)
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {

                    }
                    override fun onTabReselected(tab: TabLayout.Tab?) {

                    }
                })
    }

    override fun createPresenter(): TaskPresenter? {
        return TaskPresenter()
    }

    override fun onError(type: Int, errorMsg: String?) {

    }

    override fun onBannerSuccess(data: MutableList<BannerBean>?) {
        // data!! throws if the presenter delivers null. An empty list is passed through to
        // BannerViewHolder.
        BannerViewHolder.setPageItem(requireActivity(),requireView().findViewById<MZBannerView>(R.id.mzBanner),data!!)
        requireView().findViewById<MZBannerView>(R.id.mzBanner).start()
    }

    override fun onGoodsClassBeanSuccess(data: MutableList<DataDTO>?) {
       // The category strip is shown only for a non-empty list and is hidden otherwise.
       if (data!=null && data.size>0){
           requireView().findViewById<HomeGoodsTypeNavigationView>(R.id.goodsTypeBanner).visibility = View.VISIBLE
           // At most five categories are shown. With 8 items, only indices 0 to 4 are passed on,
           // as a subList view of data.
           val newData = if (data.size > 5) data.subList(0, 5) else data
           requireView().findViewById<HomeGoodsTypeNavigationView>(R.id.goodsTypeBanner).setData(newData)
           requireView().findViewById<HomeGoodsTypeNavigationView>(R.id.goodsTypeBanner).listener = (object : OnHomeBannerListener<DataDTO> {
               override fun onHomeItemClicked(item: DataDTO) {
                   // The item named "全部" opens the classify page with no id. Any other item adds
                   // its id, for example id 12 gives "pages/shop/classify/classify?id=12".
                   if (item.name == "全部") {
                       BrowserActivity.forward(requireContext(),"pages/shop/classify/classify")
                   } else {
                       BrowserActivity.forward(requireContext(),"pages/shop/classify/classify?id=${item.id}")
                   }
               }
           })
       }else{
           requireView().findViewById<HomeGoodsTypeNavigationView>(R.id.goodsTypeBanner).visibility = View.GONE
       }
    }

    override fun onBannerCenterSuccess(data: MutableList<BannerBean>?) {
        // Only the first banner's pic is loaded into the single image. With no data, the image is
        // hidden and its click route stays unreachable.
        if (data!=null && data.size>0){
            requireView().findViewById<RoundedImageView>(R.id.ivGoodsPp).visibility = View.VISIBLE
            ImageUtils.loadImage(data[0].pic,requireView().findViewById<RoundedImageView>(R.id.ivGoodsPp))
        }else{
            requireView().findViewById<RoundedImageView>(R.id.ivGoodsPp).visibility = View.GONE
        }
    }

    override fun onTabMenuSuccess(data: MutableList<MallTabMenuBean>?) {
        this.categoriesInfo = data
        // Unselected tab text is #999999 and selected tab text is #333333.
        requireView().findViewById<TabLayout>(R.id.tabLayout).setTabTextColors(Color.parseColor("#999999"), Color.parseColor("#333333"))
        // Tabs are built from the ViewPager's adapter, not from data. The tab at index n is
        // therefore assumed to match categoriesInfo[n].
        requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
        // The first category, if any, is stamped with pos 0 and posted so subscribers load it
        // without waiting for a tab click.
        if (!categoriesInfo.isNullOrEmpty()) {
            categoriesInfo!![0].pos = 0
            EventBus.getDefault().post(categoriesInfo!![0])
            // If tab 0 was not already selected, this select also triggers onTabSelected, which
            // posts entry 0 a second time.
            requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.select()
        }
    }
    /**
     * Receives OfficialAccountEvent on the main thread, switching on event.type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOfficialAccountEvent(event: OfficialAccountEvent) {
       when(event.type){
           1->{

           }
           2->{
           }
       }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters this fragment from the default EventBus when it is destroyed, so
        // onOfficialAccountEvent stops receiving events from then on.
        EventBus.getDefault().unregister(this)
    }
}
