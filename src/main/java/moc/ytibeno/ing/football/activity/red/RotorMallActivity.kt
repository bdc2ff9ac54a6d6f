/*
 * Runs the prize-wheel wallet screen: the wheel, coin and balance figures, a marquee of other
 * users' prizes, and flows to buy and to claim draw counts. Each request goes through mPresenter,
 * and the result comes back through a RotorNewRedView callback that fills the views and stores
 * state. The wheel data (rewardListData), the remaining draw count (rewardInfoOrder), the spinning
 * flag (isRewardEnd) and drawTime are shared by the tap handler, the prize callback and getLuck.
 * The wheel list must arrive through onRewardSuccess before a prize result reaches getLuck.
 * EventBus is registered in initView and unregistered in onDestroy.
 */
package moc.ytibeno.ing.football.activity.red

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.common.ad_library.ADNativeExpress
import com.common.library.base.MVPBaseActivity
import com.common.library.clicklimt.ClickKit
import com.common.library.util.ToastUtils
import com.common.library.util.VoicePlayer
import com.common.library.util.glide.ImageUtils
import com.common.library.util.ime.bar.ImmersionBar
import com.common.library.widget.MarqueeView
import com.common.library.widget.imageview.RoundedImageView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.Gson

import java.util.ArrayList

import moc.ytibeno.ing.football.App
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.activity.BrowserActivity
import moc.ytibeno.ing.football.activity.VipActivity
import moc.ytibeno.ing.football.bean.FreeLoopInfo
import moc.ytibeno.ing.football.bean.PrizeInfoBean
import moc.ytibeno.ing.football.bean.RewardItemBean
import moc.ytibeno.ing.football.bean.RewardMessage
import moc.ytibeno.ing.football.bean.TurntableStatistics
import moc.ytibeno.ing.football.bean.WxPayBean
import moc.ytibeno.ing.football.mvp.PayEvent
import moc.ytibeno.ing.football.mvp.red.RotorNewRedPresenter
import moc.ytibeno.ing.football.mvp.red.RotorNewRedView
import moc.ytibeno.ing.football.util.PageToolUtils
import moc.ytibeno.ing.football.util.PageUtils
import moc.ytibeno.ing.football.widget.dialog.BaseDialog
import moc.ytibeno.ing.football.widget.dialog.DialogAddRewardOrder
import moc.ytibeno.ing.football.widget.dialog.PayChooseDialog
import moc.ytibeno.ing.football.widget.dialog.RewardNewStartBallDialog
import moc.ytibeno.ing.football.widget.dialog.RewardNewSuccessDialog
import moc.ytibeno.ing.football.widget.dialog.RewardThanksDialog
import moc.ytibeno.ing.football.widget.lucky.ItemDataBean
import moc.ytibeno.ing.football.widget.lucky.LuckyPanelView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**-大转盘-钱包-兑换*/
class RotorMallActivity() : MVPBaseActivity<RotorNewRedView, RotorNewRedPresenter>(), RotorNewRedView {

    /**
     * Created in initView and cleared with !! in onDestroy, so initView must run before the
     * activity is destroyed.
     */
    private var csjNativeExpressAd: ADNativeExpress? = null

    /**
     * Set by onRewardBasicInfoSuccess; until then a tap on the pay button does nothing.
     */
    private var dataBasicInfo: FreeLoopInfo? = null

    /**
     * Holds only the dialog opened by rewardBall or rewardSuccess, so that onPayEvent and
     * onDestroy can close it.
     */
    private var dialog: BaseDialog? = null

    /**
     * Time of the last draw tap; getLuck uses it to keep each spin at least five seconds long.
     */
    private var drawTime: Long = 0
    /**
     * True from a draw tap until the spin-end listener fires or a code 3 error arrives; while
     * true, further taps are ignored.
     */
    private var isRewardEnd: Boolean = false
    /**
     * Last prize result; onUserInfoSuccess replays it only when it is non-null.
     */
    private var pData: PrizeInfoBean? = null

    /**
     * Wheel slots in display order; an index into this list is what tryToStop receives.
     */
    private var rewardListData: List<RewardItemBean>? = null

    /**
     * Remaining draws, taken from new_flop_num; while it is -1 or 0, a tap only shows the shortage
     * toast.
     */
    private var rewardInfoOrder: Int = -1

