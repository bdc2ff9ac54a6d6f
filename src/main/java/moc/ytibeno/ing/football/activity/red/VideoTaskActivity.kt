/*
 * Plays a feed of short videos from the OSET content SDK and offers a timed red-packet reward that
 * is gated on watching them. Each finished video raises a counter stored in SPHelper under
 * "gx_task_time", and the counter stops at video_num. The presenter's red-packet info drives the
 * reward badge, where a ring counts through the interval before the claim label appears. A tap on
 * the badge claims only when the info has loaded, the countdown has ended and the counter is a
 * nonzero multiple of video_num. A successful claim resets the counter and reloads the info.
 */
package moc.ytibeno.ing.football.activity.red

import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.common.library.base.MVPBaseActivity
import com.common.library.util.ToastUtils
import com.common.library.util.sp.SPHelper
import com.common.library.widget.RingProgressBar
import com.kc.openset.OSETVideoContent
import com.kc.openset.listener.OSETVideoContentFragmentListener

import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.activity.TeamActivity
import moc.ytibeno.ing.football.bean.DayRedInfo
import moc.ytibeno.ing.football.bean.DayRedOrderInfo
import moc.ytibeno.ing.football.mvp.red.VideoTaskPresenter
import moc.ytibeno.ing.football.mvp.red.VideoTaskView

class VideoTaskActivity : MVPBaseActivity<VideoTaskView, VideoTaskPresenter>(), VideoTaskView {
    companion object{
        /**
         * Number of videos that must finish before each claim; endVideo stops counting at this
         * value.
         */
        const val video_num = 5
    }
    /**
     * Countdown for the current red-packet interval; it is replaced on each info reply and
     * cancelled in onDestroy.
     */
    private var interestTimer: CountDownTimer? = null
    private var isLeadState = false
    override fun createPresenter(): VideoTaskPresenter {
        return VideoTaskPresenter()
    }

    override fun initView() {
        showFragment()
        // Fetches the red-packet state; the claim success path calls this again with true.
        mPresenter.restrictRedPacketInformationInterface(false)
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivTask).setOnClickListener {
            val intent = Intent(this, TaskHomeSubActivity::class.java)
            startActivity(intent)
        }

