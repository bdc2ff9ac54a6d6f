/*
 * Shows VIP plans in a horizontal list, lets the user pick one and pay for it, and shows a row of
 * cashback steps tied to the picked plan. Plan data comes from VipPresenter.vipInformation, which
 * calls back onVipInfoSuccess. The data11 and pos fields together identify the selected plan, and
 * the pay button, btnRedShow and isTVip all read them. Paying runs PayChooseDialog, then vipOrder,
 * then onOrderSuccess, which requests either an Alipay string or a WeChat payload and hands it to
 * PageToolUtils. A PayEvent of type 0 on the EventBus closes the screen after posting a type 10
 * event.
 */
package moc.ytibeno.ing.football.activity

import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.common.ad_library.ADNativeExpress
import com.common.library.base.MVPBaseActivity
import com.common.library.util.ToastUtils
import com.common.library.util.ViewUtils
import com.common.library.util.ime.bar.ImmersionBar
import com.common.library.widget.imageview.RoundedImageView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.adapter.VipAdapter
import moc.ytibeno.ing.football.adapter.VipLeadAdapter
import moc.ytibeno.ing.football.bean.OrderPayBean
import moc.ytibeno.ing.football.bean.VipInoBeanItem
import moc.ytibeno.ing.football.bean.WxPayBean
import moc.ytibeno.ing.football.mvp.PayEvent
import moc.ytibeno.ing.football.mvp.VipPresenter
import moc.ytibeno.ing.football.mvp.VipView
import moc.ytibeno.ing.football.util.PageToolUtils
import moc.ytibeno.ing.football.widget.dialog.PayChooseDialog
import moc.ytibeno.ing.football.widget.dialog.VipRedDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts both as the view for VipPresenter and as an EventBus subscriber; registration in initView
 * is paired with unregistering in onDestroy.
 */
class VipActivity : MVPBaseActivity<VipView, VipPresenter>(), VipView {

    private val vipLeadAdapter = VipLeadAdapter()
    private val vipAdapter = VipAdapter()
    /**
     * Plans from the last vipInformation response. It stays null until the first success, so
     * methods that index it with pos need that response to have arrived first.
     */
    private var data11: List<VipInoBeanItem>? = null
    /**
     * Index of the selected plan in both data11 and vipAdapter's list, which share the same order;
     * it starts at 0, matching the first item that onVipInfoSuccess marks as chosen.
     */
    private var pos = 0
    private var csjNativeExpressAd: ADNativeExpress? = null
    /**
     * Amount of the cashback step being claimed, kept so onLeadVipRedSuc can show it after the
     * request returns.
     */
    private var itemPrice = ""
    override fun getLayoutResId(): Int {
        return R.layout.activity_vip
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, so onPayEvent receives events only while
        // the screen exists.
        EventBus.getDefault().register(this)
        findViewById<CollapsingToolbarLayout>(R.id.ctlBar).collapsedTitleGravity = Gravity.CENTER

        val layoutParams = findViewById<ImageView>(R.id.ivBackWhite).layoutParams as ConstraintLayout.LayoutParams
        val layoutParams1 = findViewById<Toolbar>(R.id.toolbar).layoutParams as CollapsingToolbarLayout.LayoutParams

        // Offsets the back icon and the collapsed toolbar by the status bar height so the status
        // bar does not cover them.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this)
        layoutParams1.topMargin = ImmersionBar.getStatusBarHeight(this)
        findViewById<ImageView>(R.id.ivBackWhite).layoutParams = layoutParams
        findViewById<Toolbar>(R.id.toolbar).layoutParams = layoutParams1
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = vipLeadAdapter
        csjNativeExpressAd = ADNativeExpress().apply {
            initExpressAd(this@VipActivity, findViewById<FrameLayout>(R.id.flAd))
        }
        findViewById<RecyclerView>(R.id.recyclerViewVip).layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        findViewById<RecyclerView>(R.id.recyclerViewVip).adapter = vipAdapter
        // Starts loading plans; the result arrives in onVipInfoSuccess or onError.
        mPresenter.vipInformation()
    }

    override fun immersionBarEnabled(): Boolean {
        return false;
    }

