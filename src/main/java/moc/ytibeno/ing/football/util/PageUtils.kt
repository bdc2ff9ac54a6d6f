package moc.ytibeno.ing.football.util

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.common.ad_library.ad.Common
import com.common.library.util.ToastUtils
import com.kc.openset.OSETInsert
import com.kc.openset.OSETListener
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.activity.BrowserOriActivity

object PageUtils {
    private val levels = arrayOf("一级", "二级", "三级", "四级", "五级")
    private val qualities = intArrayOf(R.mipmap.ic_quality_1, R.mipmap.ic_quality_2, R.mipmap.ic_quality_3, R.mipmap.ic_quality_4, R.mipmap.ic_quality_5)

    /** The page's interstitial ad. */
    fun showAd(activity: Activity) {
        OSETInsert.getInstance().show(activity, Common.POS_ID_Insert, object : OSETListener {
            override fun onShow() {}
            override fun onError(code: String, msg: String) {}
            override fun onClick() {}
            override fun onClose() {}
            override fun onItemError(code: String, msg: String) {}
        })
    }

    /** "我已阅读并同意《用户协议》和《隐私政策》" with both names opening their agreement pages. */
    fun getSpannableAgree(context: Context): CharSequence {
        val text = SpannableStringBuilder("我已阅读并同意")
        link(context, text, "《用户协议》", 1)
        text.append("和")
        link(context, text, "《隐私政策》", 2)
        return text
    }

    private fun link(context: Context, text: SpannableStringBuilder, name: String, type: Int) {
        text.append(name, object : ClickableSpan() {
            override fun onClick(widget: View) {
                BrowserOriActivity.forward(context, "pages/user/set/agreement?type=$type")
            }
        }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Told when a non-VIP user draws within 15 s of the last reward ad. */
    fun second15CountDown() {
        ToastUtils.show("观看广告15秒后才能抽奖")
    }

    /** Time left until a draw, e.g. "1天02:03:04". */
    fun countDownDay(millis: Long): String {
        val s = millis / 1000
        val time = String.format("%02d:%02d:%02d", s / 3600 % 24, s / 60 % 60, s % 60)
        return if (s >= 86400) "${s / 86400}天$time" else time
    }

    /** The badge of a player's quality, 1 (lowest) to 5. */
    fun teamRes(quality: Int): Int = qualities[quality.coerceIn(1, qualities.size) - 1]

    fun levelText(index: Int): String = levels[index]
}
