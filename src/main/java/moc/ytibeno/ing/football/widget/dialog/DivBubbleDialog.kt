/*
 * Shows a reward-claim dialog whose title is picked from a type code and whose button passes the
 * stored vip value to onConfirmListener and then closes. setUiData fills the title, button and
 * value text, and sets the value the button reports, so it should run before the button is tapped;
 * otherwise 0 is sent.
 */
package moc.ytibeno.ing.football.widget.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.common.library.util.ViewUtils

import moc.ytibeno.ing.football.R

class DivBubbleDialog(context: Context) : BaseDialog(context) {
    private var isvip = 0
    override fun initView(context: Context?) {}
    override fun initListener() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
        findViewById<LinearLayout>(R.id.llBtn).setOnClickListener {
            onConfirmListener?.onConfirm(isvip)
            dismiss()
        }
    }

    fun setUiData(vip: Int, lsType: Int, text: String) {
        isvip = vip
        findViewById<TextView>(R.id.tvTitle).text = title(lsType)
        // Any vip below 1 gets the ad-video icon beside the button text with a 5dp gap. Nothing
        // here removes the icon on a later call.
        if (vip < 1) {
            ViewUtils.setDrawableLeft(context, findViewById(R.id.tvBtn), R.mipmap.ic_ad_video)
            findViewById<TextView>(R.id.tvBtn).compoundDrawablePadding = ViewUtils.dp2px(
                context, 5f
            )
        }
        findViewById<TextView>(R.id.tvBtn).text = "立即领取"
        findViewById<TextView>(R.id.tvValue).text = text
    }

    /**
     * Codes 1 and 2 get their own titles; every other code, including 0, falls to the last one.
     */
    private fun title(lsType: Int): String {
        return when (lsType) {
            1 -> "离线PK收益"
            2 -> "主动PK奖励"
            else -> "战力奖励"
        }
    }

    override fun layoutResId(): Int {
        return R.layout.dialog_bubble_red
    }
}
