/*
 * Runs the flip-reward screen: points, gold, balance, free and pending flip counts, a prize panel,
 * a scrolling strip of messages and a native ad in a frame. The activity asks its presenter for
 * data, and results come back through the RotorRedView callbacks, which fill the views and keep
 * rewardInfo and rewardListData. A start click flips a pending card or first claims a free flip. A
 * prize result spins the panel to that prize's slot; when the panel stops, it shows the prize text
 * and reloads the counts.
 */
package moc.ytibeno.ing.football.activity.red

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.common.ad_library.ADNativeExpress
import com.common.library.base.BaseResult
import com.common.library.base.MVPBaseActivity
import com.common.library.util.ToastUtils
import com.common.library.util.glide.ImageUtils
import com.common.library.widget.imageview.RoundedImageView
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.activity.BrowserActivity
import moc.ytibeno.ing.football.bean.GoldInfoBean
import moc.ytibeno.ing.football.bean.PrizeInfoBean
import moc.ytibeno.ing.football.bean.RewardFiveBean
import moc.ytibeno.ing.football.bean.RewardInfoOrder
import moc.ytibeno.ing.football.bean.RewardItemBean
import moc.ytibeno.ing.football.bean.RewardMessage
import moc.ytibeno.ing.football.databinding.ActivityRewardRotorBinding
import moc.ytibeno.ing.football.mvp.red.RotorRedPresenter
import moc.ytibeno.ing.football.mvp.red.RotorRedView
import moc.ytibeno.ing.football.util.UserInfo
import moc.ytibeno.ing.football.widget.lucky.ItemDataBean

/**-翻牌红包*/
class RotorRedActivity : MVPBaseActivity<RotorRedView, RotorRedPresenter>(), RotorRedView {

    private lateinit var binding: ActivityRewardRotorBinding

    /**
     * Created in initView and cleared in onDestroy; the !! in onDestroy assumes initView has run.
     */
    private var csjNativeExpressAd: ADNativeExpress? = null

    /**
     * Latest flip counts; null until the first onRewardInfoSuccess, and start clicks do nothing
     * while it is null.
     */
    private var rewardInfo: RewardInfoOrder? = null

    /**
     * Prizes in panel order; onPrizeGetSuccess finds the slot to stop at by a prize's id in this
     * list, so it must match what the panel was given.
     */
    private var rewardListData: List<RewardItemBean> = listOf()

    override fun createPresenter(): RotorRedPresenter {
        return RotorRedPresenter()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_reward_rotor
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun initView() {
        binding = ActivityRewardRotorBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        csjNativeExpressAd = ADNativeExpress()
        csjNativeExpressAd!!.initExpressAd(this, binding.flAd)
        // member and flopList are asked for once; the calls in refresh are repeated after each
        // prize, free flip and VIP draw.
        mPresenter.member()
        mPresenter.flopList()
        refresh()
    }

    /**
     * Reloads the free-flip counts, gold and messages; called on open and after anything that can
     * change them.
     */
    private fun refresh() {
        mPresenter.freeFlopInformation()
        mPresenter.goldCoinsInfo()
        mPresenter.flopNotification()
    }

    override fun initListener() {
        super.initListener()
        binding.icArrowLeft.setOnClickListener { finish() }
        binding.tvRules.setOnClickListener { BrowserActivity.forward(this, "pages/suck/cash_rule") }
        binding.ivRecod.setOnClickListener { BrowserActivity.forward(this, "pages/suck/cash_record") }
        binding.tvTx.setOnClickListener { BrowserActivity.forward(this, "pages/user/myAssets/withdrawal") }
        binding.tvVipReward.setOnClickListener {
            // The dialog stays up until a success or error callback dismisses it.
            showLoadingDialog()
            mPresenter.vipFiveDraws()
        }
        binding.luckyPanelView.setOnStartClickListener {
            // Without rewardInfo there is no association_id to flip with, so the click is ignored
            // until the counts have loaded.
            val info = rewardInfo ?: return@setOnStartClickListener
            showLoadingDialog()
            // 有待翻的牌就翻牌，否则先领一次免费翻牌
            if (info.flop_num > 0) mPresenter.flopIssue(info.association_id.toString()) else mPresenter.freeFlops()
        }
    }

    override fun onUserInfoSuccess(userInfo: UserInfo) {
        binding.tvLjBanlace.text = "积分 ${userInfo.integral}"
    }

    override fun onRewardInfoSuccess(userInfo: RewardInfoOrder) {
        // Stored so the next start click chooses between flipping and claiming on the latest
        // flop_num.
        rewardInfo = userInfo
        binding.tvOrder.text = "免费翻牌${userInfo.free_flops}次  待翻${userInfo.flop_num}张"
    }

    override fun onGlodInfoSuccess(data: GoldInfoBean?) {
        // A null answer shows 0 and 0.00 rather than the text null.
        binding.tvGold.text = "金币 ${data?.gold_points ?: "0"}"
        binding.tvBanlace.text = "余额 ${data?.balance ?: "0.00"}"
    }

    override fun onRewardSuccess(data: List<RewardItemBean>) {
        rewardListData = data
        // Only name and image reach the panel; ids stay in rewardListData for the stop lookup.
        binding.luckyPanelView.setItemData(data.map { ItemDataBean(it.name, it.image) })
    }

    //跑马灯
    override fun onRewardAdSuccess(data: List<RewardMessage>) {
        val list: MutableList<View> = ArrayList()
        data.forEach {
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_reward_ad, null)
            ImageUtils.loadImage(it.icon, itemView.findViewById<RoundedImageView>(R.id.ivHead))
            itemView.findViewById<TextView>(R.id.tvName).text = it.nickname
            itemView.findViewById<TextView>(R.id.tvContent).text = it.describe
            list.add(itemView)
        }
        binding.marqueeViewVr.setViews(list)
    }

