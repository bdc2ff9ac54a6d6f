/*
 * Lists reward draw items, each with a countdown to its draw time. setNewInstance copies the list
 * into mList and starts a Timer whose CountDownTask takes 1000 ms off every running item each
 * second and posts a message with the row index. The main-looper handler then refreshes that row
 * with a payload, so only loadStatus runs. The timer thread and the main thread share the items'
 * totalTime, isPause, isSkip and status fields. destroy stops the timer, and setNewInstance calls
 * it before starting a new one.
 */
package moc.ytibeno.ing.football.adapter

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.library.util.glide.ImageUtils
import java.util.Timer
import java.util.TimerTask
import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.GoldMallListData
import moc.ytibeno.ing.football.util.PageToolUtils
import moc.ytibeno.ing.football.util.PageUtils

class RewardHomeAdapter : BaseQuickAdapter<GoldMallListData, BaseViewHolder>(R.layout.item_reward_home) {

    /**
     * This is the adapter's own copy of the list given to setNewInstance. Ticks and handler
     * messages index it by position, so it has to stay aligned with the adapter's rows.
     */
    private val mList: MutableList<GoldMallListData> = arrayListOf()
    private var mTimer: Timer? = null
    private var mTask: CountDownTask? = null
    private var onResultListener: PageToolUtils.OnResultToolListener? = null
    private var drawTime = 0L

    fun setDrawListener(l: PageToolUtils.OnResultToolListener) {
        onResultListener = l
    }

    fun setDrawTime(time: Long) {
        drawTime = time
    }

    init {
        addChildClickViewIds(R.id.ivAdd)
    }

    override fun convert(holder: BaseViewHolder, item: GoldMallListData) {
        ImageUtils.loadImage(item.has_product?.pic, holder.getView<ImageView>(R.id.ivLogo))
        holder.setText(R.id.tvName, item.has_product?.name)
        holder.setText(R.id.tvPerson, item.number_of_virtual_participants)
        holder.setText(R.id.tvPrice, "¥${item.has_product?.price}")
        holder.setText(R.id.tvNum, "持有${item.lottery_information?.number_of_copies}份")
        holder.setText(R.id.tvPercent, "${item.lottery_information?.probability_of_winning}%中奖率")

        if (item.lottery_information!!.number_of_copies > 0) {
            holder.setVisible(R.id.tvNum, true)
        } else {
            holder.setVisible(R.id.tvNum, false)
        }

        holder.setVisible(R.id.llPrice1, true)
        // The countdown state is read from mList at the holder's position, not from item.
        val it = mList[holder.adapterPosition]
        // draw_time is in seconds and is scaled to milliseconds. A draw 90 s away gives totalTime
        // 90000. A full bind restarts the countdown of a row that has not ended; an ended row keeps
        // its state, so its result is reported once.
        if (!it.isPause) {
            it.totalTime = ((it.draw_time * 1000) - System.currentTimeMillis())
        }
        loadStatus(holder, it)
    }

    override fun convert(holder: BaseViewHolder, item: GoldMallListData, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // An empty payload list means a full bind. The handler always passes the item as payload,
        // so its refreshes redraw only the icon and the time text.
        if (payloads.isEmpty())
            convert(holder, item)
        else {
            val it = mList[holder.adapterPosition]
            loadStatus(holder, it)
        }
    }

    private fun loadStatus(holder: BaseViewHolder, item: GoldMallListData) {
        // Any status other than 0, 2 and 3 falls to the last icon. An ended item is then forced to
        // status 3 below.
        when (item.status) {
            0 -> {
                holder.setImageResource(R.id.ivAdd, R.mipmap.r_add)
            }
            2 -> {
                holder.setImageResource(R.id.ivAdd, R.mipmap.r_wait_r)
            }
            3 -> {
                holder.setImageResource(R.id.ivAdd, R.mipmap.r_had_r)
            }
            else -> {
                holder.setImageResource(R.id.ivAdd, R.mipmap.r_add_had)
            }
        }
        val totalTime = item.totalTime
        if (item.isPause) {
            holder.setText(R.id.tvTime, "已开奖")
            item.status = 3
            holder.setImageResource(R.id.ivAdd, R.mipmap.r_had_r)
        } else if (totalTime < 0) {
            holder.setText(R.id.tvTime, "")
        } else {
            holder.setText(R.id.tvTime, PageUtils.countDownDay(totalTime))
        }
    }

    override fun setNewInstance(list: MutableList<GoldMallListData>?) {
        destroy()
        super.setNewInstance(list)
        mList.clear()
        mList.addAll(list!!)
        // After destroy both fields are null, so each call gets a fresh Timer and task. A
        // cancelled TimerTask cannot be scheduled again.
        if (this.mTimer == null) {
            mTask = CountDownTask()
            mTimer = Timer()
        }
        mTimer?.schedule(mTask, 0, 1000)
    }

    /**
     * Stops the countdown thread and drops all pending messages (ticks, finishes and status
     * changes), whose positions belong to the old list. A Timer thread keeps running until it is
     * cancelled.
     */
    fun destroy() {
        mTask?.cancel()
        mHandler.removeCallbacksAndMessages(null)
        mTimer?.cancel()
        mTimer?.purge()
        mTask = null
        mTimer = null
        System.gc()
    }

    /**
     * Applies ticks on the UI thread: what 1 redraws a running row, 2 an ended row and 3 a row
     * entering the pre-draw window. arg1 is the row index.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    notifyItemChanged(
                        msg.arg1,
                        mList[msg.arg1]
                    )
                }
                2 -> {
                    val item = mList[msg.arg1]
                    notifyItemChanged(
                        msg.arg1,
                        item
                    )
                    if (onResultListener != null)
                        // On the ending tick the task leaves totalTime at 0 with isPause set,
                        // which matches this check. Later ticks skip paused items.
                        if ((item.totalTime == -1L || item.totalTime == 0L) && item.isPause) {
                            onResultListener?.Result()
                        }
                }
                3 -> {
                    val it = mList[msg.arg1]
                    it.status = 2
                    notifyItemChanged(
                        msg.arg1,
                        it
                    )
                }
            }

        }

    }

    inner class CountDownTask : TimerTask() {
        override fun run() {
            if (mList.isEmpty()) return
            var index = 0
            val len = mList.size
            while (index < len) {
                val goods = mList[index]
                if (!goods.isPause && goods.totalTime != -1L) {
                    var time = goods.totalTime - 1000
                    // For example, a totalTime of 800 gives time -200, so the item is paused and
                    // totalTime is stored as 0, because the -1 is overwritten below.
                    if (time <= 0) {
                        goods.isPause = true
                        goods.totalTime = -1
                        time = 0
                    }
                    goods.totalTime = time
                    val message = mHandler.obtainMessage(
                        if (goods.isPause) {
                            2
                        } else {
                            // before_draw is in minutes. With 5, message 3 goes out once totalTime
                            // is at or below 298000 ms, and isSkip limits it to one message per
                            // item.
                            if (goods.totalTime <= goods.before_draw * 60 * 1000 - 2000 && !goods.isSkip) {
                                goods.isSkip = true
                                3
                            } else {
                                1
                            }
                        }
                    )
                    message.arg1 = index
                    mHandler.sendMessage(message)
                }
                index++
            }
        }

    }
}
