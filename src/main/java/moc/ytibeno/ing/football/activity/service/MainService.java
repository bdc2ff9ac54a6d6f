/*
 * Counts down for the stored "new_task_time" and posts an AutoPkEvent on the default EventBus at
 * each tick and once more at the end. onCreate starts the timer and onDestroy cancels it, so no
 * events follow the service's stop.
 */
package moc.ytibeno.ing.football.activity.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.common.library.util.sp.SPHelper;

import moc.ytibeno.ing.football.bean.event.AutoPkEvent;

import org.greenrobot.eventbus.EventBus;

public class MainService extends Service {

  private PkCountDownTimer pkCountDownTimer;

  @Override
  public IBinder onBind(Intent intent) {
    // Returns null, so this service can only be started, not bound.
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // The value is widened to long before multiplying: 5 gives 300000 ms, or about 93 ticks of
    // 3200 ms, while 0 ends the countdown at once and posts only -1.
    int new_task_time = SPHelper.getInstance().getInt("new_task_time");
    // new_task_time is in minutes; ticks every 3.2 seconds
    pkCountDownTimer = new PkCountDownTimer(Long.valueOf(new_task_time) * 60 * 1000, 3200);
    pkCountDownTimer.start();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (pkCountDownTimer != null) {
      pkCountDownTimer.cancel();
      pkCountDownTimer = null;
    }
  }

  private static class PkCountDownTimer extends CountDownTimer {

    /**
     * Starts at -1 so the first tick posts 0.
     */
    public int index = -1;

    public PkCountDownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      ++index;
      EventBus.getDefault().post(new AutoPkEvent(index));
    }

    @Override
    public void onFinish() {
      index = -1;
      EventBus.getDefault().post(new AutoPkEvent(index));
    }
  }
}