    override fun onPrizeLeadSuccess(data: BaseResult<PrizeInfoBean?>?) {
        // Unwraps the result and shares the spin handling; a null result or null data ends at the
        // null check there, after the dialog is dismissed.
        onPrizeGetSuccess(data?.data)
    }

    // 转到所得奖品停下，再显示奖品
    override fun onPrizeGetSuccess(data: PrizeInfoBean?) {
        dismissLoadingDialog()
        // A null prize only closes the dialog; the panel does not spin.
        val prize = data ?: return
        // The listener is set before the spin starts so it is in place when the panel stops; it
        // captures this prize and replaces any earlier listener.
        binding.luckyPanelView.setGameListener {
            ToastUtils.show(prize.contens)
            refresh()
        }
        binding.luckyPanelView.startGame()
        // indexOfFirst gives -1 when the prize id is not in rewardListData. Example: ids [7, 3, 9]
        // and prize id 9 stop at index 2.
        binding.luckyPanelView.tryToStop(rewardListData.indexOfFirst { it.id == prize.id })
    }

    override fun onError(code: Int, errorMsg: String) {
        dismissLoadingDialog()
        // An empty message closes the dialog without a toast.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg)
        }
    }

    override fun onAdRecordSuccess(data: BaseResult<Int>?, type: Int, id: Int) {
        // A recorded ad leads straight to doubling the flip with that id; type is not used here.
        mPresenter.flopDoubled(id.toString())
    }

    override fun onAdRecordError(code: Int, errorMsg: String, type: Int, id: Int) {
        onError(code, errorMsg)
    }

    override fun onFreeOrderSuccess() {
        dismissLoadingDialog()
        ToastUtils.show("获得一次翻牌")
        // Only the flip counts are reloaded, since claiming a free flip changes nothing else
        // shown.
        mPresenter.freeFlopInformation()
    }

    override fun onLeadOrderError(code: Int, errorMsg: String) {
        onError(code, errorMsg)
    }

    override fun onVipFiveDrawsSuccess(data: List<RewardFiveBean>?) {
        dismissLoadingDialog()
        // Names are joined with 、, e.g. two rewards A and B give 获得A、B; a null list gives just 获得.
        ToastUtils.show("获得" + data.orEmpty().joinToString("、") { it.name })
        refresh()
    }

    override fun onVipFiveDrawsError(code: Int, errorMsg: String) {
        onError(code, errorMsg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs first, then the ad is cleared and the reference dropped.
        csjNativeExpressAd!!.clearAd()
        csjNativeExpressAd = null
    }
}
