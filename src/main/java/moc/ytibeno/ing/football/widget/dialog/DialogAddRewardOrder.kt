/*
 * Shows a dialog for buying draw counts, where a ParityAddDelView stepper with a minimum of 1 acts
 * as a multiplier. dataOrderPrice stores the unit count and price and writes the base labels, so
 * it should run before the stepper is touched, or the rescaled labels show zero. Each stepper
 * change rescales both labels, remembers the multiplier and forwards it to an outside listener.
 * The confirm button hands that multiplier to onConfirmListener.
 */
package moc.ytibeno.ing.football.widget.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.common.library.clicklimt.ClickKit
import com.common.library.util.ViewUtils

import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.widget.ParityAddDelView

class DialogAddRewardOrder(context: Context) : BaseDialog(context),
    ParityAddDelView.OnBtnAddSubChangeListener {
    private var onBtnAddSubChangeListener: ParityAddDelView.OnBtnAddSubChangeListener? = null
    /**
     * Starts at 1 to match the stepper minimum, so confirming without touching the stepper reports
     * 1.
     */
    private var orderNumberTotal = 1
    private var orderNumber = 0
    private var orderPrice = 0.0
    fun setOnBtnAddSubChangeListener(l: ParityAddDelView.OnBtnAddSubChangeListener) {
        this.onBtnAddSubChangeListener = l
    }

    override fun initView(context: Context?) {
        findViewById<ParityAddDelView>(R.id.padView).setMinNum(1)
    }

    override fun initListener() {
        findViewById<ParityAddDelView>(R.id.padView).setOnBtnAddSubChangeListener(this)
        findViewById<ImageView>(R.id.ivClose)
            .setOnClickListener {
                dismiss()
            }
        ClickKit.addClickListener(
            findViewById<TextView>(R.id.btnVip)
        ) { if (null != onConfirmListener) onConfirmListener!!.onConfirm(orderNumberTotal) }
    }

    /**
     * Example: dataOrderPrice(10, 6.0) labels the button with ViewUtils.format(6.0) and the tip
     * with 10 draws.
     */
    fun dataOrderPrice(orderNum: Int, or: Double) {
        orderNumber = orderNum
        orderPrice = or
        findViewById<TextView>(R.id.btnVip).setText(ViewUtils.format(orderPrice)+"元\t购买")
        findViewById<TextView>(R.id.tvTip).setText("购买抽奖次数x"+orderNumber+"次")
    }

    /**
     * Continuing that example, number 3 relabels with ViewUtils.format(18.0) and 30 draws. The
     * labels always scale from the stored unit values, not from the previous total.
     */
    override fun changeResultNum(number: Int) {
        findViewById<TextView>(R.id.btnVip).setText(ViewUtils.format(orderPrice*number)+"元\t购买")
        findViewById<TextView>(R.id.tvTip).setText("购买抽奖次数x"+orderNumber*number+"次")
        orderNumberTotal = number
        // The change is forwarded only when setOnBtnAddSubChangeListener has been called.
        if (null != onBtnAddSubChangeListener) onBtnAddSubChangeListener!!.changeResultNum(number)
    }

    override fun layoutResId(): Int {
        return R.layout.dialog_add_reward_order_reward
    }
}