    /**
     * Passed to the prize dialogs and compared with 0 for the ad wait; -1 counts as not VIP there.
     */
    private var isVip: Int = -1

    /**
     * Main-looper handler, so the delayed wheel stop runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Copy of active_status; only the value 1 lets a tap on the claim row send a request.
     */
    private var isOrderLead :Int = -1

    override fun createPresenter(): RotorNewRedPresenter? {
        return RotorNewRedPresenter()
    }

    override fun initView() {
        // Registered before any payment can start, so onPayEvent receives every later PayEvent.
        EventBus.getDefault().register(this)

        csjNativeExpressAd = ADNativeExpress()
        csjNativeExpressAd?.initExpressAd(this, findViewById(R.id.flAd))

        findViewById<CollapsingToolbarLayout>(R.id.ctlBar).collapsedTitleGravity = Gravity.CENTER
        //顶部控件下移状态栏高度
        val mParams: ConstraintLayout.LayoutParams =
            findViewById<ImageView>(R.id.ic_arrow_left).getLayoutParams() as ConstraintLayout.LayoutParams

        val mParams2: CollapsingToolbarLayout.LayoutParams =
            findViewById<Toolbar>(R.id.toolbar).getLayoutParams() as CollapsingToolbarLayout.LayoutParams

        // The back arrow, toolbar and top background each get a top margin equal to the status bar
        // height, so they start below it.
        mParams.topMargin = ImmersionBar.getStatusBarHeight(this)
        mParams2.topMargin = ImmersionBar.getStatusBarHeight(this)
        findViewById<Toolbar>(R.id.toolbar).layoutParams = mParams2

        val mParams3: ConstraintLayout.LayoutParams =
            findViewById<ImageView>(R.id.ivTopBg).getLayoutParams() as ConstraintLayout.LayoutParams

        mParams3.topMargin = ImmersionBar.getStatusBarHeight(this)
        findViewById<ImageView>(R.id.ivTopBg).layoutParams = mParams3

        findViewById<TextView>(R.id.tvOrderRecord).paint.flags = Paint.UNDERLINE_TEXT_FLAG


        //进度条颜色
        findViewById<ProgressBar>(R.id.progressBar1).max = 100
        findViewById<ProgressBar>(R.id.progressBar1).progressDrawable = ContextCompat.getDrawable(this,
            R.drawable.color_progressbar_invite
        )
        findViewById<ProgressBar>(R.id.progressBar1).visibility = VISIBLE
        // Basic info is requested first; onUserInfoSuccess then requests the wheel list, balances
        // and marquee.
        mPresenter.turntableBasicInformation()

        onUserInfoSuccess()
    }

