/*
 * Drives a home screen fragment. On creation it asks KingHomePresenter for banners, basic home
 * information and announcements, and the KingHomeView callbacks further down fill in the banner,
 * the looping header video, the goods tiles and two marquees. In parallel it starts an AMap
 * location client. Its listener saves the first result as JSON in SPHelper under "app_gaodei" and
 * then stops the client. A tap on a tile or banner does one of three things: posts a MainNavEvent
 * on EventBus, opens an activity, or hands a page path or URL to BrowserActivity. The music
 * button, onResume and the video setup all share the flag isOpenMusic, and each pushes it into the
 * GSYVideoManager singleton.
 */
package moc.ytibeno.ing.football.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.alibaba.fastjson.JSONObject
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.common.library.base.BaseResult
import com.common.library.base.MVPBaseFragment
import com.common.library.util.ToastUtils
import com.common.library.util.ViewUtils
import com.common.library.util.glide.ImageUtils
import com.common.library.util.ime.bar.ImmersionBar
import com.common.library.util.sp.SPHelper
import com.common.library.widget.mzbanner.MZBannerView
import com.shuyu.gsyvideoplayer.GSYVideoManager

import kotlinx.android.synthetic.main.fragment_home_king.*

import moc.ytibeno.ing.football.MainKingActivity
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.activity.BrowserActivity
import moc.ytibeno.ing.football.activity.CnBuyingMeActivity
import moc.ytibeno.ing.football.activity.DrawNativeExpressVideoActivity
import moc.ytibeno.ing.football.activity.SimplePlayer
import moc.ytibeno.ing.football.activity.login.LoginAct
import moc.ytibeno.ing.football.bean.BannerBean
import moc.ytibeno.ing.football.bean.BasicAnnouncement
import moc.ytibeno.ing.football.bean.BasicInformationBean
import moc.ytibeno.ing.football.bean.LocationBeanDetail
import moc.ytibeno.ing.football.bean.event.MainNavEvent
import moc.ytibeno.ing.football.mvp.fragment.KingHomePresenter
import moc.ytibeno.ing.football.mvp.fragment.KingHomeView
import moc.ytibeno.ing.football.util.SignUtils
import moc.ytibeno.ing.football.widget.BannerViewHolder
import moc.ytibeno.ing.football.widget.marqueen.SimpleMF

import org.greenrobot.eventbus.EventBus

/**
 * An MVP fragment: the presenter comes from createPresenter and is reached as mPresenter, and the
 * view callbacks are implemented in this class.
 */
class HomeKingFragment : MVPBaseFragment<KingHomeView, KingHomePresenter>(), KingHomeView {
    private var isFirstOpen: Boolean = false

    /**
     * Holds the last non-null home information result, so the full-screen button can pass its
     * video_url to SimplePlayer.
     */
    private var mBasicInformationBean: BaseResult<BasicInformationBean>? = null

