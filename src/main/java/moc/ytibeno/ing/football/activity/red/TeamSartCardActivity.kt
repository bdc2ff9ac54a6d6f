/*
 * Team leader screen. On start it requests revenue statistics and banner texts and loads a native
 * ad. Banner strings become single-line white TextViews scrolling in a MarqueeView. A successful
 * claim or recycle shows a toast and requests the statistics again. Errors close the loading
 * dialog and show the message. The statistics and collection results arrive, but nothing is done
 * with them.
 */
package moc.ytibeno.ing.football.activity.red

import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import com.common.ad_library.csj.CsjNativeExpressAd
import com.common.library.base.MVPBaseActivity
import com.common.library.util.ToastUtils
import com.common.library.widget.MarqueeView
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.activity.BrowserActivity
import moc.ytibeno.ing.football.bean.TeamOInfo
import moc.ytibeno.ing.football.bean.TeamProxyBean
import moc.ytibeno.ing.football.mvp.red.TeamSartCardPresenter
import moc.ytibeno.ing.football.mvp.red.TeamSartCardView

/**
 * @Description: 团长通道
 */
class TeamSartCardActivity : MVPBaseActivity<TeamSartCardView, TeamSartCardPresenter>(),
    TeamSartCardView {
    /**
     * Created and loaded in initView, then destroyed and set to null in onDestroy.
     */
    private var csjNativeExpressAd: CsjNativeExpressAd? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_team_start_lead
    }

    override fun title(): String {
        return "团长通道"
    }

    override fun createPresenter(): TeamSartCardPresenter {
        return TeamSartCardPresenter()
    }

    override fun onBtnTextVisibility(): Boolean {
        // Returning false hides the title-bar text button, though its label and action are still
        // defined below.
        return false
    }

    override fun btnTextString(): String {
        return "记录"
    }

    override fun onBtnTextAction() {
        super.onBtnTextAction()
        BrowserActivity.forward(this, "pages/startcard/history/history")
    }

    override fun initListener() {
        super.initListener()
    }

    override fun initView() {
        // Both requests go out together without waiting on each other, and their results come back
        // through the view callbacks below.
        mPresenter.memberRevenueStatistics()
        mPresenter.bannerAdvertise()

        csjNativeExpressAd = CsjNativeExpressAd()
        // The ad is set up on the flAd container before loadAd starts fetching it.
        csjNativeExpressAd!!.initAd(this, findViewById(R.id.flAd), null)
        csjNativeExpressAd!!.loadAd()
    }

    override fun onGetSuccess(userBean: TeamOInfo) {
    }

    override fun onCollectionSuccess(userBean: TeamProxyBean) {
    }

    override fun onError(code: Int, errorMsg: String) {
        dismissLoadingDialog()
        // The loading dialog is closed either way, but only a non-empty message is shown as a
        // toast.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg)
        }
    }

    override fun onBannerSuccess(data: List<String>) {
        // Makes one TextView per string, and an empty list leaves the marquee as it was.
        if (data != null && data.size > 0) {
            val list: MutableList<TextView> = ArrayList()
            for (str in data) {
                val textView = TextView(this)
                textView.textSize = 10f
                textView.gravity = Gravity.CENTER_VERTICAL
                textView.text = str
                textView.isSingleLine = true
                textView.ellipsize = TextUtils.TruncateAt.END
                // -0x1 is 0xFFFFFFFF, opaque white.
                textView.setTextColor(-0x1)
                list.add(textView)
            }
            // toList passes the marquee a new read-only list rather than the mutable one built
            // here.
            findViewById<MarqueeView>(R.id.marqueeViewVr).setViews(list.toList())
        }

    }

    override fun onLeadSuccess() {
        dismissLoadingDialog()
        ToastUtils.show("领取成功")
        // After a successful claim, the statistics are requested again so the figures update.
        mPresenter.memberRevenueStatistics()
    }

    override fun onRecycleSuccess() {
        dismissLoadingDialog()
        ToastUtils.show("回收成功")
        // Recycling refreshes the statistics the same way a claim does.
        mPresenter.memberRevenueStatistics()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad together with the activity.
        csjNativeExpressAd!!.onDestroy()
        csjNativeExpressAd = null
    }
}