    override fun initListener() {
        super.initListener()
        // A negative offset means the app bar has scrolled up, so the toolbar appears on the main
        // colour; at offset 0 it hides and the status bar turns transparent.
        findViewById<AppBarLayout>(R.id.appPBarLayout).addOnOffsetChangedListener { layout, i ->
            if (i < 0) {
                findViewById<Toolbar>(R.id.toolbar).visibility = VISIBLE
                ImmersionBar.with(this).statusBarColor(R.color.colorMain)
            } else {
                ImmersionBar.with(this).statusBarColor(R.color.transparent)
                findViewById<Toolbar>(R.id.toolbar).visibility = INVISIBLE
            }
        }

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(View.OnClickListener { finish() })
        // Purchase flow: the order dialog gives a count n, the pay dialog gives payType, and
        // newCarouselToPlaceAnOrder answers in onOrderInfoSuccess.
        ClickKit.addClickListener(findViewById(R.id.tvBtnPay) as TextView) {

            if (dataBasicInfo == null) {
                return@addClickListener
            }

            val order = DialogAddRewardOrder(this)
            // Both purchases and purchasing_price are taken as non-null here.
            order.dataOrderPrice(dataBasicInfo?.purchases!!, dataBasicInfo?.purchasing_price!!.toDouble())
            order.setOnConfirmListener { n ->
                val dialog = PayChooseDialog(context)
                dialog.setOnConfirmListener { payType ->
                    showLoadingDialog()
                    mPresenter.newCarouselToPlaceAnOrder(n, payType)
                }
                dialog.show()
            }
            order.show()
        }

        ClickKit.addClickListener(findViewById(R.id.tvOrderRecord) as TextView) { //抽奖记录
            BrowserActivity.forward(this, "pages/suck/cash_numtime")
        }
        ClickKit.addClickListener(findViewById(R.id.tvRules) as TextView) { //抽奖规则
            BrowserActivity.forward(this, "pages/suck/cash_rule")
        }
        ClickKit.addClickListener(findViewById(R.id.llLeadOrder) as LinearLayout) { //领取次数
            // A successful claim answers in onPrizeLeadOrderSuccess, which refreshes the figures.
            if (isOrderLead == 1){
                showLoadingDialog()
                mPresenter.newCarouselLowerLevelActiveTimesToReceive()
            }

        }

        ClickKit.addClickListener(findViewById(R.id.tvRules1) as TextView) { //奖品规则
            BrowserActivity.forward(this, "pages/suck/cash_rule")
        }
        ClickKit.addClickListener(findViewById(R.id.ivRecod) as ImageView) { //奖品记录
            BrowserActivity.forward(this, "pages/suck/cash_record")
        }
        ClickKit.addClickListener(findViewById(R.id.tvTx) as TextView) { //提现
            BrowserActivity.forward(this, "pages/user/myAssets/withdrawal")
        }

        // Guards run in order: draws left, wheel not spinning, then a 15000 ms wait after an ad
        // for non-VIP users. For example, an ad seen 9 s ago fails the last check, and
        // second15CountDown is shown.
        findViewById<LuckyPanelView>(R.id.lucky_panel_view).setOnStartClickListener {
            if (rewardInfoOrder <= 0) {
                ToastUtils.show("次数不足")
                return@setOnStartClickListener
            }
            if (isRewardEnd) return@setOnStartClickListener
            if (isVip <= 0 && System.currentTimeMillis() - App.getInstance().adLookRewardTime < 15000) {
                PageUtils.second15CountDown()
                return@setOnStartClickListener
            }
            showLoadingDialog()
            drawTime = System.currentTimeMillis()
            // Set before the request goes out, so repeated taps during the network call cannot
            // start a second draw.
            isRewardEnd = true
            mPresenter.prizeGet()  //奖励
        }
    }

    private fun go2VipPage() {
        // With VIP status still unknown (-1), no page is opened.
        if (isVip == -1) return
        val intent = Intent(this, VipActivity::class.java)
        intent.putExtra("isVIp", isVip)
        startActivity(intent)
    }

    //转盘奖励
    override fun onRewardSuccess(data: List<RewardItemBean>) {
        // Kept so that getLuck can map a prize id to its slot index; list order is the wheel
        // order.
        rewardListData = data
        val list: MutableList<ItemDataBean> = mutableListOf()
        data.forEach {
            list.add(
                ItemDataBean(
                    it.name, it.image
                )
            )
        }
        findViewById<LuckyPanelView>(R.id.lucky_panel_view).setItemData(list)
    }

