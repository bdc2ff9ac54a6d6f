/*
 * Starts MainService under Robolectric and records, through EventBus, the AutoPkEvent index that
 * each tick posts. With one minute saved under "new_task_time", ticks come every 3200 ms of
 * main-looper time, starting at index 0, and a final -1 marks the end. Destroying the service
 * stops any further ticks.
 */
package moc.ytibeno.ing.football.activity.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.common.library.util.sp.SPHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import moc.ytibeno.ing.football.bean.event.AutoPkEvent;

@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {
    /**
     * Filled by the subscriber as events are posted; the assertions read it after idling the main
     * looper.
     */
    public final List<Integer> ticks = new ArrayList<>();

    @Subscribe
    public void onAutoPkEvent(AutoPkEvent event) {
        ticks.add(event.index);
    }

    @Before
    public void listen() {
        // Registers before each test so no tick from the service is missed; unregistering
        // afterwards keeps this instance from receiving later tests' events.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    private ServiceController<MainService> start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainService.class);
        // Creates the service, then delivers one start command with flags 0 and start id 1, as a
        // first start would arrive.
        return Robolectric.buildService(MainService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void postsATickEvery3200MsForTheSavedMinutesThenMinusOne() {
        SPHelper.getInstance().put("new_task_time", 1);
        start();
        // In 59 seconds ticks land at 0, 3.2, ..., 57.6 s, giving indexes 0 to 18; the next slot
        // at 60.8 s falls outside the window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        List<Integer> expected = new ArrayList<>();
        for (int i = 0; i <= 18; i++) expected.add(i);
        assertEquals(expected, ticks);

        // Two more seconds reach the 60.8 s slot, where the one saved minute has run out, so -1 is
        // posted instead of 19.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        expected.add(-1);
        assertEquals(expected, ticks);
    }

    @Test
    public void stoppingTheServiceEndsTheTicks() {
        SPHelper.getInstance().put("new_task_time", 1);
        ServiceController<MainService> service = start();
        // Four seconds cover only the ticks at 0 and 3.2 s; after destroy, a further minute adds
        // nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        service.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(List.of(0, 1), ticks);
    }
}
