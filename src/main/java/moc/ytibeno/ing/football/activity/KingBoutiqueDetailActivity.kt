/*
 * Shows one store's details and its goods; the store id comes from the "id" intent extra. initView
 * starts two presenter requests. The details answer arrives in onSendDetailModel, which fills the
 * text views, keeps the result in resultData and feeds the carousel images to the banner. The
 * goods answer arrives in onGoodsClassBeanSuccess, which replaces the two-column grid's list. The
 * call and navigation buttons read resultData, and navigation opens a chooser whose choice picks
 * one of three external map apps, falling back to the app market when that app is missing.
 */
package moc.ytibeno.ing.football.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.library.base.MVPBaseActivity
import com.common.library.util.ToastUtils
import com.common.library.widget.mzbanner.MZBannerView
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.adapter.BoutiqueDetailAdapter
import moc.ytibeno.ing.football.bean.BannerBean
import moc.ytibeno.ing.football.bean.ClassGoodsListsBean
import moc.ytibeno.ing.football.bean.storeDetailsInfo
import moc.ytibeno.ing.football.mvp.BoutiqueDetailPresenter
import moc.ytibeno.ing.football.mvp.BoutiqueDetailView
import moc.ytibeno.ing.football.widget.BannerViewHolder
import moc.ytibeno.ing.football.widget.dialog.MapChooseDialog
import java.net.URISyntaxException

class KingBoutiqueDetailActivity : MVPBaseActivity<BoutiqueDetailView, BoutiqueDetailPresenter>(), BoutiqueDetailView {
    /**
     * Latest store details, set only by onSendDetailModel and shared by both button handlers in
     * initListener.
     */
    private var resultData: storeDetailsInfo? = null
    private var mStoreDetailAdapter = BoutiqueDetailAdapter()
    override fun getLayoutResId(): Int {
        return R.layout.activity_king_boutique_detail
    }

    override fun createPresenter(): BoutiqueDetailPresenter {
        return BoutiqueDetailPresenter()
    }

    override fun title(): String {
        return "店铺详情"
    }

