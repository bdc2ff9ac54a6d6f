/*
 * Shows a bonus-claim dialog. Its two shortcut images open the mall screen or the invite page
 * without closing the dialog. The main button passes the stored vip value to onConfirmListener and
 * closes. setUiData writes the coin-cost tip and the button text, and uses the limit code to show,
 * hide or lock the claim button and its note. Call it before the button can be tapped, or 0 is
 * reported.
 */
package moc.ytibeno.ing.football.widget.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.common.library.util.ViewUtils

import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.activity.BrowserNoTitleActivity
import moc.ytibeno.ing.football.activity.MallActivity
import moc.ytibeno.ing.football.bean.LevelBonus

class DivRedConfirmDialog(context: Context) : BaseDialog(context) {
    private var isvip = 0
    private var level = 0
    private var levelBonus: LevelBonus? = null
    override fun initView(context: Context?) {}
    override fun initListener() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.ivscdiv).setOnClickListener {
            context.startActivity(
                Intent(
                    context,
                    MallActivity::class.java
                )
            )
        }
        findViewById<ImageView>(R.id.ivinvitediv).setOnClickListener {
            // The page is given as a route string, not a full URL.
            BrowserNoTitleActivity.forward(context, "pages/user/invitateFriend")
        }
        findViewById<LinearLayout>(R.id.llBtn).setOnClickListener {
            onConfirmListener?.onConfirm(isvip)
            dismiss()
        }
    }

    fun setUiData(
        vip: Int,
        status: Int,
        levels: Int,
        text: String,
        level_bonus: LevelBonus,
        limit: Int,
        lcoin_msg: Int,
        limit_msg: String
    ) {
        levelBonus = level_bonus
        isvip = vip
        level = levels
        findViewById<TextView>(R.id.tvTipCoin).text = "④领取需消耗${lcoin_msg}金币"
        // limit 1 shows the note and disables the button with a greyed background, so a tap there
        // no longer reaches the confirm listener. limit 2 shows the note but leaves the button
        // usable. Any other value hides the note view.
        if (limit == 1 || limit == 2) {
            findViewById<TextView>(R.id.lllimit_msg).text = "注：$limit_msg"
            if (limit == 1) {
                findViewById<View>(R.id.llBtn).isEnabled = false
                findViewById<View>(R.id.llBtn).setBackgroundResource(R.drawable.shape_vip_corner_30_btn_notask)
            }
        } else {
            findViewById<View>(R.id.lllimit_msg).visibility = View.GONE
        }
        // For vip below 1, the ad-video icon is put left of the button text with a 5dp gap.
        if (vip < 1) {
            ViewUtils.setDrawableLeft(context, findViewById(R.id.tvBtn), R.mipmap.ic_ad_video)
            findViewById<TextView>(R.id.tvBtn).compoundDrawablePadding = ViewUtils.dp2px(
                context, 5f
            )
        }
        findViewById<TextView>(R.id.tvBtn).text = "分红领取"
        findViewById<TextView>(R.id.tvValue).text = text
    }

    override fun layoutResId(): Int {
        return R.layout.dialog_divided_red
    }
}