    override fun onError(code: Int, errorMsg: String) {
        dismissLoadingDialog()
        // A failed draw request (code 3) leaves the wheel still, so the next tap may draw again.
        if (code == 3) isRewardEnd = false
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg)
        }
    }

    override fun onGlodInfoSuccess(data: TurntableStatistics?) {//金币余额
        dismissLoadingDialog()
        // Empty or null figures show as "0.00" instead of a blank field.
        findViewById<TextView>(R.id.tvGold).text = if (!TextUtils.isEmpty(data?.gold_coin_all)) data?.gold_coin_all
        else
            "0.00"
        findViewById<TextView>(R.id.tvBanlace).text = if (!TextUtils.isEmpty(data?.balance)) data?.balance
        else
            "0.00"
        findViewById<TextView>(R.id.tvOrder).text = (data?.new_flop_num.toString())

        findViewById<TextView>(R.id.tvLjBanlace).text = if (!TextUtils.isEmpty(data?.money_all)) data?.money_all
        else
            "0.00"

        // The draw count shown above is also stored for the tap check.
        this.rewardInfoOrder = data?.new_flop_num!!
    }

    //跑马灯
    override fun onRewardAdSuccess(data: List<RewardMessage>) {
        // One inflated row per message; an empty list gives the marquee no views.
        val list: MutableList<View> = ArrayList()
        data.forEach {
            val itemView =
                LayoutInflater.from(this).inflate(R.layout.item_reward_ad, null)
            val ivHead = itemView.findViewById<RoundedImageView>(R.id.ivHead)
            val tvName = itemView.findViewById<TextView>(R.id.tvName)
            val tvContent = itemView.findViewById<TextView>(R.id.tvContent)
            ImageUtils.loadImage(it.icon, ivHead)
            tvName.text = it.nickname
            tvContent.text = it.describe

            list.add(itemView)
        }
        findViewById<MarqueeView>(R.id.marqueeViewVr).setViews(list)
    }

    /**
     * A stored prize is replayed before the lists, balances and marquee are requested.
     */
    private fun onUserInfoSuccess() {
        if (pData != null) {
            onPrizeGetSuccess(pData!!)
        }
        mPresenter.flopList()
        mPresenter.goldCoinsInfo()
        mPresenter.flopNotification();

    }

    override fun onPrizeGetSuccess(data: PrizeInfoBean?) {//奖励
        pData = data
        dismissLoadingDialog()

        VoicePlayer.getInstance(this).play(2) {

        }
        // The wheel starts spinning at once; getLuck decides when and where it stops.
        findViewById<LuckyPanelView>(R.id.lucky_panel_view).startGame()
        getLuck(data)
    }


    //订单
    override fun onLeadOrderError(code: Int, errorMsg: String) {
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg)
        }
    }

    override fun onRewardBasicInfoSuccess(userInfo: FreeLoopInfo) {
        this.dataBasicInfo = userInfo

        findViewById<TextView>(R.id.tvBtnPay).text = userInfo.buy_msg
        findViewById<TextView>(R.id.tvBtnPayTip).text = userInfo.active_msg

        // The bar's maximum is the number of active subordinates required.
        findViewById<ProgressBar>(R.id.progressBar1).max = userInfo.number_of_active_subordinates

        // Status 1 shows a full bar and the claim text, 0 shows the shortfall, and any other value
        // shows a full bar with the already-given text.
        when (userInfo.active_status) {
            1 -> {//立即领取
                findViewById<TextView>(R.id.tvState).setTextColor(Color.parseColor("#F86E43"))
                findViewById<TextView>(R.id.tvState).text = "立即领取！"
                findViewById<ProgressBar>(R.id.progressBar1).progress = userInfo.number_of_active_subordinates
            }
            0 -> {//还差几人
                findViewById<TextView>(R.id.tvState).text = Html.fromHtml(
                    "<font color='#794340'>还差<font color='#F86E43'>${userInfo.poor_number_of_people}</font>人获得</font>"
                )
                if (!TextUtils.isEmpty(userInfo.poor_number_of_people)) {
                    // Progress is required minus missing, e.g. 5 required and 2 missing gives 3.
                    findViewById<ProgressBar>(R.id.progressBar1).progress =
                        userInfo.number_of_active_subordinates - userInfo.poor_number_of_people.toInt()
                } else findViewById<ProgressBar>(R.id.progressBar1).progress = 0
            }
            else -> {//次数已送
                findViewById<TextView>(R.id.tvState).setTextColor(Color.parseColor("#794340"))
                findViewById<TextView>(R.id.tvState).text = "次数已赠送！"
                findViewById<ProgressBar>(R.id.progressBar1).progress = userInfo.number_of_active_subordinates
            }
        }
        isOrderLead = userInfo.active_status!!
    }

    override fun onWxPaySuccess(data: WxPayBean) {//微信支付
        PageToolUtils.wxPay(data)
    }
    override fun onOrderInfoSuccess(data: String?, type: Int) {//下单成功，按支付方式发起支付
        dismissLoadingDialog()

        // type is the payType chosen in PayChooseDialog: 1 goes to aliPay, anything else to
        // wechatPay.
        if (type == 1) {
            mPresenter.aliPay(data!!)
        } else {
            mPresenter.wechatPay(data!!)
        }
    }

    override fun onAliPaySuccess(data: String) {
        PageToolUtils.aliPay(this, data)
    }

    /**
     * After a claim, the balances and the claim state are reloaded.
     */
    override fun onPrizeLeadOrderSuccess() {
        dismissLoadingDialog()
        mPresenter.goldCoinsInfo()
        mPresenter.turntableBasicInformation()
    }

    private fun getLuck(data: PrizeInfoBean?) {
        var lsId = -1
        // Requires onRewardSuccess to have run first, because rewardListData is read with !!.
        for ((index, it) in rewardListData!!.withIndex()) {
            if (data?.id == it.id) {
                lsId = index
                break
            }
        }
        // A prize id that is not on the wheel stops it on the first slot; the dialog still shows
        // the prize itself.
        if (lsId == -1) {
            lsId = 0
        }
        // Counts and the marquee refresh while the wheel is still spinning.
        mPresenter.flopNotification()
        mPresenter.goldCoinsInfo()

        // Delay for the stop, e.g. a reply 1200 ms after the tap gives 3800 ms; a reply after 6 s
        // gives a negative gap, which becomes 0.
        val gap = 5 * 1000 - (System.currentTimeMillis() - drawTime)
        handler.postDelayed({
            // No stop is attempted once the activity is finishing.
            if ((context as Activity).isFinishing) return@postDelayed

            findViewById<LuckyPanelView>(R.id.lucky_panel_view).tryToStop(lsId)
            // When the spin ends, the draw sound is replaced, draws are allowed again, and the
            // prize type picks the dialog: 0 thanks, 4 or 6 the player dialog, any other type the
            // success dialog.
            findViewById<LuckyPanelView>(R.id.lucky_panel_view).setGameListener {
                VoicePlayer.getInstance(this).stop()
                VoicePlayer.getInstance(this).play(4) {

                }
                isRewardEnd = false

                if (data?.type == 0) {//未中奖
                    rewardThanks(data.image)
                } else if (data?.type == 4 || data?.type == 6) {//球员
                    rewardBall(data)
                } else {
                    rewardSuccess(data)
                }
            }
        }, if (gap < 0) 0 else gap)
    }

    private fun rewardBall(data: PrizeInfoBean?) {
        Log.e("shit", "rewardBall: ${Gson().toJson(data)}")
        val rewardAddDialog = RewardNewStartBallDialog(this)
        dialog = rewardAddDialog
        // The title is name-player when football_player_name is present; otherwise it is contens.
        rewardAddDialog.setUiData(
            isVip,
            if (!TextUtils.isEmpty(data?.football_player_name)) "${data?.name}-${data?.football_player_name}"
            else
                data?.contens,
            data?.image
        )
        rewardAddDialog.setOnConfirmListener {
            rewardAddDialog.dismiss()
        }
        rewardAddDialog.show()
    }

    private fun rewardSuccess(data: PrizeInfoBean?) {
        val rewardAddDialog = RewardNewSuccessDialog(this)
        dialog = rewardAddDialog
        rewardAddDialog.setUiData(
            isVip,
            data?.contens,
            data?.image
        )
        rewardAddDialog.setOnConfirmListener {
            rewardAddDialog.dismiss()
        }
        rewardAddDialog.show()
    }

    private fun rewardThanks(url: String?) {
        // Kept in a local only, so onPayEvent and onDestroy do not close this dialog.
        val dialog = RewardThanksDialog(this)
        dialog.setUiData(url)
        dialog.show()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(event: PayEvent) {
        // Any PayEvent closes the stored prize dialog first.
        if (dialog != null) {
            dialog?.dismiss()
            dialog = null
        }
        if (event.type == 0) {
            // This activity receives its own PayEvent(10); that pass finds dialog null and type
            // not 0, so it does not post again.
            EventBus.getDefault().post(PayEvent(10))
            //刷新金币余额
            mPresenter.goldCoinsInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad is cleared and the sound stopped before unregistering from EventBus.
        csjNativeExpressAd!!.clearAd()
        csjNativeExpressAd = null
        VoicePlayer.getInstance(this).stop()
        if (dialog != null) {
            dialog?.dismiss()
            dialog = null
        }
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_mall_rotor
    }

    /**
     * Returning false turns off the base activity's immersion bar; the ImmersionBar calls in
     * initListener set the status bar colour instead.
     */
    override fun immersionBarEnabled(): Boolean {
        return false
    }

}