    override fun initListener() {
        super.initListener()
        // The offset i is 0 when the app bar is fully expanded and negative once it starts
        // collapsing, so any scroll shows the toolbar, switches the status bar content colour and
        // adds a 16dp gap above the plan list.
        findViewById<AppBarLayout>(R.id.appPBarLayout).addOnOffsetChangedListener { layout, i ->

            val layoutParams = findViewById<RecyclerView>(R.id.recyclerViewVip).layoutParams as LinearLayout.LayoutParams
            if (i < 0) {
                findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
                changeStatusBarTextImgColor(true)
                layoutParams.topMargin = ViewUtils.dp2px(this@VipActivity, 16f)
            } else {
                findViewById<Toolbar>(R.id.toolbar).visibility = View.INVISIBLE
                changeStatusBarTextImgColor(false)
                layoutParams.topMargin = ViewUtils.dp2px(this@VipActivity, 0f)
            }
            findViewById<RecyclerView>(R.id.recyclerViewVip).layoutParams = layoutParams
        }
        findViewById<TextView>(R.id.btnVip).setOnClickListener {
            var dialog = PayChooseDialog(context)
            dialog.setOnConfirmListener {
                showLoadingDialog()
                // Here it is the payment type chosen in the dialog; onOrderSuccess later treats 1
                // as Alipay and any other value as WeChat.
                mPresenter.vipOrder(it, data11!![pos].id.toString())
            }
            dialog.show()
        }
        findViewById<ImageView>(R.id.ivBackWhite).setOnClickListener {
            finish()
        }
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        // Single selection: clears choose on every item, marks the tapped one, puts its price on
        // the pay button and reloads the cashback steps for the new plan through btnRedShow.
        vipAdapter.setOnItemClickListener { _, _, position ->
            vipAdapter.data.forEach {
                it.choose = false
            }
            val data = vipAdapter.getItem(position)
            data.choose = true
            vipAdapter.notifyDataSetChanged()
            findViewById<TextView>(R.id.btnVip).text = "¥" + data.money + " 立即开通"
            pos = position
            btnRedShow()
        }

        // Only the current, not yet collected cashback step can be claimed
        vipLeadAdapter.setOnItemClickListener { adapter, view, pos ->
            if (vipLeadAdapter.index == 0) {
                return@setOnItemClickListener
            }
            val data = vipLeadAdapter.getItem(pos)
            if (data.status == 1) {
                return@setOnItemClickListener
            }
            // Example: with the adapter's index at 2, tapping the step whose index is 2 and whose
            // status is not 1 sends a claim for "2". An adapter index of 0 disables claiming
            // altogether.
            if (vipLeadAdapter.index != data.index) {
                return@setOnItemClickListener
            }
            // Saved before the request because onLeadVipRedSuc has no access to the tapped item.
            itemPrice = data.money.toString()
            showLoadingDialog()
            mPresenter.cashBackRedEnvelopeCollection(data.index.toString())
        }
        findViewById<LinearLayout>(R.id.llVipInfo).setOnClickListener {
            BrowserActivity.forward(this,"pages/user/vip_rule")
        }
        findViewById<RoundedImageView>(R.id.ivRules2).setOnClickListener {
            BrowserActivity.forward(this,"pages/user/vipRule")
        }
        findViewById<TextView>(R.id.tvRules).setOnClickListener {
                    BrowserActivity.forward(this,"pages/user/vipRule")
        }
        findViewById<TextView>(R.id.tvRules1).setOnClickListener {
                    BrowserActivity.forward(this,"pages/user/vipRule")
        }
    }

    /**
     * True only when the screen was started with the extra isVIp equal to 1 and the selected plan
     * has type 1; it reads data11, so plans must already be loaded.
     */
    private fun isTVip(): Boolean {
        if (intent.getIntExtra("isVIp", 0) == 1) {
            val type = data11!![pos].type
            if (type == 1) {
                return true
            }
        }
        return false
    }
    /**
     * Shows the cashback row and its info link only when the selected plan has a non-empty
     * recharge_cashback_package. The adapter's index is copied from the plan so that the claim
     * handler knows which step is current.
     */
    private fun btnRedShow() {
        val data22 = data11!![pos].recharge_cashback_package
        if (data22 != null && data22.size > 0) {
            vipLeadAdapter.index=data11!![pos].index
            findViewById<LinearLayout>(R.id.llVipInfo).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rlRed).visibility = View.VISIBLE
            vipLeadAdapter.setNewInstance(data22)
        } else {
            findViewById<LinearLayout>(R.id.llVipInfo).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlRed).visibility = View.GONE

        }

    }


    override fun createPresenter(): VipPresenter {
        return VipPresenter()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        // Releases the native ad created in initView and drops the reference.
        csjNativeExpressAd!!.clearAd()
        csjNativeExpressAd=null
    }


    /**
     * Marks only the first plan as chosen and shows its price on the pay button, then refreshes
     * the cashback row for the plan at pos.
     */
    override fun onVipInfoSuccess(data: List<VipInoBeanItem>) {
        this.data11 = data
        Log.e("shit", "onVipInfoSuccess: " + data.size)
        val list = mutableListOf<VipInoBeanItem>()
        data.forEachIndexed { index, vipInoBeanItem ->
            vipInoBeanItem.choose = index == 0
            list.add(vipInoBeanItem)
        }
        vipAdapter.setNewInstance(list)
        findViewById<TextView>(R.id.btnVip).text = "¥" + data[0].money + " 立即开通"
        btnRedShow()
    }

    override fun onError(code: Int, errorMsg: String) {
        dismissLoadingDialog()

        // Shows a toast only for a non-empty message; the loading dialog is dismissed either way.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg)
        }
    }

    override fun onAliPaySuccess(data: String) {
        dismissLoadingDialog()
        PageToolUtils.aliPay(this, data)
    }

    override fun onOrderSuccess(type: Int, data: OrderPayBean) {
        dismissLoadingDialog()
        // Type 1 asks the presenter for an Alipay order string, which comes back in
        // onAliPaySuccess. Any other type requests a WeChat payload, which comes back in
        // onWxPaySuccess.
        if (type == 1) {
            mPresenter.aliPay(data.order_sn)
        } else {
            mPresenter.vipWechatPay(data.order_sn)
        }
    }

    override fun onWxPaySuccess(data: WxPayBean) {
        PageToolUtils.wxPay(data)
    }

    /**
     * Reloads the plans so the collected step's status is refreshed, then shows the saved amount
     * with a text suffix in VipRedDialog.
     */
    override fun onLeadVipRedSuc() {
        dismissLoadingDialog()
        mPresenter.vipInformation()
        val dialog = VipRedDialog(this)
        dialog.setUiData(itemPrice+"现金")
        dialog.show()
    }


    /**
     * Acts only on type 0: it posts a new PayEvent of type 10 for other subscribers and closes the
     * screen, and it ignores all other types. The handler already runs on the main thread, so
     * runOnUiThread runs the block at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(event: PayEvent) {
        runOnUiThread {
            if (event.type == 0) {
                EventBus.getDefault().post(PayEvent(10))
                finish()
            }
        }
    }
}