    override fun initView() {
        findViewById<MZBannerView>(R.id.mzDetailBanner).setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER)
        findViewById<MZBannerView>(R.id.mzDetailBanner).setIndicatorVisible(true)
        findViewById<MZBannerView>(R.id.mzDetailBanner).setIndicatorRes(R.mipmap.ic_banner_in_n, R.mipmap.ic_banner_in_s)
        showLoadingDialog()
        // A missing extra turns into the string "null" through toString instead of failing here;
        // the loading dialog shown above is closed by either onSendDetailModel or onSendError.
        mPresenter.storeDetails(intent.getStringExtra("id").toString())
        findViewById<RecyclerView>(R.id.rvShopDetailView).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.rvShopDetailView).adapter = mStoreDetailAdapter
        // This request runs alongside the details request, and its result replaces the adapter
        // list whenever it arrives, whether or not resultData is set.
        mPresenter.classGoodsLists(1, intent.getStringExtra("id").toString())

    }


    override fun initListener() {
        super.initListener()
        findViewById<TextView>(R.id.tvCallShop).setOnClickListener {
            val intent1 = Intent(Intent.ACTION_DIAL)
            // Does nothing until the store details have arrived: resultData stays null until
            // onSendDetailModel sets it.
            val uri = Uri.parse("tel:" + (resultData ?: return@setOnClickListener).phone)
            intent1.data = uri
            startActivity(intent1)
        }
        findViewById<TextView>(R.id.tvGoToStore).setOnClickListener {
            val mapChooseDialog = MapChooseDialog(this)
            mapChooseDialog.setOnConfirmListener {
                val item = resultData ?: return@setOnConfirmListener
                // The dialog reports the choice as an int: 1 and 2 select the first two map
                // helpers, and any other value goes to tentMap.
                when (it) {
                    1 -> baiduMap(item)
                    2 -> gaodeMap(item)
                    else -> tentMap(item)
                }
            }
            mapChooseDialog.show()
        }

        mStoreDetailAdapter.setOnItemClickListener { _, _, position ->
            Log.e("SHIT", "pages/shop/goodDetails/goodDetails?id=${mStoreDetailAdapter.getItem(position).id}&mode=")
            // The id is read from the adapter's current list at the clicked position and put into
            // the path passed to BrowserActivity.forward.
            BrowserActivity.forward(this, "pages/shop/goodDetails/goodDetails?id=${mStoreDetailAdapter.getItem(position).id}&mode=")
        }
    }

    override fun onSendError(code: Int, msg: String?) {
        ToastUtils.show(msg)
        // Only the dialog is closed and resultData is left as it was, so the buttons stay inert if
        // the details never loaded.
        dismissLoadingDialog()
    }

    override fun onSendDetailModel(data: storeDetailsInfo?) {
        dismissLoadingDialog()
        resultData = data
        findViewById<TextView>(R.id.tvStoreName).text = data!!.name
        findViewById<TextView>(R.id.tvStoreTime).text = "营业时间: ${data.business_hours}"
        findViewById<TextView>(R.id.tvStoreTell).text = "电话：${data.phone}"
        // The address joins the four location fields with no separators, in the order province,
        // city, area, detailed address.
        findViewById<TextView>(R.id.tvStoreAddress).text = "地址：${data.province}${data.city}${data.area}${data.detailed_address}"
        var mMZImages: java.util.ArrayList<BannerBean> = java.util.ArrayList<BannerBean>()
        // Each carousel URL is wrapped in a BannerBean, because BannerViewHolder.setPageItem takes
        // a list of BannerBean.
        data.carousel_chart.forEach {
            val bannerBean = BannerBean()
            bannerBean.pic = it
            mMZImages.add(bannerBean)
        }
        BannerViewHolder.setPageItem(this, findViewById(R.id.mzDetailBanner), mMZImages)
        // The banner is also restarted in onResume and paused in onPause, so it scrolls only while
        // the screen is in the foreground.
        findViewById<MZBannerView>(R.id.mzDetailBanner).start()

    }

    override fun onGoodsClassBeanSuccess(resultData: MutableList<ClassGoodsListsBean>?) {
        mStoreDetailAdapter.setNewInstance(resultData)
        mStoreDetailAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        findViewById<MZBannerView>(R.id.mzDetailBanner).start()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MZBannerView>(R.id.mzDetailBanner).pause()
    }


    fun baiduMap(item: storeDetailsInfo) {
        // If the app is installed, a geocoder URI built from lat,lng with driving mode is opened.
        // Otherwise a toast is shown and that package's market page is opened.
        if (isAvilible(this, "com.baidu.BaiduMap")) {
            val intent = Intent()
            intent.data =
                Uri.parse("baidumap://map/geocoder?location=" + item.lat + "," + item.lng + "&mode=driving")
            startActivity(intent)
        } else {
            ToastUtils.show("您尚未安装百度地图")
            val uri = Uri.parse("market://details?id=com.baidu.BaiduMap")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    private fun tentMap(item: storeDetailsInfo) {
        if (isAvilible(this, "com.tencent.map")) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.setPackage("com.autonavi.minimap")
            // Intent.getIntent parses the URI string and throws URISyntaxException on malformed
            // input; the exception is caught and only printed, so nothing opens.
            try {
                val intent: Intent =
                    Intent.getIntent("qqmap://map/routeplan?type=drive&from=&fromcoord=&to=目的地&tocoord=${item.lat},${item.lng}&policy=0");
                startActivity(intent);
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        } else {
            ToastUtils.show("您尚未安装腾讯地图")
            val uri = Uri.parse("market://details?id=com.tencent.map")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    private fun gaodeMap(item: storeDetailsInfo) {
        if (isAvilible(this, "com.autonavi.minimap")) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.setPackage("com.autonavi.minimap")
            try {
                // The route runs from the current position to the store's lat/lng, and a parse
                // error is only printed, as in tentMap.
                val intent: Intent =
                    Intent.getIntent("androidamap://route?sourceApplication=appName&slat=&slon=&sname=我的位置&dlat=${item.lat}&dlon=${item.lng}&dname=目的地&dev=0&t=2")
                startActivity(intent);
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        } else {
            ToastUtils.show("您尚未安装高德地图")
            val uri = Uri.parse("market://details?id=com.autonavi.minimap")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    // Checks whether the given package is installed on the device
    private fun isAvilible(context: Context, packageName: String): Boolean {
        // Collects every package name from getInstalledPackages(0) into a list and tests the given
        // name against it, so each check walks all installed packages.
        val packageManager = context.packageManager
        val pinfo = packageManager.getInstalledPackages(0)
        val pName: MutableList<String> = ArrayList()
        for (i in pinfo.indices) {
            pName.add(pinfo[i].packageName)
        }
        return pName.contains(packageName)
    }
}