    /**
     * Passed straight to GSYVideoManager.setNeedMute, so true means the video is muted; it starts
     * true, so playback begins silent.
     */
    private var isOpenMusic = true
    override fun initView(savedInstanceState: Bundle?) {
        // Releases whatever the shared GSYVideoManager is still playing before this fragment's
        // player is configured.
        GSYVideoManager.releaseAllVideos()

        // Touch gestures are off and looping is on, so the header video repeats in the background
        // once onSuccuceHomeBaseInfo gives it a source.
        video_player.setIsTouchWiget(false)

        video_player.setLooping(true)

        mzBanner.setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER)
        mzBanner.setIndicatorVisible(true)
        mzBanner.setIndicatorRes( R.mipmap.ic_banner_in_n, R.mipmap.ic_banner_in_s)
        mPresenter.bannerAdvertise()
        mPresenter.homePageBasicInformation()
        // Location starts after the presenter requests are issued and does not depend on their
        // results.
        initLocation()
        // Flipping starts before announcements are loaded; onAnnouncementSuccess supplies the
        // items later.
        marqueeViewHorss.startFlipping()
        mPresenter.homeAnnouncementIndex()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColorTransformEnable(false)
            .keyboardEnable(false)
            .navigationBarColor(R.color.black)
            .init()
    }

    /**
     * 定位
     */
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    private var locationListener: AMapLocationListener? = null

    /**
     * Built in the initializer so the listener already exists when initView calls initLocation and
     * attaches it to the client.
     */
    init {
        locationListener = AMapLocationListener { aMapLocation ->
            if (aMapLocation != null) {
                // errorCode 0 is the success case: position, region names and address are copied
                // into a LocationBeanDetail, serialized with fastjson, and overwrite any earlier
                // value under "app_gaodei".
                if (aMapLocation.errorCode == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    val result = LocationBeanDetail()
                    result.longitude = "${aMapLocation.longitude}"
                    result.latitude = "${aMapLocation.latitude}"
                    result.province = aMapLocation.province
                    result.city = aMapLocation.city
                    result.district = aMapLocation.district
                    result.address = aMapLocation.address
                    val json = JSONObject.toJSON(result).toString()
                    SPHelper.getInstance().put("app_gaodei", json)
                    Log.e("SHIT", json)
                } else {
                    //定位失败:
                    //错误信息:errInfo
                    //错误描述:errorDetail
                    Log.e("SHIT", "定位失败：" + aMapLocation.errorInfo + "错误描述:" + aMapLocation.locationDetail)
                }
                // Every callback, whether successful, failed or null, stops the client, so the
                // 2000 ms interval from getDefaultOption does not keep producing results after the
                // first one.
                stopLocation()
            } else {
                stopLocation()
            }
        }
    }

    private fun initLocation() {
        // Any exception from creating or configuring the client is printed and swallowed, and
        // locationClient may then stay null; the screen runs on without location.
        try {
            locationClient = AMapLocationClient(requireContext())  //初始化定位
            locationOption = getDefaultOption()  //初始化AMapLocationClientOption对象

            locationClient!!.setLocationOption(locationOption)  //给定位客户端对象设置定位参数

            locationClient!!.setLocationListener(locationListener)  //设置定位回调监听
            startLocation()  //启动定位
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 默认的定位参数
     */
    private fun getDefaultOption(): AMapLocationClientOption {
        // Continuous high-accuracy mode with a 2000 ms interval and a 30000 ms network timeout;
        // isNeedAddress must stay true because the listener reads province, city, district and
        // address.
        val mOption = AMapLocationClientOption()
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy//可选，设置定位模式
        mOption.isGpsFirst = false//可选，设置是否gps优先
        mOption.httpTimeOut = 30000//可选，设置网络请求超时时间
        mOption.interval = 2000//可选，设置定位间隔
        mOption.isNeedAddress = true//可选，设置是否返回逆地理地址信息
        mOption.isOnceLocation = false//可选，设置是否单次定位
        mOption.isOnceLocationLatest = false//可选，设置是否等待wifi刷新
        // This setter is static, so the HTTP protocol applies to every AMap location client in the
        // process, not only to this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)//可选， 设置网络请求的协议
        mOption.isSensorEnable = false//可选，设置是否使用传感器
        mOption.isWifiScan = true //可选，设置是否开启wifi扫描
        mOption.isLocationCacheEnable = true //可选，设置是否使用缓存定位
        mOption.geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT//可选，设置逆地理信息的语言
        return mOption
    }

    private fun startLocation() {
        try {
            // The option is reapplied on each start, so the client always runs with locationOption
            // as it is currently set.
            locationClient!!.setLocationOption(locationOption)
            // 设置定位参数
            locationClient!!.startLocation()
            // 启动定位
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopLocation() {
        try {
            // If initLocation failed, locationClient is null and the !! throws; the catch turns
            // that into a printed stack trace.
            locationClient!!.stopLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Acts only when the host is MainKingActivity; in any other activity nothing happens.
     */
    private fun aboutVersion() {
        requireActivity().let {
            if (it is MainKingActivity) {
                it.aboutVersion()
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Both pic and url must be non-empty and station_status must be 1 or 0, otherwise the tap
        // is ignored; both statuses route the same way.
        mzBanner.setBannerPageClickListener(MZBannerView.BannerPageClickListener { view, i ->
            val list = mzBanner.data as MutableList<BannerBean>
            val url = list[i].url
            if (!TextUtils.isEmpty(list[i].pic) && !TextUtils.isEmpty(url) && list[i].station_status == 1) {
                if (!url.startsWith("http://")
                    && !url.startsWith("https://")) {
                    BrowserActivity.forward(requireContext(), url)
                } else {
                    BrowserActivity.forwardH5Play(requireContext(), url, )
                }
            } else if (!TextUtils.isEmpty(list[i].pic) && !TextUtils.isEmpty(url) && list[i].station_status == 0) {
                if (!url.startsWith("http://")
                    && !url.startsWith("https://")) {
                    BrowserActivity.forward(requireContext(), url)
                } else {
                    BrowserActivity.forwardH5Play(requireContext(), url, )
                }
            }
        })
        // These tiles post MainNavEvent with an index to EventBus subscribers instead of
        // navigating themselves; several tiles share index 1.
        ivHomeTS.setOnClickListener { EventBus.getDefault().post(MainNavEvent(2)) }
        ivHomeJF.setOnClickListener { BrowserActivity.forward(requireContext(), "pages/integral/shop/shop") }
        ivHomeTJ.setOnClickListener { EventBus.getDefault().post(MainNavEvent(1)) }
        ivHomeJH.setOnClickListener { EventBus.getDefault().post(MainNavEvent(1)) }

        ivHomeTG.setOnClickListener { EventBus.getDefault().post(MainNavEvent(1)) }
        ivHomeShuiG.setOnClickListener { EventBus.getDefault().post(MainNavEvent(1)) }
        ivHomeMaingood.setOnClickListener { EventBus.getDefault().post(MainNavEvent(1)) }

        KmineAdlook.setOnClickListener { startActivity(Intent(requireContext(), DrawNativeExpressVideoActivity::class.java)) }
        // The id and title query is joined onto the path by plain concatenation; the Chinese title
        // is passed as-is, without URL encoding.
        HmineMoney.setOnClickListener { BrowserActivity.forward(requireContext(), "pages/introduction/details?" + "id=36&title=积分创投") }

        KivCngoods.setOnClickListener { startActivity(Intent(requireContext(), CnBuyingMeActivity::class.java)) }

        KivGamecenter.setOnClickListener { BrowserActivity.forward(requireContext(), "pages/introduction/details?" + "id=38&title=游戏中心") }
        Kminecustom.setOnClickListener {
            // Logs the saved location JSON, or whatever getString returns if nothing has been
            // stored yet, then opens the store page; the path itself carries no location.
            Log.e("SHIT", "pages/store/store" + SPHelper.getInstance().getString("app_gaodei"))
            BrowserActivity.forward(requireContext(), "pages/store/store")
        }
        Hminequestion.setOnClickListener {  BrowserActivity.forward(requireContext(), "pages/integral/shop/shop") }

        KivSetting.setOnClickListener { BrowserActivity.forward(requireContext(), "pages/introduction/index") }
        KivAbout.setOnClickListener { BrowserActivity.forward(requireContext(), "pages/user/set/about-us") }
        KivSearch.setOnClickListener { BrowserActivity.forward(requireContext(), "pages/shop/searchList/searchList") }
        KivQuanPing.setOnClickListener {
            val intent = Intent(getContext(), SimplePlayer::class.java)
            // Needs onSuccuceHomeBaseInfo to have stored a result first; before that, or after the
            // request failed, there is no video and the tap does nothing.
            intent.putExtra("loadUrl", (mBasicInformationBean ?: return@setOnClickListener).data.video_url)
            startActivity(intent)
        }
        KivOpenMusic.setOnClickListener {
            // Each tap flips the flag and applies it as the mute state: from the initial true, the
            // first tap unmutes and shows ic_homg_musci_n, and the next tap mutes again and shows
            // ic_homg_musci_s.
            if (isOpenMusic) {
                isOpenMusic = !isOpenMusic
                GSYVideoManager.instance().setNeedMute(isOpenMusic)
                KivOpenMusic.setImageResource(R.mipmap.ic_homg_musci_n)
            } else {
                isOpenMusic = !isOpenMusic
                GSYVideoManager.instance().setNeedMute(isOpenMusic)
                KivOpenMusic.setImageResource(R.mipmap.ic_homg_musci_s)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the version check and member request repeat
        // each time the fragment comes back to the foreground.
        aboutVersion()
        mPresenter.member()
        mzBanner.start()
        video_player.onVideoResume()
        // Reapplies the current mute flag to the shared GSYVideoManager after the player resumes.
        GSYVideoManager.instance().setNeedMute(isOpenMusic)
    }

    override fun createPresenter(): KingHomePresenter {
        return KingHomePresenter()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_king
    }

    /**
     * A non-empty message is always toasted. Type 1 also opens the login screen, and type 2 hides
     * ivHomeMaingood and ivHomeTG, the same pair that onSuccuceHomeBaseInfo shows only when
     * goods_info exists.
     */
    override fun onError(type: Int, errorMsg: String?) {
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg)
        }
        if (type == 1) {
            startActivity(Intent(getContext(), LoginAct::class.java))
        }
        if (type == 2) {
            ivHomeMaingood.visibility =View.GONE
            ivHomeTG.visibility =View.GONE
        }
    }

    override fun onBannerSuccess(resultData: MutableList<BannerBean>?) {
        // Expects a non-null list, since a null one makes the !! throw; the banner is restarted
        // with the new pages.
        BannerViewHolder.setPageItem(requireActivity(), mzBanner, resultData!!)
        mzBanner.start()
    }

    override fun onAnnouncementSuccess(resultData: MutableList<BasicAnnouncement>?) {
        val marqueeFactory = SimpleMF<Any>(requireContext())
        val announcementNames: MutableList<Any> = ArrayList()
        // Only each announcement's name is shown, and the horizontal marquee keeps the list order.
        resultData!!.forEach {
            announcementNames.add(it.name)
        }
        marqueeFactory.setData(announcementNames)
        SignUtils.setMarqueeHor(marqueeViewHorss, marqueeFactory)
        marqueeViewHorss.setOnItemClickListener { _, _, _ ->
        }
    }

    override fun onSuccuceHomeBaseInfo(data: BaseResult<BasicInformationBean>?) {
        // Only a non-null result replaces the stored one, but the !! below requires data to be
        // non-null anyway.
        if (data != null) {
            this.mBasicInformationBean = data
        }
        isFirstOpen = true
        // The URL from the result becomes the source of the looping header video; the title string
        // is a fixed label.
        video_player.setUp(data!!.data.video_url, true, "测试视频")
        video_player.startPlayLogic()
        GSYVideoManager.instance().setNeedMute(isOpenMusic)

        // goods_info decides what is shown: when it is present, its pic and the subsidies amount
        // appear (subsidies 500 gives 互助金池500元) and both tiles become visible; when it is absent,
        // both tiles are hidden.
        if (data.data.goods_info != null) {
            ImageUtils.loadImage(data.data.goods_info.pic, ivHomeMaingood)
            tvHomeHelpMoney.text = "互助金池" + data.data.subsidies + "元"
            ivHomeMaingood.visibility =View.VISIBLE
            ivHomeTG.visibility =View.VISIBLE
        } else {
            ivHomeMaingood.visibility =View.GONE
            ivHomeTG.visibility =View.GONE
        }
        // Each order_lists entry becomes a white 10sp single-line TextView with 10 dp side padding
        // and an ellipsis at the end; an empty list hides the vertical marquee instead.
        if (!data.data.order_lists.isEmpty()) {
            val views: MutableList<View> = ArrayList()
            val paddingLR = ViewUtils.dp2px(requireContext(), 10f)
            for (bean in data.data.order_lists) {
                val tv = TextView(requireContext())
                tv.textSize = 10F
                tv.gravity = Gravity.CENTER_VERTICAL
                tv.text = bean.describe
                tv.setPadding(paddingLR, 0, paddingLR, 0)
                tv.setSingleLine()
                tv.ellipsize = TextUtils.TruncateAt.END
                tv.setTextColor(Color.WHITE)
                views.add(tv)
            }
            marqueeViewVr.setViews(views)
        } else {
            marqueeViewVr.visibility =View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses only this player; onResume resumes it.
        video_player.onVideoPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The location client is destroyed here, not in stopLocation, so it lives for the whole
        // lifetime of the fragment; all videos in the shared manager are released as well.
        EventBus.getDefault().unregister(this)
        locationClient?.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }
}