        findViewById<ImageView>(R.id.ivballteams).setOnClickListener {
            val intent = Intent(this, TeamActivity::class.java)
            startActivity(intent)
        }
        findViewById<ConstraintLayout>(R.id.rlRed).setOnClickListener {
            // The info has not loaded yet, so there is nothing to claim.
            if (dayRedData == null) return@setOnClickListener
            // The claim label shows only after the countdown ends or when the server reports no
            // countdown, so a tap during the countdown does nothing.
            if (findViewById<TextView>(R.id.tvLeadState).visibility == View.GONE) return@setOnClickListener
            val timeNum = SPHelper.getInstance().getInt("gx_task_time")
            if (timeNum == 0) {
                ToastUtils.show("需要再看${video_num}个视频")
                return@setOnClickListener
            }
            // Example: a count of 3 gives scale 3 and a toast asking for 2 more; a count of 5
            // gives 0 and falls through to the claim.
            val scale = timeNum % video_num
            if (timeNum > 0 && scale != 0) {
                ToastUtils.show("需要再看${(video_num -scale)}个视频")
                return@setOnClickListener
            }
            // The loading dialog is closed by either onDayRedOrderSuccess or onError.
            showLoadingDialog()
            mPresenter.redEnvelopeRewardCollection()
        }
    }


    private fun showFragment() {
        val osetVideoContent = OSETVideoContent.getInstance()
        osetVideoContent.showVideoContentForFragment(this, "YOUR_OSET_VIDEO_CONTENT_ID",
            object : OSETVideoContentFragmentListener {
                override fun onError(errorCode: String, errorMessage: String) {
                    Log.e("shit", "onError--》$errorCode:$errorMessage")
                }

                override fun loadSuccess(fragment: Fragment) {
                    // commitAllowingStateLoss lets the swap happen even if the SDK calls back
                    // after the activity saved its state, where commit would throw.
                    supportFragmentManager.beginTransaction().replace(com.common.ad_library.R.id.fl, fragment).commitAllowingStateLoss()
                }

                override fun startVideo(index: Int, isCache: Boolean) {
                    Log.e("shit", "startVideo--开始播放视频第${index}个")
                }

                override fun pauseVideo(index: Int, isCache: Boolean) {
                    Log.e("shit", "pauseVideo--暂停播放视频第${index}个")
                }

                override fun resumeVideo(index: Int, isCache: Boolean) {
                    Log.e("shit", "resumeVideo--继续播放视频第${index}个")
                }

                //完成访问会回调给当前索引
                override fun endVideo(index: Int, isCache: Boolean) {
                    Log.e("shit", "endVideo--完成播放视频第${index}个")
                    // Counts finished videos, stopping at video_num so that extra views never add
                    // up to more than one claim's worth.
                    var taskNum = SPHelper.getInstance().getInt("gx_task_time")
                    if (taskNum < video_num) {
                        taskNum++
                        SPHelper.getInstance().put("gx_task_time", taskNum)
                    }
                }
            })
    }

    // 每日红包信息
    private var dayRedData: DayRedInfo? = null
    override fun onInfoSuccess(isRefresh: Boolean, data: DayRedInfo) {
        dayRedData = data
        // With no remaining claims the whole badge is hidden and no timer is set up.
        if (data.remaining_times == 0) {
            findViewById<ConstraintLayout> (R.id.rlRed).visibility = View.GONE
            return
        }
        findViewById<ConstraintLayout> (R.id.rlRed).visibility = View.VISIBLE
        // A value of 1 means a countdown is running, and the ring starts at the server's schedule
        // out of the full interval.
        if (data.`is_red_envelope` == 1) {
            findViewById<RingProgressBar> (R.id.pbProgress).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvLeadState).visibility = View.GONE
            val startScheduleTime = data.`red_envelope_interval_time`
            val schedule = data.`schedule`
            findViewById<RingProgressBar>(R.id.pbProgress).max = startScheduleTime
            findViewById<RingProgressBar>(R.id.pbProgress).progress = schedule
            // Cancel any timer from an earlier reply first, or two timers would drive the same
            // ring.
            if (interestTimer != null) {
                interestTimer!!.cancel()
                interestTimer = null
                System.gc()
            }
            // The timer runs only for the part of the interval that the server's schedule has not
            // yet counted.
            interestTimer = object : CountDownTimer((startScheduleTime - schedule).toLong() * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Elapsed whole seconds of the interval: an interval of 60 with 45000 ms left
                    // gives 15, the server's schedule included.
                    val second = startScheduleTime - (millisUntilFinished / 1000).toInt()
                    // Skips the update when the ring view is not found at tick time.
                    if (findViewById<RingProgressBar>(R.id.pbProgress) != null) {
                        findViewById<RingProgressBar>(R.id.pbProgress).progress = second
                    }
                }

                override fun onFinish() {
                    if (findViewById<RingProgressBar>(R.id.pbProgress) != null) {
                        findViewById<RingProgressBar>(R.id.pbProgress).visibility = View.GONE
                        // Showing this label is what lets a tap on the badge pass its second
                        // guard.
                        findViewById<TextView>(R.id.tvLeadState).visibility = View.VISIBLE
                    }
                }
            }
            interestTimer!!.start()
        } else {
            // With no countdown, the claim label shows straight away.
            findViewById<RingProgressBar>(R.id.pbProgress).visibility = View.GONE
            findViewById<TextView>(R.id.tvLeadState).visibility = View.VISIBLE
        }
    }

    override fun onError(code: Int, message: String) {
        dismissLoadingDialog()
        // Empty messages produce no toast, but the dialog is dismissed either way.
        if(!TextUtils.isEmpty(message)){
            ToastUtils.show(message)
        }
    }

    // 限时红包领取成功
    override fun onDayRedOrderSuccess(data: DayRedOrderInfo?) {
        dismissLoadingDialog()
        isLeadState = false
        ToastUtils.show("领取${data?.name}${data?.number}")
        // Reloads the info so the badge and countdown reflect the new state, then zeroes the
        // counter so the next claim needs another video_num videos.
        mPresenter.restrictRedPacketInformationInterface(true)
        SPHelper.getInstance().put("gx_task_time",0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks and onFinish from touching views after the activity is gone.
        interestTimer?.cancel()
        System.gc()
    }

    override fun getLayoutResId(): Int
        = R.layout.activity_video_task

    override fun title(): String {
        return "开心短视频"
    }
}
