/*
 * Shows five rewards, each as an image with a name under it. The ivKind image reports 1 to
 * onConfirmListener and closes the dialog, while ivClose only closes it. initView must run before
 * setUiDta, since the slot lists are read through !!.
 */
package moc.ytibeno.ing.football.widget.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.common.library.util.glide.ImageUtils

import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.RewardFiveBean

class ShowRewardFiveDialog(context: Context) : BaseDialog(context) {
    private var ivRewards: MutableList<ImageView>? = null
    private var tvRewards: MutableList<TextView>? = null
    override fun initView(context: Context?) {
        ivRewards = mutableListOf(
            findViewById<ImageView>(R.id.ivReward1),
            findViewById<ImageView>(R.id.ivReward2),
            findViewById<ImageView>(R.id.ivReward3),
            findViewById<ImageView>(R.id.ivReward4),
            findViewById<ImageView>(R.id.ivReward5)
        )
        tvRewards = mutableListOf(
            findViewById<TextView>(R.id.tvReward1),
            findViewById<TextView>(R.id.tvReward2),
            findViewById<TextView>(R.id.tvReward3),
            findViewById<TextView>(R.id.tvReward4),
            findViewById<TextView>(R.id.tvReward5)
        )
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.ivKind).setOnClickListener {
            onConfirmListener?.onConfirm(1)
            dismiss()
        }
    }

    fun setUiDta(data: MutableList<RewardFiveBean>) {
        // A list with fewer than five entries leaves every slot as it was. A longer list shows
        // only its first five entries.
        if (data.size < 5) return
        // The first five rewards fill the slots in list order: image into ivRewardN and name into
        // tvRewardN.
        var index = 0
        for (bean in data.take(5)) {
            ImageUtils.loadImage(bean.image, ivRewards!![index])
            tvRewards!![index].text = bean.name
            index++
        }
    }

    override fun layoutResId(): Int {
        return R.layout.dialog_show_reword_five_red
    }
}
